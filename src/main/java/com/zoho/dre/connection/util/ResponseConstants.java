/*
 * Holds the string constants shared by the response-building code: two media types and a charset
 * name for servlet response headers, then the key names used in JSON objects. GroupingAPIResponse
 * passes JSONFORMAT and UTF_8 to setContentType and setCharacterEncoding before it writes its JSON
 * body. The class has no state or behaviour, so callers use it only as a namespace. Every member
 * is a public static final String set from a literal, which makes it a compile-time constant: its
 * value is copied into each class that reads it, so a changed value reaches a caller only once
 * that caller is recompiled.
 */
package com.zoho.dre.connection.util;

/**
 * <p>
 *	This class holds the constants used in JSON Object manupilation, to build response.
 * </p>
 */
public class ResponseConstants 
{
	/**
	 * This is the value GroupingAPIResponse passes to setContentType, so changing it changes the
	 * content type header of every response that method writes.
	 */
	public static final String JSONFORMAT = "text/json";
	/**
	 * This is the generic binary media type, for bodies sent as raw bytes instead of JSON text.
	 */
	public static final String FILEFORMAT = "application/octet-stream";

	/**
	 * This is passed to setCharacterEncoding, so the JSON text written through the response writer
	 * is encoded as UTF-8. It must stay a charset name that the servlet container recognises.
	 */
	public static final String UTF_8 = "UTF-8";

	/**
	 * JSON keys are case-sensitive, so a reader looking for "Status" or "STATUS" would not find a
	 * value written under this key. Readers and writers must use the same constant.
	 */
	public static final String STATUS = "status";
	public static final String TIMESTAMP = "timestamp";
	public static final String ERROR = "error";
	public static final String SUCCESS = "success";
	public static final String FAILURE = "failure";

	/**
	 * CODE, MESSAGE and LINE are different keys from ERRORMESSAGE and LINENUMBER below. An error
	 * written under one pair cannot be read back through the other.
	 */
	public static final String CODE = "code";
	public static final String MESSAGE = "message";
	public static final String LINE = "line";

	public static final String RESULT = "result";

	public static final String ERRORMESSAGE = "errorMessage";
	public static final String LINENUMBER = "lineNumber";
	public static final String SERVICES = "services";
	public static final String SERVICE = "service";
	public static final String FUNCTIONS = "functions";
	public static final String FUNCTION = "function";
	public static final String BULK_FUNCTIONS = "bulkFunctions";
	
	public static final String VERSIONS = "versions";
	public static final String VERSION = "version";
	public static final String ID = "id";
	public static final String INDEX = "index";
	public static final String NAME = "name";
	public static final String DISPLAY_NAME = "displayName";
	public static final String SCOPE_ID = "scopeID";
	public static final String ADMIN = "admin";
	public static final String SCHEMA = "schema";
	public static final String SCOPE = "scope";
	public static final String DATE_FORMAT = "dateFormat";
	public static final String TIME_ZONE = "timeZone";
	public static final String STREAM = "stream";
	public static final String COUNT = "count";
	public static final String LOGS = "logs";
	public static final String OUTPUT = "output";
	public static final String SCRIPT = "script";
	public static final String FUNCTION_ID = "functionID";
	public static final String ZUID = "zuid";
	public static final String EMAIL_ID = "emailID";
	public static final String RETURN_TYPE = "returnType";
	public static final String WORKFLOW = "workflow";
	public static final String NAMESPACE = "namespace";
	public static final String CREATED_TIME = "createdTime";
	public static final String MODULE = "module";
	public static final String MODULES = "modules";
	public static final String LOOKUP = "lookup";
	public static final String COMPONENTS = "components";
	public static final String COMPONENT = "component";
	public static final String IS_PRIMARY = "isPrimary";
	public static final String PARAMS = "params";
	public static final String DESCRIPTION = "description";
	public static final String SNIPPET = "snippet";
	public static final String CATEGORY = "category";
	public static final String CATEGORIES = "categories";
	public static final String TYPE = "type";
	public static final String DELUGE_TYPE = "delugeType";
	public static final String USER = "user";
	public static final String USERS = "users";
	public static final String FUNCTION_NAME = "functionName";
	public static final String TRACE = "trace";
	public static final String RESPONSE = "response";
	public static final String TIME = "time";
	public static final String ARGUMENTS = "arguments";
	public static final String ARGUMENT = "argument";
	public static final String TASKS = "tasks";
	public static final String DEFAULT_VALUE = "defaultValue";
	public static final String VALUE = "value";
	public static final String TASK_COUNT = "taskCount";
	public static final String ISGALLERY = "isGallery";
	public static final String UPDATES = "updates";
	public static final String GALLERY = "gallery";
	public static final String UNKNOWN = "unknown";
	public static final String PLAN = "plan";
	public static final String LIMIT = "limit";
	public static final String UPDATED_TIME = "updatedTime";
	/**
	 * TASK_DETAILS holds the same string as TASKS, so both constants name one key. JSONObject.put
	 * replaces an existing entry, so if both are put into one object, only the value put last
	 * survives.
	 */
	public static final String TASK_DETAILS = "tasks";
	public static final String UPDATED_BY = "updatedBy";
	public static final String UPDATED_LIMIT_VALUE = "updatedLimitValue";
	public static final String AUDIT = "audit";
	public static final String RETURN = "return";

