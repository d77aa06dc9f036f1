/*
 * Binds a PageChoosePassenger object to one row of the "class_PageChoosePassenger" table and
 * supplies the static helpers that Realm calls for this class. Column positions are resolved by
 * name in validateTable into a PageChoosePassengerColumnInfo. Each proxy then takes that info, its
 * realm and its row from the per-thread object context in realm$injectObjectContext, and the
 * accessors read and write the row through those indices. The seven columns are five nullable
 * strings plus two object links: font_info to ROFontInfo and data to PageChoosePassengerData.
 * Schema creation, JSON import, copying, bulk insert and detaching all recurse into the linked
 * classes' proxies, and caches keyed by the source object stop a shared linked object from being
 * processed twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassenger;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassengerData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROFontInfo;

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
 * Managed proxy for PageChoosePassenger: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class PageChoosePassengerRealmProxy extends PageChoosePassenger implements RealmObjectProxy, PageChoosePassengerRealmProxyInterface {

    /**
     * Holds the table column index of each of the seven persisted fields. Every accessor and the
     * bulk-insert helpers address cells through these indices, never by name, so the indices must
     * match the table the row belongs to.
     */
    static final class PageChoosePassengerColumnInfo extends ColumnInfo implements Cloneable {

        public long urlIndex;
        public long config_shownameIndex;
        public long icon_urlIndex;
        public long string_descIndex;
        public long right_string_descIndex;
        public long font_infoIndex;
        public long dataIndex;

        /**
         * Looks each column up by its field name, so the indices stay correct even if the file's
         * columns are in a different order from FIELD_NAMES. Each index is stored twice: in its
         * own field for fast access and in the name-to-index map registered through setIndicesMap.
         * The map is sized for exactly the seven entries added here.
         */
        PageChoosePassengerColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.urlIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "url");
            indicesMap.put("url", this.urlIndex);
            this.config_shownameIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "config_showname");
            indicesMap.put("config_showname", this.config_shownameIndex);
            this.icon_urlIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "icon_url");
            indicesMap.put("icon_url", this.icon_urlIndex);
            this.string_descIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "string_desc");
            indicesMap.put("string_desc", this.string_descIndex);
            this.right_string_descIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "right_string_desc");
            indicesMap.put("right_string_desc", this.right_string_descIndex);
            this.font_infoIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "font_info");
            indicesMap.put("font_info", this.font_infoIndex);
            this.dataIndex = getValidColumnIndex(path, table, "PageChoosePassenger", "data");
            indicesMap.put("data", this.dataIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index, and the name map, with those of another info object, so the
         * field values and the map never disagree. The cast makes this accept only another
         * PageChoosePassengerColumnInfo; any other ColumnInfo subclass throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final PageChoosePassengerColumnInfo otherInfo = (PageChoosePassengerColumnInfo) other;
            this.urlIndex = otherInfo.urlIndex;
            this.config_shownameIndex = otherInfo.config_shownameIndex;
            this.icon_urlIndex = otherInfo.icon_urlIndex;
            this.string_descIndex = otherInfo.string_descIndex;
            this.right_string_descIndex = otherInfo.right_string_descIndex;
            this.font_infoIndex = otherInfo.font_infoIndex;
            this.dataIndex = otherInfo.dataIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final PageChoosePassengerColumnInfo clone() {
            // Narrows the result of the inherited clone back to this type so callers need no cast
            // of their own.
            return (PageChoosePassengerColumnInfo) super.clone();
        }
    }

    /**
     * Set only by realm$injectObjectContext; every getter and setter dereferences it, so it must
     * be present before any accessor runs.
     */
    private PageChoosePassengerColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext fills it. It carries the realm, the row, the
     * accept-default-value flag and the excluded field names that the setters consult.
     */
    private ProxyState<PageChoosePassenger> proxyState;
    /**
     * The seven persisted field names, in the same order initTable creates the columns. The list
     * is wrapped unmodifiable because getFieldNames hands out this one shared instance.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("url");
        fieldNames.add("config_showname");
        fieldNames.add("icon_url");
        fieldNames.add("string_desc");
        fieldNames.add("right_string_desc");
        fieldNames.add("font_info");
        fieldNames.add("data");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    PageChoosePassengerRealmProxy() {
        // Ends the construction phase. After this call isUnderConstruction is false, so the
        // setters switch from default-value writes to ordinary checked writes on the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to its realm and row from the per-thread BaseRealm.objectContext, which
     * the code creating the object must have filled in beforehand. Column info, realm, row, the
     * accept-default-value flag and the excluded field names all come from that one context.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the first context in place, so a proxy stays bound to the row it
        // was created for.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PageChoosePassengerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PageChoosePassenger>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row is touched, so a realm that is no longer usable fails here
     * rather than during the cell read. The column is nullable, so a null cell comes back as null.
     */
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Works in two modes. While the object is under construction, only model default values arrive
     * here: they are dropped unless the context accepts defaults, and are otherwise written
     * through the Table with the trailing true flag. After construction, the realm is checked and
     * the value is written through the Row, with null stored as a real null since the column is
     * nullable.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            // When createObjectInternal was asked not to accept defaults, as in copy, the field
            // initialiser's value is ignored and the cell keeps whatever the new row started with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        // This is the normal path after construction, and it goes through the same validity check
        // as the getter.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    /**
     * Reads like realmGet$url, but from the config_showname column.
     */
    @Override
    public String realmGet$config_showname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.config_shownameIndex);
    }

    /**
     * Follows the same two-mode write as realmSet$url, but on the config_showname column.
     */
    @Override
    public void realmSet$config_showname(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.config_shownameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.config_shownameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.config_shownameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.config_shownameIndex, value);
    }

    /**
     * Reads like realmGet$url, but from the icon_url column.
     */
    @Override
    public String realmGet$icon_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_urlIndex);
    }

    /**
     * Follows the same two-mode write as realmSet$url, but on the icon_url column.
     */
    @Override
    public void realmSet$icon_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.icon_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.icon_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.icon_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.icon_urlIndex, value);
    }

    /**
     * Reads like realmGet$url, but from the string_desc column.
     */
    @Override
    public String realmGet$string_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.string_descIndex);
    }

    /**
     * Follows the same two-mode write as realmSet$url, but on the string_desc column.
     */
    @Override
    public void realmSet$string_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.string_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.string_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.string_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.string_descIndex, value);
    }

    /**
     * Reads like realmGet$url, but from the right_string_desc column.
     */
    @Override
    public String realmGet$right_string_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.right_string_descIndex);
    }

    /**
     * Follows the same two-mode write as realmSet$url, but on the right_string_desc column.
     */
    @Override
    public void realmSet$right_string_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.right_string_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.right_string_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.right_string_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.right_string_descIndex, value);
    }

    /**
     * An empty link yields null. Otherwise the linked row index is turned into a managed
     * ROFontInfo from the same realm, with defaults not accepted and no excluded fields, because
     * the target row already exists.
     */
    @Override
    public ROFontInfo realmGet$font_info() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.font_infoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROFontInfo.class, proxyState.getRow$realm().getLink(columnInfo.font_infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the font_info link, and accepts only a managed, valid ROFontInfo from this
     * same realm instance. The construction-phase branch differs from the normal branch in one
     * way: it copies an unmanaged default value into the realm first instead of rejecting it.
     */
    @Override
    public void realmSet$font_info(ROFontInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts font_info in the excluded list whenever the JSON
            // supplies it. That way a default ROFontInfo from the model is not copied into the
            // realm only to be replaced moments later.
            if (proxyState.getExcludeFields$realm().contains("font_info")) {
                return;
            }
            // An unmanaged default value becomes a new managed object here. The cast assumes the
            // proxy's realm is a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.font_infoIndex);
                return;
            }
            // After the copy above, value is managed, so only validity is left to check, for
            // example that it has not been deleted.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The realms are compared by instance identity, not by path, so an object from another
            // Realm instance is refused even if it points at the same file.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.font_infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.font_infoIndex);
            return;
        }
        // Outside construction an unmanaged object is refused rather than copied; callers must
        // copy it into the realm themselves first.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.font_infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves the data link the same way realmGet$font_info resolves font_info, returning null
     * for an empty link.
     */
    @Override
    public PageChoosePassengerData realmGet$data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.dataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PageChoosePassengerData.class, proxyState.getRow$realm().getLink(columnInfo.dataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows the same rules as realmSet$font_info, applied to the data link and
     * PageChoosePassengerData, including the "data" entry in the excluded-fields check.
     */
    @Override
    public void realmSet$data(PageChoosePassengerData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("data")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.dataIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.dataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.dataIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the existing schema entry if one is present. Otherwise it builds the entry with the
     * five string properties and the two object properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PageChoosePassenger")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PageChoosePassenger");
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("config_showname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("string_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("right_string_desc", RealmFieldType.STRING, false, false, false));
            // A link property needs the target's schema object from realmSchema.get, so a missing
            // linked class is created before the property that refers to it.
            if (!realmSchema.contains("ROFontInfo")) {
                ROFontInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("font_info", RealmFieldType.OBJECT, realmSchema.get("ROFontInfo")));
            if (!realmSchema.contains("PageChoosePassengerData")) {
                PageChoosePassengerDataRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("data", RealmFieldType.OBJECT, realmSchema.get("PageChoosePassengerData")));
            return realmObjectSchema;
        }
        return realmSchema.get("PageChoosePassenger");
    }

    /**
     * Creates the table and its columns only when the table is absent; an existing table is
     * returned untouched. Checking an existing table is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_PageChoosePassenger")) {
            Table table = sharedRealm.getTable("class_PageChoosePassenger");
            // The true argument makes each string column nullable, which is what validateTable
            // later requires of every one of these columns.
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "config_showname", true);
            table.addColumn(RealmFieldType.STRING, "icon_url", true);
            table.addColumn(RealmFieldType.STRING, "string_desc", true);
            table.addColumn(RealmFieldType.STRING, "right_string_desc", true);
            // The link column needs its target table, so that table is initialised first when
            // missing. This recursion also builds the tables of any classes linked from there.
            if (!sharedRealm.hasTable("class_ROFontInfo")) {
                ROFontInfoRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "font_info", sharedRealm.getTable("class_ROFontInfo"));
            if (!sharedRealm.hasTable("class_PageChoosePassengerData")) {
                PageChoosePassengerDataRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "data", sharedRealm.getTable("class_PageChoosePassengerData"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_PageChoosePassenger");
    }

    /**
     * Checks, in order, the table's presence, its column count, the absence of a primary key, and
     * then each field's presence, type and nullability or link target. The first mismatch throws
     * RealmMigrationNeededException, and the method returns the resolved column indices only when
     * every check passes.
     */
    public static PageChoosePassengerColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PageChoosePassenger")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PageChoosePassenger' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PageChoosePassenger");
        final long columnCount = table.getColumnCount();
        // Fewer than seven columns always fails. More than seven is tolerated only when
        // allowExtraColumns is set, and is then only logged: with 9 columns and the flag true the
        // check passes after a debug line, while with the flag false it throws.
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // Builds a name-to-type map over every column, extra columns included, so each later check
        // can look its field up by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the field checks because the nullability and link-target
        // checks read columns through these indices.
        final PageChoosePassengerColumnInfo columnInfo = new PageChoosePassengerColumnInfo(sharedRealm.getPath(), table);

        // This class defines no primary key, so any primary key found on the stored table counts
        // as a schema mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("config_showname")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'config_showname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("config_showname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'config_showname'");
        }
        if (!table.isColumnNullable(columnInfo.config_shownameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'config_showname' is required. Either set @Required to field 'config_showname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon_url'");
        }
        if (!table.isColumnNullable(columnInfo.icon_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon_url' is required. Either set @Required to field 'icon_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("string_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'string_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("string_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'string_desc'");
        }
        if (!table.isColumnNullable(columnInfo.string_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'string_desc' is required. Either set @Required to field 'string_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("right_string_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'right_string_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("right_string_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'right_string_desc'");
        }
        if (!table.isColumnNullable(columnInfo.right_string_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'right_string_desc' is required. Either set @Required to field 'right_string_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("font_info")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'font_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("font_info") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROFontInfo' for field 'font_info'");
        }
        // The link column's type alone is not enough: the target table must exist and have the
        // same schema as class_ROFontInfo.
        if (!sharedRealm.hasTable("class_ROFontInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROFontInfo' for field 'font_info'");
        }
        if (!table.getLinkTarget(columnInfo.font_infoIndex).hasSameSchema(sharedRealm.getTable("class_ROFontInfo"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'font_info': '" + table.getLinkTarget(columnInfo.font_infoIndex).getName() + "' expected - was 'class_ROFontInfo'");
        }
        if (!columnTypes.containsKey("data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("data") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PageChoosePassengerData' for field 'data'");
        }
        // Applies the same link-target checks as for font_info, this time against
        // class_PageChoosePassengerData.
        if (!sharedRealm.hasTable("class_PageChoosePassengerData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PageChoosePassengerData' for field 'data'");
        }
        if (!table.getLinkTarget(columnInfo.dataIndex).hasSameSchema(sharedRealm.getTable("class_PageChoosePassengerData"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'data': '" + table.getLinkTarget(columnInfo.dataIndex).getName() + "' expected - was 'class_PageChoosePassengerData'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list; callers that try to modify it get
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_PageChoosePassenger";
    }

    /**
     * Always creates a new row, since the class has no primary key; update is only passed down to
     * the linked classes' creators. Keys missing from the JSON leave whatever default values were
     * written during creation. A key holding JSON null stores null, and for a link key that is not
     * null, getJSONObject throws JSONException unless the value is a JSON object.
     */
    public static PageChoosePassenger createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Only link fields can be excluded, which is why the list is sized for two.
        final List<String> excludeFields = new ArrayList<String>(2);
        if (json.has("font_info")) {
            excludeFields.add("font_info");
        }
        if (json.has("data")) {
            excludeFields.add("data");
        }
        // The true argument lets model defaults be written while the object is constructed, except
        // for the link fields excluded above.
        PageChoosePassenger obj = realm.createObjectInternal(PageChoosePassenger.class, true, excludeFields);
        final PageChoosePassengerRealmProxyInterface objProxy = (PageChoosePassengerRealmProxyInterface) obj;
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                // JSONObject.getString coerces non-string values such as numbers into their string
                // form instead of failing.
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("config_showname")) {
            if (json.isNull("config_showname")) {
                objProxy.realmSet$config_showname(null);
            } else {
                objProxy.realmSet$config_showname((String) json.getString("config_showname"));
            }
        }
        if (json.has("icon_url")) {
            if (json.isNull("icon_url")) {
                objProxy.realmSet$icon_url(null);
            } else {
                objProxy.realmSet$icon_url((String) json.getString("icon_url"));
            }
        }
        if (json.has("string_desc")) {
            if (json.isNull("string_desc")) {
                objProxy.realmSet$string_desc(null);
            } else {
                objProxy.realmSet$string_desc((String) json.getString("string_desc"));
            }
        }
        if (json.has("right_string_desc")) {
            if (json.isNull("right_string_desc")) {
                objProxy.realmSet$right_string_desc(null);
            } else {
                objProxy.realmSet$right_string_desc((String) json.getString("right_string_desc"));
            }
        }
        if (json.has("font_info")) {
            if (json.isNull("font_info")) {
                objProxy.realmSet$font_info(null);
            } else {
                // The nested object is created and made managed first, so the setter outside
                // construction finds a managed object in this realm.
                ROFontInfo font_infoObj = ROFontInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("font_info"), update);
                objProxy.realmSet$font_info(font_infoObj);
            }
        }
        if (json.has("data")) {
            if (json.isNull("data")) {
                objProxy.realmSet$data(null);
            } else {
                PageChoosePassengerData dataObj = PageChoosePassengerDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("data"), update);
                objProxy.realmSet$data(dataObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PageChoosePassenger, then copies it
     * into the realm in one step at the end. Nested link objects are read from the same reader by
     * the linked classes' helpers.
     */
    public static PageChoosePassenger createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PageChoosePassenger obj = new PageChoosePassenger();
        final PageChoosePassengerRealmProxyInterface objProxy = (PageChoosePassengerRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("url")) {
                // A JSON null has to be consumed with skipValue, or the reader would still be
                // positioned on it when the next name is read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("config_showname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$config_showname(null);
                } else {
                    objProxy.realmSet$config_showname((String) reader.nextString());
                }
            } else if (name.equals("icon_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon_url(null);
                } else {
                    objProxy.realmSet$icon_url((String) reader.nextString());
                }
            } else if (name.equals("string_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$string_desc(null);
                } else {
                    objProxy.realmSet$string_desc((String) reader.nextString());
                }
            } else if (name.equals("right_string_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$right_string_desc(null);
                } else {
                    objProxy.realmSet$right_string_desc((String) reader.nextString());
                }
            } else if (name.equals("font_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$font_info(null);
                } else {
                    ROFontInfo font_infoObj = ROFontInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$font_info(font_infoObj);
                }
            } else if (name.equals("data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$data(null);
                } else {
                    PageChoosePassengerData dataObj = PageChoosePassengerDataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$data(dataObj);
                }
            } else {
                // Unknown keys, together with their whole values including nested objects, are
                // skipped so that parsing continues with the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The linked objects read above are already managed in this realm, so copyOrUpdate returns
        // them as they are instead of copying them again.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a realm on the same file, returns
     * the earlier copy when the cache holds one, and otherwise makes a new copy. A managed object
     * from a different file on the same thread is therefore copied.
     */
    public static PageChoosePassenger copyOrUpdate(Realm realm, PageChoosePassenger object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object bound to a realm on another thread is refused outright, whichever
            // file it belongs to.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PageChoosePassenger) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field into it from the source object, which may be
     * unmanaged or belong to another realm. Links are resolved through the cache or copied
     * recursively.
     */
    public static PageChoosePassenger copy(Realm realm, PageChoosePassenger newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PageChoosePassenger) cachedRealmObject;
        }
        // The false argument keeps model defaults out of the new row, because every field is
        // overwritten from the source right below.
        PageChoosePassenger realmObject = realm.createObjectInternal(PageChoosePassenger.class, false, Collections.<String>emptyList());
        // The new object is cached before the links are followed, so a chain of links that leads
        // back to this source object ends at this copy instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PageChoosePassengerRealmProxyInterface realmObjectSource = (PageChoosePassengerRealmProxyInterface) newObject;
        PageChoosePassengerRealmProxyInterface realmObjectCopy = (PageChoosePassengerRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$config_showname(realmObjectSource.realmGet$config_showname());
        realmObjectCopy.realmSet$icon_url(realmObjectSource.realmGet$icon_url());
        realmObjectCopy.realmSet$string_desc(realmObjectSource.realmGet$string_desc());
        realmObjectCopy.realmSet$right_string_desc(realmObjectSource.realmGet$right_string_desc());
        ROFontInfo font_infoObj = realmObjectSource.realmGet$font_info();
        if (font_infoObj != null) {
            // A linked object already copied during this operation is reused. This way two
            // references to the same source object end up pointing at one row.
            ROFontInfo cachefont_info = (ROFontInfo) cache.get(font_infoObj);
            if (cachefont_info != null) {
                realmObjectCopy.realmSet$font_info(cachefont_info);
            } else {
                realmObjectCopy.realmSet$font_info(ROFontInfoRealmProxy.copyOrUpdate(realm, font_infoObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$font_info(null);
        }
        PageChoosePassengerData dataObj = realmObjectSource.realmGet$data();
        if (dataObj != null) {
            PageChoosePassengerData cachedata = (PageChoosePassengerData) cache.get(dataObj);
            if (cachedata != null) {
                realmObjectCopy.realmSet$data(cachedata);
            } else {
                realmObjectCopy.realmSet$data(PageChoosePassengerDataRealmProxy.copyOrUpdate(realm, dataObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$data(null);
        }
        return realmObject;
    }

    /**
     * Writes the object straight into native table cells without creating proxy objects, and
     * returns the new row index. An object already managed by a realm on the same file is not
     * written again; its existing row index is returned instead.
     */
    public static long insert(Realm realm, PageChoosePassenger object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Works through the raw native table pointer and the column info, which skips the per-cell
        // checks made by the proxy setters.
        long tableNativePtr = realm.getTable(PageChoosePassenger.class).getNativeTablePointer();
        PageChoosePassengerColumnInfo columnInfo = (PageChoosePassengerColumnInfo) realm.schema.getColumnInfo(PageChoosePassenger.class);
        // Adds one empty row and keeps its index; every later write in this method targets that
        // index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the links are followed, so a cyclic or shared link
        // resolves to this row instead of inserting the object again.
        cache.put(object, rowIndex);
        PageChoosePassengerRealmProxyInterface source = (PageChoosePassengerRealmProxyInterface) object;
        String realmGet$url = source.realmGet$url();
        // Null strings are skipped, so the new row keeps the initial value of that cell.
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$config_showname = source.realmGet$config_showname();
        if (realmGet$config_showname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.config_shownameIndex, rowIndex, realmGet$config_showname, false);
        }
        String realmGet$icon_url = source.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_urlIndex, rowIndex, realmGet$icon_url, false);
        }
        String realmGet$string_desc = source.realmGet$string_desc();
        if (realmGet$string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.string_descIndex, rowIndex, realmGet$string_desc, false);
        }
        String realmGet$right_string_desc = source.realmGet$right_string_desc();
        if (realmGet$right_string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.right_string_descIndex, rowIndex, realmGet$right_string_desc, false);
        }
        ROFontInfo font_infoObj = source.realmGet$font_info();
        if (font_infoObj != null) {
            // A linked object seen earlier in this insert supplies its cached row index. For
            // example, two PageChoosePassenger objects sharing one ROFontInfo produce a single
            // ROFontInfo row that both link to.
            Long cachefont_info = cache.get(font_infoObj);
            if (cachefont_info == null) {
                cachefont_info = ROFontInfoRealmProxy.insert(realm, font_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.font_infoIndex, rowIndex, cachefont_info, false);
        }
        PageChoosePassengerData dataObj = source.realmGet$data();
        if (dataObj != null) {
            Long cachedata = cache.get(dataObj);
            if (cachedata == null) {
                cachedata = PageChoosePassengerDataRealmProxy.insert(realm, dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dataIndex, rowIndex, cachedata, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator unless it already has a row in the cache, for instance
     * because it appeared earlier in the sequence or was inserted as a link of an earlier object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PageChoosePassenger object = (PageChoosePassenger) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same flow as insert, including always adding a new row, since there is no
     * primary key to match an existing one. The difference is that null strings and null links are
     * written out explicitly as null or nullified links instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, PageChoosePassenger object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PageChoosePassenger.class).getNativeTablePointer();
        PageChoosePassengerColumnInfo columnInfo = (PageChoosePassengerColumnInfo) realm.schema.getColumnInfo(PageChoosePassenger.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PageChoosePassengerRealmProxyInterface source = (PageChoosePassengerRealmProxyInterface) object;
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$config_showname = source.realmGet$config_showname();
        if (realmGet$config_showname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.config_shownameIndex, rowIndex, realmGet$config_showname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.config_shownameIndex, rowIndex, false);
        }
        String realmGet$icon_url = source.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_urlIndex, rowIndex, realmGet$icon_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_urlIndex, rowIndex, false);
        }
        String realmGet$string_desc = source.realmGet$string_desc();
        if (realmGet$string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.string_descIndex, rowIndex, realmGet$string_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.string_descIndex, rowIndex, false);
        }
        String realmGet$right_string_desc = source.realmGet$right_string_desc();
        if (realmGet$right_string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.right_string_descIndex, rowIndex, realmGet$right_string_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.right_string_descIndex, rowIndex, false);
        }
        ROFontInfo font_infoObj = source.realmGet$font_info();
        if (font_infoObj != null) {
            Long cachefont_info = cache.get(font_infoObj);
            if (cachefont_info == null) {
                // Linked objects go through insertOrUpdate as well, so the explicit null handling
                // applies all the way down the object graph.
                cachefont_info = ROFontInfoRealmProxy.insertOrUpdate(realm, font_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.font_infoIndex, rowIndex, cachefont_info, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.font_infoIndex, rowIndex);
        }
        PageChoosePassengerData dataObj = source.realmGet$data();
        if (dataObj != null) {
            Long cachedata = cache.get(dataObj);
            if (cachedata == null) {
                cachedata = PageChoosePassengerDataRealmProxy.insertOrUpdate(realm, dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.dataIndex, rowIndex, cachedata, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.dataIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Follows the same loop as the iterator form of insert, but calls insertOrUpdate for each
     * object not yet in the cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PageChoosePassenger object = (PageChoosePassenger) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy whose links are followed only down to maxDepth. The top object is
     * at currentDepth, each link adds one, and a link beyond maxDepth becomes null. For example,
     * with currentDepth 0 and maxDepth 1, font_info and data are copied at depth 1, but their own
     * links at depth 2 are cut to null.
     */
    public static PageChoosePassenger createDetachedCopy(PageChoosePassenger realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, yields null, and the caller stores that null
        // in the link field.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PageChoosePassenger unmanagedObject;
        if (cachedObject != null) {
            // If the object was already copied at the same depth or a shallower one, that copy
            // already reaches at least as deep, so it is reused as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (PageChoosePassenger) cachedObject.object;
            }
            // If the object is now reached at a shallower depth than before, the same unmanaged
            // instance is refilled and its recorded depth lowered. For example, a copy first made
            // at depth 2, where its links were cut, gets its links filled when the object is met
            // again at depth 1.
            unmanagedObject = (PageChoosePassenger) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PageChoosePassenger();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        PageChoosePassengerRealmProxyInterface unmanagedCopy = (PageChoosePassengerRealmProxyInterface) unmanagedObject;
        PageChoosePassengerRealmProxyInterface realmSource = (PageChoosePassengerRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$config_showname(realmSource.realmGet$config_showname());
        unmanagedCopy.realmSet$icon_url(realmSource.realmGet$icon_url());
        unmanagedCopy.realmSet$string_desc(realmSource.realmGet$string_desc());
        unmanagedCopy.realmSet$right_string_desc(realmSource.realmGet$right_string_desc());
        // Links are copied at currentDepth + 1 and share the same cache, so repeated and cyclic
        // references map to a single unmanaged instance.
        unmanagedCopy.realmSet$font_info(ROFontInfoRealmProxy.createDetachedCopy(realmSource.realmGet$font_info(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$data(PageChoosePassengerDataRealmProxy.createDetachedCopy(realmSource.realmGet$data(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Lists each field in declaration order. Strings are shown by value, or "null", and links only
     * by their class name, so a cycle of links cannot make the output recurse.
     */
    @Override
    public String toString() {
        // A deleted object, or one whose realm has been closed, is reported as invalid instead of
        // failing inside the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PageChoosePassenger = [");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{config_showname:");
        stringBuilder.append(realmGet$config_showname() != null ? realmGet$config_showname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_url:");
        stringBuilder.append(realmGet$icon_url() != null ? realmGet$icon_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{string_desc:");
        stringBuilder.append(realmGet$string_desc() != null ? realmGet$string_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{right_string_desc:");
        stringBuilder.append(realmGet$right_string_desc() != null ? realmGet$right_string_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{font_info:");
        stringBuilder.append(realmGet$font_info() != null ? "ROFontInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(realmGet$data() != null ? "PageChoosePassengerData" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row so that other proxies and the static helpers can check ownership
     * and read row indices, as the link setters and insert do.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index with the usual 17/31 scheme, so it
     * stays consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR-ing its high and low halves. Row index 5
        // contributes 5, because its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two distinct proxy instances are equal when they refer to the same row: the same realm path,
     * the same table name and the same row index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Objects of any other class are never equal to this proxy, and that includes an unmanaged
        // PageChoosePassenger holding the same values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageChoosePassengerRealmProxy other = (PageChoosePassengerRealmProxy) o;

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
