/*
 * Downloads the app update APK into a cache file and installs it, showing progress in an ongoing
 * notification. A normal start prepares the file, builds the notification and starts a
 * FileDownloader with this service as listener. The listener callbacks then update the
 * notification, install the APK or show a failure. Start intents carrying is_cancel or
 * download_failed, sent by the notification's PendingIntents, stop the download and the service.
 * The static isDownloading flag and the cancelled and downloadSucceeded fields keep late callbacks
 * and intents from acting after a cancel or success.
 */
package com.zentafen.android.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.zentafen.android.R;
import com.zentafen.android.config.WebUrls;
import com.zentafen.android.utils.CacheUtils;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.FileDownloader;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class UpdateService extends Service implements FileDownloader.DownloadListener {
    /**
     * Public and static; set true by startDownload and false on failure or in cancelDownload.
     */
    public static boolean isDownloading = false;
    private final String logTag = UpdateService.class.getSimpleName();
    private String downloadUrl;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews remoteViews;
    private FileDownloader downloader;
    /**
     * Set only by a cancel intent; after it, onSuccess and onFailed do nothing.
     */
    private boolean cancelled = false;
    private String apkPath;
    private boolean downloadSucceeded = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        LogUtils.info(logTag, "updateService create");
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils.info(logTag, (intent != null) ? (intent.hasExtra("is_cancel") + "") : "null");

        if (intent != null) {
            // Both extras stop the download unless it already succeeded; only is_cancel also sets
            // cancelled, so tapping the failure notification just cleans up.
            if (intent.getBooleanExtra("is_cancel", false) || intent.getBooleanExtra("download_failed", false)) {
                LogUtils.info(logTag, "onStartCommand isDownloadSuccess:" + downloadSucceeded);
                if (!downloadSucceeded) {
                    if (intent.getBooleanExtra("is_cancel", false)) {
                        cancelled = true;
                    }
                    cancelDownload();
                }
                return Service.START_NOT_STICKY;
            } else {// 正常启动
                if (!prepareApkFile(intent)) {
                    ToastUtils.show(getString(R.string.update_create_file_failed));
                    stopSelf();
                    return Service.START_NOT_STICKY;
                }
                initNotification();
                startDownload();
            }
        }

        // Normal starts, and a null intent, ask the system to redeliver the last intent if the
        // service is killed and restarted.
        return Service.START_REDELIVER_INTENT;
    }

    private boolean prepareApkFile(Intent intent) {
        downloadUrl = WebUrls.WEB_HOST + "/download/app.php";


        // The file is update/update.apk in the cache, with hasSdCard() choosing the storage; an
        // earlier file is deleted and recreated empty.
        File apkFile = CacheUtils.createCacheFile(this, CommonUtils.hasSdCard(), "update", "update.apk");
        try {
            if (apkFile.exists()) {
                apkFile.delete();
            }
            apkFile.createNewFile();
            apkPath = apkFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Success means apkPath was set, which happens only after createNewFile returns without an
        // IOException.
        return !TextUtils.isEmpty(apkPath);
    }

    private void initNotification() {
        LogUtils.info(logTag, "init notification");
        remoteViews = new RemoteViews(getPackageName(),
                R.layout.update_download_notification);

        remoteViews.setTextViewText(R.id.pkg_name, "星途");
        remoteViews.setTextViewText(R.id.download_info, String.format(getString(R.string.update_download_info), 0, 0f, 0f));
        remoteViews.setProgressBar(R.id.download_progress, 100, 0, false);
        remoteViews.setViewVisibility(R.id.download_progress, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.btn_cancel, View.VISIBLE);

        Intent intent1 = new Intent(this, UpdateService.class);
        intent1.putExtra("is_cancel", true);
        // The cancel button restarts this service with is_cancel, handled in onStartCommand.
        remoteViews.setOnClickPendingIntent(R.id.btn_cancel, PendingIntent.getService(this, 0, intent1, PendingIntent.FLAG_IMMUTABLE));

        PendingIntent pi = PendingIntent.getActivity(this, 0,
                new Intent(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        notificationBuilder = new NotificationCompat.Builder(this)
                .setOngoing(true)
                .setSmallIcon(R.drawable.update_notification_ticker_icon)
                .setTicker("开始下载")

                .setContent(remoteViews).setContentIntent(pi);
        // All notify and cancel calls use id 1, so each update replaces this one notification.
        notificationManager.notify(1, notificationBuilder.build());
    }

    private void updateProgress(int progress) {
        remoteViews.setProgressBar(R.id.download_progress, 100, progress, false);
        float current = CommonUtils.toMegabytes(downloader.getDownloadedSize());
        float compelte = CommonUtils.toMegabytes(downloader.getTotalSize());
        LogUtils.info(logTag, progress + "%   " + current + "MB    " + compelte + "MB");
        // For example, progress 37 with 12.5 of 30 MB formats 37, 12.5 and 30 into
        // update_download_info.
        remoteViews.setTextViewText(R.id.download_info, String.format(getString(R.string.update_download_info), progress, current, compelte));
        notificationManager.notify(1, notificationBuilder.build());
    }

    /**
     * Hides the bar and cancel button and makes the notification dismissable; tapping it sends
     * download_failed, which onStartCommand turns into cleanup.
     */
    private void showDownloadFailed() {
        remoteViews.setViewVisibility(R.id.download_progress, View.GONE);
        remoteViews.setViewVisibility(R.id.btn_cancel, View.GONE);
        remoteViews.setTextViewText(R.id.download_info, getString(R.string.update_download_failed));

        Intent intent2 = new Intent(this, UpdateService.class);
        intent2.putExtra("download_failed", true);
        PendingIntent intent3 = PendingIntent.getService(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(intent3);
        notificationBuilder.setOngoing(false);
        notificationManager.notify(1, notificationBuilder.build());

        isDownloading = false;
    }

    private void startDownload() {
        downloader = new FileDownloader(true);
        downloader.setUrl(downloadUrl);
        downloader.setSavePath(apkPath);
        downloader.setListener(this);
        // Url, save path and listener are set before prepare and start.
        downloader.prepare();
        downloader.start();

        ToastUtils.show("开始下载");

        isDownloading = true;
    }

    /**
     * Shared by cancel, failure tap and success: stops the downloader, removes the notification,
     * resets the update state and stops the service.
     */
    private void cancelDownload() {
        LogUtils.info(logTag, "cancel download");
        if (downloader != null) {
            downloader.cancel();
        }
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        CommonUtils.resetUpdateState(this);
        UpdateService.this.stopSelf();

        isDownloading = false;
    }

    @Override
    public void onProgress(float percent) {
        // Percent is truncated, so 37.9 shows as 37.
        updateProgress((int) percent);
    }

    @Override
    public void onSuccess() {
        LogUtils.info(logTag, "download sucess");
        if (!cancelled) {
            downloadSucceeded = true;
            updateProgress(100);
            // Installation is launched before cancelDownload tears down the downloader,
            // notification and service.
            CommonUtils.installApk(UpdateService.this, apkPath);
            cancelDownload();
        }
    }

    @Override
    public void onFailed() {
        if (!cancelled) {
            showDownloadFailed();
        }
    }
}
