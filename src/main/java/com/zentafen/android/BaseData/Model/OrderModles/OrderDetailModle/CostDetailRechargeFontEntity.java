/*
 * Serializable styled-text model that keeps content, size and color as strings, plus an optional
 * special_font of the same type so styles can nest; toString recurses down that chain and prints
 * null where it ends.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle;

import java.io.Serializable;

public class CostDetailRechargeFontEntity implements Serializable {
    public String font_content;
    public String font_size;
    public String font_color;
    public CostDetailRechargeFontEntity special_font;

    @Override
    public String toString() {
        return
                "{" +
                        "font_content:" + font_content +
                        ", font_size:" + font_size +
                        ", font_color:" + font_color +
                        ", speccial_font:" + special_font +
                        "}";
    }
}
