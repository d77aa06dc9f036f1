/*
 * An IntentService whose worker thread is named "dowbload patch", with private helpers for app
 * storage. One helper checks whether a file named by a numeric id exists under a tinker folder in
 * internal storage. Another writes an input stream into a named file, inside a folder of internal
 * or external app storage that it creates first.
 */
package com.zentafen.android.YDBiz.Welcome.downservice;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class PatchDownService extends IntentService{

	public static final String PATCH_JAR_DOWNLOAD_URL = "PATCH_JAR_DOWNLOAD_URL";
	public static final String JAR_ID = "JAR_ID";
	String TAG = PatchDownService.class.getSimpleName();
	public PatchDownService() {
		super("dowbload patch");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}

	private boolean isFindPatchJar(Context ctx, long jarId){
		boolean isFind = false;
		try {
			// The leading slash does not make this path absolute, because File joins it onto the
			// files directory: jarId 42 checks <filesDir>/tinker/42. Any exception gives false.
			String path = "/tinker/"+jarId;
			File file = new File(ctx.getFilesDir(), path);
			isFind = file.exists();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isFind;
	}
	/**
	 * 存储文件.
	 */
	private boolean saveFile(Context ctx, boolean isExternalDir, String dir, String name, InputStream is) {
		// The folder is made before the file is opened. The caller keeps ownership of the input
		// stream, which this method never closes.
		File out = new File(newDir(ctx, isExternalDir, dir), name);
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(out);
			int len = 0;
			byte buf[] = new byte[1024];
			// Copies at most 1024 bytes per pass until read returns -1 at end of stream.
			while ((len = is.read(buf)) != -1) {
				fos.write(buf, 0, len);
			}
			fos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A read or write failure closes the output and returns false, and any partly written
			// file stays on disk.
			return false;
		}
		return true;
	}

	/**
	 * 创建目录
	 */
	private File newDir(Context ctx, boolean isExternal, String path) {
		File dir = null;
		if (isExternal)
			dir = new File(ctx.getExternalFilesDir(null), path);
		else
			dir = new File(ctx.getFilesDir(), path);
		// mkdirs also creates any missing parent folders.
		if (!dir.exists())
			dir.mkdirs();
		return dir;
	}
}
