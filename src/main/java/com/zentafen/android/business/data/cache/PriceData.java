package com.zentafen.android.business.data.cache;

import java.io.Serializable;

/**
 * The price data of one city, kept in ObjectStore under the city code.
 */
public class PriceData implements Serializable {
}
