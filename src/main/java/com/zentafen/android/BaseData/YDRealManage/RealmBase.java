/*
 * Abstract base for Realm stores. It holds a configuration that each subclass builds lazily, an
 * app context and version, and a key read from native code in init.
 */
package com.zentafen.android.BaseData.YDRealManage;

import android.content.Context;

import com.zentafen.android.jnilibs.NativeManager;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 * A base class for manage realm.
 */
public abstract class RealmBase {

    RealmConfiguration mRealmConfiguration;
    Context context;
    int CURR_APP_VERSION = 1;
    String passwordkey = "YOUR_REALM_PASSWORD_KEY";

    public void init(Context mcontext, int curr_app_version) {
        context = mcontext;
        this.CURR_APP_VERSION = curr_app_version;
        passwordkey = NativeManager.getKeyFromNative();
    }

    /**
     * Each call opens a new Realm instance that the caller must close, as CommonDataRealm does in
     * its finally blocks.
     */
    public Realm getRealm() {
        return Realm.getInstance(getRealmConfiguration());
    }

    protected abstract RealmConfiguration getRealmConfiguration();

    public interface AddDataCallBack {
        void success();

        void faile();
    }

    public interface ReSetVersionCallBack {
        void success();

        void faile();
    }
}
