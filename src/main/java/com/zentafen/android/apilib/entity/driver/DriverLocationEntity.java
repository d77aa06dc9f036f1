/*
 * Holds a driver-location response made of an order id, a status string and a list of ResultsBean
 * entries, added to whatever BaseResult supplies. Each entry gives a route, a straight-line and a
 * mars-prefixed straight-line distance and duration, all as ints. ResultsBean is Serializable in
 * its own right.
 */
package com.zentafen.android.apilib.entity.driver;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class DriverLocationEntity extends BaseResult{

    private long order_id;
    private String status;
    private List<ResultsBean> results;

    /**
     * Reads and writes the order_id field, so the accessor names differ from the name of the
     * stored field.
     */
    public long getService_order_id() {
        return order_id;
    }

    public void setService_order_id(long order_id) {
        this.order_id = order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null if the list was never set, so callers that iterate over it must check for null
     * first.
     */
    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }


    public static class ResultsBean implements Serializable {

        /**
         * All six values default to 0, so a value that was never set cannot be told apart from a
         * real zero.
         */
        private int route_distance;
        private int route_duration;
        private int linear_distance;
        private int linear_duration;
        private int mars_linear_duration;
        private int mars_linear_distance;

        public int getRoute_distance() {
            return route_distance;
        }

        public void setRoute_distance(int route_distance) {
            this.route_distance = route_distance;
        }

        public int getRoute_duration() {
            return route_duration;
        }

        public void setRoute_duration(int route_duration) {
            this.route_duration = route_duration;
        }

        public int getLinear_distance() {
            return linear_distance;
        }

        public void setLinear_distance(int linear_distance) {
            this.linear_distance = linear_distance;
        }

        public int getLinear_duration() {
            return linear_duration;
        }

        public void setLinear_duration(int linear_duration) {
            this.linear_duration = linear_duration;
        }

        public int getMars_linear_duration() {
            return mars_linear_duration;
        }

        public void setMars_linear_duration(int mars_linear_duration) {
            this.mars_linear_duration = mars_linear_duration;
        }

        public int getMars_linear_distance() {
            return mars_linear_distance;
        }

        public void setMars_linear_distance(int mars_linear_distance) {
            this.mars_linear_distance = mars_linear_distance;
        }
    }
}
