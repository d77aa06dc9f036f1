/*
 * Maps the ROOrderShort model, which holds one nullable string field "is_add_main_screen", onto
 * the Realm table "class_ROOrderShort". A proxy instance wraps one table row.
 * realm$injectObjectContext copies the realm, the row and the column indices from the current
 * object context. After that, the getter and setter read and write the row through the column
 * index kept in ROOrderShortColumnInfo. Static helpers create or check the schema and table, build
 * managed objects from JSON or from unmanaged instances, bulk-insert rows through native table
 * calls, and make detached copies. These helpers share caller-supplied identity caches, so an
 * object met twice maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROOrderShort;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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

public class ROOrderShortRealmProxy extends ROOrderShort
    implements RealmObjectProxy, ROOrderShortRealmProxyInterface {

    /**
     * Holds the column index of is_add_main_screen, looked up by name so the accessors never
     * depend on column order. Cloning goes through ColumnInfo.clone and casts the result back to
     * this type.
     */
    static final class ROOrderShortColumnInfo extends ColumnInfo implements Cloneable {

        public long isAddMainScreenIndex;

        @Override
        public ColumnInfo clone() {
            return typedColumnInfo();
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException for any other ColumnInfo subtype, so other must
            // describe this same model.
            ROOrderShortColumnInfo otherInfo = (ROOrderShortColumnInfo) other;
            isAddMainScreenIndex = otherInfo.isAddMainScreenIndex;

            // The name-to-index map is taken from the other instance as well, so lookups by field
            // name agree with the index just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }


        public final ROOrderShortColumnInfo typedColumnInfo() {
            return (ROOrderShortColumnInfo) super.clone();
        }

        /**
         * Resolves the single column by its field name in the given table and records it under
         * that name. The map is sized for exactly one entry.
         */
        ROOrderShortColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<>(1);
            this.isAddMainScreenIndex = getValidColumnIndex(path, table, "ROOrderShort", "is_add_main_screen");
            indicesMap.put("is_add_main_screen", this.isAddMainScreenIndex);

            setIndicesMap(indicesMap);
        }


    }
    /**
     * 存放所有的属性名称
     */
    private static final List<String> FIELD_NAMES;
    static {
        ArrayList<String> field_names = new ArrayList<>();
        field_names.add("is_add_main_screen");
        // Wrapped as unmodifiable, so callers of getFieldNames cannot change the list.
        FIELD_NAMES = Collections.unmodifiableList(field_names);
    }
    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor, toString,
     * hashCode and equals dereferences them, so they must not be used before injection.
     */
    private ROOrderShortColumnInfo columnInfo;
    private ProxyState<ROOrderShort> proxyState;

    ROOrderShortRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once: a second call keeps the realm and row from
        // the first.
        if (this.proxyState != null) {
            return;
        }
        // The context must already describe this object. The realm, row, default-value flag and
        // excluded fields are all copied from it, and the column info must be the ROOrderShort
        // variant or the cast fails.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROOrderShortColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROOrderShort>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return this.proxyState;
    }


    @Override
    public String realmGet$is_add_main_screen() {
        // The owning realm is checked before every read. The row then returns the string at the
        // cached column index, or null for a null cell.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.isAddMainScreenIndex);
    }

    @Override
    public void realmSet$is_add_main_screen(String value) {
        // While under construction, the write is dropped unless proxyState.getAcceptDefaultValue$realm() holds. Otherwise it
        // goes straight to the table by row index instead of through the row setters.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                // Null and non-null values need different table calls, since a string cell cannot
                // be set to null through setString.
                row.getTable().setNull(this.columnInfo.isAddMainScreenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.isAddMainScreenIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, the realm gets the same validity check as the getter before the
        // row is written.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.isAddMainScreenIndex);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.isAddMainScreenIndex, value);
        }
    }



    /**
     * When the class already exists in the schema, its entry is returned unchanged, so repeated
     * calls never add the property twice.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("ROOrderShort")) {
            realmObjectSchema = realmSchema.create("ROOrderShort");
            realmObjectSchema.add(new Property("is_add_main_screen", RealmFieldType.STRING, false, false, false));
        } else {
            realmObjectSchema = realmSchema.get("ROOrderShort");
        }
        return realmObjectSchema;
    }

    /**
     * A new table gets one nullable string column. An existing table is returned as is, without
     * checking its columns; validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_ROOrderShort")) {
            table = sharedRealm.getTable("class_ROOrderShort");
            table.addColumn(RealmFieldType.STRING, "is_add_main_screen", true);
            table.setPrimaryKey("");
        } else {
            table = sharedRealm.getTable("class_ROOrderShort");
        }
        return table;
    }

    /**
     * The checks run in this order: the table exists, the column count, then field presence, type
     * and nullability. Example: a table with two columns passes the count check only when
     * allowExtraColumns is true, where it is logged at debug level; with false it throws. A table
     * with zero columns always throws.
     */
    public static ROOrderShortColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_ROOrderShort")) {
            Table table = sharedRealm.getTable("class_ROOrderShort");
            final long columnCount = table.getColumnCount();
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

            // Keys the column types by name, so the later checks do not depend on where the column
            // sits.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks because its index is needed for the nullability test
            // below.
            final ROOrderShortColumnInfo columnInfo = new ROOrderShortColumnInfo(sharedRealm.getPath(), table);

            // The model declares no primary key, so any key on the stored table calls for a
            // migration.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }

            if (!columnTypes.containsKey("is_add_main_screen")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_add_main_screen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }

            if (columnTypes.get("is_add_main_screen") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'is_add_main_screen' in existing Realm file.");
            }
            // The model allows null for this field, so a non-nullable stored column is rejected.
            if (!table.isColumnNullable(columnInfo.isAddMainScreenIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_add_main_screen' is required. Either set @Required to field 'is_add_main_screen' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROOrderShort' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_ROOrderShort";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed row first, then fills it from the JSON. The field is only written when the
     * key is present: a missing key leaves the new row's value alone, and an explicit JSON null
     * writes null.
     */
    @SuppressWarnings("cast")
    public static ROOrderShort createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        ROOrderShort obj = realm.createObjectInternal(ROOrderShort.class, true, excludeFields);
        final ROOrderShortRealmProxyInterface objProxy = (ROOrderShortRealmProxyInterface) obj;
        if (json.has("is_add_main_screen")) {
            if (json.isNull("is_add_main_screen")) {
                objProxy.realmSet$is_add_main_screen(null);
            } else {
                objProxy.realmSet$is_add_main_screen((String) json.getString("is_add_main_screen"));
            }
        }
        return obj;
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ROOrderShort createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parses into an unmanaged object and copies it into the realm only after endObject. An
        // IOException during parsing therefore writes nothing. Unknown keys are skipped, and a
        // JSON null is consumed with skipValue before null is set, so the reader stays on the next
        // name.
        final ROOrderShort obj = new ROOrderShort();
        final ROOrderShortRealmProxyInterface objProxy = (ROOrderShortRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("is_add_main_screen")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$is_add_main_screen(null);
                } else {
                    objProxy.realmSet$is_add_main_screen((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object managed by a realm on another thread is rejected. One already managed by a realm
     * with this path is returned unchanged. Otherwise a copy already in the cache is reused, and
     * only then is a new copy made.
     */
    public static ROOrderShort copyOrUpdate(Realm realm, ROOrderShort object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROOrderShort) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * The cache entry is added before the field is copied, so any later lookup for the same source
     * in this call returns this copy instead of creating a second row.
     */
    public static ROOrderShort copy(Realm realm, ROOrderShort newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROOrderShort) cachedRealmObject;
        } else {
            final List<String> excludeFields = Collections.emptyList();
            ROOrderShort realmObject = realm.createObjectInternal(ROOrderShort.class, false, excludeFields);
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final ROOrderShortRealmProxyInterface realmObjectSource = (ROOrderShortRealmProxyInterface) newObject;
            final ROOrderShortRealmProxyInterface realmObjectCopy = (ROOrderShortRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$is_add_main_screen(realmObjectSource.realmGet$is_add_main_screen());
            return realmObject;
        }
    }

    /**
     * An object already managed by this realm returns its existing row index. Otherwise a fresh
     * row is appended and recorded in the cache, and the string is written only when it is
     * non-null.
     */
    public static long insert(Realm realm, ROOrderShort object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROOrderShort.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROOrderShortColumnInfo columnInfo = (ROOrderShortColumnInfo) realm.schema.getColumnInfo(ROOrderShort.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$is_add_main_screen = ((ROOrderShortRealmProxyInterface)object).realmGet$is_add_main_screen();
        if (realmGet$is_add_main_screen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isAddMainScreenIndex, rowIndex, realmGet$is_add_main_screen, false);
        }
        return rowIndex;
    }

    /**
     * The table pointer and column info are read once for the whole batch. Objects already in the
     * cache are skipped, so a duplicate in the iterator yields only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ROOrderShort.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROOrderShortColumnInfo columnInfo = (ROOrderShortColumnInfo) realm.schema.getColumnInfo(ROOrderShort.class);
        ROOrderShort object = null;
        while (objects.hasNext()) {
            object = (ROOrderShort) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already stored in this realm is cached with its own row index, and
                    // no new row is added for it.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$is_add_main_screen = ((ROOrderShortRealmProxyInterface) object).realmGet$is_add_main_screen();
                if (realmGet$is_add_main_screen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isAddMainScreenIndex, rowIndex, realmGet$is_add_main_screen, false);
                }
            }
        }
    }

    /**
     * Follows the same path as insert, except that a null field is written explicitly with
     * nativeSetNull instead of being left alone.
     */
    public static long insertOrUpdate(Realm realm, ROOrderShort object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROOrderShort.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROOrderShortColumnInfo columnInfo = (ROOrderShortColumnInfo) realm.schema.getColumnInfo(ROOrderShort.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$is_add_main_screen = ((ROOrderShortRealmProxyInterface)object).realmGet$is_add_main_screen();
        if (realmGet$is_add_main_screen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.isAddMainScreenIndex, rowIndex, realmGet$is_add_main_screen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isAddMainScreenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of the method above. It uses the same cache skipping and the same explicit
     * null write for each new row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ROOrderShort.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROOrderShortColumnInfo columnInfo = (ROOrderShortColumnInfo) realm.schema.getColumnInfo(ROOrderShort.class);
        ROOrderShort object = null;
        while (objects.hasNext()) {
            object = (ROOrderShort) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$is_add_main_screen = ((ROOrderShortRealmProxyInterface) object).realmGet$is_add_main_screen();
                if (realmGet$is_add_main_screen != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.isAddMainScreenIndex, rowIndex, realmGet$is_add_main_screen, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.isAddMainScreenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy, tracking in the cache the lowest depth at which each source was
     * met. Example: a source first copied at depth 3 and met again at depth 1 has minDepth 3,
     * which is above 1. Its copy is reused, minDepth drops to 1 and its fields are refilled. Met
     * again at depth 2, it is returned as is because 2 >= 1. With maxDepth 1, a call at depth 2
     * returns null.
     */
    public static ROOrderShort createDetachedCopy(ROOrderShort realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROOrderShort unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ROOrderShort();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROOrderShort)cachedObject.object;
            } else {
                unmanagedObject = (ROOrderShort) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        final ROOrderShortRealmProxyInterface unmanagedCopy = (ROOrderShortRealmProxyInterface) unmanagedObject;
        final ROOrderShortRealmProxyInterface realmSource = (ROOrderShortRealmProxyInterface) realmObject;

        unmanagedCopy.realmSet$is_add_main_screen(realmSource.realmGet$is_add_main_screen());
        return unmanagedObject;
    }


    @Override
    public String toString() {
        // A deleted or closed object prints a fixed text instead of reaching the getter, whose
        // validity check would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For the value "yes" the result is ROOrderShort = [{is_add_main_screen:yes}]; a null
        // value prints the word null.
        StringBuilder stringBuilder = new StringBuilder("ROOrderShort = [");
        stringBuilder.append("{")
                .append("is_add_main_screen")
                .append(":")
                .append(realmGet$is_add_main_screen() != null ? realmGet$is_add_main_screen() : "null")
                .append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // The hash comes from the realm path, the table name and the row index, not from the field
        // value, so two proxies for the same row hash alike.
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long rowIndex = this.proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: index 5 contributes 5, and
        // index 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain unmanaged ROOrderShort never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        ROOrderShortRealmProxy aROOrderShort = (ROOrderShortRealmProxy)o;

        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aROOrderShort.proxyState.getRealm$realm().getPath();
        // The paths must be equal or both null; the table name is checked the same way just below.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aROOrderShort.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality ends on the row index: the same file, table and row mean the same object,
        // whatever the field value.
        if (this.proxyState.getRow$realm().getIndex() != aROOrderShort.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
