/*
 * Keeps one process-wide map from message id to task and runs the matching task's runnable on the
 * caller's thread, returning its response. The map is read or written only under the manager's
 * lock. The runnable runs outside that lock, so a slow task blocks neither registration nor other
 * dispatches.
 */
package com.zentafen.android.messagebus.lib.manager;

import android.content.Context;

import com.zentafen.android.messagebus.lib.Logger;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;
import com.zentafen.android.messagebus.lib.task.LeMessageTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the tasks by message id and runs the one a message names. The answer is never null: with
 * no task, or a task that answers nothing, it carries the message id and no data.
 */
public class LeMessageManager {

    private static LeMessageManager instance;
    private final Map<Integer, LeMessageTask> mTasks = new HashMap<>();

    private LeMessageManager() {
    }

    /**
     * A lazy singleton; the lock on getInstance keeps two threads from each creating a manager.
     */
    public static synchronized LeMessageManager getInstance() {
        if (instance == null) {
            instance = new LeMessageManager();
        }
        return instance;
    }

    public synchronized void registerTask(LeMessageTask task) {
        if (task != null) {
            // A null task is ignored, and a task with an id already present replaces the earlier
            // one.
            mTasks.put(task.getId(), task);
        }
    }

    public LeResponseMessage dispatchMessage(LeMessage message) {
        return dispatchMessage(null, message);
    }

    public LeResponseMessage dispatchMessage(Context context, LeMessage message) {
        if (message == null) {
            // A null message gets a response with id 0 instead of an exception.
            return new LeResponseMessage(0);
        }
        if (context != null) {
            // The context is set only when given, so the one-argument overload keeps any context
            // the message already holds.
            message.setContext(context);
        }
        LeMessageTask task;
        synchronized (this) {
            task = mTasks.get(message.getId());
        }
        if (task == null || task.getRunnable() == null) {
            Logger.w("messagebus", "no task for message " + message.getId());
            return new LeResponseMessage(message.getId());
        }
        LeResponseMessage response = task.getRunnable().run(message);
        // A runnable that returns null still yields a response with the message's id, so callers
        // never get null.
        return response != null ? response : new LeResponseMessage(message.getId());
    }
}
