/*
 * Binds the ROSystemDecision model to the Realm table class_ROSystemDecision, which has ten
 * columns: three non-nullable integers (is_show, is_support_system_decision, version) and seven
 * nullable strings. Each proxy is tied to one row through proxyState and the indices in
 * columnInfo, both set by realm$injectObjectContext, and every getter and setter works on that row
 * directly. Static helpers create and check the table layout, build objects from a JSONObject or a
 * JsonReader, copy or append unmanaged objects into a Realm, and make detached copies. Cache maps
 * passed between them let one operation handle each source object once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROSystemDecision;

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
 * Managed proxy for ROSystemDecision: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROSystemDecisionRealmProxy extends ROSystemDecision implements RealmObjectProxy, ROSystemDecisionRealmProxyInterface {

    /**
     * Holds the resolved column positions for the ten fields of one table layout. validateTable
     * creates it after checking the table, and the accessors use these long indices instead of
     * looking columns up by name on every read and write.
     */
    static final class ROSystemDecisionColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Holds one index per model field, each named after its column. They are filled in the
         * constructor and replaced together by copyColumnInfoFrom.
         */
        public long is_showIndex;
        public long is_support_system_decisionIndex;
        public long versionIndex;
        public long system_decision_txtIndex;
        public long detailed_descriptionIndex;
        public long system_decision_popup_txtIndex;
        public long system_decision_popup_descIndex;
        public long system_decision_popup_picIndex;
        public long system_decision_popup_androidIndex;
        public long system_decision_popup_iosIndex;

        ROSystemDecisionColumnInfo(String path, Table table) {
            // Holds the same indices keyed by field name, sized for the ten entries put below.
            // Each name here must match a column name created in initTable, since it is what
            // getValidColumnIndex is asked to resolve.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.is_showIndex = getValidColumnIndex(path, table, "ROSystemDecision", "is_show");
            indicesMap.put("is_show", this.is_showIndex);
            this.is_support_system_decisionIndex = getValidColumnIndex(path, table, "ROSystemDecision", "is_support_system_decision");
            indicesMap.put("is_support_system_decision", this.is_support_system_decisionIndex);
            this.versionIndex = getValidColumnIndex(path, table, "ROSystemDecision", "version");
            indicesMap.put("version", this.versionIndex);
            this.system_decision_txtIndex = getValidColumnIndex(path, table, "ROSystemDecision", "system_decision_txt");
            indicesMap.put("system_decision_txt", this.system_decision_txtIndex);
            this.detailed_descriptionIndex = getValidColumnIndex(path, table, "ROSystemDecision", "detailed_description");
            indicesMap.put("detailed_description", this.detailed_descriptionIndex);
            this.system_decision_popup_txtIndex = getValidColumnIndex(path, table, "ROSystemDecision", "system_decision_popup_txt");
            indicesMap.put("system_decision_popup_txt", this.system_decision_popup_txtIndex);
            this.system_decision_popup_descIndex = getValidColumnIndex(path, table, "ROSystemDecision", "system_decision_popup_desc");
            indicesMap.put("system_decision_popup_desc", this.system_decision_popup_descIndex);
            this.system_decision_popup_picIndex = getValidColumnIndex(path, table, "ROSystemDecision", "system_decision_popup_pic");
            indicesMap.put("system_decision_popup_pic", this.system_decision_popup_picIndex);
            this.system_decision_popup_androidIndex = getValidColumnIndex(path, table, "ROSystemDecision", "system_decision_popup_android");
            indicesMap.put("system_decision_popup_android", this.system_decision_popup_androidIndex);
            this.system_decision_popup_iosIndex = getValidColumnIndex(path, table, "ROSystemDecision", "system_decision_popup_ios");
            indicesMap.put("system_decision_popup_ios", this.system_decision_popup_iosIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Takes all ten indices and the name map from other in place, so this object keeps its
         * identity while pointing at the other layout. other must be a ROSystemDecisionColumnInfo,
         * or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROSystemDecisionColumnInfo otherInfo = (ROSystemDecisionColumnInfo) other;
            this.is_showIndex = otherInfo.is_showIndex;
            this.is_support_system_decisionIndex = otherInfo.is_support_system_decisionIndex;
            this.versionIndex = otherInfo.versionIndex;
            this.system_decision_txtIndex = otherInfo.system_decision_txtIndex;
            this.detailed_descriptionIndex = otherInfo.detailed_descriptionIndex;
            this.system_decision_popup_txtIndex = otherInfo.system_decision_popup_txtIndex;
            this.system_decision_popup_descIndex = otherInfo.system_decision_popup_descIndex;
            this.system_decision_popup_picIndex = otherInfo.system_decision_popup_picIndex;
            this.system_decision_popup_androidIndex = otherInfo.system_decision_popup_androidIndex;
            this.system_decision_popup_iosIndex = otherInfo.system_decision_popup_iosIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Copies the ten long indices by value through Object.clone; the narrowing cast cannot
         * fail because Object.clone keeps the runtime class.
         */
        @Override
        public final ROSystemDecisionColumnInfo clone() {
            return (ROSystemDecisionColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them, and every instance
     * accessor dereferences them.
     */
    private ROSystemDecisionColumnInfo columnInfo;
    private ProxyState<ROSystemDecision> proxyState;
    /**
     * Lists the ten names in the same order as the columns added by initTable and the properties
     * in createRealmObjectSchema. The list is unmodifiable because getFieldNames hands out this
     * one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("is_show");
        fieldNames.add("is_support_system_decision");
        fieldNames.add("version");
        fieldNames.add("system_decision_txt");
        fieldNames.add("detailed_description");
        fieldNames.add("system_decision_popup_txt");
        fieldNames.add("system_decision_popup_desc");
        fieldNames.add("system_decision_popup_pic");
        fieldNames.add("system_decision_popup_android");
        fieldNames.add("system_decision_popup_ios");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires proxyState to be set already by realm$injectObjectContext, or this line throws
     * NullPointerException. After this call the setters stop taking their construction branch and
     * write through the Row behind a validity check.
     */
    ROSystemDecisionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, acceptDefaultValue flag and excluded fields from the
     * context in BaseRealm.objectContext into a new ProxyState. A proxy that already has a
     * proxyState returns at once, so later calls cannot rebind it to another row or Realm.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROSystemDecisionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROSystemDecision>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column stores a 64-bit integer, and the cast keeps only the low 32 bits. Example: a
     * stored 4294967297 (2^32 + 1) reads back as 1. Values written from this class start as int,
     * so they come back unchanged.
     */
    @Override
    public int realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_showIndex);
    }

    /**
     * Integer setters have no null branch because the field is a primitive int. During
     * construction the write is dropped unless the object context accepts default values, and an
     * accepted write goes through the Table with its final flag true. After construction, the
     * value goes through the Row once checkIfValid passes.
     */
    @Override
    public void realmSet$is_show(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_showIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_showIndex, value);
    }

    /**
     * The same 32-bit narrowing as realmGet$is_show applies to this column.
     */
    @Override
    public int realmGet$is_support_system_decision() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_support_system_decisionIndex);
    }

    /**
     * Same shape as realmSet$is_show. The int widens to long for setLong without any change of
     * value, so -1 is stored as -1.
     */
    @Override
    public void realmSet$is_support_system_decision(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_support_system_decisionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_support_system_decisionIndex, value);
    }

    /**
     * version is read as a full 64-bit value; the (long) cast changes nothing, unlike the two int
     * getters above.
     */
    @Override
    public long realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.versionIndex);
    }

    /**
     * version is the one integer column with no narrowing on either the read or the write side, so
     * any long round-trips, for example 9000000000.
     */
    @Override
    public void realmSet$version(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.versionIndex, value);
    }

    /**
     * Returns null when the cell is null, which the nullable string column allows. checkIfValid
     * runs first, so an invalid Realm fails before the row is read.
     */
    @Override
    public String realmGet$system_decision_txt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_decision_txtIndex);
    }

    /**
     * String setters add a null branch to the integer pattern: null is written with setNull and
     * non-null with setString, on both the construction path and the normal path. Example:
     * assigning null after construction runs checkIfValid and then Row.setNull on this column.
     */
    @Override
    public void realmSet$system_decision_txt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_decision_txtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.system_decision_txtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.system_decision_txtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.system_decision_txtIndex, value);
    }

    /**
     * Reads detailed_description after the same validity check as the other getters.
     */
    @Override
    public String realmGet$detailed_description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.detailed_descriptionIndex);
    }

    /**
     * Follows the same two-path rule. A construction-time write the context does not accept is
     * dropped without error, so the row keeps whatever the column held when the row was created.
     */
    @Override
    public void realmSet$detailed_description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.detailed_descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.detailed_descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.detailed_descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.detailed_descriptionIndex, value);
    }

    /**
     * Reads system_decision_popup_txt from the bound row; null means the cell holds null.
     */
    @Override
    public String realmGet$system_decision_popup_txt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_decision_popup_txtIndex);
    }

    /**
     * Writes system_decision_popup_txt. Passing null clears the cell through setNull rather than
     * storing any string.
     */
    @Override
    public void realmSet$system_decision_popup_txt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_decision_popup_txtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.system_decision_popup_txtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.system_decision_popup_txtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.system_decision_popup_txtIndex, value);
    }

    /**
     * Reads system_decision_popup_desc; on an invalid Realm, checkIfValid throws before any row
     * access.
     */
    @Override
    public String realmGet$system_decision_popup_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_decision_popup_descIndex);
    }

    /**
     * Writes system_decision_popup_desc with the construction/normal split and null handling that
     * every string setter in this class shares.
     */
    @Override
    public void realmSet$system_decision_popup_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_decision_popup_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.system_decision_popup_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.system_decision_popup_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.system_decision_popup_descIndex, value);
    }

    /**
     * Reads system_decision_popup_pic as stored, or null for an empty cell.
     */
    @Override
    public String realmGet$system_decision_popup_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_decision_popup_picIndex);
    }

    /**
     * Writes system_decision_popup_pic. During construction, the acceptDefaultValue flag decides
     * whether the value reaches the row at all.
     */
    @Override
    public void realmSet$system_decision_popup_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_decision_popup_picIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.system_decision_popup_picIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.system_decision_popup_picIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.system_decision_popup_picIndex, value);
    }

    /**
     * Reads system_decision_popup_android after the validity check.
     */
    @Override
    public String realmGet$system_decision_popup_android() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_decision_popup_androidIndex);
    }

    /**
     * Writes system_decision_popup_android. After construction, null goes to Row.setNull and any
     * other value to Row.setString.
     */
    @Override
    public void realmSet$system_decision_popup_android(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_decision_popup_androidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.system_decision_popup_androidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.system_decision_popup_androidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.system_decision_popup_androidIndex, value);
    }

    /**
     * Reads system_decision_popup_ios, the last of the ten columns.
     */
    @Override
    public String realmGet$system_decision_popup_ios() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.system_decision_popup_iosIndex);
    }

    /**
     * Writes system_decision_popup_ios with the same construction gate and null branch as the
     * other string setters.
     */
    @Override
    public void realmSet$system_decision_popup_ios(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.system_decision_popup_iosIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.system_decision_popup_iosIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.system_decision_popup_iosIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.system_decision_popup_iosIndex, value);
    }

    /**
     * Returns the existing ROSystemDecision entry of realmSchema untouched when it is present.
     * Otherwise it creates the entry with the ten properties in column order. The three integer
     * properties carry a final true flag and the seven strings false, matching the non-nullable
     * and nullable columns that initTable makes.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROSystemDecision")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROSystemDecision");
            realmObjectSchema.add(new Property("is_show", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_support_system_decision", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("version", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("system_decision_txt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("detailed_description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("system_decision_popup_txt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("system_decision_popup_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("system_decision_popup_pic", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("system_decision_popup_android", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("system_decision_popup_ios", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROSystemDecision");
    }

    /**
     * Builds the table only when class_ROSystemDecision is absent, adding the ten columns in
     * FIELD_NAMES order. The last addColumn argument is false for the integers and true for the
     * strings, which sets each column's nullability. An existing table is returned as is, leaving
     * layout checks to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROSystemDecision")) {
            Table table = sharedRealm.getTable("class_ROSystemDecision");
            table.addColumn(RealmFieldType.INTEGER, "is_show", false);
            table.addColumn(RealmFieldType.INTEGER, "is_support_system_decision", false);
            table.addColumn(RealmFieldType.INTEGER, "version", false);
            table.addColumn(RealmFieldType.STRING, "system_decision_txt", true);
            table.addColumn(RealmFieldType.STRING, "detailed_description", true);
            table.addColumn(RealmFieldType.STRING, "system_decision_popup_txt", true);
            table.addColumn(RealmFieldType.STRING, "system_decision_popup_desc", true);
            table.addColumn(RealmFieldType.STRING, "system_decision_popup_pic", true);
            table.addColumn(RealmFieldType.STRING, "system_decision_popup_android", true);
            table.addColumn(RealmFieldType.STRING, "system_decision_popup_ios", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROSystemDecision");
    }

    /**
     * Checks a stored table against this model and returns the column indices for the proxies,
     * throwing RealmMigrationNeededException at the first mismatch. Each field gets three checks
     * in turn: present, right type, right nullability. Integer columns must reject null, and
     * string columns must accept it.
     */
    public static ROSystemDecisionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROSystemDecision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROSystemDecision' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROSystemDecision");
        final long columnCount = table.getColumnCount();
        // Example: 12 columns with allowExtraColumns true only logs at debug level and validation
        // goes on, while with false it throws. 9 columns throws regardless of the flag.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps name to type over all stored columns, so the checks below do not depend on column
        // order and pass over extra columns by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, since the nullability checks need the resolved indices.
        final ROSystemDecisionColumnInfo columnInfo = new ROSystemDecisionColumnInfo(sharedRealm.getPath(), table);

        // The model has no primary key, so a stored key on any column is a mismatch; the message
        // names that column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Both int and long model fields are checked against RealmFieldType.INTEGER, so this test
        // is the same for is_show and version; only the message wording differs.
        if (columnTypes.get("is_show") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_show'");
        }
        // is_show is a primitive int and cannot hold null, so a nullable stored column is rejected
        // here.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_support_system_decision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_support_system_decision' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // is_support_system_decision gets the same INTEGER type test as is_show.
        if (columnTypes.get("is_support_system_decision") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_support_system_decision'");
        }
        // The same non-null rule applies: a nullable column for this int field throws.
        if (table.isColumnNullable(columnInfo.is_support_system_decisionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_support_system_decision' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_support_system_decision' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'version'");
        }
        // version follows the same non-null rule as the two int fields.
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("system_decision_txt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_txt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // String fields need a STRING column. An INTEGER or other column under this name throws
        // here, before nullability is looked at.
        if (columnTypes.get("system_decision_txt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_txt'");
        }
        // This is the opposite of the integer rule: the String field may be null, so the stored
        // column must accept null.
        if (!table.isColumnNullable(columnInfo.system_decision_txtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_txt' is required. Either set @Required to field 'system_decision_txt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("detailed_description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'detailed_description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("detailed_description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'detailed_description'");
        }
        // A non-nullable detailed_description column is rejected the same way.
        if (!table.isColumnNullable(columnInfo.detailed_descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'detailed_description' is required. Either set @Required to field 'detailed_description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("system_decision_popup_txt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_popup_txt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_popup_txt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_popup_txt'");
        }
        if (!table.isColumnNullable(columnInfo.system_decision_popup_txtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_popup_txt' is required. Either set @Required to field 'system_decision_popup_txt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("system_decision_popup_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_popup_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_popup_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_popup_desc'");
        }
        if (!table.isColumnNullable(columnInfo.system_decision_popup_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_popup_desc' is required. Either set @Required to field 'system_decision_popup_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("system_decision_popup_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_popup_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_popup_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_popup_pic'");
        }
        if (!table.isColumnNullable(columnInfo.system_decision_popup_picIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_popup_pic' is required. Either set @Required to field 'system_decision_popup_pic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("system_decision_popup_android")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_popup_android' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_popup_android") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_popup_android'");
        }
        if (!table.isColumnNullable(columnInfo.system_decision_popup_androidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_popup_android' is required. Either set @Required to field 'system_decision_popup_android' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("system_decision_popup_ios")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_popup_ios' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_popup_ios") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_popup_ios'");
        }
        if (!table.isColumnNullable(columnInfo.system_decision_popup_iosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_popup_ios' is required. Either set @Required to field 'system_decision_popup_ios' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this return means all ten fields matched by name, type and nullability, and no
        // primary key is set.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list of the ten field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name is the class name with the class_ prefix, the same string initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_ROSystemDecision";
    }

    /**
     * Creates a new managed row first, then applies each key present in json through the proxy
     * setters, in field order; absent keys leave their columns as created. A JSON null is stored
     * for the string fields but throws IllegalArgumentException for the three integer fields. By
     * then the row has already been created, and any earlier fields have been set.
     */
    public static ROSystemDecision createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROSystemDecision obj = realm.createObjectInternal(ROSystemDecision.class, true, excludeFields);
        final ROSystemDecisionRealmProxyInterface objProxy = (ROSystemDecisionRealmProxyInterface) obj;
        // Example: {"is_show":null} throws here, while {} leaves is_show at the new row's initial
        // value.
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                // getInt throws JSONException if the value cannot be read as a number.
                objProxy.realmSet$is_show((int) json.getInt("is_show"));
            }
        }
        if (json.has("is_support_system_decision")) {
            if (json.isNull("is_support_system_decision")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_support_system_decision' to null.");
            } else {
                // Same handling as is_show; a non-numeric value stops the method with
                // JSONException.
                objProxy.realmSet$is_support_system_decision((int) json.getInt("is_support_system_decision"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            } else {
                // version is read with getLong, so a value beyond the int range, such as
                // 5000000000, keeps all its digits.
                objProxy.realmSet$version((long) json.getLong("version"));
            }
        }
        if (json.has("system_decision_txt")) {
            if (json.isNull("system_decision_txt")) {
                objProxy.realmSet$system_decision_txt(null);
            } else {
                // getString also returns non-string values in text form, so
                // {"system_decision_txt":5} stores "5".
                objProxy.realmSet$system_decision_txt((String) json.getString("system_decision_txt"));
            }
        }
        if (json.has("detailed_description")) {
            if (json.isNull("detailed_description")) {
                objProxy.realmSet$detailed_description(null);
            } else {
                objProxy.realmSet$detailed_description((String) json.getString("detailed_description"));
            }
        }
        if (json.has("system_decision_popup_txt")) {
            if (json.isNull("system_decision_popup_txt")) {
                objProxy.realmSet$system_decision_popup_txt(null);
            } else {
                objProxy.realmSet$system_decision_popup_txt((String) json.getString("system_decision_popup_txt"));
            }
        }
        if (json.has("system_decision_popup_desc")) {
            if (json.isNull("system_decision_popup_desc")) {
                objProxy.realmSet$system_decision_popup_desc(null);
            } else {
                objProxy.realmSet$system_decision_popup_desc((String) json.getString("system_decision_popup_desc"));
            }
        }
        if (json.has("system_decision_popup_pic")) {
            if (json.isNull("system_decision_popup_pic")) {
                objProxy.realmSet$system_decision_popup_pic(null);
            } else {
                objProxy.realmSet$system_decision_popup_pic((String) json.getString("system_decision_popup_pic"));
            }
        }
        if (json.has("system_decision_popup_android")) {
            if (json.isNull("system_decision_popup_android")) {
                objProxy.realmSet$system_decision_popup_android(null);
            } else {
                objProxy.realmSet$system_decision_popup_android((String) json.getString("system_decision_popup_android"));
            }
        }
        if (json.has("system_decision_popup_ios")) {
            if (json.isNull("system_decision_popup_ios")) {
                objProxy.realmSet$system_decision_popup_ios(null);
            } else {
                objProxy.realmSet$system_decision_popup_ios((String) json.getString("system_decision_popup_ios"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a plain ROSystemDecision, then copies it into realm with
     * copyToRealm and returns the managed result. Keys may come in any order, unknown keys are
     * skipped, and a repeated key calls its setter again. Until the last line the object is
     * unmanaged, so an exception partway through means this method has added nothing to realm.
     */
    public static ROSystemDecision createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROSystemDecision obj = new ROSystemDecision();
        final ROSystemDecisionRealmProxyInterface objProxy = (ROSystemDecisionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null token is consumed before throwing, but the exception still ends
                    // parsing with the reader inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a number that is not an
                    // exact int, such as 1.5 or 3000000000.
                    objProxy.realmSet$is_show((int) reader.nextInt());
                }
            } else if (name.equals("is_support_system_decision")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_support_system_decision' to null.");
                } else {
                    // Same null rule and int read as is_show.
                    objProxy.realmSet$is_support_system_decision((int) reader.nextInt());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
                } else {
                    // nextLong accepts the full long range for version.
                    objProxy.realmSet$version((long) reader.nextLong());
                }
            } else if (name.equals("system_decision_txt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null for a string field is accepted and stored as null.
                    objProxy.realmSet$system_decision_txt(null);
                } else {
                    objProxy.realmSet$system_decision_txt((String) reader.nextString());
                }
            } else if (name.equals("detailed_description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$detailed_description(null);
                } else {
                    objProxy.realmSet$detailed_description((String) reader.nextString());
                }
            } else if (name.equals("system_decision_popup_txt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_decision_popup_txt(null);
                } else {
                    objProxy.realmSet$system_decision_popup_txt((String) reader.nextString());
                }
            } else if (name.equals("system_decision_popup_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_decision_popup_desc(null);
                } else {
                    objProxy.realmSet$system_decision_popup_desc((String) reader.nextString());
                }
            } else if (name.equals("system_decision_popup_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_decision_popup_pic(null);
                } else {
                    objProxy.realmSet$system_decision_popup_pic((String) reader.nextString());
                }
            } else if (name.equals("system_decision_popup_android")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_decision_popup_android(null);
                } else {
                    objProxy.realmSet$system_decision_popup_android((String) reader.nextString());
                }
            } else if (name.equals("system_decision_popup_ios")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_decision_popup_ios(null);
                } else {
                    objProxy.realmSet$system_decision_popup_ios((String) reader.nextString());
                }
            } else {
                // Any other key, including one holding a nested object or array, is skipped whole
                // by skipValue.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled plain object into a managed one, and the caller receives
        // that managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Managed objects on the same file are returned as they are, and objects from a Realm on
     * another thread are refused with IllegalArgumentException. Anything else is looked up in
     * cache before copy makes a new row. An unmanaged ROSystemDecision is not a RealmObjectProxy,
     * so it goes straight to the cache lookup.
     */
    public static ROSystemDecision copyOrUpdate(Realm realm, ROSystemDecision object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // threadId is compared before the path, so an object from another thread is refused
            // even when both Realms open the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROSystemDecision) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Makes one new managed row for newObject, copies all ten fields through the accessors, and
     * returns the managed object. If newObject is already in cache, the earlier copy is returned
     * and no row is added.
     */
    public static ROSystemDecision copy(Realm realm, ROSystemDecision newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROSystemDecision) cachedRealmObject;
        }
        ROSystemDecision realmObject = realm.createObjectInternal(ROSystemDecision.class, false, Collections.<String>emptyList());
        // Stored in cache before any field is copied, so a repeated reference to the same source
        // within this operation maps to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROSystemDecisionRealmProxyInterface realmObjectSource = (ROSystemDecisionRealmProxyInterface) newObject;
        ROSystemDecisionRealmProxyInterface realmObjectCopy = (ROSystemDecisionRealmProxyInterface) realmObject;
        // Integer fields are copied as primitives, and strings pass through unchanged, null
        // included. The managed copy has finished construction, so these writes take the checked
        // Row path of each setter.
        realmObjectCopy.realmSet$is_show(realmObjectSource.realmGet$is_show());
        realmObjectCopy.realmSet$is_support_system_decision(realmObjectSource.realmGet$is_support_system_decision());
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectCopy.realmSet$system_decision_txt(realmObjectSource.realmGet$system_decision_txt());
        realmObjectCopy.realmSet$detailed_description(realmObjectSource.realmGet$detailed_description());
        realmObjectCopy.realmSet$system_decision_popup_txt(realmObjectSource.realmGet$system_decision_popup_txt());
        realmObjectCopy.realmSet$system_decision_popup_desc(realmObjectSource.realmGet$system_decision_popup_desc());
        realmObjectCopy.realmSet$system_decision_popup_pic(realmObjectSource.realmGet$system_decision_popup_pic());
        realmObjectCopy.realmSet$system_decision_popup_android(realmObjectSource.realmGet$system_decision_popup_android());
        realmObjectCopy.realmSet$system_decision_popup_ios(realmObjectSource.realmGet$system_decision_popup_ios());
        return realmObject;
    }

    /**
     * Appends a row and writes the fields straight into the native table without creating a proxy,
     * then returns the new row index. An object already managed by a Realm with this path is not
     * written; its own row index is returned instead.
     */
    public static long insert(Realm realm, ROSystemDecision object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROSystemDecision.class).getNativeTablePointer();
        ROSystemDecisionColumnInfo columnInfo = (ROSystemDecisionColumnInfo) realm.schema.getColumnInfo(ROSystemDecision.class);
        // The row index is recorded in cache right away, so the iterator overload will not append
        // a second row for this object.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROSystemDecisionRealmProxyInterface source = (ROSystemDecisionRealmProxyInterface) object;
        // The three integer columns are written unconditionally, because primitives have no null
        // state.
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_support_system_decisionIndex, rowIndex, source.realmGet$is_support_system_decision(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, source.realmGet$version(), false);
        // A null string is not written at all, so the column keeps the value the new row started
        // with.
        String realmGet$system_decision_txt = source.realmGet$system_decision_txt();
        if (realmGet$system_decision_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_txtIndex, rowIndex, realmGet$system_decision_txt, false);
        }
        String realmGet$detailed_description = source.realmGet$detailed_description();
        if (realmGet$detailed_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_descriptionIndex, rowIndex, realmGet$detailed_description, false);
        }
        String realmGet$system_decision_popup_txt = source.realmGet$system_decision_popup_txt();
        if (realmGet$system_decision_popup_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_txtIndex, rowIndex, realmGet$system_decision_popup_txt, false);
        }
        String realmGet$system_decision_popup_desc = source.realmGet$system_decision_popup_desc();
        if (realmGet$system_decision_popup_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_descIndex, rowIndex, realmGet$system_decision_popup_desc, false);
        }
        String realmGet$system_decision_popup_pic = source.realmGet$system_decision_popup_pic();
        if (realmGet$system_decision_popup_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_picIndex, rowIndex, realmGet$system_decision_popup_pic, false);
        }
        String realmGet$system_decision_popup_android = source.realmGet$system_decision_popup_android();
        if (realmGet$system_decision_popup_android != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_androidIndex, rowIndex, realmGet$system_decision_popup_android, false);
        }
        String realmGet$system_decision_popup_ios = source.realmGet$system_decision_popup_ios();
        if (realmGet$system_decision_popup_ios != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_iosIndex, rowIndex, realmGet$system_decision_popup_ios, false);
        }
        return rowIndex;
    }

    /**
     * Example: objects a, b, a with an empty cache append two rows; the second a is skipped
     * because its first insert put it in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROSystemDecision object = (ROSystemDecision) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same path as insert, appending a new row on each call, with one difference.
     * String fields that are null are written with nativeSetNull instead of being left unwritten,
     * so all ten columns are set explicitly.
     */
    public static long insertOrUpdate(Realm realm, ROSystemDecision object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROSystemDecision.class).getNativeTablePointer();
        ROSystemDecisionColumnInfo columnInfo = (ROSystemDecisionColumnInfo) realm.schema.getColumnInfo(ROSystemDecision.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROSystemDecisionRealmProxyInterface source = (ROSystemDecisionRealmProxyInterface) object;
        // The integer columns are written exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_support_system_decisionIndex, rowIndex, source.realmGet$is_support_system_decision(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, source.realmGet$version(), false);
        String realmGet$system_decision_txt = source.realmGet$system_decision_txt();
        if (realmGet$system_decision_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_txtIndex, rowIndex, realmGet$system_decision_txt, false);
        } else {
            // Null becomes an explicit null cell; this else branch is what separates this method
            // from insert.
            Table.nativeSetNull(tableNativePtr, columnInfo.system_decision_txtIndex, rowIndex, false);
        }
        String realmGet$detailed_description = source.realmGet$detailed_description();
        if (realmGet$detailed_description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.detailed_descriptionIndex, rowIndex, realmGet$detailed_description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.detailed_descriptionIndex, rowIndex, false);
        }
        String realmGet$system_decision_popup_txt = source.realmGet$system_decision_popup_txt();
        if (realmGet$system_decision_popup_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_txtIndex, rowIndex, realmGet$system_decision_popup_txt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.system_decision_popup_txtIndex, rowIndex, false);
        }
        String realmGet$system_decision_popup_desc = source.realmGet$system_decision_popup_desc();
        if (realmGet$system_decision_popup_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_descIndex, rowIndex, realmGet$system_decision_popup_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.system_decision_popup_descIndex, rowIndex, false);
        }
        String realmGet$system_decision_popup_pic = source.realmGet$system_decision_popup_pic();
        if (realmGet$system_decision_popup_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_picIndex, rowIndex, realmGet$system_decision_popup_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.system_decision_popup_picIndex, rowIndex, false);
        }
        String realmGet$system_decision_popup_android = source.realmGet$system_decision_popup_android();
        if (realmGet$system_decision_popup_android != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_androidIndex, rowIndex, realmGet$system_decision_popup_android, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.system_decision_popup_androidIndex, rowIndex, false);
        }
        String realmGet$system_decision_popup_ios = source.realmGet$system_decision_popup_ios();
        if (realmGet$system_decision_popup_ios != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.system_decision_popup_iosIndex, rowIndex, realmGet$system_decision_popup_ios, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.system_decision_popup_iosIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already in cache and passes the rest to insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROSystemDecision object = (ROSystemDecision) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged ROSystemDecision holding the current ten field values. It returns null
     * for a null object or when currentDepth is greater than maxDepth. Example: currentDepth 1
     * with maxDepth 0 returns null, while currentDepth 0 with maxDepth 0 copies.
     */
    public static ROSystemDecision createDetachedCopy(ROSystemDecision realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache holds one unmanaged copy per source plus the smallest depth it was filled at.
        // Example: a copy made at depth 2 is returned as is when reached again at depth 2 or 3.
        // Reached at depth 1, it is refilled below and its minDepth lowered to 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROSystemDecision unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROSystemDecision) cachedObject.object;
            }
            unmanagedObject = (ROSystemDecision) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROSystemDecision();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROSystemDecisionRealmProxyInterface unmanagedCopy = (ROSystemDecisionRealmProxyInterface) unmanagedObject;
        ROSystemDecisionRealmProxyInterface realmSource = (ROSystemDecisionRealmProxyInterface) realmObject;
        // When realmObject is a proxy, each of these reads runs checkIfValid on its Realm.
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        unmanagedCopy.realmSet$is_support_system_decision(realmSource.realmGet$is_support_system_decision());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$system_decision_txt(realmSource.realmGet$system_decision_txt());
        unmanagedCopy.realmSet$detailed_description(realmSource.realmGet$detailed_description());
        unmanagedCopy.realmSet$system_decision_popup_txt(realmSource.realmGet$system_decision_popup_txt());
        unmanagedCopy.realmSet$system_decision_popup_desc(realmSource.realmGet$system_decision_popup_desc());
        unmanagedCopy.realmSet$system_decision_popup_pic(realmSource.realmGet$system_decision_popup_pic());
        unmanagedCopy.realmSet$system_decision_popup_android(realmSource.realmGet$system_decision_popup_android());
        unmanagedCopy.realmSet$system_decision_popup_ios(realmSource.realmGet$system_decision_popup_ios());
        return unmanagedObject;
    }

    /**
     * Example with is_show 1, is_support_system_decision 0, version 3 and all strings null:
     * ROSystemDecision =
     * [{is_show:1},{is_support_system_decision:0},{version:3},{system_decision_txt:null}, and so
     * on up to {system_decision_popup_ios:null}]. A proxy that fails RealmObject.isValid prints
     * Invalid object and reads nothing.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROSystemDecision = [");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_support_system_decision:");
        stringBuilder.append(realmGet$is_support_system_decision());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_txt:");
        stringBuilder.append(realmGet$system_decision_txt() != null ? realmGet$system_decision_txt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{detailed_description:");
        stringBuilder.append(realmGet$detailed_description() != null ? realmGet$detailed_description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_popup_txt:");
        stringBuilder.append(realmGet$system_decision_popup_txt() != null ? realmGet$system_decision_popup_txt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_popup_desc:");
        stringBuilder.append(realmGet$system_decision_popup_desc() != null ? realmGet$system_decision_popup_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_popup_pic:");
        stringBuilder.append(realmGet$system_decision_popup_pic() != null ? realmGet$system_decision_popup_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_popup_android:");
        stringBuilder.append(realmGet$system_decision_popup_android() != null ? realmGet$system_decision_popup_android() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_popup_ios:");
        stringBuilder.append(realmGet$system_decision_popup_ios() != null ? realmGet$system_decision_popup_ios() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Based on the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. The long row index is folded to an int as rowIndex ^ (rowIndex >>>
     * 32). Example: index 7 gives 7, while 4294967303 (2^32 + 7) gives 7 ^ 1 = 6.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 rather than throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for two ROSystemDecisionRealmProxy instances on the same row index of a
     * same-named table, in Realms with the same path. A plain ROSystemDecision never equals a
     * proxy because getClass differs. Paths and table names are compared null-safely, with two
     * nulls counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROSystemDecisionRealmProxy other = (ROSystemDecisionRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
