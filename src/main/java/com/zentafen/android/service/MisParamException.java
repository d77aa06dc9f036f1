/*
 * Checked exception carrying only a message, which the constructor passes to Exception.
 */
package com.zentafen.android.service;

/**
 * 参数异常
 */
public class MisParamException extends Exception {
    
    private static final long serialVersionUID = 762888184915368636L;

    public MisParamException(String message) {
        super(message);
    }
}
