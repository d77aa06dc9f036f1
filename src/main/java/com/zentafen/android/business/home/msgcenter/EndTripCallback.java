/*
 * Turns a loaded order JSON into an order entity. It opens the end-of-trip screen with that entity
 * under the "borderentity_key" extra.
 */
package com.zentafen.android.business.home.msgcenter;

import android.content.Context;
import android.content.Intent;

import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.tripend.EndTripActivity;

import org.json.JSONObject;

/**
 * A message pointing at the end of a trip: once the order has loaded, its end-of-trip page opens.
 */
public class EndTripCallback implements MsgCenterView.JsonCallback {

    private final MsgCenterView view;
    private final Context context;

    public EndTripCallback(MsgCenterView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onResult(JSONObject json) {
        BOrderEntity order = BOrderEntity.parseJSONObject(json);
        // If the JSON cannot be parsed into an order, nothing opens and no message is shown.
        if (order == null) {
            return;
        }
        Intent intent = new Intent(context, EndTripActivity.class);
        intent.putExtra("borderentity_key", order);
        context.startActivity(intent);
    }
}