	/**
	 * SERVICE_ACTION and CALLED_FUNCTION_DETAILS begin with a capital letter, unlike the camelCase
	 * keys around them. Their exact case must be kept, because a lower-case spelling would be a
	 * different key.
	 */
	public static final String SERVICE_ACTION = "ServiceAction";
	public static final String ZFS_FILE_ID = "zfsfileID";
	public static final String START_TIME_MILLISECONDS = "startTime";
	public static final String TIME_TAKEN = "timeTaken";
	public static final String SERVICE_MQUEUE_DETAILS = "serviceMQueueDetails";
	public static final String TIME_LIMIT = "timeLimit";
	public static final String CALLED_FUNCTION_DETAILS = "CalledFunctionDetails";
	public static final String USED_BY_FUNCTIONS = "usedBy";
	public static final String EXISTING_FUNCTION_ID = "existingFunctionId";
	/**
	 * UNIQUEID uses snake_case ("unique_id") while its neighbours use camelCase, so the spelling
	 * cannot be derived from the constant name.
	 */
	public static final String UNIQUEID = "unique_id";
	public static final String VERIFIED_MAIL_ADDRESSES = "verifiedEmailAddress";
	public static final String FEATURE_STATUS = "featureStatus";
	public static final String SERVICE_INFO = "serviceInfo";
	public static final String DKIM_SUPPORTED_DOMAINS = "dkim_supported_domains";

	/* Zoho Search related constants */
	
	public static final String ES_SCOPE_ID = "scopeid";
	/**
	 * The search-related keys are lower-case spellings of camelCase keys above. For example,
	 * FUNCTION_NAME is "functionName" while ES_FUNCTION_NAME is "functionname". Because matching
	 * is case-sensitive, the two never address the same entry, so data moved between the two forms
	 * has to be mapped key by key.
	 */
	public static final String ES_FUNCTION_NAME = "functionname";
	public static final String ES_TASKS = "tasks";
	public static final String ES_STATUS = "status";
	public static final String ES_ARGUMENTS = "arguments";
	public static final String ES_REQUEST_TYPE = "requesttype";
	public static final String ES_ACCESSED_TIME = "accessedtime";
	public static final String ES_ERRORMESSAGE = "errormessage";
	public static final String ES_SERVICE_LOG_SEARCH_CRITERIA = "servicelogsearchcriteria";
	/**
	 * ES_UNIQUEID and ES_ID both hold "id". ES_TASKS, ES_STATUS and ES_ARGUMENTS hold the same
	 * strings as TASKS, STATUS and ARGUMENTS. Either constant of such a pair therefore reads or
	 * writes the same entry.
	 */
	public static final String ES_UNIQUEID = "id";
	public static final String ES_USERMESSAGE_INDEX = "usermessageindex";
	public static final String ES_START_TIME_MILLISECONDS = "starttime";
	public static final String ES_USERMESSAGE = "usermessage";
	public static final String ES_FUNCTION_ID = "functionid";
	public static final String ES_EXCEPTION_TRACE = "exceptiontrace";
	/**
	 * Unlike the other search keys, these three start with an underscore prefix. Nothing here
	 * derives them from other constants, so they must be kept exactly as spelled.
	 */
	public static final String ES_APP_ID = "_zl_orgid";
	public static final String ES_LOG_TYPE = "_zl_logtype";
	public static final String ES_LOGS_TIMESTAMP = "_zl_timestamp";
	
