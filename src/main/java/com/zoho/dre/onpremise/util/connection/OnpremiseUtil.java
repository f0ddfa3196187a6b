/*
 * Static facade that loads one OnPremiseInterface implementation on first use, named by the
 * "classPath" config value, and forwards calls to it. Some wrappers add behaviour: a default space
 * id, a single error type for user-id failures, and a false fallback for encryption checks.
 * getDREUDSBean does not use the loaded implementation.
 */
package com.zoho.dre.onpremise.util.connection;

import com.zoho.dre.connection.util.ConnectionConfig;
import com.zoho.dre.exception.DREException;
import com.zoho.dre.exception.DREExceptionMessages;
import com.zoho.dre.onpremise.connection.uds.DREUDSBean;
import com.zoho.dre.onpremise.connection.uds.DREUDSBeanImpl;
import com.zoho.dre.onpremise.opinterface.OnPremiseInterface;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

public class OnpremiseUtil {

	public static final Logger LOGGER = Logger.getLogger(OnpremiseUtil.class.getName());

	private static String classPath = null;
	private static OnPremiseInterface onpremiseInterface;

	/**
	 * Synchronized so that concurrent first calls create a single instance. If loading fails, the
	 * field stays null and the next call tries again. The class needs an accessible no-argument
	 * constructor.
	 */
	public static synchronized OnPremiseInterface getInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException {

		if (onpremiseInterface == null) {

			classPath = ConnectionConfig.getString("classPath");
			onpremiseInterface = (OnPremiseInterface) Class.forName(classPath).newInstance();

			LOGGER.log(Level.INFO, "CLASS LOADED classPath:{0} ", new String[] { classPath });
		}

		return onpremiseInterface;
	}

	public static Long getOnpremiseSpace() throws Exception {

		Long spaceId = getInstance().getOnpremiseSpace();

		// A null space id from the implementation becomes 12345; any other value passes through
		// unchanged.
		return spaceId != null ? spaceId : 12345L;
	}

	public static String getOnpremiseDomain() throws Exception {

		return getInstance().getOnpremiseDomainName();
	}

	public static Long getOnpremiseCurrentUserZuId() throws Exception {

		try {
			// Any failure, including a load failure in getInstance, becomes DREException
			// ZUID_INVALID, and the original exception is not passed on.
			return getInstance().getOnpremiseCurrentUserZuId();

		} catch (Exception ex) {
			throw new DREException(DREExceptionMessages.ZUID_INVALID);
		}
	}

	public static JSONObject isValidUser(String zuID, String actionName, JSONObject actionDetails) throws Exception {

		return getInstance().isValidUser(zuID, actionName, actionDetails);

	}

	public static DREUDSBean getDREUDSBean() throws Exception {

		// Returns a new bean on every call, with nothing cached.
		return new DREUDSBeanImpl();
	}

	public static String getUserDisplayName(Long zuid) throws Exception {

		return getInstance().getUserDisplayName(zuid);
	}

	public static String decrypt(String value) throws Exception {
		return getInstance().decrypt(value);
	}

	public static String encrypt(String value) throws Exception {
		return getInstance().encrypt(value);
	}

	public static boolean dbEncryptionNeeded() {
		try {
			return getInstance().dbEncryptionNeeded();
		} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
			LOGGER.log(Level.SEVERE, ":: Exception Occured::", e);
		}
		return false;
	}

}
