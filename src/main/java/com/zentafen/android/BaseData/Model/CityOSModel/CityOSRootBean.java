package com.zentafen.android.BaseData.Model.CityOSModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import java.io.Serializable;
import java.util.List;

/*************************************************************************/
/**@Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : CityOSRootBean
 * @Description: 首页导航栏的Model
 */
public class CityOSRootBean extends RealmObject implements Serializable{
    /**
     * Realm requires a public no-argument constructor.
     */
    public CityOSRootBean() {
    }

    /** 跟数据版本更新的标示 */
    private String version;
    /** 城市集合 用来特殊展示（不存入Realm） */
    @Ignore
    private List<String> cities;
    /** 每一个数据存放实体 */
    private RealmList<CityOrderShortData> data;


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<String> getCities() {
        return cities;
    }

    /**
     * On an unmanaged instance this is null until setData is called.
     */
    public RealmList<CityOrderShortData> getData() {
        return data;
    }

    public void setData(RealmList<CityOrderShortData> data) {
        this.data = data;
    }

}
