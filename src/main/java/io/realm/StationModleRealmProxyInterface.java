package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;

/**
 * Realm accessor pairs for a station record with String code, city and name, int flag and orderId,
 * and a link to one ROPosition.
 */
public interface StationModleRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$flag();
    public void realmSet$flag(int value);
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    /**
     * position links to an ROPosition object, which holds the lat and lng doubles declared in
     * ROPositionRealmProxyInterface.
     */
    public ROPosition realmGet$position();
    public void realmSet$position(ROPosition value);
}
