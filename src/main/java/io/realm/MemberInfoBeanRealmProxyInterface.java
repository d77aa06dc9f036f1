/*
 * Accessors for a member's points and level record: user id and points as longs, current and next
 * level ids and names, growth-point figures, display strings and URLs, and a linked share record.
 * Every getter has a matching setter, but they are declared out of order, so find a field by its
 * name rather than its position.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.UserModel.ShareUserLevelInfo;

public interface MemberInfoBeanRealmProxyInterface {
    public long realmGet$user_id();
    public long realmGet$points();
    public void realmSet$user_id(long value);
    public void realmSet$points(long value);
    public String realmGet$level_name();
    public String realmGet$level_en_name();
    public int realmGet$level_id();
    public int realmGet$growth_points();
    public void realmSet$level_name(java.lang.String value);
    public void realmSet$level_en_name(java.lang.String value);
    public void realmSet$level_id(int value);
    public void realmSet$growth_points(int value);
    public String realmGet$points_url();
    /**
     * next_level_growth_points is a long, while growth_points and last_growth_points are ints. A
     * value above Integer.MAX_VALUE (2147483647) fits only the long field.
     */
    public long realmGet$next_level_growth_points();
    public String realmGet$growth_points_desc();
    /**
     * level_flags (String) and level_flag (int) are separate columns whose names differ by one
     * letter, so keep them apart when editing.
     */
    public String realmGet$level_flags();
    public int realmGet$level_flag();
    public int realmGet$type();
    public int realmGet$last_growth_points();
    public int realmGet$next_level_id();
    public java.lang.String realmGet$next_level_name();
    public void realmSet$points_url(java.lang.String value);
    public void realmSet$next_level_growth_points(long value);
    public void realmSet$growth_points_desc(java.lang.String value);
    public void realmSet$level_flags(java.lang.String value);
    public void realmSet$level_flag(int value);
    public void realmSet$type(int value);
    public void realmSet$last_growth_points(int value);
    public void realmSet$next_level_id(int value);
    public void realmSet$next_level_name(java.lang.String value);
    public String realmGet$level_bg_image();
    public void realmSet$level_bg_image(String value);
    public ShareUserLevelInfo realmGet$share_info();
    public void realmSet$share_info(ShareUserLevelInfo value);
}
