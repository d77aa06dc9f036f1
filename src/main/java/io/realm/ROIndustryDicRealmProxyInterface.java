/*
 * A versioned industry dictionary: a version string and a RealmList of ROIndustryEntry id and name
 * pairs.
 */
package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;

public interface ROIndustryDicRealmProxyInterface {

    public String realmGet$version();
    public void realmSet$version(String version);
    public RealmList<ROIndustryEntry> realmGet$data();
    public void realmSet$data(RealmList<ROIndustryEntry> data);
}
