/*
 * Maps the LabelEntity model onto a seven-column database table and moves data between plain
 * objects, JSON and rows. Instance getters and setters read and write one bound row, using column
 * positions cached in LabelEntityColumnInfo. realm$injectObjectContext must fill columnInfo and
 * proxyState from the shared object context before any accessor runs. createRealmObjectSchema and
 * initTable describe or create the table, and validateTable checks an existing table against the
 * expected layout and returns the column positions the accessors use. JSON readers, copy and the
 * insert helpers produce rows, and createDetachedCopy reads rows back into unmanaged LabelEntity
 * instances.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;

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
 * Managed proxy for LabelEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class LabelEntityRealmProxy extends LabelEntity implements RealmObjectProxy, LabelEntityRealmProxyInterface {

    /**
     * Caches the position of each LabelEntity column so accessors can address cells by a plain
     * long instead of looking up names on every call.
     */
    static final class LabelEntityColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions for the seven fields. The constructor or copyColumnInfoFrom fills them,
         * and accessors pass them straight to Row and Table calls.
         */
        public long label_idIndex;
        public long nameIndex;
        public long en_nameIndex;
        public long statusIndex;
        public long create_timeIndex;
        public long update_timeIndex;
        public long iconIndex;

        /**
         * Looks up the seven column positions by name in the given table and records each one
         * twice: in its own field and in a name-to-position map handed to setIndicesMap. The map
         * capacity of 7 matches the column count.
         */
        LabelEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.label_idIndex = getValidColumnIndex(path, table, "LabelEntity", "label_id");
            indicesMap.put("label_id", this.label_idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "LabelEntity", "name");
            indicesMap.put("name", this.nameIndex);
            this.en_nameIndex = getValidColumnIndex(path, table, "LabelEntity", "en_name");
            indicesMap.put("en_name", this.en_nameIndex);
            this.statusIndex = getValidColumnIndex(path, table, "LabelEntity", "status");
            indicesMap.put("status", this.statusIndex);
            this.create_timeIndex = getValidColumnIndex(path, table, "LabelEntity", "create_time");
            indicesMap.put("create_time", this.create_timeIndex);
            this.update_timeIndex = getValidColumnIndex(path, table, "LabelEntity", "update_time");
            indicesMap.put("update_time", this.update_timeIndex);
            this.iconIndex = getValidColumnIndex(path, table, "LabelEntity", "icon");
            indicesMap.put("icon", this.iconIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all seven positions and the name map with those of another instance of this
         * class. Passing any other ColumnInfo subclass fails the cast with a ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final LabelEntityColumnInfo otherInfo = (LabelEntityColumnInfo) other;
            this.label_idIndex = otherInfo.label_idIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.en_nameIndex = otherInfo.en_nameIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.create_timeIndex = otherInfo.create_timeIndex;
            this.update_timeIndex = otherInfo.update_timeIndex;
            this.iconIndex = otherInfo.iconIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone's return type so callers get a LabelEntityColumnInfo without
         * casting.
         */
        @Override
        public final LabelEntityColumnInfo clone() {
            return (LabelEntityColumnInfo) super.clone();
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs. Every accessor dereferences it without a
     * null check.
     */
    private LabelEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and construction flag for this instance. Like
     * columnInfo, it is null until injection, and accessors assume it is set.
     */
    private ProxyState<LabelEntity> proxyState;
    /**
     * Field names in the same order as the columns created by initTable. getFieldNames hands out
     * this one unmodifiable instance, so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("label_id");
        fieldNames.add("name");
        fieldNames.add("en_name");
        fieldNames.add("status");
        fieldNames.add("create_time");
        fieldNames.add("update_time");
        fieldNames.add("icon");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase. Until this line runs, the setters treat writes as default
     * values rather than ordinary updates. proxyState is dereferenced directly here, so it has to
     * be non-null already.
     */
    LabelEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and flags from BaseRealm.objectContext into this proxy.
     * Without it, columnInfo and proxyState stay null and every accessor fails.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so a proxy that is already bound keeps its original row and
        // columns.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for the LabelEntity table. Context info for
        // another class throws ClassCastException.
        this.columnInfo = (LabelEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LabelEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then reads the 64-bit cell and narrows it to int. A
     * stored 4294967297 would come back as 1, because the cast keeps only the low 32 bits. The
     * same narrowing applies to status, create_time and update_time.
     */
    @Override
    public int realmGet$label_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.label_idIndex);
    }

    /**
     * Takes one of three paths. During construction, a value is dropped when default values are
     * not accepted. If they are accepted, it is written through the Table with the trailing true
     * flag. After construction, the realm is checked and the value goes through Row.setLong.
     */
    @Override
    public void realmSet$label_id(int value) {
        // True only between injection and the end of the constructor, when field initializers in
        // the model run through this setter.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, initializer writes must not overwrite the row,
            // so the value is discarded.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table, using the row's index rather than Row.setLong, with the
            // trailing true flag. This is the only path used for values that arrive during
            // construction.
            row.getTable().setLong(columnInfo.label_idIndex, row.getIndex(), value, true);
            return;
        }

        // Checked only on the normal path. A write after the realm is closed fails here, before
        // anything is written.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.label_idIndex, value);
    }

    /**
     * The name column is created nullable, so the result can be null and callers must allow for
     * that.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Follows the same three paths as realmSet$label_id. Because string columns accept null, a
     * null value is written with setNull instead of setString.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value during construction is stored with the same trailing true flag as a
            // non-null value.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // On the normal path, null clears the cell rather than storing an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads the nullable en_name column after the validity check. The result may be null.
     */
    @Override
    public String realmGet$en_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.en_nameIndex);
    }

    /**
     * Same paths as realmSet$name, applied to the en_name column: construction writes go through
     * the Table and null goes through setNull.
     */
    @Override
    public void realmSet$en_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.en_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.en_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.en_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.en_nameIndex, value);
    }

    /**
     * Reads status as a long and narrows it to int, after the same validity check as
     * realmGet$label_id.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Same three paths as realmSet$label_id, writing to the status column. There is no null case
     * because the column is created non-nullable.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Reads create_time as a long narrowed to int. Values outside the int range lose their high 32
     * bits.
     */
    @Override
    public int realmGet$create_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.create_timeIndex);
    }

    /**
     * Same construction and normal paths as the other int setters, writing to the create_time
     * column.
     */
    @Override
    public void realmSet$create_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.create_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.create_timeIndex, value);
    }

    /**
     * Reads update_time as a long narrowed to int, after the validity check.
     */
    @Override
    public int realmGet$update_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.update_timeIndex);
    }

    /**
     * Same paths as the other int setters, writing to the update_time column.
     */
    @Override
    public void realmSet$update_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.update_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.update_timeIndex, value);
    }

    /**
     * Reads the nullable icon column after the validity check. The result may be null.
     */
    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    /**
     * Same paths as realmSet$name, writing to the icon column, with null sent to setNull.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconIndex, value);
    }

    /**
     * Returns the existing LabelEntity schema entry if there is one. Otherwise it creates one with
     * seven properties. Their last flag is true for the four int fields and false for the three
     * string fields, matching the nullable and non-nullable split used in initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("LabelEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("LabelEntity");
            realmObjectSchema.add(new Property("label_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("en_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("create_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("update_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("icon", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("LabelEntity");
    }

    /**
     * Creates the class_LabelEntity table with seven columns when it does not exist, or returns
     * the existing table unchanged. Its columns are not checked here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_LabelEntity")) {
            Table table = sharedRealm.getTable("class_LabelEntity");
            // The third argument is nullability: false for the int columns and true for the string
            // columns. validateTable later requires exactly this split.
            table.addColumn(RealmFieldType.INTEGER, "label_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "en_name", true);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.INTEGER, "create_time", false);
            table.addColumn(RealmFieldType.INTEGER, "update_time", false);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_LabelEntity");
    }

    /**
     * Rejects an existing table that does not match the model, by throwing
     * RealmMigrationNeededException. On success it returns the column positions the accessors use.
     * Checks run in a fixed order: table presence, column count, no primary key, then name, type
     * and nullability for each field.
     */
    public static LabelEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_LabelEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LabelEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_LabelEntity");
        // With 7 columns, the count check is skipped. With fewer than 7, it always throws. With
        // more, for example 9, it only logs at debug level when allowExtraColumns is true and
        // continues; otherwise it throws.
        final long columnCount = table.getColumnCount();
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Built over every column, extras included, so the field checks below can look up a type
        // by name without depending on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability tests below read column positions
        // from it.
        final LabelEntityColumnInfo columnInfo = new LabelEntityColumnInfo(sharedRealm.getPath(), table);

        // The model defines no primary key, so an existing table that has one is treated as
        // needing migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For each int field there are three checks in turn: the column must exist, hold INTEGER
        // and be non-nullable. The first failure throws.
        if (!columnTypes.containsKey("label_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'label_id'");
        }
        if (table.isColumnNullable(columnInfo.label_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'label_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'label_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // For each string field, the column must exist, hold STRING and be nullable. A
        // non-nullable string column is rejected.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("en_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'en_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("en_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'en_name'");
        }
        if (!table.isColumnNullable(columnInfo.en_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'en_name' is required. Either set @Required to field 'en_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status'");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("create_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'create_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'create_time'");
        }
        if (table.isColumnNullable(columnInfo.create_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'create_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'create_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("update_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'update_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("update_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'update_time'");
        }
        if (table.isColumnNullable(columnInfo.update_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'update_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'update_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon'");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot reorder or extend it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The same class_ prefixed name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_LabelEntity";
    }

    /**
     * Creates a managed row first and then sets only the keys present in the JSON. Absent keys
     * leave the new row's values as created. JSON null is accepted for the three string fields and
     * throws IllegalArgumentException for the four int fields.
     */
    public static LabelEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, so no field is left out when the object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        LabelEntity obj = realm.createObjectInternal(LabelEntity.class, true, excludeFields);
        final LabelEntityRealmProxyInterface objProxy = (LabelEntityRealmProxyInterface) obj;
        // json.has distinguishes an absent key from an explicit JSON null, which isNull then
        // detects.
        if (json.has("label_id")) {
            if (json.isNull("label_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'label_id' to null.");
            } else {
                // JSONObject.getInt also accepts numeric strings, so "12" sets 12. A non-numeric
                // value throws JSONException.
                objProxy.realmSet$label_id((int) json.getInt("label_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // JSONObject.getString turns non-string values into text, so a number 5 is stored
                // as "5".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("en_name")) {
            if (json.isNull("en_name")) {
                objProxy.realmSet$en_name(null);
            } else {
                objProxy.realmSet$en_name((String) json.getString("en_name"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("create_time")) {
            if (json.isNull("create_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
            } else {
                objProxy.realmSet$create_time((int) json.getInt("create_time"));
            }
        }
        if (json.has("update_time")) {
            if (json.isNull("update_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'update_time' to null.");
            } else {
                objProxy.realmSet$update_time((int) json.getInt("update_time"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged LabelEntity while streaming through one JSON object and copies it into
     * the realm only after endObject. A malformed stream therefore fails before any row is
     * created. Keys can appear in any order.
     */
    public static LabelEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LabelEntity obj = new LabelEntity();
        final LabelEntityRealmProxyInterface objProxy = (LabelEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("label_id")) {
                // The null token must be consumed with skipValue before throwing, which leaves the
                // reader positioned after the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'label_id' to null.");
                } else {
                    // JsonReader.nextInt also parses numeric strings and throws when the value is
                    // not an exact int, for example 1.5.
                    objProxy.realmSet$label_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token, because JsonReader requires each value to be read
                    // or skipped before the next name.
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("en_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$en_name(null);
                } else {
                    objProxy.realmSet$en_name((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("create_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
                } else {
                    objProxy.realmSet$create_time((int) reader.nextInt());
                }
            } else if (name.equals("update_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'update_time' to null.");
                } else {
                    objProxy.realmSet$update_time((int) reader.nextInt());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The row is created only here, from the filled unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object already managed by a realm with the same path unchanged. It throws for an
     * object owned by another thread, and returns a cached copy when this call chain has already
     * copied the object. Everything else is copied into a new row.
     */
    public static LabelEntity copyOrUpdate(Realm realm, LabelEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Unmanaged objects, and proxies with no realm, skip straight to the cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Managed objects cannot cross threads. Ownership is compared by threadId before the
            // path check.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object is already stored here, so no copy is
            // made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LabelEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all seven fields into it through the proxy interface. If the
     * source is itself managed, the getters read its row.
     */
    public static LabelEntity copy(Realm realm, LabelEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LabelEntity) cachedRealmObject;
        }
        // The false flag and empty exclusion list create the row without the default-value mode,
        // so the setters below use their normal path.
        LabelEntity realmObject = realm.createObjectInternal(LabelEntity.class, false, Collections.<String>emptyList());
        // Registered before the fields are copied, so any lookup of the same source during this
        // copy finds the new row instead of making another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        LabelEntityRealmProxyInterface realmObjectSource = (LabelEntityRealmProxyInterface) newObject;
        LabelEntityRealmProxyInterface realmObjectCopy = (LabelEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$label_id(realmObjectSource.realmGet$label_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$en_name(realmObjectSource.realmGet$en_name());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$create_time(realmObjectSource.realmGet$create_time());
        realmObjectCopy.realmSet$update_time(realmObjectSource.realmGet$update_time());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, with no proxy for the new
     * row, and returns the row index. An object already managed by the same realm file returns its
     * existing row index instead.
     */
    public static long insert(Realm realm, LabelEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table pointer and column positions are looked up on each call, so the realm must already
        // have the LabelEntity table.
        long tableNativePtr = realm.getTable(LabelEntity.class).getNativeTablePointer();
        LabelEntityColumnInfo columnInfo = (LabelEntityColumnInfo) realm.schema.getColumnInfo(LabelEntity.class);
        // Appends one empty row and returns its index, which is also the return value of this
        // method.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Records the object-to-row mapping so the bulk insert can skip objects it has already
        // written.
        cache.put(object, rowIndex);
        LabelEntityRealmProxyInterface source = (LabelEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.label_idIndex, rowIndex, source.realmGet$label_id(), false);
        String realmGet$name = source.realmGet$name();
        // A null string is skipped and the cell keeps the value the new row was created with.
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$en_name = source.realmGet$en_name();
        if (realmGet$en_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.en_nameIndex, rowIndex, realmGet$en_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, source.realmGet$create_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, source.realmGet$update_time(), false);
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator unless the cache already holds it. For the sequence A,
     * B, A, only two rows are added. A non-LabelEntity element fails the cast with
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            LabelEntity object = (LabelEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Like insert, it adds a new row for any object not already managed by this realm file. The
     * one difference is that null strings are written with nativeSetNull rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, LabelEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(LabelEntity.class).getNativeTablePointer();
        LabelEntityColumnInfo columnInfo = (LabelEntityColumnInfo) realm.schema.getColumnInfo(LabelEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        LabelEntityRealmProxyInterface source = (LabelEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.label_idIndex, rowIndex, source.realmGet$label_id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Stores an explicit null in the name cell. The same handling applies to en_name and
            // icon below.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$en_name = source.realmGet$en_name();
        if (realmGet$en_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.en_nameIndex, rowIndex, realmGet$en_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.en_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, source.realmGet$create_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, source.realmGet$update_time(), false);
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same loop as the bulk insert, but each object goes through insertOrUpdate. Objects already
     * in the cache are skipped, so a repeated element yields one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            LabelEntity object = (LabelEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged LabelEntity holding the row's current values. The cache maps each source
     * to its copy and the smallest depth at which that copy was filled, so the same source gives
     * the same unmanaged instance within one call chain.
     */
    public static LabelEntity createDetachedCopy(LabelEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit: with maxDepth 0, a call at depth 1 returns null. A
        // null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LabelEntity unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a smaller depth is reused as is. For example, a copy made
            // at depth 1 is returned unchanged when asked for again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (LabelEntity) cachedObject.object;
            }
            // A copy first made at a deeper level is refilled and its minDepth lowered. For
            // example, first made at 2 and now reached at 1, minDepth becomes 1 and the fields are
            // copied again into the same instance.
            unmanagedObject = (LabelEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new LabelEntity();
            // Cached before the fields are copied, so a lookup of the same source during this copy
            // finds the instance already registered.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        LabelEntityRealmProxyInterface unmanagedCopy = (LabelEntityRealmProxyInterface) unmanagedObject;
        LabelEntityRealmProxyInterface realmSource = (LabelEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$label_id(realmSource.realmGet$label_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$en_name(realmSource.realmGet$en_name());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$create_time(realmSource.realmGet$create_time());
        unmanagedCopy.realmSet$update_time(realmSource.realmGet$update_time());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        return unmanagedObject;
    }

    /**
     * Lists all seven fields as, for example, LabelEntity = [{label_id:3},{name:null},...]. Null
     * strings print as the text null.
     */
    @Override
    public String toString() {
        // An invalid object returns fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LabelEntity = [");
        stringBuilder.append("{label_id:");
        stringBuilder.append(realmGet$label_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{en_name:");
        stringBuilder.append(realmGet$en_name() != null ? realmGet$en_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_time:");
        stringBuilder.append(realmGet$create_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_time:");
        stringBuilder.append(realmGet$update_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext. It is null before injection.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity of the stored row (realm path, table name and row index) rather than
     * field values. Two proxies bound to the same row hash alike even when they are different
     * instances.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. Index 5
        // contributes 5, and index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share a class, realm path, table name and row index. Field
     * values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so only the exact proxy class can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LabelEntityRealmProxy other = (LabelEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Compared last, once the realm and table are known to match, since a row index only means
        // something within one table.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
