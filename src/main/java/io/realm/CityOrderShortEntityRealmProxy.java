/*
 * Binds a Realm model object with twelve scalar fields and one link to a content object onto a row
 * of a native table. Every accessor reads or writes through the row held in proxyState, using
 * column indices from a ColumnInfo that validateTable builds once it has checked the stored
 * table's layout. Static helpers create the schema and table, fill objects from a JSONObject or a
 * streaming JsonReader, copy unmanaged objects into a Realm, write objects straight into the
 * native table, and build detached unmanaged copies. Each of these helpers hands the content link
 * to OrderShortContentEntityRealmProxy's matching helper, passing a per-call cache keyed by source
 * object so a content object met twice is converted once. realm$injectObjectContext has to run
 * before any accessor, because all of them dereference proxyState and columnInfo.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortEntity;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentEntity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.RealmObjectProxy;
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
 * Managed subclass of the model: the getters and setters it overrides go to the bound database row
 * instead of to plain Java fields, and the static methods convert between unmanaged objects, JSON
 * and table rows for this one class.
 */
public class CityOrderShortEntityRealmProxy extends CityOrderShortEntity
        implements RealmObjectProxy, CityOrderShortEntityRealmProxyInterface {

    /**
     * Unmodifiable list of the 13 persisted field names, in the same order as the schema and table
     * columns; the static block at the bottom fills it and getFieldNames hands out this same
     * instance.
     */
    private static final List<String> fieldNames;
    /**
     * Column indices for this class's table, taken from the object context at injection; it stays
     * null until realm$injectObjectContext has run, so no accessor may be called before that.
     */
    private CityOrderShortEntityRealmProxy.ColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default-values flag and the excluded field names; its
     * under-construction flag decides which branch every setter takes.
     */
    private ProxyState<CityOrderShortEntity> proxyState;

    /**
     * Ends the construction phase, so setters called afterwards write through the row directly;
     * the body expects proxyState to be set already by the time it runs, since it calls a method
     * on it.
     */
    CityOrderShortEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // This runs only while proxyState is null, so a second call keeps the first context.
        // context.getColumnInfo() must be this class's ColumnInfo or the cast fails.
        if (this.proxyState == null) {
            // Everything this proxy is bound to comes from BaseRealm.objectContext as it stands at
            // this moment, so whatever filled that context decides which Realm, row and column
            // layout the proxy uses.
            BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            this.columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) context.getColumnInfo();
            // The state object is created with this proxy as its owner and then receives the four
            // values from the context, one setter each.
            this.proxyState = new ProxyState<CityOrderShortEntity>(this);
            proxyState.setRealm$realm(context.getRealm());
            proxyState.setRow$realm(context.getRow());
            proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    /**
     * Checks that the Realm is still usable, then reads the string at the resolved column of the
     * bound row; the column is created nullable, so a stored null comes back as null.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Every setter uses the same split. While the proxy is under construction, the write goes
        // through the table with the row index and a trailing true, but only if default values
        // are accepted. Otherwise the call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // A null value needs its own call because the string setter takes a value, while
                // the column itself accepts null.
                if (value == null) {
                    row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // The same checkIfValid() call precedes every read and write on this path.
            proxyState.getRealm$realm().checkIfValid();
            // Outside construction the write goes to the bound row itself rather than through the
            // table with an explicit row index.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Same nullable string read as name, on the icon column.
     */
    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    /**
     * Follows the same pattern as realmSet$name, with iconIndex as the column.
     */
    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.iconIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.iconIndex, value);
            }
        }
    }

    /**
     * The column stores a long and the cast keeps only its low 32 bits, so a stored 4294967297
     * would read back as 1; values written through the int setter always round-trip exactly.
     */
    @Override
    public int realmGet$open_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.openTypeIndex);
    }

    /**
     * Integer setters need no null branch: the argument is a primitive int, widened to long for
     * the column, and the column is created non-nullable.
     */
    @Override
    public void realmSet$open_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // The int is widened to long here, so negative values such as -3 are stored as the
                // long -3.
                row.getTable().setLong(columnInfo.openTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.openTypeIndex, value);
        }
    }

    /**
     * Same int-from-long read as open_type, on the orderby column.
     */
    @Override
    public int realmGet$orderby() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderbyIndex);
    }

    /**
     * Same non-null integer write as open_type, on the orderby column.
     */
    @Override
    public void realmSet$orderby(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.orderbyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderbyIndex, value);
        }
    }

    /**
     * Reads the template_id column as a long and narrows it to int.
     */
    @Override
    public int realmGet$template_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.templateIdIndex);
    }

    /**
     * Same integer setter pattern, on the template_id column.
     */
    @Override
    public void realmSet$template_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.templateIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.templateIdIndex, value);
        }
    }

    /**
     * Nullable string read on the city column.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Same string setter pattern as name, on the city column; null clears the cell.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
            }
        }
    }

    /**
     * Nullable string read on the widget_icon column.
     */
    @Override
    public String realmGet$widget_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.widgetIconIndex);
    }

    /**
     * Same string setter pattern, on the widget_icon column.
     */
    @Override
    public void realmSet$widget_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.widgetIconIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.widgetIconIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.widgetIconIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.widgetIconIndex, value);
            }
        }
    }

    /**
     * Reads city_order_short_id as a long and narrows it to int; the class declares no primary
     * key, so this column is an ordinary value and nothing enforces uniqueness.
     */
    @Override
    public int realmGet$city_order_short_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cityOrderShortIdIndex);
    }

    /**
     * Same integer setter pattern, on the city_order_short_id column.
     */
    @Override
    public void realmSet$city_order_short_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.cityOrderShortIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.cityOrderShortIdIndex, value);
        }
    }

    /**
     * Integer read on the full_menu_switch column.
     */
    @Override
    public int realmGet$full_menu_switch() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fullMenuSwitchIndex);
    }

    /**
     * Same integer setter pattern, on the full_menu_switch column.
     */
    @Override
    public void realmSet$full_menu_switch(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.fullMenuSwitchIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.fullMenuSwitchIndex, value);
        }
    }

    /**
     * Integer read on the system_decision column.
     */
    @Override
    public int realmGet$system_decision() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.systemDecisionIndex);
    }

    /**
     * Same integer setter pattern, on the system_decision column.
     */
    @Override
    public void realmSet$system_decision(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.systemDecisionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.systemDecisionIndex, value);
        }
    }

    /**
     * Nullable string read on the system_decision_desc column.
     */
    @Override
    public String realmGet$system_decision_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.systemDecisionDescIndex);
    }

    /**
     * Same string setter pattern, on the system_decision_desc column.
     */
    @Override
    public void realmSet$system_decision_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.systemDecisionDescIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.systemDecisionDescIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.systemDecisionDescIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.systemDecisionDescIndex, value);
            }
        }
    }

    /**
     * Integer read on the show_red_dot column.
     */
    @Override
    public int realmGet$show_red_dot() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.showRedDotIndex);
    }

    /**
     * Same integer setter pattern, on the show_red_dot column.
     */
    @Override
    public void realmSet$show_red_dot(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.showRedDotIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.showRedDotIndex, value);
        }
    }

    /**
     * An empty link returns null; otherwise the link cell holds a row index in the content table,
     * and the Realm builds a managed OrderShortContentEntity for that row on each call.
     */
    @Override
    public OrderShortContentEntity realmGet$content() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.contentIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(OrderShortContentEntity.class, proxyState.getRow$realm().getLink(columnInfo.contentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the scalar setters, this one checks the target object before linking it; a null value
     * clears the link in both branches.
     */
    @Override
    public void realmSet$content(OrderShortContentEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                // Excluded field names are skipped entirely, so the link is neither set nor
                // cleared.
                if (proxyState.getExcludeFields$realm().contains("content")) {
                    return;
                }
                // In this branch an unmanaged value is accepted and first copied into the Realm. In
                // the other branch an unmanaged value throws instead.
                if (value != null && !RealmObject.isManaged(value)) {
                    value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
                }
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.nullifyLink(columnInfo.contentIndex);
                } else {
                    // After the copy above the value is managed, so this check only fails for a
                    // managed object that is no longer valid, for example one that has been
                    // deleted.
                    if (!RealmObject.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Realm instances are compared by identity, so an object from another Realm
                    // instance is refused even when both instances point at the same file.
                    if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    // The link is stored as the row index of the target object inside its own
                    // table.
                    row.getTable().setLink(columnInfo.contentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.contentIndex);
            } else {
                // Outside construction the value must already be managed and valid; nothing is
                // converted here.
                if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Same link write as in the construction branch, but through the bound row.
                proxyState.getRow$realm().setLink(columnInfo.contentIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Registers the class in the schema only when it is missing; an existing entry is returned as
     * it is, without checking its properties against the ones listed here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("CityOrderShortEntity")) {
            realmObjectSchema = realmSchema.create("CityOrderShortEntity");
            // String properties pass false as the last flag and integer properties pass true,
            // which matches the nullability initTable gives the same columns.
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("open_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("orderby", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("template_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("widget_icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city_order_short_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("full_menu_switch", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("system_decision", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("system_decision_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("show_red_dot", RealmFieldType.INTEGER, false, false, true));
            // The link target class must be in the schema first, because the content property
            // below looks it up with realmSchema.get.
            if (!realmSchema.contains("OrderShortContentEntity")) {
                OrderShortContentEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("content", RealmFieldType.OBJECT, realmSchema.get("OrderShortContentEntity")));
        } else {
            realmObjectSchema = realmSchema.get("CityOrderShortEntity");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table with all 13 columns only when it is missing; string columns are created
     * nullable and integer columns non-nullable, which is exactly what validateTable checks later.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CityOrderShortEntity")) {
            Table table = sharedRealm.getTable("class_CityOrderShortEntity");
            // Columns are added in field order, but all later code looks them up by name through
            // ColumnInfo, so tables with another column order still resolve correctly.
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.INTEGER, "open_type", false);
            table.addColumn(RealmFieldType.INTEGER, "orderby", false);
            table.addColumn(RealmFieldType.INTEGER, "template_id", false);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "widget_icon", true);
            table.addColumn(RealmFieldType.INTEGER, "city_order_short_id", false);
            table.addColumn(RealmFieldType.INTEGER, "full_menu_switch", false);
            table.addColumn(RealmFieldType.INTEGER, "system_decision", false);
            table.addColumn(RealmFieldType.STRING, "system_decision_desc", true);
            table.addColumn(RealmFieldType.INTEGER, "show_red_dot", false);
            // The content table has to exist before the link column is added, because
            // addColumnLink takes that table as its target.
            if (!sharedRealm.hasTable("class_OrderShortContentEntity")) {
                OrderShortContentEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "content", sharedRealm.getTable("class_OrderShortContentEntity"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without any check; validateTable is where its layout is
        // verified.
        return sharedRealm.getTable("class_CityOrderShortEntity");
    }

    /**
     * Verifies that the stored table has the layout this class expects and returns the resolved
     * column indices; any mismatch raises RealmMigrationNeededException carrying the file path.
     */
    public static CityOrderShortEntityRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CityOrderShortEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CityOrderShortEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CityOrderShortEntity");
        // Fewer than 13 columns always fails; more passes only when allowExtraColumns is true, and
        // is then only logged. With 14 columns, false throws "expected 13 but was 14", and true
        // logs that text and goes on.
        final long columnCount = table.getColumnCount();
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Names and types of all columns, including any extra ones, are collected once, so each
        // field check below is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the field checks because the nullability checks below
        // need its per-field indices.
        final CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = new CityOrderShortEntityRealmProxy.ColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so a table that reports one is refused.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field is checked in three steps: the column exists, its type is STRING, and
        // it accepts null. The first failing field, in field order, is the one reported.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same three checks as name, for icon.
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }

        // Integer fields reverse the last step: the column must be INTEGER and must not accept
        // null, because a primitive int cannot hold null.
        if (!columnTypes.containsKey("open_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'open_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("open_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'open_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.openTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'open_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'open_type' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same integer checks, for orderby.
        if (!columnTypes.containsKey("orderby")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderby' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderby") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderby' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.orderbyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderby' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderby' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same integer checks, for template_id.
        if (!columnTypes.containsKey("template_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'template_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("template_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'template_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.templateIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'template_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'template_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same string checks, for city.
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same string checks, for widget_icon.
        if (!columnTypes.containsKey("widget_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'widget_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("widget_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'widget_icon' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.widgetIconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'widget_icon' is required. Either set @Required to field 'widget_icon' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same integer checks, for city_order_short_id.
        if (!columnTypes.containsKey("city_order_short_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_order_short_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_order_short_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'city_order_short_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cityOrderShortIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_order_short_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'city_order_short_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same integer checks, for full_menu_switch.
        if (!columnTypes.containsKey("full_menu_switch")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'full_menu_switch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_menu_switch") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'full_menu_switch' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fullMenuSwitchIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'full_menu_switch' does support null values in the existing Realm file. Use corresponding boxed type for field 'full_menu_switch' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same integer checks, for system_decision.
        if (!columnTypes.containsKey("system_decision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'system_decision' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.systemDecisionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision' does support null values in the existing Realm file. Use corresponding boxed type for field 'system_decision' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same string checks, for system_decision_desc.
        if (!columnTypes.containsKey("system_decision_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'system_decision_desc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.systemDecisionDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision_desc' is required. Either set @Required to field 'system_decision_desc' or migrate using RealmObjectSchema.setNullable().");
        }

        // Same integer checks, for show_red_dot.
        if (!columnTypes.containsKey("show_red_dot")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'show_red_dot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_red_dot") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'show_red_dot' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.showRedDotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'show_red_dot' does support null values in the existing Realm file. Use corresponding boxed type for field 'show_red_dot' or migrate using RealmObjectSchema.setNullable().");
        }

        // The link field is checked in four steps: the column exists, it is an OBJECT link, the
        // content table exists, and the link's target table has the same schema as that content
        // table.
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'OrderShortContentEntity' for field 'content'");
        }
        if (!sharedRealm.hasTable("class_OrderShortContentEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OrderShortContentEntity' for field 'content'");
        }
        Table contentTable = sharedRealm.getTable("class_OrderShortContentEntity");
        if (!table.getLinkTarget(columnInfo.contentIndex).hasSameSchema(contentTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'content': '" + table.getLinkTarget(columnInfo.contentIndex).getName() + "' expected - was '" + contentTable.getName() + "'");
        }
        // This is the ColumnInfo that realm$injectObjectContext later receives through the object
        // context and casts to this class's type.
        return columnInfo;
    }

    /**
     * Same literal used by initTable and validateTable: the class name with a "class_" prefix.
     */
    public static String getTableName() {
        return "class_CityOrderShortEntity";
    }

    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * The update flag does nothing for this object itself; it is only passed on to the content
     * helper. Keys missing from the JSON leave their columns as the new row has them.
     */
    public static CityOrderShortEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // When the JSON carries content, that field is listed as excluded, so any
        // construction-time write to the link is skipped by realmSet$content and the link is set
        // only from the JSON value further down.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("content")) {
            excludeFields.add("content");
        }
        CityOrderShortEntity obj = realm.createObjectInternal(CityOrderShortEntity.class, true, excludeFields);

        // JSONObject.getString also returns non-string values in text form, so a JSON number 12
        // for name is stored as the string "12".
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$icon(null);
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$icon((String) json.getString("icon"));
            }
        }
        // JSON null on an integer field throws IllegalArgumentException, and the fields handled
        // earlier in this method have already been written when it does. getInt also takes numeric
        // strings, so "7" stores 7, and it truncates 7.9 to 7.
        if (json.has("open_type")) {
            if (json.isNull("open_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$open_type((int) json.getInt("open_type"));
            }
        }
        // Same null rule and int conversion as open_type, for orderby.
        if (json.has("orderby")) {
            if (json.isNull("orderby")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderby' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$orderby((int) json.getInt("orderby"));
            }
        }
        // Same handling, for template_id.
        if (json.has("template_id")) {
            if (json.isNull("template_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'template_id' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$template_id((int) json.getInt("template_id"));
            }
        }
        // For string fields JSON null is allowed and clears the column.
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$city(null);
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("widget_icon")) {
            if (json.isNull("widget_icon")) {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$widget_icon(null);
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$widget_icon((String) json.getString("widget_icon"));
            }
        }
        // Same integer handling, for city_order_short_id.
        if (json.has("city_order_short_id")) {
            if (json.isNull("city_order_short_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city_order_short_id' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$city_order_short_id((int) json.getInt("city_order_short_id"));
            }
        }
        // Same integer handling, for full_menu_switch.
        if (json.has("full_menu_switch")) {
            if (json.isNull("full_menu_switch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'full_menu_switch' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$full_menu_switch((int) json.getInt("full_menu_switch"));
            }
        }
        // Same integer handling, for system_decision.
        if (json.has("system_decision")) {
            if (json.isNull("system_decision")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'system_decision' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$system_decision((int) json.getInt("system_decision"));
            }
        }
        if (json.has("system_decision_desc")) {
            if (json.isNull("system_decision_desc")) {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$system_decision_desc(null);
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$system_decision_desc((String) json.getString("system_decision_desc"));
            }
        }
        // Same integer handling, for show_red_dot.
        if (json.has("show_red_dot")) {
            if (json.isNull("show_red_dot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
            } else {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$show_red_dot((int) json.getInt("show_red_dot"));
            }
        }
        // Null clears the link; an object is created or updated by the content proxy first,
        // because the setter on an already built object only accepts a managed object from this
        // same Realm.
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$content(null);
            } else {
                OrderShortContentEntity contentObj = OrderShortContentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("content"), update);
                ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$content(contentObj);
            }
        }
        return obj;
    }

    /**
     * JsonReader exists from Android API level 11 onward, so this method is marked for that level.
     * Fields are read in whatever order the stream gives them, and unknown names are skipped.
     */
    @TargetApi(11)
    public static CityOrderShortEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The object is made with new rather than through the Realm, so nothing is stored until
        // the copyToRealm call at the end; an exception while reading therefore writes nothing for
        // this object.
        CityOrderShortEntity obj = new CityOrderShortEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // A null token has to be consumed with skipValue before the loop asks for the next
                // name, or the reader would still be positioned on this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$icon(null);
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("open_type")) {
                // The null is consumed before throwing, but the exception still leaves the reader
                // in the middle of the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$open_type((int) reader.nextInt());
                }
            } else if (name.equals("orderby")) {
                // JsonReader.nextInt also parses numeric strings and throws NumberFormatException
                // for values that are not exact ints, such as 1.5.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderby' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$orderby((int) reader.nextInt());
                }
            } else if (name.equals("template_id")) {
                // Same integer handling, for template_id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'template_id' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$template_id((int) reader.nextInt());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$city(null);
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("widget_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$widget_icon(null);
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$widget_icon((String) reader.nextString());
                }
            } else if (name.equals("city_order_short_id")) {
                // Same integer handling, for city_order_short_id.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'city_order_short_id' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$city_order_short_id((int) reader.nextInt());
                }
            } else if (name.equals("full_menu_switch")) {
                // Same integer handling, for full_menu_switch.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'full_menu_switch' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$full_menu_switch((int) reader.nextInt());
                }
            } else if (name.equals("system_decision")) {
                // Same integer handling, for system_decision.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'system_decision' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$system_decision((int) reader.nextInt());
                }
            } else if (name.equals("system_decision_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$system_decision_desc(null);
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$system_decision_desc((String) reader.nextString());
                }
            } else if (name.equals("show_red_dot")) {
                // Same integer handling, for show_red_dot.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$show_red_dot((int) reader.nextInt());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    // The nested object is read from the same reader, which consumes the whole
                    // content object before this loop goes on to the next name.
                    OrderShortContentEntity contentObj = OrderShortContentEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((CityOrderShortEntityRealmProxyInterface) obj).realmSet$content(contentObj);
                }
            } else {
                // Any other key is skipped together with its value, including nested objects and
                // arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The returned object is the managed copy made here, not obj; the unmanaged content object
        // set above goes into the Realm together with it.
        return realm.copyToRealm(obj);
    }

    public static CityOrderShortEntity copyOrUpdate(Realm realm, CityOrderShortEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object that already has a Realm is either refused or returned unchanged, never
        // copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            BaseRealm realm1 = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread is compared before path, so an object from another thread is refused even
            // when it belongs to the same file.
            if (realm1.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path: the object already lives in this Realm, so it is returned as is.
            if (realm1.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object that shows up twice in one graph maps
        // to a single managed copy.
        Object cachedRealmObject = (RealmObjectProxy) cache.get(object);
        return cachedRealmObject != null ? (CityOrderShortEntity) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Creates a managed row and copies each field into it through the managed setters; a source
     * that is already in the cache is returned without copying.
     */
    public static CityOrderShortEntity copy(Realm realm, CityOrderShortEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        Object realmObject = (RealmObjectProxy) cache.get(newObject);
        if (realmObject != null) {
            return (CityOrderShortEntity) realmObject;
        } else {
            CityOrderShortEntity managedObject = realm.createObjectInternal(CityOrderShortEntity.class, false, Collections.<String>emptyList());
            // The source is cached before its fields are copied, so a link path that comes back to
            // this same object resolves to managedObject instead of starting another copy.
            cache.put(newObject, (RealmObjectProxy) managedObject);
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$name(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$name());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$icon(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$icon());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$open_type(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$open_type());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$orderby(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$orderby());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$template_id(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$template_id());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$city(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$city());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$widget_icon(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$widget_icon());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$city_order_short_id(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$city_order_short_id());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$full_menu_switch(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$full_menu_switch());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$system_decision(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$system_decision());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$system_decision_desc(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$system_decision_desc());
            ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$show_red_dot(((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$show_red_dot());
            // The content link is looked up in the shared cache first; only an object not yet
            // converted in this call goes through the content proxy's copyOrUpdate, and a null
            // link is cleared explicitly.
            OrderShortContentEntity contentObj = ((CityOrderShortEntityRealmProxyInterface) newObject).realmGet$content();
            if (contentObj != null) {
                OrderShortContentEntity cachecontent = (OrderShortContentEntity) cache.get(contentObj);
                if (cachecontent != null) {
                    ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$content(cachecontent);
                } else {
                    ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$content(OrderShortContentEntityRealmProxy.copyOrUpdate(realm, contentObj, update, cache));
                }
            } else {
                ((CityOrderShortEntityRealmProxyInterface) managedObject).realmSet$content(null);
            }
            return managedObject;
        }
    }

    /**
     * Writes one object straight into the native table and returns its row index; an object
     * already managed in the same file is not written again and only its existing row index is
     * returned.
     */
    public static long insert(Realm realm, CityOrderShortEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CityOrderShortEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CityOrderShortEntity.class);
        // One empty row is added and its index is used for every write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the fields are written, so a nested insert that reaches
        // this object again gets this row rather than a new one.
        cache.put(object, rowIndex);
        String realmGet$name = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$name();
        // Null strings are skipped rather than written, so those cells keep the value a new row
        // starts with.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        // Integer fields are always written, since the getters return primitives and cannot give
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$open_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$orderby(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$template_id(), false);
        String realmGet$city = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$widget_icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$widget_icon();
        if (realmGet$widget_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city_order_short_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$full_menu_switch(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision(), false);
        String realmGet$system_decision_desc = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision_desc();
        if (realmGet$system_decision_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$show_red_dot(), false);
        OrderShortContentEntity contentObj = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$content();
        if (contentObj != null) {
            // A content object already in the cache is not inserted again; if two entities share
            // one content object, the second finds its row index here and both link to the same
            // row.
            Long cachecontent = (Long) cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insert(realm, contentObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentIndex, rowIndex, cachecontent, false);
        }
        return rowIndex;
    }

    /**
     * Resolves the table, native pointer and column info once for the whole batch. Objects already
     * in the cache are skipped, managed ones in the same file are only recorded, and an empty
     * iterator does nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CityOrderShortEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CityOrderShortEntity.class);
        CityOrderShortEntity object = null;
        while (objects.hasNext()) {
            object = (CityOrderShortEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                // Each remaining object gets its own new row, cached at once in the same way as in
                // single insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$name = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$open_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$orderby(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$template_id(), false);
                String realmGet$city = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                }
                String realmGet$widget_icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$widget_icon();
                if (realmGet$widget_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city_order_short_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$full_menu_switch(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision(), false);
                String realmGet$system_decision_desc = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision_desc();
                if (realmGet$system_decision_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$show_red_dot(), false);
                // Content handling matches single insert: reuse the cached row index or insert the
                // content object, and leave the link empty when there is none.
                OrderShortContentEntity contentObj = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$content();
                if (contentObj != null) {
                    Long cachecontent = (Long) cache.get(contentObj);
                    if (cachecontent == null) {
                        cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insert(realm, contentObj, cache));
                    }
                    table.setLink(columnInfo.contentIndex, rowIndex, cachecontent, false);
                }
            }
        }
    }

    /**
     * Differs from insert in three ways: null strings are written as explicit nulls, an absent
     * content object clears the link, and content goes through insertOrUpdate. Since this class
     * has no primary key, every call that gets past the managed check adds a new row.
     */
    public static long insertOrUpdate(Realm realm, CityOrderShortEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CityOrderShortEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CityOrderShortEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // The explicit null is written so the cell is set even when the object's string is
            // null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$open_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$orderby(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$template_id(), false);
        String realmGet$city = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$widget_icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$widget_icon();
        if (realmGet$widget_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city_order_short_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$full_menu_switch(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision(), false);
        String realmGet$system_decision_desc = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision_desc();
        if (realmGet$system_decision_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$show_red_dot(), false);
        OrderShortContentEntity contentObj = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$content();
        if (contentObj != null) {
            Long cachecontent = (Long) cache.get(contentObj);
            if (cachecontent == null) {
                // The content object is handed to its proxy's insertOrUpdate, so the update
                // behaviour of that class applies to the nested object.
                cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insertOrUpdate(realm, contentObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentIndex, rowIndex, cachecontent, false);
        } else {
            // The link is cleared explicitly when there is no content object, matching the
            // explicit nulls for strings.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same null and link handling and the same cache and
     * skip rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CityOrderShortEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.schema.getColumnInfo(CityOrderShortEntity.class);
        CityOrderShortEntity object = null;
        while (objects.hasNext()) {
            object = (CityOrderShortEntity) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$name = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$open_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$orderby(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$template_id(), false);
                String realmGet$city = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
                }
                String realmGet$widget_icon = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$widget_icon();
                if (realmGet$widget_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$city_order_short_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$full_menu_switch(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision(), false);
                String realmGet$system_decision_desc = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$system_decision_desc();
                if (realmGet$system_decision_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((CityOrderShortEntityRealmProxyInterface) object).realmGet$show_red_dot(), false);
                OrderShortContentEntity contentObj = ((CityOrderShortEntityRealmProxyInterface) object).realmGet$content();
                if (contentObj != null) {
                    Long cachecontent = (Long) cache.get(contentObj);
                    if (cachecontent == null) {
                        cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insertOrUpdate(realm, contentObj, cache));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.contentIndex, rowIndex, cachecontent, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.contentIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Returns null for a null object or when currentDepth is past maxDepth. With maxDepth 0 the
     * entity is copied at depth 0, the content call runs at depth 1, gets null, and content stays
     * null.
     */
    public static CityOrderShortEntity createDetachedCopy(CityOrderShortEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CityOrderShortEntity unmanagedObject;
        // The cache is keyed by the managed object, so an object reached on two paths becomes one
        // unmanaged instance.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (CityOrderShortEntity) cachedObject.object;
            } else {
                // The cached copy was made at a greater depth and may have lost its link there;
                // refilling it from this lower depth lets the content be copied one level further.
                unmanagedObject = (CityOrderShortEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached with its depth before its fields are filled, so a path that
            // leads back to this object finds the entry.
            unmanagedObject = new CityOrderShortEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$name(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$name());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$icon(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$icon());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$open_type(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$open_type());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$orderby(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$orderby());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$template_id(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$template_id());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$city(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$city());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$widget_icon(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$widget_icon());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$city_order_short_id(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$city_order_short_id());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$full_menu_switch(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$full_menu_switch());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$system_decision(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$system_decision());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$system_decision_desc(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$system_decision_desc());
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$show_red_dot(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$show_red_dot());

        // Deep copy of content
        ((CityOrderShortEntityRealmProxyInterface) unmanagedObject).realmSet$content(OrderShortContentEntityRealmProxy.createDetachedCopy(((CityOrderShortEntityRealmProxyInterface) realmObject).realmGet$content(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Reads every field through the managed getters, so each one checks the Realm; an invalid
     * object gives only "Invalid object", and content is shown as the class name or "null", never
     * expanded.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A valid object with every string null and no content prints as "CityOrderShortEntity =
        // [{name:null},{icon:null},...,{content:null}]", integers in decimal.
        StringBuilder stringBuilder = new StringBuilder("CityOrderShortEntity = [");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{open_type:");
        stringBuilder.append(realmGet$open_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderby:");
        stringBuilder.append(realmGet$orderby());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{template_id:");
        stringBuilder.append(realmGet$template_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widget_icon:");
        stringBuilder.append(realmGet$widget_icon() != null ? realmGet$widget_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_order_short_id:");
        stringBuilder.append(realmGet$city_order_short_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_menu_switch:");
        stringBuilder.append(realmGet$full_menu_switch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision:");
        stringBuilder.append(realmGet$system_decision());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision_desc:");
        stringBuilder.append(realmGet$system_decision_desc() != null ? realmGet$system_decision_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_red_dot:");
        stringBuilder.append(realmGet$show_red_dot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? "OrderShortContentEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext, or null before that has run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Built from the Realm path, table name and row index, not from field values, so two proxies
     * for the same row of the same file always hash the same.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long index = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by XOR-ing its high and low halves; for index
        // 5 this adds 5.
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index;
     * equal field values in different rows do not make them equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CityOrderShortEntityRealmProxy aCityOrderShortEntity = (CityOrderShortEntityRealmProxy) o;

        String realmName = proxyState.getRealm$realm().getPath();
        String otherRealmName = aCityOrderShortEntity.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and a null against a non-null path
        // does not.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCityOrderShortEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aCityOrderShortEntity.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the resolved index of each of the 13 columns, one field per persisted field, plus a
     * name-to-index map handed to the base class.
     */
    static final class ColumnInfo extends io.realm.internal.ColumnInfo implements Cloneable {
        public long nameIndex;
        public long iconIndex;
        public long openTypeIndex;
        public long orderbyIndex;
        public long templateIdIndex;
        public long cityIndex;
        public long widgetIconIndex;
        public long cityOrderShortIdIndex;
        public long fullMenuSwitchIndex;
        public long systemDecisionIndex;
        public long systemDecisionDescIndex;
        public long showRedDotIndex;
        public long contentIndex;

        ColumnInfo(String path, Table table) {
            // Each index is looked up by column name in the given table, so the indices follow the
            // table's actual layout rather than the order the fields are declared in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.nameIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "name");
            indicesMap.put("name", this.nameIndex);
            this.iconIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.openTypeIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "open_type");
            indicesMap.put("open_type", this.openTypeIndex);
            this.orderbyIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "orderby");
            indicesMap.put("orderby", this.orderbyIndex);
            this.templateIdIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "template_id");
            indicesMap.put("template_id", this.templateIdIndex);
            this.cityIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "city");
            indicesMap.put("city", this.cityIndex);
            this.widgetIconIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "widget_icon");
            indicesMap.put("widget_icon", this.widgetIconIndex);
            this.cityOrderShortIdIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "city_order_short_id");
            indicesMap.put("city_order_short_id", this.cityOrderShortIdIndex);
            this.fullMenuSwitchIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "full_menu_switch");
            indicesMap.put("full_menu_switch", this.fullMenuSwitchIndex);
            this.systemDecisionIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "system_decision");
            indicesMap.put("system_decision", this.systemDecisionIndex);
            this.systemDecisionDescIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "system_decision_desc");
            indicesMap.put("system_decision_desc", this.systemDecisionDescIndex);
            this.showRedDotIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "show_red_dot");
            indicesMap.put("show_red_dot", this.showRedDotIndex);
            this.contentIndex = getValidColumnIndex(path, table, "CityOrderShortEntity", "content");
            indicesMap.put("content", this.contentIndex);
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance in place from another one of the same class, including the
         * indices map; a source of another ColumnInfo type fails at the cast.
         */
        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            final CityOrderShortEntityRealmProxy.ColumnInfo src1 = (CityOrderShortEntityRealmProxy.ColumnInfo) src;
            this.nameIndex = src1.nameIndex;
            this.iconIndex = src1.iconIndex;
            this.openTypeIndex = src1.openTypeIndex;
            this.orderbyIndex = src1.orderbyIndex;
            this.templateIdIndex = src1.templateIdIndex;
            this.cityIndex = src1.cityIndex;
            this.widgetIconIndex = src1.widgetIconIndex;
            this.cityOrderShortIdIndex = src1.cityOrderShortIdIndex;
            this.fullMenuSwitchIndex = src1.fullMenuSwitchIndex;
            this.systemDecisionIndex = src1.systemDecisionIndex;
            this.systemDecisionDescIndex = src1.systemDecisionDescIndex;
            this.showRedDotIndex = src1.showRedDotIndex;
            this.contentIndex = src1.contentIndex;

            setIndicesMap(src1.getIndicesMap());
        }


        /**
         * Delegates to duplicate so the clone carries the narrower return type.
         */
        @Override
        public io.realm.internal.ColumnInfo clone() {
            return duplicate();
        }

        // Copy of this column info, made by the base class.
        public final ColumnInfo duplicate() {
            return (ColumnInfo) super.clone();
        }
    }

    static {
        // The list order matches the order of properties in the schema and of columns in
        // initTable.
        final List<String> list = new ArrayList<String>();
        list.add("name");
        list.add("icon");
        list.add("open_type");
        list.add("orderby");
        list.add("template_id");
        list.add("city");
        list.add("widget_icon");
        list.add("city_order_short_id");
        list.add("full_menu_switch");
        list.add("system_decision");
        list.add("system_decision_desc");
        list.add("show_red_dot");
        list.add("content");
        fieldNames = Collections.unmodifiableList(list);
    }
}
