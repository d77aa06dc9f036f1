/*
 * Shared flag set whenever the net error page is opened and checked to avoid opening it twice.
 */
package com.zentafen.android.common;

/**
 * 网络错误页是否正在显示。
 */
public class NetErrorState {

    public static boolean isShowing = false;
}
