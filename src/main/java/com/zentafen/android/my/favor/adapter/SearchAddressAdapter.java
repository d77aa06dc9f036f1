/*
 * Keeps its own copy of the search results and fills one select_address_item row per place with
 * the name and address views; appendToList is the only way the list changes, and each change
 * redraws the list.
 */
package com.zentafen.android.my.favor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.entity.YCPoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of the address search: the place's name over its address, in the rows the address list
 * uses.
 */
public class SearchAddressAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Owned by the adapter: callers' lists are copied in, so later changes to them don't show
     * until appendToList is called again.
     */
    private final List<YCPoiInfo> mPoiInfos = new ArrayList<>();

    public SearchAddressAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Shows the given results in place of the earlier ones; null empties the list.
     */
    public void appendToList(List<YCPoiInfo> poiInfos) {
        mPoiInfos.clear();
        if (poiInfos != null) {
            mPoiInfos.addAll(poiInfos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPoiInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null instead of throwing, unlike getView, which reads the
        // list directly.
        return position >= 0 && position < mPoiInfos.size() ? mPoiInfos.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list passes no old one; reused rows have both texts
        // overwritten, so no earlier place shows through.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.select_address_item, parent, false);
        }
        YCPoiInfo poiInfo = mPoiInfos.get(position);
        ((TextView) convertView.findViewById(R.id.tv_address_name)).setText(poiInfo.getName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(poiInfo.getAddress());
        return convertView;
    }
}
