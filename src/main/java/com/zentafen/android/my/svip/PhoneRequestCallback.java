package com.zentafen.android.my.svip;

import com.zentafen.android.config.AppConfig;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the invite request. Flag 0 asked with the user's own number: the result holds the
 * share code, the SMS title and text ("share_title", "share_prefix"), the QR code tip and the
 * title/content/image of the "wechat", "friends" and "weibo" shares. Flag n asked with number
 * group n - 1: "cellphone" holds those of its numbers that can be invited (comma-joined); the
 * group counts as answered even when the request failed.
 */
class PhoneRequestCallback implements HttpRequestTaskListener {

    private final SVIPClubInviteActivity activity;
    private final int flag;

    PhoneRequestCallback(SVIPClubInviteActivity activity, int flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onResult(int taskFlag, int rstCode, Object o) {
        if (activity.isFinishing()) {
            return;
        }
        JSONObject result = null;
        try {
            JSONObject json = new JSONObject(String.valueOf(o));
            if (json.optInt("ret_code") == 200) {
                result = json.optJSONObject("result");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (flag == 0) {
            if (result != null) {
                activity.shareCode = result.optString("share_code");
                activity.shareTitle = result.optString("share_title");
                activity.sharePrefix = result.optString("share_prefix");
                activity.qrcodeTip = result.optString("qrcode_tip");
                String url = AppConfig.shareUrlPrefix + activity.shareCode;
                activity.wechatShareData = toShareData(result.optJSONObject("wechat"), url);
                activity.friendsShareData = toShareData(result.optJSONObject("friends"), url);
                activity.weiboShareData = toShareData(result.optJSONObject("weibo"), url);
            }
            return;
        }
        int groupId = flag - 1;
        if (result != null) {
            activity.filterPassengers(result.optString("cellphone"), groupId);
        }
        activity.onGroupLoaded(groupId);
    }

    private static ShareData toShareData(JSONObject share, String url) {
        if (share == null) {
            return null;
        }
        return new ShareData(share.optString("title"), share.optString("content"), share.optString("image"), -1, url);
    }
}
