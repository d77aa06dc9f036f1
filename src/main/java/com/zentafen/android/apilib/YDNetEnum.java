/*
 * Groups string-coded enums for payment methods, message types, user classes, driver types,
 * verification code kinds, ride preferences, coordinate systems and gender. Each enum stores one
 * string per constant, set by its constructor and read through getValue, so a constant's code does
 * not depend on its name or declaration order.
 */
package com.zentafen.android.apilib;

public class YDNetEnum {


    /**
     * Each payment constant carries a code string that differs from the number in its trailing
     * comment; for example, ALIPAY is numbered 1 but getValue returns "16".
     */
    public enum PAY_METHOD {
        ALIPAY("16"),                    // 1 支付宝支付
        ALIPYA_WEB("18"),                // 2 支付宝wap支付
        BIND_CARD("13"),                 // 3银行卡支付
        BALANCE("1"),                    // 4余额支付 
        QBAO("20"),                      // 5Q宝支付
        ALIPAY_DELE("23");               // 6支付宝代扣
        /**
         * The value field has no setter, so each constant keeps the string given in its
         * declaration.
         */
        private String value;

        PAY_METHOD(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // 消息类型
    public enum MSG_TYPE {
        TEXT("1"),
        IMAGE("2"),
        VOICE("3"),
        POI("4"),
        MULTI("5");

        private String value;

        MSG_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    // 板块类型
    public enum USER_CLASS {
        /**
         * The codes are not in declaration order: SERVICE is declared last but returns "13", which
         * is lower than RIDE_PASSENGER's "32".
         */
        BUSINESS_DRIVER("11"),
        BUSINESS_PASSENGER("12"),
        RIDE_PASSENGER("32"),

        SERVICE("13");

        private String value;

        USER_CLASS(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    //司机板块类型
    public enum DAO_DRIVER_TYPE {
        /**
         * These codes overlap with USER_CLASS: BUSINISS and BUSINESS_DRIVER both return "11", so a
         * bare code string does not show which enum it came from.
         */
        BUSINISS("11"),          //商务出租车
        TEXI("21"),              //出租车
        RIDE("31"),
        TEST("41"),              //测试
        RIDE2("51");

        private String value;

        DAO_DRIVER_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    public enum VOICE_CODE_TYPE {
        /**
         * VOICE_CODE_TYPE, VERIFY_CODE_TYPE and VALIDATE_CODE_TYPE reuse constant names such as
         * REG and LOGIN with different strings; REG returns "voice_reg", "reg_vcode_verify" and
         * "reg" in turn, so the enum type chooses the string.
         */
        REG("voice_reg"),
        FORGOT_PWD("voice_forgotpwd"),
        LOGIN("voice_login"),
        REG_LOGIN("voice_reglogin");

        private String value;

        VOICE_CODE_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum VERIFY_CODE_TYPE {
        REG("reg_vcode_verify"),
        LOGIN("login_vcode_verify"),
        REG_LOGIN("reglogin_vcode_verify");

        private String value;

        VERIFY_CODE_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum VALIDATE_CODE_TYPE {
        REG("reg"),
        FORGOT_PWD("forgotpwd"),
        LOGIN("login"),
        REG_LOGIN("reglogin");

        private String value;

        VALIDATE_CODE_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public enum FAVOR {
        FM("fm"), SLOW("slow"),
        FRONT_SEAT("front_seat"),
        AIR_CONDITION("air_condition"),
        CHAT("chat"),
        AROMATHERAPY("aromatherapy"),
        EMERGENCY_LIGHT("emergency_light"),
        NO_CALL("no_call");

        private String value;

        FAVOR(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

    public enum COORD_TYPE {
        /**
         * NONE returns an empty string rather than null.
         */
        BAIDU("baidu"),
        MARS("mars"),
        WORLD("world"),
        NONE("");

        private String value;

        COORD_TYPE(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }


    public enum GENDER {
        /**
         * These values equal the constant names, so getValue and name() return the same string
         * here.
         */
        F("F"), M("M");

        private String value;

        GENDER(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

    }

}
