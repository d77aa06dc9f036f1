/*
 * start launches a new thread running download, which streams the HTTP body to savePath in
 * 8192-byte chunks while updating fileContentSize and downloadSize, both volatile so other threads
 * can read them through the getters. Each outcome goes through post, which encodes it as one float
 * and runs the callback on the main looper. stop only sets a flag that is checked before each
 * read, so the loop ends after the current chunk and neither success nor failure is posted
 * afterwards. setFileUrl and setSavePath must be called before start.
 */
package com.zentafen.android.vupdate.Utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the update package from the file url to the save path on its own thread. Progress (in
 * percent), success and failure reach the IDownloadProgress on the main thread.
 */
public class FileDownloader {

    public interface IDownloadProgress {
        void downloadProgress(float schedule);

        void downloadSucess();

        void downloadFail();
    }

    private final boolean showProgress;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread calls post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String fileUrl;
    private String savePath;
    private IDownloadProgress progressOutput;
    /**
     * volatile so the download thread sees a stop requested from another thread.
     */
    private volatile boolean stopped;
    private volatile long fileContentSize;
    private volatile long downloadSize;

    public FileDownloader(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setProgressOutput(IDownloadProgress progressOutput) {
        this.progressOutput = progressOutput;
    }

    public void deleteFile() {
        // Needs setSavePath first, since new File(null) throws NullPointerException.
        File file = new File(savePath);
        if (file.exists()) {
            file.delete();
        }
    }

    public long getFileContentSize() {
        return fileContentSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void start() {
        // Resetting the flag lets a stopped downloader be started again; each start runs on a new
        // thread.
        stopped = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
    }

    public void stop() {
        stopped = true;
    }

    private void download() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Any status other than 200 reports failure and writes nothing to disk.
                post(-1);
                return;
            }
            // getContentLength returns -1 when the length is unknown; the progress branch is then
            // skipped, but the download still completes.
            fileContentSize = connection.getContentLength();
            downloadSize = 0;
            InputStream in = connection.getInputStream();
            // FileOutputStream truncates any file already at savePath.
            OutputStream out = new FileOutputStream(savePath);
            try {
                byte[] buffer = new byte[8192];
                int read;
                int lastPercent = -1;
                // stopped is tested before each read, so a stop takes effect after at most one
                // more chunk.
                while (!stopped && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloadSize += read;
                    if (showProgress && fileContentSize > 0) {
                        // Multiplying in long before dividing keeps the percent exact: 4096 of
                        // 10000 bytes gives 409600 / 10000 = 40. Posting only on a change limits
                        // progress callbacks to at most 101.
                        int percent = (int) (downloadSize * 100 / fileContentSize);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            post(percent);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (!stopped) {
                // 101 lies above every real percent, so post reads it as success.
                post(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a stop, an exception is not reported as a failure.
            if (!stopped) {
                post(-1);
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** -1 reports failure, 101 success, anything else the progress in percent. */
    private void post(final float value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // progressOutput is read when the message runs on the main thread, not when it was
                // posted.
                if (progressOutput == null) {
                    return;
                }
                // Decoding: below 0 is failure, above 100 is success, and 0 to 100 is progress.
                if (value < 0) {
                    progressOutput.downloadFail();
                } else if (value > 100) {
                    progressOutput.downloadSucess();
                } else {
                    progressOutput.downloadProgress(value);
                }
            }
        });
    }
}
