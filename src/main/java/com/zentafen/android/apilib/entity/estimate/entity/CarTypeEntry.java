/*
 * Describes one car type for display: its id, name, passenger count, description title, text and
 * image, icons, and how its content opens. open_type is an int named by the OPEN_TYPE constants
 * and sits beside webviewUrl and a popup info entry. The class only stores these values and
 * decides nothing itself.
 */
package com.zentafen.android.apilib.entity.estimate.entity;

import com.zentafen.android.model.CarTypeEntryPopupInfoEntry;

import java.io.Serializable;

public class CarTypeEntry implements Serializable {
    /**
     * A fixed serialVersionUID keeps instances that were already serialized readable after fields
     * are added or removed, as long as the field types stay compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * These constants name the values 1 to 3 of open_type. A new entry holds 0, which matches none
     * of them.
     */
    public static final int OPEN_TYPE_SHOW_OLD_POPUP = 1;
    public static final int OPEN_TYPE_SHOW_NEW_SHARE_POPUP = 2;
    public static final int OPEN_TYPE_SHOW_WEB_VIEW = 3;

    private String desc_title;
    private String desc;
    private String desc_img;
    private String car_type_id;
    private String name;
    /**
     * The passenger count is stored as a String, so nothing parses or range-checks it.
     */
    private String person_number;
    private int content_type;

    private String webviewUrl;
    private int open_type;//见定义

    /**
     * Serializing a CarTypeEntry also serializes this field, so a non-null value whose class is
     * not Serializable makes the write fail with NotSerializableException.
     */
    private CarTypeEntryPopupInfoEntry carTypeEntryPopupInfoEntry;//分享数据

    private String icon;
    private String imgHD;

    public CarTypeEntryPopupInfoEntry getCarTypeEntryPopupInfoEntry() {
        return carTypeEntryPopupInfoEntry;
    }

    public void setCarTypeEntryPopupInfoEntry(CarTypeEntryPopupInfoEntry carTypeEntryPopupInfoEntry) {
        this.carTypeEntryPopupInfoEntry = carTypeEntryPopupInfoEntry;
    }

    public String getDesc_title() {
        return desc_title;
    }

    public void setDesc_title(String desc_title) {
        this.desc_title = desc_title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_img() {
        return desc_img;
    }

    public void setDesc_img(String desc_img) {
        this.desc_img = desc_img;
    }

    public String getCar_type_id() {
        return car_type_id;
    }

    public void setCar_type_id(String car_type_id) {
        this.car_type_id = car_type_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPerson_number() {
        return person_number;
    }

    public void setPerson_number(String person_number) {
        this.person_number = person_number;
    }

    public int getContent_type() {
        return content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getOpen_type() {
        return open_type;
    }

    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    public String getWebviewUrl() {
        return webviewUrl;
    }

    public void setWebviewUrl(String webviewUrl) {
        this.webviewUrl = webviewUrl;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImgHD() {
        return imgHD;
    }

    public void setImgHD(String imgHD) {
        this.imgHD = imgHD;
    }
}
