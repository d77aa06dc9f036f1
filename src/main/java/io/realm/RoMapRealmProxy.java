/*
 * Maps the RoMap model onto a table named class_RoMap that has two nullable string columns,
 * tip_code and text. A RoMapColumnInfo resolved against the open table holds the column indices
 * that every accessor uses. realm$injectObjectContext must fill columnInfo and proxyState from the
 * thread's object context before any getter or setter runs. The static helpers build the schema
 * entry and the table, check an existing table against the expected layout, turn JSON into managed
 * objects, copy or insert unmanaged objects using identity caches, and build detached copies.
 * Equality and hashing depend on the Realm path, the table name and the row index, never on field
 * values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RoMap;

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
 * Managed proxy for RoMap: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class RoMapRealmProxy extends RoMap implements RealmObjectProxy, RoMapRealmProxyInterface {

    /**
     * Holds the table's column index for each field, looked up by name so that reads and writes
     * need no lookup of their own. The indices follow the stored table's real column order, which
     * need not match the order of the fields in the model.
     */
    static final class RoMapColumnInfo extends ColumnInfo implements Cloneable {

        public long tip_codeIndex;
        public long textIndex;

        RoMapColumnInfo(String path, Table table) {
            // Sized for the two fields. The map pairs each field name with its resolved index and
            // is handed to the base class so that lookups by name use the same numbers as the two
            // public fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.tip_codeIndex = getValidColumnIndex(path, table, "RoMap", "tip_code");
            indicesMap.put("tip_code", this.tip_codeIndex);
            this.textIndex = getValidColumnIndex(path, table, "RoMap", "text");
            indicesMap.put("text", this.textIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the name map from another column info. The cast fails with a
         * ClassCastException if the argument is any other ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RoMapColumnInfo otherInfo = (RoMapColumnInfo) other;
            this.tip_codeIndex = otherInfo.tip_codeIndex;
            this.textIndex = otherInfo.textIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the base-class clone cast back to this type, so callers get a copy with the two
         * index fields without writing a cast themselves.
         */
        @Override
        public final RoMapColumnInfo clone() {
            return (RoMapColumnInfo) super.clone();
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor, toString, hashCode
     * and equals dereferences them.
     */
    private RoMapColumnInfo columnInfo;
    private ProxyState<RoMap> proxyState;
    /**
     * Unmodifiable list of the field names in declaration order. getFieldNames hands out this same
     * instance, so callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("tip_code");
        fieldNames.add("text");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RoMapRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, the row, the column info, the default-value flag and the excluded fields
     * from the thread-local object context. The early return makes any later call a no-op, so the
     * context captured on the first call is the one kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RoMapColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RoMap>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning realm is still usable before reading the cell at the cached tip_code
     * index.
     */
    @Override
    public String realmGet$tip_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tip_codeIndex);
    }

    /**
     * While the object is under construction, the write goes through the Table with the last flag
     * set to true, or is dropped entirely when default values are not accepted. After
     * construction, the realm is checked and the row is written directly. In both paths a null
     * value becomes a null cell through setNull rather than a string write.
     */
    @Override
    public void realmSet$tip_code(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context rejects default values, any assignment made during construction
            // leaves the row untouched.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tip_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tip_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tip_codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tip_codeIndex, value);
    }

    /**
     * Same check-then-read pattern as the tip_code getter, using the text column index.
     */
    @Override
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    /**
     * Mirrors the tip_code setter step for step: writes during construction go through the Table
     * or are dropped, later writes go to the row after a validity check, and null is stored with
     * setNull.
     */
    @Override
    public void realmSet$text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.textIndex, value);
    }

    /**
     * Returns the existing RoMap entry if the schema already has one. Otherwise it registers both
     * fields as STRING properties with the same flags, so the two differ only in name.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RoMap")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RoMap");
            realmObjectSchema.add(new Property("tip_code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("text", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("RoMap");
    }

    /**
     * On first use, creates class_RoMap with both string columns marked nullable. An existing
     * table is returned as it is, with no check of its columns; validateTable does that checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RoMap")) {
            Table table = sharedRealm.getTable("class_RoMap");
            table.addColumn(RealmFieldType.STRING, "tip_code", true);
            table.addColumn(RealmFieldType.STRING, "text", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RoMap");
    }

    /**
     * Compares the stored table with the expected layout in a fixed order and throws
     * RealmMigrationNeededException at the first mismatch. The order is: the table is missing;
     * fewer than 2 columns; more than 2 columns unless allowExtraColumns is set; a primary key is
     * present; then, for each field, it is missing, not STRING, or not nullable. For example, with
     * allowExtraColumns set and 3 columns, only a debug line is logged and the checks go on.
     */
    public static RoMapColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RoMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RoMap' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RoMap");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        // Records the type of every column by name, so the field checks below look fields up by
        // name instead of by position. When extra columns are allowed, the map holds those columns
        // as well.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests need the resolved indices.
        final RoMapColumnInfo columnInfo = new RoMapColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("tip_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tip_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tip_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tip_code'");
        }
        // The model's fields are String, so a column that forbids null is treated as a mismatch.
        if (!table.isColumnNullable(columnInfo.tip_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tip_code' is required. Either set @Required to field 'tip_code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'text'");
        }
        if (!table.isColumnNullable(columnInfo.textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'text' is required. Either set @Required to field 'text' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_RoMap";
    }

    /**
     * Creates a managed object first, then copies only the keys present in the JSON. A key that is
     * absent leaves the new row's cell as created, and a JSON null stores null.
     */
    public static RoMap createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // Passing true lets the setters run while the object is under construction, and the empty
        // exclusion list means no field is skipped.
        RoMap obj = realm.createObjectInternal(RoMap.class, true, excludeFields);
        final RoMapRealmProxyInterface objProxy = (RoMapRealmProxyInterface) obj;
        if (json.has("tip_code")) {
            if (json.isNull("tip_code")) {
                objProxy.realmSet$tip_code(null);
            } else {
                objProxy.realmSet$tip_code((String) json.getString("tip_code"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged RoMap, skips any name other than the two fields, and
     * then copies the result into the realm. If reading throws partway through, copyToRealm is
     * never reached, so nothing is added.
     */
    public static RoMap createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RoMap obj = new RoMap();
        final RoMapRealmProxyInterface objProxy = (RoMapRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("tip_code")) {
                // skipValue consumes the null token so that the reader moves on to the next name
                // instead of stalling on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tip_code(null);
                } else {
                    objProxy.realmSet$tip_code((String) reader.nextString());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                } else {
                    objProxy.realmSet$text((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The thread check comes before the path check, so an object managed on another thread throws
     * even if its Realm has the same path. An object already managed by this path is returned
     * unchanged, and a source already in the cache returns the copy made earlier. Every other
     * object is passed to copy.
     */
    public static RoMap copyOrUpdate(Realm realm, RoMap object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (RoMap) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and records it in the cache before copying any field, so any later
     * lookup of the same source returns this copy. Both strings are then copied through the
     * accessors.
     */
    public static RoMap copy(Realm realm, RoMap newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RoMap) cachedRealmObject;
        }
        RoMap realmObject = realm.createObjectInternal(RoMap.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RoMapRealmProxyInterface realmObjectSource = (RoMapRealmProxyInterface) newObject;
        RoMapRealmProxyInterface realmObjectCopy = (RoMapRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$tip_code(realmObjectSource.realmGet$tip_code());
        realmObjectCopy.realmSet$text(realmObjectSource.realmGet$text());
        return realmObject;
    }

    /**
     * Writes straight to the native table without creating a proxy. An object already managed by a
     * Realm with the same path returns its existing row index and no row is added. Otherwise one
     * empty row is added and entered in the cache, and a null string is skipped, so that cell
     * keeps whatever the new row holds.
     */
    public static long insert(Realm realm, RoMap object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RoMap.class).getNativeTablePointer();
        RoMapColumnInfo columnInfo = (RoMapColumnInfo) realm.schema.getColumnInfo(RoMap.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RoMapRealmProxyInterface source = (RoMapRealmProxyInterface) object;
        String realmGet$tip_code = source.realmGet$tip_code();
        if (realmGet$tip_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tip_codeIndex, rowIndex, realmGet$tip_code, false);
        }
        String realmGet$text = source.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already in the cache, so an instance that appears twice in the iterator is
     * inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RoMap object = (RoMap) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same steps as insert, but a null string is written as an explicit null cell
     * instead of being skipped. Each object not already managed by this Realm path gets a newly
     * added row.
     */
    public static long insertOrUpdate(Realm realm, RoMap object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RoMap.class).getNativeTablePointer();
        RoMapColumnInfo columnInfo = (RoMapColumnInfo) realm.schema.getColumnInfo(RoMap.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RoMapRealmProxyInterface source = (RoMapRealmProxyInterface) object;
        String realmGet$tip_code = source.realmGet$tip_code();
        if (realmGet$tip_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tip_codeIndex, rowIndex, realmGet$tip_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tip_codeIndex, rowIndex, false);
        }
        String realmGet$text = source.realmGet$text();
        if (realmGet$text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Uses the cache the same way as the bulk insert, so a repeated instance in the iterator gets
     * only one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RoMap object = (RoMap) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null for a null source or when currentDepth exceeds maxDepth. The cache pairs each
     * source with its unmanaged copy and the shallowest depth at which that copy was filled. A hit
     * at the same or a deeper depth returns the cached copy as it is; a hit at a shallower depth
     * copies the fields into the same instance again and lowers minDepth. For example, a copy
     * cached at depth 2 and requested at depth 1 is filled again, and its minDepth becomes 1.
     */
    public static RoMap createDetachedCopy(RoMap realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RoMap unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (RoMap) cachedObject.object;
            }
            unmanagedObject = (RoMap) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RoMap();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RoMapRealmProxyInterface unmanagedCopy = (RoMapRealmProxyInterface) unmanagedObject;
        RoMapRealmProxyInterface realmSource = (RoMapRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$tip_code(realmSource.realmGet$tip_code());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        return unmanagedObject;
    }

    /**
     * Returns a fixed text for an invalid object instead of touching the row. For a valid row with
     * tip_code "A" and a null text, the result is RoMap = [{tip_code:A},{text:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoMap = [");
        stringBuilder.append("{tip_code:");
        stringBuilder.append(realmGet$tip_code() != null ? realmGet$tip_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{text:");
        stringBuilder.append(realmGet$text() != null ? realmGet$text() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Uses the 17/31 scheme over the path, the table name and the row index, with the index folded
     * to an int by XOR-ing its high half into its low half. For example, row 5 gives 5 ^ 0 = 5 as
     * the last term. Field values are left out, which keeps the hash in line with equals.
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
     * Equal only for the same proxy class pointing at the same row index of the same table in a
     * Realm with the same path. The null-aware comparisons let a null path or table name match
     * only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoMapRealmProxy other = (RoMapRealmProxy) o;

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
