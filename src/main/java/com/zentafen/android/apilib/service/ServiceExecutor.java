/*
 * Subscribes API observables of BaseResult to a RequestCallBack through one pipeline: it fetches
 * an access token when none is stored, turns codes 401 and 600 into exceptions, retries auth and
 * network failures, and delivers results on the Android main thread. Each callback is filed in a
 * CompositeSubscription keyed by its tag, so cancelRequestWithTag, cancelRequest and clear can
 * stop it later, and the callback drops out of its group when it ends. executeSync bypasses all of
 * this. One shared instance holds the tag map for every caller.
 */
package com.zentafen.android.apilib.service;

import android.text.TextUtils;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.SyncResquestResult;
import com.zentafen.android.apilib.entity.oauth.OauthEntity;
import com.zentafen.android.apilib.service.oauth.OauthServiceImpl;
import com.zentafen.android.network.exception.AuthenException;
import com.zentafen.android.network.exception.ResultException;
import com.zentafen.android.network.exception.RiskControlException;
import com.zentafen.android.network.utils.NetSharePreference;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class ServiceExecutor<T> {

    /**
     * Maps a tag to its group of callbacks; an empty or null tag is filed under "null".
     */
    private HashMap<String, CompositeSubscription> requests = new HashMap<>();

    private static ServiceExecutor instance;

    private ServiceExecutor() {

    }

    public static ServiceExecutor getInstance() {
        if (instance == null) {
            synchronized (ServiceExecutor.class) {
                if (instance == null) {
                    instance = new ServiceExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * A null callback is replaced by one tagged "null", so the subscribe and tracking steps below
     * always have a subscriber.
     */
    public void execute(final Observable<? extends BaseResult<T>> observable, RequestCallBack<T> requestCallBack) {
        if (requestCallBack == null) {
            requestCallBack = new RequestCallBack<T>("null", false);
        }
        observable.observeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs on the io thread chosen by subscribeOn, and again on every
                        // resubscription made by retryWhen, because it sits upstream of it; the
                        // token call is synchronous and finishes before the request starts.
                        if (TextUtils.isEmpty(NetSharePreference.getInstance().getAccessToken())) {
                            OauthServiceImpl.getInstance().getAccessTokenSync();
                        }
                    }
                })
                .map(new Func1<BaseResult<T>, BaseResult<T>>() {
                    @Override
                    public BaseResult<T> call(BaseResult<T> tBaseResult) {
                        // The throws from handleBaseResult end this attempt with that error, which
                        // is handed to retryWhen below.
                        handleBaseResult(tBaseResult);
                        return tBaseResult;
                    }
                })
                .observeOn(Schedulers.io())
                .retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Throwable> attempts) {
                        return attempts
                                .zipWith(Observable.range(1, 3),
                                        new Func2<Throwable, Integer, Throwable>() {
                                            @Override
                                            public Throwable call(Throwable throwable, Integer i) {
                                                // Failures are paired with counts 1, 2 and 3. The
                                                // first two pass unchanged. The third becomes a
                                                // ResultException with the same message, so the
                                                // checks below no longer see its original type.
                                                if (i < 3) {
                                                    return throwable;
                                                } else {
                                                    return new ResultException(throwable.getMessage());
                                                }
                                            }
                                        })
                                .flatMap(new Func1<Throwable, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Throwable throwable) {
                                        // Example: a 401 on the first try gives an AuthenException
                                        // with count 1, and a token is fetched. Code 200 waits 3
                                        // seconds and resubscribes. Code 600 fails with a
                                        // RiskControlException carrying the token call's message.
                                        // Any other code fails with the original error.
                                        if (throwable instanceof AuthenException) {
                                            BaseResult<OauthEntity> result = OauthServiceImpl.getInstance().getAccessTokenSync();
                                            if (result.getRetCode() == 200) {
                                                return Observable.timer(3, TimeUnit.SECONDS);
                                            } else if (result.getRetCode() == 600) {
                                                return Observable.error(new RiskControlException(result.getRetMsg()));
                                            }
                                            return Observable.error(throwable);
                                        } else if (throwable instanceof ConnectException
                                                || throwable instanceof SocketTimeoutException
                                                || throwable instanceof TimeoutException) {
                                            // Connection and timeout errors are retried after a 3
                                            // second delay; any other error ends the stream and
                                            // reaches the callback's onError on the main thread.
                                            return Observable.timer(3, TimeUnit.SECONDS);
                                        }
                                        return Observable.error(throwable);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(requestCallBack);
        String tag = requestCallBack.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = "null";
        }
        CompositeSubscription compositeSubscription = requests.get(tag);
        // Adding to an unsubscribed CompositeSubscription would unsubscribe the callback at once,
        // so a fresh group replaces such a one.
        if (compositeSubscription == null || compositeSubscription.isUnsubscribed()) {
            compositeSubscription = new CompositeSubscription();
            requests.put(tag, compositeSubscription);
        }
        compositeSubscription.add(requestCallBack);
        // When the callback ends, whether finished or cancelled, it leaves its group.
        final CompositeSubscription group = compositeSubscription;
        final RequestCallBack<T> callBack = requestCallBack;
        // If the callback is already unsubscribed, RxJava runs this hook immediately, so a
        // callback that ended before this point is removed right away.
        requestCallBack.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                group.remove(callBack);
            }
        }));
    }

    /**
     * No token check, code check, retry, scheduler change or tag tracking applies here. The holder
     * is returned as soon as subscribe returns.
     */
    public SyncResquestResult executeSync(Observable<? extends BaseResult<T>> observable) {
        SyncResquestResult<T> syncResquestResult = new SyncResquestResult<>();
        observable.subscribe(syncResquestResult);
        return syncResquestResult;
    }


    /**
     * In execute this runs on every result. With code 200 and an OauthEntity payload, the device
     * id is saved. Codes 401 and 600 throw unchecked exceptions carrying the server message, and
     * any other code passes through.
     */
    public void handleBaseResult(BaseResult<T> tBaseResult) {
        if (tBaseResult.getRetCode() == 200 && tBaseResult.getResult() != null) {
            if (tBaseResult.getResult() instanceof OauthEntity) {
                OauthEntity oauthEntity = (OauthEntity) tBaseResult.getResult();
                NetSharePreference.getInstance().setDeviceId(oauthEntity.getDevice_id());
            }
        }
        if (tBaseResult.getRetCode() == 401) {
            throw new AuthenException(tBaseResult.getRetMsg());
        }
        if (tBaseResult.getRetCode() == 600) {
            throw new RiskControlException(tBaseResult.getRetMsg());
        }
    }

    /**
     * Unsubscribes every callback in the tag's group and drops the group, so the next execute with
     * this tag creates a new one.
     */
    public void cancelRequestWithTag(String tag) {
        CompositeSubscription compositeSubscription = requests.get(tag);
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
        }
        requests.remove(tag);
    }

    /**
     * Leaves the group first, then unsubscribes the callback, which cancels its request; the
     * removal hook that runs afterwards finds nothing left to remove.
     */
    public void cancelRequest(RequestCallBack<T> requestCallBack) {
        if (requestCallBack == null) {
            return;
        }
        String tag = requestCallBack.getTag();
        if (TextUtils.isEmpty(tag)) {
            tag = "null";
        }
        CompositeSubscription compositeSubscription = requests.get(tag);
        if (compositeSubscription != null) {
            compositeSubscription.remove(requestCallBack);
        }
        if (!requestCallBack.isUnsubscribed()) {
            requestCallBack.unsubscribe();
        }
    }

    /**
     * CompositeSubscription.clear unsubscribes and removes each member but keeps the group usable
     * and its map entry in place, unlike cancelRequestWithTag.
     */
    public void clear() {
        for (Map.Entry<String, CompositeSubscription> subscriptionEntry : requests.entrySet()) {
            subscriptionEntry.getValue().clear();
        }
    }

}
