/*
 * Accessor pairs for a stored dispatch tip tied to a car type id: title, description, icon and
 * extra texts, an im field and a version.
 */
package io.realm;

public interface DispatchTipsEntityRealmProxyInterface {
    /**
     * version is a long here, whereas the wrapper records that hold a data field keep version as a
     * String.
     */
    public long realmGet$version();
    public void realmSet$version(long value);
    public String realmGet$im();
    public void realmSet$im(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$other();
    public void realmSet$other(String value);
    public int realmGet$car_type_id();
    public void realmSet$car_type_id(int value);
}
