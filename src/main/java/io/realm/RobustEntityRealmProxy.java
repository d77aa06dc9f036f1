/*
 * Maps the RobustEntity model onto a table named class_RobustEntity with four columns: a
 * non-nullable boolean isSuccess, a nullable string url, and two non-nullable integers, jarId and
 * app_code. RobustEntityColumnInfo caches each column's index in the open table, and
 * realm$injectObjectContext must set columnInfo and proxyState from the thread's object context
 * before any accessor runs. Static helpers create the schema entry and the table, check an
 * existing table's layout, build managed objects from JSON, copy or insert unmanaged objects using
 * identity caches, and make detached copies. Primitive fields reject null wherever JSON is read,
 * while url carries null through. Equality and hashing use the Realm path, the table name and the
 * row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.robust.RobustEntity;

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
 * Managed proxy for RobustEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class RobustEntityRealmProxy extends RobustEntity implements RealmObjectProxy, RobustEntityRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields, resolved by name against the stored
     * table, so accessors index cells directly. The indices reflect the table's real column order,
     * not the order of the fields in the model.
     */
    static final class RobustEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long isSuccessIndex;
        public long urlIndex;
        public long jarIdIndex;
        public long app_codeIndex;

        RobustEntityColumnInfo(String path, Table table) {
            // Sized for the four fields. The map pairs each field name with its resolved index so
            // that name-based lookups in the base class agree with the public fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.isSuccessIndex = getValidColumnIndex(path, table, "RobustEntity", "isSuccess");
            indicesMap.put("isSuccess", this.isSuccessIndex);
            this.urlIndex = getValidColumnIndex(path, table, "RobustEntity", "url");
            indicesMap.put("url", this.urlIndex);
            this.jarIdIndex = getValidColumnIndex(path, table, "RobustEntity", "jarId");
            indicesMap.put("jarId", this.jarIdIndex);
            this.app_codeIndex = getValidColumnIndex(path, table, "RobustEntity", "app_code");
            indicesMap.put("app_code", this.app_codeIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all four indices and the name map from another column info. The cast fails
         * with a ClassCastException for any other ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RobustEntityColumnInfo otherInfo = (RobustEntityColumnInfo) other;
            this.isSuccessIndex = otherInfo.isSuccessIndex;
            this.urlIndex = otherInfo.urlIndex;
            this.jarIdIndex = otherInfo.jarIdIndex;
            this.app_codeIndex = otherInfo.app_codeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the base-class clone cast back to this type, so callers receive the four index
         * fields without a cast of their own.
         */
        @Override
        public final RobustEntityColumnInfo clone() {
            return (RobustEntityColumnInfo) super.clone();
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every getter, setter, toString,
     * hashCode and equals dereferences them.
     */
    private RobustEntityColumnInfo columnInfo;
    private ProxyState<RobustEntity> proxyState;
    /**
     * Unmodifiable list of the four field names in declaration order. getFieldNames returns this
     * one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("isSuccess");
        fieldNames.add("url");
        fieldNames.add("jarId");
        fieldNames.add("app_code");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    RobustEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, the row, the column info, the default-value flag and the excluded fields
     * from the thread-local object context. The early return makes repeated calls no-ops, so the
     * context seen on the first call is the one that stays bound.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RobustEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RobustEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the realm is still usable, then reads the boolean at the cached isSuccess index.
     */
    @Override
    public boolean realmGet$isSuccess() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isSuccessIndex);
    }

    /**
     * A primitive cannot be null, so there is no null branch. During construction the value goes
     * through the Table with the last flag true, or is ignored when default values are not
     * accepted. After construction, the realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$isSuccess(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // If the context rejects default values, any assignment made during construction
            // leaves the row as it is.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSuccessIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isSuccessIndex, value);
    }

    /**
     * Same validity check before reading, here for the url column, the only nullable column of
     * this model.
     */
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Writes during construction go through the Table, or are dropped when default values are not
     * accepted; later writes go to the row after a validity check. Null is stored through setNull
     * in both paths, because url is the only field allowed to hold it.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    /**
     * Reads the integer cell at the jarId index after the usual validity check.
     */
    @Override
    public long realmGet$jarId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.jarIdIndex);
    }

    /**
     * Follows the isSuccess setter's pattern but writes a long. There is no null branch, since the
     * parameter is primitive.
     */
    @Override
    public void realmSet$jarId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.jarIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.jarIdIndex, value);
    }

    /**
     * Reads the integer cell at the app_code index after the usual validity check.
     */
    @Override
    public long realmGet$app_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.app_codeIndex);
    }

    /**
     * Same construction and post-construction paths as the jarId setter, applied to the app_code
     * column.
     */
    @Override
    public void realmSet$app_code(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.app_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.app_codeIndex, value);
    }

    /**
     * Returns the existing RobustEntity entry if there is one. Otherwise it registers the four
     * properties, where the last flag is true for the boolean and the two integers and false for
     * the string.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RobustEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RobustEntity");
            realmObjectSchema.add(new Property("isSuccess", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("jarId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("app_code", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("RobustEntity");
    }

    /**
     * On first use, creates the table with url as the only nullable column and the three primitive
     * columns as non-nullable. An existing table is returned without any check, which is left to
     * validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RobustEntity")) {
            Table table = sharedRealm.getTable("class_RobustEntity");
            table.addColumn(RealmFieldType.BOOLEAN, "isSuccess", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.INTEGER, "jarId", false);
            table.addColumn(RealmFieldType.INTEGER, "app_code", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RobustEntity");
    }

    /**
     * Checks the stored table and throws RealmMigrationNeededException at the first mismatch, in
     * this order: the table is missing; fewer than 4 columns; more than 4 columns unless
     * allowExtraColumns is set; a primary key is present; then each field in turn is missing, has
     * the wrong type, or has the wrong nullability. For example, 5 columns with allowExtraColumns
     * set only produce a debug log line, while 3 columns always throw.
     */
    public static RobustEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RobustEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RobustEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RobustEntity");
        final long columnCount = table.getColumnCount();
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // Records every column's type by name, so each field is checked wherever it sits in the
        // table. Any extra columns land in the map too but are never looked up.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved before the field checks because the nullability tests need the column indices.
        final RobustEntityColumnInfo columnInfo = new RobustEntityColumnInfo(sharedRealm.getPath(), table);

        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("isSuccess")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isSuccess' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isSuccess") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isSuccess'");
        }
        // Nullability is checked in reverse for primitive fields: the boolean and integer columns
        // must not allow null, while url must allow it.
        if (table.isColumnNullable(columnInfo.isSuccessIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isSuccess' does support null values in the existing Realm file. Use corresponding boxed type for field 'isSuccess' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        // url is a String, so a column that forbids null is treated as a mismatch.
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("jarId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'jarId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("jarId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'jarId'");
        }
        if (table.isColumnNullable(columnInfo.jarIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'jarId' does support null values in the existing Realm file. Use corresponding boxed type for field 'jarId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("app_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'app_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_code") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'app_code'");
        }
        if (table.isColumnNullable(columnInfo.app_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'app_code' does support null values in the existing Realm file. Use corresponding boxed type for field 'app_code' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_RobustEntity";
    }

    /**
     * Creates the managed object before reading any key, then sets only the fields present in the
     * JSON. A JSON null for isSuccess, jarId or app_code throws IllegalArgumentException after the
     * row already exists, with any earlier fields already set. A null url is stored as null, and
     * an absent key leaves the new row's cell as created.
     */
    public static RobustEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // The true argument lets the setters write while the object is under construction, and the
        // empty exclusion list keeps every field.
        RobustEntity obj = realm.createObjectInternal(RobustEntity.class, true, excludeFields);
        final RobustEntityRealmProxyInterface objProxy = (RobustEntityRealmProxyInterface) obj;
        if (json.has("isSuccess")) {
            if (json.isNull("isSuccess")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSuccess' to null.");
            } else {
                objProxy.realmSet$isSuccess((boolean) json.getBoolean("isSuccess"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("jarId")) {
            if (json.isNull("jarId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'jarId' to null.");
            } else {
                objProxy.realmSet$jarId((long) json.getLong("jarId"));
            }
        }
        if (json.has("app_code")) {
            if (json.isNull("app_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'app_code' to null.");
            } else {
                objProxy.realmSet$app_code((long) json.getLong("app_code"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged RobustEntity from one JSON object and skips any unknown name. A null
     * token for a primitive field is consumed and then raises IllegalArgumentException, so
     * copyToRealm is never reached and nothing is added. Only a fully read object is copied into
     * the realm.
     */
    public static RobustEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RobustEntity obj = new RobustEntity();
        final RobustEntityRealmProxyInterface objProxy = (RobustEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isSuccess")) {
                // skipValue consumes the null before the throw, so the reader is already past this
                // value if a caller catches the exception.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSuccess' to null.");
                } else {
                    objProxy.realmSet$isSuccess((boolean) reader.nextBoolean());
                }
            } else if (name.equals("url")) {
                // A null url token is consumed and stored as null, unlike the three primitive
                // fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("jarId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'jarId' to null.");
                } else {
                    objProxy.realmSet$jarId((long) reader.nextLong());
                }
            } else if (name.equals("app_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'app_code' to null.");
                } else {
                    objProxy.realmSet$app_code((long) reader.nextLong());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * The thread check runs first, so an object managed on another thread throws even when the
     * paths match. An object already managed by this path is returned unchanged, a cached source
     * returns its earlier copy, and anything else goes to copy.
     */
    public static RobustEntity copyOrUpdate(Realm realm, RobustEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (RobustEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and enters it in the cache before copying, so repeated lookups of
     * the same source reuse it. It then copies all four fields through the accessors, with url's
     * null handled by its setter.
     */
    public static RobustEntity copy(Realm realm, RobustEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RobustEntity) cachedRealmObject;
        }
        RobustEntity realmObject = realm.createObjectInternal(RobustEntity.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RobustEntityRealmProxyInterface realmObjectSource = (RobustEntityRealmProxyInterface) newObject;
        RobustEntityRealmProxyInterface realmObjectCopy = (RobustEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$isSuccess(realmObjectSource.realmGet$isSuccess());
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$jarId(realmObjectSource.realmGet$jarId());
        realmObjectCopy.realmSet$app_code(realmObjectSource.realmGet$app_code());
        return realmObject;
    }

    /**
     * Writes straight to the native table without a proxy. An object already managed by this Realm
     * path returns its existing row index and no row is added. Otherwise one empty row is added
     * and cached, the three primitive fields are always written, and a null url is skipped, so
     * that cell keeps whatever the new row holds.
     */
    public static long insert(Realm realm, RobustEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RobustEntity.class).getNativeTablePointer();
        RobustEntityColumnInfo columnInfo = (RobustEntityColumnInfo) realm.schema.getColumnInfo(RobustEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RobustEntityRealmProxyInterface source = (RobustEntityRealmProxyInterface) object;
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessIndex, rowIndex, source.realmGet$isSuccess(), false);
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.jarIdIndex, rowIndex, source.realmGet$jarId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.app_codeIndex, rowIndex, source.realmGet$app_code(), false);
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so each distinct instance in the iterator produces
     * at most one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RobustEntity object = (RobustEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert, except that a null url is written as an explicit null cell instead of being
     * skipped. Every object not already managed by this Realm path gets a newly added row.
     */
    public static long insertOrUpdate(Realm realm, RobustEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RobustEntity.class).getNativeTablePointer();
        RobustEntityColumnInfo columnInfo = (RobustEntityColumnInfo) realm.schema.getColumnInfo(RobustEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RobustEntityRealmProxyInterface source = (RobustEntityRealmProxyInterface) object;
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSuccessIndex, rowIndex, source.realmGet$isSuccess(), false);
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.jarIdIndex, rowIndex, source.realmGet$jarId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.app_codeIndex, rowIndex, source.realmGet$app_code(), false);
        return rowIndex;
    }

    /**
     * Consults the same cache as the bulk insert, so a repeated instance is written only once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RobustEntity object = (RobustEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns null for a null source or beyond maxDepth. The cache pairs each source with its
     * unmanaged copy and the shallowest depth at which it was filled. A hit at the same or a
     * deeper depth returns that copy untouched, while a shallower request copies all four fields
     * into it again and lowers minDepth. For example, a copy first made at depth 3 and requested
     * again at depth 0 is refilled, and minDepth becomes 0.
     */
    public static RobustEntity createDetachedCopy(RobustEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RobustEntity unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (RobustEntity) cachedObject.object;
            }
            unmanagedObject = (RobustEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RobustEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RobustEntityRealmProxyInterface unmanagedCopy = (RobustEntityRealmProxyInterface) unmanagedObject;
        RobustEntityRealmProxyInterface realmSource = (RobustEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$isSuccess(realmSource.realmGet$isSuccess());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$jarId(realmSource.realmGet$jarId());
        unmanagedCopy.realmSet$app_code(realmSource.realmGet$app_code());
        return unmanagedObject;
    }

    /**
     * Returns a fixed text for an invalid object instead of reading the row. For example,
     * isSuccess true, a null url, jarId 7 and app_code 3 give RobustEntity =
     * [{isSuccess:true},{url:null},{jarId:7},{app_code:3}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RobustEntity = [");
        stringBuilder.append("{isSuccess:");
        stringBuilder.append(realmGet$isSuccess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{jarId:");
        stringBuilder.append(realmGet$jarId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_code:");
        stringBuilder.append(realmGet$app_code());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the path, the table name and the row index with the 17/31 scheme. The index is
     * folded into an int by XOR-ing its upper 32 bits into the lower ones. For example, row
     * 4294967297 has upper half 1, XOR gives 4294967296, and the int cast contributes 0. Field
     * values are left out so that the hash agrees with equals.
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
     * Equal only when both are this exact proxy class and refer to the same row index of the same
     * table in a Realm with the same path. The null-aware comparisons treat a null path or table
     * name as equal only to another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RobustEntityRealmProxy other = (RobustEntityRealmProxy) o;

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
