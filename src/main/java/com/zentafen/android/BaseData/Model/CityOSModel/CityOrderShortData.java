/*
 * Realm-persisted model for one home navigation entry: city, icon, name, open type, order, product
 * id, url, red-dot flag, widget icon, background picture and a RealmList of OrderShortContentBean
 * items. Each public getter and setter hands off to a realmGet$/realmSet$ pair that in this class
 * just reads or writes the backing field, so a Realm proxy subclass can redirect storage. Some
 * stored fields have no public getter or setter and are reachable only through these realm
 * accessors.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.CityOrderShortDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/*************************************************************************/
/**@Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : CityOrderShortData
 * @Description: 每一个导航栏数据的中间层 中转存储
 */
public class CityOrderShortData extends RealmObject implements Serializable, CityOrderShortDataRealmProxyInterface {

    /**
     * The proxy context is injected first, because the realm setter called afterwards may be a
     * proxy override that needs it.
     */
    public CityOrderShortData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The default 0 is written through realmSet$ rather than the field, so on a proxy the
        // value reaches the proxy's override as well.
        realmSet$product_id(0);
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
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    /**
     * Holds the value Gson maps from the JSON key channel_icon, not from a key named introduction;
     * with no public setter it is filled only by deserialization or realmSet$introduction.
     */
    public String getIntroduction() {
        return realmGet$introduction();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getOpen_type() {
        return realmGet$open_type();
    }

    public void setOpen_type(int open_type) {
        realmSet$open_type(open_type);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }



    /**
     * An int flag returned as stored, 0 on a new object; there is no public setter.
     */
    public int getShow_red_dot() {
        return realmGet$show_red_dot();
    }


    /**
     * In this class returns the list object held by the field itself; it is null until setContent
     * or deserialization fills it.
     */
    public RealmList<OrderShortContentBean> getContent() {
        return realmGet$content();
    }

    public void setContent(RealmList<OrderShortContentBean> orderShortContentBeanList) {
        realmSet$content(orderShortContentBeanList);
    }

    /**
     * 0 unless changed after construction, since the constructor sets it; only realmSet$product_id
     * can change it.
     */
    public int getProduct_id() {
        return realmGet$product_id();
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public int realmGet$product_id() {
        return product_id;
    }

    @Override
    public void realmSet$product_id(int value) {
        this.product_id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String value) {
        this.icon = value;
    }

    @Override
    public String realmGet$introduction() {
        return introduction;
    }

    @Override
    public void realmSet$introduction(String value) {
        this.introduction = value;
    }

    @Override
    public int realmGet$open_type() {
        return open_type;
    }

    @Override
    public void realmSet$open_type(int value) {
        this.open_type = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    /**
     * The only way to read orderby; it has no public getter or setter.
     */
    @Override
    public int realmGet$orderby() {
        return orderby;
    }

    @Override
    public void realmSet$orderby(int value) {
        this.orderby = value;
    }

    @Override
    public int realmGet$show_red_dot() {
        return show_red_dot;
    }

    @Override
    public void realmSet$show_red_dot(int value) {
        this.show_red_dot = value;
    }

    /**
     * widget_icon is reachable only through this pair; no public accessor exists.
     */
    @Override
    public String realmGet$widget_icon() {
        return widget_icon;
    }

    @Override
    public void realmSet$widget_icon(String value) {
        this.widget_icon = value;
    }

    /**
     * background_pic is likewise exposed only through the realm accessors.
     */
    @Override
    public String realmGet$background_pic() {
        return background_pic;
    }

    @Override
    public void realmSet$background_pic(String value) {
        this.background_pic = value;
    }

    @Override
    public RealmList<OrderShortContentBean> realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(RealmList<OrderShortContentBean> value) {
        this.content = value;
    }
}
