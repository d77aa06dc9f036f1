/*
 * Static Android helpers with no shared instance state, covering app and device info, the soft
 * keyboard, external-storage image saving, number and duration formatting, URL and key-value
 * parsing, app-op and permission checks, process and foreground checks, and handler posting.
 * Several methods build on each other: saveImage validates with isAnyEmpty, names the file with
 * getFileNameFromUrl, buffers with readStreamToBytes and writes under getImageDir, which goes
 * through getStorageDir. openAppSettings first asks checkLocationPermission, which calls
 * checkAppOp twice. formatThousands reuses formatDouble, getPinyinInitials calls toPinyin once per
 * character, and getCouponText uses formatCouponValue. The mutable static state that matters is
 * idCounter, shared by nextId and generateViewId, and timeRangeStep, which sets the bucket width
 * for analytics durations.
 */
package com.zentafen.android.commonutils.Utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import androidx.core.app.AppOpsManagerCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.PermissionChecker;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.base.AppContextProvider;
import com.zentafen.android.commonutils.Utils.format.NumberFormatUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class YDCommonUtils {

    public static boolean debugEnabled = false;
    private static List<String> cachedNames = new ArrayList<String>();
    public static Uri preferredApnUri = Uri.parse("content://telephony/carriers/preferapn");
    private static String postalCodePattern = "[1-9]\\d{5}(?!\\d)";
    private static String phoneNumberPattern = "^(\\(\\d{3,4}\\)|\\d{3,4})?\\d{7,8}$";
    private static String emailPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
    /**
     * Width, in seconds, of each bucket that formatTimeRange produces.
     */
    private static int timeRangeStep = 3;
    public static int getAppVersionCode(Context context) {
        // Stays -1 when the package lookup throws NameNotFoundException.
        int versionCode = -1;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        // Stays "" when the package lookup throws.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getMiuiVersion() {
        String line;
        BufferedReader bufferedReader = null;
        try {
            // Runs the getprop shell command and reads only the first line of its output. readLine
            // returns null when the process prints nothing, so the result can be null. "UNKNOWN"
            // comes back only when an IOException occurs.
            java.lang.Process p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.name");
            bufferedReader = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = bufferedReader.readLine();
            return line;
        } catch (IOException ex) {
            return "UNKNOWN";
        } finally {
            // The reader is closed on both the success path and the failure path, because the
            // finally block runs after either return.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void hideSoftInput(Activity context) {
        // The activity's decor view must already exist, since its window token is read without a
        // null check.
        View v = context.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public static void showSoftInput2(Activity context, View view) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so storage mounted read-only gives false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 将输入流保存到图片目录，文件名取自url
     */
    public static boolean saveImage(String url, InputStream input) {
        // A url that is null, empty or the text "null", or a null stream, is rejected before
        // anything is read.
        if (isAnyEmpty(url) || input == null) {
            return false;
        }
        String fileName = getFileNameFromUrl(url);
        FileOutputStream output = null;
        try {
            // The whole stream is buffered in memory first, so an empty stream returns false and
            // no file is created.
            byte[] bytes = readStreamToBytes(input);
            if (bytes == null || bytes.length == 0) {
                return false;
            }
            // getImageDir returns null when storage is unmounted or the folder cannot be made.
            // dir.exists() then throws, the catch below handles it, and the method returns false.
            File dir = getImageDir();
            if (!dir.exists()) {
                dir.mkdir();
            }
            File file = new File(dir.getAbsoluteFile() + "/" + fileName);
            // Refuses any name that resolves outside the image folder. For example, "../x.jpg" has
            // a canonical path that is not under the folder's path plus the separator.
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                return false;
            }
            if (file.exists()) {
                // An existing file with the same name is replaced, not appended to.
                file.delete();
            }
            file.createNewFile();
            output = new FileOutputStream(file);
            output.write(bytes);
            output.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static String formatThousands(String value) {
        // Rounds to two decimals through formatDouble, then groups only the integer part. For
        // example, "1234567.5" becomes "1234567.50", "1234567" goes to
        // NumberFormatUtils.groupThousands, and ".50" is appended back. A value with no fraction,
        // such as "1234" (formatDouble drops ".00"), has no dot and is grouped whole. Non-numeric
        // input throws NumberFormatException.
        String r = formatDouble(Double.parseDouble(value));
        int i = r.indexOf(".");
        if (i > 0)
            return NumberFormatUtils.groupThousands(r.substring(0, i)).append(r.substring(i)).toString();
        else
            return NumberFormatUtils.groupThousands(r).toString();
    }

    public static byte[] readStreamToBytes(InputStream input) {
        byte[] bytes = null;
        if (input != null) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int n = 0;
            try {
                // Copies the stream in 1024-byte chunks until read returns -1. The input stream is
                // left open for the caller to close.
                while ((n = input.read(buff)) != -1) {
                    output.write(buff, 0, n);
                }
                bytes = output.toByteArray();
                output.close();
            } catch (IOException e) {
                // After an IOException, bytes stays null, so any data read before the failure is
                // discarded.
                e.printStackTrace();
            }
        }
        return bytes;
    }

    /**
     * Counts as empty: null, "" or any text equal to "null" ignoring case, a TextView whose text
     * is empty, and an Integer, Double or Float equal to zero. Other types, Long among them, are
     * never empty. With no arguments the result is false.
     */
    public static boolean isAnyEmpty(Object... param) {
        // Arguments are checked left to right and the first empty one returns true at once. For
        // example, ("a", 0) is true because of the Integer zero. A Double of -0.0 counts as zero,
        // but NaN does not.
        for (int i = 0; i < param.length; i++) {
            if (param[i] == null) {
                return true;
            } else if (param[i] instanceof CharSequence) {
                CharSequence text = (CharSequence) param[i];
                if (text == null || TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text.toString())) {
                    return true;
                }
            } else if (param[i] instanceof TextView) {
                TextView textView = (TextView) param[i];
                if (textView == null || TextUtils.isEmpty(textView.getText())) {
                    return true;
                }
            } else if (param[i] instanceof Integer) {
                if (((Integer) param[i]).intValue() == 0) {
                    return true;
                }
            } else if (param[i] instanceof Double) {
                if (((Double) param[i]).doubleValue() == 0) {
                    return true;
                }
            } else if (param[i] instanceof Float) {
                if (((Float) param[i]).floatValue() == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void chmodFile(String permissions, String path) {
        try {
            // The command is one string, and Runtime.exec splits it on whitespace, so permissions
            // and path must not contain spaces. exec does not wait for the process, so the mode
            // change may finish after this method returns.
            String command = "chmod " + permissions + " " + path;
            Runtime runtime = Runtime.getRuntime();
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static JSONObject parseKeyValuePairs(String data, String splitFlag) {
        JSONObject json = new JSONObject();
        try {
            // splitFlag is a regular expression, because String.split is used.
            String[] s = data.split(splitFlag);
            for (int i = 0; i < s.length; i++) {
                String[] s2 = s[i].split("=");
                // The key is the text before the first "=", and the value is everything after it.
                // For example, "a=b=c" maps "a" to "b=c", and "x=1;y=2" split on ";" gives x→"1"
                // and y→"2". A piece with no "=" throws in substring. The catch then keeps the
                // pairs already added and drops the rest, so "" or null data gives an empty
                // object.
                json.put(s2[0], s[i].substring(s2[0].length() + 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static String getFileNameFromUrl(String url) {
        if (url == null || url.equals(""))
            return null;
        String fileName = null;
        // The part before "?" is used only when the last dot comes before the last "?". For
        // "h/p.png?v=1", that gives "p.png". For "h/p.png?v=1.2", the last dot is after the "?",
        // so the else branch keeps "p.png?v=1.2". With neither character present, both indexes are
        // -1 and the whole last path segment is taken.
        if (url.lastIndexOf(".") < url.lastIndexOf("?")) {
            fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
        } else {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        if ("file".equals(fileName) && url.indexOf("&") >= 0) {
            // When the name is exactly "file", it becomes the url from its first "&" to the end,
            // with the "&" included.
            fileName = url.substring(url.indexOf("&"), url.length());
        }
        if ("".equals(fileName)) {
            // A url ending in "/" leaves an empty name, which is replaced with the current time in
            // milliseconds plus ".jpg".
            fileName = System.currentTimeMillis() + ".jpg";
        }
        return fileName;
    }

    public static File getStorageDir(String dirName) {
        File file = null;
        // Returns null when storage is not mounted or the folder cannot be created. The warning is
        // logged only when mkdirs fails and the path is also not writable.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "yidaoyongche" + dirName + File.separator);
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    if (!dir.canWrite()) {
                        Logger.warn("YDCommonUtils", "权限缺失，无法写入文件");
                    }
                } else {
                    file = dir;
                }
            } else {
                file = dir;
            }
        }
        return file;
    }

    public static File getImageDir() {
        return getStorageDir("img");
    }

    public static boolean isPhoneNumber(final String sPhone) {
        if (TextUtils.isEmpty(sPhone)) return false;
        // matches() tests the whole string, so only a "1" followed by exactly ten digits passes.
        // "12345678901" passes, while "+8612345678901" or a number with spaces fails.
        return Pattern.compile("1\\d{10}$").matcher(sPhone).matches();
    }

    public static String toPinyin(String chinese) {
        StringBuilder sb = new StringBuilder();
        // Builds the result from the token list that RealmObjectContextHolder returns for the
        // whole input. Tokens of type 2 add their target field, and all other tokens add their
        // source field.
        ArrayList<RealmObjectContextHolder.Token> mPQuanCaches = RealmObjectContextHolder.getInstance().get(chinese);
        if (null != mPQuanCaches && mPQuanCaches.size() > 0) {
            for (RealmObjectContextHolder.Token mPQuanCache : mPQuanCaches) {
                if (2 == mPQuanCache.type) {
                    sb.append(mPQuanCache.target);
                } else {
                    sb.append(mPQuanCache.source);
                }
            }
        }
        if ("".equals(sb.toString())) {
            // An empty result, from no tokens or tokens with empty text, becomes "?". The final
            // string is lowercased in the default locale.
            sb.append('?');
        }
        return sb.toString().toLowerCase();
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Compares the package of the top activity in the most recent task with this app's package
        // name.
        if (activityManager.getRunningTasks(1).size() > 0) {
            String topActivity = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
            if (!TextUtils.isEmpty(topActivity) && topActivity.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     *  @return 判断GPS是否已开启 */
    public static final boolean isGpsEnabled(Context context) {
        // Stays false when the location service call throws.
        boolean retVal = false;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            retVal = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return retVal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * 跳转到定位设置页面 */
    public static final void openGpsSettings(Context context) {
        if (!isGpsEnabled(context)) {
            try {
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Activity) context).startActivityForResult(myIntent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param permissionStr AppOps操作名，如 android:fine_location
     * @return AppOps检查结果，API 19以下或无法检查时返回-1
     */
    public static int checkAppOp(Context context, int op, String permissionStr) {
        int result;
        // From KITKAT on, calls AppOpsManager.checkOp(int, int, String) through reflection,
        // passing the op code and Binder.getCallingUid(). Outside an incoming binder call, that is
        // this process's own uid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = object.getClass();
            try {
                Method lMethod = c.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                result = (Integer) lMethod.invoke(object, op, Binder.getCallingUid(), context.getPackageName());
                return result;
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Used only when the reflective call fails on M or later. It falls back to
                    // noteOp with the string op name and the app's own uid. Below KITKAT, or when
                    // both paths fail, the result is -1.
                    result = AppOpsManagerCompat.noteOp(context, permissionStr, context.getApplicationInfo().uid, context.getPackageName());
                    return result;
                }
            }
        }
        return -1;
    }

    /**
     * 检查定位权限 */
    public static boolean checkLocationPermission(Context context) {
        boolean hasPermission = true;
        try {
            final String permissionStr = "android:fine_location";
            int firstResult = YDCommonUtils.checkAppOp(context, 2, permissionStr);
            int secondResult = YDCommonUtils.checkAppOp(context, 1, permissionStr);
            // Only a result of 1 (AppOpsManager.MODE_IGNORED) from either op code counts as
            // denied. A result of -1, meaning the check could not be made, counts as granted. For
            // example, 0 and -1 give true, while 1 and 0 give false. An exception gives false.
            if (1 != firstResult && 1 != secondResult) {
                return hasPermission;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 跳转到系统设置中此应用权限信息页面 */
    public static final void openAppSettings(Context context) {
        boolean isHasPermission = checkLocationPermission(context);
        // Does nothing when location is already treated as granted by the app-op check above.
        if (isHasPermission) return;

        try {
            Intent localIntent = new Intent();
            // NEW_TASK lets this start from a context that is not an Activity.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The two branches cover every API level. GINGERBREAD and later use the app-details
            // action with a package: URI, and FROYO and earlier target the settings class with the
            // package as an extra.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                localIntent.setAction(Intent.ACTION_VIEW);
                localIntent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
            }
            context.startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String formatDuration(long seconds) {
        // Any value under 60, including zero or a negative, reports a minimum of one minute.
        if (seconds < 60) {
            return "1分钟";
        }
        if (seconds < 3600) {
            // Minutes are truncated, so 150 seconds gives "2分钟".
            return (int) (seconds / 60) == 0 ? "" : (int) (seconds / 60) + "分钟";
        }
        // Shows whole hours, plus leftover minutes only when they are nonzero, and drops leftover
        // seconds. For example, 3600 gives "1小时" and 3725 gives "1小时2分钟".
        return seconds / 3600 + "小时"
                + ((int) (seconds % 3600 / 60) == 0 ? "" : (int) (seconds % 3600 / 60) + "分钟");
    }

    public static String getPinyinInitials(String str) {
        // A null string throws NullPointerException here, and an empty one returns "".
        int len = str.length();
        String name = "";
        if (len == 0)
            return "";
        StringBuilder sb = new StringBuilder();
        String letter;
        for (int i = 0; i < len; i++) {
            // Each char goes through toPinyin on its own, and the first letter of each result is
            // kept. A char with no tokens contributes '?', because toPinyin never returns an empty
            // string.
            letter = str.substring(i, i + 1);
            name = toPinyin(letter);
            if (name != null && !"".equals(name)) {
                sb.append(name.charAt(0));
            }
        }
        return sb.toString();
    }

    public static void registerCancelReceiver(Activity context, BroadcastReceiver receiver) {
        // Listens for the "time_up_cancel_order" broadcast action. Pair each call with
        // unregisterCancelReceiver on the same activity. Unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.registerReceiver(receiver, new IntentFilter("time_up_cancel_order"));
    }

    public static void unregisterCancelReceiver(Activity context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public static enum APNType {CMWAP, CMNET, Unknow, CTWAP, CTNET, _3GNET, _3GWAP}

    public static Map<String, String> parseSchemeUrl(String schemeUrl) {
        // A null schemeUrl throws NullPointerException. A string that is neither a tel: link nor
        // contains the app scheme returns null.
        Map<String, String> map = new HashMap<String, String>();
        // The phone is everything after the first four characters.
        if (schemeUrl.startsWith("tel:")) {
            String sPhone = schemeUrl.substring("tel:".length(), schemeUrl.length());
            map.put("command", "tel:");
            map.put("phone", "" + sPhone);
            return map;
        }
        if (schemeUrl.contains("zentafen://")) {
            // The command is the text after the scheme prefix, up to the first "?". The query is
            // split on "&" and each part on "=". A key with no "=" maps to "". In "a=b=c", only
            // "b" is kept. Empty keys, or keys spelled "null", are skipped, a repeated key keeps
            // its last value, and nothing is URL-decoded. For example, "<scheme>open?id=5&x" gives
            // command "open", id "5" and x "".
            int index = schemeUrl.indexOf("?");
            int scheme_len = "zentafen://".length();
            if (index == -1) {
                map.put("command", schemeUrl.substring(scheme_len));
            } else {
                String command = schemeUrl.substring(scheme_len, index);
                map.put("command", command);
                String args = schemeUrl.substring(index + 1, schemeUrl.length());
                String[] keyValues = args.split("&");
                for (int i = 0; i < keyValues.length; i++) {
                    String[] names = keyValues[i].split("=");
                    if (names.length == 0 || isAnyEmpty(names[0])) {
                        continue;
                    }
                    if (names.length == 1) {
                        map.put(names[0], "");
                    } else {
                        map.put(names[0], names[1]);
                    }
                }
            }
            return map;
        }
        return null;
    }

    /**
     * 格式化数字，如果小数点2后全是0则去掉
     */
    public static String formatDouble(double number) {
        // %.2f rounds half-up, and then only an exact ".00" is removed. 3.0 gives "3", 2.999
        // rounds to "3.00" and then gives "3", and 3.5 stays "3.50".
        return String.format("%.2f", number).replaceFirst("\\.00", "");
    }

    public static String trimTrailingZeros(String number) {
        // Only strings containing a dot are changed. Trailing zeros go first, then a dot left at
        // the end. For example, "12.500" becomes "12.5" and "3.000" becomes "3". "100" has no dot
        // and stays unchanged.
        if (number.indexOf(".") >= 0) {
            number = number.replaceAll("0*$", "");
            number = number.replaceAll("\\.$", "");
        }
        return number;
    }

    @SuppressWarnings("deprecation")
    public static boolean isAirplaneModeOn(Context context) {
        // Reads the setting through the deprecated Settings.System table, and a missing value
        // defaults to 0, meaning off.
        int value = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        return value != 0;
    }

    public static String getCouponText(int coupon_type, double coupon_value) {
        String couponText = "";
        // Types 2, 21 and 22 give an amount text, and types 3, 31 and 32 give a discount text.
        // Types 1, 11, 12, 4 and any unlisted type return "".
        switch (coupon_type) {
            case 1:
            case 11:
            case 12:
                break;
            case 2:
            case 21:
            case 22:
                String s = NumberFormatUtils.formatAmount((float) coupon_value);
                couponText = "已选" + s + "元券";
                break;
            case 3:
            case 31:
            case 32:
                // The discount value is truncated to an int of tenths before formatting, so 85.9
                // is shown as 85 tenths.
                int zhekouquan = (int) coupon_value;
                couponText = "已选" + formatCouponValue(zhekouquan) + "折券";
                break;
            case 4:
                break;
        }
        return couponText;
    }

    private static String formatCouponValue(int zhekouquan) {
        String s;
        // The value is read as tenths: 80 gives "8" and 85 gives "8.5". -85 also takes the decimal
        // branch and gives "-8.5".
        if (zhekouquan % 10 == 0) {
            s = zhekouquan / 10 + "";
        } else {
            s = String.format("%.1f", ((double) zhekouquan) / 10);
        }
        return s;
    }

    public static String getDeviceId2(Context context) {
        String deviceID = "";
        try {
            // Any exception, for example from missing permission, leaves deviceID as "". The call
            // may also return null.
            deviceID = ((TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
        }
        try {
            // A null or non-numeric id makes parseLong throw, and the id is kept as it is. Only an
            // id that parses to zero is cleared.
            long lngDeivceID = Long.parseLong(deviceID);
            if (lngDeivceID == 0) {
                deviceID = "";
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(deviceID)) {
            // The fallback is a fresh random UUID on every call, so callers that need a stable id
            // must store it themselves.
            UUID uuid = UUID.randomUUID();
            deviceID = uuid.toString();
        }
        return deviceID;
    }

    public static String truncateText(String raw) {
        try {
            // Text longer than 11 characters is cut to its first 11, with "..." added. Null, empty
            // or shorter text is returned unchanged.
            if (!TextUtils.isEmpty(raw) && raw.length() > 11) {
                return raw.substring(0, 11) + "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return raw;
    }

    public static void collapseStatusBar(Context context) {
        try {
            // Looks up the status bar service by its name string and calls its collapse method
            // through reflection. The method is "collapse" up to JELLY_BEAN and "collapsePanels"
            // after that. Any failure is caught and printed.
            Object service = context.getSystemService("statusbar");
            Class<?> statusBarManager = service.getClass();
            Method collapse;
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                collapse = statusBarManager.getMethod("collapse");
            } else {
                collapse = statusBarManager.getMethod("collapsePanels");
            }
            collapse.invoke(service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, String path) {
        // Makes the file world-readable before launching the installer. exec does not wait, so the
        // mode change is not guaranteed to be done before the intent starts.
        chmodFile("644", path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a FileProvider declared in the manifest, and path must be under
        // its configured paths. Otherwise getUriForFile throws IllegalArgumentException, which is
        // not caught here.
        Uri uri = FileProvider.getUriForFile(context, "com.zentafen.android.commonutils.fileprovider", new File(path));
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static float bytesToMegabytes(long bytes){
        long mod = 1024 * 1024;
        // Divides by 1048576 in float, so 1572864 bytes gives 1.5. Very large counts lose
        // precision in float.
        return bytes / (float) mod;
    }

    public static long getLongValue(JSONObject root, String key) {
        return getLongValue(root, key, 0l);
    }

    public static long getLongValue(JSONObject root, String key, long defaultV) {
        long result = defaultV;
        try {
            // optString returns "" for a missing key, so parseLong throws and the default is kept.
            // A null root, or a value such as "12.5", also falls back to the default. A JSON
            // number 42 becomes "42" and parses to 42.
            String strValue = root.optString(key);
            result = Long.parseLong(strValue);
        } catch (Exception e) {
        }
        return result;
    }

    public static void logStackTrace() {
        // The exception is created only to capture the current stack and is never thrown. The
        // first frame logged is this method itself, followed by its callers, and a blank line
        // closes the output.
        Exception e = new Exception();
        StackTraceElement[] stackElements = e.getStackTrace();
        if (stackElements != null) {
            for (int i = 0; i < stackElements.length; i++) {
                Logger.debug("popo", stackElements[i].getClassName() + "." + stackElements[i].getMethodName() + "\n");
            }
            Logger.debug("popo", "\n");
        }
    }

    public static void onEventWithDuration(Context context, String event_id,
                                           int duration) {
        Map<String, String> map = new HashMap<String, String>();
        // Sends the duration as a bucket label, not a raw number, so Umeng groups events by range.
        map.put("时长", formatTimeRange(duration));
        MobclickAgent.onEvent(context, event_id, map);
    }

    private static String formatTimeRange(int duration) {
        // Rounds down to a multiple of timeRangeStep. 7 gives "6-9s", 0 gives "0-3s" and -1 also
        // gives "0-3s", because Java's % keeps the sign of the dividend.
        int start = duration - (duration % timeRangeStep);
        return String.format("%1$d-%2$ds", start, start
                + timeRangeStep);
    }

    public static boolean isMainProcess(Context cxt) {
        String name = YDCommonUtils.getProcessName(cxt, android.os.Process.myPid());
        Logger.debug("YDApplication", "currrent being setup  process name is " + name + " pid is " + android.os.Process.myPid());
        // getProcessName returns "" when the pid is not found, and that never equals the package
        // name, so the result is false.
        boolean isMainProcess = name.equalsIgnoreCase(cxt.getPackageName());
        return isMainProcess;
    }

    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // Linear search by pid. Returns "" both when the list is null and when no entry matches.
        List<RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return "";
        }
        for (RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return "";
    }

    public static void runOnUiThread(Runnable runable){
        runOnUiThreadDelayed(runable, 0);
    }
    public static void runOnUiThreadDelayed(Runnable runable, long delay){
        // Runs on whatever looper AppContextProvider.handler belongs to. When that handler is
        // still null, the runnable is dropped without notice.
        if (AppContextProvider.handler != null) {
            if (delay == 0) {
                AppContextProvider.handler.post(runable);
            } else {
                AppContextProvider.handler.postDelayed(runable, delay);
            }
        }
    }

    public static boolean isAppProcessForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getPackageName();
        // A secondary process named with a suffix such as "<package>:name" does not match. Only
        // the process named exactly like the package, with FOREGROUND importance, counts.
        List<RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        for (RunningAppProcessInfo processInfo : runningAppProcesses) {
            if (processInfo.processName.equals(packageName)
                    && processInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by nextId and generateViewId, and starts at 1.
     */
    private static final AtomicInteger idCounter = new AtomicInteger(1);
    public static int nextId() {
        // Returns the current value and advances it, retrying when another thread changed the
        // counter between get and compareAndSet. After 0x00FFFFFF the stored value resets to 1, so
        // results stay in 1..16777215 and repeat only after a wrap.
        for (; ; ) {
            final int result = idCounter.get();
            int newValue = result + 1;
            if(newValue > 0x00FFFFFF) newValue = 1;
            if (idCounter.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * 检测权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean checkPermission(String permission) {
        int targetVersion;
        try {
            // Any exception, including a failed package lookup, falls through to return false.
            targetVersion = AppContextProvider.getContext().getPackageManager().getPackageInfo(AppContextProvider.getContext().getPackageName(), 0).applicationInfo.targetSdkVersion;
            if (targetVersion >= Build.VERSION_CODES.M) {
                // android 6.0 处理Permission
                return AppContextProvider.getContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                // targetSdkVersion低于23时使用兼容方法检查
                return PermissionChecker.checkSelfPermission(AppContextProvider.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static boolean isNullOrEmpty(String value) {
        // Unlike isAnyEmpty, the text "null" counts as non-empty here. Only null or a zero-length
        // string gives true.
        return TextUtils.isEmpty(value);
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftInput(activity);
    }

    /** A new view id, never 0 or negative. */
    public static int generateViewId() {
        // Draws from the same counter as nextId, so ids from both methods interleave and do not
        // repeat until the counter wraps.
        return nextId();
    }

    public static String formatCoupon(int couponType, float couponValue) {
        // The float is widened to double before reaching getCouponText.
        return getCouponText(couponType, couponValue);
    }

    public static boolean isMobileNumber(String number) {
        // Same rule as isPhoneNumber: a "1" followed by exactly ten digits.
        return isPhoneNumber(number);
    }
}
