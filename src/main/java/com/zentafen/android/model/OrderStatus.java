/*
 * Lists eight order states. Each constant gives its own numeric code, a Chinese display label
 * through toString(), a drawable resource for its background and a color resource for its text.
 * The codes run 1 to 8 in declaration order, but they come from explicit overrides, so reordering
 * the constants changes ordinal() and not getValue().
 */
package com.zentafen.android.model;

import com.zentafen.android.R;

/**
 * Each constant has a body, which makes it an anonymous subclass that must supply the three
 * abstract methods below; a new state that omits one will not compile.
 */
public enum OrderStatus {

    WAIT_COMFIRM {
        @Override
        public int getValue() {
            return 1;
        }
        
        @Override
        public String toString() {
            // Overriding toString() changes only the display text; name() and valueOf() still use
            // the identifier WAIT_COMFIRM.
            return "服务未确认";
        }

        @Override
        public int getBackGround() {
            // All eight states return this same drawable, so only the text color and label tell
            // them apart visually.
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public int getTextColor() {
            return R.color.darkred;
        }

    },
    WAIT_DISTRIBUTE_CAR {
        @Override
        public int getValue() {
            return 2;
        }

        @Override
        public String toString() {
            return "正在派发车辆";
        }

        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public int getTextColor() {
            return R.color.turquoise;
        }
    },
    ALREADY_DISTRIBUTE_CAR {
        @Override
        public int getValue() {
            return 3;
        }
        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }
        @Override
        public String toString() {
            // Same label and same turquoise color as WAIT_DISTRIBUTE_CAR, so codes 2 and 3 look
            // identical on screen and differ only through getValue().
            return "正在派发车辆";
        }
        @Override
        public int getTextColor() {
            return R.color.turquoise;
        }
    },
    DRIVER_RECEIVE_ORDER {
        @Override
        public int getValue() {
            return 4;
        }

        @Override
        public String toString() {
            return "车辆派发成功";
        }

        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public int getTextColor() {
            return R.color.turquoise;
        }
    },
    DRIVER_ARRIVED {
        @Override
        public int getValue() {
            return 5;
        }

        @Override
        public String toString() {
            return "车辆已到达";
        }

        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public int getTextColor() {
            return R.color.turquoise;
        }
    },
    SERVICE {
        @Override
        public int getValue() {
            return 6;
        }

        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public String toString() {
            return "服务开始";
        }

        @Override
        public int getTextColor() {
            // SERVICE is the only state using dark green; WAIT_COMFIRM and CANCEL share dark red.
            return R.color.darkgreen;
        }
    },

    END_SERVICE {
        @Override
        public int getValue() {
            return 7;
        }

        @Override
        public String toString() {
            return "服务结束";
        }

        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public int getTextColor() {
            return R.color.darkorange;
        }
    },
    CANCEL {
        @Override
        public int getValue() {
            return 8;
        }

        @Override
        public String toString() {
            return "服务已取消";
        }

        @Override
        public int getBackGround() {
            return R.drawable.xml_btn_card_state;
        }

        @Override
        public int getTextColor() {
            return R.color.darkred;
        }
    };

    /**
     * Returns the plain code, from 1 for WAIT_COMFIRM through 8 for CANCEL.
     */
    public abstract int getValue();

    /**
     * This and getTextColor() return Android resource ids from R, not the drawable or color
     * itself, so callers must resolve them through the app resources.
     */
    public abstract int getBackGround();

    public abstract int getTextColor();

}
