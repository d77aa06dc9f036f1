/*
 * Holds the simple names of three activities as shared string constants.
 */
package com.zentafen.android.commonutils.UiUtils;

public class AppActivityName {
    public static final String LOADING_ACTIVITY_NAME = "LoadingActivity";
    public static final String IM_ACTIVITY_NAME = "IMActivity";
    public static final String TRAVEL_ACTIVITY_NAME = "TravelActivity";
}
