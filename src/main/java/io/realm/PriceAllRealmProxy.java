/*
 * Binds the PriceAll model to a Realm table with one nullable string column, version. Managed
 * instances read and write that column through the row held in their ProxyState, and
 * realm$injectObjectContext is the only place in this class that sets that state and the column
 * indices. Static helpers create the schema and table, check an existing table against the
 * one-column layout and return its column indices, build objects from JSON, copy unmanaged objects
 * in, add rows through native table calls, and make detached copies. The copy and insert paths
 * share a map passed in by the caller, so each source object yields one result per call chain.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.PriceAllModel.PriceAll;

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
 * Managed proxy for PriceAll: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class PriceAllRealmProxy extends PriceAll implements RealmObjectProxy, PriceAllRealmProxyInterface {

    /**
     * Holds the index of the version column as resolved against one specific table;
     * copyColumnInfoFrom and clone let another instance take over or duplicate that index together
     * with its name map.
     */
    static final class PriceAllColumnInfo extends ColumnInfo implements Cloneable {

        public long versionIndex;

        PriceAllColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            // The resolved index is stored in the field and also registered under the field name
            // "version" in the indices map.
            this.versionIndex = getValidColumnIndex(path, table, "PriceAll", "version");
            indicesMap.put("version", this.versionIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast assumes the other info came from this same class; any other ColumnInfo
            // subtype throws ClassCastException here.
            final PriceAllColumnInfo otherInfo = (PriceAllColumnInfo) other;
            this.versionIndex = otherInfo.versionIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final PriceAllColumnInfo clone() {
            return (PriceAllColumnInfo) super.clone();
        }
    }

    /**
     * Both fields are assigned together in realm$injectObjectContext, and every accessor
     * dereferences them, so neither may be used before injection.
     */
    private PriceAllColumnInfo columnInfo;
    private ProxyState<PriceAll> proxyState;
    /**
     * Wrapped as unmodifiable and returned directly by getFieldNames, so callers share one list
     * they cannot alter.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    PriceAllRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection run once: a second call keeps the first realm, row and
        // column info instead of rebinding.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info, default-value flag and excluded fields all come from the
        // context BaseRealm currently holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PriceAllColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PriceAll>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$version() {
        // The realm's validity is checked before the row is read, so a stale instance fails here
        // instead of reading through the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(String value) {
        // While the object is still being constructed, a write is applied only if default values
        // are accepted; otherwise the value is silently dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // This path writes through the row's table with the row index rather than through the
            // row, passing an extra true flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, each write validates the realm first; a null value clears the column
        // instead of storing a string.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
    }

    /**
     * If "PriceAll" already exists in the schema it is returned unchanged, so repeated calls never
     * add the version property twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PriceAll")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PriceAll");
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("PriceAll");
    }

    /**
     * The column is created nullable, which matches the isColumnNullable check that validateTable
     * later requires.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_PriceAll")) {
            Table table = sharedRealm.getTable("class_PriceAll");
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_PriceAll");
    }

    /**
     * Checks run in a fixed order: table present, column count, no primary key, version present,
     * STRING type, nullable. The first failure throws RealmMigrationNeededException.
     */
    public static PriceAllColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PriceAll")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PriceAll' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PriceAll");
        final long columnCount = table.getColumnCount();
        // With 0 columns this always throws; with 2 columns it only logs at debug level when
        // allowExtraColumns is true, and throws otherwise.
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
        // The name-to-type map lets the checks below find version by name wherever it sits among
        // the columns.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the remaining checks, because the nullable check below
        // uses its resolved version index.
        final PriceAllColumnInfo columnInfo = new PriceAllColumnInfo(sharedRealm.getPath(), table);

        // An existing table must not have any primary key; if it has one, the message names the
        // key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version'");
        }
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_PriceAll";
    }

    /**
     * A new object is always created. A JSON without a "version" key leaves the column as created,
     * while an explicit JSON null stores null.
     */
    public static PriceAll createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        PriceAll obj = realm.createObjectInternal(PriceAll.class, true, excludeFields);
        final PriceAllRealmProxyInterface objProxy = (PriceAllRealmProxyInterface) obj;
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged PriceAll first and copies it into the realm only after the whole
     * JSON object has been read; keys other than version are skipped.
     */
    public static PriceAll createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PriceAll obj = new PriceAll();
        final PriceAllRealmProxyInterface objProxy = (PriceAllRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // A null token still has to be consumed with skipValue so the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed on the same thread and file is returned as is. One from another
     * thread throws. One managed by a different file on the same thread, or an unmanaged one, goes
     * through the cache and then copy.
     */
    public static PriceAll copyOrUpdate(Realm realm, PriceAll object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (PriceAll) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new managed object goes into the cache before its fields are copied, so later lookups of
     * the same source during this copy get this object back.
     */
    public static PriceAll copy(Realm realm, PriceAll newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PriceAll) cachedRealmObject;
        }
        PriceAll realmObject = realm.createObjectInternal(PriceAll.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PriceAllRealmProxyInterface realmObjectSource = (PriceAllRealmProxyInterface) newObject;
        PriceAllRealmProxyInterface realmObjectCopy = (PriceAllRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        return realmObject;
    }

    /**
     * An object already managed by this realm file adds no row; its existing row index is
     * returned. Otherwise one empty row is added and its index is cached and returned.
     */
    public static long insert(Realm realm, PriceAll object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PriceAll.class).getNativeTablePointer();
        PriceAllColumnInfo columnInfo = (PriceAllColumnInfo) realm.schema.getColumnInfo(PriceAll.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PriceAllRealmProxyInterface source = (PriceAllRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        // A null version is not written here, so the column keeps whatever the freshly added empty
        // row holds.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so a repeated reference in the iterator produces
     * only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PriceAll object = (PriceAll) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, except that a null version is written explicitly as null rather than
     * left as the empty row holds it.
     */
    public static long insertOrUpdate(Realm realm, PriceAll object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PriceAll.class).getNativeTablePointer();
        PriceAllColumnInfo columnInfo = (PriceAllColumnInfo) realm.schema.getColumnInfo(PriceAll.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PriceAllRealmProxyInterface source = (PriceAllRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * As with the bulk insert, objects already in the cache are skipped, so each source object
     * gets at most one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PriceAll object = (PriceAll) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null when past maxDepth or given null. A cached copy is reused as is if it was made
     * at this depth or shallower. Example: cached with minDepth 2 and asked at depth 3, the cached
     * object is returned. Asked at depth 1, the same object is refilled and minDepth becomes 1.
     */
    public static PriceAll createDetachedCopy(PriceAll realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PriceAll unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (PriceAll) cachedObject.object;
            }
            unmanagedObject = (PriceAll) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PriceAll();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        PriceAllRealmProxyInterface unmanagedCopy = (PriceAllRealmProxyInterface) unmanagedObject;
        PriceAllRealmProxyInterface realmSource = (PriceAllRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Validity is checked first so that toString on a stale object returns a marker instead of
        // throwing from the getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PriceAll = [");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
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
        // The hash is built from realm path, table name and row index, the same three values
        // equals compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into 32 bits by XOR-ing its high half into its low half
        // before the cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing exact classes means an unmanaged PriceAll is never equal to a proxy, even with
        // the same version value.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PriceAllRealmProxy other = (PriceAllRealmProxy) o;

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
        // With path and table name matching, identity comes down to the row index alone; the
        // version value is never compared.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
