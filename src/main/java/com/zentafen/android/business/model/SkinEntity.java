/*
 * Process-wide singleton that holds head, center and button skin units read from skin.json in the
 * current app skin folder under the cache root. parseSkinEntity must be called to fill the units.
 * Until then, or after a missing file, bad JSON or a missing skin_desc, all three are null.
 * parseSKinUnit turns each unit object into a font color, background alpha and color, and an array
 * of image URLs chosen by how many image keys exist. getAbsolutePath builds paths to other files
 * in the skin's Android folder.
 */
package com.zentafen.android.business.model;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.CacheUtils;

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
	private static SkinEntity instance = null;

	private SkinEntity() {
		super();

	}

	/**
	 * Lazily creates the single instance; only this method is synchronized, not parsing or field
	 * access.
	 */
	public static synchronized SkinEntity getInstance() {
		if (null == instance) {
			instance = new SkinEntity();
		}
		return instance;
	}

	/**
	 * No separator is added between the root path and the skin name, so this relies on getRootPath
	 * ending with one; the result is root + skin + /Android/ + name.
	 */
	public static String getAbsolutePath(Context context, String name) {
		StringBuilder stringBuilder = new StringBuilder(
				CacheUtils.getRootPath(context));
		stringBuilder
				.append(ZentafenApplication
						.getInstance()
						.getYCSharedPreferences()
						.getAppskin())
				.append(File.separator).append("Android")
				.append(File.separator).append(name);
		return stringBuilder.toString();
	}

	public void parseSkinEntity(Context context) {
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		try {
			// Built like getAbsolutePath, without the Android folder: root path, skin name, then
			// /skin.json.
			String jsonFile = CacheUtils.getRootPath(context)+ZentafenApplication
					.getInstance()
					.getYCSharedPreferences()
					.getAppskin()+"/skin.json";        
			File file = new File(jsonFile);
			// A missing file clears any units left from an earlier parse instead of keeping them.
			if (!file.exists()) {
				setEmpty();
				return;
			}
			FileInputStream fis = new FileInputStream(file);
			bis = new BufferedInputStream(fis); 
			ByteArrayOutputStream baos = new ByteArrayOutputStream();   
			bos = new BufferedOutputStream(baos);  

			StringBuffer sb=new StringBuffer();
			byte[] bs = new byte[1024];    
			int len;
			// Copies the whole file into memory; baos.toString then decodes it with the platform
			// default charset.
			while ((len = bis.read(bs)) > 0) {
				bos.write(bs, 0, len);

			}
			// The flush moves the last buffered bytes into baos; without it the tail of the file
			// could be missing from the string parsed below.
			bos.flush();
			sb.append(baos.toString());
			JSONObject jsonObject = NBSJSONObjectInstrumentation.init(sb.toString());
			if (null != jsonObject) {
				JSONObject skinEntity = jsonObject.optJSONObject("skin_desc");

				if (null != skinEntity) {
					// Each unit is parsed on its own, and any unit whose key is absent becomes
					// null.
					buttonUnit = parseSKinUnit(skinEntity.optJSONObject("button"));
					headUnit = parseSKinUnit(skinEntity.optJSONObject("head"));
					centerUnit = parseSKinUnit(skinEntity
							.optJSONObject("center"));
				} else {
					setEmpty();
				}
			} else {
				setEmpty();
			}

		} catch (Exception e) {
			// Any failure, including I/O errors and malformed JSON, clears all three units.
			e.printStackTrace();
			setEmpty();
		} finally {
			// Closing bis also closes the wrapped FileInputStream; both closes run in one try, so
			// a failure closing bis skips closing bos.
			try {
				if (null != bis) {
					bis.close();
				}
				if (null != bos) {
					bos.close();
				}
			} catch (Exception e) {
				// close failures are ignored
			}

		}
	}

	public void setEmpty() {
		buttonUnit = null;
		headUnit = null;
		centerUnit = null;

	}

	/**
	 * Returns null for a null input. Missing font or background objects leave fontColor,
	 * backgroundColor and imageUrls null and alpha 0.
	 */
	public SkinUnit parseSKinUnit(JSONObject jsonObject) {
		SkinUnit skinUnit = null;
		if (null != jsonObject) {
			skinUnit = new SkinUnit();
			JSONObject font = jsonObject.optJSONObject("font");
			if (null != font) {
				skinUnit.fontColor = font.optString("color");
			}

			JSONObject background = jsonObject.optJSONObject("background");

			if (null != background) {
				// optInt gives 0 for a missing alpha, and optString gives "" for a missing color.
				skinUnit.alpha = background.optInt("alpha");
				skinUnit.backgroundColor = background.optString("color");

				JSONObject image = background.optJSONObject("image");
				if (null != image) {

					// The array length equals the number of keys in image. With 2 keys, slots 0
					// and 1 take the url of "1" and "2". With 1 key, slot 0 takes image's own url.
					// With 3 or more, slots 0 to 2 take a1, arrow and loading. With 4 keys, slot 3
					// stays null, and with 0 keys the array is empty.
					skinUnit.imageUrls = new String[image.length()];
					if (image.length() == 2) {
						JSONObject a1 = image.optJSONObject("1");
						JSONObject a2 = image.optJSONObject("2");

						if (null != a1) {
							skinUnit.imageUrls[0] = a1.optString("url");
						} else {
							skinUnit.imageUrls[0] = null;
						}

						if (null != a2) {
							skinUnit.imageUrls[1] = a2.optString("url");
						} else {
							skinUnit.imageUrls[1] = null;
						}

					} else {
						if (image.length() == 1) {
							skinUnit.imageUrls[0] = image.optString("url");
						} else {
							if (image.length() >= 3) {
								JSONObject arrow = image.optJSONObject("arrow");
								JSONObject loading = image
										.optJSONObject("loading");
								JSONObject a1 = image.optJSONObject("a1");
								if (null != a1) {
									skinUnit.imageUrls[0] = a1
											.optString("url");
								} else {
									skinUnit.imageUrls[0] = null;
								}

								if (null != arrow) {
									skinUnit.imageUrls[1] = arrow
											.optString("url");
								} else {
									skinUnit.imageUrls[1] = null;
								}

								if (null != loading) {
									skinUnit.imageUrls[2] = loading
											.optString("url");
								} else {
									skinUnit.imageUrls[2] = null;
								}
							}
						}
					}
				}
			}

		}
		return skinUnit;
	}

	/**
	 * Plain holder filled only by parseSKinUnit; imageUrls entries can be null where the expected
	 * image key was absent.
	 */
	public static class SkinUnit {
		public int alpha;
		public String fontColor;
		public String backgroundColor;
		public String[] imageUrls;
	}
}
