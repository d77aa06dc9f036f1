// Stand-in for Tinker's result service: receives a PatchResult in its start intent and hands it to
// onPatchResult on its worker thread.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;

public abstract class DefaultTinkerResultService extends IntentService {

    public static final String RESULT_EXTRA = "result";

    public DefaultTinkerResultService() {
        super("DefaultTinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onPatchResult((PatchResult) intent.getSerializableExtra(RESULT_EXTRA));
        }
    }

    public abstract void onPatchResult(PatchResult result);

    public void deleteRawPatchFile(File rawFile) {
        if (rawFile.exists()) {
            rawFile.delete();
        }
    }

    /** No patch is ever loaded into this process, so a newly merged one always needs a restart. */
    public boolean checkIfNeedKill(PatchResult result) {
        return true;
    }
}
