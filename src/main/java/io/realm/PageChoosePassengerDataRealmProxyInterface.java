/*
 * Holds one linked LayoutTemplate under the you_order_i_pay key.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;

public interface PageChoosePassengerDataRealmProxyInterface {

    public LayoutTemplate realmGet$you_order_i_pay();
    public void realmSet$you_order_i_pay(LayoutTemplate layoutTemplate);

}
