package com.zentafen.android.adapter;

import android.widget.BaseAdapter;

import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.model.CarPriceEntity;

import java.util.ArrayList;

/**
 * The car types offered for an order, one item each, with one of them selected.
 */
public abstract class CarfareAdapterBase extends BaseAdapter {

    protected ArrayList<CarPriceEntity> items = new ArrayList<CarPriceEntity>();
    protected int selectedIndex;

    public ArrayList<CarPriceEntity> getItems() {
        return items;
    }

    public void setItems(ArrayList<CarPriceEntity> items) {
        this.items = items == null ? new ArrayList<CarPriceEntity>() : items;
        notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public CarPriceEntity getCarAt(int position) {
        return items.get(position);
    }

    /**
     * The position of the car type, or 0 when it is not offered.
     */
    public int indexOfCarType(int carTypeId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getCarTypeId() == carTypeId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The order's car type when it is offered, else the first car type; 0 when none is offered.
     */
    public Integer getDefaultCarTypeId(BusinessCommitOrderEntity order) {
        if (order != null) {
            for (CarPriceEntity item : items) {
                if (item.getCarTypeId() == order.car_type_id) {
                    return order.car_type_id;
                }
            }
        }
        return items.isEmpty() ? 0 : items.get(0).getCarTypeId();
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
}
