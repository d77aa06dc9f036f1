/*
 * Builds the pickable address list from sections keyed by an int kind. Each addAddresses call
 * replaces one section and then rebuilds the flat rows list from every section in ascending key
 * order, dropping nulls and repeats. selectedPosition indexes rows, is reset to -1 whenever the
 * rows change, and is highlighted by getView. Once a select listener is set, each row's own click
 * handler hands its address to that listener.
 */
package com.zentafen.android.business.ordercar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The addresses to pick from, in sections by kind (found places first, then the common ones (5),
 * then the history (6)); adding a section replaces its rows. A tap selects a row.
 */
public class AddressListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * A TreeMap keeps the keys in ascending order, and that order decides which section is listed
     * first.
     */
    private final TreeMap<Integer, List<SearchAddressEntity>> sections = new TreeMap<Integer, List<SearchAddressEntity>>();
    /**
     * The flattened rows that getCount, getItem and getView read; they are only rebuilt from the
     * sections, never edited one by one.
     */
    private final List<SearchAddressEntity> rows = new ArrayList<SearchAddressEntity>();
    /**
     * -1 means nothing is selected.
     */
    private int selectedPosition = -1;
    private ListSelectListener selectListener;

    public AddressListAdapter(Context context) {
        this.context = context;
    }

    public void addAddresses(List<SearchAddressEntity> addresses, int type) {
        // The caller's list is copied, so later changes to it don't reach this section; adding the
        // same kind again replaces its old rows.
        sections.put(type, new ArrayList<SearchAddressEntity>(addresses));
        rows.clear();
        for (Map.Entry<Integer, List<SearchAddressEntity>> section : sections.entrySet()) {
            for (SearchAddressEntity address : section.getValue()) {
                // contains uses the entity's equals, so an address equal to one from a lower-keyed
                // section keeps only its first place.
                if (address != null && !rows.contains(address)) {
                    rows.add(address);
                }
            }
        }
        // Positions shift after a rebuild, so the old selection is dropped.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void clear() {
        sections.clear();
        rows.clear();
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * With a listener, a tapped row goes straight to it (instead of being selected).
     */
    public void setOnItemSelectListener(ListSelectListener listener) {
        this.selectListener = listener;
        notifyDataSetChanged();
    }

    public SearchAddressEntity getSelectedEntity() {
        return getSelectedAddress();
    }

    public SearchAddressEntity getSelectedAddress() {
        // Out-of-range positions, such as -1 or an index past the end of a shorter list, give
        // null.
        return selectedPosition >= 0 && selectedPosition < rows.size() ? rows.get(selectedPosition) : null;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SearchAddressEntity address = rows.get(position);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(30, 20, 30, 20);
        // Each call builds a new row and does not reuse convertView, so the highlight always
        // matches the current selectedPosition.
        row.setBackgroundColor(position == selectedPosition ? Color.parseColor("#EEF5FD") : Color.TRANSPARENT);
        TextView name = new TextView(context);
        // When the place has no name, the raw address is shown instead; the detail line below uses
        // the same fallback.
        name.setText(TextUtils.isEmpty(address.getAddressName()) ? address.getAddress() : address.getAddressName());
        name.setTextSize(16);
        // An address whose getGray is 1 gets a grey name.
        name.setTextColor(address.getGray() == 1 ? Color.GRAY : Color.BLACK);
        row.addView(name);
        TextView detail = new TextView(context);
        detail.setText(TextUtils.isEmpty(address.getAddressDetail()) ? address.getAddress() : address.getAddressDetail());
        detail.setTextColor(Color.GRAY);
        row.addView(detail);
        if (selectListener != null) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectListener.onItemSelected(address);
                }
            });
        }
        return row;
    }
}
