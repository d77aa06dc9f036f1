/*
 * Maps the ShareTravelUrlBean model onto a table with one nullable string column, url, and
 * provides the schema setup, table validation, JSON import, copy, insert and detach routines for
 * that class. validateTable resolves the column position once into a ShareTravelUrlBeanColumnInfo,
 * and every proxy accessor then reads that index. A proxy has no usable state until
 * realm$injectObjectContext fills columnInfo and proxyState from the shared object context. The
 * constructor already dereferences proxyState, so that injection must have happened before it
 * runs. Proxies compare and hash by realm path, table name and row index, not by the stored url.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ShareTravelUrlBean;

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
 * Managed proxy for ShareTravelUrlBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ShareTravelUrlBeanRealmProxy extends ShareTravelUrlBean implements RealmObjectProxy, ShareTravelUrlBeanRealmProxyInterface {

    /**
     * Caches where url sits in the table so accessors never look it up by name; the index is
     * resolved once in the constructor and also published through the indices map under the key
     * "url".
     */
    static final class ShareTravelUrlBeanColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column position of url, passed to every Row and Table getter and setter in this class.
         */
        public long urlIndex;

        ShareTravelUrlBeanColumnInfo(String path, Table table) {
            // The initial capacity of 1 matches the single mapped field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.urlIndex = getValidColumnIndex(path, table, "ShareTravelUrlBean", "url");
            indicesMap.put("url", this.urlIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's index and map with those of another instance; the cast throws
         * ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ShareTravelUrlBeanColumnInfo otherInfo = (ShareTravelUrlBeanColumnInfo) other;
            this.urlIndex = otherInfo.urlIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the superclass clone; the cast holds because urlIndex is a
         * primitive field on this same runtime class.
         */
        @Override
        public final ShareTravelUrlBeanColumnInfo clone() {
            return (ShareTravelUrlBeanColumnInfo) super.clone();
        }
    }

    /**
     * Stays null until realm$injectObjectContext runs; the accessors dereference it without a null
     * check.
     */
    private ShareTravelUrlBeanColumnInfo columnInfo;
    /**
     * A null value here is how realm$injectObjectContext tells it has not run yet.
     */
    private ProxyState<ShareTravelUrlBean> proxyState;
    /**
     * Wrapped as unmodifiable so callers of getFieldNames cannot change the field list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Calls setConstructionFinished on proxyState, so the context must already have been injected,
     * otherwise this throws NullPointerException.
     */
    ShareTravelUrlBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: later calls return at the guard. It copies realm, row, column
     * info, the default-value flag and excluded fields from BaseRealm.objectContext, so that
     * holder must be populated for this object before the call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShareTravelUrlBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShareTravelUrlBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$url() {
        // Checks that the owning realm is still usable before touching the row; a null stored in
        // the column comes back as null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        // During construction a write is dropped entirely unless default values are accepted. When
        // accepted, it goes through the table with the row index and a trailing true flag rather
        // than through the Row setters used after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write is preceded by a validity check, and null is stored with
        // setNull because the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    /**
     * Returns any existing schema entry unchanged without checking its properties; only a fresh
     * entry gets the single STRING property url.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ShareTravelUrlBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ShareTravelUrlBean");
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ShareTravelUrlBean");
    }

    /**
     * A new table gets one string column, created nullable (third argument true), which is what
     * validateTable later demands; an existing table is returned as is.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ShareTravelUrlBean")) {
            Table table = sharedRealm.getTable("class_ShareTravelUrlBean");
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ShareTravelUrlBean");
    }

    /**
     * Checks run in a fixed order, and the first mismatch throws RealmMigrationNeededException:
     * table present, column count, no primary key, url present, url typed STRING, url nullable.
     * For example, a table with columns url and extra has columnCount 2, which only logs when
     * allowExtraColumns is true and throws when it is false; a count of 0 always throws.
     */
    public static ShareTravelUrlBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ShareTravelUrlBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ShareTravelUrlBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ShareTravelUrlBean");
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
        // Keys the column types by name so the checks below do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, so the returned info holds the index that the nullability
        // check below reads.
        final ShareTravelUrlBeanColumnInfo columnInfo = new ShareTravelUrlBeanColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any key on the existing table is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // The error text says the field is missing, but the check itself only looks for the column
        // name in the table.
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ShareTravelUrlBean";
    }

    /**
     * Creates the managed row first with no excluded fields, then sets url only if the key is
     * present. For {"url":null} the column gets null; for {} the row keeps whatever it received at
     * creation. The update argument is not read here.
     */
    public static ShareTravelUrlBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ShareTravelUrlBean obj = realm.createObjectInternal(ShareTravelUrlBean.class, true, excludeFields);
        final ShareTravelUrlBeanRealmProxyInterface objProxy = (ShareTravelUrlBeanRealmProxyInterface) obj;
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        return obj;
    }

    public static ShareTravelUrlBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fills an unmanaged instance while the stream is read and copies it into the realm only
        // at the end.
        ShareTravelUrlBean obj = new ShareTravelUrlBean();
        final ShareTravelUrlBeanRealmProxyInterface objProxy = (ShareTravelUrlBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("url")) {
                // A JSON null must still be consumed with skipValue so the reader advances to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else {
                // Unknown names have their values skipped to keep the reader positioned on the
                // next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object that is already managed is checked first: one from another thread throws, and one
     * from a realm with the same path is returned unchanged. A managed object from a different
     * path on the same thread falls through to a copy, as do unmanaged ones.
     */
    public static ShareTravelUrlBean copyOrUpdate(Realm realm, ShareTravelUrlBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ShareTravelUrlBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The cache entry is stored before the field is copied, so each source object maps to one new
     * row during a single copy operation.
     */
    public static ShareTravelUrlBean copy(Realm realm, ShareTravelUrlBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShareTravelUrlBean) cachedRealmObject;
        }
        ShareTravelUrlBean realmObject = realm.createObjectInternal(ShareTravelUrlBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ShareTravelUrlBeanRealmProxyInterface realmObjectSource = (ShareTravelUrlBeanRealmProxyInterface) newObject;
        ShareTravelUrlBeanRealmProxyInterface realmObjectCopy = (ShareTravelUrlBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        return realmObject;
    }

    /**
     * Returns a row index, not an object. An object already managed by this realm's path yields
     * its existing index and no new row. Otherwise one empty row is added through native calls and
     * url is written only when non-null, so a null leaves the new row's initial value.
     */
    public static long insert(Realm realm, ShareTravelUrlBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ShareTravelUrlBean.class).getNativeTablePointer();
        ShareTravelUrlBeanColumnInfo columnInfo = (ShareTravelUrlBeanColumnInfo) realm.schema.getColumnInfo(ShareTravelUrlBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recording the row before writing fields lets the bulk overload skip this object if the
        // iterator returns it again.
        cache.put(object, rowIndex);
        ShareTravelUrlBeanRealmProxyInterface source = (ShareTravelUrlBeanRealmProxyInterface) object;
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so a duplicate in the iterator produces one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ShareTravelUrlBean object = (ShareTravelUrlBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * With no primary key to match on, each call that gets past the managed-object check adds a
     * new row; it differs from insert only in writing null explicitly when url is null.
     */
    public static long insertOrUpdate(Realm realm, ShareTravelUrlBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ShareTravelUrlBean.class).getNativeTablePointer();
        ShareTravelUrlBeanColumnInfo columnInfo = (ShareTravelUrlBeanColumnInfo) realm.schema.getColumnInfo(ShareTravelUrlBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ShareTravelUrlBeanRealmProxyInterface source = (ShareTravelUrlBeanRealmProxyInterface) object;
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Like the insert overload, entries already in cache are skipped so duplicates produce one
     * row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ShareTravelUrlBean object = (ShareTravelUrlBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null source. A cached copy made at a shallower or equal
     * depth is reused as is. Example: an object first copied at depth 3 and reached again at depth
     * 1 reuses the same unmanaged instance, lowers minDepth to 1 and refills its fields. Reached
     * at depth 4, it returns the cached copy at once.
     */
    public static ShareTravelUrlBean createDetachedCopy(ShareTravelUrlBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShareTravelUrlBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ShareTravelUrlBean) cachedObject.object;
            }
            unmanagedObject = (ShareTravelUrlBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ShareTravelUrlBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ShareTravelUrlBeanRealmProxyInterface unmanagedCopy = (ShareTravelUrlBeanRealmProxyInterface) unmanagedObject;
        ShareTravelUrlBeanRealmProxyInterface realmSource = (ShareTravelUrlBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A row that is no longer valid prints as "Invalid object" instead of throwing from the
        // getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareTravelUrlBean = [");
        stringBuilder.append("{url:");
        // A null url prints as the text null.
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three parts that equals compares, so proxies for one row always hash alike
     * whatever their url. The 64-bit row index is folded to an int by XOR of its halves; for
     * rowIndex 5 the high half is 0, so 5 is added.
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
        // Requires the exact same runtime class, so an unmanaged ShareTravelUrlBean never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareTravelUrlBeanRealmProxy other = (ShareTravelUrlBeanRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null paths are equal only to each other; otherwise the strings must match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // With path and table name equal, identity comes down to the row index alone.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
