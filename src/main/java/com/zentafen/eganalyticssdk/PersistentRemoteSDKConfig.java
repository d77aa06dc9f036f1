package com.zentafen.eganalyticssdk;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * The last remote config fetched, as the JSON text of EGSDKRemoteConfig.toJson; none until fetched.
 */
class PersistentRemoteSDKConfig extends PersistentIdentity {

    PersistentRemoteSDKConfig(Future<SharedPreferences> loadStoredPreferences) {
        super(loadStoredPreferences, "sdk_remote_config");
    }

    @Override
    String create() {
        return null;
    }
}
