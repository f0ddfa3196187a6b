package com.zoho.creator.iengine.dto.connection;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the engine's credentials of a connection: what a request must carry in its
 * headers, its form params and its query string.
 */
public class AuthInfo {

    private final Map<String, String> headerMap = new HashMap<>();
    private final Map<String, String> requestParams = new HashMap<>();
    private final Map<String, String> queryParamMap = new HashMap<>();

    public Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public Map<String, String> getRequestParams() {
        return requestParams;
    }

    public Map<String, String> getQueryParamMap() {
        return queryParamMap;
    }
}
