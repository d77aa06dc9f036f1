/*
 * Maps ROPopupInfo objects onto rows of the class_ROPopupInfo table, which has seven columns: five
 * nullable strings and two non-nullable integers, content_type and open_type. A managed proxy gets
 * its realm, row and column indices from realm$injectObjectContext, and every getter and setter
 * then goes through that row using the indices held in ROPopupInfoColumnInfo. The static methods
 * define the schema and table, check an existing table against the expected shape, and build
 * managed objects from JSON. They also copy unmanaged objects in, write rows directly through
 * native table calls, and make detached copies. equals and hashCode identify a proxy by realm
 * path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.PriceAllModel.ROPopupInfo;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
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
 * Extends ROPopupInfo, so a managed instance can be passed wherever that type is expected, while
 * the realmGet$ and realmSet$ methods here read and write cells of the attached row.
 */
public class ROPopupInfoRealmProxy extends ROPopupInfo
    implements RealmObjectProxy, ROPopupInfoRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields, resolved by column name against a given
     * table, so accessors and insert methods address columns by index rather than by name.
     */
    static final class ROPopupInfoColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index field is filled in the constructor and replaced only by copyColumnInfoFrom.
         */
        public long titleIndex;
        public long descTitleIndex;
        public long descIndex;
        public long imageIndex;
        public long contentTypeIndex;
        public long openTypeIndex;
        public long urlIndex;

        ROPopupInfoColumnInfo(String path, Table table) {
            // The map is sized for the seven entries and keyed by the stored column names, such as
            // "desc_title", not by the Java field names.
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.titleIndex = getValidColumnIndex(path, table, "ROPopupInfo", "title");
            indicesMap.put("title", this.titleIndex);
            this.descTitleIndex = getValidColumnIndex(path, table, "ROPopupInfo", "desc_title");
            indicesMap.put("desc_title", this.descTitleIndex);
            this.descIndex = getValidColumnIndex(path, table, "ROPopupInfo", "desc");
            indicesMap.put("desc", this.descIndex);
            this.imageIndex = getValidColumnIndex(path, table, "ROPopupInfo", "image");
            indicesMap.put("image", this.imageIndex);
            this.contentTypeIndex = getValidColumnIndex(path, table, "ROPopupInfo", "content_type");
            indicesMap.put("content_type", this.contentTypeIndex);
            this.openTypeIndex = getValidColumnIndex(path, table, "ROPopupInfo", "open_type");
            indicesMap.put("open_type", this.openTypeIndex);
            this.urlIndex = getValidColumnIndex(path, table, "ROPopupInfo", "url");
            indicesMap.put("url", this.urlIndex);

            // Registers the name-to-index map with the base class only after all seven lookups
            // have returned.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is any other ColumnInfo subclass, so
            // only info of this same type can be copied in.
            final ROPopupInfoColumnInfo otherInfo = (ROPopupInfoColumnInfo) other;
            this.titleIndex = otherInfo.titleIndex;
            this.descTitleIndex = otherInfo.descTitleIndex;
            this.descIndex = otherInfo.descIndex;
            this.imageIndex = otherInfo.imageIndex;
            this.contentTypeIndex = otherInfo.contentTypeIndex;
            this.openTypeIndex = otherInfo.openTypeIndex;
            this.urlIndex = otherInfo.urlIndex;

            // Besides the seven indices, the name lookup is taken from otherInfo as returned by
            // its getIndicesMap.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public ColumnInfo clone() {
            return copy();
        }

        /**
         * clone goes through this method, so it returns this subclass type.
         */
        public final ROPopupInfoColumnInfo copy() {
            return (ROPopupInfoColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the table this object's row lives in. It is set only in
     * realm$injectObjectContext and read by every accessor.
     */
    private ROPopupInfoColumnInfo columnInfo;
    /**
     * Links this object to its realm and row. It is null until realm$injectObjectContext runs, and
     * realmGet$proxyState exposes it to the static copy and insert methods.
     */
    private ProxyState<ROPopupInfo> proxyState;
    /**
     * Lists the stored field names in the same order that initTable and createRealmObjectSchema
     * add them.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("title");
        fieldNames.add("desc_title");
        fieldNames.add("desc");
        fieldNames.add("image");
        fieldNames.add("content_type");
        fieldNames.add("open_type");
        fieldNames.add("url");
        // Wrapping the list means a caller of getFieldNames that tries to add or remove a name
        // gets UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ROPopupInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns here, so the realm, row and column info set the first time are
        // never replaced.
        if (this.proxyState != null) {
            return;
        }
        // The context supplies everything this proxy needs in one place: column info, realm, row,
        // the default-value flag and the excluded fields. The calls below use it without a null
        // check, so it must be prepared before this method runs.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this table; a ColumnInfo of another type
        // makes it throw ClassCastException.
        this.columnInfo = (ROPopupInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROPopupInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        // The realm is checked before its row is read, so a getter never touches the row first.
        this.proxyState.getRealm$realm().checkIfValid();
        // The column is chosen only by columnInfo.titleIndex, so the index must come from
        // ColumnInfo resolved against this row's table.
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    public void realmSet$title(String value) {
        // A setter has two paths. When proxyState.isUnderConstruction() holds, the write goes
        // through the row's table with a trailing true flag, and only if
        // proxyState.getAcceptDefaultValue$realm() also holds; otherwise the value is dropped
        // without error. In the other path the value is written straight to the row.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);

                }
            }
        } else {
            // The checkIfValid() call comes before the row is touched, in every getter and in this
            // branch of every setter.
            this.proxyState.getRealm$realm().checkIfValid();
            // Null goes to setNull and only non-null values reach setString; initTable adds the
            // title column as nullable.
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$desc_title() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Reads the desc_title column by its resolved index; as with title, null comes back for a
        // null cell.
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.descTitleIndex);
    }

    public void realmSet$desc_title(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.descTitleIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.descTitleIndex, row.getIndex(), value, true);

                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.descTitleIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.descTitleIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$desc() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same pattern as title: validity check first, then a string read by the desc column
        // index.
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    public void realmSet$desc(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.descIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.descIndex, row.getIndex(), value, true);

                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.descIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.descIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$image() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same read path as the other string getters, using imageIndex.
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.imageIndex);
    }

    public void realmSet$image(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.imageIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.imageIndex, row.getIndex(), value, true);

                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.imageIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.imageIndex, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$content_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The stored value is a long and the cast keeps only its low 32 bits, so a stored
        // 4294967297 (2^32 + 1) is returned as 1.
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.contentTypeIndex);
    }

    public void realmSet$content_type(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                // There is no null branch because the parameter is a primitive int; it widens to
                // long for setLong.
                row.getTable().setLong(columnInfo.contentTypeIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            // Writes the widened value straight to the row once the realm check passes.
            this.proxyState.getRow$realm().setLong(columnInfo.contentTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$open_type() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same narrowing as content_type: a stored value outside the int range comes back as its
        // low 32 bits.
        return (int) this.proxyState.getRow$realm().getLong(columnInfo.openTypeIndex);
    }

    public void realmSet$open_type(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.openTypeIndex, row.getIndex(), value, true);
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(columnInfo.openTypeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$url() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same read path as the other string getters, using urlIndex.
        return (java.lang.String) this.proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    public void realmSet$url(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);

                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
            }
        }
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        // Properties are added only when the schema lacks the class; an existing entry is returned
        // as found, without checking its properties against these seven.
        if (!realmSchema.contains("ROPopupInfo")) {
            realmObjectSchema = realmSchema.create("ROPopupInfo");
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("desc_title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("image", RealmFieldType.STRING, false, false, false));
            // The last flag is true only for the two INTEGER properties, matching initTable, which
            // adds exactly those two columns as not nullable.
            realmObjectSchema.add(new Property("content_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("open_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROPopupInfo");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        // Columns are added only when the table is new; an existing table is returned without
        // inspecting its columns, which is the job of validateTable.
        if (!sharedRealm.hasTable("class_ROPopupInfo")) {
            table = sharedRealm.getTable("class_ROPopupInfo");
            // The third argument is the nullable flag: true for the five string columns and false
            // for content_type and open_type, the same rule validateTable enforces.
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.STRING, "desc_title", true);
            table.addColumn(RealmFieldType.STRING, "desc", true);
            table.addColumn(RealmFieldType.STRING, "image", true);
            table.addColumn(RealmFieldType.INTEGER, "content_type", false);
            table.addColumn(RealmFieldType.INTEGER, "open_type", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.setPrimaryKey("");
            return table;
        }
        table = sharedRealm.getTable("class_ROPopupInfo");
        return table;
    }

    public static ROPopupInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROPopupInfo")) {
            // With no table at all, none of the column checks run and the error carries the
            // realm's path.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROPopupInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROPopupInfo");
        long columnCount = table.getColumnCount();
        // The count check runs before any per-field check. With 6 columns it throws; with 8 it
        // throws unless allowExtraColumns is true, in which case it only logs and continues. Only
        // exactly 7 skips this block.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", new Object[]{Long.valueOf(columnCount)});
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Maps each column name to its type so the checks below can look fields up by name
        // regardless of column order. Columns whose names are not among the seven are collected
        // but never examined.
        Map<String, RealmFieldType> columnTypes = new HashMap();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }
        // The constructor resolves every column index before any containsKey check below runs,
        // because the nullability tests need those indices. Whatever getValidColumnIndex does with
        // a missing column therefore happens before the missing-field messages here.
        ROPopupInfoColumnInfo columnInfo = new ROPopupInfoColumnInfo(sharedRealm.getPath(), table);
        // This class declares no primary key, so any table where hasPrimaryKey() reports one is rejected
        // before the per-field checks run.
        if (table.hasPrimaryKey()) {
            // The message names the column the table reports as its primary key.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        } else if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.titleIndex)) {
            if (!columnTypes.containsKey("desc_title")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc_title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("desc_title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc_title' in existing Realm file.");
            } else if (table.isColumnNullable(columnInfo.descTitleIndex)) {
                if (!columnTypes.containsKey("desc")) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                } else if (columnTypes.get("desc") != RealmFieldType.STRING) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc' in existing Realm file.");
                } else if (table.isColumnNullable(columnInfo.descIndex)) {
                    if (!columnTypes.containsKey("image")) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                    } else if (columnTypes.get("image") != RealmFieldType.STRING) {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'image' in existing Realm file.");
                    } else if (table.isColumnNullable(columnInfo.imageIndex)) {
                        if (!columnTypes.containsKey("content_type")) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'content_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        } else if (columnTypes.get("content_type") != RealmFieldType.INTEGER) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'content_type' in existing Realm file.");
                        } else if (table.isColumnNullable(columnInfo.contentTypeIndex)) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'content_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'content_type' or migrate using RealmObjectSchema.setNullable().");
                        } else if (!columnTypes.containsKey("open_type")) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'open_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        } else if (columnTypes.get("open_type") != RealmFieldType.INTEGER) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'open_type' in existing Realm file.");
                        } else if (table.isColumnNullable(columnInfo.openTypeIndex)) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'open_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'open_type' or migrate using RealmObjectSchema.setNullable().");
                        } else if (!columnTypes.containsKey("url")) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
                        } else if (columnTypes.get("url") != RealmFieldType.STRING) {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
                        } else if (table.isColumnNullable(columnInfo.urlIndex)) {
                            // The only return. It is reached when all seven fields exist with the
                            // right types and nullability, and it hands the resolved indices back
                            // to the caller.
                            return columnInfo;
                        } else {
                            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
                        }
                    } else {
                        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'image' is required. Either set @Required to field 'image' or migrate using RealmObjectSchema.setNullable().");
                    }
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using RealmObjectSchema.setNullable().");
                }
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc_title' is required. Either set @Required to field 'desc_title' or migrate using RealmObjectSchema.setNullable().");
            }
        } else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
    }

    public static String getTableName() {
        // Same name that initTable and validateTable use to look up the table.
        return "class_ROPopupInfo";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, not a copy.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ROPopupInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The managed object is created before any key is read. An exception thrown for a null
        // content_type or open_type therefore comes after the object was created and the earlier
        // string fields were set.
        ROPopupInfo obj = realm.createObjectInternal(ROPopupInfo.class, true, Collections.emptyList());
        // A key that is absent leaves the field as the new object started; a key present with JSON
        // null sets the string field to null.
        if (json.has("title")) {
            if (json.isNull("title")) {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$title(null);
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$title((String) json.getString("title"));
            }
        }
        if (json.has("desc_title")) {
            if (json.isNull("desc_title")) {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc_title(null);
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc_title((String) json.getString("desc_title"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc(null);
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc((String) json.getString("desc"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$image(null);
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$image((String) json.getString("image"));
            }
        }
        if (json.has("content_type")) {
            // has is true for a key mapped to JSON null, so the null test has to sit inside it.
            if (json.isNull("content_type")) {
                // A primitive int field cannot hold null, so an explicit null is rejected rather
                // than skipped.
                throw new IllegalArgumentException("Trying to set non-nullable field 'content_type' to null.");
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$content_type((int) json.getInt("content_type"));
            }
        }
        if (json.has("open_type")) {
            if (json.isNull("open_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$open_type((int) json.getInt("open_type"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((ROPopupInfoRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ROPopupInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Values are gathered on an unmanaged instance and written only by copyToRealm at the end.
        // If parsing throws before then, this method has written no row.
        ROPopupInfo obj = new ROPopupInfo();
        reader.beginObject();
        // Keys may come in any order; if a key repeats, the later value overwrites the earlier one
        // because its setter runs again.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must be consumed with skipValue, or the next nextName call
                    // would find a value where a name is expected.
                    reader.skipValue();
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$title(null);
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("desc_title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc_title(null);
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc_title((String) reader.nextString());
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc(null);
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$desc((String) reader.nextString());
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$image(null);
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$image((String) reader.nextString());
                }
            } else if (name.equals("content_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null is consumed before the throw, leaving the reader positioned after
                    // that value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'content_type' to null.");
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$content_type((int) reader.nextInt());
                }
            } else if (name.equals("open_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$open_type((int) reader.nextInt());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((ROPopupInfoRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // endObject requires the closing brace, so every member of the object has been read by the
        // loop above.
        reader.endObject();
        // The returned object is the managed copy made by copyToRealm, not obj.
        return (ROPopupInfo) realm.copyToRealm(obj);
    }

    /**
     * There are three outcomes. An object tied to a realm whose c differs from this one's is
     * rejected. An object already belonging to a realm with the same path getPath() is returned
     * unchanged. Anything else is looked up in the cache and copied only if it is not there yet.
     */
    public static ROPopupInfo copyOrUpdate(Realm realm, ROPopupInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes first, so an object from the same file but on a realm with
        // another threadId is rejected instead of being returned as already managed.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The object is already managed by a realm at this path, so no copy is made and the
            // same instance comes back.
            return object;
        } else {
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The cache is keyed by the source object, so the same unmanaged instance met twice in
            // one copy operation maps to one managed object.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (ROPopupInfo) cachedRealmObject;
            }
            // copy repeats the cache lookup itself, so it can also be called directly without
            // adding a second row for an object already in the cache.
            return copy(realm, object, update, cache);
        }
    }

    public static ROPopupInfo copy(Realm realm, ROPopupInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (ROPopupInfo) realmObject;
        }
        // Creates a new managed object with no excluded fields; here the second argument is false,
        // while createOrUpdateUsingJsonObject passes true.
        realmObject = (ROPopupInfo) realm.createObjectInternal(ROPopupInfo.class, false, Collections.emptyList());
        // The source is registered before its fields are copied, so any later lookup of newObject
        // in the same cache returns this object instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$title(((ROPopupInfoRealmProxyInterface) newObject).realmGet$title());
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$desc_title(((ROPopupInfoRealmProxyInterface) newObject).realmGet$desc_title());
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$desc(((ROPopupInfoRealmProxyInterface) newObject).realmGet$desc());
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$image(((ROPopupInfoRealmProxyInterface) newObject).realmGet$image());
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$content_type(((ROPopupInfoRealmProxyInterface) newObject).realmGet$content_type());
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$open_type(((ROPopupInfoRealmProxyInterface) newObject).realmGet$open_type());
        ((ROPopupInfoRealmProxyInterface) realmObject).realmSet$url(((ROPopupInfoRealmProxyInterface) newObject).realmGet$url());
        return (ROPopupInfo) realmObject;
    }

    public static long insert(Realm realm, ROPopupInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROPopupInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROPopupInfoColumnInfo columnInfo = (ROPopupInfoColumnInfo) realm.schema.getColumnInfo(ROPopupInfo.class);
        // Adds exactly one empty row and records its index in cache before the columns are filled,
        // so the caller can map the object to its row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$title = ((ROPopupInfoRealmProxyInterface) object).realmGet$title();
        // A null string is skipped rather than written, so that column keeps whatever value the
        // new empty row was created with.
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        String realmGet$desc_title = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc_title();
        if (realmGet$desc_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descTitleIndex, rowIndex, realmGet$desc_title, false);
        }
        String realmGet$desc = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        String realmGet$image = ((ROPopupInfoRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, realmGet$image, false);
        }
        // Both int fields are always written, widened to long, because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, (long) (((ROPopupInfoRealmProxyInterface) object).realmGet$content_type()), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, (long) (((ROPopupInfoRealmProxyInterface) object).realmGet$open_type()), false);
        String realmGet$url = ((ROPopupInfoRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        return rowIndex;
    }

    /**
     * The table pointer and column info are looked up once and reused for every object the
     * iterator yields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ROPopupInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROPopupInfoColumnInfo columnInfo = (ROPopupInfoColumnInfo) realm.schema.getColumnInfo(ROPopupInfo.class);
        while (objects.hasNext()) {
            ROPopupInfo object = (ROPopupInfo) objects.next();
            // An object already in cache is skipped, so if the iterator yields the same instance
            // twice only one row is added for it.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a realm at the same path is only recorded with its
                    // existing row index; no row is added.
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // Every other object gets one new row, filled the same way as in the
                    // single-object insert.
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$title = ((ROPopupInfoRealmProxyInterface) object).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                    }
                    String realmGet$desc_title = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc_title();
                    if (realmGet$desc_title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descTitleIndex, rowIndex, realmGet$desc_title, false);
                    }
                    String realmGet$desc = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc();
                    if (realmGet$desc != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                    }
                    String realmGet$image = ((ROPopupInfoRealmProxyInterface) object).realmGet$image();
                    if (realmGet$image != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, realmGet$image, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, (long) ((ROPopupInfoRealmProxyInterface) object).realmGet$content_type(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, (long) ((ROPopupInfoRealmProxyInterface) object).realmGet$open_type(), false);
                    String realmGet$url = ((ROPopupInfoRealmProxyInterface) object).realmGet$url();
                    if (realmGet$url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                    }
                }
            }
        }
    }

    public static long insertOrUpdate(Realm realm, ROPopupInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROPopupInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROPopupInfoColumnInfo columnInfo = (ROPopupInfoColumnInfo) realm.schema.getColumnInfo(ROPopupInfo.class);
        // Each object that is not already managed at this path gets a new row from
        // nativeAddEmptyRow; no existing row is searched for.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$title = ((ROPopupInfoRealmProxyInterface) object).realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            // Unlike insert, a null string is written out explicitly as null, so every column of
            // the new row is set by this method.
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        String realmGet$desc_title = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc_title();
        if (realmGet$desc_title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descTitleIndex, rowIndex, realmGet$desc_title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descTitleIndex, rowIndex, false);
        }
        String realmGet$desc = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        String realmGet$image = ((ROPopupInfoRealmProxyInterface) object).realmGet$image();
        if (realmGet$image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, realmGet$image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
        }
        // The int fields are written unconditionally, as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, (long) (((ROPopupInfoRealmProxyInterface) object).realmGet$content_type()), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, (long) (((ROPopupInfoRealmProxyInterface) object).realmGet$open_type()), false);
        String realmGet$url = ((ROPopupInfoRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ROPopupInfo.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROPopupInfoColumnInfo columnInfo = (ROPopupInfoColumnInfo) realm.schema.getColumnInfo(ROPopupInfo.class);
        while (objects.hasNext()) {
            ROPopupInfo object = (ROPopupInfo) objects.next();
            // Same skipping as the batch insert: cached objects are left alone and same-path
            // managed objects only have their row index recorded.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                } else {
                    // New rows are filled like the single-object insertOrUpdate, with explicit
                    // nulls for null strings.
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$title = ((ROPopupInfoRealmProxyInterface) object).realmGet$title();
                    if (realmGet$title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
                    }
                    String realmGet$desc_title = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc_title();
                    if (realmGet$desc_title != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descTitleIndex, rowIndex, realmGet$desc_title, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descTitleIndex, rowIndex, false);
                    }
                    String realmGet$desc = ((ROPopupInfoRealmProxyInterface) object).realmGet$desc();
                    if (realmGet$desc != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
                    }
                    String realmGet$image = ((ROPopupInfoRealmProxyInterface) object).realmGet$image();
                    if (realmGet$image != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.imageIndex, rowIndex, realmGet$image, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.imageIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.contentTypeIndex, rowIndex, (long) ((ROPopupInfoRealmProxyInterface) object).realmGet$content_type(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, (long) ((ROPopupInfoRealmProxyInterface) object).realmGet$open_type(), false);
                    String realmGet$url = ((ROPopupInfoRealmProxyInterface) object).realmGet$url();
                    if (realmGet$url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    public static ROPopupInfo createDetachedCopy(ROPopupInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and one at depth 1 returns null. A null source
        // also gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source, so one source reached along several paths
        // yields one detached object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROPopupInfo unmanagedObject;
        if (cachedObject != null) {
            // minDepth holds the depth the copy was recorded at, as the constructor call below
            // shows. A copy already made at the same or a shallower depth is returned as is.
            // One reached again at a shallower depth is reused, gets its depth lowered and has its
            // fields copied again: recorded at 2 and now met at 1, it is refilled and stored as 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROPopupInfo) cachedObject.object;
            }
            unmanagedObject = (ROPopupInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The detached copy is a plain ROPopupInfo rather than a proxy, so the setters called
            // on it below are ROPopupInfo's own, not the row-writing ones here.
            unmanagedObject = new ROPopupInfo();
            // The entry is stored before the fields are copied, recording the depth this copy was
            // made at.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$title(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$title());
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$desc_title(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$desc_title());
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$desc(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$desc());
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$image(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$image());
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$content_type(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$content_type());
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$open_type(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$open_type());
        ((ROPopupInfoRealmProxyInterface) unmanagedObject).realmSet$url(((ROPopupInfoRealmProxyInterface) realmObject).realmGet$url());
        return (ROPopupInfo) unmanagedObject;
    }

    public String toString() {
        // An invalid object returns a fixed string instead of reading its row, which every getter
        // would first check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With every string null and both ints 0 the result is "ROPopupInfo =
        // [{title:null},{desc_title:null},{desc:null},{image:null},{content_type:0},{open_type:0},{url:null}]".
        // A stored null and the literal string "null" print the same.
        StringBuilder stringBuilder = new StringBuilder("ROPopupInfo = [");
        // Each string getter is called twice, once for the null test and once for the value.
        stringBuilder.append("{title:").append(realmGet$title() != null ? realmGet$title() : "null").append("}").append(",");
        stringBuilder.append("{desc_title:").append(realmGet$desc_title() != null ? realmGet$desc_title() : "null").append("}").append(",");
        stringBuilder.append("{desc:").append(realmGet$desc() != null ? realmGet$desc() : "null").append("}").append(",");
        stringBuilder.append("{image:").append(realmGet$image() != null ? realmGet$image() : "null").append("}").append(",");
        stringBuilder.append("{content_type:").append(realmGet$content_type()).append("}").append(",");
        stringBuilder.append("{open_type:").append(realmGet$open_type()).append("}").append(",");
        stringBuilder.append("{url:").append(realmGet$url() != null ? realmGet$url() : "null").append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    public ProxyState realmGet$proxyState() {
        // The static copy and insert methods read this to find an object's realm and row. It is
        // null on an instance whose realm$injectObjectContext has not run.
        return this.proxyState;
    }

    public int hashCode() {
        int i;
        // The hash inputs are the same three values equals compares, realm path, table name and
        // row index, so equal proxies hash equally.
        String realmName = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        int i2 = 0;
        long rowIndex = this.proxyState.getRow$realm().getIndex();
        if (realmName != null) {
            i = realmName.hashCode();
        } else {
            i = 0;
        }
        // With a null path, a null table name and row index 5, i becomes (0 + 527) * 31 = 16337
        // and the result is 16337 * 31 + 5 = 506452.
        i = (i + 527) * 31;
        if (tableName != null) {
            i2 = tableName.hashCode();
        }
        // The row index is folded to an int by XOR of its high and low 32-bit halves, the same way
        // Long.hashCode works.
        return ((i2 + i) * 31) + ((int) (rowIndex ^ (rowIndex >>> 32)));
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means only another ROPopupInfoRealmProxy can be equal; a plain
        // ROPopupInfo with the same values never is.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROPopupInfoRealmProxy aROPopupInfo = (ROPopupInfoRealmProxy) o;

        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = aROPopupInfo.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, while one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }

        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = aROPopupInfo.proxyState.getRow$realm().getTable().getName();
        // Table names get the same null-safe comparison as paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Equality needs the same path, table and row index. Field values are never compared, so
        // two different rows with identical contents are unequal.
        return this.proxyState.getRow$realm().getIndex() == aROPopupInfo.proxyState.getRow$realm().getIndex();

    }
}
