/*
 * Mocks a servlet request and response for one call, runs RedirectServelet.service on them, then
 * reads back the JSON written or the path forwarded to. Request attributes live in a real map, so
 * what the servlet sets it can get again. The response writer fills a StringWriter that json
 * parses. The order is: construct, add param and header stubs, run, then read. The static helpers
 * chain these steps for paths under the UI prefix.
 */
package com.zoho.dre.onpremise.redirect;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;
import org.mockito.ArgumentCaptor;

/**
 * One request through RedirectServelet.service, as the container makes it.
 */
public class Routes {

    public static final String UI = "/deluge/api/ui/v1/1/services/abc/";

    public final HttpServletRequest request = mock(HttpServletRequest.class);
    public final HttpServletResponse response = mock(HttpServletResponse.class);
    public final Map<String, Object> attributes = new HashMap<>();
    private final StringWriter written = new StringWriter();

    public Routes(String method, String uri, String body) throws Exception {
        when(request.getMethod()).thenReturn(method);
        when(request.getRequestURI()).thenReturn(uri);
        // The reader is created once, so the body can be read a single time per Routes instance.
        when(request.getReader()).thenReturn(new BufferedReader(new StringReader(body)));
        when(request.getLocale()).thenReturn(Locale.ENGLISH);
        // Every path gets a mock dispatcher whose forward does nothing, so forwardedTo can capture
        // the path afterwards.
        when(request.getRequestDispatcher(anyString())).thenReturn(mock(RequestDispatcher.class));
        // getAttribute and setAttribute share the attributes map, so a value set during service is
        // visible to later reads and to the test.
        when(request.getAttribute(anyString())).thenAnswer(call -> attributes.get(call.getArgument(0)));
        doAnswer(call -> attributes.put(call.getArgument(0), call.getArgument(1))).when(request).setAttribute(anyString(), any());
        when(response.getWriter()).thenReturn(new PrintWriter(written));
    }

    /**
     * Stubs one parameter; names that are not stubbed give null, Mockito's default for a String.
     */
    public Routes param(String name, String value) {
        when(request.getParameter(name)).thenReturn(value);
        return this;
    }

    public Routes header(String name, String value) {
        when(request.getHeader(name)).thenReturn(value);
        return this;
    }

    public Routes run() throws Exception {
        new RedirectServelet().service(request, response);
        return this;
    }

    public JSONObject json() {
        return new JSONObject(written.toString());
    }

    /**
     * verify expects exactly one getRequestDispatcher call, so this fails when the servlet asked
     * for no dispatcher or for more than one.
     */
    public String forwardedTo() {
        ArgumentCaptor<String> path = ArgumentCaptor.forClass(String.class);
        verify(request).getRequestDispatcher(path.capture());
        return path.getValue();
    }

    public static JSONObject call(String method, String path, String body) throws Exception {
        return new Routes(method, UI + path, body).run().json();
    }

    /**
     * Adds a connector and a connection based on it, and returns the connection's id.
     */
    public static long addConnection(String linkName, String connector) throws Exception {
        // The connector gets the link name linkName_svc, and the connection points at it through
        // serviceLinkName. For example, util_info makes connector util_info_svc.
        call("POST", "customConnectors", new JSONObject(connector).put("linkName", linkName + "_svc").put("connectorName", linkName).toString());
        return call("POST", "connections", "{\"connectionName\":\"" + linkName + "\",\"linkName\":\"" + linkName + "\",\"serviceLinkName\":\"" + linkName + "_svc\"}")
                .getJSONObject("connection").getLong("id");
    }
}
