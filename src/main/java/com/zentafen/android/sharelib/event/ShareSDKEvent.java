/*
 * Holds the outcome of a share as a nested event object: an integer result code, one of the three
 * constants, plus a free-form result string.
 */
package com.zentafen.android.sharelib.event;

public class ShareSDKEvent {
    public static class RespEvent {
        public static final int RESULT_OK = 0;
        public static final int RESULT_CANCLE = 1;
        public static final int RESULT_FAIL = 2;
        public int resultCode;
        public String result;

        public RespEvent(int resultCode, String result) {
            this.resultCode = resultCode;
            this.result = result;
        }
    }
}
