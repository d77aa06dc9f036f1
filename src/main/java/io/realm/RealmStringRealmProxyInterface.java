package io.realm;

/**
 * Accessors through which a managed RealmString reads and writes its stored fields.
 */
public interface RealmStringRealmProxyInterface {
    public String realmGet$val();
    public void realmSet$val(String value);
}
