/*
 * Holds the state of one update prompt: release notes, download address, whether the update is
 * forced, the local path of the saved package, and flags for whether cancelling is allowed and
 * whether a download was cancelled. Presenters fill it from an intent and read it back when
 * routing the user.
 */
package com.zentafen.android.vupdate.Module;

public class UpdateModule {

    private String content;
    private String httpUrl;
    private boolean isMust;

    private String path;
    /**
     * Starts as true until setCanCancel changes it.
     */
    private boolean canCancel = true;
    //是否取消下载
    private boolean isCancelDownload = false;

    public boolean isCanCancel() {
        return canCancel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHttpUrl() {
        return httpUrl;
    }

    public void setHttpUrl(String httpUrl) {
        this.httpUrl = httpUrl;
    }

    public boolean getMust() {
        return isMust;
    }

    public void setMust(boolean must) {
        isMust = must;
    }

    public void setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCancelDownload() {
        return isCancelDownload;
    }

    public void setCancelDownload(boolean cancelDownload) {
        isCancelDownload = cancelDownload;
    }
}
