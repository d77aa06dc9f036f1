/*
 * Intent config with six create overloads, each putting a driver id under KEY_DRIVERID plus
 * overload-specific extras. The three overloads that take a requestCode switch to
 * start-for-result, while the others keep the base launch mode. Every overload returns this so
 * calls can be chained.
 */
package com.zentafen.android.messagebus.configs.driver;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.apilib.entity.user.entity.CollectDriverEntity;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class DriverInfoActivityConfig extends LeIntentConfig {
    public static final String KEY_DRIVERID = "driver_id";
    public static final String FROM_COLLECTDRIVER = "CollectedDriversActivity";
    public static final String KEY_FROM = "from";
    public static final String KEY_ORDERID = "order_id";
    public static final String KEY_USER_DECIDE_DATA = "user_decide_data";
    /**
     * Key for the int maxDays extra, which only the six-argument overload sets.
     */
    public static final String ORDER_MAX_DAYS = "order_max_days";

    public DriverInfoActivityConfig(Context context) {
        super(context);
    }

    /**
     * The two found_* strings use literal keys with no constants, so the reader must match them
     * exactly.
     */
    public DriverInfoActivityConfig create(String driver_id,String found_source_key,String found_invite_code) {
        Intent intent = getIntent();
        intent.putExtra(KEY_DRIVERID, driver_id);
        intent.putExtra("found_source_key",found_source_key);
        intent.putExtra("found_invite_code",found_invite_code);
        return this;
    }
    public DriverInfoActivityConfig create(String driver_id) {
        Intent intent = getIntent();
        intent.putExtra(KEY_DRIVERID, driver_id);
        return this;
    }

    /**
     * Stores the UserDecideData under KEY_USER_DECIDE_DATA.
     */
    public DriverInfoActivityConfig create(String driver_id,UserDecideData data) {
        Intent intent = getIntent();
        intent.putExtra(KEY_DRIVERID, driver_id);
        intent.putExtra(KEY_USER_DECIDE_DATA,data);
        return this;
    }

    /**
     * The order id travels as a String under KEY_ORDERID, and the result comes back under
     * requestCode.
     */
    public DriverInfoActivityConfig create(String driver_id, String order_id, int requestCode) {
        Intent intent = getIntent();
        intent.putExtra(KEY_DRIVERID, driver_id);
        intent.putExtra(KEY_ORDERID,order_id);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }

    /**
     * isonline is an int under the literal key "isonline", the same key the last overload uses.
     */
    public DriverInfoActivityConfig create(String driver_id, String from,int isonline, int requestCode) {
        Intent intent = getIntent();
        intent.putExtra(KEY_DRIVERID, driver_id);
        intent.putExtra(KEY_FROM,from);
        intent.putExtra("isonline",isonline);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }

    /**
     * Superset of the previous overload that also carries the driver entity under
     * "CollectDriverEntity" and maxDays under ORDER_MAX_DAYS.
     */
    public DriverInfoActivityConfig create(String driver_id, CollectDriverEntity driver,int maxDays, String from,int isonline, int requestCode) {
        Intent intent = getIntent();
        intent.putExtra(KEY_DRIVERID, driver_id);
        intent.putExtra("CollectDriverEntity",driver);
        intent.putExtra(ORDER_MAX_DAYS,maxDays);
        intent.putExtra(KEY_FROM,from);
        intent.putExtra("isonline",isonline);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
