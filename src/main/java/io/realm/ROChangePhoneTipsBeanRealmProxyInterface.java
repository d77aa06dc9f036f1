/*
 * A versioned list of tip strings: a version string plus a to-many RealmList of ROSavaStrings
 * stored under roTags.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;

public interface ROChangePhoneTipsBeanRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<ROSavaStrings> realmGet$roTags();
    public void realmSet$roTags(RealmList<ROSavaStrings> value);
}
