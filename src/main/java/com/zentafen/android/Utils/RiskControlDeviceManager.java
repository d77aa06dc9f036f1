/*
 * Shows a one-time "black device" warning dialog whenever a RiskControlException is posted on the
 * RxBus, and logs the user out when they acknowledge it. registerRxBus subscribes a listener on
 * the main thread. Each event is then filtered: it is dropped if a dialog is already up, if there
 * is no live foreground activity, or if the foreground page is one of the excluded pages.
 * Otherwise the flag hasShowedDialog is set and the dialog is shown. The dialog's button logs out
 * and clears the flag. unRegisterRxBus ends the subscription so that a later registerRxBus starts
 * fresh.
 */
package com.zentafen.android.Utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.UserDecideActivity;
import com.zentafen.android.YDBiz.Welcome.LoadingActivity;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.ActivityControl;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.login.LoginActivity;
import com.zentafen.android.my.utils.UserCenter;
import com.zentafen.android.network.exception.RiskControlException;

import java.util.HashSet;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class RiskControlDeviceManager {

    /**
     * Created lazily by getInstance and shared process-wide, so the flag and the subscription are
     * shared too.
     */
    private static RiskControlDeviceManager instance;

    /**
     * Double-checked creation: the outer null check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from building two managers.
     */
    public static RiskControlDeviceManager getInstance() {
        if (instance == null) {
            synchronized (RiskControlDeviceManager.class) {
                if (instance == null) {
                    instance = new RiskControlDeviceManager();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before this body, so noShowPages already exists here even though it
     * is declared further down. Matching is by exact class, so subclasses of these pages are not
     * excluded.
     */
    private RiskControlDeviceManager() {
        // 不希望显示弹窗的页面（登录页和启动页）
        noShowPages.add(LoginActivity.class);
        noShowPages.add(LoadingActivity.class);
    }

    private String TAG = RiskControlDeviceManager.class.getSimpleName();
    // 是否已经显示过Dialog
    public  boolean hasShowedDialog = false;

    /**
     * Null until registerRxBus runs, and reset to null by unRegisterRxBus.
     */
    private CompositeSubscription mSubscription;


    // 不希望显示的页面
    private final HashSet<Class<?>> noShowPages = new HashSet<>();

    /**
     * The context must be an Activity, because the log line casts it.
     */
    private void showBlackDeviceDialog(Context context, String msg) {
        Logger.i(TAG, "show black device dialog:" + context + " isfinishing:" + ((Activity) context).isFinishing());


        YDDialog.show(context, msg, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing the flag after logout lets a later risk-control event show the dialog
                // again; nothing else resets it.
                UserCenter.getInstance().logout(3);
                hasShowedDialog = false;
            }
        }, false);
    }

    public void registerRxBus() {
        Logger.d("RxBus", TAG + "注册RxBus");
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        // Adds the listener only when none is held, so repeated registerRxBus calls do not stack
        // duplicate listeners.
        if (!mSubscription.hasSubscriptions()) {
            Logger.d("RxBus", TAG + "添加RxBus Event");
            // Events are observed on the main thread, so the activity checks and the dialog run on
            // the UI thread.
            mSubscription.add(RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object object) {

                            Logger.d("RxBus", TAG + "接收到" + object.getClass().getName());

                            if (object instanceof RiskControlException) {
                                RiskControlException e = (RiskControlException) object;
                                //如果已经显示过就不在显示
                                if (hasShowedDialog) {
                                    return;
                                }
                                Activity currentActivity = ActivityControl.getInstance().getCurrentActivity();

                                //如果已经销毁就不在显示
                                if (currentActivity == null || currentActivity.isFinishing()) {
                                    return;
                                }
                                //不希望显示的页面不显示
                                if (noShowPages.contains(currentActivity.getClass())) {
                                    return;
                                }

                                // Set before the dialog is built, so further exceptions arriving
                                // while it is open are dropped by the check above.
                                hasShowedDialog = true;

                                if (currentActivity.getClass() == UserDecideActivity.class) {
                                    UserDecideActivity activity = (UserDecideActivity) currentActivity;
                                    // Raises UserDecideActivity's static flag only when that exact
                                    // class is in the foreground.
                                    UserDecideActivity.isRiskControlDeviceShow = true;
                                }

                                String msg = e.getMessage();
                                // An exception with a null or empty message falls back to the
                                // black_device string resource.
                                if (TextUtils.isEmpty(msg)) {
                                    msg = currentActivity.getString(R.string.black_device);
                                }

                                showBlackDeviceDialog(currentActivity, msg);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                            Logger.d("RxBus", throwable.getMessage());
                            System.out.println(throwable.getMessage());

                            // In RxJava an onError ends the subscription, so the listener is torn
                            // down and re-registered to keep receiving events.
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    }));
        }
    }

    public void unRegisterRxBus() {
        Logger.d("RxBus", TAG + "取消注册RxBus");
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        // An unsubscribed CompositeSubscription immediately unsubscribes anything later added to
        // it, so it is dropped here and registerRxBus builds a new one.
        mSubscription = null;
    }
}
