/*
 * Builds the JSON body for the outcome of a connector UI action and writes it to a servlet
 * response, in the same way as the connection response builder. getResponseObject picks the
 * APIResponseMessages status JSON for the action code and success flag. It adds the result under
 * connector or connectors, or, through getErrorResponse, the error under error, and sets HTTP 200
 * in every listed case; fillResponseObject writes the returned object. getErrorResponse handles
 * two different DREException types: the imported com.zoho.creator.ipaas.util one and
 * com.zoho.dre.exception.DREException named in full.
 */
package com.zoho.dre.connection.util;

import com.adventnet.persistence.DataAccessException;
import com.zoho.creator.ipaas.util.DREException;

import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectorUIAPIResponse
{

	public final static Logger LOGGER = Logger.getLogger(ConnectorUIAPIResponse.class.getName());
	
	/**
	 * Action codes accepted by getResponseObject; any other int returns null and leaves the status
	 * unset.
	 */
	public final static int GET_CONNECTORS_UI = 8000;
	public final static int GET_CONNECTOR_UI = 8001;
	public final static int ADD_CONNECTOR_UI = 8002;
	public final static int UPDATE_CONNECTOR_UI = 8005;
	public final static int DELETE_CONNECTOR_UI = 8006;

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
			// Exceptions, including a null responseContent failing at toString, are logged and
			// swallowed; closing the writer ends the body.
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
	 * Builds the status JSON for the given connector UI action
	 * 
	 * @param action
	 * @param status
	 * @param actionResponse
	 * @param response
	 * @return
	 */
	public static Object getResponseObject(int action, boolean status, Object actionResponse, HttpServletResponse response)
	{
		// Starts as null rather than an empty object, so an unknown code, or a throw before the
		// first assignment, returns null, which fillResponseObject then only logs as a failed
		// write.
		JSONObject responseContent = null;

		try
		{
			switch (action)
			{
			case GET_CONNECTORS_UI:
				if (status)
				{
					responseContent = APIResponseMessages.GET_CONNECTORS_SUCESS.getStatusResponse();
					// Only this list case uses the plural connectors key; every other success case
					// puts its result under connector.
					responseContent.put("connectors", actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.GET_CONNECTORS_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;


			case GET_CONNECTOR_UI:
				if (status)
				{
					responseContent = APIResponseMessages.GET_CONNECTOR_SUCESS.getStatusResponse();
					responseContent.put("connector", actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.GET_CONNECTOR_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case ADD_CONNECTOR_UI:
				if (status)
				{
					responseContent = APIResponseMessages.ADD_CONNECTOR_SUCESS.getStatusResponse();
					responseContent.put("connector", actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.ADD_CONNECTOR_FAILED.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			case UPDATE_CONNECTOR_UI:
				if (status)
				{
					LOGGER.log(Level.SEVERE, "Inside response");
					responseContent = APIResponseMessages.UPDATE_CONNECTOR_SUCESS.getStatusResponse();
					responseContent.put("connector", actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.UPDATE_CONNECTOR_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;


			case DELETE_CONNECTOR_UI:
				if (status)
				{
					responseContent = APIResponseMessages.DELETE_CONNECTOR_SUCESS.getStatusResponse();
					// Delete success still echoes actionResponse under connector.
					responseContent.put("connector", actionResponse);
					response.setStatus(HttpServletResponse.SC_OK);
				}
				else
				{
					responseContent = APIResponseMessages.DELETE_CONNECTOR_FAILURE.getStatusResponse();
					responseContent.put(ConnectionConstants.ERROR, getErrorResponse(actionResponse));
					response.setStatus(HttpServletResponse.SC_OK);
				}
				break;

			}

		}
		catch (Exception ex)
		{
			// Logs and returns responseContent as built so far, possibly null.
			LOGGER.log(Level.SEVERE, "Error occured while creating the response", ex);
		}
		return responseContent;

	}
	
	/**
	 * Builds {code, message} from the ipaas DREException's getCode and getMessage.
	 */
	private static JSONObject getUDSErrorJSON(DREException ex) throws JSONException{
		JSONObject errorJSON = new JSONObject();
		errorJSON.put("code", ex.getCode());
		errorJSON.put("message", ex.getMessage());
		return errorJSON;
	}
	/**
	 * To get error JSON
	 * 
	 * @param actionResponse
	 * @return
	 */
	public static Object getErrorResponse(Object actionResponse)
	{
		// Checks the com.zoho.dre.exception type first and uses its getErrorJSON, then the
		// imported ipaas type through getUDSErrorJSON, then DataAccessException as {message: ...}.
		// Anything else, including null, is returned unchanged.
		Object errorResponse = null;
		if (actionResponse instanceof com.zoho.dre.exception.DREException)
		{
			errorResponse = ((com.zoho.dre.exception.DREException) actionResponse).getErrorJSON();
		}
		else if (actionResponse instanceof DREException)
		{
			errorResponse = getUDSErrorJSON((DREException) actionResponse);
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
