/*
 * A single String field named android, read and written through one Realm accessor pair.
 */
package io.realm;

public interface ImageGroupBeanRealmProxyInterface {
    public String realmGet$android();
    public void realmSet$android(String value);
}
