/*
 * Maps BannerRecharge objects onto the class_BannerRecharge table of a Realm file. The table has
 * six columns: id, title, type_name and redirect_url are nullable strings, type_id is a non-null
 * integer, and image_group links one row of class_ImageGroupBean. Column indices are resolved once
 * into BannerRechargeColumnInfo, and each accessor reads or writes the bound Row through those
 * indices after checking that the Realm is still valid. Static helpers create or check the schema
 * and table, build objects from JSON, copy unmanaged objects in, insert rows directly and make
 * detached copies. The helpers that touch image_group pass a shared identity cache on to
 * ImageGroupBeanRealmProxy, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.ImageGroupBean;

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
 * Managed proxy for BannerRecharge: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class BannerRechargeRealmProxy extends BannerRecharge implements RealmObjectProxy, BannerRechargeRealmProxyInterface {

    /**
     * Holds the column index of each field, found by name, so accessors index the row directly
     * instead of looking a column up by name on every call. The indices map lets callers find an
     * index from a field name.
     */
    static final class BannerRechargeColumnInfo extends ColumnInfo implements Cloneable {

        public long idIndex;
        public long titleIndex;
        public long type_idIndex;
        public long type_nameIndex;
        public long image_groupIndex;
        public long redirect_urlIndex;

        /**
         * Resolves the six columns by name in the given table and stores each index both in its
         * own field and in a map keyed by field name, sized for six entries.
         */
        BannerRechargeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.idIndex = getValidColumnIndex(path, table, "BannerRecharge", "id");
            indicesMap.put("id", this.idIndex);
            this.titleIndex = getValidColumnIndex(path, table, "BannerRecharge", "title");
            indicesMap.put("title", this.titleIndex);
            this.type_idIndex = getValidColumnIndex(path, table, "BannerRecharge", "type_id");
            indicesMap.put("type_id", this.type_idIndex);
            this.type_nameIndex = getValidColumnIndex(path, table, "BannerRecharge", "type_name");
            indicesMap.put("type_name", this.type_nameIndex);
            this.image_groupIndex = getValidColumnIndex(path, table, "BannerRecharge", "image_group");
            indicesMap.put("image_group", this.image_groupIndex);
            this.redirect_urlIndex = getValidColumnIndex(path, table, "BannerRecharge", "redirect_url");
            indicesMap.put("redirect_url", this.redirect_urlIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance; the cast throws
         * ClassCastException if other is a different ColumnInfo subtype. Because the fields change
         * in place, any proxy holding this same instance reads the new indices from then on.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final BannerRechargeColumnInfo otherInfo = (BannerRechargeColumnInfo) other;
            this.idIndex = otherInfo.idIndex;
            this.titleIndex = otherInfo.titleIndex;
            this.type_idIndex = otherInfo.type_idIndex;
            this.type_nameIndex = otherInfo.type_nameIndex;
            this.image_groupIndex = otherInfo.image_groupIndex;
            this.redirect_urlIndex = otherInfo.redirect_urlIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone so callers get a BannerRechargeColumnInfo
         * without casting.
         */
        @Override
        public final BannerRechargeColumnInfo clone() {
            return (BannerRechargeColumnInfo) super.clone();
        }
    }

    /**
     * Set from the object context in realm$injectObjectContext and null before that; every
     * accessor indexes the row through it.
     */
    private BannerRechargeColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and Row and carries the construction, default-value and
     * excluded-field settings; realm$injectObjectContext creates it only once.
     */
    private ProxyState<BannerRecharge> proxyState;
    /**
     * Field names in the same order as the table columns, wrapped read-only so getFieldNames can
     * hand out the one shared list without callers changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("title");
        fieldNames.add("type_id");
        fieldNames.add("type_name");
        fieldNames.add("image_group");
        fieldNames.add("redirect_url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so it must already be set when this body runs. Marking construction
     * finished switches every setter from the under-construction path to the managed path, which
     * checks the Realm and writes through the row.
     */
    BannerRechargeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here because proxyState is already set, so the Realm, row and
        // settings bound the first time are kept.
        if (this.proxyState != null) {
            return;
        }
        // The context supplies everything the proxy needs: the column info, the Realm, the row,
        // whether default values may be written, and which fields to skip.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BannerRechargeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BannerRecharge>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$id() {
        // The validity check runs before the row is read, so reading from a closed or invalid
        // Realm fails without touching the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // While under construction, a write happens only if default values are accepted; otherwise
        // the call returns and leaves the row as it was created.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction the write goes through the table with row.getIndex() and a
                // trailing true flag, not through the row setters used after construction.
                row.getTable().setNull(columnInfo.idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.idIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write first checks that the Realm is valid. Then null clears
        // the column and any other string replaces its value.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.idIndex, value);
    }

    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    @Override
    public void realmSet$title(String value) {
        // Same construction rule as realmSet$id: nothing is written unless default values are
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            return;
        }

        // Null is stored as a real null in the column, because the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    @Override
    public int realmGet$type_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, and the cast keeps only its low 32 bits, so a stored 4294967297
        // would read back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.type_idIndex);
    }

    @Override
    public void realmSet$type_id(int value) {
        // There is no null branch because an int cannot be null and the column is non-nullable;
        // the value widens to long when stored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.type_idIndex, value);
    }

    @Override
    public String realmGet$type_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.type_nameIndex);
    }

    @Override
    public void realmSet$type_name(String value) {
        // Follows the same construction rule and null handling as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.type_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.type_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.type_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.type_nameIndex, value);
    }

    @Override
    public ImageGroupBean realmGet$image_group() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link reads as null. Otherwise a fresh proxy for the linked ImageGroupBean row
        // is fetched from this same Realm by row index, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.image_groupIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ImageGroupBean.class, proxyState.getRow$realm().getLink(columnInfo.image_groupIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$image_group(ImageGroupBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skips writing when image_group is excluded. createOrUpdateUsingJsonObject does this
            // when its JSON has that key, so no default link is written before the JSON value is
            // set.
            if (proxyState.getExcludeFields$realm().contains("image_group")) {
                return;
            }
            // During construction an unmanaged default object is first copied into this Realm, so
            // that the link can point at a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.image_groupIndex);
                return;
            }
            // These checks run after the copy. The target must still be valid and belong to this
            // very Realm instance, compared by reference, because a link stores only a row index.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.image_groupIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.image_groupIndex);
            return;
        }
        // Outside construction an unmanaged value is rejected instead of copied in, so callers
        // must make it managed first.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link stores the target's row index in this row.
        proxyState.getRow$realm().setLink(columnInfo.image_groupIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @Override
    public String realmGet$redirect_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.redirect_urlIndex);
    }

    @Override
    public void realmSet$redirect_url(String value) {
        // Same construction rule and null handling as the other string setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.redirect_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.redirect_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redirect_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redirect_urlIndex, value);
    }

    /**
     * Returns the existing BannerRecharge schema if there is one. Otherwise it builds a new one
     * and creates the ImageGroupBean schema first, because the image_group property must be given
     * that schema object.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("BannerRecharge")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("BannerRecharge");
            realmObjectSchema.add(new Property("id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("type_name", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ImageGroupBean")) {
                ImageGroupBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("image_group", RealmFieldType.OBJECT, realmSchema.get("ImageGroupBean")));
            realmObjectSchema.add(new Property("redirect_url", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("BannerRecharge");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Creates class_BannerRecharge only if it is absent, adding columns in the same order as
        // FIELD_NAMES. The third addColumn argument marks the string columns nullable and type_id
        // not.
        if (!sharedRealm.hasTable("class_BannerRecharge")) {
            Table table = sharedRealm.getTable("class_BannerRecharge");
            table.addColumn(RealmFieldType.STRING, "id", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.INTEGER, "type_id", false);
            table.addColumn(RealmFieldType.STRING, "type_name", true);
            // The link target table is created first when missing, because addColumnLink needs
            // that table to exist.
            if (!sharedRealm.hasTable("class_ImageGroupBean")) {
                ImageGroupBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "image_group", sharedRealm.getTable("class_ImageGroupBean"));
            table.addColumn(RealmFieldType.STRING, "redirect_url", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_BannerRecharge");
    }

    /**
     * Checks an existing table against this model and throws RealmMigrationNeededException at the
     * first mismatch. On success it returns freshly resolved column indices for the accessors to
     * use.
     */
    public static BannerRechargeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_BannerRecharge")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'BannerRecharge' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_BannerRecharge");
        final long columnCount = table.getColumnCount();
        // Fewer than six columns always fails. More than six is accepted only with
        // allowExtraColumns, and then only logged: for example, 7 columns with the flag set logs
        // and continues, while 5 columns throws whatever the flag.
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
        // Maps each column name to its type, so each field check below is a map lookup rather than
        // a column scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability and link checks below use its
        // indices.
        final BannerRechargeColumnInfo columnInfo = new BannerRechargeColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so any primary key on the table counts as a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'id'");
        }
        // String fields are nullable in this model, so a non-nullable string column in the file is
        // rejected.
        if (!table.isColumnNullable(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'id' is required. Either set @Required to field 'id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("title")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("title") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'title'");
        }
        if (!table.isColumnNullable(columnInfo.titleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type_id'");
        }
        // type_id is the reverse case: the int field needs a non-nullable column, so a nullable
        // one is rejected.
        if (table.isColumnNullable(columnInfo.type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type_name'");
        }
        if (!table.isColumnNullable(columnInfo.type_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type_name' is required. Either set @Required to field 'type_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("image_group")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'image_group' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("image_group") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ImageGroupBean' for field 'image_group'");
        }
        // For the link, the target table must exist and have the same schema as
        // class_ImageGroupBean, not just the OBJECT type.
        if (!sharedRealm.hasTable("class_ImageGroupBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ImageGroupBean' for field 'image_group'");
        }
        if (!table.getLinkTarget(columnInfo.image_groupIndex).hasSameSchema(sharedRealm.getTable("class_ImageGroupBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'image_group': '" + table.getLinkTarget(columnInfo.image_groupIndex).getName() + "' expected - was 'class_ImageGroupBean'");
        }
        if (!columnTypes.containsKey("redirect_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'redirect_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("redirect_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'redirect_url'");
        }
        if (!table.isColumnNullable(columnInfo.redirect_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'redirect_url' is required. Either set @Required to field 'redirect_url' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared read-only list, so callers must not try to change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_BannerRecharge";
    }

    /**
     * Creates a managed object first, then applies only the keys present in the JSON; absent keys
     * keep whatever creation gave them. update is passed on only to the nested ImageGroupBean.
     */
    public static BannerRecharge createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Listing image_group when the JSON has that key stops its setter from writing a default
        // link during creation, so the nested object built below is the only one linked.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("image_group")) {
            excludeFields.add("image_group");
        }
        BannerRecharge obj = realm.createObjectInternal(BannerRecharge.class, true, excludeFields);
        final BannerRechargeRealmProxyInterface objProxy = (BannerRechargeRealmProxyInterface) obj;
        if (json.has("id")) {
            if (json.isNull("id")) {
                objProxy.realmSet$id(null);
            } else {
                objProxy.realmSet$id((String) json.getString("id"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        // type_id cannot be null, so an explicit JSON null throws instead of storing anything.
        // getInt also throws JSONException if the value cannot be read as a number.
        if (json.has("type_id")) {
            if (json.isNull("type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type_id' to null.");
            } else {
                objProxy.realmSet$type_id((int) json.getInt("type_id"));
            }
        }
        if (json.has("type_name")) {
            if (json.isNull("type_name")) {
                objProxy.realmSet$type_name(null);
            } else {
                objProxy.realmSet$type_name((String) json.getString("type_name"));
            }
        }
        // A nested JSON object becomes a managed ImageGroupBean through its own proxy, with the
        // same update flag, and is then linked here.
        if (json.has("image_group")) {
            if (json.isNull("image_group")) {
                objProxy.realmSet$image_group(null);
            } else {
                ImageGroupBean image_groupObj = ImageGroupBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("image_group"), update);
                objProxy.realmSet$image_group(image_groupObj);
            }
        }
        if (json.has("redirect_url")) {
            if (json.isNull("redirect_url")) {
                objProxy.realmSet$redirect_url(null);
            } else {
                objProxy.realmSet$redirect_url((String) json.getString("redirect_url"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream and copies it into the Realm in one step at the
     * end. Unknown keys are skipped, and a key that appears twice keeps its last value.
     */
    public static BannerRecharge createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        BannerRecharge obj = new BannerRecharge();
        final BannerRechargeRealmProxyInterface objProxy = (BannerRechargeRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null must be consumed with skipValue, or the next nextName call would
                // find the reader still on that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else if (name.equals("type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, leaving the reader just past it;
                    // nothing has been written to the Realm yet, because obj is still unmanaged.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type_id' to null.");
                } else {
                    objProxy.realmSet$type_id((int) reader.nextInt());
                }
            } else if (name.equals("type_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$type_name(null);
                } else {
                    objProxy.realmSet$type_name((String) reader.nextString());
                }
            } else if (name.equals("image_group")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image_group(null);
                } else {
                    // The nested object is read from the same reader, which must then stand right
                    // after that object so the loop can go on with the next name.
                    ImageGroupBean image_groupObj = ImageGroupBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$image_group(image_groupObj);
                }
            } else if (name.equals("redirect_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$redirect_url(null);
                } else {
                    objProxy.realmSet$redirect_url((String) reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here does the data reach the Realm: copyToRealm turns the filled unmanaged object
        // into a managed one.
        return realm.copyToRealm(obj);
    }

    /**
     * Refuses managed objects from another thread, and returns an object already managed by a
     * Realm at the same path unchanged. A managed object from a different path falls through and
     * is copied like an unmanaged one.
     */
    public static BannerRecharge copyOrUpdate(Realm realm, BannerRecharge object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to the copies made so far in this operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BannerRecharge) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    public static BannerRecharge copy(Realm realm, BannerRecharge newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BannerRecharge) cachedRealmObject;
        }
        // Creates an empty managed row with no excluded fields; every field is then filled from
        // the source below.
        BannerRecharge realmObject = realm.createObjectInternal(BannerRecharge.class, false, Collections.<String>emptyList());
        // Cached before any field is copied, so any path that leads back to newObject while
        // image_group is being copied finds this row instead of copying again without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        BannerRechargeRealmProxyInterface realmObjectSource = (BannerRechargeRealmProxyInterface) newObject;
        BannerRechargeRealmProxyInterface realmObjectCopy = (BannerRechargeRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$id(realmObjectSource.realmGet$id());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        realmObjectCopy.realmSet$type_id(realmObjectSource.realmGet$type_id());
        realmObjectCopy.realmSet$type_name(realmObjectSource.realmGet$type_name());
        // The link is resolved through the cache first and falls back to copyOrUpdate; a null
        // source link is written as an empty link.
        ImageGroupBean image_groupObj = realmObjectSource.realmGet$image_group();
        if (image_groupObj != null) {
            ImageGroupBean cacheimage_group = (ImageGroupBean) cache.get(image_groupObj);
            if (cacheimage_group != null) {
                realmObjectCopy.realmSet$image_group(cacheimage_group);
            } else {
                realmObjectCopy.realmSet$image_group(ImageGroupBeanRealmProxy.copyOrUpdate(realm, image_groupObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$image_group(null);
        }
        realmObjectCopy.realmSet$redirect_url(realmObjectSource.realmGet$redirect_url());
        return realmObject;
    }

    /**
     * Writes straight into the native table without building proxies and returns the row index. An
     * object already managed by a Realm at this path just returns its own row index and is not
     * inserted again.
     */
    public static long insert(Realm realm, BannerRecharge object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(BannerRecharge.class).getNativeTablePointer();
        BannerRechargeColumnInfo columnInfo = (BannerRechargeColumnInfo) realm.schema.getColumnInfo(BannerRecharge.class);
        // Cached right after the row is added, so a reference back to this object met while
        // writing the link resolves to this row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        BannerRechargeRealmProxyInterface source = (BannerRechargeRealmProxyInterface) object;
        // Null strings are skipped, leaving the column as the new empty row holds it;
        // insertOrUpdate writes nulls explicitly instead.
        String realmGet$id = source.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        }
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        // type_id is written unconditionally because an int is never null.
        Table.nativeSetLong(tableNativePtr, columnInfo.type_idIndex, rowIndex, source.realmGet$type_id(), false);
        String realmGet$type_name = source.realmGet$type_name();
        if (realmGet$type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.type_nameIndex, rowIndex, realmGet$type_name, false);
        }
        ImageGroupBean image_groupObj = source.realmGet$image_group();
        if (image_groupObj != null) {
            // A linked object already written in this operation reuses its row index; otherwise it
            // is inserted now and its new index is used.
            Long cacheimage_group = cache.get(image_groupObj);
            if (cacheimage_group == null) {
                cacheimage_group = ImageGroupBeanRealmProxy.insert(realm, image_groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.image_groupIndex, rowIndex, cacheimage_group, false);
        }
        String realmGet$redirect_url = source.realmGet$redirect_url();
        if (realmGet$redirect_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirect_urlIndex, rowIndex, realmGet$redirect_url, false);
        }
        return rowIndex;
    }

    /**
     * An object already in the cache, from an earlier item or an earlier link, is skipped, so the
     * same object appearing twice yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            BannerRecharge object = (BannerRecharge) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, but writes every nullable field and the link even when empty, using
     * nativeSetNull and nativeNullifyLink. The table has no primary key to match on, so apart from
     * the already-managed case it still adds a new row.
     */
    public static long insertOrUpdate(Realm realm, BannerRecharge object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(BannerRecharge.class).getNativeTablePointer();
        BannerRechargeColumnInfo columnInfo = (BannerRechargeColumnInfo) realm.schema.getColumnInfo(BannerRecharge.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        BannerRechargeRealmProxyInterface source = (BannerRechargeRealmProxyInterface) object;
        String realmGet$id = source.realmGet$id();
        if (realmGet$id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idIndex, rowIndex, realmGet$id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idIndex, rowIndex, false);
        }
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.type_idIndex, rowIndex, source.realmGet$type_id(), false);
        String realmGet$type_name = source.realmGet$type_name();
        if (realmGet$type_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.type_nameIndex, rowIndex, realmGet$type_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.type_nameIndex, rowIndex, false);
        }
        // Linked objects go through ImageGroupBeanRealmProxy.insertOrUpdate, with the same cache,
        // so the whole graph uses one mode.
        ImageGroupBean image_groupObj = source.realmGet$image_group();
        if (image_groupObj != null) {
            Long cacheimage_group = cache.get(image_groupObj);
            if (cacheimage_group == null) {
                cacheimage_group = ImageGroupBeanRealmProxy.insertOrUpdate(realm, image_groupObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.image_groupIndex, rowIndex, cacheimage_group, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.image_groupIndex, rowIndex);
        }
        String realmGet$redirect_url = source.realmGet$redirect_url();
        if (realmGet$redirect_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redirect_urlIndex, rowIndex, realmGet$redirect_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redirect_urlIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Same cache-based skipping as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            BannerRecharge object = (BannerRecharge) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Makes an unmanaged copy that follows links up to maxDepth and returns null past that depth
     * or for a null object. The cache records, for each source object, its copy and the smallest
     * depth at which it was filled.
     */
    public static BannerRecharge createDetachedCopy(BannerRecharge realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BannerRecharge unmanagedObject;
        if (cachedObject != null) {
            // A copy filled at the same or a shallower depth is reused as is. One filled deeper is
            // refilled at this shallower depth so it reaches further: for example, cached at
            // minDepth 2 and now reached at 1, its fields are copied again and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (BannerRecharge) cachedObject.object;
            }
            unmanagedObject = (BannerRecharge) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new BannerRecharge();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        BannerRechargeRealmProxyInterface unmanagedCopy = (BannerRechargeRealmProxyInterface) unmanagedObject;
        BannerRechargeRealmProxyInterface realmSource = (BannerRechargeRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        unmanagedCopy.realmSet$type_id(realmSource.realmGet$type_id());
        unmanagedCopy.realmSet$type_name(realmSource.realmGet$type_name());
        // Depth grows by one for each link. With maxDepth 0, the nested call gets depth 1, which
        // is greater than 0, so it returns null and image_group stays null.
        unmanagedCopy.realmSet$image_group(ImageGroupBeanRealmProxy.createDetachedCopy(realmSource.realmGet$image_group(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$redirect_url(realmSource.realmGet$redirect_url());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object reads no columns and prints a fixed string instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BannerRecharge = [");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type_id:");
        stringBuilder.append(realmGet$type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type_name:");
        stringBuilder.append(realmGet$type_name() != null ? realmGet$type_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image_group:");
        // The linked object is shown only by its class name and is not expanded.
        stringBuilder.append(realmGet$image_group() != null ? "ImageGroupBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirect_url:");
        stringBuilder.append(realmGet$redirect_url() != null ? realmGet$redirect_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity comes from the Realm path, the table name and the row index, not from field values,
     * matching equals. The row index folds its high and low 32 bits: 5 gives 5, while 4294967299
     * gives 4294967298 and then 2 after the cast.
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
     * Equal only for proxies of this exact class bound to the same file path, table and row index;
     * field values are never compared, and a plain BannerRecharge never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BannerRechargeRealmProxy other = (BannerRechargeRealmProxy) o;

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
