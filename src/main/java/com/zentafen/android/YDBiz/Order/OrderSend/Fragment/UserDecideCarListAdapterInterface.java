/*
 * Contract the adapter implements. setAdapterType and appendToList are concrete in
 * UserDecideCarListAdapter, leaving subclasses to supply getholder, which builds a row's
 * ViewHolder, and bindData, which fills it.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import android.view.View;

import com.zentafen.android.apilib.entity.order.UserDecideData;

import java.util.List;

public interface UserDecideCarListAdapterInterface {

    public void setAdapterType(UserDecideCarListAdapter.AdapterType type);

    public void appendToList(List<UserDecideData> list);

    public UserDecideCarListAdapter.ViewHolder getholder(UserDecideCarListAdapter.AdapterType adapterType, View convertView);

    public void bindData(UserDecideCarListAdapter.ViewHolder holder, UserDecideData item);

}
