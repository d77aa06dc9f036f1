package io.realm;

import com.zentafen.android.BaseData.Model.ConfigModel.ROFields;

/**
 * Accessors through which a managed ROForeignBankList reads and writes its stored fields.
 */
public interface ROForeignBankListRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<ROFields> realmGet$fields();
    public void realmSet$fields(RealmList<ROFields> value);
}
