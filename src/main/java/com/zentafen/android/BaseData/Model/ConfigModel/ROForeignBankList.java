/*
 * Realm-persisted bank entry with a code, a name and a list of ROFields, exposed through getters
 * and setters that delegate to the realmGet$/realmSet$ accessors. Its clone produces an unmanaged
 * deep copy, cloning each nested ROFields in turn.
 */
package com.zentafen.android.BaseData.Model.ConfigModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.ROForeignBankListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * 银行信息可扩展字段模型类.
 */
public class ROForeignBankList extends RealmObject implements ROForeignBankListRealmProxyInterface,Serializable{

    private String code;
    private String name;
    private RealmList<ROFields> fields;

    public ROForeignBankList() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public ROForeignBankList clone() {

        ROForeignBankList values = new ROForeignBankList();
        values.realmSet$code(this.realmGet$code());
        values.realmSet$name(this.realmGet$name());

        // When the source has no list, the copy's fields stay null rather than becoming an empty
        // list; an empty source list yields an empty new list.
        if (this.realmGet$fields() != null ){
            RealmList<ROFields> tmp = new RealmList<ROFields>();
            for (ROFields field : this.realmGet$fields()){
                // Each element is cloned, not shared, so the copy holds no references to the
                // source's ROFields, and editing it leaves the source untouched.
                tmp.add(field.clone());
            }
            values.realmSet$fields(tmp);
        }
        return values;
    }

    public String getCode() {
        return realmGet$code();
    }

    public void setCode(String code) {
        this.realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public RealmList<ROFields> getFields() {
        return realmGet$fields();
    }

    public void setFields(RealmList<ROFields> fields) {
        this.realmSet$fields(fields);
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList<ROFields> realmGet$fields() {
        return fields;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$fields(RealmList<ROFields> fields) {
        this.fields = fields;
    }
}
