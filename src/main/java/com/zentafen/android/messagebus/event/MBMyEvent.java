package com.zentafen.android.messagebus.event;

/**
 * Login and logout events of the user centre, sent on the RxBus.
 */
public class MBMyEvent {

    public static class LoginEvent {
    }

    public static class LogoutEvent {
        private final int type;
        private String messages;

        public LogoutEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getMessages() {
            return messages;
        }
    }
}
