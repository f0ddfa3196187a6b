/*
 * Tests ConnectionOnpremiseUtil against connections made through the servlet routes. Each test
 * first adds its own connector and connection under a link name that is unique within this class.
 * Errors are checked by the code in the exception's error JSON. A system property set for one
 * assertion is cleared in finally, so the calls after it see the default behaviour again.
 */
package com.zoho.dre.onpremise.util.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zoho.dre.exception.DREException;
import com.zoho.dre.onpremise.redirect.Routes;

import org.junit.jupiter.api.Test;

class ConnectionOnpremiseUtilTest {

    private static final String BASIC = "{\"authType\":\"basic\"}";

    /**
     * Reads the numeric error code from the exception's error JSON; getInt throws if the key is
     * absent.
     */
    private static int code(DREException ex) {
        return ex.getErrorJSON().getInt("code");
    }

    @Test
    void authorizeUrlOpensTheAuthorizationPage() throws Exception {
        long id = Routes.addConnection("util_authorize", BASIC);
        // The expected URL carries the scope id, the service name and the id that addConnection
        // returned.
        assertEquals("http://localhost:8080/deluge/ui/authenticate?scopeID=5&service=abc&id=" + id,
                ConnectionOnpremiseUtil.getAuthorizeURL("5", "util_authorize", "abc"));
    }

    @Test
    void connectionInfoAndLinkNameOfAnExistingConnectionOnly() throws Exception {
        long id = Routes.addConnection("util_info", BASIC);
        assertEquals(id, ConnectionOnpremiseUtil.getConnectionInfo("util_info").getJSONObject("connection").getLong("id"));
        assertEquals("util_info", ConnectionOnpremiseUtil.getConnectionLinkName(id));
        // A link name with no connection and an id with no connection both give code 2034.
        assertEquals(2034, code(assertThrows(DREException.class, () -> ConnectionOnpremiseUtil.getConnectionInfo("util_missing"))));
        assertEquals(2034, code(assertThrows(DREException.class, () -> ConnectionOnpremiseUtil.getConnectionLinkName(-1L))));
    }

    @Test
    void revokeAllUserConnectionRemovesTheUsersAuthorizationsUnlessTheHostRefuses() throws Exception {
        long id = Routes.addConnection("util_revoke", BASIC);
        // Connecting with a user name and password authorizes the basic connection, so it reads as
        // connected before any revoke.
        Routes.call("POST", "connections/" + id + "/connect", "{\"userName\":\"me\",\"password\":\"pw\"}");

        // Listing revokeAllUserConnection in onpremise.deniedActions makes the call fail with 2083
        // and leave the authorization in place, as the assertTrue afterwards checks.
        System.setProperty("onpremise.deniedActions", "revokeAllUserConnection");
        try {
            assertEquals(2083, code(assertThrows(DREException.class, () -> ConnectionOnpremiseUtil.revokeAllUserConnection(1L))));
        } finally {
            System.clearProperty("onpremise.deniedActions");
        }
        assertTrue(ConnectionOnpremiseUtil.getConnectionInfo("util_revoke").getJSONObject("connection").getBoolean("isConnected"));

        // With the property cleared, the same call succeeds and the connection no longer reads as
        // connected.
        ConnectionOnpremiseUtil.revokeAllUserConnection(1L);
        assertFalse(ConnectionOnpremiseUtil.getConnectionInfo("util_revoke").getJSONObject("connection").getBoolean("isConnected"));
    }
}
