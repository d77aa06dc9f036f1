// Stand-in for the Le account OAuth SDK's dp-to-pixel helper.
package com.letv.accountoauth.core;

import android.content.Context;

public class DisplayUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
