/*
 * Holds one city order shortcut entry and builds it from a server JSON object through
 * parseCityOrderShortEntity. The parser fills the scalar fields with optString and optInt, using
 * defaults where keys are absent. It hands the nested "content" and "popup_info" objects to the
 * OrderShortContentEntity and CityOrderShortPopInfo parsers. The four int constants are the
 * open_type codes this class declares. quickCarEntity is never touched by the parser and stays
 * null until a caller sets it.
 */
package com.zentafen.android.specialcar.entity;

import com.zentafen.android.business.model.QuickCarEntity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 
 * <br>类描述:城市下单快捷方式
 *
 */
public class CityOrderShortEntity implements Serializable {

    /**
     * Declared explicitly so the serialization version does not change with the runtime-computed
     * default when members are edited.
     */
    private static final long serialVersionUID = 1L;

    /* 本地H5打开 */
    public static final int NATIVE_OPEN = 1;
    /* 浏览器打开 */
    public static final int WEBURL_OPEN = 2;
    /* 模板1 */
    public static final int TEMPLATE_1 = 3;
    /* 其他界面打开 */
    public static final int OTHER_PAGE_OPEN = 4;
    
    String name;
    String icon;
    /**
     * Parsed with a default of 1, which equals NATIVE_OPEN, when the JSON key is absent.
     */
    int open_type;
    int orderby;
    int template_id;
    int full_menu_switch;
    int show_red_dot;
    /**
     * Set to -1 by the parser when the key is absent, but left at 0 by the six-argument
     * constructor.
     */
    int city_order_short_id;
    /**--是否开启系统决策  0：关闭  1:开启**/
    int system_decision;
    /**
     * Stays null when the JSON has no object under "content".
     */
    OrderShortContentEntity content;
    
    /** 保存弹框的信息 **/
    CityOrderShortPopInfo cityOrderShortPopInfo;
    
    /** 切换下单的信息 */
    QuickCarEntity quickCarEntity;
    
    /**
     * Returns null only for a null input. Otherwise it returns a new entity even when keys are
     * missing, because each opt call falls back to a default: open_type, template_id and
     * system_decision become 1; orderby, full_menu_switch and show_red_dot become 0;
     * city_order_short_id becomes -1; name and icon become the empty string.
     */
    public static CityOrderShortEntity parseCityOrderShortEntity(JSONObject jsonObject){
        CityOrderShortEntity entity = null;
        if(null != jsonObject){
            entity = new CityOrderShortEntity();
            entity.setName(jsonObject.optString("name"));
            entity.setIcon(jsonObject.optString("icon"));
            entity.setOpen_type(jsonObject.optInt("open_type",1));
            entity.setOrderby(jsonObject.optInt("orderby"));
            entity.setTemplate_id(jsonObject.optInt("template_id",1));
            // An absent key gives 1, which the field comment marks as enabled.
            entity.setSystem_decision(jsonObject.optInt("system_decision",1));
            entity.setFull_menu_switch(jsonObject.optInt("full_menu_switch",0));
            entity.setShow_red_dot(jsonObject.optInt("show_red_dot",0));
            entity.setCity_order_short_id(jsonObject.optInt("city_order_short_id",-1));
            
            // isNull is true both for a missing key and for an explicit JSON null, so content
            // stays null in either case. A non-object value makes optJSONObject return null, the
            // nested parser then returns null, and the check below skips it.
            if(!jsonObject.isNull("content")){
                OrderShortContentEntity orderShortContentEntity = 
                        OrderShortContentEntity.parseOrderShortContentEntity(jsonObject.optJSONObject("content"));
                if(null != orderShortContentEntity){
                    entity.setContent(orderShortContentEntity);
                }
            }
            
            // Same guard as for "content": a missing, null or non-object "popup_info" leaves
            // cityOrderShortPopInfo null.
            if (!jsonObject.isNull("popup_info")) {
                CityOrderShortPopInfo popUpBoxInfo = CityOrderShortPopInfo.parseCityOrderShortPopInfo(jsonObject
                        .optJSONObject("popup_info"));
                if (null != popUpBoxInfo) {
                    entity.setCityOrderShortPopInfo(popUpBoxInfo);
                }
            }

        }
        return entity;
    }
    
    /**
     * 
     * <br>Description: 默认的构造函数
     */
    public CityOrderShortEntity(){
        
    }
    
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getIcon() {
        return icon;
    }
    public void setIcon(String icon) {
        this.icon = icon;
    }
    public int getOpen_type() {
        return open_type;
    }
    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }
    public int getOrderby() {
        return orderby;
    }
    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }
    public int getTemplate_id() {
        return template_id;
    }
    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }
    public OrderShortContentEntity getContent() {
        return content;
    }
    public void setContent(OrderShortContentEntity content) {
        this.content = content;
    }

    public int getFull_menu_switch() {
        return full_menu_switch;
    }

    public void setFull_menu_switch(int full_menu_switch) {
        this.full_menu_switch = full_menu_switch;
    }

    public int getShow_red_dot() {
        return show_red_dot;
    }

    public void setShow_red_dot(int show_red_dot) {
        this.show_red_dot = show_red_dot;
    }

    /**
     * 
     * <br>Description:设置是否开启系统决策
     * @param system_decision 
     *
     */
    public void setSystem_decision(int system_decision) {
        this.system_decision = system_decision;
    }
    
    /**
     * 
     * <br>Description:获取是否开启系统决策
     *
     */
    public int getSystem_decision() {
        return this.system_decision;
    }

    public void setCity_order_short_id(int city_order_short_id) {
        this.city_order_short_id = city_order_short_id;
    }

    public int getCity_order_short_id() {
        return this.city_order_short_id;
    }

    /**
     * 
     * <br>Description: 设置弹框的内容
     * @param cityOrderShortPopInfo 
     *
     */
    public void setCityOrderShortPopInfo(CityOrderShortPopInfo cityOrderShortPopInfo) {
        this.cityOrderShortPopInfo = cityOrderShortPopInfo;
    }
    
    /**
     * 
     * <br>Description:获取弹框的内容
     *
     */
    public CityOrderShortPopInfo getCityOrderShortPopInfo() {
        return cityOrderShortPopInfo;
    }
    
    /**
     * 
     * <br>Description:获取切换下单的实体
     *
     */
    public QuickCarEntity getQuickCarEntity() {
        return quickCarEntity;
    }

    /**
     * 
     * <br>Description:设置切换下单的实体
     * @param quickCarEntity 
     *
     */
    public void setQuickCarEntity(QuickCarEntity quickCarEntity) {
        this.quickCarEntity = quickCarEntity;
    }

    /**
     * Leaves system_decision, full_menu_switch, show_red_dot and city_order_short_id at the Java
     * default 0, and the pop info and quick car entity null.
     */
    public CityOrderShortEntity(String name, String icon, int open_type,
            int orderby, int template_id,OrderShortContentEntity content) {
        this.name = name;
        this.icon = icon;
        this.open_type = open_type;
        this.orderby = orderby;
        this.template_id = template_id;
        this.content = content;
    }

    /**
     * Prints name, icon, open_type, orderby, template_id, content and the pop info only. The last
     * two appear through their own toString.
     */
    @Override
    public String toString() {
        return "CityOrderShortEntity [name=" + name + ", icon=" + icon
                + ", open_type=" + open_type + ", orderby=" + orderby
                + ", template_id=" + template_id + ", content=" + content
                + ", mCityOrderShortPopInfo=" + cityOrderShortPopInfo + "]";
    }
    
    
}
