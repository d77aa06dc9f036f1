package com.zentafen.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentafen.android.business.model.CityOrderStore;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.specialcar.entity.CityOrderShortPopInfo;

/**
 * The link of a booking screen: the popup info of the city's order entry for the product (7 the
 * airport, with isStation the station). Its text and page go in the title bar; when the entry asks
 * for it (auto_popup 1) its popup shows once the screen has focus, at most popup_times times.
 */
public class LinkHelper {

    private final Activity activity;
    private CityOrderShortPopInfo linkInfo;
    private boolean popupChecked;

    public LinkHelper(Activity activity, String city, int productType, boolean isStation) {
        this.activity = activity;
        int index = CommonUtils.findOrderShortIndex(city, String.valueOf(productType), "", isStation, "");
        if (index > -1) {
            linkInfo = CityOrderStore.getInstance().getCityOrders(city).get(index).getCityOrderShortPopInfo();
        }
    }

    public CityOrderShortPopInfo getLinkInfo() {
        return linkInfo;
    }

    public void setWindowFocus(boolean hasFocus) {
        onWindowFocusChanged(hasFocus);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        if (!hasFocus || popupChecked || linkInfo == null || linkInfo.getAuto_popup() != 1) {
            return;
        }
        popupChecked = true;
        SharedPreferences prefs = activity.getSharedPreferences("link_popup", Context.MODE_PRIVATE);
        String key = String.valueOf(linkInfo.getUrl());
        int shown = prefs.getInt(key, 0);
        if (shown >= linkInfo.getPopup_times()) {
            return;
        }
        prefs.edit().putInt(key, shown + 1).apply();
        String button = TextUtils.isEmpty(linkInfo.getButton_text()) ? "查看" : linkInfo.getButton_text();
        new AlertDialog.Builder(activity).setTitle(linkInfo.getTitle()).setMessage(linkInfo.getDesc())
                .setNegativeButton("关闭", null)
                .setPositiveButton(button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(CommonWebViewActivity.createIntent(activity, linkInfo.getUrl()));
                    }
                }).show();
    }
}
