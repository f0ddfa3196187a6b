package com.zoho.creator.iengine.facade;

import com.zoho.creator.ipaas.util.DREUtil;
import com.zoho.dre.connection.util.ResponseConstants;

/**
 * Stand-in for the engine's connection facade, over DREUtil's store.
 */
public class ConnectionProvider {

    /**
     * Removes every authorization that the user gave; those connections are no longer connected.
     */
    public void deleteAllAuthorization(Long zuid) {
        DREUtil.AUTHORIZATIONS.values().removeIf(authorization -> zuid.equals(authorization.getLong(ResponseConstants.ZUID)));
    }
}
