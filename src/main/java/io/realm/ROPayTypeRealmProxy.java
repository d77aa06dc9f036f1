/*
 * Maps ROPayType onto the class_ROPayType table of three required integer columns with no primary
 * key, each surfaced in Java as an int. Schema creation, table creation and validation agree on
 * those columns, and validateTable returns the ROPayTypeColumnInfo whose indices the accessors
 * use. The accessors dereference the proxyState that realm$injectObjectContext sets, so binding
 * must come first; setters take a default-value path while construction is unfinished. Static
 * helpers parse JSON into rows, copy or insert plain objects, and detach rows into plain objects,
 * the last three sharing caches keyed by source object so each source yields one row or copy per
 * operation.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;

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
 * Managed proxy for ROPayType: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROPayTypeRealmProxy extends ROPayType implements RealmObjectProxy, ROPayTypeRealmProxyInterface {

    /**
     * Holds where each of the three int fields lives in this Realm's table, resolved by column
     * name so the file's column order does not matter.
     */
    static final class ROPayTypeColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Read by every accessor; these change only in the constructor and copyColumnInfoFrom.
         */
        public long pay_type_alipayIndex;
        public long pay_type_credit_cardIndex;
        public long pay_type_wpayIndex;

        /**
         * Resolves all three indices from the table by class and column name and records them in a
         * name-keyed map sized for three entries.
         */
        ROPayTypeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.pay_type_alipayIndex = getValidColumnIndex(path, table, "ROPayType", "pay_type_alipay");
            indicesMap.put("pay_type_alipay", this.pay_type_alipayIndex);
            this.pay_type_credit_cardIndex = getValidColumnIndex(path, table, "ROPayType", "pay_type_credit_card");
            indicesMap.put("pay_type_credit_card", this.pay_type_credit_cardIndex);
            this.pay_type_wpayIndex = getValidColumnIndex(path, table, "ROPayType", "pay_type_wpay");
            indicesMap.put("pay_type_wpay", this.pay_type_wpayIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires an ROPayTypeColumnInfo; any other ColumnInfo throws
            // ClassCastException before any index is overwritten.
            final ROPayTypeColumnInfo otherInfo = (ROPayTypeColumnInfo) other;
            this.pay_type_alipayIndex = otherInfo.pay_type_alipayIndex;
            this.pay_type_credit_cardIndex = otherInfo.pay_type_credit_cardIndex;
            this.pay_type_wpayIndex = otherInfo.pay_type_wpayIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROPayTypeColumnInfo clone() {
            return (ROPayTypeColumnInfo) super.clone();
        }
    }

    /**
     * Null until realm$injectObjectContext runs; accessors, hashCode and equals dereference
     * proxyState, so they need it set first.
     */
    private ROPayTypeColumnInfo columnInfo;
    private ProxyState<ROPayType> proxyState;
    /**
     * Declaration-order field names, unmodifiable because getFieldNames returns this one shared
     * list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("pay_type_alipay");
        fieldNames.add("pay_type_credit_card");
        fieldNames.add("pay_type_wpay");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so this works only if realm$injectObjectContext already set
     * it during superclass construction; otherwise it throws NullPointerException.
     */
    ROPayTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Binding happens once: later calls return immediately and keep the first Realm, row and
        // column info.
        if (this.proxyState != null) {
            return;
        }
        // Values come from the context current at call time, so BaseRealm.objectContext must
        // describe this proxy's row when this runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROPayTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROPayType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$pay_type_alipay() {
        proxyState.getRealm$realm().checkIfValid();
        // Rows store longs; the int cast keeps the low 32 bits. Values set through these setters
        // always fit, but a stored 4294967297 would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pay_type_alipayIndex);
    }

    @Override
    public void realmSet$pay_type_alipay(int value) {
        // During construction the write is dropped unless the context accepts default values, in
        // which case it goes through the Table flagged as a default by the trailing true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pay_type_alipayIndex, row.getIndex(), value, true);
            return;
        }

        // After construction the owning Realm is checked before each write to the bound row; the
        // int widens to long losslessly.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pay_type_alipayIndex, value);
    }

    @Override
    public int realmGet$pay_type_credit_card() {
        proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as pay_type_alipay: the stored long is cut to its low 32 bits.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pay_type_credit_cardIndex);
    }

    @Override
    public void realmSet$pay_type_credit_card(int value) {
        // Identical default-value handling to the pay_type_alipay setter, against this field's
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pay_type_credit_cardIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pay_type_credit_cardIndex, value);
    }

    @Override
    public int realmGet$pay_type_wpay() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed from long exactly like the two getters above.
        return (int) proxyState.getRow$realm().getLong(columnInfo.pay_type_wpayIndex);
    }

    @Override
    public void realmSet$pay_type_wpay(int value) {
        // Construction-time writes follow the same accept-or-drop rule as the other setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pay_type_wpayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pay_type_wpayIndex, value);
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Adds the schema entry only when absent; an existing one is returned as is, whatever its
        // properties.
        if (!realmSchema.contains("ROPayType")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROPayType");
            // All three properties pass true as the last flag, making every field required, to
            // match the non-nullable columns initTable creates.
            realmObjectSchema.add(new Property("pay_type_alipay", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pay_type_credit_card", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pay_type_wpay", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ROPayType");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Builds the three columns only for a new table; an existing table is returned unchecked,
        // leaving that to validateTable.
        if (!sharedRealm.hasTable("class_ROPayType")) {
            Table table = sharedRealm.getTable("class_ROPayType");
            // false as the third argument makes each integer column non-nullable.
            table.addColumn(RealmFieldType.INTEGER, "pay_type_alipay", false);
            table.addColumn(RealmFieldType.INTEGER, "pay_type_credit_card", false);
            table.addColumn(RealmFieldType.INTEGER, "pay_type_wpay", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROPayType");
    }

    /**
     * Returns the column indices of an existing table once it matches this class; the first
     * failing check throws RealmMigrationNeededException.
     */
    public static ROPayTypeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROPayType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROPayType' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROPayType");
        final long columnCount = table.getColumnCount();
        // Fewer than 3 columns always throws; more than 3 is logged at debug level when
        // allowExtraColumns is true and throws otherwise. Example: 4 columns with
        // allowExtraColumns false reports "expected 3 but was 4".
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
        // Collects every column's name and type so each field is checked by name, not by position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability tests use its resolved indices.
        final ROPayTypeColumnInfo columnInfo = new ROPayTypeColumnInfo(sharedRealm.getPath(), table);

        // The class has no primary key, so any key on the table is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets the same three checks in turn: the column exists, it is INTEGER, and it
        // is not nullable.
        if (!columnTypes.containsKey("pay_type_alipay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pay_type_alipay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_type_alipay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pay_type_alipay'");
        }
        // Nullable columns fail here because the field is a primitive int, as the message's advice
        // to use a boxed type reflects.
        if (table.isColumnNullable(columnInfo.pay_type_alipayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pay_type_alipay' does support null values in the existing Realm file. Use corresponding boxed type for field 'pay_type_alipay' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pay_type_credit_card")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pay_type_credit_card' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_type_credit_card") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pay_type_credit_card'");
        }
        if (table.isColumnNullable(columnInfo.pay_type_credit_cardIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pay_type_credit_card' does support null values in the existing Realm file. Use corresponding boxed type for field 'pay_type_credit_card' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pay_type_wpay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pay_type_wpay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_type_wpay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pay_type_wpay'");
        }
        if (table.isColumnNullable(columnInfo.pay_type_wpayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pay_type_wpay' does support null values in the existing Realm file. Use corresponding boxed type for field 'pay_type_wpay' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only returned after all three fields pass.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself.
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROPayType";
    }

    /**
     * Always adds a new row and then sets only the keys present in json; an absent key leaves that
     * column as the new row was created.
     */
    public static ROPayType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROPayType obj = realm.createObjectInternal(ROPayType.class, true, excludeFields);
        final ROPayTypeRealmProxyInterface objProxy = (ROPayTypeRealmProxyInterface) obj;
        if (json.has("pay_type_alipay")) {
            // JSON null throws IllegalArgumentException for any of the three fields, after the new
            // row already exists; fields set before it keep their values in that row.
            if (json.isNull("pay_type_alipay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pay_type_alipay' to null.");
            } else {
                // getInt coerces: the text "3" stores 3 and the number 2.9 stores 2.
                objProxy.realmSet$pay_type_alipay((int) json.getInt("pay_type_alipay"));
            }
        }
        if (json.has("pay_type_credit_card")) {
            if (json.isNull("pay_type_credit_card")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pay_type_credit_card' to null.");
            } else {
                // Same coercion as for pay_type_alipay.
                objProxy.realmSet$pay_type_credit_card((int) json.getInt("pay_type_credit_card"));
            }
        }
        if (json.has("pay_type_wpay")) {
            if (json.isNull("pay_type_wpay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pay_type_wpay' to null.");
            } else {
                // Same null and coercion rules as the two fields above.
                objProxy.realmSet$pay_type_wpay((int) json.getInt("pay_type_wpay"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged ROPayType; nothing reaches the Realm until the
     * whole object is read and copyToRealm stores it.
     */
    public static ROPayType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROPayType obj = new ROPayType();
        final ROPayTypeRealmProxyInterface objProxy = (ROPayTypeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pay_type_alipay")) {
                // The null is consumed before throwing so the reader sits past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pay_type_alipay' to null.");
                } else {
                    // nextInt takes a quoted "3" as 3, but a fractional 2.5 throws
                    // NumberFormatException rather than truncating.
                    objProxy.realmSet$pay_type_alipay((int) reader.nextInt());
                }
            } else if (name.equals("pay_type_credit_card")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pay_type_credit_card' to null.");
                } else {
                    objProxy.realmSet$pay_type_credit_card((int) reader.nextInt());
                }
            } else if (name.equals("pay_type_wpay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pay_type_wpay' to null.");
                } else {
                    objProxy.realmSet$pay_type_wpay((int) reader.nextInt());
                }
            } else {
                // Unrecognized names are skipped along with their whole value, so extra keys never
                // stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed object copyToRealm gives back rather than obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Throws for a managed object from another thread, returns one already managed by a Realm at
     * the same path unchanged, and otherwise reuses a cached copy or makes a new one.
     */
    public static ROPayType copyOrUpdate(Realm realm, ROPayType object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A same-thread object from a Realm at a different path is not returned here; it falls
            // through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache ties each source to its copy, so one source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROPayType) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ROPayType copy(Realm realm, ROPayType newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROPayType) cachedRealmObject;
        }
        // false for acceptDefaultValue drops setter calls made while the new proxy is still under
        // construction, so the three copied values are what the proxy writes.
        ROPayType realmObject = realm.createObjectInternal(ROPayType.class, false, Collections.<String>emptyList());
        // Registered before copying so lookups of this source during the same operation return
        // this row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROPayTypeRealmProxyInterface realmObjectSource = (ROPayTypeRealmProxyInterface) newObject;
        ROPayTypeRealmProxyInterface realmObjectCopy = (ROPayTypeRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$pay_type_alipay(realmObjectSource.realmGet$pay_type_alipay());
        realmObjectCopy.realmSet$pay_type_credit_card(realmObjectSource.realmGet$pay_type_credit_card());
        realmObjectCopy.realmSet$pay_type_wpay(realmObjectSource.realmGet$pay_type_wpay());
        return realmObject;
    }

    /**
     * Writes through the native table pointer without building a proxy; an object managed under
     * this path gets no new row and its row index is returned.
     */
    public static long insert(Realm realm, ROPayType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROPayType.class).getNativeTablePointer();
        ROPayTypeColumnInfo columnInfo = (ROPayTypeColumnInfo) realm.schema.getColumnInfo(ROPayType.class);
        // Exactly one empty row is added and cached for this object before its values are written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROPayTypeRealmProxyInterface source = (ROPayTypeRealmProxyInterface) object;
        // Each int widens to long; false as the last argument marks an ordinary write rather than
        // a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_type_alipayIndex, rowIndex, source.realmGet$pay_type_alipay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_type_credit_cardIndex, rowIndex, source.realmGet$pay_type_credit_card(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_type_wpayIndex, rowIndex, source.realmGet$pay_type_wpay(), false);
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROPayType object = (ROPayType) objects.next();
            // Objects already in cache are skipped, so a repeated object gets one row: x, y, x
            // adds two rows.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same steps as the single-object insert: a managed object under this path returns its row
     * index, any other gets one new row.
     */
    public static long insertOrUpdate(Realm realm, ROPayType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROPayType.class).getNativeTablePointer();
        ROPayTypeColumnInfo columnInfo = (ROPayTypeColumnInfo) realm.schema.getColumnInfo(ROPayType.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROPayTypeRealmProxyInterface source = (ROPayTypeRealmProxyInterface) object;
        // With three non-null ints there is no null branch, so these writes match insert's
        // exactly.
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_type_alipayIndex, rowIndex, source.realmGet$pay_type_alipay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_type_credit_cardIndex, rowIndex, source.realmGet$pay_type_credit_card(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_type_wpayIndex, rowIndex, source.realmGet$pay_type_wpay(), false);
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROPayType object = (ROPayType) objects.next();
            // Skips objects already in cache, like the insert loop.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns an unmanaged ROPayType carrying the row's three ints, using depth limits and the
     * cache so one source yields one copy per detach operation.
     */
    public static ROPayType createDetachedCopy(ROPayType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, depth 0 copies and depth 1 returns null; a null source returns null
        // too.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROPayType unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at this depth or shallower is returned as is; one cached deeper, say
            // at 2 when now at 0, is refilled and its minDepth lowered to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROPayType) cachedObject.object;
            }
            unmanagedObject = (ROPayType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROPayType();
            // New copies record the depth they were made at for those later comparisons.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROPayTypeRealmProxyInterface unmanagedCopy = (ROPayTypeRealmProxyInterface) unmanagedObject;
        ROPayTypeRealmProxyInterface realmSource = (ROPayTypeRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$pay_type_alipay(realmSource.realmGet$pay_type_alipay());
        unmanagedCopy.realmSet$pay_type_credit_card(realmSource.realmGet$pay_type_credit_card());
        unmanagedCopy.realmSet$pay_type_wpay(realmSource.realmGet$pay_type_wpay());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid proxy returns the fixed text without reading any column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example for a row of 1, 0 and 1: ROPayType =
        // [{pay_type_alipay:1},{pay_type_credit_card:0},{pay_type_wpay:1}].
        StringBuilder stringBuilder = new StringBuilder("ROPayType = [");
        stringBuilder.append("{pay_type_alipay:");
        stringBuilder.append(realmGet$pay_type_alipay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_type_credit_card:");
        stringBuilder.append(realmGet$pay_type_credit_card());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_type_wpay:");
        stringBuilder.append(realmGet$pay_type_wpay());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Null until realm$injectObjectContext runs; the static helpers reach a managed object's Realm
     * and row through it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not field values: Realm path, table name and row index, the same triple
     * equals compares, so equal proxies hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor of the index's two 32-bit halves: index 7 adds 7, index 2^32 + 7 adds 6.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * True only for the exact same proxy class on the same row index, table name and Realm path;
     * the three int values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class match makes an unmanaged ROPayType never equal to a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROPayTypeRealmProxy other = (ROPayTypeRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-tolerant: both paths null counts as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // The row index is the last test, reached only when path and table name agree.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
