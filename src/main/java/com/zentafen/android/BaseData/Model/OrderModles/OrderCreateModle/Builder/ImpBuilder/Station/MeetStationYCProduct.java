/*
 * Builds the station pickup product: the start must pass isInstanceofStationModle and the end must
 * not be an AirportModle. MeetStationYCProductBuilder adds a rule about call order:
 * buildEndAddress does nothing until a start address has been stored, so buildStartAddress must
 * first be called with an accepted station. The product's own setters have no such rule and apply
 * only the type checks. create hands the builder to the base constructor.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.Station;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.AYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

//未确定
public class MeetStationYCProduct extends AYCProduct {

    public MeetStationYCProduct(YCProductBuilder builder) {
        super(builder);
    }

    @Override
    public void setStartAddress(Object mStartAddress) {

        if(isInstanceofStationModle(mStartAddress)) this.mStartAddress = mStartAddress;
    }

    @Override
    public void setEndAddress(Object mEndAddress) {

        // Null passes this check, so passing null clears the end.
        if(!(mEndAddress instanceof AirportModle)) this.mEndAddress = mEndAddress;
    }
    @Override
    public StationModle getmStartAddress() {
        // The cast throws ClassCastException if the stored start is not a StationModle.
        return (StationModle) mStartAddress;
    }

    @Override
    public AddressModle getmEndAddress() {
        return (AddressModle) mEndAddress;
    }

    public static final class MeetStationYCProductBuilder extends YCProductBuilder {

        public int fixProductID;

        @Override
        public YCProductBuilder buildStartAddress(Object address) {

            // A null start is ignored, leaving mStartAddress as it was.
            if(address==null)   return this;

            if(isInstanceofStationModle(address)) this.mStartAddress = address;

            return this;
        }

        @Override
        public YCProductBuilder buildEndAddress(Object address) {
            // Example: calling buildEndAddress(home) before any accepted start leaves the end
            // unset, but after buildStartAddress(station) has stored a start, the same call stores
            // it.
            if(mStartAddress==null)   return this;

            // Null passes this check, so once a start exists, passing null clears the end.
            if(!(address instanceof AirportModle)) this.mEndAddress = address;
            return this;
        }



        public YCProductBuilder buildFixProductID(int productid) {
            fixProductID = productid;
            return this;
        }

        @Override
        public YCProduct create() {
            return new MeetStationYCProduct(this);
        }

    }

}
