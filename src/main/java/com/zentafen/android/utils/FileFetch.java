/*
 * Downloads one byte range of a URL and appends it to a local file, as a Runnable run on its own
 * thread. Each pass of run() opens a new client, asks for fileStart to fileEnd when the
 * downloader's showProgress() is true, and copies the body in 1024-byte chunks through FileAccess.
 * Each chunk moves fileStart forward, so a repeated request resumes where the last one stopped.
 * The volatile stop flag ends the loop; it is set by stop(), by end of data, by an unaccepted
 * status or by a failed request. When ranges are used, setFileStart and setFileEnd must be called
 * before run.
 */
package com.zentafen.android.utils;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 
 * @FileName: com.zentafen.android.utils.FileFetch.java
 * 
 * @description 文件分块下载
 */
final class FileFetch implements Runnable {
    private String fileUrl;
    private String savePath;
    private long fileStart;
    private long fileEnd;
    private FileDownloader downloader;
    /**
     * Written by run() and by stop() on other threads; volatile so each chunk check sees a stop
     * request.
     */
    private volatile boolean stop = false;

    public FileFetch(String fileUrl, String savePath, FileDownloader downloader) {
        this.fileUrl = fileUrl;
        this.savePath = savePath;
        this.downloader = downloader;
    }

    public void run() {

        // With ranges in use, an empty or finished range such as fileStart 500 and fileEnd 500
        // ends the task before any file is opened.
        if (downloader.showProgress() && (fileEnd <= 0 || fileStart >= fileEnd)) {
            this.stop = true;
            return;
        }
        // One append stream is opened per run and shared by every request pass; it is closed only
        // after the loop ends.
        FileAccess fileAccess = new FileAccess();
        while (!stop) {
            InputStream inputStream = null;
            HttpClient httpClient = null;
            try {
                int responseCode = 0;
                try {
                    try {
                        HttpGet httpGet = new HttpGet(fileUrl);
                        httpClient = new DefaultHttpClient();
                        if (downloader.showProgress()) {

                            // Both ends are inclusive in an HTTP range; after a pass that wrote
                            // 1024 bytes starting at 0, the next pass asks for bytes=1024-fileEnd.
                            String fileRange = "bytes=" + fileStart + "-"
                                    + fileEnd;

                            httpGet.addHeader("Range", fileRange);
                        }

                        HttpResponse response = httpClient.execute(httpGet);
                        responseCode = response.getStatusLine().getStatusCode();

                        // Only these 2xx codes give a body to read; any other code, such as 404,
                        // sets stop.
                        switch (responseCode) {
                        case HttpStatus.SC_ACCEPTED:
                        case HttpStatus.SC_CREATED:
                        case HttpStatus.SC_NON_AUTHORITATIVE_INFORMATION:
                        case HttpStatus.SC_NO_CONTENT:
                        case HttpStatus.SC_RESET_CONTENT:
                        case HttpStatus.SC_PARTIAL_CONTENT:
                        case HttpStatus.SC_MULTI_STATUS:
                        case HttpStatus.SC_OK:
                            inputStream = response.getEntity().getContent();
                            break;

                        default:
                            this.stop = true;
                            break;
                        }

                        if (this.stop) {
                            // This break leaves the outer while loop, not the switch; the finally
                            // block still closes the stream and shuts the client down.
                            break;
                        }
                    } catch (IOException e) {
                        // A failed execute is printed and ends the task; the request is not
                        // sent again.
                        e.printStackTrace();
                        this.stop = true;
                    }

                    if (inputStream != null) {
                        byte[] buff = new byte[1024];
                        while (true) {
                            int readSize = inputStream.read(buff, 0,
                                    buff.length);
                            if (readSize != -1) {
                                // write returns exactly readSize, so fileStart stays at the next
                                // unwritten offset; writeTempFile is called once per chunk.
                                fileStart += fileAccess.write(buff, 0, readSize);
                                downloader.writeTempFile();
                            }
                            // Without ranges, only end of stream or stop ends reading; with
                            // ranges, reading also ends once fileStart reaches fileEnd.
                            boolean canContinue = (downloader.showProgress() ? fileStart < fileEnd : true)
                                    && !this.stop;
                            if (readSize <= -1 || !canContinue) {
                                this.stop = true;
                                break;
                            }
                        }
                    }
                } catch (SocketTimeoutException e1) {

                    // 连接阶段超时时responseCode仍为0，此时停止；读取超时则重新请求
                    if (responseCode == 0) {
                        this.stop = true;
                    }
                } catch (IOException e2) {
                    this.stop = true;
                } catch (Exception e) {
                    this.stop = true;
                }
            } finally {
                // Runs on every pass, including the break path, because each pass builds its own
                // client.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
                if (httpClient != null) {
                    httpClient.getConnectionManager().shutdown();
                }
            }
        }// while

        fileAccess.close();
    }

    public final long getFileStart() {
        return fileStart;
    }

    public final void setFileStart(long fileStart) {
        this.fileStart = fileStart;
    }

    public final long getFileEnd() {
        return fileEnd;
    }

    public final void setFileEnd(long fileEnd) {
        this.fileEnd = fileEnd;
    }

    public final boolean isStop() {
        return stop;
    }

    public final void stop() {
        this.stop = true;
    }

    /**
     * 
     * @title 文件读/写访问
     */
    final class FileAccess {
        private FileOutputStream outStream;

        public FileAccess() {

            try {
                // Opened in append mode, so bytes go after whatever savePath already holds; if
                // opening fails, outStream stays null and the first write throws, which run's
                // outer catch turns into a stop.
                outStream = new FileOutputStream(savePath, true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

        }

        public synchronized int write(byte[] buff, int start, int len)
                throws IOException {
            outStream.write(buff, start, len);
            return len;
        }

        public void close() {
            try {
                outStream.close();
            } catch (Exception e) {
            }

        }

    }
}
