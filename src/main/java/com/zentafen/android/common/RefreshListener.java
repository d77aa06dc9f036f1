package com.zentafen.android.common;

/**
 * EventBus2 / NetStateManager 的刷新监听：收到按 key 发出的数据。
 */
public interface RefreshListener {

    void onRefresh(Object data, String key);
}
