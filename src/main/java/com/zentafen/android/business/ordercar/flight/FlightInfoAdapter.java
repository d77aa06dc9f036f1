/*
 * Shows two kinds of rows in one list. Full flight entries show number, route, date and planned
 * times, while other rows show only a code. setData accepts either kind and getView fills each row
 * by its runtime type, so the list may mix them. Rows are recycled, so the code-only branch clears
 * the date and time text.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.FlightData;
import com.zentafen.android.business.model.FlightInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Flights of one number and date (FlightInfoData rows: route and planned times) or the legs found
 * for it (FlightData rows).
 */
public class FlightInfoAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Untyped so that both row kinds fit. It is never null.
     */
    private List<?> items = new ArrayList<Object>();

    public FlightInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> items) {
        this.items = items == null ? new ArrayList<Object>() : items;
        notifyDataSetChanged();
    }

    public void clearData() {
        items = new ArrayList<Object>();
        notifyDataSetChanged();
    }

    /**
     * Only valid for rows that hold FlightData; any other row makes the cast throw.
     */
    public FlightData getFlight(int position) {
        return (FlightData) items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.query_flight_info_stop_list_item, parent, false);
        TextView city = (TextView) view.findViewById(R.id.textview_flight_info_stops_item_city);
        TextView date = (TextView) view.findViewById(R.id.textview_flight_info_stops_item_date);
        TextView time = (TextView) view.findViewById(R.id.textview_flight_info_stops_item_time);
        Object item = items.get(position);
        if (item instanceof FlightInfoData) {
            FlightInfoData flight = (FlightInfoData) item;
            // For example: number, two spaces, departure, a dash, then arrival.
            city.setText(flight.getFlight_number() + "  " + flight.getFlight_dep() + " - " + flight.getFlight_arr());
            date.setText(flight.getDep_date());
            time.setText("  " + flight.getFlight_std() + " - " + flight.getFlight_sta());
        } else {
            city.setText(((FlightData) item).getCode());
            // Cleared because a recycled view may still show a previous row's date and time.
            date.setText("");
            time.setText("");
        }
        return view;
    }
}
