package com.zentafen.android.view;

/**
 * Hears when a list has its data.
 */
public interface OnListReadyListener {
    void onListReady();
}
