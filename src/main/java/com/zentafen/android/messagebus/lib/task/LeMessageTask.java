/*
 * Pairs a message id with a callback that turns a request message into a response message. Both
 * values are fixed at construction and have no setters.
 */
package com.zentafen.android.messagebus.lib.task;

import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.message.LeResponseMessage;

public class LeMessageTask {

    /**
     * Each implementation receives the incoming request and returns the response that the bus
     * hands back for this task's id.
     */
    public interface TaskRunnable {
        LeResponseMessage run(LeMessage request);
    }

    private final int mId;
    private final TaskRunnable mRunnable;

    public LeMessageTask(int id, TaskRunnable runnable) {
        this.mId = id;
        this.mRunnable = runnable;
    }

    public int getId() {
        return this.mId;
    }

    public TaskRunnable getRunnable() {
        return this.mRunnable;
    }
}
