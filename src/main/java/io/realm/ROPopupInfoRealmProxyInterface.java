/*
 * Pairs one realmGet$ and one realmSet$ method with each of seven stored fields, five String and
 * two int. The setters return nothing, so any check or storage rule for a write lives in the
 * implementing class.
 */
package io.realm;

/**
 * Accessors through which a managed ROPopupInfo reads and writes its stored fields.
 */
public interface ROPopupInfoRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public int realmGet$content_type();
    public void realmSet$content_type(int value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$desc_title();
    public void realmSet$desc_title(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public int realmGet$open_type();
    public void realmSet$open_type(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
