/*
 * Background service that gets a patch APK for a given jar ID and hands it to Tinker to install,
 * posting success or fail on the tinker_resp bus topic. Each intent is checked against the
 * recorded status first. An already merged patch reports success at once, and a recorded patch
 * whose file is present is installed again. Anything else starts a fresh download, whose callback
 * writes the stream to files/tinker/<jarID>.apk, records the jar and then starts installation.
 */
package com.zentafen.android.tinker.downservice;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.zentafen.android.BaseData.Model.robust.RobustEntity;
import com.zentafen.android.BaseData.YDRealManage.CommonDataRealm;
import com.zentafen.android.commonutils.Utils.AppInfoUtils;
import com.zentafen.android.commonutils.Utils.file.PatchFileUtils;
import com.zentafen.android.config.rxbus.RxBusHelper;
import com.zentafen.android.network.service.download.FileDownloadManager;
import com.zentafen.android.network.subscriber.StreamSubscriber;
import com.zentafen.android.tinker.download.PatchDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PatchDownService extends IntentService {
    String tag = PatchDownService.class.getSimpleName();

    PatchDownloader downloader;
    public PatchDownService() {
        super("dowbload patch");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloader=new PatchDownloader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the IntentService worker thread, one intent at a time. The intent must carry
     * PATCH_JAR_DOWNLOAD_URL and JAR_ID extras.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        final  String  downloadUrl=extras.getString("PATCH_JAR_DOWNLOAD_URL");
        final  long    jarID=extras.getLong("JAR_ID");

        Log.d(tag,"downloadUrl="+downloadUrl);
        Log.d(tag,"jarID="+jarID);
        boolean isDownSuccess=PatchFileUtils.getInstance().hasPatchFile(PatchDownService.this, String.valueOf(jarID));
        //查询jar下载状态
        int  isSuccess=CommonDataRealm.getInstance().isAddPatchJarSuccess(AppInfoUtils.getAppCode(PatchDownService.this),jarID);
        // For status 2 nothing is downloaded or installed; listeners only receive success.
        if (isSuccess==2){//补丁合并成功
            RxBusHelper.getInstance().post("tinker_resp","success");
        }else if (isSuccess==1&&isDownSuccess){
            // Status 1 with the file present reinstalls from the local copy. For example, jar ID
            // 42 uses <filesDir>/tinker/42.apk.
            TinkerInstaller.onReceiveUpgradePatch(getApplication(), getFilesDir().getAbsolutePath() + "/tinker/"+jarID+".apk");
        }else{//需要下载
            //清除url对应的文件
            File  file =new File(getFilesDir().getAbsolutePath()+"/tinker/"+jarID+".apk");
            // A leftover file is removed and the recorded jar list for this app code is cleared,
            // so the new download starts from a clean state.
            if (file.exists()){
                file.delete();
            }
            CommonDataRealm.getInstance().deletePatchJarList(AppInfoUtils.getAppCode(PatchDownService.this));
            Log.d(tag, "start  down=");
            FileDownloadManager.getInstance().downloadFile(downloadUrl, new StreamSubscriber() {
                @Override
                public void onNext(Object o) {
                    // Each emitted item is cast to InputStream and passed to onStream.
                    onStream((InputStream) o);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed download only reports fail; no file is written and no jar is
                    // recorded.
                    RxBusHelper.getInstance().post("tinker_resp","fail");
                    Log.d(tag, "onError  down=" + e.getMessage());
                }

                @Override
                public void onStream(InputStream inputStream) {
                    super.onStream(inputStream);
                    Log.d(tag, "end  down=");
                    if (inputStream == null) {
                        RxBusHelper.getInstance().post("tinker_resp", "fail");
                    } else {
                        // This boolean isSuccess shadows the outer int status. It holds whether
                        // writeFile reported success for /tinker/<jarID>.apk.
                        boolean isSuccess = PatchFileUtils.getInstance().writeFile(getApplication(), false, "/tinker/", jarID + ".apk", inputStream);

                        // The stream is closed whether or not the write succeeded, and a failure
                        // to close is only printed.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        Log.d(tag, "end  down bool=" + isSuccess);
                        if (isSuccess) {
                            // The jar is recorded with its local path and marked not merged before
                            // installation starts; the merged state is not set here.
                            RobustEntity entity = new RobustEntity();
                            entity.setApp_code(AppInfoUtils.getAppCode(getApplication())); //客户端编码
                            entity.setJarId(jarID); //补丁包队列id
                            entity.setSuccess(false);//补丁包是否合并成功
                            entity.setUrl(getFilesDir().getAbsolutePath() + "/tinker/" + jarID + ".apk");

                            CommonDataRealm.getInstance().addPatchJar(entity);
                            TinkerInstaller.onReceiveUpgradePatch(getApplication(), getFilesDir().getAbsolutePath() + "/tinker/" + jarID + ".apk");
                        } else {
                            // On a failed write the file is deleted so that a partial APK is not
                            // left on disk.
                            File file = new File(getFilesDir().getAbsolutePath() + "/tinker/" + jarID + ".apk");
                            if (file.exists()) {
                                file.delete();
                            }
                            RxBusHelper.getInstance().post("tinker_resp", "fail");
                        }
                    }
                }
            });
        }


        }
}
