/*
 * Maps the TooFewCarTip model onto a Realm table with one link to a HomeMarkup row and three
 * nullable string columns. realm$injectObjectContext binds a proxy to a realm, a row and column
 * indices from the thread's object context. Getters then read that row, and setters write it
 * directly or, while construction is unfinished, only when default values are accepted. The static
 * methods describe and create the schema, validate an existing file, import from JSON, copy
 * unmanaged objects in, insert in bulk and build detached copies, and every step that reaches
 * home_markup delegates to HomeMarkupRealmProxy. The copy and insert paths share a caller-supplied
 * cache keyed by source object, so an object met again reuses its earlier result.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.HomeMarkup;
import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;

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
 * Managed proxy for TooFewCarTip: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class TooFewCarTipRealmProxy extends TooFewCarTip implements RealmObjectProxy, TooFewCarTipRealmProxyInterface {

    /**
     * Holds the column positions of the four fields, resolved by name against the table so
     * accessors never rely on column order in the file.
     */
    static final class TooFewCarTipColumnInfo extends ColumnInfo implements Cloneable {

        public long home_markupIndex;
        public long home_messageIndex;
        public long car_type_list_messageIndex;
        public long order_markup_messageIndex;

        /**
         * Each field's index is looked up by class and field name and also stored in the
         * name-to-index map passed to setIndicesMap, so both ways of finding a column agree.
         */
        TooFewCarTipColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            this.home_markupIndex = getValidColumnIndex(path, table, "TooFewCarTip", "home_markup");
            indicesMap.put("home_markup", this.home_markupIndex);
            this.home_messageIndex = getValidColumnIndex(path, table, "TooFewCarTip", "home_message");
            indicesMap.put("home_message", this.home_messageIndex);
            this.car_type_list_messageIndex = getValidColumnIndex(path, table, "TooFewCarTip", "car_type_list_message");
            indicesMap.put("car_type_list_message", this.car_type_list_messageIndex);
            this.order_markup_messageIndex = getValidColumnIndex(path, table, "TooFewCarTip", "order_markup_message");
            indicesMap.put("order_markup_message", this.order_markup_messageIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Copies another info's four indices and its map into this one; the cast throws
         * ClassCastException for any other ColumnInfo type. Proxies keep the same object and see
         * the new positions.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final TooFewCarTipColumnInfo otherInfo = (TooFewCarTipColumnInfo) other;
            this.home_markupIndex = otherInfo.home_markupIndex;
            this.home_messageIndex = otherInfo.home_messageIndex;
            this.car_type_list_messageIndex = otherInfo.car_type_list_messageIndex;
            this.order_markup_messageIndex = otherInfo.order_markup_messageIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone to this type so callers need no cast.
         */
        @Override
        public final TooFewCarTipColumnInfo clone() {
            return (TooFewCarTipColumnInfo) super.clone();
        }
    }

    /**
     * Column positions read by every accessor; assigned only in realm$injectObjectContext.
     */
    private TooFewCarTipColumnInfo columnInfo;
    /**
     * Realm, row and construction state; null until realm$injectObjectContext runs, which uses it
     * as an already-bound marker.
     */
    private ProxyState<TooFewCarTip> proxyState;
    /**
     * Field names in column order, returned read-only by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("home_markup");
        fieldNames.add("home_message");
        fieldNames.add("car_type_list_message");
        fieldNames.add("order_markup_message");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must be set before this body runs, or the call throws NullPointerException. The
     * field has no initializer, so a value assigned during the superclass constructor is kept.
     * After this call, setters no longer take the construction path.
     */
    TooFewCarTipRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * A second call is a no-op because proxyState is already set. It takes the realm, row, column
     * info, default-value flag and excluded field names from the thread-local context that the
     * caller prepares before creating the object.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TooFewCarTipColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TooFewCarTip>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * A null link yields null. Otherwise the linked row index is resolved to a HomeMarkup object
     * through the realm; the result is not cached, so every call goes back to the realm.
     */
    @Override
    public HomeMarkup realmGet$home_markup() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.home_markupIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HomeMarkup.class, proxyState.getRow$realm().getLink(columnInfo.home_markupIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the write is dropped when default values are not accepted, or when
     * home_markup is excluded, as createOrUpdateUsingJsonObject does when the JSON carries that
     * key.
     */
    @Override
    public void realmSet$home_markup(HomeMarkup value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("home_markup")) {
                return;
            }
            // Only during construction is an unmanaged value accepted: it is first copied into
            // this realm, so the link can point at a real row. Null clears the link instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.home_markupIndex);
                return;
            }
            // The value must be valid and owned by this same realm instance, compared by
            // reference. The link is then written through the table with the final flag true.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.home_markupIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction an unmanaged value is rejected rather than copied. Callers must
        // pass an object already managed by this realm, or null to clear the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.home_markupIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.home_markupIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Validates the owning realm, then returns the cell, which may be null since the column is
     * nullable.
     */
    @Override
    public String realmGet$home_message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.home_messageIndex);
    }

    /**
     * During construction the value is written through the table with the final flag true, but
     * only when the context accepts default values; otherwise it is dropped. Afterwards the setter
     * validates the realm and writes through the row, with null becoming a null cell.
     */
    @Override
    public void realmSet$home_message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.home_messageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.home_messageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.home_messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.home_messageIndex, value);
    }

    /**
     * Same read as realmGet$home_message, for the car_type_list_message column; null is a possible
     * result.
     */
    @Override
    public String realmGet$car_type_list_message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.car_type_list_messageIndex);
    }

    /**
     * Follows the same two-mode rule as realmSet$home_message: dropped during construction unless
     * defaults are accepted, and written through the row afterwards.
     */
    @Override
    public void realmSet$car_type_list_message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.car_type_list_messageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.car_type_list_messageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.car_type_list_messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.car_type_list_messageIndex, value);
    }

    /**
     * Reads the order_markup_message cell after validating the realm; null is a possible result.
     */
    @Override
    public String realmGet$order_markup_message() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_markup_messageIndex);
    }

    /**
     * Same two-mode write as the other string setters, targeting order_markup_message.
     */
    @Override
    public void realmSet$order_markup_message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_markup_messageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_markup_messageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_markup_messageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_markup_messageIndex, value);
    }

    /**
     * Registers TooFewCarTip only once. The HomeMarkup schema is created first when absent,
     * because the object property needs its target. An existing entry is returned unchanged.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("TooFewCarTip")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("TooFewCarTip");
            if (!realmSchema.contains("HomeMarkup")) {
                HomeMarkupRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("home_markup", RealmFieldType.OBJECT, realmSchema.get("HomeMarkup")));
            realmObjectSchema.add(new Property("home_message", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_type_list_message", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_markup_message", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("TooFewCarTip");
    }

    /**
     * Creates the table only when it is missing. The HomeMarkup table is created first when
     * absent, since the link column must point at an existing table. The three string columns are
     * nullable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_TooFewCarTip")) {
            Table table = sharedRealm.getTable("class_TooFewCarTip");
            if (!sharedRealm.hasTable("class_HomeMarkup")) {
                HomeMarkupRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "home_markup", sharedRealm.getTable("class_HomeMarkup"));
            table.addColumn(RealmFieldType.STRING, "home_message", true);
            table.addColumn(RealmFieldType.STRING, "car_type_list_message", true);
            table.addColumn(RealmFieldType.STRING, "order_markup_message", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_TooFewCarTip");
    }

    /**
     * Checks an existing file against this class and returns the resolved column indices. Each
     * mismatch throws RealmMigrationNeededException with the file path.
     */
    public static TooFewCarTipColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_TooFewCarTip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'TooFewCarTip' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_TooFewCarTip");
        final long columnCount = table.getColumnCount();
        // Fewer than four columns fails outright. More than four fails unless allowExtraColumns is
        // set, in which case it is only logged. Example: five columns with allowExtraColumns true
        // logs "expected 4 but was 5" and validation continues.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // The name-to-type map lets each field check below find its column regardless of position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final TooFewCarTipColumnInfo columnInfo = new TooFewCarTipColumnInfo(sharedRealm.getPath(), table);

        // The class declares no primary key, so a table that has one is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // home_markup must exist, be an object link and point at a table whose schema matches that
        // of HomeMarkup.
        if (!columnTypes.containsKey("home_markup")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'home_markup' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("home_markup") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'HomeMarkup' for field 'home_markup'");
        }
        if (!sharedRealm.hasTable("class_HomeMarkup")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_HomeMarkup' for field 'home_markup'");
        }
        if (!table.getLinkTarget(columnInfo.home_markupIndex).hasSameSchema(sharedRealm.getTable("class_HomeMarkup"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'home_markup': '" + table.getLinkTarget(columnInfo.home_markupIndex).getName() + "' expected - was 'class_HomeMarkup'");
        }
        // Each string field must exist, be of string type and be nullable; the same three checks
        // repeat for all three string fields.
        if (!columnTypes.containsKey("home_message")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'home_message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("home_message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'home_message'");
        }
        if (!table.isColumnNullable(columnInfo.home_messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'home_message' is required. Either set @Required to field 'home_message' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_type_list_message")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_list_message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_list_message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'car_type_list_message'");
        }
        if (!table.isColumnNullable(columnInfo.car_type_list_messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_list_message' is required. Either set @Required to field 'car_type_list_message' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_markup_message")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_markup_message' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_markup_message") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'order_markup_message'");
        }
        if (!table.isColumnNullable(columnInfo.order_markup_messageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_markup_message' is required. Either set @Required to field 'order_markup_message' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot alter it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_TooFewCarTip";
    }

    /**
     * Always creates a new object, since there is no primary key to look one up by, so update only
     * reaches nested HomeMarkup creation. Absent keys keep the defaults, while present keys,
     * explicit null included, overwrite them.
     */
    public static TooFewCarTip createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Excluding home_markup when the JSON has it stops the setter from writing a default link
        // during creation, so the JSON value is the only write to that field.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("home_markup")) {
            excludeFields.add("home_markup");
        }
        TooFewCarTip obj = realm.createObjectInternal(TooFewCarTip.class, true, excludeFields);
        final TooFewCarTipRealmProxyInterface objProxy = (TooFewCarTipRealmProxyInterface) obj;
        if (json.has("home_markup")) {
            if (json.isNull("home_markup")) {
                objProxy.realmSet$home_markup(null);
            } else {
                // The nested object is created from its own JSON object through
                // HomeMarkupRealmProxy and then linked. A non-object value makes getJSONObject
                // throw JSONException.
                HomeMarkup home_markupObj = HomeMarkupRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("home_markup"), update);
                objProxy.realmSet$home_markup(home_markupObj);
            }
        }
        if (json.has("home_message")) {
            if (json.isNull("home_message")) {
                objProxy.realmSet$home_message(null);
            } else {
                objProxy.realmSet$home_message((String) json.getString("home_message"));
            }
        }
        if (json.has("car_type_list_message")) {
            if (json.isNull("car_type_list_message")) {
                objProxy.realmSet$car_type_list_message(null);
            } else {
                objProxy.realmSet$car_type_list_message((String) json.getString("car_type_list_message"));
            }
        }
        if (json.has("order_markup_message")) {
            if (json.isNull("order_markup_message")) {
                objProxy.realmSet$order_markup_message(null);
            } else {
                objProxy.realmSet$order_markup_message((String) json.getString("order_markup_message"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object while reading the stream and copies it into the realm once
     * endObject has consumed the closing brace. Keys other than the four fields are skipped with
     * skipValue.
     */
    public static TooFewCarTip createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        TooFewCarTip obj = new TooFewCarTip();
        final TooFewCarTipRealmProxyInterface objProxy = (TooFewCarTipRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("home_markup")) {
                // A JSON null must still be consumed with skipValue so the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$home_markup(null);
                } else {
                    // The reader is handed to HomeMarkupRealmProxy to parse the nested object in
                    // place, and the result is linked.
                    HomeMarkup home_markupObj = HomeMarkupRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$home_markup(home_markupObj);
                }
            } else if (name.equals("home_message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$home_message(null);
                } else {
                    objProxy.realmSet$home_message((String) reader.nextString());
                }
            } else if (name.equals("car_type_list_message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$car_type_list_message(null);
                } else {
                    objProxy.realmSet$car_type_list_message((String) reader.nextString());
                }
            } else if (name.equals("order_markup_message")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_markup_message(null);
                } else {
                    objProxy.realmSet$order_markup_message((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object unchanged when its realm has the same path, and rejects one owned
     * by a realm on another thread. Objects not yet in a realm skip both checks. Otherwise an
     * earlier copy from the cache is reused, and only then is a new copy made.
     */
    public static TooFewCarTip copyOrUpdate(Realm realm, TooFewCarTip object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (TooFewCarTip) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * The new object is cached before home_markup is followed. Any later lookup of newObject
     * during the same copy, including from nested calls, therefore returns this copy.
     */
    public static TooFewCarTip copy(Realm realm, TooFewCarTip newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TooFewCarTip) cachedRealmObject;
        }
        TooFewCarTip realmObject = realm.createObjectInternal(TooFewCarTip.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        TooFewCarTipRealmProxyInterface realmObjectSource = (TooFewCarTipRealmProxyInterface) newObject;
        TooFewCarTipRealmProxyInterface realmObjectCopy = (TooFewCarTipRealmProxyInterface) realmObject;
        // A non-null link is taken from the cache or copied through
        // HomeMarkupRealmProxy.copyOrUpdate, and a null link is written as null explicitly.
        HomeMarkup home_markupObj = realmObjectSource.realmGet$home_markup();
        if (home_markupObj != null) {
            HomeMarkup cachehome_markup = (HomeMarkup) cache.get(home_markupObj);
            if (cachehome_markup != null) {
                realmObjectCopy.realmSet$home_markup(cachehome_markup);
            } else {
                realmObjectCopy.realmSet$home_markup(HomeMarkupRealmProxy.copyOrUpdate(realm, home_markupObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$home_markup(null);
        }
        // Strings are copied as they are, nulls included.
        realmObjectCopy.realmSet$home_message(realmObjectSource.realmGet$home_message());
        realmObjectCopy.realmSet$car_type_list_message(realmObjectSource.realmGet$car_type_list_message());
        realmObjectCopy.realmSet$order_markup_message(realmObjectSource.realmGet$order_markup_message());
        return realmObject;
    }

    /**
     * Writes the object as one new row through native calls, without building proxies, and returns
     * its row index. An object already managed by a realm at the same path keeps its row, and that
     * index is returned.
     */
    public static long insert(Realm realm, TooFewCarTip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(TooFewCarTip.class).getNativeTablePointer();
        TooFewCarTipColumnInfo columnInfo = (TooFewCarTipColumnInfo) realm.schema.getColumnInfo(TooFewCarTip.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Caching the row index before following the link lets nested inserts that reach this
        // object again link to this row.
        cache.put(object, rowIndex);
        TooFewCarTipRealmProxyInterface source = (TooFewCarTipRealmProxyInterface) object;
        HomeMarkup home_markupObj = source.realmGet$home_markup();
        // A null link or null string is skipped, leaving the new row's default in that cell.
        if (home_markupObj != null) {
            Long cachehome_markup = cache.get(home_markupObj);
            if (cachehome_markup == null) {
                cachehome_markup = HomeMarkupRealmProxy.insert(realm, home_markupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.home_markupIndex, rowIndex, cachehome_markup, false);
        }
        String realmGet$home_message = source.realmGet$home_message();
        if (realmGet$home_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_messageIndex, rowIndex, realmGet$home_message, false);
        }
        String realmGet$car_type_list_message = source.realmGet$car_type_list_message();
        if (realmGet$car_type_list_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_type_list_messageIndex, rowIndex, realmGet$car_type_list_message, false);
        }
        String realmGet$order_markup_message = source.realmGet$order_markup_message();
        if (realmGet$order_markup_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_markup_messageIndex, rowIndex, realmGet$order_markup_message, false);
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache were inserted earlier in this batch, directly or as links, so
     * they are skipped and each yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            TooFewCarTip object = (TooFewCarTip) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Also appends a new row every time. Unlike insert, it writes null explicitly for a null link
     * or string, and the linked object goes through HomeMarkupRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, TooFewCarTip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(TooFewCarTip.class).getNativeTablePointer();
        TooFewCarTipColumnInfo columnInfo = (TooFewCarTipColumnInfo) realm.schema.getColumnInfo(TooFewCarTip.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        TooFewCarTipRealmProxyInterface source = (TooFewCarTipRealmProxyInterface) object;
        HomeMarkup home_markupObj = source.realmGet$home_markup();
        if (home_markupObj != null) {
            Long cachehome_markup = cache.get(home_markupObj);
            if (cachehome_markup == null) {
                cachehome_markup = HomeMarkupRealmProxy.insertOrUpdate(realm, home_markupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.home_markupIndex, rowIndex, cachehome_markup, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.home_markupIndex, rowIndex);
        }
        String realmGet$home_message = source.realmGet$home_message();
        if (realmGet$home_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.home_messageIndex, rowIndex, realmGet$home_message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.home_messageIndex, rowIndex, false);
        }
        String realmGet$car_type_list_message = source.realmGet$car_type_list_message();
        if (realmGet$car_type_list_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_type_list_messageIndex, rowIndex, realmGet$car_type_list_message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.car_type_list_messageIndex, rowIndex, false);
        }
        String realmGet$order_markup_message = source.realmGet$order_markup_message();
        if (realmGet$order_markup_message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_markup_messageIndex, rowIndex, realmGet$order_markup_message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_markup_messageIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already cached in this batch, as the insert loop does.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            TooFewCarTip object = (TooFewCarTip) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Copies a managed object into a plain one, following links until maxDepth, and returns null
     * beyond maxDepth or for null input. A cache hit at the same or a deeper depth returns the
     * earlier copy. A hit at a shallower depth lowers its minDepth and refills the same copy,
     * since more levels can now be followed. Example: a copy first made at depth 2 and met again
     * at depth 1 is rewritten with minDepth 1.
     */
    public static TooFewCarTip createDetachedCopy(TooFewCarTip realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TooFewCarTip unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (TooFewCarTip) cachedObject.object;
            }
            unmanagedObject = (TooFewCarTip) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new TooFewCarTip();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        TooFewCarTipRealmProxyInterface unmanagedCopy = (TooFewCarTipRealmProxyInterface) unmanagedObject;
        TooFewCarTipRealmProxyInterface realmSource = (TooFewCarTipRealmProxyInterface) realmObject;
        // The link is always delegated at currentDepth + 1, so when currentDepth equals maxDepth
        // the nested call receives a depth past the limit. Whether the link is cut off is decided
        // inside HomeMarkupRealmProxy.createDetachedCopy.
        unmanagedCopy.realmSet$home_markup(HomeMarkupRealmProxy.createDetachedCopy(realmSource.realmGet$home_markup(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$home_message(realmSource.realmGet$home_message());
        unmanagedCopy.realmSet$car_type_list_message(realmSource.realmGet$car_type_list_message());
        unmanagedCopy.realmSet$order_markup_message(realmSource.realmGet$order_markup_message());
        return unmanagedObject;
    }

    /**
     * The linked object is shown only as the word HomeMarkup or as null, never by its fields.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("TooFewCarTip = [");
        stringBuilder.append("{home_markup:");
        stringBuilder.append(realmGet$home_markup() != null ? "HomeMarkup" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{home_message:");
        stringBuilder.append(realmGet$home_message() != null ? realmGet$home_message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_list_message:");
        stringBuilder.append(realmGet$car_type_list_message() != null ? realmGet$car_type_list_message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_markup_message:");
        stringBuilder.append(realmGet$order_markup_message() != null ? realmGet$order_markup_message() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the realm path, table name and row index, the same values equals compares, so
     * proxies for the same row hash alike. Example: row index 5 contributes 5 at the last step,
     * since its high 32 bits are zero.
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
     * Equal means the same proxy class, the same file path, the same table name and the same row
     * index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TooFewCarTipRealmProxy other = (TooFewCarTipRealmProxy) o;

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
