/*
 * Static helpers for UI code. Amount formatting, runtime-permission and installed-package checks,
 * and phone masking are computed here; the rest forward their arguments unchanged. The number
 * formatters go through decimal strings and BigDecimal, rounding half up to two places, so output
 * follows the printed value of a number rather than its binary double.
 */
package com.zentafen.android.commonutils.UiUtils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 常用工具：输入法、版本、金额格式、GPS、应用状态等。多数方法交给 commonutils.Utils.YDCommonUtils 实现。
 */
public class YDCommonUtils {

    public static void hideInputMethod(Activity activity) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.hideSoftInput(activity);
    }

    public static void openInputMethod(Activity activity, View view) {
        // Focus is requested before the input method is asked to show, since the keyboard attaches
        // to the focused view.
        view.requestFocus();
        com.zentafen.android.commonutils.Utils.YDCommonUtils.showSoftInput2(activity, view);
    }

    /**
     * The coupon button's text, e.g. "已选5元券" or "已选8.5折券"; "" when the type shows no coupon.
     */
    public static String couponName2ShowText(int couponType, float faceValue) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.getCouponText(couponType, faceValue);
    }

    public static boolean sdCardIsAvailable() {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.isSdCardMounted();
    }

    /**
     * Two decimals at most, trailing zeros dropped: 12.50 gives "12.5", 8.0 gives "8".
     */
    public static String digitConversion(double value) {
        // Double.toString gives the shortest decimal form, so 2.675 rounds half up to 2.68,
        // whereas new BigDecimal(2.675) would see the binary value just below it and give 2.67.
        // toPlainString prints 100.0 as "100", where stripTrailingZeros alone gives 1E+2.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }

    public static String digitConversion(float value) {
        // Going through Float.toString keeps 1.1f as 1.1; widening the float directly would give
        // 1.100000023841858.
        return digitConversion(Double.parseDouble(Float.toString(value)));
    }

    /**
     * Exactly two decimals, e.g. "12.5" gives "12.50"; text that is no number gives "0.00".
     */
    public static String digitConversion0(String value) {
        try {
            // A null value throws from trim and is caught as well, so it also gives "0.00". Unlike
            // digitConversion, trailing zeros are kept.
            return new BigDecimal(value.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * An amount as text with at most two decimals; unparsable text comes back unchanged.
     */
    public static String parseAmount(String amount) {
        try {
            // Double.parseDouble accepts "NaN" and "Infinity", but BigDecimal rejects them inside
            // digitConversion, so those also come back unchanged. A null amount is returned as
            // null.
            return digitConversion(Double.parseDouble(amount.trim()));
        } catch (Exception e) {
            return amount;
        }
    }

    public static String getCurrentVersionName(Context context) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.getAppVersionName(context);
    }

    public static int getCurrentVersionCode(Context context) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.getAppVersionCode(context);
    }

    public static boolean checkPermission(Context context, String permission) {
        // ContextCompat answers with PERMISSION_GRANTED or PERMISSION_DENIED, so anything other
        // than granted is false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * "k1={v1};k2={v2}" split on the separator into a JSON object.
     */
    public static JSONObject string2JSON(String str, String split) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.parseKeyValuePairs(str, split);
    }

    /**
     * The command and query parameters of a "zentafen://" or "tel:" link, null for other links.
     */
    public static Map<String, String> parserUrlParamsCommand(String url) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.parseSchemeUrl(url);
    }

    /**
     * Bytes as megabytes.
     */
    public static float convertFileSize(long bytes) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.bytesToMegabytes(bytes);
    }

    public static boolean isOpenGPS(Context context) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.isGpsEnabled(context);
    }

    public static void openGPS(Context context) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.openGpsSettings(context);
    }

    public static void openGPSPermission(Context context) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.openAppSettings(context);
    }

    public static void runOnUIThread(Runnable runnable) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.runOnUiThread(runnable);
    }

    public static void registerOrderTimeUpReceiver(Activity activity, BroadcastReceiver receiver) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.registerCancelReceiver(activity, receiver);
    }

    public static void unregisterOrderTimeUpReceiver(Activity activity, BroadcastReceiver receiver) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.unregisterCancelReceiver(activity, receiver);
    }

    /**
     * Logs the current call stack.
     */
    public static void getCallInfo() {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.logStackTrace();
    }

    public static void installApk(Context context, String path) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.installApk(context, path);
    }

    public static void collapseStatusBar(Context context) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.collapseStatusBar(context);
    }

    public static boolean isAirplaneModeOn(Context context) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.isAirplaneModeOn(context);
    }

    public static boolean checkAliPayInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when the package named by the literal is
            // not installed; that is the false case.
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Seconds as "X小时Y分钟".
     */
    public static String getTimeLength(long seconds) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.formatDuration(seconds);
    }

    public static boolean isAppRunningForeground(Context context) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.isAppProcessForeground(context);
    }

    public static boolean isAppOnForeground(Context context) {
        // Same check as isAppRunningForeground: both names call isAppProcessForeground.
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.isAppProcessForeground(context);
    }

    public static long parseJsonLong(JSONObject json, String key) {
        return com.zentafen.android.commonutils.Utils.YDCommonUtils.getLongValue(json, key);
    }

    /**
     * An 11-digit number with the middle four digits hidden, "13812345678" gives "138****5678";
     * other text comes back unchanged.
     */
    public static String getEncryptionPhone2(String phone) {
        // Only the length is checked, so any 11-character text is masked whether or not it is
        // digits. Null and empty text come back as given.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Reports the event with its duration (seconds) to the statistics agent.
     */
    public static void onTimeEventUmengAgent(Context context, String eventId, int seconds) {
        com.zentafen.android.commonutils.Utils.YDCommonUtils.onEventWithDuration(context, eventId, seconds);
    }
}
