/*
 * Discovery-center settings: a business type with a getter and setter, a show-button flag and the
 * url of the more-discovery page. toString prints all three.
 */
package com.zentafen.android.apilib.entity.market;

import java.io.Serializable;

/*****************************************************************
 * @fileName: DiscoveryEntity.java
 * @desciption: 发现中心
 *****************************************************************/
public class DiscoveryEntity implements Serializable {


    int business_type;
    /**
     * Int flag with no getter, so outside this package it is visible only through toString.
     */
    int is_show_discovery_btn;
    String discovery_url;//更多discovery 的页面url
    public int getBusiness_type() {
        return business_type;
    }
    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }
    public String getDiscovery_url() {
        return discovery_url;
    }


    @Override
    public String toString() {
        return "DiscoveryEntity{" +
                "business_type=" + business_type +
                ", is_show_discovery_btn=" + is_show_discovery_btn +
                ", discovery_url='" + discovery_url + '\'' +
                '}';
    }
}
