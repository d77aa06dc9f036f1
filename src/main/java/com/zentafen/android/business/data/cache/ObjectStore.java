package com.zentafen.android.business.data.cache;

import com.zentafen.android.ZentafenApplication;

import java.io.Serializable;

/**
 * Keeps serializable objects by key in the application's cache files.
 */
public class ObjectStore {

    public static void save(String key, Serializable value) {
        ZentafenApplication.getInstance().writeCacheFile(value, key);
    }

    /**
     * Returns null when nothing of the given type is stored under the key.
     */
    public static Object load(String key, Class<?> type) {
        Serializable value = ZentafenApplication.getInstance().readCacheFile(key);
        return type.isInstance(value) ? value : null;
    }
}
