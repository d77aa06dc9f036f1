/*
 * Realm model of three int values, one each for the alipay, credit card and wpay payment types. It
 * exposes only getters, so the values are written only through the realmSet$ methods, as clone
 * does when it makes a detached copy.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROPayTypeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROPayType extends RealmObject implements Serializable, ROPayTypeRealmProxyInterface {
    /**
     * Context injection applies only to proxy subclasses. A plain instance starts with all three
     * ints at 0.
     */
    public ROPayType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    int pay_type_alipay;
    int pay_type_credit_card;
    int pay_type_wpay;

    public int getPay_type_alipay() {
        return realmGet$pay_type_alipay();
    }

    public int getPay_type_wpay() {
        return realmGet$pay_type_wpay();
    }

    public int getPay_type_credit_card() {
        return realmGet$pay_type_credit_card();
    }

    /**
     * Copies each int through realmGet$/realmSet$, so a managed source is read through its proxy
     * overrides.
     */
    public ROPayType clone(){
        ROPayType type = new ROPayType();
        type.realmSet$pay_type_alipay(realmGet$pay_type_alipay());
        type.realmSet$pay_type_wpay(realmGet$pay_type_wpay());
        type.realmSet$pay_type_credit_card(realmGet$pay_type_credit_card());
        return type;
    }

    @Override
    public int realmGet$pay_type_alipay() {
        return pay_type_alipay;
    }

    @Override
    public int realmGet$pay_type_credit_card() {
        return pay_type_credit_card;
    }

    @Override
    public int realmGet$pay_type_wpay() {
        return pay_type_wpay;
    }

    @Override
    public void realmSet$pay_type_alipay(int pay_type_alipay) {
        this.pay_type_alipay = pay_type_alipay;
    }

    @Override
    public void realmSet$pay_type_credit_card(int pay_type_credit_card) {
        this.pay_type_credit_card = pay_type_credit_card;
    }

    @Override
    public void realmSet$pay_type_wpay(int pay_type_wpay) {
        this.pay_type_wpay = pay_type_wpay;
    }
}
