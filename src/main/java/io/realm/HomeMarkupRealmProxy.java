/*
 * Binds HomeMarkup objects to rows of the class_HomeMarkup table, which holds two nullable string
 * columns, title and message. Each proxy is bound once through realm$injectObjectContext to its
 * realm, row and column indices. After that, every getter and setter reads or writes the bound row
 * through those indices. The static side declares the table (createRealmObjectSchema, initTable)
 * and checks an existing one (validateTable, whose HomeMarkupColumnInfo result supplies the
 * indices). It also builds managed objects from JSON, copies objects into and out of the realm,
 * and appends rows in bulk through the native table pointer.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.HomeMarkup;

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
 * Managed proxy for HomeMarkup: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class HomeMarkupRealmProxy extends HomeMarkup implements RealmObjectProxy, HomeMarkupRealmProxyInterface {

    /**
     * Holds the column positions of title and message in the current table, looked up by column
     * name and also stored in a name-to-index map; the accessors read the two long fields
     * directly.
     */
    static final class HomeMarkupColumnInfo extends ColumnInfo implements Cloneable {

        public long titleIndex;
        public long messageIndex;

        /**
         * Each index is found by the column's name in table, not by its position, so the order of
         * the two lookups does not matter; the map is sized for exactly these two entries.
         */
        HomeMarkupColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.titleIndex = getValidColumnIndex(path, table, "HomeMarkup", "title");
            indicesMap.put("title", this.titleIndex);
            this.messageIndex = getValidColumnIndex(path, table, "HomeMarkup", "message");
            indicesMap.put("message", this.messageIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the map with other's values, so an instance already held by
         * proxies is updated in place; other must be a HomeMarkupColumnInfo or the cast throws
         * ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final HomeMarkupColumnInfo otherInfo = (HomeMarkupColumnInfo) other;
            this.titleIndex = otherInfo.titleIndex;
            this.messageIndex = otherInfo.messageIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone result to this class so callers get the typed index fields
         * without a cast.
         */
        @Override
        public final HomeMarkupColumnInfo clone() {
            return (HomeMarkupColumnInfo) super.clone();
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor below dereferences
     * them without a null check.
     */
    private HomeMarkupColumnInfo columnInfo;
    private ProxyState<HomeMarkup> proxyState;
    /**
     * Field names in the same order as the columns are added, wrapped unmodifiable so the list
     * handed out by getFieldNames cannot be altered by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs, since it is dereferenced without a
     * check; marking construction finished switches later setter calls from the construction path
     * to the validated row path.
     */
    HomeMarkupRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the current
     * object context into a fresh ProxyState. The early return makes any second call a no-op, so
     * the first binding is kept even if the context has changed since.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeMarkupColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HomeMarkup>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before reading, so a closed or wrong-thread realm fails here
     * instead of returning data; a null column value is returned as null.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written through the table
     * by row index, or dropped entirely if the context did not accept default values. After
     * construction, the realm is validated and the row accessor stores either the string or a
     * null.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * Same contract as realmGet$title, applied to the message column.
     */
    @Override
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    /**
     * Mirrors realmSet$title for the message column, including silently dropping the value during
     * construction when default values are not accepted.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
    }

    /**
     * Adds the two string properties only when HomeMarkup is not yet in the schema; an existing
     * entry is returned as found, without comparing its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("HomeMarkup")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("HomeMarkup");
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("message", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("HomeMarkup");
    }

    /**
     * Creates the table with two nullable string columns only if it is missing; an existing table
     * is returned without inspecting its columns, which is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_HomeMarkup")) {
            Table table = sharedRealm.getTable("class_HomeMarkup");
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "message", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_HomeMarkup");
    }

    /**
     * Checks an existing table against this class and returns the column indices to use, throwing
     * RealmMigrationNeededException at the first mismatch. Fewer than two columns always fails.
     * More than two fails unless allowExtraColumns is true, in which case it is only logged; for
     * example, three columns with the flag set go on to the per-field checks.
     */
    public static HomeMarkupColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_HomeMarkup")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HomeMarkup' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HomeMarkup");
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
        // Maps every column name to its type, extra columns included, so the field checks below
        // look columns up by name rather than by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final HomeMarkupColumnInfo columnInfo = new HomeMarkupColumnInfo(sharedRealm.getPath(), table);

        // A primary key on the existing table is treated as a mismatch, since this class declares
        // none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title'");
        }
        // Both string columns must remain nullable, because the setters and insertOrUpdate can
        // store null in them.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("message")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'message'");
        }
        if (!table.isColumnNullable(columnInfo.messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'message' is required. Either set @Required to field 'message' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_HomeMarkup";
    }

    /**
     * Creates the managed row first and then sets only the keys present in json. An absent key
     * leaves the row's initial value, while an explicit JSON null writes null. A JSONException
     * from a non-string value surfaces after the row already exists.
     */
    public static HomeMarkup createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // Passes true here, where copy passes false, together with an empty exclude list.
        HomeMarkup obj = realm.createObjectInternal(HomeMarkup.class, true, excludeFields);
        final HomeMarkupRealmProxyInterface objProxy = (HomeMarkupRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("message")) {
            if (json.isNull("message")) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString("message"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain HomeMarkup from the stream and calls copyToRealm only after endObject, so a
     * read error partway through leaves nothing in the realm. Unknown names are skipped together
     * with their values, nested objects and arrays included, and a JSON null is consumed before
     * the field is set to null.
     */
    public static HomeMarkup createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HomeMarkup obj = new HomeMarkup();
        final HomeMarkupRealmProxyInterface objProxy = (HomeMarkupRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                } else {
                    objProxy.realmSet$message((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object from the same realm file unchanged and rejects one whose realm
     * belongs to another thread with IllegalArgumentException. Anything else, a managed object
     * from a different file included, is copied unless cache already maps it to a copy.
     */
    public static HomeMarkup copyOrUpdate(Realm realm, HomeMarkup object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (HomeMarkup) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and fills it from the source's getters. The source is registered
     * in cache before its fields are read, so a repeat lookup of the same source in this pass
     * returns this row instead of making a second one.
     */
    public static HomeMarkup copy(Realm realm, HomeMarkup newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeMarkup) cachedRealmObject;
        }
        HomeMarkup realmObject = realm.createObjectInternal(HomeMarkup.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        HomeMarkupRealmProxyInterface realmObjectSource = (HomeMarkupRealmProxyInterface) newObject;
        HomeMarkupRealmProxyInterface realmObjectCopy = (HomeMarkupRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$message(realmObjectSource.realmGet$message());
        return realmObject;
    }

    /**
     * Appends one row through the native table pointer and returns its index. An object already
     * managed by this realm's file is not written again; its existing row index is returned. Null
     * strings are skipped, so those columns keep whatever the new empty row holds.
     */
    public static long insert(Realm realm, HomeMarkup object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(HomeMarkup.class).getNativeTablePointer();
        HomeMarkupColumnInfo columnInfo = (HomeMarkupColumnInfo) realm.schema.getColumnInfo(HomeMarkup.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before any value is written so that the iterator overload can recognise an
        // object it has already inserted.
        cache.put(object, rowIndex);
        HomeMarkupRealmProxyInterface source = (HomeMarkupRealmProxyInterface) object;
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$message = source.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object at most once: any object already in cache, from an earlier element or an
     * earlier call sharing the map, is skipped. Every element must be a HomeMarkup or the cast
     * throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            HomeMarkup object = (HomeMarkup) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null strings are written explicitly as null instead of being
     * skipped. With no primary key there is no existing row to match, so every object that passes
     * the same-file check gets a newly appended row.
     */
    public static long insertOrUpdate(Realm realm, HomeMarkup object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(HomeMarkup.class).getNativeTablePointer();
        HomeMarkupColumnInfo columnInfo = (HomeMarkupColumnInfo) realm.schema.getColumnInfo(HomeMarkup.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        HomeMarkupRealmProxyInterface source = (HomeMarkupRealmProxyInterface) object;
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$message = source.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Walks the iterator the same way as the insert overload, calling insertOrUpdate for each
     * object not yet in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            HomeMarkup object = (HomeMarkup) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null when realmObject is null or currentDepth exceeds
     * maxDepth. A cached copy reached at the same or a deeper level is returned as is. Reached at
     * a shallower level, it is refilled and its minDepth lowered; for example, a copy cached at
     * depth 2 and reached again at depth 1 ends with minDepth 1.
     */
    public static HomeMarkup createDetachedCopy(HomeMarkup realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeMarkup unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (HomeMarkup) cachedObject.object;
            }
            unmanagedObject = (HomeMarkup) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new HomeMarkup();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        HomeMarkupRealmProxyInterface unmanagedCopy = (HomeMarkupRealmProxyInterface) unmanagedObject;
        HomeMarkupRealmProxyInterface realmSource = (HomeMarkupRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        return unmanagedObject;
    }

    /**
     * Returns the fixed text for an invalid object before touching the row; otherwise a null field
     * prints as null, as in HomeMarkup = [{title:Hi},{message:null}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeMarkup = [");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, the same three values equals compares, so
     * proxies of one row hash alike. The row index is folded into 32 bits by XOR with its upper
     * half; row 5, whose upper half is 0, contributes 5.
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
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same realm file, regardless of field values; a null path or table name
     * matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomeMarkupRealmProxy other = (HomeMarkupRealmProxy) o;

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
