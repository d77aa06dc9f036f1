/*
 * Holds three settings read from one JSON object: business_type, is_show_discovery_btn and
 * discovery_url.
 */
package com.zentafen.android.Biz.FunctionBiz.MainPage.Model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscoveryEntity implements Serializable {
    int business_type;
    int is_show_discovery_btn;
    String discovery_url;

    /**
     * Stores the arguments as given, without checks.
     */
    public DiscoveryEntity(int business_type, int is_show_discovery_btn, String discovery_url) {
        this.business_type = business_type;
        this.is_show_discovery_btn = is_show_discovery_btn;
        this.discovery_url = discovery_url;
    }

    /**
     * Leaves both ints at 0 and the url null, whereas the parser gives the url an empty string.
     */
    public DiscoveryEntity() {
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int getIs_show_discovery_btn() {
        return is_show_discovery_btn;
    }

    public void setIs_show_discovery_btn(int is_show_discovery_btn) {
        this.is_show_discovery_btn = is_show_discovery_btn;
    }

    public String getDiscovery_url() {
        return discovery_url;
    }

    public void setDiscovery_url(String discovery_url) {
        this.discovery_url = discovery_url;
    }


    @Override
    public String toString() {
        return "DiscoveryEntity{" +
                "business_type=" + business_type +
                ", is_show_discovery_btn=" + is_show_discovery_btn +
                ", discovery_url='" + discovery_url + '\'' +
                '}';
    }

    /**
     * A null object yields null; both ints use optInt without a fall-back, so absent or
     * unconvertible values become 0, while discovery_url falls back to "". For example,
     * {"business_type":"2"} gives business_type 2, is_show_discovery_btn 0 and discovery_url "".
     */
    public static DiscoveryEntity parserJson(JSONObject object) throws JSONException {
        DiscoveryEntity entity = null;
        if (object != null) {
            entity = new DiscoveryEntity();
            entity.setBusiness_type(object.optInt("business_type"));
            entity.setIs_show_discovery_btn(object.optInt("is_show_discovery_btn"));
            entity.setDiscovery_url(object.optString("discovery_url", ""));

        }
        return entity;
    }
}
