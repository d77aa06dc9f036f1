/*
 * Accessor pairs for eight stored preference settings, each an int behind its own get and set
 * method.
 */
package io.realm;

/**
 * Every field is an int rather than a boolean, so a setting can hold more than two values, and an
 * unset field reads as 0.
 */
public interface FavorBeanRealmProxyInterface {
    public int realmGet$air_condition();
    public void realmSet$air_condition(int value);
    public int realmGet$fm();
    public void realmSet$fm(int value);
    public int realmGet$aromatherapy();
    public void realmSet$aromatherapy(int value);
    public int realmGet$chat();
    public void realmSet$chat(int value);
    public int realmGet$front_seat();
    public void realmSet$front_seat(int value);
    public int realmGet$no_call();
    public void realmSet$no_call(int value);
    public int realmGet$slow();
    public void realmSet$slow(int value);
    public int realmGet$emergency_light();
    public void realmSet$emergency_light(int value);
}
