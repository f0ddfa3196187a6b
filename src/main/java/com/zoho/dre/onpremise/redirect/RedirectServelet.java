/*
 * Dispatches each request to a static action handler by matching the whole request URI against
 * regular expressions and, for most API paths, the HTTP method. Every test runs in order with no
 * else branch, but no two (pattern, method) pairs overlap, so at most one handler runs per
 * request. A URI that matches nothing falls through and the servlet writes nothing. Any exception
 * from a handler is logged and turned into a 500 response.
 */
package com.zoho.dre.onpremise.redirect;

import com.zoho.dre.onpremise.connection.action.ConnectionUIAction;
import com.zoho.dre.onpremise.connection.action.ConnectorUIAction;
import com.zoho.dre.onpremise.connection.action.GroupAction;
import com.zoho.dre.onpremise.connection.action.I18NJS;
import com.zoho.dre.onpremise.connection.action.ValidateUserAction;
import com.zoho.dre.onpremise.connection.callback.CallBackAction;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class RedirectServelet extends HttpServlet {

	public static final Logger LOGGER = Logger.getLogger(RedirectServelet.class.getName());
	private static final long serialVersionUID = 1L;

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {

		// getRequestURI includes the context path but not the query string, so parameters never
		// affect which route matches.
		String uri = request.getRequestURI();

		// Stored before any handler runs, so every handler can read the URI back from the request
		// attribute "Uri".
		request.setAttribute("Uri", uri);

		// Logged at SEVERE, so this line appears for every request even under default logging
		// thresholds.
		LOGGER.log(Level.SEVERE, ":: Inside Redirect Servlet ::", uri);

		try {

			// Pattern.matches compiles the regex on each call and needs the entire URI to match,
			// so "/deluge/api/ui/v1/getI18n/x" is not routed here. This route and the next two
			// accept any HTTP method.
			if (Pattern.matches("/deluge/api/ui/v1/getI18n", uri)) {
				I18NJS.getI18n(request, response);
			}

			if (Pattern.matches("/deluge/delugeauth/validateUser", uri)) {
				ValidateUserAction.isValidUser(request, response);
			}

			if (Pattern.matches("/deluge/ui/authenticate", uri)) {
				ConnectionUIAction.authPageDependencyHandler(request, response);
			}

			// [0-9]+ needs a numeric segment and [A-Za-z]+ a letters-only service, so
			// "/deluge/api/ui/v1/42/services/crm/groups" with GET matches. The method check uses
			// case-sensitive equals.
			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/groups", uri) && request.getMethod().equals("GET")) {
				GroupAction.getGroups(request, response);
			}

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connectors", uri) && request.getMethod().equals("GET")) {
				ConnectorUIAction.getAllUDSConnectors(request, response);
			}

			// "customConnectors" and "connectors" are distinct segments, so this POST never
			// collides with the GET listing above.
			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/customConnectors", uri) && request.getMethod().equals("POST")) {
				ConnectorUIAction.addUDSConnector(request, response);
			}

			// The link name must be lowercase letters, digits or underscores: "my_conn1" matches,
			// "MyConn" does not.
			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/customConnectors/[a-z_0-9]+", uri) && request.getMethod().equals("DELETE")) {
				ConnectorUIAction.deleteUDSConnector(request, response);
			}

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connectors/[a-z_0-9]+", uri) && request.getMethod().equals("GET")) {
				ConnectorUIAction.getUDSConnector(request, response);
			}

			// Same path as the DELETE route; only the method selects update instead of delete.
			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/customConnectors/[a-z_0-9]+", uri) && request.getMethod().equals("PUT")) {
				ConnectorUIAction.updateUDSConnector(request, response);
			}

			// Connections...

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections", uri) && request.getMethod().equals("GET")) {
				ConnectionUIAction.getAllConnections(request, response);
			}

			// This path is shared by the GET, DELETE and PUT routes, and the method alone picks
			// the handler.
			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections/[0-9]+", uri) && request.getMethod().equals("GET")) {
				ConnectionUIAction.getUDSConnections(request, response);
			}

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections/[0-9]+", uri) && request.getMethod().equals("DELETE")) {
				ConnectionUIAction.deleteUDSConnection(request, response);
			}

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections", uri) && request.getMethod().equals("POST")) {
				ConnectionUIAction.addUDSConnection(request, response);
			}

			// Revoke and connect are POST-only sub-paths under a numeric connection id.
			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections/[0-9]+/revoke", uri) && request.getMethod().equals("POST")) {
				ConnectionUIAction.revokeUDSConnection(request, response);
			}

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections/[0-9]+/connect", uri) && request.getMethod().equals("POST")) {
				ConnectionUIAction.authenticateUDSConnection(request, response);
			}

			if (Pattern.matches("/deluge/api/ui/v1/[0-9]+/services/[A-Za-z]+/connections/[0-9]+", uri) && request.getMethod().equals("PUT")) {
				ConnectionUIAction.updateUDSConnection(request, response);
			}

			// This path has no "/ui" segment, so it is separate from the UI API routes above.
			if (Pattern.matches("/deluge/api/v1/[0-9]+/services/[A-Za-z]+/authenticate", uri) && request.getMethod().equals("GET")) {
				ConnectionUIAction.executeInvoke(request, response);
			}

			// The OAuth callback is routed for any HTTP method.
			if (Pattern.matches("/integration/oauth/callback", uri)) {
				CallBackAction.callbackhandling(request, response);
			}

		} catch (Exception ex) {
			// Handler exceptions are logged and answered with an error status. Unmatched URIs get
			// nothing written by this servlet.
			LOGGER.log(Level.SEVERE, ":: Redirect Servlet Error Occured::", ex);
			// If a handler has already committed the response before failing, sendError throws
			// IllegalStateException.
			response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

}
