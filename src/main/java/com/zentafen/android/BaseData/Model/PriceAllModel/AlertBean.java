/*
 * Holds the three texts of a prompt dialog, a message plus left and right button labels, as a
 * Realm model that is also Serializable. Each public getter and setter forwards to its realmGet$
 * or realmSet$ counterpart, so a subclass that overrides those accessors sees every read and
 * write. On a plain instance they just touch the fields.
 */
package com.zentafen.android.BaseData.Model.PriceAllModel;

import io.realm.AlertBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AlertBean extends RealmObject implements Serializable, AlertBeanRealmProxyInterface {
    /**
     * prompt : 智能派单间隔时间比较短，我们推荐分钟单
     * right_button : 改为分钟单
     * left_button : 继续叫车
     */

    private String prompt;
    private String right_button;
    private String left_button;

    /**
     * Sets no defaults, so all three texts stay null until set; only a RealmObjectProxy subclass
     * gets its object context injected here.
     */
    public AlertBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }
    public String getPrompt() {
        return realmGet$prompt();
    }
    public void setPrompt(String prompt) {
        realmSet$prompt(prompt);
    }

    public String getRight_button() {
        return realmGet$right_button();
    }
    public void setRight_button(String right_button) {
        realmSet$right_button(right_button);
    }

    public String getLeft_button() {
        return realmGet$left_button();
    }
    public void setLeft_button(String left_button) {
        realmSet$left_button(left_button);
    }

    @Override
    public String realmGet$left_button() {
        return left_button;
    }

    @Override
    public String realmGet$prompt() {
        return prompt;
    }

    @Override
    public String realmGet$right_button() {
        return right_button;
    }

    @Override
    public void realmSet$left_button(String left_button) {
        this.left_button = left_button;
    }

    @Override
    public void realmSet$prompt(String prompt) {
        this.prompt = prompt;
    }

    @Override
    public void realmSet$right_button(String right_button) {
        this.right_button = right_button;
    }

}
