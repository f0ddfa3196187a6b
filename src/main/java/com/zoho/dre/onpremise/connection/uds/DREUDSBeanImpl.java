/*
 * Implements DREUDSBean by passing nearly every call straight to DREUtil and returning its JSON
 * unchanged. authenticateUDSConnection is the one method with its own logic. It authorizes the
 * connection first and, for oauth2 connections, replaces the result with a redirect to the
 * authorization URL. Connection id lookup goes to IEClientUserMetaInfoImpl instead, and revoking
 * all of a user's authorizations goes to a new ConnectionProvider. The class holds no fields apart
 * from its static logger.
 */
package com.zoho.dre.onpremise.connection.uds;

import com.zoho.creator.iengine.facade.ConnectionProvider;
import com.zoho.creator.ipaas.clientimpl.IEClientUserMetaInfoImpl;
import com.zoho.creator.ipaas.util.DREUtil;

import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public class DREUDSBeanImpl implements DREUDSBean {
    public static final Logger LOGGER = Logger.getLogger(DREUDSBeanImpl.class.getName());
    public DREUDSBeanImpl() {
    }

    @Override
    public JSONObject createUDSConnector(HttpServletRequest request) throws Exception {

        return DREUtil.createConnector(request);
    }

    @Override
    public JSONArray fetchUDSAllConnectors() throws Exception {
        return DREUtil.getAllConnectors();
    }
    @Override
    public JSONObject fetchUDSConnector(Long connectorId) throws Exception  {
        return DREUtil.getConnector(connectorId);
    }

    @Override
    public JSONObject deleteUDSConnector(Long connectorID) throws Exception {
        return DREUtil.deleteCustomConnector(connectorID);
    }

    @Override
    public JSONObject updateUDSConnector(HttpServletRequest request, Long connectorID) throws Exception  {
        return DREUtil.updateConnector(request,connectorID);
    }

    @Override
    public JSONArray fetchAllUDSConnections() throws Exception {
        return DREUtil.getAllConnections();
    }

    @Override
    public void deleteUDSConnection(Long connectionId) throws Exception {
        DREUtil.deleteConnection(connectionId);
    }

    @Override
    public JSONObject revokeConnection(Long connectionId) throws Exception {
        return DREUtil.revokeConnection(connectionId);
    }

    @Override
    public JSONObject updateUDSConnection(HttpServletRequest request, Long connectionID) throws Exception {
        return DREUtil.editConnection(request,connectionID);


    }

    @Override
    public JSONObject createUDSConnection(HttpServletRequest request) throws Exception {

            return DREUtil.createConnection(request);
    }

    @Override
    public JSONObject authenticateUDSConnection(HttpServletRequest request, Long connectionID) throws Exception {
        // Authorization runs first, and a reply whose status equals failure is returned before
        // auth params are read.
        JSONObject authorizationResponse = DREUtil.authorizeConnection(request,connectionID);
        if( authorizationResponse.has("status") && authorizationResponse.get("status").equals("failure") ){
            return authorizationResponse;
        }
        // Auth params are fetched separately to learn the connection's authType.
        JSONObject authparams = DREUtil.getAuthParams(connectionID);
        // For authType oauth2 the result becomes {url, status: redirect, authType: oauth2}. Any
        // other type, or no authType at all, returns the authorization response unchanged.
        if(authparams.has("authType") && authparams.getString("authType").equals("oauth2")) {
            JSONObject oauthRedirect = new JSONObject();
            // The URL comes from getOauthUrl, which is DREUtil.getAuthUrl for the same connection
            // id.
            oauthRedirect.put("url", getOauthUrl(connectionID));
            oauthRedirect.put( "status" , "redirect" );
            oauthRedirect.put("authType", authparams.getString("authType"));
            return oauthRedirect;
        }
        return authorizationResponse;
    }

    @Override
    public JSONObject fetchUDSConnector(String connectorlinkName) throws Exception  {
        return DREUtil.getConnector(connectorlinkName);
    }

    @Override
    public JSONObject authenticateJSPServelet(Long connectionID) throws Exception {
        // Returns the raw auth parameters, the same data authenticateUDSConnection inspects for
        // authType.
        return DREUtil.getAuthParams(connectionID);
    }

    @Override
    public String getOauthUrl(Long connectionID) throws Exception {
        return DREUtil.getAuthUrl(connectionID);
    }

    @Override
    public JSONObject addAuthenticationDetails(HttpServletRequest request, Long connectionID) throws Exception {
        // Returns the DREUtil.authorizeConnection result directly, without the oauth2 redirect
        // check that authenticateUDSConnection applies.
        return DREUtil.authorizeConnection(request,connectionID);
    }

    @Override
    public Long getConnectionId(String userConnectionLinkName){
        // The id comes from IEClientUserMetaInfoImpl rather than DREUtil, and unlike the other
        // methods this one declares no checked exception.
        return IEClientUserMetaInfoImpl.getUserConnectionId(userConnectionLinkName);
    }

    @Override
    public void revokeAllUserConnection(Long zuid) throws Exception {
        // A new ConnectionProvider is created for each call and deletes every authorization for
        // the given zuid.
        new ConnectionProvider().deleteAllAuthorization(zuid);
    }
}
