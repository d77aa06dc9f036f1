/*
 * Shared constants: a chat activity name, an order-entity extra key and a city-selection result
 * code.
 */
package com.zentafen.android.messagebus.configs;

public class MBContants {
    public static final String CHATACTIVITY ="ChatActivity";
    public static final String BORDERENTITY_KEY="borderentity_key";
    public static final int SelectCityZCActivity_RESULTCODE =110;
}
