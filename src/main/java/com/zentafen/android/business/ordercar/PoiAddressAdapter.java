/*
 * Turns map search places into AddressInfo rows, each shown as its name above its address.
 * setPoiList rebuilds the whole list from PoiInfo results, copying name, address, city and
 * coordinates into new AddressInfo objects. clearData empties the list, and both methods refresh
 * the view. Rows are read only from this adapter's own list, so later changes to the list passed
 * in do not show.
 */
package com.zentafen.android.business.ordercar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.zentafen.android.business.model.AddressInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Places near a point (from a reverse geocode), name above address; each item is an AddressInfo.
 */
public class PoiAddressAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Rows are read by position from here; setPoiList replaces the contents in whole.
     */
    private final List<AddressInfo> addresses = new ArrayList<AddressInfo>();

    public PoiAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the adapter empty rather than failing.
     */
    public void setPoiList(List<PoiInfo> pois) {
        addresses.clear();
        if (pois != null) {
            for (PoiInfo poi : pois) {
                // Places without a location are dropped, so there can be fewer rows than places;
                // for example, 5 places with one lacking a location give 4 rows.
                if (poi == null || poi.location == null) {
                    continue;
                }
                AddressInfo address = new AddressInfo();
                address.name = poi.name;
                address.address = poi.address;
                address.city = poi.city;
                // Coordinates are stored as decimal strings in the AddressInfo fields.
                address.latitude = String.valueOf(poi.location.latitude);
                address.longitude = String.valueOf(poi.location.longitude);
                addresses.add(address);
            }
        }
        // Called even when nothing was added, so an emptied list is redrawn.
        notifyDataSetChanged();
    }

    public void clearData() {
        addresses.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressInfo address = addresses.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        TextView name = new TextView(context);
        name.setText(address.name);
        name.setTextSize(16);
        row.addView(name);
        TextView detail = new TextView(context);
        detail.setText(address.address);
        detail.setTextColor(Color.GRAY);
        row.addView(detail);
        return row;
    }
}
