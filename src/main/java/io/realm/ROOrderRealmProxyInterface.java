/*
 * Declares four get/set pairs: three over RealmList<RoMap> (reaseon, abnormal, cancel_tips) and
 * one over a single RODecision (decision).
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.RODecision;
import com.zentafen.android.BaseData.Model.ConfigModel.RoMap;

/**
 * Accessors through which a managed ROOrder reads and writes its stored fields.
 */
public interface ROOrderRealmProxyInterface {
    public RealmList<RoMap> realmGet$reaseon();
    public void realmSet$reaseon(RealmList<RoMap> value);
    public RealmList<RoMap> realmGet$abnormal();
    public void realmSet$abnormal(RealmList<RoMap> value);
    public RealmList<RoMap> realmGet$cancel_tips();
    public void realmSet$cancel_tips(RealmList<RoMap> value);
    /**
     * decision holds one RODecision reference, unlike the list-valued accessors above.
     */
    public RODecision realmGet$decision();
    public void realmSet$decision(RODecision value);
}
