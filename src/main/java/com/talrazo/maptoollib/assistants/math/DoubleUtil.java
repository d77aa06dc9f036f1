/*
 * Compares doubles with an absolute tolerance, e.g. 1.0000001 equals 1.0.
 */
package com.talrazo.maptoollib.assistants.math;

public class DoubleUtil {

    private static final double EPSILON = 0.000001;

    public DoubleUtil() {
    }

    public static boolean equals(double a, double b) {
        return Math.abs(a - b) < EPSILON;
    }

}
