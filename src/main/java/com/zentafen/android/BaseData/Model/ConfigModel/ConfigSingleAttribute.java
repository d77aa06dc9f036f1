/*
 * Holds one set of config-center values as raw Strings: config and app versions, the upgrade
 * download address and prompt text, order and secret-number prompts, the location-upload interval
 * and the location type. Nothing is parsed or defaulted here, so each getter returns null for any
 * value never set.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

/**
 * 配置中心单项属性
 */
public class ConfigSingleAttribute {
    /**
     * 配置的版本号
     */
     String version;

    /**
     *  新版本号
     */
     String app_version;

    /**
     *  最低稳定版本
     */
     String app_stable_version;

    /**
     *  最新版本app的下载地址
     */
     String upgrade_app_url;

    /**
     * 更新提示文案
     */
     String upgrade_text;
    /**
     * 异常订单提示内容
     */
     String abnormal_order_desc;

    /**
     * 加密电话获取失败提示
     */
     String secret_no_prompt;

    /**
     * 加密电话过期提示
     */
     String secret_no_outofdate_prompt;

    /**
     * 位置上传的时间间隔
     */
     String post_poi_interval;

    /**
     * 定位类型
     */
    String lbs_type;

    /**
     * Returns lbs_type as the raw string; no mapping to a location provider happens here.
     */
    public String getLbs_type() {
        return lbs_type;
    }

    public void setLbs_type(String lbs_type) {
        this.lbs_type = lbs_type;
    }

    public String getUpgrade_app_url() {
        return upgrade_app_url;
    }

    public void setUpgrade_app_url(String upgrade_app_url) {
        this.upgrade_app_url = upgrade_app_url;
    }

    /**
     * The fields have no access modifier, so classes in this package can read or write them
     * directly, bypassing these accessors.
     */
    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getApp_stable_version() {
        return app_stable_version;
    }

    public void setApp_stable_version(String app_stable_version) {
        this.app_stable_version = app_stable_version;
    }

    /**
     * post_poi_interval is stored as a String, so any caller doing interval arithmetic must parse
     * it first.
     */
    public void setPost_poi_interval(String post_poi_interval) {
        this.post_poi_interval = post_poi_interval;
    }

    public String getUpgrade_text() {
        return upgrade_text;
    }

    public void setUpgrade_text(String upgrade_text) {
        this.upgrade_text = upgrade_text;
    }

    public String getAbnormal_order_desc() {
        return abnormal_order_desc;
    }

    public void setAbnormal_order_desc(String abnormal_order_desc) {
        this.abnormal_order_desc = abnormal_order_desc;
    }

    public String getSecret_no_prompt() {
        return secret_no_prompt;
    }

    public void setSecret_no_prompt(String secret_no_prompt) {
        this.secret_no_prompt = secret_no_prompt;
    }

    public String getSecret_no_outofdate_prompt() {
        return secret_no_outofdate_prompt;
    }

    public void setSecret_no_outofdate_prompt(String secret_no_outofdate_prompt) {
        this.secret_no_outofdate_prompt = secret_no_outofdate_prompt;
    }

}
