/*
 * Runs a single shared periodic timer: interval emits tick 0 at once and then one tick per period,
 * passing each count to IRxNext.doNext on a new-thread scheduler, until cancel stops it.
 */
package com.zentafen.android.apilib.service.order;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RxTimerUtil {
    private static Subscription mSubscription;

    /**
     * 立即开始，每隔milliseconds毫秒执行一次next操作
     * @param milliseconds
     * @param next
     */
    public static void interval(long milliseconds, final IRxNext next) {
        // While a timer is active, a further call is ignored, even if it passes another period or
        // callback.
        if(mSubscription!=null)return;
        mSubscription =  Observable.interval(0,milliseconds, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .observeOn(Schedulers.newThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long number) {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    public static void cancel() {
        if (mSubscription!=null&& !mSubscription.isUnsubscribed()){
            mSubscription.unsubscribe();
            // Clearing the field lets a later interval call start a new timer.
            mSubscription =null;
        }

    }

    public interface IRxNext {
        void doNext(long number);
    }
}
