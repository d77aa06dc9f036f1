package io.realm;

/**
 * Realm accessor pairs for the text-style columns font_content, url, font_color and int font_size,
 * with no nested list.
 */
public interface YLSpecialFontEntityRealmProxyInterface {
    public String realmGet$font_content();
    public void realmSet$font_content(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * font_color is a String, so the colour is kept as text and is not checked here.
     */
    public String realmGet$font_color();
    public void realmSet$font_color(String value);
    public int realmGet$font_size();
    public void realmSet$font_size(int value);
}
