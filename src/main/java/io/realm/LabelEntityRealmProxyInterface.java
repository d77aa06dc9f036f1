/*
 * Accessor pairs for one stored label: its int id, a name and en_name, an icon, a status, and
 * creation and update times.
 */
package io.realm;

public interface LabelEntityRealmProxyInterface {
    public int realmGet$label_id();
    public void realmSet$label_id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$en_name();
    public void realmSet$en_name(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * create_time and update_time are int, so values above 2147483647 cannot be stored.
     */
    public int realmGet$create_time();
    public void realmSet$create_time(int value);
    public int realmGet$update_time();
    public void realmSet$update_time(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
}
