/*
 * Holds one user's membership-level record as a Realm-persisted object: the current level, points
 * and growth value, the next level and its threshold, display strings, and a linked
 * ShareUserLevelInfo for sharing. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessors rather than the fields. When Realm's proxy subclass overrides
 * those accessors, reads and writes reach the database; on a plain unmanaged instance they touch
 * the fields directly. clone turns either kind into a detached, unmanaged copy with its own copy
 * of the share data.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.MemberInfoBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Each of the 17 fields below has exactly one realmGet$ and one realmSet$ method, as the Realm
 * proxy interface requires; a new persisted field needs both accessors and a matching copy line in
 * clone to keep the copy complete.
 */
public class MemberInfoBean extends RealmObject  implements Serializable, MemberInfoBeanRealmProxyInterface {
    private long user_id;  //用户id
    private int type; //页面类型 0-会员卡;(1-1000成长值)1-普通会员;(1001-5000成长值)2-银卡会员;(5001-10000成长值)3-金卡会员;(10001-不设上限)4-白金
    private int level_flag; //等级更新标识,1:等级更新
    private int level_id; //等级信息id
    private String level_name; //等级名称
    private long points; //曲奇
    private int growth_points; //成长值
    private String level_en_name;
    /**
     * Has no public getter or setter; outside the Realm accessors, only clone reads it.
     */
    private int last_growth_points;
    private int next_level_id;//下一等级id
    private String next_level_name; //下一等级名称
    private long next_level_growth_points;//下一等级成长值
    private String level_bg_image;
    private String growth_points_desc;
    private String level_flags; //会员等级标识
    private String points_url; //曲奇说明Url
    /**
     * A link to another Realm object that may be null; clone checks for that before copying it.
     */
    private ShareUserLevelInfo share_info; //等级分享内容数据对象

    /**
     * Realm's proxy subclass also runs this constructor, and only then does the instanceof test
     * pass, so the proxy injects its object context before any accessor is used; a plain new
     * MemberInfoBean() skips the branch and stays unmanaged.
     */
    public MemberInfoBean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through the accessor, not the field, so a managed instance returns the stored database
     * value.
     */
    public String getPoints_url() {
        return realmGet$points_url();
    }

    /**
     * Builds a new unmanaged instance and copies all 17 fields through the realmGet$ accessors, so
     * a managed source is read from the database and the result can be changed without a Realm
     * write transaction; super.clone is not called.
     */
    @Override
    public MemberInfoBean clone() {
        MemberInfoBean memberInfoBean = new MemberInfoBean();
        memberInfoBean.realmSet$user_id(realmGet$user_id());
        memberInfoBean.realmSet$type(realmGet$type());
        memberInfoBean.realmSet$level_id(realmGet$level_id());
        memberInfoBean.realmSet$level_flag(realmGet$level_flag());
        memberInfoBean.realmSet$points(realmGet$points());
        memberInfoBean.realmSet$level_name(realmGet$level_name());
        memberInfoBean.realmSet$growth_points(realmGet$growth_points());
        memberInfoBean.realmSet$last_growth_points(realmGet$last_growth_points());
        memberInfoBean.realmSet$next_level_id(realmGet$next_level_id());
        memberInfoBean.realmSet$next_level_name(realmGet$next_level_name());
        memberInfoBean.realmSet$next_level_growth_points(realmGet$next_level_growth_points());
        memberInfoBean.realmSet$level_en_name(realmGet$level_en_name());
        memberInfoBean.realmSet$level_bg_image(realmGet$level_bg_image());
        memberInfoBean.realmSet$growth_points_desc(realmGet$growth_points_desc());
        memberInfoBean.realmSet$level_flags(realmGet$level_flags());
        memberInfoBean.realmSet$points_url(realmGet$points_url());
        // The nested share object is cloned rather than shared, so edits to the copy's share data
        // stay out of the source; a null share_info leaves the copy's field at its default of
        // null.
        if(realmGet$share_info()!=null){
            memberInfoBean.realmSet$share_info(realmGet$share_info().clone());
        }

        return memberInfoBean;
    }

    public long getUser_id() {
        return realmGet$user_id();
    }

    public void setUser_id(long user_id) {
        realmSet$user_id(user_id);
    }


    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getLevel_flag() {
        return realmGet$level_flag();
    }

