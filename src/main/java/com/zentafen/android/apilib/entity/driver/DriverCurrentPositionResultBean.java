package com.zentafen.android.apilib.entity.driver;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the driver position request: the driver's latest coordinates, newest first.
 */
public class DriverCurrentPositionResultBean implements Serializable {
    private List<CoordsBean> coords;

    public List<CoordsBean> getCoords() {
        return coords;
    }

    public static class CoordsBean implements Serializable {
        private double lat;

        public double getLat() {
            return lat;
        }

        private double lng;

        public double getLng() {
            return lng;
        }
    }
}
