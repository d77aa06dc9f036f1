/*
 * Builds and copies the airport drop-off product, where the trip starts at an ordinary address and
 * ends at an airport. The product's setters and GivePlaneBuilder filter addresses by type in the
 * same way: a start is kept only if it is not an AirportModle, and an end only if it is one. A
 * value of the wrong type is dropped without error and the earlier value stays. clone rebuilds a
 * fresh product through a new builder from the current getters, copying the airport end through
 * its clone() and passing the start on as the same object.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.AYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProductBuilder;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;

//送机产品
public class GivePlaneYCProduct extends AYCProduct {

    public GivePlaneYCProduct(YCProductBuilder builder) {
        super(builder);
    }

    @Override
    public void setStartAddress(Object mStartAddress) {

        // A null start passes this check, because null is never an instance of anything, so
        // passing null clears the start.
        if(!(mStartAddress instanceof AirportModle)) this.mStartAddress = mStartAddress;
    }

    @Override
    public void setEndAddress(Object mEndAddress) {

        // Null fails the instanceof test, so passing null cannot clear the end; the old end
        // remains.
        if(mEndAddress instanceof AirportModle) this.mEndAddress = mEndAddress;
    }
    @Override
    public AddressModle getmStartAddress() {
        // The cast holds only if whatever passed the non-airport filter is an AddressModle; any
        // other type throws ClassCastException here.
        return (AddressModle) mStartAddress;
    }

    @Override
    public AirportModle getmEndAddress() {
        return (AirportModle) mEndAddress;
    }

    @Override
    public GivePlaneYCProduct clone(){

        // In the copy the car model and corporate are set to null, and manual dispatch is derived
        // from is_asap: 1 gives 0, any other value gives 1. The default end address is cloned only
        // when it is an AirportModle; otherwise the same object is passed on.
        GivePlaneBuilder builder = new GivePlaneBuilder();
        builder.buildFixProductID(getFixed_product_id())
                .buildProductIn(getInModle())
                .buildProductID(getmProductID())
                .buildIsAsap(getIs_asap())
                .buildInCoordType(getIn_coord_type())
                .buildStartTime(getStart_time())
                .buildTimeControl(getTime_control())

                .buildStartAddress(getmStartAddress())
                .buildEndAddress(getmEndAddress() != null ? getmEndAddress().clone() : null)
                .buildDefaultEndAddress(getDefaultEndAddress() != null && getDefaultEndAddress() instanceof AirportModle
                        ? ((AirportModle) getDefaultEndAddress()).clone() : getDefaultEndAddress())

                .buildLockStart(getIs_lock_start())
                .buildLockEnd(getIs_lock_end())
                .buildCarTypeIds(getCar_type_id())
                .buildCarModle(null)
                .buildIsNeedManualDispatch(getIs_asap() == 1 ? 0 : 1)
                .buildCorporate(null)
                .buildFullMenuSwitch(getFull_menu_switch())
                .buildOrderMaxDays(getOrder_max_days())
                .create();
        // The returned product comes from this second create on the same builder state; the cast
        // holds because GivePlaneBuilder.create always constructs a GivePlaneYCProduct.
        return (GivePlaneYCProduct) builder.create();
    }

    public static final class GivePlaneBuilder  extends YCProductBuilder {

        public int fixProductID;



        public YCProductBuilder buildFixProductID(int productid) {
            fixProductID = productid;
            return this;
        }

        @Override
        public YCProduct create() {
            return new GivePlaneYCProduct(this);
        }

        @Override
        public YCProductBuilder buildStartAddress(Object address) {

            // Mirrors setStartAddress, so building and later setting follow one rule.
            if(!(address instanceof AirportModle)) this.mStartAddress = address;

            return this;
        }

        @Override
        public YCProductBuilder buildEndAddress(Object address) {
            // Mirrors setEndAddress: only an AirportModle is stored, and null leaves the end
            // unset.
            if(address instanceof AirportModle) this.mEndAddress = address;
            return this;
        }

    }

}
