package com.zoho.creator.ipaas.clientimpl;

import com.zoho.creator.ipaas.util.DREUtil;

/**
 * Stand-in for the engine's user metadata, over DREUtil's store.
 */
public class IEClientUserMetaInfoImpl {

    /**
     * The id of the connection with the given link name, or null when there is none.
     */
    public static Long getUserConnectionId(String linkName) {
        return DREUtil.findByLinkName(DREUtil.CONNECTIONS, linkName);
    }
}
