/*
 * Drives the connector routes through Routes: a custom connector is added, listed, fetched,
 * updated and deleted, and duplicate, unknown, in-use and denied cases fail with their codes. It
 * also checks the groups and labels routes. Connectors are written through customConnectors paths
 * and read through connectors paths, with the link name as the last segment.
 */
package com.zoho.dre.onpremise.redirect;

import static com.zoho.dre.onpremise.redirect.Routes.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

class ConnectorRoutesTest {

    private static final String CONNECTOR = "{\"connectorName\":\"Crm\",\"linkName\":\"%s\",\"authType\":\"basic\"}";

    /**
     * A failure answer carries status failure with the code under error; the supplier prints the
     * whole answer if the status check fails.
     */
    private static void assertFailure(int code, JSONObject answer) {
        assertEquals("failure", answer.getString("status"), answer::toString);
        assertEquals(code, answer.getJSONObject("error").getInt("code"));
    }

    @Test
    void connectorIsAddedListedFetchedUpdatedAndDeleted() throws Exception {
        JSONObject added = call("POST", "customConnectors", String.format(CONNECTOR, "route_crm"));
        assertEquals("success", added.getString("status"));
        long id = added.getJSONObject("connector").getLong("id");

        assertTrue(call("GET", "connectors", "").getJSONArray("connectors").toList().toString().contains("route_crm"));
        // Reading by link name returns the same numeric id that the add answered with.
        assertEquals(id, call("GET", "connectors/route_crm", "").getJSONObject("connector").getLong("id"));
        assertEquals("Crm 2", call("PUT", "customConnectors/route_crm", "{\"connectorName\":\"Crm 2\"}").getJSONObject("connector").getString("connectorName"));
        assertEquals("Crm 2", call("GET", "connectors/route_crm", "").getJSONObject("connector").getString("connectorName"));
        // The delete answers with the removed connector, and a later read fails with 2029.
        assertEquals(id, call("DELETE", "customConnectors/route_crm", "").getJSONObject("connector").getLong("id"));
        assertFailure(2029, call("GET", "connectors/route_crm", ""));
    }

    @Test
    void duplicateAndUnknownLinkNamesFailWithTheirCode() throws Exception {
        call("POST", "customConnectors", String.format(CONNECTOR, "route_twice"));
        // Adding the same link name twice fails with 2027; updating or deleting an unknown one
        // fails with 2029.
        assertFailure(2027, call("POST", "customConnectors", String.format(CONNECTOR, "route_twice")));
        assertFailure(2029, call("PUT", "customConnectors/route_unknown", "{\"connectorName\":\"x\"}"));
        assertFailure(2029, call("DELETE", "customConnectors/route_unknown", ""));
    }

    @Test
    void connectorWithConnectionsIsNotDeleted() throws Exception {
        Routes.addConnection("route_used", "{\"authType\":\"basic\"}");
        // addConnection set up the route_used_svc connector with a connection on it, so deleting
        // it fails with 2036.
        assertFailure(2036, call("DELETE", "customConnectors/route_used_svc", ""));
    }

    @Test
    void userDeniedAddConnectorIsRefused() throws Exception {
        // Denying addconnector refuses the add with 2083 before the bean runs, and the later read
        // confirms that no connector was stored.
        System.setProperty("onpremise.deniedActions", "addconnector");
        try {
            assertFailure(2083, call("POST", "customConnectors", String.format(CONNECTOR, "route_denied")));
        } finally {
            System.clearProperty("onpremise.deniedActions");
        }
        assertFailure(2029, call("GET", "connectors/route_denied", ""));
    }

    @Test
    void groupsAnswerEmpty() throws Exception {
        JSONObject groups = call("GET", "groups", "");
        assertEquals("success", groups.getString("status"));
        // GroupAction passes a null payload, which comes back as an empty groups object.
        assertTrue(groups.getJSONObject("groups").isEmpty());
    }

    @Test
    void labelsAnswerUnderI18n() throws Exception {
        JSONObject labels = new Routes("GET", "/deluge/api/ui/v1/getI18n", "").run().json();
        assertEquals("success", labels.getString("status"));
        assertEquals("Connections", labels.getJSONObject("i18n").getString("connections"));
    }
}
