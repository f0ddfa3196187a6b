/*
 * Starts, on first need, one in-process HTTP server on a free localhost port and builds URLs to
 * it. Both contexts answer every request with status 200 and a JSON body, the token error
 * included. /echo lets a test check how a client built its request, and /token tests the form body
 * for the code.
 */
package com.zoho.dre.onpremise.redirect;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * An HTTP server on localhost: /echo answers with the request's method, headers, query and body;
 * /token is an OAuth token endpoint that takes the code "good" only.
 */
public class LocalServer {

    private static HttpServer server;

    /**
     * The server is created and started on the first call only. Synchronized so that concurrent
     * callers share one server and one port. Port 0 lets the OS choose a free port, so every URL
     * must take the port from server.getAddress() instead of a fixed number.
     */
    public static synchronized String url(String path) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/echo", exchange -> answer(exchange, new JSONObject().put("method", exchange.getRequestMethod())
                    .put("headers", exchange.getRequestHeaders()).put("query", exchange.getRequestURI().getQuery()).put("body", body(exchange))));
            // The code is found by a substring test on the raw form body, not by parsing the form.
            server.createContext("/token", exchange -> answer(exchange, body(exchange).contains("code=good")
                    ? new JSONObject().put("access_token", "token-1").put("refresh_token", "refresh-1")
                    : new JSONObject().put("error", "invalid_grant")));
            server.start();
        }
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, JSONObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        // The length sent is the UTF-8 byte count, not the char count, so JSON with non-ASCII text
        // is framed correctly; close then ends the exchange.
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
