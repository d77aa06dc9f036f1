/*
 * Lets a Realm database store AppPageStringBean objects in a table with a link column "data"
 * pointing to an AppPageString row and a nullable string column "version". Managed instances get
 * their Realm, row and column positions through realm$injectObjectContext, and their accessors
 * then read and write that row directly. Static helpers build the schema and table, check an
 * existing file against the expected layout, and move objects in and out of the database. Those
 * helpers are createOrUpdateUsingJsonObject, createUsingJsonStream, copyOrUpdate/copy,
 * insert/insertOrUpdate and createDetachedCopy. Each one hands the "data" field to the matching
 * AppPageStringRealmProxy helper, sharing one identity cache so that an object reached twice is
 * handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.AppPageString;
import com.zentafen.android.BaseData.Model.ConfigModel.AppPageStringBean;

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
 * Managed proxy for AppPageStringBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class AppPageStringBeanRealmProxy extends AppPageStringBean implements RealmObjectProxy, AppPageStringBeanRealmProxyInterface {

    /**
     * Holds the column positions of the two fields in the table, looked up by name when this
     * object is built. Accessors use these positions instead of searching by name on every read or
     * write.
     */
    static final class AppPageStringBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long dataIndex;
        public long versionIndex;

        AppPageStringBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            // getValidColumnIndex resolves each name against the given table; the same positions
            // are also stored in a name-to-index map for lookups by field name.
            this.dataIndex = getValidColumnIndex(path, table, "AppPageStringBean", "data");
            indicesMap.put("data", this.dataIndex);
            this.versionIndex = getValidColumnIndex(path, table, "AppPageStringBean", "version");
            indicesMap.put("version", this.versionIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast means other must be an AppPageStringBeanColumnInfo. Fields are overwritten
            // in place, so every proxy holding this instance sees the new positions without being
            // rebuilt.
            final AppPageStringBeanColumnInfo otherInfo = (AppPageStringBeanColumnInfo) other;
            this.dataIndex = otherInfo.dataIndex;
            this.versionIndex = otherInfo.versionIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final AppPageStringBeanColumnInfo clone() {
            // A shallow copy from ColumnInfo.clone, so the clone shares the indices map object
            // with its source.
            return (AppPageStringBeanColumnInfo) super.clone();
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it without a null check.
     */
    private AppPageStringBeanColumnInfo columnInfo;
    private ProxyState<AppPageStringBean> proxyState;
    /**
     * Field names in declaration order ("data", then "version"), wrapped unmodifiable because
     * getFieldNames returns this same list to callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("data");
        fieldNames.add("version");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    AppPageStringBeanRealmProxy() {
        // proxyState must already be assigned when this body runs, for example by
        // realm$injectObjectContext during superclass construction. Marking construction finished
        // switches the setters from their default-value path to the normal checked path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early on a second call keeps the context bound first, because the thread-local
        // context may have changed by then.
        if (this.proxyState != null) {
            return;
        }
        // Reads the Realm, row, column info and default-value settings that the caller placed in
        // the thread-local object context just before creating this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppPageStringBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppPageStringBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public AppPageString realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null rather than an object for an empty row reference.
        if (proxyState.getRow$realm().isNullLink(columnInfo.dataIndex)) {
            return null;
        }
        // Builds a managed AppPageString bound to the linked row index, with no excluded fields.
        return proxyState.getRealm$realm().get(AppPageString.class, proxyState.getRow$realm().getLink(columnInfo.dataIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$data(AppPageString value) {
        // During construction this setter applies a field default from the model's constructor. It
        // is skipped when defaults are not accepted or when "data" is excluded, so a value
        // supplied later from JSON is not overwritten.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("data")) {
                return;
            }
            // An unmanaged default value is first copied into this Realm so that a row index
            // exists to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dataIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The final true marks the write as a default value at the table level, unlike the
            // plain Row.setLink used after construction.
            row.getTable().setLink(columnInfo.dataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dataIndex);
            return;
        }
        // Outside construction an unmanaged or deleted AppPageString is rejected rather than
        // copied in, so callers must copy it into the Realm first.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Links may only point at rows of the same Realm instance, checked by identity rather than
        // by path.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(String value) {
        // Same construction rule as realmSet$data, but there is no exclude-list check for
        // "version".
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The column is created nullable, so null is stored as a real null rather than an
                // empty string.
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
     * Returns the existing schema entry if present. Otherwise it creates it, first making sure the
     * AppPageString schema exists so that the OBJECT property has a target class.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AppPageStringBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AppPageStringBean");
            if (!realmSchema.contains("AppPageString")) {
                AppPageStringRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("data", RealmFieldType.OBJECT, realmSchema.get("AppPageString")));
            // The flags are all false, which leaves the property nullable with no index and no
            // primary key. This matches the nullable column created in initTable.
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AppPageStringBean");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Tables use the "class_" prefix plus the class name. The linked AppPageString table is
        // created first because addColumnLink needs its Table object.
        if (!sharedRealm.hasTable("class_AppPageStringBean")) {
            Table table = sharedRealm.getTable("class_AppPageStringBean");
            if (!sharedRealm.hasTable("class_AppPageString")) {
                AppPageStringRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "data", sharedRealm.getTable("class_AppPageString"));
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AppPageStringBean");
    }

    /**
     * Checks an existing file against the expected two-column layout and throws
     * RealmMigrationNeededException on the first mismatch. For example, a table with 3 columns
     * only logs a debug line when allowExtraColumns is true and throws when it is false. A table
     * with 1 column always throws.
     */
    public static AppPageStringBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AppPageStringBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AppPageStringBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AppPageStringBean");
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
        // Maps each column name to its type, so the checks below find fields by name regardless of
        // column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolves column positions before the type checks, because the link-target and
        // nullability checks below need those positions.
        final AppPageStringBeanColumnInfo columnInfo = new AppPageStringBeanColumnInfo(sharedRealm.getPath(), table);

        // This class has no primary key, so any primary key in the file means the stored schema
        // differs from the model.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AppPageString' for field 'data'");
        }
        if (!sharedRealm.hasTable("class_AppPageString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AppPageString' for field 'data'");
        }
        // The link column must point to a table with the same schema as class_AppPageString, not
        // just be any OBJECT column.
        if (!table.getLinkTarget(columnInfo.dataIndex).hasSameSchema(sharedRealm.getTable("class_AppPageString"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'data': '" + table.getLinkTarget(columnInfo.dataIndex).getName() + "' expected - was 'class_AppPageString'");
        }
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version'");
        }
        // Non-nullable storage would reject the nulls that realmSet$version writes, so the file
        // must be migrated first.
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_AppPageStringBean";
    }

    /**
     * Always creates a new row, since the class has no primary key. The update flag is only passed
     * on to the nested AppPageString creation. Keys absent from the JSON keep the model's default
     * values, and an explicit JSON null writes null.
     */
    public static AppPageStringBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Excluding "data" when the JSON carries it stops the constructor default from being
        // linked first and then replaced.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("data")) {
            excludeFields.add("data");
        }
        AppPageStringBean obj = realm.createObjectInternal(AppPageStringBean.class, true, excludeFields);
        final AppPageStringBeanRealmProxyInterface objProxy = (AppPageStringBeanRealmProxyInterface) obj;
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                AppPageString dataObj = AppPageStringRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("data"), update);
                objProxy.realmSet$data(dataObj);
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        return obj;
    }

    /**
     * Parses into an unmanaged object and copies it into the Realm only at the end. Unknown keys
     * are skipped with skipValue, and a JSON null is consumed before the field is set to null.
     */
    public static AppPageStringBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AppPageStringBean obj = new AppPageStringBean();
        final AppPageStringBeanRealmProxyInterface objProxy = (AppPageStringBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    AppPageString dataObj = AppPageStringRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$data(dataObj);
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static AppPageStringBean copyOrUpdate(Realm realm, AppPageStringBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object already managed by a Realm on another thread is rejected. One managed by a
        // Realm at the same path is returned as it is, with no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its managed copy, so an object reached twice during
        // one copy produces only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppPageStringBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static AppPageStringBean copy(Realm realm, AppPageStringBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppPageStringBean) cachedRealmObject;
        }
        AppPageStringBean realmObject = realm.createObjectInternal(AppPageStringBean.class, false, Collections.<String>emptyList());
        // The new row is cached before its children are copied, so a reference chain leading back
        // to newObject resolves to this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AppPageStringBeanRealmProxyInterface realmObjectSource = (AppPageStringBeanRealmProxyInterface) newObject;
        AppPageStringBeanRealmProxyInterface realmObjectCopy = (AppPageStringBeanRealmProxyInterface) realmObject;
        // A nested AppPageString is reused from the cache if already copied; otherwise it goes
        // through copyOrUpdate, so same-Realm objects are linked rather than duplicated.
        AppPageString dataObj = realmObjectSource.realmGet$data();
        if (dataObj != null) {
            AppPageString cachedata = (AppPageString) cache.get(dataObj);
            if (cachedata != null) {
                realmObjectCopy.realmSet$data(cachedata);
            } else {
                realmObjectCopy.realmSet$data(AppPageStringRealmProxy.copyOrUpdate(realm, dataObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$data(null);
        }
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        return realmObject;
    }

    /**
     * Writes through native table calls instead of proxy setters. An object already managed by a
     * Realm at the same path just returns its existing row index.
     */
    public static long insert(Realm realm, AppPageStringBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AppPageStringBean.class).getNativeTablePointer();
        AppPageStringBeanColumnInfo columnInfo = (AppPageStringBeanColumnInfo) realm.schema.getColumnInfo(AppPageStringBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Caching the new row index before handling "data" lets cyclic references find this row
        // instead of inserting it again.
        cache.put(object, rowIndex);
        AppPageStringBeanRealmProxyInterface source = (AppPageStringBeanRealmProxyInterface) object;
        AppPageString dataObj = source.realmGet$data();
        if (dataObj != null) {
            Long cachedata = cache.get(dataObj);
            if (cachedata == null) {
                cachedata = AppPageStringRealmProxy.insert(realm, dataObj, cache);
            }
            // The final false marks these as ordinary writes rather than default values.
            Table.nativeSetLink(tableNativePtr, columnInfo.dataIndex, rowIndex, cachedata, false);
        }
        String realmGet$version = source.realmGet$version();
        // A null version is left unwritten, so the fresh row keeps whatever the empty row holds;
        // insertOrUpdate writes the null explicitly.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AppPageStringBean object = (AppPageStringBean) objects.next();
            // Objects already in the cache were inserted earlier in this batch, possibly as the
            // nested data of another bean, so they are skipped.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same steps as insert, except that null data and null version are written explicitly as a
     * null link and a null string.
     */
    public static long insertOrUpdate(Realm realm, AppPageStringBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AppPageStringBean.class).getNativeTablePointer();
        AppPageStringBeanColumnInfo columnInfo = (AppPageStringBeanColumnInfo) realm.schema.getColumnInfo(AppPageStringBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        AppPageStringBeanRealmProxyInterface source = (AppPageStringBeanRealmProxyInterface) object;
        AppPageString dataObj = source.realmGet$data();
        if (dataObj != null) {
            Long cachedata = cache.get(dataObj);
            if (cachedata == null) {
                cachedata = AppPageStringRealmProxy.insertOrUpdate(realm, dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dataIndex, rowIndex, cachedata, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dataIndex, rowIndex);
        }
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AppPageStringBean object = (AppPageStringBean) objects.next();
            // Same skip rule as the batch insert: cached objects already have a row.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links, returning null past the limit.
     * For example, with maxDepth 0 the bean is copied at depth 0, but data is requested at depth
     * 1, which is greater than 0, so data comes back null.
     */
    public static AppPageStringBean createDetachedCopy(AppPageStringBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppPageStringBean unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth already holds at least as many
            // linked levels, so it is reused. If it was made deeper, for example at depth 3 and
            // now reached at depth 1, it is refilled with more levels and its minDepth is lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppPageStringBean) cachedObject.object;
            }
            unmanagedObject = (AppPageStringBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new AppPageStringBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        AppPageStringBeanRealmProxyInterface unmanagedCopy = (AppPageStringBeanRealmProxyInterface) unmanagedObject;
        AppPageStringBeanRealmProxyInterface realmSource = (AppPageStringBeanRealmProxyInterface) realmObject;
        // Children are copied at currentDepth + 1, which is how the maxDepth limit is enforced
        // along link chains.
        unmanagedCopy.realmSet$data(AppPageStringRealmProxy.createDetachedCopy(realmSource.realmGet$data(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object prints a fixed marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppPageStringBean = [");
        stringBuilder.append("{data:");
        // The linked object is shown only by its class name, not its contents, which keeps the
        // output short.
        stringBuilder.append(realmGet$data() != null ? "AppPageString" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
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
        // The hash combines Realm path, table name and row index, matching the fields that equals
        // compares, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits of the row index into the low ones. For row index 5 the high half
        // is 0, so this term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only proxies of this exact class can be equal. An unmanaged AppPageStringBean never
        // equals a proxy, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AppPageStringBeanRealmProxy other = (AppPageStringBeanRealmProxy) o;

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
        // Two proxies are equal when they point at the same row index in the same table of the
        // same Realm file, regardless of field values.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
