/*
 * Plain tag record whose no-argument constructor leaves tag_id at 0 and the strings null, while
 * the other constructor sets all four fields.
 */
package com.zentafen.broadcastandlive.bean;

public class AudioTagBean {
    public int tag_id;
    public String tag_name;
    public String tag_number;
    public String update_time;

    public AudioTagBean() {

    }

    public AudioTagBean(int tag_id, String tag_name, String tag_number, String update_time) {
        this.tag_id = tag_id;
        this.tag_name = tag_name;
        this.tag_number = tag_number;
        this.update_time = update_time;
    }
}
