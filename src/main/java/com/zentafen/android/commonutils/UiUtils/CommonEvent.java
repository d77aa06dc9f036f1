/*
 * Three event types that differ only by class; each just keeps the message string passed to its
 * constructor in a package-private field.
 */
package com.zentafen.android.commonutils.UiUtils;

public class CommonEvent {
    public static class CloseAppEvent {
        String messages;

        public CloseAppEvent(String messages) {
            super();
            this.messages = messages;
        }
    }

    public static class SleepAppEvent {
        String messages;

        public SleepAppEvent(String messages) {
            super();
            this.messages = messages;
        }
    }

    public static class WakeAppEvent {
        String messages;

        public WakeAppEvent(String messages) {
            super();
            this.messages = messages;
        }
    }
}
