/*
 * Home-page payload combining the market center, a home tag entity, an ad list and skin info, each
 * bound to its JSON key with SerializedName. Only the market center and the ads have getters.
 */
package com.zentafen.android.apilib.entity.market;

import com.zentafen.android.Biz.FunctionBiz.MainPage.Model.HomeTagEntity;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.Biz.FunctionBiz.MainPage.Model.AdEntity;

import java.io.Serializable;
import java.util.List;

/*****************************************************************
 * @fileName: MainPageMarketCenterEntity.java
 * @desciption: 首页营销和资产实体
 *****************************************************************/
public class MainPageMarketCenterEntity implements Serializable {
    @SerializedName("market_center")
    MarketCenterEntity market_center;
    @SerializedName("home_my_tag")
    HomeTagEntity home_my_tag;

    public MarketCenterEntity getMarket_center() {
        return market_center;
    }

    /**
     * The JSON key ad maps onto the differently named mAdEntitys field.
     */
    @SerializedName("ad")
    List<AdEntity> mAdEntitys;

    public List<AdEntity> getAdEntitys() {
        return mAdEntitys;
    }

    @SerializedName("skin_info")
    SkinInfo skinInfo;

    /**
     * Skin id and download url as package-private strings with no accessors.
     */
    public static class SkinInfo implements Serializable {
        String skin_id;
        String download_url;
    }




    /**
     * Omits skinInfo, so skin data never shows in this output.
     */
    @Override
    public String toString() {
        return "MainPageMarketCenterEntity{" +
                "market_center=" + market_center +
                ", home_my_tag=" + home_my_tag +
                ", adEntitys=" + mAdEntitys +
                '}';
    }
}
