/*
 * Maps the RegionEntity model onto a ten-column Realm table named "class_RegionEntity", with six
 * nullable string columns and four non-nullable integer columns. A proxy instance holds no field
 * values of its own: each getter and setter reads or writes one cell of a table row, found through
 * the column indices in RegionEntityColumnInfo. validateTable builds those indices only after
 * checking the stored table's column count, names, types and nullability. Static helpers create
 * the schema and table, fill managed objects from JSON objects or JSON streams, copy unmanaged
 * objects into a Realm, write rows directly through native table calls, and build detached
 * unmanaged copies. Every accessor goes through proxyState, so realm$injectObjectContext must run
 * before any getter or setter is used.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RegionEntity;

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
 * Managed form of RegionEntity, where every accessor is bound to one row of the Realm table.
 * Identity, hashing and equality come from the realm path, table name and row index, not from the
 * field values.
 */
public class RegionEntityRealmProxy extends RegionEntity
    implements RealmObjectProxy, RegionEntityRealmProxyInterface {

    /**
     * Caches the position of each of the ten model fields inside the table, so that accessors can
     * address a cell by a long index instead of looking up a column name on every read or write.
     */
    static final class RegionEntityColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index below is filled in by the constructor from the column name, so the order of
         * the fields here need not match the physical column order in the table.
         */
        public long codeIndex;
        public long flagIndex;
        public long enIndex;
        public long update_timeIndex;
        public long cnIndex;
        public long tel_codeIndex;
        public long cn_phoneticIndex;
        public long code_3Index;
        public long tel_lenIndex;
        public long code_numIndex;

        /**
         * Resolves all ten columns by name with getValidColumnIndex and records each name-to-index
         * pair in a map sized for exactly ten entries. The path and the "RegionEntity" class name
         * are passed along so that a failed lookup can refer to the file and the class.
         */
        RegionEntityColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.codeIndex = getValidColumnIndex(path, table, "RegionEntity", "code");
            indicesMap.put("code", this.codeIndex);
            this.flagIndex = getValidColumnIndex(path, table, "RegionEntity", "flag");
            indicesMap.put("flag", this.flagIndex);
            this.enIndex = getValidColumnIndex(path, table, "RegionEntity", "en");
            indicesMap.put("en", this.enIndex);
            this.update_timeIndex = getValidColumnIndex(path, table, "RegionEntity", "update_time");
            indicesMap.put("update_time", this.update_timeIndex);
            this.cnIndex = getValidColumnIndex(path, table, "RegionEntity", "cn");
            indicesMap.put("cn", this.cnIndex);
            this.tel_codeIndex = getValidColumnIndex(path, table, "RegionEntity", "tel_code");
            indicesMap.put("tel_code", this.tel_codeIndex);
            this.cn_phoneticIndex = getValidColumnIndex(path, table, "RegionEntity", "cn_phonetic");
            indicesMap.put("cn_phonetic", this.cn_phoneticIndex);
            this.code_3Index = getValidColumnIndex(path, table, "RegionEntity", "code_3");
            indicesMap.put("code_3", this.code_3Index);
            this.tel_lenIndex = getValidColumnIndex(path, table, "RegionEntity", "tel_len");
            indicesMap.put("tel_len", this.tel_lenIndex);
            this.code_numIndex = getValidColumnIndex(path, table, "RegionEntity", "code_num");
            indicesMap.put("code_num", this.code_numIndex);

            // The name map is published only after all ten puts, so readers of getIndicesMap never
            // see a partly filled map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all ten indices with those of another instance and takes over its name map.
         * The cast throws ClassCastException if other is a ColumnInfo for a different model class,
         * so callers must pass a RegionEntityColumnInfo.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RegionEntityColumnInfo src = (RegionEntityColumnInfo) other;
            this.codeIndex = src.codeIndex;
            this.flagIndex = src.flagIndex;
            this.enIndex = src.enIndex;
            this.update_timeIndex = src.update_timeIndex;
            this.cnIndex = src.cnIndex;
            this.tel_codeIndex = src.tel_codeIndex;
            this.cn_phoneticIndex = src.cn_phoneticIndex;
            this.code_3Index = src.code_3Index;
            this.tel_lenIndex = src.tel_lenIndex;
            this.code_numIndex = src.code_numIndex;

            setIndicesMap(src.getIndicesMap());
        }

        /**
         * Narrows the result of ColumnInfo's clone back to this type so callers get typed access
         * to the index fields without casting.
         */
        @Override
        public final RegionEntityColumnInfo clone() {
            return (RegionEntityColumnInfo) super.clone();
        }

    }
    /**
     * Set only by realm$injectObjectContext. Every getter and setter indexes the row through it,
     * so it must match the table that the row belongs to.
     */
    private RegionEntityColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs; that method's early return relies on this
     * to bind the proxy only once.
     */
    private ProxyState<RegionEntity> proxyState;
    /**
     * Lists the ten persisted field names in the same order used by createRealmObjectSchema and
     * initTable. It is wrapped as unmodifiable so callers of getFieldNames cannot change the
     * shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("code");
        fieldNames.add("flag");
        fieldNames.add("en");
        fieldNames.add("update_time");
        fieldNames.add("cn");
        fieldNames.add("tel_code");
        fieldNames.add("cn_phonetic");
        fieldNames.add("code_3");
        fieldNames.add("tel_len");
        fieldNames.add("code_num");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase of proxyState. Before this point the setters take the
     * default-value path, which honours getAcceptDefaultValue$realm; after it, they check the
     * Realm and write straight to the row.
     */
    RegionEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info, default-value flag and excluded-field list
     * held in BaseRealm.objectContext at the moment of the call. A second call returns at once, so
     * an already bound proxy keeps its first row even if the context has changed since.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry a RegionEntityColumnInfo; any other ColumnInfo
        // type fails here with ClassCastException.
        this.columnInfo = (RegionEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RegionEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable before touching the row, then returns the
     * string stored in the code column. Reads go to the row every time, so the result reflects the
     * latest stored value.
     */
    @SuppressWarnings("cast")
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * Writes the code column on one of two paths. While the object is still being constructed, the
     * value is written only if default values are accepted, and it goes through Table with the
     * final flag set to true. After construction, the Realm is checked first and the value is
     * written through the bound Row.
     */
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, values assigned during construction are
            // dropped, so the row keeps what was already stored instead of the model's initial
            // values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The column is nullable, so a null argument clears the cell with setNull rather than
            // being passed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Past construction, a write to a closed or otherwise invalid Realm fails here before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
        }
    }

    /**
     * The column stores a long, and the cast to int keeps only the low 32 bits. For example, a
     * stored 4294967297 (2^32 + 1) is read back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.flagIndex);
    }

    /**
     * Same two-phase write as realmSet$code. An int widens to long without loss, so no null branch
     * is needed and every int round-trips through realmGet$flag.
     */
    public void realmSet$flag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.flagIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.flagIndex, (long) value);
    }

    /**
     * Returns the en string column; a closed Realm fails in checkIfValid before the read.
     */
    @SuppressWarnings("cast")
    public String realmGet$en() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.enIndex);
    }

    /**
     * Same construction-phase and normal-phase paths as realmSet$code, applied to the nullable en
     * column.
     */
    public void realmSet$en(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.enIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.enIndex, value);
        }
    }

    /**
     * update_time is kept as a full long, so unlike the int fields its values are returned without
     * truncation.
     */
    @SuppressWarnings("cast")
    public long realmGet$update_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.update_timeIndex);
    }

    /**
     * Writes update_time using the same two phases as the other setters; the value already is a
     * long, so it is stored unchanged.
     */
    public void realmSet$update_time(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.update_timeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.update_timeIndex, (long) value);
    }

    /**
     * Returns the cn string column after the Realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$cn() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cnIndex);
    }

    /**
     * Same two-phase string write for the nullable cn column; null clears the cell.
     */
    public void realmSet$cn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cnIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cnIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cnIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cnIndex, value);
        }
    }

    /**
     * Truncating read of the tel_code integer column to int, exactly as for flag.
     */
    @SuppressWarnings("cast")
    public int realmGet$tel_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.tel_codeIndex);
    }

    /**
     * Widening write of tel_code; values written through this setter always fit back into an int.
     */
    public void realmSet$tel_code(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.tel_codeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.tel_codeIndex, (long) value);
    }

    /**
     * Returns the cn_phonetic string column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$cn_phonetic() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cn_phoneticIndex);
    }

    /**
     * Two-phase nullable string write for cn_phonetic, identical in shape to realmSet$code.
     */
    public void realmSet$cn_phonetic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cn_phoneticIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cn_phoneticIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cn_phoneticIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cn_phoneticIndex, value);
        }
    }

    /**
     * Returns the code_3 string column after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$code_3() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.code_3Index);
    }

    /**
     * Two-phase nullable string write for code_3.
     */
    public void realmSet$code_3(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.code_3Index, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.code_3Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.code_3Index);
        } else {
            proxyState.getRow$realm().setString(columnInfo.code_3Index, value);
        }
    }

    /**
     * tel_len is held as a string column, not an integer, so it reads back as a string and may be
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$tel_len() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tel_lenIndex);
    }

    /**
     * Two-phase nullable string write for tel_len; a null argument clears the cell.
     */
    public void realmSet$tel_len(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tel_lenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tel_lenIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tel_lenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tel_lenIndex, value);
        }
    }

    /**
     * Truncating read of the code_num integer column to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$code_num() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.code_numIndex);
    }

    /**
     * Widening write of code_num, following the same construction-phase rule as every other
     * setter.
     */
    public void realmSet$code_num(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.code_numIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.code_numIndex, (long) value);
    }

    /**
     * Adds the RegionEntity class to the schema with ten properties only when it is absent. An
     * existing entry is returned as is, without comparing its properties to this list. The last
     * boolean is true only for the four integer properties, which matches the non-nullable integer
     * columns in initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RegionEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RegionEntity");
            realmObjectSchema.add(new Property("code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("flag", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("en", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("update_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("cn", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("tel_code", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("cn_phonetic", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("code_3", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("tel_len", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("code_num", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("RegionEntity");
    }

    /**
     * Creates the table and its ten columns in FIELD_NAMES order only when the table does not
     * exist yet. The boolean passed to addColumn is true for the string columns and false for the
     * integer ones, which is the nullability that validateTable later requires. An existing table
     * is returned without adding or changing columns.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RegionEntity")) {
            Table table = sharedRealm.getTable("class_RegionEntity");
            table.addColumn(RealmFieldType.STRING, "code", true);
            table.addColumn(RealmFieldType.INTEGER, "flag", false);
            table.addColumn(RealmFieldType.STRING, "en", true);
            table.addColumn(RealmFieldType.INTEGER, "update_time", false);
            table.addColumn(RealmFieldType.STRING, "cn", true);
            table.addColumn(RealmFieldType.INTEGER, "tel_code", false);
            table.addColumn(RealmFieldType.STRING, "cn_phonetic", true);
            table.addColumn(RealmFieldType.STRING, "code_3", true);
            table.addColumn(RealmFieldType.STRING, "tel_len", true);
            table.addColumn(RealmFieldType.INTEGER, "code_num", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RegionEntity");
    }

    /**
     * Checks an existing table against this model and returns the resolved column indices. Any
     * mismatch throws RealmMigrationNeededException carrying the file path. The checks run in
     * order: the table exists, the column count fits, there is no primary key, and then each
     * field's presence, type and nullability.
     */
    public static RegionEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RegionEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RegionEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RegionEntity");
        final long columnCount = table.getColumnCount();
        // Nine columns throws at once. Eleven columns either logs at debug level and continues,
        // when allowExtraColumns is set, or throws. Extra columns are harmless when allowed,
        // because every lookup below goes by name.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Collects the name and type of every column, extras included, so that each field check
        // below is a single map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability tests below
        // need each field's resolved index.
        final RegionEntityColumnInfo columnInfo = new RegionEntityColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so a table that has one does not match and is
        // rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For each string field: the column must exist, must be STRING, and must be nullable,
        // since the Java field is a String that may be null.
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
        }

        // For each integer field: the column must exist, must be INTEGER, and must not be
        // nullable, since a primitive int or long cannot hold null.
        if (!columnTypes.containsKey("flag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flag") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'flag' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.flagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flag' does support null values in the existing Realm file. Use corresponding boxed type for field 'flag' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("en")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'en' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.enIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'en' is required. Either set @Required to field 'en' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("update_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'update_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("update_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'update_time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.update_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'update_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'update_time' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cn") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cn' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cn' is required. Either set @Required to field 'cn' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tel_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tel_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tel_code") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'tel_code' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.tel_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tel_code' does support null values in the existing Realm file. Use corresponding boxed type for field 'tel_code' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cn_phonetic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cn_phonetic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cn_phonetic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cn_phonetic' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cn_phoneticIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cn_phonetic' is required. Either set @Required to field 'cn_phonetic' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("code_3")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code_3' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code_3") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code_3' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.code_3Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code_3' is required. Either set @Required to field 'code_3' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tel_len")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tel_len' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tel_len") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tel_len' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tel_lenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tel_len' is required. Either set @Required to field 'tel_len' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("code_num")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code_num' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code_num") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'code_num' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.code_numIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code_num' does support null values in the existing Realm file. Use corresponding boxed type for field 'code_num' or migrate using RealmObjectSchema.setNullable().");
        }

        // Every field has passed all three checks at this point, so the returned indices are
        // usable by all accessors.
        return columnInfo;
    }

    /**
     * Must return the same table name that initTable and validateTable use, or lookups would reach
     * a different table.
     */
    public static String getTableName() {
        return "class_RegionEntity";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a managed object first and then copies only the keys present in json, in fixed field
     * order whatever order the JSON has. Keys that are missing leave the values the new object
     * started with. An explicit null is stored for string fields but throws
     * IllegalArgumentException for the four numeric fields. Because the object already exists,
     * fields set before the failing key remain written. The update argument is not read.
     */
    @SuppressWarnings("cast")
    public static RegionEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument together with the empty exclusion list lets the new object accept
        // default values for every field.
        RegionEntity obj = realm.createObjectInternal(RegionEntity.class, true, excludeFields);
        final RegionEntityRealmProxyInterface objProxy = (RegionEntityRealmProxyInterface) obj;
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                // getInt throws JSONException when the value cannot be turned into a number, so a
                // bad value stops the method partway.
                objProxy.realmSet$flag((int) json.getInt("flag"));
            }
        }
        if (json.has("en")) {
            if (json.isNull("en")) {
                objProxy.realmSet$en(null);
            } else {
                objProxy.realmSet$en((String) json.getString("en"));
            }
        }
        if (json.has("update_time")) {
            if (json.isNull("update_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'update_time' to null.");
            } else {
                // getLong keeps the full 64-bit value for update_time, whereas the int fields are
                // read with getInt.
                objProxy.realmSet$update_time((long) json.getLong("update_time"));
            }
        }
        if (json.has("cn")) {
            if (json.isNull("cn")) {
                objProxy.realmSet$cn(null);
            } else {
                objProxy.realmSet$cn((String) json.getString("cn"));
            }
        }
        if (json.has("tel_code")) {
            if (json.isNull("tel_code")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tel_code' to null.");
            } else {
                objProxy.realmSet$tel_code((int) json.getInt("tel_code"));
            }
        }
        if (json.has("cn_phonetic")) {
            if (json.isNull("cn_phonetic")) {
                objProxy.realmSet$cn_phonetic(null);
            } else {
                objProxy.realmSet$cn_phonetic((String) json.getString("cn_phonetic"));
            }
        }
        if (json.has("code_3")) {
            if (json.isNull("code_3")) {
                objProxy.realmSet$code_3(null);
            } else {
                objProxy.realmSet$code_3((String) json.getString("code_3"));
            }
        }
        if (json.has("tel_len")) {
            if (json.isNull("tel_len")) {
                objProxy.realmSet$tel_len(null);
            } else {
                objProxy.realmSet$tel_len((String) json.getString("tel_len"));
            }
        }
        if (json.has("code_num")) {
            if (json.isNull("code_num")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'code_num' to null.");
            } else {
                objProxy.realmSet$code_num((int) json.getInt("code_num"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged RegionEntity and only then copies
     * it into the Realm. If the stream fails partway, nothing has been added to the Realm yet.
     * Keys are handled in stream order, so a duplicate key such as two "cn" entries leaves the
     * later value. Unknown keys are skipped.
     */
    @SuppressWarnings("cast")
    public static RegionEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RegionEntity obj = new RegionEntity();
        final RegionEntityRealmProxyInterface objProxy = (RegionEntityRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A JSON null is consumed with skipValue before null is stored, so the reader
                // moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null for a primitive field is consumed and then rejected, which aborts the
                    // whole parse before anything reaches the Realm.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    objProxy.realmSet$flag((int) reader.nextInt());
                }
            } else if (name.equals("en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$en(null);
                } else {
                    objProxy.realmSet$en((String) reader.nextString());
                }
            } else if (name.equals("update_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'update_time' to null.");
                } else {
                    objProxy.realmSet$update_time((long) reader.nextLong());
                }
            } else if (name.equals("cn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cn(null);
                } else {
                    objProxy.realmSet$cn((String) reader.nextString());
                }
            } else if (name.equals("tel_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'tel_code' to null.");
                } else {
                    objProxy.realmSet$tel_code((int) reader.nextInt());
                }
            } else if (name.equals("cn_phonetic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cn_phonetic(null);
                } else {
                    objProxy.realmSet$cn_phonetic((String) reader.nextString());
                }
            } else if (name.equals("code_3")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code_3(null);
                } else {
                    objProxy.realmSet$code_3((String) reader.nextString());
                }
            } else if (name.equals("tel_len")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tel_len(null);
                } else {
                    objProxy.realmSet$tel_len((String) reader.nextString());
                }
            } else if (name.equals("code_num")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'code_num' to null.");
                } else {
                    objProxy.realmSet$code_num((int) reader.nextInt());
                }
            } else {
                // Skipping unknown values, nested objects included, keeps the reader aligned on
                // the next key.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm returns the managed counterpart, which replaces the local unmanaged
        // reference in what is returned.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Decides whether the object needs copying. An object owned by a Realm on another thread is
     * rejected. One already managed by a Realm at the same path is returned unchanged. One already
     * copied during this operation is returned from the cache. Anything else goes to copy.
     */
    public static RegionEntity copyOrUpdate(Realm realm, RegionEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The thread check comes before the path check, so a managed object from the same file but
        // another thread throws instead of being returned as is.
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                " threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the current operation, so an
        // object reached twice gets a single copy.
        RealmModel realmObject = (RealmObjectProxy) cache.get(object);
        if (realmObject != null) {
            return (RegionEntity) realmObject;
        }

        return copy(realm, object, update, cache);
    }

    /**
     * Creates a fresh managed RegionEntity and copies all ten values from newObject through its
     * getters. The update flag is not read here.
     */
    public static RegionEntity copy(Realm realm, RegionEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObject = (RealmObjectProxy)cache.get(newObject);
        if (realmObject != null) {
            return (RegionEntity)realmObject;
        } else {
            RegionEntity realmObject1 = (RegionEntity)realm.createObjectInternal(RegionEntity.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are filled, so any later lookup of the
            // same source during this operation finds this copy rather than creating a second one.
            cache.put(newObject, (RealmObjectProxy)realmObject1);
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$code(((RegionEntityRealmProxyInterface) newObject).realmGet$code());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$flag(((RegionEntityRealmProxyInterface) newObject).realmGet$flag());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$en(((RegionEntityRealmProxyInterface) newObject).realmGet$en());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$update_time(((RegionEntityRealmProxyInterface) newObject).realmGet$update_time());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$cn(((RegionEntityRealmProxyInterface) newObject).realmGet$cn());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$tel_code(((RegionEntityRealmProxyInterface) newObject).realmGet$tel_code());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$cn_phonetic(((RegionEntityRealmProxyInterface) newObject).realmGet$cn_phonetic());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$code_3(((RegionEntityRealmProxyInterface) newObject).realmGet$code_3());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$tel_len(((RegionEntityRealmProxyInterface) newObject).realmGet$tel_len());
            ((RegionEntityRealmProxyInterface) realmObject1).realmSet$code_num(((RegionEntityRealmProxyInterface) newObject).realmGet$code_num());
            return realmObject1;
        }
    }

    /**
     * Writes one object as a new row through native table calls, bypassing proxy objects, and
     * returns the row index. If the object is already managed by a Realm at this path, no row is
     * written and its existing row index is returned. The row index is cached before the fields
     * are written. The false passed to each native setter is the same value for every column.
     */
    public static long insert(Realm realm, RegionEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RegionEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        RegionEntityColumnInfo columnInfo = (RegionEntityColumnInfo) realm.schema.getColumnInfo(RegionEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$code = ((RegionEntityRealmProxyInterface)object).realmGet$code();
        // A null string is not written at all, so that cell keeps whatever value the freshly added
        // empty row holds.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        // Primitive fields have no null case and are always written.
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$flag(), false);
        String realmGet$en = ((RegionEntityRealmProxyInterface)object).realmGet$en();
        if (realmGet$en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enIndex, rowIndex, realmGet$en, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$update_time(), false);
        String realmGet$cn = ((RegionEntityRealmProxyInterface)object).realmGet$cn();
        if (realmGet$cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cnIndex, rowIndex, realmGet$cn, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tel_codeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$tel_code(), false);
        String realmGet$cn_phonetic = ((RegionEntityRealmProxyInterface)object).realmGet$cn_phonetic();
        if (realmGet$cn_phonetic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
        }
        String realmGet$code_3 = ((RegionEntityRealmProxyInterface)object).realmGet$code_3();
        if (realmGet$code_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.code_3Index, rowIndex, realmGet$code_3, false);
        }
        String realmGet$tel_len = ((RegionEntityRealmProxyInterface)object).realmGet$tel_len();
        if (realmGet$tel_len != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel_lenIndex, rowIndex, realmGet$tel_len, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.code_numIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$code_num(), false);
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer and column info are fetched once for the
     * whole iterator. Each element goes through the same steps as the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RegionEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        RegionEntityColumnInfo columnInfo = (RegionEntityColumnInfo) realm.schema.getColumnInfo(RegionEntity.class);
        RegionEntity object = null;
        while (objects.hasNext()) {
            object = (RegionEntity) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator gets only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this Realm just has its existing row index recorded;
                    // no new row is added for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$code = ((RegionEntityRealmProxyInterface)object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$flag(), false);
                String realmGet$en = ((RegionEntityRealmProxyInterface)object).realmGet$en();
                if (realmGet$en != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enIndex, rowIndex, realmGet$en, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$update_time(), false);
                String realmGet$cn = ((RegionEntityRealmProxyInterface)object).realmGet$cn();
                if (realmGet$cn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cnIndex, rowIndex, realmGet$cn, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tel_codeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$tel_code(), false);
                String realmGet$cn_phonetic = ((RegionEntityRealmProxyInterface)object).realmGet$cn_phonetic();
                if (realmGet$cn_phonetic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
                }
                String realmGet$code_3 = ((RegionEntityRealmProxyInterface)object).realmGet$code_3();
                if (realmGet$code_3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.code_3Index, rowIndex, realmGet$code_3, false);
                }
                String realmGet$tel_len = ((RegionEntityRealmProxyInterface)object).realmGet$tel_len();
                if (realmGet$tel_len != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tel_lenIndex, rowIndex, realmGet$tel_len, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.code_numIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$code_num(), false);
            }
        }
    }

    /**
     * Appends a row exactly as insert does, but writes an explicit null with nativeSetNull when a
     * string field is null, instead of leaving the cell untouched. Returns the row index, or the
     * existing index for an object already managed by a Realm at this path.
     */
    public static long insertOrUpdate(Realm realm, RegionEntity object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RegionEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        RegionEntityColumnInfo columnInfo = (RegionEntityColumnInfo) realm.schema.getColumnInfo(RegionEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$code = ((RegionEntityRealmProxyInterface)object).realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            // Writing null explicitly makes the stored cell reflect the object's null field,
            // whatever the empty row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$flag(), false);
        String realmGet$en = ((RegionEntityRealmProxyInterface)object).realmGet$en();
        if (realmGet$en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enIndex, rowIndex, realmGet$en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$update_time(), false);
        String realmGet$cn = ((RegionEntityRealmProxyInterface)object).realmGet$cn();
        if (realmGet$cn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cnIndex, rowIndex, realmGet$cn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.tel_codeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$tel_code(), false);
        String realmGet$cn_phonetic = ((RegionEntityRealmProxyInterface)object).realmGet$cn_phonetic();
        if (realmGet$cn_phonetic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, false);
        }
        String realmGet$code_3 = ((RegionEntityRealmProxyInterface)object).realmGet$code_3();
        if (realmGet$code_3 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.code_3Index, rowIndex, realmGet$code_3, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.code_3Index, rowIndex, false);
        }
        String realmGet$tel_len = ((RegionEntityRealmProxyInterface)object).realmGet$tel_len();
        if (realmGet$tel_len != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tel_lenIndex, rowIndex, realmGet$tel_len, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tel_lenIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.code_numIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$code_num(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table pointer and one column info across the
     * iterator and skipping objects already in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RegionEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        RegionEntityColumnInfo columnInfo = (RegionEntityColumnInfo) realm.schema.getColumnInfo(RegionEntity.class);
        RegionEntity object = null;
        while (objects.hasNext()) {
            object = (RegionEntity) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm are recorded under their existing row index
                    // and left unchanged.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$code = ((RegionEntityRealmProxyInterface)object).realmGet$code();
                if (realmGet$code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$flag(), false);
                String realmGet$en = ((RegionEntityRealmProxyInterface)object).realmGet$en();
                if (realmGet$en != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.enIndex, rowIndex, realmGet$en, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.enIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$update_time(), false);
                String realmGet$cn = ((RegionEntityRealmProxyInterface)object).realmGet$cn();
                if (realmGet$cn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cnIndex, rowIndex, realmGet$cn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cnIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.tel_codeIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$tel_code(), false);
                String realmGet$cn_phonetic = ((RegionEntityRealmProxyInterface)object).realmGet$cn_phonetic();
                if (realmGet$cn_phonetic != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, false);
                }
                String realmGet$code_3 = ((RegionEntityRealmProxyInterface)object).realmGet$code_3();
                if (realmGet$code_3 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.code_3Index, rowIndex, realmGet$code_3, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.code_3Index, rowIndex, false);
                }
                String realmGet$tel_len = ((RegionEntityRealmProxyInterface)object).realmGet$tel_len();
                if (realmGet$tel_len != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tel_lenIndex, rowIndex, realmGet$tel_len, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tel_lenIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.code_numIndex, rowIndex, ((RegionEntityRealmProxyInterface)object).realmGet$code_num(), false);
            }
        }
    }

    /**
     * Builds an unmanaged RegionEntity holding a snapshot of the ten values of realmObject. A null
     * object, or a depth beyond maxDepth, yields null. The cache keeps one detached copy per
     * source together with the smallest depth at which it was reached.
     */
    public static RegionEntity createDetachedCopy(RegionEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegionEntity unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RegionEntity)cachedObject.object;
            }
            unmanagedObject = (RegionEntity)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The new copy is cached before its fields are filled, so later lookups of the same
            // source during this call find this instance.
            unmanagedObject = new RegionEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$code(((RegionEntityRealmProxyInterface) realmObject).realmGet$code());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$flag(((RegionEntityRealmProxyInterface) realmObject).realmGet$flag());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$en(((RegionEntityRealmProxyInterface) realmObject).realmGet$en());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$update_time(((RegionEntityRealmProxyInterface) realmObject).realmGet$update_time());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$cn(((RegionEntityRealmProxyInterface) realmObject).realmGet$cn());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$tel_code(((RegionEntityRealmProxyInterface) realmObject).realmGet$tel_code());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$cn_phonetic(((RegionEntityRealmProxyInterface) realmObject).realmGet$cn_phonetic());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$code_3(((RegionEntityRealmProxyInterface) realmObject).realmGet$code_3());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$tel_len(((RegionEntityRealmProxyInterface) realmObject).realmGet$tel_len());
        ((RegionEntityRealmProxyInterface) unmanagedObject).realmSet$code_num(((RegionEntityRealmProxyInterface) realmObject).realmGet$code_num());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or closed object instead of reading the row.
     * Otherwise it lists each field as {name:value} inside "RegionEntity = [...]", for example
     * "RegionEntity = [{code:null},{flag:0},...]". Null strings print as the word null, and each
     * string getter is called twice.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegionEntity = [");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{en:");
        stringBuilder.append(realmGet$en() != null ? realmGet$en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_time:");
        stringBuilder.append(realmGet$update_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cn:");
        stringBuilder.append(realmGet$cn() != null ? realmGet$cn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tel_code:");
        stringBuilder.append(realmGet$tel_code());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cn_phonetic:");
        stringBuilder.append(realmGet$cn_phonetic() != null ? realmGet$cn_phonetic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code_3:");
        stringBuilder.append(realmGet$code_3() != null ? realmGet$code_3() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tel_len:");
        stringBuilder.append(realmGet$tel_len() != null ? realmGet$tel_len() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code_num:");
        stringBuilder.append(realmGet$code_num());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to code holding only a RealmObjectProxy, for the realm and row
     * checks that copyOrUpdate, insert and insertOrUpdate make.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes by identity in the Realm rather than by content: the file path, the table name, and
     * the row index folded to int by XOR of its high and low halves. For example, a rowIndex of 5
     * contributes 5. Changing a field does not change the hash.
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
     * Two proxies are equal only when they are of the same class and share the realm path, table
     * name and row index. This keeps equals consistent with hashCode, and two objects with
     * identical field values but different rows are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RegionEntityRealmProxy aRegionEntity = (RegionEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRegionEntity.proxyState.getRealm$realm().getPath();
        // Compares paths allowing for null, so two null paths count as equal while a null and a
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRegionEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last; it is the least likely check to fail once path and table
        // already match.
        if (proxyState.getRow$realm().getIndex() != aRegionEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
