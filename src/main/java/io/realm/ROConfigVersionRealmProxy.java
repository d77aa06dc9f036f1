/*
 * Maps the ROConfigVersion model onto a Realm table row of twelve nullable string columns, so each
 * getter and setter reads or writes the row instead of plain Java fields. Static helpers declare
 * the schema entry, create the table, check an existing table against the expected columns, build
 * managed objects from JSON, copy or bulk-insert unmanaged objects, and make detached copies. Each
 * instance holds a proxy state (Realm, row, default-value flag) and a column info with the column
 * indices. realm$injectObjectContext must set both from the thread's object context before any
 * accessor runs. Indices are resolved by column name, so accessors do not depend on the order of
 * columns in the file.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigVersion;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy subclass of ROConfigVersion whose accessors send every field to a row of the
 * class_ROConfigVersion table. The package-private constructor keeps instance creation inside
 * io.realm, and the static helpers serve both schema setup and data transfer.
 */
public class ROConfigVersionRealmProxy extends ROConfigVersion
    implements RealmObjectProxy, ROConfigVersionRealmProxyInterface {

    /**
     * Per-table lookup of the twelve column indices. The accessors and the insert helpers read
     * these fields on every call, so they must match the table that the bound row belongs to.
     * Cloneable and copyColumnInfoFrom let one instance be duplicated or overwritten from another
     * of the same type.
     */
    static final class ROConfigVersionColumnInfo extends ColumnInfo
        implements Cloneable {

        public long comment_tag_versionIndex;//评论标签表版本
        /**
         * Column index for industry_dic_version. Like every index field here, it is set in the
         * constructor and changed afterwards only by copyColumnInfoFrom.
         */
        public long industry_dic_versionIndex;
        public long member_rights_versionIndex;//会员权利版本
        public long city_data_versionIndex;//城市版本
        public long app_page_string_versionIndex;//App页面字符串版本
        /**
         * Column index for whole_country_city_version, read by its getter and setter and passed
         * straight to the native setters in insert and insertOrUpdate.
         */
        public long whole_country_city_versionIndex;
        /**
         * Column index for last_country_list_version. All twelve columns are strings, so a wrong
         * index would not fail with a type error; it would quietly read or write a neighbouring
         * column.
         */
        public long last_country_list_versionIndex;
        /**
         * Column index for current_recommend_cities_version, resolved by name like the others, so
         * the position of the column in the file has no effect.
         */
        public long current_recommend_cities_versionIndex;
        public long last_change_phone_number_versionIndex;//换绑手机记录版本
        /**
         * Column index for Last_commonword_version. The capital L is part of the stored column
         * name and must match exactly in every lookup, schema property and JSON key.
         */
        public long Last_commonword_versionIndex;
        /**
         * Column index for last_live_version, used like the other index fields by the accessors,
         * the bulk inserts and the nullability check in validateTable.
         */
        public long last_live_versionIndex;
        public long versionIndex;//表版本字段

        /**
         * Looks up each column by its field name, so the physical order of columns in the table
         * does not matter. Each result is stored in its own field for direct use by the accessors,
         * and also put in a name-to-index map for the base class.
         */
        ROConfigVersionColumnInfo(String path, Table table) {
            // Initial capacity 12 for twelve entries. A HashMap rounds this up to 16 buckets, and
            // with the default load factor of 0.75 the resize threshold is 16 × 0.75 = 12, so all
            // twelve puts fit without rehashing.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.comment_tag_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "comment_tag_version");
            indicesMap.put("comment_tag_version", comment_tag_versionIndex);
            this.industry_dic_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "industry_dic_version");
            indicesMap.put("industry_dic_version", industry_dic_versionIndex);
            this.member_rights_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "member_rights_version");
            indicesMap.put("member_rights_version", member_rights_versionIndex);
            this.city_data_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "city_data_version");
            indicesMap.put("city_data_version", city_data_versionIndex);
            this.app_page_string_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "app_page_string_version");
            indicesMap.put("app_page_string_version", app_page_string_versionIndex);
            this.whole_country_city_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "whole_country_city_version");
            indicesMap.put("whole_country_city_version", whole_country_city_versionIndex);
            this.last_country_list_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "last_country_list_version");
            indicesMap.put("last_country_list_version", last_country_list_versionIndex);
            this.current_recommend_cities_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "current_recommend_cities_version");
            indicesMap.put("current_recommend_cities_version", current_recommend_cities_versionIndex);
            this.last_change_phone_number_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "last_change_phone_number_version");
            indicesMap.put("last_change_phone_number_version", last_change_phone_number_versionIndex);
            this.Last_commonword_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "Last_commonword_version");
            indicesMap.put("Last_commonword_version", Last_commonword_versionIndex);
            this.last_live_versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "last_live_version");
            indicesMap.put("last_live_version", last_live_versionIndex);
            this.versionIndex = getValidColumnIndex(path, table, "ROConfigVersion", "version");
            indicesMap.put("version", versionIndex);

            // The map is handed to the base class only after all twelve lookups have run, so it is
            // published complete.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index field in place with those of another instance, so code holding
         * this object sees the new indices without needing a new reference.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast expects another ROConfigVersionColumnInfo. Any other ColumnInfo subclass
            // throws ClassCastException here, before any field has changed.
            final ROConfigVersionColumnInfo otherInfo = (ROConfigVersionColumnInfo) other;
            this.comment_tag_versionIndex = otherInfo.comment_tag_versionIndex;
            this.industry_dic_versionIndex = otherInfo.industry_dic_versionIndex;
            this.member_rights_versionIndex = otherInfo.member_rights_versionIndex;
            this.city_data_versionIndex = otherInfo.city_data_versionIndex;
            this.app_page_string_versionIndex = otherInfo.app_page_string_versionIndex;
            this.whole_country_city_versionIndex = otherInfo.whole_country_city_versionIndex;
            this.last_country_list_versionIndex = otherInfo.last_country_list_versionIndex;
            this.current_recommend_cities_versionIndex = otherInfo.current_recommend_cities_versionIndex;
            this.last_change_phone_number_versionIndex = otherInfo.last_change_phone_number_versionIndex;
            this.Last_commonword_versionIndex = otherInfo.Last_commonword_versionIndex;
            this.last_live_versionIndex = otherInfo.last_live_versionIndex;
            this.versionIndex = otherInfo.versionIndex;

            // The indices map is taken over as well, so the map and the twelve fields stay in
            // agreement after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the base clone. The twelve index fields are primitive longs,
         * so the clone holds its own copies of their values.
         */
        @Override
        public final ROConfigVersionColumnInfo clone() {
            return (ROConfigVersionColumnInfo) super.clone();
        }

    }
    /**
     * Column indices used by every accessor of this instance. Assigned only in
     * realm$injectObjectContext, from the column info held in the thread's object context.
     */
    private ROConfigVersionColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row. It has no initializer, so a value assigned while the
     * superclass constructor is still running is not reset when this class's own field
     * initialization runs afterwards.
     */
    private ProxyState<ROConfigVersion> proxyState;
    /**
     * Field names in the same order as the schema properties and table columns, exposed through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("comment_tag_version");
        fieldNames.add("industry_dic_version");
        fieldNames.add("member_rights_version");
        fieldNames.add("city_data_version");
        fieldNames.add("app_page_string_version");
        fieldNames.add("whole_country_city_version");
        fieldNames.add("last_country_list_version");
        fieldNames.add("current_recommend_cities_version");
        fieldNames.add("last_change_phone_number_version");
        fieldNames.add("Last_commonword_version");
        fieldNames.add("last_live_version");
        fieldNames.add("version");
        // The list is wrapped as unmodifiable after the last add. Because fieldNames stays local
        // to this block, the wrapped view is the only way to reach it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the under-construction phase, after which setters take the checked path that writes
     * through the Row. proxyState must already be set when this body runs; otherwise the call
     * throws NullPointerException.
     */
    ROConfigVersionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row and settings held by the current thread's object context.
     * The proxy state and column info set here are what every accessor below dereferences.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per instance. A second call keeps the existing binding rather than
        // rebinding the object to whatever context is current at that moment.
        if (this.proxyState != null) {
            return;
        }
        // objectContext is read per thread, so this must run on the thread that prepared the
        // context, and while that context still describes this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry this model's column info. A context prepared for
        // another model would throw ClassCastException here.
        this.columnInfo = (ROConfigVersionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROConfigVersion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction write their values to
        // the row or are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field names are stored in the proxy state along with the rest of the
        // creation context.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads comment_tag_version from the bound row. The Realm is validated first, so a read on an
     * instance whose Realm is no longer usable fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$comment_tag_version() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is created nullable, so null is a normal result here and not an error. The
        // cast to String has no effect at run time.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.comment_tag_versionIndex);
    }

    /**
     * Writes comment_tag_version. During construction the value is either written as a default or
     * dropped; afterwards it is written through the Row once the Realm has been validated.
     */
    @Override
    public void realmSet$comment_tag_version(String value) {
        // Construction branch: this path writes to the table directly and does not call
        // checkIfValid.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, any value the model assigns during its own
            // construction is discarded, and the cell keeps the value the new row was created
            // with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is used only to find its table and index. The write then goes through Table
            // with a final true flag, unlike the Row setters used after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.comment_tag_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.comment_tag_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as an explicit null cell rather than skipped, so setting null clears a
        // previously stored string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.comment_tag_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.comment_tag_versionIndex, value);
        }
    }

    /**
     * Reads industry_dic_version through industry_dic_versionIndex, with the same validity check
     * and null behaviour as comment_tag_version.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$industry_dic_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.industry_dic_versionIndex);
    }

    /**
     * Setter for industry_dic_version. It follows the same two-phase logic as
     * realmSet$comment_tag_version and differs only in the column index.
     */
    @Override
    public void realmSet$industry_dic_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.industry_dic_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.industry_dic_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.industry_dic_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.industry_dic_versionIndex, value);
        }
    }

    /**
     * Reads member_rights_version. This getter is also what copy and createDetachedCopy call on a
     * managed source to move the value out.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$member_rights_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.member_rights_versionIndex);
    }

    /**
     * Setter for member_rights_version. createOrUpdateUsingJsonObject and copy reach it through
     * ROConfigVersionRealmProxyInterface, so both construction-phase and normal writes arrive
     * here.
     */
    @Override
    public void realmSet$member_rights_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.member_rights_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.member_rights_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.member_rights_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.member_rights_versionIndex, value);
        }
    }

    /**
     * Reads city_data_version. toString and createDetachedCopy also go through this getter, so
     * each of those calls validates the Realm again.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$city_data_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.city_data_versionIndex);
    }

    /**
     * Setter for city_data_version. After construction, the write runs only once checkIfValid has
     * accepted the Realm.
     */
    @Override
    public void realmSet$city_data_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_data_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.city_data_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_data_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.city_data_versionIndex, value);
        }
    }

    /**
     * Reads app_page_string_version. The column index comes from columnInfo, which is why
     * realm$injectObjectContext must have run before the first access.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$app_page_string_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.app_page_string_versionIndex);
    }

    /**
     * Setter for app_page_string_version. A null argument is stored as a null cell on both the
     * construction path and the normal path.
     */
    @Override
    public void realmSet$app_page_string_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.app_page_string_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.app_page_string_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.app_page_string_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.app_page_string_versionIndex, value);
        }
    }

    /**
     * Reads whole_country_city_version from the bound row, validating the Realm first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$whole_country_city_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.whole_country_city_versionIndex);
    }

    /**
     * Setter for whole_country_city_version. While construction is under way and defaults are
     * refused, the call returns without touching the row.
     */
    @Override
    public void realmSet$whole_country_city_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.whole_country_city_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.whole_country_city_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.whole_country_city_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.whole_country_city_versionIndex, value);
        }
    }

    /**
     * Reads last_country_list_version. The result is correct only if
     * last_country_list_versionIndex matches this table, since the column type alone would not
     * reveal a mix-up.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_country_list_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_country_list_versionIndex);
    }

    /**
     * Setter for last_country_list_version. The construction-phase write uses row.getIndex() on
     * the Table, while the later write goes through the Row itself.
     */
    @Override
    public void realmSet$last_country_list_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_country_list_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_country_list_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_country_list_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_country_list_versionIndex, value);
        }
    }

    /**
     * Reads current_recommend_cities_version, using the index that was resolved by name when the
     * column info was built.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$current_recommend_cities_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.current_recommend_cities_versionIndex);
    }

    /**
     * Setter for current_recommend_cities_version. It follows the same default-value rule as the
     * other eleven setters.
     */
    @Override
    public void realmSet$current_recommend_cities_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.current_recommend_cities_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.current_recommend_cities_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.current_recommend_cities_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.current_recommend_cities_versionIndex, value);
        }
    }

    /**
     * Reads last_change_phone_number_version from the bound row. Like every getter here it keeps
     * no copy, so each call reflects the row's current content.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_change_phone_number_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_change_phone_number_versionIndex);
    }

    /**
     * Setter for last_change_phone_number_version. Only a Java null produces a null cell; any
     * other string is stored as given.
     */
    @Override
    public void realmSet$last_change_phone_number_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_change_phone_number_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_change_phone_number_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_change_phone_number_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_change_phone_number_versionIndex, value);
        }
    }

    /**
     * Reads Last_commonword_version. The accessor names keep the capital L of the column name.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Last_commonword_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Last_commonword_versionIndex);
    }

    /**
     * Setter for Last_commonword_version. The JSON helpers call it only when the key with the
     * capital L is present.
     */
    @Override
    public void realmSet$Last_commonword_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Last_commonword_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.Last_commonword_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Last_commonword_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Last_commonword_versionIndex, value);
        }
    }

    /**
     * Reads last_live_version through last_live_versionIndex, after the usual Realm validity
     * check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$last_live_version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.last_live_versionIndex);
    }

    /**
     * Setter for last_live_version. Like the others it returns nothing, so a dropped
     * construction-phase write is silent.
     */
    @Override
    public void realmSet$last_live_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_live_versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.last_live_versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_live_versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.last_live_versionIndex, value);
        }
    }

    /**
     * Reads the version column, the last of the twelve in schema order.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    /**
     * Setter for version, the last field that copy, createDetachedCopy and the JSON helpers
     * assign.
     */
    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
        }
    }

    /**
     * Declares the ROConfigVersion entry in a RealmSchema. If the schema already contains the
     * entry, that entry is returned as is, so repeated calls add no duplicate properties;
     * otherwise twelve string properties are added in FIELD_NAMES order.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROConfigVersion")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROConfigVersion");
            // Every property uses the same three false flags, which matches the nullable columns
            // that initTable creates.
            realmObjectSchema.add(new Property("comment_tag_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("industry_dic_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("member_rights_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city_data_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("app_page_string_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("whole_country_city_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("last_country_list_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("current_recommend_cities_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("last_change_phone_number_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("Last_commonword_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("last_live_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROConfigVersion");
    }

    /**
     * Returns the class_ROConfigVersion table, creating its twelve columns only when the table
     * does not exist yet. An existing table is returned unchanged even if its columns differ;
     * detecting such differences is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROConfigVersion")) {
            Table table = sharedRealm.getTable("class_ROConfigVersion");
            // The true argument makes each column nullable. That is what lets the setters store
            // null, and it is what validateTable insists on.
            table.addColumn(RealmFieldType.STRING, "comment_tag_version", true);
            table.addColumn(RealmFieldType.STRING, "industry_dic_version", true);
            table.addColumn(RealmFieldType.STRING, "member_rights_version", true);
            table.addColumn(RealmFieldType.STRING, "city_data_version", true);
            table.addColumn(RealmFieldType.STRING, "app_page_string_version", true);
            table.addColumn(RealmFieldType.STRING, "whole_country_city_version", true);
            table.addColumn(RealmFieldType.STRING, "last_country_list_version", true);
            table.addColumn(RealmFieldType.STRING, "current_recommend_cities_version", true);
            table.addColumn(RealmFieldType.STRING, "last_change_phone_number_version", true);
            table.addColumn(RealmFieldType.STRING, "Last_commonword_version", true);
            table.addColumn(RealmFieldType.STRING, "last_live_version", true);
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROConfigVersion");
    }

    /**
     * Checks that an existing table matches this model and returns the column info for it. The
     * checks run in a fixed order: table present, column count, primary key, then presence, type
     * and nullability for each field. The first failure throws RealmMigrationNeededException
     * carrying the Realm path.
     */
    public static ROConfigVersionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is treated as a schema mismatch and is not created here; initTable is
        // the method that creates it.
        if (!sharedRealm.hasTable("class_ROConfigVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROConfigVersion' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROConfigVersion");
        final long columnCount = table.getColumnCount();
        // Worked cases: 12 columns pass; 11 throws as too few; 13 logs a debug message when
        // allowExtraColumns is true and throws otherwise.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            // Extra columns are tolerated only when the caller asks for it. The per-field checks
            // below look fields up by name, so additional columns do not disturb them.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Builds a name-to-type map over every column, extras included, so the checks below find
        // fields by name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks need its indices; the
        // presence and type checks use the map instead.
        final ROConfigVersionColumnInfo columnInfo = new ROConfigVersionColumnInfo(sharedRealm.getPath(), table);

        // This model has no primary key, so any primary key on the existing table is a mismatch.
        // The message names that column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Per-field checks, repeated for all twelve fields: the column must exist, must be of type
        // STRING and must be nullable. Each failure is reported with its own message.
        if (!columnTypes.containsKey("comment_tag_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment_tag_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A column with the right name but another type fails here, rather than later on a read.
        if (columnTypes.get("comment_tag_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'comment_tag_version' in existing Realm file.");
        }
        // The column must accept null, because the model's String fields can hold null and the
        // setters write null cells.
        if (!table.isColumnNullable(columnInfo.comment_tag_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment_tag_version' is required. Either set @Required to field 'comment_tag_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same existence, type and nullability sequence, for industry_dic_version.
        if (!columnTypes.containsKey("industry_dic_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'industry_dic_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("industry_dic_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'industry_dic_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.industry_dic_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'industry_dic_version' is required. Either set @Required to field 'industry_dic_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // member_rights_version: the same three checks, in the same order.
        if (!columnTypes.containsKey("member_rights_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'member_rights_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("member_rights_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'member_rights_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.member_rights_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'member_rights_version' is required. Either set @Required to field 'member_rights_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // city_data_version: the column must be present, typed STRING and nullable.
        if (!columnTypes.containsKey("city_data_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_data_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_data_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_data_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.city_data_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_data_version' is required. Either set @Required to field 'city_data_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // app_page_string_version is checked the same way; its nullability check uses the index
        // from columnInfo.
        if (!columnTypes.containsKey("app_page_string_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'app_page_string_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_page_string_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'app_page_string_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.app_page_string_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'app_page_string_version' is required. Either set @Required to field 'app_page_string_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // whole_country_city_version: existence is checked first, so the type lookup below never
        // meets a missing key.
        if (!columnTypes.containsKey("whole_country_city_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'whole_country_city_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whole_country_city_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'whole_country_city_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.whole_country_city_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'whole_country_city_version' is required. Either set @Required to field 'whole_country_city_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // last_country_list_version goes through the same three checks.
        if (!columnTypes.containsKey("last_country_list_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_country_list_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_country_list_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'last_country_list_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.last_country_list_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_country_list_version' is required. Either set @Required to field 'last_country_list_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // current_recommend_cities_version: same sequence, and each failure stops validation
        // immediately.
        if (!columnTypes.containsKey("current_recommend_cities_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'current_recommend_cities_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("current_recommend_cities_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'current_recommend_cities_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.current_recommend_cities_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'current_recommend_cities_version' is required. Either set @Required to field 'current_recommend_cities_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // last_change_phone_number_version is checked for presence, STRING type and nullability.
        if (!columnTypes.containsKey("last_change_phone_number_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_change_phone_number_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_change_phone_number_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'last_change_phone_number_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.last_change_phone_number_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_change_phone_number_version' is required. Either set @Required to field 'last_change_phone_number_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // Last_commonword_version must match with its capital L; a lowercase column of that name
        // would count as missing.
        if (!columnTypes.containsKey("Last_commonword_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'Last_commonword_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Last_commonword_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'Last_commonword_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.Last_commonword_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'Last_commonword_version' is required. Either set @Required to field 'Last_commonword_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // last_live_version: same three checks as the fields above.
        if (!columnTypes.containsKey("last_live_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_live_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_live_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'last_live_version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.last_live_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_live_version' is required. Either set @Required to field 'last_live_version' or migrate using RealmObjectSchema.setNullable().");
        }
        // version, the final field; once it passes, the table fully matches the model.
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed. The returned indices are the ones the
        // accessors and insert helpers will use.
        return columnInfo;
    }

    /**
     * Internal table name: the class name with the class_ prefix, the same string that initTable
     * and validateTable use.
     */
    public static String getTableName() {
        return "class_ROConfigVersion";
    }

    /**
     * Returns the shared unmodifiable list; any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed object and fills it from a JSONObject. A JSONException from the
     * org.json getters propagates to the caller.
     */
    @SuppressWarnings("cast")
    public static ROConfigVersion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A new row is created on every call, whatever the JSON contains.
        ROConfigVersion obj = realm.createObjectInternal(ROConfigVersion.class, true, Collections.<String>emptyList());
        // An absent key leaves the field untouched; a key present with JSON null stores null
        // explicitly; any other value is read with getString.
        if (json.has("comment_tag_version")) {
            if (json.isNull("comment_tag_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$comment_tag_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$comment_tag_version((String) json.getString("comment_tag_version"));
            }
        }
        // For industry_dic_version as well, a JSON null overwrites whatever the construction phase
        // may have written.
        if (json.has("industry_dic_version")) {
            if (json.isNull("industry_dic_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$industry_dic_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$industry_dic_version((String) json.getString("industry_dic_version"));
            }
        }
        // member_rights_version is assigned only when its key appears in the object.
        if (json.has("member_rights_version")) {
            if (json.isNull("member_rights_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$member_rights_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$member_rights_version((String) json.getString("member_rights_version"));
            }
        }
        // city_data_version: has is checked before isNull, so isNull is only ever asked about a
        // key that exists.
        if (json.has("city_data_version")) {
            if (json.isNull("city_data_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$city_data_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$city_data_version((String) json.getString("city_data_version"));
            }
        }
        // app_page_string_version follows the absent, null or value rule.
        if (json.has("app_page_string_version")) {
            if (json.isNull("app_page_string_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$app_page_string_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$app_page_string_version((String) json.getString("app_page_string_version"));
            }
        }
        // whole_country_city_version is set through the proxy setter, which writes straight to the
        // row.
        if (json.has("whole_country_city_version")) {
            if (json.isNull("whole_country_city_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$whole_country_city_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$whole_country_city_version((String) json.getString("whole_country_city_version"));
            }
        }
        // last_country_list_version: a missing key keeps the row's current cell.
        if (json.has("last_country_list_version")) {
            if (json.isNull("last_country_list_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_country_list_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_country_list_version((String) json.getString("last_country_list_version"));
            }
        }
        // current_recommend_cities_version is handled like the fields above.
        if (json.has("current_recommend_cities_version")) {
            if (json.isNull("current_recommend_cities_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$current_recommend_cities_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$current_recommend_cities_version((String) json.getString("current_recommend_cities_version"));
            }
        }
        // last_change_phone_number_version is set only when the key is present.
        if (json.has("last_change_phone_number_version")) {
            if (json.isNull("last_change_phone_number_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_change_phone_number_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_change_phone_number_version((String) json.getString("last_change_phone_number_version"));
            }
        }
        // The key must carry the capital L; a lowercase key is not recognised.
        if (json.has("Last_commonword_version")) {
            if (json.isNull("Last_commonword_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$Last_commonword_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$Last_commonword_version((String) json.getString("Last_commonword_version"));
            }
        }
        // last_live_version follows the same rule.
        if (json.has("last_live_version")) {
            if (json.isNull("last_live_version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_live_version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_live_version((String) json.getString("last_live_version"));
            }
        }
        // version is the last key read; keys not listed among the twelve are ignored.
        if (json.has("version")) {
            if (json.isNull("version")) {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$version(null);
            } else {
                ((ROConfigVersionRealmProxyInterface) obj).realmSet$version((String) json.getString("version"));
            }
        }
        // The returned object is the managed proxy, already holding every value found in the JSON.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a new managed object. Values are first gathered in
     * a plain ROConfigVersion and then copied in one step, so a parse error throws before any row
     * is created.
     */
    @SuppressWarnings("cast")
    public static ROConfigVersion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the interface casts below reach
        // ROConfigVersion's own realmSet$ methods rather than this class's row-backed ones.
        ROConfigVersion obj = new ROConfigVersion();
        // The stream must be positioned at the start of a JSON object, and the loop reads its
        // name-value pairs in whatever order they appear.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Names are matched exactly and case-sensitively; each recognised name consumes
            // exactly one value token.
            if (name.equals("comment_tag_version")) {
                // A JSON null must be consumed with skipValue before the loop continues; otherwise
                // the next nextName call would find a value token where it expects a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$comment_tag_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$comment_tag_version((String) reader.nextString());
                }
            } else if (name.equals("industry_dic_version")) {
                // industry_dic_version: the same null handling, consuming the token before storing
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$industry_dic_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$industry_dic_version((String) reader.nextString());
                }
            } else if (name.equals("member_rights_version")) {
                // member_rights_version: the null token is skipped, then null is stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$member_rights_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$member_rights_version((String) reader.nextString());
                }
            } else if (name.equals("city_data_version")) {
                // city_data_version: a string value is read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$city_data_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$city_data_version((String) reader.nextString());
                }
            } else if (name.equals("app_page_string_version")) {
                // app_page_string_version is handled the same way.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$app_page_string_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$app_page_string_version((String) reader.nextString());
                }
            } else if (name.equals("whole_country_city_version")) {
                // whole_country_city_version: if the key appears twice, the later value overwrites
                // the earlier one on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$whole_country_city_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$whole_country_city_version((String) reader.nextString());
                }
            } else if (name.equals("last_country_list_version")) {
                // last_country_list_version follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_country_list_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_country_list_version((String) reader.nextString());
                }
            } else if (name.equals("current_recommend_cities_version")) {
                // current_recommend_cities_version follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$current_recommend_cities_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$current_recommend_cities_version((String) reader.nextString());
                }
            } else if (name.equals("last_change_phone_number_version")) {
                // last_change_phone_number_version follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_change_phone_number_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_change_phone_number_version((String) reader.nextString());
                }
            } else if (name.equals("Last_commonword_version")) {
                // Last_commonword_version is matched with its capital L.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$Last_commonword_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$Last_commonword_version((String) reader.nextString());
                }
            } else if (name.equals("last_live_version")) {
                // last_live_version follows the same pattern.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_live_version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$last_live_version((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                // version, the last recognised name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$version(null);
                } else {
                    ((ROConfigVersionRealmProxyInterface) obj).realmSet$version((String) reader.nextString());
                }
            } else {
                // An unrecognised key is skipped together with its whole value, including nested
                // objects or arrays, so unknown fields do not stop the parse.
                reader.skipValue();
            }
        }
        // Closes the object and leaves the reader just after it, so a caller can continue with the
        // following tokens.
        reader.endObject();
        // copyToRealm produces the managed copy that is returned; the unmanaged obj is not kept.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed ROConfigVersion for the given object: the object itself if it already
     * lives in this Realm file, a cached result if this operation has already copied it, or a new
     * copy. The update flag is passed on to copy.
     */
    public static ROConfigVersion copyOrUpdate(Realm realm, ROConfigVersion object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A managed object belonging to a Realm instance on another thread is refused with
        // IllegalArgumentException, before any cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same Realm file: there is nothing to copy, so the object is returned as is. The thread
        // check above ran first, so this matches only instances on this thread.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made during the current operation, so one source
        // yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROConfigVersion) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies all twelve fields into it from newObject, unless the cache
     * already holds a copy of that source.
     */
    public static ROConfigVersion copy(Realm realm, ROConfigVersion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROConfigVersion) cachedRealmObject;
        } else {
            // A fresh row is created for each uncached source; no lookup by content is done.
            ROConfigVersion realmObject = realm.createObjectInternal(ROConfigVersion.class, false, Collections.<String>emptyList());
            // Cached before the fields are copied, so a nested attempt to copy the same source
            // within this operation reuses this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ROConfigVersionRealmProxyInterface realmObjectSource = (ROConfigVersionRealmProxyInterface) newObject;
            ROConfigVersionRealmProxyInterface realmObjectCopy = (ROConfigVersionRealmProxyInterface) realmObject;

            // Values come through the source's getters. For an unmanaged source these are its Java
            // fields; for a managed source from another Realm file they are read from that file's
            // row.
            realmObjectCopy.realmSet$comment_tag_version(realmObjectSource.realmGet$comment_tag_version());
            realmObjectCopy.realmSet$industry_dic_version(realmObjectSource.realmGet$industry_dic_version());
            realmObjectCopy.realmSet$member_rights_version(realmObjectSource.realmGet$member_rights_version());
            realmObjectCopy.realmSet$city_data_version(realmObjectSource.realmGet$city_data_version());
            realmObjectCopy.realmSet$app_page_string_version(realmObjectSource.realmGet$app_page_string_version());
            realmObjectCopy.realmSet$whole_country_city_version(realmObjectSource.realmGet$whole_country_city_version());
            realmObjectCopy.realmSet$last_country_list_version(realmObjectSource.realmGet$last_country_list_version());
            realmObjectCopy.realmSet$current_recommend_cities_version(realmObjectSource.realmGet$current_recommend_cities_version());
            realmObjectCopy.realmSet$last_change_phone_number_version(realmObjectSource.realmGet$last_change_phone_number_version());
            realmObjectCopy.realmSet$Last_commonword_version(realmObjectSource.realmGet$Last_commonword_version());
            realmObjectCopy.realmSet$last_live_version(realmObjectSource.realmGet$last_live_version());
            realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
            return realmObject;
        }
    }

    /**
     * Appends one row for an unmanaged or foreign object, writes its non-null fields through
     * native setters and returns the row index. An object already managed by this Realm file adds
     * nothing, and its current row index is returned.
     */
    public static long insert(Realm realm, ROConfigVersion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // On this early return the cache is not updated.
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table and column info are fetched on each call; the bulk overload fetches them once for
        // all objects.
        Table table = realm.getTable(ROConfigVersion.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROConfigVersionColumnInfo columnInfo = (ROConfigVersionColumnInfo) realm.schema.getColumnInfo(ROConfigVersion.class);
        // Appends a single empty row and returns its index. In a table holding 4 rows, the new row
        // gets index 4.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        // Recorded against the source object so that later lookups in the same operation find this
        // row.
        cache.put(object, rowIndex);
        String realmGet$comment_tag_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$comment_tag_version();
        // Null values are skipped, leaving the cell as the newly added row holds it;
        // insertOrUpdate is the variant that writes nulls.
        if (realmGet$comment_tag_version != null) {
            // The trailing false flag differs from the true flag that the construction-phase
            // setters pass.
            Table.nativeSetString(tableNativePtr, columnInfo.comment_tag_versionIndex, rowIndex, realmGet$comment_tag_version, false);
        }
        String realmGet$industry_dic_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$industry_dic_version();
        if (realmGet$industry_dic_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industry_dic_versionIndex, rowIndex, realmGet$industry_dic_version, false);
        }
        String realmGet$member_rights_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$member_rights_version();
        if (realmGet$member_rights_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.member_rights_versionIndex, rowIndex, realmGet$member_rights_version, false);
        }
        String realmGet$city_data_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$city_data_version();
        if (realmGet$city_data_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_data_versionIndex, rowIndex, realmGet$city_data_version, false);
        }
        String realmGet$app_page_string_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$app_page_string_version();
        if (realmGet$app_page_string_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_page_string_versionIndex, rowIndex, realmGet$app_page_string_version, false);
        }
        String realmGet$whole_country_city_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$whole_country_city_version();
        if (realmGet$whole_country_city_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whole_country_city_versionIndex, rowIndex, realmGet$whole_country_city_version, false);
        }
        String realmGet$last_country_list_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_country_list_version();
        if (realmGet$last_country_list_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_country_list_versionIndex, rowIndex, realmGet$last_country_list_version, false);
        }
        String realmGet$current_recommend_cities_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$current_recommend_cities_version();
        if (realmGet$current_recommend_cities_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_recommend_cities_versionIndex, rowIndex, realmGet$current_recommend_cities_version, false);
        }
        String realmGet$last_change_phone_number_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_change_phone_number_version();
        if (realmGet$last_change_phone_number_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_change_phone_number_versionIndex, rowIndex, realmGet$last_change_phone_number_version, false);
        }
        String realmGet$Last_commonword_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$Last_commonword_version();
        if (realmGet$Last_commonword_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Last_commonword_versionIndex, rowIndex, realmGet$Last_commonword_version, false);
        }
        String realmGet$last_live_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_live_version();
        if (realmGet$last_live_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_live_versionIndex, rowIndex, realmGet$last_live_version, false);
        }
        String realmGet$version = ((ROConfigVersionRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert. It resolves the table, native pointer and column info once, then
     * adds one row per object that is not yet in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ROConfigVersion.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROConfigVersionColumnInfo columnInfo = (ROConfigVersionColumnInfo) realm.schema.getColumnInfo(ROConfigVersion.class);
        ROConfigVersion object = null;
        while (objects.hasNext()) {
            object = (ROConfigVersion) objects.next();
            // Objects already in the cache are skipped, so an iterator yielding a, b, a produces
            // two rows, and the second a keeps the first entry.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file are recorded with their own row index
                // and get no new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here the steps match the single-object insert: append a row, cache its
                // index, write the non-null strings.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$comment_tag_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$comment_tag_version();
                if (realmGet$comment_tag_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comment_tag_versionIndex, rowIndex, realmGet$comment_tag_version, false);
                }
                String realmGet$industry_dic_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$industry_dic_version();
                if (realmGet$industry_dic_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.industry_dic_versionIndex, rowIndex, realmGet$industry_dic_version, false);
                }
                String realmGet$member_rights_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$member_rights_version();
                if (realmGet$member_rights_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.member_rights_versionIndex, rowIndex, realmGet$member_rights_version, false);
                }
                String realmGet$city_data_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$city_data_version();
                if (realmGet$city_data_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_data_versionIndex, rowIndex, realmGet$city_data_version, false);
                }
                String realmGet$app_page_string_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$app_page_string_version();
                if (realmGet$app_page_string_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.app_page_string_versionIndex, rowIndex, realmGet$app_page_string_version, false);
                }
                String realmGet$whole_country_city_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$whole_country_city_version();
                if (realmGet$whole_country_city_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.whole_country_city_versionIndex, rowIndex, realmGet$whole_country_city_version, false);
                }
                String realmGet$last_country_list_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_country_list_version();
                if (realmGet$last_country_list_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_country_list_versionIndex, rowIndex, realmGet$last_country_list_version, false);
                }
                String realmGet$current_recommend_cities_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$current_recommend_cities_version();
                if (realmGet$current_recommend_cities_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.current_recommend_cities_versionIndex, rowIndex, realmGet$current_recommend_cities_version, false);
                }
                String realmGet$last_change_phone_number_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_change_phone_number_version();
                if (realmGet$last_change_phone_number_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_change_phone_number_versionIndex, rowIndex, realmGet$last_change_phone_number_version, false);
                }
                String realmGet$Last_commonword_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$Last_commonword_version();
                if (realmGet$Last_commonword_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Last_commonword_versionIndex, rowIndex, realmGet$Last_commonword_version, false);
                }
                String realmGet$last_live_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_live_version();
                if (realmGet$last_live_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_live_versionIndex, rowIndex, realmGet$last_live_version, false);
                }
                String realmGet$version = ((ROConfigVersionRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                }
            }
        }
    }

    /**
     * Like insert, appends a new row for any object not already managed by this Realm file, but
     * writes every column: null fields become explicit null cells instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, ROConfigVersion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROConfigVersion.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROConfigVersionColumnInfo columnInfo = (ROConfigVersionColumnInfo) realm.schema.getColumnInfo(ROConfigVersion.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        String realmGet$comment_tag_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$comment_tag_version();
        if (realmGet$comment_tag_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.comment_tag_versionIndex, rowIndex, realmGet$comment_tag_version, false);
        } else {
            // Explicit null write. This is the only difference from insert, and it makes the row's
            // content independent of what an empty row starts with.
            Table.nativeSetNull(tableNativePtr, columnInfo.comment_tag_versionIndex, rowIndex, false);
        }
        String realmGet$industry_dic_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$industry_dic_version();
        if (realmGet$industry_dic_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industry_dic_versionIndex, rowIndex, realmGet$industry_dic_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.industry_dic_versionIndex, rowIndex, false);
        }
        String realmGet$member_rights_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$member_rights_version();
        if (realmGet$member_rights_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.member_rights_versionIndex, rowIndex, realmGet$member_rights_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.member_rights_versionIndex, rowIndex, false);
        }
        String realmGet$city_data_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$city_data_version();
        if (realmGet$city_data_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_data_versionIndex, rowIndex, realmGet$city_data_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_data_versionIndex, rowIndex, false);
        }
        String realmGet$app_page_string_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$app_page_string_version();
        if (realmGet$app_page_string_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_page_string_versionIndex, rowIndex, realmGet$app_page_string_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.app_page_string_versionIndex, rowIndex, false);
        }
        String realmGet$whole_country_city_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$whole_country_city_version();
        if (realmGet$whole_country_city_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.whole_country_city_versionIndex, rowIndex, realmGet$whole_country_city_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.whole_country_city_versionIndex, rowIndex, false);
        }
        String realmGet$last_country_list_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_country_list_version();
        if (realmGet$last_country_list_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_country_list_versionIndex, rowIndex, realmGet$last_country_list_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_country_list_versionIndex, rowIndex, false);
        }
        String realmGet$current_recommend_cities_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$current_recommend_cities_version();
        if (realmGet$current_recommend_cities_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_recommend_cities_versionIndex, rowIndex, realmGet$current_recommend_cities_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.current_recommend_cities_versionIndex, rowIndex, false);
        }
        String realmGet$last_change_phone_number_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_change_phone_number_version();
        if (realmGet$last_change_phone_number_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_change_phone_number_versionIndex, rowIndex, realmGet$last_change_phone_number_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_change_phone_number_versionIndex, rowIndex, false);
        }
        String realmGet$Last_commonword_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$Last_commonword_version();
        if (realmGet$Last_commonword_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Last_commonword_versionIndex, rowIndex, realmGet$Last_commonword_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Last_commonword_versionIndex, rowIndex, false);
        }
        String realmGet$last_live_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_live_version();
        if (realmGet$last_live_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_live_versionIndex, rowIndex, realmGet$last_live_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_live_versionIndex, rowIndex, false);
        }
        String realmGet$version = ((ROConfigVersionRealmProxyInterface)object).realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk counterpart of insertOrUpdate, with the same cache and managed-object checks as the
     * bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ROConfigVersion.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROConfigVersionColumnInfo columnInfo = (ROConfigVersionColumnInfo) realm.schema.getColumnInfo(ROConfigVersion.class);
        ROConfigVersion object = null;
        while (objects.hasNext()) {
            object = (ROConfigVersion) objects.next();
            // Duplicates in the iterator are skipped through the cache, as in the bulk insert.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new row gets all twelve columns written, whether null or not.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                String realmGet$comment_tag_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$comment_tag_version();
                if (realmGet$comment_tag_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.comment_tag_versionIndex, rowIndex, realmGet$comment_tag_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.comment_tag_versionIndex, rowIndex, false);
                }
                String realmGet$industry_dic_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$industry_dic_version();
                if (realmGet$industry_dic_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.industry_dic_versionIndex, rowIndex, realmGet$industry_dic_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.industry_dic_versionIndex, rowIndex, false);
                }
                String realmGet$member_rights_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$member_rights_version();
                if (realmGet$member_rights_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.member_rights_versionIndex, rowIndex, realmGet$member_rights_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.member_rights_versionIndex, rowIndex, false);
                }
                String realmGet$city_data_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$city_data_version();
                if (realmGet$city_data_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.city_data_versionIndex, rowIndex, realmGet$city_data_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.city_data_versionIndex, rowIndex, false);
                }
                String realmGet$app_page_string_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$app_page_string_version();
                if (realmGet$app_page_string_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.app_page_string_versionIndex, rowIndex, realmGet$app_page_string_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.app_page_string_versionIndex, rowIndex, false);
                }
                String realmGet$whole_country_city_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$whole_country_city_version();
                if (realmGet$whole_country_city_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.whole_country_city_versionIndex, rowIndex, realmGet$whole_country_city_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.whole_country_city_versionIndex, rowIndex, false);
                }
                String realmGet$last_country_list_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_country_list_version();
                if (realmGet$last_country_list_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_country_list_versionIndex, rowIndex, realmGet$last_country_list_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_country_list_versionIndex, rowIndex, false);
                }
                String realmGet$current_recommend_cities_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$current_recommend_cities_version();
                if (realmGet$current_recommend_cities_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.current_recommend_cities_versionIndex, rowIndex, realmGet$current_recommend_cities_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.current_recommend_cities_versionIndex, rowIndex, false);
                }
                String realmGet$last_change_phone_number_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_change_phone_number_version();
                if (realmGet$last_change_phone_number_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_change_phone_number_versionIndex, rowIndex, realmGet$last_change_phone_number_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_change_phone_number_versionIndex, rowIndex, false);
                }
                String realmGet$Last_commonword_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$Last_commonword_version();
                if (realmGet$Last_commonword_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.Last_commonword_versionIndex, rowIndex, realmGet$Last_commonword_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.Last_commonword_versionIndex, rowIndex, false);
                }
                String realmGet$last_live_version = ((ROConfigVersionRealmProxyInterface)object).realmGet$last_live_version();
                if (realmGet$last_live_version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.last_live_versionIndex, rowIndex, realmGet$last_live_version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.last_live_versionIndex, rowIndex, false);
                }
                String realmGet$version = ((ROConfigVersionRealmProxyInterface)object).realmGet$version();
                if (realmGet$version != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged ROConfigVersion holding the current values of a managed one. The cache
     * makes repeated sources share one copy. This model has no links, so depth only decides
     * whether a copy is made and whether a cached copy is refilled.
     */
    public static ROConfigVersion createDetachedCopy(ROConfigVersion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Nothing is copied past maxDepth or for a null source; for example, currentDepth 3 with
        // maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the copy and the shallowest depth at which it was filled.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROConfigVersion standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached with minDepth 1 and reached again at depth 2 is returned
                // untouched.
                return (ROConfigVersion)cachedObject.object;
            }
            // Reached at a shallower depth than before, for example depth 0 against minDepth 1:
            // the same object is refilled below, and its minDepth is lowered to 0.
            standaloneObject = (ROConfigVersion)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new plain object, cached with the current depth as its minDepth
            // before its fields are filled.
            standaloneObject = new ROConfigVersion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // The target is unmanaged, so these setter calls reach ROConfigVersion's own field setters
        // and no Realm write happens.
        ROConfigVersionRealmProxyInterface standaloneObjectProxy = (ROConfigVersionRealmProxyInterface) standaloneObject;
        ROConfigVersionRealmProxyInterface realmObjectSourceProxy = (ROConfigVersionRealmProxyInterface) realmObject;
        // Each getter on the managed source validates its Realm, so the source's Realm must stay
        // usable for the whole copy.
        standaloneObjectProxy.realmSet$comment_tag_version(realmObjectSourceProxy.realmGet$comment_tag_version());
        standaloneObjectProxy.realmSet$industry_dic_version(realmObjectSourceProxy.realmGet$industry_dic_version());
        standaloneObjectProxy.realmSet$member_rights_version(realmObjectSourceProxy.realmGet$member_rights_version());
        standaloneObjectProxy.realmSet$city_data_version(realmObjectSourceProxy.realmGet$city_data_version());
        standaloneObjectProxy.realmSet$app_page_string_version(realmObjectSourceProxy.realmGet$app_page_string_version());
        standaloneObjectProxy.realmSet$whole_country_city_version(realmObjectSourceProxy.realmGet$whole_country_city_version());
        standaloneObjectProxy.realmSet$last_country_list_version(realmObjectSourceProxy.realmGet$last_country_list_version());
        standaloneObjectProxy.realmSet$current_recommend_cities_version(realmObjectSourceProxy.realmGet$current_recommend_cities_version());
        standaloneObjectProxy.realmSet$last_change_phone_number_version(realmObjectSourceProxy.realmGet$last_change_phone_number_version());
        standaloneObjectProxy.realmSet$Last_commonword_version(realmObjectSourceProxy.realmGet$Last_commonword_version());
        standaloneObjectProxy.realmSet$last_live_version(realmObjectSourceProxy.realmGet$last_live_version());
        standaloneObjectProxy.realmSet$version(realmObjectSourceProxy.realmGet$version());
        return standaloneObject;
    }

    /**
     * Renders all twelve fields in schema order, or the text Invalid object when
     * RealmObject.isValid reports the proxy as invalid.
     */
    @Override
    public String toString() {
        // Checked first, so an invalid object yields a fixed string before any getter is called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape with one value set: ROConfigVersion =
        // [{comment_tag_version:null},{industry_dic_version:3},...,{version:null}]. Null fields
        // print as the word null.
        StringBuilder stringBuilder = new StringBuilder("ROConfigVersion = [");
        stringBuilder.append("{comment_tag_version:");
        // Each getter is called twice when the value is non-null, and each call validates the
        // Realm and reads the row again.
        stringBuilder.append(realmGet$comment_tag_version() != null ? realmGet$comment_tag_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industry_dic_version:");
        stringBuilder.append(realmGet$industry_dic_version() != null ? realmGet$industry_dic_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{member_rights_version:");
        stringBuilder.append(realmGet$member_rights_version() != null ? realmGet$member_rights_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_data_version:");
        stringBuilder.append(realmGet$city_data_version() != null ? realmGet$city_data_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_page_string_version:");
        stringBuilder.append(realmGet$app_page_string_version() != null ? realmGet$app_page_string_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whole_country_city_version:");
        stringBuilder.append(realmGet$whole_country_city_version() != null ? realmGet$whole_country_city_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_country_list_version:");
        stringBuilder.append(realmGet$last_country_list_version() != null ? realmGet$last_country_list_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current_recommend_cities_version:");
        stringBuilder.append(realmGet$current_recommend_cities_version() != null ? realmGet$current_recommend_cities_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_change_phone_number_version:");
        stringBuilder.append(realmGet$last_change_phone_number_version() != null ? realmGet$last_change_phone_number_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Last_commonword_version:");
        stringBuilder.append(realmGet$Last_commonword_version() != null ? realmGet$Last_commonword_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_live_version:");
        stringBuilder.append(realmGet$last_live_version() != null ? realmGet$last_live_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state that copyOrUpdate, insert and the other helpers use to tell whether
     * an object is managed, and by which Realm file.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is derived from the Realm file path, the table name and the row index, the same
     * three values that equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. Worked number: with a null path and table name,
        // 17 becomes 527 and then 16337, and row index 5 gives 16337 × 31 + 5 = 506452.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when both are of this class and bound to the same row index in the
     * same table of the same Realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged ROConfigVersion is never equal to a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        ROConfigVersionRealmProxy aROConfigVersion = (ROConfigVersionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aROConfigVersion.proxyState.getRealm$realm().getPath();
        // Null-safe path comparison: two null paths count as equal, while a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aROConfigVersion.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aROConfigVersion.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
