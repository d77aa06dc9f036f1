/*
 * Market center settings: nested market content and discovery entities bound by SerializedName,
 * plus a show flag and an icon url. All are read through getters with no setters, and toString
 * prints the nested entities through their own toString.
 */
package com.zentafen.android.apilib.entity.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****************************************************************
 * @fileName: MarketCenterEntity.java
 * @desciption: 市场中心
 *****************************************************************/
public class MarketCenterEntity implements Serializable {

    @SerializedName("market_content")
    MarketContentEntity market_content;
    @SerializedName("discovery")
    DiscoveryEntity discovery;

    public MarketContentEntity getMarket_content() {
        return market_content;
    }

    public DiscoveryEntity getDiscovery() {
        return discovery;
    }

    public int getIs_show_market_center() {
        return is_show_market_center;
    }

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * Int flag returned as is; this class does not interpret it, so callers decide which values
     * mean shown.
     */
    int is_show_market_center;
    String icon_url;


    @Override
    public String toString() {
        return "MarketCenterEntity{" +
                "market_content=" + market_content +
                ", discovery=" + discovery +
                ", is_show_market_center=" + is_show_market_center +
                ", icon_url='" + icon_url + '\'' +
                '}';
    }
}
