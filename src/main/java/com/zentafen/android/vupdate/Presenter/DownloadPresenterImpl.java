/*
 * Drives the foreground download screen used for forced updates. initData reads the view
 * activity's intent into an UpdateModule, shows or hides the cancel button, falls back to a
 * default URL and recreates an empty update.apk whose path receives the download. startDownload
 * runs FileDownloader with the activity as progress listener, whose calls reach
 * updateDownloadInfo. Cancelling or failing posts a RespEvent over RxBus so the update dialog
 * reappears, then finishes the activity. The view is cast to Activity throughout, so it has to be
 * one.
 */
package com.zentafen.android.vupdate.Presenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.vupdate.Module.UpdateModule;
import com.zentafen.android.vupdate.Presenter.Interface.UpdateDownloadPresenter;
import com.zentafen.android.vupdate.R;
import com.zentafen.android.vupdate.RespEvent;
import com.zentafen.android.vupdate.Utils.FileDownloader;
import com.zentafen.android.vupdate.View.Interface.UpdateDownloadView;

import java.io.File;
import java.io.IOException;

public class DownloadPresenterImpl implements UpdateDownloadPresenter {

    private UpdateDownloadView mView;
    private UpdateModule mModule;
    private FileDownloader mDownloader;

    public DownloadPresenterImpl(UpdateDownloadView view) {
        mView = view;
        mModule = new UpdateModule();
    }

    @Override
    public boolean initData() {
        mModule.setContent(((Activity)mView).getIntent().getStringExtra("content"));
        mModule.setMust(((Activity)mView).getIntent().getBooleanExtra("isMust", false));
        mModule.setHttpUrl(((Activity)mView).getIntent().getStringExtra("http_url"));
        // A forced update hides the cancel button so the screen offers no way out of the download.
        if (mModule.getMust()) {//强更

            if (mView != null) mView.hideCancelButton();

        } else {
            if (mView != null) mView.showCancelButton();
        }
        if (TextUtils.isEmpty(mModule.getHttpUrl())) {
            mModule.setHttpUrl(YDConfig.BASE_VERSION_URL + "/download/zentafen.php");
        }
        // Any existing update.apk is deleted and recreated empty; if that throws, path stays null
        // and initData returns false.
        File file = FileManager.getInstance().newFile(((Activity)mView).getApplicationContext(),YDCommonUtils.sdCardIsAvailable(),"update","update.apk");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            mModule.setPath(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(mModule.getPath());

    }

    @Override
    public void startDownload(Activity context) {

        try {
            mDownloader = new FileDownloader(true);
            mDownloader.setFileUrl(mModule.getHttpUrl());
            mDownloader.setSavePath(mModule.getPath());
            // The passed activity must implement FileDownloader.IDownloadProgress, otherwise the
            // cast throws, the catch only prints it and no download starts.
            mDownloader.setProgressOutput((FileDownloader.IDownloadProgress) context);
            mDownloader.deleteFile();
            mDownloader.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void installAKP() {
        if (mView == null) return;
        mView.installAKP(mModule);
    }

    public void showUpdateDialog() {
        // Rebuilds the prompt from the module: object is false, action is "update", and content,
        // isMust and URL are copied so the dialog shows the same choice again.
        RespEvent respEvent = new RespEvent(false, "update");
        respEvent.content = mModule.getContent();
        respEvent.isMust = mModule.getMust();
        respEvent.http_url = mModule.getHttpUrl();
        RxBus.getInstance().send(respEvent);
        ((Activity)mView).finish();
    }

    @Override
    public void cancelUpdate() {
        // The flag is set before stopping so a later downloadFail call returns early instead of
        // showing a toast and a second dialog.
        mModule.setCancelDownload(true);
        cancelDownload();
        showUpdateDialog();
    }

    @Override
    public void downloadFail() {

        // After a user cancel, cancelUpdate has already reopened the dialog.
        if (mModule.isCancelDownload()) return;
        YDToastUtils.showToast(((Activity)mView),((Activity)mView).getString(R.string.update_download_failed));
        showUpdateDialog();

    }

    @Override
    public void phoneOrder() {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            ((Activity) mView).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateDownloadInfo(int schedule) {
        if (mView == null) return;
        mView.setProgressView(schedule);
        // mDownloader is only assigned in startDownload, so progress updates and cancelDownload
        // depend on it having run.
        float size = YDCommonUtils.convertFileSize(mDownloader.getFileContentSize());
        float s = YDCommonUtils.convertFileSize(mDownloader.getDownloadSize());
        mView.setDownloadInfo(size,s,schedule);
    }

    @Override
    public void cancelDownload() {
        mDownloader.stop();
    }
}
