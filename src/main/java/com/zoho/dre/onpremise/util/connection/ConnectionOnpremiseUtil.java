package com.zoho.dre.onpremise.util.connection;

import com.zoho.creator.iengine.dao.connection.ZCConnection;
import com.zoho.creator.ipaas.util.DREUtil;
import com.zoho.dre.connection.util.ConnectionUtil;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;

import org.apache.http.client.utils.URIBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionOnpremiseUtil {


	public static final String SCOPE_ID = "scopeID";
	public static final String SERVICE = "service";
	public static final String CONNECTION_ID = "id";

	
	/**
	 * Used to get the authorization URL for the respective user's external connection.
	 *
	 * @param scopeId 			ID of the current user's scope.
	 * @param userConnectionLinkName 			LinkName of the user's connection for which the authorization URL is returned.
	 * @param service 			Service of the connection.
	 *
	 * @return 					returns the authorization URL.
	*/
	public static String getAuthorizeURL(String scopeId, String userConnectionLinkName, String service) throws Exception {

		// Look up the connection ID for the link name
		Long connectionId = OnpremiseUtil.getDREUDSBean().getConnectionId(userConnectionLinkName);

		// The URL targets /deluge/ui/authenticate, which RedirectServelet sends to the auth page
		// handler.
		String url = OnpremiseUtil.getOnpremiseDomain() + "/deluge/ui/authenticate";

		URIBuilder authorizeUrlBuilder = new URIBuilder(url);

		// URIBuilder encodes the values. For example, scope 5, service abc and connection 42 give
		// domain/deluge/ui/authenticate?scopeID=5&service=abc&id=42.
		authorizeUrlBuilder.addParameter(SCOPE_ID, scopeId);
		authorizeUrlBuilder.addParameter(SERVICE, service);
		// A null ID from the lookup makes this throw NullPointerException.
		authorizeUrlBuilder.addParameter(CONNECTION_ID, connectionId.toString());

		return authorizeUrlBuilder.toString();		
	}


	/**
	 * Used to get the information in relation to the current User's Connection.
	 *
	 * @return 					returns the Connection Information as a JSONObject.
	*/
	public static JSONObject getConnectionInfo(String userConnectionLinkName) throws Exception {

		// Ensure the connection exists
		try {

			// Called only to check that the connection exists; the result is discarded.
			ZCConnection.getInstance(userConnectionLinkName);

		} catch(Exception ex) {

			// Any lookup failure, not only a missing connection, is reported as
			// NO_CONNECTION_EXISTS, and the cause is dropped.
			throw new DREException(DREExceptionMessages.NO_CONNECTION_EXISTS);
		}

		JSONObject connectionJSON = DREUtil.getConnectionResponse(userConnectionLinkName);

		// The caller receives the response nested under the key "connection".
		return new JSONObject().put("connection", connectionJSON);
	}


	/**
	 * Used to get the ConnectionLinkName.
	 *
	 * @param userConnectionID is the userConnection's ID.
	 * @return 					  returns the userConncetionLinkName

	*/
	public static String getConnectionLinkName(Long userConnectionID) throws DREException {
		try {
			return ZCConnection.getInstance(userConnectionID).getConnectionLinkName();
		} catch (Exception e) {
			throw new DREException(DREExceptionMessages.NO_CONNECTION_EXISTS);
		}
	}


	public static void revokeAllUserConnection(Long zuid) throws Exception {

		// Validation checks the current user, not the zuid argument. The revoke runs only if
		// validation does not throw.
		validateCurrentUser(OnpremiseUtil.getOnpremiseCurrentUserZuId().toString(), "revokeAllUserConnection", null);
		OnpremiseUtil.getDREUDSBean().revokeAllUserConnection(zuid);
	}

	/**
	 * Throws USER_VALIDATION_ERROR with the custom_error text when present, otherwise
	 * INVALID_USER. A missing or non-boolean isValidUser key also gives INVALID_USER.
	 */
	private static void validateCurrentUser(String zuID, String actionName, JSONObject actionDetails) throws DREException {

		JSONObject validatedResponse = ConnectionUtil.isValidUser(zuID, actionName, actionDetails);

		try {

			if (!validatedResponse.getBoolean("isValidUser")) {

				if (validatedResponse.has("custom_error")) {
					throw new DREException(DREExceptionMessages.USER_VALIDATION_ERROR,validatedResponse.getString("custom_error"));
				} else {
					throw new DREException(DREExceptionMessages.INVALID_USER);
				}
			}

		} catch (JSONException ex) {

			throw new DREException(DREExceptionMessages.INVALID_USER);
		}

	}
}
