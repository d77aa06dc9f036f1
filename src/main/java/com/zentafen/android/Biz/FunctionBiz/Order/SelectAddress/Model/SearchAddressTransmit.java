/*
 * Bundles a region, the current address and an order into one Serializable object so the three
 * travel together. Java serialization of an instance succeeds only if the type of each non-null
 * field is serializable as well. The no-argument constructor leaves all three null until the
 * setters run.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model;

import com.zentafen.android.business.model.AddressFromWebEntity;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;

import java.io.Serializable;

import elmevel.map.entity.YCRegion;

public class SearchAddressTransmit implements Serializable {
    YCRegion ycRegion;
    AddressFromWebEntity currentAddressEntity;
    BusinessCommitOrderEntity orderEntity;
    public SearchAddressTransmit() {
    }

    public SearchAddressTransmit(YCRegion ycRegion, AddressFromWebEntity currentAddressEntity, BusinessCommitOrderEntity orderEntity) {
        this.ycRegion = ycRegion;
        this.currentAddressEntity = currentAddressEntity;
        this.orderEntity = orderEntity;
    }

    /**
     * The accessor pair named with mYCRegion reads and writes the ycRegion field. The fields are
     * package-private, so code in the same package can also touch them directly.
     */
    public YCRegion getmYCRegion() {
        return ycRegion;
    }

    public void setmYCRegion(YCRegion mYCRegion) {
        this.ycRegion = mYCRegion;
    }

    public AddressFromWebEntity getCurrentAddressEntity() {
        return currentAddressEntity;
    }

    public void setCurrentAddressEntity(AddressFromWebEntity currentAddressEntity) {
        this.currentAddressEntity = currentAddressEntity;
    }

    public BusinessCommitOrderEntity getOrderEntity() {
        return orderEntity;
    }

    public void setOrderEntity(BusinessCommitOrderEntity orderEntity) {
        this.orderEntity = orderEntity;
    }
}
