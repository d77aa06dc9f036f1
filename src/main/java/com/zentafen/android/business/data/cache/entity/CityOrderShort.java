package com.zentafen.android.business.data.cache.entity;

import java.io.Serializable;

/**
 * The short order contents of all cities, kept in ObjectStore.
 */
public class CityOrderShort implements Serializable {
}
