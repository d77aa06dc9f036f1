/*
 * Maps the OrderHistoryAddressEntity model onto a storage table with one non-nullable integer
 * column and six nullable string columns. The nested column-info class finds each field's column
 * index by name, and each instance accessor uses those indexes to read or write the row bound
 * through proxyState, checking the owning Realm first. Static helpers create the schema and table,
 * check an existing table against the expected layout, build objects from JSON, copy or insert
 * unmanaged objects into a Realm, and make detached copies. The copy and insert paths share a
 * per-call identity cache, so a source object met twice in one call is written only once. Equality
 * and hashing use the realm path, table name and row index, not the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.OrderHistoryAddressEntity;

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
 * Managed proxy for OrderHistoryAddressEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class OrderHistoryAddressEntityRealmProxy extends OrderHistoryAddressEntity implements RealmObjectProxy, OrderHistoryAddressEntityRealmProxyInterface {

    /**
     * Holds the column index of each of the seven fields, found by name in one table, together
     * with a name-to-index map handed to the base class. Every accessor, insert helper and
     * nullability check in validateTable addresses cells through these index fields, so they must
     * match the table the proxy's row belongs to.
     */
    static final class OrderHistoryAddressEntityColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index is the column position found for its field name in the table given to the
         * constructor, not its position in FIELD_NAMES.
         */
        public long user_location_history_idIndex;
        public long media_urlIndex;
        public long media_idIndex;
        public long addressIndex;
        public long address_detailIndex;
        public long cityIndex;
        public long latlngIndex;

        /**
         * Finds each field's column by name through getValidColumnIndex, which also gets the path
         * and class name, and stores each index twice: in its own field for direct use and in the
         * map for lookup by name.
         */
        OrderHistoryAddressEntityColumnInfo(String path, Table table) {
            // Sized for the seven entries put in below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.user_location_history_idIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "user_location_history_id");
            indicesMap.put("user_location_history_id", this.user_location_history_idIndex);
            this.media_urlIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "media_url");
            indicesMap.put("media_url", this.media_urlIndex);
            this.media_idIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "media_id");
            indicesMap.put("media_id", this.media_idIndex);
            this.addressIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "address");
            indicesMap.put("address", this.addressIndex);
            this.address_detailIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "address_detail");
            indicesMap.put("address_detail", this.address_detailIndex);
            this.cityIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "city");
            indicesMap.put("city", this.cityIndex);
            this.latlngIndex = getValidColumnIndex(path, table, "OrderHistoryAddressEntity", "latlng");
            indicesMap.put("latlng", this.latlngIndex);
            // The map is handed over only after all seven entries are in, so the base class never
            // holds a partial map.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if the other info was built for a different
            // class, so callers must pass an info of this same type.
            final OrderHistoryAddressEntityColumnInfo otherInfo = (OrderHistoryAddressEntityColumnInfo) other;
            this.user_location_history_idIndex = otherInfo.user_location_history_idIndex;
            this.media_urlIndex = otherInfo.media_urlIndex;
            this.media_idIndex = otherInfo.media_idIndex;
            this.addressIndex = otherInfo.addressIndex;
            this.address_detailIndex = otherInfo.address_detailIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.latlngIndex = otherInfo.latlngIndex;
            // The name map is taken from the other info as well, so lookups by name stay
            // consistent with the index fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final OrderHistoryAddressEntityColumnInfo clone() {
            // Narrows the base class clone result to this type, so callers get the typed index
            // fields without casting themselves.
            return (OrderHistoryAddressEntityColumnInfo) super.clone();
        }
    }

    /**
     * Assigned only in realm$injectObjectContext, from the thread's object context; each accessor
     * relies on it to turn a field into a column index.
     */
    private OrderHistoryAddressEntityColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and row; it stays null until realm$injectObjectContext runs,
     * and each accessor, equals and hashCode dereference it without a null check.
     */
    private ProxyState<OrderHistoryAddressEntity> proxyState;
    /**
     * Field names in the same order in which createRealmObjectSchema and initTable add the
     * columns; the list is wrapped as unmodifiable because getFieldNames hands out this same
     * instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("user_location_history_id");
        fieldNames.add("media_url");
        fieldNames.add("media_id");
        fieldNames.add("address");
        fieldNames.add("address_detail");
        fieldNames.add("city");
        fieldNames.add("latlng");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs, since setConstructionFinished is called
     * on it without a null check. Until that call, each setter takes its under-construction
     * branch, which writes default values or drops them.
     */
    OrderHistoryAddressEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here and keeps the first binding, so a later context on this
        // thread cannot rebind an existing proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The thread's current object context supplies everything the proxy needs: the column
        // info, the realm, the row, the default-value flag and the excluded fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (OrderHistoryAddressEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderHistoryAddressEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The table holds the value as a long, and the cast narrows it to int, so a stored value
     * outside the int range wraps; for example 2147483648 reads back as -2147483648.
     */
    @Override
    public int realmGet$user_location_history_id() {
        // Checks the owning Realm before touching the row, so a read through an invalid Realm
        // stops here instead of reaching the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_location_history_idIndex);
    }

    /**
     * Has two paths. While the proxy is under construction, the value is written as a default
     * through the table, or dropped when defaults are not accepted. After construction, it is an
     * ordinary row write made after the validity check.
     */
    @Override
    public void realmSet$user_location_history_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, a value assigned during construction is discarded
            // and the column keeps what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row's index, and the trailing true marks the write
            // as a default value rather than an ordinary set.
            row.getTable().setLong(columnInfo.user_location_history_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Ordinary write: the int is widened to long for storage, so no value is lost on the way
        // in.
        proxyState.getRow$realm().setLong(columnInfo.user_location_history_idIndex, value);
    }

    /**
     * Returns null when the cell is null, which the nullable string column allows.
     */
    @Override
    public String realmGet$media_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.media_urlIndex);
    }

    /**
     * Uses the same two-path scheme as the int setter. A null value becomes a null cell, because
     * calling setString with null is never attempted; the column is created nullable in initTable
     * and checked as nullable in validateTable.
     */
    @Override
    public void realmSet$media_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this null as a default value, the same way the non-null
                // default write below is marked.
                row.getTable().setNull(columnInfo.media_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.media_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.media_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.media_urlIndex, value);
    }

    @Override
    public String realmGet$media_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.media_idIndex);
    }

    /**
     * Same scheme as the media_url setter: null becomes a null cell, and during construction
     * anything is written only when defaults are accepted.
     */
    @Override
    public void realmSet$media_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.media_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.media_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.media_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.media_idIndex, value);
    }

    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    /**
     * Same null handling and construction-time default rule as the other string setters; only the
     * column index differs.
     */
    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
    }

    @Override
    public String realmGet$address_detail() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.address_detailIndex);
    }

    /**
     * Writes the address_detail column using the same pattern as the other string setters: the
     * construction branch first, then a validity check, then a null or string write.
     */
    @Override
    public void realmSet$address_detail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.address_detailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.address_detailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.address_detailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.address_detailIndex, value);
    }

    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Same pattern as the other string setters, aimed at the city column.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    @Override
    public String realmGet$latlng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.latlngIndex);
    }

    /**
     * Same pattern as the other string setters, aimed at the latlng column.
     */
    @Override
    public void realmSet$latlng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latlngIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latlngIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latlngIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latlngIndex, value);
    }

    /**
     * Returns the existing entry when the class is already in the schema, so a repeated call does
     * not add the properties twice. Otherwise it declares the seven properties in FIELD_NAMES
     * order, and the last Property flag is true only for the int field, matching its non-nullable
     * column.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OrderHistoryAddressEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OrderHistoryAddressEntity");
            realmObjectSchema.add(new Property("user_location_history_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("media_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("media_id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("address_detail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("latlng", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("OrderHistoryAddressEntity");
    }

    /**
     * Adds the table and its columns only when the table is absent, and otherwise returns the
     * existing table untouched. The boolean passed to addColumn is nullability: false for the int
     * column and true for each string column, which are the same flags validateTable later
     * requires.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_OrderHistoryAddressEntity")) {
            Table table = sharedRealm.getTable("class_OrderHistoryAddressEntity");
            table.addColumn(RealmFieldType.INTEGER, "user_location_history_id", false);
            table.addColumn(RealmFieldType.STRING, "media_url", true);
            table.addColumn(RealmFieldType.STRING, "media_id", true);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.STRING, "address_detail", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "latlng", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_OrderHistoryAddressEntity");
    }

    /**
     * Checks an existing table against this class and returns column info for it, throwing
     * RealmMigrationNeededException at the first mismatch. The checks run in this order: the table
     * exists, the column count, no primary key, then each field's presence, type and nullability.
     */
    public static OrderHistoryAddressEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_OrderHistoryAddressEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OrderHistoryAddressEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OrderHistoryAddressEntity");
        final long columnCount = table.getColumnCount();
        // Fewer than seven columns always fails. More than seven only logs when allowExtraColumns
        // is true: for example, a 9-column table passes this step, and its two extra columns are
        // ignored by the per-field checks.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Collects the name and type of every column, extras included, so the fields below are
        // checked by name whatever their positions.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks need its resolved indexes.
        final OrderHistoryAddressEntityColumnInfo columnInfo = new OrderHistoryAddressEntityColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so any key on the stored table counts as a schema
        // change that needs migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // The int field must be present, of INTEGER type and non-nullable, to match a primitive
        // int that cannot hold null.
        if (!columnTypes.containsKey("user_location_history_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_location_history_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_location_history_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'user_location_history_id'");
        }
        // A nullable integer column is rejected because reading a null into the primitive int
        // field would have no valid value.
        if (table.isColumnNullable(columnInfo.user_location_history_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_location_history_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_location_history_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Each string field must be present, of STRING type and nullable; a non-nullable column is
        // rejected because the model's String fields can hold null and the setters write null
        // cells.
        if (!columnTypes.containsKey("media_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'media_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("media_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'media_url'");
        }
        if (!table.isColumnNullable(columnInfo.media_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'media_url' is required. Either set @Required to field 'media_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("media_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'media_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("media_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'media_id'");
        }
        if (!table.isColumnNullable(columnInfo.media_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'media_id' is required. Either set @Required to field 'media_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address'");
        }
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("address_detail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address_detail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address_detail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address_detail'");
        }
        if (!table.isColumnNullable(columnInfo.address_detailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address_detail' is required. Either set @Required to field 'address_detail' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latlng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latlng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("latlng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'latlng'");
        }
        if (!table.isColumnNullable(columnInfo.latlngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latlng' is required. Either set @Required to field 'latlng' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check has passed; the returned indexes are the ones the
        // accessors will use for this table.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        // Returns the same unmodifiable list on every call, so callers cannot alter the field
        // order.
        return FIELD_NAMES;
    }

    public static String getTableName() {
        // The storage name is the class name with a class_ prefix, the same string that initTable
        // and validateTable use.
        return "class_OrderHistoryAddressEntity";
    }

    /**
     * Creates a new managed row and then sets only the keys present in the JSON, so absent keys
     * keep whatever the new row holds. Each call creates a row through createObjectInternal before
     * any key is read.
     */
    public static OrderHistoryAddressEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, passed on to object creation.
        final List<String> excludeFields = new ArrayList<String>(0);
        OrderHistoryAddressEntity obj = realm.createObjectInternal(OrderHistoryAddressEntity.class, true, excludeFields);
        final OrderHistoryAddressEntityRealmProxyInterface objProxy = (OrderHistoryAddressEntityRealmProxyInterface) obj;
        if (json.has("user_location_history_id")) {
            // A JSON null for the int field throws IllegalArgumentException, and the row created
            // above already exists at that point.
            if (json.isNull("user_location_history_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_location_history_id' to null.");
            } else {
                // getInt coerces numbers and numeric strings and throws JSONException otherwise;
                // for example "12" gives 12 and 12.7 gives 12.
                objProxy.realmSet$user_location_history_id((int) json.getInt("user_location_history_id"));
            }
        }
        if (json.has("media_url")) {
            // A JSON null clears the column. Otherwise getString coerces non-string values, so a
            // number 5 is stored as "5".
            if (json.isNull("media_url")) {
                objProxy.realmSet$media_url(null);
            } else {
                objProxy.realmSet$media_url((String) json.getString("media_url"));
            }
        }
        if (json.has("media_id")) {
            if (json.isNull("media_id")) {
                objProxy.realmSet$media_id(null);
            } else {
                objProxy.realmSet$media_id((String) json.getString("media_id"));
            }
        }
        if (json.has("address")) {
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("address_detail")) {
            if (json.isNull("address_detail")) {
                objProxy.realmSet$address_detail(null);
            } else {
                objProxy.realmSet$address_detail((String) json.getString("address_detail"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("latlng")) {
            if (json.isNull("latlng")) {
                objProxy.realmSet$latlng(null);
            } else {
                objProxy.realmSet$latlng((String) json.getString("latlng"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object into an unmanaged instance and copies it into the Realm only at the
     * end, so a parse error partway through writes nothing. Unknown keys are skipped, and a key
     * that repeats overwrites its earlier value.
     */
    public static OrderHistoryAddressEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance rather than a proxy, so the setters called below store into its
        // own fields instead of a row.
        OrderHistoryAddressEntity obj = new OrderHistoryAddressEntity();
        final OrderHistoryAddressEntityRealmProxyInterface objProxy = (OrderHistoryAddressEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_location_history_id")) {
                // The null token is consumed before throwing, so the reader has moved past the
                // value when the exception leaves this method.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_location_history_id' to null.");
                } else {
                    // nextInt throws NumberFormatException when the value is not exactly an int,
                    // for example 1.5.
                    objProxy.realmSet$user_location_history_id((int) reader.nextInt());
                }
            } else if (name.equals("media_url")) {
                // Consumes the null token and stores a null field, which copyToRealm later writes
                // as a null cell.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media_url(null);
                } else {
                    objProxy.realmSet$media_url((String) reader.nextString());
                }
            } else if (name.equals("media_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$media_id(null);
                } else {
                    objProxy.realmSet$media_id((String) reader.nextString());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("address_detail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address_detail(null);
                } else {
                    objProxy.realmSet$address_detail((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("latlng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latlng(null);
                } else {
                    objProxy.realmSet$latlng((String) reader.nextString());
                }
            } else {
                // The values of unknown keys, including nested objects or arrays, are skipped
                // whole so that the loop stays aligned on names.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm returns the managed copy; the unmanaged obj is not returned and is not bound
        // to the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when a Realm at the same path already manages it, returns the
     * cached copy when this call has already copied it, and otherwise makes a new copy. A managed
     * object from another thread is rejected before anything is read or written.
     */
    public static OrderHistoryAddressEntity copyOrUpdate(Realm realm, OrderHistoryAddressEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids must match before any field is read across Realms, or
            // IllegalArgumentException is thrown.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A matching path means the object already lives in this Realm's file. A managed
            // object from a different file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderHistoryAddressEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all seven fields through the accessors, reading from the source
     * and writing through the new proxy's setters.
     */
    public static OrderHistoryAddressEntity copy(Realm realm, OrderHistoryAddressEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderHistoryAddressEntity) cachedRealmObject;
        }
        OrderHistoryAddressEntity realmObject = realm.createObjectInternal(OrderHistoryAddressEntity.class, false, Collections.<String>emptyList());
        // The new proxy is cached before the fields are copied, so a repeated reference to the
        // same source within one call maps to this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        OrderHistoryAddressEntityRealmProxyInterface realmObjectSource = (OrderHistoryAddressEntityRealmProxyInterface) newObject;
        OrderHistoryAddressEntityRealmProxyInterface realmObjectCopy = (OrderHistoryAddressEntityRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$user_location_history_id(realmObjectSource.realmGet$user_location_history_id());
        realmObjectCopy.realmSet$media_url(realmObjectSource.realmGet$media_url());
        realmObjectCopy.realmSet$media_id(realmObjectSource.realmGet$media_id());
        realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());
        realmObjectCopy.realmSet$address_detail(realmObjectSource.realmGet$address_detail());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$latlng(realmObjectSource.realmGet$latlng());
        return realmObject;
    }

    /**
     * Writes an object straight into the table through native calls, without creating a proxy, and
     * returns its row index. An object already managed by a Realm at this path returns its own
     * index and is not written again.
     */
    public static long insert(Realm realm, OrderHistoryAddressEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Works on the native table pointer and the column info registered in the schema, not on
        // any proxy's own column info.
        long tableNativePtr = realm.getTable(OrderHistoryAddressEntity.class).getNativeTablePointer();
        OrderHistoryAddressEntityColumnInfo columnInfo = (OrderHistoryAddressEntityColumnInfo) realm.schema.getColumnInfo(OrderHistoryAddressEntity.class);
        // Adds exactly one empty row, and its index is the value recorded in the cache and
        // returned.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the fields are written, so the batch overload skips this object if it
        // appears again.
        cache.put(object, rowIndex);
        OrderHistoryAddressEntityRealmProxyInterface source = (OrderHistoryAddressEntityRealmProxyInterface) object;
        // The final false on each native set marks an ordinary write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_location_history_idIndex, rowIndex, source.realmGet$user_location_history_id(), false);
        String realmGet$media_url = source.realmGet$media_url();
        // A null string is skipped, so that cell keeps whatever the freshly added row holds.
        if (realmGet$media_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.media_urlIndex, rowIndex, realmGet$media_url, false);
        }
        String realmGet$media_id = source.realmGet$media_id();
        if (realmGet$media_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.media_idIndex, rowIndex, realmGet$media_id, false);
        }
        String realmGet$address = source.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        String realmGet$address_detail = source.realmGet$address_detail();
        if (realmGet$address_detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address_detailIndex, rowIndex, realmGet$address_detail, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$latlng = source.realmGet$latlng();
        if (realmGet$latlng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latlngIndex, rowIndex, realmGet$latlng, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already in the cache, so an object that appears twice in the iterator is
     * written once. Each element is cast to OrderHistoryAddressEntity, so an element of another
     * type throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            OrderHistoryAddressEntity object = (OrderHistoryAddressEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert, except that null strings are written as explicit nulls instead of being
     * skipped. validateTable rejects primary keys for this table, so there is no key to match on,
     * and each unmanaged object gets a new row.
     */
    public static long insertOrUpdate(Realm realm, OrderHistoryAddressEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(OrderHistoryAddressEntity.class).getNativeTablePointer();
        OrderHistoryAddressEntityColumnInfo columnInfo = (OrderHistoryAddressEntityColumnInfo) realm.schema.getColumnInfo(OrderHistoryAddressEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        OrderHistoryAddressEntityRealmProxyInterface source = (OrderHistoryAddressEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.user_location_history_idIndex, rowIndex, source.realmGet$user_location_history_id(), false);
        String realmGet$media_url = source.realmGet$media_url();
        if (realmGet$media_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.media_urlIndex, rowIndex, realmGet$media_url, false);
        } else {
            // Writing the null explicitly makes the cell's null state come from the source value
            // rather than from the new row.
            Table.nativeSetNull(tableNativePtr, columnInfo.media_urlIndex, rowIndex, false);
        }
        String realmGet$media_id = source.realmGet$media_id();
        if (realmGet$media_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.media_idIndex, rowIndex, realmGet$media_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.media_idIndex, rowIndex, false);
        }
        String realmGet$address = source.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        String realmGet$address_detail = source.realmGet$address_detail();
        if (realmGet$address_detail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.address_detailIndex, rowIndex, realmGet$address_detail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.address_detailIndex, rowIndex, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$latlng = source.realmGet$latlng();
        if (realmGet$latlng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latlngIndex, rowIndex, realmGet$latlng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latlngIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Like the batch insert: cached objects are skipped and other element types fail the cast.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            OrderHistoryAddressEntity object = (OrderHistoryAddressEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, returning null past maxDepth or for null
     * input. The cache maps each source to its copy and the shallowest depth at which it was
     * copied. A source already copied at that depth or shallower is returned as it is, while one
     * seen only at a deeper level is refilled and its depth lowered.
     */
    public static OrderHistoryAddressEntity createDetachedCopy(OrderHistoryAddressEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, currentDepth 1 with maxDepth 0 gives null, as does a null realmObject at
        // any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderHistoryAddressEntity unmanagedObject;
        if (cachedObject != null) {
            // For a source cached with minDepth 2, a request at depth 3 returns the cached copy
            // here, while a request at depth 1 falls through.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderHistoryAddressEntity) cachedObject.object;
            }
            unmanagedObject = (OrderHistoryAddressEntity) cachedObject.object;
            // The existing copy object is reused and its fields are rewritten below, so references
            // already handed out see the refreshed values.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new OrderHistoryAddressEntity();
            // Cached before the fields are copied, so a later visit to the same source during this
            // walk finds the copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        OrderHistoryAddressEntityRealmProxyInterface unmanagedCopy = (OrderHistoryAddressEntityRealmProxyInterface) unmanagedObject;
        OrderHistoryAddressEntityRealmProxyInterface realmSource = (OrderHistoryAddressEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$user_location_history_id(realmSource.realmGet$user_location_history_id());
        unmanagedCopy.realmSet$media_url(realmSource.realmGet$media_url());
        unmanagedCopy.realmSet$media_id(realmSource.realmGet$media_id());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$address_detail(realmSource.realmGet$address_detail());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$latlng(realmSource.realmGet$latlng());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // A row that is no longer valid is not read; the placeholder text is returned instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as OrderHistoryAddressEntity =
        // [{user_location_history_id:3},{media_url:null},...], with fields in column order and
        // null strings shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("OrderHistoryAddressEntity = [");
        stringBuilder.append("{user_location_history_id:");
        stringBuilder.append(realmGet$user_location_history_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_url:");
        stringBuilder.append(realmGet$media_url() != null ? realmGet$media_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{media_id:");
        stringBuilder.append(realmGet$media_id() != null ? realmGet$media_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address_detail:");
        stringBuilder.append(realmGet$address_detail() != null ? realmGet$address_detail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latlng:");
        stringBuilder.append(realmGet$latlng() != null ? realmGet$latlng() : "null");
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
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderHistoryAddressEntityRealmProxy other = (OrderHistoryAddressEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // The index comparison comes last, so rows with the same index in different files or
        // tables are already ruled out.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