	/* Audit related ElasticSearch constants */

	public static final String ES_ACTION = "action";
	public static final String ES_GROUP = "group";
	public static final String ES_ALLOW_ACCESS_FOR = "allowaccessfor";
	public static final String ES_REQUEST_URI = "requesturi";
	public static final String ES_SCRIPT = "script";
	public static final String ES_CATEGORY = "category";
    public static final String ES_CONNECTION = "connection";
	public static final String ES_CONNECTIONS = "connections";
    public static final String ES_CONNECTOR = "connector";
    public static final String ES_AUTHENTICATION_DATA = "authenticationdata";
    public static final String ES_SERVICE_NAME = "servicename";
    public static final String ES_NAME = "name";
	public static final String ES_DISPLAY_NAME = "displayname";
	public static final String ES_DESCRIPTION = "description";
	public static final String ES_ACCESS_LOCATION = "accesslocation";
	public static final String ES_ACCESS_ROLE = "accessrole";
	public static final String ES_REASON_FOR_ACCESS = "reasonforaccess";
	public static final String ES_SUPPORT_TICKET_ID = "supportticketid";
	public static final String ES_JUSTIFICATION_CODE = "justificationcode";
	public static final String ES_REQUEST_PARAM = "requestparam";
	public static final String ES_RESPONSE = "response";
	public static final String ES_USER_ACCESS = "useraccess";
	public static final String ES_IS_CONNECTED = "isconnected";
	public static final String ES_IS_ADMIN = "isadmin";
	/**
	 * ES_SCOPES and SCOPES both hold "scopes", just as ES_NAME and NAME both hold "name". Where
	 * the lower-case and camelCase forms of a word are identical, the two constants can be used
	 * interchangeably.
	 */
	public static final String ES_SCOPES = "scopes";
	public static final String ES_TYPE = "type";
	public static final String ES_SCOPE_DEMILITER = "scope_demiliter";
    public static final String ES_SENDAS = "sendas";
    public static final String ES_ID = "id";
	public static final String ES_ZUID = "zuid";

	/* Zoho Search Related constants End */

	public static final String ES_RETURN_TYPE = "return_type";
	public static final String ES_RETURN_VALUE = "return_value";
	
	/**
	 * From here on the keys are camelCase again. Several repeat search keys in that form, such as
	 * SEND_AS ("sendAs") against ES_SENDAS ("sendas") and USER_ACCESS ("userAccess") against
	 * ES_USER_ACCESS ("useraccess"). Each pair names two separate entries.
	 */
	public static final String SCOPES = "scopes";
	public static final String SEND_AS = "sendAs";
	public static final String AUTHTENTICATION_DATA = "authenticationData";
	public static final String CUSTOM = "custom";
	public static final String DEFAULT = "default";
	public static final String FLOW = "flow";
	public static final String CONNECTORS = "connectors";
	public static final String CONNECTOR = "connector";
	public static final String CONNECTOR_NAME = "connectorName";
	public static final String CONNECTOR_TYPE = "connectorType";
	public static final String CREATED_BY = "createdBy";
	public static final String CONNECTION = "connection";
	public static final String CONNECTIONS = "connections";
	public static final String USER_ACCESS = "userAccess";
	public static final String IS_ADMIN = "isAdmin";
	public static final String IS_CONNECTED = "isConnected";
	public static final String ID_MAPPING = "idMapping";
	public static final String GROUP = "group";
	/**
	 * GROUPS has the same value as the literal "groups" that GroupingAPIResponse puts into its
	 * GET_GROUPS success response. The two stay in step only while both spellings match.
	 */
	public static final String GROUPS = "groups";
	public static final String FORCE_EDIT = "forceEdit";
	public static final String CONNECTION_DETAILS = "connectionDetails";
	/**
	 * MANDATORY_PARAM is snake_case among camelCase keys, so it must be spelled as given wherever
	 * it is read back.
	 */
	public static final String MANDATORY_PARAM = "mandatory_param";
	public static final String ADMIN_ZU_ID = "adminZuId";
	public static final String LOGO = "logo";

