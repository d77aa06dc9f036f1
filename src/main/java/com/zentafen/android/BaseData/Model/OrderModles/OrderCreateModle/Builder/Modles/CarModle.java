/*
 * Pairs a car type with its price in one Serializable holder; both fields are public and also
 * reachable through getters and setters that store values as given, with no checks, so either may
 * be null.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarType;

import java.io.Serializable;

public class CarModle implements Serializable {

    //车型
    public CarType mROCartype;
    //车价格
    public CarPrice mROCarPrice;


    public CarPrice getmROCarPrice() {
        return mROCarPrice;
    }

    public void setmROCarPrice(CarPrice mROCarPrice) {
        this.mROCarPrice = mROCarPrice;
    }

    public CarType getmROCartype() {
        return mROCartype;
    }

    public void setmROCartype(CarType mROCartype) {
        this.mROCartype = mROCartype;
    }
}
