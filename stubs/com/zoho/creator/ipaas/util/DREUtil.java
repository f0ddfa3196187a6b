/*
 * Connectors and connections draw their ids from one shared AtomicLong. Lookups by link name scan
 * the whole map. A connection names its connector by SERVICE_LINK_NAME rather than by id, so
 * getConnectorOf resolves the connector through that link name. A connector cannot be deleted
 * while any connection names it. Authorizations are keyed by connection id, so deleting or
 * revoking a connection drops its stored values.
 */
package com.zoho.creator.ipaas.util;

import com.zoho.creator.iengine.dao.connection.ZCConnection;
import com.zoho.dre.connection.util.ConnectionConstants;
import com.zoho.dre.connection.util.ResponseConstants;
import com.zoho.dre.exception.DREExceptionMessages;
import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.utils.URIBuilder;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the connector and connection engine. Connectors, connections and their
 * authorizations live in the static maps below, in memory, and are lost at restart.
 */
public class DREUtil {

    /**
     * The key that DREUDSBeanImpl reads the auth type under.
     */
    public static final String AUTH_TYPE = "authType";

    public static final Map<Long, JSONObject> CONNECTORS = new ConcurrentHashMap<>();
    public static final Map<Long, JSONObject> CONNECTIONS = new ConcurrentHashMap<>();
    /**
     * The authorization of each connection id: the zuid of the user who gave it, and the values.
     */
    public static final Map<Long, JSONObject> AUTHORIZATIONS = new ConcurrentHashMap<>();

    private static final AtomicLong IDS = new AtomicLong();

    public static JSONObject createConnector(HttpServletRequest request) throws Exception {
        JSONObject connector = readBody(request);
        String linkName = connector.getString(ConnectionConstants.LINK_NAME);
        if (findByLinkName(CONNECTORS, linkName) != null) {
            throw new DREException(DREExceptionMessages.CONNECTOR_LINKNAME_ALREADY_EXISTS, linkName);
        }
        // optString gives an empty string when authType is absent, so a missing type is rejected
        // here in the same way as an unknown one.
        if (!Arrays.asList(ConnectionConstants.OAUTH2, ConnectionConstants.BASIC, ConnectionConstants.APIKEY).contains(connector.optString(AUTH_TYPE))) {
            throw new DREException(DREExceptionMessages.AUTHENTICATION_TYPE_INVALID);
        }
        connector.put(ConnectionConstants.ID, IDS.incrementAndGet());
        CONNECTORS.put(connector.getLong(ConnectionConstants.ID), connector);
        return connector;
    }

    public static JSONArray getAllConnectors() {
        return new JSONArray(CONNECTORS.values());
    }

    public static JSONObject getConnector(Long connectorId) throws DREException {
        JSONObject connector = connectorId == null ? null : CONNECTORS.get(connectorId);
        if (connector == null) {
            throw new DREException(DREExceptionMessages.NO_CONNECTOR_EXISTS);
        }
        return connector;
    }

    public static JSONObject getConnector(String linkName) throws DREException {
        return getConnector(findByLinkName(CONNECTORS, linkName));
    }

    /**
     * Replaces the name and the authentication data; the link name and the auth type stay.
     */
    public static JSONObject updateConnector(HttpServletRequest request, Long connectorId) throws Exception {
        JSONObject connector = getConnector(connectorId);
        JSONObject changes = readBody(request);
        for (String key : new String[] { ResponseConstants.CONNECTOR_NAME, ConnectionConstants.AUTHENTICATION_DATA }) {
            if (changes.has(key)) {
                connector.put(key, changes.get(key));
            }
        }
        return connector;
    }

