/*
 * Collects the string keys, values and labels that the connection code shares: JSON field names
 * read from requests and written to responses, auth type names, parameter placements, token field
 * names, header prefixes, action method names and status messages, plus three integer type codes.
 * The class holds only public static final fields and no methods, so there is no state or call
 * order to respect. ConnectionUIResponse and ConnectorUIAPIResponse use CONNECTION, CONNECTIONS,
 * ERROR and AUTH_TYPE_OAUTH_2 from here as response keys and as the value compared against
 * authType. Many constants share one value, so code comparing by value cannot tell which name
 * produced a string.
 */
package com.zoho.dre.connection.util;

/**
 * This Class is used to declare final constants for Dynamic auth web service
 * operations
 */

public class ConnectionConstants
{

	public static final String PUBLIC_DB = "Public";
	// CONSTANTS USED IN REQUEST
	public static final String CONNECTIONS_JSON = "connectionsJson";
	public static final String CONNECTIONS = "connections";
	public static final String CONNECTED_SERVICE_ID = "connectedServiceId";
	public static final String CONNECTION_NAME = "connectionName";
	public static final String SERVICE_NAME = "serviceName";
	public static final String LINK_NAME = "linkName";
	public static final String NEW_LINK_NAME = "newLinkName";
	public static final String OLD_LINK_NAME = "oldLinkName";
	public static final String SERVICE_LINK_NAME = "serviceLinkName";
	/**
	 * Holds the same value as LINK_NAME and MANDATORY_PARAM_LINK_NAME, so all three name one JSON
	 * field; changing the value of only one of them makes its readers and writers stop matching
	 * the other two.
	 */
	public static final String CONNECTION_LINK_NAME = "linkName";
	public final static String VERSION_ID = "versionId";
	public final static String GROUP_SCOPE_ID = "groupScopeId";
	public final static String ADMIN_ZU_ID = "adminZuId";
	public final static String SERVICE_NUMBER = "serviceNumber";
	public static final String CONNECTED_SERVICE_DETAILS = "connectedServiceDetails";
	public static final String SCOPES = "scopes";
	public static final String SCOPE_DISPLAY_STRING = "scopeDisplayString";
	public static final String MANDATORY_PARAMS = "mandatory_param";
	public static final String DYNAMIC_DATA = "dynamicData";
	public static final String CONNECTED = "connected";
	public static final String ADMIN = "admin";
	public static final String ADMIN_CONNECTIONS = "adminConnections";
	public static final String USER_CONNECTIONS = "userConnections";
	public static final String DB_NAME = "dbName";
	/**
	 * AUTHORIZE_URL, OAUTH_AUTHROIZE_URL and AUTH_TOKEN_URL all hold authorize_url, so they all
	 * read and write the same field.
	 */
	public static final String AUTHORIZE_URL = "authorize_url";
	public static final String REVOKE_URL = "revoke_url";
	public static final String USER_ACCESS = "userAccess";
	public static final String SHAREDBY = "sharedBy";
	public static final String USER_DEFINED = "isUserDefinedService";
	public static final String STATUS = "status";
	public static final String STATUS_MESSAGE = "statusMessage";
	public static final String INTERNAL_CONNECTIONS = "internalConnections";
	public static final String INTERNAL = "isInternal";
	public static final String IS_EXTERNAL_CLIENT_ENABLED="isExternalClientEnabled";
	public static final String IS_CONNECTED = "isConnected";
	public static final String CONNECTION = "connection";
	public static final String CONNECTION_LINKNAME = "connectionLinkName";
	public static final String SERVICES = "services";
	public static final String AUTH_TYPES = "authTypes";
	/**
	 * Same value as ZOHO_AUTH, so a service name equal to zoho matches both.
	 */
	public static final String ZOHO_SERVICE = "zoho";

	// CONSTANTS FOR SERVICE TABLE
	public static final String ABSOLUTE_LOGO_URL = "absolute_logo_url";
	public static final String LOGO = "logo";

