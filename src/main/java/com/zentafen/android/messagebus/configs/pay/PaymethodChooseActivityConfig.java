/*
 * Builds the Intent for the payment method choice screen with a source tag and an order detail
 * under the borderentity_key extra. create launches normally, while createForResult also sets the
 * start-for-result flag and the request code so the caller gets the result back. Both write
 * identical extras, so a key change must be made in both.
 */
package com.zentafen.android.messagebus.configs.pay;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderDetailModle;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;

/**
 * 支付方式选择界面配置
 */
public class PaymethodChooseActivityConfig extends LeIntentConfig {

    public static final int RESULT_ACTIVITY = 0xd6;

    public PaymethodChooseActivityConfig(Context context) {
        super(context);
    }

    public PaymethodChooseActivityConfig create(String from, OrderDetailModle orderDetailModle) {
        Intent intent = getIntent();
        intent.putExtra("from", from);
        intent.putExtra("borderentity_key", orderDetailModle);
        return this;
    }

    public PaymethodChooseActivityConfig createForResult(String from, OrderDetailModle orderDetailModle, int requestCode) {
        Intent intent = getIntent();
        intent.putExtra("from", from);
        intent.putExtra("borderentity_key", orderDetailModle);
        setIntentFlag(IntentFlag.START_ACTIVITY_FOR_RESULT);
        setRequestCode(requestCode);
        return this;
    }
}
