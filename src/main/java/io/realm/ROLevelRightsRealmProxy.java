/*
 * Binds the fourteen-field ROLevelRights model to a Realm table row and supplies the static
 * helpers that create, check, fill and copy that table. The nine strings and the two Long times
 * use nullable columns, while order_id, flag and level_flag_id use non-nullable INTEGER columns
 * read back as int, and every helper keeps that split. Schema setup runs through
 * createRealmObjectSchema and initTable. validateTable checks an existing file and returns the
 * column indices that columnInfo holds for all accessors. Each instance receives its state from
 * realm$injectObjectContext before construction is marked finished, and its setters behave
 * differently before and after that point.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROLevelRights;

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
 * Managed proxy for ROLevelRights: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROLevelRightsRealmProxy extends ROLevelRights implements RealmObjectProxy, ROLevelRightsRealmProxyInterface {

    /**
     * Stores the column index of each of the fourteen fields, looked up once by name, so accessors
     * and native bulk writes address columns by number rather than by name.
     */
    static final class ROLevelRightsColumnInfo extends ColumnInfo implements Cloneable {

        public long nameIndex;
        public long subtitleIndex;
        public long descriptionIndex;
        public long targetIndex;
        public long logoIndex;
        public long gray_logoIndex;
        public long order_idIndex;
        public long flagIndex;
        public long create_timeIndex;
        public long update_timeIndex;
        public long memoIndex;
        public long level_flag_idIndex;
        public long desc_urlIndex;
        public long titleIndex;

        /**
         * Looks up each field's index with getValidColumnIndex in declaration order. It keeps the
         * same name-to-index pairs in a map sized for 14 entries and hands that map to
         * setIndicesMap at the end.
         */
        ROLevelRightsColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.nameIndex = getValidColumnIndex(path, table, "ROLevelRights", "name");
            indicesMap.put("name", this.nameIndex);
            this.subtitleIndex = getValidColumnIndex(path, table, "ROLevelRights", "subtitle");
            indicesMap.put("subtitle", this.subtitleIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "ROLevelRights", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.targetIndex = getValidColumnIndex(path, table, "ROLevelRights", "target");
            indicesMap.put("target", this.targetIndex);
            this.logoIndex = getValidColumnIndex(path, table, "ROLevelRights", "logo");
            indicesMap.put("logo", this.logoIndex);
            this.gray_logoIndex = getValidColumnIndex(path, table, "ROLevelRights", "gray_logo");
            indicesMap.put("gray_logo", this.gray_logoIndex);
            this.order_idIndex = getValidColumnIndex(path, table, "ROLevelRights", "order_id");
            indicesMap.put("order_id", this.order_idIndex);
            this.flagIndex = getValidColumnIndex(path, table, "ROLevelRights", "flag");
            indicesMap.put("flag", this.flagIndex);
            this.create_timeIndex = getValidColumnIndex(path, table, "ROLevelRights", "create_time");
            indicesMap.put("create_time", this.create_timeIndex);
            this.update_timeIndex = getValidColumnIndex(path, table, "ROLevelRights", "update_time");
            indicesMap.put("update_time", this.update_timeIndex);
            this.memoIndex = getValidColumnIndex(path, table, "ROLevelRights", "memo");
            indicesMap.put("memo", this.memoIndex);
            this.level_flag_idIndex = getValidColumnIndex(path, table, "ROLevelRights", "level_flag_id");
            indicesMap.put("level_flag_id", this.level_flag_idIndex);
            this.desc_urlIndex = getValidColumnIndex(path, table, "ROLevelRights", "desc_url");
            indicesMap.put("desc_url", this.desc_urlIndex);
            this.titleIndex = getValidColumnIndex(path, table, "ROLevelRights", "title");
            indicesMap.put("title", this.titleIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Copies all fourteen indices and the name map from another instance, which must be an
         * ROLevelRightsColumnInfo or the cast throws ClassCastException. A field added to the
         * class needs a line here as well as in the constructor, or this method would leave that
         * field's index unchanged.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROLevelRightsColumnInfo otherInfo = (ROLevelRightsColumnInfo) other;
            this.nameIndex = otherInfo.nameIndex;
            this.subtitleIndex = otherInfo.subtitleIndex;
            this.descriptionIndex = otherInfo.descriptionIndex;
            this.targetIndex = otherInfo.targetIndex;
            this.logoIndex = otherInfo.logoIndex;
            this.gray_logoIndex = otherInfo.gray_logoIndex;
            this.order_idIndex = otherInfo.order_idIndex;
            this.flagIndex = otherInfo.flagIndex;
            this.create_timeIndex = otherInfo.create_timeIndex;
            this.update_timeIndex = otherInfo.update_timeIndex;
            this.memoIndex = otherInfo.memoIndex;
            this.level_flag_idIndex = otherInfo.level_flag_idIndex;
            this.desc_urlIndex = otherInfo.desc_urlIndex;
            this.titleIndex = otherInfo.titleIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the superclass clone narrowed to this type so callers need no cast.
         */
        @Override
        public final ROLevelRightsColumnInfo clone() {
            return (ROLevelRightsColumnInfo) super.clone();
        }
    }

    /**
     * Set once by realm$injectObjectContext. Every accessor, equals and hashCode dereference
     * proxyState, so they need it to be set.
     */
    private ROLevelRightsColumnInfo columnInfo;
    private ProxyState<ROLevelRights> proxyState;
    /**
     * Field names in the same order as the columns initTable adds, shared by getFieldNames as one
     * unmodifiable list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("subtitle");
        fieldNames.add("description");
        fieldNames.add("target");
        fieldNames.add("logo");
        fieldNames.add("gray_logo");
        fieldNames.add("order_id");
        fieldNames.add("flag");
        fieldNames.add("create_time");
        fieldNames.add("update_time");
        fieldNames.add("memo");
        fieldNames.add("level_flag_id");
        fieldNames.add("desc_url");
        fieldNames.add("title");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Needs proxyState to be present already, so realm$injectObjectContext must run before this
     * body. After setConstructionFinished the setters stop taking the default-value path and start
     * checking the Realm on each write.
     */
    ROLevelRightsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, the row, the accept-default flag and the excluded field names from
     * BaseRealm.objectContext into a new ProxyState. A second call returns at once, so the first
     * context is the one kept.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROLevelRightsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROLevelRights>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Every getter calls checkIfValid before reading, so an unusable Realm fails before the row is
     * touched. Because the name column is nullable, the result may be null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Before construction finishes, the write is skipped unless the context accepts default
     * values, and accepted values go through the Table with the trailing flag true. After
     * construction the Realm is checked and the write goes through the Row. In both paths null
     * becomes setNull, which the nullable name column allows. Example: under construction with
     * defaults refused, setting "A" changes nothing.
     */
    @Override
    public void realmSet$name(String value) {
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
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads subtitle from its column after the validity check, returning null when the column
     * holds null.
     */
    @Override
    public String realmGet$subtitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.subtitleIndex);
    }

    /**
     * Uses the same construction-dependent paths as realmSet$name, writing to subtitleIndex.
     */
    @Override
    public void realmSet$subtitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subtitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.subtitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subtitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subtitleIndex, value);
    }

    /**
     * Returns the description column, or null when that nullable column holds null.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * Mirrors realmSet$name for descriptionIndex. Under construction the value is skipped or
     * written as a default; afterwards it is checked and written through the Row.
     */
    @Override
    public void realmSet$description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.descriptionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descriptionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descriptionIndex, value);
    }

    /**
     * Reads target after checking the Realm; the result may be null.
     */
    @Override
    public String realmGet$target() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.targetIndex);
    }

    /**
     * Follows the same pattern for targetIndex, and null clears the column in either phase.
     */
    @Override
    public void realmSet$target(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.targetIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.targetIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.targetIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.targetIndex, value);
    }

    /**
     * Reads logo after checking the Realm; the result may be null.
     */
    @Override
    public String realmGet$logo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.logoIndex);
    }

    /**
     * Follows the same string pattern for logoIndex, with null clearing the column.
     */
    @Override
    public void realmSet$logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoIndex, value);
    }

    /**
     * Reads gray_logo after checking the Realm; the result may be null.
     */
    @Override
    public String realmGet$gray_logo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.gray_logoIndex);
    }

    /**
     * Follows the same string pattern for gray_logoIndex.
     */
    @Override
    public void realmSet$gray_logo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gray_logoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.gray_logoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gray_logoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gray_logoIndex, value);
    }

    /**
     * The column stores a long, and the value is narrowed to int, which keeps only the low 32
     * bits. Example: a stored 4294967297 reads back as 1. Values written through the int setter
     * always fit.
     */
    @Override
    public int realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_idIndex);
    }

    /**
     * Takes a primitive int, so there is no null branch, and the value widens to long for setLong.
     * Under construction the value is again dropped unless defaults are accepted.
     */
    @Override
    public void realmSet$order_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_idIndex, value);
    }

    /**
     * Applies the same long-to-int narrowing as realmGet$order_id, for flagIndex.
     */
    @Override
    public int realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.flagIndex);
    }

    /**
     * Performs the same int write as realmSet$order_id, for flagIndex, with no null case.
     */
    @Override
    public void realmSet$flag(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.flagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.flagIndex, value);
    }

    /**
     * Checks isNull first so a null column returns null instead of a number. Otherwise the long is
     * boxed; for example, a stored 1500 returns Long 1500.
     */
    @Override
    public Long realmGet$create_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.create_timeIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.create_timeIndex);
    }

    /**
     * Null clears the nullable column, and any other value is unboxed into setLong. Construction
     * state picks the Table default path or the checked Row path, as in the other setters.
     */
    @Override
    public void realmSet$create_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.create_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.create_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.create_timeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.create_timeIndex, value);
    }

    /**
     * Performs the same null-aware read as realmGet$create_time, for update_timeIndex.
     */
    @Override
    public Long realmGet$update_time() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.update_timeIndex)) {
            return null;
        }
        return (long) proxyState.getRow$realm().getLong(columnInfo.update_timeIndex);
    }

    /**
     * Performs the same boxed write as realmSet$create_time, for update_timeIndex.
     */
    @Override
    public void realmSet$update_time(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.update_timeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.update_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.update_timeIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.update_timeIndex, value);
    }

    /**
     * Reads memo after checking the Realm; the result may be null.
     */
    @Override
    public String realmGet$memo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.memoIndex);
    }

    /**
     * Follows the same string pattern as realmSet$name, for memoIndex.
     */
    @Override
    public void realmSet$memo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.memoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.memoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.memoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.memoIndex, value);
    }

    /**
     * Narrows the stored long to int, like realmGet$order_id.
     */
    @Override
    public int realmGet$level_flag_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.level_flag_idIndex);
    }

    /**
     * Writes a primitive int with no null branch, like realmSet$order_id.
     */
    @Override
    public void realmSet$level_flag_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.level_flag_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.level_flag_idIndex, value);
    }

    /**
     * Reads desc_url after checking the Realm; the result may be null.
     */
    @Override
    public String realmGet$desc_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.desc_urlIndex);
    }

    /**
     * Follows the same string pattern for desc_urlIndex.
     */
    @Override
    public void realmSet$desc_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.desc_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.desc_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.desc_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.desc_urlIndex, value);
    }

    /**
     * Reads title after checking the Realm; the result may be null.
     */
    @Override
    public String realmGet$title() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Follows the same string pattern for titleIndex, with null clearing the column.
     */
    @Override
    public void realmSet$title(String value) {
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

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
    }

    /**
     * Creates the ROLevelRights object schema, or returns the existing one unchanged. Only the
     * three int properties have the last flag set to true, matching the non-nullable INTEGER
     * columns initTable creates. The Long times and all strings keep that flag false.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ROLevelRights")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROLevelRights");
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("subtitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("target", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("logo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("gray_logo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("flag", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("create_time", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("update_time", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("memo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("level_flag_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("desc_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("title", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("ROLevelRights");
    }

    /**
     * When the table is missing, adds the fourteen columns in FIELD_NAMES order, all nullable
     * except order_id, flag and level_flag_id. An existing table is returned without inspection,
     * leaving the checks to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ROLevelRights")) {
            Table table = sharedRealm.getTable("class_ROLevelRights");
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "subtitle", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "target", true);
            table.addColumn(RealmFieldType.STRING, "logo", true);
            table.addColumn(RealmFieldType.STRING, "gray_logo", true);
            table.addColumn(RealmFieldType.INTEGER, "order_id", false);
            table.addColumn(RealmFieldType.INTEGER, "flag", false);
            table.addColumn(RealmFieldType.INTEGER, "create_time", true);
            table.addColumn(RealmFieldType.INTEGER, "update_time", true);
            table.addColumn(RealmFieldType.STRING, "memo", true);
            table.addColumn(RealmFieldType.INTEGER, "level_flag_id", false);
            table.addColumn(RealmFieldType.STRING, "desc_url", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROLevelRights");
    }

    /**
     * Validates an existing class_ROLevelRights table and returns new column indices, throwing
     * RealmMigrationNeededException at the first mismatch. The mismatches it checks are: table
     * missing, too few columns or extra columns that are not allowed, a primary key, or a field
     * that is missing, has the wrong type or has the wrong nullability.
     */
    public static ROLevelRightsColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ROLevelRights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROLevelRights' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROLevelRights");
        final long columnCount = table.getColumnCount();
        // Fewer than 14 columns always fails, and more than 14 only logs when allowExtraColumns is
        // true. Example: 15 columns pass with allowExtraColumns true and throw with false, while
        // 13 columns throw either way.
        if (columnCount != 14) {
            if (columnCount < 14) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 14 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 14 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 14 but was " + columnCount);
            }
        }
        // Builds a name-to-type map of the existing columns, used by every presence and type check
        // below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved here, before the per-field checks, because the nullability
        // checks read them from columnInfo.
        final ROLevelRightsColumnInfo columnInfo = new ROLevelRightsColumnInfo(sharedRealm.getPath(), table);

        // No field of this class is a primary key, so a file that has one must be migrated.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets three checks in turn: present, right type, right nullability. The first
        // failure throws with a message naming the field.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        // String fields must be nullable in the file, so a column that does not accept null fails
        // here.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("subtitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'subtitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("subtitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'subtitle'");
        }
        if (!table.isColumnNullable(columnInfo.subtitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'subtitle' is required. Either set @Required to field 'subtitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("description")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("description") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'description'");
        }
        if (!table.isColumnNullable(columnInfo.descriptionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("target")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'target' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("target") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'target'");
        }
        if (!table.isColumnNullable(columnInfo.targetIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'target' is required. Either set @Required to field 'target' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("logo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'logo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'logo'");
        }
        if (!table.isColumnNullable(columnInfo.logoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'logo' is required. Either set @Required to field 'logo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gray_logo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gray_logo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gray_logo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'gray_logo'");
        }
        if (!table.isColumnNullable(columnInfo.gray_logoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gray_logo' is required. Either set @Required to field 'gray_logo' or migrate using RealmObjectSchema.setNullable().");
        }
        // INTEGER fields backing an int follow the opposite rule. order_id must be non-nullable,
        // and a nullable column fails with a hint to use the boxed type.
        if (!columnTypes.containsKey("order_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order_id'");
        }
        if (table.isColumnNullable(columnInfo.order_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("flag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flag") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'flag'");
        }
        // flag follows the same non-nullable INTEGER rule as order_id.
        if (table.isColumnNullable(columnInfo.flagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flag' does support null values in the existing Realm file. Use corresponding boxed type for field 'flag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("create_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'create_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'create_time'");
        }
        // create_time is an INTEGER column but, because it backs a Long, it must be nullable,
        // unlike the three int columns.
        if (!table.isColumnNullable(columnInfo.create_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'create_time' is required. Either set @Required to field 'create_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("update_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'update_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("update_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'update_time'");
        }
        // update_time follows the same nullable INTEGER rule as create_time.
        if (!table.isColumnNullable(columnInfo.update_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'update_time' is required. Either set @Required to field 'update_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'memo'");
        }
        if (!table.isColumnNullable(columnInfo.memoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'memo' is required. Either set @Required to field 'memo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("level_flag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_flag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("level_flag_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'level_flag_id'");
        }
        // level_flag_id is the third non-nullable INTEGER column.
        if (table.isColumnNullable(columnInfo.level_flag_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_flag_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'level_flag_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("desc_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("desc_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc_url'");
        }
        if (!table.isColumnNullable(columnInfo.desc_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc_url' is required. Either set @Required to field 'desc_url' or migrate using RealmObjectSchema.setNullable().");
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
        // Reached only when all fourteen fields passed their presence, type and nullability
        // checks.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_ROLevelRights";
    }

    /**
     * Creates the managed row first, with default values accepted and an empty exclude list. It
     * then writes each key present in json through the setters, and absent keys leave the new
     * row's values as they are.
     */
    public static ROLevelRights createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        ROLevelRights obj = realm.createObjectInternal(ROLevelRights.class, true, excludeFields);
        final ROLevelRightsRealmProxyInterface objProxy = (ROLevelRightsRealmProxyInterface) obj;
        // For nullable fields a JSON null becomes a null column; otherwise getString supplies the
        // text.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("subtitle")) {
            if (json.isNull("subtitle")) {
                objProxy.realmSet$subtitle(null);
            } else {
                objProxy.realmSet$subtitle((String) json.getString("subtitle"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                objProxy.realmSet$target(null);
            } else {
                objProxy.realmSet$target((String) json.getString("target"));
            }
        }
        if (json.has("logo")) {
            if (json.isNull("logo")) {
                objProxy.realmSet$logo(null);
            } else {
                objProxy.realmSet$logo((String) json.getString("logo"));
            }
        }
        if (json.has("gray_logo")) {
            if (json.isNull("gray_logo")) {
                objProxy.realmSet$gray_logo(null);
            } else {
                objProxy.realmSet$gray_logo((String) json.getString("gray_logo"));
            }
        }
        // A JSON null for an int field throws IllegalArgumentException, since the column cannot
        // hold null; a number is read with getInt.
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
            } else {
                objProxy.realmSet$order_id((int) json.getInt("order_id"));
            }
        }
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                objProxy.realmSet$flag((int) json.getInt("flag"));
            }
        }
        // create_time accepts a JSON null as a null Long; other values are read with getLong.
        if (json.has("create_time")) {
            if (json.isNull("create_time")) {
                objProxy.realmSet$create_time(null);
            } else {
                objProxy.realmSet$create_time((long) json.getLong("create_time"));
            }
        }
        if (json.has("update_time")) {
            if (json.isNull("update_time")) {
                objProxy.realmSet$update_time(null);
            } else {
                objProxy.realmSet$update_time((long) json.getLong("update_time"));
            }
        }
        if (json.has("memo")) {
            if (json.isNull("memo")) {
                objProxy.realmSet$memo(null);
            } else {
                objProxy.realmSet$memo((String) json.getString("memo"));
            }
        }
        // level_flag_id rejects a JSON null, like order_id and flag.
        if (json.has("level_flag_id")) {
            if (json.isNull("level_flag_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level_flag_id' to null.");
            } else {
                objProxy.realmSet$level_flag_id((int) json.getInt("level_flag_id"));
            }
        }
        if (json.has("desc_url")) {
            if (json.isNull("desc_url")) {
                objProxy.realmSet$desc_url(null);
            } else {
                objProxy.realmSet$desc_url((String) json.getString("desc_url"));
            }
        }
        if (json.has("title")) {
            if (json.isNull("title")) {
                objProxy.realmSet$title(null);
            } else {
                objProxy.realmSet$title((String) json.getString("title"));
            }
        }
        return obj;
    }

    /**
     * Parses one JSON object from the reader's current position into an unmanaged ROLevelRights,
     * setting fields in the order their names appear. It then stores the object with copyToRealm
     * and returns the managed copy.
     */
    public static ROLevelRights createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        ROLevelRights obj = new ROLevelRights();
        final ROLevelRightsRealmProxyInterface objProxy = (ROLevelRightsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // Null tokens are consumed with skipValue before the field is set, which keeps the
                // reader positioned at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("subtitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subtitle(null);
                } else {
                    objProxy.realmSet$subtitle((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("target")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$target(null);
                } else {
                    objProxy.realmSet$target((String) reader.nextString());
                }
            } else if (name.equals("logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$logo(null);
                } else {
                    objProxy.realmSet$logo((String) reader.nextString());
                }
            } else if (name.equals("gray_logo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gray_logo(null);
                } else {
                    objProxy.realmSet$gray_logo((String) reader.nextString());
                }
            } else if (name.equals("order_id")) {
                // For int fields the null token is still consumed, and then
                // IllegalArgumentException ends the parse before copyToRealm runs, so nothing is
                // stored.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_id' to null.");
                } else {
                    objProxy.realmSet$order_id((int) reader.nextInt());
                }
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    objProxy.realmSet$flag((int) reader.nextInt());
                }
            } else if (name.equals("create_time")) {
                // The Long times are read with nextLong and accept null like the string fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$create_time(null);
                } else {
                    objProxy.realmSet$create_time((long) reader.nextLong());
                }
            } else if (name.equals("update_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$update_time(null);
                } else {
                    objProxy.realmSet$update_time((long) reader.nextLong());
                }
            } else if (name.equals("memo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memo(null);
                } else {
                    objProxy.realmSet$memo((String) reader.nextString());
                }
            } else if (name.equals("level_flag_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level_flag_id' to null.");
                } else {
                    objProxy.realmSet$level_flag_id((int) reader.nextInt());
                }
            } else if (name.equals("desc_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$desc_url(null);
                } else {
                    objProxy.realmSet$desc_url((String) reader.nextString());
                }
            } else if (name.equals("title")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$title(null);
                } else {
                    objProxy.realmSet$title((String) reader.nextString());
                }
            } else {
                // Any other name is skipped together with its value, so unknown keys are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * A source managed on another thread raises IllegalArgumentException, and one managed by a
     * Realm at the same path is returned unchanged. Otherwise a copy already recorded in cache for
     * this source is reused, and only when none exists is a new one made through copy.
     */
    public static ROLevelRights copyOrUpdate(Realm realm, ROLevelRights object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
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
            return (ROLevelRights) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new managed row without default values and records it in cache before any field is
     * copied, so repeat lookups of this source in the same operation return it. It then copies all
     * fourteen fields from getter to setter.
     */
    public static ROLevelRights copy(Realm realm, ROLevelRights newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROLevelRights) cachedRealmObject;
        }
        ROLevelRights realmObject = realm.createObjectInternal(ROLevelRights.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROLevelRightsRealmProxyInterface realmObjectSource = (ROLevelRightsRealmProxyInterface) newObject;
        ROLevelRightsRealmProxyInterface realmObjectCopy = (ROLevelRightsRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$subtitle(realmObjectSource.realmGet$subtitle());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$target(realmObjectSource.realmGet$target());
        realmObjectCopy.realmSet$logo(realmObjectSource.realmGet$logo());
        realmObjectCopy.realmSet$gray_logo(realmObjectSource.realmGet$gray_logo());
        // The int fields are copied as primitives, while the Long times keep null through the
        // boxed getters and setters.
        realmObjectCopy.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectCopy.realmSet$flag(realmObjectSource.realmGet$flag());
        realmObjectCopy.realmSet$create_time(realmObjectSource.realmGet$create_time());
        realmObjectCopy.realmSet$update_time(realmObjectSource.realmGet$update_time());
        realmObjectCopy.realmSet$memo(realmObjectSource.realmGet$memo());
        realmObjectCopy.realmSet$level_flag_id(realmObjectSource.realmGet$level_flag_id());
        realmObjectCopy.realmSet$desc_url(realmObjectSource.realmGet$desc_url());
        realmObjectCopy.realmSet$title(realmObjectSource.realmGet$title());
        return realmObject;
    }

    /**
     * Returns the row index of an object already managed by a Realm at the same path. Otherwise it
     * appends one empty row through the native pointer, records the index in cache, and writes
     * each non-null field with the trailing flag false. Null fields are skipped and keep the new
     * row's initial column value.
     */
    public static long insert(Realm realm, ROLevelRights object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROLevelRights.class).getNativeTablePointer();
        ROLevelRightsColumnInfo columnInfo = (ROLevelRightsColumnInfo) realm.schema.getColumnInfo(ROLevelRights.class);
        // The cache entry is made before the fields are written, so the bulk overload skips this
        // object if it appears again.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROLevelRightsRealmProxyInterface source = (ROLevelRightsRealmProxyInterface) object;
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$subtitle = source.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        }
        String realmGet$description = source.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$target = source.realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        }
        String realmGet$logo = source.realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoIndex, rowIndex, realmGet$logo, false);
        }
        String realmGet$gray_logo = source.realmGet$gray_logo();
        if (realmGet$gray_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gray_logoIndex, rowIndex, realmGet$gray_logo, false);
        }
        // The int fields are written unconditionally, since they can never be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idIndex, rowIndex, source.realmGet$order_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        // The Long times are unboxed only when they are non-null.
        Long realmGet$create_time = source.realmGet$create_time();
        if (realmGet$create_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, realmGet$create_time, false);
        }
        Long realmGet$update_time = source.realmGet$update_time();
        if (realmGet$update_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, realmGet$update_time, false);
        }
        String realmGet$memo = source.realmGet$memo();
        if (realmGet$memo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memoIndex, rowIndex, realmGet$memo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.level_flag_idIndex, rowIndex, source.realmGet$level_flag_id(), false);
        String realmGet$desc_url = source.realmGet$desc_url();
        if (realmGet$desc_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desc_urlIndex, rowIndex, realmGet$desc_url, false);
        }
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each element not already in cache, so a repeated object is written once. Every
     * element must be an ROLevelRights or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROLevelRights object = (ROLevelRights) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Creates the row the same way as insert, but writes every nullable field either with its
     * value or with nativeSetNull, so the new row holds an explicit value in all fourteen columns.
     */
    public static long insertOrUpdate(Realm realm, ROLevelRights object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROLevelRights.class).getNativeTablePointer();
        ROLevelRightsColumnInfo columnInfo = (ROLevelRightsColumnInfo) realm.schema.getColumnInfo(ROLevelRights.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        ROLevelRightsRealmProxyInterface source = (ROLevelRightsRealmProxyInterface) object;
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // The explicit null write is the only difference from insert, for this field and for
            // the other nullable fields.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$subtitle = source.realmGet$subtitle();
        if (realmGet$subtitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subtitleIndex, rowIndex, realmGet$subtitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subtitleIndex, rowIndex, false);
        }
        String realmGet$description = source.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$target = source.realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
        }
        String realmGet$logo = source.realmGet$logo();
        if (realmGet$logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoIndex, rowIndex, realmGet$logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoIndex, rowIndex, false);
        }
        String realmGet$gray_logo = source.realmGet$gray_logo();
        if (realmGet$gray_logo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gray_logoIndex, rowIndex, realmGet$gray_logo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gray_logoIndex, rowIndex, false);
        }
        // The int fields are written exactly as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.order_idIndex, rowIndex, source.realmGet$order_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        Long realmGet$create_time = source.realmGet$create_time();
        if (realmGet$create_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, realmGet$create_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.create_timeIndex, rowIndex, false);
        }
        Long realmGet$update_time = source.realmGet$update_time();
        if (realmGet$update_time != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.update_timeIndex, rowIndex, realmGet$update_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.update_timeIndex, rowIndex, false);
        }
        String realmGet$memo = source.realmGet$memo();
        if (realmGet$memo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.memoIndex, rowIndex, realmGet$memo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.memoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.level_flag_idIndex, rowIndex, source.realmGet$level_flag_id(), false);
        String realmGet$desc_url = source.realmGet$desc_url();
        if (realmGet$desc_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.desc_urlIndex, rowIndex, realmGet$desc_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.desc_urlIndex, rowIndex, false);
        }
        String realmGet$title = source.realmGet$title();
        if (realmGet$title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleIndex, rowIndex, realmGet$title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Uses the same cache-based skip as the bulk insert, calling insertOrUpdate for each new
     * element.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROLevelRights object = (ROLevelRights) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy, returning null when currentDepth exceeds maxDepth or the object is
     * null. cache keeps each copy with the smallest depth at which it was filled. Reaching a copy
     * again at that depth or deeper returns it unchanged; reaching it at a shallower depth lowers
     * minDepth and refills it. Example: maxDepth 1 with currentDepth 2 returns null, and a copy
     * cached with minDepth 3 reached at currentDepth 0 is reused with minDepth set to 0.
     */
    public static ROLevelRights createDetachedCopy(ROLevelRights realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROLevelRights unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ROLevelRights) cachedObject.object;
            }
            unmanagedObject = (ROLevelRights) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // On a first visit, a new empty object is stored in cache before its fields are
            // filled.
            unmanagedObject = new ROLevelRights();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROLevelRightsRealmProxyInterface unmanagedCopy = (ROLevelRightsRealmProxyInterface) unmanagedObject;
        ROLevelRightsRealmProxyInterface realmSource = (ROLevelRightsRealmProxyInterface) realmObject;
        // All fourteen values are copied through the source's getters, so each read passes the
        // source's validity check.
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$subtitle(realmSource.realmGet$subtitle());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$target(realmSource.realmGet$target());
        unmanagedCopy.realmSet$logo(realmSource.realmGet$logo());
        unmanagedCopy.realmSet$gray_logo(realmSource.realmGet$gray_logo());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());
        unmanagedCopy.realmSet$create_time(realmSource.realmGet$create_time());
        unmanagedCopy.realmSet$update_time(realmSource.realmGet$update_time());
        unmanagedCopy.realmSet$memo(realmSource.realmGet$memo());
        unmanagedCopy.realmSet$level_flag_id(realmSource.realmGet$level_flag_id());
        unmanagedCopy.realmSet$desc_url(realmSource.realmGet$desc_url());
        unmanagedCopy.realmSet$title(realmSource.realmGet$title());
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for an invalid row. Otherwise it lists every field in column order,
     * writing null fields as null and int fields as numbers, as in ROLevelRights =
     * [{name:A},{subtitle:null}, and so on.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROLevelRights = [");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subtitle:");
        stringBuilder.append(realmGet$subtitle() != null ? realmGet$subtitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logo:");
        stringBuilder.append(realmGet$logo() != null ? realmGet$logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gray_logo:");
        stringBuilder.append(realmGet$gray_logo() != null ? realmGet$gray_logo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        // The int fields are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$order_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_time:");
        stringBuilder.append(realmGet$create_time() != null ? realmGet$create_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{update_time:");
        stringBuilder.append(realmGet$update_time() != null ? realmGet$update_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memo:");
        stringBuilder.append(realmGet$memo() != null ? realmGet$memo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_flag_id:");
        stringBuilder.append(realmGet$level_flag_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc_url:");
        stringBuilder.append(realmGet$desc_url() != null ? realmGet$desc_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index with factors 17 and 31, folding the 64-bit
     * index by XOR of its halves. Example: for row index 2^32 + 1 the XOR gives 2^32, whose int
     * cast contributes 0.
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
     * Two proxies are equal only when they share the proxy class, Realm path, table name and row
     * index, which are the same values hashCode uses. Field contents are not compared, so two rows
     * holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROLevelRightsRealmProxy other = (ROLevelRightsRealmProxy) o;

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
        // The row index is compared last, after the path and table name have matched.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
