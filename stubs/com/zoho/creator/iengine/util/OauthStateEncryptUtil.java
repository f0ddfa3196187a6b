package com.zoho.creator.iengine.util;

import com.zoho.dre.connection.util.ConnectionConstants;
import com.zoho.dre.connection.util.ResponseConstants;
import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import org.json.JSONObject;

/**
 * Stand-in for the engine's OAuth state: reads back the user and the connection that DREUtil's
 * getAuthUrl encrypted into the state parameter.
 */
public class OauthStateEncryptUtil {

    private final String state;
    private JSONObject stateInfo;

    public OauthStateEncryptUtil(String state) {
        this.state = state;
    }

    public void decryptStateInfo() throws Exception {
        stateInfo = new JSONObject(OnpremiseUtil.decrypt(state));
    }

    public Long getLoginUserId() {
        return stateInfo.getLong(ResponseConstants.ZUID);
    }

    public Long getConnectionId() {
        return stateInfo.getLong(ConnectionConstants.ID);
    }
}
