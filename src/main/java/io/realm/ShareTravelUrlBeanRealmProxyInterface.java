package io.realm;

/**
 * Realm accessor pair for one stored String column, url.
 */
public interface ShareTravelUrlBeanRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
}
