/*
 * A base RxJava subscriber for BaseResult responses that carries a tag and a flag for
 * rebroadcasting results over RxBus. Results are optionally broadcast in onNext, and errors are
 * mapped by exception type to a toast or an RxBus event. Both onCompleted and onError pass this
 * subscriber to YDNetworkUtils.cancelRequest, one on each terminal path.
 */
package com.zentafen.android.apilib.callback;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.network.exception.AuthenException;
import com.zentafen.android.network.exception.ResultException;
import com.zentafen.android.network.exception.RiskControlException;
import com.zentafen.android.network.utils.NetToast;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class RequestCallBack<T> extends Subscriber<BaseResult<T>> {

    private String tag;
    private boolean broadCastResult;

    public RequestCallBack(String tag) {
        // The one-argument form never broadcasts results.
        this(tag, false);
    }

    public RequestCallBack(String tag, boolean broadCastResult) {
        this.tag = tag;
        this.broadCastResult = broadCastResult;
    }

    public String getTag() {
        return tag;
    }

    public boolean isBroadCastResult() {
        return broadCastResult;
    }

    @Override
    public void onCompleted() {
        Logger.e("retrofit", "complete");
        YDNetworkUtils.getInstance().cancelRequest(this);

    }

    @Override
    public void onNext(BaseResult<T> baseResult) {
        // The whole BaseResult is posted, not just its payload, and only when broadCastResult was
        // set.
        if (broadCastResult)
            RxBus.getInstance().send(baseResult);
    }

    @Override
    public void onError(Throwable e) {
        // The Subscriber entry point always gives feedback; the two-argument form can suppress it.
        onError(e, true);
    }


    public void onError(Throwable e, boolean showToast) {
        Logger.e("retrofit", e.getClass() + "   " + e.getMessage());
        // With showToast false every branch is skipped, including the OauthErrorEvent and the risk
        // control post, so only the log and the cancel remain.
        if (showToast) {
            if (e instanceof IOException || e instanceof HttpException) {
                NetToast.getInstance().showToast("当前网络状况不佳");
            } else if (e instanceof AuthenException) {
                RxBus.getInstance().send(new OauthErrorEvent());
                NetToast.getInstance().showToast("账户信息过期，请重新登录。");
            } else if (e instanceof RiskControlException) {
                // Risk control errors show no toast here; the exception itself is posted on RxBus.
                // Exception types outside these four branches get no feedback.
                RxBus.getInstance().send(e);
            } else if (e instanceof ResultException) {
                NetToast.getInstance().showToast(e.getMessage());
            }
        }
        YDNetworkUtils.getInstance().cancelRequest(this);

    }

    /**
     * An empty marker event posted on RxBus when authentication fails.
     */
    public static class OauthErrorEvent {
    }
}
