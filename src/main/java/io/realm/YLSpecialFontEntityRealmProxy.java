/*
 * Binds the YLSpecialFontEntity model to a Realm table of four columns (three nullable strings and
 * one non-null integer) and moves values between that table, JSON input and unmanaged instances.
 * The nested column-info class looks up each field's column index by name. The proxy's
 * realmGet$/realmSet$ accessors use those indices to read or write the row held in its ProxyState,
 * which realm$injectObjectContext fills from the shared object context. The static helpers create
 * the schema and table, check an existing table against the expected layout, and copy, insert or
 * detach objects. Each of these helpers passes a cache map through its calls so that an object
 * already handled in the same pass is reused, not written again.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.YLSpecialFontEntity;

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
 * Managed proxy for YLSpecialFontEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class YLSpecialFontEntityRealmProxy extends YLSpecialFontEntity implements RealmObjectProxy, YLSpecialFontEntityRealmProxyInterface {

    /**
     * Keeps one column index per field for a single table. Indices are looked up by column name,
     * so the column order in an existing file does not have to follow the field order.
     */
    static final class YLSpecialFontEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long font_contentIndex;
        public long urlIndex;
        public long font_colorIndex;
        public long font_sizeIndex;

        /**
         * Resolves each of the four field names against the given table. The same indices also go
         * into a name-to-index map, sized for the four fields, which is registered through
         * setIndicesMap.
         */
        YLSpecialFontEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.font_contentIndex = getValidColumnIndex(path, table, "YLSpecialFontEntity", "font_content");
            indicesMap.put("font_content", this.font_contentIndex);
            this.urlIndex = getValidColumnIndex(path, table, "YLSpecialFontEntity", "url");
            indicesMap.put("url", this.urlIndex);
            this.font_colorIndex = getValidColumnIndex(path, table, "YLSpecialFontEntity", "font_color");
            indicesMap.put("font_color", this.font_colorIndex);
            this.font_sizeIndex = getValidColumnIndex(path, table, "YLSpecialFontEntity", "font_size");
            indicesMap.put("font_size", this.font_sizeIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Copies all four indices and the name map from another info. Passing any ColumnInfo that
         * is not of this nested class fails the cast with a ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final YLSpecialFontEntityColumnInfo otherInfo = (YLSpecialFontEntityColumnInfo) other;
            this.font_contentIndex = otherInfo.font_contentIndex;
            this.urlIndex = otherInfo.urlIndex;
            this.font_colorIndex = otherInfo.font_colorIndex;
            this.font_sizeIndex = otherInfo.font_sizeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone so callers need no cast.
         */
        @Override
        public final YLSpecialFontEntityColumnInfo clone() {
            return (YLSpecialFontEntityColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor and
     * equals/hashCode dereferences them, so an uninjected proxy fails with a NullPointerException.
     */
    private YLSpecialFontEntityColumnInfo columnInfo;
    private ProxyState<YLSpecialFontEntity> proxyState;
    /**
     * Field names in the same order the schema adds them. The list is wrapped as unmodifiable
     * because getFieldNames hands out this one instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("font_content");
        fieldNames.add("url");
        fieldNames.add("font_color");
        fieldNames.add("font_size");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState has no initializer, so it can only be non-null here if realm$injectObjectContext
     * ran during superclass construction; otherwise this line throws. Marking construction
     * finished ends the phase in which the setters treat writes as default values.
     */
    YLSpecialFontEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return makes injection happen once: a second call keeps the realm and row
        // bound by the first.
        if (this.proxyState != null) {
            return;
        }
        // Copies the realm, row, column info, default-value flag and excluded fields from the
        // current object context into this proxy's state.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (YLSpecialFontEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<YLSpecialFontEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$font_content() {
        // checkIfValid runs before the row is touched, so a read through a realm that fails its
        // checks stops there instead of reaching the native row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.font_contentIndex);
    }

    /**
     * Writes take one of two paths. While the object is still under construction, the value counts
     * as a default; after construction, it is a normal row write preceded by a realm validity
     * check.
     */
    @Override
    public void realmSet$font_content(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, a value assigned during construction is
            // dropped, and the row keeps whatever it held when created.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null maps to an explicit null cell; this column is nullable, as initTable creates
            // it and validateTable requires it.
            if (value == null) {
                row.getTable().setNull(columnInfo.font_contentIndex, row.getIndex(), true);
                return;
            }
            // This goes through the table rather than the row, and the trailing true marks the
            // write as a default value.
            row.getTable().setString(columnInfo.font_contentIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, the realm is checked before any write, just as in the getter.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.font_contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.font_contentIndex, value);
    }

    @Override
    public String realmGet$url() {
        // Reads url with the same validity check used for font_content.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        // Same two-phase write as font_content: default-value rules apply during construction, and
        // a checked row write applies afterwards.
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

    @Override
    public String realmGet$font_color() {
        // Reads font_color with the same validity check used for the other string fields.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.font_colorIndex);
    }

    @Override
    public void realmSet$font_color(String value) {
        // Same two-phase write as the other string setters, using the font_color index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.font_colorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.font_colorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.font_colorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.font_colorIndex, value);
    }

    @Override
    public int realmGet$font_size() {
        proxyState.getRealm$realm().checkIfValid();
        // The stored long is narrowed to int, so a value outside int range wraps; for example,
        // 2147483648 would read back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.font_sizeIndex);
    }

    @Override
    public void realmSet$font_size(int value) {
        // Unlike the string setters, there is no null branch: the argument is a primitive int and
        // the column is created non-nullable.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.font_sizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.font_sizeIndex, value);
    }

    /**
     * Adds the class to the schema only when it is absent; otherwise the existing entry is
     * returned unchanged. The last Property flag is true only for font_size, the one field that
     * validateTable requires to be non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("YLSpecialFontEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("YLSpecialFontEntity");
            realmObjectSchema.add(new Property("font_content", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("font_color", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("font_size", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("YLSpecialFontEntity");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Creates and populates the table only on the first call. Later calls return the existing
        // table and do not check its columns; that check is done by validateTable.
        if (!sharedRealm.hasTable("class_YLSpecialFontEntity")) {
            Table table = sharedRealm.getTable("class_YLSpecialFontEntity");
            // The third argument is the column's nullability: true for the three strings and false
            // for font_size.
            table.addColumn(RealmFieldType.STRING, "font_content", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "font_color", true);
            table.addColumn(RealmFieldType.INTEGER, "font_size", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_YLSpecialFontEntity");
    }

    /**
     * Confirms that an existing table matches this class and returns the column info built from
     * it. Any mismatch throws RealmMigrationNeededException with the realm's path.
     */
    public static YLSpecialFontEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_YLSpecialFontEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'YLSpecialFontEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_YLSpecialFontEntity");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns always fails. More than four only fails when allowExtraColumns
        // is false; for example, five columns with extras allowed just log a debug line and go on.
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
        // Maps each column name to its type, so the presence and type checks below do not depend
        // on column positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that the nullability tests can address columns
        // through its indices.
        final YLSpecialFontEntityColumnInfo columnInfo = new YLSpecialFontEntityColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so any primary key on the stored table is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field must exist, have type STRING and be nullable, and the checks run in
        // that order. The first failing check decides the exception message.
        if (!columnTypes.containsKey("font_content")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'font_content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("font_content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'font_content'");
        }
        if (!table.isColumnNullable(columnInfo.font_contentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'font_content' is required. Either set @Required to field 'font_content' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three checks for url.
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three checks for font_color.
        if (!columnTypes.containsKey("font_color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'font_color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("font_color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'font_color'");
        }
        if (!table.isColumnNullable(columnInfo.font_colorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'font_color' is required. Either set @Required to field 'font_color' or migrate using RealmObjectSchema.setNullable().");
        }
        // font_size must exist and have type INTEGER. Its nullability rule is the reverse of the
        // string fields: a nullable column is rejected.
        if (!columnTypes.containsKey("font_size")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'font_size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("font_size") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'font_size'");
        }
        // A nullable column cannot hold a primitive int field without losing nulls, hence the
        // demand for a non-nullable column.
        if (table.isColumnNullable(columnInfo.font_sizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'font_size' does support null values in the existing Realm file. Use corresponding boxed type for field 'font_size' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name carries a class_ prefix, matching the name used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_YLSpecialFontEntity";
    }

    /**
     * Creates a new managed object first, then applies only the keys present in the JSON. A
     * missing key leaves that column as the new row holds it, and an explicit null stores null for
     * a string. For font_size, a null throws IllegalArgumentException, and a value that cannot be
     * read as an int makes getInt throw JSONException.
     */
    public static YLSpecialFontEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // The object is managed from here on, so each setter below writes straight into its row.
        YLSpecialFontEntity obj = realm.createObjectInternal(YLSpecialFontEntity.class, true, excludeFields);
        final YLSpecialFontEntityRealmProxyInterface objProxy = (YLSpecialFontEntityRealmProxyInterface) obj;
        if (json.has("font_content")) {
            if (json.isNull("font_content")) {
                objProxy.realmSet$font_content(null);
            } else {
                objProxy.realmSet$font_content((String) json.getString("font_content"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("font_color")) {
            if (json.isNull("font_color")) {
                objProxy.realmSet$font_color(null);
            } else {
                objProxy.realmSet$font_color((String) json.getString("font_color"));
            }
        }
        // For example, {"font_size":null} throws, while {"url":null} stores a null url and leaves
        // font_size as created.
        if (json.has("font_size")) {
            if (json.isNull("font_size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'font_size' to null.");
            } else {
                objProxy.realmSet$font_size((int) json.getInt("font_size"));
            }
        }
        return obj;
    }

    /**
     * Reads the JSON into an unmanaged instance and only copies it into the realm at the end. If
     * reading fails partway, for example on a null font_size, nothing has been added to the realm
     * by this method.
     */
    public static YLSpecialFontEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        YLSpecialFontEntity obj = new YLSpecialFontEntity();
        final YLSpecialFontEntityRealmProxyInterface objProxy = (YLSpecialFontEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("font_content")) {
                // skipValue consumes the null token; without it the reader would stay on the
                // value, and the next nextName call would fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$font_content(null);
                } else {
                    objProxy.realmSet$font_content((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("font_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$font_color(null);
                } else {
                    objProxy.realmSet$font_color((String) reader.nextString());
                }
            } else if (name.equals("font_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'font_size' to null.");
                } else {
                    objProxy.realmSet$font_size((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra properties in
                // the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm returns the managed counterpart; the local unmanaged instance is not itself
        // bound to the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a realm at the same path is returned as is. One managed on
     * another thread is rejected, and one from a realm at another path on the same thread goes on
     * to the cache lookup and copy.
     */
    public static YLSpecialFontEntity copyOrUpdate(Realm realm, YLSpecialFontEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // A source already copied in this pass returns its earlier copy, so the same object is
        // never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (YLSpecialFontEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Checks the cache again because copy can also be called directly.
     */
    public static YLSpecialFontEntity copy(Realm realm, YLSpecialFontEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (YLSpecialFontEntity) cachedRealmObject;
        }
        // The new managed object is put in the cache before its fields are filled, so any later
        // lookup of this source in the same pass finds this copy.
        YLSpecialFontEntity realmObject = realm.createObjectInternal(YLSpecialFontEntity.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        YLSpecialFontEntityRealmProxyInterface realmObjectSource = (YLSpecialFontEntityRealmProxyInterface) newObject;
        YLSpecialFontEntityRealmProxyInterface realmObjectCopy = (YLSpecialFontEntityRealmProxyInterface) realmObject;
        // Reads each value from the source's accessors and writes it through the copy's setters,
        // which write to the new row.
        realmObjectCopy.realmSet$font_content(realmObjectSource.realmGet$font_content());
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$font_color(realmObjectSource.realmGet$font_color());
        realmObjectCopy.realmSet$font_size(realmObjectSource.realmGet$font_size());
        return realmObject;
    }

    /**
     * Writes an object into a new row through native table calls and returns that row's index. An
     * object already managed by a realm at the same path is not written again; its current row
     * index is returned instead.
     */
    public static long insert(Realm realm, YLSpecialFontEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(YLSpecialFontEntity.class).getNativeTablePointer();
        YLSpecialFontEntityColumnInfo columnInfo = (YLSpecialFontEntityColumnInfo) realm.schema.getColumnInfo(YLSpecialFontEntity.class);
        // Adds exactly one empty row. The index returned here is also what gets cached and
        // returned.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The source is cached before its fields are written, so a batch insert skips it if it
        // shows up again.
        cache.put(object, rowIndex);
        YLSpecialFontEntityRealmProxyInterface source = (YLSpecialFontEntityRealmProxyInterface) object;
        String realmGet$font_content = source.realmGet$font_content();
        // Null strings are not written, so they stay as the new row holds them. The final false on
        // each native setter marks these as normal writes, not defaults.
        if (realmGet$font_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.font_contentIndex, rowIndex, realmGet$font_content, false);
        }
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$font_color = source.realmGet$font_color();
        if (realmGet$font_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.font_colorIndex, rowIndex, realmGet$font_color, false);
        }
        // font_size is written unconditionally because a primitive int always has a value.
        Table.nativeSetLong(tableNativePtr, columnInfo.font_sizeIndex, rowIndex, source.realmGet$font_size(), false);
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so an object repeated in the iterator is inserted
     * once. Every element must be a YLSpecialFontEntity, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            YLSpecialFontEntity object = (YLSpecialFontEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as the single-object insert: any object not already in this realm gets a new row,
     * and no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, YLSpecialFontEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(YLSpecialFontEntity.class).getNativeTablePointer();
        YLSpecialFontEntityColumnInfo columnInfo = (YLSpecialFontEntityColumnInfo) realm.schema.getColumnInfo(YLSpecialFontEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        YLSpecialFontEntityRealmProxyInterface source = (YLSpecialFontEntityRealmProxyInterface) object;
        String realmGet$font_content = source.realmGet$font_content();
        // Unlike insert, a null string is written explicitly with nativeSetNull, so every column
        // of the new row is set from the source.
        if (realmGet$font_content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.font_contentIndex, rowIndex, realmGet$font_content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.font_contentIndex, rowIndex, false);
        }
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$font_color = source.realmGet$font_color();
        if (realmGet$font_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.font_colorIndex, rowIndex, realmGet$font_color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.font_colorIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.font_sizeIndex, rowIndex, source.realmGet$font_size(), false);
        return rowIndex;
    }

    /**
     * Skips objects already in the cache, as the insert loop does, so each distinct object is
     * handled once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            YLSpecialFontEntity object = (YLSpecialFontEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with depth limits for the copy. A null input,
     * or a depth past the maximum (for example, currentDepth 2 with maxDepth 1), gives null.
     */
    public static YLSpecialFontEntity createDetachedCopy(YLSpecialFontEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        YLSpecialFontEntity unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused. For example, a copy
            // cached at depth 1 is returned as is when asked for at depth 3.
            if (currentDepth >= cachedObject.minDepth) {
                return (YLSpecialFontEntity) cachedObject.object;
            }
            // If the cached copy was made deeper, for example at depth 2 and now requested at
            // depth 1, it is refilled and its minDepth lowered to 1. This lets later requests at
            // depth 1 or more reuse it.
            unmanagedObject = (YLSpecialFontEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new YLSpecialFontEntity();
            // A first copy is cached with the depth at which it was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        YLSpecialFontEntityRealmProxyInterface unmanagedCopy = (YLSpecialFontEntityRealmProxyInterface) unmanagedObject;
        YLSpecialFontEntityRealmProxyInterface realmSource = (YLSpecialFontEntityRealmProxyInterface) realmObject;
        // Each value is read from the managed source, then written through the unmanaged
        // instance's own setters.
        unmanagedCopy.realmSet$font_content(realmSource.realmGet$font_content());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$font_color(realmSource.realmGet$font_color());
        unmanagedCopy.realmSet$font_size(realmSource.realmGet$font_size());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed marker instead of reading fields, which would otherwise
        // fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null strings print as null. For example, an object holding only defaults could give
        // YLSpecialFontEntity = [{font_content:null},{url:null},{font_color:null},{font_size:0}].
        StringBuilder stringBuilder = new StringBuilder("YLSpecialFontEntity = [");
        stringBuilder.append("{font_content:");
        stringBuilder.append(realmGet$font_content() != null ? realmGet$font_content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{font_color:");
        stringBuilder.append(realmGet$font_color() != null ? realmGet$font_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{font_size:");
        stringBuilder.append(realmGet$font_size());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from the realm path, table name and row index, not from field values. Editing
     * a field therefore leaves the hash unchanged, while two proxies on the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR-ing its high half into its low half; for
        // a small index such as 5, this adds exactly 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they share a runtime class, realm path, table name and row
     * index. Field values are never compared, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        YLSpecialFontEntityRealmProxy other = (YLSpecialFontEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; a non-null path is compared with equals.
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
