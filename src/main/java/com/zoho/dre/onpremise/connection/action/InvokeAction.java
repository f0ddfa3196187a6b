/*
 * Sends an HTTP request through the deluge invokeUrl built-in and returns the outcome as a map.
 * The request can optionally carry the credentials of a named connection. Two shorter overloads
 * forward to the full nine-argument method: one passes no file or string parts, and the other
 * passes no request body. The full method fills in defaults, converts file parts, merges
 * connection headers and parameters into the caller's maps, then makes the call. A response that
 * is not a map is wrapped under the key responseText.
 */
package com.zoho.dre.onpremise.connection.action;

import com.zoho.creator.iengine.dao.connection.ZCConnection;
import com.zoho.creator.iengine.dto.connection.AuthInfo;
import com.zoho.deluge.file.File;
import com.zoho.deluge.util.BuiltInUtil;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;
import com.zoho.dre.onpremise.util.DREFile;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InvokeAction {
    public static final Logger LOGGER = Logger.getLogger(InvokeAction.class.getName());

    /**
     * Plain request: forwards with null file and string parts, so files stays null in the full
     * method.
     */
    public static Map<String, Object> executeInvokeURL(String connectionLinkName, String urlString, String typeString, Map<String, String> newHeaderMap, Map<String, String> newParamMap, String requestValues, Boolean isSimple) throws Exception {
        return executeInvokeURL(connectionLinkName, urlString, typeString, newHeaderMap, newParamMap, requestValues, isSimple,null,null);
    }

    /**
     * Multipart request: forwards with a null requestValues body.
     */
    public static Map<String, Object> executeInvokeURL(String connectionLinkName, String urlString, String typeString, Map<String, String> newHeaderMap, Map<String, String> newParamMap,Boolean isSimple,Map<String, DREFile> filePart,Map<String, Map<String,Object>> stringPart) throws Exception{
        return executeInvokeURL(connectionLinkName,urlString,typeString,newHeaderMap,newParamMap,null,isSimple,filePart,stringPart);
    }

    /**
     * urlString must be non-empty, or DREException URL_EMPTY is thrown. A null or empty typeString
     * becomes GET, so typeString "" sends a GET request.
     */
    public static Map<String, Object> executeInvokeURL(String connectionLinkName, String urlString, String typeString, Map<String, String> newHeaderMap, Map<String, String> newParamMap, String requestValues, Boolean isSimple,Map<String, DREFile> filePart,Map<String, Map<String,Object>> stringPart) throws Exception {
        if(urlString == null || urlString.isEmpty()){
            throw new DREException(DREExceptionMessages.URL_EMPTY);
        }
        if(typeString == null || typeString.isEmpty()){
            typeString = "GET";
        }
        HashMap<String, File> files = null;

        Map<String, Object> responseMap = new HashMap<>();
        // Null header and parameter maps are replaced by fresh ones so connection credentials can
        // be merged with putAll below. Non-null maps belong to the caller and are changed in
        // place.
        if(newHeaderMap == null){
            newHeaderMap = new HashMap<>();
        }
        if(newParamMap == null){
            newParamMap = new HashMap<>();
        }
        // Each DREFile is rebuilt as a deluge File under the same key. With no file parts, files
        // stays null.
        if(filePart!=null)
        {
             files=new HashMap<>();
            for(String key:filePart.keySet())
            {
                files.put(key,new File(filePart.get(key).getFileName(),filePart.get(key).getFileStream()));
            }
        }
        LOGGER.log(Level.SEVERE,":: executeInvoke Starts ::");
        // With a null connectionLinkName the request is sent with only the caller's headers and
        // parameters.
        if(connectionLinkName != null){
            ZCConnection connection;
            try{
                connection = ZCConnection.getInstance(connectionLinkName);
            }
            catch(Exception ex){
                throw new DREException(DREExceptionMessages.NO_CONNECTION_EXISTS);
            }
            // A connection that exists but is not connected is rejected before any request is
            // made.
            if(!connection.isConnected()){
                throw new DREException(DREExceptionMessages.CONNECTION_NOT_AUTHENTICATED);
            }
            AuthInfo authInfo = connection.getAuthInfo();
            // putAll lets connection values replace caller entries: for any key present in both,
            // the connection's header or parameter wins.
            newHeaderMap.putAll(authInfo.getHeaderMap());
            newParamMap.putAll(authInfo.getRequestParams());
            // Query parameters are null-checked and merged into the same parameter map as the
            // request params, so they also override caller entries.
            if(null != authInfo.getQueryParamMap()) {
                newParamMap.putAll(authInfo.getQueryParamMap());
            }
        }
        // A null isSimple is treated as false.
        Object response = BuiltInUtil.invokeUrl(urlString, typeString, newHeaderMap, newParamMap, requestValues, isSimple != null ? isSimple : false,files,stringPart);
        // A map response is returned as it is. Any other response, such as a text body, is wrapped
        // as {responseText: body}.
        if(response instanceof Map) {
            responseMap = (Map) response;
        }
        else {
            responseMap.put("responseText",response);
        }
        LOGGER.log(Level.SEVERE, ":: executeInvoke Response {0} ::", new String[]{responseMap.toString()});
        LOGGER.log(Level.SEVERE,":: executeInvoke Ends ::");
        return responseMap;
    }
}
