/*
 * Two event holders for payment results, one general and one for Alipay, each pairing an int
 * result code with a string of extra data.
 */
package com.zentafen.android.messagebus.event;

public class PaySDKEvent {
    public static class RespEvent {
        public static final int RESULT_OK = 0;
        public static final int RESULT_CANCLE = 1;
        public static final int RESULT_FAIL = 2;

        /**
         * Meant to hold RESULT_OK, RESULT_CANCLE or RESULT_FAIL, though the constructor accepts
         * any int.
         */
        public int errCode;
        public String extData;

        public RespEvent(int errCode, String extData) {
            this.errCode = errCode;
            this.extData = extData;
        }
    }
    public static class AlipayRespEvent {
        public static final int RESULT_OK = 0;
        public static final int RESULT_CANCLE = 1;
        public static final int RESULT_FAIL = 2;
        public int errCode;
        public String extData;

        public AlipayRespEvent(int errCode, String extData) {
            this.errCode = errCode;
            this.extData = extData;
        }
    }
}
