/*
 * Binds ROPosition's two double fields, lat and lng, to one row of the class_ROPosition table, and
 * supplies the static schema, table, JSON, copy, insert and detach routines kept per model class.
 * Column positions are resolved by name into ROPositionColumnInfo, which validateTable builds
 * after checking an existing table against the model. realm$injectObjectContext must run before
 * any accessor: it takes the column info, realm and row from BaseRealm.objectContext. Accessors
 * then check the realm and read or write the row at the cached indices. The copy, insert and
 * detach paths each take an identity cache, so an object met twice maps to the same copy or row
 * index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;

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
 * Managed proxy for ROPosition: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROPositionRealmProxy extends ROPosition implements RealmObjectProxy, ROPositionRealmProxyInterface {

    /**
     * Caches the column index of lat and lng so accessors need no lookup by name on each call; the
     * indices map holds the same two indices keyed by field name.
     */
    static final class ROPositionColumnInfo extends ColumnInfo implements Cloneable {

        public long latIndex;
        public long lngIndex;

        ROPositionColumnInfo(String path, Table table) {
            // Sized for exactly the two entries put below; setIndicesMap publishes the
            // name-to-index pairs alongside the typed fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.latIndex = getValidColumnIndex(path, table, "ROPosition", "lat");
            indicesMap.put("lat", this.latIndex);
            this.lngIndex = getValidColumnIndex(path, table, "ROPosition", "lng");
            indicesMap.put("lng", this.lngIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the map in place, so code holding this instance sees the
         * other's positions; the cast throws ClassCastException if other is a different ColumnInfo
         * subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROPositionColumnInfo otherInfo = (ROPositionColumnInfo) other;
            this.latIndex = otherInfo.latIndex;
            this.lngIndex = otherInfo.lngIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of ColumnInfo's clone to this type; the two long indices are copied
         * by value.
         */
        @Override
        public final ROPositionColumnInfo clone() {
            return (ROPositionColumnInfo) super.clone();
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor, hashCode and equals
     * dereferences them.
     */
    private ROPositionColumnInfo columnInfo;
    private ProxyState<ROPosition> proxyState;
    /**
     * Field names in declaration order, wrapped unmodifiable so getFieldNames can hand out the one
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("lat");
        fieldNames.add("lng");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ROPositionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns early, so the first realm, row and column info stay bound.
        if (this.proxyState != null) {
            return;
        }
        // Column info, realm, row, default-value flag and excluded field list all come from this
        // context, so it must be filled before this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROPositionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROPosition>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public double realmGet$lat() {
        // The realm is checked first, so a read never reaches the row when that check fails.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.latIndex);
    }

    @Override
    public void realmSet$lat(double value) {
        // A write made during construction is kept only when default values are accepted;
        // otherwise it is dropped and returns without touching the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table, where the trailing true marks the value as a default, and
            // skips the realm check that normal writes make.
            row.getTable().setDouble(columnInfo.latIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, each write checks the realm, then sets the cached lat column on the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.latIndex, value);
    }

    @Override
    public double realmGet$lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.lngIndex);
    }

    @Override
    public void realmSet$lng(double value) {
        // Same construction rule as realmSet$lat, applied to the lng column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.lngIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.lngIndex, value);
    }

    /**
     * Adds the ROPosition schema with two double properties only when absent; an existing entry is
     * returned unchanged, without comparing its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROPosition")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROPosition");
            realmObjectSchema.add(new Property("lat", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("lng", RealmFieldType.DOUBLE, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ROPosition");
    }

    /**
     * Creates class_ROPosition with two non-nullable double columns on the first call; later calls
     * return the existing table without checking its columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROPosition")) {
            Table table = sharedRealm.getTable("class_ROPosition");
            table.addColumn(RealmFieldType.DOUBLE, "lat", false);
            table.addColumn(RealmFieldType.DOUBLE, "lng", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROPosition");
    }

    /**
     * Throws RealmMigrationNeededException at the first difference between the stored table and
     * the model; on success returns column info resolved from that table.
     */
    public static ROPositionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROPosition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROPosition' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROPosition");
        final long columnCount = table.getColumnCount();
        // Fewer than two columns always fails; more than two passes, with a debug log, only when
        // allowExtraColumns is set. Example: 3 columns with allowExtraColumns false throws, with
        // true it logs and continues.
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
        // Maps every column name to its type so the checks below go by name, whatever the column
        // order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks need its resolved indices.
        final ROPositionColumnInfo columnInfo = new ROPositionColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so a key on the stored table is a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked for presence, then type DOUBLE, then that its column is not
        // nullable, since lat and lng are primitive doubles.
        if (!columnTypes.containsKey("lat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lat") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'lat'");
        }
        if (table.isColumnNullable(columnInfo.latIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lat' does support null values in the existing Realm file. Use corresponding boxed type for field 'lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lng") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'lng'");
        }
        if (table.isColumnNullable(columnInfo.lngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lng' does support null values in the existing Realm file. Use corresponding boxed type for field 'lng' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Same name that initTable and validateTable look up.
     */
    public static String getTableName() {
        return "class_ROPosition";
    }

    /**
     * Creates one new managed object and sets only the fields present in the JSON; a missing key
     * leaves that column as created, and an explicit null for either field throws
     * IllegalArgumentException.
     */
    public static ROPosition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // true lets setters called during construction write default values, and the empty exclude
        // list keeps every field.
        ROPosition obj = realm.createObjectInternal(ROPosition.class, true, excludeFields);
        final ROPositionRealmProxyInterface objProxy = (ROPositionRealmProxyInterface) obj;
        if (json.has("lat")) {
            if (json.isNull("lat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
            } else {
                objProxy.realmSet$lat((double) json.getDouble("lat"));
            }
        }
        if (json.has("lng")) {
            if (json.isNull("lng")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'lng' to null.");
            } else {
                objProxy.realmSet$lng((double) json.getDouble("lng"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged ROPosition from one streamed JSON object, skipping unknown names, then
     * copies it into the realm. A null for lat or lng is consumed with skipValue before the throw,
     * leaving the reader past that value.
     */
    public static ROPosition createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROPosition obj = new ROPosition();
        final ROPositionRealmProxyInterface objProxy = (ROPositionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lat' to null.");
                } else {
                    objProxy.realmSet$lat((double) reader.nextDouble());
                }
            } else if (name.equals("lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lng' to null.");
                } else {
                    objProxy.realmSet$lng((double) reader.nextDouble());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm at the same path is returned as is, and one managed on
     * another thread is rejected; otherwise a copy already recorded in cache is reused, or a new
     * one is made.
     */
    public static ROPosition copyOrUpdate(Realm realm, ROPosition object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread but a different path falls through to the cache lookup and copy.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROPosition) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ROPosition copy(Realm realm, ROPosition newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROPosition) cachedRealmObject;
        }
        // false drops any setter writes made during construction, so only the explicit setters
        // below fill the row.
        ROPosition realmObject = realm.createObjectInternal(ROPosition.class, false, Collections.<String>emptyList());
        // Recorded before the fields are copied, so a later lookup of newObject in this cache
        // returns this copy instead of creating a second row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROPositionRealmProxyInterface realmObjectSource = (ROPositionRealmProxyInterface) newObject;
        ROPositionRealmProxyInterface realmObjectCopy = (ROPositionRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$lat(realmObjectSource.realmGet$lat());
        realmObjectCopy.realmSet$lng(realmObjectSource.realmGet$lng());
        return realmObject;
    }

    /**
     * Appends a row for an object not yet stored in this realm and returns its index; an object
     * managed by a realm at the same path returns its existing row index and writes nothing.
     */
    public static long insert(Realm realm, ROPosition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROPosition.class).getNativeTablePointer();
        ROPositionColumnInfo columnInfo = (ROPositionColumnInfo) realm.schema.getColumnInfo(ROPosition.class);
        // Appends one empty row through native calls without creating a proxy; its index goes into
        // cache before the values are set.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROPositionRealmProxyInterface source = (ROPositionRealmProxyInterface) object;
        // The trailing false marks these as ordinary writes, not defaults.
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, source.realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, source.realmGet$lng(), false);
        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so a duplicate in the iterator yields one row; each
     * element is cast to ROPosition, so another model type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROPosition object = (ROPosition) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Takes the same steps as insert, appending a new row for each object not already stored in
     * this realm.
     */
    public static long insertOrUpdate(Realm realm, ROPosition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROPosition.class).getNativeTablePointer();
        ROPositionColumnInfo columnInfo = (ROPositionColumnInfo) realm.schema.getColumnInfo(ROPosition.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROPositionRealmProxyInterface source = (ROPositionRealmProxyInterface) object;
        Table.nativeSetDouble(tableNativePtr, columnInfo.latIndex, rowIndex, source.realmGet$lat(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.lngIndex, rowIndex, source.realmGet$lng(), false);
        return rowIndex;
    }

    /**
     * Skips cached objects just as the iterator form of insert does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROPosition object = (ROPosition) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, or returns null for a null object or when currentDepth exceeds
     * maxDepth. The cache keeps one copy per source, tagged with the shallowest depth it was
     * reached at.
     */
    public static ROPosition createDetachedCopy(ROPosition realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROPosition unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at a depth no deeper than now is reused unchanged. If reached
            // shallower, say cached at depth 2 and now at depth 1, the same copy is filled again
            // and its minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROPosition) cachedObject.object;
            }
            unmanagedObject = (ROPosition) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROPosition();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROPositionRealmProxyInterface unmanagedCopy = (ROPositionRealmProxyInterface) unmanagedObject;
        ROPositionRealmProxyInterface realmSource = (ROPositionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$lat(realmSource.realmGet$lat());
        unmanagedCopy.realmSet$lng(realmSource.realmGet$lng());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed text, so the getters below, which check the realm, are
        // not reached.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For lat 1.5 and lng 2.0 this builds "ROPosition = [{lat:1.5},{lng:2.0}]".
        StringBuilder stringBuilder = new StringBuilder("ROPosition = [");
        stringBuilder.append("{lat:");
        stringBuilder.append(realmGet$lat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lng:");
        stringBuilder.append(realmGet$lng());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index, the same three values equals compares, so
     * proxies on the same row hash alike; the row index folds its high 32 bits into the low ones
     * by XOR.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another ROPositionRealmProxy can be equal, never an unmanaged ROPosition.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROPositionRealmProxy other = (ROPositionRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; the table name below is compared the same
        // way.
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
