/*
 * Keeps one integer, the assets data version, in the private "app_version" preference file, and
 * reads 0 until a value is set. The shared instance is created lazily under the class lock and
 * bound to the holder context on the first getInstance call.
 */
package com.zentafen.android.BaseData.YDSharePreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentafen.android.commonutils.Utils.ContextHolder;

public class VersionSharePreference {
    SharedPreferences mVersionSharePreference;
    private static VersionSharePreference instance;

    String APP_VERSION_BY_ASSETS_KEY = "app_version_by_assets";

    public VersionSharePreference(Context context){
        mVersionSharePreference = context.getSharedPreferences("app_version",Context.MODE_PRIVATE);
    }

    public synchronized static VersionSharePreference getInstance() {
        if (instance == null) {
            instance = new VersionSharePreference(ContextHolder.getContext());
        }

        return instance;
    }

    public int getAssetsDataVersion(){
        return mVersionSharePreference.getInt(APP_VERSION_BY_ASSETS_KEY,0);
    }

    public void setAssetsDataVersion(int appVersion){
        // commit writes synchronously, so the new version is saved before this method returns.
        mVersionSharePreference.edit().putInt(APP_VERSION_BY_ASSETS_KEY,appVersion).commit();
    }
}
