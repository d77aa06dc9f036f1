/*
 * Replaces each lowercase Latin letter with its capital on display only; the arrays pair by index,
 * so a becomes A. The text underneath keeps what was typed, so code that reads it, such as
 * FlightNumberWatcher, uppercases it itself.
 */
package com.zentafen.android.business.ordercar.flight;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a typed flight number in capitals.
 */
public class InputTransformation extends ReplacementTransformationMethod {

    /**
     * Both arrays must keep the same length and order, since letters pair by index.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
