/*
 * Holds one city record as a Realm-persistable, Serializable object: names, codes, coordinates,
 * country, timezone and nested lists of airport and station models. Public getters and setters
 * delegate to the realmGet$/realmSet$ pair for each field. A Realm proxy subclass that overrides
 * those methods therefore serves persisted values, while a plain instance reads its own fields.
 * clone builds a detached copy, cloning the position and each list element, and isForeign
 * classifies the entry by its country code. Two nested comparators order airport and station
 * models by order id first, then by the models' own compareTo.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

import io.realm.CityEntryRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Comparator;

public class CityEntry extends RealmObject implements Serializable, CityEntryRealmProxyInterface {

    /**
     * The JSON key city_short is mapped explicitly and matches the field name.
     */
    @SerializedName("city_short")
    private String city_short;

    /**
     * The nested lists stay null until set; clone copies them only when they are non-null and
     * non-empty.
     */
    private RealmList<AirportModle> airport_list;
    private RealmList<StationModle> station_list;
    private String en;           //英文名
    private String name;         //中文名
    private String code;         //编码
    private String region_code;  //行政编码
    private ROPosition position; //经纬度
    private int active;
    private String cn_phonetic;  //中文拼音首字母
    private String country;
    /**
     * designated_driving starts at 1 from the constructor and has only realm accessors here, with
     * no public getter or setter.
     */
    private int designated_driving;
    private String timezone; // 时区

    public CityEntry() {
        // When the instance is a Realm proxy subclass, its object context is injected first so the
        // realmSet$ call below can reach the proxy's state.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The default is written through the setter rather than the field, so a proxy instance
        // receives it through its own overriding setter.
        realmSet$designated_driving(1);
    }

    public String getCity_short() {
        return realmGet$city_short();
    }

    public void setCity_short(String city_short) {
        realmSet$city_short(city_short);
    }

    public RealmList<AirportModle> getAirport_list() {
        return realmGet$airport_list();
    }

    public RealmList<StationModle> getStation_list() {
        return realmGet$station_list();
    }

    public String getEnName() {
        return realmGet$en();
    }

    public void setEnName(String en) {
        realmSet$en(en);
    }


    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public String getRegion_code() {
        return realmGet$region_code();
    }

    public ROPosition getPosition() {
        return realmGet$position();
    }

    public void setPosition(ROPosition position) {
        realmSet$position(position);
    }

    public int getActive() {
        return realmGet$active();
    }

    public void setActive(int active) {
        realmSet$active(active);
    }

    public String getCn_phonetic() {
        return realmGet$cn_phonetic();
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public void setTimezone(String timezone) {
        realmSet$timezone(timezone);
    }


    @Override
    public CityEntry clone() {
        // new CityEntry() is a plain instance, so the copy is unmanaged and its constructor sets
        // designated_driving to 1. That field is not copied below, so the clone carries 1 whatever
        // the source holds.
        CityEntry entry = new CityEntry();
        entry.realmSet$city_short(realmGet$city_short());
        entry.realmSet$en(realmGet$en());
        entry.realmSet$name(realmGet$name());
        entry.realmSet$code(realmGet$code());
        entry.realmSet$country(realmGet$country());
        entry.realmSet$region_code(realmGet$region_code());
        entry.realmSet$cn_phonetic(realmGet$cn_phonetic());
        // A null position stays null in the copy; otherwise the copy stores what ROPosition.clone
        // returns instead of the source's reference.
        if (realmGet$position() != null){
            entry.realmSet$position(realmGet$position().clone());
        }
        entry.realmSet$active(realmGet$active());
        entry.realmSet$timezone(realmGet$timezone());

        // A null or empty source list leaves the copy's list null, not empty. For example, an
        // entry with zero airports clones to one whose getAirport_list returns null. Otherwise
        // each element is cloned into a fresh RealmList in the same order.
        if (realmGet$airport_list()!=null&&realmGet$airport_list().size()>0){
            RealmList<AirportModle> list = new RealmList<>();
            for(AirportModle airportModle:realmGet$airport_list()){
                list.add(airportModle.clone());
            }
            entry.realmSet$airport_list(list);
        }

        // Stations follow the same rule as airports: a null or empty list stays null, and
        // otherwise each element is cloned into a new RealmList.
        if (realmGet$station_list()!=null&&realmGet$station_list().size()>0){
            RealmList<StationModle> list = new RealmList<>();
            for(StationModle stationModle:realmGet$station_list()){
                list.add(stationModle.clone());
            }
            entry.realmSet$station_list(list);
        }


        return entry;
    }

    /**
     * 是否国外
     */
    public boolean isForeign() {
        // Returns false when country is null or empty, or exactly CN, HK or TW; any other
        // non-empty code counts as foreign. The match is case-sensitive, so "US" and also "cn"
        // both return true.
        return !TextUtils.isEmpty(realmGet$country()) && ! "CN".equals(realmGet$country()) && ! "HK".equals(realmGet$country()) && ! "TW".equals(realmGet$country());
    }

    /**
     * Sorts by ascending order id, then by the models' own compareTo on a tie. Equal entries give 0.
     */
    public static class AirportComparator implements Comparator<AirportModle> {

        @Override
        public int compare(AirportModle lhs, AirportModle rhs) {
            // Compares with != and < instead of subtracting, so the result cannot overflow. For
            // example, order ids 3 and 7 give -1, and 7 and 3 give 1. Only equal ids fall through
            // to compareTo.
            if (lhs.getOrderId() != rhs.getOrderId()) {
                return lhs.getOrderId() < rhs.getOrderId() ? -1 : 1;
            }

            return lhs.compareTo(rhs);
        }
    }

    /**
     * Orders station models the same way AirportComparator orders airports: ascending order id,
     * then StationModle.compareTo on a tie.
     */
    public static class StationComparator implements Comparator<StationModle> {

        @Override
        public int compare(StationModle lhs, StationModle rhs) {
            if (lhs.getOrderId() != rhs.getOrderId()) {
                return lhs.getOrderId() < rhs.getOrderId() ? -1 : 1;
            }

            return lhs.compareTo(rhs);
        }
    }

    /**
     * Returns the same value as getEnName; both read the en field.
     */
    public String getEn() {
        return realmGet$en();
    }

    public void setEn(String en) {
        realmSet$en(en);
    }

    /**
     * The realmGet$/realmSet$ methods below implement the proxy interface by plain field access.
     * On a Realm proxy subclass these are the methods overridden to read and write the database.
     */
    @Override
    public int realmGet$active() {
        return active;
    }

    @Override
    public RealmList<AirportModle> realmGet$airport_list() {
        return airport_list;
    }

    @Override
    public String realmGet$city_short() {
        return city_short;
    }

    @Override
    public String realmGet$cn_phonetic() {
        return cn_phonetic;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public int realmGet$designated_driving() {
        return designated_driving;
    }

    @Override
    public String realmGet$en() {
        return en;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public ROPosition realmGet$position() {
        return position;
    }

    @Override
    public String realmGet$region_code() {
        return region_code;
    }

    @Override
    public RealmList<StationModle> realmGet$station_list() {
        return station_list;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public void realmSet$active(int active) {
        this.active = active;
    }

    @Override
    public void realmSet$airport_list(RealmList<AirportModle> airport_list) {
        this.airport_list = airport_list;
    }

    @Override
    public void realmSet$city_short(String city_short) {
        this.city_short = city_short;
    }

    @Override
    public void realmSet$cn_phonetic(String cn_phonetic) {
        this.cn_phonetic = cn_phonetic;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$designated_driving(int designated_driving) {
        this.designated_driving = designated_driving;
    }

    @Override
    public void realmSet$en(String en) {
        this.en = en;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$position(ROPosition position) {
        this.position = position;
    }

    @Override
    public void realmSet$region_code(String region_code) {
        this.region_code = region_code;
    }

    @Override
    public void realmSet$station_list(RealmList<StationModle> station_list) {
        this.station_list = station_list;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }
}
