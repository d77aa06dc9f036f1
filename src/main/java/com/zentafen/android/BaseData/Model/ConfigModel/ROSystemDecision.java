/*
 * Holds one persisted configuration record for the system decision feature as a Realm model: a
 * version, a display flag, a detailed description, a support flag and seven strings for the
 * explanation button and its popup. Every public accessor goes through the realmGet$/realmSet$
 * pair from the generated proxy interface, so a managed proxy can serve values from the database
 * while an unmanaged instance uses the plain fields below. clone() reads each of the ten fields
 * through those getters and writes them into a fresh unmanaged instance.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROSystemDecisionRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROSystemDecision extends RealmObject implements Serializable, ROSystemDecisionRealmProxyInterface {
    /**
     * These package-private fields hold the data only for unmanaged instances; code should read
     * and write them through the realmGet$/realmSet$ methods so that managed objects are handled
     * too.
     */
    long version;
    int is_show;
    String detailed_description;


    int is_support_system_decision;//是否支持系统决策
    String system_decision_txt;//系统决策 说明按钮文案
    String system_decision_popup_pic;//系统决策【弹窗】图片

    String system_decision_popup_txt;//系统决策【弹窗】顶部提示语
    String system_decision_popup_desc;//系统决策【弹窗】服务项描述
    String system_decision_popup_android;//安卓跳转链接
    String system_decision_popup_ios;//ios跳转链接

    /**
     * A plain new ROSystemDecision() is not a proxy, so the injection branch is skipped and the
     * object starts unmanaged with every field at its Java default, 0 or null.
     */
    public ROSystemDecision() {
        // managed proxies need their object context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Builds a detached copy. new ROSystemDecision() is not a proxy, so the result is unmanaged
     * even when this object is managed. Each of the ten fields is read through realmGet$, so a
     * managed source yields its stored values. String values are shared by reference, which is
     * harmless because strings are immutable. A field added to the class must also be added here,
     * or the copy keeps that field's default.
     */
    @Override
    public ROSystemDecision clone() {
        ROSystemDecision result = new ROSystemDecision();
        result.realmSet$is_support_system_decision(realmGet$is_support_system_decision());
        result.realmSet$system_decision_txt(realmGet$system_decision_txt());
        result.realmSet$system_decision_popup_pic(realmGet$system_decision_popup_pic());
        result.realmSet$system_decision_popup_txt(realmGet$system_decision_popup_txt());
        result.realmSet$is_show(realmGet$is_show());
        result.realmSet$system_decision_popup_desc(realmGet$system_decision_popup_desc());
        result.realmSet$system_decision_popup_android(realmGet$system_decision_popup_android());
        result.realmSet$system_decision_popup_ios(realmGet$system_decision_popup_ios());
        result.realmSet$version(realmGet$version());
        result.realmSet$detailed_description(realmGet$detailed_description());

        return result;
    }


    /**
     * Only is_show and version have public getters and setters; the remaining fields are reachable
     * solely through the realmGet$/realmSet$ methods.
     */
    public int getIs_show() {
        return realmGet$is_show();
    }

    public void setIs_show(int is_show) {
        realmSet$is_show(is_show);
    }

    public long getVersion() {
        return realmGet$version();
    }

    public void setVersion(long version) {
        realmSet$version(version);
    }

    @Override
    public String realmGet$detailed_description() {
        return detailed_description;
    }

    @Override
    public int realmGet$is_show() {
        return is_show;
    }

    @Override
    public int realmGet$is_support_system_decision() {
        return is_support_system_decision;
    }

    @Override
    public String realmGet$system_decision_popup_android() {
        return system_decision_popup_android;
    }

    @Override
    public String realmGet$system_decision_popup_desc() {
        return system_decision_popup_desc;
    }

    @Override
    public String realmGet$system_decision_popup_ios() {
        return system_decision_popup_ios;
    }

    @Override
    public String realmGet$system_decision_popup_pic() {
        return system_decision_popup_pic;
    }

    @Override
    public String realmGet$system_decision_popup_txt() {
        return system_decision_popup_txt;
    }

    @Override
    public String realmGet$system_decision_txt() {
        return system_decision_txt;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$detailed_description(String detailed_description) {
        this.detailed_description = detailed_description;
    }

    @Override
    public void realmSet$is_show(int is_show) {
        this.is_show = is_show;
    }

    @Override
    public void realmSet$is_support_system_decision(int is_support_system_decision) {
        this.is_support_system_decision = is_support_system_decision;
    }

    @Override
    public void realmSet$system_decision_popup_android(String system_decision_popup_android) {
        this.system_decision_popup_android = system_decision_popup_android;
    }

    @Override
    public void realmSet$system_decision_popup_desc(String system_decision_popup_desc) {
        this.system_decision_popup_desc = system_decision_popup_desc;
    }

    @Override
    public void realmSet$system_decision_popup_ios(String system_decision_popup_ios) {
        this.system_decision_popup_ios = system_decision_popup_ios;
    }

    @Override
    public void realmSet$system_decision_popup_pic(String system_decision_popup_pic) {
        this.system_decision_popup_pic = system_decision_popup_pic;
    }

    @Override
    public void realmSet$system_decision_popup_txt(String system_decision_popup_txt) {
        this.system_decision_popup_txt = system_decision_popup_txt;
    }

    @Override
    public void realmSet$system_decision_txt(String system_decision_txt) {
        this.system_decision_txt = system_decision_txt;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }


}
