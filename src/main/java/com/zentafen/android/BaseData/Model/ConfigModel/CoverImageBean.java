/*
 * Pairs a cover picture, which Gson reads from the JSON key cover_pic_url, with a public
 * redirect-address string keyed by its own field name.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CoverImageBean implements Serializable {
    @SerializedName(value="cover_pic_url")
    ROCoverPicUrl coverPicUrl;
    public String cover_pic_redirect_url;

    public ROCoverPicUrl getCoverPicUrl() {
        return coverPicUrl;
    }

    public String getCover_pic_redirect_url() {
        return cover_pic_redirect_url;
    }
}
