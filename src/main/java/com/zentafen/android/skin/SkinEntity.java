/*
 * Holds the parsed styling of one skin: SkinUnit values for the head, center and button areas,
 * each with a font color, a background color and alpha, and image URLs. A single shared instance
 * comes from getInstance. parseSkinEntity reads skin.json from a skin's folder under
 * SkinUtils.getSkinPath and fills the three units from its "skin_desc" object. A missing file, a
 * missing "skin_desc" or any exception clears all three through setEmpty. The static
 * getAbsolutePath reads mSp, which only the constructor sets, so getInstance must run before it.
 */
package com.zentafen.android.skin;

import android.content.Context;

import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.Serializable;

import org.json.JSONObject;

public class SkinEntity implements Serializable {
	public SkinUnit headUnit;
	public SkinUnit centerUnit;

	public SkinUnit getCenterUnit() {
		return centerUnit;
	}

	public SkinUnit buttonUnit;
	private static YDSharePreference mSp;

	/**
	 * Fields left unset by the JSON stay null, or 0 for backgroundAlpha.
	 */
	public static class SkinUnit {
		public String fontColor;
		public String backgroundColor;
		public String[] backgroundImage;
		public int backgroundAlpha;
	};

	private SkinEntity(Context context) {
		mSp = YDSharePreference.getInstance();
	}

	private static SkinEntity skinEntity;

	/**
	 * Synchronized so that concurrent first calls create a single instance.
	 */
	public synchronized static SkinEntity getInstance(Context context) {
		if (skinEntity == null)
			skinEntity = new SkinEntity(context);
		return skinEntity;
	}

	/**
	 * Concatenates the skin root, the skin name stored for the current city's enShort, "Android"
	 * and name. For example, root ".../skin/", stored name "s1" and name "bg.png" give
	 * ".../skin/s1/Android/bg.png". No separator is added after the root because getSkinPath ends
	 * with "/".
	 */
	public static String getAbsolutePath(Context context, String name) {
		return new StringBuilder(SkinUtils.getSkinPath(context)).append(mSp.getAppskin(MapCurrentInfo
				.getInstance().getCurrentShowCityRegion().enShort)).append(File.separator).append("Android")
				.append(File.separator).append(name).toString();
	}

	/**
	 * path is the skin's folder name under the skin root; "s1" reads "<root>s1/skin.json".
	 */
	public void parseSkinEntity(Context context, String path) {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {

			File file = new File(SkinUtils.getSkinPath(context) + path + "/skin.json");
			if (!file.exists()) {
				setEmpty();
				return;
			}
			bis = new BufferedInputStream(new FileInputStream(file));// 得到实例
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bos = new BufferedOutputStream(baos);

			StringBuffer sb = new StringBuffer();

			byte[] b = new byte[1024];
			int len;
			// Copies the file in 1024-byte blocks into an in-memory buffer; the loop ends when
			// read returns -1 at end of file.
			while ((len = bis.read(b)) > 0) {
				bos.write(b, 0, len);
			}
			// bos is buffered, so without this flush the last bytes written would stay in its
			// buffer and baos would hold truncated JSON.
			bos.flush();
			sb.append(baos.toString());
			JSONObject object = new JSONObject(sb.toString());
			JSONObject skinDecObject = object.optJSONObject("skin_desc");
			if (null != skinDecObject) {
				// Each unit is parsed on its own: an absent "button", "head" or "center" object
				// makes only that unit null.
				buttonUnit = parseSKinUnit(skinDecObject.optJSONObject("button"));
				headUnit = parseSKinUnit(skinDecObject.optJSONObject("head"));
				centerUnit = parseSKinUnit(skinDecObject.optJSONObject("center"));
			} else
				setEmpty();
		} catch (Exception e) {
			e.printStackTrace();
			// Clears all three units, so a failed parse keeps no units left from an earlier skin.
			setEmpty();
		} finally {
			// Both streams are closed even after a failure; errors while closing are ignored.
			try {
				if (bis != null)
					bis.close();
				if (bos != null)
					bos.close();
			} catch (Exception e2) {

			}
		}
	}

	public void setEmpty() {
		buttonUnit = null;
		headUnit = null;
		centerUnit = null;
	}

	/**
	 * Returns null for null input. How many image URLs are read depends on the key count of the
	 * "image" object. Two keys: "1" and "2" map to slots 0 and 1. One key: "url" is read straight
	 * from the image object. Three or more: "a1", "arrow" and "loading" fill slots 0 to 2.
	 */
	public SkinUnit parseSKinUnit(JSONObject jsonObject) {
		if (null != jsonObject) {
			SkinUnit unit = new SkinUnit();
			JSONObject fontJsonObject = jsonObject.optJSONObject("font");
			if (null != fontJsonObject)
				unit.fontColor = fontJsonObject.optString("color");
			JSONObject backgroudObject = jsonObject.optJSONObject("background");
			if (null != backgroudObject) {
				// optInt and optString return 0 and "" when a key is absent, so a present
				// "background" object always yields non-null color text.
				unit.backgroundAlpha = backgroudObject.optInt("alpha");
				unit.backgroundColor = backgroudObject.optString("color");

				JSONObject urlObject = backgroudObject.optJSONObject("image");
				if (null != urlObject) {
					// The array length equals the key count, so with four keys slot 3 stays null;
					// zero keys give an empty array.
					unit.backgroundImage = new String[urlObject.length()];
					if (urlObject.length() == 2) {
						JSONObject background_up = urlObject.optJSONObject("1");
						JSONObject background_down = urlObject.optJSONObject("2");
						unit.backgroundImage[0] = (background_up != null ? background_up.optString("url") : null);
						unit.backgroundImage[1] = (background_down != null ? background_down.optString("url") : null);

					} else if (urlObject.length() == 1) {
						unit.backgroundImage[0] = urlObject.optString("url");
					} else if (urlObject.length() >= 3) {
						JSONObject background_down = urlObject.optJSONObject("arrow");
						JSONObject background_loading = urlObject.optJSONObject("loading");
						JSONObject background_pull = urlObject.optJSONObject("a1");
						unit.backgroundImage[0] = (background_pull != null ? background_pull.optString("url") : null);
						unit.backgroundImage[1] = background_down != null ? background_down.optString("url") : null;
						unit.backgroundImage[2] = (background_loading != null ? background_loading.optString("url")
								: null);
					}
				}
			}
			return unit;
		}
		return null;
	}
}
