/*
 * Maps the SystemCommonWordBean model onto a Realm table with a nullable string column and a list
 * column linking to RealmString rows. realm$injectObjectContext binds a proxy to a realm, a row
 * and column indices taken from the thread's object context. Every accessor then reads or writes
 * that row, and setters take a separate path while construction is unfinished. The static methods
 * handle the schema (description, table creation, validation of an existing file) and the data
 * (JSON import, copying unmanaged objects in, bulk insert, detached copies), delegating nested
 * RealmString work to RealmStringRealmProxy. The copy and insert paths share a caller-supplied
 * cache keyed by source object, so an object met again reuses its earlier result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RealmString;
import com.zentafen.android.BaseData.Model.ConfigModel.SystemCommonWordBean;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for SystemCommonWordBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class SystemCommonWordBeanRealmProxy extends SystemCommonWordBean implements RealmObjectProxy, SystemCommonWordBeanRealmProxyInterface {

    /**
     * Holds the column positions of the two fields, resolved by name against the table so the
     * accessors never depend on column order in the file.
     */
    static final class SystemCommonWordBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long last_versionIndex;
        public long dataIndex;

        /**
         * Each index is looked up by class and field name through getValidColumnIndex and also
         * recorded in the name-to-index map, so lookups by name and direct field access agree.
         */
        SystemCommonWordBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.last_versionIndex = getValidColumnIndex(path, table, "SystemCommonWordBean", "last_version");
            indicesMap.put("last_version", this.last_versionIndex);
            this.dataIndex = getValidColumnIndex(path, table, "SystemCommonWordBean", "data");
            indicesMap.put("data", this.dataIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another info; the cast throws
         * ClassCastException for any other ColumnInfo type. Proxies holding this object see the
         * new positions without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final SystemCommonWordBeanColumnInfo otherInfo = (SystemCommonWordBeanColumnInfo) other;
            this.last_versionIndex = otherInfo.last_versionIndex;
            this.dataIndex = otherInfo.dataIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the superclass clone so callers need no cast.
         */
        @Override
        public final SystemCommonWordBeanColumnInfo clone() {
            return (SystemCommonWordBeanColumnInfo) super.clone();
        }
    }

    /**
     * Column positions used by every accessor; assigned only in realm$injectObjectContext.
     */
    private SystemCommonWordBeanColumnInfo columnInfo;
    /**
     * Realm, row and construction state of this proxy; null until realm$injectObjectContext runs,
     * which uses it as an already-bound marker.
     */
    private ProxyState<SystemCommonWordBean> proxyState;
    /**
     * Lazily created wrapper around the row's link list, reused by later realmGet$data calls.
     */
    private RealmList<RealmString> dataRealmList;
    /**
     * Field names in column order, exposed read-only through getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("last_version");
        fieldNames.add("data");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * Because the field has no initializer, a value assigned during the superclass constructor
     * survives. Once construction is finished, setters stop taking the construction path.
     */
    SystemCommonWordBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy, because the null check on proxyState makes repeated calls
     * no-ops. It copies the realm, row, column info, default-value flag and excluded field names
     * from the thread-local context that the caller fills in before creating the object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SystemCommonWordBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SystemCommonWordBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before reading, then returns the stored string, which may be null
     * since the column is nullable.
     */
    @Override
    public String realmGet$last_version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.last_versionIndex);
    }

    /**
     * Has two modes. During construction the value is written through the table with the final
     * flag true, but only if the context accepts default values; otherwise the assignment is
     * dropped. After construction it validates the realm and writes through the row, turning null
     * into a null cell.
     */
    @Override
    public void realmSet$last_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.last_versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.last_versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.last_versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.last_versionIndex, value);
    }

    /**
     * The first call wraps the row's link list in a RealmList and caches it. Later calls return
     * that same list instance, and changes made through it go straight to the row's links.
     */
    @Override
    public RealmList<RealmString> realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        if (dataRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataIndex);
            dataRealmList = new RealmList<RealmString>(RealmString.class, linkView, proxyState.getRealm$realm());
        }
        return dataRealmList;
    }

    /**
     * Replaces every link in the row with the elements of value. During construction the write is
     * skipped when default values are not accepted, or when "data" is excluded, as
     * createOrUpdateUsingJsonObject does when the JSON carries that key.
     */
    @Override
    public void realmSet$data(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("data")) {
                return;
            }
            // An unmanaged list is rebuilt so that each unmanaged element is first copied into
            // this realm with copyToRealm; managed and null elements are kept as they are.
            // Example: a list of two new RealmString objects becomes a list of their two managed
            // copies.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dataIndex);
        // Existing links are cleared before the null check, so passing null or an empty list
        // leaves the row with no links.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is checked just before its link is added, so a failure part way leaves the
        // links added so far in place. Elements must be managed, valid and owned by the very same
        // realm instance, which is compared by reference.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Registers the class in the schema only once. The RealmString schema is created first when
     * absent, because the list property needs its target object schema. When the class is already
     * present, the existing entry is returned.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("SystemCommonWordBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("SystemCommonWordBean");
            realmObjectSchema.add(new Property("last_version", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("RealmString")) {
                RealmStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("data", RealmFieldType.LIST, realmSchema.get("RealmString")));
            return realmObjectSchema;
        }
        return realmSchema.get("SystemCommonWordBean");
    }

    /**
     * Creates the table with a nullable string column and a list link column when it does not
     * exist yet. The RealmString table is created first when missing, because the link column must
     * point at an existing table.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_SystemCommonWordBean")) {
            Table table = sharedRealm.getTable("class_SystemCommonWordBean");
            table.addColumn(RealmFieldType.STRING, "last_version", true);
            if (!sharedRealm.hasTable("class_RealmString")) {
                RealmStringRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "data", sharedRealm.getTable("class_RealmString"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_SystemCommonWordBean");
    }

    /**
     * Checks that an existing file matches this class and returns the resolved column indices. Any
     * mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static SystemCommonWordBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_SystemCommonWordBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'SystemCommonWordBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_SystemCommonWordBean");
        final long columnCount = table.getColumnCount();
        // Fewer than two columns always fails. More than two fails unless allowExtraColumns is
        // set, in which case it is only logged. Example: three columns with allowExtraColumns true
        // logs "expected 2 but was 3" and validation continues.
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
        // Mapping column names to types lets the field checks below find each field regardless of
        // its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final SystemCommonWordBeanColumnInfo columnInfo = new SystemCommonWordBeanColumnInfo(sharedRealm.getPath(), table);

        // The class declares no primary key, so a file whose table has one is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked for presence and then type. last_version must also be a nullable
        // column, and data must link to a table with the same schema as RealmString.
        if (!columnTypes.containsKey("last_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("last_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'last_version'");
        }
        if (!table.isColumnNullable(columnInfo.last_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_version' is required. Either set @Required to field 'last_version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<RealmString>' for field 'data'");
        }
        if (!sharedRealm.hasTable("class_RealmString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RealmString' for field 'data'");
        }
        if (!table.getLinkTarget(columnInfo.dataIndex).hasSameSchema(sharedRealm.getTable("class_RealmString"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'data': '" + table.getLinkTarget(columnInfo.dataIndex).getName() + "' expected - was 'class_RealmString'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_SystemCommonWordBean";
    }

    /**
     * Always creates a new object, since there is no primary key to match, so update only reaches
     * nested RealmString creation. Keys missing from the JSON leave the object's defaults in
     * place; present keys, explicit nulls included, overwrite them.
     */
    public static SystemCommonWordBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON contains "data", that field is excluded from default-value writes during
        // creation, so only the JSON content fills it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("data")) {
            excludeFields.add("data");
        }
        SystemCommonWordBean obj = realm.createObjectInternal(SystemCommonWordBean.class, true, excludeFields);
        final SystemCommonWordBeanRealmProxyInterface objProxy = (SystemCommonWordBeanRealmProxyInterface) obj;
        if (json.has("last_version")) {
            if (json.isNull("last_version")) {
                objProxy.realmSet$last_version(null);
            } else {
                objProxy.realmSet$last_version((String) json.getString("last_version"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                // The list is cleared first and then filled in JSON array order; an element that
                // is not a JSON object makes getJSONObject throw JSONException. Example: an array
                // of three objects yields three new RealmString rows linked in that order.
                objProxy.realmGet$data().clear();
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    RealmString item = RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$data().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object while reading the stream and copies it into the realm only after
     * endObject has consumed the closing brace. Unknown keys are skipped with skipValue.
     */
    public static SystemCommonWordBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        SystemCommonWordBean obj = new SystemCommonWordBean();
        final SystemCommonWordBeanRealmProxyInterface objProxy = (SystemCommonWordBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("last_version")) {
                // A JSON null must still be consumed with skipValue so the reader advances to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$last_version(null);
                } else {
                    objProxy.realmSet$last_version((String) reader.nextString());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    // A fresh list is stored first so the loop has a list to append each parsed
                    // item to.
                    objProxy.realmSet$data(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$data().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object unchanged when it already lives in a realm at the same path, and
     * rejects one owned by a realm on another thread. Otherwise the cache is consulted, so an
     * object seen earlier in the same copy maps to its existing copy; only then is a new copy
     * made.
     */
    public static SystemCommonWordBean copyOrUpdate(Realm realm, SystemCommonWordBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (SystemCommonWordBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new object is put in the cache before the list is walked. Any later lookup of newObject
     * during the same copy, including from nested calls, therefore returns this copy.
     */
    public static SystemCommonWordBean copy(Realm realm, SystemCommonWordBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SystemCommonWordBean) cachedRealmObject;
        }
        SystemCommonWordBean realmObject = realm.createObjectInternal(SystemCommonWordBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        SystemCommonWordBeanRealmProxyInterface realmObjectSource = (SystemCommonWordBeanRealmProxyInterface) newObject;
        SystemCommonWordBeanRealmProxyInterface realmObjectCopy = (SystemCommonWordBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$last_version(realmObjectSource.realmGet$last_version());
        // A null source list leaves the copy's list empty. Otherwise each element is taken from
        // the cache or copied through RealmStringRealmProxy.copyOrUpdate, keeping source order.
        RealmList<RealmString> dataList = realmObjectSource.realmGet$data();
        if (dataList != null) {
            RealmList<RealmString> dataRealmList = realmObjectCopy.realmGet$data();
            for (int i = 0; i < dataList.size(); i++) {
                RealmString dataItem = dataList.get(i);
                RealmString cachedata = (RealmString) cache.get(dataItem);
                if (cachedata != null) {
                    dataRealmList.add(cachedata);
                } else {
                    dataRealmList.add(RealmStringRealmProxy.copyOrUpdate(realm, dataItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object as a new row through native table calls, without creating proxies, and
     * returns its row index. An object already managed by a realm at the same path is not written
     * again; its existing row index is returned.
     */
    public static long insert(Realm realm, SystemCommonWordBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(SystemCommonWordBean.class).getNativeTablePointer();
        SystemCommonWordBeanColumnInfo columnInfo = (SystemCommonWordBeanColumnInfo) realm.schema.getColumnInfo(SystemCommonWordBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the list is processed, so nested inserts that meet this
        // object again link to this row.
        cache.put(object, rowIndex);
        SystemCommonWordBeanRealmProxyInterface source = (SystemCommonWordBeanRealmProxyInterface) object;
        String realmGet$last_version = source.realmGet$last_version();
        // A null string is skipped, leaving the new row's default in that cell.
        if (realmGet$last_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_versionIndex, rowIndex, realmGet$last_version, false);
        }
        RealmList<RealmString> dataList = source.realmGet$data();
        // Each element's row index comes from the cache or from inserting that element, and is
        // appended to the row's link list in source order.
        if (dataList != null) {
            long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
            for (RealmString dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = RealmStringRealmProxy.insert(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache were inserted earlier in this batch, directly or as links, so
     * they are skipped and each yields a single row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            SystemCommonWordBean object = (SystemCommonWordBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Like insert, it always appends a new row. Unlike insert, it writes null explicitly for a
     * null string and clears the link list before appending, and nested elements go through
     * RealmStringRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, SystemCommonWordBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(SystemCommonWordBean.class).getNativeTablePointer();
        SystemCommonWordBeanColumnInfo columnInfo = (SystemCommonWordBeanColumnInfo) realm.schema.getColumnInfo(SystemCommonWordBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        SystemCommonWordBeanRealmProxyInterface source = (SystemCommonWordBeanRealmProxyInterface) object;
        String realmGet$last_version = source.realmGet$last_version();
        if (realmGet$last_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.last_versionIndex, rowIndex, realmGet$last_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.last_versionIndex, rowIndex, false);
        }
        RealmList<RealmString> dataList = source.realmGet$data();
        long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
        LinkView.nativeClear(dataNativeLinkViewPtr);
        if (dataList != null) {
            for (RealmString dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = RealmStringRealmProxy.insertOrUpdate(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            SystemCommonWordBean object = (SystemCommonWordBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Copies a managed object into a plain one, following links down to maxDepth, and returns null
     * beyond maxDepth or for null input. The cache records the shallowest depth at which each
     * object was copied. A hit at the same or a deeper depth returns the earlier copy as is, while
     * a hit at a shallower depth refills that same copy, since more levels can now be followed.
     */
    public static SystemCommonWordBean createDetachedCopy(SystemCommonWordBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SystemCommonWordBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (SystemCommonWordBean) cachedObject.object;
            }
            unmanagedObject = (SystemCommonWordBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SystemCommonWordBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        SystemCommonWordBeanRealmProxyInterface unmanagedCopy = (SystemCommonWordBeanRealmProxyInterface) unmanagedObject;
        SystemCommonWordBeanRealmProxyInterface realmSource = (SystemCommonWordBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$last_version(realmSource.realmGet$last_version());
        // At the depth limit the list is set to null, not to an empty list. Example: with maxDepth
        // 0 the result holds last_version and a null data.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$data(null);
        } else {
            RealmList<RealmString> manageddataList = realmSource.realmGet$data();
            RealmList<RealmString> unmanageddataList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$data(unmanageddataList);
            // Elements are copied at currentDepth + 1 and added in source order.
            for (int i = 0; i < manageddataList.size(); i++) {
                unmanageddataList.add(RealmStringRealmProxy.createDetachedCopy(manageddataList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    /**
     * Reports the list only by its size, such as "RealmList<RealmString>[3]", and never reads the
     * elements.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SystemCommonWordBean = [");
        stringBuilder.append("{last_version:");
        stringBuilder.append(realmGet$last_version() != null ? realmGet$last_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and row index, matching what equals compares, so two
     * proxies for the same row hash alike. The long index is folded into an int by XOR of its two
     * halves; an index below 2^32, such as 5, contributes 5.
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
     * Two proxies are equal when they are the same class and point at the same row of the same
     * table, in a file with the same path; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SystemCommonWordBeanRealmProxy other = (SystemCommonWordBeanRealmProxy) o;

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
