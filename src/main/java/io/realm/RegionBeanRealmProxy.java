/*
 * Binds a RegionBean object to a row of class_RegionBean. The row holds a nullable string,
 * version, and a list of links, data, that point at rows of class_RegionEntity. The class also
 * supplies the static schema, table, JSON, copy, insert and detach helpers for that type.
 * Accessors work through proxyState and columnInfo, which realm$injectObjectContext sets, and the
 * list getter keeps one RealmList over the row's link list. Each helper that walks data hands
 * every entry to the matching RegionEntityRealmProxy helper with the same cache map or update
 * flag. Equality and hashing depend on file path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RegionBean;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;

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
 * Managed proxy for RegionBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class RegionBeanRealmProxy extends RegionBean implements RealmObjectProxy, RegionBeanRealmProxyInterface {

    /**
     * Holds the indices of the version and data columns as resolved by name in the actual table,
     * plus a name-to-index map containing both.
     */
    static final class RegionBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long versionIndex;
        public long dataIndex;

        RegionBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.versionIndex = getValidColumnIndex(path, table, "RegionBean", "version");
            indicesMap.put("version", this.versionIndex);
            this.dataIndex = getValidColumnIndex(path, table, "RegionBean", "data");
            indicesMap.put("data", this.dataIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites both indices and the name map with those of another instance. The cast
         * requires other to be a RegionBeanColumnInfo.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RegionBeanColumnInfo otherInfo = (RegionBeanColumnInfo) other;
            this.versionIndex = otherInfo.versionIndex;
            this.dataIndex = otherInfo.dataIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final RegionBeanColumnInfo clone() {
            return (RegionBeanColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them.
     */
    private RegionBeanColumnInfo columnInfo;
    private ProxyState<RegionBean> proxyState;
    /**
     * Wrapper over the data link list, created on first read and then reused, so every read
     * returns the same RealmList instance.
     */
    private RealmList<RegionEntity> dataRealmList;
    /**
     * Unmodifiable list of persisted field names in schema order, returned as the same instance by
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("data");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires realm$injectObjectContext to have set proxyState already, or this line throws
     * NullPointerException. Until this call, both setters take their under-construction branches.
     */
    RegionBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext into a new ProxyState. Any call after the first returns at once.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RegionBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RegionBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is usable, then reads version from the bound row.
     */
    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    /**
     * During construction, the write is dropped when defaults are not accepted. Otherwise it goes
     * to the table with the default flag true. After construction, the Realm is checked and the
     * row setter is used. A null value is stored with setNull because the column is nullable.
     */
    @Override
    public void realmSet$version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
    }

    /**
     * The validity check runs on every call. The RealmList over the row's link list is built only
     * on the first call and returned unchanged on later ones.
     */
    @Override
    public RealmList<RegionEntity> realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        if (dataRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataIndex);
            dataRealmList = new RealmList<RegionEntity>(RegionEntity.class, linkView, proxyState.getRealm$realm());
        }
        return dataRealmList;
    }

    /**
     * During construction, the write is dropped when defaults are not accepted or when data is in
     * the excluded fields. An unmanaged list is first rebuilt: null and managed entries are kept
     * as they are, and unmanaged entries are copied into this Realm. From there, the Realm is
     * checked, and the row's link list is cleared, left empty for a null value, and otherwise
     * refilled in order.
     */
    @Override
    public void realmSet$data(RealmList<RegionEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("data")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RegionEntity> original = value;
                value = new RealmList<RegionEntity>();
                for (RegionEntity item : original) {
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
        // Clearing first makes each call a full replacement. An exception thrown partway through
        // leaves only the links added before it.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each entry must be a managed, valid object of this very Realm instance, or the call
            // throws IllegalArgumentException.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links each entry by its row index, so the list refers to existing rows rather than
            // copying them.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Registers version as a STRING property and data as a LIST property that points at the
     * RegionEntity schema. That schema is created first when absent, because the list property
     * takes it as its target.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RegionBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RegionBean");
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("RegionEntity")) {
                RegionEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("data", RealmFieldType.LIST, realmSchema.get("RegionEntity")));
            return realmObjectSchema;
        }
        return realmSchema.get("RegionBean");
    }

    /**
     * Creates the RegionEntity table first when it is missing, because addColumnLink needs the
     * target table. A table that already exists is returned unchanged.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RegionBean")) {
            Table table = sharedRealm.getTable("class_RegionBean");
            table.addColumn(RealmFieldType.STRING, "version", true);
            if (!sharedRealm.hasTable("class_RegionEntity")) {
                RegionEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "data", sharedRealm.getTable("class_RegionEntity"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RegionBean");
    }

    /**
     * Compares an existing table with this class and returns resolved column info, throwing
     * RealmMigrationNeededException on any mismatch. It applies the same count and primary-key
     * rules with an expected count of 2. It requires version to be a nullable STRING column and
     * data to be a LIST column. The link target of data must also have the same schema as
     * class_RegionEntity. For example, a table with 3 columns passes with only a debug line when
     * allowExtraColumns is true.
     */
    public static RegionBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RegionBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RegionBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RegionBean");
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
        // Maps each column name to its type, so the checks below work by name whatever the column
        // order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability and link-target checks read the
        // resolved indices.
        final RegionBeanColumnInfo columnInfo = new RegionBeanColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version'");
        }
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<RegionEntity>' for field 'data'");
        }
        // The list target table must exist before its schema can be compared.
        if (!sharedRealm.hasTable("class_RegionEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RegionEntity' for field 'data'");
        }
        if (!table.getLinkTarget(columnInfo.dataIndex).hasSameSchema(sharedRealm.getTable("class_RegionEntity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'data': '" + table.getLinkTarget(columnInfo.dataIndex).getName() + "' expected - was 'class_RegionEntity'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_RegionBean";
    }

    /**
     * When the JSON carries data, that field is excluded during construction, so the object starts
     * without a default list. version is set only when its key is present. For a non-null array,
     * the list is cleared and each element is created or updated through RegionEntityRealmProxy
     * with the same update flag, then appended in array order. A JSON null clears the links.
     */
    public static RegionBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("data")) {
            excludeFields.add("data");
        }
        RegionBean obj = realm.createObjectInternal(RegionBean.class, true, excludeFields);
        final RegionBeanRealmProxyInterface objProxy = (RegionBeanRealmProxyInterface) obj;
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                // Clearing before appending means the array replaces the list rather than adding
                // to it.
                objProxy.realmGet$data().clear();
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    RegionEntity item = RegionEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$data().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged object and skips unknown keys. data starts as a new empty list, and each
     * array element, parsed by RegionEntityRealmProxy.createUsingJsonStream, is appended to it in
     * order. The object is copied into the Realm only after endObject.
     */
    public static RegionBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RegionBean obj = new RegionBean();
        final RegionBeanRealmProxyInterface objProxy = (RegionBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    objProxy.realmSet$data(new RealmList<RegionEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RegionEntity item = RegionEntityRealmProxy.createUsingJsonStream(realm, reader);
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
     * Returns the argument unchanged when it is already managed at the same path, and throws for
     * an object owned by a Realm on another thread. Otherwise it returns a cached copy from this
     * call tree or makes one through copy.
     */
    public static RegionBean copyOrUpdate(Realm realm, RegionBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (RegionBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Caches the new managed object before walking data, so any later lookup of this source within
     * the call tree gets this object back. Entries found in the cache are linked directly. The
     * others go through RegionEntityRealmProxy.copyOrUpdate with the same update flag and cache,
     * and are appended in source order.
     */
    public static RegionBean copy(Realm realm, RegionBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegionBean) cachedRealmObject;
        }
        RegionBean realmObject = realm.createObjectInternal(RegionBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RegionBeanRealmProxyInterface realmObjectSource = (RegionBeanRealmProxyInterface) newObject;
        RegionBeanRealmProxyInterface realmObjectCopy = (RegionBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        // A null source list leaves the copy's data list with no entries added.
        RealmList<RegionEntity> dataList = realmObjectSource.realmGet$data();
        if (dataList != null) {
            RealmList<RegionEntity> dataRealmList = realmObjectCopy.realmGet$data();
            for (int i = 0; i < dataList.size(); i++) {
                RegionEntity dataItem = dataList.get(i);
                RegionEntity cachedata = (RegionEntity) cache.get(dataItem);
                if (cachedata != null) {
                    dataRealmList.add(cachedata);
                } else {
                    dataRealmList.add(RegionEntityRealmProxy.copyOrUpdate(realm, dataItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Returns the existing row index for an object managed at this path. Otherwise it appends one
     * row and caches its index before writing fields, then writes version only when it is
     * non-null. data entries are then linked by row index: a cached index is used directly, and
     * other entries are first inserted through RegionEntityRealmProxy.insert with the same cache.
     */
    public static long insert(Realm realm, RegionBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RegionBean.class).getNativeTablePointer();
        RegionBeanColumnInfo columnInfo = (RegionBeanColumnInfo) realm.schema.getColumnInfo(RegionBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RegionBeanRealmProxyInterface source = (RegionBeanRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        RealmList<RegionEntity> dataList = source.realmGet$data();
        if (dataList != null) {
            long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
            for (RegionEntity dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = RegionEntityRealmProxy.insert(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }
        return rowIndex;
    }

    /**
     * Skips objects already present in the cache, so each one is inserted at most once per call
     * tree.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RegionBean object = (RegionBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Also appends a new row, as insert does, since no primary key exists to locate one. It
     * differs in two ways: a null version is written explicitly, and the link list is cleared
     * before entries are added. Uncached entries go through RegionEntityRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, RegionBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RegionBean.class).getNativeTablePointer();
        RegionBeanColumnInfo columnInfo = (RegionBeanColumnInfo) realm.schema.getColumnInfo(RegionBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RegionBeanRealmProxyInterface source = (RegionBeanRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        RealmList<RegionEntity> dataList = source.realmGet$data();
        long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
        // Clearing happens even when the source list is null, so the row then ends with no links.
        LinkView.nativeClear(dataNativeLinkViewPtr);
        if (dataList != null) {
            for (RegionEntity dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = RegionEntityRealmProxy.insertOrUpdate(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }
        return rowIndex;
    }

    /**
     * Skips objects already present in the cache, so each one reaches insertOrUpdate at most once
     * per call tree.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RegionBean object = (RegionBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same depth and cache rules as the single-field version: null past maxDepth or
     * for a null source, and a cached copy returned when reached at the same or a deeper depth.
     * version is always copied. At exactly maxDepth, data is set to null instead of being
     * followed. For example, maxDepth 0 gives a copy holding version and null data.
     */
    public static RegionBean createDetachedCopy(RegionBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegionBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (RegionBean) cachedObject.object;
            }
            unmanagedObject = (RegionBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RegionBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RegionBeanRealmProxyInterface unmanagedCopy = (RegionBeanRealmProxyInterface) unmanagedObject;
        RegionBeanRealmProxyInterface realmSource = (RegionBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$data(null);
        } else {
            RealmList<RegionEntity> manageddataList = realmSource.realmGet$data();
            RealmList<RegionEntity> unmanageddataList = new RealmList<RegionEntity>();
            // A fresh list is attached before it is filled, so a copy refilled after a shallower
            // cache hit loses its earlier list. Each entity is copied at currentDepth plus one
            // with the shared cache, in source order.
            unmanagedCopy.realmSet$data(unmanageddataList);
            for (int i = 0; i < manageddataList.size(); i++) {
                unmanageddataList.add(RegionEntityRealmProxy.createDetachedCopy(manageddataList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    /**
     * Returns fixed text for an invalid object. Otherwise it prints version, or null, and shows
     * data only by its size, for example RealmList<RegionEntity>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegionBean = [");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append("RealmList<RegionEntity>[").append(realmGet$data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines file path, table name and row index with the 17/31 scheme, consistent with equals.
     * The row index is folded from 64 to 32 bits by xoring its halves, so index 5 contributes 5.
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
     * Proxies are equal when their exact classes match and they refer to the same row index of the
     * same table in the same file, whatever values they hold. A null path or table name equals
     * only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegionBeanRealmProxy other = (RegionBeanRealmProxy) o;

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
