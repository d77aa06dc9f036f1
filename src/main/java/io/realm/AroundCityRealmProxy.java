/*
 * Binds an AroundCity to one row of the class_AroundCity table, which has three columns: the
 * nullable strings city and around_city and the non-null long distance. Accessors read and write
 * the row through proxyState and the indices in columnInfo, both set by realm$injectObjectContext.
 * While construction is unfinished, the setters obey the accept-default flag. Static helpers
 * create and validate the table and schema, build objects from JSON, copy or insert unmanaged
 * objects and make detached copies, using a caller-supplied cache so that one object maps to one
 * row or one copy. AroundCitiesBeanRealmProxy calls these helpers for each item of its data list.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.AroundCity;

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
 * Managed proxy for AroundCity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class AroundCityRealmProxy extends AroundCity implements RealmObjectProxy, AroundCityRealmProxyInterface {

    /**
     * Holds the column indices of the three fields, each resolved by name from the table given to
     * the constructor and mirrored into a name-to-index map through setIndicesMap.
     */
    static final class AroundCityColumnInfo extends ColumnInfo implements Cloneable {

        public long cityIndex;
        public long distanceIndex;
        public long around_cityIndex;

        AroundCityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.cityIndex = getValidColumnIndex(path, table, "AroundCity", "city");
            indicesMap.put("city", this.cityIndex);
            this.distanceIndex = getValidColumnIndex(path, table, "AroundCity", "distance");
            indicesMap.put("distance", this.distanceIndex);
            this.around_cityIndex = getValidColumnIndex(path, table, "AroundCity", "around_city");
            indicesMap.put("around_city", this.around_cityIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all three indices and the map with those of other, which must be an
         * AroundCityColumnInfo or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final AroundCityColumnInfo otherInfo = (AroundCityColumnInfo) other;
            this.cityIndex = otherInfo.cityIndex;
            this.distanceIndex = otherInfo.distanceIndex;
            this.around_cityIndex = otherInfo.around_cityIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the ColumnInfo clone to this type so callers get the concrete class without a
         * cast.
         */
        @Override
        public final AroundCityColumnInfo clone() {
            return (AroundCityColumnInfo) super.clone();
        }
    }

    /**
     * Assigned only in realm$injectObjectContext. The accessors dereference both fields, so they
     * fail until the context has been injected.
     */
    private AroundCityColumnInfo columnInfo;
    private ProxyState<AroundCity> proxyState;
    /**
     * Field names in declaration order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("city");
        fieldNames.add("distance");
        fieldNames.add("around_city");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction finished, so the setters leave their under-construction branch.
     * proxyState must already be set by realm$injectObjectContext, the only place it is assigned,
     * or this line throws NullPointerException.
     */
    AroundCityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, accept-default flag and excluded field list from this
     * thread's BaseRealm.objectContext. The early return keeps a second call from overwriting
     * state that is already set.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AroundCityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AroundCity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable before reading. A null column value is returned
     * as null.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * While under construction, the setter does nothing when defaults are not accepted, and
     * otherwise writes through the table with the trailing true flag. After construction it checks
     * the Realm and writes through the row. In both branches null is stored as an explicit null in
     * the nullable column.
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
     * Reads the column as a long. The column is non-nullable, so there is no null case to handle.
     */
    @Override
    public long realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.distanceIndex);
    }

    /**
     * Takes a primitive long, so no null branch is needed. The under-construction rules are the
     * same as in realmSet$city.
     */
    @Override
    public void realmSet$distance(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.distanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.distanceIndex, value);
    }

    @Override
    public String realmGet$around_city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.around_cityIndex);
    }

    /**
     * Applies the same rules as realmSet$city to the around_city column.
     */
    @Override
    public void realmSet$around_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.around_cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.around_cityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.around_cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.around_cityIndex, value);
    }

    /**
     * Registers the AroundCity schema with its three properties only once; if the schema already
     * exists, it is returned untouched. AroundCitiesBeanRealmProxy calls this first when its data
     * property needs AroundCity to exist.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AroundCity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AroundCity");
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("distance", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("around_city", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AroundCity");
    }

    /**
     * Creates class_AroundCity once, with city and around_city nullable and distance not nullable,
     * matching the nullability checks in validateTable. An existing table is returned as is.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_AroundCity")) {
            Table table = sharedRealm.getTable("class_AroundCity");
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "distance", false);
            table.addColumn(RealmFieldType.STRING, "around_city", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AroundCity");
    }

    /**
     * Checks an existing class_AroundCity against this class and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch. Fewer than 3 columns always
     * throws. More than 3 is only logged when allowExtraColumns is true; for example, 4 columns
     * pass with a debug message and fail otherwise.
     */
    public static AroundCityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AroundCity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AroundCity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AroundCity");
        final long columnCount = table.getColumnCount();
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Types are keyed by column name, so the field checks ignore column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final AroundCityColumnInfo columnInfo = new AroundCityColumnInfo(sharedRealm.getPath(), table);

        // AroundCity declares no primary key, so a primary key found in the file counts as a
        // mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        // city is a String field that can hold null, so its column must accept null.
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distance") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'distance'");
        }
        // distance is a primitive long, so its column must not accept null, which is the reverse
        // of the string checks.
        if (table.isColumnNullable(columnInfo.distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("around_city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'around_city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("around_city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'around_city'");
        }
        if (!table.isColumnNullable(columnInfo.around_cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'around_city' is required. Either set @Required to field 'around_city' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_AroundCity";
    }

    /**
     * Creates one managed row and sets only the fields whose keys are present. A JSON null for
     * distance throws IllegalArgumentException, because the field is a primitive long. Values are
     * read through JSONObject's getters, so a distance given as the string "12" is stored as 12.
     */
    public static AroundCity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        AroundCity obj = realm.createObjectInternal(AroundCity.class, true, excludeFields);
        final AroundCityRealmProxyInterface objProxy = (AroundCityRealmProxyInterface) obj;
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                objProxy.realmSet$distance((long) json.getLong("distance"));
            }
        }
        if (json.has("around_city")) {
            if (json.isNull("around_city")) {
                objProxy.realmSet$around_city(null);
            } else {
                objProxy.realmSet$around_city((String) json.getString("around_city"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged AroundCity, skipping unknown keys, and returns the
     * managed result of copyToRealm. A null distance is consumed with skipValue before the
     * exception is thrown, so the reader has already moved past that value.
     */
    public static AroundCity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AroundCity obj = new AroundCity();
        final AroundCityRealmProxyInterface objProxy = (AroundCityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    objProxy.realmSet$distance((long) reader.nextLong());
                }
            } else if (name.equals("around_city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$around_city(null);
                } else {
                    objProxy.realmSet$around_city((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for this Realm. An object already managed at the same path comes
     * back unchanged, one from a Realm on another thread is rejected, and one already copied in
     * this operation comes from cache. Anything else is copied. AroundCitiesBeanRealmProxy.copy
     * calls this for each list item.
     */
    public static AroundCity copyOrUpdate(Realm realm, AroundCity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (AroundCity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Adds a new row and records it in cache under newObject, then copies the three fields through
     * the setters. A newObject that is already in cache returns its earlier copy, so no second row
     * is made.
     */
    public static AroundCity copy(Realm realm, AroundCity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AroundCity) cachedRealmObject;
        }
        AroundCity realmObject = realm.createObjectInternal(AroundCity.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AroundCityRealmProxyInterface realmObjectSource = (AroundCityRealmProxyInterface) newObject;
        AroundCityRealmProxyInterface realmObjectCopy = (AroundCityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$distance(realmObjectSource.realmGet$distance());
        realmObjectCopy.realmSet$around_city(realmObjectSource.realmGet$around_city());
        return realmObject;
    }

    /**
     * Writes an unmanaged AroundCity as a new row through native calls and records its index in
     * cache. An object managed by a Realm at the same path keeps its row, and that row's index is
     * returned. Null strings are skipped and left at the new row's initial values, while distance
     * is always written.
     */
    public static long insert(Realm realm, AroundCity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AroundCity.class).getNativeTablePointer();
        AroundCityColumnInfo columnInfo = (AroundCityColumnInfo) realm.schema.getColumnInfo(AroundCity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        AroundCityRealmProxyInterface source = (AroundCityRealmProxyInterface) object;
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, source.realmGet$distance(), false);
        String realmGet$around_city = source.realmGet$around_city();
        if (realmGet$around_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.around_cityIndex, rowIndex, realmGet$around_city, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already in cache, so repeats in the iterator, or items already written while
     * inserting an AroundCitiesBean with the same cache, do not get a second row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AroundCity object = (AroundCity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null strings are written as explicit nulls. No primary key is
     * looked up, so each object not managed at this path gets a new row.
     */
    public static long insertOrUpdate(Realm realm, AroundCity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AroundCity.class).getNativeTablePointer();
        AroundCityColumnInfo columnInfo = (AroundCityColumnInfo) realm.schema.getColumnInfo(AroundCity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        AroundCityRealmProxyInterface source = (AroundCityRealmProxyInterface) object;
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.distanceIndex, rowIndex, source.realmGet$distance(), false);
        String realmGet$around_city = source.realmGet$around_city();
        if (realmGet$around_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.around_cityIndex, rowIndex, realmGet$around_city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.around_cityIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AroundCity object = (AroundCity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Makes an unmanaged copy of the three scalar fields. Since there are no links, depth only
     * decides between returning null (for a null object, or when currentDepth is above maxDepth)
     * and making a copy. A cached copy made at the same or a shallower depth is returned as is.
     * One first made at a deeper depth is refilled and its minDepth is lowered to currentDepth.
     */
    public static AroundCity createDetachedCopy(AroundCity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AroundCity unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (AroundCity) cachedObject.object;
            }
            unmanagedObject = (AroundCity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new AroundCity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        AroundCityRealmProxyInterface unmanagedCopy = (AroundCityRealmProxyInterface) unmanagedObject;
        AroundCityRealmProxyInterface realmSource = (AroundCityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$distance(realmSource.realmGet$distance());
        unmanagedCopy.realmSet$around_city(realmSource.realmGet$around_city());
        return unmanagedObject;
    }

    /**
     * Prints each field in order; a null string prints as null. For example, the output is
     * AroundCity = [{city:null},{distance:15},{around_city:null}]. An object that is no longer
     * valid prints as Invalid object.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AroundCity = [");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{around_city:");
        stringBuilder.append(realmGet$around_city() != null ? realmGet$around_city() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, which are the same values equals compares.
     * Row index 7 contributes (int)(7 ^ 0) = 7 to the last step, while the two string hashes are
     * mixed in with factor 31 starting from 17.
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
     * Two proxies are equal when they have the same class and point at the same row index of the
     * same table name in a Realm with the same path. Field values such as city or distance are
     * never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AroundCityRealmProxy other = (AroundCityRealmProxy) o;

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
