/*
 * Holds the per-page configuration for the app as a Realm-persistable object: three page objects
 * and three lists of LayoutTemplate entries. Every read and write of a field goes through a
 * realmGet$ or realmSet$ accessor, so a managed Realm proxy subclass can override these and serve
 * values from the database, while a plain instance uses its own fields. Only the three lists have
 * public getters; the page objects, and every setter, are reached only through the accessor
 * interface.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.AppPageStringRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AppPageString extends RealmObject implements Serializable, AppPageStringRealmProxyInterface {

    PageChoosePassenger page_choose_passenger;
    RegisterSuccessPage register_success_page;
    PageMy page_my;
    RealmList<LayoutTemplate> personal_list;
    RealmList<LayoutTemplate> my_list;
    RealmList<LayoutTemplate> wallet_list;

    /**
     * A plain new instance is not a RealmObjectProxy and skips this step; only a proxy subclass
     * instance injects its Realm object context at construction.
     */
    public AppPageString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ so a managed proxy can override it and return the stored list.
     */
    public RealmList<LayoutTemplate> getWallet_list() {
        return realmGet$wallet_list();
    }

    /**
     * On an unmanaged instance whose list was never set, this returns null.
     */
    public RealmList<LayoutTemplate> getPersonal_list() {
        return realmGet$personal_list();
    }

    public RealmList<LayoutTemplate> getMy_list() {
        return realmGet$my_list();
    }

    @Override
    public RealmList<LayoutTemplate> realmGet$my_list() {
        return my_list;
    }

    @Override
    public PageChoosePassenger realmGet$page_choose_passenger() {
        return page_choose_passenger;
    }

    @Override
    public PageMy realmGet$page_my() {
        return page_my;
    }

    @Override
    public RealmList<LayoutTemplate> realmGet$personal_list() {
        return personal_list;
    }

    @Override
    public RegisterSuccessPage realmGet$register_success_page() {
        return register_success_page;
    }

    @Override
    public RealmList<LayoutTemplate> realmGet$wallet_list() {
        return wallet_list;
    }

    @Override
    public void realmSet$my_list(RealmList<LayoutTemplate> my_list) {
        this.my_list = my_list;
    }

    @Override
    public void realmSet$page_choose_passenger(PageChoosePassenger page_choose_passenger) {
        this.page_choose_passenger = page_choose_passenger;
    }

    @Override
    public void realmSet$page_my(PageMy page_my) {
        this.page_my = page_my;
    }

    @Override
    public void realmSet$personal_list(RealmList<LayoutTemplate> personal_list) {
        this.personal_list = personal_list;
    }

    @Override
    public void realmSet$register_success_page(RegisterSuccessPage register_success_page) {
        this.register_success_page = register_success_page;
    }

    @Override
    public void realmSet$wallet_list(RealmList<LayoutTemplate> wallet_list) {
        this.wallet_list = wallet_list;
    }

}
