/*
 * Passes sensitive data through the on-premise utility's encrypt and decrypt calls only when a
 * switch, read once from networkEncryptionNeeded and kept in a static field, is on. encrypt and
 * decrypt both check isDataEncryptionNeeded first and return their input unchanged when it is
 * false. When it is true, any exception from the utility is logged and rethrown unchecked.
 */
package com.zoho.dre.encryption;

import com.zoho.dre.onpremise.util.connection.OnpremiseUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RSAEncryptionUtil {

    private static final Logger LOGGER = Logger.getLogger(RSAEncryptionUtil.class.getName());

    /**
     * Null until the first isDataEncryptionNeeded call, then holds that answer for the life of the
     * class; nothing here resets it.
     */
    private static Boolean isSensitiveDataEncryption = null;
    /**
     * Encrypts the given data when sensitive data encryption is enabled, otherwise returns it unchanged.
     */
    public static String encrypt(String data) {
        if(isDataEncryptionNeeded()) {
            try {
                return OnpremiseUtil.getInstance().sensitiveDataEncrypt(data);
            } catch (Exception ex) {
                LOGGER.log(Level.SEVERE,"::Encryption Failed ::",ex);
                // Wrapping in RuntimeException keeps checked exceptions out of the signature, and
                // callers get the original exception as the cause.
                throw new RuntimeException(":::Encryption Failed:::",ex);
            }
        }
        return data;
        
    }

    /**
     * Decrypts the given data when sensitive data encryption is enabled, otherwise returns it unchanged.
     */
    public static String decrypt(String data) {
        if(isDataEncryptionNeeded()) {
            try {
                return OnpremiseUtil.getInstance().sensitiveDataDecrypt(data);
            } catch (Exception ex) {
                LOGGER.log(Level.SEVERE,"::Decryption Failed ::",ex);
                throw new RuntimeException(":::Decryption Failed:::",ex);
            }
        }
        return data;
    }

    public static Boolean isDataEncryptionNeeded() {
        if(isSensitiveDataEncryption == null) {
            try {
                isSensitiveDataEncryption = OnpremiseUtil.getInstance().networkEncryptionNeeded();
            } catch (Exception e) {
                LOGGER.log(Level.SEVERE,"::Encryption Needed got Exception::",e);
                // A failed lookup is cached as false, so every later call returns data unchanged
                // without asking again.
                isSensitiveDataEncryption = false;
            }
        }
        return isSensitiveDataEncryption;
    }
}
