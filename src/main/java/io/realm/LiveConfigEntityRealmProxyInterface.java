/*
 * Accessors for live-content settings: content and icon URLs, a version string, and is_show as a
 * primitive int, which can never read as null.
 */
package io.realm;

public interface LiveConfigEntityRealmProxyInterface {
    public String realmGet$content_url();
    public String realmGet$version();
    public String realmGet$icon_image_url();
    public int realmGet$is_show();
    public void realmSet$content_url(String value);
    public void realmSet$version(String value);
    public void realmSet$icon_image_url(String value);
    public void realmSet$is_show(int value);
}
