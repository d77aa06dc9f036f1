/*
 * A level right entry. It holds display texts, logo and gray_logo strings, order and flag ints,
 * create and update times, a memo, a description URL and a title. Each field is declared as a
 * getter followed by its setter.
 */
package io.realm;

public interface ROLevelRightsRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$subtitle();
    public void realmSet$subtitle(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$target();
    public void realmSet$target(String value);
    public String realmGet$logo();
    public void realmSet$logo(String value);
    public String realmGet$gray_logo();
    public void realmSet$gray_logo(String value);
    public int realmGet$order_id();
    public void realmSet$order_id(int value);
    public int realmGet$flag();
    public void realmSet$flag(int value);
    /**
     * create_time and update_time are boxed Long, unlike the primitive ints here. They can be null
     * and need a null check before unboxing to long.
     */
    public Long realmGet$create_time();
    public void realmSet$create_time(Long value);
    public Long realmGet$update_time();
    public void realmSet$update_time(Long value);
    public String realmGet$memo();
    public void realmSet$memo(String value);
    public int realmGet$level_flag_id();
    public void realmSet$level_flag_id(int value);
    public String realmGet$desc_url();
    public void realmSet$desc_url(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
}
