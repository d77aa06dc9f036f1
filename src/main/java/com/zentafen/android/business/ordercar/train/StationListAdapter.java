/*
 * List adapter over a city's stations. Each station gets a reusable row that shows its name. The
 * check mark is visible only on the row whose key equals the preselected station's key. Taps go to
 * an optional select listener, which is read at tap time, so it can be set after the list is
 * shown. Row ids are simply positions.
 */
package com.zentafen.android.business.ordercar.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.Station;

import java.util.List;

/**
 * A city's railway stations; the row of the preselected station (same key) shows its mark. A tap
 * reports the row's station to the select listener.
 */
public class StationListAdapter extends BaseAdapter {

    public interface OnStationSelectListener {
        void onSelect(Station station);
    }

    private final Context context;
    private final List<Station> list;
    private final Station selected;
    /**
     * Null until set, and while it is null taps are ignored.
     */
    private OnStationSelectListener listener;

    public StationListAdapter(Context context, List<Station> list, Station selected) {
        this.context = context;
        this.list = list;
        this.selected = selected;
    }

    public void setStationSelectListener(OnStationSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list gives an empty list view.
        return list == null ? 0 : list.size();
    }

    @Override
    public Station getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_station_item, parent, false);
        }
        final Station station = list.get(position);
        ((TextView) convertView.findViewById(R.id.airport_item_txt)).setText(station.getName());
        // Stations are matched by key, not by object, so a station from a fresh list still shows
        // as checked. A null selected station or a null key checks no row.
        boolean checked = selected != null && selected.getKey() != null
                && selected.getKey().equals(station.getKey());
        // INVISIBLE rather than GONE keeps the mark's space reserved in every row.
        convertView.findViewById(R.id.airport_item_img).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        // The listener is set again on each bind, so a recycled row reports the station it
        // currently shows, which is captured as final above.
        convertView.findViewById(R.id.airport_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelect(station);
                }
            }
        });
        return convertView;
    }
}
