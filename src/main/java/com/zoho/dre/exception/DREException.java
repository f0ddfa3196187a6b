/*
 * Carries an error code and an already formatted message, plus an optional function id or map of
 * extra fields. The message comes either from a DREExceptionMessages pattern filled in by
 * MessageFormat or from raw code and text. getErrorJSON turns that state into a JSON error object.
 */
package com.zoho.dre.exception;

import java.text.MessageFormat;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class DREException extends Exception {

    public static final Logger LOGGER = Logger.getLogger(DREException.class.getName());

    public static final String POSSIBLENAME = "possibleName";

    public static final String CONNECTIONS = "connections";
    public static final String FUNCTIONS = "functions";

    String message;
    int code;
    Long functionId = null;

    Map<String, String> extraErrorMsgDetails;

    /**
     * MessageFormat fills each {n} from params, and a placeholder with no matching param stays
     * literal, so FUNCTION_WITH_NAME_EXITS with no params yields Function with name {0} exists.
     */
    public DREException(DREExceptionMessages exception, String... params) {
        this.message = MessageFormat.format(exception.getMessage(), params);
        this.code = exception.getCode();
    }

    /**
     * The text is stored as given, with no MessageFormat pass, so braces and apostrophes come out
     * as written.
     */
    public DREException(int code, String message) {
        this.message = message;
        this.code = code;
    }

    public DREException(DREExceptionMessages exception, String[] params, Long functionId) {
        this.message = MessageFormat.format(exception.getMessage(), params);
        this.functionId = functionId;
        this.code = exception.getCode();
    }

    public DREException(DREExceptionMessages exception, String[] params, Map extraErrorMsgDetails) {
        this.message = MessageFormat.format(exception.getMessage(), params);
        this.code = exception.getCode();
        this.extraErrorMsgDetails=extraErrorMsgDetails;
    }

    /**
     * No message is passed to the Exception constructor, so this override is what makes getMessage
     * return the formatted text.
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    public JSONObject getErrorJSON() {
        JSONObject errorJSON = new JSONObject();
        try {
            errorJSON.put("code", this.code);
            errorJSON.put("message", this.message);
            // Extra entries are put after code and message, so a map key named code or message
            // replaces those values.
            if(this.extraErrorMsgDetails!=null) {
                for (Map.Entry<String, String> eachErrorDetail : this.extraErrorMsgDetails.entrySet()) {
                     errorJSON.put(eachErrorDetail.getKey(),eachErrorDetail.getValue());
                }
            }
            if (functionId != null) {
                errorJSON.put("existingFunctionId", functionId);
                errorJSON.put("lineNumber", 1);
            }
        } catch (Exception ex) {
            // If a put fails, the keys added before it stay and the partial object is still
            // returned.
            LOGGER.log(Level.INFO, "DRE Logs :: Error occured while contructing error json", ex);
        }
        return errorJSON;
    }

    public Long getFunctionID() {
        return functionId;
    }
}
