/*
 * Holds the prompt shown for a city agent link as a Realm-persistable object: a show flag, the
 * prompt text, its font color and size, and the URL to open on tap. clone() copies all five fields
 * through their accessors into a plain new instance, giving a detached copy that can be used apart
 * from any Realm. Reads and writes go through realmGet$ and realmSet$ so a managed proxy can serve
 * stored values.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.CityAgentRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class CityAgent extends RealmObject implements Serializable, CityAgentRealmProxyInterface {

    private int is_show; //是否开启对标跳转
    private String city_agent_prompt; //代理城市对标提示文字
    private String city_agent_color; //字体颜色
    /**
     * A float, so fractional sizes such as 14.5 are kept; an unmanaged instance reads 0.0 until
     * set.
     */
    private float city_agent_size; //字体大小
    private String city_agent_url; //点击跳转路径

    public CityAgent() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getIs_show() {
        return realmGet$is_show();
    }

    public void setIs_show(int is_show) {
        realmSet$is_show(is_show);
    }

    public String getCity_agent_prompt() {
        return realmGet$city_agent_prompt();
    }

    public String getCity_agent_color() {
        return realmGet$city_agent_color();
    }

    public float getCity_agent_size() {
        return realmGet$city_agent_size();
    }

    public String getCity_agent_url() {
        return realmGet$city_agent_url();
    }

    /**
     * Each value is read through realmGet$, so a managed source yields its stored data. The result
     * is built with new, so it is not a proxy, and later changes to it stay off the database.
     */
    public CityAgent clone() {
        CityAgent cityAgent = new CityAgent();
        cityAgent.realmSet$is_show(realmGet$is_show());
        cityAgent.realmSet$city_agent_prompt(realmGet$city_agent_prompt());
        cityAgent.realmSet$city_agent_color(realmGet$city_agent_color());
        cityAgent.realmSet$city_agent_size(realmGet$city_agent_size());
        cityAgent.realmSet$city_agent_url(realmGet$city_agent_url());
        return cityAgent;
    }

    @Override
    public String realmGet$city_agent_color() {
        return city_agent_color;
    }

    @Override
    public String realmGet$city_agent_prompt() {
        return city_agent_prompt;
    }

    @Override
    public float realmGet$city_agent_size() {
        return city_agent_size;
    }

    @Override
    public String realmGet$city_agent_url() {
        return city_agent_url;
    }

    @Override
    public int realmGet$is_show() {
        return is_show;
    }

    @Override
    public void realmSet$city_agent_color(String city_agent_color) {
        this.city_agent_color = city_agent_color;
    }

    @Override
    public void realmSet$city_agent_prompt(String city_agent_prompt) {
        this.city_agent_prompt = city_agent_prompt;
    }

    @Override
    public void realmSet$city_agent_size(float city_agent_size) {
        this.city_agent_size = city_agent_size;
    }

    @Override
    public void realmSet$city_agent_url(String city_agent_url) {
        this.city_agent_url = city_agent_url;
    }

    @Override
    public void realmSet$is_show(int is_show) {
        this.is_show = is_show;
    }
}
