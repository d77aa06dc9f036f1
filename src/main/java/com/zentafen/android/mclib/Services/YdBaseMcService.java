/*
 * Abstract Android service base that holds a pluggable message-processing strategy; subclasses
 * decide how JSON messages are routed and how the strategy is installed.
 */
package com.zentafen.android.mclib.Services;

import android.app.Service;

import org.json.JSONObject;

public abstract class YdBaseMcService extends Service {
    protected YdMcProcessInterface mProcess;

    protected abstract void msgProcessCenter(JSONObject jsonObject);

    /**
     * Returns whatever strategy a subclass has stored in mProcess, which stays null until
     * setStrategy assigns it.
     */
    public YdMcProcessInterface getStrategy() {
        return mProcess;
    }

    public abstract void setStrategy(YdMcProcessInterface ydMcProcessInterface);

}
