/*
 * Holds the result of a WeChat login as a nested event object carrying a state constant and a
 * returned code string.
 */
package com.zentafen.android.sharelib.event;

public class LoginSDKEvent {

    public static class WXLoginEvent {
        public static final int RESULT_OK = 0;
        public static final int RESULT_CANCLE = 1;
        public static final int RESULT_FAIL = 2;
        /**
         * Expected to be one of RESULT_OK, RESULT_CANCLE or RESULT_FAIL, though the constructor
         * does not check it.
         */
        public int resState;
        public String resCode;

        public WXLoginEvent(int resState, String resCode) {
            this.resState = resState;
            this.resCode = resCode;
        }
    }

}
