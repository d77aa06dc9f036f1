/*
 * Downloads and installs one skin on the IntentService worker thread, so blocking network and file
 * work is allowed here. The intent carries a download URL and a skin id. Ids that do not resolve
 * to a folder directly inside the skin root are rejected. An id that FileManager already finds is
 * skipped. Otherwise the zip is saved, unpacked into "<root><id>/" and deleted, and a
 * REFRESH_APP_SKIN message is dispatched. Failed unpacking removes the folder and the zip.
 */
package com.zentafen.android.skin;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.FileUtils.SdcardUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

public class SkinService extends IntentService {

	public static final String SKIN_DOWNLOAD_URL = "SKIN_DOWNLOAD_URL";
	public static final String SKIN_ID = "SKIN_ID";
	/**
	 * SkinUtils.getSkinPath uses the same 0.5f literal to choose external over internal storage,
	 * and every path built below comes from getSkinPath.
	 */
	public static final float SDAVAILABLELENGTH = 0.5f;

	public SkinService() {
		super("dowbload skin");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// Callers must supply both extras; getExtras returns null when the intent has none.
		Bundle bundle = intent.getExtras();
		String url = bundle.getString(SKIN_DOWNLOAD_URL);
		String id = bundle.getString(SKIN_ID);
		// For example, "abc" resolves to "<root>/abc" and passes. "../x" resolves outside the
		// root, and "" resolves to the root itself; neither starts with root plus separator, so
		// both are rejected.
		if (!isWithinSkinPath(id)) {
			return;
		}
		if (!FileManager.getInstance().isFindSkin(this, id)) {
			// getFile returns null on a non-200 status or an error, and that value is handed to
			// saveFile as is.
			InputStream stream = SkinUtils.getFile(url);
			if (FileManager.getInstance().saveFile(this, SdcardUtils.getSDCardInfo(this) > SDAVAILABLELENGTH, "/skin/",
					id + ".zip", stream)) {
				File file = null;
				try {
					file = new File(SkinUtils.getSkinPath(getApplication()) + id + "/");
					file.mkdir();
					FileManager.getInstance().upZipFile(new File(SkinUtils.getSkinPath(getApplication()) + id + ".zip"),
							SkinUtils.getSkinPath(getApplication()) + id + "/");
					FileManager.getInstance().deleteFile(SkinUtils.getSkinPath(getApplicationContext()) + id + ".zip");
					Logger.i("popo", "send skin le message");
					// Sent only after unpacking and zip deletion both succeeded, so listeners see
					// a complete skin folder.
					LeMessageManager.getInstance().dispatchMessage(new LeMessage(SkinUtils.REFRESH_APP_SKIN));
				} catch (ZipException e) {
					// Removes the partly unpacked folder and the zip, so no partial skin remains
					// under this id.
					FileManager.getInstance().delete(file);
					FileManager.getInstance().deleteFile(SkinUtils.getSkinPath(getApplicationContext()) + id + ".zip");
				} catch (IOException e) {
					FileManager.getInstance().delete(file);
					FileManager.getInstance().deleteFile(SkinUtils.getSkinPath(getApplicationContext()) + id + ".zip");
				}
			} else if (new File(SkinUtils.getSkinPath(getApplicationContext()) + id + ".zip").exists())
				FileManager.getInstance().deleteFile(
						SkinUtils.getSkinPath(getApplicationContext()) + id + ".zip");
		}

	}

	private boolean isWithinSkinPath(String id) {
		try {
			String skinPath = SkinUtils.getSkinPath(getApplicationContext());
			String base = new File(skinPath).getCanonicalPath();
			String dir = new File(skinPath + id).getCanonicalPath();
			return dir.startsWith(base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

}
