/*
 * Holds an ordered RealmList of AroundCity links and a version String, each exposed through a get
 * and set pair.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.AroundCity;

public interface AroundCitiesBeanRealmProxyInterface {
    public RealmList<AroundCity> realmGet$data();
    public void realmSet$data(RealmList<AroundCity> value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
