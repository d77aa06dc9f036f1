package com.zentafen.android.my.share;

/**
 * Told how a share ended, with the codes of ShareListener.
 */
public interface OnShareResultListener {
    void onShareResult(int shareType, int errorCode);
}
