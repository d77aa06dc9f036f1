package com.zentafen.android.business.model;

/**
 * A car type offered for an order.
 */
public class CarModel {

    private final int carTypeId;

    /**
     * A blank car type (id 0).
     */
    public CarModel() {
        this(0);
    }

    public CarModel(int carTypeId) {
        this.carTypeId = carTypeId;
    }

    public int getCarTypeId() {
        return carTypeId;
    }
}
