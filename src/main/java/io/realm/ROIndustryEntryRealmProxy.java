/*
 * Binds the two-string ROIndustryEntry model to a Realm table row and supplies the static helpers
 * that create, check, fill and copy that table. Schema setup runs through createRealmObjectSchema
 * and initTable. Opening an existing file runs through validateTable, which returns the column
 * indices that every accessor later reads from columnInfo. An instance gets its proxyState and
 * columnInfo from realm$injectObjectContext before its constructor body marks construction
 * finished, and each setter behaves differently before and after that point. Data enters from a
 * JSONObject, a JsonReader stream, an object passed to copy, or straight into native rows through
 * insert and insertOrUpdate, and it leaves through createDetachedCopy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;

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
 * Managed proxy for ROIndustryEntry: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROIndustryEntryRealmProxy extends ROIndustryEntry implements RealmObjectProxy, ROIndustryEntryRealmProxyInterface {

    /**
     * Holds the table column index of each field, looked up by name, so accessors and bulk writers
     * can address columns by number instead of by name.
     */
    static final class ROIndustryEntryColumnInfo extends ColumnInfo implements Cloneable {

        public long industry_idIndex;
        public long industry_nameIndex;

        /**
         * Resolves each field's column index from the table by name through getValidColumnIndex.
         * It also records the name-to-index pairs in a map with initial capacity 2, one slot per
         * field, and setIndicesMap stores that map at the end.
         */
        ROIndustryEntryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.industry_idIndex = getValidColumnIndex(path, table, "ROIndustryEntry", "industry_id");
            indicesMap.put("industry_id", this.industry_idIndex);
            this.industry_nameIndex = getValidColumnIndex(path, table, "ROIndustryEntry", "industry_name");
            indicesMap.put("industry_name", this.industry_nameIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the name map with those of another instance. The argument
         * must be an ROIndustryEntryColumnInfo, since any other ColumnInfo fails the cast with a
         * ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROIndustryEntryColumnInfo otherInfo = (ROIndustryEntryColumnInfo) other;
            this.industry_idIndex = otherInfo.industry_idIndex;
            this.industry_nameIndex = otherInfo.industry_nameIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the superclass clone narrowed to this type so callers need no cast.
         */
        @Override
        public final ROIndustryEntryColumnInfo clone() {
            return (ROIndustryEntryColumnInfo) super.clone();
        }
    }

    /**
     * Both fields are set once by realm$injectObjectContext and read by every accessor, equals and
     * hashCode. A null proxyState means no context has been injected yet.
     */
    private ROIndustryEntryColumnInfo columnInfo;
    private ProxyState<ROIndustryEntry> proxyState;
    /**
     * Field names in declaration order, wrapped as unmodifiable in the static block so
     * getFieldNames can hand out the one shared list without callers altering it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("industry_id");
        fieldNames.add("industry_name");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs, so realm$injectObjectContext has to have
     * been called first. Marking construction finished switches every setter from the
     * default-value path to the checked write path.
     */
    ROIndustryEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills columnInfo and proxyState from the current BaseRealm.objectContext: the realm, the
     * row, whether default values are accepted, and the excluded field names. The early return
     * makes repeated calls harmless, and the first injected context is the one kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROIndustryEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROIndustryEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read so an unusable Realm fails here instead of during the row
     * access. The result may be null because initTable makes this column nullable.
     */
    @Override
    public String realmGet$industry_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.industry_idIndex);
    }

    /**
     * Before construction finishes, the value is dropped unless the injected context accepts
     * default values. When accepted, it is written through the Table with the trailing flag true,
     * and null becomes setNull. After construction the Realm is checked first and the value goes
     * through the Row, where null again becomes setNull. Example: under construction with
     * acceptDefaultValue false, setting "A" leaves the column untouched.
     */
    @Override
    public void realmSet$industry_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.industry_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.industry_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.industry_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.industry_idIndex, value);
    }

    /**
     * Reads industry_name after the same validity check that realmGet$industry_id uses.
     */
    @Override
    public String realmGet$industry_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.industry_nameIndex);
    }

    /**
     * Uses the same two paths as realmSet$industry_id, aimed at industry_nameIndex. Construction
     * state decides which path runs.
     */
    @Override
    public void realmSet$industry_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.industry_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.industry_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.industry_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.industry_nameIndex, value);
    }

    /**
     * Creates the ROIndustryEntry object schema with both fields as STRING properties and all
     * three flags false, or returns the existing schema unchanged. Repeated calls therefore never
     * add the properties twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROIndustryEntry")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROIndustryEntry");
            realmObjectSchema.add(new Property("industry_id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("industry_name", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROIndustryEntry");
    }

    /**
     * Creates class_ROIndustryEntry with two nullable STRING columns when the table is absent. An
     * existing table is returned as it is, without its columns being checked; that check belongs
     * to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROIndustryEntry")) {
            Table table = sharedRealm.getTable("class_ROIndustryEntry");
            table.addColumn(RealmFieldType.STRING, "industry_id", true);
            table.addColumn(RealmFieldType.STRING, "industry_name", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROIndustryEntry");
    }

    /**
     * Checks an existing file against this class and returns fresh column indices, throwing
     * RealmMigrationNeededException at the first mismatch. The checks run in this order: table
     * present, column count, primary key absent, then for each field its presence, STRING type and
     * nullability.
     */
    public static ROIndustryEntryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROIndustryEntry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROIndustryEntry' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROIndustryEntry");
        // Fewer than 2 columns always fails. More than 2 columns only logs at debug level when
        // allowExtraColumns is true. Example: 3 columns pass this step with allowExtraColumns true
        // and throw with false.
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
        // Maps each existing column name to its type so the per-field checks below can test
        // presence and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ROIndustryEntryColumnInfo columnInfo = new ROIndustryEntryColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so any primary key found in the file is reported as
        // removed.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("industry_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'industry_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("industry_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'industry_id'");
        }
        // Both fields must stay nullable to match the nullable columns initTable creates, so a
        // non-nullable column fails here.
        if (!table.isColumnNullable(columnInfo.industry_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'industry_id' is required. Either set @Required to field 'industry_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("industry_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'industry_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("industry_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'industry_name'");
        }
        if (!table.isColumnNullable(columnInfo.industry_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'industry_name' is required. Either set @Required to field 'industry_name' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROIndustryEntry";
    }

    /**
     * Creates a managed object first, with default values accepted and an empty exclude list. It
     * then writes only the keys present in json: a JSON null becomes a null column, and absent
     * keys keep whatever the new row already holds.
     */
    public static ROIndustryEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROIndustryEntry obj = realm.createObjectInternal(ROIndustryEntry.class, true, excludeFields);
        final ROIndustryEntryRealmProxyInterface objProxy = (ROIndustryEntryRealmProxyInterface) obj;
        if (json.has("industry_id")) {
            if (json.isNull("industry_id")) {
                objProxy.realmSet$industry_id(null);
            } else {
                objProxy.realmSet$industry_id((String) json.getString("industry_id"));
            }
        }
        if (json.has("industry_name")) {
            if (json.isNull("industry_name")) {
                objProxy.realmSet$industry_name(null);
            } else {
                objProxy.realmSet$industry_name((String) json.getString("industry_name"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the reader's current position into an unmanaged ROIndustryEntry.
     * It then copies that object into the Realm with copyToRealm and returns the managed result.
     */
    public static ROIndustryEntry createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROIndustryEntry obj = new ROIndustryEntry();
        final ROIndustryEntryRealmProxyInterface objProxy = (ROIndustryEntryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("industry_id")) {
                // A JSON null is consumed with skipValue before the field is set to null, which
                // keeps the reader aligned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$industry_id(null);
                } else {
                    objProxy.realmSet$industry_id((String) reader.nextString());
                }
            } else if (name.equals("industry_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$industry_name(null);
                } else {
                    objProxy.realmSet$industry_name((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * A source managed on another thread raises IllegalArgumentException, and one managed by a
     * Realm at the same path is returned unchanged. Otherwise a copy already recorded in cache for
     * this source is reused, and only when none exists is copy called.
     */
    public static ROIndustryEntry copyOrUpdate(Realm realm, ROIndustryEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROIndustryEntry) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row without accepting default values and registers it in cache before
     * copying, so later lookups of the same source return it. It then copies both fields from the
     * source's getters to the copy's setters.
     */
    public static ROIndustryEntry copy(Realm realm, ROIndustryEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROIndustryEntry) cachedRealmObject;
        }
        ROIndustryEntry realmObject = realm.createObjectInternal(ROIndustryEntry.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROIndustryEntryRealmProxyInterface realmObjectSource = (ROIndustryEntryRealmProxyInterface) newObject;
        ROIndustryEntryRealmProxyInterface realmObjectCopy = (ROIndustryEntryRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$industry_id(realmObjectSource.realmGet$industry_id());
        realmObjectCopy.realmSet$industry_name(realmObjectSource.realmGet$industry_name());
        return realmObject;
    }

    /**
     * Returns the existing row index when the object is already managed by a Realm at this path.
     * Otherwise it appends one empty row through the native table pointer and records that index
     * in cache. It then writes only the non-null fields, so a null field leaves the new row's
     * column at its initial value.
     */
    public static long insert(Realm realm, ROIndustryEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROIndustryEntry.class).getNativeTablePointer();
        ROIndustryEntryColumnInfo columnInfo = (ROIndustryEntryColumnInfo) realm.schema.getColumnInfo(ROIndustryEntry.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROIndustryEntryRealmProxyInterface source = (ROIndustryEntryRealmProxyInterface) object;
        String realmGet$industry_id = source.realmGet$industry_id();
        if (realmGet$industry_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industry_idIndex, rowIndex, realmGet$industry_id, false);
        }
        String realmGet$industry_name = source.realmGet$industry_name();
        if (realmGet$industry_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industry_nameIndex, rowIndex, realmGet$industry_name, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object not yet in cache, so a duplicate in the iterator is written once because
     * the first insert records it. Each element must be an ROIndustryEntry or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROIndustryEntry object = (ROIndustryEntry) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null fields are written explicitly with nativeSetNull, so
     * every column of the new row is set.
     */
    public static long insertOrUpdate(Realm realm, ROIndustryEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROIndustryEntry.class).getNativeTablePointer();
        ROIndustryEntryColumnInfo columnInfo = (ROIndustryEntryColumnInfo) realm.schema.getColumnInfo(ROIndustryEntry.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROIndustryEntryRealmProxyInterface source = (ROIndustryEntryRealmProxyInterface) object;
        String realmGet$industry_id = source.realmGet$industry_id();
        if (realmGet$industry_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industry_idIndex, rowIndex, realmGet$industry_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.industry_idIndex, rowIndex, false);
        }
        String realmGet$industry_name = source.realmGet$industry_name();
        if (realmGet$industry_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.industry_nameIndex, rowIndex, realmGet$industry_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.industry_nameIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Uses the same cache skip as the bulk insert, calling insertOrUpdate for each element.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROIndustryEntry object = (ROIndustryEntry) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy and returns null past maxDepth or for a null object. cache records
     * each copy with the smallest depth at which it was filled. A cached copy reached at that
     * depth or deeper is returned as it is; one reached at a shallower depth has its minDepth
     * lowered and is refilled. Example: a copy cached with minDepth 2 and reached at currentDepth
     * 1 is reused, its minDepth becomes 1, and both fields are copied again.
     */
    public static ROIndustryEntry createDetachedCopy(ROIndustryEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROIndustryEntry unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROIndustryEntry) cachedObject.object;
            }
            unmanagedObject = (ROIndustryEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROIndustryEntry();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROIndustryEntryRealmProxyInterface unmanagedCopy = (ROIndustryEntryRealmProxyInterface) unmanagedObject;
        ROIndustryEntryRealmProxyInterface realmSource = (ROIndustryEntryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$industry_id(realmSource.realmGet$industry_id());
        unmanagedCopy.realmSet$industry_name(realmSource.realmGet$industry_name());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a row that is no longer valid. Otherwise it returns text such
     * as ROIndustryEntry = [{industry_id:7},{industry_name:null}], with null fields spelled out.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROIndustryEntry = [");
        stringBuilder.append("{industry_id:");
        stringBuilder.append(realmGet$industry_id() != null ? realmGet$industry_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industry_name:");
        stringBuilder.append(realmGet$industry_name() != null ? realmGet$industry_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with factors 17 and 31, folding the 64-bit
     * index into 32 bits by XOR of its halves. Example: row index 5 contributes 5. It uses the
     * same three values as equals, so equal proxies hash equal.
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
     * Two proxies are equal only when both are this exact class and share Realm path, table name
     * and row index. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROIndustryEntryRealmProxy other = (ROIndustryEntryRealmProxy) o;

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
