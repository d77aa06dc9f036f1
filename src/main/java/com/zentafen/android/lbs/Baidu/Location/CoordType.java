/*
 * Deprecated enum of two coordinate types, each constant overriding getValue to return its own
 * fixed string identifier.
 */
package com.zentafen.android.lbs.Baidu.Location;

/**
 * 地址格式枚举
 */
@Deprecated
public enum CoordType {
    WORLD {
        @Override
        public String getValue() {
            return "mars";
        }
    },
    /**
     * 百度坐标
     */
    BAIDU {
        @Override
        public String getValue() {
            return "baidu";
        }
    };

    public abstract String getValue();
}
