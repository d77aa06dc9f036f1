/*
 * Builds the station drop-off product: the start must fail isInstanceofStationModle and the end
 * must pass it. The product's setters and GiveStationYCProductBuilder run the same checks, so a
 * mismatched address is ignored and the earlier value is kept. create passes the builder straight
 * to the base constructor. Unlike the airport products, this class does not override clone.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.AYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

//未确定才做
public class GiveStationYCProduct extends AYCProduct {

    public GiveStationYCProduct(YCProductBuilder builder) {
        super(builder);
    }

    @Override
    public void setStartAddress(Object mStartAddress) {

        if(!isInstanceofStationModle(mStartAddress)) this.mStartAddress = mStartAddress;
    }

    @Override
    public void setEndAddress(Object mEndAddress) {

        if(isInstanceofStationModle(mEndAddress)) this.mEndAddress = mEndAddress;
    }
    @Override
    public AddressModle getmStartAddress() {
        // The cast assumes any accepted start is an AddressModle; another type throws
        // ClassCastException here.
        return (AddressModle) mStartAddress;
    }

    @Override
    public StationModle getmEndAddress() {
        return (StationModle) mEndAddress;
    }


    public static final class GiveStationYCProductBuilder  extends  YCProductBuilder {

        public int fixProductID;



        public YCProductBuilder buildFixProductID(int productid) {
            fixProductID = productid;
            return this;
        }

        @Override
        public YCProduct create() {
            return new GiveStationYCProduct(this);
        }

        @Override
        public YCProductBuilder buildStartAddress(Object address) {

            // Same check as setStartAddress, so building and later setting follow one rule.
            if(!isInstanceofStationModle(address)) this.mStartAddress = address;

            return this;
        }

        @Override
        public YCProductBuilder buildEndAddress(Object address) {
            // Same check as setEndAddress: only an address that passes isInstanceofStationModle is
            // stored.
            if(isInstanceofStationModle(address)) this.mEndAddress = address;
            return this;
        }

    }

}
