/*
 * Binds an OrderLocalHistoryEntity, with a text cityName and an integer orderCount, to one row of
 * the class_OrderLocalHistoryEntity table. A proxy gets its Realm, row and column indices once,
 * from BaseRealm.objectContext in realm$injectObjectContext. After that, every accessor reads or
 * writes that row, and outside construction it first checks that the Realm is valid. The static
 * helpers create or check the table and schema, build objects from JSON, copy unmanaged objects
 * in, write rows directly through native table calls, and copy rows out to detached objects. The
 * copy and insert helpers share a cache map from the caller, so each source object is written only
 * once per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderLocalHistoryEntity;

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
 * Managed proxy for OrderLocalHistoryEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class OrderLocalHistoryEntityRealmProxy extends OrderLocalHistoryEntity implements RealmObjectProxy, OrderLocalHistoryEntityRealmProxyInterface {

    /**
     * Holds the column index of each field, resolved by name when the instance is built, so the
     * accessors never look a column up by name when they run. A clone or a copyColumnInfoFrom call
     * carries the same indices over to another instance.
     */
    static final class OrderLocalHistoryEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long cityNameIndex;
        public long orderCountIndex;

        OrderLocalHistoryEntityColumnInfo(String path, Table table) {
            // The name-to-index map lets lookups by field name find the same indices held in the
            // two fields. Its initial capacity of 2 matches the two columns.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.cityNameIndex = getValidColumnIndex(path, table, "OrderLocalHistoryEntity", "cityName");
            indicesMap.put("cityName", this.cityNameIndex);
            this.orderCountIndex = getValidColumnIndex(path, table, "OrderLocalHistoryEntity", "orderCount");
            indicesMap.put("orderCount", this.orderCountIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other belongs to a different model class, so
            // the source must be this same column info type.
            final OrderLocalHistoryEntityColumnInfo otherInfo = (OrderLocalHistoryEntityColumnInfo) other;
            this.cityNameIndex = otherInfo.cityNameIndex;
            this.orderCountIndex = otherInfo.orderCountIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final OrderLocalHistoryEntityColumnInfo clone() {
            return (OrderLocalHistoryEntityColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy used before injection throws NullPointerException.
     */
    private OrderLocalHistoryEntityColumnInfo columnInfo;
    private ProxyState<OrderLocalHistoryEntity> proxyState;
    /**
     * Holds the field names in the same order that initTable adds the columns, and getFieldNames
     * returns this list. It is wrapped as unmodifiable so callers cannot change the one shared
     * static list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("cityName");
        fieldNames.add("orderCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * This body calls a method on proxyState, so realm$injectObjectContext must already have set
     * it by now. Until this call, isUnderConstruction sends every setter down its construction
     * branch.
     */
    OrderLocalHistoryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection takes effect only once. A second call leaves the Realm, row and flags from the
        // first call unchanged.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderLocalHistoryEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderLocalHistoryEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$cityName() {
        // The validity check comes before the read, so a Realm that is no longer usable fails here
        // instead of at the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityNameIndex);
    }

    @Override
    public void realmSet$cityName(String value) {
        // During construction, a write is dropped unless the context accepts default values.
        // Accepted writes go through the row's table with a final argument of true, instead of
        // through the row itself, and they skip the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null cityName is stored as a null cell. initTable creates this column as nullable,
            // and validateTable requires it to stay nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.cityNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityNameIndex, row.getIndex(), value, true);
            return;
        }

        // This is the normal path after construction: it checks validity, then writes the cell
        // directly on the bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityNameIndex, value);
    }

    @Override
    public int realmGet$orderCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only the low 32 bits. For example, a stored
        // 4294967303 (2^32 + 7) reads back as 7.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderCountIndex);
    }

    @Override
    public void realmSet$orderCount(int value) {
        if (proxyState.isUnderConstruction()) {
            // This follows the same construction rule as cityName. There is no null branch because
            // an int cannot be null.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderCountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderCountIndex, value);
    }

    /**
     * The schema entry is added only when it is missing; otherwise the existing entry is returned.
     * Repeated calls therefore return the same entry instead of creating a second one.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OrderLocalHistoryEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OrderLocalHistoryEntity");
            realmObjectSchema.add(new Property("cityName", RealmFieldType.STRING, false, false, false));
            // The two properties differ only in the last flag, which is set for orderCount alone,
            // the column that initTable creates as non-nullable.
            realmObjectSchema.add(new Property("orderCount", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("OrderLocalHistoryEntity");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // The table is created and given its columns only the first time. The third addColumn
        // argument makes cityName nullable and orderCount non-nullable, which validateTable later
        // requires.
        if (!sharedRealm.hasTable("class_OrderLocalHistoryEntity")) {
            Table table = sharedRealm.getTable("class_OrderLocalHistoryEntity");
            table.addColumn(RealmFieldType.STRING, "cityName", true);
            table.addColumn(RealmFieldType.INTEGER, "orderCount", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_OrderLocalHistoryEntity");
    }

    /**
     * Checks an existing table against this class and returns its column indices. It throws
     * RealmMigrationNeededException at the first mismatch: a missing table, fewer than 2 columns,
     * extra columns when allowExtraColumns is false, any primary key, or a field that is missing,
     * has the wrong type or has the wrong nullability. With allowExtraColumns true, a 3-column
     * table only logs a debug line, and checking continues on the two named fields.
     */
    public static OrderLocalHistoryEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_OrderLocalHistoryEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OrderLocalHistoryEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OrderLocalHistoryEntity");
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Every existing column name is mapped to its type, so each field check below is a lookup
        // by name whatever order the columns are in.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final OrderLocalHistoryEntityColumnInfo columnInfo = new OrderLocalHistoryEntityColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so any key found on the table is reported as
        // removed.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("cityName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cityName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cityName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cityName'");
        }
        // Nullability is read through the index resolved in columnInfo, not through the name map.
        if (!table.isColumnNullable(columnInfo.cityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cityName' is required. Either set @Required to field 'cityName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderCount'");
        }
        if (table.isColumnNullable(columnInfo.orderCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderCount' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_OrderLocalHistoryEntity";
    }

    /**
     * The update flag is never read. Every call creates a new row and then sets only the keys that
     * json contains. An absent key leaves the row's initial value. A null cityName stores null,
     * while a null orderCount throws IllegalArgumentException.
     */
    public static OrderLocalHistoryEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The exclude list is empty because this class has no field that must be kept from being
        // written during construction.
        final List<String> excludeFields = new ArrayList<String>(0);
        OrderLocalHistoryEntity obj = realm.createObjectInternal(OrderLocalHistoryEntity.class, true, excludeFields);
        final OrderLocalHistoryEntityRealmProxyInterface objProxy = (OrderLocalHistoryEntityRealmProxyInterface) obj;
        if (json.has("cityName")) {
            if (json.isNull("cityName")) {
                objProxy.realmSet$cityName(null);
            } else {
                objProxy.realmSet$cityName((String) json.getString("cityName"));
            }
        }
        if (json.has("orderCount")) {
            if (json.isNull("orderCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderCount' to null.");
            } else {
                objProxy.realmSet$orderCount((int) json.getInt("orderCount"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain unmanaged instance, skipping unknown keys, and only then
     * copies it into realm. If parsing throws, nothing has been written.
     */
    public static OrderLocalHistoryEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        OrderLocalHistoryEntity obj = new OrderLocalHistoryEntity();
        final OrderLocalHistoryEntityRealmProxyInterface objProxy = (OrderLocalHistoryEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("cityName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cityName(null);
                } else {
                    objProxy.realmSet$cityName((String) reader.nextString());
                }
            } else if (name.equals("orderCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderCount' to null.");
                } else {
                    objProxy.realmSet$orderCount((int) reader.nextInt());
                }
            } else {
                // An unknown key's value is skipped as a whole, including any nested object or
                // array, so the loop continues at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when a Realm at the same path already manages it. Before that check, a
     * managed object from a Realm on another thread is rejected, even if the path matches.
     * Otherwise, a copy already made during this operation is reused, and only if there is none is
     * a new row created.
     */
    public static OrderLocalHistoryEntity copyOrUpdate(Realm realm, OrderLocalHistoryEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (OrderLocalHistoryEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new proxy is put in the cache before any field is copied, so any later lookup of
     * newObject in the same operation finds this row and does not create another. The update flag
     * is passed in but has no effect here.
     */
    public static OrderLocalHistoryEntity copy(Realm realm, OrderLocalHistoryEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderLocalHistoryEntity) cachedRealmObject;
        }
        OrderLocalHistoryEntity realmObject = realm.createObjectInternal(OrderLocalHistoryEntity.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        OrderLocalHistoryEntityRealmProxyInterface realmObjectSource = (OrderLocalHistoryEntityRealmProxyInterface) newObject;
        OrderLocalHistoryEntityRealmProxyInterface realmObjectCopy = (OrderLocalHistoryEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$cityName(realmObjectSource.realmGet$cityName());
        realmObjectCopy.realmSet$orderCount(realmObjectSource.realmGet$orderCount());
        return realmObject;
    }

    /**
     * Writes object directly into a new row through native calls and returns the row index. An
     * object already managed by a Realm at this path is not copied; its own row index is returned
     * instead. The index is cached before any field is written. A null cityName is skipped, which
     * leaves the new row's initial cell in place.
     */
    public static long insert(Realm realm, OrderLocalHistoryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(OrderLocalHistoryEntity.class).getNativeTablePointer();
        OrderLocalHistoryEntityColumnInfo columnInfo = (OrderLocalHistoryEntityColumnInfo) realm.schema.getColumnInfo(OrderLocalHistoryEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        OrderLocalHistoryEntityRealmProxyInterface source = (OrderLocalHistoryEntityRealmProxyInterface) object;
        String realmGet$cityName = source.realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderCountIndex, rowIndex, source.realmGet$orderCount(), false);
        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so an object that appears twice in the iterator, or
     * was reached earlier, is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            OrderLocalHistoryEntity object = (OrderLocalHistoryEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that a null cityName is written as an explicit null instead of
     * being skipped. The class has no primary key, so this method also adds a new row every time
     * instead of updating one.
     */
    public static long insertOrUpdate(Realm realm, OrderLocalHistoryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(OrderLocalHistoryEntity.class).getNativeTablePointer();
        OrderLocalHistoryEntityColumnInfo columnInfo = (OrderLocalHistoryEntityColumnInfo) realm.schema.getColumnInfo(OrderLocalHistoryEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        OrderLocalHistoryEntityRealmProxyInterface source = (OrderLocalHistoryEntityRealmProxyInterface) object;
        String realmGet$cityName = source.realmGet$cityName();
        if (realmGet$cityName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityNameIndex, rowIndex, realmGet$cityName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderCountIndex, rowIndex, source.realmGet$orderCount(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            OrderLocalHistoryEntity object = (OrderLocalHistoryEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, or returns null when realmObject is null or currentDepth is past
     * maxDepth. The cache records the smallest depth at which each object was copied. If an object
     * was first copied at depth 1 and is reached again at depth 2, the cached copy is returned
     * unchanged. If it was first copied at depth 2 and is then reached at depth 1, the same
     * instance is refilled and its minDepth is lowered to 1.
     */
    public static OrderLocalHistoryEntity createDetachedCopy(OrderLocalHistoryEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderLocalHistoryEntity unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderLocalHistoryEntity) cachedObject.object;
            }
            unmanagedObject = (OrderLocalHistoryEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new OrderLocalHistoryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        OrderLocalHistoryEntityRealmProxyInterface unmanagedCopy = (OrderLocalHistoryEntityRealmProxyInterface) unmanagedObject;
        OrderLocalHistoryEntityRealmProxyInterface realmSource = (OrderLocalHistoryEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$cityName(realmSource.realmGet$cityName());
        unmanagedCopy.realmSet$orderCount(realmSource.realmGet$orderCount());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed text before any accessor runs, because each getter checks
        // the Realm's validity before reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderLocalHistoryEntity = [");
        stringBuilder.append("{cityName:");
        // A null cityName prints as the word null. For example, a row with no city and a count of
        // 3 gives OrderLocalHistoryEntity = [{cityName:null},{orderCount:3}].
        stringBuilder.append(realmGet$cityName() != null ? realmGet$cityName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderCount:");
        stringBuilder.append(realmGet$orderCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: the Realm path, the table name and the row
     * index, the same three things equals compares. The long index is folded by XOR of its two
     * halves. An index of 5 contributes 5, while 4294967297 (2^32 + 1) folds to 0.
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
     * Two proxies are equal only when they are the same class and refer to the same row index, in
     * the same table name, in a Realm at the same path. Field contents are not compared, so two
     * different rows with identical values are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderLocalHistoryEntityRealmProxy other = (OrderLocalHistoryEntityRealmProxy) o;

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
