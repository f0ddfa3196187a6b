/*
 * Builds the JSON body for the outcome of a connection UI action and writes it to a servlet
 * response. A caller passes one of the action codes, a success flag and either the result or the
 * failure object to getResponseObject. That method starts from the matching APIResponseMessages
 * status JSON, adds the payload or, through getErrorResponse, the error, and sets the HTTP status;
 * fillResponseObject then writes the returned object as the body. Every branch that sets a status
 * sets 200 for success and failure alike, while the successful authenticate branch and unknown
 * codes set none.
 */
package com.zoho.dre.connection.util;

import com.adventnet.persistence.DataAccessException;
import com.zoho.dre.exception.DREException;

import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

public class ConnectionUIResponse
{
	public final static Logger LOGGER = Logger.getLogger(ConnectionUIResponse.class.getName());
	

	/**
	 * Action codes accepted by getResponseObject; any other int matches no case and yields an
	 * empty JSON object with the HTTP status untouched.
	 */
	public final static int CREATE_CONNECTION_UI = 5000;
	public final static int UPDATE_CONNECTION_UI = 5001;
	public final static int DELETE_CONNECTION_UI = 5002;
	public final static int GET_CONNECTION_UI = 5003;
	public final static int GET_CONNECTIONS_UI = 5004;
	public final static int REVOKE_CONNECTION = 5006;
	public final static int AUTHENTICATE_CONNECTION = 5008;
	public final static int GET_I18N_JSON = 5009;
	
	/**
	 * To write contents to response as JSON
	 * 
	 * @param responseContent
	 *            content to write
	 * @param response
	 *            Response to fill the contents
	 */
	public static void fillResponseObject(Object responseContent, HttpServletResponse response)
	{
		try
		{
			// Any exception here, for instance a null responseContent failing at toString, is
			// logged and swallowed, so the caller is not told the write failed. Closing the writer
			// ends the body, so no further output can follow this call.
			response.setContentType("text/json");
			response.setCharacterEncoding("UTF-8");
			PrintWriter pw = response.getWriter();
			pw.write(responseContent.toString());
			pw.close();
		}
		catch (Exception ex)
		{
			LOGGER.log(Level.SEVERE, "DRE Logs :: Error occured while writing a file to response", ex);
		}
	}
	
	/**
	 * Builds the status JSON for the given UI action
	 * 
	 * @param action
	 * @param status
	 * @param actionResponse
	 * @param response
	 * @return
	 */
	public static Object getResponseObject(int action, boolean status, Object actionResponse, HttpServletResponse response)
	{
		// Starts as an empty object, so an unknown action returns {}; if a later step throws,
		// whatever was assigned so far is returned.
		JSONObject responseContent = new JSONObject();

		try
		{
			switch (action)
			{
			case CREATE_CONNECTION_UI:
				if (status)
				{
					responseContent = APIResponseMessages.CREATE_CONNECTION_UI_SUCCESS.getStatusResponse();
					// The success payload goes under connection, while failures put the converted
					// error under error. Both outcomes send HTTP 200, so the body's status fields
					// carry the result.
					responseContent.put(ConnectionConstants.CONNECTION, actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.CREATE_CONNECTION_UI_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case UPDATE_CONNECTION_UI:
				if (status)
				{
					responseContent = APIResponseMessages.UPDATE_CONNECTION_UI_SUCESS.getStatusResponse();
					responseContent.put(ConnectionConstants.CONNECTION, actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.UPDATE_CONNECTION_UI_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case DELETE_CONNECTION_UI:
				if (status)
				{
					// Delete success adds no payload; actionResponse is ignored.
					responseContent = APIResponseMessages.DELETE_CONNECTION_UI_SUCCESS.getStatusResponse();
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.DELETE_CONNECTION_UI_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case GET_CONNECTION_UI:
				if (status)
				{
					responseContent = APIResponseMessages.GET_CONNECTION_UI_SUCCESS.getStatusResponse();
					responseContent.put(ConnectionConstants.CONNECTION, actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.GET_CONNECTION_UI_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case GET_CONNECTIONS_UI:
				if (status)
				{
					responseContent = APIResponseMessages.GET_CONNECTIONS_UI_SUCCESS.getStatusResponse();
					// The list goes under the plural connections key.
					responseContent.put(ConnectionConstants.CONNECTIONS, actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.GET_CONNECTIONS_UI_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case REVOKE_CONNECTION:
				if (status)
				{
					responseContent = APIResponseMessages.REVOKE_CONNECTION_SUCCESS.getStatusResponse();
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.REVOKE_CONNECTION_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case AUTHENTICATE_CONNECTION:
				if (status)
				{
					// On success actionResponse must be a JSONObject; anything else throws
					// ClassCastException, which the outer catch logs, returning the still-empty
					// object.
					JSONObject responseAuthentication = (JSONObject) actionResponse;
					// OAuth2 responses are passed through unchanged
					if (responseAuthentication.has("authType") && responseAuthentication.getString("authType").equals(ConnectionConstants.AUTH_TYPE_OAUTH_2))
					{
						// The action's JSON is returned as the whole body, without status fields,
						// and neither success path in this case calls setStatus.
						responseContent = responseAuthentication;
					}
					else
					{
						responseContent = APIResponseMessages.AUTHENTICATE_CONNECTION_SUCCESS.getStatusResponse();
						// Results of other auth types are wrapped, with isValidDomain always true
						// and the result under connection.
						responseContent.put("isValidDomain", true);
						responseContent.put(ConnectionConstants.CONNECTION, actionResponse);
					}
				}
				else
				{
					responseContent = APIResponseMessages.AUTHENTICATE_CONNECTION_FAILURE.getStatusResponse();
					// Only com.zoho.dre.exception.DREException failures get isAuthError true;
					// other failures omit the key.
					if (actionResponse instanceof DREException)
					{
						responseContent.put("isAuthError", true);
					}
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case GET_I18N_JSON:
				if (status)
				{
					responseContent = APIResponseMessages.GET_I18N_JSON_SUCCESS.getStatusResponse();
					responseContent.put("i18n", actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.GET_I18N_JSON_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			}

		}
		catch (Exception ex)
		{
			// Logs and falls through to return responseContent as built so far.
			LOGGER.log(Level.SEVERE, "Error occured while creating the response", ex);
		}
		return responseContent;

	}
	
	/**
	 * To get error JSON
	 * 
	 * @param actionResponse
	 * @return
	 */
	public static Object getErrorResponse(Object actionResponse)
	{
		// Maps a failure object to its error value. A DREException gives its own getErrorJSON, and
		// a DataAccessException becomes {message: ...}. Anything else, such as a plain String, is
		// returned unchanged; null fails every instanceof test and comes back null.
		Object errorResponse = null;
		if (actionResponse instanceof DREException)
		{
			errorResponse = ((DREException) actionResponse).getErrorJSON();
		}
		else if (actionResponse instanceof DataAccessException)
		{
			JSONObject errorJSON = new JSONObject();
			errorJSON.put("message", ((DataAccessException) actionResponse).getMessage());
			errorResponse = errorJSON;
		}
		else
		{
			errorResponse = actionResponse;
		}
		return errorResponse;
	}
}
