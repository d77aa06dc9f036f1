/*
 * Realm model for one level right: identifier, ordering and flag ints, display texts, logo
 * references, timestamps and a description link, plus a transient has flag. Persisted fields are
 * read and written only through realmGet$/realmSet$, so a Realm proxy subclass can redirect them,
 * and the public getters and setters wrap those calls. clone produces a detached copy of every
 * field, and ROMemberRights.clone uses it for each list element.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.ROLevelRightsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ROLevelRights extends RealmObject implements Serializable, ROLevelRightsRealmProxyInterface {

    @Ignore
    private boolean has;
    /**
     * Not every persisted field has a public setter: level_flag_id, target, gray_logo, memo and
     * desc_url can be written only through their realmSet$ methods, as clone does. target and memo
     * have no public getter either.
     */
    int level_flag_id;
    private int order_id;
    String name;
    String title;
    String subtitle;
    String description;
    String target;
    String logo;
    String gray_logo;
    String memo;
    private int flag;
    /**
     * Boxed Long, so a timestamp can be null. A caller that unboxes getCreate_time or
     * getUpdate_time into a long gets a NullPointerException in that case.
     */
    Long create_time;
    Long update_time;
    private String desc_url;

    public ROLevelRights() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDesc_url() {
        return realmGet$desc_url();
    }

    public String getLogo() {
        return realmGet$logo();
    }

    public void setLogo(String logo) {
        realmSet$logo(logo);
    }

    public int getLevel_flag_id() {
        return realmGet$level_flag_id();
    }

    public String getGray_logo() {
        return realmGet$gray_logo();
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getSubtitle() {
        return realmGet$subtitle();
    }

    public void setSubtitle(String subtitle) {
        realmSet$subtitle(subtitle);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public Long getCreate_time() {
        return realmGet$create_time();
    }

    public void setCreate_time(Long create_time) {
        realmSet$create_time(create_time);
    }

    public Long getUpdate_time() {
        return realmGet$update_time();
    }

    public void setUpdate_time(Long update_time) {
        realmSet$update_time(update_time);
    }

    public int getOrder_id() {
        return realmGet$order_id();
    }

    public void setOrder_id(int order_id) {
        realmSet$order_id(order_id);
    }

    public int getFlag() {
        return realmGet$flag();
    }

    public void setFlag(int flag) {
        realmSet$flag(flag);
    }

    /**
     * Reads the non-persisted flag straight from the field rather than through a realmGet$ method,
     * because Realm keeps no column for it.
     */
    public boolean isHas() {
        return has;
    }

    public void setHas(boolean has) {
        this.has = has;
    }

    /**
     * Builds a plain new instance, which is not a proxy, and copies all fourteen persisted fields
     * through the realmGet$/realmSet$ pairs, so a managed source is read through its overrides.
     * setHas then copies the ignored flag. The String and Long values are shared references, which
     * is fine because both types are immutable.
     */
    public ROLevelRights clone() {
        ROLevelRights levelRights = new ROLevelRights();
        levelRights.realmSet$level_flag_id(realmGet$level_flag_id());
        levelRights.realmSet$order_id(realmGet$order_id());
        levelRights.realmSet$name(realmGet$name());
        levelRights.realmSet$title(realmGet$title());
        levelRights.realmSet$subtitle(realmGet$subtitle());
        levelRights.realmSet$description(realmGet$description());
        levelRights.realmSet$target(realmGet$target());
        levelRights.realmSet$logo(realmGet$logo());
        levelRights.realmSet$gray_logo(realmGet$gray_logo());
        levelRights.realmSet$memo(realmGet$memo());
        levelRights.realmSet$flag(realmGet$flag());
        levelRights.realmSet$create_time(realmGet$create_time());
        levelRights.realmSet$update_time(realmGet$update_time());
        levelRights.realmSet$desc_url(realmGet$desc_url());
        levelRights.setHas(has);
        return levelRights;
    }

    /**
     * The realmGet$/realmSet$ methods below implement the proxy interface. On a plain instance
     * each one just reads or writes its field, and a proxy subclass replaces them.
     */
    @Override
    public Long realmGet$create_time() {
        return create_time;
    }

    @Override
    public String realmGet$desc_url() {
        return desc_url;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$flag() {
        return flag;
    }

    @Override
    public String realmGet$gray_logo() {
        return gray_logo;
    }

    @Override
    public int realmGet$level_flag_id() {
        return level_flag_id;
    }

    @Override
    public String realmGet$logo() {
        return logo;
    }

    @Override
    public String realmGet$memo() {
        return memo;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$order_id() {
        return order_id;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public Long realmGet$update_time() {
        return update_time;
    }

    @Override
    public void realmSet$create_time(Long create_time) {
        this.create_time = create_time;
    }

    @Override
    public void realmSet$desc_url(String desc_url) {
        this.desc_url = desc_url;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$flag(int flag) {
        this.flag = flag;
    }

    @Override
    public void realmSet$gray_logo(String gray_logo) {
        this.gray_logo = gray_logo;
    }

    @Override
    public void realmSet$level_flag_id(int level_flag_id) {
        this.level_flag_id = level_flag_id;
    }

    @Override
    public void realmSet$logo(String logo) {
        this.logo = logo;
    }

    @Override
    public void realmSet$memo(String memo) {
        this.memo = memo;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$order_id(int order_id) {
        this.order_id = order_id;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public void realmSet$target(String target) {
        this.target = target;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$update_time(Long update_time) {
        this.update_time = update_time;
    }
}
