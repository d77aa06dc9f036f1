/*
 * Builds a time-hire order product whose start and end addresses are stored and returned as plain
 * Objects with no cast. TimeHireYCProductBuilder records the addresses and returns itself so calls
 * can be chained, and create() passes the builder to the constructor, which hands it to
 * AYCProduct.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.TimeHire;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.AYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;

public class TimeHireYCProduct extends AYCProduct {
    public TimeHireYCProduct(YCProductBuilder builder) {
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
     * Unlike the hot-line product, these getters return whatever was stored, so any address type,
     * or null, comes back unchanged.
     */
    @Override
    public Object getmStartAddress() {
        return mStartAddress;
    }

    @Override
    public Object getmEndAddress() {
        return mEndAddress;
    }

    public static final class TimeHireYCProductBuilder extends YCProductBuilder {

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
            return new TimeHireYCProduct(this);
        }
    }
}
