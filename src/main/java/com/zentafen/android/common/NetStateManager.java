/*
 * Singleton that registers RefreshListeners on EventBus2 under a key, so network-change posts on
 * that key reach them on the main thread.
 */
package com.zentafen.android.common;

/**
 * 网络状态变化的监听登记（经 EventBus2 分发，key 如 "net_state_change_on"）。
 */
public class NetStateManager {

    private static final NetStateManager instance = new NetStateManager();

    public static NetStateManager getInstance() {
        return instance;
    }

    public void register(RefreshListener listener, String key) {
        EventBus2.getInstance().register(listener, key);
    }

    public void unregister(RefreshListener listener, String key) {
        EventBus2.getInstance().unregister(listener, key);
    }
}
