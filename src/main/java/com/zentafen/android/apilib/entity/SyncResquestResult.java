/*
 * Captures what an RxJava observable emits so a caller can read it afterwards. onNext keeps the
 * latest BaseResult. onError stores the error, clears that result and logs the message.
 */
package com.zentafen.android.apilib.entity;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.commonutils.Utils.Logger;

import rx.Subscriber;

public class SyncResquestResult<T> extends Subscriber<BaseResult<T>>{
        private BaseResult<T> baseResult = null;

        /**
         * Placeholder that getThrowable returns until onError replaces it, so a non-null throwable
         * alone does not mean a failure.
         */
        private Throwable throwable = new Throwable("error");

        @Override
        public void onCompleted() {
        }


    @Override
    public void onError(Throwable e) {
        throwable = e;
        baseResult = null;
        Logger.e(e.getMessage());
    }

    @Override
    public void onNext(BaseResult<T> baseResult) {
        this.baseResult = baseResult;
    }


    public BaseResult<T> getBaseResult() {
            return baseResult;
       }


    public Throwable getThrowable() {
        return throwable;
    }
}
