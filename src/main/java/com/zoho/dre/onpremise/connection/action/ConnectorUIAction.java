package com.zoho.dre.onpremise.connection.action;

import com.zoho.dre.connection.util.ConnectionConstants;
import com.zoho.dre.connection.util.ConnectorUIAPIResponse;
import com.zoho.dre.onpremise.connection.uds.DREUDSBean;
import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.util.function.BiConsumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Connector routes of the connections UI. Each checks the current user for its action, calls the
 * DREUDSBean and writes the status JSON of ConnectorUIAPIResponse.
 */
public class ConnectorUIAction {
    public static final Logger LOGGER = Logger.getLogger(ConnectorUIAction.class.getName());

    /**
     * getResponseObject of ConnectorUIAPIResponse or ConnectionUIResponse.
     */
    interface ResponseBuilder {
        Object getResponseObject(int action, boolean status, Object actionResponse, HttpServletResponse response);
    }

    /**
     * The bean call whose result is the action's response.
     */
    interface BeanCall {
        Object call(DREUDSBean udsBean) throws Exception;
    }

    public static void getAllUDSConnectors(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.LOAD_UI_CONNECTORS, ConnectorUIAPIResponse.GET_CONNECTORS_UI, DREUDSBean::fetchUDSAllConnectors);
    }

    public static void addUDSConnector(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.ADD_CONNECTOR, ConnectorUIAPIResponse.ADD_CONNECTOR_UI, udsBean -> udsBean.createUDSConnector(request));
    }

    public static void getUDSConnector(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.GET_CONNECTOR, ConnectorUIAPIResponse.GET_CONNECTOR_UI, udsBean -> udsBean.fetchUDSConnector(getPathValue(request)));
    }

    public static void updateUDSConnector(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.EDIT_CONNECTOR, ConnectorUIAPIResponse.UPDATE_CONNECTOR_UI,
                udsBean -> udsBean.updateUDSConnector(request, udsBean.fetchUDSConnector(getPathValue(request)).getLong(ConnectionConstants.ID)));
    }

    public static void deleteUDSConnector(HttpServletRequest request, HttpServletResponse response) {
        handle(response, ConnectionConstants.DELETE_CONNECTOR, ConnectorUIAPIResponse.DELETE_CONNECTOR_UI,
                udsBean -> udsBean.deleteUDSConnector(udsBean.fetchUDSConnector(getPathValue(request)).getLong(ConnectionConstants.ID)));
    }

    private static void handle(HttpServletResponse response, String actionName, int action, BeanCall beanCall) {
        respond(response, actionName, action, ConnectorUIAPIResponse::getResponseObject, ConnectorUIAPIResponse::fillResponseObject, beanCall);
    }

    /**
     * Writes the success JSON of the bean call's result, or the failure JSON of any exception,
     * a refused user's included.
     */
    static void respond(HttpServletResponse response, String actionName, int action, ResponseBuilder responseBuilder, BiConsumer<Object, HttpServletResponse> responseFiller, BeanCall beanCall) {
        Object responseObject;
        try {
            ValidateUserAction.validateCurrentUser(null, actionName, null);
            responseObject = responseBuilder.getResponseObject(action, true, beanCall.call(OnpremiseUtil.getDREUDSBean()), response);
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, ":: " + actionName + " Error Occured ::", ex);
            responseObject = responseBuilder.getResponseObject(action, false, ex, response);
        }
        responseFiller.accept(responseObject, response);
    }

    /**
     * The path segment after connectors, customConnectors or connections in the URI that
     * RedirectServelet sets: a connector's link name or a connection's id.
     */
    static String getPathValue(HttpServletRequest request) {
        return request.getAttribute(ConnectionConstants.URI).toString().split("/")[9];
    }
}
