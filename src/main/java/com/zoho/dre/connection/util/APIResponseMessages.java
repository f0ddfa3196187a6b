/*
 * Pairs each connection, connector and groups action of the UI and API with a success or failure
 * status, that action's integer code from ConnectionUIResponse, ConnectorUIAPIResponse or
 * GroupingAPIResponse, and a fixed English message. Callers pick a constant and call
 * getStatusResponse to get those three values as a JSON object under the ResponseConstants keys.
 * Every action here has a success and a failure constant except GET_GROUPS, which has only a
 * success one.
 */
package com.zoho.dre.connection.util;

import org.json.JSONObject;

/**
 * Status, action code and message of each UI and API response. The constant names are spelled as
 * the response classes name them.
 */
public enum APIResponseMessages
{
	/**
	 * Connection actions come in success and failure pairs that share one ConnectionUIResponse
	 * code and differ only in status and message; REVOKE, AUTHENTICATE and GET_I18N_JSON also take
	 * their codes from ConnectionUIResponse.
	 */
	CREATE_CONNECTION_UI_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.CREATE_CONNECTION_UI, "Connection created successfully"),
	CREATE_CONNECTION_UI_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.CREATE_CONNECTION_UI, "Connection creation failed"),
	UPDATE_CONNECTION_UI_SUCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.UPDATE_CONNECTION_UI, "Connection updated successfully"),
	UPDATE_CONNECTION_UI_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.UPDATE_CONNECTION_UI, "Connection update failed"),
	DELETE_CONNECTION_UI_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.DELETE_CONNECTION_UI, "Connection deleted successfully"),
	DELETE_CONNECTION_UI_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.DELETE_CONNECTION_UI, "Connection deletion failed"),
	GET_CONNECTION_UI_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.GET_CONNECTION_UI, "Connection fetched successfully"),
	GET_CONNECTION_UI_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.GET_CONNECTION_UI, "Connection fetch failed"),
	GET_CONNECTIONS_UI_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.GET_CONNECTIONS_UI, "Connections fetched successfully"),
	GET_CONNECTIONS_UI_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.GET_CONNECTIONS_UI, "Connections fetch failed"),
	REVOKE_CONNECTION_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.REVOKE_CONNECTION, "Connection revoked successfully"),
	REVOKE_CONNECTION_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.REVOKE_CONNECTION, "Connection revoke failed"),
	AUTHENTICATE_CONNECTION_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.AUTHENTICATE_CONNECTION, "Connection authenticated successfully"),
	AUTHENTICATE_CONNECTION_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.AUTHENTICATE_CONNECTION, "Connection authentication failed"),
	GET_I18N_JSON_SUCCESS(ResponseConstants.SUCCESS, ConnectionUIResponse.GET_I18N_JSON, "Labels fetched successfully"),
	GET_I18N_JSON_FAILURE(ResponseConstants.FAILURE, ConnectionUIResponse.GET_I18N_JSON, "Labels fetch failed"),

	/**
	 * Connector actions take their codes from ConnectorUIAPIResponse rather than
	 * ConnectionUIResponse.
	 */
	GET_CONNECTORS_SUCESS(ResponseConstants.SUCCESS, ConnectorUIAPIResponse.GET_CONNECTORS_UI, "Connectors fetched successfully"),
	GET_CONNECTORS_FAILURE(ResponseConstants.FAILURE, ConnectorUIAPIResponse.GET_CONNECTORS_UI, "Connectors fetch failed"),
	GET_CONNECTOR_SUCESS(ResponseConstants.SUCCESS, ConnectorUIAPIResponse.GET_CONNECTOR_UI, "Connector fetched successfully"),
	GET_CONNECTOR_FAILURE(ResponseConstants.FAILURE, ConnectorUIAPIResponse.GET_CONNECTOR_UI, "Connector fetch failed"),
	ADD_CONNECTOR_SUCESS(ResponseConstants.SUCCESS, ConnectorUIAPIResponse.ADD_CONNECTOR_UI, "Connector added successfully"),
	ADD_CONNECTOR_FAILED(ResponseConstants.FAILURE, ConnectorUIAPIResponse.ADD_CONNECTOR_UI, "Connector addition failed"),
	UPDATE_CONNECTOR_SUCESS(ResponseConstants.SUCCESS, ConnectorUIAPIResponse.UPDATE_CONNECTOR_UI, "Connector updated successfully"),
	UPDATE_CONNECTOR_FAILURE(ResponseConstants.FAILURE, ConnectorUIAPIResponse.UPDATE_CONNECTOR_UI, "Connector update failed"),
	DELETE_CONNECTOR_SUCESS(ResponseConstants.SUCCESS, ConnectorUIAPIResponse.DELETE_CONNECTOR_UI, "Connector deleted successfully"),
	DELETE_CONNECTOR_FAILURE(ResponseConstants.FAILURE, ConnectorUIAPIResponse.DELETE_CONNECTOR_UI, "Connector deletion failed"),

	/**
	 * The only groups constant.
	 */
	GET_GROUPS_SUCCESS(ResponseConstants.SUCCESS, GroupingAPIResponse.GET_GROUPS, "Groups fetched successfully");

	/**
	 * Either ResponseConstants.SUCCESS or ResponseConstants.FAILURE in every constant.
	 */
	private final String status;
	/**
	 * Action code taken from the response class constant; getStatusResponse writes it as a JSON
	 * number, not a string.
	 */
	private final int code;
	private final String message;

	/**
	 * Enum constants are the only instances, so the three fields stay fixed for the life of the
	 * class.
	 */
	APIResponseMessages(String status, int code, String message)
	{
		this.status = status;
		this.code = code;
		this.message = message;
	}

	/**
	 * Returns a new object on each call, so callers may add their own keys to it.
	 */
	public JSONObject getStatusResponse()
	{
		// The three fields go under ResponseConstants.STATUS, CODE and MESSAGE; for
		// CREATE_CONNECTION_UI_FAILURE the object holds the FAILURE status, the
		// CREATE_CONNECTION_UI code and "Connection creation failed".
		JSONObject statusResponse = new JSONObject();
		statusResponse.put(ResponseConstants.STATUS, status);
		statusResponse.put(ResponseConstants.CODE, code);
		statusResponse.put(ResponseConstants.MESSAGE, message);
		return statusResponse;
	}
}
