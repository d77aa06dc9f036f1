/*
 * Stores an h5_url String and an int is_show flag, each behind a Realm get and set accessor.
 */
package io.realm;

public interface CancelEntranceBeanRealmProxyInterface {
    public String realmGet$h5_url();
    public void realmSet$h5_url(String value);
    public int realmGet$is_show();
    public void realmSet$is_show(int value);
}
