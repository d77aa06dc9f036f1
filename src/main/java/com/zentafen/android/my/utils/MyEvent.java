package com.zentafen.android.my.utils;

/**
 * Bus events of the my pages.
 */
public class MyEvent {

    /** The button on the right of a list row was tapped. */
    public static class OnRightItemClickEvent {
        public int position;

        public OnRightItemClickEvent(int position) {
            this.position = position;
        }
    }
}
