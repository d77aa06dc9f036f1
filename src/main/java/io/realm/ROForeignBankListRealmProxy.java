/*
 * Maps the ROForeignBankList model onto a Realm table with two nullable string columns, code and
 * name, and a link-list column, fields, whose targets are ROFields rows. The nested column-info
 * class resolves the three column indices for a table, and each proxy then reads and writes its
 * row through those indices and the ProxyState set up by realm$injectObjectContext. The static
 * methods create or validate the schema and table, and bring data in from a JSONObject, from a
 * streaming JsonReader, by copying an unmanaged object, or by writing rows straight through native
 * table calls. In the copy and insert paths, a cache map keyed by source object is filled before
 * nested ROFields are handled, so repeated or circular references resolve to one target row. All
 * ROFields work is handed to ROFieldsRealmProxy with the same cache, and createDetachedCopy goes
 * the other way, building unmanaged copies down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROFields;
import com.zentafen.android.BaseData.Model.ConfigModel.ROForeignBankList;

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

public class ROForeignBankListRealmProxy extends ROForeignBankList
    implements RealmObjectProxy, ROForeignBankListRealmProxyInterface {

    /**
     * Holds the native column index of each of the three columns for one table, so getters and
     * setters address cells by number and not by name. validateTable builds an instance, and
     * proxies receive theirs from the object context in realm$injectObjectContext.
     */
    static final class ROForeignBankListColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * These three indices are only meaningful for the table they were read from; they are set
         * in the constructor or overwritten in copyColumnInfoFrom.
         */
        public long codeIndex;
        public long nameIndex;
        public long fieldsIndex;

        /**
         * The map handed to setIndicesMap(indicesMap) uses the same three field names as FIELD_NAMES.
         */
        ROForeignBankListColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(3);
            // Each index is looked up by column name in the given table, so the numbers follow the
            // column order stored in the file and not the order of the model's fields.
            this.codeIndex = getValidColumnIndex(path, table, "ROForeignBankList", "code");
            indicesMap.put("code", codeIndex);
            this.nameIndex = getValidColumnIndex(path, table, "ROForeignBankList", "name");
            indicesMap.put("name", nameIndex);
            this.fieldsIndex = getValidColumnIndex(path, table, "ROForeignBankList", "fields");
            indicesMap.put("fields", fieldsIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all three indices and the indices map from another instance; the cast throws
         * ClassCastException if src is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src) {
            final ROForeignBankListColumnInfo src1 = (ROForeignBankListColumnInfo) src;
            this.codeIndex = src1.codeIndex;
            this.nameIndex = src1.nameIndex;
            this.fieldsIndex = src1.fieldsIndex;

            setIndicesMap(src1.getIndicesMap());
        }

        /**
         * Delegates to asColumnInfo, so callers holding only a ColumnInfo and callers that need
         * the typed index fields get the same super.clone() result.
         */
        @Override
        public ColumnInfo clone() {
            return asColumnInfo();
        }


        public final ROForeignBankListColumnInfo asColumnInfo() {
            return (ROForeignBankListColumnInfo) super.clone();
        }
    }

    /**
     * This line needs proxyState to be set already, and because the field has no initializer, only
     * a realm$injectObjectContext call made before this body runs can have set it; otherwise this
     * throws NullPointerException.
     */
    ROForeignBankListRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs only once per proxy: when proxyState is already set, the stored context is not
     * replaced. Column info and proxy state are taken from the current context in BaseRealm.objectContext.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must be filled by whoever creates the proxy before construction, and the
        // cast assumes its column info is an ROForeignBankListColumnInfo.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ROForeignBankListColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROForeignBankList>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Neither field has an initializer, so values assigned during the superclass constructor
     * survive; adding "= null" here would reset them after super() returns and break the
     * constructor's setConstructionFinished call.
     */
    private ROForeignBankListColumnInfo columnInfo;
    private ProxyState<ROForeignBankList> proxyState;
    /**
     * The names are in the same order as the columns initTable adds; Collections.unmodifiableList
     * makes any caller's add or remove throw UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("code");
        fieldNames.add("name");
        fieldNames.add("fields");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Built lazily by realmGet$fields and never reset, so every later call on this proxy returns
     * the same RealmList bound to this proxy's row.
     */
    private RealmList<ROFields> fieldsRealmList;

    @Override
    @SuppressWarnings("cast")
    public String realmGet$code() {
        // checkIfValid runs before the row is touched, so a read through a Realm that is no longer
        // usable fails here and not inside the row accessor.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * When isUnderConstruction() is false, the value is written straight to the row, with null becoming setNull.
     * When isUnderConstruction() is true, the write goes through the table and only happens if
     * getAcceptDefaultValue$realm() is true.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.codeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.codeIndex, (String) value);
            return;
        }
        // Reached only while under construction with default values accepted; the cell is
        // addressed through the table by column and row index and not through the Row setters used
        // on the other branch.
        final Row row = proxyState.getRow$realm();
        final String realmSetValue = (String) value;
        if (realmSetValue == null) {
            row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
            return;
        }
            row.getTable().setString(columnInfo.codeIndex, row.getIndex(), realmSetValue, true);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        // Same validity check and read as realmGet$code, applied to nameIndex.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Same three-way branching as realmSet$code, applied to nameIndex: skip while under
        // construction without default values, write straight to the row once built, or write
        // through the table otherwise.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nameIndex, (String) value);
            return;
        }
        final Row row = proxyState.getRow$realm();
        final String realmSetValue = (String) value;
        if (realmSetValue == null) {
            row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            return;
        }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), realmSetValue, true);
    }

    @Override
    public RealmList<ROFields> realmGet$fields() {
        // Checked even when a cached list exists, so a stale proxy fails here before handing out
        // its list.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (fieldsRealmList != null) {
            return fieldsRealmList;
        } else {
            // The RealmList wraps the row's LinkView, so adding to or clearing the returned list
            // changes the stored links directly; createOrUpdateUsingJsonObject and copy rely on
            // this to fill the column.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.fieldsIndex);
            fieldsRealmList = new RealmList<ROFields>(ROFields.class, linkView, proxyState.getRealm$realm());
            return fieldsRealmList;
        }
    }

    /**
     * When isUnderConstruction() is true, the call returns without writing if
     * getAcceptDefaultValue$realm() is false or if getExcludeFields$realm() lists "fields".
     * createOrUpdateUsingJsonObject puts "fields" into that exclusion list whenever the JSON
     * carries the key. Otherwise, unmanaged elements are passed through realm.a before linking,
     * while null and already-managed elements are kept as they are.
     */
    @Override
    public void realmSet$fields(RealmList<ROFields> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("fields")) {
                return;
            }
            // Only valid objects can be accepted directly into a RealmList, but all unmanaged objects
            // should be converted.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<ROFields> original = value;
                value = new RealmList<ROFields>();
                for (ROFields item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged item is replaced by the managed copy that
                        // realm.copyToRealm returns, so the linking loop below sees only managed
                        // items, e.g. [managed M, unmanaged A] becomes [M, copy of A].
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // links.clear() runs before the null check, so it runs even when value is null. A null value
        // then leaves the method with nothing added.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.fieldsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Elements are appended in list order, and a duplicate element adds another link. If an
        // element fails a check, the exception is thrown after links.clear() and after all earlier
        // elements were added.
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }

            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the target's row index in the ROFields table, so two distinct
            // objects over the same row give identical links.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the existing schema unchanged when the class is already present, so calling it twice
     * never adds the properties a second time.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROForeignBankList")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROForeignBankList");
            realmObjectSchema.add(new Property("code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            // The ROFields schema is created first so that realmSchema.get("ROFields") below
            // returns a schema for the list property to point at.
            if (!realmSchema.contains("ROFields")) {
                ROFieldsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("fields", RealmFieldType.LIST, realmSchema.get("ROFields")));
            return realmObjectSchema;
        }
        return realmSchema.get("ROForeignBankList");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Columns are added only on the branch where the table did not exist before; an existing
        // table is returned as it is, without checking its columns.
        if (!sharedRealm.hasTable("class_ROForeignBankList")) {
            Table table = sharedRealm.getTable("class_ROForeignBankList");
            table.addColumn(RealmFieldType.STRING, "code", true);
            table.addColumn(RealmFieldType.STRING, "name", true);
            // The target table is set up before addColumnLink so the link column can refer to it.
            if (!sharedRealm.hasTable("class_ROFields")) {
                ROFieldsRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "fields", sharedRealm.getTable("class_ROFields"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROForeignBankList");
    }

    /**
     * Checks an existing table against this model and returns the resolved column info; every
     * mismatch is reported as RealmMigrationNeededException with the Realm's path.
     */
    public static ROForeignBankListRealmProxy.ROForeignBankListColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROForeignBankList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROForeignBankList' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROForeignBankList");
        final long columnCount = table.getColumnCount();
        // Fewer than three columns always fails; more than three only logs at debug level when
        // allowExtraColumns is true, e.g. four columns with allowExtraColumns false throws, with
        // true validation continues.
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
        // Maps each column name to its type, so the presence and type checks below work by name
        // whatever the column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        final ROForeignBankListRealmProxy.ROForeignBankListColumnInfo columnInfo = new ROForeignBankListRealmProxy.ROForeignBankListColumnInfo(sharedRealm.getPath(), table);

        // The model defines no primary key, so any primary key on the stored table fails
        // validation.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code' in existing Realm file.");
        }
        // Both string columns must be nullable, since the setters write null into them.
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fields")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fields'");
        }
        if (columnTypes.get("fields") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROFields' for field 'fields'");
        }
        // The link column must point to a table that exists and has the same schema as
        // class_ROFields.
        if (!sharedRealm.hasTable("class_ROFields")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROFields' for field 'fields'");
        }
        Table fieldsTable = sharedRealm.getTable("class_ROFields");
        if (!table.getLinkTarget(columnInfo.fieldsIndex).hasSameSchema(fieldsTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'fields': '" + table.getLinkTarget(columnInfo.fieldsIndex).getName() + "' expected - was '" + fieldsTable.getName() + "'");
        }

        return columnInfo;
    }

    /**
     * Must match the literal used throughout initTable and validateTable.
     */
    public static String getTableName() {
        return "class_ROForeignBankList";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ROForeignBankList createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("fields")) {
            excludeFields.add("fields");
        }
        // The object is created in the Realm before any value is read, and each JSON key present
        // is then written through the proxy setters; a key missing from the JSON leaves its column
        // as created.
        ROForeignBankList obj = realm.createObjectInternal(ROForeignBankList.class, true, excludeFields);

        final ROForeignBankListRealmProxyInterface objProxy = (ROForeignBankListRealmProxyInterface) obj;
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("fields")) {
            if (json.isNull("fields")) {
                objProxy.realmSet$fields(null);
            } else {
                // The live list is cleared and refilled in array order, each nested object created
                // or updated by ROFieldsRealmProxy with the same update flag; getJSONObject throws
                // JSONException on a non-object element, leaving items before it already added.
                objProxy.realmGet$fields().clear();
                JSONArray array = json.getJSONArray("fields");
                for (int i = 0; i < array.length(); i++) {
                    ROFields item = ROFieldsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$fields().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ROForeignBankList createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is filled unmanaged and only the final copyToRealm writes it into the Realm,
        // so a stream that fails part-way leaves no row of this class behind.
        ROForeignBankList obj = new ROForeignBankList();
        final ROForeignBankListRealmProxyInterface objProxy = (ROForeignBankListRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("code")) {
                // A JSON null is consumed with skipValue so the reader stands on the next name
                // before the loop continues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("fields")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$fields(null);
                } else {
                    // An empty list is set first, then each array element is read as a nested
                    // ROFields object and appended through the getter.
                    objProxy.realmSet$fields(new RealmList<ROFields>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ROFields item = ROFieldsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$fields().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static ROForeignBankList copyOrUpdate(Realm realm, ROForeignBankList object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object from a Realm on another thread is rejected before any cache lookup or
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object already in a Realm with the same path is returned as it is, without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source seen earlier in this copy operation maps to the copy already made.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROForeignBankList) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and fills it from newObject; code and name are copied through the
     * setters, and fields are copied item by item.
     */
    public static ROForeignBankList copy(Realm realm, ROForeignBankList newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROForeignBankList) cachedRealmObject;
        } else {
            ROForeignBankList realmObject = realm.createObjectInternal(ROForeignBankList.class, false, Collections.<String>emptyList());
            // The cache entry is added before the fields list is walked, so a nested reference
            // back to newObject finds this copy instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ROForeignBankListRealmProxyInterface realmObjectSource = (ROForeignBankListRealmProxyInterface) newObject;
            ROForeignBankListRealmProxyInterface realmObjectCopy = (ROForeignBankListRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());

            RealmList<ROFields> fieldsList = realmObjectSource.realmGet$fields();
            // A null source list is skipped, leaving the new row's list empty.
            if (fieldsList != null) {
                RealmList<ROFields> fieldsRealmList = realmObjectCopy.realmGet$fields();
                for (int i = 0; i < fieldsList.size(); i++) {
                    ROFields fieldsItem = fieldsList.get(i);
                    // Items already copied in this operation are linked as they are; others go
                    // through ROFieldsRealmProxy.copyOrUpdate with the same cache.
                    ROFields cachefields = (ROFields) cache.get(fieldsItem);
                    if (cachefields != null) {
                        fieldsRealmList.add(cachefields);
                    } else {
                        fieldsRealmList.add(ROFieldsRealmProxy.copyOrUpdate(realm, fieldsList.get(i), update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    public static long insert(Realm realm, ROForeignBankList object, Map<RealmModel, Long> cache) {
        // A managed object from a Realm with the same path is not copied; its existing row index
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROForeignBankList.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROForeignBankListRealmProxy.ROForeignBankListColumnInfo columnInfo = (ROForeignBankListRealmProxy.ROForeignBankListColumnInfo) realm.schema.getColumnInfo(ROForeignBankList.class);
        // One empty row is added, and its returned index receives all the values written below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the list is walked, so an ROFields that leads back to this object reuses
        // this row index.
        cache.put(object, rowIndex);
        ROForeignBankListRealmProxyInterface objectObjectProxyInterface = (ROForeignBankListRealmProxyInterface) object;
        String realmGetcode = objectObjectProxyInterface.realmGet$code();
        // Null strings are skipped, leaving the cell as the new empty row holds it.
        if (realmGetcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetcode, false);
        }
        String realmGetname = objectObjectProxyInterface.realmGet$name();
        if (realmGetname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetname, false);
        }

        RealmList<ROFields> fieldsList = objectObjectProxyInterface.realmGet$fields();
        if (fieldsList != null) {
            // Each item is linked by row index, inserting it first through ROFieldsRealmProxy when
            // the cache has no entry for it, so an item listed twice is inserted once and linked
            // twice.
            long fieldsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.fieldsIndex, rowIndex);
            for (ROFields fieldsItem : fieldsList) {
                Long cacheItemIndexfields = cache.get(fieldsItem);
                if (cacheItemIndexfields == null) {
                    cacheItemIndexfields = ROFieldsRealmProxy.insert(realm, fieldsItem, cache);
                }
                LinkView.nativeAdd(fieldsNativeLinkViewPtr, cacheItemIndexfields);
            }
        }

        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ROForeignBankList.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROForeignBankListRealmProxy.ROForeignBankListColumnInfo columnInfo = (ROForeignBankListRealmProxy.ROForeignBankListColumnInfo) realm.schema.getColumnInfo(ROForeignBankList.class);
        ROForeignBankList object = null;
        while (objects.hasNext()) {
            object = (ROForeignBankList) objects.next();
            // Objects already in the cache are skipped, so an object listed twice in the iterator
            // produces one row.
            if(!cache.containsKey(object)) {
                // Same-Realm managed objects only record their existing row index and write
                // nothing.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                ROForeignBankListRealmProxyInterface objectObjectProxyInterface = (ROForeignBankListRealmProxyInterface) object;
                String realmGetcode = objectObjectProxyInterface.realmGet$code();
                if (realmGetcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetcode, false);
                }
                String realmGetname = objectObjectProxyInterface.realmGet$name();
                if (realmGetname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetname, false);
                }

                RealmList<ROFields> fieldsList = objectObjectProxyInterface.realmGet$fields();
                if (fieldsList != null) {
                    long fieldsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.fieldsIndex, rowIndex);
                    for (ROFields fieldsItem : fieldsList) {
                        Long cacheItemIndexfields = cache.get(fieldsItem);
                        if (cacheItemIndexfields == null) {
                            cacheItemIndexfields = ROFieldsRealmProxy.insert(realm, fieldsItem, cache);
                        }
                        LinkView.nativeAdd(fieldsNativeLinkViewPtr, cacheItemIndexfields);
                    }
                }

            }
        }
    }

    /**
     * Like insert, this appends a new empty row when the object is not already in this Realm;
     * unlike insert, null strings are written as explicit nulls and the link list is cleared
     * before items are appended.
     */
    public static long insertOrUpdate(Realm realm, ROForeignBankList object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(ROForeignBankList.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROForeignBankListRealmProxy.ROForeignBankListColumnInfo columnInfo = (ROForeignBankListRealmProxy.ROForeignBankListColumnInfo) realm.schema.getColumnInfo(ROForeignBankList.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROForeignBankListRealmProxyInterface objectObjectProxyInterface = (ROForeignBankListRealmProxyInterface) object;
        String realmGetcode = objectObjectProxyInterface.realmGet$code();
        if (realmGetcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetcode, false);
        } else {
            // Writing null explicitly means the cell ends up null whatever value the new row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        String realmGetname = objectObjectProxyInterface.realmGet$name();
        if (realmGetname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }

        long fieldsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.fieldsIndex, rowIndex);
        // Cleared before appending, so the list ends up holding exactly the source items, or
        // nothing when the source list is null.
        LinkView.nativeClear(fieldsNativeLinkViewPtr);
        RealmList<ROFields> fieldsList = objectObjectProxyInterface.realmGet$fields();
        if (fieldsList != null) {
            for (ROFields fieldsItem : fieldsList) {
                Long cacheItemIndexfields = cache.get(fieldsItem);
                if (cacheItemIndexfields == null) {
                    // Uncached items go through ROFieldsRealmProxy.insertOrUpdate, not insert,
                    // keeping the whole graph on the same path.
                    cacheItemIndexfields = ROFieldsRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                }
                LinkView.nativeAdd(fieldsNativeLinkViewPtr, cacheItemIndexfields);
            }
        }


        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(ROForeignBankList.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROForeignBankListRealmProxy.ROForeignBankListColumnInfo columnInfo = (ROForeignBankListRealmProxy.ROForeignBankListColumnInfo) realm.schema.getColumnInfo(ROForeignBankList.class);
        ROForeignBankList object = null;
        while (objects.hasNext()) {
            object = (ROForeignBankList) objects.next();
            // Same per-object steps as the single-object insertOrUpdate, with duplicates in the
            // iterator skipped through the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                ROForeignBankListRealmProxyInterface objectObjectProxyInterface = (ROForeignBankListRealmProxyInterface) object;
                String realmGetcode = objectObjectProxyInterface.realmGet$code();
                if (realmGetcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGetcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
                }
                String realmGetname = objectObjectProxyInterface.realmGet$name();
                if (realmGetname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGetname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }

                long fieldsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.fieldsIndex, rowIndex);
                LinkView.nativeClear(fieldsNativeLinkViewPtr);
                RealmList<ROFields> fieldsList = objectObjectProxyInterface.realmGet$fields();
                if (fieldsList != null) {
                    for (ROFields fieldsItem : fieldsList) {
                        Long cacheItemIndexfields = cache.get(fieldsItem);
                        if (cacheItemIndexfields == null) {
                            cacheItemIndexfields = ROFieldsRealmProxy.insertOrUpdate(realm, fieldsItem, cache);
                        }
                        LinkView.nativeAdd(fieldsNativeLinkViewPtr, cacheItemIndexfields);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reusing copies through the cache, whose
     * entries record the smallest depth at which each object was reached.
     */
    public static ROForeignBankList createDetachedCopy(ROForeignBankList realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null, e.g. maxDepth 2 and
        // currentDepth 3 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROForeignBankList unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROForeignBankList)cachedObject.object;
            } else {
                unmanagedObject = (ROForeignBankList)cachedObject.object;
                // Reached at a smaller depth than before, the same unmanaged instance is refilled
                // so its list can go deeper, e.g. first met at depth 2 and now at depth 1 with
                // maxDepth 2.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new ROForeignBankList();
            // Cached before the list is copied, so a nested ROFields that leads back here gets
            // this instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROForeignBankListRealmProxyInterface unmanagedCopy = (ROForeignBankListRealmProxyInterface) unmanagedObject;
        ROForeignBankListRealmProxyInterface realmSource = (ROForeignBankListRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());

        // Deep copy of fields
        if (currentDepth == maxDepth) {
            // At the limit the list is set to null, not copied empty, so maxDepth 0 gives a copy
            // with only code and name.
            unmanagedCopy.realmSet$fields(null);
        } else {
            RealmList<ROFields> managedfieldsList = realmSource.realmGet$fields();
            RealmList<ROFields> unmanagedfieldsList = new RealmList<ROFields>();
            unmanagedCopy.realmSet$fields(unmanagedfieldsList);
            // Items are copied one level deeper, e.g. currentDepth 0 with maxDepth 1 copies each
            // ROFields at depth 1.
            int nextDepth = currentDepth + 1;
            int size = managedfieldsList.size();
            for (int i = 0; i < size; i++) {
                ROFields item = ROFieldsRealmProxy.createDetachedCopy(managedfieldsList.get(i), nextDepth, maxDepth, cache);
                unmanagedfieldsList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object returns this text before any getter reads the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds a string such as "ROForeignBankList =
        // [{code:A1},{name:null},{fields:RealmList<ROFields>[2]}]"; the list is shown by size
        // only.
        StringBuilder stringBuilder = new StringBuilder("ROForeignBankList = [");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fields:");
        stringBuilder.append("RealmList<ROFields>[").append(realmGet$fields().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its halves, e.g. row index 5 gives 5, and
        // 4294967297 gives (4294967297 ^ 1) cast to int, which is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged ROForeignBankList
        // never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ROForeignBankListRealmProxy aROForeignBankList = (ROForeignBankListRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aROForeignBankList.proxyState.getRealm$realm().getPath();
        // Two proxies are equal when they point at the same row index of the same table in a Realm
        // with the same path, whatever their field values.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aROForeignBankList.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName!= null) return false;

        if (proxyState.getRow$realm().getIndex() != aROForeignBankList.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
