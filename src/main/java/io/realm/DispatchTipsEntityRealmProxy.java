/*
 * Binds the DispatchTipsEntity model to a table of seven columns: two non-nullable integers and
 * five nullable strings. Once an object context is injected, each getter and setter checks that
 * the owning Realm is valid and then reads or writes the bound row through the column indices in
 * DispatchTipsEntityColumnInfo. The static helpers cover the rest of the table's life. They build
 * the schema and table, check an existing file's table against the expected layout and return its
 * column indices, and bring data in from JSON, by copying objects or by inserting rows directly.
 * They also take data back out as detached unmanaged copies. Accessors and inserts reach columns
 * only through the stored indices, so those indices must match the table's current layout.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.DispatchTipsEntity;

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
 * Managed proxy for DispatchTipsEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class DispatchTipsEntityRealmProxy extends DispatchTipsEntity implements RealmObjectProxy, DispatchTipsEntityRealmProxyInterface {

    /**
     * Holds the position of each of the seven columns in the table, so accessors reach columns by
     * index and not by name; the indices change afterwards only through copyColumnInfoFrom.
     */
    static final class DispatchTipsEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long versionIndex;
        public long imIndex;
        public long titleIndex;
        public long iconIndex;
        public long descIndex;
        public long otherIndex;
        public long car_type_idIndex;

        /**
         * Resolves each field's column index from the given table through getValidColumnIndex,
         * passing the path and class name along. Each name-to-index pair goes into a map sized for
         * exactly seven entries, which setIndicesMap then installs. The indices come from the
         * table itself, so a file whose columns sit in another order still maps each field to its
         * own column.
         */
        DispatchTipsEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.versionIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "version");
            indicesMap.put("version", this.versionIndex);
            this.imIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "im");
            indicesMap.put("im", this.imIndex);
            this.titleIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "title");
            indicesMap.put("title", this.titleIndex);
            this.iconIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.descIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "desc");
            indicesMap.put("desc", this.descIndex);
            this.otherIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "other");
            indicesMap.put("other", this.otherIndex);
            this.car_type_idIndex = getValidColumnIndex(path, table, "DispatchTipsEntity", "car_type_id");
            indicesMap.put("car_type_id", this.car_type_idIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // Overwrites every index with those of another info of this same type, so an existing
            // instance can be brought up to date in place. Passing any other ColumnInfo subtype
            // fails this cast with ClassCastException.
            final DispatchTipsEntityColumnInfo otherInfo = (DispatchTipsEntityColumnInfo) other;
            this.versionIndex = otherInfo.versionIndex;
            this.imIndex = otherInfo.imIndex;
            this.titleIndex = otherInfo.titleIndex;
            this.iconIndex = otherInfo.iconIndex;
            this.descIndex = otherInfo.descIndex;
            this.otherIndex = otherInfo.otherIndex;
            this.car_type_idIndex = otherInfo.car_type_idIndex;
            // The name-to-index map is taken from the other info too, keeping the name lookup in
            // step with the seven fields above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone's return type so callers get this type back without a cast.
         */
        @Override
        public final DispatchTipsEntityColumnInfo clone() {
            return (DispatchTipsEntityColumnInfo) super.clone();
        }
    }

    /**
     * Column positions used by every accessor; assigned only in realm$injectObjectContext.
     */
    private DispatchTipsEntityColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this object; null until realm$injectObjectContext
     * runs, and every accessor dereferences it.
     */
    private ProxyState<DispatchTipsEntity> proxyState;
    /**
     * Field names in declaration order, wrapped as unmodifiable so getFieldNames can hand out one
     * shared list that callers cannot change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("im");
        fieldNames.add("title");
        fieldNames.add("icon");
        fieldNames.add("desc");
        fieldNames.add("other");
        fieldNames.add("car_type_id");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marking construction finished moves every setter from the default-value branch to the
     * checked write branch. This line dereferences proxyState, so the object context must already
     * have been injected when it runs.
     */
    DispatchTipsEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags held in the current object
     * context. The null check makes the binding happen at most once per object: a second call
     * keeps the first binding and does not read whatever context is current then.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DispatchTipsEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DispatchTipsEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether values assigned while the object is still under construction
        // reach the row; see the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still valid before touching the row, then reads the column
     * at its cached index.
     */
    @Override
    public long realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.versionIndex);
    }

    /**
     * Has two phases. While the object is under construction, the write goes through the table
     * with the row index, and only if default values are accepted. After construction, it goes
     * straight to the row after the validity check.
     */
    @Override
    public void realmSet$version(long value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, the assignment is dropped and the row keeps whatever it
            // already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level setter takes the row index explicitly and is passed true as its
            // final flag, unlike the row-level setter used after construction.
            row.getTable().setLong(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.versionIndex, value);
    }

    /**
     * The column is created nullable in initTable, so callers must be ready for null here.
     */
    @Override
    public String realmGet$im() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.imIndex);
    }

    /**
     * Uses the same two phases as realmSet$version, with null split out in both branches: null
     * goes through setNull and only non-null strings go through setString.
     */
    @Override
    public void realmSet$im(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.imIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.imIndex, value);
    }

    /**
     * Nullable like im; same validity check before the read.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same null-splitting, two-phase write as realmSet$im, on the title column.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    /**
     * Same null-splitting, two-phase write as realmSet$im, on the icon column.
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

    @Override
    public String realmGet$desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    /**
     * Same null-splitting, two-phase write as realmSet$im, on the desc column.
     */
    @Override
    public void realmSet$desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descIndex, value);
    }

    @Override
    public String realmGet$other() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.otherIndex);
    }

    /**
     * Same null-splitting, two-phase write as realmSet$im, on the other column.
     */
    @Override
    public void realmSet$other(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.otherIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.otherIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.otherIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.otherIndex, value);
    }

    /**
     * The stored long is narrowed to int, so a value beyond int range written some other way comes
     * back truncated: 4294967297 reads as 1.
     */
    @Override
    public int realmGet$car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.car_type_idIndex);
    }

    /**
     * The int widens to long for storage without loss; otherwise uses the same two phases as
     * realmSet$version.
     */
    @Override
    public void realmSet$car_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.car_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.car_type_idIndex, value);
    }

    /**
     * Creates the object schema only when the name is absent; otherwise it returns the existing
     * one unchanged, so repeated calls never add properties twice. The last Property argument is
     * true only for the two integer fields, which initTable and validateTable also treat as
     * non-nullable, while the five strings accept null.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DispatchTipsEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("DispatchTipsEntity");
            realmObjectSchema.add(new Property("version", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("im", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("other", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_type_id", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("DispatchTipsEntity");
    }

    /**
     * Adds the seven columns only when the table does not exist yet. An existing table is returned
     * as it stands, with no check of its columns; that checking is done in validateTable. Integer
     * columns are created non-nullable and string columns nullable, matching the schema above.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_DispatchTipsEntity")) {
            Table table = sharedRealm.getTable("class_DispatchTipsEntity");
            table.addColumn(RealmFieldType.INTEGER, "version", false);
            table.addColumn(RealmFieldType.STRING, "im", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.STRING, "desc", true);
            table.addColumn(RealmFieldType.STRING, "other", true);
            table.addColumn(RealmFieldType.INTEGER, "car_type_id", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_DispatchTipsEntity");
    }

    /**
     * Checks an existing file's table against the seven expected columns and returns the column
     * info built from it. Any mismatch throws RealmMigrationNeededException carrying the file
     * path. The checks run in a fixed order: table presence, column count, primary key, then name,
     * type and nullability for each field.
     */
    public static DispatchTipsEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DispatchTipsEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DispatchTipsEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DispatchTipsEntity");
        final long columnCount = table.getColumnCount();
        // Fewer than seven columns always fails. More than seven fails unless allowExtraColumns is
        // set, in which case the excess is only logged: with 9 columns and the flag on, validation
        // goes on over all nine.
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
        // Maps every column name to its type, extra columns included, so each field below can be
        // checked by name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability checks need
        // the resolved indices.
        final DispatchTipsEntityColumnInfo columnInfo = new DispatchTipsEntityColumnInfo(sharedRealm.getPath(), table);

        // No primary key is declared for this class, so any primary key on the existing table is
        // rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // version must exist, be INTEGER and be non-nullable to match its primitive long accessor.
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'version'");
        }
        if (table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' does support null values in the existing Realm file. Use corresponding boxed type for field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each string field must exist as a STRING column and be nullable, because its setters can
        // store null.
        if (!columnTypes.containsKey("im")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'im' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("im") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'im'");
        }
        if (!table.isColumnNullable(columnInfo.imIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'im' is required. Either set @Required to field 'im' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title'");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc'");
        }
        if (!table.isColumnNullable(columnInfo.descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("other")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'other' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("other") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'other'");
        }
        if (!table.isColumnNullable(columnInfo.otherIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'other' is required. Either set @Required to field 'other' or migrate using RealmObjectSchema.setNullable().");
        }
        // car_type_id is held to the same rules as version: present, INTEGER and non-nullable.
        if (!columnTypes.containsKey("car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'car_type_id'");
        }
        if (table.isColumnNullable(columnInfo.car_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'car_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check above has passed.
        return columnInfo;
    }

    /**
     * Returns the same shared unmodifiable list on each call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The class name with the class_ prefix, the same string initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_DispatchTipsEntity";
    }

    /**
     * Creates a new managed object first, then sets each field whose key is present in the JSON.
     * Keys that are absent leave the new row's values as they were when created. With no primary
     * key, each call adds a new row.
     */
    public static DispatchTipsEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is skipped when the object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        DispatchTipsEntity obj = realm.createObjectInternal(DispatchTipsEntity.class, true, excludeFields);
        final DispatchTipsEntityRealmProxyInterface objProxy = (DispatchTipsEntityRealmProxyInterface) obj;
        if (json.has("version")) {
            // JSON null for a primitive field is rejected with IllegalArgumentException and not
            // stored; the object created above already exists when this throws.
            if (json.isNull("version")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
            } else {
                objProxy.realmSet$version((long) json.getLong("version"));
            }
        }
        // For string fields, JSON null becomes a null column value and any other value is read
        // with getString.
        if (json.has("im")) {
            if (json.isNull("im")) {
                objProxy.realmSet$im(null);
            } else {
                objProxy.realmSet$im((String) json.getString("im"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                objProxy.realmSet$desc(null);
            } else {
                objProxy.realmSet$desc((String) json.getString("desc"));
            }
        }
        if (json.has("other")) {
            if (json.isNull("other")) {
                objProxy.realmSet$other(null);
            } else {
                objProxy.realmSet$other((String) json.getString("other"));
            }
        }
        // Rejected on null the same way as version; otherwise read with getInt.
        if (json.has("car_type_id")) {
            if (json.isNull("car_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
            } else {
                objProxy.realmSet$car_type_id((int) json.getInt("car_type_id"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into a new unmanaged instance and writes nothing to the Realm
     * until copyToRealm at the end. Names that appear twice keep the later value, since each one
     * simply calls the setter again.
     */
    public static DispatchTipsEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        DispatchTipsEntity obj = new DispatchTipsEntity();
        final DispatchTipsEntityRealmProxyInterface objProxy = (DispatchTipsEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // The null token is consumed before the exception, so the reader is past the value
                // when the exception reaches the caller.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'version' to null.");
                } else {
                    objProxy.realmSet$version((long) reader.nextLong());
                }
            } else if (name.equals("im")) {
                // For string fields, the null token is consumed and stored as null; any other
                // token is read with nextString.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$im(null);
                } else {
                    objProxy.realmSet$im((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$desc(null);
                } else {
                    objProxy.realmSet$desc((String) reader.nextString());
                }
            } else if (name.equals("other")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$other(null);
                } else {
                    objProxy.realmSet$other((String) reader.nextString());
                }
            } else if (name.equals("car_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
                } else {
                    objProxy.realmSet$car_type_id((int) reader.nextInt());
                }
            } else {
                // Names that match no field have their value skipped, nested objects and arrays
                // included, so the loop stays lined up on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The copy into the Realm happens only after endObject, once the full object has been
        // read.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument itself when it is already managed by a Realm at the same path on the
     * same thread, and rejects a managed object from another thread. Objects from another file on
     * the same thread, and unmanaged ones, are copied, reusing any copy already in the cache.
     */
    public static DispatchTipsEntity copyOrUpdate(Realm realm, DispatchTipsEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Checked before the path, so a cross-thread object is refused even when it comes from
            // the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DispatchTipsEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Makes a new managed row and copies all seven fields across through the accessor interface.
     */
    public static DispatchTipsEntity copy(Realm realm, DispatchTipsEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DispatchTipsEntity) cachedRealmObject;
        }
        DispatchTipsEntity realmObject = realm.createObjectInternal(DispatchTipsEntity.class, false, Collections.<String>emptyList());
        // The copy is cached against its source before any field is set, so a later lookup of the
        // same source in this operation finds this row and does not make a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        DispatchTipsEntityRealmProxyInterface realmObjectSource = (DispatchTipsEntityRealmProxyInterface) newObject;
        DispatchTipsEntityRealmProxyInterface realmObjectCopy = (DispatchTipsEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectCopy.realmSet$im(realmObjectSource.realmGet$im());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectCopy.realmSet$desc(realmObjectSource.realmGet$desc());
        realmObjectCopy.realmSet$other(realmObjectSource.realmGet$other());
        realmObjectCopy.realmSet$car_type_id(realmObjectSource.realmGet$car_type_id());
        return realmObject;
    }

    /**
     * Writes an object straight into the table through native setters and returns its row index.
     * An object already managed by a Realm at this path is not written again; its own row index is
     * returned instead.
     */
    public static long insert(Realm realm, DispatchTipsEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched once per call and shared by all the native
        // setters below.
        long tableNativePtr = realm.getTable(DispatchTipsEntity.class).getNativeTablePointer();
        DispatchTipsEntityColumnInfo columnInfo = (DispatchTipsEntityColumnInfo) realm.schema.getColumnInfo(DispatchTipsEntity.class);
        // One empty row is added and cached before any field is written, so a batch insert that
        // meets this object again skips it.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        DispatchTipsEntityRealmProxyInterface source = (DispatchTipsEntityRealmProxyInterface) object;
        // Primitive fields are always written, since they have no null case to skip.
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, source.realmGet$version(), false);
        String realmGet$im = source.realmGet$im();
        // A null string is skipped, leaving that column of the new row at whatever value an empty
        // row holds.
        if (realmGet$im != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imIndex, rowIndex, realmGet$im, false);
        }
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$desc = source.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        String realmGet$other = source.realmGet$other();
        if (realmGet$other != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherIndex, rowIndex, realmGet$other, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, source.realmGet$car_type_id(), false);
        return rowIndex;
    }

    /**
     * Inserts each object once: any object already in the cache, for example one listed twice in
     * the iterator, is skipped. Every element must be a DispatchTipsEntity or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            DispatchTipsEntity object = (DispatchTipsEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null strings are written as explicit nulls and not skipped.
     * With no primary key there is no existing row to look up, so each unmanaged object still gets
     * a new row.
     */
    public static long insertOrUpdate(Realm realm, DispatchTipsEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(DispatchTipsEntity.class).getNativeTablePointer();
        DispatchTipsEntityColumnInfo columnInfo = (DispatchTipsEntityColumnInfo) realm.schema.getColumnInfo(DispatchTipsEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        DispatchTipsEntityRealmProxyInterface source = (DispatchTipsEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.versionIndex, rowIndex, source.realmGet$version(), false);
        String realmGet$im = source.realmGet$im();
        if (realmGet$im != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imIndex, rowIndex, realmGet$im, false);
        } else {
            // The explicit null is what separates this path from insert, which leaves the column
            // untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.imIndex, rowIndex, false);
        }
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$desc = source.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        String realmGet$other = source.realmGet$other();
        if (realmGet$other != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.otherIndex, rowIndex, realmGet$other, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.otherIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, source.realmGet$car_type_id(), false);
        return rowIndex;
    }

    /**
     * Skips cached objects and casts each element, as the batch insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            DispatchTipsEntity object = (DispatchTipsEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, using a depth limit and a cache keyed by source
     * object. With maxDepth 1, a call at depth 2 returns null. A cached copy recorded at depth 2
     * is returned as is when met again at depth 3. When met at depth 1 instead, it is refilled and
     * its recorded depth lowered to 1.
     */
    public static DispatchTipsEntity createDetachedCopy(DispatchTipsEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DispatchTipsEntity unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth already holds everything this
            // call would copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (DispatchTipsEntity) cachedObject.object;
            }
            unmanagedObject = (DispatchTipsEntity) cachedObject.object;
            // Recording the shallower depth lets later deeper visits reuse this copy without
            // copying again.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DispatchTipsEntity();
            // Cached before the fields are filled, so the same source met again in this operation
            // maps to this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        DispatchTipsEntityRealmProxyInterface unmanagedCopy = (DispatchTipsEntityRealmProxyInterface) unmanagedObject;
        DispatchTipsEntityRealmProxyInterface realmSource = (DispatchTipsEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$im(realmSource.realmGet$im());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$desc(realmSource.realmGet$desc());
        unmanagedCopy.realmSet$other(realmSource.realmGet$other());
        unmanagedCopy.realmSet$car_type_id(realmSource.realmGet$car_type_id());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports the object invalid, before any
     * accessor runs. Otherwise it lists every field in order and shows null strings as "null", for
     * example DispatchTipsEntity =
     * [{version:3},{im:null},{title:a},{icon:null},{desc:null},{other:null},{car_type_id:2}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DispatchTipsEntity = [");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{im:");
        stringBuilder.append(realmGet$im() != null ? realmGet$im() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{other:");
        stringBuilder.append(realmGet$other() != null ? realmGet$other() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_id:");
        stringBuilder.append(realmGet$car_type_id());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns this proxy's state, which stays null until the object context is injected.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity and not its contents: Realm path, table name and row index,
     * combined with the 17 and 31 scheme so that equal proxies hash alike. The index folds its
     * high half into the low half: row 5 contributes 5, and row 4294967299 contributes 2.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same-named table in the same Realm file. Field values are not compared, so two rows holding
     * identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DispatchTipsEntityRealmProxy other = (DispatchTipsEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal, and a null path never equals a non-null one; the table
        // name check below follows the same rule.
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
