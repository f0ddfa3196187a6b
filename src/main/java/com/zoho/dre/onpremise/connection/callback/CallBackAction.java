/*
 * Handles the OAuth redirect back to the server for a connection being authenticated. The state
 * parameter is decrypted to recover the login user id and the connection id. Provider error
 * parameters, a user mismatch check, and the reply from ConnectionUtil.handleOauthCallback decide
 * between a success response and a DREException. In either case the resulting JSON message is
 * marked isValidDomain, URL-encoded into the query of authenticate.jsp, and the request is
 * forwarded there.
 */
package com.zoho.dre.onpremise.connection.callback;

import com.zoho.creator.iengine.util.OauthStateEncryptUtil;
import com.zoho.creator.ipaas.util.ConnectionUtil;
import com.zoho.creator.ipaas.util.DREUtil;
import com.zoho.dre.connection.util.ConnectionUIResponse;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;
import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.net.URLEncoder;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONObject;

public class CallBackAction {
    public static final Logger LOGGER = Logger.getLogger(CallBackAction.class.getName());
    private static final String SUCCESS = "success";
    private static final String FAILURE = "failure";
    private static final long serialVersionUID = 1L;
    private static final String DENIED= "denied";
    private static final String ERROR = "error";

    /**
     * Exceptions outside the inner try, such as those from state handling, encoding or forwarding,
     * are only logged, and no page is forwarded.
     */
    public static void callbackhandling(HttpServletRequest request,HttpServletResponse response) {
        try {
            OauthStateEncryptUtil encryptUtil = new OauthStateEncryptUtil(request.getParameter("state"));

            encryptUtil.decryptStateInfo();
            JSONObject responseMessage = null;

            LOGGER.log(Level.SEVERE,"::Callback Starts ::");
            String denied = request.getParameter( DENIED );
            String error = request.getParameter( ERROR );
            String errorDescription = request.getParameter( "error_description" );
            try {
                // The first present value wins: denied, then error_description, then error only
                // when it equals access_denied. For example, error=access_denied alone gives the
                // message access_denied, while error=server_error alone gives null and processing
                // continues.
                String errorMessage = (denied != null)?denied:( errorDescription != null)?errorDescription:(error != null && error.equals( "access_denied" ))?error:null;
                if( errorMessage != null ){
                    throw new DREException(DREExceptionMessages.AUTHENTICATION_FALIED,errorMessage);
                }
                // The user id carried in state must equal the current on-premise user's zuid,
                // otherwise the callback is rejected before handleOauthCallback runs.
                if( ! (encryptUtil.getLoginUserId().equals( OnpremiseUtil.getOnpremiseCurrentUserZuId() )) ){
                    throw new DREException(DREExceptionMessages.USER_VALIDATION_ERROR,"User ID does not match");
                }
                String udsResponse = ConnectionUtil.handleOauthCallback(request);
                LOGGER.log(Level.SEVERE,"::Callback response {0} ::",new String[]{udsResponse});
                // Only the exact replies success and failure are recognised. Any other reply
                // becomes an authentication failure with the reply as its message.
                if (udsResponse.equals(SUCCESS)) {
                    Long connectionId = encryptUtil.getConnectionId();
                    // The success response is built from DREUtil.getConnectionResponse for the
                    // connection id recovered from state.
                    responseMessage = (JSONObject) ConnectionUIResponse.getResponseObject(ConnectionUIResponse.AUTHENTICATE_CONNECTION, true, DREUtil.getConnectionResponse(connectionId),response);
                } else if (udsResponse.equals(FAILURE)) {
                    // The error code is read from a request attribute. Code 2099 reports the
                    // "error" attribute as the message, 2030 reports invalid authentication
                    // data, and any other code is reported as the error.
                    Integer errorCode = Integer.valueOf(request.getAttribute("error_code").toString());

                    if (errorCode.equals(DREExceptionMessages.AUTHENTICATION_FALIED.getCode())) {
                        throw new DREException(DREExceptionMessages.AUTHENTICATION_FALIED, (String) request.getAttribute(ERROR));
                    }
                    else if (errorCode.equals(DREExceptionMessages.AUTHENTICATIONDATA_JSON_INVALID.getCode())) {
                        throw new DREException(DREExceptionMessages.AUTHENTICATIONDATA_JSON_INVALID,null);
                    }
                    else {
                        throw new DREException(DREExceptionMessages.AUTHENTICATION_FALIED, errorCode.toString());
                    }

                } else {
                    throw new DREException(DREExceptionMessages.AUTHENTICATION_FALIED, udsResponse);
                }
            }  catch (ConnectTimeoutException cte) {
                responseMessage = (JSONObject) ConnectionUIResponse.getResponseObject(ConnectionUIResponse.AUTHENTICATE_CONNECTION, false, new DREException(DREExceptionMessages.CONNECTION_TIMEOUT),response);
            } catch (DREException e) {
                responseMessage = (JSONObject) ConnectionUIResponse.getResponseObject(ConnectionUIResponse.AUTHENTICATE_CONNECTION, false, e,response);
            }
            // Every path that reaches this line has set responseMessage: success, a caught
            // DREException, or a timeout.
            responseMessage.put("isValidDomain",true);

            LOGGER.log(Level.SEVERE,"::Callback response {0} ::",new String[]{responseMessage.toString()});

            // The whole JSON text is URL-encoded as UTF-8 into the responseMessage query parameter
            // of the JSP path.
            RequestDispatcher requestDispatcher = request.getRequestDispatcher("/dre/jsp/connections/authenticate.jsp?responseMessage="+URLEncoder.encode(responseMessage.toString(), "UTF-8"));

            requestDispatcher.forward(request, response);
            LOGGER.log(Level.SEVERE,"::Callback Ends ::");
        }catch (Exception ex) {
            LOGGER.log(Level.SEVERE,"::Exception Authentication Connection Occured ::",ex);
        }
    }
}
