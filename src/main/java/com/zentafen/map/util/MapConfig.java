package com.zentafen.map.util;

/**
 * Map settings shared by the trip screens.
 */
public class MapConfig {
    /** Zoom level for following a driver. */
    public static final float DEFAULT_ZOOM = 16f;
}
