/*
 * Maps ROFontInfo objects onto the class_ROFontInfo table, which has two nullable string columns,
 * size and color. validateTable checks an existing table and returns a column info holding both
 * column indices. realm$injectObjectContext hands a proxy such a column info and a row, and the
 * getters and setters read and write that row through those indices. The static helpers move data
 * in and out: they build managed objects from a JSONObject or a streamed JsonReader, copy
 * unmanaged objects in, insert rows through native table calls and make detached unmanaged copies.
 * The copy, insert and detach paths share a caller-supplied identity map, so a source object seen
 * twice yields one result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;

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
 * Managed proxy for ROFontInfo: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROFontInfoRealmProxy extends ROFontInfo implements RealmObjectProxy, ROFontInfoRealmProxyInterface {

    /**
     * Holds the column index of each field in one particular table, resolved once by name, so
     * accessors can address cells without name lookups on every call.
     */
    static final class ROFontInfoColumnInfo extends ColumnInfo implements Cloneable {

        public long sizeIndex;
        public long colorIndex;

        /**
         * Resolves each field's index from the table by name, passing the file path and class name
         * for error reporting. It records both indices in a name-to-index map for generic lookups.
         */
        ROFontInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.sizeIndex = getValidColumnIndex(path, table, "ROFontInfo", "size");
            indicesMap.put("size", this.sizeIndex);
            this.colorIndex = getValidColumnIndex(path, table, "ROFontInfo", "color");
            indicesMap.put("color", this.colorIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the map in place from another instance, which must be a
         * ROFontInfoColumnInfo or the cast throws ClassCastException. Proxies that hold a
         * reference to this instance see the new indices without being rebound.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROFontInfoColumnInfo otherInfo = (ROFontInfoColumnInfo) other;
            this.sizeIndex = otherInfo.sizeIndex;
            this.colorIndex = otherInfo.colorIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone's return type so callers need no cast.
         */
        @Override
        public final ROFontInfoColumnInfo clone() {
            return (ROFontInfoColumnInfo) super.clone();
        }
    }

    /**
     * Set by realm$injectObjectContext together with proxyState. The accessors dereference both,
     * so they must not run before injection.
     */
    private ROFontInfoColumnInfo columnInfo;
    private ProxyState<ROFontInfo> proxyState;
    /**
     * Field names in declaration order. The list is unmodifiable, so callers of getFieldNames
     * cannot alter the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("size");
        fieldNames.add("color");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ROFontInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and options held by the current thread's
     * object context. The null check makes repeated calls no-ops, so the first binding wins.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROFontInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROFontInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still valid before reading, then reads the string in the size
     * column of the bound row.
     */
    @Override
    public String realmGet$size() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.sizeIndex);
    }

    /**
     * Has two modes. While the proxy is under construction, writes go through the table by row
     * index and are dropped entirely unless default values are accepted for this object. After
     * construction, the realm is checked and the bound row is written directly. In both modes a
     * null value is stored with setNull rather than passed to setString.
     */
    @Override
    public void realmSet$size(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sizeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.sizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sizeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sizeIndex, value);
    }

    /**
     * Same validity check and row read as realmGet$size, on the color column.
     */
    @Override
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorIndex);
    }

    /**
     * Same two-mode rule as realmSet$size, applied to the color column.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorIndex, value);
    }

    /**
     * Adds the schema entry only when it is absent, declaring both fields as STRING with all three
     * flags false. An existing entry is returned unchanged and is not compared against these
     * properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROFontInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROFontInfo");
            realmObjectSchema.add(new Property("size", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("color", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROFontInfo");
    }

    /**
     * Creates the table with both columns nullable only when the shared realm lacks it. An
     * existing table is returned without any check of its columns; that is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROFontInfo")) {
            Table table = sharedRealm.getTable("class_ROFontInfo");
            table.addColumn(RealmFieldType.STRING, "size", true);
            table.addColumn(RealmFieldType.STRING, "color", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROFontInfo");
    }

    /**
     * Checks, in order, that the table exists, its column count, the absence of a primary key,
     * then each field's presence, STRING type and nullability. It throws
     * RealmMigrationNeededException at the first mismatch. For the count, fewer than 2 always
     * fails. More than 2, for example 3, is only logged when allowExtraColumns is true and throws
     * otherwise.
     */
    public static ROFontInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROFontInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROFontInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROFontInfo");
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
        // Snapshot of name to type for every column, extra ones included, so the presence and type
        // checks below are map lookups.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The nullability checks below go through the indices resolved here rather than through
        // column names.
        final ROFontInfoColumnInfo columnInfo = new ROFontInfoColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any key on the stored table means the file and the
        // model disagree.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("size")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("size") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'size'");
        }
        if (!table.isColumnNullable(columnInfo.sizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'size' is required. Either set @Required to field 'size' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'color'");
        }
        if (!table.isColumnNullable(columnInfo.colorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'color' is required. Either set @Required to field 'color' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Stored tables use a class_ prefix before the model name, matching the name used in initTable
     * and validateTable.
     */
    public static String getTableName() {
        return "class_ROFontInfo";
    }

    /**
     * Creates a new managed object via createObjectInternal with true and an empty exclude list.
     * Only keys present in the JSON are then written: a JSON null stores null, and a missing key
     * leaves that field as the row was created. For example, {"size":"12"} sets size and leaves
     * color untouched.
     */
    public static ROFontInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROFontInfo obj = realm.createObjectInternal(ROFontInfo.class, true, excludeFields);
        final ROFontInfoRealmProxyInterface objProxy = (ROFontInfoRealmProxyInterface) obj;
        if (json.has("size")) {
            if (json.isNull("size")) {
                objProxy.realmSet$size(null);
            } else {
                objProxy.realmSet$size((String) json.getString("size"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                objProxy.realmSet$color(null);
            } else {
                objProxy.realmSet$color((String) json.getString("color"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged ROFontInfo from the stream and only then copies it into the realm, so an
     * IOException partway through adds no row. A null token is consumed with skipValue before the
     * field is set to null. Unknown keys are skipped so the reader stays aligned on the next name.
     */
    public static ROFontInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROFontInfo obj = new ROFontInfo();
        final ROFontInfoRealmProxyInterface objProxy = (ROFontInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$size(null);
                } else {
                    objProxy.realmSet$size((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$color(null);
                } else {
                    objProxy.realmSet$color((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when a realm on the same path already manages it. An object
     * managed by a realm on another thread is rejected with IllegalArgumentException; because this
     * check runs before the path comparison, a same-file object from another thread still throws.
     * Otherwise a cached copy is reused or a new copy is made.
     */
    public static ROFontInfo copyOrUpdate(Realm realm, ROFontInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROFontInfo) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the new managed object in the cache before copying fields, so a later lookup of
     * the same source finds it instead of creating a second row. Passing false means defaults are
     * not accepted during creation. Both fields, nulls included, then come from the source through
     * the proxy setters.
     */
    public static ROFontInfo copy(Realm realm, ROFontInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROFontInfo) cachedRealmObject;
        }
        ROFontInfo realmObject = realm.createObjectInternal(ROFontInfo.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROFontInfoRealmProxyInterface realmObjectSource = (ROFontInfoRealmProxyInterface) newObject;
        ROFontInfoRealmProxyInterface realmObjectCopy = (ROFontInfoRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$size(realmObjectSource.realmGet$size());
        realmObjectCopy.realmSet$color(realmObjectSource.realmGet$color());
        return realmObject;
    }

    /**
     * Bypasses proxies: it adds one empty row through the native table pointer and writes only
     * non-null fields, so a null field keeps whatever the new row holds. An object already managed
     * by a realm on this file is not inserted again; its existing row index is returned.
     */
    public static long insert(Realm realm, ROFontInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROFontInfo.class).getNativeTablePointer();
        ROFontInfoColumnInfo columnInfo = (ROFontInfoColumnInfo) realm.schema.getColumnInfo(ROFontInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the fields are written, so a repeat of this object in a batch maps to this
        // row instead of adding another.
        cache.put(object, rowIndex);
        ROFontInfoRealmProxyInterface source = (ROFontInfoRealmProxyInterface) object;
        String realmGet$size = source.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        }
        String realmGet$color = source.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so an object repeated in the iterator yields one
     * row. Every element is cast to ROFontInfo, so an element of any other model type throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROFontInfo object = (ROFontInfo) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert, except that a null field is written explicitly with nativeSetNull instead of
     * being left as the new row holds it. A new row is still added for every object that this
     * realm's file does not already manage.
     */
    public static long insertOrUpdate(Realm realm, ROFontInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROFontInfo.class).getNativeTablePointer();
        ROFontInfoColumnInfo columnInfo = (ROFontInfoColumnInfo) realm.schema.getColumnInfo(ROFontInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROFontInfoRealmProxyInterface source = (ROFontInfoRealmProxyInterface) object;
        String realmGet$size = source.realmGet$size();
        if (realmGet$size != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sizeIndex, rowIndex, realmGet$size, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sizeIndex, rowIndex, false);
        }
        String realmGet$color = source.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, skipping objects the cache has already seen.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROFontInfo object = (ROFontInfo) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. The cache keeps each copy with the
     * shallowest depth at which it was reached. A repeat visit at that depth or deeper returns the
     * copy as is, while a shallower visit refills it and lowers minDepth. For example, a copy
     * cached at depth 3 and met again at depth 1 has its fields rewritten and its minDepth set to
     * 1.
     */
    public static ROFontInfo createDetachedCopy(ROFontInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROFontInfo unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROFontInfo) cachedObject.object;
            }
            unmanagedObject = (ROFontInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROFontInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROFontInfoRealmProxyInterface unmanagedCopy = (ROFontInfoRealmProxyInterface) unmanagedObject;
        ROFontInfoRealmProxyInterface realmSource = (ROFontInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$size(realmSource.realmGet$size());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        return unmanagedObject;
    }

    /**
     * Reports an invalid object without reading its row. Otherwise the output looks like
     * ROFontInfo = [{size:12},{color:null}], with a null field printed as the text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROFontInfo = [");
        stringBuilder.append("{size:");
        stringBuilder.append(realmGet$size() != null ? realmGet$size() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same identity that equals compares: realm path, table name and row index. The
     * 64-bit index is folded by xoring its high and low halves, so index 5 contributes 5 and index
     * 2^32 contributes 1.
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
     * Two proxies are equal when they point to the same row index of the same-named table in the
     * same realm file, whatever their field values. The exact class comparison means an instance
     * of any other class, including a subclass, is never equal to this one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROFontInfoRealmProxy other = (ROFontInfoRealmProxy) o;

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
