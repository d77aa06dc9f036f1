package com.zentafen.android.business.model;

/**
 * Service type helpers: 10 is a private car, 20 a chartered car, 40 a drive, 50 a designated
 * driver.
 */
public class ServiceTypeUtil {

    public static final int SERVICE_TYPE_CHARTER = 20;

    public static boolean isCharter(int serviceType) {
        return serviceType == SERVICE_TYPE_CHARTER;
    }
}
