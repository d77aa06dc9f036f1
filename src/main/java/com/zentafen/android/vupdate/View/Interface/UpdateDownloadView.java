/*
 * Callbacks a presenter uses to drive a download screen: progress and size text, action-button
 * visibility, and installing an UpdateModule's package.
 */
package com.zentafen.android.vupdate.View.Interface;

import com.zentafen.android.vupdate.Module.UpdateModule;

public interface UpdateDownloadView {
    void setProgressView(int progress);

    void setDownloadInfo(float sDownloadFileSize, float mFileSize, int progress);

    void hideCancelButton();

    void showCancelButton();

    void installAKP(UpdateModule module);
}
