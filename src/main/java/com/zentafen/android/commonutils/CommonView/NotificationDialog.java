/*
 * Shows a two-button dialog asking the user to turn on notifications, with the title, message and
 * both button labels taken from string resources.
 */
package com.zentafen.android.commonutils.CommonView;

import android.app.Activity;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.dialog.YCCommonDoubleDialog;

import android.view.View;

/**
 * 提示打开通知权限：左按钮“以后再说”，右按钮“去设置”。
 */
public class NotificationDialog {

    public static void show(Activity activity, View.OnClickListener toSettings, View.OnClickListener later, boolean cancelable) {
        // Nothing is shown for a null or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The later text and listener are passed before the settings ones; cancelable is applied
        // to the dialog that show returns.
        new YCCommonDoubleDialog().show(activity, activity.getString(R.string.notification_title_common_a),
                activity.getString(R.string.notification_content_common_a), activity.getString(R.string.notification_later_common_a),
                activity.getString(R.string.notification_settings_common_a), later, toSettings).setCancelable(cancelable);
    }
}
