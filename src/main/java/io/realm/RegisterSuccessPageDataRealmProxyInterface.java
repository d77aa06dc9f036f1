package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;

/**
 * Realm accessor pairs for two LayoutTemplate links, register_success_desc and
 * register_success_btn. Each getter returns the linked object and each setter points the field at
 * another.
 */
public interface RegisterSuccessPageDataRealmProxyInterface {
    public LayoutTemplate realmGet$register_success_desc();
    public void realmSet$register_success_desc(LayoutTemplate value);
    public LayoutTemplate realmGet$register_success_btn();
    public void realmSet$register_success_btn(LayoutTemplate value);
}
