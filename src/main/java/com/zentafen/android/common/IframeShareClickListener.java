/*
 * Share button handler for a framed page: builds ShareData from the activity's stored share
 * parameters (title, content, pics, link, each URL-decoded) and opens ShareAppActivity for a
 * result with request code 17, sliding in from below.
 */
package com.zentafen.android.common;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.my.ShareAppActivity;
import com.zentafen.android.my.share.ShareData;

import java.net.URLDecoder;
import java.util.Map;

/**
 * The title bar's share button of a page inside a frame: opens the share panel with what the
 * page last asked to share.
 */
class IframeShareClickListener implements View.OnClickListener {

    private final CommonWebViewActivity activity;

    IframeShareClickListener(CommonWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // shareParams must be set before the button is tapped.
        Map<String, String> params = activity.shareParams;
        ShareData shareData = new ShareData(decode(params.get("title")), decode(params.get("content")),
                decode(params.get("pics")), -1, decode(params.get("link")));
        Intent intent = new Intent(activity, ShareAppActivity.class);
        intent.putExtra("share_data", shareData);
        intent.putExtra("source", "share_other");
        intent.putExtra("from", CommonWebViewActivity.class.getSimpleName());
        activity.startActivityForResult(intent, 17);
        activity.overridePendingTransition(com.zentafen.android.R.anim.push_up_in, 0);
    }

    /**
     * Null becomes an empty string, and a value that fails to decode, e.g. one with a stray %,
     * comes back as it was; UTF-8 decoding also turns + into a space.
     */
    static String decode(String value) {
        try {
            return value == null ? "" : URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
