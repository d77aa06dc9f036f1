package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;

/**
 * Accessors through which a managed ROLoadingList reads and writes its stored fields.
 */
public interface ROLoadingListRealmProxyInterface {
    public RealmList<ROSavaStrings> realmGet$rofull_loading();
    public void realmSet$rofull_loading(RealmList<ROSavaStrings> value);
}
