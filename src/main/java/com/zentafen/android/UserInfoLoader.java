package com.zentafen.android;

import com.zentafen.android.business.model.BusinessMyEntity;

import java.io.Serializable;

/**
 * Loads the signed-in user's info from the cache file that BusinessMyEntity.parseBusinessMyEntity
 * writes ("userinfo_" plus the user id) and makes it the current user entity. Meant to run on a
 * background thread; with no readable cache file the current entity stays as it is.
 */
public class UserInfoLoader implements Runnable {

    private final ZentafenApplication application;
    private final String userId;

    public UserInfoLoader(ZentafenApplication application, String userId) {
        this.application = application;
        this.userId = userId;
    }

    @Override
    public void run() {
        Serializable cached = application.readCacheFile(String.format("userinfo_%s", userId));
        if (cached instanceof BusinessMyEntity) {
            BusinessMyEntity.setBusinessMyEntity((BusinessMyEntity) cached);
        }
    }
}
