/*
 * Background service that downloads the update package for an optional update and tracks it in a
 * notification. A start command carrying http_url recreates update.apk and starts FileDownloader
 * with this service as progress listener; one carrying is_cancel or download_failed, sent by the
 * notification's own PendingIntents, stops the download and the service. Progress callbacks redraw
 * a custom RemoteViews notification with id 1, and success installs the package from the saved
 * path, then tears down through cancelDownload. The static isDownloading flag exposes whether a
 * download is running, without needing a reference to the service.
 */
package com.zentafen.android.vupdate;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.YDConfig;
import com.zentafen.android.vupdate.Utils.FileDownloader;

import java.io.File;
import java.io.IOException;

public class UpdateService extends Service implements FileDownloader.IDownloadProgress {

    private final String TAG = UpdateService.class.getSimpleName();
    /**
     * 取消下载标志
     */
    private boolean isCancelDownload = false;
    /**
     * 是否正在下载标识
     */
    public static boolean isDownloading;
    /**
     * 是否下载成功标志
     */
    private boolean isDownloadSuccess = false;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * contentView and notificationBuilder are created in initNotification and reused by every
     * later progress and failure update, so those updates rely on it having run.
     */
    private RemoteViews contentView;
    private String httpUrl;
    private String path;
    private FileDownloader downloader;

    @Override
    public void onCreate() {
        Logger.i(TAG, "updateService create");
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground soon after; this
        // placeholder notification with id 1024 on its own channel covers that, separate from the
        // progress notification with id 1. It runs on every command, cancel commands included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager1 = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            String CHANNEL_ONE_ID = "yidao_1573";
            String CHANNEL_ONE_NAME = "易到";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager1.createNotificationChannel(notificationChannel);

            startForeground(1024, new Notification.Builder(getApplicationContext(), CHANNEL_ONE_ID).build());
        }

