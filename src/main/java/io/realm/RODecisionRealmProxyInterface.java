/*
 * A decision record: dispatch_time as a String and user_custom_time as a long.
 */
package io.realm;

public interface RODecisionRealmProxyInterface {
    public String realmGet$dispatch_time();
    public void realmSet$dispatch_time(String value);
    public long realmGet$user_custom_time();
    public void realmSet$user_custom_time(long value);
}
