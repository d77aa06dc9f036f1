/*
 * Unchecked exception carrying only a message, needing no throws clause.
 */
package com.zentafen.android.network.exception;

public class RiskControlException extends RuntimeException {
    public RiskControlException(String msg) {
        super(msg);
    }
}
