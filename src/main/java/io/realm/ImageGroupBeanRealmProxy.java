/*
 * Binds the ImageGroupBean model, which has one nullable string column "android", to the table
 * "class_ImageGroupBean". Each proxy instance reads and writes that column through a ProxyState
 * that holds the realm, the row and the resolved column index. The static helpers cover the other
 * stages: createRealmObjectSchema and initTable create the schema and table when absent, and
 * validateTable checks an existing table and returns its column indices. The JSON, copy, insert
 * and detached-copy helpers move data between unmanaged objects, JSON and table rows, and they
 * track source objects they have already handled in a caller-supplied cache map.
 * realm$injectObjectContext must run before the constructor body and before any accessor, because
 * all of them dereference proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;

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
 * Managed proxy for ImageGroupBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ImageGroupBeanRealmProxy extends ImageGroupBean implements RealmObjectProxy, ImageGroupBeanRealmProxyInterface {

    /**
     * Holds the resolved table index of the "android" column. The same index is also registered in
     * the name-to-index map, so generic code can look it up by field name.
     */
    static final class ImageGroupBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long androidIndex;

        /**
         * getValidColumnIndex resolves the index from the given table. The map is sized for the
         * single field it will ever hold.
         */
        ImageGroupBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(1);
            this.androidIndex = getValidColumnIndex(path, table, "ImageGroupBean", "android");
            indicesMap.put("android", this.androidIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * The cast throws ClassCastException if other is a different ColumnInfo subclass. The
         * index is a primitive, so it is copied by value, while the map comes from the other
         * instance's getIndicesMap.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ImageGroupBeanColumnInfo otherInfo = (ImageGroupBeanColumnInfo) other;
            this.androidIndex = otherInfo.androidIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ImageGroupBeanColumnInfo clone() {
            return (ImageGroupBeanColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; after that, every accessor,
     * toString, hashCode and equals relies on them.
     */
    private ImageGroupBeanColumnInfo columnInfo;
    private ProxyState<ImageGroupBean> proxyState;
    /**
     * Wrapped as unmodifiable, so callers of getFieldNames can't alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("android");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set here, otherwise this line throws NullPointerException.
     * Marking construction finished switches realmSet$android from the default-value path to the
     * normal validated write path.
     */
    ImageGroupBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * The early return keeps a second call from replacing state that already exists. Otherwise the
     * realm, row, default-value flag and excluded fields are all taken from the context object the
     * realm supplies at that moment.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ImageGroupBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ImageGroupBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs first, so reading from a closed or invalid realm throws instead of
     * returning a row value.
     */
    @Override
    public String realmGet$android() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.androidIndex);
    }

    /**
     * There are two modes. While the object is under construction, field-initializer values are
     * written only when acceptDefaultValue is set, and they go through the Table call with a final
     * true argument. After construction, the realm is validity-checked and the row is written
     * directly. In both modes, null clears the column instead of being passed to setString.
     */
    @Override
    public void realmSet$android(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.androidIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.androidIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.androidIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.androidIndex, value);
    }

    /**
     * Adds the ImageGroupBean schema with its one STRING property only if it is not already
     * present; otherwise it returns the existing entry unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ImageGroupBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ImageGroupBean");
            realmObjectSchema.add(new Property("android", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ImageGroupBean");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ImageGroupBean")) {
            Table table = sharedRealm.getTable("class_ImageGroupBean");
            // The column is created nullable, which is what validateTable later requires of an
            // existing file.
            table.addColumn(RealmFieldType.STRING, "android", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ImageGroupBean");
    }

    /**
     * Column count rules: fewer than one column always fails. More than one column is only logged
     * when allowExtraColumns is true; for example, three columns with allowExtraColumns false
     * throw "expected 1 but was 3". After that, any primary key fails, and "android" must exist,
     * be of type STRING and be nullable.
     */
    public static ImageGroupBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ImageGroupBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ImageGroupBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ImageGroupBean");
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
        // Builds a name-to-type map of every column, so the checks below find "android" by name
        // regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullable check below needs the "android"
        // index this constructor resolves.
        final ImageGroupBeanColumnInfo columnInfo = new ImageGroupBeanColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("android")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'android' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("android") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'android'");
        }
        if (!table.isColumnNullable(columnInfo.androidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'android' is required. Either set @Required to field 'android' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ImageGroupBean";
    }

    /**
     * Always creates a new row, with default values accepted and no fields excluded; the update
     * argument is not read here. A missing "android" key leaves the column as the new object set
     * it, while an explicit JSON null stores null.
     */
    public static ImageGroupBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ImageGroupBean obj = realm.createObjectInternal(ImageGroupBean.class, true, excludeFields);
        final ImageGroupBeanRealmProxyInterface objProxy = (ImageGroupBeanRealmProxyInterface) obj;
        if (json.has("android")) {
            if (json.isNull("android")) {
                objProxy.realmSet$android(null);
            } else {
                objProxy.realmSet$android((String) json.getString("android"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged object first and copies it in with copyToRealm only after the whole JSON
     * object has been read. Unknown keys are skipped.
     */
    public static ImageGroupBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ImageGroupBean obj = new ImageGroupBean();
        final ImageGroupBeanRealmProxyInterface objProxy = (ImageGroupBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("android")) {
                // A null token must be consumed with skipValue before the field is set, otherwise
                // the reader would not advance past it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$android(null);
                } else {
                    objProxy.realmSet$android((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from another thread is rejected. A managed object from the same realm path
     * is returned as is. For any other object, the cache is checked before copy creates a new row.
     */
    public static ImageGroupBean copyOrUpdate(Realm realm, ImageGroupBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ImageGroupBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row is created with default values not accepted. It is put in the cache before its
     * field is set, so a repeated lookup of the same source during this copy returns this row
     * instead of creating another.
     */
    public static ImageGroupBean copy(Realm realm, ImageGroupBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ImageGroupBean) cachedRealmObject;
        }
        ImageGroupBean realmObject = realm.createObjectInternal(ImageGroupBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ImageGroupBeanRealmProxyInterface realmObjectSource = (ImageGroupBeanRealmProxyInterface) newObject;
        ImageGroupBeanRealmProxyInterface realmObjectCopy = (ImageGroupBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$android(realmObjectSource.realmGet$android());
        return realmObject;
    }

    /**
     * An object already managed by this realm returns its existing row index without writing.
     * Otherwise one empty row is added, its index is cached, and the string is written only when
     * non-null, so a null source leaves the new row's initial value.
     */
    public static long insert(Realm realm, ImageGroupBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ImageGroupBean.class).getNativeTablePointer();
        ImageGroupBeanColumnInfo columnInfo = (ImageGroupBeanColumnInfo) realm.schema.getColumnInfo(ImageGroupBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ImageGroupBeanRealmProxyInterface source = (ImageGroupBeanRealmProxyInterface) object;
        String realmGet$android = source.realmGet$android();
        if (realmGet$android != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidIndex, rowIndex, realmGet$android, false);
        }
        return rowIndex;
    }

    /**
     * Sources already present in the cache are skipped, so repeated occurrences in the iterator
     * add only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ImageGroupBean object = (ImageGroupBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Unlike insert, a null "android" is written explicitly as null. There is no primary key to
     * match on, so a source not managed by this realm always gets a new row.
     */
    public static long insertOrUpdate(Realm realm, ImageGroupBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ImageGroupBean.class).getNativeTablePointer();
        ImageGroupBeanColumnInfo columnInfo = (ImageGroupBeanColumnInfo) realm.schema.getColumnInfo(ImageGroupBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ImageGroupBeanRealmProxyInterface source = (ImageGroupBeanRealmProxyInterface) object;
        String realmGet$android = source.realmGet$android();
        if (realmGet$android != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.androidIndex, rowIndex, realmGet$android, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.androidIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Skips sources already cached, the same way the insert iterator does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ImageGroupBean object = (ImageGroupBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null beyond maxDepth; for example, currentDepth 1 with maxDepth 0 gives null. If the
     * object is cached and was first reached at minDepth 2, reaching it again at depth 1 reuses
     * the same unmanaged object, lowers minDepth to 1 and sets its field again. If it is reached
     * at a depth of 2 or more, the cached object is returned untouched.
     */
    public static ImageGroupBean createDetachedCopy(ImageGroupBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ImageGroupBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ImageGroupBean) cachedObject.object;
            }
            unmanagedObject = (ImageGroupBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ImageGroupBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ImageGroupBeanRealmProxyInterface unmanagedCopy = (ImageGroupBeanRealmProxyInterface) unmanagedObject;
        ImageGroupBeanRealmProxyInterface realmSource = (ImageGroupBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$android(realmSource.realmGet$android());
        return unmanagedObject;
    }

    /**
     * An invalid object prints "Invalid object". Otherwise a row with android "x" prints
     * ImageGroupBean = [{android:x}], and a null value prints the literal text null.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ImageGroupBean = [");
        stringBuilder.append("{android:");
        stringBuilder.append(realmGet$android() != null ? realmGet$android() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Mixes realm path, table name and row index with multiplier 31, starting from 17, and folds
     * the long row index into an int by XORing its high and low halves. This matches equals, so
     * proxies for the same row hash alike.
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
     * Two distinct proxy instances are equal when they point at the same realm path, table name
     * and row index. A plain ImageGroupBean never equals a proxy, because the getClass comparison
     * fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ImageGroupBeanRealmProxy other = (ImageGroupBeanRealmProxy) o;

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
