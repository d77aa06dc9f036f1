/*
 * Maps the ROAirPortPosition model onto a table that holds a nullable string and one link to an
 * ROPosition row, and moves data between unmanaged instances, JSON and that table. Schema setup
 * (createRealmObjectSchema, initTable) and validateTable run against the shared Realm, and
 * validateTable yields the column indices that each proxy later receives through
 * realm$injectObjectContext. Instance accessors read and write the bound row through those
 * indices, with a separate write path while the object is still being constructed. The static
 * copy, insert and JSON helpers recurse into ROPositionRealmProxy for the linked object and share
 * a caller-supplied cache map, so an object reached twice is copied or written only once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.ROAirPortPosition;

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
 * Managed proxy for ROAirPortPosition: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROAirPortPositionRealmProxy extends ROAirPortPosition implements RealmObjectProxy, ROAirPortPositionRealmProxyInterface {

    /**
     * Holds the column index of each field of one table, looked up by field name when built, plus
     * a name-to-index map handed to the base class.
     */
    static final class ROAirPortPositionColumnInfo extends ColumnInfo implements Cloneable {

        public long nameIndex;
        public long positionIndex;

        /**
         * Each index comes from getValidColumnIndex on the given table, so building this object
         * depends on both columns being present; the map is sized for the two fields.
         */
        ROAirPortPositionColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.nameIndex = getValidColumnIndex(path, table, "ROAirPortPosition", "name");
            indicesMap.put("name", this.nameIndex);
            this.positionIndex = getValidColumnIndex(path, table, "ROAirPortPosition", "position");
            indicesMap.put("position", this.positionIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be the same column info type, or a ClassCastException is
            // thrown; both indices and the map are taken over so this instance can be refreshed in
            // place.
            final ROAirPortPositionColumnInfo otherInfo = (ROAirPortPositionColumnInfo) other;
            this.nameIndex = otherInfo.nameIndex;
            this.positionIndex = otherInfo.positionIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROAirPortPositionColumnInfo clone() {
            return (ROAirPortPositionColumnInfo) super.clone();
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext fills them from the current thread's
     * object context.
     */
    private ROAirPortPositionColumnInfo columnInfo;
    private ProxyState<ROAirPortPosition> proxyState;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("position");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run for this
     * instance; once construction is marked finished, the setters stop taking their
     * construction-time path.
     */
    ROAirPortPositionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns early when proxyState is already set, so repeated calls keep the first context;
     * otherwise it copies the Realm, row, default-value flag and excluded fields from the thread's
     * current context.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROAirPortPositionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROAirPortPosition>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$name() {
        // checkIfValid runs before every row read, so access through a closed Realm or from the
        // wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // While the object is under construction, a value is written only if the context accepts
        // default values, and it goes through the table with the row index rather than through the
        // row accessor used afterwards.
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
        // A null name is stored as a null cell, which the column allows because initTable creates
        // it nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    @Override
    public ROPosition realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link yields null; otherwise the linked row index is wrapped as an ROPosition
        // through the same Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.positionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROPosition.class, proxyState.getRow$realm().getLink(columnInfo.positionIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$position(ROPosition value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field, such as position when createOrUpdateUsingJsonObject finds it in
            // the JSON, is left unset here so the later explicit setter call decides its value.
            if (proxyState.getExcludeFields$realm().contains("position")) {
                return;
            }
            // During construction an unmanaged ROPosition is first copied into this Realm, so that
            // a row index exists to link to.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.positionIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // A row index only identifies a row within one Realm, so a value managed by a
            // different Realm instance is rejected.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.positionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.positionIndex);
            return;
        }
        // After construction the value must already be managed and valid; unmanaged objects are
        // not copied here, unlike on the construction path.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.positionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Registers the class in the schema once; the ROPosition class is registered first when
     * absent, because the position property takes its schema as the link target.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROAirPortPosition")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROAirPortPosition");
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROPosition")) {
                ROPositionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("position", RealmFieldType.OBJECT, realmSchema.get("ROPosition")));
            return realmObjectSchema;
        }
        return realmSchema.get("ROAirPortPosition");
    }

    /**
     * Creates the table with a nullable name column and a position link column; the ROPosition
     * table is initialized first when missing, so the link column has its target table set up.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROAirPortPosition")) {
            Table table = sharedRealm.getTable("class_ROAirPortPosition");
            table.addColumn(RealmFieldType.STRING, "name", true);
            if (!sharedRealm.hasTable("class_ROPosition")) {
                ROPositionRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "position", sharedRealm.getTable("class_ROPosition"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROAirPortPosition");
    }

    /**
     * Checks an existing table against this class and returns the resolved column indices.
     * Example: a table with 3 columns passes the count check only when allowExtraColumns is true,
     * in which case it is logged; a table with 1 column always fails.
     */
    public static ROAirPortPositionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROAirPortPosition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROAirPortPosition' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROAirPortPosition");
        final long columnCount = table.getColumnCount();
        if (columnCount != 2) {
            if (columnCount < 2) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 2 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 2 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 2 but was " + columnCount);
            }
        }
        // Collects name to type for every column, so each field check below is a single map
        // lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability and link-target checks need its
        // indices.
        final ROAirPortPositionColumnInfo columnInfo = new ROAirPortPositionColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so a table that has one does not match.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        // The name column has to be nullable; a non-nullable one fails validation.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROPosition' for field 'position'");
        }
        if (!sharedRealm.hasTable("class_ROPosition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROPosition' for field 'position'");
        }
        // The link column must point to a table whose schema matches the ROPosition table.
        if (!table.getLinkTarget(columnInfo.positionIndex).hasSameSchema(sharedRealm.getTable("class_ROPosition"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'position': '" + table.getLinkTarget(columnInfo.positionIndex).getName() + "' expected - was 'class_ROPosition'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROAirPortPosition";
    }

    /**
     * Creates a new managed object and fills only the fields present in the JSON; absent keys
     * leave the row's initial values, and update is only passed on to the nested ROPosition call.
     * Example: {"name":null} stores a null name and leaves position as construction set it.
     */
    public static ROAirPortPosition createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Marking position as excluded stops the constructor-time setter from writing it, since
        // the JSON value is applied below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("position")) {
            excludeFields.add("position");
        }
        ROAirPortPosition obj = realm.createObjectInternal(ROAirPortPosition.class, true, excludeFields);
        final ROAirPortPositionRealmProxyInterface objProxy = (ROAirPortPositionRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                // A non-null position object becomes its own ROPosition row before it is linked.
                ROPosition positionObj = ROPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("position"), update);
                objProxy.realmSet$position(positionObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance, then copies the whole graph into the Realm
     * with a single copyToRealm call.
     */
    public static ROAirPortPosition createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROAirPortPosition obj = new ROAirPortPosition();
        final ROAirPortPositionRealmProxyInterface objProxy = (ROAirPortPositionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A null token still has to be consumed with skipValue so the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                } else {
                    ROPosition positionObj = ROPositionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$position(positionObj);
                }
            } else {
                // Unknown keys are skipped together with their values, so extra JSON fields do not
                // stop parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object unchanged when it is already managed by a Realm with the same path, and
     * rejects a managed object from another thread. Otherwise a copy cached earlier in this pass
     * is reused, or a new copy is made.
     */
    public static ROAirPortPosition copyOrUpdate(Realm realm, ROAirPortPosition object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROAirPortPosition) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ROAirPortPosition copy(Realm realm, ROAirPortPosition newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROAirPortPosition) cachedRealmObject;
        }
        // The copy is registered in the cache before any field is copied, so a graph that leads
        // back to this object gets this copy instead of recursing again.
        ROAirPortPosition realmObject = realm.createObjectInternal(ROAirPortPosition.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROAirPortPositionRealmProxyInterface realmObjectSource = (ROAirPortPositionRealmProxyInterface) newObject;
        ROAirPortPositionRealmProxyInterface realmObjectCopy = (ROAirPortPositionRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        ROPosition positionObj = realmObjectSource.realmGet$position();
        if (positionObj != null) {
            // A linked ROPosition already copied in this pass is reused from the cache; otherwise
            // it is copied through its own proxy using the same cache.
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
     * Writes the object as a new row through native table calls and returns its row index; an
     * object already managed by a Realm with the same path is not written again, and its existing
     * index is returned.
     */
    public static long insert(Realm realm, ROAirPortPosition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROAirPortPosition.class).getNativeTablePointer();
        ROAirPortPositionColumnInfo columnInfo = (ROAirPortPositionColumnInfo) realm.schema.getColumnInfo(ROAirPortPosition.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the link is written, so a cycle back to this object
        // reuses that index.
        cache.put(object, rowIndex);
        ROAirPortPositionRealmProxyInterface source = (ROAirPortPositionRealmProxyInterface) object;
        String realmGet$name = source.realmGet$name();
        // A null name is not written, so the cell keeps whatever the fresh row holds.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        ROPosition positionObj = source.realmGet$position();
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
     * Objects already in the cache, for example reached through an earlier object's link, are
     * skipped so each gets exactly one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROAirPortPosition object = (ROAirPortPosition) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, but a null name and a null position are written explicitly; each call
     * still adds a new row, since there is no key to look an existing one up.
     */
    public static long insertOrUpdate(Realm realm, ROAirPortPosition object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROAirPortPosition.class).getNativeTablePointer();
        ROAirPortPositionColumnInfo columnInfo = (ROAirPortPositionColumnInfo) realm.schema.getColumnInfo(ROAirPortPosition.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROAirPortPositionRealmProxyInterface source = (ROAirPortPositionRealmProxyInterface) object;
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        ROPosition positionObj = source.realmGet$position();
        if (positionObj != null) {
            Long cacheposition = cache.get(positionObj);
            if (cacheposition == null) {
                cacheposition = ROPositionRealmProxy.insertOrUpdate(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cacheposition, false);
        } else {
            // Clears the link on the new row when the source has no position.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.positionIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROAirPortPosition object = (ROAirPortPosition) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links and returns null past that.
     * Example: with maxDepth 0 the copy keeps its name, but position becomes null because the
     * nested call receives depth 1.
     */
    public static ROAirPortPosition createDetachedCopy(ROAirPortPosition realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROAirPortPosition unmanagedObject;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is already at least as complete,
            // so it is returned; when this visit is shallower, the cached copy is refilled and its
            // depth lowered.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROAirPortPosition) cachedObject.object;
            }
            unmanagedObject = (ROAirPortPosition) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROAirPortPosition();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROAirPortPositionRealmProxyInterface unmanagedCopy = (ROAirPortPositionRealmProxyInterface) unmanagedObject;
        ROAirPortPositionRealmProxyInterface realmSource = (ROAirPortPositionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$position(ROPositionRealmProxy.createDetachedCopy(realmSource.realmGet$position(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because the accessors below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROAirPortPosition = [");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        // Only the type name is shown for a set link, not the linked object's fields.
        stringBuilder.append(realmGet$position() != null ? "ROPosition" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines Realm path, table name and row index, so two proxies for the same row hash alike.
     * Example: rowIndex 5 adds (int)(5 ^ 0) = 5 after the two 31-weighted string hashes; the xor
     * with the shifted value folds the high 32 bits into the int.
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
     * Equal only for proxies of the same class bound to the same Realm path, table and row index,
     * which matches what hashCode combines.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROAirPortPositionRealmProxy other = (ROAirPortPositionRealmProxy) o;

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
