/*
 * Downloads the file at a given URL and hands its raw byte stream to a caller-supplied
 * DownloadCallback. The call uses a download-specific Retrofit service from ServiceGenerator, and
 * the response body is reduced to its InputStream. Both the request and the delivery to the
 * callback run on the RxJava IO scheduler, never the Android main thread.
 */
package com.zentafen.android.apilib.service.download;

import com.zentafen.android.apilib.callback.DownloadCallback;
import com.zentafen.android.network.service.ServiceGenerator;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DownloadServiceImpl {

    private static DownloadServiceImpl instance;

    private DownloadServiceImpl() {
    }

    /**
     * Lazily creates the one shared instance. The second null check inside the lock keeps two
     * threads that both saw null from each constructing an object.
     */
    public static DownloadServiceImpl getInstance() {
        if (instance == null) {
            synchronized (DownloadServiceImpl.class) {
                if (instance == null) {
                    instance = new DownloadServiceImpl();
                }
            }
        }
        return instance;
    }

    public void download(String url, final DownloadCallback downloadCallback) {
        DownloadService service = ServiceGenerator.createDownloadService(DownloadService.class);
        service.download(url)
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody body) {
                        // Only the body's stream goes to the callback, and it stays unread here;
                        // the callback gets it on an IO thread and can read it there without
                        // blocking the UI.
                        return body.byteStream();
                    }
                })
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(downloadCallback);
    }
}
