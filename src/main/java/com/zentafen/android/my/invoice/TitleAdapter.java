package com.zentafen.android.my.invoice;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The saved invoice titles, one a row.
 */
class TitleAdapter extends ArrayAdapter<String> {

    TitleAdapter(Context context, List<String> titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
