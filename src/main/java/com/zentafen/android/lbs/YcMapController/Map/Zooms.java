/*
 * Pairs each zoom level from 21 down to 3 with an int value. toString joins the two as zoom_value,
 * so the first constant gives "21_5".
 */
package com.zentafen.android.lbs.YcMapController.Map;

public enum  Zooms {
    二十一(21,5),
    二十(20,10),
    十九(19,3),
    十八(18,3),
    十七(17,3),
    十六(16,3),
    十五(15,3),
    十四(14,3),
    十三(13,3),
    十二(12,3),
    十一(11,3),
    十(10,3),
    九(9,3),
    八(8,3),
    七(7,3),
    六(6,3),
    五(5,3),
    四(4,3),
    三(3,3);


    private int value;//数值
    private int zoom;//zoom大小级别
    /**
     * The first argument is the zoom and the second the value, so 二十(20,10) has zoom 20 and value
     * 10.
     */
    Zooms(int zoom,int value){
        this.zoom = zoom;
        this.value = value;
    }

    @Override
    public String toString() {
        return zoom + "_" + value;
    }

    public int getZoom() {
        return zoom;
    }
    /**
     * Each enum constant is a single shared instance, so these setters change the pair for every
     * user in the process.
     */
    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public int getValue() {
        return value;
    }
    public void setValue(int value) {
        this.value = value;
    }

}
