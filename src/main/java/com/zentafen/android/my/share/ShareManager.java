/*
 * Sends share outcomes to two sets of listeners: its own ShareListener list first, then
 * ShareCallbackManager's. The private constructor subscribes once to the RxBus on the main thread
 * and turns WeChat response events into shareTo 1 results. Weibo code calls onShareResult
 * directly.
 */
package com.zentafen.android.my.share;

import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.sharelib.event.ShareSDKEvent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Passes the outcome of shares to the screens listening: WeChat's answers arrive on the bus from
 * the WeChat entry screen, Weibo's are reported through onShareResult.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();
    private final List<ShareListener> listeners = new ArrayList<>();

    private ShareManager() {
        RxBus.getInstance().toObserverable().observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof ShareSDKEvent.RespEvent) {
                    int code = ((ShareSDKEvent.RespEvent) event).resultCode;
                    // Maps the bus result onto the WeChat codes: OK gives 0, cancel gives -2, and
                    // any other code gives -4.
                    onShareResult(1, code == ShareSDKEvent.RespEvent.RESULT_OK ? 0
                            : code == ShareSDKEvent.RespEvent.RESULT_CANCLE ? -2 : -4);
                }
            }
        }, new Action1<Throwable>() {
            // Errors are swallowed, but in RxJava an error still ends this subscription, and after
            // that no further bus events reach this manager.
            @Override
            public void call(Throwable throwable) {
            }
        });
    }

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void addListener(ShareListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ShareListener listener) {
        listeners.remove(listener);
    }

    public void onShareResult(int shareTo, int result) {
        // Copies the list so listeners can remove themselves while being told.
        for (ShareListener listener : new ArrayList<>(listeners)) {
            listener.onShareResult(shareTo, result);
        }
        ShareCallbackManager.getInstance().dispatch(shareTo, result);
    }
}
