package com.zentafen.android.lockscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The orders the lock screen follows (ids kept in the lock screen's preferences file, in the
 * order they came) and its rules: an order is shown while a driver serves it (status 4 accepted,
 * 5 arrived, 6 on the trip) and its start is at most an hour away; from status 7 (ended) on it is
 * dropped. The lock is used when the user's switch is on and there is an order to show.
 */
public class LockScreenUtils {

    private static final String PREFERENCES_NAME = "lock_screen";
    private static final String KEY_ORDERS = "booking_orders";
    private static final long NEAR_START_MILLIS = 60 * 60 * 1000L;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setOrderId(String orderId) {
        setOrderId(ZentafenApplication.getInstance(), orderId);
    }

    /** Adds the order to the followed ones; empty and "0" ids are ignored. */
    public static void setOrderId(Context context, String orderId) {
        if (TextUtils.isEmpty(orderId) || "0".equals(orderId)) {
            return;
        }
        ArrayList<String> orders = readOrders(context);
        if (!orders.contains(orderId)) {
            orders.add(orderId);
            writeOrders(context, orders);
        }
    }

    public static ArrayList<String> getBookingOrders() {
        return readOrders(ZentafenApplication.getInstance());
    }

    public static void removeOrder(String orderId) {
        Context context = ZentafenApplication.getInstance();
        ArrayList<String> orders = readOrders(context);
        if (orders.remove(orderId)) {
            writeOrders(context, orders);
        }
    }

    public static boolean isActiveStatus(int status) {
        return status >= 4 && status <= 6;
    }

    public static boolean isFinishedStatus(int status) {
        return status >= 7;
    }

    /** expectStartTime in milliseconds; a start already passed counts as near. */
    public static boolean isStartTimeNear(long expectStartTime) {
        return expectStartTime - System.currentTimeMillis() <= NEAR_START_MILLIS;
    }

    public static boolean isLockEnabled() {
        return LockScreenSettings.isLockScreenEnabled();
    }

    public static boolean isLockAllowed() {
        return !getBookingOrders().isEmpty();
    }

    private static ArrayList<String> readOrders(Context context) {
        String saved = preferences(context).getString(KEY_ORDERS, "");
        ArrayList<String> orders = new ArrayList<String>();
        if (!TextUtils.isEmpty(saved)) {
            orders.addAll(Arrays.asList(saved.split(",")));
        }
        return orders;
    }

    private static void writeOrders(Context context, ArrayList<String> orders) {
        preferences(context).edit().putString(KEY_ORDERS, TextUtils.join(",", orders)).commit();
    }
}
