/*
 * Declares the download presenter's operations: setup, starting and cancelling the download,
 * progress and failure reporting, and cancelling the update.
 */
package com.zentafen.android.vupdate.Presenter.Interface;

import android.app.Activity;

public interface UpdateDownloadPresenter {
    boolean initData();
    void startDownload(Activity activity);
    void cancelDownload();
    void downloadFail();
    void updateDownloadInfo(int progress);
    void installAKP();
    void cancelUpdate();
    void phoneOrder();
}
