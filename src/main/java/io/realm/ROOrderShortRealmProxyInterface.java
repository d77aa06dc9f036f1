package io.realm;

/**
 * Accessors through which a managed ROOrderShort reads and writes its stored fields.
 */
public interface ROOrderShortRealmProxyInterface {
    public String realmGet$is_add_main_screen();
    public void realmSet$is_add_main_screen(String value);
}
