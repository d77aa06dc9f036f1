/*
 * Accessor contract for one stored city: names and codes, a linked ROPosition, and two RealmLists
 * that link the city's airports and stations. Loading a city therefore reaches those entries
 * through these links.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

public interface CityEntryRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public ROPosition realmGet$position();
    public void realmSet$position(ROPosition value);
    /**
     * airport_list links AirportModle objects, and each of those carries its own RealmList of
     * ROAirPortPosition, so those positions sit two links below the city.
     */
    public RealmList<AirportModle> realmGet$airport_list();
    public void realmSet$airport_list(RealmList<AirportModle> value);
    public RealmList<StationModle> realmGet$station_list();
    public void realmSet$station_list(RealmList<StationModle> value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$cn_phonetic();
    public void realmSet$cn_phonetic(String value);
    public String realmGet$en();
    public void realmSet$en(String value);
    public String realmGet$region_code();
    public void realmSet$region_code(String value);
    /**
     * active and designated_driving are int flags, not booleans.
     */
    public int realmGet$active();
    public void realmSet$active(int value);
    public int realmGet$designated_driving();
    public void realmSet$designated_driving(int value);
    public String realmGet$city_short();
    public void realmSet$city_short(String value);
    /**
     * The timezone is kept as a String, so turning it into a zone for time arithmetic is left to
     * the caller.
     */
    public String realmGet$timezone();
    public void realmSet$timezone(String value);
}