    public static JSONObject deleteCustomConnector(Long connectorId) throws DREException {
        JSONObject connector = getConnector(connectorId);
        String linkName = connector.getString(ConnectionConstants.LINK_NAME);
        if (CONNECTIONS.values().stream().anyMatch(connection -> linkName.equals(connection.getString(ConnectionConstants.SERVICE_LINK_NAME)))) {
            throw new DREException(DREExceptionMessages.CONNECTIONS_EXISTS_FOR_CONNECTOR);
        }
        CONNECTORS.remove(connectorId);
        return connector;
    }

    public static JSONObject createConnection(HttpServletRequest request) throws Exception {
        JSONObject body = readBody(request);
        String linkName = body.getString(ConnectionConstants.LINK_NAME);
        String serviceLinkName = body.getString(ConnectionConstants.SERVICE_LINK_NAME);
        if (findByLinkName(CONNECTORS, serviceLinkName) == null) {
            throw new com.zoho.dre.exception.DREException(DREExceptionMessages.NO_CONNECTOR_EXISTS);
        }
        if (findByLinkName(CONNECTIONS, linkName) != null) {
            throw new com.zoho.dre.exception.DREException(DREExceptionMessages.CONNECTION_LINKNAME_ALREADY_EXISTS, linkName);
        }
        JSONObject connection = new JSONObject();
        connection.put(ConnectionConstants.ID, IDS.incrementAndGet());
        connection.put(ConnectionConstants.CONNECTION_NAME, body.getString(ConnectionConstants.CONNECTION_NAME));
        connection.put(ConnectionConstants.LINK_NAME, linkName);
        connection.put(ConnectionConstants.SERVICE_LINK_NAME, serviceLinkName);
        connection.put(ConnectionConstants.CREATED_BY, OnpremiseUtil.getOnpremiseCurrentUserZuId());
        CONNECTIONS.put(connection.getLong(ConnectionConstants.ID), connection);
        return getConnectionResponse(connection.getLong(ConnectionConstants.ID));
    }

    public static JSONArray getAllConnections() throws Exception {
        JSONArray connections = new JSONArray();
        for (Long connectionId : CONNECTIONS.keySet()) {
            connections.put(getConnectionResponse(connectionId));
        }
        return connections;
    }

    /**
     * Renames the connection; its link name and connector stay.
     */
    public static JSONObject editConnection(HttpServletRequest request, Long connectionId) throws Exception {
        ZCConnection.getInstance(connectionId);
        CONNECTIONS.get(connectionId).put(ConnectionConstants.CONNECTION_NAME, readBody(request).getString(ConnectionConstants.CONNECTION_NAME));
        return getConnectionResponse(connectionId);
    }

    public static void deleteConnection(Long connectionId) throws Exception {
        ZCConnection.getInstance(connectionId);
        AUTHORIZATIONS.remove(connectionId);
        CONNECTIONS.remove(connectionId);
    }

    public static JSONObject revokeConnection(Long connectionId) throws Exception {
        AUTHORIZATIONS.remove(connectionId);
        return getConnectionResponse(connectionId);
    }

    /**
     * Keeps the values that the user gives for a basic or apikey connection; an oauth2 connection
     * is authorized later, by the OAuth callback.
     */
    public static JSONObject authorizeConnection(HttpServletRequest request, Long connectionId) throws Exception {
        JSONObject authParams = getAuthParams(connectionId);
        if (!ConnectionConstants.OAUTH2.equals(authParams.getString(AUTH_TYPE))) {
            JSONObject body = readBody(request);
            JSONObject values = new JSONObject();
            for (Object name : authParams.getJSONArray(ResponseConstants.PARAMS)) {
                if (body.optString(name.toString()).isEmpty()) {
                    throw new com.zoho.dre.exception.DREException(DREExceptionMessages.MANDATORY_PARAM_MISSING, name.toString());
                }
                values.put(name.toString(), body.getString(name.toString()));
            }
            authorize(connectionId, OnpremiseUtil.getOnpremiseCurrentUserZuId(), values);
        }
        return getConnectionResponse(connectionId);
    }

