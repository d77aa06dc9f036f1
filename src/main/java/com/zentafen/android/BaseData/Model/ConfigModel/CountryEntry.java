/*
 * Realm-persisted pair of a country's Chinese and English names. Its getters and setters route
 * through the realmGet$/realmSet$ accessors so that a Realm proxy can serve the stored values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.CountryEntryRealmProxyInterface;

import java.io.Serializable;

public class CountryEntry extends RealmObject implements CountryEntryRealmProxyInterface, Serializable {

    private String countryCn;
    private String countryEn;

    public CountryEntry() {
        // Only a Realm proxy subclass passes this check, and it then binds itself to its Realm
        // context; a plain new instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public CountryEntry clone() {
        // The copy is built with new, so it is an unmanaged object; values are read through the
        // accessors, so a managed source yields its stored data.
        CountryEntry values = new CountryEntry();
        values.realmSet$countryCn(this.realmGet$countryCn());
        values.realmSet$countryEn(this.realmGet$countryEn());
        return values;
    }

    public String getCountryCn(){
        return realmGet$countryCn();
    }

    public void setCountryCn(String countryCn){
        this.realmSet$countryCn(countryCn);
    }

    public String getCountryEn(){
        return realmGet$countryEn();
    }

    public void setCountryEn(String countryEn){
        this.realmSet$countryEn(countryEn);
    }

    @Override
    public String realmGet$countryCn() {
        return countryCn;
    }

    @Override
    public String realmGet$countryEn() {
        return countryEn;
    }

    @Override
    public void realmSet$countryCn(String countryCn) {
        this.countryCn = countryCn;
    }

    @Override
    public void realmSet$countryEn(String countryEn) {
        this.countryEn = countryEn;
    }
}
