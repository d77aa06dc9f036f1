/*
 * Binds the CancelEntranceBean model to the Realm table class_CancelEntranceBean, which has a
 * nullable string column h5_url and a non-null integer column is_show. Managed instances get their
 * column indices and proxy state from realm$injectObjectContext, and their accessors then read and
 * write the bound row directly, checking first that the Realm is still valid. The static helpers
 * create or validate the table and schema, and move data between unmanaged objects, JSON and table
 * rows through the copy, insert and detached-copy paths. Those paths share a cache map supplied by
 * the caller, so an object met twice in one operation maps to a single row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.CancelEntranceBean;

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
 * Managed proxy for CancelEntranceBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CancelEntranceBeanRealmProxy extends CancelEntranceBean implements RealmObjectProxy, CancelEntranceBeanRealmProxyInterface {

    /**
     * Holds the column index of each field in the current table, so accessors can address cells by
     * index instead of looking names up on every read or write.
     */
    static final class CancelEntranceBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long h5_urlIndex;
        public long is_showIndex;

        /**
         * Resolves both indices against the given table by column name and records them in a
         * name-to-index map. The map keeps the two fields and the map lookup consistent with each
         * other.
         */
        CancelEntranceBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.h5_urlIndex = getValidColumnIndex(path, table, "CancelEntranceBean", "h5_url");
            indicesMap.put("h5_url", this.h5_urlIndex);
            this.is_showIndex = getValidColumnIndex(path, table, "CancelEntranceBean", "is_show");
            indicesMap.put("is_show", this.is_showIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another instance of the same class. The
         * cast throws ClassCastException if a ColumnInfo of another model is passed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final CancelEntranceBeanColumnInfo otherInfo = (CancelEntranceBeanColumnInfo) other;
            this.h5_urlIndex = otherInfo.h5_urlIndex;
            this.is_showIndex = otherInfo.is_showIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns a field-by-field copy through Object.clone, which Cloneable makes legal. Each
         * index is a primitive long, so the copy shares no index state with the original.
         */
        @Override
        public final CancelEntranceBeanColumnInfo clone() {
            return (CancelEntranceBeanColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private CancelEntranceBeanColumnInfo columnInfo;
    private ProxyState<CancelEntranceBean> proxyState;
    /**
     * Unmodifiable list, in declaration order h5_url then is_show, handed out as is by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("h5_url");
        fieldNames.add("is_show");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Needs proxyState to be set before this body runs, that is, realm$injectObjectContext must
     * already have run. Otherwise this line throws NullPointerException. Marking construction
     * finished makes later setter calls write straight to the row.
     */
    CancelEntranceBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes the injection idempotent: once a proxy is bound, a second call
        // cannot rebind it to another row or Realm.
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, column info and construction flags come from a per-thread context object.
        // They are only correct if the caller filled that context for this object before the call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CancelEntranceBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CancelEntranceBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$h5_url() {
        // checkIfValid runs before the row is touched, so reading a closed Realm or a deleted
        // object fails in the Realm layer rather than returning stale data.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.h5_urlIndex);
    }

    @Override
    public void realmSet$h5_url(String value) {
        // While the model's own constructor is still running, field initialisers call this setter.
        // If default values are not accepted, those writes are dropped so they do not overwrite
        // the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Under construction the write goes through the table with an extra true flag, not
                // through the row setter used after construction.
                row.getTable().setNull(columnInfo.h5_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.h5_urlIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write requires a valid Realm. A null value clears the cell,
        // which the nullable h5_url column allows.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.h5_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.h5_urlIndex, value);
    }

    @Override
    public int realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long. The cast keeps only the low 32 bits, so a stored value above
        // Integer.MAX_VALUE comes back wrapped rather than failing.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_showIndex);
    }

    @Override
    public void realmSet$is_show(int value) {
        // Follows the same construction rules as realmSet$h5_url. There is no null branch because
        // an int cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_showIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_showIndex, value);
    }

    /**
     * Adds the class to the schema only when it is absent, and otherwise returns the existing
     * entry. Repeated calls therefore never duplicate it. h5_url is declared nullable and is_show
     * not, which matches the table columns made in initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CancelEntranceBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CancelEntranceBean");
            realmObjectSchema.add(new Property("h5_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_show", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("CancelEntranceBean");
    }

    /**
     * Creates the table and its two columns only on first use. An existing table is returned
     * unchanged, with no check of its columns; validateTable does that.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CancelEntranceBean")) {
            Table table = sharedRealm.getTable("class_CancelEntranceBean");
            table.addColumn(RealmFieldType.STRING, "h5_url", true);
            table.addColumn(RealmFieldType.INTEGER, "is_show", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CancelEntranceBean");
    }

    /**
     * Checks the stored table against the model and returns the resolved column indices, or throws
     * RealmMigrationNeededException at the first mismatch.
     */
    public static CancelEntranceBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CancelEntranceBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CancelEntranceBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CancelEntranceBean");
        final long columnCount = table.getColumnCount();
        // Fewer than 2 columns always fails. More than 2 only fails when allowExtraColumns is
        // false. For example, 3 columns with allowExtraColumns true logs a debug line and goes on,
        // and the extra column is then ignored.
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
        // Maps every column, extras included, by name to its type, so each field below is found by
        // name whatever its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, because the nullability checks below
        // read columnInfo.h5_urlIndex and columnInfo.is_showIndex.
        final CancelEntranceBeanColumnInfo columnInfo = new CancelEntranceBeanColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any key on the stored table counts as a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("h5_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'h5_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("h5_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'h5_url'");
        }
        if (!table.isColumnNullable(columnInfo.h5_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'h5_url' is required. Either set @Required to field 'h5_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_show'");
        }
        // The nullability rule here is the opposite of h5_url's: is_show must not be nullable,
        // since the field is a primitive int.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_CancelEntranceBean";
    }

    /**
     * Creates a new managed row first, then sets only the keys present in the JSON. Keys that are
     * absent leave the row's initial values. A JSON null is stored for h5_url but rejected for
     * is_show with IllegalArgumentException.
     */
    public static CancelEntranceBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        CancelEntranceBean obj = realm.createObjectInternal(CancelEntranceBean.class, true, excludeFields);
        final CancelEntranceBeanRealmProxyInterface objProxy = (CancelEntranceBeanRealmProxyInterface) obj;
        if (json.has("h5_url")) {
            if (json.isNull("h5_url")) {
                objProxy.realmSet$h5_url(null);
            } else {
                objProxy.realmSet$h5_url((String) json.getString("h5_url"));
            }
        }
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show((int) json.getInt("is_show"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into a fresh unmanaged instance, then copies it into the Realm
     * in one step. Unknown keys are skipped, so extra fields in the input are tolerated.
     */
    public static CancelEntranceBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CancelEntranceBean obj = new CancelEntranceBean();
        final CancelEntranceBeanRealmProxyInterface objProxy = (CancelEntranceBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("h5_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$h5_url(null);
                } else {
                    objProxy.realmSet$h5_url((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception is thrown, so the reader
                    // sits just past the rejected value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object bound to a Realm on another thread is rejected. One already in this Realm,
     * matched by file path, is returned unchanged without a copy. Anything else goes through the
     * cache and then copy.
     */
    public static CancelEntranceBean copyOrUpdate(Realm realm, CancelEntranceBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (CancelEntranceBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row is put in the cache before any field is copied. Any later lookup in the same
     * operation then reaches this row instead of creating a second one.
     */
    public static CancelEntranceBean copy(Realm realm, CancelEntranceBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CancelEntranceBean) cachedRealmObject;
        }
        // false and an empty exclude list are passed here, unlike the JSON path, which passes
        // true.
        CancelEntranceBean realmObject = realm.createObjectInternal(CancelEntranceBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CancelEntranceBeanRealmProxyInterface realmObjectSource = (CancelEntranceBeanRealmProxyInterface) newObject;
        CancelEntranceBeanRealmProxyInterface realmObjectCopy = (CancelEntranceBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$h5_url(realmObjectSource.realmGet$h5_url());
        realmObjectCopy.realmSet$is_show(realmObjectSource.realmGet$is_show());
        return realmObject;
    }

    /**
     * Appends one row with the raw native table calls and returns its index, without building a
     * managed proxy. An object already managed by this Realm is not inserted again; its existing
     * row index is returned.
     */
    public static long insert(Realm realm, CancelEntranceBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CancelEntranceBean.class).getNativeTablePointer();
        CancelEntranceBeanColumnInfo columnInfo = (CancelEntranceBeanColumnInfo) realm.schema.getColumnInfo(CancelEntranceBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CancelEntranceBeanRealmProxyInterface source = (CancelEntranceBeanRealmProxyInterface) object;
        String realmGet$h5_url = source.realmGet$h5_url();
        // A null h5_url is simply not written, so the new row keeps the initial value of that
        // cell.
        if (realmGet$h5_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h5_urlIndex, rowIndex, realmGet$h5_url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped. The same instance given twice in one batch
     * therefore produces only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CancelEntranceBean object = (CancelEntranceBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * The table has no primary key to match rows by, so this also appends a new row on every call,
     * just like insert. Unlike insert, a null h5_url is written explicitly as null.
     */
    public static long insertOrUpdate(Realm realm, CancelEntranceBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CancelEntranceBean.class).getNativeTablePointer();
        CancelEntranceBeanColumnInfo columnInfo = (CancelEntranceBeanColumnInfo) realm.schema.getColumnInfo(CancelEntranceBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CancelEntranceBeanRealmProxyInterface source = (CancelEntranceBeanRealmProxyInterface) object;
        String realmGet$h5_url = source.realmGet$h5_url();
        if (realmGet$h5_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h5_urlIndex, rowIndex, realmGet$h5_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.h5_urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Uses the same cache rule as the batch insert: an instance already handled in this batch is
     * not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CancelEntranceBean object = (CancelEntranceBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null once currentDepth exceeds maxDepth. The cache
     * records the shallowest depth at which each source was copied. For example, an object first
     * reached at depth 3 and later at depth 1 is copied again and its minDepth drops to 1. If it
     * is later reached at depth 4, the cached copy is returned as is.
     */
    public static CancelEntranceBean createDetachedCopy(CancelEntranceBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CancelEntranceBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (CancelEntranceBean) cachedObject.object;
            }
            unmanagedObject = (CancelEntranceBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CancelEntranceBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CancelEntranceBeanRealmProxyInterface unmanagedCopy = (CancelEntranceBeanRealmProxyInterface) unmanagedObject;
        CancelEntranceBeanRealmProxyInterface realmSource = (CancelEntranceBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$h5_url(realmSource.realmGet$h5_url());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a fixed string without reading fields, since the getters would
        // otherwise throw on the validity check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CancelEntranceBean = [");
        stringBuilder.append("{h5_url:");
        stringBuilder.append(realmGet$h5_url() != null ? realmGet$h5_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash covers Realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For rowIndex 2^32 + 1, the shift gives 1, the XOR
        // gives 2^32, and the int cast yields 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, even if they are distinct instances. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CancelEntranceBeanRealmProxy other = (CancelEntranceBeanRealmProxy) o;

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
