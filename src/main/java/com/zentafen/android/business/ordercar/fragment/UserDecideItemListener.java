package com.zentafen.android.business.ordercar.fragment;

import android.view.View;

import com.zentafen.android.business.ordercar.UserDecideData;
import com.zentafen.android.business.ordercar.UserDecideViewTool;

/**
 * How a car list adapter builds and fills its rows, in the list and in the map's single item.
 */
public interface UserDecideItemListener {

    UserDecideCarListAdapter.ViewHolder createViewHolder(UserDecideCarListAdapter.AdapterType type, View view);

    void setViewData(UserDecideCarListAdapter.ViewHolder holder, UserDecideData data);

    /**
     * Builds the row inside the map tool's item area and returns its holder.
     */
    UserDecideCarListAdapter.ViewHolder bindTo(UserDecideCarListAdapter.AdapterType type, UserDecideViewTool tool);

    void bindItem(UserDecideCarListAdapter.ViewHolder holder, UserDecideData data);
}
