/*
 * Abstract product base that keeps the builder-driven construction of YCProduct and adds a direct
 * car-model setter, while leaving the address setters and getters abstract for subclasses.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

public abstract class AYCProduct extends YCProduct {

    public AYCProduct(YCProductBuilder builder){
        super(builder);
    }

    @Override
    public void setCarModle(CarModle mCarModle) {
        this.mCarModle = mCarModle;
    }

    /**
     * Lets subclasses tell StationModle values apart from other objects held in the untyped
     * address fields.
     */
    protected static boolean isInstanceofStationModle(Object object) {
        return object instanceof StationModle;
    }

}
