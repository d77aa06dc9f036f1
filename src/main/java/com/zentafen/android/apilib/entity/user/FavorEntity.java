/*
 * Describes one selectable favor option: a key, display text, a normal and a gray image url, and a
 * mutable int selection flag.
 */
package com.zentafen.android.apilib.entity.user;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FavorEntity implements Serializable {

    /**
     * Gson maps these snake_case JSON keys onto camelCase fields, so the keys, not the field
     * names, must match the payload.
     */
    @SerializedName("favor_key")
    private String favorKey;

    @SerializedName("favor_text")
    private String favorText;

    @SerializedName("img_url")
    private String imgUrl;

    @SerializedName("gray_img_url")
    private String grayImgUrl;

    private int selected;

    public String getFavorKey() {
        return favorKey;
    }

    public String getFavorText() {
        return favorText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGrayImgUrl() {
        return grayImgUrl;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
