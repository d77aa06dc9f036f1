/*
 * Gathers the app's static helpers: number and money formatting, input checks, rounded bitmaps,
 * external-storage files, device identifiers, notifications, and many one-line aliases that
 * forward to them. On the order side, products are looked up in the per-city list held by
 * CityOrderStore. A BusinessCommitOrderEntity becomes a CarfareRequestEntity only after
 * isOrderInfoValid accepts it, and fare and car-type requests run on HttpRequestTask, with results
 * going to callbacks. Order JSON from the journey list is cached per order id in a
 * SharedPreferences file, and isNotificationStale compares a home notification with that cached
 * copy. Of this class's own fields, only the Bluetooth address is written by the code here;
 * everything else is read on each call from the application singleton, ConfigData, AppDataManager
 * or preferences.
 */
package com.zentafen.android.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.config.ApiConstants;
import com.zentafen.android.business.computecost.StandardCostEntity;
import com.zentafen.android.business.home.HomeNotificationEntity;
import com.zentafen.android.YCSharedPreferences;
import com.zentafen.android.business.model.AppDataManager;
import com.zentafen.android.skin.SkinUtils;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;
import com.zentafen.android.business.model.CityOrderStore;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.business.model.MainMenuItem;
import com.zentafen.android.business.model.SkinConfig;
import com.zentafen.android.business.ordercar.price.CarTypeXhdpiEntity;
import com.zentafen.android.business.ordercar.price.CarfareActivity;
import com.zentafen.android.business.ordercar.price.CarfareRequestEntity;
import com.zentafen.android.business.ordercar.price.CarfareResult;
import com.zentafen.android.business.ordercar.price.CarfareResultEntity;
import com.zentafen.android.model.CarTypeEntry;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.model.ForeignBankEntity;
import com.zentafen.android.my.coupon.entity.CouponAvailableEntity;
import com.zentafen.android.net.http.HttpRequestTask;
import com.zentafen.android.specialcar.entity.CityOrderShortEntity;
import com.zentafen.android.specialcar.entity.OrderShortContentEntity;
import com.zentafen.android.view.MenuItem2;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

	/**
	 * Filled lazily by loadBluetoothAddress; getBluetoothAddress re-reads the adapter only while
	 * this is null or empty, so a failed read is retried on the next call.
	 */
	private static String bluetoothAddress;
	public static Uri apnUri = Uri.parse("content://telephony/carriers/preferapn");

	public static enum APNType {
		CMWAP, CMNET, Unknow, CTWAP, CTNET, _3GNET, _3GWAP
	};

	private static List<String> gList = new ArrayList<String>();

	/**
	 * -1 stands for a version code that couldn't be read because the package manager didn't find
	 * this package.
	 */
	public static int getVersionCode(Context context) {
		int versionCode = -1;
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * Falls back to the empty string when package info can't be read.
	 */
	public static String getVersionName(Context context) {
		String versionNameTemp = "";
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			versionNameTemp = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionNameTemp;
	}

	/*
	 * 隐藏键盘
	 */
	public static void hideKeyboard(Activity mActivity) {
		// peekDecorView returns the existing decor without creating one; its window token tells
		// the input method which window's keyboard to close, and flag 0 asks for no special hiding
		// mode.
		View view = mActivity.getWindow().peekDecorView();
		InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (null != inputmanger) {
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/*
	 * 显示键盘
	 */
	public static void showKeyboard(Activity mActivity, View view) {
		InputMethodManager inputManager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(view, 2);
	}

	public static boolean isSdCardMounted() {
		// Only the fully mounted state counts, so read-only or unmounted storage gives false.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Saves the whole stream under the image directory, naming the file after the url; returns
	 * true only when non-empty data was fully written. An existing file with the same name is
	 * replaced, and the stream is left open for the caller to close.
	 */
	public static boolean saveStreamToFile(String url, InputStream content) {
		boolean result = false;

		if (isAnyEmpty(url) || content == null) {
			return result;
		}

		String fileName = getFileNameFromUrl(url);
		FileOutputStream fos = null;

		try {
			// 将Stream转化成byte[]，获取的数组既是数据本身，大小即为数据大小，增加了准确性
			byte[] data = readStreamBytes(content);
			if ((data == null) || (data.length == 0)) {
				return result;
			}
			// getImageDirectory returns null when external storage isn't mounted; the exists()
			// call then throws, and the catch turns that into false, as it does for a failed read
			// that left data null.
			File imgDir = CommonUtils.getImageDirectory();
			if (!imgDir.exists()) {
				imgDir.mkdir();
			}
			File file = new File(imgDir.getAbsoluteFile() + "/" + fileName);
			// Comparing canonical paths rejects names that resolve outside the image directory,
			// such as ones with '..' segments, before anything is deleted or written.
			if (!file.getCanonicalPath().startsWith(imgDir.getCanonicalPath() + File.separator)) {
				return result;
			}
			if (file.exists())
				file.delete();
			file.createNewFile();
			fos = new FileOutputStream(file);
			fos.write(data);
			fos.flush();
			result = true;

		} catch (Exception e) {
			result = false;
			e.printStackTrace();
		} finally {

			// Closed in finally so the file descriptor is released even when writing fails; a
			// close error is only printed.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * Inserts a comma before each group of three digits counted from the right. For "1234567",
	 * commas follow indexes 0 and 3, giving "1,234,567". Expects only integer digits, and no comma
	 * ever follows the last character.
	 */
	public static StringBuilder addThousandsSeparators(String amount) {
		StringBuilder sb = new StringBuilder();

		int length = amount.length();
		for (int i = 0; i < length; i++) {
			sb.append(amount.substring(i, i + 1));
			if (i != (length - 1) && (length - i - 1) % 3 == 0) {
				sb.append(",");
			}
		}

		return sb;
	}

	/**
	 * 金额加千分位分隔符，保留小数部分
	 * 
	 * @param amount
	 * @return
	 */
	public static String formatAmount(String amount) {
		// formatDouble rounds to two decimals and drops an exact ".00", so 1234.5 becomes
		// "1234.50" and then "1,234.50", while 1234.0 becomes "1,234". Non-numeric text throws
		// NumberFormatException from parseDouble.
		amount = formatDouble(Double.parseDouble(amount));
		StringBuilder sb;
		// Only the digits before the point are grouped; the point and the decimals are appended
		// unchanged.
		int point = amount.indexOf(".");
		if (point > 0) {
			sb = addThousandsSeparators(amount.substring(0, point));
			sb.append(amount.substring(point));
		} else {
			sb = addThousandsSeparators(amount);
		}

		return sb.toString();
	}

	public static String formatAmount(double amount) {
		return formatAmount(String.valueOf(amount));
	}

	/**
	 * Reads to the end of the stream in 1 KB chunks. Returns null for a null stream or when a read
	 * fails, and an empty array for an empty stream; the input stream itself is not closed here.
	 */
	public static byte[] readStreamBytes(InputStream data) {
		byte[] b = null;

		if (data != null) {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			try {
				while ((len = data.read(buffer)) != -1) {
					baos.write(buffer, 0, len);
				}
				b = baos.toByteArray();

				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

		return b;
	}

	/**
	 * Stops at the first empty item. Empty means null, text that is empty or equals "null"
	 * ignoring case, a TextView showing no text, or an Integer, Double or Float equal to zero. A
	 * Long zero, the String "0" and every other type count as filled, and no arguments at all give
	 * false.
	 */
	public static boolean isAnyEmpty(Object... items) {
		boolean isAnyEmpty = false;
		for (int i = 0; i < items.length; i++) {
			// 如果是TextView 判断是否有文字
			if (items[i] == null) {
				isAnyEmpty = true;
				break;
			} else if (items[i] instanceof CharSequence) {
				CharSequence item = (CharSequence) items[i];
				if (item == null || TextUtils.isEmpty(item) || "null".equalsIgnoreCase(item.toString())) {
					return true;
				}
			} else if (items[i] instanceof TextView) {
				TextView item = (TextView) items[i];
				if (item == null || TextUtils.isEmpty(item.getText())) {
					return true;
				}
			} else if (items[i] instanceof Integer) {
				if ((int) items[i] == 0) {
					return true;
				}
			} else if (items[i] instanceof Double) {
				if ((double) items[i] == 0) {
					return true;
				}
			} else if (items[i] instanceof Float) {
				if ((float) items[i] == 0) {
					return true;
				}
			}

		}
		return isAnyEmpty;
	}

	/**
	 * Pair order follows the map's iteration order; a null or empty map gives an empty list, never
	 * null.
	 */
	public static List<NameValuePair> toNameValuePairs(Map<String, String> params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (params != null && params.size() > 0) {
			Set<Map.Entry<String, String>> entrySet = params.entrySet();
			Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> next = iterator.next();
				pairs.add(new BasicNameValuePair(next.getKey(), next.getValue()));
			}
		}
		return pairs;
	}

	/**
	 * Starts chmod as a separate process without waiting for it to finish, so the new mode may not
	 * be in place yet when this returns; a failure to start it is only printed.
	 */
	public static void chmodFile(String permission, String path) {
		String command = null;
		try {
			command = "chmod " + permission + " " + path;
			Runtime runtime = Runtime.getRuntime();
			runtime.exec(command);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null rather than an empty map for null or empty input; a repeated name keeps its
	 * last value.
	 */
	public static Map<String, String> toMap(List<NameValuePair> pairs) {

		if (null == pairs || pairs.size() == 0) {
			return null;
		}
		Map<String, String> maps = new HashMap<String, String>();
		for (NameValuePair nameValuePair : pairs) {
			maps.put(nameValuePair.getName(), nameValuePair.getValue());
		}

		return maps;
	}

	/**
	 * reg is a regular expression handed to split, e.g. "&". Each value is everything after the
	 * key's first "=", so "a=b=c" maps a to "b=c". A part without "=" throws inside the loop,
	 * which ends parsing with the pairs read so far kept.
	 */
	public static JSONObject parseQueryToJson(String query, String reg) {
		JSONObject params = new JSONObject();
		try {
			String strArray[] = query.split(reg);
			for (int i = 0; i < strArray.length; i++) {
				String[] strArr2 = strArray[i].split("=");
				int lengthOfKey = strArr2[0].length();
				params.put(strArr2[0], strArray[i].substring(lengthOfKey + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}

	// 格式化时间
	public static String formatTime(long time, String pattern) {
		// A new SimpleDateFormat per call keeps callers on different threads from sharing one
		// instance, since that class isn't thread-safe; format takes the long as milliseconds
		// since the epoch.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(time);
	}

	/**
	 * Produces a square the size of the shorter side, with rounded corners. The source rect is the
	 * top-left side-by-side area of the input, so a 300x200 bitmap keeps its left 200x200 part
	 * rather than a centred one. Returns null for null input, or when allocation runs out of
	 * memory after the shared bitmap cache is cleared.
	 */
	public static Bitmap cropRoundedBitmap(Bitmap bitmap, BitMapManager.ANGLE angle) {
		Bitmap output = null;

		if (bitmap == null) {
			return null;
		}


		int side = (bitmap.getWidth() < bitmap.getHeight()) ? bitmap.getWidth() : bitmap.getHeight();
		try {
			output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			BitMapManager.bitmapCache.clear();
			return null;
		}
		Canvas canvas = null;

		try {
			canvas = new Canvas(output);
		} catch (NullPointerException e) {
			return null;
		}

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, side, side);
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		// The canvas starts fully transparent; the opaque grey round rect drawn next acts only as
		// an alpha mask.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, getCornerRadius(side, angle), getCornerRadius(side, angle), paint);

		// SRC_IN keeps source pixels only where the mask was drawn, so the bitmap shows through
		// the rounded shape and the corners stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * 图片的四角圆角化
	 * 
	 * @param bitmap
	 * @param toSquare
	 * @param angle
	 * @return
	 */
	public static Bitmap roundBitmapCorners(Bitmap bitmap, boolean toSquare, BitMapManager.ANGLE angle) {
		// Keeps the full width and height. The corner radius comes from the width alone, so with
		// HALF a 200x400 image gets 100-pixel radii on both axes.
		Bitmap output = null;

		if (bitmap == null) {
			return null;
		}

		final int width = bitmap.getWidth();
		final int height = bitmap.getHeight();

		try {
			output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		} catch (OutOfMemoryError e) {
			BitMapManager.bitmapCache.clear();
			return null;
		}
		Canvas canvas = null;

		try {
			canvas = new Canvas(output);
		} catch (NullPointerException e) {
			return null;
		}

		final int color = 0xff424242;
		final Paint paint = new Paint();
		final Rect rect = new Rect(0, 0, width, height);
		final RectF rectF = new RectF(rect);

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(rectF, getCornerRadius(width, angle), getCornerRadius(width, angle), paint);

		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	/**
	 * Divides as integers before widening to float, so side 100 with ONE_THIRTY_TWO gives 3.0, not
	 * 3.125. An angle not listed in the switch leaves the radius at 0, which means square corners.
	 */
	public static float getCornerRadius(int side, BitMapManager.ANGLE angle) {
		float cornerRadius = 0;

		switch (angle) {
		case HALF:
			cornerRadius = side / 2;
			break;
		case QUARTER:
			cornerRadius = side / 4;
			break;
		case ONE_EIGHTH:
			cornerRadius = side / 8;
			break;
		case ONE_SIXTEENTH:
			cornerRadius = side / 16;
			break;
		case ONE_THIRTY_TWO:
			cornerRadius = side / 32;
			break;
		}
		return cornerRadius;
	}

	/**
	 * Returns null for a null or empty url. The name is the text after the last '/', cut at the
	 * last '?' only when that '?' comes after the last '.': ".../pic/a.jpg?w=10" gives "a.jpg".
	 */
	public static String getFileNameFromUrl(String url) {
		String fileName = null;

		if (url != null && !url.equals("")) {

			if (url.lastIndexOf(".") < url.lastIndexOf("?")) {
				fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("?"));
			} else {
				fileName = url.substring(url.lastIndexOf("/") + 1);
			}

			// 防止出现重复文件
			if ("file".equals(fileName) && url.indexOf("&") >= 0) {
				// The kept text starts at the first '&' and includes it, so different query
				// strings give different names.
				fileName = url.substring(url.indexOf("&"), url.length());
			}

			// 防止出现空的文件名
			if ("".equals(fileName)) {
				// Urls ending in '/' get a name built from the current millisecond time.
				fileName = System.currentTimeMillis() + ".jpg";
			}

		}

		return fileName;
	}

	/**
	 * The subdirectory name is appended to the fixed prefix with no separator, so "img" names one
	 * folder, prefix plus "img", directly under the storage root. Returns null when storage isn't
	 * mounted or the folder can't be created.
	 */
	public static File getExternalDirectory(String extraSubDirName) {
		File dir = null;

		if (android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
			File tmpDir = new File(android.os.Environment.getExternalStorageDirectory(), "exampleride" + extraSubDirName + File.separator);
			if (tmpDir.exists() || tmpDir.mkdirs()) {
				dir = tmpDir;
			}
		}

		return dir;
	}

	public static File getImageDirectory() {
		return getExternalDirectory("img");
	}

	private static String postalCodePattern = "[1-9]\\d{5}(?!\\d)"; // 邮政编码的正则表达式
	private static String phonePattern = "^(\\(\\d{3,4}\\)|\\d{3,4})?\\d{7,8}$";
	private static String emailPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

	/**
	 * A blank or null pattern or content gives false instead of an exception. matches() must cover
	 * the whole content, and the pattern is compiled anew on each call.
	 */
	private static boolean matchesPattern(String pattern, String content) {
		if (pattern != null && pattern.trim().length() > 0 && content != null && content.trim().length() > 0) {
			return Pattern.compile(pattern).matcher(content).matches();
		} else
			return false;
	}

	public static boolean isEmail(String emailStr) {
		return matchesPattern(emailPattern, emailStr);
	}

	/**
	 * matches() anchors both ends, so the number must be exactly eleven characters: '1', one
	 * character from the bracket class, then nine digits, as in "13812345678". Leading spaces or a
	 * country code make it fail.
	 */
	public static boolean isMobilePhone(String number) {
		// 11位手机号
		if (TextUtils.isEmpty(number)) {
			return false;
		}
		Pattern pattern = Pattern.compile("1[3|4|5|6|7|8|9]\\d{9}$");
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}

	/**
	 * Looser than isMobilePhone: any eleven digits starting with 1 pass.
	 */
	public static boolean isPhoneNumber(String number) {
		// 1开头的11位号码
		if (TextUtils.isEmpty(number)) {
			return false;
		}
		Pattern pattern = Pattern.compile("1\\d{10}$");
		Matcher matcher = pattern.matcher(number);
		return matcher.matches();
	}

	/**
	 * An empty result, which comes from no tokens, becomes "?", so callers always get at least one
	 * character; the whole result is lowercased.
	 */
	public static String toPinyin(String chinese) {
		ArrayList<PinyinConverter.Token> tokens = PinyinConverter.getInstance().convert(chinese);
		StringBuilder sb = new StringBuilder();
		if (tokens != null && tokens.size() > 0) {
			for (PinyinConverter.Token token : tokens) {
				// 类型为2的是拼音，其余保留原文
				if (2 == token.type) {
					sb.append(token.pinyin);
				} else {
					sb.append(token.raw);
				}
			}
		}
		if ("".equals(sb.toString())) {
			sb.append('?');
		}
		return sb.toString().toLowerCase();
	}

	/**
	 * True only when the foreign bank map exists and holds a non-null entry for the key.
	 */
	public static boolean hasConfigEntry(String key) {
		Map<String, ForeignBankEntity> maps = ConfigData.getForeignBankList();

		if (maps != null) {
			ForeignBankEntity entity = maps.get(key);

			if (entity != null) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Compares the package of the top activity in the most recent task with this app's package. No
	 * task reported, or another package on top, gives false.
	 */
	public static boolean isAppInForeground(Context context) {
		boolean isAppOnForeground = true;
		ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		if (activityManager.getRunningTasks(1).size() > 0) {
			String currentActivityOnTop = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();

			if (TextUtils.isEmpty(currentActivityOnTop) || !currentActivityOnTop.equals(context.getPackageName())) {
				isAppOnForeground = false;
			}
		} else {
			isAppOnForeground = false;

		}
		return isAppOnForeground;
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, context.getResources().getString(resId), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Any exception from the location service, including a missing service, is printed and counted
	 * as disabled.
	 */
	public static final boolean isGpsEnabled(Context context) {

		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

		boolean gps = false;
		try {
			gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return gps;
	}

	/**
	 * Does nothing when GPS is already on. The context must be an Activity: any other context
	 * fails the cast, which is caught and printed. Request code 0 is what onActivityResult
	 * receives.
	 */
	public static final void openLocationSettings(Context context) {
		boolean gpsStatus = isGpsEnabled(context);

		if (!gpsStatus) {
			try {
				Intent callGPSSettingIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
				((Activity) context).startActivityForResult(callGPSSettingIntent, 0);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	public static String getWifiMacAddress() {
		WifiManager wifiManager = (WifiManager) ZentafenApplication.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}

	/**
	 * Takes seconds. Anything under a minute reads as one minute. Under an hour shows whole
	 * minutes, so 125 gives 2 minutes. From an hour on, it shows hours plus leftover minutes when
	 * these are non-zero: 3700 gives 1 hour 1 minute, and 7200 gives 2 hours.
	 */
	public static String formatDuration(int duration) {
		String str = "";
		if (duration < 60) {
			return "1分钟";
		} else if (duration < 3600) {
			str = "" + ((duration / 60 == 0) ? "" : (duration / 60 + "分钟"));
		} else {
			str = (duration / 3600) + "小时" + ((duration % 3600) / 60 == 0 ? "" : ((duration % 3600) / 60 + "分钟"));
		}
		return str;
	}

	/**
	 * Converts one character at a time and keeps the first character of each result. Because
	 * toPinyin never returns empty text, a character without pinyin contributes "?" or its own
	 * lowercased text.
	 */
	public static String toPinyinInitials(String chinese) {
		int length = chinese.length();
		StringBuilder pinyinInitials = new StringBuilder();
		for (int i = 0; i < length; i++) {
			String pinyin = toPinyin(chinese.substring(i, i + 1));
			if (pinyin == null || "".equals(pinyin)) {
				continue;
			} else {
				pinyinInitials.append(pinyin.charAt(0));
			}
		}
		return pinyinInitials.toString();
	}

	/**
	 * The receiver hears only broadcasts with the "time_up_cancel_order" action. It must be
	 * unregistered on the same activity, as unregisterTimeUpReceiver does, or the registration
	 * outlives the activity.
	 */
	public static void registerTimeUpReceiver(Activity activity, BroadcastReceiver mTimeUpReceiver) {
		activity.registerReceiver(mTimeUpReceiver, new IntentFilter("time_up_cancel_order"));
	}

	public static void unregisterTimeUpReceiver(Activity activity, BroadcastReceiver mTimeUpReceiver) {
		activity.unregisterReceiver(mTimeUpReceiver);
	}

	/**
	 * Same pattern for the "choice_driver" action, paired with unregisterChoiceDriverReceiver.
	 */
	public static void registerChoiceDriverReceiver(Activity activity, BroadcastReceiver mReceiver) {
		activity.registerReceiver(mReceiver, new IntentFilter("choice_driver"));
	}

	public static void unregisterChoiceDriverReceiver(Activity activity, BroadcastReceiver mReceiver) {
		activity.unregisterReceiver(mReceiver);
	}

	/**
	 * Sorts the given list in place by ascending order_id and returns that same list; null or
	 * empty lists come back untouched.
	 */
	public static List<CarPriceEntity> sortCarPrices(List<CarPriceEntity> prices) {
		if (prices != null && prices.size() > 0) {
			Collections.sort(prices, new CarPriceOrderComparator());
		}
		return prices;
	}

	/**
	 * Raw Comparator, so any element that isn't a CarPriceEntity fails with ClassCastException.
	 * Integer.compare avoids the overflow that subtracting extreme ids could hit.
	 */
	private static class CarPriceOrderComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {

			return Integer.compare(((CarPriceEntity) o1).getOrder_id(), ((CarPriceEntity) o2).getOrder_id());
		}

	}

	/**
	 * Blank or "null" JSON isn't stored, so an earlier history stays in place.
	 */
	public static void saveCarTypeHistory(String json) {
		if (isAnyEmpty(json)) {
			return;
		}

		ZentafenApplication.getInstance().getYCSharedPreferences().setCarTypeHistory(json);
	}

	/**
	 * Exact, case-sensitive match against ConfigData's designated-driving city list; an empty id
	 * or an empty list gives false.
	 */
	public static boolean isInConfigList(String id) {
		if (isAnyEmpty(id)) {
			return false;
		}

		List<String> productList = ConfigData.getDesignatedDrivingCities();

		if (productList == null || productList.size() == 0) {
			return false;
		} else {
			for (int index = 0; index < productList.size(); index++) {
				if (id.equals(productList.get(index))) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Searches with no immediate-booking filter and with the station flag false, so for service
	 * types 7 and 8 only entries whose is_station is false count.
	 */
	public static boolean isProductTypeAvailable(String city, String serviceType) {
		return findOrderShortIndex(city, serviceType, "", false, "") > -1;
	}

	/**
	 * Passes the inverse of is_airport_common as the station flag: true looks for non-station
	 * entries of types 7 and 8.
	 */
	public static boolean isProductAvailableForStation(String city, String serviceType, boolean is_airport_common) {
		return findOrderShortIndex(city, serviceType, "", !is_airport_common, "") > -1;
	}

	public static boolean isProductAvailableWithFixed(String city, String serviceType, boolean isStation, String fixedPricingType) {
		return findOrderShortIndex(city, serviceType, "", isStation, fixedPricingType) > -1;
	}

	/**
	 * Returns the index of the first entry in the city's order list whose product type equals
	 * serviceType and which passes that type's rule. Entries with open_type 2 are skipped, and -1
	 * means no entry qualifies.
	 */
	public static int findOrderShortIndex(String city, String serviceType, String is_asap, boolean is_airport_common, String fixedPricingID) {
		if (!TextUtils.isEmpty(city)) {
			List<CityOrderShortEntity> entities = CityOrderStore.getInstance().getCityOrders(city);

			if (entities != null) {
				for (int i = 0; i < entities.size(); i++) {
					CityOrderShortEntity entity = entities.get(i);
					if (entity.getOpen_type() == 2)
						continue;
					OrderShortContentEntity contentEntity = entity.getContent();

					if (contentEntity != null) {
						String productTypeId = contentEntity.getProduct_type_id() + "";

						if (!TextUtils.isEmpty(productTypeId) && productTypeId.equals(serviceType)) {
							// Because && binds tighter than ||, the rules are as follows. Type 1
							// needs is_asap to be empty or equal to the entry's. Types 11 and 12
							// always match. Types 7 and 8 need the entry's is_station to equal
							// is_airport_common. Type 13 needs the fixed product id to match. Any
							// other type never matches.
							if ((serviceType.equals("1") && (is_asap
									.equals("") || is_asap.equals(contentEntity.getIs_asap() + "")))
									|| serviceType.equals("12")
									|| serviceType.equals("11")
									|| (serviceType.equals("8")||
											serviceType.equals("7")) && contentEntity.getIs_station() == is_airport_common
									|| serviceType.equals("13")
									&& (contentEntity.getFixed_product_id() + "").equals(fixedPricingID)) {
								return i;
							}
						}
					}
				}
			}
		}

		return -1;
	}

	/**
	 * Applies the same per-type rules as findOrderShortIndex but gathers every match, without
	 * skipping entries by open_type. Among the matches it prefers one whose name equals
	 * orderTypeName, and otherwise takes the first match in list order; -1 when nothing matches.
	 */
	public static int findMatchingOrderIndex(String currentCity, String orderTypeName, String serviceType, String is_asap, boolean is_airport_common,
			String fixedPricingID) {
		if (!TextUtils.isEmpty(currentCity)) {
			List<CityOrderShortEntity> entities = CityOrderStore.getInstance().getCityOrders(currentCity);
			if (entities != null) {
				HashMap<Integer, CityOrderShortEntity> hashMap = new HashMap<Integer, CityOrderShortEntity>();
				List<Integer> arrayList = new ArrayList<Integer>();
				for (int i = 0; i < entities.size(); i++) {
					CityOrderShortEntity entity = entities.get(i);

					OrderShortContentEntity contentEntity = entity.getContent();

					if (contentEntity != null) {
						String productTypeId = contentEntity.getProduct_type_id() + "";

						if (!TextUtils.isEmpty(productTypeId) && productTypeId.equals(serviceType)) {

							if (serviceType.equals("1")) {
								if (is_asap.equals("")) {
									hashMap.put(i, entities.get(i));
									arrayList.add(i);
								} else if (is_asap.equals(contentEntity.getIs_asap() + "")) {
									hashMap.put(i, entities.get(i));
									arrayList.add(i);
								}
							}
							if (serviceType.equals("12") || serviceType.equals("11")) {

								hashMap.put(i, entities.get(i));
								arrayList.add(i);
							} else if (serviceType.equals("8") || serviceType.equals("7")) {
								if (contentEntity.getIs_station() == is_airport_common) {
									hashMap.put(i, entities.get(i));
									arrayList.add(i);
								}
							} else if (serviceType.equals("13")) {
								if ((contentEntity.getFixed_product_id() + "").equals(fixedPricingID)) {
									hashMap.put(i, entities.get(i));
									arrayList.add(i);
								}
							}

						}
					}
				}

				// 优先取名称匹配的下单类型，没有则取第一个
				if (hashMap != null && hashMap.size() > 0 && arrayList != null && arrayList.size() > 0) {
					int index = -1;
					Set<Map.Entry<Integer, CityOrderShortEntity>> en = hashMap.entrySet();

					// When several matches share the name, the one visited last in the HashMap's
					// iteration order wins, and that order need not follow the list.
					for (Iterator<Map.Entry<Integer, CityOrderShortEntity>> iterator = en.iterator(); iterator.hasNext();) {
						Map.Entry<Integer, CityOrderShortEntity> entry = iterator.next();
						if (orderTypeName.equals(entry.getValue().getName())) {
							index = entry.getKey();
						}
					}

					if (index < 0) {
						index = arrayList.get(0);
					}

					return index;
				}

			}
		}

		return -1;
	}

	public static Map<String, String> parseSchemeUrl(String data) {
		Map<String, String> params = new HashMap<String, String>();
		if (data.startsWith("tel:")) {
			String phone = data.substring("tel:".length(), data.length());
			params.put("command", "tel:");
			params.put("phone", phone + "");
		} else if (data.contains("zentafen://")) {
			int index = data.indexOf("?");

			int leng = "zentafen://".length();

			// The command is cut at a fixed offset equal to the scheme's length, so the scheme is
			// expected at the very start of the string.
			if (index == -1) {
				params.put("command", data.substring(leng));
			} else {
				params.put("command", data.substring(leng, index));
				String queryString = data.substring(index + 1, data.length());

				String queryArray[] = queryString.split("&");

				for (int i = 0; i < queryArray.length; i++) {
					// Only the text between the first and second '=' is kept as the value; pairs
					// whose key is empty or "null" are dropped.
					String array[] = queryArray[i].split("=");

					if (array.length != 0 && !isAnyEmpty(array[0])) {
						if (array.length == 1) {
							params.put(array[0], "");
						} else {
							params.put(array[0], array[1]);
						}
					}
				}
			}

		} else {
			return null;
		}
		return params;
	}

	/**
	 * Rounds to two decimals and removes an exact ".00" only, so 3.0 gives "3" and 3.5 gives
	 * "3.50".
	 */
	@SuppressLint("DefaultLocale")
	public static String formatDouble(double fee) {

		return String.format("%.2f", fee).replaceFirst("\\.00", "");
	}

	/**
	 * Only strings containing a point are changed: "12.500" becomes "12.5", "12.000" passes
	 * through "12." to "12", and "1200" stays as it is.
	 */
	public static String trimTrailingZeros(String value) {
		if (value.indexOf(".") >= 0) {
			value = value.replaceAll("0*$", "");

			value = value.replaceAll("\\.$", "");
		}
		return value;
	}

	/**
	 * Car type ids as strings in list order; a null list gives an empty list.
	 */
	public static List<String> getCarTypeIds(List<CarPriceEntity> prices) {
		List<String> carTypeIds = new ArrayList<String>();
		if (prices != null) {
			for (int i = 0; i < prices.size(); i++) {
				carTypeIds.add("" + prices.get(i).getCarTypeId());
			}
		}
		return carTypeIds;
	}

	/**
	 * ["a","b"] gives "a,b", and an empty list gives "". A null list throws here, which
	 * listToString guards against.
	 */
	public static String joinWithComma(List<String> items) {
		String joined = "";
		for (int i = 0; i < items.size(); i++) {
			joined = joined + items.get(i) + ",";
		}
		// 去掉末尾的逗号
		return joined.length() > 0 ? joined.substring(0, joined.length() - 1) : "";
	}

	/**
	 * 预估车费请求
	 */
	public static void requestCarfare(Context context, CarfareRequestEntity requestEntity, CarfareActivity.CarfareCallback callback,
			List<String> carTypeIds) {
		// Any missing argument or an empty id list skips the request and dismisses the shared
		// loading dialog instead, so no callback fires in that case.
		if (context != null && requestEntity != null && callback != null && carTypeIds != null && carTypeIds.size() != 0) {
			// The handler gets the id list as well as the callback, and the same ids go into the
			// request parameters through toMap.
			HttpRequestTask task = new HttpRequestTask(new CarfareResponseHandler(callback, carTypeIds));
			task.setRequestParams(ApiConstants.CARFARE_ESTIMATE_URL, requestEntity.toMap(carTypeIds));
			String[] params = { "get" };
			// The instanceof test sends AsyncTask instances through the instrumentation wrapper's
			// execute; both paths pass the same "get" argument.
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		} else {
			LoadingDialogUtils.dismiss();
		}
	}

	/**
	 * 获取当前城市某产品类型的车型
	 */
	public static void requestCarTypes(String productTypeId, CarTypeCallback callback) {
		// Precondition: ZentafenApplication.currentLocation and its POI must be non-null, because
		// the city code is read from them; the access token comes from shared preferences.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("city", ZentafenApplication.currentLocation.getPoi().getEnShort());
		params.put("access_token", ZentafenApplication.getInstance().getYCSharedPreferences().getAccessToken());
		params.put("product_type_id", productTypeId);
		HttpRequestTask task = new HttpRequestTask(new CarTypeResponseHandler(callback));
		task.setRequestParams(ApiConstants.CAR_TYPE_LIST_URL, params);
		String[] requestParams = { "get" };
		if (!(task instanceof AsyncTask)) {
			task.execute(requestParams);
		} else {
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, requestParams);
		}
	}

	/**
	 * 车型请求的回调
	 */
	public interface CarTypeCallback {
		/**
		 * Receives the outcome of requestCarTypes through CarTypeResponseHandler: a map of car
		 * type entries on success, or an error code and message.
		 */
		void onSuccess(HashMap<String, CarTypeEntry> maps);

		void onError(int code, String msg);
	}


	/**
	 * 保存行程列表的返回数据
	 * 
	 * @param value
	 * @param key
	 */
	public static void saveJourneyMessage(JSONObject value, String key) {
		// A null object or a blank key stores nothing. commit writes synchronously, so
		// loadJourneyOrder sees the JSON as soon as this returns.
		if (CommonUtils.isAnyEmpty(value) || CommonUtils.isAnyEmpty(key)) {
			return;
		}
		ZentafenApplication zentaFenApplication = ZentafenApplication.getInstance();
		YCSharedPreferences zentafenShare = zentaFenApplication.getYCSharedPreferences();
		SharedPreferences result = zentafenShare.getMsgCenterJourneyShare();
		SharedPreferences.Editor editor = result.edit();

		if (editor != null) {
			editor.putString(key + "", (value instanceof JSONObject) ? NBSJSONObjectInstrumentation.toString(value) : value.toString());
			editor.commit();
		}
	}

	/**
	 * 读取行程列表的返回数据
	 * 
	 * @param key
	 * @return
	 */
	public static BOrderEntity loadJourneyOrder(String key) {
		// Returns null for a blank key, a missing or emptied entry, or JSON that fails to parse.
		if (CommonUtils.isAnyEmpty(key)) {
			return null;
		}
		BOrderEntity boEntity = null;
		ZentafenApplication zentaFenApplication = ZentafenApplication.getInstance();
		YCSharedPreferences zentafenShare = zentaFenApplication.getYCSharedPreferences();

		String value = zentafenShare.getMsgCenterJourneyShare().getString(key, "");

		if (!CommonUtils.isAnyEmpty(value)) {
			try {
				boEntity = BOrderEntity.parseJSONObject(NBSJSONObjectInstrumentation.init(value));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return boEntity;
	}

	/**
	 * Clears the entries first, then deletes the backing XML under the app's data directory. That
	 * delete finds something only when the file name here matches the one behind
	 * getMsgCenterJourneyShare.
	 */
	public static void clearJourneySharedPrefs() {
		ZentafenApplication application = ZentafenApplication.getInstance();
		application.getYCSharedPreferences().getMsgCenterJourneyShare().edit().clear().commit();
		File sharePreFile = new File("/data/data/" + application.getPackageName() + "/shared_prefs/msg_center_journey.xml");
		if (sharePreFile.exists() && sharePreFile.isFile()) {
			sharePreFile.delete();
		}
	}

	/**
	 * 清空某个 key值的 value
	 * 
	 * @param key
	 */
	public static void removeJourneyMessage(String key) {
		// Writes an empty string instead of removing the key; loadJourneyOrder treats that as no
		// stored order and returns null.
		ZentafenApplication zentaFenApplication = ZentafenApplication.getInstance();
		YCSharedPreferences zentafenShare = zentaFenApplication.getYCSharedPreferences();
		SharedPreferences result = zentafenShare.getMsgCenterJourneyShare();
		SharedPreferences.Editor editor = result.edit();
		editor.putString(key, "");
		editor.commit();
	}

	/**
	 * A null notification, or one without a positive order id, counts as stale; otherwise it is
	 * compared with the cached journey order for that id.
	 */
	public static boolean isNotificationStale(HomeNotificationEntity notification) {

		if (notification != null && notification.service_order_id > 0) {
			BOrderEntity orderEntity = loadJourneyOrder(notification.service_order_id + "");
			return isNotificationChanged(notification, orderEntity);
		}
		return true;
	}

	public static boolean isNotificationChanged(HomeNotificationEntity notification, BOrderEntity orderEntity) {
		// Counts as changed when either side is missing, when the notification status is 7, or
		// when any tracked field differs: status, departure (the order stores 1 for departed),
		// abnormal mark, pay amount, pay status, comment state or coupon id.
		return orderEntity == null || notification == null || notification.status == 7 || orderEntity.status != notification.status
				|| (orderEntity.is_departed == 1) != notification.is_departed || orderEntity.abnormalMark != notification.abnormal_mark
				|| orderEntity.payAmount != notification.pay_amount || orderEntity.payStatus != notification.pay_status
				|| orderEntity.isCommented != notification.is_comment || orderEntity.couponId != notification.coupon_member_id;
	}

	/**
	 * The first item is always present and is selected when serviceType is 10. The
	 * designated-driving item follows only for cities in that list and is selected at 50.
	 * Configured entries from buildMenuItems, matched against the city string, come last.
	 */
	public static List<MenuItem2> buildProductMenu(String city, int serviceType) {
		List<MenuItem2> menuItems = new ArrayList<MenuItem2>();
		menuItems.add(new MenuItem2("专车", R.drawable.zc_default_icon, R.drawable.zc_selected_icon, serviceType == 10, true, 1));

		if (CommonUtils.isInConfigList(city)) {
			menuItems.add(new MenuItem2("代驾", R.drawable.dj_default_icon, R.drawable.dj_selected_icon,
					serviceType == 50, false, 4));
		}
		List<MenuItem2> list = CommonUtils.buildMenuItems(city);
		if (list.size() > 0) {
			menuItems.addAll(list);
		}
		return menuItems;
	}

	/**
	 * Same rounding as formatFloat, parsed back to a float: 2.50 becomes "2.5" and so 2.5, and 2.0
	 * becomes 2.
	 */
	public static float roundFloat(float value) {
		String formatted = String.format("%.2f", value).replaceFirst("\\.00", "");
		return Float.parseFloat(formatted.indexOf(".") >= 0 ? formatted.replaceAll("0*$", "").replaceAll("\\.$", "") : formatted);
	}

	/**
	 * Two decimals at most, with trailing zeros removed: 2.0 gives "2" and 2.5 gives "2.5".
	 */
	public static String formatFloat(float value) {
		String formatted = String.format("%.2f", value).replaceFirst("\\.00", "");
		return formatted.indexOf(".") >= 0 ? formatted.replaceAll("0*$", "").replaceAll("\\.$", "") : formatted;
	}

	public static boolean isAirplaneModeOn(Context context) {
		// Reads the global setting as an int, and treats a missing value as off.
		return Settings.System.getInt(context.getContentResolver(), "airplane_mode_on", 0) != 0;
	}

	/**
	 * 查找可用车型中包含指定企业与部门的企业账户
	 */
	public static CorporateEntity findCheckableCorporate(ArrayList<CorporateEntity> corporates, String serviceType, long corporateId, long deptId,
			String isAsap, String fixedProductId) {
		// Loads the current city's prices for the service. Returns the first corporate with the
		// requested id and department that allows at least one listed car type, marking it
		// checkable, or null otherwise. A corporate with no configured car types is given every
		// listed type, and that change stays on the passed entity.
		List carPrices = AppDataManager.getInstance().getCarPrices(ZentafenApplication.currentLocation.getPoi().getEnShort(), serviceType, isAsap,
				false, fixedProductId);
		if (corporates != null && carPrices != null) {
			for (CorporateEntity corporate : corporates) {
				// 未配置车型的企业默认支持全部车型
				if (corporate.getCarTypes() == null) {
					String[] carTypes = new String[carPrices.size()];
					for (int i = 0; i < carPrices.size(); i++) {
						carTypes[i] = "" + ((CarPriceEntity) carPrices.get(i)).getCarTypeId();
					}
					corporate.setCarTypes(carTypes);
				}
				if (corporate.getCarTypes().length > 0) {
					Iterator iterator = carPrices.iterator();
					while (iterator.hasNext()) {
						CarPriceEntity carPrice = (CarPriceEntity) iterator.next();
						// The id and department test sits inside the price loop, so a matching
						// corporate whose car types share nothing with the price list is passed
						// over.
						if (Arrays.asList(corporate.getCarTypes()).contains("" + carPrice.getCarTypeId()) && corporate.id == corporateId
								&& corporate.deptId == deptId) {
							corporate.canCheck = true;
							return corporate;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Types 2, 21 and 22 show the face value as a money amount. Types 3, 31 and 32 show it as a
	 * discount in tenths, so 85 reads as 8.5. Other types give empty text.
	 */
	public static String getCouponSelectedText(CouponAvailableEntity coupon) {
		String text;
		switch (coupon.getCoupon_type()) {
		case 2:
		case 21:
		case 22:
			text = "已选" + formatFloat((float) coupon.getFacevalue()) + "元券";
			break;
		case 3:
		case 31:
		case 32:
			text = "已选" + formatDiscount(coupon.getFacevalue()) + "折券";
			break;
		default:
			text = "";
			break;
		}
		return text;
	}

	/**
	 * Same texts from raw values. A discount face value is truncated to int first, so 85.9 is
	 * shown as 8.5.
	 */
	public static String getCouponSelectedText(int couponType, double faceValue) {
		String text;
		switch (couponType) {
		case 2:
		case 21:
		case 22:
			text = "已选" + formatFloat((float) faceValue) + "元券";
			break;
		case 3:
		case 31:
		case 32:
			text = "已选" + formatDiscount((int) faceValue) + "折券";
			break;
		default:
			text = "";
			break;
		}
		return text;
	}

	// 折扣以十分之一为单位，整数折时不带小数
	private static String formatDiscount(int discount) {
		// 80 gives "8" and 85 gives "8.5".
		return discount % 10 == 0 ? "" + discount / 10 : String.format("%.1f", discount / 10.0);
	}

	/**
	 * Reads skin.json from the folder named by the skin stored in preferences. Returns null when
	 * the file is missing, unreadable or not valid skin JSON. Bytes become text using the
	 * platform's default charset.
	 */
	public static SkinConfig loadSkinConfig(Context context) {
		SkinConfig skinConfig = null;
		BufferedOutputStream out = null;
		BufferedInputStream in = null;
		try {
			String skinPath = SkinUtils.getSkinPath(context) + ZentafenApplication.getInstance().getYCSharedPreferences().getAppskin() + "/skin.json";
			File file = new File(skinPath);
			if (!file.exists()) {
				return null;
			}
			FileInputStream fileIn = new FileInputStream(file);
			in = new BufferedInputStream(fileIn);
			ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
			out = new BufferedOutputStream(byteOut);
			StringBuffer buffer = new StringBuffer();
			byte[] bytes = new byte[1024];
			int len;
			while ((len = in.read(bytes)) > 0) {
				out.write(bytes, 0, len);
			}
			out.flush();
			buffer.append(byteOut.toString());
			skinConfig = SkinConfig.parse(NBSJSONObjectInstrumentation.init(buffer.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				// 关闭失败时忽略
			}
		}
		return skinConfig;
	}

	public static String getMacAddress() {
		return ((WifiManager) ZentafenApplication.getInstance().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
	}

	public static String getBluetoothAddress() {
		if (TextUtils.isEmpty(bluetoothAddress)) {
			loadBluetoothAddress();
		}
		return bluetoothAddress;
	}

	/**
	 * With no adapter it returns "" and leaves the cache as it was; an exception during the read
	 * also keeps the earlier value.
	 */
	public static String loadBluetoothAddress() {
		try {
			BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
			if (adapter == null) {
				return "";
			}
			bluetoothAddress = adapter.getAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bluetoothAddress;
	}

	/**
	 * Falls back to a new random UUID whenever no usable id is read, so in that case each call
	 * returns a different value. Ids that aren't plain numbers are kept exactly as read.
	 */
	public static String getDeviceId() {
		String deviceId = "";
		try {
			deviceId = ((TelephonyManager) ZentafenApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			// 无权限或无法读取时使用空值
		}
		try {
			// 全0的设备号视为无效
			if (Long.parseLong(deviceId) == 0L) {
				deviceId = "";
			}
		} catch (Exception e) {
			// 非纯数字的设备号保持原样
		}
		return TextUtils.isEmpty(deviceId) ? UUID.randomUUID().toString() : deviceId;
	}

	public static String getSimSerialNumber() {
		return ((TelephonyManager) ZentafenApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
	}

	/**
	 * 订单信息是否足够用于预估车费
	 */
	public static boolean isOrderInfoValid(BusinessCommitOrderEntity order) {
		// City, product type, both addresses and the passenger phone must all be filled. A point
		// counts as missing only when both its latitude and longitude are empty or "0", so
		// start_lat "0" with start_lng "116.3" still passes.
		boolean hasRequiredFields = !isAnyEmpty(order.city, order.product_type_id, order.from_pos, order.to_pos, order.passenger_phone);
		boolean startMissing = (isAnyEmpty(order.start_lat) || "0".equals(order.start_lat))
				&& (isAnyEmpty(order.start_lng) || "0".equals(order.start_lng));
		boolean endMissing = (isAnyEmpty(order.end_lat) || "0".equals(order.end_lat))
				&& (isAnyEmpty(order.end_lng) || "0".equals(order.end_lng));
		return startMissing || endMissing ? false : hasRequiredFields;
	}

	/**
	 * Builds three cost rows for one car: the base fare, then the per-minute and per-kilometre
	 * rates, each rate carrying the tip text ConfigData sets for the service type. Returns null
	 * when carPrice is null. getCarTypeXhdpiMap(typeKey) must not return null here.
	 */
	public static CarfareResultEntity buildCarfareResultEntity(String serviceType, CarPriceEntity carPrice, String typeKey) {
		CarfareResultEntity resultEntity = null;
		ConfigData.EstimatedCostTip tip = null;
		if (carPrice != null) {
			resultEntity = new CarfareResultEntity();
			resultEntity.setCar_type_id("" + carPrice.getCarTypeId());
			StandardCostEntity[] standardCosts = new StandardCostEntity[3];
			Map<String, ConfigData.EstimatedCostTip> tips = ConfigData.getEstimatedCostTips();
			if (tips != null) {
				tip = tips.get(serviceType);
			}
			// Service type 1 shows the starting fee; other types show fee, or min_fee when fee is
			// exactly 0.
			if (serviceType.equals("1")) {
				standardCosts[0] = new StandardCostEntity("" + carPrice.getStarting_fee());
			} else {
				standardCosts[0] = new StandardCostEntity("" + (carPrice.getFee() == 0.0 ? carPrice.getMin_fee() : carPrice.getFee()));
			}
			String timeDesc;
			// From 3600 seconds up, the included time is truncated to whole hours; below that, to
			// whole minutes. So 5400 gives 1 hour, 1800 gives 30 minutes, and 0 gives no text.
			if (carPrice.getTime_length() >= 3600) {
				timeDesc = "" + (carPrice.getTime_length() != 0 ? carPrice.getTime_length() / 3600 + "小时" : "");
			} else {
				timeDesc = "" + (carPrice.getTime_length() != 0 ? carPrice.getTime_length() / 60 + "分钟" : "");
			}
			// Distance is cut to whole kilometres, so 10.7 gives 10. Together with 1800 seconds
			// this yields the description "(含30分钟10公里)".
			String distanceDesc = "" + (carPrice.getDistance() != 0.0 ? (int) carPrice.getDistance() + "公里" : "");
			standardCosts[0].setName("起步价");
			if (!TextUtils.isEmpty(timeDesc) || !TextUtils.isEmpty(distanceDesc)) {
				standardCosts[0].setDesc("(含" + timeDesc + distanceDesc + ")");
			}
			standardCosts[1] = new StandardCostEntity("" + carPrice.getFee_per_minute(), tip != null ? tip.fee_time : "");
			standardCosts[2] = new StandardCostEntity("" + carPrice.getFee_per_kilometer(), tip != null ? tip.fee_distance : "");
			resultEntity.setStandard_cost(standardCosts);
			CarTypeXhdpiEntity xhdpiEntity = AppDataManager.getInstance().getCarTypeXhdpiMap(typeKey)
					.get(resultEntity.getCar_type_id());
			// 有高清车型图时优先使用
			if (carPrice.getCarTypeEntry() != null && !TextUtils.isEmpty(carPrice.getCarTypeEntry().getImgHD())) {
				// A new entity is created when the map has none, so an HD image still reaches the
				// result.
				if (xhdpiEntity == null) {
					xhdpiEntity = new CarTypeXhdpiEntity();
				}
				xhdpiEntity.setImage(carPrice.getCarTypeEntry().getImgHD());
			}
			resultEntity.setCar_type_xhdpi(xhdpiEntity);
		}
		return resultEntity;
	}

	/**
	 * Builds one entity per price in list order, each carrying the shared activity description;
	 * null prices give null, and an empty list gives an empty result.
	 */
	public static CarfareResult buildCarfareResult(String serviceType, List<CarPriceEntity> prices, String typeKey) {
		CarfareResult result;
		if (prices == null) {
			result = null;
		} else {
			ArrayList<CarfareResultEntity> resultEntities = new ArrayList<CarfareResultEntity>();
			for (CarPriceEntity carPrice : prices) {
				CarfareResultEntity resultEntity = buildCarfareResultEntity(serviceType, carPrice, typeKey);
				resultEntity.setActiveDesc(ConfigData.getActiveDesc());
				resultEntities.add(resultEntity);
			}
			result = new CarfareResult();
			result.setCarfareResultEntities(resultEntities);
		}
		return result;
	}

	/**
	 * Returns null unless isOrderInfoValid accepts the order. Coordinates are copied only when
	 * present, and a non-numeric coordinate throws NumberFormatException out of this method. A
	 * non-numeric product type is only printed and leaves the service type unset.
	 */
	public static CarfareRequestEntity buildCarfareRequest(BusinessCommitOrderEntity order) {
		CarfareRequestEntity request = null;
		if (isOrderInfoValid(order)) {
			request = new CarfareRequestEntity();
			request.setCity(order.city);
			if (!isAnyEmpty(order.start_lat)) {
				request.setStart_lat(Double.parseDouble(order.start_lat));
			}
			if (!isAnyEmpty(order.start_lng)) {
				request.setStart_lng(Double.parseDouble(order.start_lng));
			}
			if (!isAnyEmpty(order.end_lat)) {
				request.setEnd_lat(Double.parseDouble(order.end_lat));
			}
			if (!isAnyEmpty(order.end_lng)) {
				request.setEnd_lng(Double.parseDouble(order.end_lng));
			}
			if (!isAnyEmpty(order.product_type_id)) {
				try {
					request.setService_type(Integer.parseInt(order.product_type_id));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
			// -1 表示立即用车，使用当前时间（秒）
			if (order.start_time == -1L) {
				request.setStart_time(System.currentTimeMillis() / 1000L);
			} else {
				request.setStart_time(order.start_time);
			}
			if (!isAnyEmpty(order.passenger_phone)) {
				request.setPassenger_phone(order.passenger_phone);
			}
			// Corporate and department ids are sent only when isEmpty reports them as set.
			if (!isEmpty(order.corporate_id)) {
				request.setCorp_id("" + order.corporate_id);
			}
			if (!isEmpty(order.corporate_dept_id)) {
				request.setCorporate_dept_id("" + order.corporate_dept_id);
			}
			// time_length is in seconds and is sent as whole hours, so 5400 becomes 1.
			request.setTime_length((int) (order.time_length / 3600L));
			if (!isAnyEmpty(order.area_code)) {
				request.setAirport_code(order.area_code);
			}
			if (!isAnyEmpty(order.fixed_product_id)) {
				request.setFixed_product_id("" + order.fixed_product_id);
			}
		}
		return request;
	}

	/**
	 * 分钟向上取整到10的倍数
	 */
	public static Date roundUpToTenMinutes(Date date) {
		// 10:03 becomes 10:10 and 10:57 becomes 11:00, while a minute already on a multiple of ten
		// is left alone. Seconds and milliseconds are kept, so 10:03:30 becomes 10:10:30.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		if (calendar.get(Calendar.MINUTE) % 10 != 0) {
			calendar.add(Calendar.MINUTE, 10 - calendar.get(Calendar.MINUTE) % 10);
		}
		return calendar.getTime();
	}

	/**
	 * 构建菜单产品
	 *
	 * @param productTypeId
	 * @return
	 */
	public static List<MenuItem2> buildMenuItems(String productTypeId) {
		// Entries come from the main-menu JSON array in preferences, in array order. An entry
		// whose product type ids are "all" is always shown; any other is shown only when its comma
		// list contains the argument exactly. A parse error ends the loop and keeps the entries
		// already added.
		List<MenuItem2> menuItems = new ArrayList<MenuItem2>();
		YCSharedPreferences preferences = ZentafenApplication.getInstance().getYCSharedPreferences();
		String mainMenu = preferences.getMainMenu();
		if (mainMenu != null && !mainMenu.equals("")) {
			try {
				JSONArray mainJsonArray = NBSJSONArrayInstrumentation.init(mainMenu);
				if (mainJsonArray != null) {
					for (int i = 0; i < mainJsonArray.length(); i++) {
						MainMenuItem mainMenuItem = MainMenuItem.parseJSONObject(mainJsonArray.getJSONObject(i));
						if (mainMenuItem != null) {
							if (mainMenuItem.getProductTypeIds().equals("all")) {
								menuItems.add(new MenuItem2(mainMenuItem.getName(), R.drawable.zc_default_icon, R.drawable.zc_default_icon, false, false,
										mainMenuItem.getMenuId(), mainMenuItem.getIconUrl(), mainMenuItem.getSortOrder(), mainMenuItem.getUrl()));
							} else {
								List<String> productTypeIds = Arrays.asList(mainMenuItem.getProductTypeIds().split(","));
								if (productTypeIds.contains(productTypeId)) {
									menuItems.add(new MenuItem2(mainMenuItem.getName(), R.drawable.zc_default_icon, R.drawable.zc_default_icon, false,
											false, mainMenuItem.getMenuId(), mainMenuItem.getIconUrl(), mainMenuItem.getSortOrder(), mainMenuItem
													.getUrl()));
								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return menuItems;
	}

	/**
	 * Keeps the first third and the last four characters around "****". For "13812345678", front
	 * is 3 and back is 7, giving "138****5678". Input shorter than four characters, or null, makes
	 * the cut throw; the exception is printed and the input comes back unmasked.
	 */
	public static String maskPhoneNumber(String returnCalledNumber1) {
		try {
			int phoneLength = returnCalledNumber1.length();
			int front = phoneLength / 3;
			int back = phoneLength - 4;
			returnCalledNumber1 = returnCalledNumber1.substring(0, front) + "****" + returnCalledNumber1.substring(back, phoneLength);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnCalledNumber1;
	}

	/**
	 * Returns the character code of the uppercased first letter after trimming, 65 to 90 for A to
	 * Z. Null, blank text or a start that isn't an ASCII letter gives 35, which sorts before every
	 * letter.
	 */
	public static Integer getSortIndex(String sortKey) {
		Integer sortIndex = null;
		if (sortKey == null) {
			sortIndex = 35;
		} else {
			if (sortKey.trim().length() == 0) {
				sortIndex = 35;
			} else {
				String firstLetter = sortKey.trim().substring(0, 1);
				Pattern p = Pattern.compile("^[A-Za-z]+$");
				char[] chars = firstLetter.toCharArray();
				if (p.matcher(chars[0] + "").matches()) {
					chars = (firstLetter + "").toUpperCase().toCharArray();
					sortIndex = (int) chars[0];
				} else {
					sortIndex = 35;
				}
			}
		}
		return sortIndex;
	}

	/**
	 * Looks up the status bar service's collapse method by reflection: "collapse" up to API 16,
	 * "collapsePanels" after that. A missing service or method, or a refused call, is printed and
	 * ignored.
	 */
	public static void collapseStatusBar(Context context) {
		try {
			Object statusBarManager = context.getSystemService("statusbar");
			Method collapse;
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
				collapse = statusBarManager.getClass().getMethod("collapse");
			} else {
				collapse = statusBarManager.getClass().getMethod("collapsePanels");
			}
			collapse.invoke(statusBarManager);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Makes the file readable by others through chmodFile, then opens the package installer on a
	 * content uri. The authority must match a FileProvider declared in the manifest, and the file
	 * must lie in one of its configured paths, or getUriForFile throws IllegalArgumentException.
	 * FLAG_GRANT_READ_URI_PERMISSION lets the installer read the uri.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
	public static void installApk(Context context, String filePath) {
		CommonUtils.chmodFile("644", filePath);
		Intent intentInstall = new Intent("android.intent.action.VIEW");
		intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intentInstall.setDataAndType(FileProvider.getUriForFile(context, "com.zentafen.android.commonutils.fileprovider",
				new File(filePath)), "application/vnd.android.package-archive");
		context.startActivity(intentInstall);
	}

	/**
	 * 1048576 bytes give 1.0, and 1572864 give 1.5.
	 */
	public static float bytesToMegabytes(long bytes) {
		return ((float) bytes / (1024 * 1024));
	}

	/**
	 * 按城市和业务类型生成计价说明页地址
	 * 
	 * @return
	 */
	public static String buildShareUrl(String city, int bussinessType, boolean isJSZ) {
		// Picks the pricing page fragment from the business type. Type 1 and unknown types use
		// "_sz"; 7 and 8 use "_jsj", or "_jsz" when isJSZ is set; 11 and 12 use "_rz". Type 15
		// keeps the trial page with the city as its query. City "sh" with type 8 and isJSZ true
		// ends in "#sh_jsz".
		String url = "http://www.ride.example/app/trial.html?city=" + city;

		switch (bussinessType) {
		case 1:
			url = "http://www.ride.example/app/jijia.html#" + city + "_sz";
			break;

		case 7:
		case 8:
			if (!isJSZ) {
				url = "http://www.ride.example/app/jijia.html#" + city + "_jsj";
			} else {
				url = "http://www.ride.example/app/jijia.html#" + city + "_jsz";
			}

			break;

		case 11:
		case 12:
			url = "http://www.ride.example/app/jijia.html#" + city + "_rz";
			break;
		case 15:
			break;
		default:
			url = "http://www.ride.example/app/jijia.html#" + city + "_sz";
			break;
		}

		return url;

	}
	
	/**
	 * Returns an empty map when nothing is stored or the JSON won't parse, so callers must handle
	 * absent keys. A stored object yields three flags, each true unless its field holds a number
	 * other than 1.
	 */
	public static HashMap<String, Boolean> getPayTypeSupport() {
		HashMap<String, Boolean> map = new HashMap<String, Boolean>();
		YCSharedPreferences zentafenShare = ZentafenApplication.getInstance().getYCSharedPreferences();
		String respWhitelistVersion = zentafenShare.getPayType();
		if (respWhitelistVersion != null && !respWhitelistVersion.equals("")) {
			try {
				JSONObject jsonValue = NBSJSONObjectInstrumentation.init(respWhitelistVersion);
				map.put("alipay", jsonValue.optInt("pay_type_alipay", 1) == 1);
				map.put("wxpay", jsonValue.optInt("pay_type_wpay", 1) == 1);
				map.put("cardpay", jsonValue.optInt("pay_type_credit_card", 1) == 1);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return map;
	}

	public static long optLongValue(JSONObject jsonObject, String name) {
		return optLongValue(jsonObject, name, 0L);
	}

	/**
	 * Parses the field's string form. A missing field gives "" and so the fallback; "12" or 12
	 * give 12; and 12.5 fails to parse, so it also gives the fallback.
	 */
	public static long optLongValue(JSONObject jsonObject, String name, long fallbackValue) {
		long value = 0;
		try {
			value = Long.parseLong(jsonObject.optString(name));
		} catch (Exception e) {
			value = fallbackValue;
		}

		return value;
	}

	public static final int HTTP_OK = 200;
	public static final int HTTP_CREATED = 201;

	public static String createUuid() {
		return java.util.UUID.randomUUID().toString();
	}

	/** Cache key of a url (its MD5 hex), null for a null url. */
	public static String getCacheKey(String url) {
		return url == null ? null : HashUtils.hash(url);
	}

	/** Null, blank or "null" text counts as empty. */
	public static boolean isEmpty(String value) {
		return value == null || value.trim().length() == 0 || "null".equalsIgnoreCase(value.trim());
	}

	/** True when any item is null or empty text. */
	public static boolean isEmpty(Object... items) {
		// Through isAnyEmpty, zero Integer, Double and Float items also count as empty, as does a
		// TextView with no text.
		return items == null || isAnyEmpty(items);
	}

	/** A null object, or empty text, counts as empty. */
	public static boolean isEmpty(Object value) {
		return value == null || (value instanceof String && isEmpty((String) value));
	}

	public static boolean isEmpty(long value) {
		return value == 0;
	}

	public static boolean isEmpty(int value) {
		return value == 0;
	}

	public static boolean isEmpty(double value) {
		return value == 0;
	}

	/**
	 * This and the long getters that follow forward to optLongValue, with a fallback of 0 or the
	 * one given.
	 */
	public static long getLong(JSONObject json, String name) {
		return optLongValue(json, name);
	}

	public static long getLongValue(JSONObject json, String name) {
		return optLongValue(json, name);
	}

	public static long getJsonLong(JSONObject json, String name) {
		return optLongValue(json, name);
	}

	public static long parseLong(JSONObject json, String name) {
		return optLongValue(json, name);
	}

	public static long optLong(JSONObject json, String name, long fallback) {
		return optLongValue(json, name, fallback);
	}

	public static long getLongOrDefault(JSONObject json, String name, long fallback) {
		return optLongValue(json, name, fallback);
	}

	/** Two decimals at most, trailing zeros dropped: 12.50 gives "12.5". */
	public static String formatNumber(float value) {
		return new java.math.BigDecimal(Float.toString(value)).setScale(2, java.math.BigDecimal.ROUND_HALF_UP)
				.stripTrailingZeros().toPlainString();
	}

	public static String formatMoney(float value) {
		return formatNumber(value);
	}

	/**
	 * Double.toString keeps the shortest decimal form, so 0.1 stays 0.1 rather than its binary
	 * expansion. stripTrailingZeros turns 100.00 into 1E+2, which toPlainString writes as "100".
	 */
	public static String formatMoney(double value) {
		return new java.math.BigDecimal(Double.toString(value)).setScale(2, java.math.BigDecimal.ROUND_HALF_UP)
				.stripTrailingZeros().toPlainString();
	}

	/**
	 * These three names share one network check in NetworkUtils.
	 */
	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}

	public static boolean isNetDeviceAvailable(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}

	public static boolean isNetConnect(Context context) {
		return NetworkUtils.isNetworkAvailable(context);
	}

	public static void hideSoftInput(Activity activity) {
		hideKeyboard(activity);
	}

	public static void hideSoftKeyboard(Activity activity) {
		hideKeyboard(activity);
	}

	public static void closeKeyboard(Activity activity) {
		hideKeyboard(activity);
	}

	public static boolean isMobileNumber(String number) {
		return isMobilePhone(number);
	}

	public static boolean isValidEmail(String email) {
		return email != null && isEmail(email);
	}

	/** 6 to 20 letters or digits. */
	public static boolean isValidPassword(String password) {
		return password != null && password.matches("[A-Za-z0-9]{6,20}");
	}

	public static String listToString(List<String> items) {
		return items == null ? "" : joinWithComma(items);
	}

	public static boolean isSdcardAvailable() {
		return isSdCardMounted();
	}

	public static boolean hasSdCard() {
		return isSdCardMounted();
	}

	/** The app's storage root: external when mounted, else internal files. */
	public static String getStoragePath() {
		Context context = com.zentafen.android.commonutils.Utils.ContextHolder.getContext();
		// getExternalFilesDir may return null even while storage is mounted; the internal files
		// directory is used then.
		File dir = isSdCardMounted() ? context.getExternalFilesDir(null) : null;
		return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
	}

	public static String getBasePath() {
		return getStoragePath();
	}

	public static String getAppDirectory() {
		return getStoragePath();
	}

	public static boolean isAppForeground(Context context) {
		return isAppInForeground(context);
	}

	public static String getBluetoothId() {
		return getBluetoothAddress();
	}

	public static String getSerialNumber() {
		return getSimSerialNumber();
	}

	public static void logException(Exception e) {
		// String.valueOf gives only the exception's class and message, without the stack trace.
		LogUtils.e("CommonUtils", String.valueOf(e));
	}

	/** " ZentaFen/<version name>" appended to web view user agents. */
	public static String getUserAgent(Context context) {
		return " ZentaFen/" + getVersionName(context);
	}

	/** A string meta-data value from the manifest's application element, "" when missing. */
	public static String getMetaData(Context context, String key) {
		// Values that aren't strings come back through toString, so an integer entry 5 gives "5";
		// any lookup failure gives "".
		try {
			android.os.Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					android.content.pm.PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(key);
			return value == null ? "" : value.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** HTTP status of the driver page: the user has no trip with that driver. */
	public static final int HTTP_BUSSIESS_EXP5 = 403;
	/** HTTP status of the driver page: the driver can't be found. */
	public static final int HTTP_BUSSIESS_EXP6 = 404;

	public static long b(JSONObject jsonObject, String name) {
		return optLongValue(jsonObject, name);
	}

	public static BOrderEntity getOrderEntity(String orderId) {
		return loadJourneyOrder(orderId);
	}

	public static HashMap<String, Boolean> getPayModes() {
		return getPayTypeSupport();
	}

	public static Integer getSectionIndex(String sortKey) {
		return getSortIndex(sortKey);
	}

	/** The pinyin initials of a name, e.g. for sorting passengers. */
	public static String toShortName(String name) {
		return name == null ? "" : toPinyinInitials(name);
	}

	public static String getCouponText(int couponType, double faceValue) {
		return getCouponSelectedText(couponType, faceValue);
	}

	public static Date normalizeDate(Date date) {
		return roundUpToTenMinutes(date);
	}

	public static String formatKilos(float kilos) {
		return formatFloat(kilos);
	}

	/**
	 * No unit conversion happens here: the value is only rounded to two decimals by roundFloat.
	 */
	public static float parseMinutes(float minutes) {
		return roundFloat(minutes);
	}

	public static float toMinutes(float minutes) {
		return roundFloat(minutes);
	}

	public static String formatSeconds(int seconds) {
		return formatDuration(seconds);
	}

	public static String formatDate(long time, String pattern) {
		return formatTime(time, pattern);
	}

	public static float toMegabytes(long bytes) {
		return bytesToMegabytes(bytes);
	}

	public static boolean isEqual(String a, String b) {
		return TextUtils.equals(a, b);
	}

	public static Map<String, String> listToMap(List<NameValuePair> pairs) {
		return toMap(pairs);
	}

	public static Map<String, String> toParamMap(List<NameValuePair> pairs) {
		return toMap(pairs);
	}

	/**
	 * Copies into a NameValuePair list so the argument fits toMap's parameter type; an empty input
	 * gives null.
	 */
	public static Map<String, String> formatParams(List<BasicNameValuePair> pairs) {
		return toMap(new ArrayList<NameValuePair>(pairs));
	}

	public static List<String> buildCarTypeParam(List<CarPriceEntity> prices) {
		return getCarTypeIds(prices);
	}

	public static List<String> joinCarTypeIds(List<CarPriceEntity> prices) {
		return getCarTypeIds(prices);
	}

	public static List<CarPriceEntity> filterCarPrices(List<CarPriceEntity> prices) {
		return sortCarPrices(prices);
	}

	public static CarfareRequestEntity toCarfareRequestParam(BusinessCommitOrderEntity order) {
		return buildCarfareRequest(order);
	}

	public static boolean shouldRequestCarfare(BusinessCommitOrderEntity order) {
		return isOrderInfoValid(order);
	}

	/** The fares of the listed cars as the local price list gives them, for when no estimate can be asked. */
	public static CarfareResult findCachedCarfareResult(String serviceType, List<CarPriceEntity> prices, String city) {
		return buildCarfareResult(serviceType, prices, city);
	}

	public static void estimateCarfare(Context context, CarfareRequestEntity requestEntity, CarfareActivity.CarfareCallback callback,
			List<String> carTypeIds) {
		requestCarfare(context, requestEntity, callback, carTypeIds);
	}

	public static void loadCarTypes(String productTypeId, CarTypeCallback callback) {
		requestCarTypes(productTypeId, callback);
	}

	/** The index of the matching product in the city's order list, -1 when the city doesn't offer it. */
	public static int checkCityProduct(String city, String serviceType, String isAsap, boolean isStation, String fixedProductId) {
		return findOrderShortIndex(city, serviceType, isAsap, isStation, fixedProductId);
	}

	public static boolean isProductOpen(String city, String serviceType, boolean isStation, String fixedProductId) {
		return isProductAvailableWithFixed(city, serviceType, isStation, fixedProductId);
	}

	/** Listens for the order's time-up cancel ("time_up_cancel_order"). */
	public static void registerReceiver(Activity activity, BroadcastReceiver receiver) {
		registerTimeUpReceiver(activity, receiver);
	}

	public static void unregisterReceiver(Activity activity, BroadcastReceiver receiver) {
		unregisterTimeUpReceiver(activity, receiver);
	}

	/**
	 * Another name for the time-up receiver registration, not a general one.
	 */
	public static void registerBroadcast(Activity activity, BroadcastReceiver receiver) {
		registerTimeUpReceiver(activity, receiver);
	}

	public static void unregisterBroadcast(Activity activity, BroadcastReceiver receiver) {
		unregisterTimeUpReceiver(activity, receiver);
	}

	public static void registerNetworkReceiver(Activity activity, BroadcastReceiver receiver) {
		// Listens for connectivity changes; unregister on the same activity with
		// unregisterNetworkReceiver.
		activity.registerReceiver(receiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
	}

	public static void unregisterNetworkReceiver(Activity activity, BroadcastReceiver receiver) {
		activity.unregisterReceiver(receiver);
	}

	/** Ends the page's statistics when it leaves the screen. */
	public static void onPageStop(Activity activity) {
		com.umeng.analytics.MobclickAgent.onPageEnd(activity.getClass().getSimpleName());
		com.umeng.analytics.MobclickAgent.onPause(activity);
	}

	/** The order being shown becomes the application's current order. */
	public static void recordOrderId(String orderId) {
		try {
			// A non-numeric id is printed and leaves the current order id unchanged.
			ZentafenApplication.getInstance().setCurrentOrderId(Long.parseLong(orderId));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/** The keyboard is closed before the pay screens open. */
	public static void prepareForPay(Activity activity) {
		hideKeyboard(activity);
	}

	/** The update download no longer counts as running, so the next update check may start one. */
	public static void resetUpdateState(Context context) {
		com.zentafen.android.service.UpdateService.isDownloading = false;
	}

	/** Fills the phone box with the number last signed in with, kept across logout. */
	public static void initEditText(Activity activity, com.zentafen.android.view.RegistModelEditText editText) {
		String number = com.zentafen.android.business.model.BusinessMyEntity.getUserInfo().getRegitstedNumber();
		if (!TextUtils.isEmpty(number)) {
			editText.setText(number);
		}
	}

	/** Forgets the process's temporary values (TempStore). */
	public static void clearTempData() {
		TempStore.getInstance().clear();
	}

	/** Shows the message as a notification that opens the page with the extras. */
	public static void openPage(Context context, String content, Class<?> page) {
		openPage(context, content, page, null);
	}

	public static void openPage(Context context, String content, Class<?> page, android.os.Bundle extras) {
		// Empty text or a null page shows nothing.
		if (TextUtils.isEmpty(content) || page == null) {
			return;
		}
		android.app.NotificationManager manager = (android.app.NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification channels are needed from Android 8 on, so the "push_message" channel is
		// created before posting.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			manager.createNotificationChannel(new android.app.NotificationChannel("push_message",
					context.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_DEFAULT));
		}
		// The same id serves as the PendingIntent request code and the notification id, so
		// notifications with distinct ids keep their own extras instead of FLAG_UPDATE_CURRENT
		// overwriting them.
		int id = ZentafenApplication.getInstance().getYCSharedPreferences().getNewNotifiactionID();
		Intent intent = new Intent(context, page);
		// NEW_TASK is needed when the context isn't an activity; CLEAR_TOP with SINGLE_TOP lets an
		// existing instance of the page receive the intent instead of stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		if (extras != null) {
			intent.putExtras(extras);
		}
		// FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require on
		// PendingIntents.
		android.app.PendingIntent pending = android.app.PendingIntent.getActivity(context, id, intent,
				android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE);
		// setAutoCancel removes the notification once it is tapped.
		manager.notify(id, new androidx.core.app.NotificationCompat.Builder(context, "push_message")
				.setSmallIcon(R.drawable.ic_launcher_business).setContentTitle(context.getString(R.string.app_name))
				.setContentText(content).setTicker(content).setAutoCancel(true).setContentIntent(pending).build());
	}
}
