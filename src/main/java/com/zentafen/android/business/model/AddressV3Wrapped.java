/*
 * Wraps a cached array of saved addresses. The two helpers build cache file names suffixed with
 * the current user's id, so each user gets separate address and history caches.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;

public class AddressV3Wrapped implements Serializable {
    private static final long serialVersionUID = -7748878390979804145L;
    public static final String CACHE_FILE_ADDRESS_NAME = "cache_address_file_";
    public static final String CACHE_FILE_HISTORY_ADDRESS_NAME = "cache_history_address_file_";
    public AddressEntity[] addressArray;

    public static String getCacheFileAddressName() {
        return CACHE_FILE_ADDRESS_NAME
                + BusinessMyEntity.getUserInfo().user_id;
    }

    public static String getCacheFileHistoryAddressName() {
        return CACHE_FILE_HISTORY_ADDRESS_NAME
                + BusinessMyEntity.getUserInfo().user_id;
    }
}
