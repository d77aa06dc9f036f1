/*
 * Shows the search screen's suggestions without copying them, since each call reads the activity's
 * suggestions field. Setting that field and then notifying the adapter refreshes the rows. Each
 * row shows the suggestion key above its city and district.
 */
package com.zentafen.android.business.ordercar;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;

/**
 * The suggestions the search screen holds (its current list, read at each refresh): the keyword
 * above its district.
 */
public class SearchAddressAdapter extends BaseAdapter {

    private final SearchAddressActivity activity;

    public SearchAddressAdapter(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the adapter can be attached before any suggestions
        // arrive.
        return activity.suggestions == null ? 0 : activity.suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestionResult.SuggestionInfo info = activity.suggestions.get(position);
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        TextView name = new TextView(activity);
        name.setText(info.key);
        name.setTextSize(16);
        row.addView(name);
        TextView detail = new TextView(activity);
        // City and district are joined with no separator, and a null part becomes empty; for
        // example, a null city with a district present shows the district alone.
        detail.setText((info.city == null ? "" : info.city) + (info.district == null ? "" : info.district));
        detail.setTextColor(Color.GRAY);
        row.addView(detail);
        return row;
    }
}
