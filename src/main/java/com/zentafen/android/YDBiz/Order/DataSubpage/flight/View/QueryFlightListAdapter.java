/*
 * Shows flight-number strings in plain text rows. setData replaces the list and says whether it is
 * the history, which decides whether each row gets the history icon. With no list set, or after
 * clearData, the adapter has no rows.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;

import java.util.List;

/**
 * Flight numbers: the query history (each row marked with the history icon) or the numbers that
 * match the typed keyword.
 */
public class QueryFlightListAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;
    private boolean isHistory;

    public QueryFlightListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> list, boolean isHistory) {
        this.list = list;
        this.isHistory = isHistory;
        notifyDataSetChanged();
    }

    /**
     * Drops the rows without emptying the caller's list, which may be the kept history.
     */
    public void clearData() {
        list = null;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        // A missing list or an out-of-range position gives null rather than throwing.
        return list == null || position < 0 || position >= list.size() ? null : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.query_flight_list_item_order, parent, false);
        }
        TextView text = (TextView) convertView;
        text.setText(list.get(position));
        // The drawable is set on every bind, with 0 clearing it, so a recycled row never keeps the
        // history icon while showing keyword matches.
        text.setCompoundDrawablesWithIntrinsicBounds(isHistory ? R.drawable.icon_flight_history_order : 0, 0, 0, 0);
        return convertView;
    }
}
