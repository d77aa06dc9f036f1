/*
 * Carries a chosen city together with an int code for the screen the choice came from, taken from
 * the constants below. Each constructor fills either mCityEntry or wholeCityEntity and leaves the
 * other null, while the no-argument constructor leaves both null and fromAct at 0.
 */
package com.zentafen.android.BaseData.Model.OrderModles;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;

public class SelectCityBean {

    /**
     * 表头当前城市点击
     */
    public static final int HOMETITLE_SELECT_CITY = 7;

    /**
     * Source codes run from 2 through 7, so 0, the fromAct of the no-argument constructor, matches
     * none of them.
     */
    public static final int CONFIRMPAGE_SELECT_CITY = 2;

    /**
     * 终点地址页城市点击
     */
    public static final int SELECT_CITY_FOR_END_ADDRESS = 3;

    /**
     * 常用地址页城市点击
     */
    public static final int SELECT_CITY_FOR_COMMON_ADDRESS = 4;

    /**
     * 机场选择城市点击
     */
    public static final int SELECT_CITY_FOR_AIRPORT = 5;

    /**
     * 火车车站选择城市
     */
    public static final int SELECT_CITY_FOR_STATION = 6;

    int fromAct;
    CityEntry mCityEntry;
    WholeCityEntity wholeCityEntity;

    public CityEntry getmCityEntry() {
        return mCityEntry;
    }

    public SelectCityBean(CityEntry mCityEntry, int from) {
        this.mCityEntry = mCityEntry;
        this.fromAct = from;
    }

    public int getFromAct() {
        return fromAct;
    }

    public SelectCityBean(WholeCityEntity wholeCityEntity, int fromAct) {
        this.wholeCityEntity = wholeCityEntity;
        this.fromAct = fromAct;
    }

    public SelectCityBean() {

    }

    public WholeCityEntity getWholeCityEntity() {
        return wholeCityEntity;
    }

    /**
     * Omits wholeCityEntity, so an instance built from one prints mCityEntry=null.
     */
    @Override
    public String toString() {
        return "SelectCityBean{" +
                "mCityEntry=" + mCityEntry +
                ", fromAct=" + fromAct +
                '}';

    }
}
