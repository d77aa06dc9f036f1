package com.zentafen.eganalyticssdk.exceptions;

/**
 * Raised in debug mode where a release build would only log the problem.
 */
public class DebugModeException extends RuntimeException {

    public DebugModeException(String message) {
        super(message);
    }
}
