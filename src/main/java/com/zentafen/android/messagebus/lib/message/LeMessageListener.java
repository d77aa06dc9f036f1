/*
 * Abstract callback keyed by an id fixed at construction; subclasses receive response messages
 * through onResponse.
 */
package com.zentafen.android.messagebus.lib.message;

public abstract class LeMessageListener {

    private final int mId;
    public abstract void onResponse(LeResponseMessage mLeResponseMessage);

    public LeMessageListener(final int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
