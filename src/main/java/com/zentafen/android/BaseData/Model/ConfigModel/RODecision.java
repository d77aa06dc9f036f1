/*
 * Realm record pairing a string dispatch_time with a long user_custom_time. Both are reachable
 * only through the realm accessors, and clone copies them into a fresh object.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RODecisionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class RODecision extends RealmObject implements Serializable, RODecisionRealmProxyInterface {
    String dispatch_time;
    /**
     * Primitive long, so a plain instance starts at 0 rather than null.
     */
    long user_custom_time;//本地记录的用户派单时间

    public RODecision() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads both values through realmGet$, so cloning a proxy picks up the stored values. It
     * writes them into a new RODecision made with new, which is unmanaged, so the copy can be
     * edited outside a write transaction without touching the stored record.
     */
    @Override
    public RODecision clone() {
        RODecision decision = new RODecision();
        decision.realmSet$dispatch_time(realmGet$dispatch_time());
        decision.realmSet$user_custom_time(realmGet$user_custom_time());
        return decision;
    }

    @Override
    public String realmGet$dispatch_time() {
        return dispatch_time;
    }

    @Override
    public long realmGet$user_custom_time() {
        return user_custom_time;
    }

    @Override
    public void realmSet$dispatch_time(String dispatch_time) {
        this.dispatch_time = dispatch_time;
    }

    @Override
    public void realmSet$user_custom_time(long user_custom_time) {
        this.user_custom_time = user_custom_time;
    }

}
