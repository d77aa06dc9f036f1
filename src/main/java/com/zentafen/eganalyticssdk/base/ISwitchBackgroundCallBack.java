/*
 * Declares two callbacks, enterBackground and enterForeground, each returning a JSONObject.
 */
package com.zentafen.eganalyticssdk.base;

import org.json.JSONObject;

public interface ISwitchBackgroundCallBack {
    JSONObject enterBackground();

    JSONObject enterForeground();
}
