/*
 * Describes a piece of styled text (content, size, color) plus an optional nested style of the
 * same shape. The JSON shape is shown in the block comment, and the static parser builds it
 * recursively.
 */
package com.zentafen.android.business.ordercar.price;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class YCFontEntity implements Serializable{

    /**
     * {
     "font_content": "ss",
     "font_size": 20,
     "font_color": "#FF0000",
     "special_font": {
     "font_content": "ss",
     "font_size": 20,
     "font_color": "#FF0000"
     }}
     */

    public String font_content;
    public int font_size;
    public String font_color;//#FF0000
    public YCFontEntity special_font;

    @Override
    public String toString() {
        return "{" +
                "font_content:" + font_content +
                ", font_size:" + font_size +
                ", font_color:" + font_color +
                ", speccial_font:" + special_font+
                '}';
    }

    /**
     * Returns null when the object is null or "font_content" is missing or empty. Size defaults to
     * 24 and color to "#585858". Recursion on "special_font" ends because optJSONObject returns
     * null for a missing key, so nesting depth equals the JSON depth.
     */
    public static YCFontEntity parseFontEntity(JSONObject object){
        YCFontEntity ent = null;
        if(object != null && !TextUtils.isEmpty(object.optString("font_content"))){
            ent = new YCFontEntity();
            ent.font_content = object.optString("font_content", "");
            ent.font_size = object.optInt("font_size", 24);
            ent.font_color =  object.optString("font_color","#585858");
            JSONObject obj = object.optJSONObject("special_font");
            YCFontEntity ycFontEntity = YCFontEntity.parseFontEntity(obj);
            ent.special_font = ycFontEntity;
        }
        return ent;
    }
}
