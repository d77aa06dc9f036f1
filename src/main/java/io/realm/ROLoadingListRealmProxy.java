/*
 * Maps a list of ROSavaStrings links onto a single-column Realm table and exposes it as a managed
 * ROLoadingList. The nested column-info class resolves the column index once, and the accessors
 * use that index together with the ProxyState row to read and rewrite the link list. Static
 * helpers build the schema and table, validate an existing file against the expected layout, and
 * copy objects in or out of a Realm. The copy paths are copy, insert, insertOrUpdate and the two
 * JSON readers. Each copy path passes a shared identity cache down into ROSavaStringsRealmProxy,
 * so that an object reached twice maps to one row. createDetachedCopy walks the links the other
 * way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROLoadingList;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;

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
 * Managed proxy for ROLoadingList: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROLoadingListRealmProxy extends ROLoadingList implements RealmObjectProxy, ROLoadingListRealmProxyInterface {

    /**
     * Holds the column index of the single link-list field, resolved by name against a given table
     * so that accessors never look columns up by name at run time.
     */
    static final class ROLoadingListColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column index of the link list in the ROLoadingList table; every accessor and native
         * insert passes this value to reach the column.
         */
        public long rofull_loadingIndex;

        ROLoadingListColumnInfo(String path, Table table) {
            // The map pairs each field name with its index, so it holds exactly one entry here.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.rofull_loadingIndex = getValidColumnIndex(path, table, "ROLoadingList", "rofull_loading");
            indicesMap.put("rofull_loading", this.rofull_loadingIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is a different ColumnInfo subclass;
            // callers must pass info for this same class.
            final ROLoadingListColumnInfo otherInfo = (ROLoadingListColumnInfo) other;
            this.rofull_loadingIndex = otherInfo.rofull_loadingIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROLoadingListColumnInfo clone() {
            // Relies on Object.clone, which gives a field-by-field copy, so rofull_loadingIndex
            // carries over without extra code.
            return (ROLoadingListColumnInfo) super.clone();
        }
    }

    /**
     * Set by realm$injectObjectContext; it must be in place before any accessor runs, because each
     * accessor dereferences it.
     */
    private ROLoadingListColumnInfo columnInfo;
    private ProxyState<ROLoadingList> proxyState;
    /**
     * Lazily built wrapper over the row's link view, reused by every later realmGet$rofull_loading
     * call on this proxy.
     */
    private RealmList<ROSavaStrings> rofull_loadingRealmList;
    /**
     * Unmodifiable, so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("rofull_loading");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ROLoadingListRealmProxy() {
        // Depends on realm$injectObjectContext having already created proxyState; if it has not,
        // this line throws NullPointerException.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection idempotent: a second call keeps the first context
        // instead of rebinding the proxy to another row.
        if (this.proxyState != null) {
            return;
        }
        // Pulls the Realm, row, column info and default-value settings from the thread-local
        // context that the caller prepared for this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROLoadingListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROLoadingList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public RealmList<ROSavaStrings> realmGet$rofull_loading() {
        // Checks that the Realm instance is still usable before touching the row, so a stale proxy
        // fails here rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is created once; later calls return the same RealmList, which still reflects
        // the live link view underneath.
        if (rofull_loadingRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.rofull_loadingIndex);
            rofull_loadingRealmList = new RealmList<ROSavaStrings>(ROSavaStrings.class, linkView, proxyState.getRealm$realm());
        }
        return rofull_loadingRealmList;
    }

    @Override
    public void realmSet$rofull_loading(RealmList<ROSavaStrings> value) {
        // While the object is being created, a setter call stands for a default value, so it is
        // applied only when defaults are accepted and this field is not excluded.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rofull_loading")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: null or already managed items are kept as
            // they are, and each unmanaged item is copied into this Realm. The link loop below can
            // then accept every element.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ROSavaStrings> original = value;
                value = new RealmList<ROSavaStrings>();
                for (ROSavaStrings item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.rofull_loadingIndex);
        // Links are cleared first, so the call replaces the list; passing null leaves the list
        // empty rather than keeping old links.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // An unmanaged or deleted element throws here; links added before it stay in place,
            // because the clear has already happened.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an object from another instance of the
            // same file is rejected too.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Stores only the target row index; the link view ties this row to that row in the
            // ROSavaStrings table.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The ROSavaStrings schema is ensured first, because the LIST property below needs the
        // target schema as its element type.
        if (!realmSchema.contains("ROLoadingList")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROLoadingList");
            if (!realmSchema.contains("ROSavaStrings")) {
                ROSavaStringsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("rofull_loading", RealmFieldType.LIST, realmSchema.get("ROSavaStrings")));
            return realmObjectSchema;
        }
        return realmSchema.get("ROLoadingList");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROLoadingList")) {
            Table table = sharedRealm.getTable("class_ROLoadingList");
            // Creates the target table if missing, since addColumnLink needs an existing table to
            // link to.
            if (!sharedRealm.hasTable("class_ROSavaStrings")) {
                ROSavaStringsRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "rofull_loading", sharedRealm.getTable("class_ROSavaStrings"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROLoadingList");
    }

    public static ROLoadingListColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROLoadingList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROLoadingList' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROLoadingList");
        final long columnCount = table.getColumnCount();
        // A count above 1 is tolerated only when allowExtraColumns is set: for example, 2 columns
        // with the flag on logs a debug line and goes on, while with the flag off it throws.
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
        // Maps column name to type so the checks below go by name, whatever order the columns are
        // stored in.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves the column index now, because the link-target check further down reads it.
        final ROLoadingListColumnInfo columnInfo = new ROLoadingListColumnInfo(sharedRealm.getPath(), table);

        // This class defines no primary key, so any primary key found on the stored table means
        // the file no longer matches the model.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("rofull_loading")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rofull_loading' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rofull_loading") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<ROSavaStrings>' for field 'rofull_loading'");
        }
        if (!sharedRealm.hasTable("class_ROSavaStrings")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROSavaStrings' for field 'rofull_loading'");
        }
        // The link column must point at a table with the same schema as class_ROSavaStrings;
        // otherwise the stored list holds some other type.
        if (!table.getLinkTarget(columnInfo.rofull_loadingIndex).hasSameSchema(sharedRealm.getTable("class_ROSavaStrings"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'rofull_loading': '" + table.getLinkTarget(columnInfo.rofull_loadingIndex).getName() + "' expected - was 'class_ROSavaStrings'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROLoadingList";
    }

    public static ROLoadingList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Listing the field as excluded stops createObjectInternal from applying a default to it,
        // since the JSON value is written just below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("rofull_loading")) {
            excludeFields.add("rofull_loading");
        }
        // The second argument is true, so defaults are accepted for every field not in
        // excludeFields.
        ROLoadingList obj = realm.createObjectInternal(ROLoadingList.class, true, excludeFields);
        final ROLoadingListRealmProxyInterface objProxy = (ROLoadingListRealmProxyInterface) obj;
        if (json.has("rofull_loading")) {
            // An explicit JSON null empties the list through the setter, while a missing key
            // leaves the list as createObjectInternal set it.
            if (json.isNull("rofull_loading")) {
                objProxy.realmSet$rofull_loading(null);
            } else {
                // Existing links are dropped, and each array element is created or updated through
                // ROSavaStringsRealmProxy with the same update flag, then appended in array order.
                objProxy.realmGet$rofull_loading().clear();
                JSONArray array = json.getJSONArray("rofull_loading");
                for (int i = 0; i < array.length(); i++) {
                    ROSavaStrings item = ROSavaStringsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$rofull_loading().add(item);
                }
            }
        }
        return obj;
    }

    public static ROLoadingList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged object first and copies it into the Realm only after the whole
        // JSON object has been read.
        ROLoadingList obj = new ROLoadingList();
        final ROLoadingListRealmProxyInterface objProxy = (ROLoadingListRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("rofull_loading")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$rofull_loading(null);
                } else {
                    objProxy.realmSet$rofull_loading(new RealmList<ROSavaStrings>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ROSavaStrings item = ROSavaStringsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$rofull_loading().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, so extra JSON members do not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static ROLoadingList copyOrUpdate(Realm realm, ROLoadingList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that is already managed is handled before the cache lookup: a Realm on another
        // thread throws, and the same file path returns the object unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A hit means this object was already copied during the current operation, so the copy
        // made then is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROLoadingList) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ROLoadingList copy(Realm realm, ROLoadingList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROLoadingList) cachedRealmObject;
        }
        // The managed row is created empty, with no defaults applied, and filled from the source
        // below.
        ROLoadingList realmObject = realm.createObjectInternal(ROLoadingList.class, false, Collections.<String>emptyList());
        // Caching the new object before its links are copied means a reference that leads back to
        // newObject reuses this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROLoadingListRealmProxyInterface realmObjectSource = (ROLoadingListRealmProxyInterface) newObject;
        ROLoadingListRealmProxyInterface realmObjectCopy = (ROLoadingListRealmProxyInterface) realmObject;
        RealmList<ROSavaStrings> rofull_loadingList = realmObjectSource.realmGet$rofull_loading();
        if (rofull_loadingList != null) {
            RealmList<ROSavaStrings> rofull_loadingRealmList = realmObjectCopy.realmGet$rofull_loading();
            for (int i = 0; i < rofull_loadingList.size(); i++) {
                ROSavaStrings rofull_loadingItem = rofull_loadingList.get(i);
                // The element is cast straight to ROSavaStrings, so the cache must map each source
                // item to a managed object of that class.
                ROSavaStrings cacherofull_loading = (ROSavaStrings) cache.get(rofull_loadingItem);
                if (cacherofull_loading != null) {
                    rofull_loadingRealmList.add(cacherofull_loading);
                } else {
                    rofull_loadingRealmList.add(ROSavaStringsRealmProxy.copyOrUpdate(realm, rofull_loadingItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    public static long insert(Realm realm, ROLoadingList object, Map<RealmModel, Long> cache) {
        // An object already managed by a Realm with the same path is not written again; its
        // current row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROLoadingList.class).getNativeTablePointer();
        ROLoadingListColumnInfo columnInfo = (ROLoadingListColumnInfo) realm.schema.getColumnInfo(ROLoadingList.class);
        // Always appends a new row; with no primary key there is no existing row to match against.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recording the row before linking lets shared or cyclic references resolve to this index
        // instead of inserting the object again.
        cache.put(object, rowIndex);
        ROLoadingListRealmProxyInterface source = (ROLoadingListRealmProxyInterface) object;
        RealmList<ROSavaStrings> rofull_loadingList = source.realmGet$rofull_loading();
        if (rofull_loadingList != null) {
            long rofull_loadingNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rofull_loadingIndex, rowIndex);
            for (ROSavaStrings rofull_loadingItem : rofull_loadingList) {
                // Items already written in this operation reuse their cached row; others are
                // inserted and their new index is linked.
                Long cacheItemIndexrofull_loading = cache.get(rofull_loadingItem);
                if (cacheItemIndexrofull_loading == null) {
                    cacheItemIndexrofull_loading = ROSavaStringsRealmProxy.insert(realm, rofull_loadingItem, cache);
                }
                LinkView.nativeAdd(rofull_loadingNativeLinkViewPtr, cacheItemIndexrofull_loading);
            }
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROLoadingList object = (ROLoadingList) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator is inserted once.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ROLoadingList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROLoadingList.class).getNativeTablePointer();
        ROLoadingListColumnInfo columnInfo = (ROLoadingListColumnInfo) realm.schema.getColumnInfo(ROLoadingList.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROLoadingListRealmProxyInterface source = (ROLoadingListRealmProxyInterface) object;
        RealmList<ROSavaStrings> rofull_loadingList = source.realmGet$rofull_loading();
        // Unlike insert, the link view is fetched and cleared even when the source list is null,
        // which leaves the stored list empty in that case.
        long rofull_loadingNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.rofull_loadingIndex, rowIndex);
        LinkView.nativeClear(rofull_loadingNativeLinkViewPtr);
        if (rofull_loadingList != null) {
            for (ROSavaStrings rofull_loadingItem : rofull_loadingList) {
                Long cacheItemIndexrofull_loading = cache.get(rofull_loadingItem);
                if (cacheItemIndexrofull_loading == null) {
                    // Uses insertOrUpdate for children, so each linked ROSavaStrings is also
                    // updated rather than only inserted.
                    cacheItemIndexrofull_loading = ROSavaStringsRealmProxy.insertOrUpdate(realm, rofull_loadingItem, cache);
                }
                LinkView.nativeAdd(rofull_loadingNativeLinkViewPtr, cacheItemIndexrofull_loading);
            }
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROLoadingList object = (ROLoadingList) objects.next();
            // Cached objects are skipped, which keeps each object to one write per call.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    public static ROLoadingList createDetachedCopy(ROLoadingList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null input, which cuts off the walk through
        // links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROLoadingList unmanagedObject;
        if (cachedObject != null) {
            // Reuses a cached copy when it was built at the same or a shallower depth. Otherwise
            // the cached copy is refilled from the current, shallower depth, so it can reach
            // further: first reached at depth 2 and now at depth 1 with maxDepth 3, its list is
            // rebuilt with children at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROLoadingList) cachedObject.object;
            }
            unmanagedObject = (ROLoadingList) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROLoadingList();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROLoadingListRealmProxyInterface unmanagedCopy = (ROLoadingListRealmProxyInterface) unmanagedObject;
        ROLoadingListRealmProxyInterface realmSource = (ROLoadingListRealmProxyInterface) realmObject;
        // At the depth limit the list is set to null instead of copied. For example, with maxDepth
        // 0 the top object comes back with a null list.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$rofull_loading(null);
        } else {
            RealmList<ROSavaStrings> managedrofull_loadingList = realmSource.realmGet$rofull_loading();
            RealmList<ROSavaStrings> unmanagedrofull_loadingList = new RealmList<ROSavaStrings>();
            // The empty list is attached before it is filled, so each child copy is added straight
            // into the list the copy holds.
            unmanagedCopy.realmSet$rofull_loading(unmanagedrofull_loadingList);
            for (int i = 0; i < managedrofull_loadingList.size(); i++) {
                unmanagedrofull_loadingList.add(ROSavaStringsRealmProxy.createDetachedCopy(managedrofull_loadingList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object gives a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROLoadingList = [");
        stringBuilder.append("{rofull_loading:");
        // Prints only the element count, for example "ROLoadingList =
        // [{rofull_loading:RealmList<ROSavaStrings>[3]}]".
        stringBuilder.append("RealmList<ROSavaStrings>[").append(realmGet$rofull_loading().size()).append("]");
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
        // The hash mixes Realm path, table name and row index, the same three values equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR-ing its high and low halves; for example,
        // index 5 contributes 5, since its upper half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so only two ROLoadingListRealmProxy instances can be
        // equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROLoadingListRealmProxy other = (ROLoadingListRealmProxy) o;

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
        // Two proxies are equal when they point at the same row of the same table in the same
        // Realm file, even if they are different Java objects.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
