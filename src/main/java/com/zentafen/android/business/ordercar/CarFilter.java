package com.zentafen.android.business.ordercar;

import java.util.List;

/**
 * The car types the user wants to see on the car choice.
 */
public class CarFilter {

    public interface Callback {
        void onCarTypesSelected(List<Integer> carTypeIds);
    }
}
