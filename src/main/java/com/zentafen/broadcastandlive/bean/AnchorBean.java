package com.zentafen.broadcastandlive.bean;

/**
 * A radio anchor as the anchor-info endpoint gives it: id, name, avatar, signature line and the
 * address of the live stream.
 */
public class AnchorBean {
    private int anchor_id;
    private String user_nickname;
    private String avatar;
    private String signature;
    private String live_path;

    public int getAnchor_id() {
        return anchor_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSignature() {
        return signature;
    }

    public String getLive_path() {
        return live_path;
    }
}
