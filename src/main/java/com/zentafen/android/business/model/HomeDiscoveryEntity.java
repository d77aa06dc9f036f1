/*
 * Reads one JSON object into four optional parts: a discovery section, a gift box, a red-point tag
 * and skin information. The static parse first makes an empty outer object and then calls its four
 * instance parsers. It works that way because the part classes are inner, non-static classes,
 * whose instances need an enclosing object. Each parser reads the same top-level object, catches
 * its own exceptions and returns null when its part is absent or unusable. So any getter here may
 * return null independently of the others.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serializing this also serializes every part it holds. Each part, being an inner class instance,
 * also holds a reference back to its enclosing object.
 */
public class HomeDiscoveryEntity implements Serializable {
    DiscoveryEntity discovery;
    MainRedPoint mainRedPoint;
    GiftBoxInfo giftBox;
    SkinInfo skinInfo;

    /**
     * Returns null only for a null argument; otherwise it returns an object whose parts may each
     * be null. The four parse calls do not depend on each other, so their order does not change
     * the result.
     */
    public static HomeDiscoveryEntity parse(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        HomeDiscoveryEntity homeDiscoveryEntity = new HomeDiscoveryEntity();
        DiscoveryEntity discoveryEntity = homeDiscoveryEntity.parseDiscovery(jsonObject);
        homeDiscoveryEntity.setDiscovery(discoveryEntity);
        GiftBoxInfo giftInfo = homeDiscoveryEntity.parseGiftBox(jsonObject);
        homeDiscoveryEntity.setGiftBox(giftInfo);
        MainRedPoint mainRedPoint = homeDiscoveryEntity.parseMainRedPoint(jsonObject);
        homeDiscoveryEntity.setMainRedPoint(mainRedPoint);
        SkinInfo skinInfo = homeDiscoveryEntity.parseSkinInfo(jsonObject);
        homeDiscoveryEntity.setSkinInfo(skinInfo);
        return homeDiscoveryEntity;
    }

    public void setDiscovery(DiscoveryEntity discovery) {
        this.discovery = discovery;
    }

    public void setGiftBox(GiftBoxInfo giftBox) {
        this.giftBox = giftBox;
    }

    public void setMainRedPoint(MainRedPoint mainRedPoint) {
        this.mainRedPoint = mainRedPoint;
    }

    public DiscoveryEntity getDiscovery() {
        return discovery;
    }

    public GiftBoxInfo getGiftBox() {
        return giftBox;
    }


    public void setSkinInfo(SkinInfo skinInfo) {
        this.skinInfo = skinInfo;
    }

    public SkinInfo getSkinInfo() {
        return skinInfo;
    }

    public MainRedPoint getMainRedPoint() {
        return mainRedPoint;
    }

    /**
     * An inner class, so it can only be created through an enclosing instance, as parseDiscovery
     * does. title, url and pic_activity_url stay null unless home_discovery supplies them.
     */
    public class DiscoveryEntity implements Serializable {
        public void setDiscovery_url(String discovery_url) {
            this.discovery_url = discovery_url;
        }

        public void setIs_show_discovery_btn(boolean is_show_discovery_btn) {
            this.is_show_discovery_btn = is_show_discovery_btn;
        }

        public String getDiscovery_url() {
            return discovery_url;
        }

