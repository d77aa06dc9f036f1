/*
 * Shows map keyword suggestions as rows and turns a tapped row into a SearchAddressEntity for the
 * select listener. setSuggestions replaces the data and redraws the list. setCity and
 * setOnItemSelectListener only store values, and the click handler reads them at tap time, so they
 * work whether set before or after the rows are built. Each row shows the suggestion's key above
 * its city and district joined together.
 */
package com.zentafen.android.business.ordercar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;

import java.util.ArrayList;
import java.util.List;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

/**
 * Keyword suggestions of the destination search; a tapped one goes to the select listener as an
 * address of the given city (without a position when the suggestion has none).
 */
public class SuggestAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty and is never null, because setSuggestions swaps a null argument for a new empty
     * list; getCount then returns 0 instead of failing.
     */
    private List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
    /**
     * Stamped on every selected address. It is read when a row is tapped, not when the row is
     * built, so a later setCity also applies to rows already shown. It stays null if never set.
     */
    private String city;
    private ListSelectListener listener;

    public SuggestAdapter(Context context) {
        this.context = context;
    }

    public void setSuggestions(List<SuggestionResult.SuggestionInfo> suggestions) {
        // The given list is stored itself, so changes the caller later makes to it appear on the
        // next redraw.
        this.suggestions = suggestions == null ? new ArrayList<SuggestionResult.SuggestionInfo>() : suggestions;
        notifyDataSetChanged();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOnItemSelectListener(ListSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SuggestionResult.SuggestionInfo info = suggestions.get(position);
        // A new row is built on each call. The padding is in raw pixels: 30 left and right, 20 top
        // and bottom.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        TextView name = new TextView(context);
        name.setText(info.key);
        name.setTextSize(16);
        row.addView(name);
        TextView detail = new TextView(context);
        // A null city or district counts as empty text. For example, city "A" with a null district
        // shows just "A".
        detail.setText((info.city == null ? "" : info.city) + (info.district == null ? "" : info.district));
        detail.setTextColor(Color.GRAY);
        row.addView(detail);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing. The check runs at tap time, so a
                // listener set later still works for rows already shown.
                if (listener == null) {
                    return;
                }
                SearchAddressEntity address = new SearchAddressEntity();
                address.setAddressName(info.key);
                // The suggestion key serves as both the address name and the address.
                address.setAddress(info.key);
                address.setAddressDetail((info.city == null ? "" : info.city) + (info.district == null ? "" : info.district));
                address.setCity(city);
                // A position is set only when the suggestion has a point, tagged with the BAIDU
                // coordinate type. Otherwise the address goes out without one.
                if (info.pt != null) {
                    address.setAddressPosition(new YCLatLng(info.pt.latitude, info.pt.longitude, YCCoordType.BAIDU));
                }
                listener.onItemSelected(address);
            }
        });
        return row;
    }
}
