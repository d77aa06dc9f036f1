package com.zentafen.eganalyticssdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentafen.eganalyticssdk.utils.EGUtils;

import java.util.UUID;
import java.util.concurrent.Future;

/**
 * The anonymous id sent as distinct_id: the Android ID, else a random UUID, kept once made.
 */
class PersistentDistinctId extends PersistentIdentity {
    private final Context mContext;

    PersistentDistinctId(Future<SharedPreferences> loadStoredPreferences, Context context) {
        super(loadStoredPreferences, "events_distinct_id");
        mContext = context;
    }

    @Override
    String create() {
        String androidId = EGUtils.getAndroidID(mContext);
        return TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : androidId;
    }
}
