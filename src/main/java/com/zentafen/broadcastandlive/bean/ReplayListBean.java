/*
 * Holds a replay list as data: a count plus an ordered list of entries, each describing one
 * program's material, anchor, favorite flag and playback source. FMAudioTagBean steps through the
 * list by position for next and previous. It uses each entry's source website, track id and
 * material path to choose what the player loads. The nested entry class implements Serializable
 * too, which the outer class needs in order to serialize its list.
 */
package com.zentafen.broadcastandlive.bean;

import java.io.Serializable;
import java.util.List;

public class ReplayListBean implements Serializable{

    /**
     * count : 3
     * list : [{"program_id":"10001","anchor_id":"10025","is_stream":"1",
     * "program_name":"夜听","material_name":"喵谜个眯","material_tag":"晚安","material_image":"","
     * material_playtime":"","anchor_name":"","is_favorite":"1"},{"program_id":"10002","anchor_id":"10025",
     * "program_name":"音乐街","is_stream":"1","material_name":"\u2026发多少","material_tag":"听歌","material_image":"","
     * material_playtime":"","anchor_name":"","is_favorite":"0"},{"program_id":"10002","anchor_id":"10025",
     * "program_name":"音乐街","is_stream":"1","material_name":"发多少","material_tag":"听歌","material_image":"","material_playtime":"","anchor_name":"","is_favorite":"1"}]
     */

    private int count;
    /**
     * Order matters because next, previous and the restored index all refer to positions. Program
     * ids may repeat, as with the two 10002 entries in the sample above, so FMAudioTagBean's
     * lookups by id take the first match.
     */
    private List<ListBean> list;

    /**
     * Kept separately from the list size; FMAudioTagBean reads it to decide emptiness, and
     * clearAllReplay zeroes it along with the list.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One playable replay entry; isXimalayaSource decides whether FMAudioTagBean plays it from the
     * track id or from material_path.
     */
    public static class ListBean implements Serializable {
        /**
         * program_id : 10001
         * anchor_id : 10025
         * is_stream : 1
         * program_name : 夜听
         * material_name : 喵谜个眯
         * material_tag : 晚安
         * material_image :
         * material_playtime :
         * anchor_name :
         * is_favorite : 1
         */

        private int program_id;
        private int anchor_id;
        private int is_stream;
        private String program_name;
        private String material_name;
        private String material_tag;
        private String material_image;
        private String material_playtime;
        private String anchor_name;
        /**
         * Favorite flag, 0 or 1 in the sample.
         */
        private int is_favorite;
        /**
         * Loaded directly into the player by FMAudioTagBean when the source is not xmly.
         */
        private String material_path;

        // 记录文件播放的进度
        private int lastProgress;


        /**
         * Source key; only the exact string "xmly" sends playback through the track id.
         */
        private String material_source_website;
        /**
         * Parsed with Long.valueOf when the source is xmly, so it must then be a decimal number.
         */
        private String material_source_track_id;
        private static final String SOURCE_WEBSITE_XIMALAYA = "xmly";
        private static final String SOURCE_WEBSITE_SELF= "self";


        /**
         * The comparison is case-sensitive, so "XMLY" or " xmly" does not count as this source.
         */
        public boolean isXimalayaSource() {
            // material_source_website may be null; such an entry is not an "xmly" source.
            return  SOURCE_WEBSITE_XIMALAYA.equals(material_source_website);
        }

        public int getIs_stream() {
            return is_stream;
        }

        public void setIs_stream(int is_stream) {
            this.is_stream = is_stream;
        }

        public String getMaterial_source_website() {
            return material_source_website;
        }

        public void setMaterial_source_website(String material_source_website) {
            this.material_source_website = material_source_website;
        }

        public String getMaterial_source_track_id() {
            return material_source_track_id;
        }

        public void setMaterial_source_track_id(String material_source_track_id) {
            this.material_source_track_id = material_source_track_id;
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

        public String getMaterial_path() {
            return material_path;
        }

        public void setMaterial_path(String material_path) {
            this.material_path = material_path;
        }

        public int getLastProgress() {
            return lastProgress;
        }

        public void setLastProgress(int lastProgress) {
            this.lastProgress = lastProgress;
        }
    }
}
