/*
 * Binds the PortList model to a Realm table named "class_PortList" with five columns: three
 * non-null integers and two nullable strings. A nested column-info holder resolves each field's
 * column index once, and the instance accessors read and write the row held in proxyState through
 * those indices after realm$injectObjectContext fills it in. Static helpers create or validate the
 * schema and table, build objects from JSON, copy plain objects into a realm, write rows directly
 * through native table calls, and make depth-limited detached copies. A managed instance's
 * identity in equals and hashCode is its realm path, table name and row index, not its field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.PriceAllModel.PortList;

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
 * Managed proxy for PortList: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class PortListRealmProxy extends PortList implements RealmObjectProxy, PortListRealmProxyInterface {

    /**
     * Maps each of the five field names to its column index in the current table; every accessor
     * passes one of these indices to the row, so they must match the table the row belongs to.
     */
    static final class PortListColumnInfo extends ColumnInfo implements Cloneable {

        public long product_type_idIndex;
        public long cityIndex;
        public long typeIndex;
        public long fixed_product_idIndex;
        public long codeIndex;

        /**
         * Resolves each field's index by name in declaration order and records the same
         * name-to-index pairs in a map handed to the base class; the map is presized for exactly
         * five entries.
         */
        PortListColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.product_type_idIndex = getValidColumnIndex(path, table, "PortList", "product_type_id");
            indicesMap.put("product_type_id", this.product_type_idIndex);
            this.cityIndex = getValidColumnIndex(path, table, "PortList", "city");
            indicesMap.put("city", this.cityIndex);
            this.typeIndex = getValidColumnIndex(path, table, "PortList", "type");
            indicesMap.put("type", this.typeIndex);
            this.fixed_product_idIndex = getValidColumnIndex(path, table, "PortList", "fixed_product_id");
            indicesMap.put("fixed_product_id", this.fixed_product_idIndex);
            this.codeIndex = getValidColumnIndex(path, table, "PortList", "code");
            indicesMap.put("code", this.codeIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index and the map with another holder's values, so a holder that
         * proxies already reference picks up new positions in place; the cast throws
         * ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final PortListColumnInfo otherInfo = (PortListColumnInfo) other;
            this.product_type_idIndex = otherInfo.product_type_idIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.fixed_product_idIndex = otherInfo.fixed_product_idIndex;
            this.codeIndex = otherInfo.codeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type so callers get a PortListColumnInfo without a
         * cast.
         */
        @Override
        public final PortListColumnInfo clone() {
            return (PortListColumnInfo) super.clone();
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, so no accessor may run before that method has
     * been called.
     */
    private PortListColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields; it stays null until
     * realm$injectObjectContext runs, and that method uses the null as its only "not yet injected"
     * test.
     */
    private ProxyState<PortList> proxyState;
    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("product_type_id");
        fieldNames.add("city");
        fieldNames.add("type");
        fieldNames.add("fixed_product_id");
        fieldNames.add("code");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this runs, or the call throws NullPointerException;
     * ending construction switches every setter from the default-value path to the checked direct
     * write.
     */
    PortListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction flags from BaseRealm.objectContext; the
     * early return on a non-null proxyState means a second call never rebinds an existing proxy to
     * another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PortListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PortList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid guards every read; the stored 64-bit value is narrowed to int, so a value
     * written outside this class beyond int range wraps, e.g. 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$product_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.product_type_idIndex);
    }

    /**
     * While construction is in progress, the value is written only if the context accepts default
     * values, and then through the table with a trailing true flag; otherwise the row keeps what
     * it already holds. After construction the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$product_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.product_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.product_type_idIndex, value);
    }

    /**
     * Can return null, since the "city" column is created nullable in initTable.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * A null value goes to setNull in both the construction and the direct path, matching the
     * nullable "city" column; non-null values are stored with setString.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    /**
     * Same narrowing as product_type_id: the long column value is cast to int.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$product_type_id.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Same narrowing as product_type_id: the long column value is cast to int.
     */
    @Override
    public int realmGet$fixed_product_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fixed_product_idIndex);
    }

    /**
     * Follows the same construction and default-value rules as realmSet$product_type_id.
     */
    @Override
    public void realmSet$fixed_product_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fixed_product_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fixed_product_idIndex, value);
    }

    /**
     * Can return null, since the "code" column is created nullable.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Same null routing and construction rules as realmSet$city.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    /**
     * Adds PortList with its five properties only when the schema lacks it; otherwise the existing
     * entry is returned unchanged, so an earlier definition wins. The last Property flag is true
     * for the three integers and false for the two strings, matching the column nullability in
     * initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PortList")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PortList");
            realmObjectSchema.add(new Property("product_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fixed_product_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("code", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("PortList");
    }

    /**
     * Creates the table and its columns only when it does not yet exist; the third addColumn
     * argument makes the integers non-nullable and the strings nullable. An existing table is
     * returned without any checks, which are left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_PortList")) {
            Table table = sharedRealm.getTable("class_PortList");
            table.addColumn(RealmFieldType.INTEGER, "product_type_id", false);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "fixed_product_id", false);
            table.addColumn(RealmFieldType.STRING, "code", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_PortList");
    }

    /**
     * Checks, in order, that the table exists, that its column count is acceptable, that no
     * primary key is set, and then each field's presence, type and nullability; the first mismatch
     * throws RealmMigrationNeededException. With 6 columns and allowExtraColumns true it logs and
     * continues; with false it throws; with 4 it throws either way.
     */
    public static PortListColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PortList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PortList' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PortList");
        final long columnCount = table.getColumnCount();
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
        // Builds a name-to-type map over every actual column, so each field check below looks up
        // by name regardless of column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests below need the resolved
        // column indices.
        final PortListColumnInfo columnInfo = new PortListColumnInfo(sharedRealm.getPath(), table);

        // PortList declares no primary key, so any key on the existing table is reported as a
        // removed one.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("product_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'product_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'product_type_id'");
        }
        // An int field cannot hold null, so a nullable integer column is rejected.
        if (table.isColumnNullable(columnInfo.product_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'product_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        // String fields here accept null, so a non-nullable string column is rejected.
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type'");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fixed_product_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fixed_product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixed_product_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fixed_product_id'");
        }
        if (table.isColumnNullable(columnInfo.fixed_product_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fixed_product_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'fixed_product_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code'");
        }
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Must match the "class_PortList" name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_PortList";
    }

    /**
     * Creates a managed object before reading any key, then sets only the keys present in the
     * JSON; absent keys leave the row's current values.
     */
    public static PortList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        PortList obj = realm.createObjectInternal(PortList.class, true, excludeFields);
        final PortListRealmProxyInterface objProxy = (PortListRealmProxyInterface) obj;
        // has and isNull separate an absent key, which is skipped, from an explicit null, which
        // throws for this int field. getInt accepts numeric strings, so "7" is stored as 7.
        if (json.has("product_type_id")) {
            if (json.isNull("product_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
            } else {
                objProxy.realmSet$product_type_id((int) json.getInt("product_type_id"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                // getString converts non-string values to text, so a JSON number 42 is stored as
                // "42".
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("fixed_product_id")) {
            if (json.isNull("fixed_product_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
            } else {
                objProxy.realmSet$fixed_product_id((int) json.getInt("fixed_product_id"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain PortList while streaming and then copies it into the realm in one copyToRealm
     * call, so nothing is written if reading fails partway.
     */
    public static PortList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PortList obj = new PortList();
        final PortListRealmProxyInterface objProxy = (PortListRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("product_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, leaving the reader past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
                } else {
                    objProxy.realmSet$product_type_id((int) reader.nextInt());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token; without it the next nextName call would
                    // find a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("fixed_product_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
                } else {
                    objProxy.realmSet$fixed_product_id((int) reader.nextInt());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, so extra JSON fields are ignored rather than rejected.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace, so a truncated object throws here.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm at the same path is returned as is and gets no new row;
     * one managed on another thread throws; otherwise a cached copy is reused or a new one is
     * made.
     */
    public static PortList copyOrUpdate(Realm realm, PortList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its managed copy, so one source is copied at most
        // once within a single copy operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PortList) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The cache entry is added before any field is copied, so a repeated visit to the same source
     * returns this object instead of creating a second row.
     */
    public static PortList copy(Realm realm, PortList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PortList) cachedRealmObject;
        }
        PortList realmObject = realm.createObjectInternal(PortList.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PortListRealmProxyInterface realmObjectSource = (PortListRealmProxyInterface) newObject;
        PortListRealmProxyInterface realmObjectCopy = (PortListRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$product_type_id(realmObjectSource.realmGet$product_type_id());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$fixed_product_id(realmObjectSource.realmGet$fixed_product_id());
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        return realmObject;
    }

    /**
     * Writes straight through native table calls instead of proxy setters. Each call on an object
     * not already managed at this path appends exactly one new row; a null string is simply not
     * written, so that cell keeps the new row's default.
     */
    public static long insert(Realm realm, PortList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PortList.class).getNativeTablePointer();
        PortListColumnInfo columnInfo = (PortListColumnInfo) realm.schema.getColumnInfo(PortList.class);
        // Adds one empty row and returns its index; it goes into the cache before the fields are
        // written so the iterator overload skips this object if it appears again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PortListRealmProxyInterface source = (PortListRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, source.realmGet$product_type_id(), false);
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, source.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, source.realmGet$fixed_product_id(), false);
        String realmGet$code = source.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        return rowIndex;
    }

    /**
     * Any object already present as a cache key is skipped, so the same instance listed twice
     * produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PortList object = (PortList) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Differs from insert only in writing null strings explicitly with nativeSetNull; with no
     * primary key nothing is looked up, so a new row is appended each time, just as in insert.
     */
    public static long insertOrUpdate(Realm realm, PortList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PortList.class).getNativeTablePointer();
        PortListColumnInfo columnInfo = (PortListColumnInfo) realm.schema.getColumnInfo(PortList.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PortListRealmProxyInterface source = (PortListRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, source.realmGet$product_type_id(), false);
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, source.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, source.realmGet$fixed_product_id(), false);
        String realmGet$code = source.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same cache-based skipping as the iterator form of insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PortList object = (PortList) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Copies a managed object into a plain PortList up to maxDepth, caching each copy with the
     * shallowest depth it was made at. Example: a copy cached at minDepth 2 and reached again at
     * depth 1 is reused, its minDepth lowered to 1 and its fields refilled; reached at depth 3 it
     * is returned unchanged.
     */
    public static PortList createDetachedCopy(PortList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null when past the depth limit or when there is nothing to copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PortList unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or shallower is already filled at least as deep as this
            // call would fill it.
            if (currentDepth >= cachedObject.minDepth) {
                return (PortList) cachedObject.object;
            }
            unmanagedObject = (PortList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PortList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        PortListRealmProxyInterface unmanagedCopy = (PortListRealmProxyInterface) unmanagedObject;
        PortListRealmProxyInterface realmSource = (PortListRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$product_type_id(realmSource.realmGet$product_type_id());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$fixed_product_id(realmSource.realmGet$fixed_product_id());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        return unmanagedObject;
    }

    /**
     * Gives "Invalid object" when the object is no longer valid; otherwise output looks like
     * PortList = [{product_type_id:3},{city:null},{type:1},{fixed_product_id:9},{code:AB}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PortList = [");
        stringBuilder.append("{product_type_id:");
        stringBuilder.append(realmGet$product_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        // Null is printed as the text "null"; the getter is read twice, once for the test and once
        // for the value.
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixed_product_id:");
        stringBuilder.append(realmGet$fixed_product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the usual 17/31 scheme; the row index is
     * folded by xoring its high and low halves, so index 5 contributes 5. It uses the same three
     * values as equals, keeping the two consistent.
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
     * Requires the exact same class, so a plain PortList never equals a proxy; two distinct proxy
     * instances are equal when they share realm path, table name and row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PortListRealmProxy other = (PortListRealmProxy) o;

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
