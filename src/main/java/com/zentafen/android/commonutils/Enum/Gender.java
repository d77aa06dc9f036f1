/*
 * Two gender constants whose getValue returns a one-letter string equal to the constant's own
 * name.
 */
package com.zentafen.android.commonutils.Enum;

/**
 * 性别
 */
public enum Gender {
    F {
        @Override
        public String getValue() {
            return "F";
        }
    }, M {
        @Override
        public String getValue() {
            return "M";
        }
    };

    public abstract String getValue();
}
