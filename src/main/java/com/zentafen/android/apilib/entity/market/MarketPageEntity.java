/*
 * One marketing item: title, image, link, description, auto-pop version, a nested trip description
 * from the content key, display style, button text, close-button flag, name, open type, system and
 * global switch flags, and ordering and template codes. Values are read through getters, with
 * setters only for title, link, desc and name.
 */
package com.zentafen.android.apilib.entity.market;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/*****************************************************************
 * @fileName: MarketPageEntity.java
 * @desciption:运营活动
 *****************************************************************/
public class MarketPageEntity implements Serializable {

    String title; // 标题
    String images;   // 图片地址
    String link;//跳转的指定地址
    String desc;//活动描述
    /**
     * Kept as a string, so any comparison against the version threshold in the comment needs
     * parsing first.
     */
    String auto_pop;  // 自动弹出版本 小于100 不自动弹出
    /**
     * The JSON key content maps to this nested DiscoveryContentEntity rather than to text.
     */
    @SerializedName("content")
    DiscoveryContentEntity discoveryContentEntity;

    int show_type; // 样式类型 1,弹窗、右滑抽奖弹出&详情页，2,广告类似搜索.3 投放 4文本链接类似banner 5,, 6, 7 广告类型大图
    String button_name;//广告内容注意

    /**
     * Int flag returned as is by getShow_close_button; no value range is enforced.
     */
    int show_close_button;    // 指明是否显示关闭按钮

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public DiscoveryContentEntity getDiscoveryContentEntity() {
        return discoveryContentEntity;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }


    String name;// NEWBIE_GIFT新人礼包 RIDE_FREE新人免单

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 样式类型 1,弹窗、 2,广告类似搜索.3 投放 4文本链接类似banner 5,, 6, 7 广告类型大图  8右滑抽奖  9更多 10进度链接 11进度链接
     */
    public int getShow_type() {
        return show_type;
    }

    public String getButton_name() {
        return button_name;
    }


    public int getShow_close_button() {
        return show_close_button;
    }

    public String getName() {

        return name;
    }

    /**
     * Returns the raw open_type code with no mapping; the codes are listed in the comment below.
     */
    public int getOpen_type() {
        return open_type;
    }

    // 打开方式 1：native页面 2：H5  3：Handler  4：微信
    int open_type;//打开方式1.native编码方式 2. 内外打开方式 3. handler ,可以这里转化为对象 4微信
    int system_decision;  //系统决策1.系统决策开关打开
    int full_menu_switch; //1.全局开关打开
    /**
     * orderby and template_id have no getters and appear only in toString here.
     */
    int orderby;
    int template_id;//1：左右比例为4：2 、2：左右比例为3:3 、3 ：左右比例为5：1 、4：左右比例为1：1 、5：左右比例为1：1：1

    public int getSystem_decision() {
        return system_decision;
    }

    public int getFull_menu_switch() {
        return full_menu_switch;
    }

    /**
     * Leaves out discoveryContentEntity, system_decision and full_menu_switch.
     */
    @Override
    public String toString() {
        return "MarketPageEntity{" +
                "title='" + title + '\'' +
                ", images='" + images + '\'' +
                ", link='" + link + '\'' +
                ", desc='" + desc + '\'' +
                ", auto_pop='" + auto_pop + '\'' +
                ", show_type=" + show_type +
                ", button_name='" + button_name + '\'' +
                ", show_close_button=" + show_close_button +
                ", name='" + name + '\'' +
                ", open_type=" + open_type +
                ", orderby=" + orderby +
                ", template_id=" + template_id +
                '}';
    }
}
