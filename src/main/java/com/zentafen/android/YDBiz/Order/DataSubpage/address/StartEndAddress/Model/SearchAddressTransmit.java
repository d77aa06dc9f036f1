/*
 * Serializable bundle that SelectAddressUtil puts into the search Intent under
 * TO_SELECT_ADDRESS_TRANSMITKEY, handing the search screen its starting region, a seed address and
 * the order product.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.lbs.Entity.YCRegion;

import java.io.Serializable;

public class SearchAddressTransmit implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across class changes that stay
     * field-compatible.
     */
    private static final long serialVersionUID = 5459933034107640544L;
    /**
     * Can be null when the caller passes no region, and SelectAddressUtil may replace it with a
     * flight's arrival city before building this bundle.
     */
    YCRegion mYCRegion; //上车选择城市（选择城市后需要把城市的信息传回）
    AddressModle mAddressModle; //选择完城市后的上车地址等的信息
    YCProduct mYCProduct;  //传进来的订单信息

    public SearchAddressTransmit(YCRegion mYCRegion, AddressModle mAddressModle, YCProduct mYCProduct) {
        this.mYCRegion = mYCRegion;
        this.mAddressModle = mAddressModle;
        this.mYCProduct = mYCProduct;
    }

    public YCRegion getmYCRegion() {
        return mYCRegion;
    }

    public void setmYCRegion(YCRegion mYCRegion) {
        this.mYCRegion = mYCRegion;
    }

    public AddressModle getmAddressModle() {
        return mAddressModle;
    }

    public YCProduct getmYCProduct() {
        return mYCProduct;
    }

    public void setmYCProduct(YCProduct mYCProduct) {
        this.mYCProduct = mYCProduct;
    }
}
