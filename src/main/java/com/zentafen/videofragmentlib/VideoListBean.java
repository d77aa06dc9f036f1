package com.zentafen.videofragmentlib;

import java.io.Serializable;

/**
 * One video of the video list: its title, cover image and number of comments.
 */
public class VideoListBean implements Serializable {

    private String title;
    private String img;
    private int comment_num;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public int getComment_num() {
        return comment_num;
    }
}
