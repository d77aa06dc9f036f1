/*
 * Maps an ROIndustryDic record (a nullable version string and an ordered list of ROIndustryEntry
 * links) onto a Realm table row, and converts it to and from JSON, unmanaged copies and raw
 * inserts. Instance accessors go through proxyState, which realm$injectObjectContext must fill
 * before any accessor or the constructor body runs. The static helpers build the schema and table,
 * check an existing file against the expected layout, and copy object graphs. Throughout those
 * helpers an identity cache registers each source object before its list is walked, so shared or
 * circular ROIndustryEntry links map to one target row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryDic;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;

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
 * Managed proxy for ROIndustryDic: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROIndustryDicRealmProxy extends ROIndustryDic implements RealmObjectProxy, ROIndustryDicRealmProxyInterface {

    /**
     * Holds the column indices for the two fields of one table, resolved by name so that the
     * physical column order in the file does not matter.
     */
    static final class ROIndustryDicColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column index of the nullable string field; -1 style sentinels are not handled here, so
         * it must be resolved before any accessor reads it.
         */
        public long versionIndex;
        /**
         * Column index of the link-list column that points into the ROIndustryEntry table.
         */
        public long dataIndex;

        /**
         * Resolves both indices against the given table and records them in a name-to-index map,
         * which is sized for exactly these two entries.
         */
        ROIndustryDicColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.versionIndex = getValidColumnIndex(path, table, "ROIndustryDic", "version");
            indicesMap.put("version", this.versionIndex);
            this.dataIndex = getValidColumnIndex(path, table, "ROIndustryDic", "data");
            indicesMap.put("data", this.dataIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with another's; the cast throws ClassCastException if
         * other belongs to a different model class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROIndustryDicColumnInfo otherInfo = (ROIndustryDicColumnInfo) other;
            this.versionIndex = otherInfo.versionIndex;
            this.dataIndex = otherInfo.dataIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type so callers get the indices without a cast.
         */
        @Override
        public final ROIndustryDicColumnInfo clone() {
            return (ROIndustryDicColumnInfo) super.clone();
        }
    }

    /**
     * Index set for this row's table, taken from the object context at injection time and shared
     * by every accessor.
     */
    private ROIndustryDicColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; null until realm$injectObjectContext runs.
     */
    private ProxyState<ROIndustryDic> proxyState;
    /**
     * Lazily built wrapper over the link list, kept so repeated getter calls return the same
     * RealmList instance.
     */
    private RealmList<ROIndustryEntry> dataRealmList;
    /**
     * Field names in declaration order, exposed read-only so callers cannot change the mediator's
     * view.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("data");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so it relies on realm$injectObjectContext having already set it;
     * once construction is marked finished, setters stop taking the construction-time path.
     */
    ROIndustryDicRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: a non-null proxyState means the context is already bound and a
     * second call is ignored.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Copies the Realm, row, default-value flag and excluded field names from the current
        // object context, which must be populated by whoever is creating this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROIndustryDicColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROIndustryDic>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still open and on the right thread, then reads straight from the
     * row, so each call sees the stored value rather than a cached one.
     */
    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    /**
     * Two paths: during construction the value goes straight to the table with the trailing flag
     * set to true; afterwards it goes through the row after a validity check.
     */
    @Override
    public void realmSet$version(String value) {
        // When the creator asked not to accept default values, assignments made while the object
        // is being built are dropped so field initializers cannot overwrite the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written as a null cell, which the nullable version column created by
            // initTable allows.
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
     * The first call wraps the row's link list; later calls reuse that wrapper, which reads live
     * data from the link view.
     */
    @Override
    public RealmList<ROIndustryEntry> realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        if (dataRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataIndex);
            dataRealmList = new RealmList<ROIndustryEntry>(ROIndustryEntry.class, linkView, proxyState.getRealm$realm());
        }
        return dataRealmList;
    }

    /**
     * Replaces the whole link list with the given elements; a null value leaves the list empty
     * rather than removing the column.
     */
    @Override
    public void realmSet$data(RealmList<ROIndustryEntry> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped for fields listed as excluded, so that JSON import can set this list itself
            // without a constructor default being written first.
            if (proxyState.getExcludeFields$realm().contains("data")) {
                return;
            }
            // During construction an unmanaged list is rebuilt: null and already managed items are
            // kept, and every other item is copied into this Realm with copyToRealm so it can be
            // linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ROIndustryEntry> original = value;
                value = new RealmList<ROIndustryEntry>();
                for (ROIndustryEntry item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The existing links are cleared before the new elements are checked, so an element that
        // fails the checks below leaves the elements before it linked.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.dataIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be a managed, still valid object, otherwise there is no row index
            // to link to.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Linking across Realm instances is refused; the comparison is by instance, not by
            // path.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Creates the schema entry only when absent; the ROIndustryEntry entry is created first
     * because the list property needs its schema object as the link target.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROIndustryDic")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROIndustryDic");
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROIndustryEntry")) {
                ROIndustryEntryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("data", RealmFieldType.LIST, realmSchema.get("ROIndustryEntry")));
            return realmObjectSchema;
        }
        return realmSchema.get("ROIndustryDic");
    }

    /**
     * Creates the table with a nullable string column and a list column; the link target table is
     * created first since addColumnLink needs it to exist.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROIndustryDic")) {
            Table table = sharedRealm.getTable("class_ROIndustryDic");
            table.addColumn(RealmFieldType.STRING, "version", true);
            if (!sharedRealm.hasTable("class_ROIndustryEntry")) {
                ROIndustryEntryRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "data", sharedRealm.getTable("class_ROIndustryEntry"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROIndustryDic");
    }

    /**
     * Checks that an existing file matches this class and returns the resolved column indices; any
     * mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static ROIndustryDicColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROIndustryDic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROIndustryDic' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROIndustryDic");
        final long columnCount = table.getColumnCount();
        // Fewer than two columns always fails; more than two is only logged when extra columns are
        // allowed, e.g. 3 columns with allowExtraColumns true continues, with false throws.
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
        // Collects name-to-type pairs so the checks below look fields up by name regardless of
        // column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ROIndustryDicColumnInfo columnInfo = new ROIndustryDicColumnInfo(sharedRealm.getPath(), table);

        // This class has no primary key, so a key on the stored table means the file does not
        // match.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version'");
        }
        // The version column must be nullable to match the nullable column that initTable creates.
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<ROIndustryEntry>' for field 'data'");
        }
        if (!sharedRealm.hasTable("class_ROIndustryEntry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROIndustryEntry' for field 'data'");
        }
        // The list column must point at a table with the same schema as the ROIndustryEntry table,
        // not just any table.
        if (!table.getLinkTarget(columnInfo.dataIndex).hasSameSchema(sharedRealm.getTable("class_ROIndustryEntry"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'data': '" + table.getLinkTarget(columnInfo.dataIndex).getName() + "' expected - was 'class_ROIndustryEntry'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared read-only list built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROIndustryDic";
    }

    /**
     * Builds a managed object from a JSON object; keys that are absent leave the values set at
     * construction, and update is only passed on to the nested entries.
     */
    public static ROIndustryDic createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Excluding data when the JSON has that key stops the constructor's default list from
        // being written before the JSON list replaces it.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("data")) {
            excludeFields.add("data");
        }
        ROIndustryDic obj = realm.createObjectInternal(ROIndustryDic.class, true, excludeFields);
        final ROIndustryDicRealmProxyInterface objProxy = (ROIndustryDicRealmProxyInterface) obj;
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
                // The list is cleared before filling; e.g. {"version":"3","data":[{},{}]} sets
                // version to "3" and appends two entries, each created by the entry proxy.
                objProxy.realmGet$data().clear();
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    ROIndustryEntry item = ROIndustryEntryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$data().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged object, then copies the result into
     * the Realm in a single copyToRealm call.
     */
    public static ROIndustryDic createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROIndustryDic obj = new ROIndustryDic();
        final ROIndustryDicRealmProxyInterface objProxy = (ROIndustryDicRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // A JSON null has to be consumed with skipValue before the field is set, or the
                // reader stays on that token.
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
                    // A fresh unmanaged list is set first so the getter below returns a list to
                    // append the streamed entries to.
                    objProxy.realmSet$data(new RealmList<ROIndustryEntry>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ROIndustryEntry item = ROIndustryEntryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$data().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Objects managed by a Realm on another thread are rejected; objects already in a Realm with
     * the same path are returned unchanged; otherwise the cache is checked before a full copy.
     */
    public static ROIndustryDic copyOrUpdate(Realm realm, ROIndustryDic object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROIndustryDic) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row without default values, and puts it in the cache before copying the list,
     * so a link back to this source resolves to the new row instead of recursing.
     */
    public static ROIndustryDic copy(Realm realm, ROIndustryDic newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROIndustryDic) cachedRealmObject;
        }
        ROIndustryDic realmObject = realm.createObjectInternal(ROIndustryDic.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROIndustryDicRealmProxyInterface realmObjectSource = (ROIndustryDicRealmProxyInterface) newObject;
        ROIndustryDicRealmProxyInterface realmObjectCopy = (ROIndustryDicRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        RealmList<ROIndustryEntry> dataList = realmObjectSource.realmGet$data();
        // Each entry reuses its cached copy when one exists; otherwise it is copied, or returned
        // unchanged, through the entry proxy's copyOrUpdate.
        if (dataList != null) {
            RealmList<ROIndustryEntry> dataRealmList = realmObjectCopy.realmGet$data();
            for (int i = 0; i < dataList.size(); i++) {
                ROIndustryEntry dataItem = dataList.get(i);
                ROIndustryEntry cachedata = (ROIndustryEntry) cache.get(dataItem);
                if (cachedata != null) {
                    dataRealmList.add(cachedata);
                } else {
                    dataRealmList.add(ROIndustryEntryRealmProxy.copyOrUpdate(realm, dataItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object through native table calls without creating proxy objects, returning its
     * row index; an object already managed by a Realm with the same path just returns its current
     * row.
     */
    public static long insert(Realm realm, ROIndustryDic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROIndustryDic.class).getNativeTablePointer();
        ROIndustryDicColumnInfo columnInfo = (ROIndustryDicColumnInfo) realm.schema.getColumnInfo(ROIndustryDic.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Caching the new row before walking the list lets entries that link back here reuse this
        // row instead of inserting again.
        cache.put(object, rowIndex);
        ROIndustryDicRealmProxyInterface source = (ROIndustryDicRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        // A null version is not written here, so the cell keeps whatever the new empty row holds.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        RealmList<ROIndustryEntry> dataList = source.realmGet$data();
        if (dataList != null) {
            long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
            for (ROIndustryEntry dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = ROIndustryEntryRealmProxy.insert(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }
        return rowIndex;
    }

    /**
     * Inserts each object not already in the cache; objects reached earlier through another
     * object's list are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROIndustryDic object = (ROIndustryDic) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert except that a null version is written explicitly and the link list is cleared
     * before filling; with no primary key a new row is still added for each unmanaged object.
     */
    public static long insertOrUpdate(Realm realm, ROIndustryDic object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROIndustryDic.class).getNativeTablePointer();
        ROIndustryDicColumnInfo columnInfo = (ROIndustryDicColumnInfo) realm.schema.getColumnInfo(ROIndustryDic.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROIndustryDicRealmProxyInterface source = (ROIndustryDicRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        RealmList<ROIndustryEntry> dataList = source.realmGet$data();
        long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
        LinkView.nativeClear(dataNativeLinkViewPtr);
        if (dataList != null) {
            for (ROIndustryEntry dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = ROIndustryEntryRealmProxy.insertOrUpdate(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }
        return rowIndex;
    }

    /**
     * Same skip-if-cached loop as the batch insert, using insertOrUpdate for each object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROIndustryDic object = (ROIndustryDic) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth; beyond it null is returned, and at exactly
     * maxDepth the list is set to null instead of being copied.
     */
    public static ROIndustryDic createDetachedCopy(ROIndustryDic realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROIndustryDic unmanagedObject;
        // A cached copy made at a depth no shallower than now is reused; a copy first reached
        // deeper is refilled, e.g. first seen at depth 2 and now at depth 1, minDepth becomes 1
        // and one more level is copied.
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROIndustryDic) cachedObject.object;
            }
            unmanagedObject = (ROIndustryDic) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROIndustryDic();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROIndustryDicRealmProxyInterface unmanagedCopy = (ROIndustryDicRealmProxyInterface) unmanagedObject;
        ROIndustryDicRealmProxyInterface realmSource = (ROIndustryDicRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$data(null);
        } else {
            // Children are copied at depth plus one; e.g. with maxDepth 1, a copy taken at depth 0
            // gets entries copied at depth 1.
            RealmList<ROIndustryEntry> manageddataList = realmSource.realmGet$data();
            RealmList<ROIndustryEntry> unmanageddataList = new RealmList<ROIndustryEntry>();
            unmanagedCopy.realmSet$data(unmanageddataList);
            for (int i = 0; i < manageddataList.size(); i++) {
                unmanageddataList.add(ROIndustryEntryRealmProxy.createDetachedCopy(manageddataList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    /**
     * Prints the version and only the size of the list, not its entries; an object that is no
     * longer valid prints a fixed marker instead of touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROIndustryDic = [");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append("RealmList<ROIndustryEntry>[").append(realmGet$data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table in a Realm with the same path, even if they are different instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROIndustryDicRealmProxy other = (ROIndustryDicRealmProxy) o;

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
