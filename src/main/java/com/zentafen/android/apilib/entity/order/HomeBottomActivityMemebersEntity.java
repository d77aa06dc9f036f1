/*
 * Holds the member-style fields that getTypeData splits out of a HomeBottomActivitiesEntity when
 * style_type is 2. It is a plain mutable bean with a getter and setter for each field. It has no
 * equals or hashCode of its own, so instances compare by identity.
 */
package com.zentafen.android.apilib.entity.order;

import java.util.List;

public class HomeBottomActivityMemebersEntity {

    private String format_level_name;
    private String format_level_validity;
    private String format_month_order_count;
    private String grade_background_image;
    /**
     * month_complete is the only int here; the level name, validity and order count are kept as
     * Strings and are not formatted further in this class.
     */
    private int month_complete;
    private String url;
    private String promote_guide_language;
    /**
     * Uses the LevelRightBean type from the source entity.
     */
    private List<HomeBottomActivitiesEntity.LevelRightBean> level_right;

    public String getFormat_level_name() {
        return format_level_name;
    }

    public void setFormat_level_name(String format_level_name) {
        this.format_level_name = format_level_name;
    }

    public String getFormat_level_validity() {
        return format_level_validity;
    }

    public void setFormat_level_validity(String format_level_validity) {
        this.format_level_validity = format_level_validity;
    }

    public String getFormat_month_order_count() {
        return format_month_order_count;
    }

    public void setFormat_month_order_count(String format_month_order_count) {
        this.format_month_order_count = format_month_order_count;
    }

    public String getGrade_background_image() {
        return grade_background_image;
    }

    public void setGrade_background_image(String grade_background_image) {
        this.grade_background_image = grade_background_image;
    }

    public int getMonth_complete() {
        return month_complete;
    }

    public void setMonth_complete(int month_complete) {
        this.month_complete = month_complete;
    }

    public String getPromote_guide_language() {
        return promote_guide_language;
    }

    public void setPromote_guide_language(String promote_guide_language) {
        this.promote_guide_language = promote_guide_language;
    }


    public List<HomeBottomActivitiesEntity.LevelRightBean> getLevel_right() {
        return level_right;
    }

    /**
     * Stores the given reference, so later changes to that list are seen through both this object
     * and the source entity.
     */
    public void setLevel_right(List<HomeBottomActivitiesEntity.LevelRightBean> level_right) {
        this.level_right = level_right;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Receives the same url that the source entity also uses for its picture and points-mall
     * styles.
     */
    public void setUrl(String url) {
        this.url = url;
    }

}