	public static final String GROUP_ID = "groupId";
	public static final String GROUP_NAME = "groupName";

	public static final String DYNAMIC_DATA = "dynamicData";
	public static final String IS_EXTENSION = "isExtension";
	public static final String FUNCTIONS_DETAILS = "functionsDetails";
	public static final String I18N = "i18n";
	public static final String LABEL = "label";

	public static final String USER_AGENT_DELUGE = "Deluge";

	public static final String AUTHENTICATE_URLS = "authenticateUrls";
	public static final String CREATED_FUNCTION_COUNT = "createdFunctionCount";
	public static final String IS_HIDDEN = "isHidden";

	/**
	 * The hyphenated form "connection-details" is a separate key from CONNECTION_DETAILS
	 * ("connectionDetails").
	 */
	public static final String CONNECTION_DETAILS_HEADER = "connection-details";
	public static final String CONNECTION_LINK_NAME = "connectionLinkName";
	public static final String APP_ID = "appId";
	public static final String URL = "url";
	public static final String HEADERS = "headers";
	/**
	 * COOKIE, USER_AGENT, AUTHORIZATION and HOST are spelled as HTTP header names in lower case.
	 * When used as header names, HTTP matches them regardless of case. When used as JSON keys,
	 * only the exact lower-case spelling matches.
	 */
	public static final String COOKIE = "cookie";
	public static final String USER_AGENT = "user-agent";
	public static final String AUTHORIZATION = "authorization";
	public static final String REMOTE_USER_IP = "remote_user_ip";
	public static final String REQ_MI_CHAIN = "req-mi-chain";
	public static final String HOST = "host";
	public static final String AVAILABLE_ADDON = "available_addon";
	public static final String LINK_NAME = "linkName";
	public static final String IS_EXTERNAL_CLIENT_ENABLED = "isExternalClientEnabled";

	/**
	 * DEPRECATED_DETAILS and TASK_LIMITS are snake_case while the short keys beside them are
	 * single lower-case words. Each must be spelled exactly as given.
	 */
	public static final String DEPRECATED_DETAILS = "deprecated_details";
	public static final String OLD_ID = "oldId";
	public static final String TASK_LIMITS = "task_limits";
	public static final String VALIDITY = "validity";
	public static final String AVAILABLE = "available";
	public static final String USED = "used";

	public static final String IS_DATA_EDITABLE = "isDataEditable";
	public static final String CONNECTION_ID = "connectionID";
	public static final String IS_AUTH_ERROR = "isAuthError";

	/**
	 * These OAuth-style keys are snake_case, while USER_PARAMS after them is camelCase. Each key
	 * must be spelled exactly as given when it is read back.
	 */
	public static final String CONSUMER_KEY = "consumer_key";
	public static final String CONSUMER_SECRET = "consumer_secret";
	public static final String AUTHORIZE_URL = "authorize_url";
	public static final String ACCESS_TOKEN_URL = "access_token_url";
	public static final String REFRESH_TOKEN_URL = "refresh_token_url";
	public static final String GRANT_TYPE = "grant_type";
	public static final String USER_PARAMS = "userParams";
}
