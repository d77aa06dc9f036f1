package io.realm;

/**
 * Realm accessor pairs for a record with a boolean isSuccess, a String url and two long columns,
 * jarId and app_code.
 */
public interface RobustEntityRealmProxyInterface {
    public boolean realmGet$isSuccess();
    public void realmSet$isSuccess(boolean value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public long realmGet$jarId();
    public void realmSet$jarId(long value);
    public long realmGet$app_code();
    public void realmSet$app_code(long value);
}
