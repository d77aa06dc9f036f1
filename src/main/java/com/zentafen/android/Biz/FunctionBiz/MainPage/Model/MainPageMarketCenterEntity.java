/*
 * Builds the home page data from one JSON object: a nested MarketCenter, a tag, a list of ads and
 * optional skin info, each parsed by its own class. parserJson reads each part only when its key
 * is present and holds an object or array, so a missing part leaves its field at its starting
 * value. Skin info is read by a separate static method and is dropped when it lacks a skin id.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.Model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPageMarketCenterEntity implements Serializable {

    /**
     * Set only through setmSkinInfo; toString leaves it out.
     */
    private SkinInfo skinInfo;
    MarketCenter marketCenter;
    HomeTagEntity homeMyTag;
    /**
     * Starts as an empty list so a fresh entity has no null ad list; parserJson replaces it with a
     * new list only when ad is an array.
     */
    List<AdEntity> adEntitys = new ArrayList<AdEntity>();

    public MainPageMarketCenterEntity() {
    }

    public MainPageMarketCenterEntity(MarketCenter marketCenter, HomeTagEntity homeMyTag) {
        this.marketCenter = marketCenter;
        this.homeMyTag = homeMyTag;
    }

    public static MainPageMarketCenterEntity parserJson(JSONObject object) throws JSONException {
        MainPageMarketCenterEntity entity = null;
        JSONObject object_temp;

        if (object != null) {
            entity = new MainPageMarketCenterEntity();

            // isNull is true for a missing key or JSON null, and optJSONObject gives null for a
            // value that is not an object, such as a string, so both checks must pass before
            // parsing.
            if (!object.isNull("market_center")) {
                object_temp = object.optJSONObject("market_center");
                if (object_temp != null) {
                    entity.setMarket_center(MarketCenter.parserJson(object_temp));

                }
            }

            if (!object.isNull("home_my_tag")) {

                object_temp = object.optJSONObject("home_my_tag");
                if (object_temp != null) {
                    entity.setHome_my_tag(HomeTagEntity.parserJson(object_temp));

                }
            }

            // The same two checks guard the array, and an empty array still replaces the list with
            // a new empty one.
            if (!object.isNull("ad")) {
                JSONArray items = object.optJSONArray("ad");
                if (items != null) {
                    List<AdEntity> temp = new ArrayList<AdEntity>();
                    for (int i = 0; i < items.length(); i++) {
                        // getJSONObject throws JSONException for an element that is not an object,
                        // which ends the whole parse with that exception.
                        JSONObject jsonObject = items.getJSONObject(i);
                        if (jsonObject != null) {
                            temp.add(AdEntity.parserJson(jsonObject));
                        }
                    }
                    entity.setAdEntitys(temp);
                }
            }

            // Runs for every non-null object, even one with no skin_info, in which case it stores
            // null.
            entity.setmSkinInfo(getSkinInfoByJSONObject(object));
        }


        return entity;
    }

    public MarketCenter getMarket_center() {
        return marketCenter;
    }

    public void setMarket_center(MarketCenter marketCenter) {
        this.marketCenter = marketCenter;
    }

    public HomeTagEntity getHome_my_tag() {
        return homeMyTag;
    }

    public void setHome_my_tag(HomeTagEntity homeMyTag) {
        this.homeMyTag = homeMyTag;
    }

    public List<AdEntity> getAdEntitys() {
        return adEntitys;
    }

    public void setAdEntitys(List<AdEntity> adEntitys) {
        this.adEntitys = adEntitys;
    }

    @Override
    public String toString() {
        return "MainPageMarketCenterEntity{" +
                "market_center=" + marketCenter +
                ", home_my_tag=" + homeMyTag +
                ", adEntitys=" + adEntitys +
                '}';
    }

    public void setmSkinInfo(SkinInfo skinInfo) {
        this.skinInfo = skinInfo;
    }

    public SkinInfo getmSkinInfo() {
        return skinInfo;
    }

    /**
     * Returns null when skin_info is missing, null, not an object or has an empty skin_id. Any
     * exception is printed, and whatever skin was built so far is returned; with a null object
     * this is null.
     */
    public static SkinInfo getSkinInfoByJSONObject(JSONObject object) {
        SkinInfo skin = null;
        try {
            if (object.isNull("skin_info")) {
                return null;
            }
            JSONObject skinObject = object.optJSONObject("skin_info");
            if (skinObject == null) {
                return null;
            }
            skin = new SkinInfo();
            skin.setDownload_url(skinObject.optString("download_url", ""));
            skin.setSkin_id(skinObject.optString("skin_id", ""));
            if (TextUtils.isEmpty(skin.getSkin_id())) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return skin;
    }

    /**
     * Holds a download url and skin id, each defaulting to an empty string when read from JSON.
     */
    public static class SkinInfo implements Serializable {
        String downloadUrl;
        String skinId;

        public void setDownload_url(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setSkin_id(String skinId) {
            this.skinId = skinId;
        }

        public String getDownload_url() {
            return downloadUrl;
        }

        public String getSkin_id() {
            return skinId;
        }
    }
}
