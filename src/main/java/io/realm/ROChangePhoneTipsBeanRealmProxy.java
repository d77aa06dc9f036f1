/*
 * Maps the ROChangePhoneTipsBean model onto a table holding a nullable string and a list of links
 * to ROSavaStrings rows, and moves data between unmanaged instances, JSON and that table. Schema
 * and table setup come first, validateTable produces the column indices, and
 * realm$injectObjectContext hands them to each proxy so its accessors can reach the bound row. The
 * list getter wraps the row's link list in a RealmList kept for the proxy's lifetime, and the list
 * setter replaces the stored list as a whole. Static copy, insert and JSON helpers recurse into
 * ROSavaStringsRealmProxy for each element and share a caller cache so each object is copied or
 * written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROChangePhoneTipsBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for ROChangePhoneTipsBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROChangePhoneTipsBeanRealmProxy extends ROChangePhoneTipsBean implements RealmObjectProxy, ROChangePhoneTipsBeanRealmProxyInterface {

    /**
     * Holds the column index of each field of one table, looked up by field name when built, plus
     * a name-to-index map handed to the base class.
     */
    static final class ROChangePhoneTipsBeanColumnInfo extends ColumnInfo implements Cloneable {

        public long versionIndex;
        public long roTagsIndex;

        /**
         * Each index comes from getValidColumnIndex on the given table, so building this object
         * depends on both columns being present; the map is sized for the two fields.
         */
        ROChangePhoneTipsBeanColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.versionIndex = getValidColumnIndex(path, table, "ROChangePhoneTipsBean", "version");
            indicesMap.put("version", this.versionIndex);
            this.roTagsIndex = getValidColumnIndex(path, table, "ROChangePhoneTipsBean", "roTags");
            indicesMap.put("roTags", this.roTagsIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be the same column info type, or a ClassCastException is
            // thrown; both indices and the map are taken over so this instance can be refreshed in
            // place.
            final ROChangePhoneTipsBeanColumnInfo otherInfo = (ROChangePhoneTipsBeanColumnInfo) other;
            this.versionIndex = otherInfo.versionIndex;
            this.roTagsIndex = otherInfo.roTagsIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROChangePhoneTipsBeanColumnInfo clone() {
            return (ROChangePhoneTipsBeanColumnInfo) super.clone();
        }
    }

    /**
     * Stays null until realm$injectObjectContext fills it from the current thread's object
     * context, like proxyState below.
     */
    private ROChangePhoneTipsBeanColumnInfo columnInfo;
    private ProxyState<ROChangePhoneTipsBean> proxyState;
    /**
     * Created on the first realmGet$roTags call and reused afterwards, so every caller sees the
     * same wrapper over the row's link list.
     */
    private RealmList<ROSavaStrings> roTagsRealmList;
    /**
     * Field names in declaration order, wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("roTags");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so realm$injectObjectContext must already have run for this
     * instance; once construction is marked finished, the setters stop taking their
     * construction-time path.
     */
    ROChangePhoneTipsBeanRealmProxy() {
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
        this.columnInfo = (ROChangePhoneTipsBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROChangePhoneTipsBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$version() {
        // checkIfValid runs before every row read, so access through a closed Realm or from the
        // wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    @Override
    public void realmSet$version(String value) {
        // While the object is under construction, a value is written only if the context accepts
        // default values, and it goes through the table with the row index rather than through the
        // row accessor used afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null version is stored as a null cell, which the column allows because initTable
        // creates it nullable.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
    }

    @Override
    public RealmList<ROSavaStrings> realmGet$roTags() {
        proxyState.getRealm$realm().checkIfValid();
        if (roTagsRealmList == null) {
            // The LinkView is fetched only once per proxy; changes made through the returned
            // RealmList act on the stored list of this row.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.roTagsIndex);
            roTagsRealmList = new RealmList<ROSavaStrings>(ROSavaStrings.class, linkView, proxyState.getRealm$realm());
        }
        return roTagsRealmList;
    }

    @Override
    public void realmSet$roTags(RealmList<ROSavaStrings> value) {
        // During construction an unmanaged list is rebuilt with each unmanaged item copied into
        // the Realm, while managed and null items are kept as they are. This branch has no return,
        // so the rebuilt list then goes through the write below. Example: [managed A, unmanaged B]
        // becomes [A, copy of B].
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When roTags is excluded, as createOrUpdateUsingJsonObject does when the JSON has
            // that key, the construction-time value is dropped and the JSON decides the list.
            if (proxyState.getExcludeFields$realm().contains("roTags")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ROSavaStrings> original = value;
                value = new RealmList<ROSavaStrings>();
                for (ROSavaStrings item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // The stored list is cleared before new elements are added, so the setter replaces rather
        // than appends; a null value leaves the list empty.
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.roTagsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element is checked as it is added: it must be managed, valid and from this same
            // Realm instance, because only then is its row index meaningful in this table.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Registers the class in the schema once; the ROSavaStrings class is registered first when
     * absent, because the roTags property takes its schema as the list's target.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROChangePhoneTipsBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROChangePhoneTipsBean");
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROSavaStrings")) {
                ROSavaStringsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("roTags", RealmFieldType.LIST, realmSchema.get("ROSavaStrings")));
            return realmObjectSchema;
        }
        return realmSchema.get("ROChangePhoneTipsBean");
    }

    /**
     * Creates the table with a nullable version column and a roTags link-list column; the
     * ROSavaStrings table is initialized first when missing, so the list column has its target
     * table set up.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROChangePhoneTipsBean")) {
            Table table = sharedRealm.getTable("class_ROChangePhoneTipsBean");
            table.addColumn(RealmFieldType.STRING, "version", true);
            if (!sharedRealm.hasTable("class_ROSavaStrings")) {
                ROSavaStringsRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "roTags", sharedRealm.getTable("class_ROSavaStrings"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROChangePhoneTipsBean");
    }

    /**
     * Checks an existing table against this class and returns the resolved column indices.
     * Example: a table with 3 columns passes the count check only when allowExtraColumns is true,
     * in which case it is logged; a table with 1 column always fails.
     */
    public static ROChangePhoneTipsBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROChangePhoneTipsBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROChangePhoneTipsBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROChangePhoneTipsBean");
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
        final ROChangePhoneTipsBeanColumnInfo columnInfo = new ROChangePhoneTipsBeanColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so a table that has one does not match.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version'");
        }
        // The version column has to be nullable; a non-nullable one fails validation.
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roTags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roTags' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // roTags must be a LIST column, and the table it links to must match the ROSavaStrings
        // table's schema.
        if (columnTypes.get("roTags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<ROSavaStrings>' for field 'roTags'");
        }
        if (!sharedRealm.hasTable("class_ROSavaStrings")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROSavaStrings' for field 'roTags'");
        }
        if (!table.getLinkTarget(columnInfo.roTagsIndex).hasSameSchema(sharedRealm.getTable("class_ROSavaStrings"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'roTags': '" + table.getLinkTarget(columnInfo.roTagsIndex).getName() + "' expected - was 'class_ROSavaStrings'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROChangePhoneTipsBean";
    }

    /**
     * Creates a new managed object and fills only the fields present in the JSON; absent keys
     * leave the row's initial values, and update is only passed on to the nested ROSavaStrings
     * calls.
     */
    public static ROChangePhoneTipsBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Marking roTags as excluded stops the constructor-time setter from writing it, since the
        // JSON array is applied below.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("roTags")) {
            excludeFields.add("roTags");
        }
        ROChangePhoneTipsBean obj = realm.createObjectInternal(ROChangePhoneTipsBean.class, true, excludeFields);
        final ROChangePhoneTipsBeanRealmProxyInterface objProxy = (ROChangePhoneTipsBeanRealmProxyInterface) obj;
        if (json.has("version")) {
            if (json.isNull("version")) {
                objProxy.realmSet$version(null);
            } else {
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        if (json.has("roTags")) {
            if (json.isNull("roTags")) {
                objProxy.realmSet$roTags(null);
            } else {
                // The list is cleared, then each array element is created as its own ROSavaStrings
                // object and appended, so the JSON array replaces the list in order; an empty
                // array leaves the list empty.
                objProxy.realmGet$roTags().clear();
                JSONArray array = json.getJSONArray("roTags");
                for (int i = 0; i < array.length(); i++) {
                    ROSavaStrings item = ROSavaStringsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$roTags().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged instance, then copies the whole graph into the Realm
     * with a single copyToRealm call.
     */
    public static ROChangePhoneTipsBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROChangePhoneTipsBean obj = new ROChangePhoneTipsBean();
        final ROChangePhoneTipsBeanRealmProxyInterface objProxy = (ROChangePhoneTipsBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // A null token still has to be consumed with skipValue so the reader moves on to
                // the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("roTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$roTags(null);
                } else {
                    // An empty unmanaged list is set first, so the getter below returns a list
                    // that each parsed element can be appended to.
                    objProxy.realmSet$roTags(new RealmList<ROSavaStrings>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ROSavaStrings item = ROSavaStringsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$roTags().add(item);
                    }
                    reader.endArray();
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
    public static ROChangePhoneTipsBean copyOrUpdate(Realm realm, ROChangePhoneTipsBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROChangePhoneTipsBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static ROChangePhoneTipsBean copy(Realm realm, ROChangePhoneTipsBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROChangePhoneTipsBean) cachedRealmObject;
        }
        // The copy is registered in the cache before any field is copied, so a graph that leads
        // back to this object gets this copy instead of recursing again.
        ROChangePhoneTipsBean realmObject = realm.createObjectInternal(ROChangePhoneTipsBean.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROChangePhoneTipsBeanRealmProxyInterface realmObjectSource = (ROChangePhoneTipsBeanRealmProxyInterface) newObject;
        ROChangePhoneTipsBeanRealmProxyInterface realmObjectCopy = (ROChangePhoneTipsBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        // The new row's managed list is filled in source order, reusing elements already copied in
        // this pass and copying the others through ROSavaStringsRealmProxy with the same cache; a
        // null source list leaves the new list empty.
        RealmList<ROSavaStrings> roTagsList = realmObjectSource.realmGet$roTags();
        if (roTagsList != null) {
            RealmList<ROSavaStrings> roTagsRealmList = realmObjectCopy.realmGet$roTags();
            for (int i = 0; i < roTagsList.size(); i++) {
                ROSavaStrings roTagsItem = roTagsList.get(i);
                ROSavaStrings cacheroTags = (ROSavaStrings) cache.get(roTagsItem);
                if (cacheroTags != null) {
                    roTagsRealmList.add(cacheroTags);
                } else {
                    roTagsRealmList.add(ROSavaStringsRealmProxy.copyOrUpdate(realm, roTagsItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object as a new row through native table calls and returns its row index; an
     * object already managed by a Realm with the same path is not written again, and its existing
     * index is returned.
     */
    public static long insert(Realm realm, ROChangePhoneTipsBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROChangePhoneTipsBean.class).getNativeTablePointer();
        ROChangePhoneTipsBeanColumnInfo columnInfo = (ROChangePhoneTipsBeanColumnInfo) realm.schema.getColumnInfo(ROChangePhoneTipsBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the list is written, so a cycle back to this object
        // reuses that index.
        cache.put(object, rowIndex);
        ROChangePhoneTipsBeanRealmProxyInterface source = (ROChangePhoneTipsBeanRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        // A null version is not written, so the cell keeps whatever the fresh row holds.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        RealmList<ROSavaStrings> roTagsList = source.realmGet$roTags();
        if (roTagsList != null) {
            // Each element's row index is appended to the native link list, inserting elements
            // that have no cached index yet; an element reached twice is linked twice but written
            // once.
            long roTagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.roTagsIndex, rowIndex);
            for (ROSavaStrings roTagsItem : roTagsList) {
                Long cacheItemIndexroTags = cache.get(roTagsItem);
                if (cacheItemIndexroTags == null) {
                    cacheItemIndexroTags = ROSavaStringsRealmProxy.insert(realm, roTagsItem, cache);
                }
                LinkView.nativeAdd(roTagsNativeLinkViewPtr, cacheItemIndexroTags);
            }
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache, for example reached through an earlier object's list, are
     * skipped so each gets exactly one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROChangePhoneTipsBean object = (ROChangePhoneTipsBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, but a null version is written explicitly and the list is cleared before
     * being filled; each call still adds a new row, since there is no key to look an existing one
     * up.
     */
    public static long insertOrUpdate(Realm realm, ROChangePhoneTipsBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROChangePhoneTipsBean.class).getNativeTablePointer();
        ROChangePhoneTipsBeanColumnInfo columnInfo = (ROChangePhoneTipsBeanColumnInfo) realm.schema.getColumnInfo(ROChangePhoneTipsBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROChangePhoneTipsBeanRealmProxyInterface source = (ROChangePhoneTipsBeanRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        RealmList<ROSavaStrings> roTagsList = source.realmGet$roTags();
        // Clearing the link list first makes it match the source exactly; a null source list
        // leaves it empty.
        long roTagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.roTagsIndex, rowIndex);
        LinkView.nativeClear(roTagsNativeLinkViewPtr);
        if (roTagsList != null) {
            for (ROSavaStrings roTagsItem : roTagsList) {
                Long cacheItemIndexroTags = cache.get(roTagsItem);
                if (cacheItemIndexroTags == null) {
                    cacheItemIndexroTags = ROSavaStringsRealmProxy.insertOrUpdate(realm, roTagsItem, cache);
                }
                LinkView.nativeAdd(roTagsNativeLinkViewPtr, cacheItemIndexroTags);
            }
        }
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped so each gets exactly one row in this pass.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROChangePhoneTipsBean object = (ROChangePhoneTipsBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links and returns null past that; a
     * cached copy made at the same or a shallower depth is returned as is, while a shallower visit
     * refills it and lowers its recorded depth.
     */
    public static ROChangePhoneTipsBean createDetachedCopy(ROChangePhoneTipsBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROChangePhoneTipsBean unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROChangePhoneTipsBean) cachedObject.object;
            }
            unmanagedObject = (ROChangePhoneTipsBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new ROChangePhoneTipsBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROChangePhoneTipsBeanRealmProxyInterface unmanagedCopy = (ROChangePhoneTipsBeanRealmProxyInterface) unmanagedObject;
        ROChangePhoneTipsBeanRealmProxyInterface realmSource = (ROChangePhoneTipsBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        // At the depth limit the list is set to null rather than to an empty list, since its
        // elements would lie past maxDepth. Example: with maxDepth 0 the copy keeps version, but
        // roTags is null.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$roTags(null);
        } else {
            RealmList<ROSavaStrings> managedroTagsList = realmSource.realmGet$roTags();
            RealmList<ROSavaStrings> unmanagedroTagsList = new RealmList<ROSavaStrings>();
            unmanagedCopy.realmSet$roTags(unmanagedroTagsList);
            // Each element is detached one level deeper, sharing the cache so an element appearing
            // twice maps to one unmanaged copy.
            for (int i = 0; i < managedroTagsList.size(); i++) {
                unmanagedroTagsList.add(ROSavaStringsRealmProxy.createDetachedCopy(managedroTagsList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because the accessors below would fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROChangePhoneTipsBean = [");
        stringBuilder.append("{version:");
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roTags:");
        // Only the list size is shown, for example RealmList<ROSavaStrings>[3], not the elements.
        stringBuilder.append("RealmList<ROSavaStrings>[").append(realmGet$roTags().size()).append("]");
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
        ROChangePhoneTipsBeanRealmProxy other = (ROChangePhoneTipsBeanRealmProxy) o;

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
