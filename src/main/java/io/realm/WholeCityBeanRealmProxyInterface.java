package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;

/**
 * Realm accessor pairs for a String version and a RealmList of WholeCityEntity objects, the same
 * shape as RegionBeanRealmProxyInterface.
 */
public interface WholeCityBeanRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<WholeCityEntity> realmGet$data();
    public void realmSet$data(RealmList<WholeCityEntity> value);
}
