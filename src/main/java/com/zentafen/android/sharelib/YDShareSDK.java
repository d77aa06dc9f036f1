/*
 * Gives callers one entry point for sharing to Weibo, WeChat, WeChat Moments and SMS, and turns
 * share results posted on RxBus into callback calls. Each share method except share2sms stores the
 * caller's callback in one field, replacing any earlier one. Results arrive as
 * ShareSDKEvent.RespEvent on the main thread through a subscription made in the constructor. A
 * successful share reports sharing points to UserServiceImpl before onSuccess is called. destroy
 * must be called to drop the bus subscription.
 */
package com.zentafen.android.sharelib;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.messagebus.callback.YDShareSDKCallback;
import com.zentafen.android.messagebus.entity.ShareData;
import com.zentafen.android.messagebus.protocols.YDShareSDKProtocol;
import com.zentafen.android.sharelib.activity.WBEntryActivity;
import com.zentafen.android.sharelib.event.ShareSDKEvent;
import com.zentafen.android.sharelib.utils.SmsShareUtil;
import com.zentafen.android.sharelib.utils.WechatShareUtil;
import com.zentafen.android.sharelib.view.SharePopView;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class YDShareSDK implements YDShareSDKProtocol {
    public static final String TAG = "YDShareSDK";
    public static final String NETWORK_TAG = YDShareSDK.class.getName();


    private Context mContext;
    private CompositeSubscription mSubscription;
    /**
     * Holds only the latest callback; a result event goes to whichever callback the most recent
     * share call set, or becomes a toast when none is set.
     */
    private YDShareSDKCallback mCallback;

    /**
     * Subscribes to RxBus right away, so every instance listens for share results until destroy.
     */
    public YDShareSDK(Context context) {
        this.mContext = context;
        registerRxBus();
    }

    @Override
    public void showShareDialog(ShareData shareData) {
        // A null callback makes later results show as toasts instead.
        showShareDialog(shareData, null);
    }

    @Override
    public void showShareDialog(ShareData shareData, YDShareSDKCallback mCallback) {
        this.mCallback = mCallback;
        // The popup handles the choice of target; its result event reaches this instance through
        // RxBus.
        SharePopView sharePopView = new SharePopView(mContext);
        sharePopView.setShareData(shareData);
        sharePopView.showPopupWindow();
    }

    @Override
    public void share2Weibo(ShareData shareData, YDShareSDKCallback mCallback) {
        this.mCallback = mCallback;
        // The ShareData travels to WBEntryActivity as the "shareData" extra.
        Intent intent = new Intent(mContext, WBEntryActivity.class);
        intent.putExtra("shareData", shareData);
        mContext.startActivity(intent);
    }

    @Override
    public void share2Wechat(ShareData shareData, YDShareSDKCallback mCallback) {
        this.mCallback = mCallback;
        // The third argument is 1 here and 2 in share2WeChatMoments; it is the only difference
        // between the two calls.
        new WechatShareUtil(mContext, shareData, 1).share();
    }

    @Override
    public void share2WeChatMoments(ShareData shareData, YDShareSDKCallback mCallback) {
        this.mCallback = mCallback;
        new WechatShareUtil(mContext, shareData, 2).share();
    }

    @Override
    public void share2sms(ShareData shareData) {
        // Leaves mCallback unchanged, so a result event raised afterwards goes to the callback of
        // an earlier share.
        new SmsShareUtil().share(mContext, shareData);
    }

    @Override
    public void destroy() {
        unRegisterRxBus();
    }

    private void registerRxBus() {
        Logger.i("RxBus", "YDShareSDK注册RxBus");
        if (mSubscription == null) mSubscription = new CompositeSubscription();
        // Adding only when no subscription exists keeps a second call from attaching a duplicate
        // subscriber, which would fire each callback twice.
        if (!mSubscription.hasSubscriptions()) {
            Logger.i("RxBus", "YDShareSDK添加RxBus Event");
            mSubscription.add(RxBus.getInstance()
                    .toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                                   @Override
                                   public void call(Object o) {
                                       if (o instanceof ShareSDKEvent.RespEvent) {
                                           Logger.i("RxBus", "YDShareSDK接收到" + o.getClass().getName());
                                           ShareSDKEvent.RespEvent event = (ShareSDKEvent.RespEvent) o;
                                           if (mCallback != null) {
                                               if (event.resultCode == ShareSDKEvent.RespEvent.RESULT_OK) {
                                                   // Copied to a local so the sharePoints answer
                                                   // reaches this share's callback even if a later
                                                   // share replaces mCallback meanwhile.
                                                   final YDShareSDKCallback callback = mCallback;
                                                   // The points report uses fixed arguments; onSuccess
                                                   // runs whether that request succeeds or fails, so a
                                                   // points error never turns a share into a failure.
                                                   UserServiceImpl.getInstance().sharePoints("1","9","",new RequestCallBack(NETWORK_TAG){
                                                       @Override
                                                       public void onNext(BaseResult baseResult) {
                                                           super.onNext(baseResult);
                                                           callback.onSuccess();
                                                       }

                                                       @Override
                                                       public void onError(Throwable e) {
                                                           super.onError(e);
                                                           callback.onSuccess();
                                                       }
                                                   });
                                               }
                                               if (event.resultCode == ShareSDKEvent.RespEvent.RESULT_FAIL)
                                                   mCallback.onFaild();
                                               if (event.resultCode == ShareSDKEvent.RespEvent.RESULT_CANCLE)
                                                   mCallback.onCanncel();
                                           } else {
                                               // With no callback, the event's result text is shown
                                               // as a short toast, sent through VdsAgent.
                                               Toast toast = Toast.makeText(mContext, event.result, Toast.LENGTH_SHORT);
                                               if (!(toast instanceof Toast)) {
                                                   toast.show();
                                               } else {
                                                   VdsAgent.showToast(toast);
                                               }
                                           }
                                       }
                                   }
                               },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    // An error ends an Rx stream, so the subscription is torn down
                                    // and made again to keep receiving later events.
                                    if (throwable != null) {
                                        Logger.i("RxBus", throwable.getMessage());
                                        System.out.println(throwable.getMessage());
                                    }
                                    unRegisterRxBus();
                                    registerRxBus();
                                }
                            })
            );
        }
    }

    private void unRegisterRxBus() {
        Logger.i("RxBus", "YDShareSDK取消注册RxBus");
        // Nulling the field matters, because an unsubscribed CompositeSubscription unsubscribes
        // anything added to it later; registerRxBus must create a new one.
        if (mSubscription != null && mSubscription.hasSubscriptions()) mSubscription.unsubscribe();
        mSubscription = null;
    }
}
