/*
 * Receives an upload's parsed JSON reply, or a failure with the reply or an exception.
 */
package com.zentafen.android.ui.voice.upload;

import org.json.JSONObject;

public interface IUploadCallback {
    void onSuccess(JSONObject result);
    void onFail(JSONObject result, Exception e);
}