    /**
     * The auth type of the connection's connector and the names of the values the user must give.
     */
    public static JSONObject getAuthParams(Long connectionId) throws Exception {
        JSONObject connector = getConnectorOf(connectionId);
        String authType = connector.getString(AUTH_TYPE);
        JSONArray params = new JSONArray();
        if (ConnectionConstants.BASIC.equals(authType)) {
            params.put(ConnectionConstants.BASIC_USER_NAME).put(ConnectionConstants.BASIC_PASSWORD);
        } else if (ConnectionConstants.APIKEY.equals(authType)) {
            params = connector.getJSONObject(ConnectionConstants.AUTHENTICATION_DATA).getJSONArray(ResponseConstants.PARAMS);
        }
        return new JSONObject().put(AUTH_TYPE, authType).put(ResponseConstants.PARAMS, params);
    }

    public static String getAuthUrl(Long connectionId) throws Exception {
        JSONObject authenticationData = getConnectorOf(connectionId).getJSONObject(ConnectionConstants.AUTHENTICATION_DATA);
        JSONObject state = new JSONObject().put(ResponseConstants.ZUID, OnpremiseUtil.getOnpremiseCurrentUserZuId()).put(ConnectionConstants.ID, connectionId);
        URIBuilder authUrl = new URIBuilder(authenticationData.getString(ConnectionConstants.AUTHORIZE_URL));
        authUrl.addParameter(ConnectionConstants.OAUTH_CLIENT_ID, authenticationData.getString(ConnectionConstants.OAUTH_CLIENT_ID));
        authUrl.addParameter("response_type", ConnectionConstants.CODE);
        if (authenticationData.has(ConnectionConstants.SCOPES)) {
            authUrl.addParameter(ResponseConstants.SCOPE, authenticationData.getString(ConnectionConstants.SCOPES));
        }
        authUrl.addParameter("access_type", ConnectionConstants.ACCESS_TYPE_OFFLINE);
        authUrl.addParameter(ConnectionConstants.REDIRECT_URI, getRedirectUri());
        authUrl.addParameter("state", OnpremiseUtil.encrypt(state.toString()));
        return authUrl.toString();
    }

    public static JSONObject getConnectionResponse(Long connectionId) throws Exception {
        ZCConnection connection = ZCConnection.getInstance(connectionId);
        // The stored connection is copied through toMap, so isConnected is added only to the
        // response and never to the stored entry.
        return new JSONObject(CONNECTIONS.get(connectionId).toMap()).put(ConnectionConstants.IS_CONNECTED, connection.isConnected());
    }

    public static JSONObject getConnectionResponse(String linkName) throws Exception {
        return getConnectionResponse(findByLinkName(CONNECTIONS, linkName));
    }

    /**
     * The connector that the connection is based on.
     */
    public static JSONObject getConnectorOf(Long connectionId) throws Exception {
        ZCConnection.getInstance(connectionId);
        return getConnector(CONNECTIONS.get(connectionId).getString(ConnectionConstants.SERVICE_LINK_NAME));
    }

    static String getRedirectUri() throws Exception {
        return OnpremiseUtil.getOnpremiseDomain() + "/integration/oauth/callback";
    }

    static void authorize(Long connectionId, Long zuid, JSONObject values) {
        AUTHORIZATIONS.put(connectionId, new JSONObject().put(ResponseConstants.ZUID, zuid).put(ConnectionConstants.VALUES, values));
    }

    /**
     * The id of the entry with the given link name, or null.
     */
    public static Long findByLinkName(Map<Long, JSONObject> entries, String linkName) {
        return entries.entrySet().stream().filter(entry -> entry.getValue().getString(ConnectionConstants.LINK_NAME).equals(linkName))
                .map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private static JSONObject readBody(HttpServletRequest request) throws Exception {
        String body = request.getReader().lines().collect(Collectors.joining("\n"));
        return body.isBlank() ? new JSONObject() : new JSONObject(body);
    }
}
