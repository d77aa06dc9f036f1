/*
 * Intent config whose builders both add FLAG_ACTIVITY_CLEAR_TOP, so if the target is already in
 * the task, the activities above it are closed.
 */
package com.zentafen.android.messagebus.configs.app;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class YDMainPageActivityConfig extends LeIntentConfig {
    public YDMainPageActivityConfig(Context context) {
        super(context);
    }

    /**
     * Sets only the clear-top flag and adds no extras.
     */
    public YDMainPageActivityConfig create() {
        Intent intent = getIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return this;
    }

    /**
     * Also passes the booking model and city short name under the literal keys YCProduct_key and
     * cityShort_key, which the receiver must read with the same strings.
     */
    public YDMainPageActivityConfig create(BookCarModle mData, String city_short) {
        Intent intent = getIntent();
        intent.putExtra("YCProduct_key", mData);
        intent.putExtra("cityShort_key", city_short);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return this;
    }

}
