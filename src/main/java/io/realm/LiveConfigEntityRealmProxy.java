/*
 * Binds LiveConfigEntity objects to rows of the "class_LiveConfigEntity" table in a Realm
 * database: the instance accessors read and write four columns of the bound row through a
 * ProxyState, three nullable strings and one non-null integer. Static helpers create or check the
 * table and schema, build objects from JSON, copy objects into a Realm, write rows directly, and
 * make detached copies. validateTable resolves the column positions once into a
 * LiveConfigEntityColumnInfo, and realm$injectObjectContext hands that to each proxy, so every
 * accessor depends on injection having run first. The copy and insert helpers share a
 * caller-supplied cache so an object met twice maps to one row, and equality and hashing use the
 * Realm path, table name and row index rather than field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.LiveConfigEntity;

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
 * Managed proxy for LiveConfigEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class LiveConfigEntityRealmProxy extends LiveConfigEntity implements RealmObjectProxy, LiveConfigEntityRealmProxyInterface {

    /**
     * Holds the resolved column index of each of the four fields, so accessors pass a number to
     * the row instead of looking a name up on each call; copyColumnInfoFrom and clone let one
     * instance be overwritten from, or duplicated into, another.
     */
    static final class LiveConfigEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long content_urlIndex;
        public long versionIndex;
        public long icon_image_urlIndex;
        public long is_showIndex;

        LiveConfigEntityColumnInfo(String path, Table table) {
            // Sized for the four columns; it records name-to-index pairs for setIndicesMap
            // alongside the typed fields, so the base class can also look a column up by field
            // name.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Each field name is resolved against the given table in turn and stored twice, in its
            // own field and in the map.
            this.content_urlIndex = getValidColumnIndex(path, table, "LiveConfigEntity", "content_url");
            indicesMap.put("content_url", this.content_urlIndex);
            this.versionIndex = getValidColumnIndex(path, table, "LiveConfigEntity", "version");
            indicesMap.put("version", this.versionIndex);
            this.icon_image_urlIndex = getValidColumnIndex(path, table, "LiveConfigEntity", "icon_image_url");
            indicesMap.put("icon_image_url", this.icon_image_urlIndex);
            this.is_showIndex = getValidColumnIndex(path, table, "LiveConfigEntity", "is_show");
            indicesMap.put("is_show", this.is_showIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be this same column-info type, or it throws
            // ClassCastException; the indices map is taken over from other rather than rebuilt.
            final LiveConfigEntityColumnInfo otherInfo = (LiveConfigEntityColumnInfo) other;
            this.content_urlIndex = otherInfo.content_urlIndex;
            this.versionIndex = otherInfo.versionIndex;
            this.icon_image_urlIndex = otherInfo.icon_image_urlIndex;
            this.is_showIndex = otherInfo.is_showIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final LiveConfigEntityColumnInfo clone() {
            // The cast narrows the base-class result of super.clone back to this type; the four
            // indices are primitive longs and so travel with the clone by value.
            return (LiveConfigEntityColumnInfo) super.clone();
        }
    }

    /**
     * Assigned only in realm$injectObjectContext and null before that; every accessor below
     * dereferences it without a check.
     */
    private LiveConfigEntityColumnInfo columnInfo;
    /**
     * Carries the realm, the bound row and the construction flags for this proxy; like columnInfo
     * it exists only after injection.
     */
    private ProxyState<LiveConfigEntity> proxyState;
    /**
     * Same order as the columns in initTable and the properties in createRealmObjectSchema;
     * wrapped unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("content_url");
        fieldNames.add("version");
        fieldNames.add("icon_image_url");
        fieldNames.add("is_show");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is dereferenced here but assigned only in realm$injectObjectContext, so that
     * method must already have run before this body executes; marking construction finished moves
     * the setters from their default-value branch to their normal write branch.
     */
    LiveConfigEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the realm, row and column info from the
        // first one.
        if (this.proxyState != null) {
            return;
        }
        // The realm, row, column info and flags all come from BaseRealm.objectContext, which must
        // be filled before the proxy is created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LiveConfigEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LiveConfigEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$content_url() {
        // The owning Realm is checked before every read, and the value then comes straight from
        // the bound row at the cached column index.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.content_urlIndex);
    }

    @Override
    public void realmSet$content_url(String value) {
        // Setter calls that arrive before setConstructionFinished, such as ones made while the
        // superclass constructor runs, take this branch: they are dropped unless the context
        // accepted default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the row index, not
            // through the Row setter used afterwards.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.content_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.content_urlIndex, row.getIndex(), value, true);
            return;
        }

        // After construction a write checks the Realm first; null goes to setNull, which the
        // nullable column created in initTable accepts.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.content_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.content_urlIndex, value);
    }

    @Override
    public String realmGet$version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(String value) {
        // Same construction and null handling as realmSet$content_url, applied to the version
        // column.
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

    @Override
    public String realmGet$icon_image_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_image_urlIndex);
    }

    @Override
    public void realmSet$icon_image_url(String value) {
        // Same construction and null handling as realmSet$content_url, applied to the
        // icon_image_url column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_image_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.icon_image_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_image_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.icon_image_urlIndex, value);
    }

    @Override
    public int realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_showIndex);
    }

    @Override
    public void realmSet$is_show(int value) {
        // No null branch is needed here: the parameter is a primitive int and the column is
        // created non-nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_showIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_showIndex, value);
    }

    /**
     * Returns the existing class schema when there is one; otherwise it declares the four
     * properties in FIELD_NAMES order, with only is_show given the final flag set, matching its
     * non-nullable column in initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("LiveConfigEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("LiveConfigEntity");
            realmObjectSchema.add(new Property("content_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon_image_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_show", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("LiveConfigEntity");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Columns are added only when the table does not exist yet; the third addColumn argument
        // makes the three string columns nullable and is_show not, which is exactly what
        // validateTable later requires.
        if (!sharedRealm.hasTable("class_LiveConfigEntity")) {
            Table table = sharedRealm.getTable("class_LiveConfigEntity");
            table.addColumn(RealmFieldType.STRING, "content_url", true);
            table.addColumn(RealmFieldType.STRING, "version", true);
            table.addColumn(RealmFieldType.STRING, "icon_image_url", true);
            table.addColumn(RealmFieldType.INTEGER, "is_show", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_LiveConfigEntity");
    }

    /**
     * Checks a stored table against this class and returns its resolved column indices; any
     * mismatch throws RealmMigrationNeededException with the Realm path, in this order: table
     * present, column count, no primary key, then each field's presence, type and nullability.
     */
    public static LiveConfigEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_LiveConfigEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LiveConfigEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_LiveConfigEntity");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns always fails; more than four fails unless allowExtraColumns is
        // set, in which case it is only logged, so five columns with the flag set continue to the
        // field checks.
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
        // Maps every column name to its type, including any extra columns, for the presence and
        // type checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column indices are resolved here, before the per-field checks, because the
        // nullability checks below test columns by these indices.
        final LiveConfigEntityColumnInfo columnInfo = new LiveConfigEntityColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so any primary key found on the stored table counts
        // as a schema change.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("content_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'content_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'content_url'");
        }
        // Each string field must be a nullable column, since a Java String field can hold null.
        if (!table.isColumnNullable(columnInfo.content_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'content_url' is required. Either set @Required to field 'content_url' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("icon_image_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon_image_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon_image_url'");
        }
        if (!table.isColumnNullable(columnInfo.icon_image_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon_image_url' is required. Either set @Required to field 'icon_image_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_show'");
        }
        // is_show is the reverse: its column must not be nullable because the field is a primitive
        // int.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_LiveConfigEntity";
    }

    /**
     * Creates a new managed object straight away and then sets only the keys present in the JSON,
     * so absent keys keep whatever the new row received at creation; the update argument is not
     * read in this method.
     */
    public static LiveConfigEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list: no field is held back when the object is created.
        final List<String> excludeFields = new ArrayList<String>(0);
        LiveConfigEntity obj = realm.createObjectInternal(LiveConfigEntity.class, true, excludeFields);
        final LiveConfigEntityRealmProxyInterface objProxy = (LiveConfigEntityRealmProxyInterface) obj;
        // has() followed by isNull() separates an absent key, which leaves the field alone, from
        // an explicit JSON null, which stores null.
        if (json.has("content_url")) {
            if (json.isNull("content_url")) {
                objProxy.realmSet$content_url(null);
            } else {
                objProxy.realmSet$content_url((String) json.getString("content_url"));
            }
        }
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("icon_image_url")) {
            if (json.isNull("icon_image_url")) {
                objProxy.realmSet$icon_image_url(null);
            } else {
                objProxy.realmSet$icon_image_url((String) json.getString("icon_image_url"));
            }
        }
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                // This throws after any earlier fields were already set on the object created
                // above.
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                // org.json getInt also coerces numeric strings, so "7" stores 7, while a
                // non-numeric value throws JSONException.
                objProxy.realmSet$is_show((int) json.getInt("is_show"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged object while parsing and copies it into the Realm only at the end, so an
     * exception during parsing writes no row.
     */
    public static LiveConfigEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LiveConfigEntity obj = new LiveConfigEntity();
        final LiveConfigEntityRealmProxyInterface objProxy = (LiveConfigEntityRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("content_url")) {
                // A JSON null must be consumed with skipValue before the loop continues, or the
                // next nextName call would meet the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content_url(null);
                } else {
                    objProxy.realmSet$content_url((String) reader.nextString());
                }
            } else if (name.equals("version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("icon_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon_image_url(null);
                } else {
                    objProxy.realmSet$icon_image_url((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed and then the exception stops the method before
                    // copyToRealm runs, so no row is created.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped with their whole value, nested objects and arrays
                // included, so extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the same object when it is already managed by a Realm at the same path, rejects
     * objects from a Realm on another thread, and otherwise reuses a cached copy or makes a new
     * one; update is only passed on.
     */
    public static LiveConfigEntity copyOrUpdate(Realm realm, LiveConfigEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from the same file but
            // another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to the managed copy already made for it during this
        // operation.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LiveConfigEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row goes into the cache before its fields are copied, so a later reference to the
     * same source during this operation resolves to this row instead of a second one.
     */
    public static LiveConfigEntity copy(Realm realm, LiveConfigEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LiveConfigEntity) cachedRealmObject;
        }
        LiveConfigEntity realmObject = realm.createObjectInternal(LiveConfigEntity.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        LiveConfigEntityRealmProxyInterface realmObjectSource = (LiveConfigEntityRealmProxyInterface) newObject;
        LiveConfigEntityRealmProxyInterface realmObjectCopy = (LiveConfigEntityRealmProxyInterface) realmObject;
        // Fields are copied one by one through the accessors, so the source can be either an
        // unmanaged object or another proxy.
        realmObjectCopy.realmSet$content_url(realmObjectSource.realmGet$content_url());
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        realmObjectCopy.realmSet$icon_image_url(realmObjectSource.realmGet$icon_image_url());
        realmObjectCopy.realmSet$is_show(realmObjectSource.realmGet$is_show());
        return realmObject;
    }

    /**
     * Writes a row through native table calls without building a proxy and returns its row index;
     * an object already managed by a Realm at this path returns its existing index and writes
     * nothing.
     */
    public static long insert(Realm realm, LiveConfigEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(LiveConfigEntity.class).getNativeTablePointer();
        LiveConfigEntityColumnInfo columnInfo = (LiveConfigEntityColumnInfo) realm.schema.getColumnInfo(LiveConfigEntity.class);
        // Appends one empty row and records its index in the cache, which lets the iterator
        // overload skip this object if it appears again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        LiveConfigEntityRealmProxyInterface source = (LiveConfigEntityRealmProxyInterface) object;
        String realmGet$content_url = source.realmGet$content_url();
        // A null string is not written at all, so that cell keeps what a fresh empty row holds;
        // insertOrUpdate writes the null explicitly instead.
        if (realmGet$content_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.content_urlIndex, rowIndex, realmGet$content_url, false);
        }
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        String realmGet$icon_image_url = source.realmGet$icon_image_url();
        if (realmGet$icon_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_image_urlIndex, rowIndex, realmGet$icon_image_url, false);
        }
        // is_show is always written, widened from int to long, since a primitive cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so a sequence a, b, a produces two rows, not
     * three.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            LiveConfigEntity object = (LiveConfigEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Like insert, but a null string is written as an explicit null; with no primary key to match
     * on, unmanaged input always gets a newly appended row.
     */
    public static long insertOrUpdate(Realm realm, LiveConfigEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(LiveConfigEntity.class).getNativeTablePointer();
        LiveConfigEntityColumnInfo columnInfo = (LiveConfigEntityColumnInfo) realm.schema.getColumnInfo(LiveConfigEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        LiveConfigEntityRealmProxyInterface source = (LiveConfigEntityRealmProxyInterface) object;
        String realmGet$content_url = source.realmGet$content_url();
        if (realmGet$content_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.content_urlIndex, rowIndex, realmGet$content_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.content_urlIndex, rowIndex, false);
        }
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        String realmGet$icon_image_url = source.realmGet$icon_image_url();
        if (realmGet$icon_image_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_image_urlIndex, rowIndex, realmGet$icon_image_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_image_urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Same skipping rule as the insert iterator: each distinct object is written once, through
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            LiveConfigEntity object = (LiveConfigEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns an unmanaged LiveConfigEntity holding the same field values, or null when
     * currentDepth exceeds maxDepth or the input is null; the cache remembers the shallowest depth
     * at which each source has been copied.
     */
    public static LiveConfigEntity createDetachedCopy(LiveConfigEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LiveConfigEntity unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is reused unchanged; reached now at a
            // shallower depth, the same copy is refilled and its minDepth lowered, so one cached
            // at depth 2 and met at depth 1 ends with minDepth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (LiveConfigEntity) cachedObject.object;
            }
            unmanagedObject = (LiveConfigEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new LiveConfigEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        LiveConfigEntityRealmProxyInterface unmanagedCopy = (LiveConfigEntityRealmProxyInterface) unmanagedObject;
        LiveConfigEntityRealmProxyInterface realmSource = (LiveConfigEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$content_url(realmSource.realmGet$content_url());
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        unmanagedCopy.realmSet$icon_image_url(realmSource.realmGet$icon_image_url());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints as "Invalid object" without reading its row, whose accessors
        // would check the Realm first.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces, for example, LiveConfigEntity =
        // [{content_url:a},{version:null},{icon_image_url:b},{is_show:1}], with null strings shown
        // as the word null.
        StringBuilder stringBuilder = new StringBuilder("LiveConfigEntity = [");
        stringBuilder.append("{content_url:");
        stringBuilder.append(realmGet$content_url() != null ? realmGet$content_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_image_url:");
        stringBuilder.append(realmGet$icon_image_url() != null ? realmGet$icon_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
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
        // The hash uses the Realm path, the table name and the row index, the same three values
        // equals compares, so two proxies on the same row hash alike whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row 5
        // contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only another instance of this proxy class can be equal, so a plain unmanaged
        // LiveConfigEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveConfigEntityRealmProxy other = (LiveConfigEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: the two paths match when both are null or when they are equal
        // strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // With the same Realm file and table already established, equality comes down to the row
        // index alone.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
