/*
 * Wraps the single you_order_i_pay layout template for the passenger-choosing page; the public
 * getter reads through realmGet$ so a Realm proxy can supply it, and there is no public setter.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.PageChoosePassengerDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class PageChoosePassengerData extends RealmObject implements Serializable,
        PageChoosePassengerDataRealmProxyInterface {

    LayoutTemplate you_order_i_pay;

    public PageChoosePassengerData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returns null until realmSet$ has stored a template.
     */
    public LayoutTemplate getYou_order_i_pay() {
        return realmGet$you_order_i_pay();
    }

    @Override
    public LayoutTemplate realmGet$you_order_i_pay() {
        return you_order_i_pay;
    }

    @Override
    public void realmSet$you_order_i_pay(LayoutTemplate you_order_i_pay) {
        this.you_order_i_pay = you_order_i_pay;
    }
}
