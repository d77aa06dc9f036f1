package com.zentafen.android.apilib.entity.user;

import java.io.Serializable;

/**
 * One account binding of the user (WeChat, ...): its kind, label, state text and icon.
 */
public class BindInfosResultBean implements Serializable {
    private String src;

    public String getSrc() {
        return src;
    }

    private String label;

    public String getLabel() {
        return label;
    }

    private String status_text;

    public String getStatus_text() {
        return status_text;
    }

    private String icon_url;

    public String getIcon_url() {
        return icon_url;
    }

    /** 1 when the account is bound. */
    private int status;

    public int getStatus() {
        return status;
    }

    /** The bound account's id, which unbinding names. */
    private String out_user_id;

    public String getOut_user_id() {
        return out_user_id;
    }
}
