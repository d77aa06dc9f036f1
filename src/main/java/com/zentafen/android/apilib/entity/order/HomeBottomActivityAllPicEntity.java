/*
 * Carries a picture address and the address it opens, plus a width and height that can be set but
 * have no getter here, so they are only held and serialized with the object.
 */
package com.zentafen.android.apilib.entity.order;

import java.io.Serializable;

/**
 * A home bottom activity shown as one picture that opens url.
 */
public class HomeBottomActivityAllPicEntity implements Serializable {
    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    private int height;

    public void setHeight(int height) {
        this.height = height;
    }
}
