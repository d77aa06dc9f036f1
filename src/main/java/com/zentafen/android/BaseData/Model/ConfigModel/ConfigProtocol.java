/*
 * Carries the registration-agreement settings as plain Serializable fields with getters and
 * setters: the agreement version, whether the user must sign a new one, and its address.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import java.io.Serializable;

/**
 * 注册协议
 * is_need_sign 用户是否需要签署新的注册协议 1 需要
 * protocol_version 协议版本号
 * protocol_url 协议url
 */
public class ConfigProtocol implements Serializable {

    /**
     * 注册协议版本号
     */
    private String protocol_version;

    /**
     * 用户是否需要签署新的注册协议 1 需要
     */
    private int is_need_sign;

    /**
     * 协议url
     */
    private String protocol_url;

    /**
     * Only exactly 1 counts as needing a signature; 0, 2, or an unset value (the int default 0)
     * all give false.
     */
    public boolean isNeedSign(){
        return is_need_sign == 1;
    }

    public String getProtocol_version() {
        return protocol_version;
    }

    public void setProtocol_version(String protocol_version) {
        this.protocol_version = protocol_version;
    }

    public int getIs_need_sign() {
        return is_need_sign;
    }

    public void setIs_need_sign(int is_need_sign) {
        this.is_need_sign = is_need_sign;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }
}
