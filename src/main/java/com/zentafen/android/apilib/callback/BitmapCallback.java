/*
 * An RxJava subscriber that keeps the last emitted Bitmap and the last error, both read later
 * through its getters.
 */
package com.zentafen.android.apilib.callback;

import android.graphics.Bitmap;

import com.zentafen.android.commonutils.Utils.Logger;

import rx.Subscriber;

public class BitmapCallback extends Subscriber<Bitmap> {

    private Bitmap bitmap = null;

    /**
     * Starts as a placeholder Throwable, so getThrowable never returns null, even before any
     * error. onError replaces it and clears the bitmap.
     */
    private Throwable throwable = new Throwable("error");

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        throwable = e;
        bitmap = null;
        Logger.e(e.getMessage());
    }

    @Override
    public void onNext(Bitmap inputStream) {
        this.bitmap = inputStream;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
