package com.adventnet.persistence;

/**
 * Stand-in for the persistence layer's exception: the project only reads its message.
 */
public class DataAccessException extends Exception {

    private static final long serialVersionUID = 1L;

    public DataAccessException(String message) {
        super(message);
    }
}
