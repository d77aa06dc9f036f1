package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;

/**
 * Realm accessor pairs for a String last_version and a RealmList of RealmString elements held
 * under data.
 */
public interface SystemCommonWordBeanRealmProxyInterface {
    public String realmGet$last_version();
    public void realmSet$last_version(String value);
    public RealmList<RealmString> realmGet$data();
    public void realmSet$data(RealmList<RealmString> value);
}
