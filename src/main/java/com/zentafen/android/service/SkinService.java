/*
 * Downloads and installs a skin package on IntentService's worker thread, one intent at a time.
 * The intent gives a download URL and a skin id, and the id is first checked to stay inside the
 * skin directory. A skin not already cached is then streamed to "<id>.zip", unpacked into a folder
 * named by the id, and the zip is removed before a refresh broadcast is sent. A failure removes
 * the zip and any partial folder.
 */
package com.zentafen.android.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.zentafen.android.network.request.DownloadRequest;
import com.zentafen.android.utils.CacheUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipException;

public class SkinService extends IntentService {

    public SkinService() {
        super("dowbload skin");
    }

    @Override
    protected void onHandleIntent(Intent skinParams) {
        Bundle bundle = skinParams.getExtras();
        String downloadUrl = bundle.getString("SKIN_DOWNLOAD_URL");
        String skinId = bundle.getString("SKIN_ID");
        // Rejects ids such as "../x" whose zip or folder would resolve outside the skin directory,
        // before anything is downloaded or written.
        if (!isInsideSkinDir(skinId)) {
            return;
        }
        if (!CacheUtils.isSkinExists(this, skinId)) {
            InputStream zipStream = DownloadRequest.openStream(downloadUrl);
            if (CacheUtils.saveToFile(this, (CacheUtils.getSdFreeSpace() > 0.5F),
                    "/skin/", skinId + ".zip", zipStream)) {
                File examplePath = null;
                try {
                	examplePath = new File(CacheUtils.getSkinPath(getApplication())
                            + skinId+ "/");
                    examplePath.mkdir();
					CacheUtils.unzip(new File(CacheUtils.getSkinPath(getApplication())+ skinId+ ".zip"),CacheUtils.getSkinPath(getApplication())+skinId+"/");
                    CacheUtils.deleteFile(CacheUtils.getSkinPath(getApplicationContext()) + skinId
                                    + ".zip"
                    );
                    sendBroadcast(new Intent("com.zentafen.android.refresh_skin"));
				} catch (ZipException e) {
					CacheUtils.deleteDir(examplePath);
					CacheUtils.deleteFile(CacheUtils.getSkinPath(getApplicationContext())
                            + skinId + ".zip");
				} catch (IOException e) {
					CacheUtils.deleteDir(examplePath);
					CacheUtils.deleteFile(CacheUtils.getSkinPath(getApplicationContext())
                            + skinId + ".zip");
				}
            } else {
                // Saving failed, so any partly written zip is deleted.
                File existedFile = new File(CacheUtils.getSkinPath(getApplicationContext()) + skinId + ".zip");
                if (existedFile.exists()) {
                    CacheUtils.deleteFile(CacheUtils.getSkinPath(getApplicationContext()) + skinId + ".zip");
                }
            }
        }
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links, so the check compares real parents:
     * for id "blue", base/blue.zip and base/blue both have base as parent and pass. An IOException
     * while resolving counts as outside.
     */
    private boolean isInsideSkinDir(String skinId) {
        try {
            File base = new File(CacheUtils.getSkinPath(getApplication())).getCanonicalFile();
            File zipFile = new File(base, skinId + ".zip").getCanonicalFile();
            File skinDir = new File(base, String.valueOf(skinId)).getCanonicalFile();
            return base.equals(zipFile.getParentFile()) && base.equals(skinDir.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }
}
