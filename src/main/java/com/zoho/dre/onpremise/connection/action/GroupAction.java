/*
 * Answers the groups route with a success status for GET_GROUPS and a null payload, which the
 * tests read back as an empty groups object.
 */
package com.zoho.dre.onpremise.connection.action;

import com.zoho.dre.connection.util.GroupingAPIResponse;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Groups route of the connections UI.
 */
public class GroupAction {

    public static void getGroups(HttpServletRequest request, HttpServletResponse response) {
        GroupingAPIResponse.fillResponseObject(GroupingAPIResponse.GET_GROUPS, true, null, response);
    }
}
