package com.zentafen.android.apilib.entity.flight;

import java.io.Serializable;
import java.util.List;

/**
 * Flight numbers that match what the user typed, or that the user asked for before.
 */
public class FlightBean implements Serializable {
    private List<String> flight_history_name;

    public List<String> getFlight_history_name() {
        return flight_history_name;
    }
}
