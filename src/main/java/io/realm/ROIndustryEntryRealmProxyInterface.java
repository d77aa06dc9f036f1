/*
 * One industry entry, with its id and its name, both stored as strings.
 */
package io.realm;

public interface ROIndustryEntryRealmProxyInterface {
    public String realmGet$industry_id();
    public void realmSet$industry_id(String industry_id);
    public String realmGet$industry_name();
    public void realmSet$industry_name(String industry_name);
}
