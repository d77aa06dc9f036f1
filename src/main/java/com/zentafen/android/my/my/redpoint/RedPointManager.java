package com.zentafen.android.my.my.redpoint;

import android.content.Context;

import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.my.utils.UserCenter;

/**
 * The red point on the way into the my page: it shows while the user has more unread account
 * messages than when the page was last opened.
 */
public class RedPointManager {

    private static final String PREFS = "my_red_point";

    public static boolean hasUnread(Context context) {
        String userId = UserCenter.getInstance().getUserId();
        int seen = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(userId, 0);
        return AccountMessageEntity.getUnReadData(userId) > seen;
    }

    public static void markRead(Context context) {
        String userId = UserCenter.getInstance().getUserId();
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(userId, AccountMessageEntity.getUnReadData(userId)).apply();
    }
}
