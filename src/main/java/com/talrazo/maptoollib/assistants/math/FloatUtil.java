/*
 * Compares floats with an absolute tolerance, e.g. 1.0000001f equals 1.0f.
 */
package com.talrazo.maptoollib.assistants.math;

public class FloatUtil {

    private static final float EPSILON = 0.000001f;

    public FloatUtil() {
    }

    public static boolean equals(float a, float b) {
        return Math.abs(a - b) < EPSILON;
    }
}
