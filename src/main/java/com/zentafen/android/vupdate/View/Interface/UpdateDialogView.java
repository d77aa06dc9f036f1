/*
 * Callbacks an update dialog screen implements to read its launch intent and render an
 * UpdateModule.
 */
package com.zentafen.android.vupdate.View.Interface;

import android.content.Intent;

import com.zentafen.android.vupdate.Module.UpdateModule;

public interface UpdateDialogView {
    void initIntentValue(Intent intent);

    void initView(UpdateModule module);
}
