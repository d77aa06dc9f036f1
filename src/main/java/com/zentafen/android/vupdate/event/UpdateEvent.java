/*
 * Holds an empty nested event class whose instances carry no data beyond their type.
 */
package com.zentafen.android.vupdate.event;

public class UpdateEvent {
    public static class UpdateDialogDestoryEvent {
        public UpdateDialogDestoryEvent() {
        }
    }
}
