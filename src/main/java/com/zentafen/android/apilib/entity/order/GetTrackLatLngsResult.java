/*
 * Serializable response wrapper holding a list of TrackLatLngEntity points, constructible empty or
 * from a list, with a toString that prints the list.
 */
package com.zentafen.android.apilib.entity.order;

import com.zentafen.android.BaseData.Model.BaseResult;

import java.io.Serializable;
import java.util.List;

public class GetTrackLatLngsResult extends BaseResult implements Serializable {
    List<TrackLatLngEntity> result;

    /**
     * Keeps the caller's list by reference, so edits to it afterwards are seen through getResult.
     */
    public GetTrackLatLngsResult(List<TrackLatLngEntity> result) {
        this.result = result;
    }

    public GetTrackLatLngsResult() {
    }

    public List<TrackLatLngEntity> getResult() {
        return result;
    }

    public void setResult(List<TrackLatLngEntity> result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Each point is printed with its own toString; for a large list this builds a long string.
        return "GetTrackLatLngsResult{" +
                "result=" + result +
                '}';
    }
}
