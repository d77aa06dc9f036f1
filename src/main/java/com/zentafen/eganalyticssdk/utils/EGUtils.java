/*
 * Every member is a static helper with no shared state. Device reads swallow their own exceptions
 * and answer "", null or -1, so event building can go on without them. networkType's labels drive
 * NetManager's flush policy. The title helpers fall back from the window title to the action bar
 * to the manifest label. toSDKRemoteConfig turns the served config text into an EGSDKRemoteConfig,
 * filling in defaults for missing keys.
 */
package com.zentafen.eganalyticssdk.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zentafen.eganalyticssdk.EGSDKRemoteConfig;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device facts and small JSON helpers used when events are built. Each read that the device may
 * refuse (permissions, missing services) answers an empty value instead of failing.
 */
public class EGUtils {

    /**
     * Checks the permission for this app's own package; any exception counts as not granted.
     */
    public static boolean checkHasPermission(Context context, String permission) {
        try {
            return context.getPackageManager().checkPermission(permission, context.getPackageName())
                    == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            // A missing telephony service or a null id both give "".
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first IPv4 address of this device that is not loopback, or "".
     */
    public static String getNetIp() {
        try {
            // Interfaces and addresses are walked in the order the system lists them, and the
            // first match is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // A 4-byte address is IPv4; IPv6 addresses are 16 bytes and are skipped.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address
        }
        return "";
    }

    /**
     * Battery charge in percent from the last battery broadcast, or -1.
     */
    public static int getBatteryLevel(Context context) {
        try {
            // With a null receiver this only returns the last sticky battery intent and registers
            // nothing.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // For example, level 37 with scale 50 gives 37 * 100 / 50 = 74, and integer division
            // drops any fraction. A non-positive scale gives -1 rather than dividing by zero.
            return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * A stable id made from the build's hardware fields.
     */
    public static String getDeviceID(Context context) {
        // Devices whose seven build fields all match get the same id. The bytes use the platform
        // default charset.
        String hardware = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(hardware.getBytes()).toString();
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getMacAddress(Context context) {
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Whether an su binary is found in the usual places.
     */
    public static boolean isRootAvailable() {
        // Only checks that a file named su exists in these directories, not that it can run.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/vendor/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Unlike the other reads, failure here gives null, not "".
            return tm == null ? null : tm.getSimOperatorName();
        } catch (Exception e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidID(Context context) {
        try {
            // An exception gives "", and PersistentDistinctId falls back to a random UUID for both
            // an empty and a null answer.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * "WIFI", "2G", "3G", "4G", "5G", "UNKNOWN", or "NULL" with no connection.
     */
    public static String networkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            // No active network, or one that is not yet connected, reads as "NULL", which
            // NetManager treats as no sending.
            if (info == null || !info.isConnected()) {
                return "NULL";
            }
            // Wi-Fi is decided by the network type before the mobile subtype is looked at.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // The mobile subtype chooses the generation; each listed constant maps to one label.
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                // Any subtype not listed above reads as "UNKNOWN", which NetManager counts under
                // the 4G bit.
                default:
                    return "UNKNOWN";
            }
        } catch (Exception e) {
            // A failure reads as "NULL", so an error here also blocks flushing.
            return "NULL";
        }
    }

    /**
     * Copies every key of source into dest, replacing what dest has under the same key.
     */
    public static void mergeJSONObject(final JSONObject source, JSONObject dest) throws JSONException {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // For example, source {"a":1} into dest {"a":0,"b":2} leaves dest as {"a":1,"b":2};
            // source itself is not changed.
            dest.put(key, source.get(key));
        }
    }

    /**
     * Only "$title" is set, and only when a title is found that is not empty. Errors are printed
     * and properties is left as it was.
     */
    public static void getScreenNameAndTitleFromActivity(JSONObject properties, Activity activity) {
        try {
            String title = getActivityTitle(activity);
            if (!TextUtils.isEmpty(title)) {
                properties.put("$title", title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The window title, else the tool bar title, else the manifest label.
     */
    public static String getActivityTitle(Activity activity) {
        try {
            CharSequence title = activity.getTitle();
            if (!TextUtils.isEmpty(title)) {
                return title.toString();
            }
            // Used only when the window title is empty or null.
            String toolbarTitle = getToolbarTitle(activity);
            if (!TextUtils.isEmpty(toolbarTitle)) {
                return toolbarTitle;
            }
            PackageManager pm = activity.getPackageManager();
            // An activity the package manager cannot find throws, and the catch below turns that
            // into null.
            ActivityInfo info = pm.getActivityInfo(activity.getComponentName(), 0);
            return info.loadLabel(pm).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getToolbarTitle(Activity activity) {
        try {
            // AppCompat activities use the support action bar; others use the framework action
            // bar.
            if (activity instanceof AppCompatActivity) {
                ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                if (actionBar != null && actionBar.getTitle() != null) {
                    return actionBar.getTitle().toString();
                }
            } else if (activity.getActionBar() != null && activity.getActionBar().getTitle() != null) {
                return activity.getActionBar().getTitle().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when there is no action bar, it has no title, or reading it threw.
        return null;
    }

    /**
     * Reads the Android.conf text ({"v": ..., "configs": {...}}); null when it is empty or not JSON.
     */
    public static EGSDKRemoteConfig toSDKRemoteConfig(String config) {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(config);
            // A missing or non-object "configs" counts as empty, so {"v":"3"} reads as v "3",
            // false, false, -1.
            JSONObject configs = json.optJSONObject("configs");
            if (configs == null) {
                configs = new JSONObject();
            }
            // optString with a null fallback leaves v null when the key is absent.
            return new EGSDKRemoteConfig(json.optString("v", null),
                    configs.optBoolean("disableDebugMode", false),
                    configs.optBoolean("disableSDK", false),
                    configs.optInt("autoTrackMode", -1));
        } catch (JSONException e) {
            // Text that is not valid JSON is logged and gives null, as empty text does.
            EGLog.i("EGUtils", "toSDKRemoteConfig", e);
            return null;
        }
    }
}
