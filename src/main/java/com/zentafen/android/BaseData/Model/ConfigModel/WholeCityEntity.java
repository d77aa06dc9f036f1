/*
 * Describes one city record as a Realm model: a mapping id, a name, a yd_code, a city code and a
 * phonetic spelling. It offers a no-argument constructor and a four-argument one that fills every
 * field except cn_phonetic, which is set later through setCn_phonetic. toString prints all five
 * fields through the proxy getters.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.WholeCityEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class WholeCityEntity extends RealmObject implements Serializable, WholeCityEntityRealmProxyInterface {
    String city_mapping_id;
    String city_name;
    String yd_code;
    String cn_phonetic;
    String city_code;


    /**
     * Context injection runs before the realmSet$ calls because, on a proxy, those setters work
     * through the injected context. On a plain instance the branch is skipped and the values go
     * straight into the fields. cn_phonetic is left null here.
     */
    public WholeCityEntity(String city_mapping_id, String city_name, String yd_code,String city_code) {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$city_mapping_id(city_mapping_id);
        realmSet$city_name(city_name);
        realmSet$yd_code(yd_code);
        realmSet$city_code(city_code);
    }

    /**
     * Realm model classes need a public no-argument constructor, so this one must stay even though
     * the four-argument form exists.
     */
    public WholeCityEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCity_name() {
        return realmGet$city_name();
    }

    public String getYd_code() {
        return realmGet$yd_code();
    }

    public String getCn_phonetic() {
        return realmGet$cn_phonetic();
    }

    public void setCn_phonetic(String cn_phonetic) {
        realmSet$cn_phonetic(cn_phonetic);
    }

    @Override
    public String toString() {
        // Reads through realmGet$ so that a managed object prints its stored values. A null field
        // prints as the text null inside quotes, for example city_name='null'.
        return "WholeCityEntity{" +
                "city_mapping_id='" + realmGet$city_mapping_id() + '\'' +
                ", city_name='" + realmGet$city_name() + '\'' +
                ", yd_code='" + realmGet$yd_code() + '\'' +
                ", city_code='" + realmGet$city_code() + '\'' +
                ", cn_phonetic='" + realmGet$cn_phonetic() + '\'' +
                '}';
    }

    @Override
    public String realmGet$city_code() {
        return city_code;
    }

    @Override
    public String realmGet$city_mapping_id() {
        return city_mapping_id;
    }

    @Override
    public String realmGet$city_name() {
        return city_name;
    }

    @Override
    public String realmGet$cn_phonetic() {
        return cn_phonetic;
    }

    @Override
    public String realmGet$yd_code() {
        return yd_code;
    }

    @Override
    public void realmSet$city_code(String city_code) {
        this.city_code = city_code;
    }

    @Override
    public void realmSet$city_mapping_id(String city_mapping_id) {
        this.city_mapping_id = city_mapping_id;
    }

    @Override
    public void realmSet$city_name(String city_name) {
        this.city_name = city_name;
    }

    @Override
    public void realmSet$cn_phonetic(String cn_phonetic) {
        this.cn_phonetic = cn_phonetic;
    }

    @Override
    public void realmSet$yd_code(String yd_code) {
        this.yd_code = yd_code;
    }
}
