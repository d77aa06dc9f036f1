/*
 * Declares what an update dialog presenter exposes: its module, teardown, intent parsing, view
 * setup and an action call.
 */
package com.zentafen.android.vupdate.Presenter.Interface;

import android.content.Intent;

import com.zentafen.android.vupdate.Module.UpdateModule;

public interface UpdateDialogPresenter {
    UpdateModule getModule();
    void destory();
    void getActivity(int action);
    void initIntentValue(Intent intent);
    void initView();
}
