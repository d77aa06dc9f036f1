/*
 * Holds one JSON item with title, image, link, display and ordering settings, plus an optional
 * nested content object parsed into a DiscoveryContentEntity. parserJson fills every field, with a
 * default for each missing key, and hands the content key to DiscoveryContentEntity. The
 * five-argument constructor fills only the text fields.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.Model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketPageEntity implements Serializable {


    /**
     * Fields map one to one to snake_case JSON keys, for example show_close_button to
     * showCloseButton, and the accessor names keep the key spelling.
     */
    String title;
    String images;
    String link;
    String desc;
    /**
     * Kept as text, while the other flags are ints; a numeric auto_pop becomes its text form.
     */
    String autoPop;
    int showType;
    String buttonName;
    int showCloseButton;
    String name;
    int openType;
    int orderby;  // 排序
    int templateId; //模版id
    int appMarketCenterId;
    int systemDecision;
    int fullMenuSwitch;
    /**
     * Null when content is absent or not an object, and after either constructor.
     */
    DiscoveryContentEntity discoveryContentEntity;

    /**
     * A null object yields null. Strings default to empty, show_type, show_close_button and
     * orderby default to 0, and open_type and template_id default to 1.
     */
    public static MarketPageEntity parserJson(JSONObject object) throws JSONException {
        MarketPageEntity entity = null;
        if (object != null) {
            entity = new MarketPageEntity();
            entity.setTitle(object.optString("title", ""));
            entity.setImages(object.optString("images", ""));
            entity.setLink(object.optString("link", ""));
            entity.setDesc(object.optString("desc", ""));
            entity.setAuto_pop(object.optString("auto_pop", ""));
            entity.setShow_type(object.optInt("show_type", 0));
            entity.setButton_name(object.optString("button_name", ""));
            entity.setShow_close_button(object.optInt("show_close_button", 0));
            entity.setName(object.optString("name", ""));
            entity.setOpen_type(object.optInt("open_type", 1));
            entity.setOrderby(object.optInt("orderby", 0));
            entity.setTemplate_id(object.optInt("template_id", 1));
            // These three use optInt without a fall-back, so absent or unconvertible values read
            // 0.
            entity.setApp_market_center_id(object.optInt(
                    "app_market_center_id"));
            entity.setSystem_decision(object.optInt("system_decision"));
            entity.setFull_menu_switch(object.optInt("full_menu_switch"));
            // optJSONObject returns null for a missing key, JSON null or a value that is not an
            // object, which leaves discoveryContentEntity null; callers of
            // getDiscoveryContentEntity must handle that.
            JSONObject optJSONObject = object.optJSONObject("content");
            if (optJSONObject != null) {
                entity.setDiscoveryContentEntity(DiscoveryContentEntity.parserJson(optJSONObject));
            }
        }
        return entity;
    }

    /**
     * Only the five text fields are set; ints stay 0, including open_type and template_id, which
     * parserJson would set to 1, and the other strings stay null.
     */
    public MarketPageEntity(String title, String images, String link, String desc, String autoPop) {
        this.title = title;
        this.images = images;
        this.link = link;
        this.desc = desc;
        this.autoPop = autoPop;

    }

    public MarketPageEntity() {
    }

    public DiscoveryContentEntity getDiscoveryContentEntity() {
        return discoveryContentEntity;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAuto_pop() {
        return autoPop;
    }

    public void setAuto_pop(String autoPop) {
        this.autoPop = autoPop;
    }

    public void setShow_type(int showType) {
        this.showType = showType;
    }

    public void setButton_name(String buttonName) {
        this.buttonName = buttonName;
    }

    public void setShow_close_button(int showCloseButton) {
        this.showCloseButton = showCloseButton;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen_type(int openType) {
        this.openType = openType;
    }

    public void setOrderby(int orderby) {
        this.orderby = orderby;
    }

    public void setTemplate_id(int templateId) {
        this.templateId = templateId;
    }

    public int getShow_type() {
        return showType;
    }

    public String getButton_name() {
        return buttonName;
    }

    public int getShow_close_button() {
        return showCloseButton;
    }

    public String getName() {
        return name;
    }

    public int getOpen_type() {
        return openType;
    }

    public int getOrderby() {
        return orderby;
    }

    public int getTemplate_id() {
        return templateId;
    }

    public void setApp_market_center_id(int appMarketCenterId) {
        this.appMarketCenterId = appMarketCenterId;
    }

    public void setSystem_decision(int systemDecision) {
        this.systemDecision = systemDecision;
    }

    public void setFull_menu_switch(int fullMenuSwitch) {
        this.fullMenuSwitch = fullMenuSwitch;
    }

    public int getApp_market_center_id() {
        return appMarketCenterId;
    }

    public int getSystem_decision() {
        return systemDecision;
    }

    public int getFull_menu_switch() {
        return fullMenuSwitch;
    }

    public void setDiscoveryContentEntity(DiscoveryContentEntity discoveryContentEntity) {
        this.discoveryContentEntity = discoveryContentEntity;
    }

    /**
     * Omits appMarketCenterId, systemDecision, fullMenuSwitch and the content entity, so logged
     * output does not show them.
     */
    @Override
    public String toString() {
        return "MarketPageEntity{" +
                "title='" + title + '\'' +
                ", images='" + images + '\'' +
                ", link='" + link + '\'' +
                ", desc='" + desc + '\'' +
                ", auto_pop='" + autoPop + '\'' +
                ", show_type=" + showType +
                ", button_name='" + buttonName + '\'' +
                ", show_close_button=" + showCloseButton +
                ", name='" + name + '\'' +
                ", open_type=" + openType +
                ", orderby=" + orderby +
                ", template_id=" + templateId +
                '}';
    }
}
