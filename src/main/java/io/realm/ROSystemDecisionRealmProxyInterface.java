package io.realm;

/**
 * Realm accessor pairs for one record with two int columns, a long version and seven String
 * columns. Each realmGet$ reads and each realmSet$ writes the field of the same name.
 */
public interface ROSystemDecisionRealmProxyInterface {
    /**
     * is_show and is_support_system_decision are int, not boolean, so any integer can be written,
     * not just 0 or 1.
     */
    public int realmGet$is_show();
    public void realmSet$is_show(int value);
    public int realmGet$is_support_system_decision();
    public void realmSet$is_support_system_decision(int value);
    /**
     * version is a long here, unlike the String version columns of the bean interfaces in this
     * package, so it compares numerically.
     */
    public long realmGet$version();
    public void realmSet$version(long value);
    public String realmGet$system_decision_txt();
    public void realmSet$system_decision_txt(String value);
    public String realmGet$detailed_description();
    public void realmSet$detailed_description(String value);
    /**
     * The four popup text columns and the two platform columns are independent Strings, so setting
     * one leaves the others unchanged.
     */
    public String realmGet$system_decision_popup_txt();
    public void realmSet$system_decision_popup_txt(String value);
    public String realmGet$system_decision_popup_desc();
    public void realmSet$system_decision_popup_desc(String value);
    public String realmGet$system_decision_popup_pic();
    public void realmSet$system_decision_popup_pic(String value);
    public String realmGet$system_decision_popup_android();
    public void realmSet$system_decision_popup_android(String value);
    public String realmGet$system_decision_popup_ios();
    public void realmSet$system_decision_popup_ios(String value);
}
