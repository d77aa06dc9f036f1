/*
 * Maps a four-column table of nullable strings to the ShareUserLevelInfo model and gives the data
 * layer the static helpers it needs for that class: schema and table creation, schema validation,
 * JSON import, copying into a realm, bulk insert and detached copies. A managed instance first
 * receives its realm, row and column indices through realm$injectObjectContext, and every getter
 * and setter then reads or writes that row by the cached indices. The static helpers obtain column
 * indices from validateTable or realm.schema and either go through the proxy setters or write
 * straight to the native table. Identity for equals and hashCode comes from realm path, table name
 * and row index, not from field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.ShareUserLevelInfo;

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
 * Managed proxy for ShareUserLevelInfo: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ShareUserLevelInfoRealmProxy extends ShareUserLevelInfo implements RealmObjectProxy, ShareUserLevelInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the four fields for one table, so accessors can address
     * cells by index instead of looking names up on each access.
     */
    static final class ShareUserLevelInfoColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column indices in the table, filled by the constructor or by copyColumnInfoFrom; they
         * are only meaningful for the table they were resolved against.
         */
        public long share_titleIndex;
        public long share_descIndex;
        public long share_urlIndex;
        public long share_iconIndex;

        /**
         * Resolves each field name to its index in the given table and records the same
         * name-to-index pairs in a map of capacity four, one entry per field.
         */
        ShareUserLevelInfoColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.share_titleIndex = getValidColumnIndex(path, table, "ShareUserLevelInfo", "share_title");
            indicesMap.put("share_title", this.share_titleIndex);
            this.share_descIndex = getValidColumnIndex(path, table, "ShareUserLevelInfo", "share_desc");
            indicesMap.put("share_desc", this.share_descIndex);
            this.share_urlIndex = getValidColumnIndex(path, table, "ShareUserLevelInfo", "share_url");
            indicesMap.put("share_url", this.share_urlIndex);
            this.share_iconIndex = getValidColumnIndex(path, table, "ShareUserLevelInfo", "share_icon");
            indicesMap.put("share_icon", this.share_iconIndex);
            // Publishes the name-to-index map through the base class, so name-based lookups see
            // the same values as the typed fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all four indices and the map with those of another instance; the cast means
         * the argument must be of this same column-info type, or a ClassCastException is thrown.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ShareUserLevelInfoColumnInfo otherInfo = (ShareUserLevelInfoColumnInfo) other;
            this.share_titleIndex = otherInfo.share_titleIndex;
            this.share_descIndex = otherInfo.share_descIndex;
            this.share_urlIndex = otherInfo.share_urlIndex;
            this.share_iconIndex = otherInfo.share_iconIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Relies on Object.clone, so the copy gets the four long indices by value and shares the
         * map reference held by the base class.
         */
        @Override
        public final ShareUserLevelInfoColumnInfo clone() {
            return (ShareUserLevelInfoColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for the bound table, set together with proxyState in
     * realm$injectObjectContext and read by every accessor.
     */
    private ShareUserLevelInfoColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this managed instance; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<ShareUserLevelInfo> proxyState;
    /**
     * Field names in the same order as the columns are declared in initTable and the schema; the
     * list is made unmodifiable so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("share_title");
        fieldNames.add("share_desc");
        fieldNames.add("share_url");
        fieldNames.add("share_icon");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, after which the setters stop taking the default-value branch
     * and write through the validity-checked path; proxyState must already be set when this runs.
     */
    ShareUserLevelInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and default-value and exclude settings
     * currently held in BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once bound, so a second call cannot replace the row this proxy already
        // points at.
        if (this.proxyState != null) {
            return;
        }
        // The context is read, not passed in, so the caller must fill BaseRealm.objectContext
        // before the proxy is created and bound.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ShareUserLevelInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ShareUserLevelInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm is still valid before touching the row, then reads the string cell at the
     * cached index; a null cell yields null.
     */
    @Override
    public String realmGet$share_title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_titleIndex);
    }

    /**
     * Setter with two paths: during construction it writes straight to the table, or drops the
     * value; afterwards it checks validity and writes through the row.
     */
    @Override
    public void realmSet$share_title(String value) {
        // Assignments made while the object is still being built land here, before construction is
        // marked finished in the constructor.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, the assignment is ignored and the
            // row keeps whatever it already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.share_titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_titleIndex, row.getIndex(), value, true);
            return;
        }

        // After construction a write to an invalid realm is reported here, before the row is
        // touched; null clears the cell, any other value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_titleIndex, value);
    }

    /**
     * Same read path as the title getter, using the description column index.
     */
    @Override
    public String realmGet$share_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_descIndex);
    }

    /**
     * Same two-path rule as the title setter, applied to the description column.
     */
    @Override
    public void realmSet$share_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.share_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_descIndex, value);
    }

    /**
     * Same read path as the title getter, using the url column index.
     */
    @Override
    public String realmGet$share_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_urlIndex);
    }

    /**
     * Same two-path rule as the title setter, applied to the url column.
     */
    @Override
    public void realmSet$share_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.share_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_urlIndex, value);
    }

    /**
     * Same read path as the title getter, using the icon column index.
     */
    @Override
    public String realmGet$share_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.share_iconIndex);
    }

    /**
     * Same two-path rule as the title setter, applied to the icon column.
     */
    @Override
    public void realmSet$share_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.share_iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.share_iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.share_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.share_iconIndex, value);
    }

    /**
     * Returns the schema entry for this class, creating it with four string properties when it is
     * absent.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // The existence check keeps repeated calls from adding the properties twice; an existing
        // entry is returned as is, without checking its properties.
        if (!realmSchema.contains("ShareUserLevelInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ShareUserLevelInfo");
            realmObjectSchema.add(new Property("share_title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("share_icon", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ShareUserLevelInfo");
    }

    /**
     * Creates the table with four nullable string columns when it does not exist; an existing
     * table is returned unchanged, so its layout is left for validateTable to judge.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ShareUserLevelInfo")) {
            Table table = sharedRealm.getTable("class_ShareUserLevelInfo");
            table.addColumn(RealmFieldType.STRING, "share_title", true);
            table.addColumn(RealmFieldType.STRING, "share_desc", true);
            table.addColumn(RealmFieldType.STRING, "share_url", true);
            table.addColumn(RealmFieldType.STRING, "share_icon", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ShareUserLevelInfo");
    }

    /**
     * Confirms that an existing table matches this model and returns the resolved column indices,
     * throwing RealmMigrationNeededException on the first mismatch.
     */
    public static ShareUserLevelInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ShareUserLevelInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ShareUserLevelInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ShareUserLevelInfo");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns always fails. More than four fails unless allowExtraColumns is
        // set, in which case it is only logged: with 5 columns and the flag true the check logs
        // and continues, with the flag false it throws.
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
        // Builds a name-to-type map of every column, extra ones included, so each field below can
        // be checked by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks because the nullability tests need
        // them.
        final ShareUserLevelInfoColumnInfo columnInfo = new ShareUserLevelInfoColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the table is rejected, since this model declares none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets three checks in order: the column exists, it holds strings, and it is
        // nullable; the first failing check decides the message.
        if (!columnTypes.containsKey("share_title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_title'");
        }
        // A non-nullable column fails because the proxy setters may store null in this field.
        if (!table.isColumnNullable(columnInfo.share_titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_title' is required. Either set @Required to field 'share_title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_desc'");
        }
        if (!table.isColumnNullable(columnInfo.share_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_desc' is required. Either set @Required to field 'share_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_url'");
        }
        if (!table.isColumnNullable(columnInfo.share_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_url' is required. Either set @Required to field 'share_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("share_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("share_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'share_icon'");
        }
        if (!table.isColumnNullable(columnInfo.share_iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'share_icon' is required. Either set @Required to field 'share_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers get the same instance each time.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Table names take the class name with a class_ prefix, matching the name used by initTable
     * and validateTable.
     */
    public static String getTableName() {
        return "class_ShareUserLevelInfo";
    }

    /**
     * Creates a new managed row and copies the four fields from a JSON object into it through the
     * proxy setters; the realm must be in a write transaction for the row to be created.
     */
    public static ShareUserLevelInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every key found in the JSON is applied.
        final List<String> excludeFields = new ArrayList<String>(0);
        ShareUserLevelInfo obj = realm.createObjectInternal(ShareUserLevelInfo.class, true, excludeFields);
        final ShareUserLevelInfoRealmProxyInterface objProxy = (ShareUserLevelInfoRealmProxyInterface) obj;
        // A missing key leaves the column as created, while an explicit JSON null stores null; for
        // example, an object holding only share_url sets that one column and leaves the other
        // three untouched.
        if (json.has("share_title")) {
            if (json.isNull("share_title")) {
                objProxy.realmSet$share_title(null);
            } else {
                objProxy.realmSet$share_title((String) json.getString("share_title"));
            }
        }
        if (json.has("share_desc")) {
            if (json.isNull("share_desc")) {
                objProxy.realmSet$share_desc(null);
            } else {
                objProxy.realmSet$share_desc((String) json.getString("share_desc"));
            }
        }
        if (json.has("share_url")) {
            if (json.isNull("share_url")) {
                objProxy.realmSet$share_url(null);
            } else {
                objProxy.realmSet$share_url((String) json.getString("share_url"));
            }
        }
        if (json.has("share_icon")) {
            if (json.isNull("share_icon")) {
                objProxy.realmSet$share_icon(null);
            } else {
                objProxy.realmSet$share_icon((String) json.getString("share_icon"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged instance, then copies that instance
     * into the realm, so the stored row reflects the finished object.
     */
    public static ShareUserLevelInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ShareUserLevelInfo obj = new ShareUserLevelInfo();
        final ShareUserLevelInfoRealmProxyInterface objProxy = (ShareUserLevelInfoRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // consume its braces.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("share_title")) {
                // A null token is consumed with skipValue before storing null, because otherwise
                // the reader would still be on the value and the next nextName would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$share_title(null);
                } else {
                    objProxy.realmSet$share_title((String) reader.nextString());
                }
            } else if (name.equals("share_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$share_desc(null);
                } else {
                    objProxy.realmSet$share_desc((String) reader.nextString());
                }
            } else if (name.equals("share_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$share_url(null);
                } else {
                    objProxy.realmSet$share_url((String) reader.nextString());
                }
            } else if (name.equals("share_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$share_icon(null);
                } else {
                    objProxy.realmSet$share_icon((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped, including nested values, so extra properties in the
                // input do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The unmanaged instance is discarded; the caller receives the managed copy returned by
        // copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one, reusing what already exists where possible and
     * otherwise copying it into this realm.
     */
    public static ShareUserLevelInfo copyOrUpdate(Realm realm, ShareUserLevelInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object managed by a realm on another thread cannot be read here, so this is
            // checked before anything else.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a realm with the same path is returned as is; one
            // managed by a realm with a different path on the same thread falls through and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to copies made earlier in the same operation, so each
        // source becomes at most one new row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ShareUserLevelInfo) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies the four fields one by one from the source through its getters,
     * which works for both unmanaged and managed sources.
     */
    public static ShareUserLevelInfo copy(Realm realm, ShareUserLevelInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ShareUserLevelInfo) cachedRealmObject;
        }
        // The new row gets no excluded fields, so all four setters below write to it.
        ShareUserLevelInfo realmObject = realm.createObjectInternal(ShareUserLevelInfo.class, false, Collections.<String>emptyList());
        // The source is registered before its fields are copied, so a repeated lookup for the same
        // source during this operation finds this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ShareUserLevelInfoRealmProxyInterface realmObjectSource = (ShareUserLevelInfoRealmProxyInterface) newObject;
        ShareUserLevelInfoRealmProxyInterface realmObjectCopy = (ShareUserLevelInfoRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$share_title(realmObjectSource.realmGet$share_title());
        realmObjectCopy.realmSet$share_desc(realmObjectSource.realmGet$share_desc());
        realmObjectCopy.realmSet$share_url(realmObjectSource.realmGet$share_url());
        realmObjectCopy.realmSet$share_icon(realmObjectSource.realmGet$share_icon());
        return realmObject;
    }

    /**
     * Adds one row for an object straight through the native table, without creating a proxy, and
     * returns the new row index.
     */
    public static long insert(Realm realm, ShareUserLevelInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm with the same path is not inserted again; its
        // existing row index is returned instead.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ShareUserLevelInfo.class).getNativeTablePointer();
        ShareUserLevelInfoColumnInfo columnInfo = (ShareUserLevelInfoColumnInfo) realm.schema.getColumnInfo(ShareUserLevelInfo.class);
        // The row index goes into the cache before the fields are written, so the batch insert
        // recognises the object as done.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ShareUserLevelInfoRealmProxyInterface source = (ShareUserLevelInfoRealmProxyInterface) object;
        String realmGet$share_title = source.realmGet$share_title();
        // Null fields are skipped, so those cells keep the value the new empty row starts with.
        if (realmGet$share_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_titleIndex, rowIndex, realmGet$share_title, false);
        }
        String realmGet$share_desc = source.realmGet$share_desc();
        if (realmGet$share_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_descIndex, rowIndex, realmGet$share_desc, false);
        }
        String realmGet$share_url = source.realmGet$share_url();
        if (realmGet$share_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_urlIndex, rowIndex, realmGet$share_url, false);
        }
        String realmGet$share_icon = source.realmGet$share_icon();
        if (realmGet$share_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_iconIndex, rowIndex, realmGet$share_icon, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, skipping any already in the cache, so an object
     * appearing twice yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ShareUserLevelInfo object = (ShareUserLevelInfo) objects.next();
            // Objects are cast without a check; any element that is not ShareUserLevelInfo throws
            // ClassCastException.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like the single-object insert, but each null field is written out as an explicit null
     * instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, ShareUserLevelInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ShareUserLevelInfo.class).getNativeTablePointer();
        ShareUserLevelInfoColumnInfo columnInfo = (ShareUserLevelInfoColumnInfo) realm.schema.getColumnInfo(ShareUserLevelInfo.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ShareUserLevelInfoRealmProxyInterface source = (ShareUserLevelInfoRealmProxyInterface) object;
        String realmGet$share_title = source.realmGet$share_title();
        if (realmGet$share_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_titleIndex, rowIndex, realmGet$share_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_titleIndex, rowIndex, false);
        }
        String realmGet$share_desc = source.realmGet$share_desc();
        if (realmGet$share_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_descIndex, rowIndex, realmGet$share_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_descIndex, rowIndex, false);
        }
        String realmGet$share_url = source.realmGet$share_url();
        if (realmGet$share_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_urlIndex, rowIndex, realmGet$share_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_urlIndex, rowIndex, false);
        }
        String realmGet$share_icon = source.realmGet$share_icon();
        if (realmGet$share_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.share_iconIndex, rowIndex, realmGet$share_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.share_iconIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache-based skipping of repeated objects as the
     * batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ShareUserLevelInfo object = (ShareUserLevelInfo) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object down to maxDepth, with the cache keeping one
     * copy per source object and the shallowest depth it was reached at.
     */
    public static ShareUserLevelInfo createDetachedCopy(ShareUserLevelInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit or for a null source the result is null; a call with currentDepth 3
        // and maxDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ShareUserLevelInfo unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth is reused as is. If the cached copy was
            // made at depth 2 and this call is at depth 3, it is returned unchanged; at depth 1
            // the same instance is refilled and its minDepth lowered to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ShareUserLevelInfo) cachedObject.object;
            }
            unmanagedObject = (ShareUserLevelInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ShareUserLevelInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ShareUserLevelInfoRealmProxyInterface unmanagedCopy = (ShareUserLevelInfoRealmProxyInterface) unmanagedObject;
        ShareUserLevelInfoRealmProxyInterface realmSource = (ShareUserLevelInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$share_title(realmSource.realmGet$share_title());
        unmanagedCopy.realmSet$share_desc(realmSource.realmGet$share_desc());
        unmanagedCopy.realmSet$share_url(realmSource.realmGet$share_url());
        unmanagedCopy.realmSet$share_icon(realmSource.realmGet$share_icon());
        return unmanagedObject;
    }

    /**
     * Formats the four fields as ShareUserLevelInfo =
     * [{share_title:A},{share_desc:null},{share_url:B},{share_icon:null}], writing the word null
     * for null fields.
     */
    @Override
    public String toString() {
        // The validity check comes first because the getters below would fail on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ShareUserLevelInfo = [");
        stringBuilder.append("{share_title:");
        stringBuilder.append(realmGet$share_title() != null ? realmGet$share_title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_desc:");
        stringBuilder.append(realmGet$share_desc() != null ? realmGet$share_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_url:");
        stringBuilder.append(realmGet$share_url() != null ? realmGet$share_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_icon:");
        stringBuilder.append(realmGet$share_icon() != null ? realmGet$share_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the multiplier 31 from a start of 17, so
     * it agrees with equals, which compares the same three values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR of its halves: index 5 contributes 5,
        // while index 4294967297 has halves 1 and 1 and contributes 4294967296 cast to int, which
        // is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in a realm
     * with the same path, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class must match, so a proxy is never equal to an unmanaged ShareUserLevelInfo
        // holding the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareUserLevelInfoRealmProxy other = (ShareUserLevelInfoRealmProxy) o;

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
        // Row indices are compared last, only after the path and table name have matched.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
