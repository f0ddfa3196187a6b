package com.zoho.dre.connection.util;

import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletResponse;

import org.json.JSONObject;

/**
 *
 *	This class is used to create response content for action used in Grouping API.
 */
public class GroupingAPIResponse
{
    public static final Logger LOGGER = Logger.getLogger(GroupingAPIResponse.class.getName());

    /**
     * Action code passed as the action argument; it is the only case the switch handles.
     */
    public static final int GET_GROUPS = 909;

    /**
     * This method is used to fill the response object with the proper reponses
     * @param action				-	Action, which is related with the API
     * @param status  				-  	Status in boolean
     * @param actionResponse 		-	Response Object
     * @param response  			-	Servlet response object, where the response needs to be filled
     */
    public static void fillResponseObject(int action, boolean status, Object actionResponse, HttpServletResponse response)
    {
        try
    	{
    		// Content type and encoding are set before getWriter is called, because the servlet
    		// API applies the character encoding to the writer only if it is set first.
    		response.setContentType(ResponseConstants.JSONFORMAT);
            response.setCharacterEncoding(ResponseConstants.UTF_8);

            PrintWriter pw = response.getWriter();

            JSONObject responseContent = null;

            switch(action)
            {
                case GET_GROUPS:
                    if(status)
                    {
                        responseContent = APIResponseMessages.GET_GROUPS_SUCCESS.getStatusResponse();
                        // The key matches ResponseConstants.GROUPS, and the object is added empty
                        // here.
                        responseContent.put("groups", new JSONObject());
                    }
                    response.setStatus(HttpServletResponse.SC_OK);
                    break;
            }
            pw.write(responseContent.toString());
			pw.close();
    	}
        catch(Exception ex)
    	{
    		// Exceptions are only logged, so the caller cannot tell whether the body was written.
    		LOGGER.log(Level.SEVERE, "Error occured while creating the response", ex);
    	}
    }
}
