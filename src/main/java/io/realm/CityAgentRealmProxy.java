/*
 * Maps the CityAgent model onto a five-column table holding an int, a float and three nullable
 * strings. CityAgentColumnInfo resolves column indices once per table. realm$injectObjectContext
 * binds a proxy to its realm, row and that column info, after which the realmGet$/realmSet$
 * accessors read and write the row directly, checking the realm's validity first. The static
 * helpers create or check the schema, build managed objects from JSON, copy unmanaged objects into
 * a realm or insert them as raw rows, and make detached copies, with identity caches so a source
 * object is handled once per call chain. equals and hashCode identify a proxy by realm path, table
 * name and row index, not by field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;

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
 * Managed proxy for CityAgent: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CityAgentRealmProxy extends CityAgent implements RealmObjectProxy, CityAgentRealmProxyInterface {

    /**
     * Holds the table column index of each CityAgent field, so accessors can address cells by
     * index instead of looking names up on every read or write.
     */
    static final class CityAgentColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index is resolved against one specific table by the constructor; the values are
         * only meaningful for that table's layout.
         */
        public long is_showIndex;
        public long city_agent_sizeIndex;
        public long city_agent_colorIndex;
        public long city_agent_promptIndex;
        public long city_agent_urlIndex;

        /**
         * Resolves every field's index through getValidColumnIndex, using the given path and the
         * class name "CityAgent" for its reports. It also records each index under its field name
         * so callers can map a name to its column.
         */
        CityAgentColumnInfo(String path, Table table) {
            // Sized for the five fields this class maps.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.is_showIndex = getValidColumnIndex(path, table, "CityAgent", "is_show");
            indicesMap.put("is_show", this.is_showIndex);
            this.city_agent_sizeIndex = getValidColumnIndex(path, table, "CityAgent", "city_agent_size");
            indicesMap.put("city_agent_size", this.city_agent_sizeIndex);
            this.city_agent_colorIndex = getValidColumnIndex(path, table, "CityAgent", "city_agent_color");
            indicesMap.put("city_agent_color", this.city_agent_colorIndex);
            this.city_agent_promptIndex = getValidColumnIndex(path, table, "CityAgent", "city_agent_prompt");
            indicesMap.put("city_agent_prompt", this.city_agent_promptIndex);
            this.city_agent_urlIndex = getValidColumnIndex(path, table, "CityAgent", "city_agent_url");
            indicesMap.put("city_agent_url", this.city_agent_urlIndex);
            // The map is registered only after all five lookups have run.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index and the name map with those of another instance. The argument
         * must be a CityAgentColumnInfo, otherwise the cast below throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final CityAgentColumnInfo otherInfo = (CityAgentColumnInfo) other;
            this.is_showIndex = otherInfo.is_showIndex;
            this.city_agent_sizeIndex = otherInfo.city_agent_sizeIndex;
            this.city_agent_colorIndex = otherInfo.city_agent_colorIndex;
            this.city_agent_promptIndex = otherInfo.city_agent_promptIndex;
            this.city_agent_urlIndex = otherInfo.city_agent_urlIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the inherited clone to this type so callers need no cast.
         */
        @Override
        public final CityAgentColumnInfo clone() {
            return (CityAgentColumnInfo) super.clone();
        }
    }

    /**
     * Set only by realm$injectObjectContext; every accessor dereferences it, so a proxy is usable
     * only after injection.
     */
    private CityAgentColumnInfo columnInfo;
    /**
     * Carries the realm, row, construction flag, default-value flag and excluded fields for this
     * proxy; it is null until realm$injectObjectContext runs.
     */
    private ProxyState<CityAgent> proxyState;
    /**
     * Field names in the same order as the schema and table definitions below; wrapped
     * unmodifiable so callers cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("is_show");
        fieldNames.add("city_agent_size");
        fieldNames.add("city_agent_color");
        fieldNames.add("city_agent_prompt");
        fieldNames.add("city_agent_url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Expects proxyState to be set already, by a realm$injectObjectContext call made during
     * superclass construction; because the fields have no initializers, values set there survive
     * into this body. Marking construction finished switches the setters from their
     * construction-time branch to normal row writes.
     */
    CityAgentRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info and flags from the context published in
     * BaseRealm.objectContext and stores them on this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once bound, a proxy keeps its first realm and row even if
        // called again.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CityAgentColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CityAgent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings are consulted by the setters only while construction is still in
        // progress.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the column as a long and narrows it to int; the cast keeps the low 32 bits, so a
     * stored 4294967297 comes back as 1.
     */
    @Override
    public int realmGet$is_show() {
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid above runs before any row access, so reading a closed or invalid realm
        // fails there rather than on the row.
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_showIndex);
    }

    /**
     * Writes go straight to the row; the two branches decide whether a write made during object
     * construction is kept.
     */
    @Override
    public void realmSet$is_show(int value) {
        // While the model's constructor is still running, a write is either dropped or stored
        // through the table with a trailing true argument, instead of the normal row write.
        if (proxyState.isUnderConstruction()) {
            // With default values not accepted, assignments made during construction are ignored,
            // so the row keeps whatever it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Uses the table-level setter with the row's index because the construction-time write
            // passes the extra trailing flag that the row setter lacks.
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_showIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, each write first checks the realm is still valid, then updates the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_showIndex, value);
    }

    /**
     * Returns the stored float as is; the column is non-nullable, so there is no null case.
     */
    @Override
    public float realmGet$city_agent_size() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getFloat(columnInfo.city_agent_sizeIndex);
    }

    /**
     * Follows the same construction-time and normal branches as realmSet$is_show, writing a float
     * cell.
     */
    @Override
    public void realmSet$city_agent_size(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.city_agent_sizeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.city_agent_sizeIndex, value);
    }

    /**
     * The column is nullable, so this may return null.
     */
    @Override
    public String realmGet$city_agent_color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_agent_colorIndex);
    }

    /**
     * Like the int setter, but a null value is stored with setNull, since setString is given only
     * non-null values.
     */
    @Override
    public void realmSet$city_agent_color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null takes its own path during construction too, so both phases store a real null
            // cell.
            if (value == null) {
                row.getTable().setNull(columnInfo.city_agent_colorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_agent_colorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Null check comes after the validity check, so a null write to an invalid realm still
        // fails there.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_agent_colorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_agent_colorIndex, value);
    }

    /**
     * Nullable string read; returns null when the cell is null.
     */
    @Override
    public String realmGet$city_agent_prompt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_agent_promptIndex);
    }

    /**
     * Same null handling and two-phase logic as realmSet$city_agent_color, for the prompt column.
     */
    @Override
    public void realmSet$city_agent_prompt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_agent_promptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_agent_promptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_agent_promptIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_agent_promptIndex, value);
    }

    /**
     * Nullable string read of the url column.
     */
    @Override
    public String realmGet$city_agent_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_agent_urlIndex);
    }

    /**
     * Same null handling and two-phase logic as the other string setters, for the url column.
     */
    @Override
    public void realmSet$city_agent_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_agent_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_agent_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_agent_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_agent_urlIndex, value);
    }

    /**
     * Adds the CityAgent class with its five properties to the schema when absent; when the class
     * already exists it is returned unchanged and its properties are not compared.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CityAgent")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CityAgent");
            // The final constructor flag is true for the int and float properties and false for
            // the three strings, the same split initTable uses for non-nullable versus nullable
            // columns.
            realmObjectSchema.add(new Property("is_show", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("city_agent_size", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("city_agent_color", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city_agent_prompt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city_agent_url", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing class is returned without checking it; validateTable is where mismatches are
        // detected.
        return realmSchema.get("CityAgent");
    }

    /**
     * Creates the "class_CityAgent" table with its five columns only when the shared realm lacks
     * it; the third addColumn argument marks the nullable columns, here the three strings.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The column order added here is the same order as FIELD_NAMES and the schema properties.
        if (!sharedRealm.hasTable("class_CityAgent")) {
            Table table = sharedRealm.getTable("class_CityAgent");
            table.addColumn(RealmFieldType.INTEGER, "is_show", false);
            table.addColumn(RealmFieldType.FLOAT, "city_agent_size", false);
            table.addColumn(RealmFieldType.STRING, "city_agent_color", true);
            table.addColumn(RealmFieldType.STRING, "city_agent_prompt", true);
            table.addColumn(RealmFieldType.STRING, "city_agent_url", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned untouched, even if its columns differ; checking is left to
        // validateTable.
        return sharedRealm.getTable("class_CityAgent");
    }

    /**
     * Checks that an existing table matches this model and returns resolved column indices; any
     * mismatch throws RealmMigrationNeededException naming the realm path.
     */
    public static CityAgentColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CityAgent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CityAgent' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CityAgent");
        // Exactly five columns is the normal case. Fewer always throws; more is tolerated only
        // when allowExtraColumns is true, and then only logged at debug level.
        final long columnCount = table.getColumnCount();
        if (columnCount != 5) {
            // With 4 columns this throws; with 6 and allowExtraColumns true it logs and carries on
            // to the per-field checks.
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps each existing column name to its type so the field checks below can test presence
        // and type by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks need the resolved
        // indices.
        final CityAgentColumnInfo columnInfo = new CityAgentColumnInfo(sharedRealm.getPath(), table);

        // The model defines no primary key, so a table that has one is rejected; the message names
        // that key column.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("is_show")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_show' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Each field is checked in three steps: the column exists, it has the expected type, and
        // its nullability matches the Java type.
        if (columnTypes.get("is_show") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_show'");
        }
        // int and float fields map to primitives, so their columns must not allow null.
        if (table.isColumnNullable(columnInfo.is_showIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_show' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_show' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_agent_size")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_agent_size' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_agent_size") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'city_agent_size'");
        }
        if (table.isColumnNullable(columnInfo.city_agent_sizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_agent_size' does support null values in the existing Realm file. Use corresponding boxed type for field 'city_agent_size' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_agent_color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_agent_color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_agent_color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_agent_color'");
        }
        // String fields are expected to be nullable; a column that rejects null is reported here.
        if (!table.isColumnNullable(columnInfo.city_agent_colorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_agent_color' is required. Either set @Required to field 'city_agent_color' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_agent_prompt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_agent_prompt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_agent_prompt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_agent_prompt'");
        }
        if (!table.isColumnNullable(columnInfo.city_agent_promptIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_agent_prompt' is required. Either set @Required to field 'city_agent_prompt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_agent_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_agent_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_agent_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_agent_url'");
        }
        if (!table.isColumnNullable(columnInfo.city_agent_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_agent_url' is required. Either set @Required to field 'city_agent_url' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only when all five fields pass, so callers get indices known to match name,
        // type and nullability.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Matches the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_CityAgent";
    }

    /**
     * Creates a managed CityAgent in the realm first, then sets only the fields whose keys are
     * present; keys absent from the JSON leave the new row's values as created. The update flag is
     * not read in this method.
     */
    public static CityAgent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list means no field is skipped during object creation.
        final List<String> excludeFields = new ArrayList<String>(0);
        // true here lets default values assigned during construction be stored, per the setters'
        // construction-time branch.
        CityAgent obj = realm.createObjectInternal(CityAgent.class, true, excludeFields);
        final CityAgentRealmProxyInterface objProxy = (CityAgentRealmProxyInterface) obj;
        // Each field is handled only when the key exists, so a partial JSON object updates only
        // those fields.
        if (json.has("is_show")) {
            // An explicit JSON null for a primitive field throws IllegalArgumentException, after
            // the object was already created above.
            if (json.isNull("is_show")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
            } else {
                objProxy.realmSet$is_show((int) json.getInt("is_show"));
            }
        }
        if (json.has("city_agent_size")) {
            if (json.isNull("city_agent_size")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city_agent_size' to null.");
            } else {
                // The JSON number is read as a double and narrowed to float, so extra precision is
                // lost; 0.1 becomes the nearest float.
                objProxy.realmSet$city_agent_size((float) json.getDouble("city_agent_size"));
            }
        }
        // For the string fields an explicit JSON null is stored as a null cell rather than
        // rejected.
        if (json.has("city_agent_color")) {
            if (json.isNull("city_agent_color")) {
                objProxy.realmSet$city_agent_color(null);
            } else {
                objProxy.realmSet$city_agent_color((String) json.getString("city_agent_color"));
            }
        }
        if (json.has("city_agent_prompt")) {
            if (json.isNull("city_agent_prompt")) {
                objProxy.realmSet$city_agent_prompt(null);
            } else {
                objProxy.realmSet$city_agent_prompt((String) json.getString("city_agent_prompt"));
            }
        }
        if (json.has("city_agent_url")) {
            if (json.isNull("city_agent_url")) {
                objProxy.realmSet$city_agent_url(null);
            } else {
                objProxy.realmSet$city_agent_url((String) json.getString("city_agent_url"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain CityAgent held in memory, then copies it into the realm
     * in a single step at the end. Unknown keys are skipped.
     */
    public static CityAgent createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is unmanaged, so the setters below only fill it in memory; nothing touches
        // the realm until copyToRealm.
        CityAgent obj = new CityAgent();
        final CityAgentRealmProxyInterface objProxy = (CityAgentRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("is_show")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_show' to null.");
                } else {
                    // nextInt fails on values that do not fit an int; the cast itself changes
                    // nothing.
                    objProxy.realmSet$is_show((int) reader.nextInt());
                }
            } else if (name.equals("city_agent_size")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'city_agent_size' to null.");
                } else {
                    objProxy.realmSet$city_agent_size((float) reader.nextDouble());
                }
            } else if (name.equals("city_agent_color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_agent_color(null);
                } else {
                    objProxy.realmSet$city_agent_color((String) reader.nextString());
                }
            } else if (name.equals("city_agent_prompt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_agent_prompt(null);
                } else {
                    objProxy.realmSet$city_agent_prompt((String) reader.nextString());
                }
            } else if (name.equals("city_agent_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_agent_url(null);
                } else {
                    objProxy.realmSet$city_agent_url((String) reader.nextString());
                }
            } else {
                // Any key that is not one of the five fields has its value skipped whole,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only a complete object reaches the realm; a failure earlier leaves the realm untouched
        // by this method.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself if it already belongs to this realm, a previously made copy if the
     * cache has one, and otherwise a new managed copy. The update flag is passed through to copy.
     */
    public static CityAgent copyOrUpdate(Realm realm, CityAgent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only managed objects, those whose proxy has a realm, take this branch; unmanaged ones go
        // straight to the cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a realm opened on another thread is rejected outright.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same file path means the object already lives here, so it is
            // returned without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to copies made earlier in the same operation, so one
        // source yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CityAgent) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed CityAgent and copies all five fields from newObject into it,
     * regardless of which fields were set.
     */
    public static CityAgent copy(Realm realm, CityAgent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CityAgent) cachedRealmObject;
        }
        // false means values assigned during construction are not stored, so the row holds exactly
        // the copied source values below.
        CityAgent realmObject = realm.createObjectInternal(CityAgent.class, false, Collections.<String>emptyList());
        // Registered before the fields are copied, so any path back to newObject during the copy
        // reuses this object instead of making another.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CityAgentRealmProxyInterface realmObjectSource = (CityAgentRealmProxyInterface) newObject;
        CityAgentRealmProxyInterface realmObjectCopy = (CityAgentRealmProxyInterface) realmObject;
        // Each getter on the source and setter on the copy run through the same interface, so the
        // source may be managed or unmanaged.
        realmObjectCopy.realmSet$is_show(realmObjectSource.realmGet$is_show());
        realmObjectCopy.realmSet$city_agent_size(realmObjectSource.realmGet$city_agent_size());
        realmObjectCopy.realmSet$city_agent_color(realmObjectSource.realmGet$city_agent_color());
        realmObjectCopy.realmSet$city_agent_prompt(realmObjectSource.realmGet$city_agent_prompt());
        realmObjectCopy.realmSet$city_agent_url(realmObjectSource.realmGet$city_agent_url());
        return realmObject;
    }

    /**
     * Writes the object into a new row through direct native table calls and returns the row
     * index; no managed proxy is created. An object already managed by this realm (same path)
     * returns its existing row index instead.
     */
    public static long insert(Realm realm, CityAgent object, Map<RealmModel, Long> cache) {
        // The path check alone decides sameness here; unlike copyOrUpdate there is no thread
        // comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CityAgent.class).getNativeTablePointer();
        CityAgentColumnInfo columnInfo = (CityAgentColumnInfo) realm.schema.getColumnInfo(CityAgent.class);
        // A new empty row is appended on every call; with no primary key, inserting the same
        // unmanaged data twice gives two rows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached right after the row exists so the iterator overload skips this object if it
        // appears again.
        cache.put(object, rowIndex);
        CityAgentRealmProxyInterface source = (CityAgentRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.city_agent_sizeIndex, rowIndex, source.realmGet$city_agent_size(), false);
        // A null string is skipped, so that column keeps whatever value the new empty row started
        // with.
        String realmGet$city_agent_color = source.realmGet$city_agent_color();
        if (realmGet$city_agent_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_agent_colorIndex, rowIndex, realmGet$city_agent_color, false);
        }
        String realmGet$city_agent_prompt = source.realmGet$city_agent_prompt();
        if (realmGet$city_agent_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_agent_promptIndex, rowIndex, realmGet$city_agent_prompt, false);
        }
        String realmGet$city_agent_url = source.realmGet$city_agent_url();
        if (realmGet$city_agent_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_agent_urlIndex, rowIndex, realmGet$city_agent_url, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object in turn, skipping any already present in the cache, so duplicates in the
     * iterator produce one row each only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityAgent object = (CityAgent) objects.next();
            // Objects seen earlier in this same cache, from this loop or an earlier call, are not
            // inserted again.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert except that null strings are written as explicit nulls. It too appends a new
     * row each time rather than finding an existing one.
     */
    public static long insertOrUpdate(Realm realm, CityAgent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CityAgent.class).getNativeTablePointer();
        CityAgentColumnInfo columnInfo = (CityAgentColumnInfo) realm.schema.getColumnInfo(CityAgent.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CityAgentRealmProxyInterface source = (CityAgentRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.is_showIndex, rowIndex, source.realmGet$is_show(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.city_agent_sizeIndex, rowIndex, source.realmGet$city_agent_size(), false);
        // Unlike insert, every string column is written on both branches, so the row never relies
        // on its starting value.
        String realmGet$city_agent_color = source.realmGet$city_agent_color();
        if (realmGet$city_agent_color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_agent_colorIndex, rowIndex, realmGet$city_agent_color, false);
        } else {
            // Explicit null written with the native setter, matching the nullable string columns.
            Table.nativeSetNull(tableNativePtr, columnInfo.city_agent_colorIndex, rowIndex, false);
        }
        String realmGet$city_agent_prompt = source.realmGet$city_agent_prompt();
        if (realmGet$city_agent_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_agent_promptIndex, rowIndex, realmGet$city_agent_prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_agent_promptIndex, rowIndex, false);
        }
        String realmGet$city_agent_url = source.realmGet$city_agent_url();
        if (realmGet$city_agent_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_agent_urlIndex, rowIndex, realmGet$city_agent_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_agent_urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Iterates like the insert overload, skipping objects already in the cache and calling
     * insertOrUpdate for the rest.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityAgent object = (CityAgent) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Makes an unmanaged CityAgent holding the current field values. currentDepth and maxDepth
     * bound recursion, and the cache keeps one copy per source along with the shallowest depth it
     * was made at.
     */
    public static CityAgent createDetachedCopy(CityAgent realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, returns null; with maxDepth 2 a call at
        // depth 3 gets null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CityAgent unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at depth 1 is reused as is for calls at depth 1 or deeper.
            if (currentDepth >= cachedObject.minDepth) {
                return (CityAgent) cachedObject.object;
            }
            // Reached at a shallower depth than before, such as 0 after an earlier 1: the same
            // unmanaged object is refilled and its minDepth lowered to 0.
            unmanagedObject = (CityAgent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: the new copy is cached with its depth before its fields are filled.
            unmanagedObject = new CityAgent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CityAgentRealmProxyInterface unmanagedCopy = (CityAgentRealmProxyInterface) unmanagedObject;
        CityAgentRealmProxyInterface realmSource = (CityAgentRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$is_show(realmSource.realmGet$is_show());
        unmanagedCopy.realmSet$city_agent_size(realmSource.realmGet$city_agent_size());
        unmanagedCopy.realmSet$city_agent_color(realmSource.realmGet$city_agent_color());
        unmanagedCopy.realmSet$city_agent_prompt(realmSource.realmGet$city_agent_prompt());
        unmanagedCopy.realmSet$city_agent_url(realmSource.realmGet$city_agent_url());
        return unmanagedObject;
    }

    /**
     * Lists every field in declaration order, for example CityAgent =
     * [{is_show:1},{city_agent_size:1.5},{city_agent_color:null},{city_agent_prompt:null},{city_agent_url:null}].
     */
    @Override
    public String toString() {
        // An invalid object cannot be read, so a fixed text is returned instead of touching the
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Null strings are printed as the word null; the primitive fields always print a number.
        StringBuilder stringBuilder = new StringBuilder("CityAgent = [");
        stringBuilder.append("{is_show:");
        stringBuilder.append(realmGet$is_show());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_agent_size:");
        stringBuilder.append(realmGet$city_agent_size());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_agent_color:");
        stringBuilder.append(realmGet$city_agent_color() != null ? realmGet$city_agent_color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_agent_prompt:");
        stringBuilder.append(realmGet$city_agent_prompt() != null ? realmGet$city_agent_prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_agent_url:");
        stringBuilder.append(realmGet$city_agent_url() != null ? realmGet$city_agent_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the bound state to the static helpers, which use it to find an object's realm and
     * row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from realm path, table name and row index, the same three parts equals compares, so
     * equal proxies give equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds each part in with a factor of 31; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits folds the long row index into an int, so for 5 this adds
        // 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a plain CityAgent never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CityAgentRealmProxy other = (CityAgentRealmProxy) o;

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
        // Compared last, after path and table name have matched.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
