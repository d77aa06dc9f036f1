/*
 * Groups the layout templates for the "My" page: account blocks with and without the rebate, a
 * wallet ad, a not-logged-in description, bound and unbound states, free-ride count, an arrears
 * tip and a page ad. Each of the nine fields is a LayoutTemplate, so one page config carries nine
 * separate text, icon and URL blocks. Public getters exist for my_account, binded, unbind,
 * balance_tip and wallet_ad, plus a setter for unbind; my_account_not_join_rebate, not_login_desc,
 * get_free_ride_times and my_page_ad are reachable only through their realmGet$/realmSet$ pairs.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.PageMyDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * “我”页面字段解析
 */
public class PageMyData extends RealmObject implements Serializable, PageMyDataRealmProxyInterface {

    LayoutTemplate my_account_not_join_rebate;// 我的账户未加入返现活动
    LayoutTemplate my_account;// 我的账户
    LayoutTemplate wallet_ad;// 钱包广告
    LayoutTemplate not_login_desc;// 未登录描述
    LayoutTemplate binded;// 已绑定
    LayoutTemplate unbind;// 未绑定
    LayoutTemplate get_free_ride_times;// 免费乘车次数
    LayoutTemplate balance_tip;// 账户的欠费提示
    LayoutTemplate my_page_ad;// “我”页面活动相关

    /**
     * The proxy check injects the Realm object context only for managed instances; unmanaged ones
     * keep their values in the fields above.
     */
    public PageMyData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * 获取我的账户字段
     * @return my_account
     */
    public LayoutTemplate getMy_account() {
        // Reads through realmGet$ rather than the field so a managed Realm proxy returns the
        // stored template; like every getter here it may return null if nothing was stored.
        return realmGet$my_account();
    }

    /**
     * 获取已绑定字段
     * @return binded
     */
    public LayoutTemplate getBinded() {
        return realmGet$binded();
    }

    /**
     * 获取未绑定字段
     * @return unbind
     */
    public LayoutTemplate getUnbind() {
        return realmGet$unbind();
    }
    /**
     * unbind is the only template in this class with a public setter, and it stores through
     * realmSet$ so a managed proxy handles the write.
     */
    public void setUnbind(LayoutTemplate unbind) {
        realmSet$unbind(unbind);
    }

    /**
     * 获取账户欠费提示字段
     * @return balance_tip
     */
    public LayoutTemplate getBalance_tip() {
        return realmGet$balance_tip();
    }

    /**
     * 获取钱包广告字段
     * @return wallet_ad
     */
    public LayoutTemplate getWallet_ad() {
        return realmGet$wallet_ad();
    }

    /**
     * Each override returns or stores its field directly; a Realm proxy subclass replaces them for
     * managed objects.
     */
    @Override
    public LayoutTemplate realmGet$balance_tip() {
        return balance_tip;
    }

    @Override
    public LayoutTemplate realmGet$binded() {
        return binded;
    }

    @Override
    public LayoutTemplate realmGet$get_free_ride_times() {
        return get_free_ride_times;
    }

    @Override
    public LayoutTemplate realmGet$my_account() {
        return my_account;
    }

    @Override
    public LayoutTemplate realmGet$my_account_not_join_rebate() {
        return my_account_not_join_rebate;
    }

    @Override
    public LayoutTemplate realmGet$my_page_ad() {
        return my_page_ad;
    }

    @Override
    public LayoutTemplate realmGet$not_login_desc() {
        return not_login_desc;
    }

    @Override
    public LayoutTemplate realmGet$unbind() {
        return unbind;
    }

    @Override
    public LayoutTemplate realmGet$wallet_ad() {
        return wallet_ad;
    }

    @Override
    public void realmSet$balance_tip(LayoutTemplate balance_tip) {
        this.balance_tip = balance_tip;
    }

    @Override
    public void realmSet$binded(LayoutTemplate binded) {
        this.binded = binded;
    }

    @Override
    public void realmSet$get_free_ride_times(LayoutTemplate get_free_ride_times) {
        this.get_free_ride_times = get_free_ride_times;
    }

    @Override
    public void realmSet$my_account(LayoutTemplate my_account) {
        this.my_account = my_account;
    }

    @Override
    public void realmSet$my_account_not_join_rebate(LayoutTemplate my_account_not_join_rebate) {
        this.my_account_not_join_rebate = my_account_not_join_rebate;
    }

    @Override
    public void realmSet$my_page_ad(LayoutTemplate my_page_ad) {
        this.my_page_ad = my_page_ad;
    }

    @Override
    public void realmSet$not_login_desc(LayoutTemplate not_login_desc) {
        this.not_login_desc = not_login_desc;
    }

    @Override
    public void realmSet$unbind(LayoutTemplate unbind) {
        this.unbind = unbind;
    }

    @Override
    public void realmSet$wallet_ad(LayoutTemplate wallet_ad) {
        this.wallet_ad = wallet_ad;
    }
}
