/*
 * Two String fields, a title and a message, each with a Realm get and set accessor.
 */
package io.realm;

public interface HomeMarkupRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
}
