/*
 * Backs the ROCoverPicUrl model, whose only field is a string column named "android", with a table
 * named "class_ROCoverPicUrl". Static methods define the schema and table, check an existing
 * table's shape, build objects from JSON, copy or insert plain objects into a realm, and make
 * unmanaged copies. Each copy or insert method takes a caller-owned cache map, so one source
 * object maps to one copy or row within a call chain. An instance reads and writes its row through
 * proxyState and columnInfo, which realm$injectObjectContext fills in, so that call must come
 * before the accessors, equals or hashCode.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROCoverPicUrl;

import io.realm.exceptions.RealmMigrationNeededException;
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

public class ROCoverPicUrlRealmProxy extends com.zentafen.android.BaseData.Model.ConfigModel.ROCoverPicUrl
    implements at, io.realm.internal.l {

    /**
     * Holds the column index of "android" as resolved against one table; the accessors and the
     * insert methods use that index to reach the column.
     */
    static final class ROCoverPicUrlColumnInfo extends io.realm.internal.c
        implements Cloneable {

        public long androidIndex;

        @Override
        public final io.realm.internal.c b() {
            return getColumnInfo();
        }

        @Override
        public final void a(io.realm.internal.c src) {
            ROCoverPicUrlColumnInfo src1 = (ROCoverPicUrlColumnInfo)src;
            ROCoverPicUrlColumnInfo dst = (ROCoverPicUrlColumnInfo)this;
            dst.androidIndex = src1.androidIndex;
            a(src1.c());
        }


        @Override
        public Object clone() throws CloneNotSupportedException {
            return getColumnInfo();
        }

        public final ROCoverPicUrlColumnInfo getColumnInfo() {
            return (ROCoverPicUrlColumnInfo) super.b();
        }

        /**
         * Resolves "android" under the class name "ROCoverPicUrl" and stores the index twice: once
         * in the field for direct use and once in a one-entry map handed to the inherited a.
         */
        ROCoverPicUrlColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(1);

            androidIndex = a(path, table, "ROCoverPicUrl", "android");
            indicesMap.put("android", androidIndex);

            a(indicesMap);
        }
    }

    /**
     * Null until realm$injectObjectContext runs; then set from the same context as proxyState.
     */
    private ROCoverPicUrlColumnInfo columnInfo;
    private ao<ROCoverPicUrl> proxyState;
    /**
     * Unmodifiable, so callers of getFieldNames cannot add or remove names; it holds only
     * "android".
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("android");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ROCoverPicUrlRealmProxy() {
        proxyState.h();
    }

    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final g.b context = g.g_3.get();
        this.columnInfo = (ROCoverPicUrlColumnInfo) context.c();
        this.proxyState = new ao<ROCoverPicUrl>(this);
        proxyState.a((g) context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$android() {
        proxyState.a().e();
        return (java.lang.String) proxyState.b().getString(columnInfo.androidIndex);
    }

    @Override
    public void realmSet$android(String value) {
        // Two write paths: when proxyState.g() is true, the value is written through the row's
        // table, and only if proxyState.c() is also true, so otherwise it is dropped without
        // error. When g() is false, proxyState.a().e() runs first and the row is written directly.
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                // Null goes through a separate table call and setNull rather than the string
                // setters.
                if (value == null) {
                    row.getTable().a(columnInfo.androidIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.androidIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.androidIndex);
            } else {
                proxyState.b().setString(columnInfo.androidIndex, (String) value);
            }
        }
    }

    /**
     * When realmSchema.c("ROCoverPicUrl") is false, builds the class schema with a single STRING
     * property "android", passing false for all three flags. Otherwise it returns the schema from
     * realmSchema.a with no changes.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("ROCoverPicUrl")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("ROCoverPicUrl");
            realmObjectSchema.a(new Property("android", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.a("ROCoverPicUrl");
    }

    /**
     * Same pattern at table level: a new table gets one STRING column "android" with the flag
     * true, then b("") is called on it. Both branches look the table up by the name getTableName
     * returns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_ROCoverPicUrl")) {
            Table table = sharedRealm.b("class_ROCoverPicUrl");
            table.a(RealmFieldType.STRING, "android", true);
            table.b("");
            return table;
        }
        return sharedRealm.b("class_ROCoverPicUrl");
    }

    /**
     * Checks run in a fixed order, and the first failure throws RealmMigrationNeededException. The
     * table must exist, then the column count must be 1. A smaller count always throws. A larger
     * count only logs when allowExtraColumns is true. For example, a count of 2 with the flag true
     * logs "expected 1 but was 2" and carries on. Next come the table.g() check, presence of
     * "android", a STRING type, and table.a(androidIndex).
     */
    public static ROCoverPicUrlColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_ROCoverPicUrl")) {
            Table table = sharedRealm.b("class_ROCoverPicUrl");
            final long columnCount = table.d();
            if (columnCount != 1) {
                if (columnCount < 1) {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 1 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 1 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 1 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Reads every column, extras included, so an additional column does not hide "android"
            // from the checks below.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }

            // Built before the field checks because the check on table.a needs the resolved
            // androidIndex.
            final ROCoverPicUrlColumnInfo columnInfo = new ROCoverPicUrlColumnInfo(sharedRealm.h(), table);

            if (table.g()) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key defined for field " + table.b(table.f()) + " was removed.");
            }
            if (!columnTypes.containsKey("android")) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'android' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("android") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'android' in existing Realm file.");
            }
            if (!table.a(columnInfo.androidIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'android' is required. Either set @Required to field 'android' or migrate using RealmObjectSchema.setNullable().");
            }
            return columnInfo;
        }
        throw new RealmMigrationNeededException(sharedRealm.h(), "The 'ROCoverPicUrl' class is missing from the schema for this Realm.");
    }

    /**
     * Must match the literal used in initTable and validateTable; changing one without the others
     * breaks the lookups.
     */
    public static String getTableName() {
        return "class_ROCoverPicUrl";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ROCoverPicUrl createOrUpdateUsingJsonObject(bl realm, JSONObject json, boolean update)
                                                                                                       throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The object comes from realm.a with no excluded fields. A JSON object without an
        // "android" key leaves the field as realm.a produced it, while "android": null sets it to
        // null.
        ROCoverPicUrl obj = realm.a(ROCoverPicUrl.class, true, excludeFields);
        if (json.has("android")) {
            if (json.isNull("android")) {
                ((at) obj).realmSet$android(null);
            } else {
                ((at) obj).realmSet$android((String) json.getString("android"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ROCoverPicUrl createUsingJsonStream(bl realm, JsonReader reader)
            throws IOException {
        ROCoverPicUrl obj = new ROCoverPicUrl();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("android")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A JSON null token must still be consumed, or the next nextName call would
                    // fail.
                    reader.skipValue();
                    ((at) obj).realmSet$android(null);
                } else {
                    ((at) obj).realmSet$android((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.a(obj);
    }

    public static ROCoverPicUrl copyOrUpdate(bl realm, ROCoverPicUrl object, boolean update, Map<bs,io.realm.internal.l> cache) {
        // Throws when the object already has a proxy whose a() is not null and whose c_3 differs,
        // by reference, from realm.c_3.
        if (object instanceof io.realm.internal.l
                && ((io.realm.internal.l) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.l) object).realmGet$proxyState().a().c_3 != realm.c_3) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Returns the same instance when its a().f() equals realm.f(); no copy is made and the
        // cache is not touched.
        if (object instanceof io.realm.internal.l
                && ((io.realm.internal.l) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.l) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return object;
        }
        final g.b objectContext = g.g_3.get();
        // A source already in the cache returns its earlier copy, so repeated references to one
        // object yield one copy.
        ROCoverPicUrl realmObject = (ROCoverPicUrl)cache.get(object);
        if (realmObject != null) {
            return realmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Rechecks the cache so it can also be called directly. The new object is put in the cache
     * before its field is set, so a lookup of the same source during the copy finds it.
     */
    public static ROCoverPicUrl copy(bl realm, ROCoverPicUrl newObject, boolean update, Map<bs,io.realm.internal.l> cache) {
        io.realm.internal.l realmObject = (io.realm.internal.l)cache.get(newObject);
        if (realmObject != null) {
            return (ROCoverPicUrl) realmObject;
        } else {
            ROCoverPicUrl realmObject1 = realm.a(ROCoverPicUrl.class, false, Collections.emptyList());
            cache.put(newObject, (io.realm.internal.l)realmObject1);

            ((at) realmObject1).realmSet$android(((at) newObject).realmGet$android());
            return realmObject1;
        }
    }

    /**
     * Unlike the iterator overload, this does not consult the cache first, so inserting the same
     * unmanaged object twice adds two rows. It returns the new row index, or the existing index
     * when the object already has a row whose a().f() matches realm.f().
     */
    public static long insert(bl realm, ROCoverPicUrl object, Map<bs,Long> cache) {
        if (object instanceof io.realm.internal.l
                && ((io.realm.internal.l) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.l) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((io.realm.internal.l) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(ROCoverPicUrl.class);
        long tableNativePtr = table.a();
        ROCoverPicUrlColumnInfo columnInfo = (ROCoverPicUrlColumnInfo) realm.f.a(ROCoverPicUrl.class);
        // Adds exactly one empty row. A null "android" is not written, so the column keeps the new
        // row's default value.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$android = ((at) object).realmGet$android();
        if (realmGet$android != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidIndex, rowIndex, realmGet$android, false);
        }
        return rowIndex;
    }

    /**
     * The table, native pointer and column info are fetched once and reused for every object.
     * Objects already in the cache are skipped, so a duplicate in the iterator produces one row. A
     * non-ROCoverPicUrl element throws ClassCastException at the cast.
     */
    public static void insert(bl realm, Iterator<? extends bs> objects, Map<bs,Long> cache) {
        Table table = realm.c(ROCoverPicUrl.class);
        long tableNativePtr = table.a();
        ROCoverPicUrlColumnInfo columnInfo = (ROCoverPicUrlColumnInfo) realm.f.a(ROCoverPicUrl.class);
        ROCoverPicUrl object = null;
        while (objects.hasNext()) {
            object = (ROCoverPicUrl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.l
                        && ((io.realm.internal.l) object).realmGet$proxyState().a() != null
                        && ((io.realm.internal.l) object).realmGet$proxyState().a().f().equals(realm.f())) {
                    // An object that already has a row here gets its existing index cached and no
                    // new row.
                    cache.put(object, Long.valueOf(((io.realm.internal.l) object).realmGet$proxyState().b().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$android = ((at) object).realmGet$android();
                if (realmGet$android != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidIndex, rowIndex, realmGet$android, false);
                }
            }
        }
    }

    /**
     * For objects without a matching row here, a new row is always added, never looked up or
     * replaced. It differs from insert only in writing null explicitly.
     */
    public static long insertOrUpdate(bl realm, ROCoverPicUrl object, Map<bs,Long> cache) {
        if (object instanceof io.realm.internal.l
                && ((io.realm.internal.l) object).realmGet$proxyState().a() != null
                && ((io.realm.internal.l) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((io.realm.internal.l) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(ROCoverPicUrl.class);
        long tableNativePtr = table.a();
        ROCoverPicUrlColumnInfo columnInfo = (ROCoverPicUrlColumnInfo) realm.f.a(ROCoverPicUrl.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$android = ((at) object).realmGet$android();
        if (realmGet$android != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidIndex, rowIndex, realmGet$android, false);
        } else {
            // Writes null explicitly instead of leaving the new row's default.
            Table.nativeSetNull(tableNativePtr, columnInfo.androidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same skip and reuse rules as the iterator insert, with nulls written explicitly as in the
     * single-object insertOrUpdate.
     */
    public static void insertOrUpdate(bl realm, Iterator<? extends bs> objects, Map<bs,Long> cache) {
        Table table = realm.c(ROCoverPicUrl.class);
        long tableNativePtr = table.a();
        ROCoverPicUrlColumnInfo columnInfo = (ROCoverPicUrlColumnInfo) realm.f.a(ROCoverPicUrl.class);
        ROCoverPicUrl object = null;
        while (objects.hasNext()) {
            object = (ROCoverPicUrl) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.l
                        && ((io.realm.internal.l) object).realmGet$proxyState().a() != null
                        && ((io.realm.internal.l) object).realmGet$proxyState().a().f().equals(realm.f())) {
                    cache.put(object, Long.valueOf(((io.realm.internal.l) object).realmGet$proxyState().b().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$android = ((at) object).realmGet$android();
                if (realmGet$android != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.androidIndex, rowIndex, realmGet$android, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.androidIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null for a null object or when currentDepth exceeds maxDepth; for example, depth 2
     * with max 1 gives null. The cache pairs each source with the depth it was copied at (field a)
     * and its unmanaged copy (field b).
     */
    public static ROCoverPicUrl createDetachedCopy(ROCoverPicUrl realmObject, int currentDepth, int maxDepth, Map<bs, io.realm.internal.l.a_2<bs>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        io.realm.internal.l.a_2<bs> cachedObject = cache.get(realmObject);
        ROCoverPicUrl unmanagedObject;
        if (cachedObject != null) {
            // Already copied at the same or a shallower depth
            if (currentDepth >= cachedObject.a) {
                return (ROCoverPicUrl) cachedObject.b;
            }
            // Reached when the cached copy was made at a deeper level, for example depth 3 and now
            // depth 1. The same instance is reused, its recorded depth is lowered, and its field
            // is rewritten below.
            unmanagedObject = (ROCoverPicUrl) cachedObject.b;
            cachedObject.a = currentDepth;
        } else {
            unmanagedObject = new ROCoverPicUrl();
            // Cached before the field is set, so a repeat visit during this copy reuses this
            // instance.
            cache.put(realmObject, new io.realm.internal.l.a_2<bs>(currentDepth, unmanagedObject));
        }
        ((at) unmanagedObject).realmSet$android(((at) realmObject).realmGet$android());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!bt.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROCoverPicUrl = [");
        stringBuilder.append("{android:");
        stringBuilder.append(realmGet$android() != null ? realmGet$android() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ao realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().getTable().k();
        long rowIndex = proxyState.b().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ROCoverPicUrlRealmProxy aROCoverPicUrl = (ROCoverPicUrlRealmProxy)o;

        String realmName = proxyState.a().f();
        String otherRealmName = aROCoverPicUrl.proxyState.a().f();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().getTable().k();
        String otherTableName = aROCoverPicUrl.proxyState.b().getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().getIndex() != aROCoverPicUrl.proxyState.b().getIndex()) return false;

        return true;
    }

}
