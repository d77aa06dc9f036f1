/*
 * Two enums naming shapes and placement positions; ViewTarget itself holds no state and no
 * methods.
 */
package com.zentafen.android.commonutils.Utils.UiUtils;

public class ViewTarget {
    public enum SHAPE {
        OVAL,
        CIRCLE,
        RECT,
        RECTF,
        NO;
    }

    public enum LOCATION {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        RIGHT_BOTTOM,
        LEFT_BOTTOM,
        LEFT_TOP,
        CUSTOM_BOTTOM,
        CENTER_TOP;
    }
}
