/*
 * Binds the CarType model to a Realm table of twelve columns, nine nullable strings and three
 * non-nullable ints, so that a managed instance reads and writes its table row instead of plain
 * Java fields. A nested column-info type looks up each column's index by name once. Every accessor
 * then reaches the row through those cached indices and through proxy state filled from the
 * thread-local object context. Static helpers define the schema, create or check the table, build
 * objects from JSON, copy unmanaged objects in, write rows through native table calls, and make
 * detached copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.PriceAllModel.CarType;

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
 * Managed proxy for CarType: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CarTypeRealmProxy extends CarType implements RealmObjectProxy, CarTypeRealmProxyInterface {

    /**
     * Holds the position of each of the twelve columns in the CarType table, looked up by column
     * name, so accessors never depend on the physical column order in the file.
     */
    static final class CarTypeColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each of these twelve fields holds one column index. They are written only in the
         * constructor and in copyColumnInfoFrom, and the accessors, insert and insertOrUpdate read
         * them.
         */
        public long cityIndex;
        public long car_type_idIndex;
        public long nameIndex;
        public long person_numberIndex;
        public long only_car_type_idIndex;
        public long only_car_type_nameIndex;
        public long descIndex;
        public long order_idIndex;
        public long img_xhdpiIndex;
        public long show_red_dotIndex;
        public long iconIndex;
        public long wfdc_popup_descIndex;

        /**
         * Resolves each column by its name through getValidColumnIndex against path and table, and
         * stores the result both in its field and in a name-to-index map handed to the base class.
         * Lookups run in schema order, but any column order in the table works because each lookup
         * is by name.
         */
        CarTypeColumnInfo(String path, Table table) {
            // Capacity 12 matches the twelve entries put into the map below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.cityIndex = getValidColumnIndex(path, table, "CarType", "city");
            indicesMap.put("city", this.cityIndex);
            this.car_type_idIndex = getValidColumnIndex(path, table, "CarType", "car_type_id");
            indicesMap.put("car_type_id", this.car_type_idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CarType", "name");
            indicesMap.put("name", this.nameIndex);
            this.person_numberIndex = getValidColumnIndex(path, table, "CarType", "person_number");
            indicesMap.put("person_number", this.person_numberIndex);
            this.only_car_type_idIndex = getValidColumnIndex(path, table, "CarType", "only_car_type_id");
            indicesMap.put("only_car_type_id", this.only_car_type_idIndex);
            this.only_car_type_nameIndex = getValidColumnIndex(path, table, "CarType", "only_car_type_name");
            indicesMap.put("only_car_type_name", this.only_car_type_nameIndex);
            this.descIndex = getValidColumnIndex(path, table, "CarType", "desc");
            indicesMap.put("desc", this.descIndex);
            this.order_idIndex = getValidColumnIndex(path, table, "CarType", "order_id");
            indicesMap.put("order_id", this.order_idIndex);
            this.img_xhdpiIndex = getValidColumnIndex(path, table, "CarType", "img_xhdpi");
            indicesMap.put("img_xhdpi", this.img_xhdpiIndex);
            this.show_red_dotIndex = getValidColumnIndex(path, table, "CarType", "show_red_dot");
            indicesMap.put("show_red_dot", this.show_red_dotIndex);
            this.iconIndex = getValidColumnIndex(path, table, "CarType", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.wfdc_popup_descIndex = getValidColumnIndex(path, table, "CarType", "wfdc_popup_desc");
            indicesMap.put("wfdc_popup_desc", this.wfdc_popup_descIndex);
            // Registers the map only after all twelve lookups have run, so the base class receives
            // it complete.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index field, plus the map, with those of another instance. The cast
         * comes first, so if other is not a CarTypeColumnInfo a ClassCastException is thrown
         * before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final CarTypeColumnInfo otherInfo = (CarTypeColumnInfo) other;
            this.cityIndex = otherInfo.cityIndex;
            this.car_type_idIndex = otherInfo.car_type_idIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.person_numberIndex = otherInfo.person_numberIndex;
            this.only_car_type_idIndex = otherInfo.only_car_type_idIndex;
            this.only_car_type_nameIndex = otherInfo.only_car_type_nameIndex;
            this.descIndex = otherInfo.descIndex;
            this.order_idIndex = otherInfo.order_idIndex;
            this.img_xhdpiIndex = otherInfo.img_xhdpiIndex;
            this.show_red_dotIndex = otherInfo.show_red_dotIndex;
            this.iconIndex = otherInfo.iconIndex;
            this.wfdc_popup_descIndex = otherInfo.wfdc_popup_descIndex;
            // The map is replaced as well, so lookups by name agree with the index fields just
            // copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Relies on Object.clone through the Cloneable marker, which copies the long indices field
         * by field. The covariant return type spares callers a cast.
         */
        @Override
        public final CarTypeColumnInfo clone() {
            return (CarTypeColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for this instance's table, taken from the object context in
     * realm$injectObjectContext. Every accessor reads it on each call.
     */
    private CarTypeColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row and construction flags. It is null until
     * realm$injectObjectContext runs, which is why that method uses null as its run-once test.
     */
    private ProxyState<CarType> proxyState;
    /**
     * Field names in the same order as the schema and table definitions below.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("city");
        fieldNames.add("car_type_id");
        fieldNames.add("name");
        fieldNames.add("person_number");
        fieldNames.add("only_car_type_id");
        fieldNames.add("only_car_type_name");
        fieldNames.add("desc");
        fieldNames.add("order_id");
        fieldNames.add("img_xhdpi");
        fieldNames.add("show_red_dot");
        fieldNames.add("icon");
        fieldNames.add("wfdc_popup_desc");
        // Wrapped unmodifiable, so any attempt to change the list returned by getFieldNames throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Java runs the CarType constructor before this body, so any setter called from that
     * constructor sees the proxy still under construction. This line relies on proxyState already
     * having been set by realm$injectObjectContext; a null proxyState would throw
     * NullPointerException here.
     */
    CarTypeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills the proxy state once from the thread-local object context: column info, Realm, row,
     * whether default values are accepted, and excluded fields.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns on later calls, so a proxy bound to one row is never rebound to whatever the
        // context holds next.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context of the current thread, so the values taken here are those last placed
        // there on that same thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CarTypeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CarType>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the Realm is valid and then reads the column from the row by
     * its cached index, so the value always reflects what is stored.
     */
    @Override
    public String realmGet$city() {
        // checkIfValid runs before every read, so a closed or invalidated Realm fails here instead
        // of the row being read.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Each setter has two paths. While the object is under construction it writes through the
     * table with the default flag set, or not at all. Afterwards it checks the Realm and writes
     * through the row, turning null into setNull.
     */
    @Override
    public void realmSet$city(String value) {
        // During construction, a value set by the model's own initializers is written only when
        // the context accepts default values. Otherwise the call does nothing and the row keeps
        // its current value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table at the row's index with a last argument of true, which
            // marks the value as a default; the row-level setters below do not do this.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, writes require a valid Realm. A null string becomes an explicit
        // setNull on the nullable column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    /**
     * Int fields are stored as 64-bit integers, and the getter narrows them with an int cast. A
     * stored value of 2147483648 would therefore read back as -2147483648.
     */
    @Override
    public int realmGet$car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.car_type_idIndex);
    }

    /**
     * Int setters have no null branch because the column is non-nullable and a Java int can't be
     * null. The value widens to long for setLong.
     */
    @Override
    public void realmSet$car_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.car_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.car_type_idIndex, value);
    }

    @Override
    public String realmGet$name() {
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
     * person_number is a nullable string column, not an integer, so it holds whatever text is set,
     * including null.
     */
    @Override
    public String realmGet$person_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.person_numberIndex);
    }

    @Override
    public void realmSet$person_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.person_numberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.person_numberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.person_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.person_numberIndex, value);
    }

    @Override
    public String realmGet$only_car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.only_car_type_idIndex);
    }

    @Override
    public void realmSet$only_car_type_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.only_car_type_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.only_car_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.only_car_type_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.only_car_type_idIndex, value);
    }

    @Override
    public String realmGet$only_car_type_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.only_car_type_nameIndex);
    }

    @Override
    public void realmSet$only_car_type_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.only_car_type_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.only_car_type_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.only_car_type_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.only_car_type_nameIndex, value);
    }

    @Override
    public String realmGet$desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    @Override
    public void realmSet$desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descIndex, value);
    }

    /**
     * order_id is read with the same narrowing cast as car_type_id.
     */
    @Override
    public int realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_idIndex);
    }

    @Override
    public void realmSet$order_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_idIndex, value);
    }

    @Override
    public String realmGet$img_xhdpi() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.img_xhdpiIndex);
    }

    @Override
    public void realmSet$img_xhdpi(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.img_xhdpiIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.img_xhdpiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.img_xhdpiIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.img_xhdpiIndex, value);
    }

    /**
     * show_red_dot is a plain int column; nothing here limits it to 0 or 1, so any int round-trips
     * unchanged.
     */
    @Override
    public int realmGet$show_red_dot() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.show_red_dotIndex);
    }

    @Override
    public void realmSet$show_red_dot(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.show_red_dotIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.show_red_dotIndex, value);
    }

    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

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
    public String realmGet$wfdc_popup_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.wfdc_popup_descIndex);
    }

    @Override
    public void realmSet$wfdc_popup_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.wfdc_popup_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.wfdc_popup_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.wfdc_popup_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.wfdc_popup_descIndex, value);
    }

    /**
     * Adds the CarType class with all twelve properties, or returns the existing definition
     * unchanged when one is present. Calling it twice never duplicates properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CarType")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CarType");
            // The final flag is false for each string property and true for each of the three
            // INTEGER properties, which matches the nullable and non-nullable columns in
            // initTable. The two middle flags are false for every property.
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("person_number", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("only_car_type_id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("only_car_type_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("img_xhdpi", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("show_red_dot", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("wfdc_popup_desc", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // The existing definition is returned as is; its properties are not compared with those
        // above.
        return realmSchema.get("CarType");
    }

    /**
     * Creates the "class_CarType" table with its twelve columns when it does not exist yet;
     * otherwise it returns the existing table without checking its columns, which is left to
     * validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CarType")) {
            Table table = sharedRealm.getTable("class_CarType");
            // The third argument makes string columns nullable and integer columns non-nullable,
            // and validateTable later insists on exactly that.
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "car_type_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "person_number", true);
            table.addColumn(RealmFieldType.STRING, "only_car_type_id", true);
            table.addColumn(RealmFieldType.STRING, "only_car_type_name", true);
            table.addColumn(RealmFieldType.STRING, "desc", true);
            table.addColumn(RealmFieldType.INTEGER, "order_id", false);
            table.addColumn(RealmFieldType.STRING, "img_xhdpi", true);
            table.addColumn(RealmFieldType.INTEGER, "show_red_dot", false);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.STRING, "wfdc_popup_desc", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CarType");
    }

    /**
     * Checks that the stored table matches this class and returns the resolved column indices. It
     * throws RealmMigrationNeededException at the first mismatch: missing table, too few columns,
     * extra columns when not allowed, a primary key, or any field that is missing, of the wrong
     * type, or with the wrong nullability.
     */
    public static CarTypeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CarType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CarType' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CarType");
        // Example: 11 columns always throws. 13 columns only logs at debug level when
        // allowExtraColumns is true, and throws otherwise. Exactly 12 skips the count checks.
        final long columnCount = table.getColumnCount();
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Builds a name-to-type map over every column, extras included, so each field check below
        // is a lookup by name regardless of position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, and the nullability tests
        // below use them.
        final CarTypeColumnInfo columnInfo = new CarTypeColumnInfo(sharedRealm.getPath(), table);

        // The class defines no primary key, so any primary key on the stored table is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field passes three checks in turn: it is present, its type is STRING, and it
        // is nullable.
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'car_type_id'");
        }
        // Each int field must instead be non-nullable. A nullable INTEGER column would let null
        // reach a primitive int, so it is rejected.
        if (table.isColumnNullable(columnInfo.car_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'car_type_id' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("person_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'person_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("person_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'person_number'");
        }
        if (!table.isColumnNullable(columnInfo.person_numberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'person_number' is required. Either set @Required to field 'person_number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("only_car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'only_car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("only_car_type_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'only_car_type_id'");
        }
        if (!table.isColumnNullable(columnInfo.only_car_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'only_car_type_id' is required. Either set @Required to field 'only_car_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("only_car_type_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'only_car_type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("only_car_type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'only_car_type_name'");
        }
        if (!table.isColumnNullable(columnInfo.only_car_type_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'only_car_type_name' is required. Either set @Required to field 'only_car_type_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc'");
        }
        if (!table.isColumnNullable(columnInfo.descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order_id'");
        }
        if (table.isColumnNullable(columnInfo.order_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("img_xhdpi")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'img_xhdpi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("img_xhdpi") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'img_xhdpi'");
        }
        if (!table.isColumnNullable(columnInfo.img_xhdpiIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'img_xhdpi' is required. Either set @Required to field 'img_xhdpi' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("show_red_dot")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'show_red_dot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_red_dot") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'show_red_dot'");
        }
        if (table.isColumnNullable(columnInfo.show_red_dotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'show_red_dot' does support null values in the existing Realm file. Use corresponding boxed type for field 'show_red_dot' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("wfdc_popup_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'wfdc_popup_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wfdc_popup_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'wfdc_popup_desc'");
        }
        if (!table.isColumnNullable(columnInfo.wfdc_popup_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'wfdc_popup_desc' is required. Either set @Required to field 'wfdc_popup_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching here means all twelve fields matched. The returned indices reach every accessor
        // through the object context.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Same string that initTable and validateTable use, so all three refer to one table.
     */
    public static String getTableName() {
        return "class_CarType";
    }

    /**
     * Creates a managed row first, then applies only the keys present in json. Absent keys leave
     * the column as the new row holds it, and a JSON null clears a string field. A JSON null for
     * an int field throws IllegalArgumentException, after earlier fields have already been written
     * to the row.
     */
    public static CarType createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        // The true argument lets construction-time defaults from CarType reach the row, and the
        // empty exclude list leaves no field out.
        CarType obj = realm.createObjectInternal(CarType.class, true, excludeFields);
        final CarTypeRealmProxyInterface objProxy = (CarTypeRealmProxyInterface) obj;
        // has and isNull are tested separately. A missing key leaves the field alone, while a key
        // present with JSON null is passed on as null.
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        // The null test comes before getInt, so a JSON null for car_type_id raises
        // IllegalArgumentException rather than JSONException.
        if (json.has("car_type_id")) {
            if (json.isNull("car_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
            } else {
                // getInt follows org.json coercion, so a numeric string such as "3" becomes 3, and
                // a value that is neither a number nor a numeric string throws JSONException.
                objProxy.realmSet$car_type_id((int) json.getInt("car_type_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("person_number")) {
            if (json.isNull("person_number")) {
                objProxy.realmSet$person_number(null);
            } else {
                objProxy.realmSet$person_number((String) json.getString("person_number"));
            }
        }
        if (json.has("only_car_type_id")) {
            if (json.isNull("only_car_type_id")) {
                objProxy.realmSet$only_car_type_id(null);
            } else {
                objProxy.realmSet$only_car_type_id((String) json.getString("only_car_type_id"));
            }
        }
        if (json.has("only_car_type_name")) {
            if (json.isNull("only_car_type_name")) {
                objProxy.realmSet$only_car_type_name(null);
            } else {
                objProxy.realmSet$only_car_type_name((String) json.getString("only_car_type_name"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                objProxy.realmSet$desc(null);
            } else {
                objProxy.realmSet$desc((String) json.getString("desc"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
            } else {
                objProxy.realmSet$order_id((int) json.getInt("order_id"));
            }
        }
        if (json.has("img_xhdpi")) {
            if (json.isNull("img_xhdpi")) {
                objProxy.realmSet$img_xhdpi(null);
            } else {
                objProxy.realmSet$img_xhdpi((String) json.getString("img_xhdpi"));
            }
        }
        if (json.has("show_red_dot")) {
            if (json.isNull("show_red_dot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
            } else {
                objProxy.realmSet$show_red_dot((int) json.getInt("show_red_dot"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("wfdc_popup_desc")) {
            if (json.isNull("wfdc_popup_desc")) {
                objProxy.realmSet$wfdc_popup_desc(null);
            } else {
                objProxy.realmSet$wfdc_popup_desc((String) json.getString("wfdc_popup_desc"));
            }
        }
        // The returned object is already managed, and its row exists whether or not the caller
        // keeps it.
        return obj;
    }

    /**
     * Builds a CarType from a streamed JSON object and copies it into the Realm only at the end. A
     * parse error thrown before that point therefore writes nothing through this call.
     */
    public static CarType createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Created with new rather than through the Realm, so it is bound to no row while the
        // stream is read.
        CarType obj = new CarType();
        final CarTypeRealmProxyInterface objProxy = (CarTypeRealmProxyInterface) obj;
        reader.beginObject();
        // Keys can come in any order. Each name is matched against the twelve fields, and a
        // repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("city")) {
                // A JSON null must be consumed with skipValue; otherwise the reader would still be
                // positioned on it at the next nextName call.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("car_type_id")) {
                // For int fields the null token is consumed before throwing, leaving the reader
                // just past the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
                } else {
                    // nextInt accepts a number, or a numeric string, that fits an int exactly; a
                    // value such as 2.5 or "abc" makes it throw NumberFormatException.
                    objProxy.realmSet$car_type_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("person_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$person_number(null);
                } else {
                    objProxy.realmSet$person_number((String) reader.nextString());
                }
            } else if (name.equals("only_car_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$only_car_type_id(null);
                } else {
                    objProxy.realmSet$only_car_type_id((String) reader.nextString());
                }
            } else if (name.equals("only_car_type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$only_car_type_name(null);
                } else {
                    objProxy.realmSet$only_car_type_name((String) reader.nextString());
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$desc(null);
                } else {
                    objProxy.realmSet$desc((String) reader.nextString());
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
                } else {
                    objProxy.realmSet$order_id((int) reader.nextInt());
                }
            } else if (name.equals("img_xhdpi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$img_xhdpi(null);
                } else {
                    objProxy.realmSet$img_xhdpi((String) reader.nextString());
                }
            } else if (name.equals("show_red_dot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
                } else {
                    objProxy.realmSet$show_red_dot((int) reader.nextInt());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("wfdc_popup_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wfdc_popup_desc(null);
                } else {
                    objProxy.realmSet$wfdc_popup_desc((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, nested objects and arrays included, so extra
                // fields do not stop parsing.
                reader.skipValue();
            }
        }
        // endObject needs the reader to be at the closing brace, which holds once hasNext has
        // returned false.
        reader.endObject();
        // Only here does the parsed data reach the Realm. The managed copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed on this thread by a Realm with the same
     * path. Returns the earlier copy when cache has one. Otherwise it returns a fresh managed
     * copy.
     */
    public static CarType copyOrUpdate(Realm realm, CarType object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object managed on another thread is rejected outright, even when it comes from
            // the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means the object already lives in this Realm, so no copy
            // is made. A managed object from a different path on this thread falls through and is
            // copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // cache maps source objects to copies made earlier in the same operation, so one source
        // referenced twice yields one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CarType) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row and fills all twelve fields from newObject's getters, in schema
     * order.
     */
    public static CarType copy(Realm realm, CarType newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CarType) cachedRealmObject;
        }
        // false here keeps the model's construction-time defaults from being written, since every
        // field is set explicitly right after.
        CarType realmObject = realm.createObjectInternal(CarType.class, false, Collections.<String>emptyList());
        // The cache entry is added before fields are copied, so a lookup of newObject during the
        // copy finds this object instead of making another row.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CarTypeRealmProxyInterface realmObjectSource = (CarTypeRealmProxyInterface) newObject;
        CarTypeRealmProxyInterface realmObjectCopy = (CarTypeRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$car_type_id(realmObjectSource.realmGet$car_type_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$person_number(realmObjectSource.realmGet$person_number());
        realmObjectCopy.realmSet$only_car_type_id(realmObjectSource.realmGet$only_car_type_id());
        realmObjectCopy.realmSet$only_car_type_name(realmObjectSource.realmGet$only_car_type_name());
        realmObjectCopy.realmSet$desc(realmObjectSource.realmGet$desc());
        realmObjectCopy.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectCopy.realmSet$img_xhdpi(realmObjectSource.realmGet$img_xhdpi());
        realmObjectCopy.realmSet$show_red_dot(realmObjectSource.realmGet$show_red_dot());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectCopy.realmSet$wfdc_popup_desc(realmObjectSource.realmGet$wfdc_popup_desc());
        return realmObject;
    }

    /**
     * Appends a new row and writes the object's fields through native table calls, then returns
     * the row index. An object already managed by a Realm at the same path is not copied; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, CarType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and the column indices are fetched once and reused for all
        // twelve writes.
        long tableNativePtr = realm.getTable(CarType.class).getNativeTablePointer();
        CarTypeColumnInfo columnInfo = (CarTypeColumnInfo) realm.schema.getColumnInfo(CarType.class);
        // Each call adds exactly one row. The table has no primary key, so nothing is looked up or
        // merged.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the writes; it maps the source object to its new row index for the batch
        // form below.
        cache.put(object, rowIndex);
        CarTypeRealmProxyInterface source = (CarTypeRealmProxyInterface) object;
        String realmGet$city = source.realmGet$city();
        // A null string is skipped, which leaves the column as the new empty row holds it. The
        // trailing false marks each write as not a default.
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        // Int fields are always written, since an int getter can't yield null.
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, source.realmGet$car_type_id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$person_number = source.realmGet$person_number();
        if (realmGet$person_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.person_numberIndex, rowIndex, realmGet$person_number, false);
        }
        String realmGet$only_car_type_id = source.realmGet$only_car_type_id();
        if (realmGet$only_car_type_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.only_car_type_idIndex, rowIndex, realmGet$only_car_type_id, false);
        }
        String realmGet$only_car_type_name = source.realmGet$only_car_type_name();
        if (realmGet$only_car_type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.only_car_type_nameIndex, rowIndex, realmGet$only_car_type_name, false);
        }
        String realmGet$desc = source.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idIndex, rowIndex, source.realmGet$order_id(), false);
        String realmGet$img_xhdpi = source.realmGet$img_xhdpi();
        if (realmGet$img_xhdpi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.img_xhdpiIndex, rowIndex, realmGet$img_xhdpi, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.show_red_dotIndex, rowIndex, source.realmGet$show_red_dot(), false);
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$wfdc_popup_desc = source.realmGet$wfdc_popup_desc();
        if (realmGet$wfdc_popup_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wfdc_popup_descIndex, rowIndex, realmGet$wfdc_popup_desc, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator in turn. Objects already in cache are skipped, such as
     * a repeat of one inserted earlier in this batch, so a duplicate yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CarType object = (CarType) objects.next();
            // Checking containsKey before calling insert also keeps the single-object method from
            // adding a second row for the same object.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same path as insert: it returns the existing row index for an object already
     * managed at this path, and otherwise appends one new row. The difference is that null strings
     * are written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, CarType object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CarType.class).getNativeTablePointer();
        CarTypeColumnInfo columnInfo = (CarTypeColumnInfo) realm.schema.getColumnInfo(CarType.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CarTypeRealmProxyInterface source = (CarTypeRealmProxyInterface) object;
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            // Unlike insert, a null string is stored with nativeSetNull, so every column of the
            // new row is written explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, source.realmGet$car_type_id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$person_number = source.realmGet$person_number();
        if (realmGet$person_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.person_numberIndex, rowIndex, realmGet$person_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.person_numberIndex, rowIndex, false);
        }
        String realmGet$only_car_type_id = source.realmGet$only_car_type_id();
        if (realmGet$only_car_type_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.only_car_type_idIndex, rowIndex, realmGet$only_car_type_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.only_car_type_idIndex, rowIndex, false);
        }
        String realmGet$only_car_type_name = source.realmGet$only_car_type_name();
        if (realmGet$only_car_type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.only_car_type_nameIndex, rowIndex, realmGet$only_car_type_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.only_car_type_nameIndex, rowIndex, false);
        }
        String realmGet$desc = source.realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idIndex, rowIndex, source.realmGet$order_id(), false);
        String realmGet$img_xhdpi = source.realmGet$img_xhdpi();
        if (realmGet$img_xhdpi != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.img_xhdpiIndex, rowIndex, realmGet$img_xhdpi, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.img_xhdpiIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.show_red_dotIndex, rowIndex, source.realmGet$show_red_dot(), false);
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$wfdc_popup_desc = source.realmGet$wfdc_popup_desc();
        if (realmGet$wfdc_popup_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.wfdc_popup_descIndex, rowIndex, realmGet$wfdc_popup_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.wfdc_popup_descIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate; the shared cache makes a repeated object produce only one row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CarType object = (CarType) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns an unmanaged CarType holding a snapshot of realmObject's twelve values. It returns
     * null when realmObject is null or when currentDepth exceeds maxDepth, and cache lets repeated
     * objects share one copy.
     */
    public static CarType createDetachedCopy(CarType realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 makes a copy, while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CarType unmanagedObject;
        if (cachedObject != null) {
            // A copy first made at depth 2 and reached again at depth 3 is returned as is, since 3
            // >= 2. Reached at depth 1 instead, it is refilled below and its minDepth is lowered
            // to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (CarType) cachedObject.object;
            }
            unmanagedObject = (CarType) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // New copies are cached before their fields are filled, together with the depth at
            // which they were made.
            unmanagedObject = new CarType();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // Every value is read afresh from the managed source here, so the copy holds the row's
        // values as of this call.
        CarTypeRealmProxyInterface unmanagedCopy = (CarTypeRealmProxyInterface) unmanagedObject;
        CarTypeRealmProxyInterface realmSource = (CarTypeRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$car_type_id(realmSource.realmGet$car_type_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$person_number(realmSource.realmGet$person_number());
        unmanagedCopy.realmSet$only_car_type_id(realmSource.realmGet$only_car_type_id());
        unmanagedCopy.realmSet$only_car_type_name(realmSource.realmGet$only_car_type_name());
        unmanagedCopy.realmSet$desc(realmSource.realmGet$desc());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$img_xhdpi(realmSource.realmGet$img_xhdpi());
        unmanagedCopy.realmSet$show_red_dot(realmSource.realmGet$show_red_dot());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$wfdc_popup_desc(realmSource.realmGet$wfdc_popup_desc());
        return unmanagedObject;
    }

    /**
     * An invalid proxy prints a fixed marker instead of its fields, because the getters would fail
     * their validity check. A proxy is invalid, for example, after its row is deleted or its Realm
     * is closed.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CarType = [");
        stringBuilder.append("{city:");
        // Null strings print as the text null. Each string getter is called twice, once to test
        // and once to append. The output has the form CarType =
        // [{city:...},{car_type_id:...},...].
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_id:");
        stringBuilder.append(realmGet$car_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{person_number:");
        stringBuilder.append(realmGet$person_number() != null ? realmGet$person_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{only_car_type_id:");
        stringBuilder.append(realmGet$only_car_type_id() != null ? realmGet$only_car_type_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{only_car_type_name:");
        stringBuilder.append(realmGet$only_car_type_name() != null ? realmGet$only_car_type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{img_xhdpi:");
        stringBuilder.append(realmGet$img_xhdpi() != null ? realmGet$img_xhdpi() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_red_dot:");
        stringBuilder.append(realmGet$show_red_dot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wfdc_popup_desc:");
        stringBuilder.append(realmGet$wfdc_popup_desc() != null ? realmGet$wfdc_popup_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state, which is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: Realm path, table name and row index, combined with the 17/31
     * scheme, so it agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its high and low halves. For index 5 the
        // high half is 0, so 5 is added unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they are the same class and refer to the same row index of
     * the same table in the same Realm path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass() means a CarType that is not a proxy is never equal to a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CarTypeRealmProxy other = (CarTypeRealmProxy) o;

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
        // Row indices are compared last, after path and table name, since an index alone is unique
        // only within one table.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
