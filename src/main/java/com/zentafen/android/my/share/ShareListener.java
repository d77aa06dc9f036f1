package com.zentafen.android.my.share;

/**
 * Told how a share ended: shareTo 1 is WeChat (result 0 done, -2 cancelled, -4 refused), 2 is
 * Weibo (0 done, 1 cancelled, 2 failed).
 */
public interface ShareListener {
    void onShareResult(int shareTo, int result);
}
