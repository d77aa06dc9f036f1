/*
 * Carries a program list with a count, an int systemTime and a long elapsedRealtime, each set
 * independently through plain accessors. The nested ListBean describes one program: ids, times,
 * names, a favorite flag and a source-website string that isXimalayaSource compares against a
 * constant. YcPagerAdapter reads getList and getIs_favorite, treating 0 as not favorited.
 */
package com.zentafen.broadcastandlive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of the list also needs each element to be Serializable, which ListBean is.
 */
public class AnchorProgramListBean implements Serializable {

    /**
     * Stored apart from list; setting one does not update the other.
     */
    private int count;
    private int systemTime;

    private List<ListBean> list;
    /**
     * Set only through its setter; nothing here derives it from systemTime or the reverse.
     */
    private long elapsedRealtime;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored reference rather than a copy, so it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(int systemTime) {
        this.systemTime = systemTime;
    }

    public void setElapsedRealtime(long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
    }

    public long getElapsedRealtime() {
        return elapsedRealtime;
    }

    /**
     * Static, so instances can be created and deserialized without an outer AnchorProgramListBean.
     */
    public static class ListBean implements Serializable {

        /**
         * The value isXimalayaSource compares material_source_website against.
         */
        private final static String MATERIAL_SOURCE_WEBSITE_XIMALAYA = "xmly";
        private final static String MATERIAL_SOURCE_WEBSITE_SELF = "self";

        private String material_source_website;
        private String material_source_track_id;

        public String getMaterial_source_track_id() {
            return material_source_track_id;
        }

        public void setMaterial_source_track_id(String material_source_track_id) {
            this.material_source_track_id = material_source_track_id;
        }

        /**
         * 是否ximalaya数据
         */
        public boolean isXimalayaSource() {

            // Calling equals on the constant returns false for a null website instead of throwing;
            // the match is case-sensitive, so "XMLY" gives false.
            return MATERIAL_SOURCE_WEBSITE_XIMALAYA.equals(material_source_website);
        }


        private int status;
        private int program_id;
        private int anchor_id;
        private long start_time;
        private long end_time;
        private String program_name;
        private String material_name;
        private String material_tag;
        private String material_image;
        private String material_playtime;
        private String anchor_name;
        /**
         * Kept as an int; YcPagerAdapter enables favorite-all when any program in the list has 0
         * here.
         */
        private int is_favorite;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getProgram_id() {
            return program_id;
        }

        public void setProgram_id(int program_id) {
            this.program_id = program_id;
        }

        public int getAnchor_id() {
            return anchor_id;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getProgram_name() {
            return program_name;
        }

        public void setProgram_name(String program_name) {
            this.program_name = program_name;
        }

        public String getMaterial_name() {
            return material_name;
        }

        public void setMaterial_name(String material_name) {
            this.material_name = material_name;
        }

        public String getMaterial_tag() {
            return material_tag;
        }

        public void setMaterial_tag(String material_tag) {
            this.material_tag = material_tag;
        }

        public String getMaterial_image() {
            return material_image;
        }

        public void setMaterial_image(String material_image) {
            this.material_image = material_image;
        }

        public String getMaterial_playtime() {
            return material_playtime;
        }

        public void setMaterial_playtime(String material_playtime) {
            this.material_playtime = material_playtime;
        }

        public String getAnchor_name() {
            return anchor_name;
        }

        public void setAnchor_name(String anchor_name) {
            this.anchor_name = anchor_name;
        }

        public int getIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(int is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getMaterial_source_website() {
            return material_source_website;
        }

        public void setMaterial_source_website(String material_source_website) {
            this.material_source_website = material_source_website;
        }
    }
}