	public final static String SCOPED = "scoped";

	// Auth type constants
	public static final String AUTH_TYPE_BASIC = "basic";
	public static final String AUTH_TYPE_OAUTH_2 = "oauth2";
	public static final String AUTH_TYPE_OAUTH_1 = "oauth1";
	public static final String AUTH_TYPE_API_KEY = "apikey";
	public static final String AUTH_TYPE_PORTAL = "portal";

	// Param Type Constants
	public static final String PARAM_QUERY_STRING = "Query String";
	public static final String PARAM_FORM_DATA = "Form Data";
	public static final String PARAM_HEADER = "Header";

	// Constants to store dynamic token Data
	public static final String ACCESS_TOKEN = "access_token";
	public static final String REFRESH_TOKEN = "refresh_token";
	public static final String ACCESSTOKEN = "accesstoken";
	public static final String ACCESSTOKENSECRET = "accessTokenSecret";
	public static final String REQUESTTOKEN = "requestToken";
	public static final String REQUESTTOKENSECRET = "requestTokenSecret";
	public static final String OAUTH_CONSUMER_KEY = "consumer_key";
	public static final String OAUTH_CONSUMER_SECRET = "consumer_secret";
	public static final String DISPLAY_PARAMS = "displayparams";
	public static final String REQUEST_PARAMS = "requestparams";
	public static final String OAUTH_REQUEST_TOKEN_URL = "request_token_url";
	public static final String OAUTH_AUTHROIZE_URL = "authorize_url";
	public static final String OAUTH1_ACCESS_TOKEN_URL = "access_token_url";
	/**
	 * This is the key under which a delimiter is stored, not the delimiter itself, and
	 * SCOPE_DEMILITER holds the same key; DEFAULT_SCOPE_DEMILITOR holds a comma, so two scopes a
	 * and b joined with it give a,b.
	 */
	public static final String SCOPE_DEMILITOR = "scope_demiliter";
	public static final String DEFAULT_SCOPE_DEMILITOR = ",";

	public static final String AUTHORIZATION_TYPE = "authorizationType";
	public static final String ENCODING_TYPE = "encodingType";
	public static final String HEADER_KEY = "headerKey";
	public static final String VALUES = "values";

	/**
	 * Ends with a space, so BEARER + token yields the scheme, one space and the token with no
	 * separator to add; OAUTH1_BEARER and BASIC_HEADER_KEY also end in a space.
	 */
	public static final String BEARER = "Bearer ";
	public static final String AUTHORIZATION = "Authorization";
	public static final String IS_SUB_DOMAIN = "isSubDomain";
	public static final String ALGORITHM = "algorithm";
	public static final String SUBDOMAIN = "subdomain";
	public static final String EXTRA_PARAMS = "extra_param";
	public static final String MANDATORY_PARAM_DISPLAYNAME = "displayName";
	public static final String MANDATORY_PARAM_LINK_NAME = "linkName";
	public static final String MANDATORY_PARAM_VALUE = "value";
	public static final String MANDATORY_PARAM_IS_USER_SPECIFIC = "isUserSpecific";
	public static final String IS_THROUGH_QUERY_STRING = "isThroughQueryString";
	public static final String ENCODED_AUTHORIZATION = "encodedAuthorization";
	public static final String IS_DOMAIN_URL = "isDomainUrl";

	/**
	 * These are the standard OAuth 2.0 grant_type values: authorization_code for exchanging a code
	 * and client_credentials for client-only tokens. GRANT_TYPE is the parameter name they are
	 * sent under.
	 */
	public static final String GRANT_TYPE_AUTH_CODE = "authorization_code";
	public static final String GRANT_TYPE_CLIENT_CREDENTIAL = "client_credentials";
	public static final String GRANT_TYPE = "grant_type";

	public static final String ISSUED_AT = "issued_at";

