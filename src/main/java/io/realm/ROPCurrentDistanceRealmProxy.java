/*
 * Maps ROPCurrentDistance onto the class_ROPCurrentDistance table, which has a required integer
 * column, a nullable string column and no primary key. createRealmObjectSchema, initTable and
 * validateTable agree on that shape, and validateTable yields the column indices the accessors
 * read through columnInfo. realm$injectObjectContext binds a proxy to its Realm and row; after
 * that, getters read that row and setters write it, with a separate default-value path while
 * construction is unfinished. Static helpers move values between JSON, plain objects and rows in
 * both directions, and the copy, insert and detach helpers take a cache keyed by source object so
 * each source is handled once per operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPCurrentDistance;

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
 * Managed proxy for ROPCurrentDistance: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROPCurrentDistanceRealmProxy extends ROPCurrentDistance implements RealmObjectProxy, ROPCurrentDistanceRealmProxyInterface {

    /**
     * Holds where each field lives in this Realm's table; indices are looked up by column name, so
     * they stay right whatever order the file stores the columns in.
     */
    static final class ROPCurrentDistanceColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions read by every accessor through columnInfo; they change only in the
         * constructor and in copyColumnInfoFrom.
         */
        public long poi_current_distanceIndex;
        public long poi_current_distance_txtIndex;

        /**
         * Resolves both indices from the given table by class and column name, then records them
         * in a name-keyed map sized for exactly these two fields.
         */
        ROPCurrentDistanceColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.poi_current_distanceIndex = getValidColumnIndex(path, table, "ROPCurrentDistance", "poi_current_distance");
            indicesMap.put("poi_current_distance", this.poi_current_distanceIndex);
            this.poi_current_distance_txtIndex = getValidColumnIndex(path, table, "ROPCurrentDistance", "poi_current_distance_txt");
            indicesMap.put("poi_current_distance_txt", this.poi_current_distance_txtIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be an ROPCurrentDistanceColumnInfo; any other ColumnInfo
            // raises ClassCastException before either index is overwritten.
            final ROPCurrentDistanceColumnInfo otherInfo = (ROPCurrentDistanceColumnInfo) other;
            this.poi_current_distanceIndex = otherInfo.poi_current_distanceIndex;
            this.poi_current_distance_txtIndex = otherInfo.poi_current_distance_txtIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROPCurrentDistanceColumnInfo clone() {
            return (ROPCurrentDistanceColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; the accessors, hashCode and
     * equals dereference proxyState, so they need it set first.
     */
    private ROPCurrentDistanceColumnInfo columnInfo;
    private ProxyState<ROPCurrentDistance> proxyState;
    /**
     * Field names in declaration order, wrapped unmodifiable because getFieldNames hands out this
     * one shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("poi_current_distance");
        fieldNames.add("poi_current_distance_txt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so it still holds whatever realm$injectObjectContext stored
     * if that ran during superclass construction; if it is still null here this line throws
     * NullPointerException.
     */
    ROPCurrentDistanceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binds this proxy once; a second call returns at once, so its Realm, row and column info
        // cannot be swapped after the first binding.
        if (this.proxyState != null) {
            return;
        }
        // Everything is copied from the context current at call time, so the call must happen
        // while BaseRealm.objectContext holds the row meant for this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROPCurrentDistanceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROPCurrentDistance>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$poi_current_distance() {
        // Checks the owning Realm before each read, then reads the row's integer column at the
        // index resolved in columnInfo.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.poi_current_distanceIndex);
    }

    @Override
    public void realmSet$poi_current_distance(long value) {
        // Until construction finishes, writes are default-value writes: dropped when the context
        // does not accept defaults, otherwise applied through the Table with true as the last
        // argument to mark them as defaults.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.poi_current_distanceIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write checks the owning Realm first, then updates the bound row
        // directly.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.poi_current_distanceIndex, value);
    }

    @Override
    public String realmGet$poi_current_distance_txt() {
        proxyState.getRealm$realm().checkIfValid();
        // The column is created nullable, so this can return null.
        return proxyState.getRow$realm().getString(columnInfo.poi_current_distance_txtIndex);
    }

    @Override
    public void realmSet$poi_current_distance_txt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // null maps to setNull rather than setString, both on this construction-time path and
            // on the normal path below; the nullable column allows both.
            if (value == null) {
                row.getTable().setNull(columnInfo.poi_current_distance_txtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.poi_current_distance_txtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.poi_current_distance_txtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.poi_current_distance_txtIndex, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Creates the schema entry only when absent; an existing entry is returned unchanged even
        // if its properties differ from these two.
        if (!realmSchema.contains("ROPCurrentDistance")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROPCurrentDistance");
            // The last Property flag is true for the long and false for the string, the same
            // nullability initTable and validateTable apply.
            realmObjectSchema.add(new Property("poi_current_distance", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("poi_current_distance_txt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROPCurrentDistance");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Adds both columns only when the table is new; an existing table is returned without
        // inspecting its columns, which is left to validateTable.
        if (!sharedRealm.hasTable("class_ROPCurrentDistance")) {
            Table table = sharedRealm.getTable("class_ROPCurrentDistance");
            // The last addColumn argument is nullability: false for the integer column, true for
            // the text column.
            table.addColumn(RealmFieldType.INTEGER, "poi_current_distance", false);
            table.addColumn(RealmFieldType.STRING, "poi_current_distance_txt", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROPCurrentDistance");
    }

    /**
     * Checks an existing table against this class and returns its column indices; the first
     * failing check throws RealmMigrationNeededException and nothing is returned.
     */
    public static ROPCurrentDistanceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROPCurrentDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROPCurrentDistance' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROPCurrentDistance");
        final long columnCount = table.getColumnCount();
        // Fewer than 2 columns always fails; more than 2 is only logged at debug level when
        // allowExtraColumns is true. Example: 3 columns with allowExtraColumns false throws with
        // "expected 2 but was 3".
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
        // Name-to-type map over all columns, extras included, so the field checks below find
        // columns by name rather than position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests need the resolved column
        // indices.
        final ROPCurrentDistanceColumnInfo columnInfo = new ROPCurrentDistanceColumnInfo(sharedRealm.getPath(), table);

        // This class is defined without a primary key, so a table that has one is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("poi_current_distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'poi_current_distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("poi_current_distance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'poi_current_distance'");
        }
        // The primitive long needs a non-nullable column, the reverse of the text field's rule
        // below.
        if (table.isColumnNullable(columnInfo.poi_current_distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'poi_current_distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'poi_current_distance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("poi_current_distance_txt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'poi_current_distance_txt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("poi_current_distance_txt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'poi_current_distance_txt'");
        }
        // The text field must be nullable; a non-nullable column here is rejected.
        if (!table.isColumnNullable(columnInfo.poi_current_distance_txtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'poi_current_distance_txt' is required. Either set @Required to field 'poi_current_distance_txt' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all checks pass; the indices returned were resolved against this
        // file's table.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROPCurrentDistance";
    }

    /**
     * Always adds a new row via createObjectInternal, then sets only the keys present in json; a
     * missing key leaves that column as the new row holds it.
     */
    public static ROPCurrentDistance createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROPCurrentDistance obj = realm.createObjectInternal(ROPCurrentDistance.class, true, excludeFields);
        final ROPCurrentDistanceRealmProxyInterface objProxy = (ROPCurrentDistanceRealmProxyInterface) obj;
        if (json.has("poi_current_distance")) {
            // A JSON null for the long field throws IllegalArgumentException; the row created
            // above already exists when it does.
            if (json.isNull("poi_current_distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'poi_current_distance' to null.");
            } else {
                // getLong coerces where it can, so "42" as text stores 42; a value that cannot
                // become a number throws JSONException.
                objProxy.realmSet$poi_current_distance((long) json.getLong("poi_current_distance"));
            }
        }
        if (json.has("poi_current_distance_txt")) {
            // JSON null clears the text; any other value passes through getString, which turns a
            // number such as 7 into the text "7".
            if (json.isNull("poi_current_distance_txt")) {
                objProxy.realmSet$poi_current_distance_txt(null);
            } else {
                objProxy.realmSet$poi_current_distance_txt((String) json.getString("poi_current_distance_txt"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance and stores nothing until endObject has
     * consumed it; only then does copyToRealm write the row.
     */
    public static ROPCurrentDistance createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROPCurrentDistance obj = new ROPCurrentDistance();
        final ROPCurrentDistanceRealmProxyInterface objProxy = (ROPCurrentDistanceRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("poi_current_distance")) {
                // The null token is consumed before throwing, so the reader has moved past the
                // value when IllegalArgumentException propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'poi_current_distance' to null.");
                } else {
                    // nextLong also accepts a quoted whole number such as "42".
                    objProxy.realmSet$poi_current_distance((long) reader.nextLong());
                }
            } else if (name.equals("poi_current_distance_txt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poi_current_distance_txt(null);
                } else {
                    objProxy.realmSet$poi_current_distance_txt((String) reader.nextString());
                }
            } else {
                // Any other name is skipped together with its whole value, nested objects
                // included, so extra keys do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed object copyToRealm gives back, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from another thread throws; one already in a Realm at the same path is
     * returned as is; anything else is looked up in cache and otherwise copied.
     */
    public static ROPCurrentDistance copyOrUpdate(Realm realm, ROPCurrentDistance object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same-thread objects from a Realm at a different path are not returned here and fall
            // through to be copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // cache maps each source object to its copy, so a source met twice in one operation yields
        // one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROPCurrentDistance) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ROPCurrentDistance copy(Realm realm, ROPCurrentDistance newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROPCurrentDistance) cachedRealmObject;
        }
        // Passing false for acceptDefaultValue drops any setter call made while the new proxy is
        // still under construction, so the two values copied below are what the proxy writes.
        ROPCurrentDistance realmObject = realm.createObjectInternal(ROPCurrentDistance.class, false, Collections.<String>emptyList());
        // Cached before the values are copied, so lookups of the same source during this operation
        // resolve to this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROPCurrentDistanceRealmProxyInterface realmObjectSource = (ROPCurrentDistanceRealmProxyInterface) newObject;
        ROPCurrentDistanceRealmProxyInterface realmObjectCopy = (ROPCurrentDistanceRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$poi_current_distance(realmObjectSource.realmGet$poi_current_distance());
        realmObjectCopy.realmSet$poi_current_distance_txt(realmObjectSource.realmGet$poi_current_distance_txt());
        return realmObject;
    }

    /**
     * Writes through the native table pointer without building a proxy; an object already managed
     * under this Realm's path gets no new row and its existing row index is returned.
     */
    public static long insert(Realm realm, ROPCurrentDistance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROPCurrentDistance.class).getNativeTablePointer();
        ROPCurrentDistanceColumnInfo columnInfo = (ROPCurrentDistanceColumnInfo) realm.schema.getColumnInfo(ROPCurrentDistance.class);
        // Adds exactly one empty row; its index is cached for this object before any value is
        // written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROPCurrentDistanceRealmProxyInterface source = (ROPCurrentDistanceRealmProxyInterface) object;
        // false as the last argument marks an ordinary write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.poi_current_distanceIndex, rowIndex, source.realmGet$poi_current_distance(), false);
        String realmGet$poi_current_distance_txt = source.realmGet$poi_current_distance_txt();
        // A null text writes nothing, so that column keeps whatever the empty row was created
        // with; insertOrUpdate writes the null explicitly instead.
        if (realmGet$poi_current_distance_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.poi_current_distance_txtIndex, rowIndex, realmGet$poi_current_distance_txt, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROPCurrentDistance object = (ROPCurrentDistance) objects.next();
            // Objects already in cache are skipped, so one repeated in the iterator gets one row:
            // a, b, a adds two rows.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert: an object managed under this path returns its row index, and any other
     * object gets one new row.
     */
    public static long insertOrUpdate(Realm realm, ROPCurrentDistance object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROPCurrentDistance.class).getNativeTablePointer();
        ROPCurrentDistanceColumnInfo columnInfo = (ROPCurrentDistanceColumnInfo) realm.schema.getColumnInfo(ROPCurrentDistance.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROPCurrentDistanceRealmProxyInterface source = (ROPCurrentDistanceRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.poi_current_distanceIndex, rowIndex, source.realmGet$poi_current_distance(), false);
        String realmGet$poi_current_distance_txt = source.realmGet$poi_current_distance_txt();
        // Unlike insert, a null text is stored as an explicit null.
        if (realmGet$poi_current_distance_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.poi_current_distance_txtIndex, rowIndex, realmGet$poi_current_distance_txt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.poi_current_distance_txtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROPCurrentDistance object = (ROPCurrentDistance) objects.next();
            // Skips objects already in cache, as the insert loop does.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged ROPCurrentDistance holding the row's two values, with depth and cache
     * rules so one source yields one copy per detach operation.
     */
    public static ROPCurrentDistance createDetachedCopy(ROPCurrentDistance realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, depth 0 is copied and depth 1 returns null; a null source also
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROPCurrentDistance unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at this depth or shallower is reused as is; one cached deeper, say
            // minDepth 3 when now at depth 1, is reused but refilled and its minDepth lowered to
            // 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROPCurrentDistance) cachedObject.object;
            }
            unmanagedObject = (ROPCurrentDistance) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROPCurrentDistance();
            // New copies are cached with the depth they were made at, which later calls compare
            // against.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROPCurrentDistanceRealmProxyInterface unmanagedCopy = (ROPCurrentDistanceRealmProxyInterface) unmanagedObject;
        ROPCurrentDistanceRealmProxyInterface realmSource = (ROPCurrentDistanceRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$poi_current_distance(realmSource.realmGet$poi_current_distance());
        unmanagedCopy.realmSet$poi_current_distance_txt(realmSource.realmGet$poi_current_distance_txt());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy yields the fixed text "Invalid object" without reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example for a row holding 120 and no text: ROPCurrentDistance =
        // [{poi_current_distance:120},{poi_current_distance_txt:null}].
        StringBuilder stringBuilder = new StringBuilder("ROPCurrentDistance = [");
        stringBuilder.append("{poi_current_distance:");
        stringBuilder.append(realmGet$poi_current_distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poi_current_distance_txt:");
        stringBuilder.append(realmGet$poi_current_distance_txt() != null ? realmGet$poi_current_distance_txt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext has run; the static helpers read an object's Realm and
     * row through it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: Realm path, table name and row index, the same three values
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by xoring its halves: index 5 contributes 5, index
        // 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only for the exact same proxy class pointing at the same row index of the same table
     * in a Realm with the same path; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes must match exactly, a plain unmanaged ROPCurrentDistance never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROPCurrentDistanceRealmProxy other = (ROPCurrentDistanceRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-tolerant: two null paths count as equal, one null path does not.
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
