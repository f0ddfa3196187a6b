/*
 * Checks whether the current on-premise user may use connections and routes the servlet request
 * accordingly. isValidUser runs validateCurrentUser for the loadUIConnections action. It then
 * forwards to the connections page, or to the permission error page when validation throws.
 * validateCurrentUser sends the user's zuid to ConnectionUtil.isValidUser and reads the
 * isValidUser flag from the reply.
 */
package com.zoho.dre.onpremise.connection.action;

import com.zoho.dre.connection.util.ConnectionUtil;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;
import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateUserAction{
    public static final Logger LOGGER = Logger.getLogger(ValidateUserAction.class.getName());
    private static final long serialVersionUID = 1L;
  

    /**
     * Any exception from validation leads to the permission error page. The single forward after
     * the try uses whichever dispatcher was chosen.
     */
    public static void  isValidUser(HttpServletRequest request,HttpServletResponse response)throws ServletException,IOException {

        RequestDispatcher requestDispatcher;
        try {
            ValidateUserAction.validateCurrentUser(null, "loadUIConnections",null);
            requestDispatcher = request.getRequestDispatcher("/dre/jsp/connections/index.jsp");
        }catch (Exception ex){
            LOGGER.log(Level.SEVERE,"---------validate User Error----------",ex);
            requestDispatcher = request.getRequestDispatcher("/dre/jsp/connections/permissionError.jsp");

        }
        requestDispatcher.forward(request, response);
    }


    /**
     * The user id is taken from OnpremiseUtil. A false flag throws USER_VALIDATION_ERROR carrying
     * custom_error when the reply has one, and INVALID_USER otherwise.
     */
    static void validateCurrentUser( String zuID , String actionName , JSONObject actionDetails ) throws Exception{
        Long zuId = OnpremiseUtil.getOnpremiseCurrentUserZuId();
        JSONObject validatedResponse = ConnectionUtil.isValidUser( zuId.toString(), actionName, actionDetails );
        try {
            if( ! validatedResponse.getBoolean( "isValidUser" ) ){
                if( validatedResponse.has( "custom_error" ) ){
                    throw new DREException( DREExceptionMessages.USER_VALIDATION_ERROR , validatedResponse.getString( "custom_error" ) );
                }
                throw new DREException( DREExceptionMessages.INVALID_USER );
            }
            LOGGER.log(Level.SEVERE,"::validateUser Response: {0}",new String[]{validatedResponse.toString()});
        }
        catch ( JSONException e ){
            throw new DREException( DREExceptionMessages.INVALID_USER );
        }
    }
}
