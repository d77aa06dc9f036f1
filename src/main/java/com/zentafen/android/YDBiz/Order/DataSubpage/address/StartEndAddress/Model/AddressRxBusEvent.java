/*
 * Event read from RxBus by the listener in SelectAddressUtil: typeFrom tells whether an address
 * search started or finished, and the finish event carries the chosen address.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;

public class AddressRxBusEvent {
    public static final int StartSearch = 1;
    public static final int finishSearchBack = 2;

    int typeFrom;
    /**
     * Null on a finish event means no address was chosen, and the listener then only plays the
     * back animation.
     */
    AddressModle mSearchAddressEntity;

    public AddressRxBusEvent(int typeFrom, AddressModle mSearchAddressEntity){
        this.typeFrom = typeFrom;
        this.mSearchAddressEntity = mSearchAddressEntity;
    }

    public int getTypeFrom() {
        return typeFrom;
    }

    public AddressModle getmSearchAddressEntity() {
        return mSearchAddressEntity;
    }
}
