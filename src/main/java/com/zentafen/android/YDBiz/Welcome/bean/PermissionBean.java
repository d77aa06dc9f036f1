/*
 * Holds a permission configuration as two string arrays, an allow list and a deny list. The
 * setters store the given array references and the getters return those same references.
 */
package com.zentafen.android.YDBiz.Welcome.bean;

/**
 * 权限配置
 */
public class PermissionBean {


    private String[] allowList;

    private String[] denyList;

    public String[] getAllowList() {
        return allowList;
    }

    public void setAllowList(String[] allowList) {
        this.allowList = allowList;
    }

    public String[] getDenyList() {
        return denyList;
    }

    public void setDenyList(String[] denyList) {
        this.denyList = denyList;
    }
}
