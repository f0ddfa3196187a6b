/*
 * Drives the connection routes end to end through Routes. It covers the full life of a basic
 * connection, failure codes for bad adds and an empty password, and the oauth2 redirect and
 * callback, including a mocked engine and a callback under another user. It also covers the invoke
 * route's header handling, the validateUser forwards and the authorization page's attributes.
 * Tests that set onpremise.zuid or onpremise.deniedActions clear them in finally, so later tests
 * see the default user and no denied actions.
 */
package com.zoho.dre.onpremise.redirect;

import static com.zoho.dre.onpremise.redirect.Routes.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockStatic;

import com.zoho.creator.ipaas.util.ConnectionUtil;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.mockito.MockedStatic;

class ConnectionRoutesTest {

    private static final String BASIC = "{\"authType\":\"basic\"}";
    private static final String AUTHENTICATE_JSP = "/dre/jsp/connections/authenticate.jsp";

    /**
     * An oauth2 connector whose access_token_url points at the local server's /token, so the
     * callback's token exchange stays local.
     */
    private static String oauthConnector() throws Exception {
        return new JSONObject().put("authType", "oauth2").put("authenticationData", new JSONObject().put("client_id", "client-1")
                .put("client_secret", "secret-1").put("authorize_url", "https://provider.example/authorize")
                .put("access_token_url", LocalServer.url("/token")).put("scopes", "read")).toString();
    }

    /**
     * Connects an oauth2 connection and returns the params of the provider URL it redirects to.
     */
    private static Map<String, String> redirectParams(long id) throws Exception {
        // Connecting an oauth2 connection answers status redirect with the provider URL instead of
        // connecting; the supplier prints the whole answer if that check fails.
        JSONObject redirect = call("POST", "connections/" + id + "/connect", "");
        assertEquals("redirect", redirect.getString("status"), redirect::toString);
        // Collectors.toMap throws on a repeated param name, so the URL must carry each param once.
        return URLEncodedUtils.parse(new URI(redirect.getString("url")), StandardCharsets.UTF_8).stream()
                .collect(Collectors.toMap(NameValuePair::getName, NameValuePair::getValue));
    }

    /**
     * Runs the OAuth callback and returns the responseMessage that it forwards to authenticate.jsp.
     */
    private static JSONObject callback(String code, String state) throws Exception {
        String forward = new Routes("GET", "/integration/oauth/callback", "").param("code", code).param("state", state).run().forwardedTo();
        assertTrue(forward.startsWith(AUTHENTICATE_JSP + "?responseMessage="), forward);
        // The path has no '=' before responseMessage, so the text after the first '=' is the
        // URL-encoded message JSON.
        return new JSONObject(URLDecoder.decode(forward.substring(forward.indexOf('=') + 1), StandardCharsets.UTF_8));
    }

    @Test
    void connectionIsAddedListedFetchedUpdatedConnectedRevokedAndDeleted() throws Exception {
        long id = Routes.addConnection("conn_basic", BASIC);
        String path = "connections/" + id;

        // The list is matched on its text, so any field holding conn_basic passes.
        assertTrue(call("GET", "connections", "").getJSONArray("connections").toList().toString().contains("conn_basic"));
        assertEquals("conn_basic", call("GET", path, "").getJSONObject("connection").getString("linkName"));
        assertEquals("Renamed", call("PUT", path, "{\"connectionName\":\"Renamed\"}").getJSONObject("connection").getString("connectionName"));
        JSONObject connected = call("POST", path + "/connect", "{\"userName\":\"me\",\"password\":\"pw\"}");
        assertEquals("success", connected.getString("status"));
        assertTrue(connected.getJSONObject("connection").getBoolean("isConnected"));
        assertEquals("success", call("POST", path + "/revoke", "").getString("status"));
        // Revoking keeps the connection but clears isConnected.
        assertEquals(false, call("GET", path, "").getJSONObject("connection").getBoolean("isConnected"));
        assertEquals("success", call("DELETE", path, "").getString("status"));
        // Once the connection is deleted, fetching the same id fails with error code 2034.
        assertEquals(2034, call("GET", path, "").getJSONObject("error").getInt("code"));
    }

    @Test
    void addingFailsForAnUnknownConnectorOrATakenLinkName() throws Exception {
        Routes.addConnection("conn_taken", BASIC);
        String connection = "{\"connectionName\":\"c\",\"linkName\":\"%s\",\"serviceLinkName\":\"%s\"}";
        // conn_no_svc names no connector, giving 2029. conn_taken_svc is the linkName_svc
        // connector that addConnection sets up, as the route_used_svc delete in
        // ConnectorRoutesTest shows, so the next call can only fail on the taken link name, giving
        // 2035.
        assertEquals(2029, call("POST", "connections", String.format(connection, "conn_new", "conn_no_svc")).getJSONObject("error").getInt("code"));
        assertEquals(2035, call("POST", "connections", String.format(connection, "conn_taken", "conn_taken_svc")).getJSONObject("error").getInt("code"));
    }

