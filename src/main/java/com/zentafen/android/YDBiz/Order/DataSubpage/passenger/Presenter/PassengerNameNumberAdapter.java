/*
 * Lists passengers from the constructor's list, or from a later one passed to updateData, showing
 * each entity's passenger_name and passenger_phone in one inflated row.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录列表：每行显示联系人姓名和号码
 */
public class PassengerNameNumberAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<PassengerEntity> passengers;

    public PassengerNameNumberAdapter(Context context, ArrayList<PassengerEntity> passengers) {
        this.mInflater = LayoutInflater.from(context);
        this.passengers = passengers;
    }

    /**
     * This only swaps the reference and does not call notifyDataSetChanged, so the rows on screen
     * stay as they were until the adapter is next refreshed.
     */
    public void updateData(List<PassengerEntity> passengers) {
        this.passengers = passengers;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows.
        return passengers == null ? 0 : passengers.size();
    }

    @Override
    public PassengerEntity getItem(int position) {
        return passengers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.passenger_name_number_item_order, parent, false);
        }
        // Both text views are looked up and set on every bind, so a recycled row always shows the
        // passenger at this position.
        PassengerEntity entity = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_passenger_name)).setText(entity.passenger_name);
        ((TextView) convertView.findViewById(R.id.tv_passenger_phone)).setText(entity.passenger_phone);
        return convertView;
    }
}
