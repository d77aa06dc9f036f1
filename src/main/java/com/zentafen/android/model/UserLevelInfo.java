/*
 * Holds a user's level data: ids, points, growth thresholds, level names, a rights list and share
 * content. getUserLevelInfoByJSONObject builds it from one JSON object. That method chooses
 * between two JSON arrays for the rights list according to a login flag read from the
 * application's shared preferences. It delegates the rights list to LevelRights and the share
 * block to ShareUserLevelInfo. Parsing failures turn into a null result.
 */
package com.zentafen.android.model;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @Description 用户等级的实体类
 */
public class UserLevelInfo implements Serializable {


    /**
     * Boxed, taking whatever CommonUtils.getLong returns for "user_id".
     */
    Long user_id;
    int type;
    int level_id;
    int points;
    int growth_points;    //成长值
    int last_growth_points;    //前一级所需成长值

    int next_level_growth_points;  //升到下一级所需成长值

    int level_flag;      //用户级别
    /**
     * Not set by the JSON parser; only setLevel_flags fills it, so parsed objects hold null here.
     */
    ArrayList<String> level_flags;      //用户展示级别

    String level_name;
    String next_level_name;
    String level_en_name;

    String level_bg_image;
    String growth_points_desc;

    /**
     * Left null when the JSON has no "share_info" object.
     */
    ShareUserLevelInfo shareInfo;  //.vip分享内容

    public ShareUserLevelInfo getShareInfo() {
        return shareInfo;
    }

    public void setShareInfo(ShareUserLevelInfo shareInfo) {
        this.shareInfo = shareInfo;
    }
    public String getGrowth_points_desc() {
        return growth_points_desc;
    }

    public void setGrowth_points_desc(String growth_points_desc) {
        this.growth_points_desc = growth_points_desc;
    }

     /**
      * The parser fills this from "level_flag_desc" or from "rights_list", depending on the login
      * flag.
      */
     List<LevelRights> mlistInfos;      //权益列表


    public ArrayList<String> getLevel_flags() {
        return level_flags;
    }

    public void setLevel_flags(ArrayList<String> level_flags) {
        this.level_flags = level_flags;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getLevel_en_name() {
        return level_en_name;
    }

    public void setLevel_en_name(String level_en_name) {
        this.level_en_name = level_en_name;
    }

    public String getNext_level_name() {
        return next_level_name;
    }

    public void setNext_level_name(String next_level_name) {
        this.next_level_name = next_level_name;
    }

    public String getLevel_bg_image() {
        return level_bg_image;
    }

    public void setLevel_bg_image(String level_bg_image) {
        this.level_bg_image = level_bg_image;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getGrowth_points() {
        return growth_points;
    }

    public void setGrowth_points(int growth_points) {
        this.growth_points = growth_points;
    }

    public int getLast_growth_points() {
        return last_growth_points;
    }

    public void setLast_growth_points(int last_growth_points) {
        this.last_growth_points = last_growth_points;
    }

    public int getNext_level_growth_points() {
        return next_level_growth_points;
    }

    public void setNext_level_growth_points(int next_level_growth_points) {
        this.next_level_growth_points = next_level_growth_points;
    }

    public int getLevel_flag() {
        return level_flag;
    }

    public void setLevel_flag(int level_flag) {
        this.level_flag = level_flag;
    }


    public List<LevelRights> getMlistInfos() {
        return mlistInfos;
    }

    public void setMlistInfos(List<LevelRights> mlistInfos) {
        this.mlistInfos = mlistInfos;
    }

    /**
     * Returns null for a null argument or if any step throws. When keys are missing, type and
     * level_id default to -1, the point counts and level_flag to 0, and the strings to "".
     */
    public static UserLevelInfo getUserLevelInfoByJSONObject(JSONObject jsonObject) {

        if (jsonObject == null) return null;

        try {
            Long user_id = CommonUtils.getLong(jsonObject, "user_id");
            int type = jsonObject.optInt("type", -1);
            int level_id = jsonObject.optInt("level_id", -1);
            int points = jsonObject.optInt("points", 0);
            int growth_points = jsonObject.optInt("growth_points", 0);
            int last_growth_points = jsonObject.optInt("last_growth_points", 0);
            int next_level_growth_points = jsonObject.optInt("next_level_growth_points", 0);
            int level_flag = jsonObject.optInt("level_flag", 0);

            String level_name = jsonObject.optString("level_name", "");
            String next_level_name = jsonObject.optString("next_level_name", "");
            String level_en_name = jsonObject.optString("level_en_name", "");
            String level_bg_image = jsonObject.optString("level_bg_image", "");
            String growth_points_desc = jsonObject.optString("growth_points_desc", "");



            UserLevelInfo userLevelInfo = new UserLevelInfo();

            // The flag comes from getUserLogin; its value decides which JSON array feeds the
            // rights list and which boolean is passed to LevelRights.
            boolean isNoLogin = ZentafenApplication.getInstance().getYCSharedPreferences().getUserLogin();

            // When isNoLogin is true, "level_flag_desc" is read with false; otherwise
            // "rights_list" is read with true.
            if(isNoLogin) {
                List<LevelRights> lists = LevelRights.getLevelInfoByJSONArrayt(jsonObject.optJSONArray("level_flag_desc"), false);
                userLevelInfo.setMlistInfos(lists);
            } else {
                List<LevelRights> lists = LevelRights.getLevelInfoByJSONArrayt(jsonObject.optJSONArray("rights_list"), true);
                userLevelInfo.setMlistInfos(lists);
            }


            // Returns null when "share_info" is absent, which leaves shareInfo null.
            ShareUserLevelInfo shareUserLevelInfo = ShareUserLevelInfo.getShareUserLevelInfoByJson(jsonObject.optJSONObject("share_info"));
            if(shareUserLevelInfo != null)  userLevelInfo.setShareInfo(shareUserLevelInfo);
            userLevelInfo.setUser_id(user_id);
            userLevelInfo.setType(type);
            userLevelInfo.setLevel_id(level_id);
            userLevelInfo.setPoints(points);
            userLevelInfo.setGrowth_points(growth_points);
            userLevelInfo.setLast_growth_points(last_growth_points);
            userLevelInfo.setNext_level_growth_points(next_level_growth_points);
            userLevelInfo.setLevel_flag(level_flag);

            userLevelInfo.setLevel_name(level_name);
            userLevelInfo.setNext_level_name(next_level_name);
            userLevelInfo.setLevel_en_name(level_en_name);
            userLevelInfo.setLevel_bg_image(level_bg_image);



            userLevelInfo.setGrowth_points_desc(growth_points_desc);

            return userLevelInfo;
        } catch (Exception e) {

            // The exception is dropped, so callers cannot tell a failed parse from a null input.
            return null;

        }
    }



}
