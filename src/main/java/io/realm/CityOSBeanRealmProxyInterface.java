package io.realm;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortEntity;

/**
 * Accessors through which a managed CityOSBean reads and writes its stored fields.
 */
public interface CityOSBeanRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<CityOrderShortEntity> realmGet$data();
    public void realmSet$data(RealmList<CityOrderShortEntity> value);
}
