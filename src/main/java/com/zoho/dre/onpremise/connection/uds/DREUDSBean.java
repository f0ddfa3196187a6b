/*
 * Declares the operations the connection pages use to manage connectors and connections. Both can
 * be created, fetched, updated and deleted. It also covers authentication, OAuth URL lookup,
 * revocation, and lookup of a connection id by link name. Operations driven by form input take the
 * HttpServletRequest, and most results are JSONObject or JSONArray.
 */
package com.zoho.dre.onpremise.connection.uds;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public interface DREUDSBean {

     JSONObject createUDSConnector(HttpServletRequest request) throws Exception;

     JSONArray fetchUDSAllConnectors() throws Exception;

     JSONObject deleteUDSConnector(Long connectorID) throws Exception;

     JSONObject fetchUDSConnector(Long connectorId) throws  Exception;

     /**
      * Overload of fetchUDSConnector that looks a connector up by link name instead of by numeric
      * id.
      */
     JSONObject fetchUDSConnector(String connectorlinkName) throws Exception;

     JSONObject updateUDSConnector(HttpServletRequest request, Long connectorID) throws Exception;

     JSONArray fetchAllUDSConnections() throws Exception;

     JSONObject createUDSConnection(HttpServletRequest request) throws Exception;

     void deleteUDSConnection(Long connectionId) throws Exception;

     JSONObject revokeConnection(Long connectionId) throws Exception;

     JSONObject updateUDSConnection(HttpServletRequest request, Long connectionID) throws Exception;


     /**
      * The implementation returns either the authorization result or, for oauth2 connections, a
      * redirect object holding the authorization URL.
      */
     JSONObject authenticateUDSConnection(HttpServletRequest request, Long connectionID) throws Exception;

     JSONObject addAuthenticationDetails(HttpServletRequest request, Long connectionID)  throws Exception;

     JSONObject authenticateJSPServelet(Long connectionID) throws Exception;

     String getOauthUrl(Long connectionID) throws Exception;
     Long getConnectionId(String connectionLinkName);

     void revokeAllUserConnection(Long zuid) throws Exception;
}
