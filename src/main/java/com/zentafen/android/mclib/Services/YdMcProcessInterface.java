/*
 * Strategy contract for handling one JSON message with a Context; it is declared Serializable, so
 * implementations must be serializable too.
 */
package com.zentafen.android.mclib.Services;

import android.content.Context;

import java.io.Serializable;

import org.json.JSONObject;

public interface YdMcProcessInterface extends Serializable{
    void handlerMessge(JSONObject jsonObject, final Context context);
}
