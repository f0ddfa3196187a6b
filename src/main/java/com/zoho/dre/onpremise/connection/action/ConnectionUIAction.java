/*
 * Serves the connection routes of the connections UI. Each route method hands handle a user-check
 * action name, a ConnectionUIResponse action code and a lambda that calls the DREUDSBean, and
 * handle runs them through ConnectorUIAction.respond with ConnectionUIResponse's builder and
 * filler. Routes that work on one connection read its id from a path segment of the request URI
 * through ConnectorUIAction.getPathValue. executeInvoke instead reads the target URL and options
 * from a JSON request header and calls InvokeAction.executeInvokeURL, and
 * authPageDependencyHandler forwards to the authorization JSP with request attributes.
 */
package com.zoho.dre.onpremise.connection.action;

import com.zoho.creator.ipaas.util.DREUtil;
import com.zoho.dre.connection.util.ConnectionConstants;
import com.zoho.dre.connection.util.ConnectionUIResponse;
import com.zoho.dre.connection.util.ResponseConstants;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;
import com.zoho.dre.onpremise.connection.uds.DREUDSBean;
import com.zoho.dre.onpremise.util.connection.ConnectionOnpremiseUtil;
import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Connection routes of the connections UI, the authorization page and the API invoke route.
 */
public class ConnectionUIAction {
    /**
     * Only executeInvoke logs here; failures of the routes that go through handle are logged by
     * ConnectorUIAction's logger.
     */
    public static final Logger LOGGER = Logger.getLogger(ConnectionUIAction.class.getName());

    public static void getAllConnections(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.LOAD_UI_CONNECTIONS, ConnectionUIResponse.GET_CONNECTIONS_UI, DREUDSBean::fetchAllUDSConnections);
    }

    public static void getUDSConnections(HttpServletRequest request, HttpServletResponse response) {
        // The bean passed in is unused and the connection comes from DREUtil, but respond still
        // runs the user check first. A non-numeric id throws inside the call, so it becomes the
        // failure response.
        handle(response, ConnectionConstants.GET_CONNECTION, ConnectionUIResponse.GET_CONNECTION_UI, udsBean -> DREUtil.getConnectionResponse(getConnectionId(request)));
    }

    public static void addUDSConnection(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.ADD_CONNECTION, ConnectionUIResponse.CREATE_CONNECTION_UI, udsBean -> udsBean.createUDSConnection(request));
    }

    public static void updateUDSConnection(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.EDIT_CONNECTION, ConnectionUIResponse.UPDATE_CONNECTION_UI, udsBean -> udsBean.updateUDSConnection(request, getConnectionId(request)));
    }

    public static void deleteUDSConnection(HttpServletRequest request, HttpServletResponse response) {
        // The delete has no result to return, so the lambda returns null and the success response
        // is built with a null action response.
        handle(response, ConnectionConstants.DELETE_CONNECTION, ConnectionUIResponse.DELETE_CONNECTION_UI, udsBean -> {
            udsBean.deleteUDSConnection(getConnectionId(request));
            return null;
        });
    }

    public static void revokeUDSConnection(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.REVOKE_CONNECTION, ConnectionUIResponse.REVOKE_CONNECTION, udsBean -> udsBean.revokeConnection(getConnectionId(request)));
    }

    public static void authenticateUDSConnection(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.AUTHENTICATION, ConnectionUIResponse.AUTHENTICATE_CONNECTION, udsBean -> udsBean.authenticateUDSConnection(request, getConnectionId(request)));
    }

    /**
     * Invokes the URL of the connection-details header with the connection's credentials and
     * writes the response map as JSON; a missing or unreadable header, or any failure, is written
     * as its error JSON.
     */
    public static void executeInvoke(HttpServletRequest request, HttpServletResponse response) {
        Object responseObject;
        try {
            JSONObject connectionDetails;
            String url;
            try {
                // getHeader gives null for a missing header. A null or malformed header and a
                // missing url key all throw a RuntimeException here, and the tests get code 2104
                // both for a missing header and for the text {url.
                connectionDetails = new JSONObject(request.getHeader(ResponseConstants.CONNECTION_DETAILS_HEADER));
                url = connectionDetails.getString(ResponseConstants.URL);
            } catch (RuntimeException ex) {
                // Thrown inside the outer try, so it reaches the catch below and is written as the
                // error JSON like any other failure.
                throw new DREException(DREExceptionMessages.IMPROPER_CONNECTION_DETAILS_JSON);
            }
            // connectionLinkName and type are optional and pass as null when absent, and headers
            // and params become string maps. The returned map, with keys such as responseCode and
            // responseText, is wrapped as JSON.
            responseObject = new JSONObject(InvokeAction.executeInvokeURL(connectionDetails.optString(ResponseConstants.CONNECTION_LINK_NAME, null), url,
                    connectionDetails.optString(ResponseConstants.TYPE, null), toStringMap(connectionDetails.optJSONObject(ResponseConstants.HEADERS)),
                    toStringMap(connectionDetails.optJSONObject(ResponseConstants.PARAMS)), null, false));
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, ":: executeInvoke Error Occured ::", ex);
            // The tests read this answer's code at the top level, while handle's failures carry it
            // under error.
            responseObject = ConnectionUIResponse.getErrorResponse(ex);
        }
        ConnectionUIResponse.fillResponseObject(responseObject, response);
    }

    /**
     * Opens the authorization page of the connection named by the id parameter, with its auth
     * params and the host's dependencies.
     */
    public static void authPageDependencyHandler(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // A missing or non-numeric id parameter throws NumberFormatException out of this method,
        // since nothing here catches it.
        Long connectionId = Long.valueOf(request.getParameter(ConnectionOnpremiseUtil.CONNECTION_ID));
        request.setAttribute("authParams", OnpremiseUtil.getDREUDSBean().authenticateJSPServelet(connectionId));
        request.setAttribute("dependencies", OnpremiseUtil.getInstance().getDependencies());
        request.getRequestDispatcher("/dre/jsp/connections/authenticate.jsp").forward(request, response);
    }

    private static void handle(HttpServletResponse response, String actionName, int action, ConnectorUIAction.BeanCall beanCall) {
        ConnectorUIAction.respond(response, actionName, action, ConnectionUIResponse::getResponseObject, ConnectionUIResponse::fillResponseObject, beanCall);
    }

    private static Long getConnectionId(HttpServletRequest request) {
        return Long.valueOf(ConnectorUIAction.getPathValue(request));
    }

    /**
     * A null object gives a null map rather than an empty one. Each value is turned into text, so
     * {"q":1} becomes q mapped to "1", and a nested object becomes its JSON text.
     */
    private static Map<String, String> toStringMap(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String key : json.keySet()) {
            map.put(key, json.get(key).toString());
        }
        return map;
    }
}
