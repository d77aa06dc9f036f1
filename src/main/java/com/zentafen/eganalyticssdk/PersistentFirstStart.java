package com.zentafen.eganalyticssdk;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * Whether the app has not been started before ("true" until changed).
 */
public class PersistentFirstStart extends PersistentIdentity {

    PersistentFirstStart(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "first_start");
    }

    @Override
    String create() {
        return "true";
    }
}
