/*
 * handleOauthCallback decrypts the state that getAuthUrl made to find the connection, then posts
 * the code grant to the connector's access_token_url. A reply without an access token sets the
 * error_code and error request attributes and returns FAILURE; otherwise the access token and any
 * refresh token are stored through DREUtil.authorize.
 */
package com.zoho.creator.ipaas.util;

import com.zoho.creator.iengine.util.OauthStateEncryptUtil;
import com.zoho.dre.connection.util.ConnectionConstants;
import com.zoho.dre.connection.util.ResponseConstants;
import com.zoho.dre.exception.DREExceptionMessages;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Stand-in for the engine's OAuth callback: trades the code for tokens at the connector's
 * access_token_url and keeps them as the connection's authorization.
 */
public class ConnectionUtil {

    public static String handleOauthCallback(HttpServletRequest request) throws Exception {
        OauthStateEncryptUtil state = new OauthStateEncryptUtil(request.getParameter("state"));
        state.decryptStateInfo();
        JSONObject authenticationData = DREUtil.getConnectorOf(state.getConnectionId()).getJSONObject(ConnectionConstants.AUTHENTICATION_DATA);

        HttpPost tokenRequest = new HttpPost(authenticationData.getString(ConnectionConstants.ACCESS_TOKEN_URL));
        tokenRequest.setHeader("Accept", "application/json");
        tokenRequest.setEntity(new UrlEncodedFormEntity(Arrays.asList(
                new BasicNameValuePair(ConnectionConstants.GRANT_TYPE, ConnectionConstants.GRANT_TYPE_AUTH_CODE),
                new BasicNameValuePair(ConnectionConstants.CODE, request.getParameter(ConnectionConstants.CODE)),
                new BasicNameValuePair(ConnectionConstants.OAUTH_CLIENT_ID, authenticationData.getString(ConnectionConstants.OAUTH_CLIENT_ID)),
                new BasicNameValuePair(ConnectionConstants.OAUTH_CLIENT_SECRET, authenticationData.getString(ConnectionConstants.OAUTH_CLIENT_SECRET)),
                new BasicNameValuePair(ConnectionConstants.REDIRECT_URI, DREUtil.getRedirectUri())), StandardCharsets.UTF_8));

        JSONObject tokens;
        try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse tokenResponse = client.execute(tokenRequest)) {
            tokens = new JSONObject(EntityUtils.toString(tokenResponse.getEntity(), StandardCharsets.UTF_8));
        }
        if (!tokens.has(ConnectionConstants.ACCESS_TOKEN)) {
            request.setAttribute("error_code", DREExceptionMessages.AUTHENTICATION_FALIED.getCode());
            request.setAttribute(ConnectionConstants.ERROR, tokens.optString(ConnectionConstants.ERROR, tokens.toString()));
            return ResponseConstants.FAILURE;
        }
        JSONObject values = new JSONObject().put(ConnectionConstants.ACCESS_TOKEN, tokens.getString(ConnectionConstants.ACCESS_TOKEN));
        values.putOpt(ConnectionConstants.REFRESH_TOKEN, tokens.opt(ConnectionConstants.REFRESH_TOKEN));
        DREUtil.authorize(state.getConnectionId(), state.getLoginUserId(), values);
        return ResponseConstants.SUCCESS;
    }
}