	public static final String EXPIRES_IN = "expires_in";

	public static final String EXPIRES_AT = "expires_at";

	public static final String ERROR_DESCRIPTION = "error_description";

	public static final String ERROR = "error";

	public static final String EXPIRES_IN_SEC = "expires_in_sec";

	/**
	 * Two spellings of the refresh token lifetime field, one with an x_ prefix; they are separate
	 * keys, so a value stored under one is not found under the other.
	 */
	public static final String REFRESH_TOKEN_EXPIRES_IN = "refresh_token_expires_in";
	public static final String X_REFRESH_TOKEN_EXPIRES_IN = "x_refresh_token_expires_in";

	public static final String OAUTH1 = "oauth1";
	public static final String OAUTH2 = "oauth2";
	public static final String BASIC = "basic";
	public static final String APIKEY = "apikey";
	public static final String PORTAL = "portal";
	public static final String AUTHORIZATION_KEY = "authorizationKey";

	public static final String INTERNAL_EXCEPTION = "internalExcep";
	public static final String ZOHO_AUTH_TOKEN = "authtoken";
	public static final String CONNECTION_ERROR = "connectionError";
	public static final String TYPE = "type";
	/**
	 * Scheme plus both slashes, so prefixing a bare host name gives a full https URL without
	 * adding a separator.
	 */
	public static final String HTTPS = "https://";
	public static final String API_KEY_QUERY_STRING = "Query String";
	public static final String API_KEY_HEADER = "Header";
	/**
	 * oauth_verifier, oauth_consumer_key and oauth_token are OAuth 1.0 protocol parameter names,
	 * while OAUTH_ACCESS_TOKEN and OAUTH_ACCESS_TOKEN_SECRET are camelCase keys.
	 */
	public static final String OAUTH_VERIFIER = "oauth_verifier";
	public static final String OAUTH1_CONSUMER_KEY = "oauth_consumer_key";
	public static final String OAUTH_ACCESS_TOKEN = "accessToken";
	public static final String OAUTH_ACCESS_TOKEN_SECRET = "accessTokenSecret";

	public static final String SERVICE_ORDER = "serviceOrder";
	public static final String CATEGORY = "category";
	public static final String PARAM_TYPE = "paramType";
	public static final String DESCRIPTION = "description";
	public static final String IS_HIDDEN = "isHidden";
	public static final String OAUTH_TOKEN = "oauth_token";
	public static final String OAUTH1_BEARER = "OAuth ";
	public static final String BASIC_HEADER_KEY = "Basic ";
	public static final String BASIC_USER_NAME = "userName";
	public static final String BASIC_PASSWORD = "password";

	// Constants used as Values or Keys from CRUD Operations

	// CONSTANTS FOR SERVICE PARAM TABLE
	public static final String FORM_DATA = "Form Data";
	/**
	 * Client Id and Client Secret are spaced labels, while OAUTH_CLIENT_ID and OAUTH_CLIENT_SECRET
	 * hold the client_id and client_secret request parameter names.
	 */
	public static final String CLIENT_ID = "Client Id";
	public static final String CLIENT_SECRET = "Client Secret";
	public static final String AUTH_TOKEN_URL = "authorize_url";
	public static final String ACCESS_TOKEN_URL = "access_token_url";
	public static final String REFRESH_TOKEN_URL = "refresh_token_url";

	/**
	 * Labels with spaces and capitals; ACCESS_TOKEN_URL1 holds Access Token Url while
	 * ACCESS_TOKEN_URL holds access_token_url, so the two never compare equal.
	 */
	public static final String CONSUMER_KEY = "Consumer Key";
	public static final String CONSUMER_SECRET = "Consumer Secret";
	public static final String REQUEST_TOKEN_URL = "Request Token Url";
	public static final String AUTHROIZE_URL = "Authorize Url";
	public static final String ACCESS_TOKEN_URL1 = "Access Token Url";


