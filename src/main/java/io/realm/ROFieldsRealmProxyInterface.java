package io.realm;

/**
 * Accessors through which a managed ROFields reads and writes its stored fields.
 */
public interface ROFieldsRealmProxyInterface {
    public int realmGet$required();
    public void realmSet$required(int value);
    public String realmGet$display_name();
    public void realmSet$display_name(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$length();
    public void realmSet$length(int value);
}
