/*
 * Holds three message strings and a HomeMarkup link as a Realm model. clone() builds an unmanaged
 * copy: it runs the nested HomeMarkup through its own clone() and copies the strings by reference.
 * Only the car type list message and the home markup have public getters; the home message and the
 * order markup message are read only through realmGet$.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmObject;
import io.realm.TooFewCarTipRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class TooFewCarTip extends RealmObject implements Serializable, TooFewCarTipRealmProxyInterface {


   /**
    * The fields are package-private and typed as plain Strings; nothing in this class checks them
    * for null or emptiness.
    */
   String car_type_list_message;
           String order_markup_message;
           String home_message;

           HomeMarkup home_markup;


    public TooFewCarTip() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The null check matters because realmGet$home_markup() returns null when no markup was set,
     * and calling clone() on that result would throw NullPointerException. Reading through
     * realmGet$ rather than the field keeps the values correct when this object is a managed
     * proxy.
     */
    @Override
    public TooFewCarTip clone() {
        TooFewCarTip result = new TooFewCarTip();
        HomeMarkup homeMarkup = realmGet$home_markup();
        result.realmSet$home_markup(homeMarkup == null ? null : homeMarkup.clone());
        result.realmSet$home_message(realmGet$home_message());
        result.realmSet$car_type_list_message(realmGet$car_type_list_message());
        result.realmSet$order_markup_message(realmGet$order_markup_message());
        return result;

    }

    public String getCar_type_list_message() {
        return realmGet$car_type_list_message();
    }

    public HomeMarkup getHome_markup() {
        return realmGet$home_markup();
    }


    @Override
    public String realmGet$car_type_list_message() {
        return car_type_list_message;
    }

    @Override
    public HomeMarkup realmGet$home_markup() {
        return home_markup;
    }

    @Override
    public String realmGet$home_message() {
        return home_message;
    }

    @Override
    public String realmGet$order_markup_message() {
        return order_markup_message;
    }

    @Override
    public void realmSet$car_type_list_message(String car_type_list_message) {
        this.car_type_list_message = car_type_list_message;
    }

    @Override
    public void realmSet$home_markup(HomeMarkup homeMarkup) {
        this.home_markup = homeMarkup;
    }

    @Override
    public void realmSet$home_message(String home_message) {
        this.home_message = home_message;
    }

    @Override
    public void realmSet$order_markup_message(String order_markup_message) {
        this.order_markup_message = order_markup_message;
    }
}
