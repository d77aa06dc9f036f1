/*
 * Models one level right read from a JSON object, with accessors named after the JSON keys over
 * camel-case fields. getLevelInfoByJSONArrayt turns an array of such objects into a list. It fills
 * each field with a default when its key is absent and can mark every right as held.
 */
package com.zentafen.android.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelRights implements Serializable{
    int levelFlagId;
    String name;
    String title;
    String subtitle;
    String description;
    String logo;
    String grayLogo;
    String memo;
    Long createTime;
    Long updateTime;
    /**
     * Null on a new instance; the parser below always sets it.
     */
    public Boolean is_has;
    private int orderId;
    private String descUrl;
    private int flag;

    public String getDesc_url() {
        return descUrl;
    }

    public void setDesc_url(String descUrl) {
        this.descUrl = descUrl;
    }

    public LevelRights() {
    }

    public Boolean getIs_has() {
        return is_has;
    }

    public void setIs_has(Boolean is_has) {
        this.is_has = is_has;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGray_logo() {
        return grayLogo;
    }

    public void setGray_logo(String gray_logo) {
        this.grayLogo = gray_logo;
    }

    public int getLevel_flag_id() {
        return levelFlagId;
    }

    public void setLevel_flag_id(int level_flag_id) {
        this.levelFlagId = level_flag_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Long getCreate_time() {
        return createTime;
    }

    public void setCreate_time(Long create_time) {
        this.createTime = create_time;
    }

    public Long getUpdate_time() {
        return updateTime;
    }

    public void setUpdate_time(Long update_time) {
        this.updateTime = update_time;
    }
    /**
     * Returns one LevelRights per element, in array order, and an empty list for a null or empty
     * array. When isHasAll is true, every right is marked held and the "is_has" key is ignored.
     * Missing keys fall back to -1 for level_flag_id, 0 for the other numbers and the times, and
     * "" for the strings. Example: [{"name":"A"}] with isHasAll false gives one right named "A",
     * level_flag_id -1 and is_has false.
     */
    public static List<LevelRights> getLevelInfoByJSONArrayt(JSONArray jsonArray,boolean isHasAll){
        List<LevelRights> levelRightsList = new ArrayList<LevelRights>();
        try {
            if(jsonArray != null && jsonArray.length() != 0){
                for (int i = 0; i < jsonArray.length(); i++) {
                    // getJSONObject throws when an element is not an object, which drops the whole
                    // list.
                    JSONObject levelInfoJson = jsonArray.getJSONObject(i);
                    LevelRights levelRights = new LevelRights();
                    levelRights.setLevel_flag_id(levelInfoJson.optInt("level_flag_id", -1));
                    levelRights.setName(levelInfoJson.optString("name", ""));
                    levelRights.setTitle(levelInfoJson.optString("title", ""));
                    levelRights.setSubtitle(levelInfoJson.optString("subtitle", ""));
                    levelRights.setDescription(levelInfoJson.optString("description", ""));
                    levelRights.setLogo(levelInfoJson.optString("logo", ""));
                    levelRights.setGray_logo(levelInfoJson.optString("gray_logo", ""));
                    levelRights.setMemo(levelInfoJson.optString("memo", ""));
                    // optLong returns a primitive that is boxed into the Long field, so after
                    // parsing the times are never null.
                    levelRights.setCreate_time(levelInfoJson.optLong("create_time", 0));
                    levelRights.setUpdate_time(levelInfoJson.optLong("update_time", 0));
                    levelRights.setOrder_id(levelInfoJson.optInt("order_id",0));
                    levelRights.setDesc_url(levelInfoJson.optString("desc_url",""));
                    if(isHasAll){
                        levelRights.setIs_has(true);
                    }else {
                        levelRights.setIs_has(levelInfoJson.optBoolean("is_has", false));
                    }
                    levelRights.setFlag(levelInfoJson.optInt("flag",0));
                    levelRightsList.add(levelRights);
                }
            }
        }catch (JSONException e){
            e.printStackTrace();
            // The caller gets null rather than a partial list, so it has to check for null as well
            // as for empty.
            levelRightsList = null;
            return levelRightsList;
        }
        return levelRightsList;
    }

    public int getOrder_id() {
        return orderId;
    }

    public void setOrder_id(int order_id) {
        this.orderId = order_id;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
