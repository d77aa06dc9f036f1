/*
 * Writes the outcome of a voice-message download into that message's content-provider row at uri.
 * It goes through the service's ContentResolver, and each path ends in a single update call.
 */
package com.zentafen.android;

import android.content.ContentValues;
import android.net.Uri;

import com.zentafen.android.model.ChatMessage;
import com.zentafen.android.net.http.HttpRequestListener;

import java.io.File;

/**
 * Marks the chat row of a voice message once its download ends: the local file name and state 0
 * when the file came, state 2 when it failed.
 */
class VoiceDownloadListener implements HttpRequestListener {

    private final ZentafenService service;
    private final ChatMessage entity;
    private final Uri uri;

    VoiceDownloadListener(ZentafenService service, ChatMessage entity, Uri uri) {
        this.service = service;
        this.entity = entity;
        this.uri = uri;
    }

    @Override
    public void onSuccess(int request, int retcode, int versionCode, Object resultBean) {
        // A finished request with any code other than 200 is handled exactly as a failure, so the
        // row is never marked downloaded without a 200.
        if (retcode != 200) {
            onError(request, resultBean);
            return;
        }
        // The result is taken as the saved file's path, and only its last segment is stored; for
        // example, a result of /data/voice/abc.amr stores abc.amr.
        entity.mediaContent = new File(String.valueOf(resultBean)).getName();
        ContentValues values = entity.toContentValues("22".equals(entity.content));
        values.put("download_state", 0);
        service.getContentResolver().update(uri, values, null, null);
    }

    @Override
    public void onError(int request, Object result) {
        // Only the state column is written here, so the row keeps whatever media name it had
        // before.
        ContentValues values = new ContentValues();
        values.put("download_state", 2);
        service.getContentResolver().update(uri, values, null, null);
    }
}
