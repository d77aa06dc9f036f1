package com.zentafen.eganalyticssdk.exceptions;

/**
 * An event name, property key or property value that the SDK refuses.
 */
public class InvalidDataException extends Exception {

    public InvalidDataException(String message) {
        super(message);
    }
}
