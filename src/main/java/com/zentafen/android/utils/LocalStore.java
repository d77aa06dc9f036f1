/*
 * Holds an optional MediaRecorder; stop ends and releases it.
 */
package com.zentafen.android.utils;

import android.media.MediaRecorder;

/**
 * 录音：stop 结束录音并释放录音机。
 */
public class LocalStore {

    private MediaRecorder recorder;

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }
    }
}
