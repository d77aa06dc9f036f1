/*
 * Lists flight entries by number and adds the route when either end is known. The history and
 * search callbacks fill it with number-only entries. setData and clearData swap the list and
 * refresh, and getFlightNumber gives a tap handler the number of a row.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.business.model.FlightInfoData;

import java.util.ArrayList;
import java.util.List;

/**
 * Flights found for a number: each row shows the number and its route.
 */
public class FlightListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Never null, because setData and clearData put an empty list in its place.
     */
    private List<FlightInfoData> flights = new ArrayList<FlightInfoData>();

    public FlightListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<FlightInfoData> flights) {
        this.flights = flights == null ? new ArrayList<FlightInfoData>() : flights;
        notifyDataSetChanged();
    }

    public void clearData() {
        flights = new ArrayList<FlightInfoData>();
        notifyDataSetChanged();
    }

    public String getFlightNumber(int position) {
        // The position must be within the current list.
        return flights.get(position).getFlight_number();
    }

    @Override
    public int getCount() {
        return flights.size();
    }

    @Override
    public Object getItem(int position) {
        return flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.query_flight_list_item_order, parent, false));
        FlightInfoData flight = flights.get(position);
        String text = flight.getFlight_number();
        // Number-only entries, like those built by the history and search callbacks, skip this and
        // show the number alone.
        if (!TextUtils.isEmpty(flight.getFlight_dep()) || !TextUtils.isEmpty(flight.getFlight_arr())) {
            text += "  " + flight.getFlight_dep() + " - " + flight.getFlight_arr();
        }
        view.setText(text);
        return view;
    }
}
