/*
 * One row of the permission explanation list, read by the list adapter's getView: a drawable id
 * for the icon, a title and a summary.
 */
package com.zentafen.android.YDBiz.Welcome.bean;

/**
 * 启动页权限说明的一行：图标、标题和用途说明
 */
public class LoadingPermissionBean {

    /**
     * Passed to setImageResource, so it must name a drawable; it is 0 when never set.
     */
    private int resId;

    private String title;

    private String summary;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }
}
