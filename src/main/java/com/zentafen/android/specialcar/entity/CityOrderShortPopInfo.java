/*
 * Describes a popup attached to an order shortcut, filled from a "popup_info" JSON object by
 * parseCityOrderShortPopInfo. Besides the title, description, image, link and button text, it
 * carries share fields and an activity_id string. Values pass through as received, apart from
 * defaults for missing keys.
 */
package com.zentafen.android.specialcar.entity;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and adding or
 * removing members changes it.
 */
public class CityOrderShortPopInfo implements Serializable {

    /**
     * Parsed with a default of 0 when absent.
     */
    private int auto_popup;
    private String desc;
    private String image;
    private int open_type;
    /**
     * An int read with optInt, so a numeric string is coerced. For example, "3" yields 3, while
     * "x" or a missing key yields 0.
     */
    private int popup_times;
    private String url;
    private String title;
    private String link_text; // 连接文字
    private String button_text; // 按钮文字
    private String shareTitle; // 分享标题
    private String shareDesc; // 分享描述
    private String shareIcon; // 分享东西图片
    private String shareUrl; // 分享链接
    /**
     * A String here, read with optString, while OrderShortContentEntity keeps its activity_id as
     * an int.
     */
    private String  activity_id; //分享所带的参数
  

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * 
     * <br>
     * Description:设置按钮文字
     * 
     * @param button_text
     */
    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }

    /**
     * 
     * <br>
     * Description:获取按钮文字
     */
    public String getButton_text() {
        return button_text;
    }

    /**
     * 
     * <br>Description:获取连接的文字
     *
     */
    public String getLink_text() {
        return link_text;
    }

    /**
     * 
     * <br>Description:设置连接的文字
     * @param link_text 
     *
     */
    public void setLink_text(String link_text) {
        this.link_text = link_text;
    }
    
    /**
     * 
     * <br>
     * Description:获取连接
     */
    public String getUrl() {
        return url;
    }

    /**
     * 
     * <br>
     * Description: 设置连接
     * 
     * @param url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 
     * <br>
     * Description: 获取标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 
     * <br>
     * Description:设置标题
     * 
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 
     * <br>
     * Description:获取弹框的次数
     */
    public int getPopup_times() {
        return popup_times;
    }

    /**
     * 
     * <br>
     * Description:设置弹框的次数
     * 
     * @param popup_times
     */
    public void setPopup_times(int popup_times) {
        this.popup_times = popup_times;
    }

    /**
     * @return 返回 open_type
     */
    public int getOpen_type() {
        return open_type;
    }

    /**
     * @param open_type
     *            设置 open_type
     */
    public void setOpen_type(int open_type) {
        this.open_type = open_type;
    }

    /**
     * @return 返回 auto_popup
     */
    public int getAuto_popup() {
        return auto_popup;
    }

    /**
     * @param auto_popup
     *            设置 auto_popup
     */
    public void setAuto_popup(int auto_popup) {
        this.auto_popup = auto_popup;
    }

    /**
     * 
     * <br>
     * Description:获取描述
     */
    public String getDesc() {
        return desc;
    }

    /**
     * 
     * <br>
     * Description: 设置描述
     * 
     * @param desc
     */
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * 
     * <br>
     * Description:获取图片的地址
     */
    public String getImage() {
        return image;
    }

    /**
     * 
     * <br>
     * Description:设置图片的地址
     * 
     * @param image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns null for a null input; otherwise every field is assigned. Missing string keys become
     * the empty string and missing int keys become 0. A number under a string key comes back in
     * its string form, so a url of 5 becomes "5".
     */
    public static CityOrderShortPopInfo parseCityOrderShortPopInfo(JSONObject jsonObject) {
        CityOrderShortPopInfo entity = null;
        if (null != jsonObject) {
            entity = new CityOrderShortPopInfo();
            entity.setAuto_popup(jsonObject.optInt("auto_popup", 0));
            entity.setDesc(jsonObject.optString("desc"));
            entity.setImage(jsonObject.optString("image"));
            entity.setOpen_type(jsonObject.optInt("open_type", 0));
            entity.setPopup_times(jsonObject.optInt("popup_times", 0));
            entity.setTitle(jsonObject.optString("title"));
            entity.setUrl(jsonObject.optString("url"));
            entity.setButton_text(jsonObject.optString("button_text"));
            // The explicit "" fallback gives the same result as the one-argument optString used
            // for desc, title and link_text.
            entity.setShareTitle(jsonObject.optString("share_title", ""));
            entity.setShareDesc(jsonObject.optString("share_desc", ""));
            entity.setShareIcon(jsonObject.optString("share_icon", ""));
            entity.setShareUrl(jsonObject.optString("share_url", ""));
            entity.setActivity_id(jsonObject.optString("activity_id", ""));
            entity.setLink_text(jsonObject.optString("link_text"));
        }
        return entity;
    }

    /**
     * Leaves out link_text, button_text, the share fields and activity_id.
     */
    @Override
    public String toString() {
        return "CityOrderShortPopInfo [auto_popup=" + auto_popup + ", desc=" + desc + ", image=" + image + ", open_type="
                + open_type + ", popup_times=" + popup_times + ", url=" + url + ", title=" + title + "]";
    }

}
