/*
 * One search-result row. The constructor finds the name view and registers the holder as the row's
 * click listener. bind sets the city the row now shows, and a click reports that city.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.adapter;

import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;
import com.zentafen.android.R;

/**
 * 城市搜索结果的一行：显示城市名，点击时把该城市交给 OnCityClickListener
 */
public class CityListItem implements View.OnClickListener {

    public interface OnCityClickListener {
        void onCityClick(WholeCityEntity wholeCityEntity);
    }

    private TextView name;
    private WholeCityEntity city;
    private OnCityClickListener listener;

    CityListItem(View view, OnCityClickListener listener) {
        this.name = (TextView) view.findViewById(R.id.city_select_name);
        this.listener = listener;
        view.setOnClickListener(this);
    }

    void bind(WholeCityEntity city) {
        // The city is stored on each bind because the holder is reused for other positions; a
        // click reports whatever was bound last.
        this.city = city;
        name.setText(city.getCity_name());
    }

    @Override
    public void onClick(View v) {
        // The click is first passed to VdsAgent.onClick. The callback runs only after a bind has
        // happened and while a listener is set.
        VdsAgent.onClick(this, v);
        if (listener != null && city != null) {
            listener.onCityClick(city);
        }
    }
}
