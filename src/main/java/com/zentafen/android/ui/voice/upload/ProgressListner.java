/*
 * Callback given a byte count while an upload entity is written.
 */
package com.zentafen.android.ui.voice.upload;

public interface ProgressListner {
    void transferred(long num);
}
