/*
 * Nine named LayoutTemplate links, one for each slot on a page, each with its own getter and
 * setter.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;

/**
 * Every slot uses the same template type, and any of the links may be null on its own. A new slot
 * needs both a getter and a setter here, kept in the existing order: all getters first, then all
 * setters.
 */
public interface PageMyDataRealmProxyInterface {
    public LayoutTemplate realmGet$wallet_ad();
    public LayoutTemplate realmGet$my_page_ad();
    public LayoutTemplate realmGet$not_login_desc();
    public LayoutTemplate realmGet$my_account_not_join_rebate();
    public LayoutTemplate realmGet$my_account();
    public LayoutTemplate realmGet$get_free_ride_times();
    public LayoutTemplate realmGet$binded();
    public LayoutTemplate realmGet$balance_tip();
    public LayoutTemplate realmGet$unbind();
    public void realmSet$wallet_ad(LayoutTemplate value);
    public void realmSet$my_page_ad(LayoutTemplate value);
    public void realmSet$not_login_desc(LayoutTemplate value);
    public void realmSet$my_account_not_join_rebate(LayoutTemplate value);
    public void realmSet$my_account(LayoutTemplate value);
    public void realmSet$get_free_ride_times(LayoutTemplate value);
    public void realmSet$binded(LayoutTemplate value);
    public void realmSet$balance_tip(LayoutTemplate value);
    public void realmSet$unbind(LayoutTemplate value);
}
