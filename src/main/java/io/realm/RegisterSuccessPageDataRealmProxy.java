/*
 * Stores RegisterSuccessPageData objects in a Realm table with two link columns, each pointing at
 * a LayoutTemplate row. A column-info object looks up the two column indices by name. Each proxy
 * instance is bound to one row through ProxyState, which realm$injectObjectContext fills from
 * BaseRealm.objectContext, and its getters and setters read or write the links on that row. The
 * static helpers build the schema and table, check an existing file, create objects from JSON,
 * copy unmanaged object graphs in, bulk-insert rows and make detached copies. Each nested
 * LayoutTemplate is handed to LayoutTemplateRealmProxy, and a cache map shared across the
 * recursion stops a shared or cyclic object from being processed twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPageData;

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
 * Managed proxy for RegisterSuccessPageData: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class RegisterSuccessPageDataRealmProxy extends RegisterSuccessPageData implements RealmObjectProxy, RegisterSuccessPageDataRealmProxyInterface {

    /**
     * Holds the table column indices of the two link fields, so the accessors can address columns
     * by number instead of by name.
     */
    static final class RegisterSuccessPageDataColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column index of the register_success_desc link in the bound table; set by the
         * constructor or by copyColumnInfoFrom.
         */
        public long register_success_descIndex;
        public long register_success_btnIndex;

        /**
         * Resolves each column by name against the given table, storing the index both in its
         * field and in a name-to-index map sized for the two entries.
         */
        RegisterSuccessPageDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(2);
            this.register_success_descIndex = getValidColumnIndex(path, table, "RegisterSuccessPageData", "register_success_desc");
            indicesMap.put("register_success_desc", this.register_success_descIndex);
            this.register_success_btnIndex = getValidColumnIndex(path, table, "RegisterSuccessPageData", "register_success_btn");
            indicesMap.put("register_success_btn", this.register_success_btnIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Takes the indices of another column info; the cast throws ClassCastException if other is
         * a different ColumnInfo subtype. The indices map is set from the other instance's
         * getIndicesMap, not rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final RegisterSuccessPageDataColumnInfo otherInfo = (RegisterSuccessPageDataColumnInfo) other;
            this.register_success_descIndex = otherInfo.register_success_descIndex;
            this.register_success_btnIndex = otherInfo.register_success_btnIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Only narrows the return type of the superclass clone, so callers get this subtype
         * without casting.
         */
        @Override
        public final RegisterSuccessPageDataColumnInfo clone() {
            return (RegisterSuccessPageDataColumnInfo) super.clone();
        }
    }

    /**
     * Null until realm$injectObjectContext runs; every accessor dereferences it, so the proxy is
     * unusable before injection.
     */
    private RegisterSuccessPageDataColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields that the accessors consult;
     * also null until injection.
     */
    private ProxyState<RegisterSuccessPageData> proxyState;
    /**
     * Field names in column order, wrapped as unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("register_success_desc");
        fieldNames.add("register_success_btn");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so injection must already have happened by the time this body runs,
     * or a NullPointerException follows. Until this line, isUnderConstruction is true, so the
     * setters take their construction branch.
     */
    RegisterSuccessPageDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Idempotent: once proxyState is set, later calls return at once and keep the first binding.
     * Otherwise the realm, row, column info, default-value flag and excluded fields all come from
     * the current BaseRealm.objectContext.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RegisterSuccessPageDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RegisterSuccessPageData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm first so a closed or wrong-thread instance fails before the row is touched.
     * A null link yields null; otherwise the linked row index is turned into a LayoutTemplate
     * through the owning Realm.
     */
    @Override
    public LayoutTemplate realmGet$register_success_desc() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.register_success_descIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.register_success_descIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$register_success_desc(LayoutTemplate value) {
        // The construction branch handles values assigned while the model constructor runs. They
        // are dropped when default values are not accepted, or when the field is excluded because
        // the caller will set it afterwards, as createOrUpdateUsingJsonObject does for JSON keys.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("register_success_desc")) {
                return;
            }
            // During construction an unmanaged LayoutTemplate is copied into the Realm so it has a
            // row to link to; this requires the owning instance to be a Realm, or the cast throws.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.register_success_descIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Writes the link through the table using the target's row index, with a trailing true
            // flag that only this construction path passes.
            row.getTable().setLink(columnInfo.register_success_descIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction, unmanaged values are rejected rather than copied, unlike the branch
        // above.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.register_success_descIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares BaseRealm instances by identity, so an object from another instance counts as
        // foreign even if that instance has the same file open.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.register_success_descIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the register_success_btn link in the same way as the desc getter, returning null when
     * the link is empty.
     */
    @Override
    public LayoutTemplate realmGet$register_success_btn() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.register_success_btnIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.register_success_btnIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$register_success_btn(LayoutTemplate value) {
        // Construction branch for the button link, with the same rules as the desc setter:
        // defaults are skipped if not accepted or if the field is excluded, and unmanaged values
        // are copied in first.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("register_success_btn")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.register_success_btnIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Same table-level link write as for desc, using the btn column index.
            row.getTable().setLink(columnInfo.register_success_btnIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // The post-construction branch requires a managed, valid LayoutTemplate from this same
        // Realm instance, or null to clear the link.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.register_success_btnIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.register_success_btnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the object schema only if absent; otherwise returns the existing one unchanged. The
     * LayoutTemplate schema is ensured before each link property, because the property needs the
     * target schema from realmSchema.get.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("RegisterSuccessPageData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("RegisterSuccessPageData");
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("register_success_desc", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("register_success_btn", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            return realmObjectSchema;
        }
        return realmSchema.get("RegisterSuccessPageData");
    }

    /**
     * Table names carry a "class_" prefix. The LayoutTemplate table is created first when missing,
     * so each link column has a target table at the moment it is added.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_RegisterSuccessPageData")) {
            Table table = sharedRealm.getTable("class_RegisterSuccessPageData");
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "register_success_desc", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "register_success_btn", sharedRealm.getTable("class_LayoutTemplate"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_RegisterSuccessPageData");
    }

    /**
     * Confirms that an existing file matches this model: the table exists, the column count fits,
     * there is no primary key, and each field is an OBJECT link into a table with the
     * LayoutTemplate schema. Any mismatch throws RealmMigrationNeededException.
     */
    public static RegisterSuccessPageDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_RegisterSuccessPageData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'RegisterSuccessPageData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_RegisterSuccessPageData");
        final long columnCount = table.getColumnCount();
        // For example, 3 columns with allowExtraColumns only logs a debug line and goes on, while
        // 1 column throws whatever the flag is.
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
        // Builds a name-to-type map, so the later field checks do not depend on the order of
        // columns in the file.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final RegisterSuccessPageDataColumnInfo columnInfo = new RegisterSuccessPageDataColumnInfo(sharedRealm.getPath(), table);

        // This model declares no primary key, so a key present in the file means the schema
        // changed and needs migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("register_success_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'register_success_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("register_success_desc") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'register_success_desc'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'register_success_desc'");
        }
        // Checks that the link column's actual target table has the same schema as the
        // LayoutTemplate table, not just that some table exists.
        if (!table.getLinkTarget(columnInfo.register_success_descIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'register_success_desc': '" + table.getLinkTarget(columnInfo.register_success_descIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("register_success_btn")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'register_success_btn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("register_success_btn") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'register_success_btn'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'register_success_btn'");
        }
        if (!table.getLinkTarget(columnInfo.register_success_btnIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'register_success_btn': '" + table.getLinkTarget(columnInfo.register_success_btnIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The same "class_RegisterSuccessPageData" name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_RegisterSuccessPageData";
    }

    /**
     * Keys present in the JSON go into excludeFields, so constructor defaults do not write those
     * links before the JSON values are applied. No existing row is looked up here; update is only
     * passed on to the nested LayoutTemplate calls. For example, {"register_success_desc": null}
     * excludes desc and clears that link explicitly, while btn keeps whatever default the
     * constructor set.
     */
    public static RegisterSuccessPageData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("register_success_desc")) {
            excludeFields.add("register_success_desc");
        }
        if (json.has("register_success_btn")) {
            excludeFields.add("register_success_btn");
        }
        RegisterSuccessPageData obj = realm.createObjectInternal(RegisterSuccessPageData.class, true, excludeFields);
        final RegisterSuccessPageDataRealmProxyInterface objProxy = (RegisterSuccessPageDataRealmProxyInterface) obj;
        // A key with an explicit JSON null clears the link; a missing key leaves the field
        // untouched.
        if (json.has("register_success_desc")) {
            if (json.isNull("register_success_desc")) {
                objProxy.realmSet$register_success_desc(null);
            } else {
                LayoutTemplate register_success_descObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("register_success_desc"), update);
                objProxy.realmSet$register_success_desc(register_success_descObj);
            }
        }
        if (json.has("register_success_btn")) {
            if (json.isNull("register_success_btn")) {
                objProxy.realmSet$register_success_btn(null);
            } else {
                LayoutTemplate register_success_btnObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("register_success_btn"), update);
                objProxy.realmSet$register_success_btn(register_success_btnObj);
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged object while streaming, then copies it into the Realm once at the end.
     * Keys it does not know are skipped, and a field that appears twice ends with its last value.
     */
    public static RegisterSuccessPageData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        RegisterSuccessPageData obj = new RegisterSuccessPageData();
        final RegisterSuccessPageDataRealmProxyInterface objProxy = (RegisterSuccessPageDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("register_success_desc")) {
                // A JSON null token still has to be consumed with skipValue so the reader moves on
                // to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$register_success_desc(null);
                } else {
                    LayoutTemplate register_success_descObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$register_success_desc(register_success_descObj);
                }
            } else if (name.equals("register_success_btn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$register_success_btn(null);
                } else {
                    LayoutTemplate register_success_btnObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$register_success_btn(register_success_btnObj);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * An object already managed by a Realm with the same path is returned as it is. One managed on
     * another thread is rejected, and an object already copied earlier in this operation comes
     * back from the cache.
     */
    public static RegisterSuccessPageData copyOrUpdate(Realm realm, RegisterSuccessPageData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (RegisterSuccessPageData) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Registers the new managed object in the cache before following the links, so a cycle that
     * leads back to newObject resolves to this copy instead of recursing forever. Linked templates
     * found in the cache are reused; otherwise they go through
     * LayoutTemplateRealmProxy.copyOrUpdate with the same update flag.
     */
    public static RegisterSuccessPageData copy(Realm realm, RegisterSuccessPageData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegisterSuccessPageData) cachedRealmObject;
        }
        RegisterSuccessPageData realmObject = realm.createObjectInternal(RegisterSuccessPageData.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        RegisterSuccessPageDataRealmProxyInterface realmObjectSource = (RegisterSuccessPageDataRealmProxyInterface) newObject;
        RegisterSuccessPageDataRealmProxyInterface realmObjectCopy = (RegisterSuccessPageDataRealmProxyInterface) realmObject;
        LayoutTemplate register_success_descObj = realmObjectSource.realmGet$register_success_desc();
        if (register_success_descObj != null) {
            LayoutTemplate cacheregister_success_desc = (LayoutTemplate) cache.get(register_success_descObj);
            if (cacheregister_success_desc != null) {
                realmObjectCopy.realmSet$register_success_desc(cacheregister_success_desc);
            } else {
                realmObjectCopy.realmSet$register_success_desc(LayoutTemplateRealmProxy.copyOrUpdate(realm, register_success_descObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$register_success_desc(null);
        }
        LayoutTemplate register_success_btnObj = realmObjectSource.realmGet$register_success_btn();
        if (register_success_btnObj != null) {
            LayoutTemplate cacheregister_success_btn = (LayoutTemplate) cache.get(register_success_btnObj);
            if (cacheregister_success_btn != null) {
                realmObjectCopy.realmSet$register_success_btn(cacheregister_success_btn);
            } else {
                realmObjectCopy.realmSet$register_success_btn(LayoutTemplateRealmProxy.copyOrUpdate(realm, register_success_btnObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$register_success_btn(null);
        }
        return realmObject;
    }

    /**
     * Writes straight to the native table and returns the row index. A managed object from a Realm
     * with the same path just returns its existing row. The cache maps each object to its row
     * index, so a LayoutTemplate shared by several parents is inserted only once.
     */
    public static long insert(Realm realm, RegisterSuccessPageData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RegisterSuccessPageData.class).getNativeTablePointer();
        RegisterSuccessPageDataColumnInfo columnInfo = (RegisterSuccessPageDataColumnInfo) realm.schema.getColumnInfo(RegisterSuccessPageData.class);
        // Adds exactly one empty row, whose links stay unset unless a non-null value is written
        // below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the links are followed, so a cycle back to this object finds its row index
        // instead of inserting it again.
        cache.put(object, rowIndex);
        RegisterSuccessPageDataRealmProxyInterface source = (RegisterSuccessPageDataRealmProxyInterface) object;
        LayoutTemplate register_success_descObj = source.realmGet$register_success_desc();
        if (register_success_descObj != null) {
            Long cacheregister_success_desc = cache.get(register_success_descObj);
            if (cacheregister_success_desc == null) {
                cacheregister_success_desc = LayoutTemplateRealmProxy.insert(realm, register_success_descObj, cache);
            }
            // The last argument is false here, where the construction-time setters pass true.
            Table.nativeSetLink(tableNativePtr, columnInfo.register_success_descIndex, rowIndex, cacheregister_success_desc, false);
        }
        LayoutTemplate register_success_btnObj = source.realmGet$register_success_btn();
        if (register_success_btnObj != null) {
            Long cacheregister_success_btn = cache.get(register_success_btnObj);
            if (cacheregister_success_btn == null) {
                cacheregister_success_btn = LayoutTemplateRealmProxy.insert(realm, register_success_btnObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.register_success_btnIndex, rowIndex, cacheregister_success_btn, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already in the cache, so the same instance appearing twice in the iterator, or
     * one inserted earlier as a nested link, gets only one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RegisterSuccessPageData object = (RegisterSuccessPageData) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same as insert except that nested templates go through insertOrUpdate and null fields
     * explicitly clear the link. With no primary key on this model, each call for an object not
     * yet cached adds a new row and never looks for an existing one.
     */
    public static long insertOrUpdate(Realm realm, RegisterSuccessPageData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(RegisterSuccessPageData.class).getNativeTablePointer();
        RegisterSuccessPageDataColumnInfo columnInfo = (RegisterSuccessPageDataColumnInfo) realm.schema.getColumnInfo(RegisterSuccessPageData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RegisterSuccessPageDataRealmProxyInterface source = (RegisterSuccessPageDataRealmProxyInterface) object;
        LayoutTemplate register_success_descObj = source.realmGet$register_success_desc();
        if (register_success_descObj != null) {
            Long cacheregister_success_desc = cache.get(register_success_descObj);
            if (cacheregister_success_desc == null) {
                cacheregister_success_desc = LayoutTemplateRealmProxy.insertOrUpdate(realm, register_success_descObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.register_success_descIndex, rowIndex, cacheregister_success_desc, false);
        } else {
            // Clears the link explicitly rather than relying on the empty row's initial state.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.register_success_descIndex, rowIndex);
        }
        LayoutTemplate register_success_btnObj = source.realmGet$register_success_btn();
        if (register_success_btnObj != null) {
            Long cacheregister_success_btn = cache.get(register_success_btnObj);
            if (cacheregister_success_btn == null) {
                cacheregister_success_btn = LayoutTemplateRealmProxy.insertOrUpdate(realm, register_success_btnObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.register_success_btnIndex, rowIndex, cacheregister_success_btn, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.register_success_btnIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form; objects already in the cache are skipped, as in the insert batch.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            RegisterSuccessPageData object = (RegisterSuccessPageData) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth; links below that depth come back null. For
     * example, with maxDepth 1 the root at depth 0 copies its two templates at depth 1, and their
     * own links at depth 2 are null.
     */
    public static RegisterSuccessPageData createDetachedCopy(RegisterSuccessPageData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegisterSuccessPageData unmanagedObject;
        if (cachedObject != null) {
            // The cache records the shallowest depth at which each object was copied. An object
            // first reached at depth 2 and met again at depth 1 is refilled from depth 1, so it
            // gains one more level; meeting it again at depth 2 or deeper just reuses the copy.
            if (currentDepth >= cachedObject.minDepth) {
                return (RegisterSuccessPageData) cachedObject.object;
            }
            unmanagedObject = (RegisterSuccessPageData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new RegisterSuccessPageData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        RegisterSuccessPageDataRealmProxyInterface unmanagedCopy = (RegisterSuccessPageDataRealmProxyInterface) unmanagedObject;
        RegisterSuccessPageDataRealmProxyInterface realmSource = (RegisterSuccessPageDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$register_success_desc(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$register_success_desc(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$register_success_btn(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$register_success_btn(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Linked templates appear only as their type name or "null" and are not expanded, which keeps
     * the output short and avoids recursing through links.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegisterSuccessPageData = [");
        stringBuilder.append("{register_success_desc:");
        stringBuilder.append(realmGet$register_success_desc() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{register_success_btn:");
        stringBuilder.append(realmGet$register_success_btn() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds identity from the Realm path, table name and row index, the same three values equals
     * compares. The 64-bit row index is folded into an int by XOR-ing its high and low halves; a
     * row index of 5 contributes 5.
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
     * Two proxies are equal only if they are the same class and point at the same row index in the
     * same table of the same Realm file, whatever the linked values are.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegisterSuccessPageDataRealmProxy other = (RegisterSuccessPageDataRealmProxy) o;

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
