/*
 * An RxJava subscriber that keeps the last emitted InputStream and the last error. Each onNext
 * replaces the stored stream, so only the newest one is kept.
 */
package com.zentafen.android.apilib.callback;

import com.zentafen.android.commonutils.Utils.Logger;

import java.io.InputStream;

import rx.Subscriber;

public class DownloadCallback extends Subscriber<InputStream> {

    private InputStream inputStream = null;

    /**
     * A placeholder error is returned until onError replaces it, and onError also drops any stored
     * stream.
     */
    private Throwable throwable = new Throwable("error");

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        throwable = e;
        inputStream = null;
        Logger.e(e.getMessage());
    }

    @Override
    public void onNext(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
