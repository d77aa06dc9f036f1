/*
 * Holds a share title, description, icon and URL, filled from a JSON object by
 * getShareUserLevelInfoByJson; UserLevelInfo keeps one as its shareInfo.
 */
package com.zentafen.android.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * @Description 分享实体类
 */
public class ShareUserLevelInfo implements Serializable {

    String share_title;

    String share_desc;

    String share_icon;

    String share_url;

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


    /**
     * Returns null only for a null argument. Each missing key becomes an empty string, so a parsed
     * object holds no null fields; for example, {"share_url":"x"} yields an empty title,
     * description and icon.
     */
    public static ShareUserLevelInfo getShareUserLevelInfoByJson(JSONObject shareInfo) {
        if (shareInfo == null) return null;


        ShareUserLevelInfo shareUserLevelInfo = new ShareUserLevelInfo();
        shareUserLevelInfo.setShare_title(shareInfo.optString("share_title", ""));
        shareUserLevelInfo.setShare_desc(shareInfo.optString("share_desc", ""));
        shareUserLevelInfo.setShare_icon(shareInfo.optString("share_icon", ""));
        shareUserLevelInfo.setShare_url(shareInfo.optString("share_url", ""));


        return shareUserLevelInfo;
    }


}
