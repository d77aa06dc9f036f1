/*
 * Turns a tap on the drop-off map's list into a selection in the activity's address adapter.
 */
package com.zentafen.android.business.ordercar;

import android.widget.AdapterView;
import android.view.View;
import android.widget.ListView;

/**
 * A tapped place of the drop-off map's list becomes the chosen one.
 */
public class AddressItemClickListener implements AdapterView.OnItemClickListener {

    private final EndAddressMapActivity activity;

    public AddressItemClickListener(EndAddressMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.addressAdapter != null) {
            // The position counts the list's header rows, so they are subtracted; with one header,
            // a tap at position 3 selects adapter row 2.
            activity.addressAdapter.setSelectedPosition(position - ((ListView) parent).getHeaderViewsCount());
        }
    }
}
