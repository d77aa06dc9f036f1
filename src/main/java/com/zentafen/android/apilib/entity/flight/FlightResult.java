/*
 * Response wrapper that maps the JSON key result onto a field named mFlightBean, so its accessor
 * names differ from the key.
 */
package com.zentafen.android.apilib.entity.flight;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.BaseResult;

/**
 * Description 航班返回实体
 */
public class FlightResult extends BaseResult {
    /**
     * Gson reads and writes this field under the key result, so the Java field can be renamed
     * without changing the JSON.
     */
    @SerializedName("result")
    FlightBean mFlightBean;

    public FlightBean getmFlightBean() {
        return mFlightBean;
    }

    public void setmFlightBean(FlightBean mFlightBean) {
        this.mFlightBean = mFlightBean;
    }
}
