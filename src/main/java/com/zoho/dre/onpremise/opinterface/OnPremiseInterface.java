/*
 * Declares the operations that a deployment-specific class must supply: space and domain lookup,
 * current user and display name, user validation, encryption, CSRF handling and encryption
 * switches. OnpremiseUtil loads one implementation by its configured class name and forwards calls
 * to it.
 */
package com.zoho.dre.onpremise.opinterface;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

public interface OnPremiseInterface {

	Long getOnpremiseSpace();

	String getOnpremiseDomainName() throws Exception;

	Long getOnpremiseCurrentUserZuId() throws Exception;

	String getUserDisplayName(Long zuid) throws Exception;

	JSONObject isValidUser(String zuID, String actionName, JSONObject actionDetails);

	String decrypt(String value) throws Exception;

	String encrypt(String value) throws Exception;

	JSONObject getDependencies() throws Exception;

	JSONObject getCSRFTokenHandler(HttpServletRequest request) throws Exception;

	String sensitiveDataEncrypt(String value) throws Exception;

	String sensitiveDataDecrypt(String value) throws Exception;

	/**
	 * If the implementation cannot be loaded, OnpremiseUtil.dbEncryptionNeeded reports false
	 * rather than calling this.
	 */
	boolean dbEncryptionNeeded();

	boolean networkEncryptionNeeded();

}
