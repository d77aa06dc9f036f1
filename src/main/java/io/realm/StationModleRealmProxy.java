/*
 * Binds StationModle objects to rows of the "class_StationModle" table. Each row holds three
 * nullable strings, two non-null ints and a link to an ROPosition row. createRealmObjectSchema and
 * initTable set up the schema and table, and validateTable checks an existing file and returns the
 * column indices that realm$injectObjectContext later gives to each proxy. Accessors read and
 * write the bound row through proxyState and columnInfo, and setters act differently while the
 * object is still under construction. Static helpers bring data in from JSON objects, JSON
 * streams, unmanaged objects or direct native inserts, and take it out again as detached copies.
 * They pass identity caches along so a shared or cyclic ROPosition is stored or copied once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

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
 * Managed proxy for StationModle: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class StationModleRealmProxy extends StationModle implements RealmObjectProxy, StationModleRealmProxyInterface {

    /**
     * Holds the column index of each StationModle field as found in one table; every accessor
     * reads these indices, so they must match the table that the proxy's row lives in.
     */
    static final class StationModleColumnInfo extends ColumnInfo implements Cloneable {

        public long codeIndex;
        public long cityIndex;
        public long nameIndex;
        public long flagIndex;
        public long orderIdIndex;
        public long positionIndex;

        /**
         * Looks up each of the six columns by name in the given table, passing the path along to
         * every lookup, and records both the index fields and a name-to-index map.
         */
        StationModleColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.codeIndex = getValidColumnIndex(path, table, "StationModle", "code");
            indicesMap.put("code", this.codeIndex);
            this.cityIndex = getValidColumnIndex(path, table, "StationModle", "city");
            indicesMap.put("city", this.cityIndex);
            this.nameIndex = getValidColumnIndex(path, table, "StationModle", "name");
            indicesMap.put("name", this.nameIndex);
            this.flagIndex = getValidColumnIndex(path, table, "StationModle", "flag");
            indicesMap.put("flag", this.flagIndex);
            this.orderIdIndex = getValidColumnIndex(path, table, "StationModle", "orderId");
            indicesMap.put("orderId", this.orderIdIndex);
            this.positionIndex = getValidColumnIndex(path, table, "StationModle", "position");
            indicesMap.put("position", this.positionIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final StationModleColumnInfo otherInfo = (StationModleColumnInfo) other;
            this.codeIndex = otherInfo.codeIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.flagIndex = otherInfo.flagIndex;
            this.orderIdIndex = otherInfo.orderIdIndex;
            this.positionIndex = otherInfo.positionIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final StationModleColumnInfo clone() {
            return (StationModleColumnInfo) super.clone();
        }
    }

    /**
     * Set only by realm$injectObjectContext from the object context; the accessors use it to map
     * each field to its column.
     */
    private StationModleColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row; it stays null until realm$injectObjectContext runs,
     * and every accessor dereferences it.
     */
    private ProxyState<StationModle> proxyState;
    /**
     * Unmodifiable list of field names in the same order that initTable adds the columns;
     * getFieldNames returns this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("code");
        fieldNames.add("city");
        fieldNames.add("name");
        fieldNames.add("flag");
        fieldNames.add("orderId");
        fieldNames.add("position");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be set when this body runs, since realm$injectObjectContext is the
     * only place shown that assigns it; marking construction finished moves the setters from their
     * construction branch to normal row writes.
     */
    StationModleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StationModleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StationModle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$code() {
        // The Realm validity check runs before every read; a null cell comes back as null because
        // the column is created nullable.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    @Override
    public void realmSet$code(String value) {
        // While under construction, the write goes straight to the table with a trailing true
        // argument, and it is dropped entirely when the context does not accept default values;
        // after construction the Realm is checked and the row is written, with null stored as a
        // null cell.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    @Override
    public void realmSet$city(String value) {
        // Same two-phase write as realmSet$code, applied to the city column.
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
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same two-phase write as realmSet$code, applied to the name column.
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

    @Override
    public int realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a long, so the cast keeps only the low 32 bits: a stored 4294967297
        // would read back as 1. Values written through realmSet$flag always fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.flagIndex);
    }

    @Override
    public void realmSet$flag(int value) {
        // There is no null branch because an int cannot be null; initTable creates the column
        // non-nullable and validateTable rejects a nullable one.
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
    public int realmGet$orderId() {
        proxyState.getRealm$realm().checkIfValid();
        // Same long-to-int narrowing as realmGet$flag.
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderIdIndex);
    }

    @Override
    public void realmSet$orderId(int value) {
        // Same construction-time and normal write paths as realmSet$flag, applied to the orderId
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderIdIndex, value);
    }

    @Override
    public ROPosition realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        // The null link is checked first so no lookup is made for a missing ROPosition; otherwise
        // the linked row index is resolved through the Realm into an ROPosition with no excluded
        // fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.positionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROPosition.class, proxyState.getRow$realm().getLink(columnInfo.positionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$position(ROPosition value) {
        // During construction the value may be unmanaged, so it is first copied into this Realm,
        // and the cast to Realm throws for any other BaseRealm type. The step is skipped when
        // "position" is excluded, which createOrUpdateUsingJsonObject arranges when the JSON
        // supplies the position itself.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("position")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.positionIndex);
                return;
            }
            // After that copy, the value must be valid and must belong to this same Realm
            // instance, compared by reference, before its row index is stored as the link.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.positionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, an unmanaged value is rejected rather than copied, so callers must
        // pass an object already managed by this Realm instance.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.positionIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.positionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the StationModle schema entry only once and returns the existing entry on later
     * calls; the ROPosition entry is created first when it is absent, because the position
     * property must refer to it.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("StationModle")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("StationModle");
            realmObjectSchema.add(new Property("code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("flag", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("orderId", RealmFieldType.INTEGER, false, false, true));
            if (!realmSchema.contains("ROPosition")) {
                ROPositionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // realmSchema.get("ROPosition") cannot be null here, since the step above made sure
            // the entry exists.
            realmObjectSchema.add(new Property("position", RealmFieldType.OBJECT, realmSchema.get("ROPosition")));
            return realmObjectSchema;
        }
        return realmSchema.get("StationModle");
    }

    /**
     * Builds the table only when it is missing, adding columns in FIELD_NAMES order; string
     * columns are added nullable and int columns are not, which is what validateTable later
     * requires.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_StationModle")) {
            Table table = sharedRealm.getTable("class_StationModle");
            table.addColumn(RealmFieldType.STRING, "code", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "flag", false);
            table.addColumn(RealmFieldType.INTEGER, "orderId", false);
            // The ROPosition table is set up before the link column because addColumnLink needs
            // its target table.
            if (!sharedRealm.hasTable("class_ROPosition")) {
                ROPositionRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "position", sharedRealm.getTable("class_ROPosition"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_StationModle");
    }

    /**
     * Checks an existing file against this class and returns the column info the proxies use; any
     * mismatch throws RealmMigrationNeededException. With 7 columns and allowExtraColumns true,
     * only a debug line is logged; with 5 columns it throws whatever the flag is.
     */
    public static StationModleColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_StationModle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'StationModle' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_StationModle");
        final long columnCount = table.getColumnCount();
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Maps every column name to its type so the field checks below need no index lookups;
        // extra columns let through above also land here but are never checked.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the per-field checks because the nullability tests need
        // its indices.
        final StationModleColumnInfo columnInfo = new StationModleColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so a table that still has one must be migrated
        // first.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked for presence, then type, then nullability; string fields must
        // allow null and int fields must not.
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code'");
        }
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("orderId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderId'");
        }
        if (table.isColumnNullable(columnInfo.orderIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderId' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROPosition' for field 'position'");
        }
        // The link must target a table with the same schema as class_ROPosition, so that table has
        // to exist before the comparison.
        if (!sharedRealm.hasTable("class_ROPosition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROPosition' for field 'position'");
        }
        if (!table.getLinkTarget(columnInfo.positionIndex).hasSameSchema(sharedRealm.getTable("class_ROPosition"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'position': '" + table.getLinkTarget(columnInfo.positionIndex).getName() + "' expected - was 'class_ROPosition'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_StationModle";
    }

    /**
     * Creates a managed object and fills only the keys present in the JSON. Absent keys keep their
     * defaults, a JSON null clears a string or the link, and null for flag or orderId throws
     * IllegalArgumentException. The update flag is used only when creating the nested ROPosition.
     */
    public static StationModle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding position keeps construction from filling that link when the JSON is about to
        // set it from the nested object.
        if (json.has("position")) {
            excludeFields.add("position");
        }
        StationModle obj = realm.createObjectInternal(StationModle.class, true, excludeFields);
        final StationModleRealmProxyInterface objProxy = (StationModleRealmProxyInterface) obj;
        if (json.has("code")) {
            // Checking has and then isNull separates an absent key, which leaves the field alone,
            // from an explicit null, which writes a null cell.
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("city")) {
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
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                objProxy.realmSet$flag((int) json.getInt("flag"));
            }
        }
        if (json.has("orderId")) {
            if (json.isNull("orderId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
            } else {
                objProxy.realmSet$orderId((int) json.getInt("orderId"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                // The nested object is created by ROPosition's own helper with the same update
                // flag, and then it is linked.
                ROPosition positionObj = ROPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("position"), update);
                objProxy.realmSet$position(positionObj);
            }
        }
        return obj;
    }

    /**
     * Parses the JSON into an unmanaged StationModle and copies it into the Realm only at the end,
     * so no StationModle row is written until the whole object has been read; unknown keys are
     * skipped.
     */
    public static StationModle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        StationModle obj = new StationModle();
        final StationModleRealmProxyInterface objProxy = (StationModleRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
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
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is already past
                    // the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    objProxy.realmSet$flag((int) reader.nextInt());
                }
            } else if (name.equals("orderId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderId' to null.");
                } else {
                    objProxy.realmSet$orderId((int) reader.nextInt());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                } else {
                    // The nested object is read from the same reader, which consumes it completely
                    // before the loop moves to the next key.
                    ROPosition positionObj = ROPositionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$position(positionObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object into a managed one, and that managed
        // object is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * A managed object from another thread throws; one from the same file path is returned as it
     * is. Otherwise the cache is checked so an object already copied in this run maps to the same
     * copy, and only then is a new copy made.
     */
    public static StationModle copyOrUpdate(Realm realm, StationModle object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (StationModle) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new row is cached before its fields are copied, so a cycle that reaches this object
     * again through position reuses this row instead of recursing without end.
     */
    public static StationModle copy(Realm realm, StationModle newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StationModle) cachedRealmObject;
        }
        StationModle realmObject = realm.createObjectInternal(StationModle.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        StationModleRealmProxyInterface realmObjectSource = (StationModleRealmProxyInterface) newObject;
        StationModleRealmProxyInterface realmObjectCopy = (StationModleRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$flag(realmObjectSource.realmGet$flag());
        realmObjectCopy.realmSet$orderId(realmObjectSource.realmGet$orderId());
        ROPosition positionObj = realmObjectSource.realmGet$position();
        // A position already copied in this run is linked directly; otherwise
        // ROPositionRealmProxy.copyOrUpdate copies it with the same cache.
        if (positionObj != null) {
            ROPosition cacheposition = (ROPosition) cache.get(positionObj);
            if (cacheposition != null) {
                realmObjectCopy.realmSet$position(cacheposition);
            } else {
                realmObjectCopy.realmSet$position(ROPositionRealmProxy.copyOrUpdate(realm, positionObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$position(null);
        }
        return realmObject;
    }

    /**
     * Writes one object straight through the native table without a proxy and returns its row
     * index; an object already managed by a Realm at the same path just returns its existing row
     * index, and nothing is written.
     */
    public static long insert(Realm realm, StationModle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(StationModle.class).getNativeTablePointer();
        StationModleColumnInfo columnInfo = (StationModleColumnInfo) realm.schema.getColumnInfo(StationModle.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the link is handled, so a cycle that reaches this object
        // again gets this index.
        cache.put(object, rowIndex);
        StationModleRealmProxyInterface source = (StationModleRealmProxyInterface) object;
        String realmGet$code = source.realmGet$code();
        // Null strings are not written, so those cells stay as the new row created them.
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // The ints are always written because they have no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, source.realmGet$orderId(), false);
        ROPosition positionObj = source.realmGet$position();
        // A null position leaves the link unset; otherwise the cached or newly inserted ROPosition
        // row index is linked.
        if (positionObj != null) {
            Long cacheposition = cache.get(positionObj);
            if (cacheposition == null) {
                cacheposition = ROPositionRealmProxy.insert(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cacheposition, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so an object that repeats in the iterator, or was
     * reached earlier through a link, gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            StationModle object = (StationModle) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that null strings and a null position are written
     * explicitly as null cells and a nullified link, and the nested ROPosition goes through its
     * own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, StationModle object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(StationModle.class).getNativeTablePointer();
        StationModleColumnInfo columnInfo = (StationModleColumnInfo) realm.schema.getColumnInfo(StationModle.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        StationModleRealmProxyInterface source = (StationModleRealmProxyInterface) object;
        String realmGet$code = source.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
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
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderIdIndex, rowIndex, source.realmGet$orderId(), false);
        ROPosition positionObj = source.realmGet$position();
        if (positionObj != null) {
            Long cacheposition = cache.get(positionObj);
            if (cacheposition == null) {
                cacheposition = ROPositionRealmProxy.insertOrUpdate(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cacheposition, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.positionIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Skips cached objects in the same way as the iterator form of insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            StationModle object = (StationModle) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Returns an unmanaged copy that follows links down to maxDepth, or null when past that depth
     * or given null. With maxDepth 0, the station is copied at depth 0, the position call runs at
     * depth 1 and returns null, and the copy has no position.
     */
    public static StationModle createDetachedCopy(StationModle realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StationModle unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as it is; one made
            // deeper is refilled at this depth and its minDepth is lowered, so links cut off
            // earlier can now be followed further.
            if (currentDepth >= cachedObject.minDepth) {
                return (StationModle) cachedObject.object;
            }
            unmanagedObject = (StationModle) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new StationModle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        StationModleRealmProxyInterface unmanagedCopy = (StationModleRealmProxyInterface) unmanagedObject;
        StationModleRealmProxyInterface realmSource = (StationModleRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());
        unmanagedCopy.realmSet$orderId(realmSource.realmGet$orderId());
        unmanagedCopy.realmSet$position(ROPositionRealmProxy.createDetachedCopy(realmSource.realmGet$position(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("StationModle = [");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderId:");
        stringBuilder.append(realmGet$orderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? "ROPosition" : "null");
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
        StationModleRealmProxy other = (StationModleRealmProxy) o;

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
