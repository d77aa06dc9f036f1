/*
 * Accessor pairs for a stored alert: a prompt text and the captions of its left and right buttons,
 * all as Strings.
 */
package io.realm;

public interface AlertBeanRealmProxyInterface {
    public String realmGet$left_button();
    public void realmSet$left_button(String value);
    public String realmGet$right_button();
    public void realmSet$right_button(String value);
    public String realmGet$prompt();
    public void realmSet$prompt(String value);
}
