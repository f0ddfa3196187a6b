/*
 * Holds only a connection id, checked against DREUtil.CONNECTIONS when the instance is made; each
 * getter reads DREUtil's static maps again, so it reflects later changes there. getAuthInfo treats
 * any auth type other than oauth2 and basic as apikey.
 */
package com.zoho.creator.iengine.dao.connection;

import com.zoho.creator.iengine.dto.connection.AuthInfo;
import com.zoho.creator.ipaas.util.DREUtil;
import com.zoho.dre.connection.util.ConnectionConstants;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the engine's connection: one connection of DREUtil's store, and the credentials
 * that its authorization adds to a request.
 */
public class ZCConnection {

    private final Long connectionId;

    private ZCConnection(Long connectionId) {
        this.connectionId = connectionId;
    }

    public static ZCConnection getInstance(String linkName) throws DREException {
        return getInstance(DREUtil.findByLinkName(DREUtil.CONNECTIONS, linkName));
    }

    public static ZCConnection getInstance(Long connectionId) throws DREException {
        if (connectionId == null || !DREUtil.CONNECTIONS.containsKey(connectionId)) {
            throw new DREException(DREExceptionMessages.NO_CONNECTION_EXISTS);
        }
        return new ZCConnection(connectionId);
    }

    public boolean isConnected() {
        return DREUtil.AUTHORIZATIONS.containsKey(connectionId);
    }

    public String getConnectionLinkName() {
        return DREUtil.CONNECTIONS.get(connectionId).getString(ConnectionConstants.LINK_NAME);
    }

    /**
     * oauth2 sends a bearer token and basic the encoded user name and password, both in the
     * Authorization header; apikey sends each value where the connector's paramType says.
     */
    public AuthInfo getAuthInfo() throws Exception {
        AuthInfo authInfo = new AuthInfo();
        JSONObject connector = DREUtil.getConnectorOf(connectionId);
        JSONObject values = DREUtil.AUTHORIZATIONS.get(connectionId).getJSONObject(ConnectionConstants.VALUES);
        switch (connector.getString(DREUtil.AUTH_TYPE)) {
        case ConnectionConstants.OAUTH2:
            authInfo.getHeaderMap().put(ConnectionConstants.AUTHORIZATION, ConnectionConstants.BEARER + values.getString(ConnectionConstants.ACCESS_TOKEN));
            break;
        case ConnectionConstants.BASIC:
            String credentials = values.getString(ConnectionConstants.BASIC_USER_NAME) + ":" + values.getString(ConnectionConstants.BASIC_PASSWORD);
            authInfo.getHeaderMap().put(ConnectionConstants.AUTHORIZATION, ConnectionConstants.BASIC_HEADER_KEY + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)));
            break;
        default:
            String paramType = connector.getJSONObject(ConnectionConstants.AUTHENTICATION_DATA).getString(ConnectionConstants.PARAM_TYPE);
            Map<String, String> target = ConnectionConstants.PARAM_HEADER.equals(paramType) ? authInfo.getHeaderMap()
                    : ConnectionConstants.PARAM_QUERY_STRING.equals(paramType) ? authInfo.getQueryParamMap() : authInfo.getRequestParams();
            for (String name : values.keySet()) {
                target.put(name, values.getString(name));
            }
        }
        return authInfo;
    }
}
