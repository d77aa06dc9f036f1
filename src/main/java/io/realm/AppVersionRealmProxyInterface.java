/*
 * Accessor pairs for stored app-version settings: minimum and maximum version strings, an upgrade
 * text and URL, and two boolean switches.
 */
package io.realm;

public interface AppVersionRealmProxyInterface {
    /**
     * Versions are Strings, so any ordering between min_version and max_version must be worked out
     * by the caller rather than compared as numbers.
     */
    public String realmGet$max_version();
    public void realmSet$max_version(String value);
    public String realmGet$min_version();
    public void realmSet$min_version(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public boolean realmGet$is_show();
    public void realmSet$is_show(boolean value);
    public boolean realmGet$is_force();
    public void realmSet$is_force(boolean value);
    public String realmGet$upgrade_text();
    public void realmSet$upgrade_text(String value);
}
