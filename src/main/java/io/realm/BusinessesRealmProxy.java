/*
 * Maps the Businesses model onto a Realm table of seven columns: two non-null integers and five
 * nullable strings. Static helpers create or check the schema and table, and build, copy, insert
 * and detach objects from JSON, unmanaged instances or managed rows. An instance of this class is
 * itself a managed object whose accessors read and write one table row through its ProxyState.
 * Column indices are resolved by BusinessesColumnInfo and reach each proxy through the object
 * context read in realm$injectObjectContext, which must run before any accessor. Each getter, and
 * each setter once construction has finished, first checks that the owning Realm is still valid.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.Businesses;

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
 * Managed proxy for Businesses: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class BusinessesRealmProxy extends Businesses implements RealmObjectProxy, BusinessesRealmProxyInterface {

    /**
     * Holds the table column index of each of the seven fields, looked up by name, so accessors
     * can address columns by number instead of resolving names on every read or write.
     */
    static final class BusinessesColumnInfo extends ColumnInfo implements Cloneable {

        public long business_typeIndex;
        public long cityIndex;
        public long nameIndex;
        public long need_loginIndex;
        public long iconIndex;
        public long icon_greyIndex;
        public long urlIndex;

        /**
         * Resolves each field's index by name through getValidColumnIndex, which is given the
         * Realm path, table and class name, and stores it both in its own field and in a
         * name-keyed map; the map is sized for exactly the seven entries.
         */
        BusinessesColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.business_typeIndex = getValidColumnIndex(path, table, "Businesses", "business_type");
            indicesMap.put("business_type", this.business_typeIndex);
            this.cityIndex = getValidColumnIndex(path, table, "Businesses", "city");
            indicesMap.put("city", this.cityIndex);
            this.nameIndex = getValidColumnIndex(path, table, "Businesses", "name");
            indicesMap.put("name", this.nameIndex);
            this.need_loginIndex = getValidColumnIndex(path, table, "Businesses", "need_login");
            indicesMap.put("need_login", this.need_loginIndex);
            this.iconIndex = getValidColumnIndex(path, table, "Businesses", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.icon_greyIndex = getValidColumnIndex(path, table, "Businesses", "icon_grey");
            indicesMap.put("icon_grey", this.icon_greyIndex);
            this.urlIndex = getValidColumnIndex(path, table, "Businesses", "url");
            indicesMap.put("url", this.urlIndex);
            // Publishes the same indices by field name, so lookups by name and by field always
            // agree.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The argument must be a BusinessesColumnInfo; any other ColumnInfo subtype throws
            // ClassCastException here before any index is overwritten.
            final BusinessesColumnInfo otherInfo = (BusinessesColumnInfo) other;
            this.business_typeIndex = otherInfo.business_typeIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.need_loginIndex = otherInfo.need_loginIndex;
            this.iconIndex = otherInfo.iconIndex;
            this.icon_greyIndex = otherInfo.icon_greyIndex;
            this.urlIndex = otherInfo.urlIndex;
            // The indices map is taken from the other instance along with the seven fields, so
            // both views stay in step after the copy.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final BusinessesColumnInfo clone() {
            return (BusinessesColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor dereferences
     * them.
     */
    private BusinessesColumnInfo columnInfo;
    private ProxyState<Businesses> proxyState;
    /**
     * Field names in the same order as the table columns; wrapped as unmodifiable so callers of
     * getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("business_type");
        fieldNames.add("city");
        fieldNames.add("name");
        fieldNames.add("need_login");
        fieldNames.add("icon");
        fieldNames.add("icon_grey");
        fieldNames.add("url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, so the context has to be injected
     * before construction reaches this line; once construction is marked finished, setters stop
     * taking the default-value path and write with a validity check.
     */
    BusinessesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Injection happens at most once per instance; a second call keeps the first realm, row
        // and column info.
        if (this.proxyState != null) {
            return;
        }
        // The context carries the realm, row, column info, default-value flag and excluded fields
        // prepared by whoever is creating this object; all five are copied onto this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BusinessesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Businesses>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits; for example a stored
     * 4294967297 reads back as 1.
     */
    @Override
    public int realmGet$business_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.business_typeIndex);
    }

    /**
     * Has two paths: during construction the write goes straight to the table, and only when the
     * context accepts default values; afterwards the realm is checked and the row is written.
     */
    @Override
    public void realmSet$business_type(int value) {
        // Calls made before the constructor body finishes, such as from the Businesses
        // constructor, land here; without the default-value flag they are dropped so they cannot
        // overwrite the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the table with the row's index, because the row-level setter path
            // with its validity check is only used after construction.
            row.getTable().setLong(columnInfo.business_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A long column receives the int widened, so any int value round-trips exactly through the
        // getter.
        proxyState.getRow$realm().setLong(columnInfo.business_typeIndex, value);
    }

    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Same two-path rule as the integer setters; in addition a null value is written as a column
     * null rather than as a string on both paths.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null must go through setNull; the string setter is only used for non-null values.
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the realm must be valid before either the null or the string write.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same construction and null handling as realmSet$city, applied to the name column.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * Same 32-bit truncation of the stored long as realmGet$business_type.
     */
    @Override
    public int realmGet$need_login() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.need_loginIndex);
    }

    /**
     * Same two-path rule as realmSet$business_type, for the need_login column.
     */
    @Override
    public void realmSet$need_login(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.need_loginIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.need_loginIndex, value);
    }

    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    /**
     * Same construction and null handling as realmSet$city, applied to the icon column.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconIndex, value);
    }

    @Override
    public String realmGet$icon_grey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_greyIndex);
    }

    /**
     * Same construction and null handling as realmSet$city, applied to the icon_grey column.
     */
    @Override
    public void realmSet$icon_grey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_greyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.icon_greyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_greyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.icon_greyIndex, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Same construction and null handling as realmSet$city, applied to the url column.
     */
    @Override
    public void realmSet$url(String value) {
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

    /**
     * Adds the class and its seven properties only when the schema lacks it, and otherwise returns
     * the existing entry unchanged, so repeated calls are harmless.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Businesses")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Businesses");
            // The last flag is true only for the two integer fields, matching the non-nullable
            // integer columns that initTable creates.
            realmObjectSchema.add(new Property("business_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("need_login", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon_grey", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("Businesses");
    }

    /**
     * Creates the table with its columns only when it does not exist; an existing table is
     * returned without any column check, which is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Businesses")) {
            Table table = sharedRealm.getTable("class_Businesses");
            table.addColumn(RealmFieldType.INTEGER, "business_type", false);
            // The true flag makes each string column nullable, matching the null handling in the
            // string setters.
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "need_login", false);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.STRING, "icon_grey", true);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_Businesses");
    }

    /**
     * Checks an existing table against this class in a fixed order: presence, column count, no
     * primary key, then name, type and nullability of each field, throwing
     * RealmMigrationNeededException at the first mismatch and returning the resolved column info
     * when all pass.
     */
    public static BusinessesColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Businesses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Businesses' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Businesses");
        final long columnCount = table.getColumnCount();
        // With 6 columns this always throws; with 9 it throws unless allowExtraColumns is true, in
        // which case it only logs and goes on to check the seven expected fields.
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
        // Builds a name-to-type map so each field can be checked by name regardless of its column
        // position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks because the nullability tests below
        // need them.
        final BusinessesColumnInfo columnInfo = new BusinessesColumnInfo(sharedRealm.getPath(), table);

        // Any primary key on the table is rejected, since this class declares none.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in three steps, presence, type and nullability; integers must be
        // non-nullable and strings nullable, and later fields are not examined once one fails.
        if (!columnTypes.containsKey("business_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'business_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'business_type'");
        }
        if (table.isColumnNullable(columnInfo.business_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'business_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'business_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        // A string column that rejects nulls fails here, because the setters and inserts may store
        // null in it.
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("need_login")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'need_login' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("need_login") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'need_login'");
        }
        if (table.isColumnNullable(columnInfo.need_loginIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'need_login' does support null values in the existing Realm file. Use corresponding boxed type for field 'need_login' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon'");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon_grey")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon_grey' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon_grey") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon_grey'");
        }
        if (!table.isColumnNullable(columnInfo.icon_greyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon_grey' is required. Either set @Required to field 'icon_grey' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        // Only reached when all seven fields passed, so every index in the returned info refers to
        // an existing column of the right type.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; mutating it throws UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The same name initTable and validateTable use when looking up the table.
     */
    public static String getTableName() {
        return "class_Businesses";
    }

    /**
     * Creates a new managed row before reading any key, then copies each present key through the
     * proxy setters; absent keys leave the column as the new row has it.
     */
    public static Businesses createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // Excluded fields start empty, so every column can be written from the JSON.
        Businesses obj = realm.createObjectInternal(Businesses.class, true, excludeFields);
        final BusinessesRealmProxyInterface objProxy = (BusinessesRealmProxyInterface) obj;
        if (json.has("business_type")) {
            // JSON null for either integer field throws IllegalArgumentException; fields set
            // before it in this method have already been written to the new row.
            if (json.isNull("business_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'business_type' to null.");
            } else {
                // getInt accepts numbers and numeric strings; for example 3.9 becomes 3 and "3"
                // becomes 3, while a non-numeric value throws JSONException.
                objProxy.realmSet$business_type((int) json.getInt("business_type"));
            }
        }
        if (json.has("city")) {
            // An explicit JSON null clears a string column, unlike an absent key, which leaves it
            // untouched.
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("need_login")) {
            if (json.isNull("need_login")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'need_login' to null.");
            } else {
                objProxy.realmSet$need_login((int) json.getInt("need_login"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("icon_grey")) {
            if (json.isNull("icon_grey")) {
                objProxy.realmSet$icon_grey(null);
            } else {
                objProxy.realmSet$icon_grey((String) json.getString("icon_grey"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged Businesses while reading and copies it into the Realm only after the
     * whole object has been read, so a parse error or a null integer throws before anything is
     * written.
     */
    public static Businesses createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        Businesses obj = new Businesses();
        final BusinessesRealmProxyInterface objProxy = (BusinessesRealmProxyInterface) obj;
        reader.beginObject();
        // Keys may come in any order; if a key repeats, the last value wins because each one
        // simply overwrites the unmanaged field.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("business_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // pointing at it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'business_type' to null.");
                } else {
                    // nextInt also parses a numeric string and throws NumberFormatException if the
                    // value is not exactly an int, for example 1.5.
                    objProxy.realmSet$business_type((int) reader.nextInt());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    // Consumes the null token and then clears the field.
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("need_login")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'need_login' to null.");
                } else {
                    objProxy.realmSet$need_login((int) reader.nextInt());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("icon_grey")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon_grey(null);
                } else {
                    objProxy.realmSet$icon_grey((String) reader.nextString());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy, not the unmanaged one built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an object already managed by a Realm with the same path as is, rejects one managed
     * on another thread, reuses a copy already in the cache, and otherwise copies it into a new
     * row.
     */
    public static Businesses copyOrUpdate(Realm realm, Businesses object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object of the same file opened
            // on another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // A managed object from a different path on the same thread falls through and is
            // copied like an unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Businesses) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all seven fields from the source through the interface getters
     * and setters, returning the managed copy.
     */
    public static Businesses copy(Realm realm, Businesses newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Businesses) cachedRealmObject;
        }
        Businesses realmObject = realm.createObjectInternal(Businesses.class, false, Collections.<String>emptyList());
        // The source is registered before its fields are copied, so any later lookup of the same
        // source in this pass returns this row instead of creating another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        BusinessesRealmProxyInterface realmObjectSource = (BusinessesRealmProxyInterface) newObject;
        BusinessesRealmProxyInterface realmObjectCopy = (BusinessesRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$business_type(realmObjectSource.realmGet$business_type());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$need_login(realmObjectSource.realmGet$need_login());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectCopy.realmSet$icon_grey(realmObjectSource.realmGet$icon_grey());
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        return realmObject;
    }

    /**
     * Writes straight to the native table without building a proxy and returns the new row index;
     * an object already managed by this Realm path is not written again and its own row index is
     * returned.
     */
    public static long insert(Realm realm, Businesses object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(Businesses.class).getNativeTablePointer();
        BusinessesColumnInfo columnInfo = (BusinessesColumnInfo) realm.schema.getColumnInfo(Businesses.class);
        // Adds exactly one empty row and writes the columns into it by index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the columns are written so the bulk overload can skip this object if it
        // appears again.
        cache.put(object, rowIndex);
        BusinessesRealmProxyInterface source = (BusinessesRealmProxyInterface) object;
        // Integer fields are always written; string fields are written only when non-null, leaving
        // a null string at the new row's initial value.
        Table.nativeSetLong(tableNativePtr, columnInfo.business_typeIndex, rowIndex, source.realmGet$business_type(), false);
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.need_loginIndex, rowIndex, source.realmGet$need_login(), false);
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$icon_grey = source.realmGet$icon_grey();
        if (realmGet$icon_grey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_greyIndex, rowIndex, realmGet$icon_grey, false);
        }
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        return rowIndex;
    }

    /**
     * Walks the iterator and inserts each object not already in the cache, so an object listed
     * twice is inserted once; each element is cast to Businesses, so another model type throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            Businesses object = (Businesses) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, but a null string is written explicitly as a column null instead of
     * being skipped; with no primary key there is no existing row to match, so a new row is added
     * for each unmanaged object.
     */
    public static long insertOrUpdate(Realm realm, Businesses object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(Businesses.class).getNativeTablePointer();
        BusinessesColumnInfo columnInfo = (BusinessesColumnInfo) realm.schema.getColumnInfo(Businesses.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        BusinessesRealmProxyInterface source = (BusinessesRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.business_typeIndex, rowIndex, source.realmGet$business_type(), false);
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.need_loginIndex, rowIndex, source.realmGet$need_login(), false);
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$icon_grey = source.realmGet$icon_grey();
        if (realmGet$icon_grey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_greyIndex, rowIndex, realmGet$icon_grey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_greyIndex, rowIndex, false);
        }
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same cache-based skipping of repeated objects as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            Businesses object = (Businesses) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Copies a managed object into a plain Businesses, returning null when the object is null or
     * currentDepth exceeds maxDepth; the cache keeps one copy per source along with the smallest
     * depth it was reached at.
     */
    public static Businesses createDetachedCopy(Businesses realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Businesses unmanagedObject;
        if (cachedObject != null) {
            // Reached again at the same or a greater depth, the earlier copy is returned; for
            // example first seen at depth 3, a later visit at depth 4 returns it.
            if (currentDepth >= cachedObject.minDepth) {
                return (Businesses) cachedObject.object;
            }
            // Reached at a shallower depth, for example 1 after 3, the existing copy is reused,
            // its minDepth becomes 1 and its fields are copied again below.
            unmanagedObject = (Businesses) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new Businesses();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // All seven fields are copied by value from the managed source into the unmanaged object.
        BusinessesRealmProxyInterface unmanagedCopy = (BusinessesRealmProxyInterface) unmanagedObject;
        BusinessesRealmProxyInterface realmSource = (BusinessesRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$business_type(realmSource.realmGet$business_type());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$need_login(realmSource.realmGet$need_login());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$icon_grey(realmSource.realmGet$icon_grey());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        return unmanagedObject;
    }

    /**
     * Produces text of the form Businesses = [{business_type:1},{city:null},...] with null strings
     * shown as null, or just "Invalid object" once the object is no longer valid.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Businesses = [");
        stringBuilder.append("{business_type:");
        stringBuilder.append(realmGet$business_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        // Each string getter is called twice here, once for the null test and once for the value.
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{need_login:");
        stringBuilder.append(realmGet$need_login());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_grey:");
        stringBuilder.append(realmGet$icon_grey() != null ? realmGet$icon_grey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the shared ProxyState so static helpers can reach the realm and row of any managed
     * Businesses.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index rather than field values, so two proxies of
     * the same row hash alike and the hash does not change when fields are edited.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its halves; for example index 5
        // contributes 5 ^ 0 = 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, table name and row index, which keeps
     * equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A plain Businesses never equals a proxy here, because the classes differ even if field
        // values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BusinessesRealmProxy other = (BusinessesRealmProxy) o;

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
