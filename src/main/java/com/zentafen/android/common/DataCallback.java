package com.zentafen.android.common;

/**
 * EventBus2 的监听：收到按 tag 发出的数据。
 */
public interface DataCallback {

    void onShareDataReady(Object data, String tag);
}
