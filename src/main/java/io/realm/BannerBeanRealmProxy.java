/*
 * Maps BannerBean's two nullable string fields, matchwith_texts and show_texts, onto rows of the
 * class_BannerBean table. A BannerBeanColumnInfo holds the native column index of each field, and
 * every accessor reads it. Each instance also carries a ProxyState that binds it to a Realm and a
 * row; realm$injectObjectContext fills both in, and it must run before any accessor because all of
 * them dereference proxyState. The static helpers create or check the schema and table, build rows
 * from JSON or from unmanaged objects, insert through native table calls, and make detached
 * copies. The copy, insert and detach helpers pass a cache map along so that one source object
 * yields one row or one copy. Equality and hashing rest on the Realm path, table name and row
 * index, never on field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.BannerBean;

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
 * Managed proxy for BannerBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class BannerBeanRealmProxy extends BannerBean implements RealmObjectProxy, BannerBeanRealmProxyInterface {

    /**
     * Caches each field's native column index so accessors never look a column up by name, and
     * registers the same name-to-index pairs with the base class.
     */
    static final class BannerBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long matchwith_textsIndex;
        public long show_textsIndex;

        /**
         * Resolves each index by column name through getValidColumnIndex and puts the same pair
         * into a two-entry map handed to setIndicesMap, so lookups by field and by name agree.
         */
        BannerBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.matchwith_textsIndex = getValidColumnIndex(path, table, "BannerBean", "matchwith_texts");
            indicesMap.put("matchwith_texts", this.matchwith_textsIndex);
            this.show_textsIndex = getValidColumnIndex(path, table, "BannerBean", "show_texts");
            indicesMap.put("show_texts", this.show_textsIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast assumes other describes this same class; any other ColumnInfo subclass
            // throws ClassCastException here.
            final BannerBeanColumnInfo otherInfo = (BannerBeanColumnInfo) other;
            this.matchwith_textsIndex = otherInfo.matchwith_textsIndex;
            this.show_textsIndex = otherInfo.show_textsIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final BannerBeanColumnInfo clone() {
            // Narrows the superclass clone to this type; the cast holds as long as that clone
            // keeps the runtime class, as Object.clone does.
            return (BannerBeanColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for the bound table; set only by realm$injectObjectContext and null until
     * then.
     */
    private BannerBeanColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; null means no context has been injected yet, which
     * realm$injectObjectContext uses as its run-once guard.
     */
    private ProxyState<BannerBean> proxyState;
    /**
     * Field names in the same order initTable adds the columns, returned by getFieldNames; wrapped
     * as unmodifiable so callers can't change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("matchwith_texts");
        fieldNames.add("show_texts");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    BannerBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a second call can't replace the Realm, row or
        // column info already bound.
        if (this.proxyState != null) {
            return;
        }
        // Takes realm, row, column info and construction flags from the thread-local object
        // context, so that context must be set on the current thread before this runs, or the
        // reads below fail.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BannerBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BannerBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setter calls made during construction reach the row at all;
        // see the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$matchwith_texts() {
        // Throws if the Realm is closed or used from another thread, before the native row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.matchwith_textsIndex);
    }

    @Override
    public void realmSet$matchwith_texts(String value) {
        // Setter calls made while the object is still under construction are dropped unless
        // default values are accepted; accepted ones go through the table with true as the last
        // argument, unlike the normal path below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored with setNull because the column is nullable, added as such by
            // initTable and required to be by validateTable.
            if (value == null) {
                row.getTable().setNull(columnInfo.matchwith_textsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.matchwith_textsIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path after construction: validate the Realm, then write through the bound Row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matchwith_textsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.matchwith_textsIndex, value);
    }

    @Override
    public String realmGet$show_texts() {
        // Same validity check as realmGet$matchwith_texts, on the show_texts column.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.show_textsIndex);
    }

    @Override
    public void realmSet$show_texts(String value) {
        // Same construction-time and null handling as realmSet$matchwith_texts, applied to the
        // show_texts column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.show_textsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.show_textsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.show_textsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.show_textsIndex, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Adds the class with its two string properties only when absent; an existing entry is
        // returned unchanged, whatever properties it already has.
        if (!realmSchema.contains("BannerBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("BannerBean");
            realmObjectSchema.add(new Property("matchwith_texts", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("show_texts", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("BannerBean");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Creates the table with two nullable string columns only if it is missing; an existing
        // table is returned as is, leaving every column check to validateTable.
        if (!sharedRealm.hasTable("class_BannerBean")) {
            Table table = sharedRealm.getTable("class_BannerBean");
            table.addColumn(RealmFieldType.STRING, "matchwith_texts", true);
            table.addColumn(RealmFieldType.STRING, "show_texts", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_BannerBean");
    }

    /**
     * Checks an existing table against this class and returns its column indices, throwing
     * RealmMigrationNeededException at the first mismatch.
     */
    public static BannerBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_BannerBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BannerBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_BannerBean");
        final long columnCount = table.getColumnCount();
        // Fewer than two columns always fails; more than two is tolerated only with
        // allowExtraColumns. Example: three columns logs a debug line when allowed and throws
        // otherwise.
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
        // Records the type of every column, extras included, so fields are checked by name
        // whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, and its indices are what the nullability checks below
        // read.
        final BannerBeanColumnInfo columnInfo = new BannerBeanColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so any key present on the table counts as a
        // mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field must exist, be STRING and be nullable, checked in that order, so the first
        // rule that fails decides the message.
        if (!columnTypes.containsKey("matchwith_texts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'matchwith_texts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("matchwith_texts") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'matchwith_texts'");
        }
        if (!table.isColumnNullable(columnInfo.matchwith_textsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'matchwith_texts' is required. Either set @Required to field 'matchwith_texts' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("show_texts")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'show_texts' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_texts") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'show_texts'");
        }
        if (!table.isColumnNullable(columnInfo.show_textsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'show_texts' is required. Either set @Required to field 'show_texts' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_BannerBean";
    }

    /**
     * A managed row is created first, then only keys present in the JSON are written: an absent
     * key leaves the column as the new row has it, while an explicit JSON null writes null.
     * Example: {"show_texts":"x"} sets show_texts to "x" and leaves matchwith_texts untouched.
     */
    public static BannerBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        BannerBean obj = realm.createObjectInternal(BannerBean.class, true, excludeFields);
        final BannerBeanRealmProxyInterface objProxy = (BannerBeanRealmProxyInterface) obj;
        if (json.has("matchwith_texts")) {
            if (json.isNull("matchwith_texts")) {
                objProxy.realmSet$matchwith_texts(null);
            } else {
                objProxy.realmSet$matchwith_texts((String) json.getString("matchwith_texts"));
            }
        }
        if (json.has("show_texts")) {
            if (json.isNull("show_texts")) {
                objProxy.realmSet$show_texts(null);
            } else {
                objProxy.realmSet$show_texts((String) json.getString("show_texts"));
            }
        }
        return obj;
    }

    public static BannerBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unlike the JSONObject path, an unmanaged object is filled first and copied into the
        // Realm only after the whole object is read, so an IOException while parsing creates no
        // row here.
        BannerBean obj = new BannerBean();
        final BannerBeanRealmProxyInterface objProxy = (BannerBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("matchwith_texts")) {
                // A JSON null still has to be consumed with skipValue; otherwise the reader stays
                // on the null token and the next nextName call fails.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$matchwith_texts(null);
                } else {
                    objProxy.realmSet$matchwith_texts((String) reader.nextString());
                }
            } else if (name.equals("show_texts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$show_texts(null);
                } else {
                    objProxy.realmSet$show_texts((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static BannerBean copyOrUpdate(Realm realm, BannerBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm at the same path is returned as is; one managed at
        // another path falls through and is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path comparison, so even the same file opened on
            // another thread is refused.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A hit means this source was already copied in the current operation, and its existing
        // managed object is reused.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BannerBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static BannerBean copy(Realm realm, BannerBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BannerBean) cachedRealmObject;
        }
        // The new row is cached before its fields are filled, so any later lookup of the same
        // source in this cache gets this row.
        BannerBean realmObject = realm.createObjectInternal(BannerBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        BannerBeanRealmProxyInterface realmObjectSource = (BannerBeanRealmProxyInterface) newObject;
        BannerBeanRealmProxyInterface realmObjectCopy = (BannerBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$matchwith_texts(realmObjectSource.realmGet$matchwith_texts());
        realmObjectCopy.realmSet$show_texts(realmObjectSource.realmGet$show_texts());
        return realmObject;
    }

    public static long insert(Realm realm, BannerBean object, Map<RealmModel, Long> cache) {
        // Writes straight to the native table without building a proxy and returns the row index;
        // a managed object from a Realm at the same path is not copied, and its current row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(BannerBean.class).getNativeTablePointer();
        BannerBeanColumnInfo columnInfo = (BannerBeanColumnInfo) realm.schema.getColumnInfo(BannerBean.class);
        // Adds exactly one empty row and caches its index before the fields are written, which is
        // what lets the bulk insert skip this object if it comes again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        BannerBeanRealmProxyInterface source = (BannerBeanRealmProxyInterface) object;
        String realmGet$matchwith_texts = source.realmGet$matchwith_texts();
        // A null field is left unwritten and keeps the empty row's value; insertOrUpdate writes
        // the null explicitly instead.
        if (realmGet$matchwith_texts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchwith_textsIndex, rowIndex, realmGet$matchwith_texts, false);
        }
        String realmGet$show_texts = source.realmGet$show_texts();
        if (realmGet$show_texts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.show_textsIndex, rowIndex, realmGet$show_texts, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            BannerBean object = (BannerBean) objects.next();
            // Objects already in the cache are skipped, so duplicates in the iterator give one row
            // each. Example: iterating a, b, a adds two rows.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert except that null fields are written as explicit nulls; each object that isn't
     * managed at this path still gets a fresh row from nativeAddEmptyRow, so nothing existing is
     * updated.
     */
    public static long insertOrUpdate(Realm realm, BannerBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(BannerBean.class).getNativeTablePointer();
        BannerBeanColumnInfo columnInfo = (BannerBeanColumnInfo) realm.schema.getColumnInfo(BannerBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        BannerBeanRealmProxyInterface source = (BannerBeanRealmProxyInterface) object;
        String realmGet$matchwith_texts = source.realmGet$matchwith_texts();
        if (realmGet$matchwith_texts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchwith_textsIndex, rowIndex, realmGet$matchwith_texts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchwith_textsIndex, rowIndex, false);
        }
        String realmGet$show_texts = source.realmGet$show_texts();
        if (realmGet$show_texts != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.show_textsIndex, rowIndex, realmGet$show_texts, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.show_textsIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            BannerBean object = (BannerBean) objects.next();
            // Same cache-based skipping of repeated objects as the bulk insert.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    public static BannerBean createDetachedCopy(BannerBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth, or for a null source, there is no copy to make.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records the shallowest depth at which each source was copied. A hit at the
        // same or a deeper depth returns the earlier copy; a hit at a shallower depth refills that
        // same copy and lowers minDepth. Example: copied at depth 2, met again at depth 1, the
        // existing object is refilled and minDepth becomes 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BannerBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (BannerBean) cachedObject.object;
            }
            unmanagedObject = (BannerBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new BannerBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        BannerBeanRealmProxyInterface unmanagedCopy = (BannerBeanRealmProxyInterface) unmanagedObject;
        BannerBeanRealmProxyInterface realmSource = (BannerBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$matchwith_texts(realmSource.realmGet$matchwith_texts());
        unmanagedCopy.realmSet$show_texts(realmSource.realmGet$show_texts());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted row or closed Realm yields a fixed marker instead of reading fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: BannerBean = [{matchwith_texts:a},{show_texts:null}], where a null field
        // prints the literal text null.
        StringBuilder stringBuilder = new StringBuilder("BannerBean = [");
        stringBuilder.append("{matchwith_texts:");
        stringBuilder.append(realmGet$matchwith_texts() != null ? realmGet$matchwith_texts() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_texts:");
        stringBuilder.append(realmGet$show_texts() != null ? realmGet$show_texts() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Null until realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Hashes the row's identity, not its field values, matching equals; the usual 17 and 31
        // scheme combines path and table name, and the XOR with the upper 32 bits folds the long
        // index into an int.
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
        // Two proxies are equal when they share class, Realm path, table name and row index, so
        // two handles on one row compare equal even if loaded separately; field contents are never
        // compared.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerBeanRealmProxy other = (BannerBeanRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as a match, one null path as a mismatch;
        // the table name check below works the same way.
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
