/*
 * Binds a RealmString object, which holds one nullable string column named val, to a row of the
 * class_RealmString table. It also supplies the static schema, table, JSON, copy, insert and
 * detach helpers for that type. Accessors read and write through proxyState and columnInfo, and
 * realm$injectObjectContext fills both from the current thread's object context before any
 * accessor runs. The copy and insert helpers share a cache map that the caller passes in, so each
 * source object is written once per call tree. Equality and hashing depend on file path, table
 * name and row index, not on the stored string.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;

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
 * Managed proxy for RealmString: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class RealmStringRealmProxy extends RealmString implements RealmObjectProxy, RealmStringRealmProxyInterface {

    /**
     * Holds the index of the val column as found in the actual table. The constructor resolves it
     * by name, so the index follows the file's real layout rather than a fixed position. The
     * indices map gives name-to-index lookup and holds the single entry val.
     */
    static final class RealmStringColumnInfo extends ColumnInfo implements Cloneable {

        public long valIndex;

        RealmStringColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.valIndex = getValidColumnIndex(path, table, "RealmString", "val");
            indicesMap.put("val", this.valIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's index and name map with those of another instance. The cast
         * means other must be a RealmStringColumnInfo, or a ClassCastException is thrown.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RealmStringColumnInfo otherInfo = (RealmStringColumnInfo) other;
            this.valIndex = otherInfo.valIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type so callers need no cast.
         */
        @Override
        public final RealmStringColumnInfo clone() {
            return (RealmStringColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private RealmStringColumnInfo columnInfo;
    private ProxyState<RealmString> proxyState;
    /**
     * Unmodifiable list of persisted field names in schema order; getFieldNames returns this same
     * instance to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("val");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls setConstructionFinished on proxyState, so realm$injectObjectContext must already have
     * set that field or this line throws NullPointerException. Until this call, realmSet$val takes
     * its under-construction branch.
     */
    RealmStringRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext into a new ProxyState. The early return makes every later call a
     * no-op, so the state set by the first call is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RealmStringColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmString>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable before reading, then reads val from the bound
     * row at the resolved column index.
     */
    @Override
    public String realmGet$val() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.valIndex);
    }

    /**
     * During construction, the write is dropped when the context does not accept default values.
     * Otherwise it goes straight to the table with the default flag true. After construction, the
     * Realm is checked first and the row setter is used. A null value is written with setNull in
     * both branches, which relies on the column being nullable.
     */
    @Override
    public void realmSet$val(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.valIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.valIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.valIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.valIndex, value);
    }

    /**
     * Adds val as a STRING property with all three boolean flags false when the schema lacks
     * RealmString. When the schema already holds it, the existing entry is returned unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RealmString")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RealmString");
            realmObjectSchema.add(new Property("val", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("RealmString");
    }

    /**
     * When the file lacks class_RealmString, it fetches that table by name, adds val as a nullable
     * string column and sets an empty primary key name. When the table already exists, it is
     * returned as it stands.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RealmString")) {
            Table table = sharedRealm.getTable("class_RealmString");
            table.addColumn(RealmFieldType.STRING, "val", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RealmString");
    }

    /**
     * Compares an existing table with this class and returns the resolved column info, throwing
     * RealmMigrationNeededException on any mismatch. The table must have at least one column.
     * Extra columns are tolerated only when allowExtraColumns is true. For example, a count of 3
     * logs a debug line when the flag is true and throws when it is false.
     */
    public static RealmStringColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RealmString' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RealmString");
        final long columnCount = table.getColumnCount();
        if (columnCount != 1) {
            if (columnCount < 1) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 1 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 1 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 1 but was " + columnCount);
            }
        }
        // Maps each column name to its type, so the field checks below work by name whatever the
        // column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability check needs the resolved valIndex.
        final RealmStringColumnInfo columnInfo = new RealmStringColumnInfo(sharedRealm.getPath(), table);

        // Any primary key fails validation, because this class declares none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("val")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'val' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("val") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'val'");
        }
        // The column must be nullable, since both setter branches write null for a null string.
        if (!table.isColumnNullable(columnInfo.valIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'val' is required. Either set @Required to field 'val' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_RealmString";
    }

    /**
     * Creates the managed object first, with default values accepted and no fields excluded. It
     * then sets val only when the key is present. An explicit JSON null writes null, and a missing
     * key leaves whatever construction stored.
     */
    public static RealmString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        RealmString obj = realm.createObjectInternal(RealmString.class, true, excludeFields);
        final RealmStringRealmProxyInterface objProxy = (RealmStringRealmProxyInterface) obj;
        if (json.has("val")) {
            if (json.isNull("val")) {
                objProxy.realmSet$val(null);
            } else {
                objProxy.realmSet$val((String) json.getString("val"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged object and skips unknown keys. The object is copied into the Realm
     * only after endObject, so malformed input throws IOException before this method writes
     * anything.
     */
    public static RealmString createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RealmString obj = new RealmString();
        final RealmStringRealmProxyInterface objProxy = (RealmStringRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("val")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$val(null);
                } else {
                    objProxy.realmSet$val((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument itself when it is already managed by a Realm at the same path. It
     * throws when the argument belongs to a Realm on another thread. Otherwise it returns a copy
     * already made in this call tree, or makes a new one through copy.
     */
    public static RealmString copyOrUpdate(Realm realm, RealmString object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (RealmString) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Puts the new managed object in the cache before copying any field, so a later lookup of the
     * same source in this call tree gets this object. The object is created without accepting
     * defaults, and val is then set through the normal post-construction setter path.
     */
    public static RealmString copy(Realm realm, RealmString newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RealmString) cachedRealmObject;
        }
        RealmString realmObject = realm.createObjectInternal(RealmString.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RealmStringRealmProxyInterface realmObjectSource = (RealmStringRealmProxyInterface) newObject;
        RealmStringRealmProxyInterface realmObjectCopy = (RealmStringRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$val(realmObjectSource.realmGet$val());
        return realmObject;
    }

    /**
     * Returns the existing row index for an object already managed at this path. Otherwise it
     * appends one empty row through the native table pointer and records the index in the cache
     * before writing fields. Only a non-null val is written, so a null source leaves that column
     * as the new row holds it.
     */
    public static long insert(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RealmString.class).getNativeTablePointer();
        RealmStringColumnInfo columnInfo = (RealmStringColumnInfo) realm.schema.getColumnInfo(RealmString.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RealmStringRealmProxyInterface source = (RealmStringRealmProxyInterface) object;
        String realmGet$val = source.realmGet$val();
        if (realmGet$val != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valIndex, rowIndex, realmGet$val, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already present in the cache, so a repeated object, or one written earlier in
     * the same call tree, gets a single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RealmString object = (RealmString) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Takes the same steps as insert and also appends a new row, since no primary key exists to
     * find one to update. The difference is that a null val is written explicitly with
     * nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, RealmString object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RealmString.class).getNativeTablePointer();
        RealmStringColumnInfo columnInfo = (RealmStringColumnInfo) realm.schema.getColumnInfo(RealmString.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RealmStringRealmProxyInterface source = (RealmStringRealmProxyInterface) object;
        String realmGet$val = source.realmGet$val();
        if (realmGet$val != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.valIndex, rowIndex, realmGet$val, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.valIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already present in the cache, so each one reaches insertOrUpdate at most once
     * per call tree.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RealmString object = (RealmString) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null past maxDepth or for a null source. The cache keeps
     * one copy per source, tagged with the shallowest depth at which it was reached. A hit at the
     * same or a deeper depth returns the cached copy as it is. A hit at a shallower depth reuses
     * that copy, lowers minDepth and refills its field. For example, a copy cached at depth 2 and
     * reached again at depth 1 is refilled and gets minDepth 1.
     */
    public static RealmString createDetachedCopy(RealmString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmString unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmString) cachedObject.object;
            }
            unmanagedObject = (RealmString) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RealmString();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RealmStringRealmProxyInterface unmanagedCopy = (RealmStringRealmProxyInterface) unmanagedObject;
        RealmStringRealmProxyInterface realmSource = (RealmStringRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$val(realmSource.realmGet$val());
        return unmanagedObject;
    }

    /**
     * Checks validity first, so a deleted object or closed Realm prints fixed text instead of
     * throwing from the getter.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RealmString = [");
        stringBuilder.append("{val:");
        stringBuilder.append(realmGet$val() != null ? realmGet$val() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines file path, table name and row index with the usual 17/31 scheme, consistent with
     * equals. The 64-bit row index is folded to 32 bits by xoring its two halves. Index 5
     * contributes 5, and index 2^32 contributes 1.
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
     * Two proxies are equal when their exact classes match and they point at the same row index of
     * the same table in the same file, whatever value they hold. A null path or table name equals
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
        RealmStringRealmProxy other = (RealmStringRealmProxy) o;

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
