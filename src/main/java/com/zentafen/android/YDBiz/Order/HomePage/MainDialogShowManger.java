/*
 * Opens the user protocol screen for a URL. While the update flag is set, it only caches the URL
 * and version, and showUserProtocolDialogWithCache replays them later. Empty URLs and a null
 * context are ignored.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.content.Context;
import android.text.TextUtils;

import com.zentafen.android.YDBiz.Order.HomePage.UserProtocol.UserProtocolActivity;

public class MainDialogShowManger {
    private Context mContext;
    private boolean isShowUpdate;
    private String cacheUserProtocolUrl,cacheProtocolVersion;

    public MainDialogShowManger(Context mContext) {
        this.mContext = mContext;
    }

    public void setShowUpdate(boolean showUpdate) {
        isShowUpdate = showUpdate;
    }

    /**
     * The replay goes through showUserProtocolDialogNew, so it opens the screen only if the update
     * flag is false by then. The cached URL is cleared afterwards in both cases.
     */
    public void showUserProtocolDialogWithCache() {
        if(TextUtils.isEmpty(cacheUserProtocolUrl)) {
            return;
        }

        showUserProtocolDialogNew(cacheUserProtocolUrl,cacheProtocolVersion);
        cacheUserProtocolUrl = null;
    }

    public void showUserProtocolDialog(String url) {
        if(TextUtils.isEmpty(url) || mContext == null) {
            return;
        }

        if(isShowUpdate) {
            // This overload caches the URL but leaves any earlier cached version in place.
            cacheUserProtocolUrl = url;
        }else {
            UserProtocolActivity.startMyActivity(mContext,url);
        }
    }

    public void showUserProtocolDialogNew(String url,String version) {
        if(TextUtils.isEmpty(url) || mContext == null) {
            return;
        }

        if(isShowUpdate) {
            cacheUserProtocolUrl = url;
            cacheProtocolVersion = version;
        }else {
            UserProtocolActivity.startMyActivity(mContext,url,version);
        }
    }
}
