/*
 * Unchecked exception that carries only a message string to its caller.
 */
package com.zentafen.android.network.exception;

public class AuthenException extends RuntimeException {
    public AuthenException(String msg) {
        super(msg);
    }
}
