package com.zentafen.android.BaseData.Model.CityOSModel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/*************************************************************************/
/**@Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : CityOrderShortData
 * @Description: 每一个导航栏数据的中间层 中转存储
 */
public class CityOrderShortData extends RealmObject implements Serializable{

    /**
     * Sets explicitly the value an int field already has by default.
     */
    public CityOrderShortData() {
        this.product_id = 0;
    }

    /** 所在城市 */
    private String city;
    /** 顶部导航栏图标 */
    private String icon;
    /** 热乎乎的小标签，对应字段：channel_icon */
    @SerializedName("channel_icon")
    private String introduction;
    /** 顶部导航栏名字 */
    private String name;
    /** 打开的方式 */
    private int open_type;
    /** 顺序 */
    private int orderby;
    /** 预定流程时候的 产品id */
    private int product_id;
    /** 顶部导航栏的URL */
    private String url;
    /** ordershortcontent */
    private RealmList<OrderShortContentBean> content;
    /** 是否有动态的标签 */
    private int show_red_dot;
    /** 主界面顶部导航栏的搜索框的小图标和 展示页面的跳转信息 */
    private String widget_icon;
    /** 主页顶部导航栏，搜索展示页面的背景图 */
    private String background_pic;


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Gson fills this from the JSON key "channel_icon". Renaming the field does not change the key
     * it reads.
     */
    public String getIntroduction() {
        return introduction;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



    /**
     * Stored as an int flag, not a boolean.
     */
    public int getShow_red_dot() {
        return show_red_dot;
    }


    public RealmList<OrderShortContentBean> getContent() {
        return content;
    }

    /**
     * Replaces the whole list reference rather than adding to the existing list.
     */
    public void setContent(RealmList<OrderShortContentBean> orderShortContentBeanList) {
        this.content = orderShortContentBeanList;
    }

    /**
     * Has no setter, so only the constructor, Gson or Realm sets this value.
     */
    public int getProduct_id() {
        return product_id;
    }
}
