/*
 * Share result callback with separate failure, cancel and success notifications.
 */
package com.zentafen.android.messagebus.callback;

public interface YDShareSDKCallback {

    public void onFaild();

    public void onCanncel();

    public void onSuccess();
}
