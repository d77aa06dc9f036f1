package com.zentafen.eganalyticssdk;

import android.content.SharedPreferences;

import java.util.concurrent.Future;

/**
 * One string value kept under its own key in the SDK's preferences file. The value is read once,
 * created by create() when none is stored yet, and written back by commit.
 */
abstract class PersistentIdentity {
    private final Future<SharedPreferences> mLoadStoredPreferences;
    private final String mPersistentKey;
    private String mItem;

    PersistentIdentity(Future<SharedPreferences> loadStoredPreferences, String persistentKey) {
        mLoadStoredPreferences = loadStoredPreferences;
        mPersistentKey = persistentKey;
    }

    /**
     * The value to store when the key is missing; null stores nothing.
     */
    abstract String create();

    public String get() {
        if (mItem == null) {
            synchronized (mLoadStoredPreferences) {
                SharedPreferences prefs = prefs();
                if (prefs != null) {
                    mItem = prefs.getString(mPersistentKey, null);
                }
                if (mItem == null) {
                    String created = create();
                    if (created != null) {
                        commit(created);
                    }
                }
            }
        }
        return mItem;
    }

    public void commit(String item) {
        mItem = item;
        synchronized (mLoadStoredPreferences) {
            SharedPreferences prefs = prefs();
            if (prefs != null) {
                prefs.edit().putString(mPersistentKey, item).apply();
            }
        }
    }

    private SharedPreferences prefs() {
        try {
            return mLoadStoredPreferences.get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
