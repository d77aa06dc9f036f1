package com.zentafen.videofragmentlib;

import java.io.Serializable;
import java.util.List;

/**
 * The video list reply: code 0 means success, result holds the videos.
 */
public class VideoResult implements Serializable {

    private int code;
    private List<VideoListBean> result;

    public int getCode() {
        return code;
    }

    public List<VideoListBean> getResult() {
        return result;
    }
}
