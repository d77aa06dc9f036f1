package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;

/**
 * Accessors through which a managed ROMemberRights reads and writes its stored fields.
 */
public interface ROMemberRightsRealmProxyInterface {
    public String realmGet$version();
    public void realmSet$version(String value);
    public RealmList<ROLevelRights> realmGet$data();
    public void realmSet$data(RealmList<ROLevelRights> value);
}
