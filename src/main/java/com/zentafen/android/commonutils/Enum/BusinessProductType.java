/*
 * Product types of a business order, each constant giving a numeric code, a Chinese display label
 * through toString, small and large icon drawable ids and a product-type string. Every accessor is
 * abstract and overridden in each constant, so a new constant must implement all of them. ONCALL
 * and RENT return the same product-type string, one_day, so that string alone does not tell them
 * apart, while getValue does.
 */
package com.zentafen.android.commonutils.Enum;

import com.zentafen.android.R;

/**
 * 产品类型
 */
public enum BusinessProductType {
    ONCALL {
        @Override
        public int getValue() {
            // Codes run 1 to 4 in declaration order, one more than ordinal().
            return 1;
        }

        @Override
        public String toString() {
            // Because toString is overridden, concatenation and logging show this label, while
            // valueOf still needs the constant name.
            return "随叫随到";
        }

        @Override
        public int getBackResource() {
            // The small icon; getBigProductImage returns the larger variant of the same picture.
            return R.drawable.icon_order_on_call_small;
        }

        @Override
        public int getBigProductImage() {
            return R.drawable.icon_order_on_call;
        }

        @Override
        public String getProductType() {
            return "one_day";
        }
    }, PICKUP {
        @Override
        public int getValue() {
            return 2;
        }

        @Override
        public String toString() {
            return "接机服务";
        }

        @Override
        public int getBackResource() {
            return R.drawable.icon_order_from_airport_small;
        }

        @Override
        public int getBigProductImage() {
            return R.drawable.icon_order_from_airport;
        }

        @Override
        public String getProductType() {
            return "from_airport";
        }
    }, SEND {
        @Override
        public int getValue() {
            return 3;
        }

        @Override
        public String toString() {
            return "送机服务";
        }

        @Override
        public int getBackResource() {
            return R.drawable.icon_order_airport_off_small;
        }

        @Override
        public int getBigProductImage() {
            return R.drawable.icon_order_airport_off;
        }

        @Override
        public String getProductType() {
            return "airport";
        }
    }, RENT {
        @Override
        public int getValue() {
            return 4;
        }

        @Override
        public String toString() {
            return "时租服务";
        }

        @Override
        public int getBackResource() {
            return R.drawable.icon_order_rent_time_small;
        }

        @Override
        public int getBigProductImage() {
            return R.drawable.icon_order_rent_time;
        }

        @Override
        public String getProductType() {
            return "one_day";
        }
    };

    public abstract int getValue();

    public abstract int getBackResource();

    public abstract int getBigProductImage();

    public abstract String getProductType();


}
