/*
 * Accessor contract for a stored airport entry: scalar fields such as name, code and city, one
 * linked ROPosition, and an ordered RealmList of ROAirPortPosition links.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ROAirPortPosition;

public interface AirportModleRealmProxyInterface {
    public int realmGet$orderId();
    public void realmSet$orderId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public boolean realmGet$isSpread();
    public void realmSet$isSpread(boolean value);
    /**
     * The list setter takes a whole list, so one call replaces every linked position at once.
     */
    public RealmList<ROAirPortPosition> realmGet$b_positions();
    public void realmSet$b_positions(RealmList<ROAirPortPosition> value);
    public int realmGet$flag();
    public void realmSet$flag(int value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    /**
     * This is a single link, and as a reference type it can be null, unlike the int and boolean
     * fields.
     */
    public ROPosition realmGet$position();
    public void realmSet$position(ROPosition value);
}
