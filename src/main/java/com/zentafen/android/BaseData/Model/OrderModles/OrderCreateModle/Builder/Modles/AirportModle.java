/*
 * Stores one airport as a Realm object that is also Serializable and sortable by code. Every
 * public getter and setter goes through the realmGet$ and realmSet$ methods, which read and write
 * the plain fields, and the constructor injects the Realm context when the instance is a
 * RealmObjectProxy. clone builds a detached copy and deep-copies the list of sub-positions through
 * ROAirPortPosition.clone. getKeyShort derives a value from the code, and hasAirPortOptions from
 * that list.
 */
package com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;

import io.realm.AirportModleRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class AirportModle extends RealmObject implements Serializable, Comparable<AirportModle>, AirportModleRealmProxyInterface {

    // city	    string	所在城市
    // name	    string	机场名称
    // orderid	int	    搜索排序id
    // code	    string	机场匹配关键字
    // flag	    int	    获取来源

    private String city;
    private String name;

    /**
     * Gson reads and writes this field under the JSON key "order_id".
     */
    @SerializedName("order_id")
    private int orderId;

    private String code;
    private int flag;
    ROPosition position;
    private RealmList<ROAirPortPosition> b_positions;
    private boolean isSpread;

    public AirportModle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$isSpread(false);
    }

    public boolean isSpread() {
        return realmGet$isSpread();
    }

    /**
     * Only a change from false takes effect: after setSpread(true), a later setSpread(false)
     * returns early and the value stays true. realmSet$isSpread can still clear it.
     */
    public void setSpread(boolean spread) {
        if (realmGet$isSpread()) {
            return;
        }
        realmSet$isSpread(spread);
    }

    /**
     * Returns the part of code before the first hyphen, so "PEK-T3" gives "PEK" and "-X" gives an
     * empty string; a null code also gives an empty string.
     */
    public String getKeyShort() {
        if(realmGet$code() == null){
            return "";
        }else {
            if(realmGet$code().contains("-")){
                return realmGet$code().substring(0,realmGet$code().indexOf("-"));
            }else {
                return realmGet$code();
            }
        }
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getOrderId() {
        return realmGet$orderId();
    }

    public void setOrderId(int orderId) {
        realmSet$orderId(orderId);
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    /**
     * Sorting follows the String ordering of code; both objects need a non-null code, or the call
     * throws NullPointerException.
     */
    @Override
    public int compareTo(AirportModle another) {
        return this.getCode().compareTo(another.getCode());
    }

    /**
     * The copy is a new, unmanaged instance whose isSpread is false from the constructor. position
     * is shared by reference, not copied. An empty b_positions list leaves the copy's list null
     * rather than empty.
     */
    @Override
    public AirportModle clone()  {
        AirportModle airportModle = null;
        airportModle = new AirportModle();
        airportModle.setCity(realmGet$city());
        airportModle.setName(realmGet$name());
        if (realmGet$position() != null)
            airportModle.setPosition(realmGet$position());
        airportModle.setOrderId(realmGet$orderId());
        airportModle.setFlag(realmGet$flag());
        airportModle.setCode(realmGet$code());
        // Each sub-position is cloned, so the copy's list holds new ROAirPortPosition objects;
        // ROAirPortPosition.clone needs each entry's position to be non-null.
        if (realmGet$b_positions() != null && realmGet$b_positions().size() > 0) {
            RealmList<ROAirPortPosition> roAirPortPositions = new RealmList<ROAirPortPosition>();
            for (ROAirPortPosition position : realmGet$b_positions()) {
                roAirPortPositions.add(position.clone());
            }
            airportModle.setB_positions(roAirPortPositions);
        }
        return airportModle;
    }

    /**
     * Two airports are equal when city, code and position are all equal; orderId, name, flag and
     * the sub-positions are ignored. This object's city, code and position must be non-null, since
     * equals is called on each of them.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj)
            return true;
        if ((obj instanceof AirportModle)) {
            AirportModle other = (AirportModle) obj;
            return (this.realmGet$city().equals(other.getCity())) && (this.realmGet$code().equals(other.getCode())) && (this.realmGet$position().equals(other.getPosition()));
        } else {
            return false;
        }
    }

    public ROPosition getPosition() {
        return realmGet$position();
    }

    public void setPosition(ROPosition position) {
        realmSet$position(position);
    }

    public RealmList<ROAirPortPosition> getB_positions() {
        return realmGet$b_positions();
    }

    public void setB_positions(RealmList<ROAirPortPosition> b_positions) {
        realmSet$b_positions(b_positions);
    }

    /**
     * True only when the sub-position list exists and holds at least one entry.
     */
    public boolean hasAirPortOptions() {
        if (realmGet$b_positions() != null && realmGet$b_positions().size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * These accessors implement the Realm proxy interface by reading and writing the fields
     * directly.
     */
    @Override
    public RealmList<ROAirPortPosition> realmGet$b_positions() {
        return b_positions;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public boolean realmGet$isSpread() {
        return isSpread;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$orderId() {
        return orderId;
    }

    @Override
    public ROPosition realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$b_positions(RealmList<ROAirPortPosition> b_positions) {
        this.b_positions = b_positions;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$isSpread(boolean isSpread) {
        this.isSpread = isSpread;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$orderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public void realmSet$position(ROPosition position) {
        this.position = position;
    }
}
