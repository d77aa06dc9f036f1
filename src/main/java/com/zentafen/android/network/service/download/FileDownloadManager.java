/*
 * Downloads a file from a full address and passes the open body stream to the caller's subscriber.
 * Each downloadFile call builds a new raw-body service, maps the ResponseBody to its InputStream,
 * and runs both the request and the delivery on Schedulers.io(), so the subscriber reads the
 * stream off the main thread.
 */
package com.zentafen.android.network.service.download;

import com.zentafen.android.network.service.ServiceGenerator;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Downloads a file by its full address and hands the body's stream to the subscriber on an io
 * thread.
 */
public class FileDownloadManager {

    interface FileService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    private static FileDownloadManager instance;

    public static synchronized FileDownloadManager getInstance() {
        if (instance == null) {
            instance = new FileDownloadManager();
        }
        return instance;
    }

    public void downloadFile(String url, Subscriber<Object> subscriber) {
        ServiceGenerator.createDownloadService(FileService.class).download(url)
                .map(new Func1<ResponseBody, Object>() {
                    @Override
                    public Object call(ResponseBody body) {
                        // The stream stays open after this map, so the subscriber receives it in
                        // onNext and must read it there.
                        return body.byteStream();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }
}
