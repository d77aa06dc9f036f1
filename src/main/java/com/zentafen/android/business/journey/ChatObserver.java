/*
 * When the observed content changes, reloads the chat messages and tells the adapter to redraw the
 * list. Callbacks arrive on the thread of the handler given to the constructor.
 */
package com.zentafen.android.business.journey;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * The chat table changed: the chat history is read again.
 */
public class ChatObserver extends ContentObserver {

    private final ChatInfoActivity activity;

    public ChatObserver(ChatInfoActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        if (activity.isFinishing()) {
            return;
        }
        activity.loadMessages();
        // The adapter may not exist yet.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