    @Test
    void connectingWithAnEmptyPasswordIsAnAuthError() throws Exception {
        long id = Routes.addConnection("conn_empty", BASIC);
        // A basic connect with an empty password answers failure with isAuthError true and code
        // 2152, rather than throwing out of the route.
        JSONObject failed = call("POST", "connections/" + id + "/connect", "{\"userName\":\"me\",\"password\":\"\"}");
        assertEquals("failure", failed.getString("status"));
        assertTrue(failed.getBoolean("isAuthError"));
        assertEquals(2152, failed.getJSONObject("error").getInt("code"));
    }

    @Test
    void oauthConnectionRedirectsAndIsConnectedByTheCallback() throws Exception {
        long id = Routes.addConnection("conn_oauth", oauthConnector());
        Map<String, String> params = redirectParams(id);
        assertEquals("client-1", params.get("client_id"));
        // The redirect_uri the provider receives is this server's callback route on
        // localhost:8080.
        assertEquals("http://localhost:8080/integration/oauth/callback", params.get("redirect_uri"));

        // Code bad gives 2099, and the same state then succeeds with code good, so a failed
        // callback leaves the state usable.
        JSONObject message = callback("bad", params.get("state"));
        assertEquals(2099, message.getJSONObject("error").getInt("code"));
        message = callback("good", params.get("state"));
        assertEquals("success", message.getString("status"));
        assertTrue(message.getJSONObject("connection").getBoolean("isConnected"));

        // The invoke route picks the connection by connectionLinkName from the connection-details
        // header; the token that the local /token answered is sent as Bearer token-1.
        JSONObject details = new JSONObject().put("connectionLinkName", "conn_oauth").put("url", LocalServer.url("/echo")).put("type", "GET");
        JSONObject invoked = new Routes("GET", "/deluge/api/v1/1/services/abc/authenticate", "").header("connection-details", details.toString()).run().json();
        assertEquals("Bearer token-1", new JSONObject(invoked.getString("responseText")).getJSONObject("headers").getJSONArray("Authorization").getString(0));
    }

    @Test
    void callbackReportsAFailureOfAnotherCodeOrAnUnknownStatus() throws Exception {
        String state = redirectParams(Routes.addConnection("conn_unknown", oauthConnector())).get("state");
        // mockStatic replaces ConnectionUtil's static methods only inside this try, so the real
        // OAuth handling returns once it closes.
        try (MockedStatic<ConnectionUtil> engine = mockStatic(ConnectionUtil.class)) {
            engine.when(() -> ConnectionUtil.handleOauthCallback(any())).thenAnswer(call -> {
                // The callback builds its message from the error_code request attribute that the
                // engine sets on failure.
                call.getArgument(0, HttpServletRequest.class).setAttribute("error_code", 2104);
                return "failure";
            });
            assertEquals("Got 2104 error while authenticating connection", callback("good", state).getJSONObject("error").getString("message"));
            // A status other than success or failure, here pending, is still reported as failure.
            engine.when(() -> ConnectionUtil.handleOauthCallback(any())).thenReturn("pending");
            assertEquals("failure", callback("good", state).getString("status"));
        }
    }

    @Test
    void callbackOfAnotherUserIsRefused() throws Exception {
        String state = redirectParams(Routes.addConnection("conn_other", oauthConnector())).get("state");
        // A user id other than the one that started the flow makes the callback fail with 2083.
        System.setProperty("onpremise.zuid", "2");
        try {
            assertEquals(2083, callback("good", state).getJSONObject("error").getInt("code"));
        } finally {
            System.clearProperty("onpremise.zuid");
        }
    }

    @Test
    void invokeWithoutConnectionDetailsIsRefused() throws Exception {
        JSONObject missing = new Routes("GET", "/deluge/api/v1/1/services/abc/authenticate", "").run().json();
        assertEquals(2104, missing.getInt("code"));
        // Broken JSON in the header gets the same 2104 as a missing header.
        JSONObject broken = new Routes("GET", "/deluge/api/v1/1/services/abc/authenticate", "").header("connection-details", "{url").run().json();
        assertEquals(2104, broken.getInt("code"));
    }

    @Test
    void validateUserForwardsToTheConnectionsPageOrThePermissionError() throws Exception {
        assertEquals("/dre/jsp/connections/index.jsp", new Routes("GET", "/deluge/delugeauth/validateUser", "").run().forwardedTo());
        // Denying loadUIConnections sends validateUser to the permission error page instead of
        // index.jsp.
        System.setProperty("onpremise.deniedActions", "loadUIConnections");
        try {
            assertEquals("/dre/jsp/connections/permissionError.jsp", new Routes("GET", "/deluge/delugeauth/validateUser", "").run().forwardedTo());
        } finally {
            System.clearProperty("onpremise.deniedActions");
        }
    }

    @Test
    void authorizePageForwardsWithTheAuthParams() throws Exception {
        long id = Routes.addConnection("conn_page", BASIC);
        Routes page = new Routes("GET", "/deluge/ui/authenticate", "").param("id", String.valueOf(id)).run();
        assertEquals(AUTHENTICATE_JSP, page.forwardedTo());
        // A basic connection's authParams list userName and password, and dependencies carry the
        // host domain.
        assertEquals("[\"userName\",\"password\"]", ((JSONObject) page.attributes.get("authParams")).getJSONArray("params").toString());
        assertEquals("http://localhost:8080", ((JSONObject) page.attributes.get("dependencies")).getString("domain"));
    }
}