        public String getPic_activity_url() {
            return pic_activity_url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setPic_activity_url(String pic_activity_url) {
            this.pic_activity_url = pic_activity_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        String discovery_url;
        String title;
        String url;
        String pic_activity_url;
        boolean is_show_discovery_btn;
        /**
         * is_show_discovery_btn stays false unless parseDiscovery reads a value of 1.
         */
        public DiscoveryEntity() {
            is_show_discovery_btn = false;
        }
    }

    /**
     * Filled by parseGiftBox and kept there only when content_url or image_url is non-empty.
     */
    public class GiftBoxInfo implements Serializable {
        private String icon_url;
        private String image_url;
        private long version;
        private String content_url;
        private String name;
        private int auto_pop;
        private int open_type;

        public int getAuto_pop() {
            return auto_pop;
        }

        public void setAuto_pop(int auto_pop) {
            this.auto_pop = auto_pop;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Lists six of the fields; auto_pop is left out.
            return "{icon_url+" + icon_url + ",image_url=" + image_url + ",name=" + name + ",open_type=" + open_type + ",content_url=" + content_url + ",version=" + version + "}";
        }

        public int getOpen_type() {
            return open_type;
        }

        public void setOpen_type(int open_type) {
            this.open_type = open_type;
        }

        public long getVersion() {
            return version;
        }

        public String getContent_url() {
            return content_url;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setContent_url(String content_url) {
            this.content_url = content_url;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setVersion(long version) {
            this.version = version;
        }
    }

    /**
     * Created by parseMainRedPoint only when home_my_tag has a non-empty name; id can still be "".
     */
    public class MainRedPoint implements Serializable {

        String name;
        String id;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }


    }

    /**
     * parseSkinInfo returns one only when skin_id is non-empty; download_url may be "".
     */
    public class SkinInfo implements Serializable {
        String skin_id;
        String download_url;

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setSkin_id(String skin_id) {
            this.skin_id = skin_id;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getSkin_id() {
            return skin_id;
        }
    }

    /**
     * Returns null in three cases: json is null (the NullPointerException is caught below),
     * discovery is missing or null, or discovery is not an object. Otherwise it returns an entity
     * even if every inner key is missing.
     */
    public DiscoveryEntity parseDiscovery(JSONObject json) {
        try {
            DiscoveryEntity discoveryEntity = new DiscoveryEntity();
            if (!json.isNull("discovery")) {

                JSONObject jsonObject = json.optJSONObject("discovery");
                if (jsonObject == null) return null;

                if (!jsonObject.isNull("is_show_discovery_btn")) {

                    // optInt gives 0 for a value it cannot read as a number. Only 1, or "1", turns
                    // the button on; 2 or true leave it false.
                    discoveryEntity.setIs_show_discovery_btn(jsonObject.optInt("is_show_discovery_btn") == 1);
                }
                if (!jsonObject.isNull("discovery_url")) {

                    discoveryEntity.setDiscovery_url(jsonObject.optString("discovery_url"));
                }

                // Only the first element of home_discovery is used, and each early return below
                // keeps what was already set. With "home_discovery":[] the result has the button
                // flag and discovery_url but null title and url. A first element lacking those
                // keys gives "" from optString instead.
                if (!jsonObject.isNull("home_discovery")) {
                    JSONArray jsonArray = jsonObject.optJSONArray("home_discovery");
                    if (jsonArray == null) return discoveryEntity;
                    JSONObject item = jsonArray.optJSONObject(0);
                    if (item == null) return discoveryEntity;
                    discoveryEntity.setTitle(item.optString("title"));
                    discoveryEntity.setUrl(item.optString("url"));
                    JSONObject picObj = item.optJSONObject("pic_activity_url");
                    if (picObj == null) return discoveryEntity;
                    // Only the android key of pic_activity_url is read; it gives "" when missing.
                    String android = picObj.optString("android");
                    discoveryEntity.setPic_activity_url(android);
                }
                return discoveryEntity;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when json is null, when skin_info is missing, null or not an object, or when
     * skin_id comes out empty. An empty skin_id therefore drops the download_url too.
     */
    public SkinInfo parseSkinInfo(JSONObject json) {
        try {
            if (!json.isNull("skin_info")) {
                JSONObject skin_info = json.optJSONObject("skin_info");
                if (skin_info == null) return null;
                SkinInfo skinInfo = new SkinInfo();
                skinInfo.setDownload_url(skin_info.optString("download_url", ""));
                skinInfo.setSkin_id(skin_info.optString("skin_id", ""));
                if (!TextUtils.isEmpty(skinInfo.getSkin_id())) return skinInfo;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Creates the gift box before knowing whether gift_box exists. When gift_box is missing, both
     * urls stay null and the final check returns null. A content value that is not an object makes
     * getJSONObject throw, and the catch then returns null for the whole gift box even when
     * image_url was set.
     */
    public GiftBoxInfo parseGiftBox(JSONObject jsonObject) {
        try {
            GiftBoxInfo giftBoxInfo = new GiftBoxInfo();
            if (!jsonObject.isNull("gift_box")) {
                JSONObject jsonObj = jsonObject.optJSONObject("gift_box");
                if (jsonObj == null) return null;
                giftBoxInfo.setOpen_type(jsonObj.optInt("open_type", 0));
                giftBoxInfo.setIcon_url(jsonObj.optString("icon_url", ""));
                giftBoxInfo.setImage_url(jsonObj.optString("image_url", ""));
                giftBoxInfo.setVersion(jsonObj.optLong("version", 0));
                giftBoxInfo.setName(jsonObj.optString("name", ""));
                giftBoxInfo.setAuto_pop(jsonObj.optInt("auto_pop", 0));
                if (!jsonObj.isNull("content")) {
                    JSONObject content = jsonObj.getJSONObject("content");
                    giftBoxInfo.setContent_url(content.optString("url", ""));
                }

            }
            // Example: image_url "" with content {"url":"u"} is kept, while image_url "" with no
            // content is dropped.
            if (TextUtils.isEmpty(giftBoxInfo.getContent_url()) && TextUtils.isEmpty(giftBoxInfo.getImage_url())) {
                return null;
            } else {
                return giftBoxInfo;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other parsers, this one checks json for null itself. name and id must both be
     * present and non-null, and name must be non-empty. id may be "" or a number returned as text.
     * In every other case it returns null.
     */
    public MainRedPoint parseMainRedPoint(JSONObject jsonObject) {
        try {
            MainRedPoint mainRedPoint = null;
            if (jsonObject != null) {
                JSONObject my_tagObj = jsonObject.optJSONObject("home_my_tag");
                if (my_tagObj != null && !my_tagObj.isNull("name") && !my_tagObj.isNull("id")) {
                    String name = my_tagObj.optString("name", "");
                    if (!TextUtils.isEmpty(name)) {
                        mainRedPoint = new MainRedPoint();
                        mainRedPoint.setName(my_tagObj.optString("name", ""));
                        mainRedPoint.setId(my_tagObj.optString("id", ""));
                    }

                }
            }
            return mainRedPoint;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
