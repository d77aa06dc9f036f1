/*
 * Maps the LayoutTemplate model onto a Realm table with eight columns: seven nullable strings and
 * one link to a ROFontInfo row. The nested column-info class looks up each field's column index
 * from the live table. Every accessor then reads or writes the bound Row through those stored
 * indices, after a Realm validity check. Static helpers create or check the schema and table,
 * build managed objects from JSON, copy unmanaged objects into a Realm, write rows directly
 * through native table pointers, and make unmanaged detached copies. Whenever they meet the
 * font_info link, they hand off to the matching ROFontInfo proxy helpers and share one cache map
 * per operation, so an object reached twice maps to one row or one copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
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
 * Managed proxy for LayoutTemplate: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class LayoutTemplateRealmProxy extends LayoutTemplate implements RealmObjectProxy, LayoutTemplateRealmProxyInterface {

    /**
     * Holds the column index of each LayoutTemplate field, so accessors find a column by a stored
     * long rather than by name on every call. The indices come from the table's actual layout,
     * which is why they are read from a live Table and not fixed in code.
     */
    static final class LayoutTemplateColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each of these eight indices is set in the constructor and can later be overwritten in
         * place by copyColumnInfoFrom; every proxy accessor reads them on each call.
         */
        public long urlIndex;
        public long config_nameIndex;
        public long config_shownameIndex;
        public long string_descIndex;
        public long icon_urlIndex;
        public long font_infoIndex;
        public long right_string_descIndex;
        public long btn_txtIndex;

        LayoutTemplateColumnInfo(String path, Table table) {
            // Sized for the eight fields; it carries the same name-to-index pairs as the fields
            // below and is handed to the base class once all of them are filled.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            // The Realm path and class name are passed along with the column name, so a lookup
            // failure can say which file and class lack the column. The name string must match the
            // one used in initTable and createRealmObjectSchema.
            this.urlIndex = getValidColumnIndex(path, table, "LayoutTemplate", "url");
            indicesMap.put("url", this.urlIndex);
            this.config_nameIndex = getValidColumnIndex(path, table, "LayoutTemplate", "config_name");
            indicesMap.put("config_name", this.config_nameIndex);
            this.config_shownameIndex = getValidColumnIndex(path, table, "LayoutTemplate", "config_showname");
            indicesMap.put("config_showname", this.config_shownameIndex);
            this.string_descIndex = getValidColumnIndex(path, table, "LayoutTemplate", "string_desc");
            indicesMap.put("string_desc", this.string_descIndex);
            this.icon_urlIndex = getValidColumnIndex(path, table, "LayoutTemplate", "icon_url");
            indicesMap.put("icon_url", this.icon_urlIndex);
            this.font_infoIndex = getValidColumnIndex(path, table, "LayoutTemplate", "font_info");
            indicesMap.put("font_info", this.font_infoIndex);
            this.right_string_descIndex = getValidColumnIndex(path, table, "LayoutTemplate", "right_string_desc");
            indicesMap.put("right_string_desc", this.right_string_descIndex);
            this.btn_txtIndex = getValidColumnIndex(path, table, "LayoutTemplate", "btn_txt");
            indicesMap.put("btn_txt", this.btn_txtIndex);
            // Called last, so the base class receives the map with all eight entries at once.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index in place from another info object, so proxies already holding
         * this instance pick up the new indices on their next access. The cast throws
         * ClassCastException if a different ColumnInfo subtype is passed.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final LayoutTemplateColumnInfo otherInfo = (LayoutTemplateColumnInfo) other;
            this.urlIndex = otherInfo.urlIndex;
            this.config_nameIndex = otherInfo.config_nameIndex;
            this.config_shownameIndex = otherInfo.config_shownameIndex;
            this.string_descIndex = otherInfo.string_descIndex;
            this.icon_urlIndex = otherInfo.icon_urlIndex;
            this.font_infoIndex = otherInfo.font_infoIndex;
            this.right_string_descIndex = otherInfo.right_string_descIndex;
            this.btn_txtIndex = otherInfo.btn_txtIndex;
            // The name map is taken from the same source, keeping name lookups in step with the
            // index fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base class's clone result to this type, so callers can read the index fields
         * without a cast of their own.
         */
        @Override
        public final LayoutTemplateColumnInfo clone() {
            return (LayoutTemplateColumnInfo) super.clone();
        }
    }

    /**
     * Set only by realm$injectObjectContext from the creation context. Every accessor dereferences
     * it, so it must be set before any field is read or written.
     */
    private LayoutTemplateColumnInfo columnInfo;
    /**
     * Holds this object's Realm, bound Row, default-value flag and excluded field names. It is
     * null until realm$injectObjectContext runs, and that null test is what lets the injection
     * happen only once.
     */
    private ProxyState<LayoutTemplate> proxyState;
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in column order, the same order used by the index fields, the schema and the
        // table. The list is wrapped unmodifiable, so callers of getFieldNames cannot change it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("url");
        fieldNames.add("config_name");
        fieldNames.add("config_showname");
        fieldNames.add("string_desc");
        fieldNames.add("icon_url");
        fieldNames.add("font_info");
        fieldNames.add("right_string_desc");
        fieldNames.add("btn_txt");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances come from the Realm internals and not from user code. It
     * dereferences proxyState, so realm$injectObjectContext must already have run. Marking
     * construction finished switches every setter from its under-construction branch to the
     * checked write path.
     */
    LayoutTemplateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded fields from
     * BaseRealm.objectContext into this proxy. The early return keeps a second call from replacing
     * state that is already bound to a row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Read while the context describes the object being created; the calls below copy its
        // settings into this proxy's own state, so later changes to the context do not affect it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (LayoutTemplateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LayoutTemplate>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The validity check runs first, so a read on an invalid Realm fails there before the native
     * row is touched. The other string getters repeat these two steps with their own column index.
     */
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Has two paths. While the object is still under construction, it writes through the row's
     * Table and passes true as the last argument. Afterwards, it checks the Realm and writes
     * through the Row. A null value becomes a null cell, which the column accepts because
     * initTable creates it nullable.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            // While under construction, any write is discarded when the context does not accept
            // default values, so the row keeps what it already holds.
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

        // Normal path once construction is finished: the validity check comes before the write, so
        // a write on an invalid Realm throws instead of reaching the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    @Override
    public String realmGet$config_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.config_nameIndex);
    }

    /**
     * Same two-path pattern as realmSet$url, applied to the config_name column; null is stored as
     * a null cell on both paths.
     */
    @Override
    public void realmSet$config_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.config_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.config_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.config_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.config_nameIndex, value);
    }

    @Override
    public String realmGet$config_showname() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.config_shownameIndex);
    }

    /**
     * Same pattern for config_showname; nothing is written during construction unless default
     * values are accepted.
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

    @Override
    public String realmGet$string_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.string_descIndex);
    }

    /**
     * Same pattern for string_desc.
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

    @Override
    public String realmGet$icon_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.icon_urlIndex);
    }

    /**
     * Same pattern for icon_url.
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
     * A link cell holds a row index into the ROFontInfo table. A null link returns null; otherwise
     * the Realm builds a managed ROFontInfo bound to the linked row.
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
     * Stores a reference to another row rather than a value, so the argument must end up as a
     * valid managed ROFontInfo of this same Realm instance. Only the under-construction path
     * copies an unmanaged value in first; the normal path rejects it.
     */
    @Override
    public void realmSet$font_info(ROFontInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list is left alone during construction.
            // createOrUpdateUsingJsonObject lists font_info there when its JSON has that key, and
            // sets the link afterwards from the nested JSON.
            if (proxyState.getExcludeFields$realm().contains("font_info")) {
                return;
            }
            // An unmanaged ROFontInfo is first copied into the Realm with copyToRealm, so there is
            // a row to link to. The cast assumes the proxy's Realm is a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.font_infoIndex);
                return;
            }
            // The value, copied or not, must still be valid here; a deleted object or one from a
            // closed Realm is rejected with IllegalArgumentException.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Realm instances are compared by reference, so an object from a different instance is
            // rejected even when both instances open the same file.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.font_infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Unlike the construction path, this path never copies: an unmanaged value fails the
        // isManaged check below with IllegalArgumentException.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.font_infoIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Writes the target's row index into the link column of this row.
        proxyState.getRow$realm().setLink(columnInfo.font_infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same two-step read as the other string getters, on the right_string_desc column.
     */
    @Override
    public String realmGet$right_string_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.right_string_descIndex);
    }

    /**
     * Same pattern as the other string setters, for right_string_desc.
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

    @Override
    public String realmGet$btn_txt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.btn_txtIndex);
    }

    /**
     * Same pattern for btn_txt, the last column in field order.
     */
    @Override
    public void realmSet$btn_txt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.btn_txtIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.btn_txtIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btn_txtIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.btn_txtIndex, value);
    }

    /**
     * Adds the LayoutTemplate class to the schema only when it is absent; otherwise it returns the
     * existing definition without comparing its properties. Properties are added in FIELD_NAMES
     * order, and every string property is built with the same flags.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("LayoutTemplate")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("LayoutTemplate");
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("config_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("config_showname", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("string_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon_url", RealmFieldType.STRING, false, false, false));
            // The ROFontInfo schema is created on demand here, because the font_info property
            // below needs its target schema object.
            if (!realmSchema.contains("ROFontInfo")) {
                ROFontInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("font_info", RealmFieldType.OBJECT, realmSchema.get("ROFontInfo")));
            realmObjectSchema.add(new Property("right_string_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("btn_txt", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("LayoutTemplate");
    }

    /**
     * Creates the class_LayoutTemplate table with columns in FIELD_NAMES order when the table is
     * absent. Every string column is added nullable by the true argument, matching the nullability
     * checks in validateTable. An existing table is returned without checking its columns;
     * validateTable does that separately.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            Table table = sharedRealm.getTable("class_LayoutTemplate");
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.STRING, "config_name", true);
            table.addColumn(RealmFieldType.STRING, "config_showname", true);
            table.addColumn(RealmFieldType.STRING, "string_desc", true);
            table.addColumn(RealmFieldType.STRING, "icon_url", true);
            // ROFontInfo's table must exist before the link column is added, since addColumnLink
            // takes the target table.
            if (!sharedRealm.hasTable("class_ROFontInfo")) {
                ROFontInfoRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "font_info", sharedRealm.getTable("class_ROFontInfo"));
            table.addColumn(RealmFieldType.STRING, "right_string_desc", true);
            table.addColumn(RealmFieldType.STRING, "btn_txt", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_LayoutTemplate");
    }

    /**
     * Checks an existing table against this model and throws RealmMigrationNeededException on the
     * first mismatch. The order is: table present, column count, no primary key, then each field's
     * presence and type, followed by nullability for strings or link target for font_info. On
     * success it returns the column info built from this table.
     */
    public static LayoutTemplateColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LayoutTemplate' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_LayoutTemplate");
        final long columnCount = table.getColumnCount();
        // Fewer than eight columns always fails; more than eight only logs when allowExtraColumns
        // is true. For example, a 9-column table passes with a debug log if extras are allowed and
        // throws otherwise, while a 7-column table throws either way.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, extras included, so each field is checked by name
        // whatever its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the nullability and link-target checks below
        // need the column indices.
        final LayoutTemplateColumnInfo columnInfo = new LayoutTemplateColumnInfo(sharedRealm.getPath(), table);

        // LayoutTemplate declares no primary key, so any primary key on the table is treated as a
        // mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        // Every string field must be nullable in the file; a non-nullable column throws with a
        // hint on how to migrate it.
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("config_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'config_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("config_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'config_name'");
        }
        if (!table.isColumnNullable(columnInfo.config_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'config_name' is required. Either set @Required to field 'config_name' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("string_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'string_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("string_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'string_desc'");
        }
        if (!table.isColumnNullable(columnInfo.string_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'string_desc' is required. Either set @Required to field 'string_desc' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("font_info")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'font_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The link field is checked differently from the strings: its type must be OBJECT, the
        // ROFontInfo table must exist, and the column's link target must have the same schema as
        // that table.
        if (columnTypes.get("font_info") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROFontInfo' for field 'font_info'");
        }
        if (!sharedRealm.hasTable("class_ROFontInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROFontInfo' for field 'font_info'");
        }
        // hasSameSchema compares the column's target table with class_ROFontInfo, so a link
        // pointing at another class's table is rejected.
        if (!table.getLinkTarget(columnInfo.font_infoIndex).hasSameSchema(sharedRealm.getTable("class_ROFontInfo"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'font_info': '" + table.getLinkTarget(columnInfo.font_infoIndex).getName() + "' expected - was 'class_ROFontInfo'");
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
        if (!columnTypes.containsKey("btn_txt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'btn_txt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("btn_txt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'btn_txt'");
        }
        if (!table.isColumnNullable(columnInfo.btn_txtIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'btn_txt' is required. Either set @Required to field 'btn_txt' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list in column order; attempts to change it throw
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Must match the table name used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_LayoutTemplate";
    }

    /**
     * Creates a new managed object and sets only the fields whose keys appear in the JSON. A key
     * holding JSON null sets its field to null, and absent keys keep the new row's initial values.
     * The update flag is only forwarded to the ROFontInfo helper; no existing LayoutTemplate row
     * is looked up, so each call adds a new row.
     */
    public static LayoutTemplate createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // font_info is excluded from creation only when the JSON has that key, so the link is set
        // solely from the nested JSON further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("font_info")) {
            excludeFields.add("font_info");
        }
        LayoutTemplate obj = realm.createObjectInternal(LayoutTemplate.class, true, excludeFields);
        final LayoutTemplateRealmProxyInterface objProxy = (LayoutTemplateRealmProxyInterface) obj;
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("config_name")) {
            if (json.isNull("config_name")) {
                objProxy.realmSet$config_name(null);
            } else {
                objProxy.realmSet$config_name((String) json.getString("config_name"));
            }
        }
        if (json.has("config_showname")) {
            if (json.isNull("config_showname")) {
                objProxy.realmSet$config_showname(null);
            } else {
                objProxy.realmSet$config_showname((String) json.getString("config_showname"));
            }
        }
        if (json.has("string_desc")) {
            if (json.isNull("string_desc")) {
                objProxy.realmSet$string_desc(null);
            } else {
                objProxy.realmSet$string_desc((String) json.getString("string_desc"));
            }
        }
        if (json.has("icon_url")) {
            if (json.isNull("icon_url")) {
                objProxy.realmSet$icon_url(null);
            } else {
                objProxy.realmSet$icon_url((String) json.getString("icon_url"));
            }
        }
        if (json.has("font_info")) {
            if (json.isNull("font_info")) {
                objProxy.realmSet$font_info(null);
            } else {
                // The nested object is built first by the ROFontInfo helper, using the same update
                // flag, and the managed object it returns becomes the link target.
                ROFontInfo font_infoObj = ROFontInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("font_info"), update);
                objProxy.realmSet$font_info(font_infoObj);
            }
        }
        if (json.has("right_string_desc")) {
            if (json.isNull("right_string_desc")) {
                objProxy.realmSet$right_string_desc(null);
            } else {
                objProxy.realmSet$right_string_desc((String) json.getString("right_string_desc"));
            }
        }
        if (json.has("btn_txt")) {
            if (json.isNull("btn_txt")) {
                objProxy.realmSet$btn_txt(null);
            } else {
                objProxy.realmSet$btn_txt((String) json.getString("btn_txt"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged LayoutTemplate and copies it into the Realm in one
     * step at the end, so the LayoutTemplate row itself is only written once reading succeeds.
     * Unknown names are skipped, and a name that repeats keeps the last value read.
     */
    public static LayoutTemplate createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        LayoutTemplate obj = new LayoutTemplate();
        final LayoutTemplateRealmProxyInterface objProxy = (LayoutTemplateRealmProxyInterface) obj;
        // beginObject and endObject bracket exactly one object, so the reader must start at an
        // object and ends just after it.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("url")) {
                // peek detects a JSON null before reading, because nextString throws on a null
                // token; skipValue then consumes that null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("config_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$config_name(null);
                } else {
                    objProxy.realmSet$config_name((String) reader.nextString());
                }
            } else if (name.equals("config_showname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$config_showname(null);
                } else {
                    objProxy.realmSet$config_showname((String) reader.nextString());
                }
            } else if (name.equals("string_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$string_desc(null);
                } else {
                    objProxy.realmSet$string_desc((String) reader.nextString());
                }
            } else if (name.equals("icon_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon_url(null);
                } else {
                    objProxy.realmSet$icon_url((String) reader.nextString());
                }
            } else if (name.equals("font_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$font_info(null);
                } else {
                    // The nested helper receives the same reader and Realm, and its result is held
                    // on the unmanaged object until the copy below.
                    ROFontInfo font_infoObj = ROFontInfoRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$font_info(font_infoObj);
                }
            } else if (name.equals("right_string_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$right_string_desc(null);
                } else {
                    objProxy.realmSet$right_string_desc((String) reader.nextString());
                }
            } else if (name.equals("btn_txt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$btn_txt(null);
                } else {
                    objProxy.realmSet$btn_txt((String) reader.nextString());
                }
            } else {
                // Unrecognised names are skipped along with their whole value, nested objects and
                // arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the collected values into a new row and returns the managed object,
        // not the unmanaged one built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a Realm with the same path, so no
     * duplicate row is made; an object managed on another thread is rejected. Otherwise a copy
     * made earlier in this operation is reused through the cache, and only then is a new copy
     * made.
     */
    public static LayoutTemplate copyOrUpdate(Realm realm, LayoutTemplate object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies whose state has a Realm count as managed here; an unmanaged LayoutTemplate
        // goes straight to the cache lookup.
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
            return (LayoutTemplate) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and fills every field from the source's getters. The new object is cached
     * before any field is copied, so any later lookup of the same source within this operation
     * gets this row and not a second one.
     */
    public static LayoutTemplate copy(Realm realm, LayoutTemplate newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LayoutTemplate) cachedRealmObject;
        }
        LayoutTemplate realmObject = realm.createObjectInternal(LayoutTemplate.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        LayoutTemplateRealmProxyInterface realmObjectSource = (LayoutTemplateRealmProxyInterface) newObject;
        LayoutTemplateRealmProxyInterface realmObjectCopy = (LayoutTemplateRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$config_name(realmObjectSource.realmGet$config_name());
        realmObjectCopy.realmSet$config_showname(realmObjectSource.realmGet$config_showname());
        realmObjectCopy.realmSet$string_desc(realmObjectSource.realmGet$string_desc());
        realmObjectCopy.realmSet$icon_url(realmObjectSource.realmGet$icon_url());
        // The linked ROFontInfo is looked up in the cache first, so a font info shared by several
        // LayoutTemplates in one operation maps to one row. Otherwise the ROFontInfo helper's
        // copyOrUpdate supplies it.
        ROFontInfo font_infoObj = realmObjectSource.realmGet$font_info();
        if (font_infoObj != null) {
            ROFontInfo cachefont_info = (ROFontInfo) cache.get(font_infoObj);
            if (cachefont_info != null) {
                realmObjectCopy.realmSet$font_info(cachefont_info);
            } else {
                realmObjectCopy.realmSet$font_info(ROFontInfoRealmProxy.copyOrUpdate(realm, font_infoObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$font_info(null);
        }
        realmObjectCopy.realmSet$right_string_desc(realmObjectSource.realmGet$right_string_desc());
        realmObjectCopy.realmSet$btn_txt(realmObjectSource.realmGet$btn_txt());
        return realmObject;
    }

    /**
     * Writes the object straight into the table through native calls, creates no proxy, and
     * returns the row index. An object already managed at this Realm's path returns its current
     * index and is not written again. Null strings and a null link are skipped, so those cells
     * keep the new row's initial content.
     */
    public static long insert(Realm realm, LayoutTemplate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and column info are fetched once and reused for every field
        // written for this object.
        long tableNativePtr = realm.getTable(LayoutTemplate.class).getNativeTablePointer();
        LayoutTemplateColumnInfo columnInfo = (LayoutTemplateColumnInfo) realm.schema.getColumnInfo(LayoutTemplate.class);
        // One empty row is added, and its index is cached before any field is written, so a later
        // reference to the same object in this batch reuses that index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        LayoutTemplateRealmProxyInterface source = (LayoutTemplateRealmProxyInterface) object;
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        String realmGet$config_name = source.realmGet$config_name();
        if (realmGet$config_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.config_nameIndex, rowIndex, realmGet$config_name, false);
        }
        String realmGet$config_showname = source.realmGet$config_showname();
        if (realmGet$config_showname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.config_shownameIndex, rowIndex, realmGet$config_showname, false);
        }
        String realmGet$string_desc = source.realmGet$string_desc();
        if (realmGet$string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.string_descIndex, rowIndex, realmGet$string_desc, false);
        }
        String realmGet$icon_url = source.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_urlIndex, rowIndex, realmGet$icon_url, false);
        }
        ROFontInfo font_infoObj = source.realmGet$font_info();
        if (font_infoObj != null) {
            // The link needs the ROFontInfo's row index: it comes from the cache if that object
            // was inserted earlier in the batch, otherwise from inserting it now.
            Long cachefont_info = cache.get(font_infoObj);
            if (cachefont_info == null) {
                cachefont_info = ROFontInfoRealmProxy.insert(realm, font_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.font_infoIndex, rowIndex, cachefont_info, false);
        }
        String realmGet$right_string_desc = source.realmGet$right_string_desc();
        if (realmGet$right_string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.right_string_descIndex, rowIndex, realmGet$right_string_desc, false);
        }
        String realmGet$btn_txt = source.realmGet$btn_txt();
        if (realmGet$btn_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btn_txtIndex, rowIndex, realmGet$btn_txt, false);
        }
        return rowIndex;
    }

    /**
     * Skips objects already in the cache, such as a repeated element, so each distinct object is
     * written once. Every element must be a LayoutTemplate, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            LayoutTemplate object = (LayoutTemplate) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, except every null field is written explicitly as a null cell or a
     * cleared link instead of being skipped, and a linked ROFontInfo goes through its
     * insertOrUpdate helper. A new row is still added for each object not already managed at this
     * path.
     */
    public static long insertOrUpdate(Realm realm, LayoutTemplate object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(LayoutTemplate.class).getNativeTablePointer();
        LayoutTemplateColumnInfo columnInfo = (LayoutTemplateColumnInfo) realm.schema.getColumnInfo(LayoutTemplate.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        LayoutTemplateRealmProxyInterface source = (LayoutTemplateRealmProxyInterface) object;
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        String realmGet$config_name = source.realmGet$config_name();
        if (realmGet$config_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.config_nameIndex, rowIndex, realmGet$config_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.config_nameIndex, rowIndex, false);
        }
        String realmGet$config_showname = source.realmGet$config_showname();
        if (realmGet$config_showname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.config_shownameIndex, rowIndex, realmGet$config_showname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.config_shownameIndex, rowIndex, false);
        }
        String realmGet$string_desc = source.realmGet$string_desc();
        if (realmGet$string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.string_descIndex, rowIndex, realmGet$string_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.string_descIndex, rowIndex, false);
        }
        String realmGet$icon_url = source.realmGet$icon_url();
        if (realmGet$icon_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.icon_urlIndex, rowIndex, realmGet$icon_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.icon_urlIndex, rowIndex, false);
        }
        ROFontInfo font_infoObj = source.realmGet$font_info();
        if (font_infoObj != null) {
            Long cachefont_info = cache.get(font_infoObj);
            if (cachefont_info == null) {
                cachefont_info = ROFontInfoRealmProxy.insertOrUpdate(realm, font_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.font_infoIndex, rowIndex, cachefont_info, false);
        } else {
            // Clears the link cell when the source has no font info.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.font_infoIndex, rowIndex);
        }
        String realmGet$right_string_desc = source.realmGet$right_string_desc();
        if (realmGet$right_string_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.right_string_descIndex, rowIndex, realmGet$right_string_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.right_string_descIndex, rowIndex, false);
        }
        String realmGet$btn_txt = source.realmGet$btn_txt();
        if (realmGet$btn_txt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.btn_txtIndex, rowIndex, realmGet$btn_txt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btn_txtIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache-based skipping and cast rule as the batch
     * insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            LayoutTemplate object = (LayoutTemplate) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, following font_info one level deeper per step.
     * It returns null for a null input or once currentDepth exceeds maxDepth. For each source, the
     * cache records its copy and the smallest depth at which that copy was filled.
     */
    public static LayoutTemplate createDetachedCopy(LayoutTemplate realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LayoutTemplate unmanagedObject;
        if (cachedObject != null) {
            // A cached copy is returned as is when the object is reached again at the same or a
            // greater depth; at a shallower depth, the copy is refilled so deeper links get
            // copied. For example, with maxDepth 1, a copy first made at depth 1 gets a null
            // font_info, because the nested call runs at depth 2. Reaching it again at depth 0
            // refills it and copies font_info at depth 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (LayoutTemplate) cachedObject.object;
            }
            unmanagedObject = (LayoutTemplate) cachedObject.object;
            // The depth is lowered before refilling, so a later visit at this same depth returns
            // the copy without refilling it again.
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new LayoutTemplate();
            // Cached before the fields are copied, so a visit to the same source during the nested
            // copy finds this entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        LayoutTemplateRealmProxyInterface unmanagedCopy = (LayoutTemplateRealmProxyInterface) unmanagedObject;
        LayoutTemplateRealmProxyInterface realmSource = (LayoutTemplateRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$config_name(realmSource.realmGet$config_name());
        unmanagedCopy.realmSet$config_showname(realmSource.realmGet$config_showname());
        unmanagedCopy.realmSet$string_desc(realmSource.realmGet$string_desc());
        unmanagedCopy.realmSet$icon_url(realmSource.realmGet$icon_url());
        // The nested call gets currentDepth + 1 and returns null once that exceeds maxDepth,
        // leaving font_info null at the depth limit.
        unmanagedCopy.realmSet$font_info(ROFontInfoRealmProxy.createDetachedCopy(realmSource.realmGet$font_info(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$right_string_desc(realmSource.realmGet$right_string_desc());
        unmanagedCopy.realmSet$btn_txt(realmSource.realmGet$btn_txt());
        return unmanagedObject;
    }

    /**
     * Returns a fixed marker for an invalid object instead of reading its row. Each field prints
     * as {name:value}, with null shown as the text null. font_info prints only the class name
     * ROFontInfo, never the linked object's contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LayoutTemplate = [");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{config_name:");
        stringBuilder.append(realmGet$config_name() != null ? realmGet$config_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{config_showname:");
        stringBuilder.append(realmGet$config_showname() != null ? realmGet$config_showname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{string_desc:");
        stringBuilder.append(realmGet$string_desc() != null ? realmGet$string_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_url:");
        stringBuilder.append(realmGet$icon_url() != null ? realmGet$icon_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{font_info:");
        stringBuilder.append(realmGet$font_info() != null ? "ROFontInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{right_string_desc:");
        stringBuilder.append(realmGet$right_string_desc() != null ? realmGet$right_string_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btn_txt:");
        stringBuilder.append(realmGet$btn_txt() != null ? realmGet$btn_txt() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the Realm and row of this object to the static helpers, which use it to tell managed
     * objects from unmanaged ones and to read row indices.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name and row index) and not its field values,
     * matching equals below. With rowIndex 5 the last step adds 5, giving 31 * (31 * (31 * 17 +
     * pathHash) + tableHash) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XORing its high and low halves; an index below
        // 2^32 contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row index of a
     * same-named table in a Realm with the same path; field contents are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so an unmanaged LayoutTemplate is never equal to
        // a proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LayoutTemplateRealmProxy other = (LayoutTemplateRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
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
