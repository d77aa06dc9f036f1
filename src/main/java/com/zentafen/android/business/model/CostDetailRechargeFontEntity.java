/*
 * Describes one styled text segment (content, size, color) that may nest another segment under
 * special_font. The whole chain is parsed by recursive calls to parseFontEntity.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class CostDetailRechargeFontEntity implements Serializable {
    public String font_content;
    public int font_size;// 字号
    public String font_color;
    public CostDetailRechargeFontEntity special_font;

    @Override
    public String toString() {
        return "{" + "font_content:" + font_content + ", font_size:" + font_size + ", font_color:" + font_color
                + ", speccial_font:" + special_font + "}";
    }

    /**
     * Returns null for a null object or a missing or empty font_content. Otherwise size defaults
     * to 24 and color to "#585858". Recursion stops at the first level whose special_font is not a
     * JSON object, because optJSONObject then gives null.
     */
    public static CostDetailRechargeFontEntity parseFontEntity(JSONObject jo) {
        CostDetailRechargeFontEntity entity = null;
        if (jo != null) {
            if (!TextUtils.isEmpty(jo.optString("font_content"))) {
                entity = new CostDetailRechargeFontEntity();
                entity.font_content = jo.optString("font_content", "");
                entity.font_size = jo.optInt("font_size", 24);
                entity.font_color = jo.optString("font_color", "#585858");
                entity.special_font = CostDetailRechargeFontEntity.parseFontEntity(jo.optJSONObject("special_font"));
            }
        }
        return entity;
    }


}
