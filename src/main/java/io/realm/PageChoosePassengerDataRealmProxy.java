/*
 * Binds a PageChoosePassengerData to one row of class_PageChoosePassengerData, whose only column,
 * you_order_i_pay, links to a row of class_LayoutTemplate. The accessors turn that link into a
 * LayoutTemplate and back. After construction, they accept only a value that is already managed by
 * the same Realm instance. During construction, an unmanaged value is first copied into the Realm.
 * The static helpers create or check the table and schema, fill objects from JSON, copy and insert
 * objects, and make detached copies. For the link, each helper calls the matching
 * LayoutTemplateRealmProxy helper with the same cache, so a LayoutTemplate reached twice in one
 * operation is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassengerData;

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
 * Managed proxy for PageChoosePassengerData: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class PageChoosePassengerDataRealmProxy extends PageChoosePassengerData implements RealmObjectProxy, PageChoosePassengerDataRealmProxyInterface {

    /**
     * Holds the index of the single link column, resolved by name from the table when the instance
     * is built.
     */
    static final class PageChoosePassengerDataColumnInfo extends ColumnInfo implements Cloneable {

        public long you_order_i_payIndex;

        PageChoosePassengerDataColumnInfo(String path, Table table) {
            // The name-to-index map has one entry, matching the one column.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.you_order_i_payIndex = getValidColumnIndex(path, table, "PageChoosePassengerData", "you_order_i_pay");
            indicesMap.put("you_order_i_pay", this.you_order_i_payIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final PageChoosePassengerDataColumnInfo otherInfo = (PageChoosePassengerDataColumnInfo) other;
            this.you_order_i_payIndex = otherInfo.you_order_i_payIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final PageChoosePassengerDataColumnInfo clone() {
            return (PageChoosePassengerDataColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them. Every accessor
     * dereferences them.
     */
    private PageChoosePassengerDataColumnInfo columnInfo;
    private ProxyState<PageChoosePassengerData> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("you_order_i_pay");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Relies on realm$injectObjectContext having already set proxyState. After this call, setters
     * stop taking their construction branch.
     */
    PageChoosePassengerDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second injection is ignored, so the first Realm, row and exclude list stay in place.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PageChoosePassengerDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PageChoosePassengerData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public LayoutTemplate realmGet$you_order_i_pay() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null. Otherwise, the target row index is turned into a
        // LayoutTemplate through the Realm, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.you_order_i_payIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.you_order_i_payIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$you_order_i_pay(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts this name in the exclude list when json carries
            // it, so this construction-time write is skipped and the value set from json
            // afterwards is the only one stored.
            if (proxyState.getExcludeFields$realm().contains("you_order_i_pay")) {
                return;
            }
            // An unmanaged value is copied into this Realm first, so that the link can point at a
            // real row. The cast means the object's Realm must be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.you_order_i_payIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The check compares Realm instances by reference, so a value from a different
            // instance is rejected even if its path is the same.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.you_order_i_payIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.you_order_i_payIndex);
            return;
        }
        // Outside construction, an unmanaged value is rejected rather than copied in.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.you_order_i_payIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The LayoutTemplate schema has to exist first, because the link property is built from
     * realmSchema.get("LayoutTemplate").
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PageChoosePassengerData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PageChoosePassengerData");
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("you_order_i_pay", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            return realmObjectSchema;
        }
        return realmSchema.get("PageChoosePassengerData");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_PageChoosePassengerData")) {
            Table table = sharedRealm.getTable("class_PageChoosePassengerData");
            // The target table is created before the link column, because addColumnLink takes that
            // table as the column's target.
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "you_order_i_pay", sharedRealm.getTable("class_LayoutTemplate"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_PageChoosePassengerData");
    }

    /**
     * Checks the table and its single link column and returns the resolved index. It throws
     * RealmMigrationNeededException if the table is missing, has no columns, has extra columns
     * when allowExtraColumns is false, or has a primary key. It also throws if the field is
     * missing or not an object link, if class_LayoutTemplate is absent, or if the link's target
     * table does not have the same schema as class_LayoutTemplate. With allowExtraColumns true, a
     * 2-column table only logs a debug line.
     */
    public static PageChoosePassengerDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PageChoosePassengerData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PageChoosePassengerData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PageChoosePassengerData");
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
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final PageChoosePassengerDataColumnInfo columnInfo = new PageChoosePassengerDataColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("you_order_i_pay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'you_order_i_pay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("you_order_i_pay") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'you_order_i_pay'");
        }
        // The target table's existence is checked before its schema, because the schema comparison
        // fetches that table.
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'you_order_i_pay'");
        }
        if (!table.getLinkTarget(columnInfo.you_order_i_payIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'you_order_i_pay': '" + table.getLinkTarget(columnInfo.you_order_i_payIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_PageChoosePassengerData";
    }

    /**
     * The update flag is passed only to the nested LayoutTemplate call. A non-null nested object
     * is built by LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject and then linked. A JSON
     * null clears the link, and an absent key leaves the link as construction set it. Each call
     * creates a new row for this class.
     */
    public static PageChoosePassengerData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("you_order_i_pay")) {
            excludeFields.add("you_order_i_pay");
        }
        PageChoosePassengerData obj = realm.createObjectInternal(PageChoosePassengerData.class, true, excludeFields);
        final PageChoosePassengerDataRealmProxyInterface objProxy = (PageChoosePassengerDataRealmProxyInterface) obj;
        if (json.has("you_order_i_pay")) {
            if (json.isNull("you_order_i_pay")) {
                objProxy.realmSet$you_order_i_pay(null);
            } else {
                LayoutTemplate you_order_i_payObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("you_order_i_pay"), update);
                objProxy.realmSet$you_order_i_pay(you_order_i_payObj);
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged instance from the stream and copies it into realm only after the closing
     * brace. The nested value is read by LayoutTemplateRealmProxy.createUsingJsonStream from the
     * same reader, which leaves the reader positioned at the next key.
     */
    public static PageChoosePassengerData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PageChoosePassengerData obj = new PageChoosePassengerData();
        final PageChoosePassengerDataRealmProxyInterface objProxy = (PageChoosePassengerDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("you_order_i_pay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$you_order_i_pay(null);
                } else {
                    LayoutTemplate you_order_i_payObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$you_order_i_pay(you_order_i_payObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed at this path is returned as is, and one from another thread's
     * Realm is rejected. Otherwise, a copy already in the cache is reused, or copy builds a new
     * one.
     */
    public static PageChoosePassengerData copyOrUpdate(Realm realm, PageChoosePassengerData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (PageChoosePassengerData) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row is cached before the link is followed. Any later lookup of newObject in the same
     * copy, including one reached through the LayoutTemplate, then finds this row instead of
     * starting another copy.
     */
    public static PageChoosePassengerData copy(Realm realm, PageChoosePassengerData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PageChoosePassengerData) cachedRealmObject;
        }
        PageChoosePassengerData realmObject = realm.createObjectInternal(PageChoosePassengerData.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PageChoosePassengerDataRealmProxyInterface realmObjectSource = (PageChoosePassengerDataRealmProxyInterface) newObject;
        PageChoosePassengerDataRealmProxyInterface realmObjectCopy = (PageChoosePassengerDataRealmProxyInterface) realmObject;
        LayoutTemplate you_order_i_payObj = realmObjectSource.realmGet$you_order_i_pay();
        if (you_order_i_payObj != null) {
            // A LayoutTemplate already copied in this operation is reused. Otherwise,
            // LayoutTemplateRealmProxy.copyOrUpdate either returns it unchanged, when it is
            // already managed at this path, or copies it with the same cache.
            LayoutTemplate cacheyou_order_i_pay = (LayoutTemplate) cache.get(you_order_i_payObj);
            if (cacheyou_order_i_pay != null) {
                realmObjectCopy.realmSet$you_order_i_pay(cacheyou_order_i_pay);
            } else {
                realmObjectCopy.realmSet$you_order_i_pay(LayoutTemplateRealmProxy.copyOrUpdate(realm, you_order_i_payObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$you_order_i_pay(null);
        }
        return realmObject;
    }

    /**
     * Inserts the object by native calls and returns its row index; an object already managed at
     * this path returns its existing index. The new index is cached before the link target is
     * handled. A LayoutTemplate not yet in the cache is inserted first, so its row index exists
     * when the link is set. A null link is not written.
     */
    public static long insert(Realm realm, PageChoosePassengerData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PageChoosePassengerData.class).getNativeTablePointer();
        PageChoosePassengerDataColumnInfo columnInfo = (PageChoosePassengerDataColumnInfo) realm.schema.getColumnInfo(PageChoosePassengerData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PageChoosePassengerDataRealmProxyInterface source = (PageChoosePassengerDataRealmProxyInterface) object;
        LayoutTemplate you_order_i_payObj = source.realmGet$you_order_i_pay();
        if (you_order_i_payObj != null) {
            Long cacheyou_order_i_pay = cache.get(you_order_i_payObj);
            if (cacheyou_order_i_pay == null) {
                cacheyou_order_i_pay = LayoutTemplateRealmProxy.insert(realm, you_order_i_payObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.you_order_i_payIndex, rowIndex, cacheyou_order_i_pay, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in cache, whether reached earlier through a link or repeated in the
     * iterator, are skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PageChoosePassengerData object = (PageChoosePassengerData) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, but a null link is cleared explicitly, and the nested LayoutTemplate goes
     * through insertOrUpdate instead of insert. A new row is still added for this object every
     * time.
     */
    public static long insertOrUpdate(Realm realm, PageChoosePassengerData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PageChoosePassengerData.class).getNativeTablePointer();
        PageChoosePassengerDataColumnInfo columnInfo = (PageChoosePassengerDataColumnInfo) realm.schema.getColumnInfo(PageChoosePassengerData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PageChoosePassengerDataRealmProxyInterface source = (PageChoosePassengerDataRealmProxyInterface) object;
        LayoutTemplate you_order_i_payObj = source.realmGet$you_order_i_pay();
        if (you_order_i_payObj != null) {
            Long cacheyou_order_i_pay = cache.get(you_order_i_payObj);
            if (cacheyou_order_i_pay == null) {
                cacheyou_order_i_pay = LayoutTemplateRealmProxy.insertOrUpdate(realm, you_order_i_payObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.you_order_i_payIndex, rowIndex, cacheyou_order_i_pay, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.you_order_i_payIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PageChoosePassengerData object = (PageChoosePassengerData) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Makes an unmanaged copy and copies the linked LayoutTemplate one level deeper. For example,
     * with maxDepth 0 the top copy is made at depth 0, and the link is requested at depth 1, which
     * is past maxDepth, so the copy's link is null. With maxDepth 1 the link is copied as well.
     */
    public static PageChoosePassengerData createDetachedCopy(PageChoosePassengerData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PageChoosePassengerData unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (PageChoosePassengerData) cachedObject.object;
            }
            unmanagedObject = (PageChoosePassengerData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PageChoosePassengerData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        PageChoosePassengerDataRealmProxyInterface unmanagedCopy = (PageChoosePassengerDataRealmProxyInterface) unmanagedObject;
        PageChoosePassengerDataRealmProxyInterface realmSource = (PageChoosePassengerDataRealmProxyInterface) realmObject;
        // The nested call receives a null source when the link is empty and returns null, which
        // clears the copy's link.
        unmanagedCopy.realmSet$you_order_i_pay(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$you_order_i_pay(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PageChoosePassengerData = [");
        stringBuilder.append("{you_order_i_pay:");
        // The link is shown by class name only, not by its contents, for example
        // PageChoosePassengerData = [{you_order_i_pay:LayoutTemplate}].
        stringBuilder.append(realmGet$you_order_i_pay() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row index with the 17/31 scheme. Two proxies that
     * equals treats as the same row therefore share a hash, whatever the linked LayoutTemplate is.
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
     * Equality means the same class and the same row index in the same table name of a Realm at
     * the same path. The linked object is never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageChoosePassengerDataRealmProxy other = (PageChoosePassengerDataRealmProxy) o;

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
