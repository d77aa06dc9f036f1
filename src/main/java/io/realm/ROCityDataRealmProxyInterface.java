/*
 * Versioned city data: a version string and a RealmList of CityEntry records, which may be empty.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;

public interface ROCityDataRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<CityEntry> realmGet$data();
    public void realmSet$data(RealmList<CityEntry> value);
}
