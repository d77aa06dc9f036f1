/*
 * Holds one tag statistics row for a driver and parses a JSONArray of such rows into a list, with
 * a getter and setter for each field.
 */
package com.zentafen.android.business.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评价标签实体
 *
 */
public class CommentLabelEntity implements Serializable {
    private static final long serialVersionUID = -1541108394628360051L;
    private int comment_tag_id;
    private String tag_text;
    private int type;
    private long driver_id;
    private int count;
    private long create_time;
    private long driver_comment_tag_statistics_id;

    /**
     * Missing fields fall back to -1 for comment_tag_id, driver_id and
     * driver_comment_tag_statistics_id, to null for tag_text, and to 0 for type, count and
     * create_time. Because the try covers the whole loop, an element that is not a JSON object
     * stops parsing and the entities read before it are returned. A null array gives an empty
     * list.
     */
    public static List<CommentLabelEntity> parseJson(JSONArray json) {
        List<CommentLabelEntity> commentLabelEntities = new
                ArrayList<CommentLabelEntity>();
        if (json != null) {
            try {
                int length = json.length();
                for (int i = 0; i < length;
                     i++) {
                    JSONObject object = json
                            .getJSONObject(i);
                    CommentLabelEntity labelEntity = new CommentLabelEntity();
                    labelEntity.setComment_tag_id(object.optInt("comment_tag_id", -1));
                    labelEntity
                            .setTag_text(object
                                    .optString("tag_text",
                                            null));
                    labelEntity.setType(object
                            .optInt("type", 0));
                    labelEntity.setDriver_id(object
                            .optLong("driver_id", -1));
                    labelEntity
                            .setCount(object
                                    .optInt("count", 0));
                    labelEntity
                            .setDriver_comment_tag_statistics_id(object
                                    .optLong(
                                            "driver_comment_tag_statistics_id",
                                            -1));
                    labelEntity.setCreate_time(object
                            .optLong("create_time", 0));
                    // An entity is added only after all its fields are set. A failure can come
                    // only from getJSONObject on a later element, so no partly filled entity
                    // reaches the list.
                    commentLabelEntities
                            .add(labelEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return commentLabelEntities;
    }

    public int getComment_tag_id() {
        return comment_tag_id;
    }

    public void setComment_tag_id(int comment_tag_id) {
        this.comment_tag_id = comment_tag_id;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(long driver_id) {
        this.driver_id = driver_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getDriver_comment_tag_statistics_id() {
        return driver_comment_tag_statistics_id;
    }

    public void setDriver_comment_tag_statistics_id(
            long driver_comment_tag_statistics_id) {
        this.driver_comment_tag_statistics_id = driver_comment_tag_statistics_id;
    }
}
