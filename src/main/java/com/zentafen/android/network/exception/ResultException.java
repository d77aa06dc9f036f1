/*
 * Checked exception carrying a message, so callers must declare or catch it.
 */
package com.zentafen.android.network.exception;


public class ResultException extends Exception {
    public ResultException(String msg) {
        super(msg);
    }
}
