/*
 * Forwards statistics events to the listener set in PlayConstant; with no listener set, the event
 * is dropped without error.
 */
package com.zentafen.broadcastandlive.utils;

import com.zentafen.broadcastandlive.PlayConstant;

import org.json.JSONObject;

public class ReportUtils {
    public static void report(String eventName, JSONObject jsonObject) {
        if (PlayConstant.getInstance().statisticsListener != null){
            PlayConstant.getInstance().statisticsListener.report(eventName, jsonObject);
        }
    }

}
