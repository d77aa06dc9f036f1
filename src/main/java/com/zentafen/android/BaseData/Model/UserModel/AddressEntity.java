/*
 * Each field is stored by Realm, and every public accessor goes through the realmGet$/realmSet$
 * pair of the proxy interface instead of touching the field. On a managed copy the generated proxy
 * overrides that pair, so reads and writes reach the database; on a plain instance they reach the
 * fields below. Some fields have both a getter and a setter, one has only a setter, and the rest
 * are reached only through the realm-prefixed methods.
 */
package com.zentafen.android.BaseData.Model.UserModel;

import io.realm.AddressEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * An address the user saved, kept in the user Realm. isHistoryAddr marks one copied
 * from the order history.
 */
public class AddressEntity extends RealmObject implements Serializable, AddressEntityRealmProxyInterface {

    /**
     * Field names and the realmGet$/realmSet$ names belong together, so renaming a field means
     * renaming its pair too.
     */
    private long addressId;
    private String address;
    private int appId;
    private int createTime;
    private String mtime;
    private boolean isHistoryAddr;
    private int userId;
    private int updateTime;
    private String addressDetail;
    private String city;
    private String country;
    private String latlng;
    private String mediaId;
    private String mediaUrl;
    private int status;
    private String addressName;
    private int icon;
    private int gray;
    private String addressMapabc;

    /**
     * Only Realm's generated proxy subclass passes this check, and the injected context ties it to
     * its Realm; a plain new AddressEntity() skips this and stays unmanaged.
     */
    public AddressEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$addressId so that a managed proxy can answer from the database; the
     * getters and setters below follow the same route.
     */
    public long getAddressId() {
        return realmGet$addressId();
    }

    public void setAddressId(long addressId) {
        realmSet$addressId(addressId);
    }

    public String getAddress() {
        return realmGet$address();
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public String getAddressDetail() {
        return realmGet$addressDetail();
    }

    public void setAddressDetail(String addressDetail) {
        realmSet$addressDetail(addressDetail);
    }

    public String getAddressName() {
        return realmGet$addressName();
    }

    public void setAddressName(String addressName) {
        realmSet$addressName(addressName);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public int getIcon() {
        return realmGet$icon();
    }

    public void setIcon(int icon) {
        realmSet$icon(icon);
    }

    /**
     * gray has a setter but no public getter, so its value is read back only through
     * realmGet$gray.
     */
    public void setGray(int gray) {
        realmSet$gray(gray);
    }

    public String getLatlng() {
        return realmGet$latlng();
    }

    public void setLatlng(String latlng) {
        realmSet$latlng(latlng);
    }

    /**
     * The getter keeps the field's is-prefix while the setter drops it, so setHistoryAddr is the
     * matching writer of isHistoryAddr.
     */
    public boolean isHistoryAddr() {
        return realmGet$isHistoryAddr();
    }

    public void setHistoryAddr(boolean isHistoryAddr) {
        realmSet$isHistoryAddr(isHistoryAddr);
    }

    /**
     * On a plain instance each of these methods only reads or writes its field, so unset values
     * are the Java defaults: null for strings, 0 for numbers, false for the flag.
     */
    @Override
    public long realmGet$addressId() {
        return addressId;
    }

    @Override
    public void realmSet$addressId(long value) {
        this.addressId = value;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(String value) {
        this.address = value;
    }

    /**
     * appId, createTime, mtime, userId, updateTime, country, mediaId, mediaUrl, status and
     * addressMapabc have no public getter or setter in this class, so other code must use these
     * realm-prefixed methods to reach them.
     */
    @Override
    public int realmGet$appId() {
        return appId;
    }

    @Override
    public void realmSet$appId(int value) {
        this.appId = value;
    }

    @Override
    public int realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(int value) {
        this.createTime = value;
    }

    @Override
    public String realmGet$mtime() {
        return mtime;
    }

    @Override
    public void realmSet$mtime(String value) {
        this.mtime = value;
    }

    /**
     * Backs isHistoryAddr and setHistoryAddr; it stays false until something sets it.
     */
    @Override
    public boolean realmGet$isHistoryAddr() {
        return isHistoryAddr;
    }

    @Override
    public void realmSet$isHistoryAddr(boolean value) {
        this.isHistoryAddr = value;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(int value) {
        this.userId = value;
    }

    @Override
    public int realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(int value) {
        this.updateTime = value;
    }

    @Override
    public String realmGet$addressDetail() {
        return addressDetail;
    }

    @Override
    public void realmSet$addressDetail(String value) {
        this.addressDetail = value;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String value) {
        this.city = value;
    }

    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public void realmSet$country(String value) {
        this.country = value;
    }

    /**
     * Kept as one string; this class neither parses it nor checks its form.
     */
    @Override
    public String realmGet$latlng() {
        return latlng;
    }

    @Override
    public void realmSet$latlng(String value) {
        this.latlng = value;
    }

    @Override
    public String realmGet$mediaId() {
        return mediaId;
    }

    @Override
    public void realmSet$mediaId(String value) {
        this.mediaId = value;
    }

    @Override
    public String realmGet$mediaUrl() {
        return mediaUrl;
    }

    @Override
    public void realmSet$mediaUrl(String value) {
        this.mediaUrl = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public String realmGet$addressName() {
        return addressName;
    }

    @Override
    public void realmSet$addressName(String value) {
        this.addressName = value;
    }

    /**
     * icon and gray are plain ints; this class puts no range on either.
     */
    @Override
    public int realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(int value) {
        this.icon = value;
    }

    @Override
    public int realmGet$gray() {
        return gray;
    }

    @Override
    public void realmSet$gray(int value) {
        this.gray = value;
    }

    @Override
    public String realmGet$addressMapabc() {
        return addressMapabc;
    }

    @Override
    public void realmSet$addressMapabc(String value) {
        this.addressMapabc = value;
    }
}
