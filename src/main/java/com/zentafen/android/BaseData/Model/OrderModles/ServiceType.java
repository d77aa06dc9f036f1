/*
 * Holds service type codes as int constants, and SHIZU repeats SHIZU_INT's value as the string 1.
 */
package com.zentafen.android.BaseData.Model.OrderModles;

public class ServiceType {
    public static final String SHIZU = "1";
    public static final int SONGJI_INT = 8;
    public static final int JIEJI_INT = 7;

    public static final int WEBVIEW_INT = 6666;

    public static final int SHIZU_INT = 1;
    public static final int BANRIZU_INT = 11;
    public static final int RIZU_INT = 12;
    public static final int RMXL_INT = 13;
    public static final int ASAP_INT = 17;
}
