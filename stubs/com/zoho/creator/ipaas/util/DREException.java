package com.zoho.creator.ipaas.util;

import com.zoho.dre.exception.DREExceptionMessages;

import java.text.MessageFormat;

/**
 * Stand-in for the connector engine's exception: a code and a message, taken from the project's
 * DREExceptionMessages.
 */
public class DREException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public DREException(DREExceptionMessages exception, String... params) {
        super(MessageFormat.format(exception.getMessage(), (Object[]) params));
        this.code = exception.getCode();
    }

    public int getCode() {
        return code;
    }
}
