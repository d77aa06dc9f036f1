/*
 * Numeric record-type tags; each V1 line begins with TYPE_LOC_GPS.
 */
package com.talrazo.maptoollib.locRecorder.base.format;

public class DataType {
    public final static int TYPE_LOC_GPS = 1;
}
