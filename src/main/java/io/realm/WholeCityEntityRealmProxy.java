/*
 * Maps WholeCityEntity's five nullable string fields onto rows of the "class_WholeCityEntity"
 * table. validateTable resolves each column's index once into a WholeCityEntityColumnInfo, and
 * realm$injectObjectContext hands that info and a row to each proxy, so every getter and setter
 * works on the bound row directly. The static helpers are the ways objects reach the table:
 * creating the schema and table, checking an existing file's layout, building objects from JSON,
 * copying unmanaged objects in, bulk inserts, and detached unmanaged copies. Proxy equality and
 * hashing depend on the Realm path, table name and row index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityEntity;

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
 * Managed proxy for WholeCityEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class WholeCityEntityRealmProxy extends WholeCityEntity implements RealmObjectProxy, WholeCityEntityRealmProxyInterface {

    /**
     * Holds the table column index for each of the five fields. The proxy's accessors pass these
     * indices to Row and Table calls, so they must match the file the Realm was opened on.
     * Cloneable lets one resolved instance be duplicated instead of being looked up again.
     */
    static final class WholeCityEntityColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index is looked up by column name in the constructor. A field's declaration order
         * here does not fix its position in the table.
         */
        public long city_nameIndex;
        public long city_codeIndex;
        public long city_mapping_idIndex;
        public long yd_codeIndex;
        public long cn_phoneticIndex;

        /**
         * Looks up the five columns by name through getValidColumnIndex, which is handed the Realm
         * path and class name. It records each index both in its own field and in a name-to-index
         * map that is passed to setIndicesMap. The map has an initial capacity of 5, one slot per
         * field.
         */
        WholeCityEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.city_nameIndex = getValidColumnIndex(path, table, "WholeCityEntity", "city_name");
            indicesMap.put("city_name", this.city_nameIndex);
            this.city_codeIndex = getValidColumnIndex(path, table, "WholeCityEntity", "city_code");
            indicesMap.put("city_code", this.city_codeIndex);
            this.city_mapping_idIndex = getValidColumnIndex(path, table, "WholeCityEntity", "city_mapping_id");
            indicesMap.put("city_mapping_id", this.city_mapping_idIndex);
            this.yd_codeIndex = getValidColumnIndex(path, table, "WholeCityEntity", "yd_code");
            indicesMap.put("yd_code", this.yd_codeIndex);
            this.cn_phoneticIndex = getValidColumnIndex(path, table, "WholeCityEntity", "cn_phonetic");
            indicesMap.put("cn_phonetic", this.cn_phoneticIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all five indices and the name map with those of another instance. The cast
         * throws ClassCastException if other is a different ColumnInfo subclass, so callers must
         * pass info for this same class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final WholeCityEntityColumnInfo otherInfo = (WholeCityEntityColumnInfo) other;
            this.city_nameIndex = otherInfo.city_nameIndex;
            this.city_codeIndex = otherInfo.city_codeIndex;
            this.city_mapping_idIndex = otherInfo.city_mapping_idIndex;
            this.yd_codeIndex = otherInfo.yd_codeIndex;
            this.cn_phoneticIndex = otherInfo.cn_phoneticIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of super.clone() to this type. Because every field is a primitive
         * long, the clone's indices do not depend on the original.
         */
        @Override
        public final WholeCityEntityColumnInfo clone() {
            return (WholeCityEntityColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for this proxy's table. They are set only by realm$injectObjectContext, and
     * every accessor reads them.
     */
    private WholeCityEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy. A null value
     * means the context has not been injected yet.
     */
    private ProxyState<WholeCityEntity> proxyState;
    /**
     * Field names in schema order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("city_name");
        fieldNames.add("city_code");
        fieldNames.add("city_mapping_id");
        fieldNames.add("yd_code");
        fieldNames.add("cn_phonetic");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set by realm$injectObjectContext when this runs, or the call
     * throws NullPointerException. After it runs, setters stop taking the construction-time path
     * and write straight to the row.
     */
    WholeCityEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded-field list out of
     * BaseRealm.objectContext. That context must be filled in before the proxy is constructed.
     */
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so a second call cannot rebind the object to
        // another row.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (WholeCityEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<WholeCityEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads straight from the bound row on every call. Nothing is cached in the object, so later
     * writes to the row are seen at once. checkIfValid runs before the read so that a Realm that
     * can no longer be used is rejected before the row is touched.
     */
    @Override
    public String realmGet$city_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_nameIndex);
    }

    /**
     * Has two paths. While the object is still being constructed, a write is either dropped or
     * stored as a default. After construction, it is a normal checked write to the row. A null
     * value becomes a null cell in both paths.
     */
    @Override
    public void realmSet$city_name(String value) {
        // Writes during construction, such as field initializers in the model class, arrive here
        // before setConstructionFinished has been called.
        if (proxyState.isUnderConstruction()) {
            // If the creator asked for defaults not to be applied, for example copy passes false,
            // the initializer's value is dropped and the row keeps what it had.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes during construction go through the row's Table with the trailing flag set to
            // true. Writes after construction use the Row setters, which take no such flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_nameIndex, row.getIndex(), value, true);
            return;
        }

        // Past construction, the Realm is checked first, so a write on an unusable Realm fails
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_nameIndex, value);
    }

    /**
     * Works like realmGet$city_name, but reads the city_code column.
     */
    @Override
    public String realmGet$city_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_codeIndex);
    }

    /**
     * Uses the same two-phase write as realmSet$city_name, for the city_code column. Null clears
     * the cell rather than storing an empty string.
     */
    @Override
    public void realmSet$city_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_codeIndex, value);
    }

    /**
     * Reads the city_mapping_id column of the bound row, after the same validity check.
     */
    @Override
    public String realmGet$city_mapping_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_mapping_idIndex);
    }

    /**
     * Handles construction time the same way as the other setters. When acceptDefaultValue is
     * false, a value set by an initializer is silently ignored.
     */
    @Override
    public void realmSet$city_mapping_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_mapping_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_mapping_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_mapping_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_mapping_idIndex, value);
    }

    /**
     * Reads the yd_code column of the bound row, after the same validity check.
     */
    @Override
    public String realmGet$yd_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.yd_codeIndex);
    }

    /**
     * Uses the same pattern for yd_code. A null value maps to setNull in both the construction
     * path and the normal path.
     */
    @Override
    public void realmSet$yd_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yd_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.yd_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yd_codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.yd_codeIndex, value);
    }

    /**
     * Reads the cn_phonetic column of the bound row, after the same validity check.
     */
    @Override
    public String realmGet$cn_phonetic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cn_phoneticIndex);
    }

    /**
     * Uses the same pattern for cn_phonetic, the last of the five string columns.
     */
    @Override
    public void realmSet$cn_phonetic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cn_phoneticIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cn_phoneticIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cn_phoneticIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cn_phoneticIndex, value);
    }

    /**
     * Adds the "WholeCityEntity" class with its five STRING properties only when the schema lacks
     * it. If the class already exists, it is returned unchanged and its properties are neither
     * compared nor added.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("WholeCityEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("WholeCityEntity");
            realmObjectSchema.add(new Property("city_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city_code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city_mapping_id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("yd_code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("cn_phonetic", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("WholeCityEntity");
    }

    /**
     * Creates the backing table and its five string columns only when the table is missing. The
     * trailing true on each addColumn matches the nullability that validateTable later requires.
     * An existing table is returned as is, with no column changes.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_WholeCityEntity")) {
            Table table = sharedRealm.getTable("class_WholeCityEntity");
            table.addColumn(RealmFieldType.STRING, "city_name", true);
            table.addColumn(RealmFieldType.STRING, "city_code", true);
            table.addColumn(RealmFieldType.STRING, "city_mapping_id", true);
            table.addColumn(RealmFieldType.STRING, "yd_code", true);
            table.addColumn(RealmFieldType.STRING, "cn_phonetic", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_WholeCityEntity");
    }

    /**
     * Checks an existing table against this model and returns the resolved column indices. Any
     * mismatch throws RealmMigrationNeededException carrying the file path. The checks run in a
     * fixed order: table present, column count, no primary key, and then, for each field in turn,
     * present, STRING and nullable.
     */
    public static WholeCityEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_WholeCityEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'WholeCityEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_WholeCityEntity");
        final long columnCount = table.getColumnCount();
        // Fewer than 5 columns always fails. More than 5 fails unless allowExtraColumns is set.
        // For example, 6 columns with allowExtraColumns true only logs a debug line and goes on to
        // the per-field checks.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps column name to type for every column, extras included, so the per-field checks
        // below can look names up without caring about position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The index lookup runs before the per-field checks. A column missing by name can
        // therefore make this constructor fail before the clearer "Missing field" message is
        // reached.
        final WholeCityEntityColumnInfo columnInfo = new WholeCityEntityColumnInfo(sharedRealm.getPath(), table);

        // This model declares no primary key, so a table that has one is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Presence, type and nullability are checked for city_name. Each of the other four fields
        // repeats the same three checks.
        if (!columnTypes.containsKey("city_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_name'");
        }
        // Nullability is read through the index just resolved in columnInfo, not through the name
        // map.
        if (!table.isColumnNullable(columnInfo.city_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_name' is required. Either set @Required to field 'city_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_code'");
        }
        if (!table.isColumnNullable(columnInfo.city_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_code' is required. Either set @Required to field 'city_code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_mapping_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_mapping_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_mapping_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_mapping_id'");
        }
        if (!table.isColumnNullable(columnInfo.city_mapping_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_mapping_id' is required. Either set @Required to field 'city_mapping_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("yd_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'yd_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("yd_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'yd_code'");
        }
        if (!table.isColumnNullable(columnInfo.yd_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'yd_code' is required. Either set @Required to field 'yd_code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cn_phonetic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cn_phonetic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cn_phonetic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cn_phonetic'");
        }
        if (!table.isColumnNullable(columnInfo.cn_phoneticIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cn_phonetic' is required. Either set @Required to field 'cn_phonetic' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means all five fields passed. The caller receives the indices that
        // proxies for this table will use.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list. Trying to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * This name must match the literal used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_WholeCityEntity";
    }

    /**
     * Always creates a new managed object, whatever the update flag says, because this class has
     * no primary key to match an existing row. Creation passes true for defaults, so initializer
     * values are stored. Only keys present in the JSON then overwrite them. Absent keys keep the
     * defaults, and an explicit JSON null clears the field.
     */
    public static WholeCityEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The excluded-field list is empty, so no field's default is held back during creation.
        final List<String> excludeFields = new ArrayList<String>(0);
        WholeCityEntity obj = realm.createObjectInternal(WholeCityEntity.class, true, excludeFields);
        final WholeCityEntityRealmProxyInterface objProxy = (WholeCityEntityRealmProxyInterface) obj;
        // Each field is set only when its key is present. For example, {"city_code": null} sets
        // city_code to null and leaves the other four at their defaults.
        if (json.has("city_name")) {
            if (json.isNull("city_name")) {
                objProxy.realmSet$city_name(null);
            } else {
                // getString converts non-string JSON values to text, so a number such as 12 is
                // stored as "12".
                objProxy.realmSet$city_name((String) json.getString("city_name"));
            }
        }
        if (json.has("city_code")) {
            if (json.isNull("city_code")) {
                objProxy.realmSet$city_code(null);
            } else {
                objProxy.realmSet$city_code((String) json.getString("city_code"));
            }
        }
        if (json.has("city_mapping_id")) {
            if (json.isNull("city_mapping_id")) {
                objProxy.realmSet$city_mapping_id(null);
            } else {
                objProxy.realmSet$city_mapping_id((String) json.getString("city_mapping_id"));
            }
        }
        if (json.has("yd_code")) {
            if (json.isNull("yd_code")) {
                objProxy.realmSet$yd_code(null);
            } else {
                objProxy.realmSet$yd_code((String) json.getString("yd_code"));
            }
        }
        if (json.has("cn_phonetic")) {
            if (json.isNull("cn_phonetic")) {
                objProxy.realmSet$cn_phonetic(null);
            } else {
                objProxy.realmSet$cn_phonetic((String) json.getString("cn_phonetic"));
            }
        }
        return obj;
    }

    /**
     * Parses a single JSON object into an unmanaged WholeCityEntity and then hands it to
     * copyToRealm. The row is created only after the whole object has been read, so an IOException
     * partway through leaves nothing in the Realm.
     */
    public static WholeCityEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // On this plain instance the realmSet$ calls are the model's own setters, which the cast
        // to the proxy interface requires the model class to provide.
        WholeCityEntity obj = new WholeCityEntity();
        final WholeCityEntityRealmProxyInterface objProxy = (WholeCityEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("city_name")) {
                // A JSON null has to be consumed with skipValue before moving on. Calling
                // nextString on it would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_name(null);
                } else {
                    objProxy.realmSet$city_name((String) reader.nextString());
                }
            } else if (name.equals("city_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_code(null);
                } else {
                    objProxy.realmSet$city_code((String) reader.nextString());
                }
            } else if (name.equals("city_mapping_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_mapping_id(null);
                } else {
                    objProxy.realmSet$city_mapping_id((String) reader.nextString());
                }
            } else if (name.equals("yd_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$yd_code(null);
                } else {
                    objProxy.realmSet$yd_code((String) reader.nextString());
                }
            } else if (name.equals("cn_phonetic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cn_phonetic(null);
                } else {
                    objProxy.realmSet$cn_phonetic((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so the reader stays in step for the next name.
                reader.skipValue();
            }
        }
        // endObject requires the reader to be positioned at the closing brace, which the hasNext
        // loop above ensures.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm at the same path on this
     * thread. A managed object from another thread is rejected with IllegalArgumentException.
     * Otherwise the result is the cached copy if this call tree already made one, or a new copy.
     */
    public static WholeCityEntity copyOrUpdate(Realm realm, WholeCityEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different file on the same thread falls through and is
            // copied into this Realm.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its managed copy. An object reached twice in one
        // call tree is therefore copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (WholeCityEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row with defaults turned off and copies the five fields across through
     * the getters and setters. The update flag has no effect here.
     */
    public static WholeCityEntity copy(Realm realm, WholeCityEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (WholeCityEntity) cachedRealmObject;
        }
        // Passing false means field initializers run during construction but do not write to the
        // row. Only the explicit copies below set values.
        WholeCityEntity realmObject = realm.createObjectInternal(WholeCityEntity.class, false, Collections.<String>emptyList());
        // The copy goes into the cache before its fields are set, so a repeated reference to the
        // same source later in the call tree resolves to this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        WholeCityEntityRealmProxyInterface realmObjectSource = (WholeCityEntityRealmProxyInterface) newObject;
        WholeCityEntityRealmProxyInterface realmObjectCopy = (WholeCityEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$city_name(realmObjectSource.realmGet$city_name());
        realmObjectCopy.realmSet$city_code(realmObjectSource.realmGet$city_code());
        realmObjectCopy.realmSet$city_mapping_id(realmObjectSource.realmGet$city_mapping_id());
        realmObjectCopy.realmSet$yd_code(realmObjectSource.realmGet$yd_code());
        realmObjectCopy.realmSet$cn_phonetic(realmObjectSource.realmGet$cn_phonetic());
        return realmObject;
    }

    /**
     * Adds a row directly through the native table pointer and returns its row index. No proxy
     * object is built. An object already managed in this Realm's file is not inserted again, and
     * its existing row index is returned instead.
     */
    public static long insert(Realm realm, WholeCityEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column indices are fetched once and reused for all five column
        // writes below.
        long tableNativePtr = realm.getTable(WholeCityEntity.class).getNativeTablePointer();
        WholeCityEntityColumnInfo columnInfo = (WholeCityEntityColumnInfo) realm.schema.getColumnInfo(WholeCityEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the fields are written, so the bulk overload will not
        // insert this object a second time.
        cache.put(object, rowIndex);
        WholeCityEntityRealmProxyInterface source = (WholeCityEntityRealmProxyInterface) object;
        String realmGet$city_name = source.realmGet$city_name();
        // Null values are skipped, so the cell keeps whatever the new empty row holds. This is the
        // difference from insertOrUpdate, which writes null explicitly.
        if (realmGet$city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
        }
        String realmGet$city_code = source.realmGet$city_code();
        if (realmGet$city_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_codeIndex, rowIndex, realmGet$city_code, false);
        }
        String realmGet$city_mapping_id = source.realmGet$city_mapping_id();
        if (realmGet$city_mapping_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_mapping_idIndex, rowIndex, realmGet$city_mapping_id, false);
        }
        String realmGet$yd_code = source.realmGet$yd_code();
        if (realmGet$yd_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yd_codeIndex, rowIndex, realmGet$yd_code, false);
        }
        String realmGet$cn_phonetic = source.realmGet$cn_phonetic();
        if (realmGet$cn_phonetic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object that is not already in the cache. A duplicate in the iterator produces
     * only one row. Every element must be a WholeCityEntity, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            WholeCityEntity object = (WholeCityEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Because there is no primary key, nothing can be matched for update, and this always appends
     * a new row unless the object is already managed in this file. It differs from insert by
     * writing null explicitly for null fields.
     */
    public static long insertOrUpdate(Realm realm, WholeCityEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(WholeCityEntity.class).getNativeTablePointer();
        WholeCityEntityColumnInfo columnInfo = (WholeCityEntityColumnInfo) realm.schema.getColumnInfo(WholeCityEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        WholeCityEntityRealmProxyInterface source = (WholeCityEntityRealmProxyInterface) object;
        String realmGet$city_name = source.realmGet$city_name();
        if (realmGet$city_name != null) {
            // The trailing false on each native write is passed unchanged. Setters use true for
            // this argument only while an object is under construction.
            Table.nativeSetString(tableNativePtr, columnInfo.city_nameIndex, rowIndex, realmGet$city_name, false);
        } else {
            // An explicit null is written so that every cell of the new row is set from the source
            // object.
            Table.nativeSetNull(tableNativePtr, columnInfo.city_nameIndex, rowIndex, false);
        }
        String realmGet$city_code = source.realmGet$city_code();
        if (realmGet$city_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_codeIndex, rowIndex, realmGet$city_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_codeIndex, rowIndex, false);
        }
        String realmGet$city_mapping_id = source.realmGet$city_mapping_id();
        if (realmGet$city_mapping_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_mapping_idIndex, rowIndex, realmGet$city_mapping_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_mapping_idIndex, rowIndex, false);
        }
        String realmGet$yd_code = source.realmGet$yd_code();
        if (realmGet$yd_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yd_codeIndex, rowIndex, realmGet$yd_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yd_codeIndex, rowIndex, false);
        }
        String realmGet$cn_phonetic = source.realmGet$cn_phonetic();
        if (realmGet$cn_phonetic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Goes through the iterator like the insert overload, with the same cache-based removal of
     * duplicates and the same cast requirement.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            WholeCityEntity object = (WholeCityEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by depth. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth. For example, with maxDepth 0, depth 0
     * is copied and depth 1 returns null.
     */
    public static WholeCityEntity createDetachedCopy(WholeCityEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the smallest depth at which each object has been copied. A shallower
        // visit must copy again, because fewer levels were available the first time.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        WholeCityEntity unmanagedObject;
        if (cachedObject != null) {
            // With a cached minDepth of 1, a visit at depth 2 reuses the cached copy. A visit at
            // depth 0 recopies into the same instance and lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (WholeCityEntity) cachedObject.object;
            }
            unmanagedObject = (WholeCityEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new instance is cached before its fields are filled, so a repeated reference
            // during the same traversal finds it.
            unmanagedObject = new WholeCityEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        WholeCityEntityRealmProxyInterface unmanagedCopy = (WholeCityEntityRealmProxyInterface) unmanagedObject;
        WholeCityEntityRealmProxyInterface realmSource = (WholeCityEntityRealmProxyInterface) realmObject;
        // The getters read the managed row. The setters act on the plain instance, so the copy
        // stays readable after the Realm is closed.
        unmanagedCopy.realmSet$city_name(realmSource.realmGet$city_name());
        unmanagedCopy.realmSet$city_code(realmSource.realmGet$city_code());
        unmanagedCopy.realmSet$city_mapping_id(realmSource.realmGet$city_mapping_id());
        unmanagedCopy.realmSet$yd_code(realmSource.realmGet$yd_code());
        unmanagedCopy.realmSet$cn_phonetic(realmSource.realmGet$cn_phonetic());
        return unmanagedObject;
    }

    /**
     * Produces text such as "WholeCityEntity = [{city_name:A},{city_code:null},...]". A null field
     * prints as the text null. An invalid object short-circuits, because reading its fields would
     * fail the validity check.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WholeCityEntity = [");
        stringBuilder.append("{city_name:");
        // Each getter runs twice here, once for the null test and once for the value, and each run
        // reads the row again.
        stringBuilder.append(realmGet$city_name() != null ? realmGet$city_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_code:");
        stringBuilder.append(realmGet$city_code() != null ? realmGet$city_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_mapping_id:");
        stringBuilder.append(realmGet$city_mapping_id() != null ? realmGet$city_mapping_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yd_code:");
        stringBuilder.append(realmGet$yd_code() != null ? realmGet$yd_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cn_phonetic:");
        stringBuilder.append(realmGet$cn_phonetic() != null ? realmGet$cn_phonetic() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach this proxy's Realm and row, for example in copyOrUpdate and
     * insert.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index using the usual 17/31 scheme, so the hash
     * matches the identity used by equals. The row index's two 32-bit halves are XORed together.
     * For example, index 5 contributes 5.
     */
    @Override
    public int hashCode() {
        // Reads the proxy state without a validity check. A proxy whose context was never injected
        // throws NullPointerException here.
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
     * Two proxies are equal when they share the same Realm path, table name and row index, even if
     * they are different Java objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass requires an exact class match, so a plain WholeCityEntity is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WholeCityEntityRealmProxy other = (WholeCityEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely. Two null paths count as equal and go on to the
        // table-name check.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // The row index is the last check. Two proxies with the same path and table still differ
        // if they point at different rows.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
