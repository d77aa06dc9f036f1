/*
 * Event payload naming which kind of stored data changed, using one of the three int codes
 * declared here, optionally with a list of city names. The one-argument constructor leaves cities
 * null, and the code can be changed later through setMessage while the list cannot.
 */
package com.zentafen.android.BaseData.Model;

import java.util.List;

/*************************************************************************/
/**@Package com.zentafen.android.BaseData.Model
 * @title: BaseData : RealmDataChangeMessag
 * @Description: 数据发生变化所使用的广播消息存储的Model
 */
public class RealmDataChangeMessag {

    /** 此处定义标记代表着 不同的Model */
    /** 首页导航栏 */
    public static final int TOP_MENU_CHANGER =0;
    /** 首页中心按钮 */
    public static final int CENER_MENU_CHANGER =1;
    /** 无论是下单页面还是预估页面 价格发送了改变 */
    public static final int CAR_PRICE_CHANGER =2;



    int message;

    List<String> cities;

    public RealmDataChangeMessag(int message) {
        this.message = message;
    }

    public RealmDataChangeMessag(int message, List<String> cities) {
        this.message = message;
        this.cities = cities;
    }

    public int getMessage() {
        return message;
    }

    public void setMessage(int msg) {
        this.message = msg;
    }

    /**
     * Returns the list passed to the constructor, or null when the one-argument constructor was
     * used.
     */
    public List<String> getCities() {
        return cities;
    }
}
