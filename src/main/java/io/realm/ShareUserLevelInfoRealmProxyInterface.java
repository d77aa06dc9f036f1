package io.realm;

/**
 * Realm accessor pairs for four String share columns, namely title, description, url and icon.
 * Each column is read and written under its own name.
 */
public interface ShareUserLevelInfoRealmProxyInterface {
    public String realmGet$share_title();
    public void realmSet$share_title(String value);
    public String realmGet$share_desc();
    public void realmSet$share_desc(String value);
    public String realmGet$share_url();
    public void realmSet$share_url(String value);
    public String realmGet$share_icon();
    public void realmSet$share_icon(String value);
}
