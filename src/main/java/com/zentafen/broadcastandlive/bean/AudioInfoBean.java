/*
 * Holds one program's display data and favorite flag, plus the BroadcastModel.State it belongs to;
 * isPlaying starts false.
 */
package com.zentafen.broadcastandlive.bean;

import com.zentafen.broadcastandlive.model.BroadcastModel;

public class AudioInfoBean {
    public String avatar;
    public int program_id;
    public int tag_id;
    public String program_name;
    public String material_name;
    public boolean is_favorite;
    public boolean isPlaying = false;
    public BroadcastModel.State state;
}
