/*
 * Parses a two-line fee description with an optional link from JSON.
 */
package com.zentafen.android.business.ordercar.price;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 费用描述信息
 */
public class CarfareResultActiveDescEntity implements Serializable {

    /**
     * 上面一行
     */
    public YCFontEntity line_up;

    /**
     * 下面一行
     */
    public YCFontEntity line_bottom;
    
    public String url;

    @Override
    public String toString() {
        return "{line_up:" + line_up + ", line_bottom:" + line_bottom + ", url:" + url + "}";
    }

    public static CarfareResultActiveDescEntity parseCarfareResultActiveDesc(JSONObject jsonobj) {
        CarfareResultActiveDescEntity entity = null;
        // An entity is made only if line_up or line_bottom is present and not JSON null; an object
        // holding just a url yields null.
        if (jsonobj != null && (!jsonobj.isNull("line_up") || !jsonobj.isNull("line_bottom"))) {
            entity = new CarfareResultActiveDescEntity();
            entity.line_up = YCFontEntity.parseFontEntity(jsonobj.optJSONObject("line_up"));
            entity.line_bottom = YCFontEntity.parseFontEntity(jsonobj.optJSONObject("line_bottom"));
            // A missing url becomes an empty string.
            entity.url = jsonobj.optString("url", "");
        }
        return entity;
    }
}
