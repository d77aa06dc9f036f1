/*
 * Adapter over a caller's list of region entities that inflates item_region_select_my rows and
 * fills the name and dialling-code views; the list is held by reference, so the caller's changes
 * show after notifyDataSetChanged.
 */
package com.zentafen.android.my.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;
import com.zentafen.android.my.R;

import java.util.List;

/**
 * Rows of the region picker: the region's name and its "+code".
 */
public class RegionSelectAdapter extends BaseAdapter {

    private final Context context;
    private final List<RegionEntity> regions;

    public RegionSelectAdapter(Context context, List<RegionEntity> regions) {
        this.context = context;
        this.regions = regions;
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated; a reused row has both texts overwritten, so no
        // earlier region shows through.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_region_select_my, parent, false);
        }
        // The code gets a plus sign in front, so a tel_code of 86 shows as +86.
        RegionEntity region = regions.get(position);
        ((TextView) convertView.findViewById(R.id.tv_region_name)).setText(region.getCn());
        ((TextView) convertView.findViewById(R.id.tv_region_code)).setText("+" + region.getTel_code());
        return convertView;
    }
}
