/*
 * Binds HomeMsgIMInfoBean objects to rows of the class_HomeMsgIMInfoBean table. The table has two
 * nullable string columns, title and link, and two non-nullable integer columns, tab_index and
 * is_show. realm$injectObjectContext attaches each proxy to its realm, row and column indices;
 * every accessor then reaches the row through those, and the int getters narrow the stored longs
 * to int. Static methods declare the table, validate an existing one into a
 * HomeMsgIMInfoBeanColumnInfo, build objects from JSON, copy objects into and out of the realm,
 * and append rows in bulk through the native table pointer. Both JSON paths accept null for the
 * string fields and throw IllegalArgumentException for a null integer field.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.HomeMsgIMInfoBean;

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
 * Managed proxy for HomeMsgIMInfoBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class HomeMsgIMInfoBeanRealmProxy extends HomeMsgIMInfoBean implements RealmObjectProxy, HomeMsgIMInfoBeanRealmProxyInterface {

    /**
     * Holds the column positions of all four fields in the current table, looked up by column name
     * and also kept in a name-to-index map; the accessors and bulk writers use the long fields
     * directly.
     */
    static final class HomeMsgIMInfoBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long titleIndex;
        public long tab_indexIndex;
        public long linkIndex;
        public long is_showIndex;

        /**
         * Each index comes from its column's name in table, so the result does not depend on the
         * order in which the columns were created; the map is sized for exactly the four entries.
         */
        HomeMsgIMInfoBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.titleIndex = getValidColumnIndex(path, table, "HomeMsgIMInfoBean", "title");
            indicesMap.put("title", this.titleIndex);
            this.tab_indexIndex = getValidColumnIndex(path, table, "HomeMsgIMInfoBean", "tab_index");
            indicesMap.put("tab_index", this.tab_indexIndex);
            this.linkIndex = getValidColumnIndex(path, table, "HomeMsgIMInfoBean", "link");
            indicesMap.put("link", this.linkIndex);
            this.is_showIndex = getValidColumnIndex(path, table, "HomeMsgIMInfoBean", "is_show");
            indicesMap.put("is_show", this.is_showIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all four indices and the map with other's values, so an instance already
         * shared with proxies picks up new positions in place; other must be a
         * HomeMsgIMInfoBeanColumnInfo or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final HomeMsgIMInfoBeanColumnInfo otherInfo = (HomeMsgIMInfoBeanColumnInfo) other;
            this.titleIndex = otherInfo.titleIndex;
            this.tab_indexIndex = otherInfo.tab_indexIndex;
            this.linkIndex = otherInfo.linkIndex;
            this.is_showIndex = otherInfo.is_showIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone result to this class so callers get the typed index fields
         * without casting.
         */
        @Override
        public final HomeMsgIMInfoBeanColumnInfo clone() {
            return (HomeMsgIMInfoBeanColumnInfo) super.clone();
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them
     * without a null check.
     */
    private HomeMsgIMInfoBeanColumnInfo columnInfo;
    private ProxyState<HomeMsgIMInfoBean> proxyState;
    /**
     * Field names listed in the same order as initTable adds the columns, wrapped unmodifiable so
     * getFieldNames hands out a list callers cannot change.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("tab_index");
        fieldNames.add("link");
        fieldNames.add("is_show");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has to be set already when this body runs, because it is dereferenced unchecked;
     * finishing construction moves later setter calls onto the validated row path.
     */
    HomeMsgIMInfoBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the current
     * object context into a new ProxyState. Returning early when proxyState is set makes repeat
     * calls no-ops, so the first binding stays in force.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeMsgIMInfoBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HomeMsgIMInfoBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm before reading, so a closed or wrong-thread realm fails here; a
     * null column value comes back as null.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * While under construction, the value is written through the table by row index, or dropped
     * entirely when the context did not accept default values. After construction, the realm is
     * checked and the row stores the string or a null.
     */
    @Override
    public void realmSet$title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * Reads the stored long and casts it to int, which keeps only the low 32 bits; a stored
     * 4294967297 would read back as 1. Values written through the int setters always fit, so they
     * round-trip unchanged.
     */
    @Override
    public int realmGet$tab_index() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tab_indexIndex);
    }

    /**
     * Needs no null branch, since an int cannot be null. During construction the value is written
     * through the table by row index, or dropped when default values are not accepted. Afterwards
     * it is widened to long and stored after the realm check.
     */
    @Override
    public void realmSet$tab_index(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tab_indexIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tab_indexIndex, value);
    }

    /**
     * Same contract as realmGet$title, applied to the link column.
     */
    @Override
    public String realmGet$link() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.linkIndex);
    }

    /**
     * Mirrors realmSet$title for the link column, including dropping the value during construction
     * when default values are not accepted.
     */
    @Override
    public void realmSet$link(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.linkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.linkIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.linkIndex, value);
    }

    /**
     * Like realmGet$tab_index, narrows the stored long to int, so only values within int range
     * read back unchanged.
     */
    @Override
    public int realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_showIndex);
    }

    /**
     * Mirrors realmSet$tab_index for the is_show column.
     */
    @Override
    public void realmSet$is_show(int value) {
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
     * Adds the four properties only when the class is not yet in the schema; an existing entry is
     * returned as found.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("HomeMsgIMInfoBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("HomeMsgIMInfoBean");
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            // The last flag is true only for the two int properties, matching the non-nullable
            // columns that initTable creates for them.
            realmObjectSchema.add(new Property("tab_index", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("link", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_show", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("HomeMsgIMInfoBean");
    }

    /**
     * Creates the table with nullable string columns and non-nullable integer columns only if it
     * is missing; an existing table is returned without checking its columns, which is
     * validateTable's job.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_HomeMsgIMInfoBean")) {
            Table table = sharedRealm.getTable("class_HomeMsgIMInfoBean");
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.INTEGER, "tab_index", false);
            table.addColumn(RealmFieldType.STRING, "link", true);
            table.addColumn(RealmFieldType.INTEGER, "is_show", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_HomeMsgIMInfoBean");
    }

    /**
     * Checks an existing table against this class and returns the column indices, throwing
     * RealmMigrationNeededException at the first mismatch. Fewer than four columns always fails.
     * More than four is logged and tolerated only when allowExtraColumns is true; for example,
     * five columns with the flag set continue to the per-field checks, and without it they throw.
     */
    public static HomeMsgIMInfoBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_HomeMsgIMInfoBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HomeMsgIMInfoBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HomeMsgIMInfoBean");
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
        // Maps every column name to its type, extra columns included, so each field below is
        // checked by name, not position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final HomeMsgIMInfoBeanColumnInfo columnInfo = new HomeMsgIMInfoBeanColumnInfo(sharedRealm.getPath(), table);

        // A primary key on the existing table counts as a mismatch, since this class declares
        // none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title'");
        }
        // String columns must stay nullable because the setters, insertOrUpdate and the JSON paths
        // can all store null in them.
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tab_index")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tab_index' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tab_index") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tab_index'");
        }
        // The reverse rule applies to int fields: a Java int cannot hold null, so a nullable
        // tab_index column is a mismatch and must be made non-nullable by migration.
        if (table.isColumnNullable(columnInfo.tab_indexIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tab_index' does support null values in the existing Realm file. Use corresponding boxed type for field 'tab_index' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("link")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'link' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("link") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'link'");
        }
        if (!table.isColumnNullable(columnInfo.linkIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'link' is required. Either set @Required to field 'link' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_show") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_show'");
        }
        // Same non-nullable requirement as tab_index, for is_show.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_HomeMsgIMInfoBean";
    }

    /**
     * Creates the managed row first, then sets only the keys present in json, in the order title,
     * tab_index, link, is_show. An absent key keeps the row's initial value. A JSON null writes
     * null to a string field but throws for an int field; by then the row exists and earlier
     * fields are already set.
     */
    public static HomeMsgIMInfoBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // Passes true here, where copy passes false, together with an empty exclude list.
        HomeMsgIMInfoBean obj = realm.createObjectInternal(HomeMsgIMInfoBean.class, true, excludeFields);
        final HomeMsgIMInfoBeanRealmProxyInterface objProxy = (HomeMsgIMInfoBeanRealmProxyInterface) obj;
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("tab_index")) {
            if (json.isNull("tab_index")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tab_index' to null.");
            } else {
                // JSONObject.getInt throws JSONException for a value it cannot turn into an int,
                // again after the row has been created.
                objProxy.realmSet$tab_index((int) json.getInt("tab_index"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                objProxy.realmSet$link(null);
            } else {
                objProxy.realmSet$link((String) json.getString("link"));
            }
        }
        if (json.has("is_show")) {
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show((int) json.getInt("is_show"));
            }
        }
        return obj;
    }

    /**
     * Fills a plain HomeMsgIMInfoBean from the stream and hands it to copyToRealm only after
     * endObject. An exception partway through, including the null checks on the int fields,
     * therefore leaves nothing in the realm. Unknown names are skipped along with their whole
     * value.
     */
    public static HomeMsgIMInfoBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        HomeMsgIMInfoBean obj = new HomeMsgIMInfoBean();
        final HomeMsgIMInfoBeanRealmProxyInterface objProxy = (HomeMsgIMInfoBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("tab_index")) {
                // The null token is consumed before throwing; since obj is still unmanaged here,
                // no row has been created.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tab_index' to null.");
                } else {
                    // JsonReader.nextInt throws for a value that is not a number fitting in an
                    // int, again before anything is written to the realm.
                    objProxy.realmSet$tab_index((int) reader.nextInt());
                }
            } else if (name.equals("link")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$link(null);
                } else {
                    objProxy.realmSet$link((String) reader.nextString());
                }
            } else if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    objProxy.realmSet$is_show((int) reader.nextInt());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object from the same realm file unchanged and rejects one whose realm runs
     * on another thread with IllegalArgumentException. Any other object, a managed one from a
     * different file included, is copied unless cache already holds its copy.
     */
    public static HomeMsgIMInfoBean copyOrUpdate(Realm realm, HomeMsgIMInfoBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (HomeMsgIMInfoBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and copies all four fields through the getters and setters. The
     * source is entered in cache before its fields are read, so meeting the same source again in
     * this pass returns this row rather than a duplicate.
     */
    public static HomeMsgIMInfoBean copy(Realm realm, HomeMsgIMInfoBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeMsgIMInfoBean) cachedRealmObject;
        }
        HomeMsgIMInfoBean realmObject = realm.createObjectInternal(HomeMsgIMInfoBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        HomeMsgIMInfoBeanRealmProxyInterface realmObjectSource = (HomeMsgIMInfoBeanRealmProxyInterface) newObject;
        HomeMsgIMInfoBeanRealmProxyInterface realmObjectCopy = (HomeMsgIMInfoBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$tab_index(realmObjectSource.realmGet$tab_index());
        realmObjectCopy.realmSet$link(realmObjectSource.realmGet$link());
        realmObjectCopy.realmSet$is_show(realmObjectSource.realmGet$is_show());
        return realmObject;
    }

    /**
     * Appends one row through the native table pointer and returns its index, bypassing proxies.
     * An object already managed by this realm's file is not written again; its existing row index
     * is returned instead. Null strings are skipped and leave whatever the new empty row holds.
     */
    public static long insert(Realm realm, HomeMsgIMInfoBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(HomeMsgIMInfoBean.class).getNativeTablePointer();
        HomeMsgIMInfoBeanColumnInfo columnInfo = (HomeMsgIMInfoBeanColumnInfo) realm.schema.getColumnInfo(HomeMsgIMInfoBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before any value is written so the iterator overload can skip an object it has
        // already inserted.
        cache.put(object, rowIndex);
        HomeMsgIMInfoBeanRealmProxyInterface source = (HomeMsgIMInfoBeanRealmProxyInterface) object;
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        // Int fields are written unconditionally because they cannot be null; the int is widened
        // to long for the native call.
        Table.nativeSetLong(tableNativePtr, columnInfo.tab_indexIndex, rowIndex, source.realmGet$tab_index(), false);
        String realmGet$link = source.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Inserts each object at most once: objects already in cache, from earlier elements or an
     * earlier call sharing the map, are skipped. Every element must be a HomeMsgIMInfoBean or the
     * cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            HomeMsgIMInfoBean object = (HomeMsgIMInfoBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null strings are written explicitly as null rather than
     * skipped. With no primary key there is no existing row to match, so every object passing the
     * same-file check gets a newly appended row.
     */
    public static long insertOrUpdate(Realm realm, HomeMsgIMInfoBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(HomeMsgIMInfoBean.class).getNativeTablePointer();
        HomeMsgIMInfoBeanColumnInfo columnInfo = (HomeMsgIMInfoBeanColumnInfo) realm.schema.getColumnInfo(HomeMsgIMInfoBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        HomeMsgIMInfoBeanRealmProxyInterface source = (HomeMsgIMInfoBeanRealmProxyInterface) object;
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tab_indexIndex, rowIndex, source.realmGet$tab_index(), false);
        String realmGet$link = source.realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        return rowIndex;
    }

    /**
     * Walks the iterator like the insert overload, calling insertOrUpdate for each object not yet
     * in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            HomeMsgIMInfoBean object = (HomeMsgIMInfoBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null when realmObject is null or currentDepth exceeds
     * maxDepth. A cached copy reached at the same or a deeper level is returned unchanged. Reached
     * at a shallower level, it is refilled and its minDepth lowered; for example, cached at depth
     * 3 and reached again at depth 0 gives minDepth 0.
     */
    public static HomeMsgIMInfoBean createDetachedCopy(HomeMsgIMInfoBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeMsgIMInfoBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (HomeMsgIMInfoBean) cachedObject.object;
            }
            unmanagedObject = (HomeMsgIMInfoBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new HomeMsgIMInfoBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        HomeMsgIMInfoBeanRealmProxyInterface unmanagedCopy = (HomeMsgIMInfoBeanRealmProxyInterface) unmanagedObject;
        HomeMsgIMInfoBeanRealmProxyInterface realmSource = (HomeMsgIMInfoBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$tab_index(realmSource.realmGet$tab_index());
        unmanagedCopy.realmSet$link(realmSource.realmGet$link());
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        return unmanagedObject;
    }

    /**
     * Returns the fixed text for an invalid object before reading the row. Null strings print as
     * null and ints print as numbers, as in HomeMsgIMInfoBean =
     * [{title:null},{tab_index:2},{link:x},{is_show:1}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeMsgIMInfoBean = [");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tab_index:");
        stringBuilder.append(realmGet$tab_index());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{link:");
        stringBuilder.append(realmGet$link() != null ? realmGet$link() : "null");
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

    /**
     * Hashes the realm path, table name and row index, the same values equals compares, so proxies
     * of one row hash alike. The row index is folded to 32 bits by XOR with its upper half; row 7
     * has an upper half of 0 and contributes 7.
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
     * Two proxies are equal when they are the same class and point at the same row index of the
     * same table in the same realm file, regardless of field contents; a null path or table name
     * matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomeMsgIMInfoBeanRealmProxy other = (HomeMsgIMInfoBeanRealmProxy) o;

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
