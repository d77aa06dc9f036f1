/*
 * Binds the CommentEntity model to a Realm table of eleven columns: ten non-nullable integer
 * columns and one nullable string column, tag_text. A managed instance checks that its Realm is
 * usable and then reads or writes its bound row through column indices held in a shared
 * column-info object. The static helpers declare the schema, create or validate the table, build
 * objects from JSON, copy unmanaged objects in, write rows directly through native table calls and
 * make detached copies. Every accessor indexes through the column info and proxy state, so
 * realm$injectObjectContext must run before any of them.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;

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
 * Managed proxy for CommentEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CommentEntityRealmProxy extends CommentEntity implements RealmObjectProxy, CommentEntityRealmProxyInterface {

    /**
     * Holds one table column index per model field, each looked up by field name when the info is
     * built, so accessors keep working whatever physical order the columns have in the file.
     */
    static final class CommentEntityColumnInfo extends ColumnInfo implements Cloneable {

        public long isChoiceIndex;
        public long operateIdIndex;
        public long typeIndex;
        public long flagIndex;
        public long comment_tag_idIndex;
        public long conflict_tag_idIndex;
        public long tag_textIndex;
        public long rankIndex;
        public long statusIndex;
        public long scoreIndex;
        public long createTimeIndex;

        /**
         * Lookups run in the same order as FIELD_NAMES; each index is stored twice, once in its
         * typed field for the accessors and once in a name-keyed map sized for the eleven entries.
         */
        CommentEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
            this.isChoiceIndex = getValidColumnIndex(path, table, "CommentEntity", "isChoice");
            indicesMap.put("isChoice", this.isChoiceIndex);
            this.operateIdIndex = getValidColumnIndex(path, table, "CommentEntity", "operateId");
            indicesMap.put("operateId", this.operateIdIndex);
            this.typeIndex = getValidColumnIndex(path, table, "CommentEntity", "type");
            indicesMap.put("type", this.typeIndex);
            this.flagIndex = getValidColumnIndex(path, table, "CommentEntity", "flag");
            indicesMap.put("flag", this.flagIndex);
            this.comment_tag_idIndex = getValidColumnIndex(path, table, "CommentEntity", "comment_tag_id");
            indicesMap.put("comment_tag_id", this.comment_tag_idIndex);
            this.conflict_tag_idIndex = getValidColumnIndex(path, table, "CommentEntity", "conflict_tag_id");
            indicesMap.put("conflict_tag_id", this.conflict_tag_idIndex);
            this.tag_textIndex = getValidColumnIndex(path, table, "CommentEntity", "tag_text");
            indicesMap.put("tag_text", this.tag_textIndex);
            this.rankIndex = getValidColumnIndex(path, table, "CommentEntity", "rank");
            indicesMap.put("rank", this.rankIndex);
            this.statusIndex = getValidColumnIndex(path, table, "CommentEntity", "status");
            indicesMap.put("status", this.statusIndex);
            this.scoreIndex = getValidColumnIndex(path, table, "CommentEntity", "score");
            indicesMap.put("score", this.scoreIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "CommentEntity", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            // The map is handed over only after all eleven lookups have returned, so it never
            // holds a partial set of indices.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final CommentEntityColumnInfo otherInfo = (CommentEntityColumnInfo) other;
            this.isChoiceIndex = otherInfo.isChoiceIndex;
            this.operateIdIndex = otherInfo.operateIdIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.flagIndex = otherInfo.flagIndex;
            this.comment_tag_idIndex = otherInfo.comment_tag_idIndex;
            this.conflict_tag_idIndex = otherInfo.conflict_tag_idIndex;
            this.tag_textIndex = otherInfo.tag_textIndex;
            this.rankIndex = otherInfo.rankIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.scoreIndex = otherInfo.scoreIndex;
            this.createTimeIndex = otherInfo.createTimeIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final CommentEntityColumnInfo clone() {
            return (CommentEntityColumnInfo) super.clone();
        }
    }

    /**
     * Assigned from the object context in realm$injectObjectContext and shared with other proxies
     * of this class; null before that call.
     */
    private CommentEntityColumnInfo columnInfo;
    /**
     * Carries this instance's Realm, row, default-value flag and excluded fields; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<CommentEntity> proxyState;
    /**
     * Field names in declaration order, wrapped unmodifiable so getFieldNames can return the same
     * list to every caller without it being changed.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("isChoice");
        fieldNames.add("operateId");
        fieldNames.add("type");
        fieldNames.add("flag");
        fieldNames.add("comment_tag_id");
        fieldNames.add("conflict_tag_id");
        fieldNames.add("tag_text");
        fieldNames.add("rank");
        fieldNames.add("status");
        fieldNames.add("score");
        fieldNames.add("createTime");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is dereferenced here, so it must already have been set by
     * realm$injectObjectContext before this body runs, or a NullPointerException follows; once
     * construction is marked finished, setters leave the isUnderConstruction branch and write
     * through the row.
     */
    CommentEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call binds the proxy; later calls return at once and leave the row and
        // column info unchanged.
        if (this.proxyState != null) {
            return;
        }
        // The context supplies the column info, Realm, row, default-value flag and excluded fields
        // that this proxy is bound to; all five are copied from it below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CommentEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CommentEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public int realmGet$isChoice() {
        // Each read checks the Realm before touching the row, so an unusable Realm is reported
        // instead of a stale value being returned.
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns hold 64-bit values; the cast keeps only the low 32 bits, so a stored
        // 4294967297 reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.isChoiceIndex);
    }

    @Override
    public void realmSet$isChoice(int value) {
        // While the proxy is still under construction a setter call is either dropped, when the
        // context does not accept default values, or written straight through the table as a
        // default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The trailing true marks this write as a default value, unlike the Row.setLong call
            // used once construction is finished.
            row.getTable().setLong(columnInfo.isChoiceIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write checks the Realm first, so a value is never written into
        // a Realm that can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.isChoiceIndex, value);
    }

    @Override
    public int realmGet$operateId() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.operateIdIndex);
    }

    @Override
    public void realmSet$operateId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.operateIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.operateIdIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.flagIndex);
    }

    @Override
    public void realmSet$flag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.flagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.flagIndex, value);
    }

    @Override
    public int realmGet$comment_tag_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.comment_tag_idIndex);
    }

    @Override
    public void realmSet$comment_tag_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.comment_tag_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.comment_tag_idIndex, value);
    }

    @Override
    public int realmGet$conflict_tag_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.conflict_tag_idIndex);
    }

    @Override
    public void realmSet$conflict_tag_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.conflict_tag_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.conflict_tag_idIndex, value);
    }

    @Override
    public String realmGet$tag_text() {
        proxyState.getRealm$realm().checkIfValid();
        // tag_text is the one nullable column, so this getter can return null.
        return proxyState.getRow$realm().getString(columnInfo.tag_textIndex);
    }

    @Override
    public void realmSet$tag_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a null cell, not as an empty string, both during construction and
            // afterwards.
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tag_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the same split applies: null clears the cell through setNull, any
        // other value is stored with setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tag_textIndex, value);
    }

    @Override
    public int realmGet$rank() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.rankIndex);
    }

    @Override
    public void realmSet$rank(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.rankIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.rankIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    public int realmGet$score() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scoreIndex);
    }

    @Override
    public void realmSet$score(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scoreIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scoreIndex, value);
    }

    @Override
    public long realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime is a full 64-bit value, so unlike the int accessors nothing is cut off; the
        // cast to long changes nothing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Same default-value path as the int setters, with the long passed through unchanged.
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Adds the CommentEntity schema only when it is absent; if the class already exists its
     * current entry is returned unchanged, so the property definitions below never replace an
     * older schema.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CommentEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CommentEntity");
            realmObjectSchema.add(new Property("isChoice", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("operateId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("flag", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("comment_tag_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("conflict_tag_id", RealmFieldType.INTEGER, false, false, true));
            // tag_text is the only property whose last flag is false, matching the nullable string
            // column that initTable creates; the ten integer properties all pass true.
            realmObjectSchema.add(new Property("tag_text", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("rank", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("score", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("createTime", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("CommentEntity");
    }

    /**
     * Creates the table with its eleven columns only when it does not exist yet; an existing table
     * is returned as found, without checking its columns, which is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CommentEntity")) {
            Table table = sharedRealm.getTable("class_CommentEntity");
            // Columns are added in FIELD_NAMES order, but accessors find them by name through the
            // column info, so this order fixes only the initial physical layout.
            table.addColumn(RealmFieldType.INTEGER, "isChoice", false);
            table.addColumn(RealmFieldType.INTEGER, "operateId", false);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.INTEGER, "flag", false);
            table.addColumn(RealmFieldType.INTEGER, "comment_tag_id", false);
            table.addColumn(RealmFieldType.INTEGER, "conflict_tag_id", false);
            // The final true makes tag_text nullable; every integer column passes false and so
            // cannot store null.
            table.addColumn(RealmFieldType.STRING, "tag_text", true);
            table.addColumn(RealmFieldType.INTEGER, "rank", false);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.INTEGER, "score", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CommentEntity");
    }

    /**
     * Checks an existing table against the expected shape and throws RealmMigrationNeededException
     * at the first mismatch; on success it returns column info with every index resolved by name.
     * Fewer than eleven columns always fails; more than eleven only logs when allowExtraColumns is
     * true, e.g. twelve columns with true logs and continues, while twelve with false throws.
     */
    public static CommentEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CommentEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CommentEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CommentEntity");
        final long columnCount = table.getColumnCount();
        if (columnCount != 11) {
            if (columnCount < 11) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 11 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 11 but was " + columnCount);
            }
        }
        // Maps the name of every column, extra ones included, to its type, so each field check
        // below is a single lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below need the resolved
        // indices for each field.
        final CommentEntityColumnInfo columnInfo = new CommentEntityColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any primary key found in the file counts as a
        // schema change needing migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each integer field gets three checks in this order: the column exists, its type is
        // INTEGER, and it is not nullable, since a primitive int cannot hold null.
        if (!columnTypes.containsKey("isChoice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isChoice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isChoice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'isChoice'");
        }
        if (table.isColumnNullable(columnInfo.isChoiceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isChoice' does support null values in the existing Realm file. Use corresponding boxed type for field 'isChoice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("operateId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'operateId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("operateId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'operateId'");
        }
        if (table.isColumnNullable(columnInfo.operateIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'operateId' does support null values in the existing Realm file. Use corresponding boxed type for field 'operateId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type'");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("flag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flag") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'flag'");
        }
        if (table.isColumnNullable(columnInfo.flagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flag' does support null values in the existing Realm file. Use corresponding boxed type for field 'flag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("comment_tag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment_tag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment_tag_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'comment_tag_id'");
        }
        if (table.isColumnNullable(columnInfo.comment_tag_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'comment_tag_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'comment_tag_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("conflict_tag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'conflict_tag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("conflict_tag_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'conflict_tag_id'");
        }
        if (table.isColumnNullable(columnInfo.conflict_tag_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'conflict_tag_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'conflict_tag_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("tag_text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tag_text'");
        }
        // tag_text is checked the opposite way: its column must be nullable because the String
        // field may hold null.
        if (!table.isColumnNullable(columnInfo.tag_textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag_text' is required. Either set @Required to field 'tag_text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("rank")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rank' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("rank") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'rank'");
        }
        if (table.isColumnNullable(columnInfo.rankIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rank' does support null values in the existing Realm file. Use corresponding boxed type for field 'rank' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status'");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("score")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'score' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("score") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'score'");
        }
        if (table.isColumnNullable(columnInfo.scoreIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'score' does support null values in the existing Realm file. Use corresponding boxed type for field 'score' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // createTime is a Java long yet uses the same INTEGER column type as the int fields; only
        // the message text differs.
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTime'");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this line means all eleven fields matched in name, type and nullability.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers that try to change it get
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The same prefixed name is used by initTable and validateTable to find this class's table.
     */
    public static String getTableName() {
        return "class_CommentEntity";
    }

    /**
     * Creates a managed row first and then applies only the keys present in json, so absent keys
     * keep whatever the new row holds. A JSON null for any integer field throws
     * IllegalArgumentException after the row already exists, so a caller that needs all-or-nothing
     * must be able to cancel the surrounding write transaction.
     */
    public static CommentEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // An empty exclusion list is passed, so no field of the new object is skipped.
        CommentEntity obj = realm.createObjectInternal(CommentEntity.class, true, excludeFields);
        final CommentEntityRealmProxyInterface objProxy = (CommentEntityRealmProxyInterface) obj;
        if (json.has("isChoice")) {
            if (json.isNull("isChoice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isChoice' to null.");
            } else {
                // getInt follows org.json coercion, so 3.7 is stored as 3 and the string "5" as 5;
                // a value that cannot be coerced throws JSONException.
                objProxy.realmSet$isChoice((int) json.getInt("isChoice"));
            }
        }
        if (json.has("operateId")) {
            if (json.isNull("operateId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'operateId' to null.");
            } else {
                objProxy.realmSet$operateId((int) json.getInt("operateId"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                objProxy.realmSet$flag((int) json.getInt("flag"));
            }
        }
        if (json.has("comment_tag_id")) {
            if (json.isNull("comment_tag_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'comment_tag_id' to null.");
            } else {
                objProxy.realmSet$comment_tag_id((int) json.getInt("comment_tag_id"));
            }
        }
        if (json.has("conflict_tag_id")) {
            if (json.isNull("conflict_tag_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'conflict_tag_id' to null.");
            } else {
                objProxy.realmSet$conflict_tag_id((int) json.getInt("conflict_tag_id"));
            }
        }
        // tag_text is the only key where a JSON null is accepted; it clears the column instead of
        // throwing.
        if (json.has("tag_text")) {
            if (json.isNull("tag_text")) {
                objProxy.realmSet$tag_text(null);
            } else {
                // getString also turns a non-string value into text, so a JSON number 12 is stored
                // as "12".
                objProxy.realmSet$tag_text((String) json.getString("tag_text"));
            }
        }
        if (json.has("rank")) {
            if (json.isNull("rank")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'rank' to null.");
            } else {
                objProxy.realmSet$rank((int) json.getInt("rank"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("score")) {
            if (json.isNull("score")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
            } else {
                objProxy.realmSet$score((int) json.getInt("score"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                // Read with getLong so that times beyond the int range keep all their digits.
                objProxy.realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged CommentEntity from a streaming reader and copies it into the Realm only
     * at the end, so a failure midway leaves no row behind. Unknown keys are skipped, and a
     * repeated key overwrites the value read earlier.
     */
    public static CommentEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance gathers the values first; nothing reaches the Realm until
        // copyToRealm below.
        CommentEntity obj = new CommentEntity();
        final CommentEntityRealmProxyInterface objProxy = (CommentEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("isChoice")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw so the reader sits after the
                    // value, though the exception still ends the parse.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isChoice' to null.");
                } else {
                    objProxy.realmSet$isChoice((int) reader.nextInt());
                }
            } else if (name.equals("operateId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'operateId' to null.");
                } else {
                    objProxy.realmSet$operateId((int) reader.nextInt());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    objProxy.realmSet$flag((int) reader.nextInt());
                }
            } else if (name.equals("comment_tag_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'comment_tag_id' to null.");
                } else {
                    objProxy.realmSet$comment_tag_id((int) reader.nextInt());
                }
            } else if (name.equals("conflict_tag_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'conflict_tag_id' to null.");
                } else {
                    objProxy.realmSet$conflict_tag_id((int) reader.nextInt());
                }
            } else if (name.equals("tag_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null for tag_text is consumed and stored as null rather than
                    // rejected.
                    objProxy.realmSet$tag_text(null);
                } else {
                    objProxy.realmSet$tag_text((String) reader.nextString());
                }
            } else if (name.equals("rank")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'rank' to null.");
                } else {
                    objProxy.realmSet$rank((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("score")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'score' to null.");
                } else {
                    objProxy.realmSet$score((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    // nextLong keeps the full 64-bit range; the int fields use nextInt, which
                    // fails on values that do not fit.
                    objProxy.realmSet$createTime((long) reader.nextLong());
                }
            } else {
                // Keys not in the model are skipped whole, including nested objects or arrays
                // under them.
                reader.skipValue();
            }
        }
        // Must match the beginObject call above; any trailing tokens in the object would already
        // have been consumed by the loop.
        reader.endObject();
        // The single point where the parsed object enters the Realm, as a new managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the argument itself when it is already managed by a Realm at the same path, and
     * rejects a managed object from another thread. Otherwise a copy made earlier in the same
     * operation is reused from the cache before falling back to copy.
     */
    public static CommentEntity copyOrUpdate(Realm realm, CommentEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from another thread is
            // rejected even when its path matches.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different path on the same thread falls through and is
            // copied as new.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache spans a whole copy operation, so the same source object met twice yields one
        // managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CommentEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies each of the eleven fields from the source through its getters;
     * a source already in the cache returns its earlier copy instead of a second row.
     */
    public static CommentEntity copy(Realm realm, CommentEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CommentEntity) cachedRealmObject;
        }
        CommentEntity realmObject = realm.createObjectInternal(CommentEntity.class, false, Collections.<String>emptyList());
        // The new object is cached before any field is copied, so a later visit to the same source
        // within this operation finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CommentEntityRealmProxyInterface realmObjectSource = (CommentEntityRealmProxyInterface) newObject;
        CommentEntityRealmProxyInterface realmObjectCopy = (CommentEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$isChoice(realmObjectSource.realmGet$isChoice());
        realmObjectCopy.realmSet$operateId(realmObjectSource.realmGet$operateId());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$flag(realmObjectSource.realmGet$flag());
        realmObjectCopy.realmSet$comment_tag_id(realmObjectSource.realmGet$comment_tag_id());
        realmObjectCopy.realmSet$conflict_tag_id(realmObjectSource.realmGet$conflict_tag_id());
        realmObjectCopy.realmSet$tag_text(realmObjectSource.realmGet$tag_text());
        realmObjectCopy.realmSet$rank(realmObjectSource.realmGet$rank());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$score(realmObjectSource.realmGet$score());
        realmObjectCopy.realmSet$createTime(realmObjectSource.realmGet$createTime());
        return realmObject;
    }

    /**
     * Writes one object straight into the native table without building a proxy and returns its
     * row index. An object already managed by a Realm at this path is not written again; its own
     * row index is returned.
     */
    public static long insert(Realm realm, CommentEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CommentEntity.class).getNativeTablePointer();
        CommentEntityColumnInfo columnInfo = (CommentEntityColumnInfo) realm.schema.getColumnInfo(CommentEntity.class);
        // Adds exactly one empty row; its index is recorded in the cache so the iterator overload
        // skips this object if it appears again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CommentEntityRealmProxyInterface source = (CommentEntityRealmProxyInterface) object;
        // Every integer write passes false as the default flag, so these count as ordinary writes
        // rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.isChoiceIndex, rowIndex, source.realmGet$isChoice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operateIdIndex, rowIndex, source.realmGet$operateId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, source.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.comment_tag_idIndex, rowIndex, source.realmGet$comment_tag_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conflict_tag_idIndex, rowIndex, source.realmGet$conflict_tag_id(), false);
        // A null tag_text is not written at all, leaving the cell as the new row holds it.
        String realmGet$tag_text = source.realmGet$tag_text();
        if (realmGet$tag_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_textIndex, rowIndex, realmGet$tag_text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rankIndex, rowIndex, source.realmGet$rank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, source.realmGet$score(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, source.realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Objects already in the cache, such as a repeat within the same iterator, are written once;
     * the cast throws ClassCastException if the iterator yields another model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CommentEntity object = (CommentEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that a null tag_text is written explicitly as null.
     * The model has no primary key to match on, so each unmanaged object is added as a new row
     * here as well.
     */
    public static long insertOrUpdate(Realm realm, CommentEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CommentEntity.class).getNativeTablePointer();
        CommentEntityColumnInfo columnInfo = (CommentEntityColumnInfo) realm.schema.getColumnInfo(CommentEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CommentEntityRealmProxyInterface source = (CommentEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.isChoiceIndex, rowIndex, source.realmGet$isChoice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.operateIdIndex, rowIndex, source.realmGet$operateId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, source.realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.comment_tag_idIndex, rowIndex, source.realmGet$comment_tag_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.conflict_tag_idIndex, rowIndex, source.realmGet$conflict_tag_id(), false);
        String realmGet$tag_text = source.realmGet$tag_text();
        if (realmGet$tag_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_textIndex, rowIndex, realmGet$tag_text, false);
        } else {
            // Clears the cell explicitly, where insert skips the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_textIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.rankIndex, rowIndex, source.realmGet$rank(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scoreIndex, rowIndex, source.realmGet$score(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, source.realmGet$createTime(), false);
        return rowIndex;
    }

    /**
     * Same skip-if-cached loop as the insert overload, delegating each new object to
     * insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CommentEntity object = (CommentEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null for a null input or once currentDepth exceeds
     * maxDepth. The cache records each copy with the shallowest depth it was made at; a copy
     * cached at the same or a shallower depth is returned directly, while one cached deeper is
     * refilled. For example, a copy cached at depth 2 and reached again at depth 1 has its fields
     * copied again and its minDepth set to 1.
     */
    public static CommentEntity createDetachedCopy(CommentEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CommentEntity unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (CommentEntity) cachedObject.object;
            }
            unmanagedObject = (CommentEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CommentEntity();
            // The copy is cached before its fields are filled, so the entry exists even if a
            // getter below throws.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CommentEntityRealmProxyInterface unmanagedCopy = (CommentEntityRealmProxyInterface) unmanagedObject;
        CommentEntityRealmProxyInterface realmSource = (CommentEntityRealmProxyInterface) realmObject;
        // All eleven fields are scalars or a string, so the copy needs no deeper recursion and
        // depth matters only for the cutoff check.
        unmanagedCopy.realmSet$isChoice(realmSource.realmGet$isChoice());
        unmanagedCopy.realmSet$operateId(realmSource.realmGet$operateId());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());
        unmanagedCopy.realmSet$comment_tag_id(realmSource.realmGet$comment_tag_id());
        unmanagedCopy.realmSet$conflict_tag_id(realmSource.realmGet$conflict_tag_id());
        unmanagedCopy.realmSet$tag_text(realmSource.realmGet$tag_text());
        unmanagedCopy.realmSet$rank(realmSource.realmGet$rank());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$score(realmSource.realmGet$score());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object has no row to read, so a fixed text is returned instead of calling the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as CommentEntity =
        // [{isChoice:0},{operateId:5},...,{createTime:1000}], one braced entry per field in
        // declaration order.
        StringBuilder stringBuilder = new StringBuilder("CommentEntity = [");
        stringBuilder.append("{isChoice:");
        stringBuilder.append(realmGet$isChoice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{operateId:");
        stringBuilder.append(realmGet$operateId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_tag_id:");
        stringBuilder.append(realmGet$comment_tag_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{conflict_tag_id:");
        stringBuilder.append(realmGet$conflict_tag_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_text:");
        // A null tag_text is printed as the word null, so it cannot be told apart from a stored
        // string "null".
        stringBuilder.append(realmGet$tag_text() != null ? realmGet$tag_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rank:");
        stringBuilder.append(realmGet$rank());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{score:");
        stringBuilder.append(realmGet$score());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The static helpers read the Realm and row through this to decide whether an object is
     * already managed and at which path.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from Realm path, table name and row index, not from field values, so two proxies of
     * the same row hash alike and a change to a field leaves the hash as it was; it needs a bound
     * proxyState.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the long index by xoring its two halves: index 5 contributes 5, and index
        // 4294967301 gives low half 5 xor high half 1, which is 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of the same class bound to the same path, table and row index;
     * fields are not compared, so two rows with identical contents are not equal, in line with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommentEntityRealmProxy other = (CommentEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Same Realm and table, so matching row indices mean the same row.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