    public void setLevel_flag(int level_flag) {
        realmSet$level_flag(level_flag);
    }

    public int getLevel_id() {
        return realmGet$level_id();
    }

    public String getLevel_name() {
        return realmGet$level_name();
    }

    public long getPoints() {
        return realmGet$points();
    }

    /**
     * Writes through realmSet$, so on a managed instance Realm requires an open write transaction
     * for this call.
     */
    public void setPoints(long points) {
        realmSet$points(points);
    }

    public int getGrowth_points() {
        return realmGet$growth_points();
    }

    public String getLevel_en_name() {
        return realmGet$level_en_name();
    }

    public String getLevel_bg_image() {
        return realmGet$level_bg_image();
    }

    public String getGrowth_points_desc() {
        return realmGet$growth_points_desc();
    }

    public String getLevel_flags() {
        return realmGet$level_flags();
    }

    public ShareUserLevelInfo getShare_info() {
        return realmGet$share_info();
    }

    /**
     * From here to the end of the class, each accessor only reads or writes its backing field;
     * Realm's proxy subclass overrides them so managed objects use the database instead.
     */
    @Override
    public int realmGet$growth_points() {
        return growth_points;
    }

    @Override
    public String realmGet$growth_points_desc() {
        return growth_points_desc;
    }

    @Override
    public int realmGet$last_growth_points() {
        return last_growth_points;
    }

    @Override
    public String realmGet$level_bg_image() {
        return level_bg_image;
    }

    @Override
    public String realmGet$level_en_name() {
        return level_en_name;
    }

    @Override
    public int realmGet$level_flag() {
        return level_flag;
    }

    @Override
    public String realmGet$level_flags() {
        return level_flags;
    }

    @Override
    public int realmGet$level_id() {
        return level_id;
    }

    @Override
    public String realmGet$level_name() {
        return level_name;
    }

    @Override
    public long realmGet$next_level_growth_points() {
        return next_level_growth_points;
    }

    @Override
    public int realmGet$next_level_id() {
        return next_level_id;
    }

    @Override
    public String realmGet$next_level_name() {
        return next_level_name;
    }

    @Override
    public long realmGet$points() {
        return points;
    }

    @Override
    public String realmGet$points_url() {
        return points_url;
    }

    @Override
    public ShareUserLevelInfo realmGet$share_info() {
        return share_info;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public long realmGet$user_id() {
        return user_id;
    }

    /**
     * Because the public setters delegate here, anything that bypasses these methods and assigns a
     * field directly would not be seen by a managed proxy.
     */
    @Override
    public void realmSet$growth_points(int growth_points) {
        this.growth_points = growth_points;
    }

    @Override
    public void realmSet$growth_points_desc(String growth_points_desc) {
        this.growth_points_desc = growth_points_desc;
    }

    @Override
    public void realmSet$last_growth_points(int last_growth_points) {
        this.last_growth_points = last_growth_points;
    }

    @Override
    public void realmSet$level_bg_image(String level_bg_image) {
        this.level_bg_image = level_bg_image;
    }

    @Override
    public void realmSet$level_en_name(String level_en_name) {
        this.level_en_name = level_en_name;
    }

    @Override
    public void realmSet$level_flag(int level_flag) {
        this.level_flag = level_flag;
    }

    @Override
    public void realmSet$level_flags(String level_flags) {
        this.level_flags = level_flags;
    }

    @Override
    public void realmSet$level_id(int level_id) {
        this.level_id = level_id;
    }

    @Override
    public void realmSet$level_name(String level_name) {
        this.level_name = level_name;
    }

    @Override
    public void realmSet$next_level_growth_points(long next_level_growth_points) {
        this.next_level_growth_points = next_level_growth_points;
    }

    @Override
    public void realmSet$next_level_id(int next_level_id) {
        this.next_level_id = next_level_id;
    }

    @Override
    public void realmSet$next_level_name(String next_level_name) {
        this.next_level_name = next_level_name;
    }

    @Override
    public void realmSet$points(long points) {
        this.points = points;
    }

    @Override
    public void realmSet$points_url(String points_url) {
        this.points_url = points_url;
    }

    @Override
    public void realmSet$share_info(ShareUserLevelInfo share_info) {
        this.share_info = share_info;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public void realmSet$user_id(long user_id) {
        this.user_id = user_id;
    }


}
