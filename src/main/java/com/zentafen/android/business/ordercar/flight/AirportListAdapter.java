/*
 * Lists one city's airports, marks the row whose key equals the preselected airport's key, and
 * passes row taps to an optional listener. The list and the preselection are fixed at
 * construction, and only the listener can be set later. Rows are recycled, so getView resets the
 * mark, hides the options area and replaces the click handler on every call. This keeps a recycled
 * row from showing a previous airport's state.
 */
package com.zentafen.android.business.ordercar.flight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.Airport;

import java.util.List;

/**
 * A city's airports; the row of the preselected airport (same key) shows its mark. A tap reports
 * the row's airport to the select listener.
 */
public class AirportListAdapter extends BaseAdapter {

    public interface OnSelectListener {
        void onSelect(Airport airport);
    }

    private final Context context;
    private final List<Airport> list;
    /**
     * Rows are compared with this airport by key only. When it is null, no row is marked.
     */
    private final Airport selected;
    /**
     * May stay null, in which case taps do nothing.
     */
    private OnSelectListener listener;

    public AirportListAdapter(Context context, List<Airport> list, Airport selected) {
        this.context = context;
        this.list = list;
        this.selected = selected;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Airport getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_airport_item, parent, false);
        }
        // Final so that the click handler below captures this row's airport and not the current
        // value of the position.
        final Airport airport = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_airport_item_name)).setText(airport.getName());
        // A null preselection or a null preselected key leaves every row unmarked.
        boolean checked = selected != null && selected.getKey() != null
                && selected.getKey().equals(airport.getKey());
        // INVISIBLE keeps the mark's space, so marked and unmarked rows lay out alike.
        convertView.findViewById(R.id.airport_item_img).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        convertView.findViewById(R.id.lay_airport_item_options).setVisibility(View.GONE);
        // A new handler is set on each bind and replaces the one left by the row's previous
        // airport.
        convertView.findViewById(R.id.airport_item_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows were bound still
                // receives taps.
                if (listener != null) {
                    listener.onSelect(airport);
                }
            }
        });
        return convertView;
    }
}
