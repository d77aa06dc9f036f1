/*
 * Two String fields, matchwith_texts and show_texts, each with a Realm get and set accessor.
 */
package io.realm;

public interface BannerBeanRealmProxyInterface {
    public String realmGet$matchwith_texts();
    public void realmSet$matchwith_texts(String value);
    public String realmGet$show_texts();
    public void realmSet$show_texts(String value);
}
