/*
 * Each call builds the request and a new default client. GET and DELETE ignore requestValues,
 * files and stringParts. In a multipart body the params are added as text parts after the files
 * and string parts. When a response header repeats, responseHeader keeps only its last value.
 */
package com.zoho.deluge.util;

import com.zoho.deluge.file.File;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.RequestBuilder;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Stand-in for the script engine's invokeUrl task: sends the request with httpclient.
 */
public class BuiltInUtil {

    private static final ContentType TEXT = ContentType.TEXT_PLAIN.withCharset(StandardCharsets.UTF_8);

    /**
     * GET and DELETE send the params in the query string. Other methods send a multipart body when
     * there are files or string parts, else requestValues as the body when given, else the params
     * form-encoded. Returns the response text when isSimple, else a map with responseCode,
     * responseText and responseHeader.
     */
    public static Object invokeUrl(String url, String type, Map<String, String> headerMap, Map<String, String> paramMap, String requestValues, boolean isSimple, HashMap<String, File> files, Map<String, Map<String, Object>> stringParts) throws Exception {
        String method = type.toUpperCase();
        URIBuilder uri = new URIBuilder(url);
        HttpEntity body;
        if (method.equals("GET") || method.equals("DELETE")) {
            paramMap.forEach(uri::addParameter);
            body = null;
        } else if (files != null || stringParts != null) {
            MultipartEntityBuilder multipart = MultipartEntityBuilder.create();
            if (files != null) {
                files.forEach((key, file) -> multipart.addBinaryBody(key, file.getContent(), ContentType.APPLICATION_OCTET_STREAM, file.getName()));
            }
            if (stringParts != null) {
                stringParts.forEach((key, part) -> multipart.addTextBody(key, String.valueOf(part.get("content")), TEXT));
            }
            paramMap.forEach((key, value) -> multipart.addTextBody(key, value, TEXT));
            body = multipart.build();
        } else if (requestValues != null) {
            body = new StringEntity(requestValues, StandardCharsets.UTF_8);
        } else {
            body = new UrlEncodedFormEntity(paramMap.entrySet().stream().map(param -> new BasicNameValuePair(param.getKey(), param.getValue())).collect(Collectors.toList()), StandardCharsets.UTF_8);
        }
        RequestBuilder request = RequestBuilder.create(method).setUri(uri.build()).setEntity(body);
        headerMap.forEach(request::addHeader);

        try (CloseableHttpClient client = HttpClients.createDefault(); CloseableHttpResponse response = client.execute(request.build())) {
            String responseText = response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            if (isSimple) {
                return responseText;
            }
            Map<String, String> responseHeader = new HashMap<>();
            for (Header header : response.getAllHeaders()) {
                responseHeader.put(header.getName(), header.getValue());
            }
            Map<String, Object> result = new HashMap<>();
            result.put("responseCode", response.getStatusLine().getStatusCode());
            result.put("responseText", responseText);
            result.put("responseHeader", responseHeader);
            return result;
        }
    }
}
