/*
 * Reacts to two kinds of broadcast. The weibo share access action opens the share screen. Every
 * other action starts a version check that sends the device id. The reply is compared with the
 * installed version code. A newer remote version opens the update dialog, marked as mandatory when
 * the installed code is below the minimum stable version. Otherwise an "already latest" toast
 * appears, but only for the manual update-click action. The action field carries the triggering
 * action into the callback, and toasts go through a Handler.
 */
package com.zentafen.android.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.net.service.VersionService;
import com.zentafen.android.ui.more.ShareYiDaoActivity;
import com.zentafen.android.ui.selectcar.UpdateDialogActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBroadcastReceiver extends BroadcastReceiver implements VersionService
        .IVersionCallback {
    private static final String TAG = UpdateBroadcastReceiver.class.getSimpleName();
    private VersionService versionService;
    /**
     * The application context is taken when the receiver is constructed. The callback uses it for
     * toasts and activity starts, while onReceive's parameter shadows it.
     */
    private Context context = ZentafenApplication.getApplication().getApplicationContext();
    private String action;
    /**
     * The no-argument Handler processes messages on the looper of the thread that created the
     * receiver. what=1 shows the up-to-date toast, what=3 shows the coupon failure toast, and
     * other values are ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Toast.makeText(context, "您当前所使用的版本已经是最新版本!",
                            Toast.LENGTH_LONG)
                            .show();
                    break;
                case 3:
                    Toast.makeText(context, "领取优惠卷失败！",
                            Toast.LENGTH_LONG)
                            .show();
                    break;
            }
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is saved so that onVersionSuccess can tell a manual check from any other
        // trigger.
        action = intent.getAction();
        if (action.equals("com.zentafen.android.share.weibo.access")) {
            Intent it = new Intent();
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            it.setClass(context, ShareYiDaoActivity.class);
            it.putExtra("from", 1);
            context.startActivity(it);
        } else {
            versionService = new VersionService(this, context,
                    ZentafenApplication
                            .getApplication().getTelephonyManager().getDeviceId(), true);
            versionService.start();
        }
    }

    @Override
    public void onVersionSuccess(JSONObject obj) {
        // An installed version of 0 makes the method do nothing after parsing.
        int currentVersion = 0;

        currentVersion = CommonUtil.getCurrentVersion(ZentafenApplication.getApplication()
                .getBaseContext());

        int version = 0;
        String version_name = null;
        String upgrade_text = null;
        int min_stable_version = 0;
        try {
            Logger.d("UpdateBroadcastReceiver", obj.toString());
            // A missing "android_version" counts as 0, so any positive installed version is
            // treated as current.
            if (obj.isNull("android_version")) {
                version = 0;
            } else {
                version = obj.getInt("android_version");
            }

            if (obj.isNull("version")) {
                version_name = "";
            } else {
                version_name = obj.getString("version");
            }

            // A missing "android" object makes getJSONObject throw, and the catch then returns
            // without any action.
            JSONObject android1 = obj.getJSONObject("android");

            if (android1.isNull("upgrade_text")) {
                upgrade_text = "";
            } else {
                upgrade_text = android1.getString("upgrade_text");
            }

            if (android1.isNull("min_stable_version")) {
                min_stable_version = 0;
            } else {
                min_stable_version = android1.getInt("min_stable_version");
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // For example, installed 20 with remote 21 and min_stable 21 opens the dialog with
        // must_update=1. Installed 21 with remote 21 toasts only for the update-click action.
        if (currentVersion > 0) {
            if (currentVersion >= version) {

                if (action.equals("com.zentafen.android.update.click")) {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                }
            } else {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, UpdateDialogActivity.class);
                intent.putExtra("version_name", version_name);
                intent.putExtra("upgrade_text", upgrade_text);
                // must_update is added only when the installed version is below
                // min_stable_version, and it is left out otherwise.
                if (currentVersion < min_stable_version) {
                    intent.putExtra("must_update", 1);
                }
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onVersionFail(int errorCode, String errorMsg) {

    }
}
