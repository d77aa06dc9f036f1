/*
 * Carries a message id that is fixed at construction, a replaceable data payload and an optional
 * Context. Both the payload and the Context stay null until they are set, and a static check tells
 * whether a message holds data of a given type.
 */
package com.zentafen.android.messagebus.lib.message;

import android.content.Context;

public class LeMessage {

    private Context mContext;
    private final int mId;
    private Object mData;

    public LeMessage(int id) {
        this(id, null);
    }

    public LeMessage(int id, Object data) {
        this.mId = id;
        this.mData = data;
    }

    public int getId() {
        return this.mId;
    }

    public Object getData() {
        return this.mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }

    public Context getContext() {
        return this.mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     * Returns false for a null message or null data, so after a true result getData() can be cast
     * to typeClass.
     */
    public static boolean checkMessageValidity(LeMessage message, Class<?> typeClass) {
        return message != null && message.getData() != null && typeClass.isInstance(message.getData());
    }
}
