/*
 * Stores one dispatch tip as a Realm-persistable, Serializable object: version, car type id, icon,
 * title, description and two further text fields. Accessors route through realmGet$/realmSet$ so a
 * Realm proxy subclass can serve persisted values. clone copies all seven fields into a detached
 * instance.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.DispatchTipsEntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class DispatchTipsEntity extends RealmObject implements Serializable, DispatchTipsEntityRealmProxyInterface {

    /**
     * The fields have no access modifier, so code in this package can touch them directly, but
     * doing so skips the realmSet$ path that a proxy overrides.
     */
    long version;
    /**
     * car_type_id has no public getter or setter; it is reached only through its realm accessors,
     * as clone does.
     */
    int car_type_id;
    String icon;
    String title;
    String desc;
    String other;
    String im;


    public DispatchTipsEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Writes the Java default 0 explicitly through the setter, so a proxy instance also
        // receives it once its context has been injected above.
        realmSet$version(0L);
    }

    @Override
    public DispatchTipsEntity clone() {
        // The copy is unmanaged, and its fields are a long, an int and Strings, so nothing mutable
        // is shared with the source.
        DispatchTipsEntity entity = new DispatchTipsEntity();
        entity.realmSet$car_type_id(realmGet$car_type_id());
        entity.realmSet$version(realmGet$version());
        entity.realmSet$icon(realmGet$icon());
        entity.realmSet$title(realmGet$title());
        entity.realmSet$desc(realmGet$desc());
        entity.realmSet$other(realmGet$other());
        entity.realmSet$im(realmGet$im());

        return entity;
    }

    public long getVersion() {
        return realmGet$version();
    }

    public void setVersion(long version) {
        realmSet$version(version);
    }

    public String getIcon() {
        return realmGet$icon();
    }

    public void setIcon(String icon) {
        realmSet$icon(icon);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public String getOther() {
        return realmGet$other();
    }

    public void setOther(String other) {
        realmSet$other(other);
    }

    public String getIm() {
        return realmGet$im();
    }

    public void setIm(String im) {
        realmSet$im(im);
    }

    @Override
    public int realmGet$car_type_id() {
        return car_type_id;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public String realmGet$im() {
        return im;
    }

    @Override
    public String realmGet$other() {
        return other;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public long realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$car_type_id(int car_type_id) {
        this.car_type_id = car_type_id;
    }

    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public void realmSet$im(String im) {
        this.im = im;
    }

    @Override
    public void realmSet$other(String other) {
        this.other = other;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$version(long version) {
        this.version = version;
    }
}
