/*
 * Order lifecycle states, each with a fixed numeric code from getValue and a Chinese display label
 * from toString. The codes run from 1 (service not confirmed) to 8 (cancelled).
 */
package com.zentafen.android.commonutils.Enum;

/**
 * 订单状态枚举类
 */
public enum BusinessOrderStatus {

    /*1 订单的服务内容、价格 等需要再次确认*/
    WAIT_COMFIRM {
        @Override
        public int getValue() {
            // Codes rise by one in declaration order, so each code equals ordinal() + 1. That
            // holds only while the constants stay in this order, so read the code through getValue
            // rather than ordinal().
            return 1;
        }

        @Override
        public String toString() {
            return "服务未确认";
        }
    },

    /* 2 等待订单分配车辆*/
    WAIT_DISTRIBUTE_CAR {
        @Override
        public int getValue() {
            return 2;
        }

        @Override
        public String toString() {
            // This label is also used by ALREADY_DISTRIBUTE_CAR, so a label alone cannot tell
            // states 2 and 3 apart; compare getValue instead.
            return "正在派发车辆";
        }
    },

    /* 3 已分配车辆*/
    ALREADY_DISTRIBUTE_CAR{
        @Override
        public int getValue() {
            return 3;
        }

        @Override
        public String toString() {
            return "正在派发车辆";
        }
    },
    /*    4 司机已接单*/
    DRIVER_RECEIVE_ORDER {
        @Override
        public int getValue() {
            return 4;
        }

        @Override
        public String toString() {
            return "车辆派发成功";
        }
    },
    /*    5 司机已到达约车地点*/
    DRIVER_ARRIVED {
        @Override
        public int getValue() {
            return 5;
        }

        @Override
        public String toString() {
            return "车辆已到达";
        }
    },
    /*    6 司机已开始服务*/
    SERVICE {
        @Override
        public int getValue() {
            return 6;
        }

        @Override
        public String toString() {
            return "服务开始";
        }
    },
    /*    7 司机结束服务*/
    END_SERVICE {
        @Override
        public int getValue() {
            return 7;
        }

        @Override
        public String toString() {
            return "服务结束";
        }
    },
    /*    8 订单已取消*/
    CANCEL {
        @Override
        public int getValue() {
            return 8;
        }

        @Override
        public String toString() {
            return "服务已取消";
        }
    };

    /**
     * Each constant overrides this in its own body, so a new constant must supply its code here or
     * the enum will not compile.
     */
    public abstract int getValue();

}
