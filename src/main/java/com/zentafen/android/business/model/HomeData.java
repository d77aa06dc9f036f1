/*
 * Parses the home page's JSON into four optional parts, each its own nested holder of read-only
 * values. parse is the only place the parts are filled; the getters hand back whatever it built.
 */
package com.zentafen.android.business.model;

import org.json.JSONObject;

/**
 * What the home page shows besides the map: the gift entry, the banner, the city skin and the tag
 * under "my". Each part is null when the server sends none.
 */
public class HomeData {

    private GiftInfo giftInfo;
    private BannerInfo bannerInfo;
    private SkinInfo skinInfo;
    private TagInfo tagInfo;

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public BannerInfo getBannerInfo() {
        return bannerInfo;
    }

    public SkinInfo getSkinInfo() {
        return skinInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    /**
     * A null object yields a HomeData with all four parts null rather than null itself, so callers
     * check each part, not the result.
     */
    public static HomeData parse(JSONObject object) {
        HomeData data = new HomeData();
        if (object == null) {
            return data;
        }
        // optJSONObject gives null both for a missing key and for a value that is not an object,
        // so a "gift" sent as a string leaves giftInfo null.
        JSONObject gift = object.optJSONObject("gift");
        if (gift != null) {
            data.giftInfo = new GiftInfo();
            // Inside a present part, optString fills a missing key with an empty string and optInt
            // with 0, so a gift without "popup_type" reads as popup type 0.
            data.giftInfo.id = gift.optString("id");
            data.giftInfo.type = gift.optInt("type");
            data.giftInfo.popupType = gift.optInt("popup_type");
            data.giftInfo.title = gift.optString("title");
            data.giftInfo.url = gift.optString("url");
            data.giftInfo.imageUrl = gift.optString("image_url");
        }
        JSONObject banner = object.optJSONObject("banner");
        if (banner != null) {
            data.bannerInfo = new BannerInfo();
            data.bannerInfo.url = banner.optString("url");
        }
        JSONObject skin = object.optJSONObject("skin");
        if (skin != null) {
            data.skinInfo = new SkinInfo();
            data.skinInfo.id = skin.optString("id");
            data.skinInfo.downloadUrl = skin.optString("download_url");
        }
        // Only "content" is read from the tag; any other keys in it are ignored.
        JSONObject tag = object.optJSONObject("tag");
        if (tag != null) {
            data.tagInfo = new TagInfo();
            data.tagInfo.content = tag.optString("content");
        }
        return data;
    }

    /**
     * Its fields are private, yet parse can set them, because an outer class reaches the private
     * members of its nested classes.
     */
    public static class GiftInfo {
        private String id;
        private int type;
        private int popupType;
        private String title;
        private String url;
        private String imageUrl;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getPopupType() {
            return popupType;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class BannerInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SkinInfo {
        private String id;
        private String downloadUrl;

        public String getId() {
            return id;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }

    public static class TagInfo {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
