/*
 * Serializable holder for two rebate text strings, a general description and the one shown in the
 * estimate page's rebate area.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape, and
 * changing the fields changes that value.
 */
public class EstimateRebateInfo implements Serializable{
    //返利描述
    String font_content;
    //预估页返利区域的描述
    String special_font;

    public String getFont_content() {
        return font_content;
    }

    public void setFont_content(String font_content) {
        this.font_content = font_content;
    }

    public String getSpecial_font() {
        return special_font;
    }

    public void setSpecial_font(String special_font) {
        this.special_font = special_font;
    }
}
