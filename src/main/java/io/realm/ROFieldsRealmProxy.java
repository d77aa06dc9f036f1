/*
 * Binds ROFields objects to rows of the class_ROFields table, which has two non-null integer
 * columns and three nullable string columns. Static helpers create or check the schema and the
 * table, build objects from JSON, and copy, insert or detach objects, each following the same
 * order of checks per field. Instance accessors read and write the row in proxyState, which
 * realm$injectObjectContext fills from the thread's object context before the constructor body
 * runs. Integers are stored as longs and narrowed to int when read. Identity rests on the Realm
 * path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROFields;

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
 * Managed proxy for ROFields: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROFieldsRealmProxy extends ROFields implements RealmObjectProxy, ROFieldsRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the five fields, plus a name-keyed map of the
     * same values.
     */
    static final class ROFieldsColumnInfo extends ColumnInfo implements Cloneable {

        public long requiredIndex;
        public long display_nameIndex;
        public long nameIndex;
        public long typeIndex;
        public long lengthIndex;

        /**
         * Each of the five columns is resolved by name, so the index fields reflect the table's
         * actual column order rather than the order written here.
         */
        ROFieldsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.requiredIndex = getValidColumnIndex(path, table, "ROFields", "required");
            indicesMap.put("required", this.requiredIndex);
            this.display_nameIndex = getValidColumnIndex(path, table, "ROFields", "display_name");
            indicesMap.put("display_name", this.display_nameIndex);
            this.nameIndex = getValidColumnIndex(path, table, "ROFields", "name");
            indicesMap.put("name", this.nameIndex);
            this.typeIndex = getValidColumnIndex(path, table, "ROFields", "type");
            indicesMap.put("type", this.typeIndex);
            this.lengthIndex = getValidColumnIndex(path, table, "ROFields", "length");
            indicesMap.put("length", this.lengthIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Replaces all five indices and the map with those of another instance, which must be an
         * ROFieldsColumnInfo or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROFieldsColumnInfo otherInfo = (ROFieldsColumnInfo) other;
            this.requiredIndex = otherInfo.requiredIndex;
            this.display_nameIndex = otherInfo.display_nameIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.lengthIndex = otherInfo.lengthIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the superclass clone and narrows the result to this type.
         */
        @Override
        public final ROFieldsColumnInfo clone() {
            return (ROFieldsColumnInfo) super.clone();
        }
    }

    /**
     * Set in realm$injectObjectContext together with proxyState, and used by every accessor to
     * find its column.
     */
    private ROFieldsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then carries the Realm, the row, the
     * accept-default flag and the excluded fields.
     */
    private ProxyState<ROFields> proxyState;
    /**
     * Names in schema and table order, exposed unmodifiable through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("required");
        fieldNames.add("display_name");
        fieldNames.add("name");
        fieldNames.add("type");
        fieldNames.add("length");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set by realm$injectObjectContext, or this throws
     * NullPointerException. After this call the setters write straight to the row.
     */
    ROFieldsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the Realm, row, column info and flags from the thread-local context exactly once.
     * Later calls return early and keep the existing state.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROFieldsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROFields>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The stored long is narrowed to int, so a stored 4294967301 (2^32 + 5) would read back as 5.
     * Values written through this class always fit, because the setter takes an int.
     */
    @Override
    public int realmGet$required() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.requiredIndex);
    }

    /**
     * While under construction, the value is written only if default values are accepted;
     * otherwise it is dropped. After construction, validity is checked and the int is widened to
     * long for the row.
     */
    @Override
    public void realmSet$required(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.requiredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.requiredIndex, value);
    }

    /**
     * May return null, since the column is created nullable and validateTable requires it to stay
     * so.
     */
    @Override
    public String realmGet$display_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.display_nameIndex);
    }

    /**
     * Null is stored as a null cell on both paths, never as an empty string. During construction
     * the write is skipped entirely unless default values are accepted.
     */
    @Override
    public void realmSet$display_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.display_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.display_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.display_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.display_nameIndex, value);
    }

    /**
     * Validity is checked before the row is read, so using a closed or wrongly threaded Realm
     * throws here.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same construction rule as the other string setters: dropped unless default values are
     * accepted, and otherwise written through the table at this row's index.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Returns the stored string or null.
     */
    @Override
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * A null value clears the cell, and any other value replaces it.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    /**
     * Narrowed from the stored long, just as for required.
     */
    @Override
    public int realmGet$length() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.lengthIndex);
    }

    /**
     * No null branch, because the column is non-nullable and the argument is a primitive int.
     */
    @Override
    public void realmSet$length(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.lengthIndex, value);
    }

    /**
     * Returns the registered ROFields schema if there is one, otherwise creates it with five
     * properties. The last flag is true for the two integer fields and false for the three string
     * fields, which matches the nullability validateTable expects.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROFields")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROFields");
            realmObjectSchema.add(new Property("required", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("display_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("length", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ROFields");
    }

    /**
     * Creates the table only when it is absent, adding the columns in field-name order with the
     * strings nullable and the integers not. An existing table is returned with no check of its
     * columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROFields")) {
            Table table = sharedRealm.getTable("class_ROFields");
            table.addColumn(RealmFieldType.INTEGER, "required", false);
            table.addColumn(RealmFieldType.STRING, "display_name", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.INTEGER, "length", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROFields");
    }

    /**
     * Checks, in order: the table exists, the column count, no primary key, and then each field's
     * presence, type and nullability. Any mismatch throws RealmMigrationNeededException with the
     * Realm path. On success it returns the resolved indices.
     */
    public static ROFieldsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROFields")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROFields' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROFields");
        final long columnCount = table.getColumnCount();
        // Fewer than 5 columns always throws. With 7 columns, allowExtraColumns true only logs a
        // debug line, while false throws.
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
        // Maps every actual column name to its type, so presence and type checks are lookups.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the nullability checks, which need column indices rather than names.
        final ROFieldsColumnInfo columnInfo = new ROFieldsColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("required")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'required' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("required") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'required'");
        }
        // An int field cannot hold null, so a nullable column for it is rejected.
        if (table.isColumnNullable(columnInfo.requiredIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'required' does support null values in the existing Realm file. Use corresponding boxed type for field 'required' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("display_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'display_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("display_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'display_name'");
        }
        // The string fields must be nullable. A non-nullable display_name, name or type column
        // each throws in turn.
        if (!table.isColumnNullable(columnInfo.display_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'display_name' is required. Either set @Required to field 'display_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type'");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("length")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("length") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'length'");
        }
        // Like required, length maps to an int and must not be nullable.
        if (table.isColumnNullable(columnInfo.lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'length' does support null values in the existing Realm file. Use corresponding boxed type for field 'length' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROFields";
    }

    /**
     * Creates the managed row first, accepting default values and excluding no fields, then
     * applies only the keys present in json. Missing keys keep the row's initial values.
     */
    public static ROFields createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROFields obj = realm.createObjectInternal(ROFields.class, true, excludeFields);
        final ROFieldsRealmProxyInterface objProxy = (ROFieldsRealmProxyInterface) obj;
        // An explicit null for an int field throws, after the row above already exists.
        if (json.has("required")) {
            if (json.isNull("required")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
            } else {
                // org.json getInt parses numeric strings and truncates fractions, so both "4" and
                // 4.8 store 4.
                objProxy.realmSet$required((int) json.getInt("required"));
            }
        }
        // An explicit JSON null clears the string, while a missing key leaves it as it was. has
        // and isNull keep these two cases apart.
        if (json.has("display_name")) {
            if (json.isNull("display_name")) {
                objProxy.realmSet$display_name(null);
            } else {
                objProxy.realmSet$display_name((String) json.getString("display_name"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        // Same null rule as required, since length is non-nullable.
        if (json.has("length")) {
            if (json.isNull("length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
            } else {
                objProxy.realmSet$length((int) json.getInt("length"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged ROFields and copies it into the Realm only after the
     * closing brace, so a failure part-way writes nothing.
     */
    public static ROFields createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROFields obj = new ROFields();
        final ROFieldsRealmProxyInterface objProxy = (ROFieldsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The null token is consumed before the exception, because the int field cannot be
            // null.
            if (name.equals("required")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'required' to null.");
                } else {
                    // JsonReader.nextInt accepts 4 or 4.0 but throws NumberFormatException for
                    // 4.8, unlike getInt in the JSONObject path.
                    objProxy.realmSet$required((int) reader.nextInt());
                }
            } else if (name.equals("display_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$display_name(null);
                } else {
                    objProxy.realmSet$display_name((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                } else {
                    objProxy.realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'length' to null.");
                } else {
                    objProxy.realmSet$length((int) reader.nextInt());
                }
            } else {
                // Keys that are not fields are skipped, value included, so extra JSON properties
                // do not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged object is copied into the Realm and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Rejects a managed object from another thread, and returns one already in this Realm (same
     * path) unchanged. Otherwise it reuses a copy made earlier in this pass through cache, and
     * creates a new row only if none exists.
     */
    public static ROFields copyOrUpdate(Realm realm, ROFields object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROFields) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row is cached before its fields are copied, so repeated references to the same
     * source within one pass map to one row.
     */
    public static ROFields copy(Realm realm, ROFields newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROFields) cachedRealmObject;
        }
        // Default values are not accepted here, so only the copied values below end up in the row.
        ROFields realmObject = realm.createObjectInternal(ROFields.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROFieldsRealmProxyInterface realmObjectSource = (ROFieldsRealmProxyInterface) newObject;
        ROFieldsRealmProxyInterface realmObjectCopy = (ROFieldsRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$required(realmObjectSource.realmGet$required());
        realmObjectCopy.realmSet$display_name(realmObjectSource.realmGet$display_name());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$length(realmObjectSource.realmGet$length());
        return realmObject;
    }

    /**
     * A managed object from this Realm returns its row index untouched. Otherwise one empty row is
     * appended through native calls and filled in.
     */
    public static long insert(Realm realm, ROFields object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROFields.class).getNativeTablePointer();
        ROFieldsColumnInfo columnInfo = (ROFieldsColumnInfo) realm.schema.getColumnInfo(ROFields.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the writes, so the iterator overload will not insert this object a
        // second time.
        cache.put(object, rowIndex);
        ROFieldsRealmProxyInterface source = (ROFieldsRealmProxyInterface) object;
        // The two int fields are always written; the long write widens them.
        Table.nativeSetLong(tableNativePtr, columnInfo.requiredIndex, rowIndex, source.realmGet$required(), false);
        String realmGet$display_name = source.realmGet$display_name();
        // Null strings are not written, so those cells keep whatever the empty row was created
        // with.
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.display_nameIndex, rowIndex, realmGet$display_name, false);
        }
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$type = source.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, source.realmGet$length(), false);
        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so duplicates in the iterator add a single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROFields object = (ROFields) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * With no primary key, this appends a new row just as insert does. The difference is that each
     * null string is written explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, ROFields object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROFields.class).getNativeTablePointer();
        ROFieldsColumnInfo columnInfo = (ROFieldsColumnInfo) realm.schema.getColumnInfo(ROFields.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROFieldsRealmProxyInterface source = (ROFieldsRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.requiredIndex, rowIndex, source.realmGet$required(), false);
        String realmGet$display_name = source.realmGet$display_name();
        if (realmGet$display_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.display_nameIndex, rowIndex, realmGet$display_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.display_nameIndex, rowIndex, false);
        }
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$type = source.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lengthIndex, rowIndex, source.realmGet$length(), false);
        return rowIndex;
    }

    /**
     * Skips objects already in cache, so a repeated instance is written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROFields object = (ROFields) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null past maxDepth. Otherwise each managed object maps to one unmanaged copy plus
     * the shallowest depth it was filled at. Cached at depth 2 and reached again at depth 0, the
     * copy is refilled and minDepth drops to 0. Reached at depth 1 after that, the cached copy is
     * returned unchanged.
     */
    public static ROFields createDetachedCopy(ROFields realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROFields unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROFields) cachedObject.object;
            }
            unmanagedObject = (ROFields) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROFields();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROFieldsRealmProxyInterface unmanagedCopy = (ROFieldsRealmProxyInterface) unmanagedObject;
        ROFieldsRealmProxyInterface realmSource = (ROFieldsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$required(realmSource.realmGet$required());
        unmanagedCopy.realmSet$display_name(realmSource.realmGet$display_name());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$length(realmSource.realmGet$length());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an unusable row; otherwise lists all five fields and prints
     * null for missing strings.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROFields = [");
        stringBuilder.append("{required:");
        stringBuilder.append(realmGet$required());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{display_name:");
        stringBuilder.append(realmGet$display_name() != null ? realmGet$display_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{length:");
        stringBuilder.append(realmGet$length());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index with multiplier 31 from a seed of 17. The
     * index is folded by XOR of its halves, so row 7 contributes 7, and row 4294967303 (2^32 + 7)
     * contributes 7 ^ 1 = 6.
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
     * Equality means the same class, the same Realm path, the same table name and the same row
     * index. Field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a proxy is never equal to a plain ROFields or to a
        // proxy of another class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROFieldsRealmProxy other = (ROFieldsRealmProxy) o;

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
