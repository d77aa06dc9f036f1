/*
 * Carries a patch check result: whether a patch exists, its code and its url, with only the url
 * settable afterwards.
 */
package com.zentafen.android.apilib.entity.patch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PatchInfo implements Serializable {

    /**
     * Gson maps the JSON key "patch" onto this flag.
     */
    @SerializedName("patch")
    boolean haspatch;

    long patchcode;

    String url;

    public boolean isHaspatch() {
        return haspatch;
    }

    public long getPatchcode() {
        return patchcode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
