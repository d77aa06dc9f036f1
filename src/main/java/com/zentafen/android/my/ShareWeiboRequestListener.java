/*
 * Listens for the result of a Weibo post request. On either outcome it closes the loading dialog
 * and reports to ShareManager with the same first argument and a different second one. On success
 * the post page closes. On an error it shows "分享失败" and the page stays open.
 */
package com.zentafen.android.my;

import android.widget.Toast;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.zentafen.android.my.share.ShareManager;
import com.zentafen.android.utils.LoadingDialogUtil;

/**
 * Answer of the Weibo post: reported to the share listeners, and the post page closes once sent.
 */
class ShareWeiboRequestListener implements RequestListener {

    private final ShareWeiboActivity activity;

    ShareWeiboRequestListener(ShareWeiboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        LoadingDialogUtil.dismissLoading();
        // The result is reported before finish, so listeners hear it while the activity still
        // exists.
        ShareManager.getInstance().onShareResult(2, 0);
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        LoadingDialogUtil.dismissLoading();
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        // There is no finish here, so the text the user wrote stays on screen.
        ShareManager.getInstance().onShareResult(2, 2);
    }
}
