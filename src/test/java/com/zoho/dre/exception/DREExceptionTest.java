/*
 * Checks that an EXECUTION_ERROR DREException's message is its base text, " : " and the detail
 * passed.
 */
package com.zoho.dre.exception;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DREExceptionTest {

    @Test
    void executionErrorCarriesItsDetail() {
        assertEquals("Execution Error : timed out", new DREException(DREExceptionMessages.EXECUTION_ERROR, "timed out").getMessage());
    }
}
