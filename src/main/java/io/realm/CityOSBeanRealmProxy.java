/*
 * Maps the CityOSBean model to a Realm table that holds a nullable string column "version" and a
 * list-link column "data" to CityOrderShortEntity rows. Static methods create or check the schema
 * and table, then copy, insert or JSON-load objects, passing each CityOrderShortEntity element to
 * CityOrderShortEntityRealmProxy. Instances are managed proxies whose getters and setters read and
 * write the bound row through proxyState and the column indices in columnInfo. Identity maps
 * passed through copy, insert and createDetachedCopy make an object reached twice, or through a
 * cycle, resolve to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOSBean;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortEntity;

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

public class CityOSBeanRealmProxy extends com.zentafen.android.BaseData.Model.CityOSModel.CityOSBean
        implements RealmObjectProxy, CityOSBeanRealmProxyInterface {

    /**
     * Holds the native column positions of "version" and "data" for one table, so accessors never
     * look columns up by name at run time.
     */
    static final class CityOSBeanColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column position of "version"; set by the constructor or by copyColumnInfoFrom, and read
         * by every version accessor and by the insert methods.
         */
        public long versionIndex;
        public long dataIndex;

        /**
         * Resolves both indices by field name against the given table; path is passed along only
         * for the lookup helper's use.
         */
        CityOSBeanColumnInfo(String path, Table table) {
            // Each index is also recorded under its field name in the map handed to setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.versionIndex = getValidColumnIndex(path, table, "CityOSBean", "version");
            indicesMap.put("version", this.versionIndex);
            this.dataIndex = getValidColumnIndex(path, table, "CityOSBean", "data");
            indicesMap.put("data", this.dataIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of another instance; src must be a
         * CityOSBeanColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final CityOSBeanColumnInfo srcCast = (CityOSBeanColumnInfo) src;
            this.versionIndex = srcCast.versionIndex;
            this.dataIndex = srcCast.dataIndex;

            setIndicesMap(srcCast.getIndicesMap());
        }

        /**
         * Clones through copy2 so the result keeps the concrete type.
         */
        @Override
        public final ColumnInfo clone() {
            return this.copy2();
        }


        /**
         * Typed wrapper over super.clone(), letting callers skip a cast.
         */
        public final CityOSBeanColumnInfo copy2() {
            return (CityOSBeanColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for the table that the bound row belongs to; filled by
     * realm$injectObjectContext.
     */
    private CityOSBeanColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, its row, the default-value flag and the excluded fields; it
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<CityOSBean> proxyState;
    /**
     * Lazily built wrapper over the "data" link list; once created, later realmGet$data calls
     * return this same instance.
     */
    private RealmList<CityOrderShortEntity> dataRealmList;

    /**
     * Field names in declaration order ("version", then "data"), exposed read-only through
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
     * proxyState must already be set when this body runs. Marking construction as finished
     * switches both setters from the construction path to the direct checked-write path.
     */
    CityOSBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the Realm, row and options of the current object context. The early
     * return keeps an already bound proxy from being rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context supplies the column info, Realm, row, default-value flag and exclude list.
        // All of them are copied here, so later changes to the context do not affect this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CityOSBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CityOSBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then reads the string straight from the row, so null
     * is returned for a null cell.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$version() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    /**
     * Two write paths: one while the object is still being built, and a checked direct write after
     * that.
     */
    @Override
    public void realmSet$version(String value) {
        // During construction, values assigned by the model's own initialisers reach this setter;
        // they are stored only if the context accepts default values.
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table with the row's index here, not through row setters. No
            // Realm validity check is made on this path.
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.versionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(this.columnInfo.versionIndex, row.getIndex(), value, true);
            }
        } else {
            // After construction every write first checks the Realm is valid; null clears the cell
            // and any other value replaces it.
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.versionIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.versionIndex, value);
            }
        }
    }

    /**
     * Reads need a valid Realm. The list is built once from the row's link list and cached in
     * dataRealmList.
     */
    @Override
    public RealmList<CityOrderShortEntity> realmGet$data() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returning the cached list means every caller sees the same RealmList instance.
        if (this.dataRealmList != null) {
            return this.dataRealmList;
        } else {
            LinkView linkView = this.proxyState.getRow$realm().getLinkList(this.columnInfo.dataIndex);
            this.dataRealmList = new RealmList<CityOrderShortEntity>(CityOrderShortEntity.class, linkView, this.proxyState.getRealm$realm());
            return this.dataRealmList;
        }
    }

    /**
     * Replaces the row's whole link list. Every element must already be a valid managed object of
     * this same Realm instance, or an IllegalArgumentException is thrown.
     */
    @Override
    public void realmSet$data(RealmList<CityOrderShortEntity> value) {
        // During construction the value is ignored when defaults are not accepted or "data" is
        // excluded, as happens when JSON supplies that field.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("data")) {
                return;
            }
            // An unmanaged list is rebuilt: managed elements are kept as they are, and unmanaged
            // ones are first copied into the Realm. For example, [managedA, plainB] becomes
            // [managedA, copyOf(plainB)].
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<CityOrderShortEntity> original = value;
                value = new RealmList<CityOrderShortEntity>();
                for (CityOrderShortEntity item : original) {
                    // Null elements pass through unchanged here. The loop below then rejects them,
                    // because a null is not a managed object.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }
        // The validity check runs on both paths, so a construction-time set also fails on a closed
        // Realm.
        proxyState.getRealm$realm().checkIfValid();
        LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.dataIndex);
        // The list is cleared before the null check, so passing null leaves an empty link list
        // rather than keeping the old links.
        linkView.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Validity is checked per element, so a deleted managed object is rejected even though
            // it is still managed.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException(
                        "Each element of 'value' must be a valid managed object.");
            }
            // Instances are compared by reference: an element from another Realm instance is
            // rejected even when that instance opens the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException(
                        "Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored as target row indices, so appending the element's row index adds it
            // to the list.
            linkView.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Registers the "CityOSBean" schema once. Later calls return the existing entry, so repeated
     * registration is harmless.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CityOSBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CityOSBean");
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            // The CityOrderShortEntity schema is created first so that realmSchema.get can resolve
            // it as the target of the list property.
            if (!realmSchema.contains("CityOrderShortEntity")) {
                CityOrderShortEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("data", RealmFieldType.LIST,
                    realmSchema.get("CityOrderShortEntity")));
            return realmObjectSchema;
        }
        return realmSchema.get("CityOSBean");
    }

    /**
     * Creates the table and its columns only when it is missing; otherwise the existing table is
     * returned with no changes.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CityOSBean")) {
            Table table = sharedRealm.getTable("class_CityOSBean");
            // "version" is created nullable, which matches the nullability check in validateTable.
            table.addColumn(RealmFieldType.STRING, "version", true);
            // The link target table must exist before addColumnLink can refer to it, so it is
            // created first if absent.
            if (!sharedRealm.hasTable("class_CityOrderShortEntity")) {
                CityOrderShortEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "data", sharedRealm.getTable("class_CityOrderShortEntity"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CityOSBean");
    }

    /**
     * Checks an existing table against this model and returns the column indices to use. Every
     * mismatch throws RealmMigrationNeededException, and a missing table does as well.
     */
    public static CityOSBeanColumnInfo validateTable(SharedRealm sharedRealm,
                                                     boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_CityOSBean")) {
            Table table = sharedRealm.getTable("class_CityOSBean");
            final long columnCount = table.getColumnCount();
            // Fewer than 2 columns always fails. More than 2, e.g. 3, is only logged when
            // allowExtraColumns is true and throws otherwise.
            if (columnCount != 2) {
                if (columnCount < 2) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                            "Field count is less than expected - expected 2 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 2 but was %1$d",
                            columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(),
                            "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            // Snapshot of name-to-type pairs, so the checks below test presence and type by name,
            // whatever the column order.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indices are resolved here, before the per-field checks, and the later nullability
            // and link checks use them.
            final CityOSBeanColumnInfo columnInfo = new CityOSBeanColumnInfo(
                    sharedRealm.getPath(), table);

            // This model has no primary key, so any primary key on the table is reported as a
            // mismatch.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey())
                                + " was removed.");
            }

            if (!columnTypes.containsKey("version")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("version") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Invalid type 'String' for field 'version' in existing Realm file.");
            }
            // A non-nullable "version" column is rejected because this model stores null there.
            if (!table.isColumnNullable(columnInfo.versionIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("data")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Missing field 'data'");
            }
            if (columnTypes.get("data") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Invalid type 'CityOrderShortEntity' for field 'data'");
            }
            // The link column alone is not enough: the target table must exist and have the same
            // schema as the link target.
            if (!sharedRealm.hasTable("class_CityOrderShortEntity")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Missing class 'class_CityOrderShortEntity' for field 'data'");
            }
            Table tableOfLink = sharedRealm.getTable("class_CityOrderShortEntity");
            // The link target is compared by schema, not by name or identity.
            if (!table.getLinkTarget(columnInfo.dataIndex).hasSameSchema(tableOfLink)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(),
                        "Invalid RealmList type for field 'data': '" + table.getLinkTarget(
                                columnInfo.dataIndex).getName() + "' expected - was '"
                                + tableOfLink.getName() + "'");
            }
            return columnInfo;
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(),
                    "The 'CityOSBean' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Table name for this model, the same "class_"-prefixed name that initTable and validateTable
     * use.
     */
    public static String getTableName() {
        return "class_CityOSBean";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed object and fills it from a JSON object. Keys that are absent leave the
     * column untouched; explicit JSON nulls set null. The update flag is used only for list
     * elements.
     */
    @SuppressWarnings("cast")
    public static CityOSBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // When the JSON carries "data", that field is excluded so a default list from the model's
        // initialiser is not stored before the JSON content.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("data")) {
            excludeFields.add("data");
        }
        CityOSBean obj = realm.createObjectInternal(CityOSBean.class, true, excludeFields);

        if (json.has("version")) {
            if (json.isNull("version")) {
                ((CityOSBeanRealmProxyInterface) obj).realmSet$version(null);
            } else {
                ((CityOSBeanRealmProxyInterface) obj).realmSet$version((String) json.getString("version"));
            }
        }
        // A non-null array clears the current list, then appends each element created or updated
        // by the element proxy, in array order.
        if (json.has("data")) {
            if (json.isNull("data")) {
                ((CityOSBeanRealmProxyInterface) obj).realmSet$data(null);
            } else {
                ((CityOSBeanRealmProxyInterface) obj).realmGet$data().clear();
                // getJSONArray throws JSONException if "data" is present but is not an array.
                JSONArray array = json.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException for an element that is not an object, and
                    // the elements already added stay in the list.
                    CityOrderShortEntity item = CityOrderShortEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((CityOSBeanRealmProxyInterface) obj).realmGet$data().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged CityOSBean, then copies the result into the Realm
     * in one step.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static CityOSBean createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object stays unmanaged while it is filled, so its setters run the model's own code,
        // not the row writes above.
        CityOSBean obj = new CityOSBean();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOSBeanRealmProxyInterface) obj).realmSet$version(null);
                } else {
                    ((CityOSBeanRealmProxyInterface) obj).realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOSBeanRealmProxyInterface) obj).realmSet$data(null);
                } else {
                    ((CityOSBeanRealmProxyInterface) obj).realmSet$data(new RealmList<CityOrderShortEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CityOrderShortEntity item = CityOrderShortEntityRealmProxy.createUsingJsonStream(realm, reader);
                        ((CityOSBeanRealmProxyInterface) obj).realmGet$data().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, which keeps
                // the reader in step.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned, not the unmanaged object built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object in this Realm and copies only when needed. cache maps
     * each source object to its copy for the whole operation.
     */
    public static CityOSBean copyOrUpdate(Realm realm, CityOSBean object, boolean update,
                                          Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check runs first, so an object from a Realm on another thread is rejected
        // even when both open the same file.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException(
                    "Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy that already matches this realm by getPath() is returned unchanged, not copied.
        if (object instanceof RealmObjectProxy &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
                ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
        // A source already copied in this operation returns its earlier copy, so shared references
        // stay shared.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CityOSBean) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Copies object into a new managed row. The cache entry is added before the list is copied, so
     * a cycle back to this object finds the new row instead of recursing forever.
     */
    public static CityOSBean copy(Realm realm, CityOSBean newObject, boolean update,
                                  Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CityOSBean) cachedRealmObject;
        } else {
            CityOSBean realmObject = realm.createObjectInternal(CityOSBean.class, false, Collections.<String>emptyList());
            // Registering first is what breaks cycles: an element that links back here resolves
            // through the cache.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CityOSBeanRealmProxyInterface) realmObject).realmSet$version(((CityOSBeanRealmProxyInterface) newObject).realmGet$version());
            RealmList<CityOrderShortEntity> dataList = ((CityOSBeanRealmProxyInterface) newObject).realmGet$data();
            // A null source list leaves the new row's list empty.
            if (dataList != null) {
                RealmList<CityOrderShortEntity> dataRealmList = ((CityOSBeanRealmProxyInterface) realmObject).realmGet$data();
                for (int i = 0; i < dataList.size(); i++) {
                    CityOrderShortEntity item = dataList.get(i);
                    // Each element is resolved through the cache first, then through the element
                    // proxy's copyOrUpdate, which can also return an element that is already
                    // managed.
                    CityOrderShortEntity cacheitem = (CityOrderShortEntity) cache.get(item);
                    if (cacheitem != null) {
                        dataRealmList.add(cacheitem);
                    } else {
                        dataRealmList.add(CityOrderShortEntityRealmProxy.copyOrUpdate(realm, dataList.get(i), update, cache));
                    }
                }
            }
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns its row index. An object
     * already managed in a Realm with the same path is not written again; its own index is
     * returned.
     */
    public static long insert(Realm realm, CityOSBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CityOSBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOSBeanColumnInfo columnInfo = (CityOSBeanColumnInfo) realm.schema.getColumnInfo(CityOSBean.class);
        // Each call adds one row; this model has no primary-key lookup here.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the links are written, so elements that point back here
        // reuse this row.
        cache.put(object, rowIndex);
        String realmGetterTemp_0 = ((CityOSBeanRealmProxyInterface) object).realmGet$version();
        // A null version is not written, so the new row keeps the column's initial value.
        if (realmGetterTemp_0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGetterTemp_0, false);
        }

        // Elements already in the cache are linked by their stored row index; the others are
        // inserted first through the element proxy.
        RealmList<CityOrderShortEntity> dataList = ((CityOSBeanRealmProxyInterface) object).realmGet$data();
        if (dataList != null) {
            long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
            for (CityOrderShortEntity dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = CityOrderShortEntityRealmProxy.insert(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert that reuses one table pointer and one column info for all objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CityOSBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOSBeanColumnInfo columnInfo = (CityOSBeanColumnInfo) realm.schema.getColumnInfo(CityOSBean.class);
        CityOSBean object = null;
        while (objects.hasNext()) {
            object = (CityOSBean) objects.next();
            // Objects already in the cache, such as duplicates earlier in the iterator or objects
            // reached through links, are skipped, so each is written once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object whose proxy state already matches this realm by getPath() is recorded
                    // with its existing row index and is not inserted again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGetterTemp_0 = ((CityOSBeanRealmProxyInterface) object).realmGet$version();
                if (realmGetterTemp_0 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGetterTemp_0, false);
                }

                RealmList<CityOrderShortEntity> dataList = ((CityOSBeanRealmProxyInterface) object).realmGet$data();
                if (dataList != null) {
                    long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
                    for (CityOrderShortEntity dataItem : dataList) {
                        Long cacheItemIndexdata = cache.get(dataItem);
                        if (cacheItemIndexdata == null) {
                            cacheItemIndexdata = CityOrderShortEntityRealmProxy.insert(realm, dataItem, cache);
                        }
                        LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but writes null explicitly for a null version, and clears the link list before
     * filling it. With no primary key, each call still adds a new row.
     */
    public static long insertOrUpdate(Realm realm, CityOSBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CityOSBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOSBeanColumnInfo columnInfo = (CityOSBeanColumnInfo) realm.schema.getColumnInfo(CityOSBean.class);
        // A new row is added every time; no existing row is looked up.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGetterTemp_0 = ((CityOSBeanRealmProxyInterface) object).realmGet$version();
        // Unlike insert, a null version is written as an explicit null.
        if (realmGetterTemp_0 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGetterTemp_0, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }

        // The freshly added row's link list is cleared before the elements are appended.
        long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
        // Elements are resolved through the cache or through the element proxy's insertOrUpdate,
        // mirroring the version above.
        LinkView.nativeClear(dataNativeLinkViewPtr);
        RealmList<CityOrderShortEntity> dataList = ((CityOSBeanRealmProxyInterface) object).realmGet$data();
        if (dataList != null) {
            for (CityOrderShortEntity dataItem : dataList) {
                Long cacheItemIndexdata = cache.get(dataItem);
                if (cacheItemIndexdata == null) {
                    cacheItemIndexdata = CityOrderShortEntityRealmProxy.insertOrUpdate(realm, dataItem, cache);
                }
                LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate that shares the table pointer and column info across objects
     * and skips any object already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CityOSBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOSBeanColumnInfo columnInfo = (CityOSBeanColumnInfo) realm.schema.getColumnInfo(CityOSBean.class);
        CityOSBean object = null;
        while (objects.hasNext()) {
            object = (CityOSBean) objects.next();
            // Skipping cached objects makes duplicates in the iterator produce a single row.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object whose proxy state already matches this realm by getPath() keeps its
                    // existing row and is not written again.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGetterTemp_0 = ((CityOSBeanRealmProxyInterface) object).realmGet$version();
                if (realmGetterTemp_0 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGetterTemp_0, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
                }

                long dataNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.dataIndex, rowIndex);
                LinkView.nativeClear(dataNativeLinkViewPtr);
                RealmList<CityOrderShortEntity> dataList = ((CityOSBeanRealmProxyInterface) object).realmGet$data();
                if (dataList != null) {
                    for (CityOrderShortEntity dataItem : dataList) {
                        Long cacheItemIndexdata = cache.get(dataItem);
                        if (cacheItemIndexdata == null) {
                            cacheItemIndexdata = CityOrderShortEntityRealmProxy.insertOrUpdate(realm, dataItem, cache);
                        }
                        LinkView.nativeAdd(dataNativeLinkViewPtr, cacheItemIndexdata);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links. E.g. maxDepth 0 copies version and sets
     * data to null; maxDepth 1 also copies each list element at depth 1.
     */
    public static CityOSBean createDetachedCopy(CityOSBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Null input, or a call deeper than maxDepth, yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CityOSBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it only when it is now reached at a lower depth.
            if (currentDepth < cachedObject.minDepth) {
                unmanagedObject = (CityOSBean) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            } else {
                return (CityOSBean) cachedObject.object;
            }
        } else {
            unmanagedObject = new CityOSBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CityOSBeanRealmProxyInterface) unmanagedObject).realmSet$version(((CityOSBeanRealmProxyInterface) realmObject).realmGet$version());

        // Deep copy of data
        if (currentDepth == maxDepth) {
            ((CityOSBeanRealmProxyInterface) unmanagedObject).realmSet$data(null);
        } else {
            // The managed list is read only when there is depth left; it is copied element by
            // element into a new unmanaged list.
            RealmList<CityOrderShortEntity> manageddataList = ((CityOSBeanRealmProxyInterface) realmObject).realmGet$data();
            RealmList<CityOrderShortEntity> unmanageddataList = new RealmList<CityOrderShortEntity>();
            ((CityOSBeanRealmProxyInterface) unmanagedObject).realmSet$data(unmanageddataList);
            // Every element is copied one level deeper and shares the cache, so an element seen
            // twice maps to one copy.
            int nextDepth = currentDepth + 1;
            int size = manageddataList.size();
            for (int i = 0; i < size; i++) {
                // The element proxy applies the same depth and cache rules to each element.
                CityOrderShortEntity item = CityOrderShortEntityRealmProxy.createDetachedCopy(manageddataList.get(i), nextDepth, maxDepth, cache);
                unmanageddataList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Describes the object without its list contents, e.g. "CityOSBean =
     * [{version:1.0},{data:RealmList<CityOrderShortEntity>[3]}]", using the list's size only.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityOSBean = [");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append("RealmList<CityOrderShortEntity>[").append(realmGet$data().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, the same three values that equals compares,
     * so equal proxies hash equally.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Each step multiplies by 31 and adds the next part's hash; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index into an int: rowIndex 5 gives 5, and rowIndex 4294967297 gives
        // (4294967297 ^ 1) cast to int, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, the same Realm path, the same table
     * name and the same row index; separate Realm instances opened on the same file can therefore
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The comparison uses the exact class, so a subclass instance is never equal to this one.
        if (o == null || getClass() != o.getClass()) return false;

        CityOSBeanRealmProxy aCityOSBean = (CityOSBeanRealmProxy) o;

        // Paths are compared with null-safe equality: two null paths match, one null path does
        // not.
        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aCityOSBean.proxyState.getRealm$realm().getPath();
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null)
            return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCityOSBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Same file and table, but a different row, means a different object.
        if (proxyState.getRow$realm().getIndex() != aCityOSBean.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
