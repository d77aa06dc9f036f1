/*
 * Holds two YCFontEntity lines and a url. toString prints them in a brace-wrapped, comma-separated
 * form that relies on YCFontEntity's own toString for the two lines.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import com.zentafen.android.business.ordercar.price.YCFontEntity;

import java.io.Serializable;

/*****************************************************************
 * @fileName: CarfareResultActiveDescEntity.java
 *****************************************************************/
public class CarfareResultActiveDescEntity implements Serializable {


    public YCFontEntity line_up;
    public YCFontEntity line_bottom;

    public String url;

    @Override
    public String toString() {
        return '{' +
                "line_up:" + line_up +
                ", line_bottom:" + line_bottom +
                ", url:" + url +
                '}';
    }
}
