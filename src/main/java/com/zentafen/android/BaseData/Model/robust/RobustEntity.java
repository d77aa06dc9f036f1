/*
 * Realm model holding an app code, a URL, a jar id and a success flag, and it is also
 * Serializable. The public getters and setters go through the realmGet$ and realmSet$ accessors,
 * so a Realm proxy subclass can send them to managed storage; on a plain unmanaged instance those
 * accessors simply read and write the fields below.
 */
package com.zentafen.android.BaseData.Model.robust;

import io.realm.RealmObject;
import io.realm.RobustEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RobustEntity extends RealmObject implements Serializable, RobustEntityRealmProxyInterface {
    public RobustEntity(){
        // A proxy instance receives its Realm object context first, so the default isSuccess of
        // false is written through an accessor that is ready to use.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isSuccess(false);
    }
    /**
     * Backing fields for an unmanaged instance; reach them through the getters and setters so that
     * managed objects behave the same.
     */
    long app_code;
    String url;
    long jarId;
    boolean isSuccess;

    public long getJarId() {
        return realmGet$jarId();
    }

    public void setJarId(long jarId) {
        realmSet$jarId(jarId);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public long getApp_code() {
        return realmGet$app_code();
    }

    public void setApp_code(long app_code) {
        realmSet$app_code(app_code);
    }

    public boolean isSuccess() {
        return realmGet$isSuccess();
    }

    public void setSuccess(boolean success) {
        realmSet$isSuccess(success);
    }

    @Override
    public long realmGet$app_code() {
        return app_code;
    }

    @Override
    public boolean realmGet$isSuccess() {
        return isSuccess;
    }

    @Override
    public long realmGet$jarId() {
        return jarId;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$app_code(long app_code) {
        this.app_code = app_code;
    }

    @Override
    public void realmSet$isSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    @Override
    public void realmSet$jarId(long jarId) {
        this.jarId = jarId;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
