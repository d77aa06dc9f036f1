/*
 * Repeats an ApiRequestTask GET through a main-looper Handler. start sends at once, and each
 * accepted answer schedules the next send after interval. The polling flag and the generation
 * counter decide whether an answer still counts. setPolling(false) cancels the pending send, and
 * start raises the generation so that answers to earlier requests are dropped. The fields are
 * plain, and the Handler and task callbacks use them on the main thread, so calls belong there
 * too.
 */
package com.zentafen.android.net.polling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zentafen.android.net.task.ApiRequestTask;

import org.apache.http.NameValuePair;

import java.util.List;

/**
 * A GET asked again every given number of seconds after each answer, until setPolling(false);
 * every answer goes to the listener on the main thread. updateParams applies from the next ask.
 */
public class PollingRequest {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final long interval;
    private final ApiRequestTask.TaskListener listener;
    private String url;
    private List<? extends NameValuePair> params;
    private boolean polling;
    /**
     * Raised by each start; every request remembers the value it was sent under.
     */
    private int generation;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            send();
        }
    };

    public PollingRequest(Context context, int intervalSeconds, ApiRequestTask.TaskListener listener) {
        // Seconds become milliseconds in long arithmetic, so 5 gives 5000 ms with no int overflow.
        this.interval = intervalSeconds * 1000L;
        this.listener = listener;
    }

    public void setRequest(String url, List<? extends NameValuePair> params) {
        this.url = url;
        this.params = params;
    }

    public void updateParams(List<? extends NameValuePair> params) {
        this.params = params;
    }

    public void start() {
        polling = true;
        generation++;
        // Dropping any pending send keeps a restart from running two chains side by side.
        handler.removeCallbacks(next);
        send();
    }

    public void setPolling(boolean polling) {
        this.polling = polling;
        if (!polling) {
            // A request already in flight still finishes, but its answer fails the polling check
            // and is dropped.
            handler.removeCallbacks(next);
        }
    }

    private void send() {
        if (!polling) {
            return;
        }
        final int gen = generation;
        ApiRequestTask task = new ApiRequestTask(new ApiRequestTask.TaskListener() {
            @Override
            public void onAPIStart() {
                listener.onAPIStart();
            }

            @Override
            public void onAPIComplete(int code, String result) {
                // A stale answer is ignored. After start, send (generation 1) and start again
                // (generation 2), the reply to the first request is dropped, so only one chain
                // goes on.
                if (!polling || gen != generation) {
                    return;
                }
                listener.onAPIComplete(code, result);
                // Checked again because the listener may itself call setPolling(false) or start
                // inside onAPIComplete.
                if (polling && gen == generation) {
                    handler.postDelayed(next, interval);
                }
            }
        });
        task.setParams(url, params);
        task.execute("get");
    }
}
