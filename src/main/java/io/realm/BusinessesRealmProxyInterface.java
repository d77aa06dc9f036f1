/*
 * Accessor pairs for one stored business entry: its type and city, a name, two icon URLs, a target
 * URL and a need_login flag.
 */
package io.realm;

public interface BusinessesRealmProxyInterface {
    public int realmGet$business_type();
    public void realmSet$business_type(int value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * need_login is an int rather than a boolean, so its values are tested numerically.
     */
    public int realmGet$need_login();
    public void realmSet$need_login(int value);
    public String realmGet$icon();
    public void realmSet$icon(String value);
    public String realmGet$icon_grey();
    public void realmSet$icon_grey(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
}
