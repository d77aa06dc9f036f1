package com.zentafen.android.messagebus.lib.message;

/**
 * The answer of a task: a message with the id it answered and an optional payload.
 */
public class LeResponseMessage extends LeMessage {

    public LeResponseMessage(int id) {
        super(id);
    }

    public LeResponseMessage(int id, Object data) {
        super(id, data);
    }
}
