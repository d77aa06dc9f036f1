/*
 * Supplies flight number strings to a list view in one of two modes. History rows get the
 * platform's recent-history icon on the left, and search rows get no icon. setData swaps the list
 * and the mode together and refreshes; clearData empties the list but keeps the mode.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Flight numbers to pick from: the user's past numbers (history) or the numbers matching what he
 * typed.
 */
public class FlightHistoryAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null, because setData and clearData put an empty list in its place.
     */
    private List<String> numbers = new ArrayList<String>();
    /**
     * Read only by getView, to choose whether the icon is drawn.
     */
    private boolean history;

    public FlightHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> numbers, boolean history) {
        // The given list is kept by reference, so changes made to it later show after the next
        // refresh.
        this.numbers = numbers == null ? new ArrayList<String>() : numbers;
        this.history = history;
        notifyDataSetChanged();
    }

    public void clearData() {
        numbers = new ArrayList<String>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list gives null instead of throwing; for example, position 3 with
        // three numbers returns null.
        return position >= 0 && position < numbers.size() ? numbers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, as the cast requires.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.query_flight_list_item_order, parent, false));
        view.setText(numbers.get(position));
        // A left drawable of 0 removes the icon, which matters for recycled rows that showed it
        // before.
        view.setCompoundDrawablesWithIntrinsicBounds(history ? android.R.drawable.ic_menu_recent_history : 0, 0, 0, 0);
        return view;
    }
}
