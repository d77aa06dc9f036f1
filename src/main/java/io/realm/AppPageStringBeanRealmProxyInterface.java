/*
 * Wraps one linked AppPageString object and a version String, each with its own Realm get and set
 * pair.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.AppPageString;

public interface AppPageStringBeanRealmProxyInterface {
    public AppPageString realmGet$data();
    public void realmSet$data(AppPageString value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