        Logger.i(TAG, intent != null ? ("" + intent.hasExtra("is_cancel")) : "null");
        if (intent != null) {
            // Commands from the cancel button or a tap on the failed notification are handled here
            // and never start a download.
            if (intent.getBooleanExtra("is_cancel", false) || intent.getBooleanExtra("download_failed", false)) {
                Logger.i(TAG, "onStartCommand isDownloadSuccess:" + isDownloadSuccess);
                // Once downloadSucess has run, teardown is done and a late command is ignored;
                // only the cancel button sets isCancelDownload, a download_failed tap just stops.
                if(isDownloadSuccess == false){
                    if(intent.getBooleanExtra("is_cancel", false) == true){
                        isCancelDownload = true;
                    }
                    cancelDownload();
                }
                // START_NOT_STICKY keeps the system from restarting the service just to redeliver
                // a cancel.
                return START_NOT_STICKY;
            }


            // initData fails when no path could be set, and the service stops before any
            // notification appears.
            if (!initData(intent)) {
                YDToastUtils.showToast(getApplicationContext(),getString(R.string.update_create_file_failed));
                stopSelf();
                return START_NOT_STICKY;
            }
            initNotification();
            startDownload();
        }
        // A null intent skips all work and lands here; START_REDELIVER_INTENT asks the system to
        // restart with the last intent after the process is killed, which reruns initData and
        // downloads from scratch.
        return START_REDELIVER_INTENT;
    }

    private boolean initData(Intent intent) {
        String http = intent.getStringExtra("http_url");
        httpUrl = TextUtils.isEmpty(http) ? YDConfig.BASE_VERSION_URL + "/download/zentafen.php" : http;
        // update.apk is recreated empty; on IOException path keeps any value from an earlier
        // command in this instance, which is null on the first start.
        File file = FileManager.getInstance().newFile(this, YDCommonUtils.sdCardIsAvailable(), "update", "update.apk");
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            path = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return !TextUtils.isEmpty(path);
    }

    private void initNotification() {
        Logger.i(TAG, "init notification");
        contentView = new RemoteViews(getPackageName(), R.layout.update_download_notification);
        contentView.setTextViewText(R.id.pkg_name, "易到用车");
        // The info line starts at 0 percent and 0.0 for both sizes; the format takes an int then
        // two floats, in the same order updateProgressNotification uses.
        contentView.setTextViewText(R.id.download_info, String.format(getString(R.string.update_download_info), 0, 0.0f, 0.0f));
        contentView.setProgressBar(R.id.download_progress, 100, 0, false);
        contentView.setViewVisibility(R.id.download_progress, View.VISIBLE);
        contentView.setViewVisibility(R.id.btn_cancel, View.VISIBLE);
        Intent cancelIntent = new Intent(this, UpdateService.class);
        cancelIntent.putExtra("is_cancel", true);
        // The cancel button sends an is_cancel start command back to this service, handled at the
        // top of onStartCommand.
        contentView.setOnClickPendingIntent(R.id.btn_cancel, PendingIntent.getService(this, 0, cancelIntent, PendingIntent.FLAG_IMMUTABLE));
        PendingIntent intent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification not;
        // Before O the builder takes no channel id; on O and later the channel has to exist before
        // the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = "yidao_update_1";
            String CHANNEL_ONE_NAME = "yidao_update";
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                    CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ONE_ID)
                    .setOngoing(true)//设置不能被清除
                    .setSmallIcon(R.drawable.update_notification_ticker_icon)// 状态栏显示图标
                    .setTicker("开始下载")
                    .setContent(contentView)
                    .setContentIntent(intent);
            not = notificationBuilder.build();
        } else {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setOngoing(true)//设置不能被清除
                    .setSmallIcon(R.drawable.update_notification_ticker_icon)// 状态栏显示图标
                    .setTicker("开始下载")
                    .setContent(contentView)
                    .setContentIntent(intent);
            not = notificationBuilder.build();

        }

        // Id 1 is shared by progress, failure and cancel, so each notify replaces the same entry
        // and cancel(1) removes it.
        notificationManager.notify(1, not);
    }

    /**
     * Notification更新方法
     *
     * @param progress
     */
    private void updateProgressNotification(int progress) {
        // progress is a percent of 100; downloadProgress truncates the float, so 42.9 shows as 42.
        contentView.setProgressBar(R.id.download_progress, 100, progress, false);
        float size = YDCommonUtils.convertFileSize(downloader.getFileContentSize());
        float s = YDCommonUtils.convertFileSize(downloader.getDownloadSize());
        Logger.i(TAG, progress + "%   " + s + "MB    " + size + "MB");
        contentView.setTextViewText(R.id.download_info, String.format(getString(R.string.update_download_info), progress, s, size));
        notificationManager.notify(1, notificationBuilder.build());
    }

    //下载异常时候展示
    private void updateFailedNotification() {
        contentView.setViewVisibility(R.id.download_progress, View.GONE);
        contentView.setViewVisibility(R.id.btn_cancel, View.GONE);
        contentView.setTextViewText(R.id.download_info, getString(R.string.update_download_failed));
        // Tapping the failed notification sends download_failed, which stops the service without
        // setting isCancelDownload.
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra("download_failed", true);
        PendingIntent pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        //重设点击Notification时候跳转的页面
        notificationBuilder.setContentIntent(pIntent);
        // No longer ongoing, so the user can swipe the failed notification away.
        notificationBuilder.setOngoing(false);
        notificationManager.notify(1, notificationBuilder.build());
        isDownloading = false;
    }


    //开始下载
    private void startDownload() {
        downloader = new FileDownloader(true);
        downloader.setFileUrl(httpUrl);
        downloader.setSavePath(path);
        // This service receives the progress, success and failure callbacks below.
        downloader.setProgressOutput(this);
        downloader.deleteFile();
        downloader.start();
        YDToastUtils.showToast(getApplicationContext(),"开始下载");
        // Set only after start() returns, so a failure inside start() would leave it false.
        isDownloading = true;
    }

    //取消下载
    private void cancelDownload() {
        Logger.i(TAG, "cancel download");
        // downloader is null when a cancel arrives at an instance that never started a download.
        if (downloader != null) {
            downloader.stop();
        }
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        YDCommonUtils.collapseStatusBar(this);
        // stopSelf ends the service on every path into here: cancel button, failed-notification
        // tap and successful install.
        stopSelf();
        isDownloading = false;
    }


    @Override
    public void downloadProgress(float schedule) {
        updateProgressNotification((int) schedule);
    }

    @Override
    public void downloadSucess() {
        Logger.i(TAG, "download sucess");
        // A cancel sets isCancelDownload before stopping, so a completion reported afterwards
        // neither installs nor updates the notification.
        if (isCancelDownload) return;

        // Set before cancelDownload so later is_cancel or download_failed commands to this
        // instance do nothing.
        isDownloadSuccess = true;
        updateProgressNotification(100);
        YDCommonUtils.installApk(this, path);
        cancelDownload();
    }

    @Override
    public void downloadFail() {
        // A cancel already removed the notification, so no failed state is shown.
        if (isCancelDownload) return;
        updateFailedNotification();
    }
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding is not supported.
        return null;
    }
}
