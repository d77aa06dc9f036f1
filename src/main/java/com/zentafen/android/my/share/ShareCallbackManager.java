/*
 * Holds the listeners that ShareManager.onShareResult reaches through dispatch, after
 * ShareManager's own listeners.
 */
package com.zentafen.android.my.share;

import java.util.ArrayList;
import java.util.List;

/**
 * The web pages waiting for the outcome of a share they started; ShareManager tells them.
 */
public class ShareCallbackManager {

    private static final ShareCallbackManager INSTANCE = new ShareCallbackManager();
    private final List<OnShareResultListener> listeners = new ArrayList<>();

    public static ShareCallbackManager getInstance() {
        // Touching ShareManager creates its singleton and with it the bus subscription, so WeChat
        // results can reach dispatch.
        ShareManager.getInstance();
        return INSTANCE;
    }

    public void register(OnShareResultListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(OnShareResultListener listener) {
        listeners.remove(listener);
    }

    void dispatch(int shareType, int errorCode) {
        // Iterates a copy so a listener may unregister inside its callback without a
        // ConcurrentModificationException.
        for (OnShareResultListener listener : new ArrayList<>(listeners)) {
            listener.onShareResult(shareType, errorCode);
        }
    }
}
