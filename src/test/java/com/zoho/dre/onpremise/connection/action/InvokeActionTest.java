/*
 * Calls InvokeAction.executeInvokeURL against the local echo server after creating and connecting
 * connections through Routes. It checks that a basic or apikey connection's credentials reach the
 * request, that a file map is sent as a multipart part, and that an empty URL or an unconnected
 * connection raise DREException with their codes.
 */
package com.zoho.dre.onpremise.connection.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.dre.exception.DREException;
import com.zoho.dre.onpremise.redirect.LocalServer;
import com.zoho.dre.onpremise.redirect.Routes;
import com.zoho.dre.onpremise.util.DREFile;

import java.util.Base64;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class InvokeActionTest {

    /**
     * Requires HTTP 200 and parses responseText, the echo server's JSON description of the request
     * it received.
     */
    private static JSONObject echo(Map<String, Object> result) {
        assertEquals(200, result.get("responseCode"));
        return new JSONObject(result.get("responseText").toString());
    }

    @Test
    void basicConnectionSendsItsAuthorizationHeader() throws Exception {
        long id = Routes.addConnection("invoke_basic", "{\"authType\":\"basic\"}");
        Routes.call("POST", "connections/" + id + "/connect", "{\"userName\":\"me\",\"password\":\"pw\"}");

        JSONObject echo = echo(InvokeAction.executeInvokeURL("invoke_basic", LocalServer.url("/echo"), "GET", null, Collections.singletonMap("q", "1"), null, false));
        // The header must be Basic followed by the Base64 of userName:password, here me:pw, as the
        // first Authorization value.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("me:pw".getBytes()), echo.getJSONObject("headers").getJSONArray("Authorization").getString(0));
        assertEquals("q=1", echo.getString("query"));
    }

    @Test
    void apikeyConnectionSendsItsParamWhereTheConnectorSays() throws Exception {
        // The connector puts the key param in the query string, so connecting with k-1 yields
        // query key=k-1 even on a DELETE that passes no params.
        long id = Routes.addConnection("invoke_apikey", "{\"authType\":\"apikey\",\"authenticationData\":{\"paramType\":\"Query String\",\"params\":[\"key\"]}}");
        Routes.call("POST", "connections/" + id + "/connect", "{\"key\":\"k-1\"}");

        Map<String, Object> result = InvokeAction.executeInvokeURL("invoke_apikey", LocalServer.url("/echo"), "DELETE", null, null, null, true);
        assertEquals("key=k-1", new JSONObject(result.get("responseText").toString()).getString("query"));
    }

    @Test
    void multipartSendsTheFilePart() throws Exception {
        // Uses the eight-argument overload with a file map and a null link name, so no connection
        // credentials are added.
        JSONObject echo = echo(InvokeAction.executeInvokeURL(null, LocalServer.url("/echo"), "POST", null, null, false,
                Collections.singletonMap("upload", new DREFile("notes.txt", "file content".getBytes())), null));
        String body = echo.getString("body");
        assertTrue(body.contains("name=\"upload\"; filename=\"notes.txt\"") && body.contains("file content"), body);
    }

    @Test
    void emptyUrlAndUnconnectedConnectionAreRefused() throws Exception {
        Routes.addConnection("invoke_unconnected", "{\"authType\":\"basic\"}");
        // The empty URL is rejected with 70010 even though the connection is also unconnected, so
        // the URL is checked first; with a real URL the same connection fails with 2058.
        DREException emptyUrl = assertThrows(DREException.class, () -> InvokeAction.executeInvokeURL("invoke_unconnected", "", "GET", null, null, null, false));
        assertEquals(70010, emptyUrl.getErrorJSON().getInt("code"));
        DREException unconnected = assertThrows(DREException.class, () -> InvokeAction.executeInvokeURL("invoke_unconnected", LocalServer.url("/echo"), "GET", null, null, null, false));
        assertEquals(2058, unconnected.getErrorJSON().getInt("code"));
    }
}
