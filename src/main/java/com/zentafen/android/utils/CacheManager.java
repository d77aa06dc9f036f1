package com.zentafen.android.utils;

import com.zentafen.android.ZentafenApplication;

import java.io.Serializable;

/**
 * 应用级缓存管理，由 ZentafenApplication 创建并持有。Objects are kept in the app's cache files.
 */
public class CacheManager {

    public Serializable getCachedObject(String key) {
        return ZentafenApplication.getInstance().readCacheFile(key);
    }

    public boolean cacheObject(Serializable object, String key) {
        return ZentafenApplication.getInstance().writeCacheFile(object, key);
    }
}
