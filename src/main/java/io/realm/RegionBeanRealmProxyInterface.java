package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;

/**
 * Realm accessor pairs for a versioned list holder: a String version and a RealmList of
 * RegionEntity objects under data.
 */
public interface RegionBeanRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<RegionEntity> realmGet$data();
    public void realmSet$data(RealmList<RegionEntity> value);
}
