/*
 * Realm model holding a decision object and three lists of RoMap entries. clone shares the
 * decision reference but clones the lists element by element. Public getters exist only for
 * abnormal and cancel_tips, and a setter only for cancel_tips; decision and reaseon are reached
 * only through realmGet$/realmSet$.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROOrderRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROOrder extends RealmObject implements Serializable, ROOrderRealmProxyInterface {


    RODecision decision;
    RealmList<RoMap> reaseon;
    RealmList<RoMap> abnormal;
    RealmList<RoMap> cancel_tips;

    public ROOrder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The decision is shared by reference, not cloned, so the copy and the source point to the
     * same RODecision. Each list is copied only when it is non-null and non-empty; otherwise the
     * copy's field stays null. Example: an empty reaseon list in the source yields a null reaseon
     * in the clone, so readers of a clone must handle null rather than an empty list.
     */
    public ROOrder clone() {
        ROOrder order = new ROOrder();
        order.realmSet$decision(realmGet$decision());
        if (realmGet$reaseon() != null && realmGet$reaseon().size() > 0) {
            RealmList<RoMap> roMaps = new RealmList<>();
            for (RoMap map : realmGet$reaseon()) {
                roMaps.add(map.clone());
            }
            order.realmSet$reaseon(roMaps);
        }
        if (realmGet$abnormal() != null && realmGet$abnormal().size() > 0) {
            RealmList<RoMap> roMaps = new RealmList<>();
            for (RoMap map : realmGet$abnormal()) {
                roMaps.add(map.clone());
            }
            order.realmSet$abnormal(roMaps);
        }
        if (realmGet$cancel_tips() != null && realmGet$cancel_tips().size() > 0) {
            RealmList<RoMap> roMaps = new RealmList<>();
            for (RoMap map : realmGet$cancel_tips()) {
                roMaps.add(map.clone());
            }
            order.realmSet$cancel_tips(roMaps);
        }
        return order;
    }

    public RealmList<RoMap> getAbnormal() {
        return realmGet$abnormal();
    }

    public RealmList<RoMap> getCancel_tips() {
        return realmGet$cancel_tips();
    }

    public void setCancel_tips(RealmList<RoMap> cancel_tips) {
        realmSet$cancel_tips(cancel_tips);
    }

    @Override
    public RealmList<RoMap> realmGet$abnormal() {
        return abnormal;
    }

    @Override
    public RealmList<RoMap> realmGet$cancel_tips() {
        return cancel_tips;
    }

    @Override
    public RODecision realmGet$decision() {
        return decision;
    }

    @Override
    public RealmList<RoMap> realmGet$reaseon() {
        return reaseon;
    }

    @Override
    public void realmSet$abnormal(RealmList<RoMap> abnormal) {
        this.abnormal = abnormal;
    }

    @Override
    public void realmSet$cancel_tips(RealmList<RoMap> cancel_tips) {
        this.cancel_tips = cancel_tips;
    }

    @Override
    public void realmSet$decision(RODecision decision) {
        this.decision = decision;
    }

    @Override
    public void realmSet$reaseon(RealmList<RoMap> reaseon) {
        this.reaseon = reaseon;
    }
}
