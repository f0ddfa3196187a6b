/*
 * Wraps the on-premise user check and reduces its answer to the isValidUser flag and an optional
 * custom_error message.
 */
package com.zoho.dre.connection.util;

import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionUtil
{
	public static final Logger LOGGER = Logger.getLogger(ConnectionUtil.class.getName());


	public static JSONObject isValidUser(String zuID, String actionName, JSONObject actionDetails) throws JSONException
	{
		// Result cases: a delegate answer without isValidUser gives an empty object; true gives
		// {isValidUser: true}; false copies custom_error when present and then sets isValidUser
		// false; any exception, including one from the delegate, gives {isValidUser: false}.
		JSONObject validatedResponse = new JSONObject();
		try
		{
			JSONObject response = OnpremiseUtil.isValidUser(zuID, actionName, actionDetails);
			LOGGER.log(Level.INFO, ":::: isValidateUser Started ::::");

			if (response.has("isValidUser"))
			{
				LOGGER.log(Level.SEVERE, ":::: isValidateUser into new Response :::: {0} ::::", new Object[] { response });
				if (response.getBoolean("isValidUser"))
				{
					validatedResponse.put("isValidUser", true);
				}
				else if (response.has("custom_error"))
				{
					validatedResponse.put("custom_error", response.getString("custom_error"));
				}

				if (!response.getBoolean("isValidUser"))
				{
					validatedResponse.put("isValidUser", false);
				}
			}

		}
		catch (Exception ex)
		{
			validatedResponse.put("isValidUser", false);
			LOGGER.log(Level.SEVERE, " isValidUser ---- got error --------::", ex);
		}
		return validatedResponse;
	}
}
