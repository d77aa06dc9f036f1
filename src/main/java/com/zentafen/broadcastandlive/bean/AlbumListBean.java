/*
 * Holds one album's public fields and its tracks as a nested AudioBean list, with no logic.
 * is_favors starts false, and audio_list stays null until it is assigned.
 */
package com.zentafen.broadcastandlive.bean;

import java.util.ArrayList;

public class AlbumListBean {
    public String cover_url; //封面url
    public String album_title; //专辑标题
    public String album_intro; //专辑内容介绍
    public String source_website; //"xmly"
    public int is_finished;
    public boolean  is_paid;
    public boolean is_vipfree;
    public String play_count;
    public String source_album_id;
    public boolean is_favors = false;


    public ArrayList<AudioBean> audio_list;
    public static class AudioBean {

        public String cover_url; //封面url
        public String title;
        public long source_audio_id;
        public String play_time;
        public String play_time_int;
        public long favorite_count;
        public long play_count;
        public long updated_at;
    }
}
