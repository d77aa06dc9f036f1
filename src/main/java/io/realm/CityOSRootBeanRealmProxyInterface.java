/*
 * Holds an ordered RealmList of CityOrderShortData links and a version String, each exposed
 * through a get and set pair.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;

public interface CityOSRootBeanRealmProxyInterface {
    public RealmList<CityOrderShortData> realmGet$data();
    public void realmSet$data(RealmList<CityOrderShortData> value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
