/*
 * Handles a tap on a row of the bank list by opening the card-adding page.
 */
package com.zentafen.android.my.credit;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * A bank picked: its cards are bound on the bank's page.
 */
class CreditItemClickListener implements AdapterView.OnItemClickListener {

    private final CreditSelectActivity activity;

    CreditItemClickListener(CreditSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The same page opens for every row: the intent carries no extra, and position and id are
        // not used.
        activity.startActivity(new Intent(activity, CreditAddSecondActivity.class));
    }
}
