/*
 * Checks two host-backed settings of the on-premise layer. Each check sets a system property,
 * asserts, and clears the property in finally so that later tests see the default.
 */
package com.zoho.dre.onpremise.util.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import com.zoho.dre.encryption.RSAEncryptionUtil;

import org.junit.jupiter.api.Test;

class OnpremiseUtilTest {

    @Test
    void spaceIsTheHostsOrTheFallback() throws Exception {
        System.setProperty("onpremise.space", "777");
        try {
            assertEquals(777L, OnpremiseUtil.getOnpremiseSpace());
        } finally {
            System.clearProperty("onpremise.space");
        }
        // With the property cleared, the space falls back to 12345.
        assertEquals(12345L, OnpremiseUtil.getOnpremiseSpace());
    }

    @Test
    void sensitiveDataRoundTripsThroughTheHostWhenNetworkEncryptionIsOn() {
        // RSAEncryptionUtil caches the setting at its first call in the JVM.
        System.setProperty("onpremise.networkEncryption", "true");
        try {
            String encrypted = RSAEncryptionUtil.encrypt("client secret");
            assertNotEquals("client secret", encrypted);
            assertEquals("client secret", RSAEncryptionUtil.decrypt(encrypted));
        } finally {
            System.clearProperty("onpremise.networkEncryption");
        }
    }
}