	public static final String ACCESS_TYPE_OFFLINE = "offline";
	public static final String ACCESS_TYPE_ONLINE = "online";

	public static final String ACCESS_TYPE = "Access Type";
	public static final String DEFAULT_VERSION = "v1";

	public final static String SERVICE_ADDED_MESSAGE = "service added successfully";
	public final static String SERVICE_DELETED_MESSAGE = "service deleted successfully";
	public final static String SERVICE_UPDATED_MESSAGE = "service updated successfully";
	public final static String SERVICE_READ_MESSAGE = "service read successfully";

	public final static String SERVICE_NOT_EXISTS = "service does not exists";

	/**
	 * OAuth 2.0 authorization request and token exchange parameter names; CODE names the
	 * authorization code parameter that is returned to redirect_uri.
	 */
	public static final String OAUTH_CLIENT_ID = "client_id";
	public static final String OAUTH_CLIENT_SECRET = "client_secret";
	public static final String REDIRECT_URI = "redirect_uri";
	public static final String CODE = "code";

	public static final String FLOW_SERVICES = "flowServices";
	public static final String FLOW_AUTH = "flow";
	/**
	 * FLOW_TYPE, ZOHO_TYPE and ZOHO_INTERNAL_TYPE are distinct ints, 5, 6 and 7, each declared
	 * beside a string name.
	 */
	public static final int FLOW_TYPE = 5;

	public static final String ZOHO_AUTH = "zoho";
	public static final int ZOHO_TYPE = 6;

	public static final String ZOHO_INTERNAL_OAUTH = "zoho_internal_oauth";
	public static final int ZOHO_INTERNAL_TYPE = 7;
	public static final String DRE_SERVICES = "dreServices";


	public static final String ZOHO_OAUTH = "zlabs_integration";
	public static final String SOID = "soid";
	public static final String AUTHENTICATION_DATA = "authenticationData";
	public static final String SEND_AS = "sendAs";
	public static final String SCOPE_NAME = "scopeName";
	public static final String SCOPES_VALUE = "scopeValue";
	/**
	 * Same value as MANDATORY_PARAM_DISPLAYNAME, and SCOPE_DEMILITER equals SCOPE_DEMILITOR, so
	 * scope JSON and mandatory-param JSON share these keys.
	 */
	public static final String SCOPE_DISPLAY_NAME = "displayName";
	public static final String SCOPE_DEMILITER = "scope_demiliter";
	public static final String ID = "id";
	

	//CRUD Method Name Constants 
	public static final String LOAD_UI_CONNECTORS = "loadUIConnectors";
	public static final String LOAD_UI_CONNECTIONS = "loadUIConnections";
	public static final String ADD_CONNECTION = "addConnection";
	public static final String DISPLAY_INTERNAL_CONNECTION = "displayInternalConnections";
	public static final String CONNECT_INTERNAL_CONNECTION = "connectInternalConnection";
	public static final String EDIT_CONNECTION = "editConnection";
	public static final String DELETE_CONNECTION = "deleteConnection";
	public static final String REVOKE_CONNECTION = "revokeConnection";
	public static final String REVOKE_INTERNAL_CONNECTION = "revokeInternalConnection";
	public static final String REVOKE_OWN_CONNECTION = "revokeOwnConnection";
	public static final String AUTHENTICATION = "authentication";
	public static final String ADD_CONNECTOR = "addconnector";
	public static final String CHANGE_ADMIN = "changeAdmin";
	public static final String GET_CONNECTOR = "getConnector";
	public static final String EDIT_CONNECTOR = "editConnector";
	public static final String DELETE_CONNECTOR = "deleteConnector";
	public static final String GET_CONNECTION = "getConnection";
	public static final String CREATED_BY = "createdBy";
	public static final String NAME = "name";
	public static final String REVOKE_ALL_USER_CONNECTION="revokeAllUserConnection";
	public static final String URI = "Uri";
}
