/*
 * Lets an activity supply its own screen URL, which the lifecycle callbacks use in place of the
 * class name for view-screen events and timers.
 */
package com.zentafen.eganalyticssdk.aop;

import org.json.JSONException;
import org.json.JSONObject;

public interface ScreenAutoTracker {
    String getScreenUrl();

    JSONObject getTrackProperties() throws JSONException;
}
