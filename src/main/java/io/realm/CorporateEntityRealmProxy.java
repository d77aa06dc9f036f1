/*
 * Binds the CorporateEntity model to an eight-column Realm table. Each realmGet$/realmSet$ pair
 * reads or writes one column of the row this proxy is attached to, using column indices that the
 * nested column-info class resolves by name. The static helpers cover the rest of the life cycle:
 * creating the schema and table, checking an existing table against the eight expected fields,
 * building objects from JSON, copying unmanaged objects in, inserting rows through native table
 * calls, and making detached copies. A proxy works only after realm$injectObjectContext has filled
 * columnInfo and proxyState from the shared object context. Its setters behave differently while
 * the object is still under construction. Identity for equals and hashCode is the triple of Realm
 * path, table name and row index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;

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
 * Managed proxy for CorporateEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CorporateEntityRealmProxy extends CorporateEntity implements RealmObjectProxy, CorporateEntityRealmProxyInterface {

    /**
     * Caches the column index of each of the eight fields for one table, so accessors can index
     * the row directly instead of looking up a column name on every call. The same indices are
     * also kept in a name-to-index map held by the ColumnInfo base class.
     */
    static final class CorporateEntityColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions are found by name in the constructor, so they follow the table's actual
         * layout rather than the declaration order of these fields.
         */
        public long idIndex;
        public long nameIndex;
        public long deptNameIndex;
        public long deptIdIndex;
        public long carTypeIdsIndex;
        public long creditAmountIndex;
        public long invoiceAmountIndex;
        public long amountIndex;

        /**
         * Looks up each field by its column name in the given table, passing the Realm path and
         * class name to getValidColumnIndex with every lookup. The map is sized for the eight
         * entries it will hold.
         */
        CorporateEntityColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idIndex = getValidColumnIndex(path, table, "CorporateEntity", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CorporateEntity", "name");
            indicesMap.put("name", this.nameIndex);
            this.deptNameIndex = getValidColumnIndex(path, table, "CorporateEntity", "deptName");
            indicesMap.put("deptName", this.deptNameIndex);
            this.deptIdIndex = getValidColumnIndex(path, table, "CorporateEntity", "deptId");
            indicesMap.put("deptId", this.deptIdIndex);
            this.carTypeIdsIndex = getValidColumnIndex(path, table, "CorporateEntity", "carTypeIds");
            indicesMap.put("carTypeIds", this.carTypeIdsIndex);
            this.creditAmountIndex = getValidColumnIndex(path, table, "CorporateEntity", "creditAmount");
            indicesMap.put("creditAmount", this.creditAmountIndex);
            this.invoiceAmountIndex = getValidColumnIndex(path, table, "CorporateEntity", "invoiceAmount");
            indicesMap.put("invoiceAmount", this.invoiceAmountIndex);
            this.amountIndex = getValidColumnIndex(path, table, "CorporateEntity", "amount");
            indicesMap.put("amount", this.amountIndex);
            // Registered only once all eight entries are present, so the base class is never given
            // a partial map.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires the argument to be a CorporateEntityColumnInfo; any other
            // ColumnInfo subclass fails here with a ClassCastException before any index is
            // overwritten.
            final CorporateEntityColumnInfo otherInfo = (CorporateEntityColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.deptNameIndex = otherInfo.deptNameIndex;
            this.deptIdIndex = otherInfo.deptIdIndex;
            this.carTypeIdsIndex = otherInfo.carTypeIdsIndex;
            this.creditAmountIndex = otherInfo.creditAmountIndex;
            this.invoiceAmountIndex = otherInfo.invoiceAmountIndex;
            this.amountIndex = otherInfo.amountIndex;
            // Takes over the other instance's name-to-index map as well, so both views of the
            // indices agree after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final CorporateEntityColumnInfo clone() {
            // Object.clone copies the long index fields by value, so later changes to one
            // instance's indices do not reach the clone.
            return (CorporateEntityColumnInfo) super.clone();
        }
    }

    /**
     * Both stay null until realm$injectObjectContext runs, and every accessor dereferences them
     * without a check.
     */
    private CorporateEntityColumnInfo columnInfo;
    private ProxyState<CorporateEntity> proxyState;
    /**
     * Field names in the same order used to build the schema and the table below. The list is
     * wrapped as unmodifiable so getFieldNames can hand out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("deptName");
        fieldNames.add("deptId");
        fieldNames.add("carTypeIds");
        fieldNames.add("creditAmount");
        fieldNames.add("invoiceAmount");
        fieldNames.add("amount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already exist when this body runs, because it is dereferenced without a null
     * check. Marking construction finished sends every later setter call down the ordinary write
     * path instead of the under-construction branch.
     */
    CorporateEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Attaches the proxy to its row only once; without this early return, a second call would
        // replace proxyState and lose the binding to the row.
        if (this.proxyState != null) {
            return;
        }
        // Every value comes from the context object returned by BaseRealm.objectContext, which the
        // caller must fill with the Realm, row, column info and flags before the proxy is created.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CorporateEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CorporateEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the exclude list control how assignments made by the model's
        // own constructor are treated; see the under-construction branch in each setter.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$id() {
        // Each getter first checks that the owning Realm is still valid, then reads straight from
        // the bound row with the cached index.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(long value) {
        // Assignments made while the model constructor is still running are handled specially.
        // When default values are not accepted (copy creates objects this way), they are dropped.
        // Otherwise they are written through the table with the default flag set to true.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table, giving the row index explicitly; the final true marks the
            // value as a default.
            row.getTable().setLong(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, the Realm is validated first and then the column is written
        // directly on the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$name() {
        // The name column is nullable, so this can return null.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as an explicit null in the nullable column, both here during
            // construction and in the ordinary path below; it is never turned into an empty
            // string.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    public String realmGet$deptName() {
        // Nullable column: returns null when no department name is stored.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deptNameIndex);
    }

    @Override
    public void realmSet$deptName(String value) {
        // Same construction rules as realmSet$name: dropped when defaults are not accepted,
        // otherwise written with the default flag set.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deptNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.deptNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deptNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deptNameIndex, value);
    }

    @Override
    public long realmGet$deptId() {
        // Non-nullable integer column, so the read always yields a number.
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.deptIdIndex);
    }

    @Override
    public void realmSet$deptId(long value) {
        // Same two-path pattern as realmSet$id, applied to the deptId column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.deptIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.deptIdIndex, value);
    }

    @Override
    public String realmGet$carTypeIds() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column; the value is returned exactly as stored, without parsing.
        return proxyState.getRow$realm().getString(columnInfo.carTypeIdsIndex);
    }

    @Override
    public void realmSet$carTypeIds(String value) {
        // Follows the same null and construction handling as the other two String setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.carTypeIdsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.carTypeIdsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.carTypeIdsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.carTypeIdsIndex, value);
    }

    @Override
    public double realmGet$creditAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // The double columns are declared non-nullable, so the getters need no null case.
        return proxyState.getRow$realm().getDouble(columnInfo.creditAmountIndex);
    }

    @Override
    public void realmSet$creditAmount(double value) {
        // Under construction, the double is either dropped or written as a default value, as with
        // the long setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.creditAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.creditAmountIndex, value);
    }

    @Override
    public double realmGet$invoiceAmount() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the invoiceAmount column as stored.
        return proxyState.getRow$realm().getDouble(columnInfo.invoiceAmountIndex);
    }

    @Override
    public void realmSet$invoiceAmount(double value) {
        // Same construction handling as realmSet$creditAmount.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.invoiceAmountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.invoiceAmountIndex, value);
    }

    @Override
    public double realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        // Reads the amount column as stored.
        return proxyState.getRow$realm().getDouble(columnInfo.amountIndex);
    }

    @Override
    public void realmSet$amount(double value) {
        // Same construction handling as the other double setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.amountIndex, value);
    }

    /**
     * Adds the CorporateEntity class to the schema only if it is absent; otherwise it returns the
     * existing entry without comparing its properties. In each Property, the last flag marks the
     * field as required. It is set for the two longs and the three doubles and clear for the three
     * Strings, which matches the nullability rules that validateTable enforces.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CorporateEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CorporateEntity");
            realmObjectSchema.add(new Property("id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("deptName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("deptId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("carTypeIds", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("creditAmount", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("invoiceAmount", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("amount", RealmFieldType.DOUBLE, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("CorporateEntity");
    }

    /**
     * Creates the table only when it does not exist yet. An existing table is returned untouched,
     * with no check of its columns; validateTable does that checking.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CorporateEntity")) {
            Table table = sharedRealm.getTable("class_CorporateEntity");
            // The boolean in each addColumn call is the nullable flag: true only for the three
            // String columns, and false for the two longs and three doubles.
            table.addColumn(RealmFieldType.INTEGER, "id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "deptName", true);
            table.addColumn(RealmFieldType.INTEGER, "deptId", false);
            table.addColumn(RealmFieldType.STRING, "carTypeIds", true);
            table.addColumn(RealmFieldType.DOUBLE, "creditAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "invoiceAmount", false);
            table.addColumn(RealmFieldType.DOUBLE, "amount", false);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CorporateEntity");
    }

    /**
     * Compares an existing table with the eight fields this proxy expects and returns the resolved
     * column info. Any mismatch throws RealmMigrationNeededException, naming the first problem
     * found.
     */
    public static CorporateEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CorporateEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CorporateEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CorporateEntity");
        final long columnCount = table.getColumnCount();
        // Examples: 7 columns always throws; 9 columns only logs a debug message when
        // allowExtraColumns is true, and throws otherwise.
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
        // Maps each existing column name to its type, so the presence and type checks below can
        // run by name without depending on column positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability checks query columns by the
        // resolved index.
        final CorporateEntityColumnInfo columnInfo = new CorporateEntityColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so a key present on any column of the file is
        // rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Every field goes through three checks in turn: the column exists, it has the right type,
        // and it has the right nullability. The first failure throws, so later fields are not
        // examined.
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'id'");
        }
        // Primitive long and double fields need non-nullable columns. The String fields further
        // down need the opposite: nullable columns.
        if (table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' does support null values in the existing Realm file. Use corresponding boxed type for field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        // A non-nullable String column is rejected because this model allows null names.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deptName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deptName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deptName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'deptName'");
        }
        if (!table.isColumnNullable(columnInfo.deptNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deptName' is required. Either set @Required to field 'deptName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("deptId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deptId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("deptId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'deptId'");
        }
        // deptId follows the same non-nullable rule as id.
        if (table.isColumnNullable(columnInfo.deptIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deptId' does support null values in the existing Realm file. Use corresponding boxed type for field 'deptId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("carTypeIds")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'carTypeIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("carTypeIds") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'carTypeIds'");
        }
        // carTypeIds must be nullable, like the other String fields.
        if (!table.isColumnNullable(columnInfo.carTypeIdsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'carTypeIds' is required. Either set @Required to field 'carTypeIds' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("creditAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'creditAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("creditAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'creditAmount'");
        }
        // All three double fields must be non-nullable columns.
        if (table.isColumnNullable(columnInfo.creditAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'creditAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'creditAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("invoiceAmount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'invoiceAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invoiceAmount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'invoiceAmount'");
        }
        if (table.isColumnNullable(columnInfo.invoiceAmountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'invoiceAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'invoiceAmount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'amount'");
        }
        if (table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'amount' does support null values in the existing Realm file. Use corresponding boxed type for field 'amount' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only after all eight fields have passed every check.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, so callers cannot add or remove names.
        return FIELD_NAMES;
    }

    public static String getTableName() {
        // The same class_-prefixed name used by initTable and validateTable.
        return "class_CorporateEntity";
    }

    /**
     * Creates a new managed object first, then overwrites only the keys that are present in the
     * JSON; absent keys keep whatever value the object got at creation. Nothing here looks up an
     * existing row, so every call adds a row through createObjectInternal.
     */
    public static CorporateEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // The true argument accepts default values from the model constructor, and the empty list
        // excludes no field from them.
        CorporateEntity obj = realm.createObjectInternal(CorporateEntity.class, true, excludeFields);
        final CorporateEntityRealmProxyInterface objProxy = (CorporateEntityRealmProxyInterface) obj;
        if (json.has("id")) {
            // A JSON null on a primitive field throws IllegalArgumentException. Any fields set
            // before that point stay written on the new object.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id((long) json.getLong("id"));
            }
        }
        if (json.has("name")) {
            // For the String fields, a JSON null stores an explicit null instead of throwing.
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("deptName")) {
            if (json.isNull("deptName")) {
                objProxy.realmSet$deptName(null);
            } else {
                objProxy.realmSet$deptName((String) json.getString("deptName"));
            }
        }
        if (json.has("deptId")) {
            // Same rule as id: a null on the non-nullable deptId column is rejected.
            if (json.isNull("deptId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deptId' to null.");
            } else {
                objProxy.realmSet$deptId((long) json.getLong("deptId"));
            }
        }
        if (json.has("carTypeIds")) {
            if (json.isNull("carTypeIds")) {
                objProxy.realmSet$carTypeIds(null);
            } else {
                objProxy.realmSet$carTypeIds((String) json.getString("carTypeIds"));
            }
        }
        if (json.has("creditAmount")) {
            // JSON null cannot be stored in a non-nullable double column, so it is rejected as for
            // the long fields.
            if (json.isNull("creditAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'creditAmount' to null.");
            } else {
                objProxy.realmSet$creditAmount((double) json.getDouble("creditAmount"));
            }
        }
        if (json.has("invoiceAmount")) {
            if (json.isNull("invoiceAmount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'invoiceAmount' to null.");
            } else {
                objProxy.realmSet$invoiceAmount((double) json.getDouble("invoiceAmount"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
            } else {
                objProxy.realmSet$amount((double) json.getDouble("amount"));
            }
        }
        return obj;
    }

    /**
     * Reads the whole JSON object into a plain unmanaged CorporateEntity and copies it into the
     * Realm only at the end, so a failure partway through the stream adds no row. Keys may come in
     * any order, and a repeated key overwrites the earlier value.
     */
    public static CorporateEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CorporateEntity obj = new CorporateEntity();
        final CorporateEntityRealmProxyInterface objProxy = (CorporateEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is positioned past
                    // this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    objProxy.realmSet$id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token must still be consumed before the field is set to null;
                    // otherwise the next nextName call would find a value instead of a name.
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("deptName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deptName(null);
                } else {
                    objProxy.realmSet$deptName((String) reader.nextString());
                }
            } else if (name.equals("deptId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deptId' to null.");
                } else {
                    objProxy.realmSet$deptId((long) reader.nextLong());
                }
            } else if (name.equals("carTypeIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$carTypeIds(null);
                } else {
                    objProxy.realmSet$carTypeIds((String) reader.nextString());
                }
            } else if (name.equals("creditAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'creditAmount' to null.");
                } else {
                    objProxy.realmSet$creditAmount((double) reader.nextDouble());
                }
            } else if (name.equals("invoiceAmount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'invoiceAmount' to null.");
                } else {
                    objProxy.realmSet$invoiceAmount((double) reader.nextDouble());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'amount' to null.");
                } else {
                    objProxy.realmSet$amount((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped together with their whole value, even a nested object
                // or array, so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        // Closes the object started by beginObject; the reader must be positioned at the matching
        // end.
        reader.endObject();
        // copyToRealm performs the actual insertion and returns the managed copy, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * An object that is already managed on the same thread by a Realm with the same path is
     * returned as is. One managed on another thread is refused. Anything else, including an object
     * managed by a Realm at a different path, is copied.
     */
    public static CorporateEntity copyOrUpdate(Realm realm, CorporateEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects already copied in this operation to their managed copies,
        // so an object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CorporateEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static CorporateEntity copy(Realm realm, CorporateEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CorporateEntity) cachedRealmObject;
        }
        // The false argument means defaults assigned by the model constructor are not written,
        // since every field is set from the source right after.
        CorporateEntity realmObject = realm.createObjectInternal(CorporateEntity.class, false, Collections.<String>emptyList());
        // Cached before the fields are copied, so a repeated lookup of the same source during this
        // operation finds this object instead of creating another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CorporateEntityRealmProxyInterface realmObjectSource = (CorporateEntityRealmProxyInterface) newObject;
        CorporateEntityRealmProxyInterface realmObjectCopy = (CorporateEntityRealmProxyInterface) realmObject;
        // Each field is read through the source's accessors, so this works whether the source is
        // unmanaged or a proxy from another Realm.
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$deptName(realmObjectSource.realmGet$deptName());
        realmObjectCopy.realmSet$deptId(realmObjectSource.realmGet$deptId());
        realmObjectCopy.realmSet$carTypeIds(realmObjectSource.realmGet$carTypeIds());
        realmObjectCopy.realmSet$creditAmount(realmObjectSource.realmGet$creditAmount());
        realmObjectCopy.realmSet$invoiceAmount(realmObjectSource.realmGet$invoiceAmount());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        return realmObject;
    }

    /**
     * Writes a row with native table calls, bypassing proxies. An object already managed by a
     * Realm with this path is not copied; its existing row index is returned instead. Otherwise
     * one empty row is appended and filled.
     */
    public static long insert(Realm realm, CorporateEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CorporateEntity.class).getNativeTablePointer();
        CorporateEntityColumnInfo columnInfo = (CorporateEntityColumnInfo) realm.schema.getColumnInfo(CorporateEntity.class);
        // Appends exactly one empty row; its index is what the method returns.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the fields are written, so the iterator variant can skip this object if
        // it appears again.
        cache.put(object, rowIndex);
        CorporateEntityRealmProxyInterface source = (CorporateEntityRealmProxyInterface) object;
        // The trailing false on each native setter marks the write as not being a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, source.realmGet$id(), false);
        String realmGet$name = source.realmGet$name();
        // A null string is not written at all here, so the column keeps the value the empty row
        // was created with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$deptName = source.realmGet$deptName();
        if (realmGet$deptName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deptNameIndex, rowIndex, realmGet$deptName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deptIdIndex, rowIndex, source.realmGet$deptId(), false);
        String realmGet$carTypeIds = source.realmGet$carTypeIds();
        if (realmGet$carTypeIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carTypeIdsIndex, rowIndex, realmGet$carTypeIds, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.creditAmountIndex, rowIndex, source.realmGet$creditAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.invoiceAmountIndex, rowIndex, source.realmGet$invoiceAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, source.realmGet$amount(), false);
        return rowIndex;
    }

    /**
     * Each object is inserted at most once per cache: one already recorded, whether earlier in
     * this iterator or in a call sharing the same cache, is skipped.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CorporateEntity object = (CorporateEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that null strings are written as explicit nulls.
     * There is no lookup of an existing row, so a new row is appended each time.
     */
    public static long insertOrUpdate(Realm realm, CorporateEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CorporateEntity.class).getNativeTablePointer();
        CorporateEntityColumnInfo columnInfo = (CorporateEntityColumnInfo) realm.schema.getColumnInfo(CorporateEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CorporateEntityRealmProxyInterface source = (CorporateEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.idIndex, rowIndex, source.realmGet$id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, the null is written explicitly with nativeSetNull.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$deptName = source.realmGet$deptName();
        if (realmGet$deptName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deptNameIndex, rowIndex, realmGet$deptName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deptNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.deptIdIndex, rowIndex, source.realmGet$deptId(), false);
        String realmGet$carTypeIds = source.realmGet$carTypeIds();
        if (realmGet$carTypeIds != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.carTypeIdsIndex, rowIndex, realmGet$carTypeIds, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.carTypeIdsIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.creditAmountIndex, rowIndex, source.realmGet$creditAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.invoiceAmountIndex, rowIndex, source.realmGet$invoiceAmount(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.amountIndex, rowIndex, source.realmGet$amount(), false);
        return rowIndex;
    }

    /**
     * Same skip-if-cached loop as the insert variant, delegating each object to insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CorporateEntity object = (CorporateEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. Depth is counted from the top-level call, and
     * beyond maxDepth null is returned.
     */
    public static CorporateEntity createDetachedCopy(CorporateEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CorporateEntity unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as is. If the object
            // is now reached at a shallower depth, the copy is refreshed and its depth lowered.
            // Example: cached at minDepth 3 and reached at depth 1, the fields are rewritten and
            // minDepth becomes 1; reached at depth 4, the cached copy is returned unchanged.
            if (currentDepth >= cachedObject.minDepth) {
                return (CorporateEntity) cachedObject.object;
            }
            unmanagedObject = (CorporateEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CorporateEntity();
            // Stored before the fields are filled, so a lookup of the same object during this copy
            // finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CorporateEntityRealmProxyInterface unmanagedCopy = (CorporateEntityRealmProxyInterface) unmanagedObject;
        CorporateEntityRealmProxyInterface realmSource = (CorporateEntityRealmProxyInterface) realmObject;
        // The copy is unmanaged, so these setters simply assign fields without touching any table.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$deptName(realmSource.realmGet$deptName());
        unmanagedCopy.realmSet$deptId(realmSource.realmGet$deptId());
        unmanagedCopy.realmSet$carTypeIds(realmSource.realmGet$carTypeIds());
        unmanagedCopy.realmSet$creditAmount(realmSource.realmGet$creditAmount());
        unmanagedCopy.realmSet$invoiceAmount(realmSource.realmGet$invoiceAmount());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object whose row or Realm is no longer valid prints as "Invalid object" instead of
        // failing in the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CorporateEntity = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Null strings are printed as the text null. Example output starts: CorporateEntity =
        // [{id:5},{name:null},...
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deptName:");
        stringBuilder.append(realmGet$deptName() != null ? realmGet$deptName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deptId:");
        stringBuilder.append(realmGet$deptId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{carTypeIds:");
        stringBuilder.append(realmGet$carTypeIds() != null ? realmGet$carTypeIds() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creditAmount:");
        stringBuilder.append(realmGet$creditAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceAmount:");
        stringBuilder.append(realmGet$invoiceAmount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // The static helpers use this to find the owning Realm and row; it is null until
        // realm$injectObjectContext has run.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three values that equals compares, so proxies that are
        // equal hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int. Example: row 5 gives 5, since 5 >>> 32 is 0; the
        // path and table-name hashes are mixed in first with the usual 17/31 scheme.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact getClass check means a proxy never equals an unmanaged CorporateEntity, even
        // when all field values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CorporateEntityRealmProxy other = (CorporateEntityRealmProxy) o;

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
        // Same Realm path and table name and the same row index means the same stored record;
        // field values are never compared.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
