/*
 * Downloads one URL to a file on a background thread and reports to a listener on the main thread.
 * Set url, savePath and listener, then call prepare and then start; cancel may come at any time.
 * download asks for the size with a HEAD request, then hands the transfer to FileFetch, which
 * calls writeTempFile after each chunk to turn the file length into a percent. Every result
 * reaches the listener through post.
 */
package com.zentafen.android.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载（升级包）：prepare 清空保存路径，start 在后台线程查询文件大小后由 FileFetch 分段下载。
 * 进度（百分比）、成功与失败在主线程通知 DownloadListener；cancel 后不再通知。
 */
public class FileDownloader {

    /**
     * The download screen listens through onDownloadComplete/onDownloadFailed, the update service
     * through onSuccess/onFailed; each implements the pair it uses.
     */
    public interface DownloadListener {
        void onProgress(float percent);

        default void onDownloadComplete() {
            onSuccess();
        }

        default void onDownloadFailed() {
            onFailed();
        }

        default void onSuccess() {
        }

        default void onFailed() {
        }
    }

    private final boolean showProgress;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String url;
    private String savePath;
    private DownloadListener listener;
    /**
     * The volatile fields are written on the download thread and read from the main thread by
     * cancel and the getters.
     */
    private volatile FileFetch fetch;
    private volatile boolean cancelled;
    private volatile long totalSize;
    private volatile long downloadedSize;
    /**
     * Last posted percent, so writeTempFile posts only when the whole percent changes; prepare
     * resets it to -1.
     */
    private int lastPercent = -1;

    public FileDownloader(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Starts from an empty file at the save path. */
    public void prepare() {
        File file = new File(savePath);
        if (file.exists()) {
            // Deleting first matters because progress is measured by the file's length.
            file.delete();
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        downloadedSize = 0;
        lastPercent = -1;
    }

    public void start() {
        // Clears an earlier cancel so the same downloader can start again.
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
        if (fetch != null) {
            // fetch is null until download creates it, and download's cancelled checks cover that
            // gap.
            fetch.stop();
        }
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    /** True when the file is fetched as a byte range of known size, with progress. */
    boolean showProgress() {
        return showProgress;
    }

    /** Called by FileFetch after each chunk written. */
    void writeTempFile() {
        downloadedSize = new File(savePath).length();
        if (totalSize > 0) {
            // The percent is floored; 512000 of 2048000 bytes gives 25.
            int percent = (int) (downloadedSize * 100 / totalSize);
            if (percent != lastPercent) {
                lastPercent = percent;
                post(percent);
            }
        }
    }

    private void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod("HEAD");
            // A non-200 reply or an exception leaves the size at -1, and getContentLength also
            // gives -1 when no length is sent.
            totalSize = connection.getResponseCode() == HttpURLConnection.HTTP_OK ? connection.getContentLength() : -1;
            connection.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            totalSize = -1;
        }
        if (cancelled) {
            return;
        }
        // With progress on, an unknown size is reported as a failure without downloading.
        if (showProgress && totalSize <= 0) {
            post(-1);
            return;
        }
        fetch = new FileFetch(url, savePath, this);
        fetch.setFileStart(0);
        fetch.setFileEnd(totalSize);
        if (cancelled) {
            return;
        }
        fetch.run();
        downloadedSize = new File(savePath).length();
        if (cancelled) {
            return;
        }
        // With a known size, success needs at least totalSize bytes; otherwise any bytes count.
        // 2048000 of 2048000 posts 101.
        boolean complete = totalSize > 0 ? downloadedSize >= totalSize : downloadedSize > 0;
        post(complete ? 101 : -1);
    }

    /** -1 reports failure, 101 success, anything else the progress in percent. */
    private void post(final float value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This check runs at delivery on the main thread, so a cancel made after posting
                // still suppresses the callback.
                if (listener == null || cancelled) {
                    return;
                }
                if (value < 0) {
                    listener.onDownloadFailed();
                } else if (value > 100) {
                    listener.onDownloadComplete();
                } else {
                    listener.onProgress(value);
                }
            }
        });
    }
}
