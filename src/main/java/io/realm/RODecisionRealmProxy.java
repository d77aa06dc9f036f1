/*
 * Binds RODecision objects to rows of the class_RODecision table, which has one nullable string
 * column and one non-null integer column. Static helpers create the schema and the table, and
 * check an existing table against the expected shape before returning the resolved column indices.
 * Other static helpers build objects from JSON and copy, insert or detach objects. Instance
 * accessors read and write the row held in proxyState, which must first be filled by
 * realm$injectObjectContext from the thread's current object context. Two proxies are the same
 * object when they share the Realm path, the table name and the row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RODecision;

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
 * Managed proxy for RODecision: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class RODecisionRealmProxy extends RODecision implements RealmObjectProxy, RODecisionRealmProxyInterface {

    /**
     * Holds the column index of each field, resolved once by name, so accessors and the insert
     * paths can address columns by number. The indices map carries the same pairs keyed by field
     * name.
     */
    static final class RODecisionColumnInfo extends ColumnInfo implements Cloneable {

        public long dispatch_timeIndex;
        public long user_custom_timeIndex;

        /**
         * Each column is looked up by name in the given table. For example, a table whose columns
         * are user_custom_time then dispatch_time yields dispatch_timeIndex 1 and
         * user_custom_timeIndex 0, so nothing here depends on declaration order.
         */
        RODecisionColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.dispatch_timeIndex = getValidColumnIndex(path, table, "RODecision", "dispatch_time");
            indicesMap.put("dispatch_time", this.dispatch_timeIndex);
            this.user_custom_timeIndex = getValidColumnIndex(path, table, "RODecision", "user_custom_time");
            indicesMap.put("user_custom_time", this.user_custom_timeIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another instance. The argument must be
         * an RODecisionColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RODecisionColumnInfo otherInfo = (RODecisionColumnInfo) other;
            this.dispatch_timeIndex = otherInfo.dispatch_timeIndex;
            this.user_custom_timeIndex = otherInfo.user_custom_timeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the superclass clone and narrows the result to this type.
         */
        @Override
        public final RODecisionColumnInfo clone() {
            return (RODecisionColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for the Realm this proxy belongs to. Set together with proxyState in
     * realm$injectObjectContext.
     */
    private RODecisionColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the owning Realm, the bound row,
     * whether default values are accepted, and the excluded fields.
     */
    private ProxyState<RODecision> proxyState;
    /**
     * Field names in the same order as the schema and table columns, wrapped unmodifiable so
     * callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("dispatch_time");
        fieldNames.add("user_custom_time");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires realm$injectObjectContext to have populated proxyState already, or this line throws
     * NullPointerException. Marking construction finished switches the setters from the
     * default-value path to direct row writes.
     */
    RODecisionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, the row, the column info and the two flags from the thread-local object
     * context. The early return stops a second call from replacing state that is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RODecisionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RODecision>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validity is checked first, so a read on an unusable Realm throws instead of touching the
     * row. The result may be null because the column is nullable.
     */
    @Override
    public String realmGet$dispatch_time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dispatch_timeIndex);
    }

    /**
     * While the object is under construction, the value is written only when default values are
     * accepted, through the table at this row's index; otherwise the call does nothing and the
     * value is dropped. After construction, null becomes a null cell and any other value a string.
     */
    @Override
    public void realmSet$dispatch_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dispatch_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dispatch_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dispatch_timeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dispatch_timeIndex, value);
    }

    /**
     * The column is non-nullable, so the long is returned straight from the row with no null case.
     */
    @Override
    public long realmGet$user_custom_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_custom_timeIndex);
    }

    /**
     * Follows the same two paths as the string setter, minus the null branch, because the column
     * holds only non-null integers.
     */
    @Override
    public void realmSet$user_custom_time(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.user_custom_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_custom_timeIndex, value);
    }

    /**
     * Returns the registered RODecision schema if there is one, otherwise creates it. The last
     * constructor flag is false for the string field and true for the long field, which lines up
     * with validateTable accepting only dispatch_time as nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RODecision")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RODecision");
            realmObjectSchema.add(new Property("dispatch_time", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("user_custom_time", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("RODecision");
    }

    /**
     * Creates the table only when it is absent, adding a nullable string column and then a
     * non-nullable integer column. An existing table is returned as it is, with no shape check.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RODecision")) {
            Table table = sharedRealm.getTable("class_RODecision");
            table.addColumn(RealmFieldType.STRING, "dispatch_time", true);
            table.addColumn(RealmFieldType.INTEGER, "user_custom_time", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RODecision");
    }

    /**
     * Checks these in order: the table exists, the column count, no primary key, and then each
     * field's presence, type and nullability. The first failure throws
     * RealmMigrationNeededException with the Realm path. On success it returns the resolved column
     * indices.
     */
    public static RODecisionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RODecision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RODecision' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RODecision");
        // With 3 columns and allowExtraColumns true, only a debug line is logged. The same count
        // throws when allowExtraColumns is false. A single column throws in either case.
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
        // Maps every actual column name to its type, so each field check below is a lookup rather
        // than a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks so the nullability tests can address columns by their
        // resolved index.
        final RODecisionColumnInfo columnInfo = new RODecisionColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("dispatch_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dispatch_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dispatch_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dispatch_time'");
        }
        // The string column must be nullable; a non-nullable string column is rejected.
        if (!table.isColumnNullable(columnInfo.dispatch_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dispatch_time' is required. Either set @Required to field 'dispatch_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_custom_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_custom_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_custom_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'user_custom_time'");
        }
        // The integer column must not be nullable, because its accessors use a primitive long.
        if (table.isColumnNullable(columnInfo.user_custom_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_custom_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_custom_time' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_RODecision";
    }

    /**
     * Creates the managed row first, accepting default values and excluding no fields, then sets
     * only the keys present in json. Keys that are absent leave the new row's values untouched.
     */
    public static RODecision createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        RODecision obj = realm.createObjectInternal(RODecision.class, true, excludeFields);
        final RODecisionRealmProxyInterface objProxy = (RODecisionRealmProxyInterface) obj;
        // has and isNull together keep an explicit JSON null apart from a missing key: null clears
        // the string, while a missing key leaves it alone.
        if (json.has("dispatch_time")) {
            if (json.isNull("dispatch_time")) {
                objProxy.realmSet$dispatch_time(null);
            } else {
                objProxy.realmSet$dispatch_time((String) json.getString("dispatch_time"));
            }
        }
        if (json.has("user_custom_time")) {
            // An explicit null for the integer field is rejected, and the row created above
            // already exists when this throws.
            if (json.isNull("user_custom_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_custom_time' to null.");
            } else {
                // org.json getLong also parses numeric strings and truncates fractions, so both
                // "12" and 12.9 store 12.
                objProxy.realmSet$user_custom_time((long) json.getLong("user_custom_time"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged RODecision and copies it into the Realm only after
     * the closing brace, so a parse failure writes nothing. Unknown keys are skipped.
     */
    public static RODecision createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RODecision obj = new RODecision();
        final RODecisionRealmProxyInterface objProxy = (RODecisionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("dispatch_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dispatch_time(null);
                } else {
                    objProxy.realmSet$dispatch_time((String) reader.nextString());
                }
            } else if (name.equals("user_custom_time")) {
                // The null token is consumed, then the call fails because this field cannot hold
                // null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_custom_time' to null.");
                } else {
                    objProxy.realmSet$user_custom_time((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from another thread is rejected, and one already in this Realm (same path)
     * is returned as is. Otherwise a copy already made during this pass is reused through cache.
     * Only if none exists is a new row created.
     */
    public static RODecision copyOrUpdate(Realm realm, RODecision object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (RODecision) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row is entered in cache before its fields are set. Any later lookup of the same
     * source during this pass then finds this row instead of creating a second one.
     */
    public static RODecision copy(Realm realm, RODecision newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RODecision) cachedRealmObject;
        }
        // Created with default values not accepted, so setter calls made while the proxy is being
        // built are dropped. The values written below are the ones that remain.
        RODecision realmObject = realm.createObjectInternal(RODecision.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RODecisionRealmProxyInterface realmObjectSource = (RODecisionRealmProxyInterface) newObject;
        RODecisionRealmProxyInterface realmObjectCopy = (RODecisionRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$dispatch_time(realmObjectSource.realmGet$dispatch_time());
        realmObjectCopy.realmSet$user_custom_time(realmObjectSource.realmGet$user_custom_time());
        return realmObject;
    }

    /**
     * A managed object from this Realm returns its current row index and nothing is written.
     * Otherwise one empty row is appended through native table calls and filled in. A null
     * dispatch_time is not written, so the cell keeps whatever the new row was created with.
     */
    public static long insert(Realm realm, RODecision object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RODecision.class).getNativeTablePointer();
        RODecisionColumnInfo columnInfo = (RODecisionColumnInfo) realm.schema.getColumnInfo(RODecision.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the fields are written, so the iterator overload skips this object if it
        // appears again.
        cache.put(object, rowIndex);
        RODecisionRealmProxyInterface source = (RODecisionRealmProxyInterface) object;
        String realmGet$dispatch_time = source.realmGet$dispatch_time();
        if (realmGet$dispatch_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dispatch_timeIndex, rowIndex, realmGet$dispatch_time, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.user_custom_timeIndex, rowIndex, source.realmGet$user_custom_time(), false);
        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so passing the same instance twice adds only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RODecision object = (RODecision) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * With no primary key there is no existing row to match, so this appends a new row just as
     * insert does. The difference is that a null dispatch_time is written explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, RODecision object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RODecision.class).getNativeTablePointer();
        RODecisionColumnInfo columnInfo = (RODecisionColumnInfo) realm.schema.getColumnInfo(RODecision.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RODecisionRealmProxyInterface source = (RODecisionRealmProxyInterface) object;
        String realmGet$dispatch_time = source.realmGet$dispatch_time();
        if (realmGet$dispatch_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dispatch_timeIndex, rowIndex, realmGet$dispatch_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dispatch_timeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.user_custom_timeIndex, rowIndex, source.realmGet$user_custom_time(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RODecision object = (RODecision) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null past maxDepth. The cache maps each managed object to its copy and the
     * shallowest depth at which it was filled. First seen at depth 3, an object is cached with
     * minDepth 3. Reached later at depth 1, since 1 < 3, the same copy is refilled and minDepth
     * becomes 1. Reached again at depth 2, since 2 >= 1, the cached copy is returned unchanged.
     */
    public static RODecision createDetachedCopy(RODecision realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RODecision unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (RODecision) cachedObject.object;
            }
            unmanagedObject = (RODecision) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RODecision();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RODecisionRealmProxyInterface unmanagedCopy = (RODecisionRealmProxyInterface) unmanagedObject;
        RODecisionRealmProxyInterface realmSource = (RODecisionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$dispatch_time(realmSource.realmGet$dispatch_time());
        unmanagedCopy.realmSet$user_custom_time(realmSource.realmGet$user_custom_time());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" instead of reading an unusable row. Otherwise it lists both fields
     * and prints null for a missing string.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RODecision = [");
        stringBuilder.append("{dispatch_time:");
        stringBuilder.append(realmGet$dispatch_time() != null ? realmGet$dispatch_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_custom_time:");
        stringBuilder.append(realmGet$user_custom_time());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values that equals compares. The row index is folded to 32 bits:
     * 4294967299 (2^32 + 3) XOR its upper half 1 gives 4294967298, which casts to 2.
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
     * Two proxies are equal only when they are the same class and point to the same row index of
     * the same table in the same Realm path. Field values are not compared, so two rows with
     * identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RODecisionRealmProxy other = (RODecisionRealmProxy) o;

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
