/*
 * Font size and color, both stored as strings.
 */
package io.realm;

public interface ROFontInfoRealmProxyInterface {
    public String realmGet$size();
    public String realmGet$color();
    public void realmSet$size(String value);
    public void realmSet$color(String value);
}
