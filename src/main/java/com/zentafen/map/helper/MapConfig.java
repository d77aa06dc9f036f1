package com.zentafen.map.helper;

/**
 * Map settings of the chat map screen.
 */
public class MapConfig {
    /** Zoom level for following a driver. */
    public static float zoomLevel = com.zentafen.map.util.MapConfig.DEFAULT_ZOOM;
}
