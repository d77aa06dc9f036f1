/*
 * Builds an order product whose start and end addresses are kept as plain Objects but read back as
 * AddressModle. Callers set the addresses on HotLineYCProductBuilder, whose build methods store
 * them and return the builder so calls can be chained. create() then hands the builder to the
 * constructor, which passes it on to AYCProduct.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.AYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;

public class HotLineYCProduct extends AYCProduct {

    public HotLineYCProduct(YCProductBuilder builder) {
        super(builder);
    }

    @Override
    public void setStartAddress(Object address) {
        mStartAddress = address;
    }

    @Override
    public void setEndAddress(Object address) {
        mEndAddress = address;
    }

    /**
     * The cast throws ClassCastException unless the stored value is an AddressModle or null, so
     * only AddressModle instances should be passed to the setters or the builder.
     */
    @Override
    public AddressModle getmStartAddress() {
        return (AddressModle) mStartAddress;
    }

    @Override
    public AddressModle getmEndAddress() {
        return (AddressModle) mEndAddress;
    }

    public static final class HotLineYCProductBuilder extends YCProductBuilder {

        @Override
        public YCProductBuilder buildStartAddress(Object address) {
            this.mStartAddress = address;
            return this;
        }

        @Override
        public YCProductBuilder buildEndAddress(Object address) {
            this.mEndAddress = address;
            return this;
        }

        @Override
        public YCProduct create() {
            return new HotLineYCProduct(this);
        }
    }
}
