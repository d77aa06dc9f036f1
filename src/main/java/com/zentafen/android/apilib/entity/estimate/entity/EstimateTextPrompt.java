/*
 * Text prompt for a fare, with content, font color and font size kept as strings; only content has
 * a setter.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****************************************************************
 * @fileName: EstimateTextPrompt.java
 * @desciption: 车费接口--小费提示（不不提示）文案
 *****************************************************************/
public class EstimateTextPrompt implements Serializable {

    @SerializedName("content")
    private String content;
    /**
     * The JSON keys contain hyphens, which Java identifiers cannot, so SerializedName maps
     * font-color and font-size onto underscore-named fields.
     */
    @SerializedName("font-color")
    private String font_color;

    @SerializedName("font-size")
    private String font_size;

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getFont_size() {
        return font_size;
    }
}
