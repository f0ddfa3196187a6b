/*
 * Encrypt writes URL-safe unpadded Base64 of a random 12-byte IV followed by AES-GCM ciphertext
 * and 128-bit tag, and decrypt reads that same layout back, so both must see the same key; without
 * onpremise.encryptionKey that key lives only in this JVM. The sensitive-data pair reuses these,
 * isValidUser denies only listed action names, and each session gets one random CSRF token, made
 * on first request and then reused.
 */
package onpremise.host;

import com.zoho.dre.onpremise.opinterface.OnPremiseInterface;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.json.JSONObject;

/**
 * Stand-in for the on-premise product that embeds this module and implements OnPremiseInterface.
 * It is not that product: it answers from system properties, read on every call, so that
 * "mvn jetty:run -Dname=value" and tests can set them.
 */
public class OnPremiseHostStandIn implements OnPremiseInterface {

	private static final SecureRandom RANDOM = new SecureRandom();
	private static final SecretKey DEFAULT_KEY = newKey();

	@Override
	public Long getOnpremiseSpace() {
		String space = System.getProperty("onpremise.space");
		return space != null ? Long.valueOf(space) : null;
	}

	@Override
	public String getOnpremiseDomainName() {
		return System.getProperty("onpremise.domain", "http://localhost:8080");
	}

	@Override
	public Long getOnpremiseCurrentUserZuId() {
		return Long.valueOf(System.getProperty("onpremise.zuid", "1"));
	}

	@Override
	public String getUserDisplayName(Long zuid) {
		return System.getProperty("onpremise.userName", "User " + zuid);
	}

	/**
	 * Denies the actions named in the comma-separated setting onpremise.deniedActions.
	 */
	@Override
	public JSONObject isValidUser(String zuID, String actionName, JSONObject actionDetails) {
		JSONObject validation = new JSONObject();
		boolean denied = Arrays.asList(System.getProperty("onpremise.deniedActions", "").split(",")).contains(actionName);
		validation.put("isValidUser", !denied);
		if (denied) {
			validation.put("custom_error", "action " + actionName + " is not allowed for user " + zuID);
		}
		return validation;
	}

	@Override
	public String encrypt(String value) throws Exception {
		byte[] iv = new byte[12];
		RANDOM.nextBytes(iv);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, key(), new GCMParameterSpec(128, iv));
		byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv).put(sealed).array());
	}

	@Override
	public String decrypt(String value) throws Exception {
		byte[] data = Base64.getUrlDecoder().decode(value);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, key(), new GCMParameterSpec(128, data, 0, 12));
		return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
	}

	@Override
	public String sensitiveDataEncrypt(String value) throws Exception {
		return encrypt(value);
	}

	@Override
	public String sensitiveDataDecrypt(String value) throws Exception {
		return decrypt(value);
	}

	@Override
	public JSONObject getDependencies() {
		return new JSONObject().put("domain", getOnpremiseDomainName()).put("space", getOnpremiseSpace());
	}

	@Override
	public JSONObject getCSRFTokenHandler(HttpServletRequest request) {
		HttpSession session = request.getSession(true);
		if (session.getAttribute("csrfToken") == null) {
			byte[] token = new byte[16];
			RANDOM.nextBytes(token);
			session.setAttribute("csrfToken", Base64.getUrlEncoder().withoutPadding().encodeToString(token));
		}
		return new JSONObject().put("csrfToken", session.getAttribute("csrfToken"));
	}

	@Override
	public boolean dbEncryptionNeeded() {
		return Boolean.getBoolean("onpremise.dbEncryption");
	}

	@Override
	public boolean networkEncryptionNeeded() {
		return Boolean.getBoolean("onpremise.networkEncryption");
	}

	/**
	 * The AES key is derived from the setting onpremise.encryptionKey; with none set, a random key
	 * serves until the JVM stops.
	 */
	private static SecretKey key() throws Exception {
		String secret = System.getProperty("onpremise.encryptionKey");
		if (secret == null) {
			return DEFAULT_KEY;
		}
		return new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8)), "AES");
	}

	private static SecretKey newKey() {
		try {
			KeyGenerator generator = KeyGenerator.getInstance("AES");
			generator.init(256);
			return generator.generateKey();
		} catch (Exception ex) {
			throw new IllegalStateException(ex);
		}
	}
}
