/*
 * Intent config that builds a start-for-result launch carrying an order and a fixed origin marker.
 */
package com.zentafen.android.messagebus.configs.app;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.messagebus.configs.MBContants;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

public class CommentActivityConfig extends LeIntentConfig {

    public CommentActivityConfig(Context context) {
        super(context);
    }


    /**
     * Puts the order under BORDERENTITY_KEY and "fromWhere" = "myorderlist", switches to
     * start-for-result with the given requestCode, and returns this for chaining.
     */
    public CommentActivityConfig create(OrderInfo orderInfo, int requestCode) {
        Intent intent = getIntent();
        intent.putExtra(MBContants.BORDERENTITY_KEY, orderInfo);
        intent.putExtra("fromWhere", "myorderlist");
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
