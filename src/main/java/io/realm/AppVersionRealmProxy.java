/*
 * Maps AppVersion onto the class_AppVersion table, which has four nullable string columns and two
 * non-nullable boolean columns. It also moves values between that table, JSON input and unmanaged
 * AppVersion objects. Schema setup runs through createRealmObjectSchema and initTable, and
 * validateTable checks an existing file and returns the AppVersionColumnInfo whose column indices
 * the accessors then use. A proxy gets its realm, row and column info from
 * realm$injectObjectContext. Getters, and setters used after construction, check that the realm is
 * valid before touching the row. The static copy, insert and detached-copy helpers pass an
 * identity map through each call, so an object met twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.AppVersion;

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
 * Managed proxy for AppVersion: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class AppVersionRealmProxy extends AppVersion implements RealmObjectProxy, AppVersionRealmProxyInterface {

    /**
     * Holds the column index of each field in the opened table. Each index is looked up by the
     * column's name rather than taken from its position. The same name-to-index pairs are also
     * handed to the base class through setIndicesMap.
     */
    static final class AppVersionColumnInfo extends ColumnInfo implements Cloneable {

        public long max_versionIndex;
        public long min_versionIndex;
        public long urlIndex;
        public long is_showIndex;
        public long is_forceIndex;
        public long upgrade_textIndex;

        /**
         * Each index is resolved once and stored twice: in its own field for the accessors, and in
         * indicesMap keyed by field name. The map's initial capacity of 6 matches the six fields.
         * Adding a field means adding a field, a lookup and a put here, and a matching line in
         * copyColumnInfoFrom.
         */
        AppVersionColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.max_versionIndex = getValidColumnIndex(path, table, "AppVersion", "max_version");
            indicesMap.put("max_version", this.max_versionIndex);
            this.min_versionIndex = getValidColumnIndex(path, table, "AppVersion", "min_version");
            indicesMap.put("min_version", this.min_versionIndex);
            this.urlIndex = getValidColumnIndex(path, table, "AppVersion", "url");
            indicesMap.put("url", this.urlIndex);
            this.is_showIndex = getValidColumnIndex(path, table, "AppVersion", "is_show");
            indicesMap.put("is_show", this.is_showIndex);
            this.is_forceIndex = getValidColumnIndex(path, table, "AppVersion", "is_force");
            indicesMap.put("is_force", this.is_forceIndex);
            this.upgrade_textIndex = getValidColumnIndex(path, table, "AppVersion", "upgrade_text");
            indicesMap.put("upgrade_text", this.upgrade_textIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // Overwrites every index and the map in place, so any proxy already holding this
            // object sees the new indices. The cast throws ClassCastException if other is a
            // different ColumnInfo subclass.
            final AppVersionColumnInfo otherInfo = (AppVersionColumnInfo) other;
            this.max_versionIndex = otherInfo.max_versionIndex;
            this.min_versionIndex = otherInfo.min_versionIndex;
            this.urlIndex = otherInfo.urlIndex;
            this.is_showIndex = otherInfo.is_showIndex;
            this.is_forceIndex = otherInfo.is_forceIndex;
            this.upgrade_textIndex = otherInfo.upgrade_textIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final AppVersionColumnInfo clone() {
            // Narrows the return type of super.clone() so callers receive an AppVersionColumnInfo
            // without a cast of their own.
            return (AppVersionColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for this proxy's table, assigned in realm$injectObjectContext. Every getter
     * and setter takes its column index from here.
     */
    private AppVersionColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It is null until realm$injectObjectContext runs, and
     * most methods dereference it without a null check.
     */
    private ProxyState<AppVersion> proxyState;
    /**
     * Field names in schema order, built once in the static block. It is wrapped as unmodifiable,
     * so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("max_version");
        fieldNames.add("min_version");
        fieldNames.add("url");
        fieldNames.add("is_show");
        fieldNames.add("is_force");
        fieldNames.add("upgrade_text");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have assigned it
     * when this runs. After this call, setters leave the under-construction branch and check the
     * realm before writing.
     */
    AppVersionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early when the state is already set. A second call therefore keeps the first
        // realm and row instead of rebinding the proxy to whatever context is current.
        if (this.proxyState != null) {
            return;
        }
        // Copies the realm, row, column info, default-value flag and excluded fields out of
        // BaseRealm.objectContext. The caller must have filled that context for this object before
        // it is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppVersionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppVersion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$max_version() {
        // checkIfValid runs before each read, so a closed or invalid realm fails here rather than
        // partway through the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.max_versionIndex);
    }

    @Override
    public void realmSet$max_version(String value) {
        // Setters have two paths. While the object is under construction, a write is dropped
        // unless the context accepts default values, and an accepted write goes through the table
        // with the row index. After construction, the realm is checked and the value goes through
        // the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null string clears the column with setNull. initTable creates this column as
            // nullable, which is what allows null here.
            if (value == null) {
                row.getTable().setNull(columnInfo.max_versionIndex, row.getIndex(), true);
                return;
            }
            // This construction-time write skips checkIfValid and uses the table and row index
            // directly instead of the Row setter.
            row.getTable().setString(columnInfo.max_versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.max_versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.max_versionIndex, value);
    }

    @Override
    public String realmGet$min_version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.min_versionIndex);
    }

    @Override
    public void realmSet$min_version(String value) {
        // Same two-path write as realmSet$max_version, aimed at the min_version column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.min_versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.min_versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.min_versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.min_versionIndex, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        // Same two-path write as realmSet$max_version, aimed at the url column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    @Override
    public boolean realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_showIndex);
    }

    @Override
    public void realmSet$is_show(boolean value) {
        // Boolean setters have no null branch, because the primitive argument cannot be null; this
        // matches the non-nullable column. Otherwise they follow the same two-path write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_showIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_showIndex, value);
    }

    @Override
    public boolean realmGet$is_force() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_forceIndex);
    }

    @Override
    public void realmSet$is_force(boolean value) {
        // Same two-path boolean write as realmSet$is_show, aimed at the is_force column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_forceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_forceIndex, value);
    }

    @Override
    public String realmGet$upgrade_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.upgrade_textIndex);
    }

    @Override
    public void realmSet$upgrade_text(String value) {
        // Same two-path write as realmSet$max_version, aimed at the upgrade_text column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.upgrade_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.upgrade_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.upgrade_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.upgrade_textIndex, value);
    }

    /**
     * Adds the AppVersion class with its six properties only if the schema lacks it. Otherwise the
     * existing entry is returned unchanged, without comparing its properties to these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AppVersion")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AppVersion");
            realmObjectSchema.add(new Property("max_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("min_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            // The boolean properties differ from the string ones only in the last flag. This
            // follows initTable, where the boolean columns are non-nullable and the string columns
            // nullable.
            realmObjectSchema.add(new Property("is_show", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("is_force", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("upgrade_text", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AppVersion");
    }

    /**
     * Creates the class_AppVersion table and its columns only when the file lacks it. An existing
     * table is returned as is; checking its shape is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_AppVersion")) {
            Table table = sharedRealm.getTable("class_AppVersion");
            // The last argument is the column's nullability: true for the four strings and false
            // for the two booleans. This is the same nullability that validateTable later
            // requires.
            table.addColumn(RealmFieldType.STRING, "max_version", true);
            table.addColumn(RealmFieldType.STRING, "min_version", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.BOOLEAN, "is_show", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_force", false);
            table.addColumn(RealmFieldType.STRING, "upgrade_text", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AppVersion");
    }

    /**
     * Checks an existing table against this model and returns its column indices. It throws
     * RealmMigrationNeededException at the first mismatch: a missing table, too few columns, extra
     * columns unless allowed, a primary key, or any field that is absent, of the wrong type or of
     * the wrong nullability.
     */
    public static AppVersionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AppVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AppVersion' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AppVersion");
        final long columnCount = table.getColumnCount();
        // Example: a table with 7 columns passes with only a debug log when allowExtraColumns is
        // true, and throws when it is false. A table with 5 columns always throws.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included. The per-field checks below
        // can then find fields by name regardless of column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability checks below
        // read them from columnInfo.
        final AppVersionColumnInfo columnInfo = new AppVersionColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so a table that has one is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in three steps: present, right type, right nullability. The first
        // failure throws, so later fields are not examined.
        if (!columnTypes.containsKey("max_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'max_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("max_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'max_version'");
        }
        // String fields must be nullable, since the setters store null with setNull.
        if (!table.isColumnNullable(columnInfo.max_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'max_version' is required. Either set @Required to field 'max_version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("min_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'min_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("min_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'min_version'");
        }
        if (!table.isColumnNullable(columnInfo.min_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'min_version' is required. Either set @Required to field 'min_version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'is_show'");
        }
        // Boolean fields map to primitive boolean, which cannot hold null, so a nullable column is
        // rejected.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_force")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_force' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_force") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'is_force'");
        }
        if (table.isColumnNullable(columnInfo.is_forceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_force' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_force' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("upgrade_text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'upgrade_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("upgrade_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'upgrade_text'");
        }
        if (!table.isColumnNullable(columnInfo.upgrade_textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'upgrade_text' is required. Either set @Required to field 'upgrade_text' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself. Any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * This table name is also written out literally in initTable and validateTable, so all three
     * must stay in step.
     */
    public static String getTableName() {
        return "class_AppVersion";
    }

    /**
     * Creates a new managed row first, then writes only the keys present in json. Absent keys
     * leave the new row's columns alone, and explicit JSON nulls clear string columns.
     */
    public static AppVersion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        AppVersion obj = realm.createObjectInternal(AppVersion.class, true, excludeFields);
        final AppVersionRealmProxyInterface objProxy = (AppVersionRealmProxyInterface) obj;
        // has() separates an absent key, which is skipped, from a key present with JSON null,
        // which isNull catches and which clears the column.
        if (json.has("max_version")) {
            if (json.isNull("max_version")) {
                objProxy.realmSet$max_version(null);
            } else {
                objProxy.realmSet$max_version((String) json.getString("max_version"));
            }
        }
        if (json.has("min_version")) {
            if (json.isNull("min_version")) {
                objProxy.realmSet$min_version(null);
            } else {
                objProxy.realmSet$min_version((String) json.getString("min_version"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        // A JSON null for a boolean field throws IllegalArgumentException, since the column cannot
        // hold null. A missing key simply leaves the column as created.
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show((boolean) json.getBoolean("is_show"));
            }
        }
        if (json.has("is_force")) {
            if (json.isNull("is_force")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_force' to null.");
            } else {
                objProxy.realmSet$is_force((boolean) json.getBoolean("is_force"));
            }
        }
        if (json.has("upgrade_text")) {
            if (json.isNull("upgrade_text")) {
                objProxy.realmSet$upgrade_text(null);
            } else {
                objProxy.realmSet$upgrade_text((String) json.getString("upgrade_text"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged AppVersion and only copies it into the realm on
     * the last line. If reading throws before then, this method has created no row.
     */
    public static AppVersion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AppVersion obj = new AppVersion();
        final AppVersionRealmProxyInterface objProxy = (AppVersionRealmProxyInterface) obj;
        // beginObject requires the stream to be at the start of an object. Each name read in the
        // loop must be followed by consuming its value, so the next nextName call lands on a name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("max_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed with skipValue before the field is set. Without
                    // that, the next nextName call would meet a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$max_version(null);
                } else {
                    objProxy.realmSet$max_version((String) reader.nextString());
                }
            } else if (name.equals("min_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$min_version(null);
                } else {
                    objProxy.realmSet$min_version((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed first and then the call fails, because this boolean
                    // field cannot be null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_force")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_force' to null.");
                } else {
                    objProxy.realmSet$is_force((boolean) reader.nextBoolean());
                }
            } else if (name.equals("upgrade_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$upgrade_text(null);
                } else {
                    objProxy.realmSet$upgrade_text((String) reader.nextString());
                }
            } else {
                // Keys the model doesn't know are skipped whole, including nested objects or
                // arrays, which keeps the loop aligned with the stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed object that copyToRealm produces, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object usable in this realm. That is the same object when a realm at the same
     * path already manages it, the copy recorded in cache earlier in this pass if there is one,
     * and otherwise a fresh copy.
     */
    public static AppVersion copyOrUpdate(Realm realm, AppVersion object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm instance on another thread is rejected before the path
            // test, even when both realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file means the object already belongs to this realm, so it is
            // returned without making a copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // cache maps source objects to copies made earlier in the same operation, so a source met
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppVersion) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and fills every field from the source through the interface
     * accessors, which works for both unmanaged and managed sources.
     */
    public static AppVersion copy(Realm realm, AppVersion newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppVersion) cachedRealmObject;
        }
        AppVersion realmObject = realm.createObjectInternal(AppVersion.class, false, Collections.<String>emptyList());
        // The source is recorded in cache before its fields are copied, so a later lookup of the
        // same source in this pass finds this row instead of creating a second one.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AppVersionRealmProxyInterface realmObjectSource = (AppVersionRealmProxyInterface) newObject;
        AppVersionRealmProxyInterface realmObjectCopy = (AppVersionRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$max_version(realmObjectSource.realmGet$max_version());
        realmObjectCopy.realmSet$min_version(realmObjectSource.realmGet$min_version());
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$is_show(realmObjectSource.realmGet$is_show());
        realmObjectCopy.realmSet$is_force(realmObjectSource.realmGet$is_force());
        realmObjectCopy.realmSet$upgrade_text(realmObjectSource.realmGet$upgrade_text());
        return realmObject;
    }

    /**
     * Writes one object straight to the native table without building a proxy, and returns the row
     * index. An object already managed by a realm at the same path is not inserted again; its
     * current row index is returned.
     */
    public static long insert(Realm realm, AppVersion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AppVersion.class).getNativeTablePointer();
        AppVersionColumnInfo columnInfo = (AppVersionColumnInfo) realm.schema.getColumnInfo(AppVersion.class);
        // Adds one row and takes its index. The index is cached against the object before any
        // field is written, so the bulk insert skips this object if it appears again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        AppVersionRealmProxyInterface source = (AppVersionRealmProxyInterface) object;
        String realmGet$max_version = source.realmGet$max_version();
        // A null string is skipped rather than written, so the column keeps whatever the new empty
        // row holds. insertOrUpdate writes an explicit null at this point instead.
        if (realmGet$max_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.max_versionIndex, rowIndex, realmGet$max_version, false);
        }
        String realmGet$min_version = source.realmGet$min_version();
        if (realmGet$min_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.min_versionIndex, rowIndex, realmGet$min_version, false);
        }
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        // Both booleans are always written, because their getters return primitives with no null
        // case.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_forceIndex, rowIndex, source.realmGet$is_force(), false);
        String realmGet$upgrade_text = source.realmGet$upgrade_text();
        if (realmGet$upgrade_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgrade_textIndex, rowIndex, realmGet$upgrade_text, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator unless cache already holds it, whether from an earlier
     * item or from an earlier call with the same map. Example: unmanaged objects yielded as a, b,
     * a produce two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields an object that is not an
            // AppVersion.
            AppVersion object = (AppVersion) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null strings are written as explicit nulls. There is no
     * lookup of an existing row, so any object not already managed at this path gets a new row.
     */
    public static long insertOrUpdate(Realm realm, AppVersion object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AppVersion.class).getNativeTablePointer();
        AppVersionColumnInfo columnInfo = (AppVersionColumnInfo) realm.schema.getColumnInfo(AppVersion.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        AppVersionRealmProxyInterface source = (AppVersionRealmProxyInterface) object;
        String realmGet$max_version = source.realmGet$max_version();
        if (realmGet$max_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.max_versionIndex, rowIndex, realmGet$max_version, false);
        } else {
            // Writes null explicitly where insert leaves the column untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.max_versionIndex, rowIndex, false);
        }
        String realmGet$min_version = source.realmGet$min_version();
        if (realmGet$min_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.min_versionIndex, rowIndex, realmGet$min_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.min_versionIndex, rowIndex, false);
        }
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_forceIndex, rowIndex, source.realmGet$is_force(), false);
        String realmGet$upgrade_text = source.realmGet$upgrade_text();
        if (realmGet$upgrade_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgrade_textIndex, rowIndex, realmGet$upgrade_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.upgrade_textIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Mirrors the bulk insert: objects already in cache are skipped, so a repeated unmanaged
     * object yields one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AppVersion object = (AppVersion) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, or returns null past maxDepth or for a null
     * input. cache records, per source, the copy and the shallowest depth at which it was filled.
     * A visit at that depth or deeper reuses the copy, while a shallower visit refills it.
     */
    public static AppVersion createDetachedCopy(AppVersion realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 2, a call at depth 3 returns null, while calls at depths 0 to 2
        // go on to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppVersion unmanagedObject;
        if (cachedObject != null) {
            // Example: for an entry cached with minDepth 2, a visit at depth 3 returns it as is. A
            // visit at depth 1 refills the same instance and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppVersion) cachedObject.object;
            }
            unmanagedObject = (AppVersion) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is cached at the current depth before its fields are set.
            unmanagedObject = new AppVersion();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        AppVersionRealmProxyInterface unmanagedCopy = (AppVersionRealmProxyInterface) unmanagedObject;
        AppVersionRealmProxyInterface realmSource = (AppVersionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$max_version(realmSource.realmGet$max_version());
        unmanagedCopy.realmSet$min_version(realmSource.realmGet$min_version());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        unmanagedCopy.realmSet$is_force(realmSource.realmGet$is_force());
        unmanagedCopy.realmSet$upgrade_text(realmSource.realmGet$upgrade_text());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading fields, since every getter
        // calls checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppVersion = [");
        stringBuilder.append("{max_version:");
        // Each nullable string getter runs twice, once for the test and once for the value, so the
        // row is read twice. A null prints as the text null.
        stringBuilder.append(realmGet$max_version() != null ? realmGet$max_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min_version:");
        stringBuilder.append(realmGet$min_version() != null ? realmGet$min_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_force:");
        stringBuilder.append(realmGet$is_force());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgrade_text:");
        stringBuilder.append(realmGet$upgrade_text() != null ? realmGet$upgrade_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, table name and row index, the same three values
        // that equals compares, so equal proxies hash equally. Field values play no part.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its two halves. Example: index 5 gives 5,
        // and index 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means only another AppVersionRealmProxy can be equal, never a plain
        // unmanaged AppVersion.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppVersionRealmProxy other = (AppVersionRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, while a null path and a
        // non-null path count as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Two proxies on the same row of the same table in the same file are equal even when they
        // are separate instances.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
