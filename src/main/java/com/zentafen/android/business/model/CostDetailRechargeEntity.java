/*
 * Holds an upper and a lower styled text line plus a url, parsed from one JSON object whose lines
 * are built by CostDetailRechargeFontEntity.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;

import org.json.JSONObject;

public class CostDetailRechargeEntity implements Serializable {

    public CostDetailRechargeFontEntity line_up;
    public CostDetailRechargeFontEntity line_bottom;

    public String url;

    @Override
    public String toString() {
        return "{line_up:" + line_up + ", line_bottom:" + line_bottom + ", url:" + url + "}";
    }

    /**
     * Returns null when jo is null or when both line_up and line_bottom are absent or JSON null.
     * Even when an entity is returned, either line can still be null if its font_content is empty.
     * url defaults to "".
     */
    public static CostDetailRechargeEntity parseCostDetailRechargeDesc(JSONObject jo) {
        CostDetailRechargeEntity entity = null;
        if (jo != null) {
            if (!jo.isNull("line_up") || !jo.isNull("line_bottom")) {
                entity = new CostDetailRechargeEntity();
                entity.line_up = CostDetailRechargeFontEntity.parseFontEntity(jo.optJSONObject("line_up"));
                entity.line_bottom = CostDetailRechargeFontEntity.parseFontEntity(jo.optJSONObject("line_bottom"));
                entity.url = jo.optString("url", "");
            }
        }
        return entity;
    }

}
