/*
 * Realm-persisted root of the home navigation data: a version string and a RealmList of
 * CityOrderShortData entries, plus a cities list marked @Ignore so Realm does not store it. Public
 * getters and setters go through the realmGet$/realmSet$ pair, which here reads or writes the
 * plain field and which a Realm proxy subclass can override.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import io.realm.RealmList;
import io.realm.CityOSRootBeanRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.List;

/*************************************************************************/
/**@Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : CityOSRootBean
 * @Description: 首页导航栏的Model
 */
public class CityOSRootBean extends RealmObject implements Serializable, CityOSRootBeanRealmProxyInterface {
    public CityOSRootBean() {
        // Only a Realm proxy instance gets its object context injected, and this happens before
        // any field is touched; a plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** 跟数据版本更新的标示 */
    private String version;
    /** 城市集合 用来特殊展示（不存入Realm） */
    @Ignore
    private List<String> cities;
    /** 每一个数据存放实体 */
    private RealmList<CityOrderShortData> data;


    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    /**
     * Has no setter and is not persisted, so an object read back from Realm carries no cities; it
     * may be null.
     */
    public List<String> getCities() {
        return cities;
    }

    public RealmList<CityOrderShortData> getData() {
        return realmGet$data();
    }

    public void setData(RealmList<CityOrderShortData> data) {
        realmSet$data(data);
    }

    @Override
    public RealmList<CityOrderShortData> realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(RealmList<CityOrderShortData> value) {
        this.data = value;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String value) {
        this.version = value;
    }
}
