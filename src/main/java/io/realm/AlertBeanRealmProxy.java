/*
 * Maps the AlertBean model, three nullable string fields named prompt, right_button and
 * left_button, onto a Realm table named class_AlertBean. The nested column-info class resolves
 * each field's column index once, and the instance getters and setters use those indices to read
 * and write the bound row through ProxyState, which realm$injectObjectContext fills from the
 * current object context. Static methods create or check the table, build objects from JSON, copy
 * unmanaged objects into a Realm, insert rows in bulk through native table calls and make detached
 * copies. Identity for equals and hashCode is the realm path, table name and row index, not the
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean;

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

public class AlertBeanRealmProxy extends AlertBean implements RealmObjectProxy, AlertBeanRealmProxyInterface {

    /**
     * Holds the table column index of each of the three fields, so accessors never look a column
     * up by name at read or write time.
     */
    static final class AlertBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        public long promptIndex;
        public long right_buttonIndex;
        public long left_buttonIndex;

        /**
         * Resolves every field's index against the given table and records the same name-to-index
         * pairs in the base class map, so callers can find columns either by field or by name.
         */
        AlertBeanColumnInfo(String path, Table table) {
            // Sized for exactly the three fields stored here.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            this.promptIndex = getValidColumnIndex(path, table, "AlertBean", "prompt");
            indicesMap.put("prompt", this.promptIndex);
            this.right_buttonIndex = getValidColumnIndex(path, table, "AlertBean", "right_button");
            indicesMap.put("right_button", this.right_buttonIndex);
            this.left_buttonIndex = getValidColumnIndex(path, table, "AlertBean", "left_button");
            indicesMap.put("left_button", this.left_buttonIndex);

            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if the other info belongs to a different model,
            // so this is only meant for refreshing from another AlertBean column info.
            final AlertBeanColumnInfo otherInfo = (AlertBeanColumnInfo) other;
            this.promptIndex = otherInfo.promptIndex;
            this.right_buttonIndex = otherInfo.right_buttonIndex;
            this.left_buttonIndex = otherInfo.left_buttonIndex;

            // The indices map is taken from the other info as well, keeping the name lookup in
            // step with the three index fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final AlertBeanColumnInfo clone() {
            return (AlertBeanColumnInfo) super.clone();
        }

    }
    /**
     * Set only by realm$injectObjectContext; every accessor reads indices through it, so it must
     * be filled before any realmGet$ or realmSet$ call.
     */
    private AlertBeanColumnInfo columnInfo;
    /**
     * Carries the owning realm, the bound row, the construction flag, whether default values are
     * accepted and the excluded fields; hashCode and equals also read it.
     */
    private ProxyState<AlertBean> proxyState;
    /**
     * Field names in the same order as the columns initTable adds; the list is unmodifiable, so
     * getFieldNames can hand out the shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("prompt");
        fieldNames.add("right_button");
        fieldNames.add("left_button");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so it must already be set when this runs; the field has no
     * initializer, so a value stored during superclass construction is not reset to null before
     * this line.
     */
    AlertBeanRealmProxy() {
        // Ends the construction phase, after which the setters stop taking the default-value path
        // and write to the row directly.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early so a second call cannot replace the state and column info already bound to
        // this object.
        if (this.proxyState != null) {
            return;
        }

        // The realm, row, column info and flags all come from one context object, so they have to
        // be prepared there before the proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AlertBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AlertBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned while the object is still under construction are stored
        // or dropped by the setters.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$prompt() {
        // The owning realm's validity is checked before every read, so the row is not read through
        // a realm that no longer allows access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.promptIndex);
    }

    @Override
    public void realmSet$prompt(String value) {
        // While still under construction, a value set by the model's own initialization is handled
        // specially instead of going through the normal validity check.
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted, the assignment is dropped and the column keeps
            // what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes go through the table with the last argument true, marking the write as a
                // default value rather than a normal change.
                row.getTable().setNull(columnInfo.promptIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.promptIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction, the realm is validated first and then null and non-null values take
        // separate row calls, because a null String cannot go through setString.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.promptIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.promptIndex, value);
        }
    }

    @Override
    public String realmGet$right_button() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.right_buttonIndex);
    }

    @Override
    public void realmSet$right_button(String value) {
        // Same construction-phase handling as the prompt setter, applied to the right_button
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.right_buttonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.right_buttonIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: validate the realm, then store null or the string in the right_button
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.right_buttonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.right_buttonIndex, value);
        }
    }

    @Override
    public String realmGet$left_button() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.left_buttonIndex);
    }

    @Override
    public void realmSet$left_button(String value) {
        // Same construction-phase handling as the other setters, applied to the left_button
        // column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.left_buttonIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.left_buttonIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path: validate the realm, then store null or the string in the left_button
        // column.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.left_buttonIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.left_buttonIndex, value);
        }
    }

    /**
     * Returns the existing AlertBean schema when there is one; otherwise it creates the schema
     * with the three string properties in the same order as FIELD_NAMES.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AlertBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AlertBean");
            // The false flags leave the property without primary key or index and not required,
            // matching the nullable columns initTable creates.
            realmObjectSchema.add(new Property("prompt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("right_button", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("left_button", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AlertBean");
    }

    /**
     * Creates the class_AlertBean table with three nullable string columns only when it is
     * missing; an existing table is returned unchanged and is not checked here.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_AlertBean")) {
            Table table = sharedRealm.getTable("class_AlertBean");
            // The final true makes the column nullable, which validateTable later requires of each
            // field.
            table.addColumn(RealmFieldType.STRING, "prompt", true);
            table.addColumn(RealmFieldType.STRING, "right_button", true);
            table.addColumn(RealmFieldType.STRING, "left_button", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AlertBean");
    }

    /**
     * Checks an existing class_AlertBean table against the model and returns resolved column
     * indices; each mismatch throws RealmMigrationNeededException naming the realm path.
     */
    public static AlertBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AlertBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AlertBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AlertBean");
        final long columnCount = table.getColumnCount();
        // Fewer than three columns always fails. More than three fails unless extra columns are
        // allowed, in which case the count is only logged; for example 4 columns with
        // allowExtraColumns true logs and goes on, while 2 columns throws either way.
        if (columnCount != 3) {
            if (columnCount < 3) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 3 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
        }
        // Every column, extras included, goes into this map, so the presence and type checks below
        // look up by name and ignore column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks because the nullability checks below
        // need them.
        final AlertBeanColumnInfo columnInfo = new AlertBeanColumnInfo(sharedRealm.getPath(), table);

        // The model has no primary key, so any key found on the table fails validation.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in turn for presence, then STRING type, then nullability; the
        // first failure stops the validation.
        if (!columnTypes.containsKey("prompt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'prompt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("prompt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'prompt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.promptIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'prompt' is required. Either set @Required to field 'prompt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("right_button")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'right_button' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("right_button") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'right_button' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.right_buttonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'right_button' is required. Either set @Required to field 'right_button' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("left_button")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'left_button' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("left_button") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'left_button' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.left_buttonIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'left_button' is required. Either set @Required to field 'left_button' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Exposes the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_AlertBean";
    }

    /**
     * Always creates a new managed object that accepts default values, then copies only the keys
     * present in the JSON; an absent key leaves the column as initialization left it, while an
     * explicit JSON null stores null.
     */
    public static AlertBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so the new object is set up for all three columns.
        final List<String> excludeFields = Collections.emptyList();
        AlertBean obj = realm.createObjectInternal(AlertBean.class, true, excludeFields);
        final AlertBeanRealmProxyInterface objProxy = (AlertBeanRealmProxyInterface) obj;
        if (json.has("prompt")) {
            // isNull is checked before getString so a JSON null turns into a Java null instead of
            // being read as a string.
            if (json.isNull("prompt")) {
                objProxy.realmSet$prompt(null);
            } else {
                objProxy.realmSet$prompt((String) json.getString("prompt"));
            }
        }
        if (json.has("right_button")) {
            if (json.isNull("right_button")) {
                objProxy.realmSet$right_button(null);
            } else {
                objProxy.realmSet$right_button((String) json.getString("right_button"));
            }
        }
        if (json.has("left_button")) {
            if (json.isNull("left_button")) {
                objProxy.realmSet$left_button(null);
            } else {
                objProxy.realmSet$left_button((String) json.getString("left_button"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged AlertBean and only then copies it into the realm, so
     * nothing is written unless the whole object parses.
     */
    public static AlertBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AlertBean obj = new AlertBean();
        final AlertBeanRealmProxyInterface objProxy = (AlertBeanRealmProxyInterface) obj;
        // The reader must be placed at the start of an object; beginObject and endObject consume
        // its braces, so the caller's reader moves past the whole object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("prompt")) {
                // A JSON null still has to be consumed with skipValue before the field is set to
                // null, or the next nextName call would fail on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$prompt(null);
                } else {
                    objProxy.realmSet$prompt((String) reader.nextString());
                }
            } else if (name.equals("right_button")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$right_button(null);
                } else {
                    objProxy.realmSet$right_button((String) reader.nextString());
                }
            } else if (name.equals("left_button")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$left_button(null);
                } else {
                    objProxy.realmSet$left_button((String) reader.nextString());
                }
            } else {
                // Unknown keys have their values skipped so the loop stays in step with the
                // stream.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The managed copy is returned; the unmanaged object built above is not attached to the
        // realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the same object when it is already managed by a realm with this path, a cached copy
     * when this call chain has copied it before, and otherwise a new copy; the update flag is
     * passed on to copy.
     */
    public static AlertBean copyOrUpdate(Realm realm, AlertBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objProxy = (RealmObjectProxy)object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                // Managed objects from a realm on another thread are refused before anything is
                // read from them.
                if (objProxy.realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
        }
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy)object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final String resolvedRealmURL = cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath();
                final String incomingRealmURL = realm.getPath();
                // Equal paths mean the object already lives in this realm, so it is returned as is
                // without copying.
                if (resolvedRealmURL.equals(incomingRealmURL)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        AlertBean realmObject = null;
        RealmObjectProxy cachedProxy = cache.get(object);
        if (cachedProxy != null) {
            realmObject = (AlertBean) cachedProxy;
        } else {
            realmObject = copy(realm, object, update, cache);
        }
        return realmObject;
    }

    public static AlertBean copy(Realm realm, AlertBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // The cache maps source objects to copies made earlier in the same operation, so one
        // source yields only one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AlertBean) cachedRealmObject;
        }
        // The managed object is created with default values not accepted, so only the source's
        // values below reach the row.
        AlertBean realmObject = realm.createObjectInternal(AlertBean.class, false, Collections.emptyList());
        // The copy is cached before its fields are filled, so any lookup of the same source during
        // the copy gets this object.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AlertBeanRealmProxyInterface realmObjectSource = (AlertBeanRealmProxyInterface) newObject;
        AlertBeanRealmProxyInterface realmObjectCopy = (AlertBeanRealmProxyInterface) realmObject;

        realmObjectCopy.realmSet$prompt(realmObjectSource.realmGet$prompt());
        realmObjectCopy.realmSet$right_button(realmObjectSource.realmGet$right_button());
        realmObjectCopy.realmSet$left_button(realmObjectSource.realmGet$left_button());
        return realmObject;
    }

    /**
     * Adds one row for an object not yet in this realm and returns its row index; an object
     * already managed by a realm with this path just returns its existing row index.
     */
    public static long insert(Realm realm, AlertBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AlertBean.class).getNativeTablePointer();
        AlertBeanColumnInfo columnInfo = (AlertBeanColumnInfo) realm.schema.getColumnInfo(AlertBean.class);
        // The row is added empty and its index cached before the fields are written, keeping the
        // cache entry in place for the rest of the call.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$prompt = ((AlertBeanRealmProxyInterface) object).realmGet$prompt();
        // Only non-null values are written; a null field leaves the new row's column as it was
        // when the row was added.
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        }
        String realmGet$right_button = ((AlertBeanRealmProxyInterface) object).realmGet$right_button();
        if (realmGet$right_button != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.right_buttonIndex, rowIndex, realmGet$right_button, false);
        }
        String realmGet$left_button = ((AlertBeanRealmProxyInterface) object).realmGet$left_button();
        if (realmGet$left_button != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.left_buttonIndex, rowIndex, realmGet$left_button, false);
        }
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator, resolving the table and column info once for the
     * whole batch.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(AlertBean.class).getNativeTablePointer();
        AlertBeanColumnInfo columnInfo = (AlertBeanColumnInfo) realm.schema.getColumnInfo(AlertBean.class);
        AlertBean object = null;
        while (objects.hasNext()) {
            object = (AlertBean) objects.next();
            // Objects already in the cache are skipped, so an object appearing twice, as in a, a,
            // b, gives only two rows.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed by this realm adds no row and only records its
                    // existing row index.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$prompt = ((AlertBeanRealmProxyInterface) object).realmGet$prompt();
                if (realmGet$prompt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
                }
                String realmGet$right_button = ((AlertBeanRealmProxyInterface) object).realmGet$right_button();
                if (realmGet$right_button != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.right_buttonIndex, rowIndex, realmGet$right_button, false);
                }
                String realmGet$left_button = ((AlertBeanRealmProxyInterface) object).realmGet$left_button();
                if (realmGet$left_button != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.left_buttonIndex, rowIndex, realmGet$left_button, false);
                }
            }
        }
    }

    /**
     * Like insert, except that null fields are written as explicit nulls; with no primary key
     * there is nothing to match, so a new row is still added for any object not already managed by
     * this realm.
     */
    public static long insertOrUpdate(Realm realm, AlertBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AlertBean.class).getNativeTablePointer();
        AlertBeanColumnInfo columnInfo = (AlertBeanColumnInfo) realm.schema.getColumnInfo(AlertBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$prompt = ((AlertBeanRealmProxyInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        } else {
            // The null is written on purpose, so the column's final value follows the object even
            // when the field is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.promptIndex, rowIndex, false);
        }
        String realmGet$right_button = ((AlertBeanRealmProxyInterface) object).realmGet$right_button();
        if (realmGet$right_button != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.right_buttonIndex, rowIndex, realmGet$right_button, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.right_buttonIndex, rowIndex, false);
        }
        String realmGet$left_button = ((AlertBeanRealmProxyInterface) object).realmGet$left_button();
        if (realmGet$left_button != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.left_buttonIndex, rowIndex, realmGet$left_button, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.left_buttonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: one table and column-info lookup, cached objects skipped, and
     * explicit nulls for null fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        long tableNativePtr = realm.getTable(AlertBean.class).getNativeTablePointer();
        AlertBeanColumnInfo columnInfo = (AlertBeanColumnInfo) realm.schema.getColumnInfo(AlertBean.class);
        AlertBean object = null;
        while (objects.hasNext()) {
            object = (AlertBean) objects.next();
            // The cache check makes repeated objects in the iterator cost one row each.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$prompt = ((AlertBeanRealmProxyInterface) object).realmGet$prompt();
                if (realmGet$prompt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.promptIndex, rowIndex, false);
                }
                String realmGet$right_button = ((AlertBeanRealmProxyInterface) object).realmGet$right_button();
                if (realmGet$right_button != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.right_buttonIndex, rowIndex, realmGet$right_button, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.right_buttonIndex, rowIndex, false);
                }
                String realmGet$left_button = ((AlertBeanRealmProxyInterface) object).realmGet$left_button();
                if (realmGet$left_button != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.left_buttonIndex, rowIndex, realmGet$left_button, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.left_buttonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, bounded by depth: null input or a currentDepth
     * above maxDepth gives null, so with maxDepth 0 a call at depth 0 copies and one at depth 1
     * returns null.
     */
    public static AlertBean createDetachedCopy(AlertBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AlertBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AlertBean)cachedObject.object;
            }
            unmanagedObject = (AlertBean)cachedObject.object;
            ((RealmObjectProxy.CacheData)cachedObject).minDepth = currentDepth;
        } else {
            // A new copy is cached with its depth before the fields are filled, so later
            // encounters reuse this instance.
            unmanagedObject = new AlertBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        AlertBeanRealmProxyInterface unmanagedCopy = (AlertBeanRealmProxyInterface) unmanagedObject;
        AlertBeanRealmProxyInterface realmSource = (AlertBeanRealmProxyInterface) realmObject;
        // Plain string values are copied; nothing here depends on depth beyond the checks above.
        unmanagedCopy.realmSet$prompt(realmSource.realmGet$prompt());
        unmanagedCopy.realmSet$right_button(realmSource.realmGet$right_button());
        unmanagedCopy.realmSet$left_button(realmSource.realmGet$left_button());
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object gives a fixed text instead of reading fields that can no longer be
        // accessed.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like AlertBean = [{prompt:Hi},{right_button:null},{left_button:OK}],
        // with null fields shown as the word null.
        StringBuilder stringBuilder = new StringBuilder("AlertBean = [");
        stringBuilder.append("{prompt:");
        stringBuilder.append(realmGet$prompt() != null ? realmGet$prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{right_button:");
        stringBuilder.append(realmGet$right_button() != null ? realmGet$right_button() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{left_button:");
        stringBuilder.append(realmGet$left_button() != null ? realmGet$left_button() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values equals compares, so objects equal by row also hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Seed 17 and factor 31 fold in the path, table name and row index in turn, with null
        // strings counting as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long index is folded by XOR of its high and low 32 bits; an index of 5 has no high
        // bits and adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so only two proxies of this exact class can
        // be equal.
        if (o == null || getClass() != o.getClass()) return false;

        AlertBeanRealmProxy otherAlertBean = (AlertBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherAlertBean.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null path never equals a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAlertBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have been found equal.
        if (proxyState.getRow$realm().getIndex() != otherAlertBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
