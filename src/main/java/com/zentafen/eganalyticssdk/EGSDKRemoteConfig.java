package com.zentafen.eganalyticssdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK settings served as Android.conf: a version "v", and in "configs" the switches
 * disableDebugMode, disableSDK and autoTrackMode (-1 unset, 0 off, else a mask of
 * AutoTrackEventType values).
 */
public class EGSDKRemoteConfig {
    private String v;
    private boolean disableDebugMode;
    private boolean disableSDK;
    private int autoTrackMode = -1;

    public EGSDKRemoteConfig() {
    }

    public EGSDKRemoteConfig(String v, boolean disableDebugMode, boolean disableSDK, int autoTrackMode) {
        this.v = v;
        this.disableDebugMode = disableDebugMode;
        this.disableSDK = disableSDK;
        this.autoTrackMode = autoTrackMode;
    }

    public String getV() {
        return v;
    }

    public boolean isDisableDebugMode() {
        return disableDebugMode;
    }

    public boolean isDisableSDK() {
        return disableSDK;
    }

    public int getAutoTrackMode() {
        return autoTrackMode;
    }

    /**
     * The event types whose bit is set in autoTrackMode; null when the mode is unset or off.
     */
    public List<EGAnalyticsSDK.AutoTrackEventType> getAutoTrackEventTypeList() {
        if (autoTrackMode <= 0) {
            return null;
        }
        List<EGAnalyticsSDK.AutoTrackEventType> list = new ArrayList<>();
        for (EGAnalyticsSDK.AutoTrackEventType type : EGAnalyticsSDK.AutoTrackEventType.values()) {
            if ((autoTrackMode & type.getEventValue()) != 0) {
                list.add(type);
            }
        }
        return list;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject configs = new JSONObject();
        configs.put("disableDebugMode", disableDebugMode);
        configs.put("disableSDK", disableSDK);
        configs.put("autoTrackMode", autoTrackMode);
        JSONObject json = new JSONObject();
        json.put("v", v);
        json.put("configs", configs);
        return json;
    }
}
