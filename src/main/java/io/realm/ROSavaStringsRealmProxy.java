/*
 * Binds the ROSavaStrings model to the Realm table class_ROSavaStrings, whose one column is the
 * nullable string str. Each proxy is tied to a single row through proxyState and columnInfo, which
 * realm$injectObjectContext fills, and its accessors read and write that row. The static helpers
 * create and check the table layout, build objects from JSON, copy or append unmanaged objects
 * into a Realm, and make detached copies. Their cache maps let one operation handle each source
 * object once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;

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
 * Managed proxy for ROSavaStrings: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROSavaStringsRealmProxy extends ROSavaStrings implements RealmObjectProxy, ROSavaStringsRealmProxyInterface {

    /**
     * Holds the resolved column index of str for one table layout. validateTable builds it, and
     * the accessors use strIndex instead of looking the column up by name on each access.
     */
    static final class ROSavaStringsColumnInfo extends ColumnInfo implements Cloneable {

        public long strIndex;

        ROSavaStringsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.strIndex = getValidColumnIndex(path, table, "ROSavaStrings", "str");
            indicesMap.put("str", this.strIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Updates this instance in place from other rather than replacing it, so anything holding
         * this object reads the new index. other must be a ROSavaStringsColumnInfo, or the cast
         * throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROSavaStringsColumnInfo otherInfo = (ROSavaStringsColumnInfo) other;
            this.strIndex = otherInfo.strIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROSavaStringsColumnInfo clone() {
            return (ROSavaStringsColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every instance accessor
     * dereferences them.
     */
    private ROSavaStringsColumnInfo columnInfo;
    private ProxyState<ROSavaStrings> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("str");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, or this
     * line throws NullPointerException. Marking construction finished moves the setters off their
     * construction branch.
     */
    ROSavaStringsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and field options from the context in
     * BaseRealm.objectContext into a new ProxyState. The early return makes repeat calls no-ops,
     * so a proxy cannot be rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROSavaStringsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROSavaStrings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so an invalid Realm fails before the row is read; a null cell
     * returns null.
     */
    @Override
    public String realmGet$str() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.strIndex);
    }

    /**
     * While the proxy is under construction, a write is dropped unless the context accepts default
     * values, and an accepted write goes through the Table with its final flag true. After
     * construction, the write goes through the Row once checkIfValid passes. Null takes setNull
     * rather than setString on both paths. Example: with acceptDefaultValue false, a value set
     * during construction never reaches the row.
     */
    @Override
    public void realmSet$str(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.strIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.strIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.strIndex, value);
    }

    /**
     * Returns the existing schema entry unchanged when one is present. Otherwise it adds str as a
     * string property with all flags false, matching the nullable column that initTable creates.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROSavaStrings")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROSavaStrings");
            realmObjectSchema.add(new Property("str", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROSavaStrings");
    }

    /**
     * Adds the table with one nullable string column only when the table is absent. An existing
     * table is returned untouched, leaving its layout for validateTable to check.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROSavaStrings")) {
            Table table = sharedRealm.getTable("class_ROSavaStrings");
            table.addColumn(RealmFieldType.STRING, "str", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROSavaStrings");
    }

    /**
     * Throws RealmMigrationNeededException in any of these cases: the table is missing, it has no
     * columns, it has extra columns without allowExtraColumns, it has a primary key, or it lacks a
     * str column that is STRING and nullable. Otherwise it returns the column indices the proxies
     * use.
     */
    public static ROSavaStringsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROSavaStrings")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROSavaStrings' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROSavaStrings");
        final long columnCount = table.getColumnCount();
        // Example: 3 columns with allowExtraColumns true only logs at debug level and validation
        // goes on, while with false it throws. 0 columns throws either way.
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ROSavaStringsColumnInfo columnInfo = new ROSavaStringsColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("str")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'str' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("str") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'str'");
        }
        if (!table.isColumnNullable(columnInfo.strIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'str' is required. Either set @Required to field 'str' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROSavaStrings";
    }

    /**
     * Creates a new managed row first, then sets str from json through the proxy setter. A missing
     * key leaves str as created, a JSON null stores null, and getString returns other values, such
     * as numbers, as text.
     */
    public static ROSavaStrings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROSavaStrings obj = realm.createObjectInternal(ROSavaStrings.class, true, excludeFields);
        final ROSavaStringsRealmProxyInterface objProxy = (ROSavaStringsRealmProxyInterface) obj;
        if (json.has("str")) {
            if (json.isNull("str")) {
                objProxy.realmSet$str(null);
            } else {
                objProxy.realmSet$str((String) json.getString("str"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain ROSavaStrings, skipping keys other than str, then returns
     * the managed copy made by copyToRealm. Example: {"str":null,"x":1} sets str to null and skips
     * x.
     */
    public static ROSavaStrings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROSavaStrings obj = new ROSavaStrings();
        final ROSavaStringsRealmProxyInterface objProxy = (ROSavaStringsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("str")) {
                // nextString throws IllegalStateException on a null token, so the null is consumed
                // with skipValue and null is set directly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$str(null);
                } else {
                    objProxy.realmSet$str((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Managed objects on the same path are returned as they are, and objects from a Realm on
     * another thread throw IllegalArgumentException. The thread is checked before the path, so a
     * same-file object from another thread is still refused. Anything else comes from cache or
     * from a new copy; an unmanaged ROSavaStrings is not a RealmObjectProxy, so it goes straight
     * to the cache.
     */
    public static ROSavaStrings copyOrUpdate(Realm realm, ROSavaStrings object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROSavaStrings) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the new managed row in cache before copying str, so repeated references to
     * newObject within one operation map to this one row.
     */
    public static ROSavaStrings copy(Realm realm, ROSavaStrings newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROSavaStrings) cachedRealmObject;
        }
        ROSavaStrings realmObject = realm.createObjectInternal(ROSavaStrings.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROSavaStringsRealmProxyInterface realmObjectSource = (ROSavaStringsRealmProxyInterface) newObject;
        ROSavaStringsRealmProxyInterface realmObjectCopy = (ROSavaStringsRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$str(realmObjectSource.realmGet$str());
        return realmObject;
    }

    /**
     * Appends one row through native table calls without building a proxy, and returns its index.
     * An object already managed under this Realm's path is not written; its own row index is
     * returned instead. The cache entry is made before any field is written, and a null str is
     * left unwritten.
     */
    public static long insert(Realm realm, ROSavaStrings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROSavaStrings.class).getNativeTablePointer();
        ROSavaStringsColumnInfo columnInfo = (ROSavaStringsColumnInfo) realm.schema.getColumnInfo(ROSavaStrings.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROSavaStringsRealmProxyInterface source = (ROSavaStringsRealmProxyInterface) object;
        String realmGet$str = source.realmGet$str();
        if (realmGet$str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strIndex, rowIndex, realmGet$str, false);
        }
        return rowIndex;
    }

    /**
     * Example: iterating a, b, a with an empty cache appends two rows, since the first insert of a
     * puts it in cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROSavaStrings object = (ROSavaStrings) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same steps as insert, appending a new row on each call, except that a null str is written
     * explicitly with nativeSetNull.
     */
    public static long insertOrUpdate(Realm realm, ROSavaStrings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROSavaStrings.class).getNativeTablePointer();
        ROSavaStringsColumnInfo columnInfo = (ROSavaStringsColumnInfo) realm.schema.getColumnInfo(ROSavaStrings.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROSavaStringsRealmProxyInterface source = (ROSavaStringsRealmProxyInterface) object;
        String realmGet$str = source.realmGet$str();
        if (realmGet$str != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.strIndex, rowIndex, realmGet$str, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROSavaStrings object = (ROSavaStrings) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns an unmanaged copy of the current str, or null for a null object or when currentDepth
     * is above maxDepth. cache keeps one copy per source along with the lowest depth seen. A copy
     * made at depth 2 is returned as is when reached again at depth 2 or 3, but refilled with
     * minDepth set to 1 when reached at depth 1.
     */
    public static ROSavaStrings createDetachedCopy(ROSavaStrings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROSavaStrings unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROSavaStrings) cachedObject.object;
            }
            unmanagedObject = (ROSavaStrings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROSavaStrings();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROSavaStringsRealmProxyInterface unmanagedCopy = (ROSavaStringsRealmProxyInterface) unmanagedObject;
        ROSavaStringsRealmProxyInterface realmSource = (ROSavaStringsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$str(realmSource.realmGet$str());
        return unmanagedObject;
    }

    /**
     * Example: str "abc" prints ROSavaStrings = [{str:abc}], and a null str prints {str:null}. A
     * proxy that fails RealmObject.isValid prints Invalid object without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROSavaStrings = [");
        stringBuilder.append("{str:");
        stringBuilder.append(realmGet$str() != null ? realmGet$str() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same path, table name and row index that equals compares, with a null name
     * counting as 0. The long index folds as rowIndex ^ (rowIndex >>> 32), so 5 gives 5 and
     * 4294967299 (2^32 + 3) gives 3 ^ 1 = 2.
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
     * Equal only to a proxy of the same class on the same row index of a same-named table, in a
     * Realm with the same path; names are compared null-safely. A plain ROSavaStrings never equals
     * a proxy because getClass differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROSavaStringsRealmProxy other = (ROSavaStringsRealmProxy) o;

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
