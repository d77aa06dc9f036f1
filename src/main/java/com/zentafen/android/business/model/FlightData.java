package com.zentafen.android.business.model;

import java.io.Serializable;

/**
 * A flight found by number and date; code "7" marks a flight the pick-up service covers.
 */
public class FlightData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    public String getCode() {
        return code;
    }
}
