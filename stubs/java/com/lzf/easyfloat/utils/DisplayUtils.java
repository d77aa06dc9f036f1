// Stand-in for EasyFloat's display helper.
package com.lzf.easyfloat.utils;

import android.content.Context;

public class DisplayUtils {

    public static final DisplayUtils INSTANCE = new DisplayUtils();

    private DisplayUtils() {
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
