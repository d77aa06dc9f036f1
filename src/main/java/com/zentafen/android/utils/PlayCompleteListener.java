/*
 * Callback that MediaPlayLocalFile invokes once playback finishes.
 */
package com.zentafen.android.utils;

public interface PlayCompleteListener {
    void onPlayComplete();
}
