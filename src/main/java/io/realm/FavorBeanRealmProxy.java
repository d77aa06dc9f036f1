/*
 * Maps FavorBean objects onto rows of the class_FavorBean table, which holds eight non-nullable
 * integer columns and no primary key. Schema setup runs through createRealmObjectSchema, initTable
 * and validateTable; the last checks an existing file and returns a FavorBeanColumnInfo of column
 * positions, the same kind of record the accessors and insert helpers read. An instance is bound
 * to its row by realm$injectObjectContext, after which its realmGet$/realmSet$ methods read and
 * write that row directly. The static helpers move data in from JSON, copy or insert unmanaged
 * objects, and make detached copies, using caches that map each source to its copy or row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.FavorBean;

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
 * Subclasses the model so that every field access through the realmGet$/realmSet$ methods is
 * redirected to a database row held in proxyState instead of to the model's own fields.
 */
@SuppressWarnings("all")
public class FavorBeanRealmProxy extends FavorBean
    implements RealmObjectProxy, FavorBeanRealmProxyInterface {

    /**
     * Records where each of the eight fields sits in the table. Positions are looked up by column
     * name in the given table, so they follow the file's layout rather than the declaration order
     * of the fields.
     */
    static final class FavorBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions used by every getter, setter and native write to address cells; a
         * position pointing at the wrong column would silently read or write another field's
         * value.
         */
        public long fmIndex;
        public long slowIndex;
        public long chatIndex;
        public long air_conditionIndex;
        public long front_seatIndex;
        public long aromatherapyIndex;
        public long emergency_lightIndex;
        public long no_callIndex;

        FavorBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            // Each lookup resolves the column by its name in the given table, and the same value
            // is stored both in its typed field and under the field name in the map handed to
            // setIndicesMap.
            this.fmIndex = getValidColumnIndex(path, table, "FavorBean", "fm");
            indicesMap.put("fm", this.fmIndex);
            this.slowIndex = getValidColumnIndex(path, table, "FavorBean", "slow");
            indicesMap.put("slow", this.slowIndex);
            this.chatIndex = getValidColumnIndex(path, table, "FavorBean", "chat");
            indicesMap.put("chat", this.chatIndex);
            this.air_conditionIndex = getValidColumnIndex(path, table, "FavorBean", "air_condition");
            indicesMap.put("air_condition", this.air_conditionIndex);
            this.front_seatIndex = getValidColumnIndex(path, table, "FavorBean", "front_seat");
            indicesMap.put("front_seat", this.front_seatIndex);
            this.aromatherapyIndex = getValidColumnIndex(path, table, "FavorBean", "aromatherapy");
            indicesMap.put("aromatherapy", this.aromatherapyIndex);
            this.emergency_lightIndex = getValidColumnIndex(path, table, "FavorBean", "emergency_light");
            indicesMap.put("emergency_light", this.emergency_lightIndex);
            this.no_callIndex = getValidColumnIndex(path, table, "FavorBean", "no_call");
            indicesMap.put("no_call", this.no_callIndex);

            // Registers the name-to-index map with the base class, so a column can be found by
            // field name as well as through the typed fields.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be a FavorBeanColumnInfo; any other ColumnInfo subtype
            // fails with ClassCastException before any position is copied.
            final FavorBeanColumnInfo otherInfo = (FavorBeanColumnInfo) other;
            this.fmIndex = otherInfo.fmIndex;
            this.slowIndex = otherInfo.slowIndex;
            this.chatIndex = otherInfo.chatIndex;
            this.air_conditionIndex = otherInfo.air_conditionIndex;
            this.front_seatIndex = otherInfo.front_seatIndex;
            this.aromatherapyIndex = otherInfo.aromatherapyIndex;
            this.emergency_lightIndex = otherInfo.emergency_lightIndex;
            this.no_callIndex = otherInfo.no_callIndex;

            // The name lookup is taken from the other record as well, keeping the typed positions
            // and the map consistent with each other.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final FavorBeanColumnInfo clone() {
            // Narrows the base clone to this type so callers get the typed index fields without
            // casting.
            return (FavorBeanColumnInfo) super.clone();
        }

    }
    /**
     * Both are assigned only in realm$injectObjectContext, not in the constructor; every accessor,
     * as well as toString, hashCode and equals, depends on that call having happened.
     */
    private FavorBeanColumnInfo columnInfo;
    private ProxyState<FavorBean> proxyState;
    /**
     * Field names in the same order as the columns created by initTable and the properties in
     * createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("fm");
        fieldNames.add("slow");
        fieldNames.add("chat");
        fieldNames.add("air_condition");
        fieldNames.add("front_seat");
        fieldNames.add("aromatherapy");
        fieldNames.add("emergency_light");
        fieldNames.add("no_call");
        // Wrapped unmodifiable because getFieldNames hands out this one shared list rather than a
        // copy.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase; from here on the setters skip the default-value branch and
     * write through the row after a validity check.
     */
    FavorBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection happen at most once; a second call leaves the existing realm, row and
        // column info untouched.
        if (this.proxyState != null) {
            return;
        }
        // Everything comes from the context prepared before the proxy was created: column
        // positions, owning Realm, backing row, whether default values are accepted, and which
        // fields are excluded.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FavorBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FavorBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$fm() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fmIndex);
    }

    /**
     * Two paths. While the object is still under construction the value is either dropped, when
     * default values are not accepted, or written through the table as a default; after
     * construction it is a plain row write preceded by a validity check.
     */
    public void realmSet$fm(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The write goes through the Table by row index with the trailing flag true, marking
            // it as a default value rather than an ordinary edit.
            row.getTable().setLong(columnInfo.fmIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs before every post-construction write, just as it does before
        // every read.
        proxyState.getRow$realm().setLong(columnInfo.fmIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$slow() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.slowIndex);
    }

    public void realmSet$slow(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.slowIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.slowIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$chat() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chatIndex);
    }

    public void realmSet$chat(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chatIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$air_condition() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.air_conditionIndex);
    }

    public void realmSet$air_condition(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.air_conditionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.air_conditionIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$front_seat() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.front_seatIndex);
    }

    public void realmSet$front_seat(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.front_seatIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.front_seatIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$aromatherapy() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.aromatherapyIndex);
    }

    public void realmSet$aromatherapy(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.aromatherapyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.aromatherapyIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$emergency_light() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.emergency_lightIndex);
    }

    public void realmSet$emergency_light(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.emergency_lightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.emergency_lightIndex, value);
    }

    @SuppressWarnings("cast")
    public int realmGet$no_call() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.no_callIndex);
    }

    public void realmSet$no_call(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.no_callIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.no_callIndex, value);
    }

    /**
     * Defines the FavorBean schema entry only when the schema has none; an existing entry is
     * returned as it is, without its properties being compared to the eight below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("FavorBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("FavorBean");
            // All eight properties are INTEGER and share the same three boolean flags, declared in
            // the same order as FIELD_NAMES.
            realmObjectSchema.add(new Property("fm", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("slow", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("chat", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("air_condition", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("front_seat", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("aromatherapy", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("emergency_light", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("no_call", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("FavorBean");
    }

    /**
     * Creates the class_FavorBean table and its eight columns only when the file lacks it; an
     * existing table is returned untouched, and checking it is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_FavorBean")) {
            Table table = sharedRealm.getTable("class_FavorBean");
            // The false argument makes each column non-nullable, which is exactly what
            // validateTable later demands of every field.
            table.addColumn(RealmFieldType.INTEGER, "fm", false);
            table.addColumn(RealmFieldType.INTEGER, "slow", false);
            table.addColumn(RealmFieldType.INTEGER, "chat", false);
            table.addColumn(RealmFieldType.INTEGER, "air_condition", false);
            table.addColumn(RealmFieldType.INTEGER, "front_seat", false);
            table.addColumn(RealmFieldType.INTEGER, "aromatherapy", false);
            table.addColumn(RealmFieldType.INTEGER, "emergency_light", false);
            table.addColumn(RealmFieldType.INTEGER, "no_call", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_FavorBean");
    }

    /**
     * Checks an existing table against this model and returns freshly resolved column positions;
     * any mismatch raises RealmMigrationNeededException carrying the file path.
     */
    public static FavorBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_FavorBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'FavorBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_FavorBean");
        final long columnCount = table.getColumnCount();
        // Column count rule: fewer than 8 always fails; more than 8 is only logged at debug level
        // when allowExtraColumns is true and fails otherwise. For example 9 columns with
        // allowExtraColumns false throws, 9 with true continues, and 7 throws either way.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Name-to-type map over every column, extra ones included, so each field check below works
        // by name and does not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Positions are resolved by name here, before the per-field checks, because the
        // nullability checks below need them.
        final FavorBeanColumnInfo columnInfo = new FavorBeanColumnInfo(sharedRealm.getPath(), table);

        // The model has no primary key, so a table that still defines one is rejected, with that
        // key column named in the message.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field goes through three checks in order: the column exists, its type is INTEGER,
        // and it is not nullable. The same triple repeats for all eight fields, and the first
        // failure ends validation with its own message.
        if (!columnTypes.containsKey("fm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fm") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fm' in existing Realm file.");
        }
        // Nullability is asked by the position resolved in FavorBeanColumnInfo rather than by
        // name, since Table addresses columns by index.
        if (table.isColumnNullable(columnInfo.fmIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fm' does support null values in the existing Realm file. Use corresponding boxed type for field 'fm' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("slow")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'slow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("slow") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'slow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.slowIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'slow' does support null values in the existing Realm file. Use corresponding boxed type for field 'slow' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chat") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'chat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.chatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chat' does support null values in the existing Realm file. Use corresponding boxed type for field 'chat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("air_condition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'air_condition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("air_condition") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'air_condition' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.air_conditionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'air_condition' does support null values in the existing Realm file. Use corresponding boxed type for field 'air_condition' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("front_seat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'front_seat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("front_seat") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'front_seat' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.front_seatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'front_seat' does support null values in the existing Realm file. Use corresponding boxed type for field 'front_seat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("aromatherapy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'aromatherapy' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("aromatherapy") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'aromatherapy' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.aromatherapyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'aromatherapy' does support null values in the existing Realm file. Use corresponding boxed type for field 'aromatherapy' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("emergency_light")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'emergency_light' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("emergency_light") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'emergency_light' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.emergency_lightIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'emergency_light' does support null values in the existing Realm file. Use corresponding boxed type for field 'emergency_light' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("no_call")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'no_call' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("no_call") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'no_call' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.no_callIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'no_call' does support null values in the existing Realm file. Use corresponding boxed type for field 'no_call' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all eight fields have passed all three checks.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, so callers must not expect to modify it.
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed FavorBean first and then fills it from the JSON object. Keys missing
     * from the JSON leave that column at the value the new row starts with, so a partial object
     * like {"fm":3} sets only fm.
     */
    @SuppressWarnings("cast")
    public static FavorBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        FavorBean obj = realm.createObjectInternal(FavorBean.class, true, excludeFields);
        final FavorBeanRealmProxyInterface objProxy = (FavorBeanRealmProxyInterface) obj;
        // For each key: absent leaves the field alone, an explicit JSON null throws
        // IllegalArgumentException because every column is non-nullable, and any other value is
        // read with getInt, which throws JSONException when the value cannot be turned into a
        // number.
        if (json.has("fm")) {
            if (json.isNull("fm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fm' to null.");
            } else {
                objProxy.realmSet$fm((int) json.getInt("fm"));
            }
        }
        if (json.has("slow")) {
            if (json.isNull("slow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'slow' to null.");
            } else {
                objProxy.realmSet$slow((int) json.getInt("slow"));
            }
        }
        if (json.has("chat")) {
            if (json.isNull("chat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chat' to null.");
            } else {
                objProxy.realmSet$chat((int) json.getInt("chat"));
            }
        }
        if (json.has("air_condition")) {
            if (json.isNull("air_condition")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'air_condition' to null.");
            } else {
                objProxy.realmSet$air_condition((int) json.getInt("air_condition"));
            }
        }
        if (json.has("front_seat")) {
            if (json.isNull("front_seat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'front_seat' to null.");
            } else {
                objProxy.realmSet$front_seat((int) json.getInt("front_seat"));
            }
        }
        if (json.has("aromatherapy")) {
            if (json.isNull("aromatherapy")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'aromatherapy' to null.");
            } else {
                objProxy.realmSet$aromatherapy((int) json.getInt("aromatherapy"));
            }
        }
        if (json.has("emergency_light")) {
            if (json.isNull("emergency_light")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'emergency_light' to null.");
            } else {
                objProxy.realmSet$emergency_light((int) json.getInt("emergency_light"));
            }
        }
        if (json.has("no_call")) {
            if (json.isNull("no_call")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'no_call' to null.");
            } else {
                objProxy.realmSet$no_call((int) json.getInt("no_call"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain, unmanaged FavorBean and copies it into
     * the Realm only at the end, so nothing reaches the Realm if parsing throws part way through.
     */
    @SuppressWarnings("cast")
    public static FavorBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        FavorBean obj = new FavorBean();
        final FavorBeanRealmProxyInterface objProxy = (FavorBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("fm")) {
                // The null token is consumed before throwing; a non-null value is read with
                // nextInt, which throws if the token is not an int, for example 1.5 or a nested
                // object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fm' to null.");
                } else {
                    objProxy.realmSet$fm((int) reader.nextInt());
                }
            } else if (name.equals("slow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'slow' to null.");
                } else {
                    objProxy.realmSet$slow((int) reader.nextInt());
                }
            } else if (name.equals("chat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chat' to null.");
                } else {
                    objProxy.realmSet$chat((int) reader.nextInt());
                }
            } else if (name.equals("air_condition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'air_condition' to null.");
                } else {
                    objProxy.realmSet$air_condition((int) reader.nextInt());
                }
            } else if (name.equals("front_seat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'front_seat' to null.");
                } else {
                    objProxy.realmSet$front_seat((int) reader.nextInt());
                }
            } else if (name.equals("aromatherapy")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'aromatherapy' to null.");
                } else {
                    objProxy.realmSet$aromatherapy((int) reader.nextInt());
                }
            } else if (name.equals("emergency_light")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'emergency_light' to null.");
                } else {
                    objProxy.realmSet$emergency_light((int) reader.nextInt());
                }
            } else if (name.equals("no_call")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'no_call' to null.");
                } else {
                    objProxy.realmSet$no_call((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON content does not stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object returned by copyToRealm is the managed copy; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides whether a copy is needed: an object already managed by a Realm at the same path is
     * returned unchanged, one from another thread's Realm is rejected, a source already copied in
     * this pass is taken from cache, and anything else goes to copy.
     */
    public static FavorBean copyOrUpdate(Realm realm, FavorBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                // The thread is compared before the path, so an object from a different thread
                // fails even when both Realms use the same file.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so the same unmanaged instance passed twice in
        // one pass yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FavorBean) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes one new managed row and copies the eight ints across through the interface accessors,
     * which works whether the source is unmanaged or managed elsewhere.
     */
    public static FavorBean copy(Realm realm, FavorBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FavorBean) cachedRealmObject;
        } else {
            FavorBean realmObject = realm.createObjectInternal(FavorBean.class, false, Collections.<String>emptyList());
            // The source is recorded in cache before its fields are read, so any later lookup of
            // the same source within this pass finds this managed object instead of creating a
            // second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            FavorBeanRealmProxyInterface realmObjectSource = (FavorBeanRealmProxyInterface) newObject;
            FavorBeanRealmProxyInterface realmObjectCopy = (FavorBeanRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$fm(realmObjectSource.realmGet$fm());
            realmObjectCopy.realmSet$slow(realmObjectSource.realmGet$slow());
            realmObjectCopy.realmSet$chat(realmObjectSource.realmGet$chat());
            realmObjectCopy.realmSet$air_condition(realmObjectSource.realmGet$air_condition());
            realmObjectCopy.realmSet$front_seat(realmObjectSource.realmGet$front_seat());
            realmObjectCopy.realmSet$aromatherapy(realmObjectSource.realmGet$aromatherapy());
            realmObjectCopy.realmSet$emergency_light(realmObjectSource.realmGet$emergency_light());
            realmObjectCopy.realmSet$no_call(realmObjectSource.realmGet$no_call());
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row without building a proxy for it and returns the row index. An
     * object already managed by a Realm at the same path is not written again; its existing row
     * index is returned instead.
     */
    public static long insert(Realm realm, FavorBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FavorBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavorBeanColumnInfo columnInfo = (FavorBeanColumnInfo) realm.schema.getColumnInfo(FavorBean.class);
        // Adds exactly one empty row and records its index against the source before filling the
        // columns; the trailing false on each nativeSetLong marks the values as ordinary rather
        // than defaults.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.fmIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$fm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.slowIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$slow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$chat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.air_conditionIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$air_condition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.front_seatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$front_seat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.aromatherapyIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$aromatherapy(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.emergency_lightIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$emergency_light(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.no_callIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$no_call(), false);
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column positions once, then walks the iterator.
     * Objects already in cache are skipped, so for [a, b, a] with an empty cache only two rows are
     * added.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FavorBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavorBeanColumnInfo columnInfo = (FavorBeanColumnInfo) realm.schema.getColumnInfo(FavorBean.class);
        FavorBean object = null;
        while (objects.hasNext()) {
            object = (FavorBean) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects from a Realm at the same path are recorded with their existing
                // row index and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.fmIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$fm(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.slowIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$slow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$chat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.air_conditionIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$air_condition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.front_seatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$front_seat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.aromatherapyIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$aromatherapy(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.emergency_lightIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$emergency_light(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.no_callIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$no_call(), false);
            }
        }
    }

    /**
     * Follows the same steps as the single insert: the body looks up no existing row, so an
     * unmanaged object gets a newly appended row, while one managed at the same path returns its
     * own index.
     */
    public static long insertOrUpdate(Realm realm, FavorBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(FavorBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavorBeanColumnInfo columnInfo = (FavorBeanColumnInfo) realm.schema.getColumnInfo(FavorBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.fmIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$fm(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.slowIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$slow(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$chat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.air_conditionIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$air_condition(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.front_seatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$front_seat(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.aromatherapyIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$aromatherapy(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.emergency_lightIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$emergency_light(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.no_callIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$no_call(), false);
        return rowIndex;
    }

    /**
     * Batch form with the same effect as the batch insert, including the cache-based skipping of
     * repeated objects and the reuse of rows for objects managed at the same path.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(FavorBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        FavorBeanColumnInfo columnInfo = (FavorBeanColumnInfo) realm.schema.getColumnInfo(FavorBean.class);
        FavorBean object = null;
        while (objects.hasNext()) {
            object = (FavorBean) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.fmIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$fm(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.slowIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$slow(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$chat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.air_conditionIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$air_condition(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.front_seatIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$front_seat(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.aromatherapyIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$aromatherapy(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.emergency_lightIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$emergency_light(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.no_callIndex, rowIndex, ((FavorBeanRealmProxyInterface)object).realmGet$no_call(), false);
            }
        }
    }

    /**
     * Builds an unmanaged FavorBean holding the eight values. The cache maps each managed source
     * to its copy and the smallest depth it was met at, so one source yields one copy per call
     * tree; since every field is an int, no deeper recursion happens here.
     */
    public static FavorBean createDetachedCopy(FavorBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth bound: with maxDepth 0, a call at depth 0 copies and one at depth 1 returns null;
        // a null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FavorBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (FavorBean)cachedObject.object;
            }
            // Met shallower than before, e.g. cached at depth 2 and now met at depth 1: the same
            // copy is kept, its minDepth becomes 1, and its fields are copied again below.
            unmanagedObject = (FavorBean)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new FavorBean();
            // A new copy is cached at the current depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        FavorBeanRealmProxyInterface unmanagedCopy = (FavorBeanRealmProxyInterface) unmanagedObject;
        FavorBeanRealmProxyInterface realmSource = (FavorBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$fm(realmSource.realmGet$fm());
        unmanagedCopy.realmSet$slow(realmSource.realmGet$slow());
        unmanagedCopy.realmSet$chat(realmSource.realmGet$chat());
        unmanagedCopy.realmSet$air_condition(realmSource.realmGet$air_condition());
        unmanagedCopy.realmSet$front_seat(realmSource.realmGet$front_seat());
        unmanagedCopy.realmSet$aromatherapy(realmSource.realmGet$aromatherapy());
        unmanagedCopy.realmSet$emergency_light(realmSource.realmGet$emergency_light());
        unmanagedCopy.realmSet$no_call(realmSource.realmGet$no_call());

        return unmanagedObject;
    }

    /**
     * Reports "Invalid object" once the backing object is no longer valid; otherwise lists every
     * field in column order, e.g. FavorBean = [{fm:1},{slow:0},...,{no_call:0}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("FavorBean = [");
        stringBuilder.append("{fm:");
        stringBuilder.append(realmGet$fm());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{slow:");
        stringBuilder.append(realmGet$slow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat:");
        stringBuilder.append(realmGet$chat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{air_condition:");
        stringBuilder.append(realmGet$air_condition());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{front_seat:");
        stringBuilder.append(realmGet$front_seat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{aromatherapy:");
        stringBuilder.append(realmGet$aromatherapy());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emergency_light:");
        stringBuilder.append(realmGet$emergency_light());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{no_call:");
        stringBuilder.append(realmGet$no_call());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values: Realm path, table name and row index, combined with
     * the 17/31 scheme. The index folds its high 32 bits into the low ones, so row 5 contributes 5
     * and row 2^32 contributes 1. Proxies that are equal under equals therefore hash alike.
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
     * Equal only to another FavorBeanRealmProxy pointing at the same row: same Realm path, same
     * table name and same row index. Field values are never compared, so two rows holding
     * identical values are unequal, and a plain unmanaged FavorBean fails the class check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FavorBeanRealmProxy aFavorBean = (FavorBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFavorBean.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as matching, one null and one
        // non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavorBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aFavorBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Matches the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_FavorBean";
    }

}
