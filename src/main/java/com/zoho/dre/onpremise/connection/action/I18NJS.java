/*
 * Builds a JSON object from every key of the ConnectionLabels bundle in the request's locale and
 * writes it as the GET_I18N_JSON success response, or as the failure response if loading the
 * bundle fails.
 */
package com.zoho.dre.onpremise.connection.action;

import com.zoho.dre.connection.util.ConnectionUIResponse;

import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 * Labels of the connections UI, from the ConnectionLabels bundle in the request's locale.
 */
public class I18NJS {
    public static final Logger LOGGER = Logger.getLogger(I18NJS.class.getName());

    public static void getI18n(HttpServletRequest request, HttpServletResponse response) {
        Object responseObject;
        try {
            // A locale without its own file falls back to the default bundle; if no bundle exists
            // at all, MissingResourceException is thrown and caught below.
            ResourceBundle bundle = ResourceBundle.getBundle("ConnectionLabels", request.getLocale());
            JSONObject labels = new JSONObject();
            // keySet includes keys inherited from parent bundles, so labels missing from a locale
            // file still appear.
            for (String key : bundle.keySet()) {
                labels.put(key, bundle.getString(key));
            }
            responseObject = ConnectionUIResponse.getResponseObject(ConnectionUIResponse.GET_I18N_JSON, true, labels, response);
        } catch (Exception ex) {
            LOGGER.log(Level.SEVERE, ":: getI18n Error Occured ::", ex);
            responseObject = ConnectionUIResponse.getResponseObject(ConnectionUIResponse.GET_I18N_JSON, false, ex, response);
        }
        ConnectionUIResponse.fillResponseObject(responseObject, response);
    }
}
