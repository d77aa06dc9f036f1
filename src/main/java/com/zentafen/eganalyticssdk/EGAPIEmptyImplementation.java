package com.zentafen.eganalyticssdk;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

/**
 * What getInstance hands out when the SDK is not set up (no context, no INTERNET permission, or
 * asked before the instance was made): every tracking call is accepted and dropped.
 */
class EGAPIEmptyImplementation extends EGAnalyticsSDK {

    EGAPIEmptyImplementation() {
        super();
    }

    @Override
    public void track(String eventName, JSONObject properties) {
    }

    @Override
    public void trackSignUp(String newDistinctId, JSONObject properties) {
    }

    @Override
    public void trackTimer(String eventName, TimeUnit timeUnit) {
    }

    @Override
    public void trackViewScreen(String url, JSONObject properties) {
    }

    @Override
    public void trackViewScreen(String url, String title, JSONObject properties) {
    }

    @Override
    public void track() {
    }
}
