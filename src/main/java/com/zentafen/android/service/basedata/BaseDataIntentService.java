/*
 * Handles queued intents on the IntentService worker thread and dispatches on the int extra "type"
 * to a lazily created BaseDataLoader.
 */
package com.zentafen.android.service.basedata;

import android.app.IntentService;
import android.content.Intent;

public class BaseDataIntentService extends IntentService {

    BaseDataLoader loader;

    public BaseDataIntentService() {
        super("初始化基础数据");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (null == intent) {
            return;
        }

        // A missing extra defaults to 1, so a bare intent runs initBaseData; values other than 1
        // or 2 do nothing.
        int type = intent.getIntExtra("type", 1);

        if (type == 1) {
            if (null == loader) {
                loader = new BaseDataLoader();
            }
            loader.initBaseData();
        } else if (type == 2) {
            if (null == loader) {
                loader = new BaseDataLoader();
            }
            if (!BaseDataLoader.isLoading()) {
                BaseDataLoader.loadBaseData(2);
            }
        }
    }
}
