/*
 * Callbacks through which the host activity pushes offer lists, removals, countdown values, the
 * entry animation and the list type into a list fragment.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment;

import com.zentafen.android.apilib.entity.order.UserDecideData;

import java.util.List;

public interface UserDecideListInterface {

    void bindContentList(List<UserDecideData> listObject);

    void deleteChoicedDriver(UserDecideData userDecideData);

    void bindDecideTime(int time);

    void bindMaxAndDecideTime(int maxTime,int time);

    void enterAnimation();


    void setListType(UserDecideCarListAdapter.AdapterType adapterType);


}
