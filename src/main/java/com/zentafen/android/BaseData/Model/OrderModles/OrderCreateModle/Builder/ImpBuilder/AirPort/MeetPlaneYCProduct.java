/*
 * Builds and copies the airport pickup product, the reverse of the drop-off case: the start must
 * be an AirportModle and the end must not be one. The setters and MeetPlaneYCProductBuilder apply
 * the same type filter, dropping a mismatched value and leaving the old one. The builder also
 * carries flight info, which the constructor copies onto the product only when the product is
 * built from a MeetPlaneYCProductBuilder. clone rebuilds the product through a new builder,
 * copying the airport start through its clone() and carrying over flight info, car model and the
 * other settings.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.AYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;

//接机产品
public class MeetPlaneYCProduct extends AYCProduct {

    public FlightInfoModle mFlightInfoModle;

    public MeetPlaneYCProduct(YCProductBuilder builder) {
        super(builder);
        // Any other builder type leaves mFlightInfoModle null, since only this builder has a
        // flight field.
        if (builder instanceof MeetPlaneYCProductBuilder) this.mFlightInfoModle = ((MeetPlaneYCProductBuilder) builder).mFlightInfoModle;
    }

    @Override
    public void setStartAddress(Object startAddress) {
        // Null fails the instanceof test, so passing null cannot clear the start.
        if(startAddress instanceof AirportModle) {
            this.mStartAddress = startAddress;
        }
    }

    @Override
    public void setEndAddress(Object endAddress) {
        // Null passes this check, so passing null clears the end.
        if(!(endAddress instanceof AirportModle)) this.mEndAddress = endAddress;
    }
    @Override
    public AirportModle getmStartAddress() {
        return (AirportModle) mStartAddress;
    }

    @Override
    public AddressModle getmEndAddress() {
        // The cast throws ClassCastException if the stored end is a non-airport object that is not
        // an AddressModle.
        return (AddressModle) mEndAddress;
    }

    public FlightInfoModle getmFlightInfoModle() {
        return mFlightInfoModle;
    }

    public void setmFlightInfoModle(FlightInfoModle mFlightInfoModle) {
        this.mFlightInfoModle = mFlightInfoModle;
    }

    public static final class MeetPlaneYCProductBuilder extends YCProductBuilder {

        public int fixProductID;
        public FlightInfoModle mFlightInfoModle;

        @Override
        public YCProductBuilder buildStartAddress(Object address) {

            if(address instanceof AirportModle) {
                this.mStartAddress = address;
            }

            return this;
        }

        @Override
        public YCProductBuilder buildEndAddress(Object address) {
            if(!(address instanceof AirportModle)) this.mEndAddress = address;
            return this;
        }

        /**
         * Stores the whole FlightInfoModle reference, which the constructor later assigns to the
         * product as the same object.
         */
        public YCProductBuilder buildFlightNo(FlightInfoModle flightno) {
            mFlightInfoModle = flightno;
            return this;
        }

        public YCProductBuilder buildFixProductID(int productid) {
            fixProductID = productid;
            return this;
        }

        @Override
        public YCProduct create() {
            return new MeetPlaneYCProduct(this);
        }

    }

    @Override
    public MeetPlaneYCProduct clone(){

        // buildFlightNo is called while the builder still has its own type, and the cast back is
        // needed because it returns YCProductBuilder while buildFixProductID is declared only on
        // this builder. Unlike the drop-off clone, the car model is carried over. Corporate is
        // still set to null, and manual dispatch is 0 when is_asap is 1, else 1. Flight info and
        // the end address are shared, not cloned.
        return (MeetPlaneYCProduct) ((MeetPlaneYCProductBuilder) new MeetPlaneYCProductBuilder()
                .buildFlightNo(getmFlightInfoModle()))
                .buildFixProductID(getFixed_product_id())
                .buildProductIn(getInModle())
                .buildProductID(getmProductID())
                .buildIsAsap(getIs_asap())
                .buildInCoordType(getIn_coord_type())
                .buildStartTime(getStart_time())
                .buildTimeControl(getTime_control())

                .buildStartAddress(getmStartAddress() != null ? getmStartAddress().clone() : null)
                .buildEndAddress(getmEndAddress())

                .buildLockStart(getIs_lock_start())
                .buildLockEnd(getIs_lock_end())
                .buildCarTypeIds(getCar_type_id())
                .buildCarModle(getmCarModle())
                .buildIsNeedManualDispatch(getIs_asap() == 1 ? 0 : 1)
                .buildCorporate(null)
                .buildFullMenuSwitch(getFull_menu_switch())
                .buildOrderMaxDays(getOrder_max_days())
                .create();
    }
}
