/*
 * Posts order_id and a note to the dispatch endpoint, and asks again while the reply is not
 * ret_code 200, sending at most tries requests per run. running and tried are shared between
 * startDecision, stopDecision and each reply. startDecision resets both and sends the first
 * request, and each failed reply sends the next one. Success calls back with true; using up the
 * tries calls back with false and the last message. After stopDecision, replies are dropped
 * without a callback.
 */
package com.zentafen.android.business.ordercar;

import android.content.Context;

import com.zentafen.android.config.WebUrls;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.net.http.HttpRequestTaskListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Lets the system give the order to a driver (orders that take no choice by the user); asked
 * again up to the given number of times while it fails.
 */
public class SystemDecisionTask {

    public interface Callback {
        void onDecided(boolean decided, String message);
    }

    private final int tries;
    private final String orderId;
    private final String note;
    private final Callback callback;
    private boolean running;
    /**
     * Counts the requests sent in this run and is raised before each send. With tries = 3, the
     * third failed reply ends the run because 3 < 3 is false. With tries 0 or 1, only one request
     * goes out.
     */
    private int tried;

    public SystemDecisionTask(Context context, int tries, String orderId, String note, Callback callback) {
        this.tries = tries;
        this.orderId = orderId;
        this.note = note;
        this.callback = callback;
    }

    public void startDecision() {
        running = true;
        tried = 0;
        send();
    }

    public void stopDecision() {
        running = false;
    }

    private void send() {
        tried++;
        HttpRequestTask2 task = new HttpRequestTask2(new HttpRequestTaskListener() {
            @Override
            public void onResult(int flag, int rstCode, Object o) {
                // A reply that arrives after stopDecision, or after the run has ended, is ignored
                // and does not reach the callback.
                if (!running) {
                    return;
                }
                // Default text for the failure callback. It is kept when the body is not JSON or
                // has no ret_msg.
                String message = "暂时没有司机，请稍后再试";
                try {
                    JSONObject json = new JSONObject(String.valueOf(o));
                    if (json.optInt("ret_code") == 200) {
                        running = false;
                        callback.onDecided(true, null);
                        return;
                    }
                    message = json.optString("ret_msg", message);
                } catch (Exception e) {
                    // no answer of the backend
                }
                // The retry is sent from inside the reply handler, so the requests run one after
                // another and never overlap within a run.
                if (tried < tries) {
                    send();
                } else {
                    running = false;
                    callback.onDecided(false, message);
                }
            }
        });
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("msg", note);
        task.setRequest(WebUrls.BASE_URL + "/order/dispatch", params);
        task.execute("post");
    }
}
