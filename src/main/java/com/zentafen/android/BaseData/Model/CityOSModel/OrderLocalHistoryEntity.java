/*
 * Realm-persisted pair of a city name and an order count, with a copy method and a text form. Both
 * constructors funnel into the two-argument one, which injects the Realm context on a proxy and
 * then writes the values through realmSet$ accessors; the no-argument form starts at an empty name
 * and a count of 1.
 */
package com.zentafen.android.BaseData.Model.CityOSModel;

import io.realm.OrderLocalHistoryEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/*************************************************************************/
/**
 * @Package com.zentafen.android.BaseData.Model.CityOSModel
 * @title: BaseData : OrderLocalHistoryEntity
 * @Description: 根据城市进行排序的下单历史数据
 */
public class OrderLocalHistoryEntity extends RealmObject implements Serializable, OrderLocalHistoryEntityRealmProxyInterface {

    private String cityName;

    private int orderCount;

    public OrderLocalHistoryEntity() {
        // A fresh entry counts as one order, not zero, when built without arguments.
        this("", 1);
    }

    public OrderLocalHistoryEntity(String cityName, int orderCount) {
        // Context injection precedes the two realm setters, which a proxy may override.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$cityName(cityName);
        realmSet$orderCount(orderCount);
    }

    @Override
    public OrderLocalHistoryEntity clone() {
        // Builds a new plain object from the getters, so on a proxy it copies the values the
        // getters return; the copy begins as ("", 1) and both values are then overwritten.
        OrderLocalHistoryEntity orderLocalHistoryEntity = new OrderLocalHistoryEntity();
        orderLocalHistoryEntity.setCityName(getCityName());
        orderLocalHistoryEntity.setOrderCount(getOrderCount());
        return orderLocalHistoryEntity;
    }

    public String getCityName() {
        return realmGet$cityName();
    }

    public void setCityName(String cityName) {
        realmSet$cityName(cityName);
    }

    public int getOrderCount() {
        return realmGet$orderCount();
    }

    public void setOrderCount(int orderCount) {
        realmSet$orderCount(orderCount);
    }

    @Override
    public String toString() {
        // Reads the backing fields directly instead of the realm getters; for example new
        // OrderLocalHistoryEntity("A", 3) prints cityName=A, orderCount=3.
        return "OrderLocalHistoryEntity [cityName=" + cityName + ", orderCount=" + orderCount + "]";
    }

    @Override
    public String realmGet$cityName() {
        return cityName;
    }

    @Override
    public void realmSet$cityName(String value) {
        this.cityName = value;
    }

    @Override
    public int realmGet$orderCount() {
        return orderCount;
    }

    @Override
    public void realmSet$orderCount(int value) {
        this.orderCount = value;
    }
}
