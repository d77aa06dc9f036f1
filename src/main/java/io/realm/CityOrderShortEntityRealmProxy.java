package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortEntity;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentEntity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.l;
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

public class CityOrderShortEntityRealmProxy extends CityOrderShortEntity
        implements l, t {

    private static final List<String> fieldNames;
    private CityOrderShortEntityRealmProxy.ColumnInfo columnInfo;
    private au<CityOrderShortEntity> proxyState;

    CityOrderShortEntityRealmProxy() {
        proxyState.h();
    }

    @Override
    public void realm$injectObjectContext() {
        // This runs only while proxyState is null, so a second call keeps the first context.
        // context.c() must be this class's ColumnInfo or the cast fails.
        if (this.proxyState == null) {
            k.b context = k.g.get();
            this.columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) context.c();
            this.proxyState = new au<CityOrderShortEntity>(this);
            proxyState.a(context.a());
            proxyState.a(context.b());
            proxyState.a(context.d());
            proxyState.a(context.e());
        }
    }

    @Override
    public String realmGet$name() {
        proxyState.a().e();
        // May return null, since the string columns are nullable.
        return proxyState.b().getString(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // Every setter uses the same split. When proxyState.g() holds, the write goes through the
        // table with the row index and a trailing true, but only if proxyState.c() also holds.
        // Otherwise the call does nothing.
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                if (value == null) {
                    // A null string clears the cell instead of storing a string.
                    row.getTable().a(columnInfo.nameIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.nameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            // The same call, proxyState.a().e(), precedes every read and write on this path.
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.nameIndex);
            } else {
                proxyState.b().setString(columnInfo.nameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$icon() {
        proxyState.a().e();
        return proxyState.b().getString(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(String value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                if (value == null) {
                    row.getTable().a(columnInfo.iconIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.iconIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.iconIndex);
            } else {
                proxyState.b().setString(columnInfo.iconIndex, value);
            }
        }
    }

    @Override
    public int realmGet$open_type() {
        proxyState.a().e();
        // The column stores a long and the cast keeps its low 32 bits, so a stored 4294967301
        // (2^32 + 5) reads back as 5.
        return (int) proxyState.b().getLong(columnInfo.openTypeIndex);
    }

    @Override
    public void realmSet$open_type(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                // int fields have no null path; the value is widened to long for the column.
                row.getTable().a(columnInfo.openTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.openTypeIndex, value);
        }
    }

    @Override
    public int realmGet$orderby() {
        proxyState.a().e();
        return (int) proxyState.b().getLong(columnInfo.orderbyIndex);
    }

    @Override
    public void realmSet$orderby(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                row.getTable().a(columnInfo.orderbyIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.orderbyIndex, value);
        }
    }

    @Override
    public int realmGet$template_id() {
        proxyState.a().e();
        return (int) proxyState.b().getLong(columnInfo.templateIdIndex);
    }

    @Override
    public void realmSet$template_id(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                row.getTable().a(columnInfo.templateIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.templateIdIndex, value);
        }
    }

    @Override
    public String realmGet$city() {
        proxyState.a().e();
        return proxyState.b().getString(columnInfo.cityIndex);
    }

    @Override
    public void realmSet$city(String value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                if (value == null) {
                    row.getTable().a(columnInfo.cityIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.cityIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.cityIndex);
            } else {
                proxyState.b().setString(columnInfo.cityIndex, value);
            }
        }
    }

    @Override
    public String realmGet$widget_icon() {
        proxyState.a().e();
        return proxyState.b().getString(columnInfo.widgetIconIndex);
    }

    @Override
    public void realmSet$widget_icon(String value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                if (value == null) {
                    row.getTable().a(columnInfo.widgetIconIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.widgetIconIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.widgetIconIndex);
            } else {
                proxyState.b().setString(columnInfo.widgetIconIndex, value);
            }
        }
    }

    @Override
    public int realmGet$city_order_short_id() {
        proxyState.a().e();
        return (int) proxyState.b().getLong(columnInfo.cityOrderShortIdIndex);
    }

    @Override
    public void realmSet$city_order_short_id(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                row.getTable().a(columnInfo.cityOrderShortIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.cityOrderShortIdIndex, value);
        }
    }

    @Override
    public int realmGet$full_menu_switch() {
        proxyState.a().e();
        return (int) proxyState.b().getLong(columnInfo.fullMenuSwitchIndex);
    }

    @Override
    public void realmSet$full_menu_switch(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                row.getTable().a(columnInfo.fullMenuSwitchIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.fullMenuSwitchIndex, value);
        }
    }

    @Override
    public int realmGet$system_decision() {
        proxyState.a().e();
        return (int) proxyState.b().getLong(columnInfo.systemDecisionIndex);
    }

    @Override
    public void realmSet$system_decision(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                row.getTable().a(columnInfo.systemDecisionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.systemDecisionIndex, value);
        }
    }

    @Override
    public String realmGet$system_decision_desc() {
        proxyState.a().e();
        return proxyState.b().getString(columnInfo.systemDecisionDescIndex);
    }

    @Override
    public void realmSet$system_decision_desc(String value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                if (value == null) {
                    row.getTable().a(columnInfo.systemDecisionDescIndex, row.getIndex(), true);
                } else {
                    row.getTable().a(columnInfo.systemDecisionDescIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().setNull(columnInfo.systemDecisionDescIndex);
            } else {
                proxyState.b().setString(columnInfo.systemDecisionDescIndex, value);
            }
        }
    }

    @Override
    public int realmGet$show_red_dot() {
        proxyState.a().e();
        return (int) proxyState.b().getLong(columnInfo.showRedDotIndex);
    }

    @Override
    public void realmSet$show_red_dot(int value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                final io.realm.internal.n row = proxyState.b();
                row.getTable().a(columnInfo.showRedDotIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.a().e();
            proxyState.b().setLong(columnInfo.showRedDotIndex, value);
        }
    }

    @Override
    public OrderShortContentEntity realmGet$content() {
        proxyState.a().e();
        // A cleared link reads as null rather than as an object.
        if (proxyState.b().isNullLink(columnInfo.contentIndex)) {
            return null;
        }
        // Each read builds a fresh result from the stored row index; no resolved object is kept on
        // this proxy.
        return proxyState.a().a(OrderShortContentEntity.class, proxyState.b().getLink(columnInfo.contentIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void realmSet$content(OrderShortContentEntity value) {
        if (proxyState.g()) {
            if (proxyState.c()) {
                // Field names listed in proxyState.d() are skipped entirely, so the link is
                // neither set nor cleared.
                if (proxyState.d().contains("content")) {
                    return;
                }
                // In this branch an unmanaged value is accepted and first passed through ((bo)
                // proxyState.a()).a. In the other branch an unmanaged value throws instead.
                if (value != null && !bw.isManaged(value)) {
                    value = ((bo) proxyState.a()).a(value);
                }
                final io.realm.internal.n row = proxyState.b();
                if (value == null) {
                    row.nullifyLink(columnInfo.contentIndex);
                } else {
                    // Checked after the conversion above, so this sees the converted object, not
                    // the caller's.
                    if (!bw.isValid(value)) {
                        throw new IllegalArgumentException("'value' is not a valid managed object.");
                    }
                    // Compared by reference, so two separately obtained instances of the same
                    // Realm still count as different.
                    if (((l) value).realmGet$proxyState().a() != proxyState.a()) {
                        throw new IllegalArgumentException("'value' belongs to a different Realm.");
                    }
                    row.getTable().b(columnInfo.contentIndex, row.getIndex(), ((l) value).realmGet$proxyState().b().getIndex(), true);
                }
            }
        } else {
            proxyState.a().e();
            if (value == null) {
                proxyState.b().nullifyLink(columnInfo.contentIndex);
            } else {
                // Outside the proxyState.g() branch the value must already be managed and valid;
                // nothing is converted here.
                if (!bw.isManaged(value) || !bw.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((l) value).realmGet$proxyState().a() != proxyState.a()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Only the row index of value is stored, so the link follows the row, not the Java
                // instance.
                proxyState.b().setLink(columnInfo.contentIndex, ((l) value).realmGet$proxyState().b().getIndex());
            }
        }
    }

    /**
     * Returns the existing schema unchanged when the class is already present; only the first call
     * adds properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.c("CityOrderShortEntity")) {
            realmObjectSchema = realmSchema.b("CityOrderShortEntity");
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("open_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("orderby", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("template_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("widget_icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("city_order_short_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("full_menu_switch", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("system_decision", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.a(new Property("system_decision_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("show_red_dot", RealmFieldType.INTEGER, false, false, true));
            // The linked class is created first because the content property below looks it up by
            // name.
            if (!realmSchema.c("OrderShortContentEntity")) {
                OrderShortContentEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.a(new Property("content", RealmFieldType.OBJECT, realmSchema.a("OrderShortContentEntity")));
        } else {
            realmObjectSchema = realmSchema.a("CityOrderShortEntity");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table and its 13 columns only when the table is absent; otherwise the existing
     * table is returned as is, without checks.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_CityOrderShortEntity")) {
            Table table = sharedRealm.b("class_CityOrderShortEntity");
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "icon", true);
            table.a(RealmFieldType.INTEGER, "open_type", false);
            table.a(RealmFieldType.INTEGER, "orderby", false);
            table.a(RealmFieldType.INTEGER, "template_id", false);
            table.a(RealmFieldType.STRING, "city", true);
            table.a(RealmFieldType.STRING, "widget_icon", true);
            table.a(RealmFieldType.INTEGER, "city_order_short_id", false);
            table.a(RealmFieldType.INTEGER, "full_menu_switch", false);
            table.a(RealmFieldType.INTEGER, "system_decision", false);
            table.a(RealmFieldType.STRING, "system_decision_desc", true);
            table.a(RealmFieldType.INTEGER, "show_red_dot", false);
            // The content link needs the OrderShortContentEntity table to exist before the column
            // can point at it.
            if (!sharedRealm.a("class_OrderShortContentEntity")) {
                OrderShortContentEntityRealmProxy.initTable(sharedRealm);
            }
            table.a(RealmFieldType.OBJECT, "content", sharedRealm.b("class_OrderShortContentEntity"));
            table.b("");
            return table;
        }
        return sharedRealm.b("class_CityOrderShortEntity");
    }

    /**
     * Every mismatch between the Realm file and this class ends in RealmMigrationNeededException.
     * On success, the returned ColumnInfo holds the column index of each field.
     */
    public static CityOrderShortEntityRealmProxy.ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_CityOrderShortEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "The 'CityOrderShortEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CityOrderShortEntity");
        final long columnCount = table.d();
        // The table must hold exactly 13 columns, one per entry in fieldNames. Fewer always
        // throws; more is only logged when allowExtraColumns is true, and the extra columns are
        // then left alone.
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.a("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.h(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Keyed by column name with its RealmFieldType, so the checks below do not depend on
        // column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.c(i), table.d(i));
        }

        // ColumnInfo is built only after the count check, so each of the 13 names it resolves is
        // known to have at least a column slot.
        final CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = new CityOrderShortEntityRealmProxy.ColumnInfo(sharedRealm.h(), table);

        // This class declares no primary key, so a table that reports one through table.g() is
        // refused.
        if (table.g()) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Primary Key defined for field " + table.c(table.f()) + " was removed.");
        }

        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A missing field and a wrong type are reported separately; both throw.
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String columns must pass table.b for their index and int columns must fail it. This is
        // the same split as the trailing boolean in initTable (true for strings, false for ints)
        // and the last Property flag in createRealmObjectSchema (false for strings, true for
        // ints).
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'icon' in existing Realm file.");
        }
        if (!table.b(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("open_type")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'open_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("open_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'open_type' in existing Realm file.");
        }
        if (table.b(columnInfo.openTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'open_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'open_type' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("orderby")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'orderby' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderby") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'orderby' in existing Realm file.");
        }
        if (table.b(columnInfo.orderbyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'orderby' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderby' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("template_id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'template_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("template_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'template_id' in existing Realm file.");
        }
        if (table.b(columnInfo.templateIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'template_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'template_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        if (!table.b(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("widget_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'widget_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("widget_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'widget_icon' in existing Realm file.");
        }
        if (!table.b(columnInfo.widgetIconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'widget_icon' is required. Either set @Required to field 'widget_icon' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("city_order_short_id")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'city_order_short_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_order_short_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'city_order_short_id' in existing Realm file.");
        }
        if (table.b(columnInfo.cityOrderShortIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'city_order_short_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'city_order_short_id' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("full_menu_switch")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'full_menu_switch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_menu_switch") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'full_menu_switch' in existing Realm file.");
        }
        if (table.b(columnInfo.fullMenuSwitchIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'full_menu_switch' does support null values in the existing Realm file. Use corresponding boxed type for field 'full_menu_switch' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("system_decision")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'system_decision' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'system_decision' in existing Realm file.");
        }
        if (table.b(columnInfo.systemDecisionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'system_decision' does support null values in the existing Realm file. Use corresponding boxed type for field 'system_decision' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("system_decision_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'system_decision_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'String' for field 'system_decision_desc' in existing Realm file.");
        }
        if (!table.b(columnInfo.systemDecisionDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'system_decision_desc' is required. Either set @Required to field 'system_decision_desc' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("show_red_dot")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'show_red_dot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_red_dot") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'int' for field 'show_red_dot' in existing Realm file.");
        }
        if (table.b(columnInfo.showRedDotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Field 'show_red_dot' does support null values in the existing Realm file. Use corresponding boxed type for field 'show_red_dot' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid type 'OrderShortContentEntity' for field 'content'");
        }
        // The linked class is checked separately, because the content column can exist while its
        // target table is gone.
        if (!sharedRealm.a("class_OrderShortContentEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Missing class 'class_OrderShortContentEntity' for field 'content'");
        }
        Table contentTable = sharedRealm.b("class_OrderShortContentEntity");
        // The content column must link to the OrderShortContentEntity table itself. A link column
        // of the right type that points at any other table still fails here.
        if (!table.f(columnInfo.contentIndex).a(contentTable)) {
            throw new RealmMigrationNeededException(sharedRealm.h(), "Invalid RealmObject for field 'content': '" + table.f(columnInfo.contentIndex).k() + "' expected - was '" + contentTable.k() + "'");
        }
        return columnInfo;
    }

    /**
     * The underlying table name, prefixed with "class_", as used by initTable and validateTable.
     */
    public static String getTableName() {
        return "class_CityOrderShortEntity";
    }

    /**
     * Unmodifiable; callers cannot add or remove names.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Setters run in fixed order, with content last, so a failure on a non-nullable field stops
     * before any later field is set.
     */
    public static CityOrderShortEntity createOrUpdateUsingJsonObject(bo realm, JSONObject json, boolean update)
            throws JSONException {
        // "content" is excluded only when the JSON carries that key; it is then set explicitly at
        // the end of this method from the nested object or null.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("content")) {
            excludeFields.add("content");
        }
        // Keys absent from the JSON are never touched below, so they keep whatever value this
        // object starts with.
        CityOrderShortEntity obj = realm.a(CityOrderShortEntity.class, true, excludeFields);

        if (json.has("name")) {
            // String fields accept JSON null and store null.
            if (json.isNull("name")) {
                ((t) obj).realmSet$name(null);
            } else {
                ((t) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                ((t) obj).realmSet$icon(null);
            } else {
                ((t) obj).realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("open_type")) {
            // int fields reject an explicit JSON null with IllegalArgumentException. getInt takes
            // a number or numeric string, so "7" gives 7 and a fraction is truncated. Any other
            // value raises JSONException.
            if (json.isNull("open_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
            } else {
                ((t) obj).realmSet$open_type((int) json.getInt("open_type"));
            }
        }
        if (json.has("orderby")) {
            if (json.isNull("orderby")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderby' to null.");
            } else {
                ((t) obj).realmSet$orderby((int) json.getInt("orderby"));
            }
        }
        if (json.has("template_id")) {
            if (json.isNull("template_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'template_id' to null.");
            } else {
                ((t) obj).realmSet$template_id((int) json.getInt("template_id"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((t) obj).realmSet$city(null);
            } else {
                ((t) obj).realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("widget_icon")) {
            if (json.isNull("widget_icon")) {
                ((t) obj).realmSet$widget_icon(null);
            } else {
                ((t) obj).realmSet$widget_icon((String) json.getString("widget_icon"));
            }
        }
        if (json.has("city_order_short_id")) {
            if (json.isNull("city_order_short_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'city_order_short_id' to null.");
            } else {
                ((t) obj).realmSet$city_order_short_id((int) json.getInt("city_order_short_id"));
            }
        }
        if (json.has("full_menu_switch")) {
            if (json.isNull("full_menu_switch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'full_menu_switch' to null.");
            } else {
                ((t) obj).realmSet$full_menu_switch((int) json.getInt("full_menu_switch"));
            }
        }
        if (json.has("system_decision")) {
            if (json.isNull("system_decision")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'system_decision' to null.");
            } else {
                ((t) obj).realmSet$system_decision((int) json.getInt("system_decision"));
            }
        }
        if (json.has("system_decision_desc")) {
            if (json.isNull("system_decision_desc")) {
                ((t) obj).realmSet$system_decision_desc(null);
            } else {
                ((t) obj).realmSet$system_decision_desc((String) json.getString("system_decision_desc"));
            }
        }
        if (json.has("show_red_dot")) {
            if (json.isNull("show_red_dot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
            } else {
                ((t) obj).realmSet$show_red_dot((int) json.getInt("show_red_dot"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((t) obj).realmSet$content(null);
            } else {
                // The nested object is created with the same realm and update flag, so it follows
                // the same rules as this one.
                OrderShortContentEntity contentObj = OrderShortContentEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("content"), update);
                ((t) obj).realmSet$content(contentObj);
            }
        }
        return obj;
    }

    /**
     * JsonReader and JsonToken exist on Android only from API level 11.
     */
    @TargetApi(11)
    public static CityOrderShortEntity createUsingJsonStream(bo realm, JsonReader reader)
            throws IOException {
        // The object is filled while still unmanaged and handed to realm.a only after the whole
        // JSON object has been read.
        CityOrderShortEntity obj = new CityOrderShortEntity();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((t) obj).realmSet$name(null);
                } else {
                    ((t) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((t) obj).realmSet$icon(null);
                } else {
                    ((t) obj).realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("open_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is not left
                    // positioned on it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
                } else {
                    ((t) obj).realmSet$open_type((int) reader.nextInt());
                }
            } else if (name.equals("orderby")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderby' to null.");
                } else {
                    ((t) obj).realmSet$orderby((int) reader.nextInt());
                }
            } else if (name.equals("template_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'template_id' to null.");
                } else {
                    ((t) obj).realmSet$template_id((int) reader.nextInt());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((t) obj).realmSet$city(null);
                } else {
                    ((t) obj).realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("widget_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((t) obj).realmSet$widget_icon(null);
                } else {
                    ((t) obj).realmSet$widget_icon((String) reader.nextString());
                }
            } else if (name.equals("city_order_short_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'city_order_short_id' to null.");
                } else {
                    ((t) obj).realmSet$city_order_short_id((int) reader.nextInt());
                }
            } else if (name.equals("full_menu_switch")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'full_menu_switch' to null.");
                } else {
                    ((t) obj).realmSet$full_menu_switch((int) reader.nextInt());
                }
            } else if (name.equals("system_decision")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'system_decision' to null.");
                } else {
                    ((t) obj).realmSet$system_decision((int) reader.nextInt());
                }
            } else if (name.equals("system_decision_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((t) obj).realmSet$system_decision_desc(null);
                } else {
                    ((t) obj).realmSet$system_decision_desc((String) reader.nextString());
                }
            } else if (name.equals("show_red_dot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
                } else {
                    ((t) obj).realmSet$show_red_dot((int) reader.nextInt());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((t) obj).realmSet$content(null);
                } else {
                    // The nested object is read from the same reader, which must come back
                    // positioned after its closing brace for the loop to continue.
                    OrderShortContentEntity contentObj = OrderShortContentEntityRealmProxy.createUsingJsonStream(realm, reader);
                    ((t) obj).realmSet$content(contentObj);
                }
            } else {
                // Unknown keys are skipped whole, nested values included, so extra server fields
                // do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // If any field throws above, this line is never reached and nothing reaches realm.a.
        return realm.a(obj);
    }

    public static CityOrderShortEntity copyOrUpdate(bo realm, CityOrderShortEntity object, boolean update, Map<bv, l> cache) {
        // An object that already has a Realm through proxyState.a() is either refused or returned
        // unchanged, never copied.
        if (object instanceof l && ((l) object).realmGet$proxyState().a() != null) {
            k realm1 = ((l) object).realmGet$proxyState().a();
            // Objects whose Realm has a different c_3 value are refused outright.
            if (realm1.c_3 != realm.c_3) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same f() value: the object already lives in this Realm, so it is returned as is.
            if (realm1.f().equals(realm.f())) {
                return object;
            }
        }
        final k.b objectContext = k.g.get();
        Object cachedRealmObject = (l) cache.get(object);
        // A cached copy wins, so every reference to one source object in the graph ends at one
        // managed object.
        return cachedRealmObject != null ? (CityOrderShortEntity) cachedRealmObject : copy(realm, object, update, cache);
    }

    /**
     * Always creates a new managed row. Nothing here looks for an existing row with equal values.
     */
    public static CityOrderShortEntity copy(bo realm, CityOrderShortEntity newObject, boolean update, Map<bv, l> cache) {
        Object realmObject = (l) cache.get(newObject);
        if (realmObject != null) {
            return (CityOrderShortEntity) realmObject;
        } else {
            CityOrderShortEntity managedObject = realm.a(CityOrderShortEntity.class, false, Collections.<String>emptyList());
            // The mapping goes into the cache before any field is copied. If the link graph leads
            // back to newObject, the lookup finds this managed object instead of starting a second
            // copy. Moving this below the content copy would turn a cycle into endless recursion.
            cache.put(newObject, (l) managedObject);
            ((t) managedObject).realmSet$name(((t) newObject).realmGet$name());
            ((t) managedObject).realmSet$icon(((t) newObject).realmGet$icon());
            ((t) managedObject).realmSet$open_type(((t) newObject).realmGet$open_type());
            ((t) managedObject).realmSet$orderby(((t) newObject).realmGet$orderby());
            ((t) managedObject).realmSet$template_id(((t) newObject).realmGet$template_id());
            ((t) managedObject).realmSet$city(((t) newObject).realmGet$city());
            ((t) managedObject).realmSet$widget_icon(((t) newObject).realmGet$widget_icon());
            ((t) managedObject).realmSet$city_order_short_id(((t) newObject).realmGet$city_order_short_id());
            ((t) managedObject).realmSet$full_menu_switch(((t) newObject).realmGet$full_menu_switch());
            ((t) managedObject).realmSet$system_decision(((t) newObject).realmGet$system_decision());
            ((t) managedObject).realmSet$system_decision_desc(((t) newObject).realmGet$system_decision_desc());
            ((t) managedObject).realmSet$show_red_dot(((t) newObject).realmGet$show_red_dot());
            // The content link is resolved after all plain fields. A cached child is reused;
            // otherwise copyOrUpdate decides whether it needs copying.
            OrderShortContentEntity contentObj = ((t) newObject).realmGet$content();
            if (contentObj != null) {
                OrderShortContentEntity cachecontent = (OrderShortContentEntity) cache.get(contentObj);
                if (cachecontent != null) {
                    ((t) managedObject).realmSet$content(cachecontent);
                } else {
                    ((t) managedObject).realmSet$content(OrderShortContentEntityRealmProxy.copyOrUpdate(realm, contentObj, update, cache));
                }
            } else {
                ((t) managedObject).realmSet$content(null);
            }
            return managedObject;
        }
    }

    /**
     * Writes straight to the native table. Returns the row index of the new or existing row.
     */
    public static long insert(bo realm, CityOrderShortEntity object, Map<bv, Long> cache) {
        // An object already in this Realm is not inserted again; its current row index is
        // returned. The cache is not consulted on entry here, unlike in the batch form.
        if (object instanceof l && ((l) object).realmGet$proxyState().a() != null && ((l) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((l) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(CityOrderShortEntity.class);
        long tableNativePtr = table.a();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.f.a(CityOrderShortEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before content is inserted, so a child that links back to this
        // object reuses the row instead of adding another.
        cache.put(object, rowIndex);
        String realmGet$name = ((t) object).realmGet$name();
        // A null string is not written, so the column keeps whatever nativeAddEmptyRow left in it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$icon = ((t) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        // int fields are always written, so 0 in the object becomes 0 in the row.
        Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((t) object).realmGet$open_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((t) object).realmGet$orderby(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((t) object).realmGet$template_id(), false);
        String realmGet$city = ((t) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$widget_icon = ((t) object).realmGet$widget_icon();
        if (realmGet$widget_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((t) object).realmGet$city_order_short_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((t) object).realmGet$full_menu_switch(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((t) object).realmGet$system_decision(), false);
        String realmGet$system_decision_desc = ((t) object).realmGet$system_decision_desc();
        if (realmGet$system_decision_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((t) object).realmGet$show_red_dot(), false);
        OrderShortContentEntity contentObj = ((t) object).realmGet$content();
        // A null content leaves the link unset. A child already in the cache is linked without
        // being inserted again.
        if (contentObj != null) {
            Long cachecontent = (Long) cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insert(realm, contentObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentIndex, rowIndex, cachecontent, false);
        }
        return rowIndex;
    }

    /**
     * One table lookup and one ColumnInfo serve the whole batch.
     */
    public static void insert(bo realm, Iterator<? extends bv> objects, Map<bv, Long> cache) {
        Table table = realm.c(CityOrderShortEntity.class);
        long tableNativePtr = table.a();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.f.a(CityOrderShortEntity.class);
        CityOrderShortEntity object = null;
        while (objects.hasNext()) {
            object = (CityOrderShortEntity) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator adds one
            // row only.
            if (!cache.containsKey(object)) {
                if (object instanceof l && ((l) object).realmGet$proxyState().a() != null && ((l) object).realmGet$proxyState().a().f().equals(realm.f())) {
                    // An object from this Realm records its existing row index, so later links to
                    // it resolve to that row.
                    cache.put(object, Long.valueOf(((l) object).realmGet$proxyState().b().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$name = ((t) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$icon = ((t) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((t) object).realmGet$open_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((t) object).realmGet$orderby(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((t) object).realmGet$template_id(), false);
                String realmGet$city = ((t) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                }
                String realmGet$widget_icon = ((t) object).realmGet$widget_icon();
                if (realmGet$widget_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((t) object).realmGet$city_order_short_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((t) object).realmGet$full_menu_switch(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((t) object).realmGet$system_decision(), false);
                String realmGet$system_decision_desc = ((t) object).realmGet$system_decision_desc();
                if (realmGet$system_decision_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((t) object).realmGet$show_red_dot(), false);
                OrderShortContentEntity contentObj = ((t) object).realmGet$content();
                if (contentObj != null) {
                    Long cachecontent = (Long) cache.get(contentObj);
                    if (cachecontent == null) {
                        cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insert(realm, contentObj, cache));
                    }
                    table.b(columnInfo.contentIndex, rowIndex, cachecontent, false);
                }
            }
        }
    }

    /**
     * Adds a new row just like insert. The table has no primary key (validateTable rejects one),
     * so no existing row is looked up or updated.
     */
    public static long insertOrUpdate(bo realm, CityOrderShortEntity object, Map<bv, Long> cache) {
        if (object instanceof l && ((l) object).realmGet$proxyState().a() != null && ((l) object).realmGet$proxyState().a().f().equals(realm.f())) {
            return ((l) object).realmGet$proxyState().b().getIndex();
        }
        Table table = realm.c(CityOrderShortEntity.class);
        long tableNativePtr = table.a();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.f.a(CityOrderShortEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((t) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Unlike insert, a null string is written as an explicit null.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = ((t) object).realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((t) object).realmGet$open_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((t) object).realmGet$orderby(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((t) object).realmGet$template_id(), false);
        String realmGet$city = ((t) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$widget_icon = ((t) object).realmGet$widget_icon();
        if (realmGet$widget_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((t) object).realmGet$city_order_short_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((t) object).realmGet$full_menu_switch(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((t) object).realmGet$system_decision(), false);
        String realmGet$system_decision_desc = ((t) object).realmGet$system_decision_desc();
        if (realmGet$system_decision_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((t) object).realmGet$show_red_dot(), false);
        OrderShortContentEntity contentObj = ((t) object).realmGet$content();
        if (contentObj != null) {
            Long cachecontent = (Long) cache.get(contentObj);
            if (cachecontent == null) {
                cachecontent = Long.valueOf(OrderShortContentEntityRealmProxy.insertOrUpdate(realm, contentObj, cache));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.contentIndex, rowIndex, cachecontent, false);
        } else {
            // A null content is written as an explicit cleared link instead of being left as is.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.contentIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate; each object not yet cached gets one new row.
     */
    public static void insertOrUpdate(bo realm, Iterator<? extends bv> objects, Map<bv, Long> cache) {
        Table table = realm.c(CityOrderShortEntity.class);
        long tableNativePtr = table.a();
        CityOrderShortEntityRealmProxy.ColumnInfo columnInfo = (CityOrderShortEntityRealmProxy.ColumnInfo) realm.f.a(CityOrderShortEntity.class);
        CityOrderShortEntity object = null;
        while (objects.hasNext()) {
            object = (CityOrderShortEntity) objects.next();
            // The same rules as the batch insert apply, but with explicit nulls and cleared links
            // for null values.
            if (!cache.containsKey(object)) {
                if (object instanceof l && ((l) object).realmGet$proxyState().a() != null && ((l) object).realmGet$proxyState().a().f().equals(realm.f())) {
                    cache.put(object, Long.valueOf(((l) object).realmGet$proxyState().b().getIndex()));
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$name = ((t) object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$icon = ((t) object).realmGet$icon();
                if (realmGet$icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.openTypeIndex, rowIndex, ((t) object).realmGet$open_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, ((t) object).realmGet$orderby(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.templateIdIndex, rowIndex, ((t) object).realmGet$template_id(), false);
                String realmGet$city = ((t) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
                }
                String realmGet$widget_icon = ((t) object).realmGet$widget_icon();
                if (realmGet$widget_icon != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, realmGet$widget_icon, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.widgetIconIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.cityOrderShortIdIndex, rowIndex, ((t) object).realmGet$city_order_short_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fullMenuSwitchIndex, rowIndex, ((t) object).realmGet$full_menu_switch(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.systemDecisionIndex, rowIndex, ((t) object).realmGet$system_decision(), false);
                String realmGet$system_decision_desc = ((t) object).realmGet$system_decision_desc();
                if (realmGet$system_decision_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, realmGet$system_decision_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.systemDecisionDescIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.showRedDotIndex, rowIndex, ((t) object).realmGet$show_red_dot(), false);
                OrderShortContentEntity contentObj = ((t) object).realmGet$content();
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

    public static CityOrderShortEntity createDetachedCopy(CityOrderShortEntity realmObject, int currentDepth, int maxDepth, Map<bv, l.a_2<bv>> cache) {
        // Depth counts from the caller's starting value. With currentDepth 0 and maxDepth 0, only
        // this object's own fields are copied and content comes back null. A null realmObject
        // always yields null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CityOrderShortEntity unmanagedObject;
        l.a_2<bv> cachedObject = (l.a_2) cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse the cached object, refilling it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.a) {
                // Already filled at this depth or shallower, so the same unmanaged instance is
                // returned and shared references stay shared.
                return (CityOrderShortEntity) cachedObject.b;
            } else {
                unmanagedObject = (CityOrderShortEntity) cachedObject.b;
                // Lowering the recorded depth lets the content link below be copied with the full
                // remaining depth. With maxDepth 2, an object first reached at depth 2 gets
                // content null, since its child would sit at depth 3. Reaching it again at depth 0
                // refills it and copies content at depth 1.
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new CityOrderShortEntity();
            // The cache entry is made before the content copy, so a link back to realmObject
            // returns this instance rather than recursing.
            cache.put(realmObject, new l.a_2<bv>(currentDepth, unmanagedObject));
        }
        ((t) unmanagedObject).realmSet$name(((t) realmObject).realmGet$name());
        ((t) unmanagedObject).realmSet$icon(((t) realmObject).realmGet$icon());
        ((t) unmanagedObject).realmSet$open_type(((t) realmObject).realmGet$open_type());
        ((t) unmanagedObject).realmSet$orderby(((t) realmObject).realmGet$orderby());
        ((t) unmanagedObject).realmSet$template_id(((t) realmObject).realmGet$template_id());
        ((t) unmanagedObject).realmSet$city(((t) realmObject).realmGet$city());
        ((t) unmanagedObject).realmSet$widget_icon(((t) realmObject).realmGet$widget_icon());
        ((t) unmanagedObject).realmSet$city_order_short_id(((t) realmObject).realmGet$city_order_short_id());
        ((t) unmanagedObject).realmSet$full_menu_switch(((t) realmObject).realmGet$full_menu_switch());
        ((t) unmanagedObject).realmSet$system_decision(((t) realmObject).realmGet$system_decision());
        ((t) unmanagedObject).realmSet$system_decision_desc(((t) realmObject).realmGet$system_decision_desc());
        ((t) unmanagedObject).realmSet$show_red_dot(((t) realmObject).realmGet$show_red_dot());

        // Deep copy of content
        ((t) unmanagedObject).realmSet$content(OrderShortContentEntityRealmProxy.createDetachedCopy(((t) realmObject).realmGet$content(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Content is shown only by its type name, so printing never walks into the linked object.
     */
    @Override
    public String toString() {
        // A deleted or otherwise invalid object prints a fixed text instead of reading columns.
        if (!bw.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityOrderShortEntity = [");
        stringBuilder.append("{name:");
        // Null strings print as the word null. A row with only name "A" set would start
        // "CityOrderShortEntity = [{name:A},{icon:null},…".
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

    @Override
    public au realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares, so equal proxies hash alike.
        String realmName = proxyState.a().f();
        String tableName = proxyState.b().getTable().k();
        long index = proxyState.b().getIndex();

        // Starting at 17, two null names contribute 0 each, so row 5 hashes to 17·31·31 + 5 =
        // 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int. Index 5 gives 5, and index 2^32 gives 1 (1 XOR
        // 0).
        result = 31 * result + (int) (index ^ (index >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal; a plain CityOrderShortEntity
        // never is.
        if (o == null || getClass() != o.getClass()) return false;

        CityOrderShortEntityRealmProxy aCityOrderShortEntity = (CityOrderShortEntityRealmProxy) o;

        String realmName = proxyState.a().f();
        String otherRealmName = aCityOrderShortEntity.proxyState.a().f();
        // Either both names are null or they must match exactly.
        if (realmName != null ? !realmName.equals(otherRealmName) : otherRealmName != null) return false;

        String tableName = proxyState.b().getTable().k();
        String otherTableName = aCityOrderShortEntity.proxyState.b().getTable().k();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same name and table but a different row index means a different object.
        if (proxyState.b().getIndex() != aCityOrderShortEntity.proxyState.b().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each field for one table. The 13 fields match fieldNames and the
     * count checked in validateTable.
     */
    static final class ColumnInfo extends io.realm.internal.c implements Cloneable {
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
            // Sized for the 13 fields; each index is stored both in its own field and under its
            // field name in this map.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.nameIndex = a(path, table, "CityOrderShortEntity", "name");
            indicesMap.put("name", this.nameIndex);
            this.iconIndex = a(path, table, "CityOrderShortEntity", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.openTypeIndex = a(path, table, "CityOrderShortEntity", "open_type");
            indicesMap.put("open_type", this.openTypeIndex);
            this.orderbyIndex = a(path, table, "CityOrderShortEntity", "orderby");
            indicesMap.put("orderby", this.orderbyIndex);
            this.templateIdIndex = a(path, table, "CityOrderShortEntity", "template_id");
            indicesMap.put("template_id", this.templateIdIndex);
            this.cityIndex = a(path, table, "CityOrderShortEntity", "city");
            indicesMap.put("city", this.cityIndex);
            this.widgetIconIndex = a(path, table, "CityOrderShortEntity", "widget_icon");
            indicesMap.put("widget_icon", this.widgetIconIndex);
            this.cityOrderShortIdIndex = a(path, table, "CityOrderShortEntity", "city_order_short_id");
            indicesMap.put("city_order_short_id", this.cityOrderShortIdIndex);
            this.fullMenuSwitchIndex = a(path, table, "CityOrderShortEntity", "full_menu_switch");
            indicesMap.put("full_menu_switch", this.fullMenuSwitchIndex);
            this.systemDecisionIndex = a(path, table, "CityOrderShortEntity", "system_decision");
            indicesMap.put("system_decision", this.systemDecisionIndex);
            this.systemDecisionDescIndex = a(path, table, "CityOrderShortEntity", "system_decision_desc");
            indicesMap.put("system_decision_desc", this.systemDecisionDescIndex);
            this.showRedDotIndex = a(path, table, "CityOrderShortEntity", "show_red_dot");
            indicesMap.put("show_red_dot", this.showRedDotIndex);
            this.contentIndex = a(path, table, "CityOrderShortEntity", "content");
            indicesMap.put("content", this.contentIndex);
            // The name-to-index map is handed to the base class once every field has been
            // resolved.
            a(indicesMap);
        }

        @Override
        public final void a(io.realm.internal.c src) {
            // src must be this class's ColumnInfo, or the cast throws ClassCastException.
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

            // The base class's own state is copied too, so both copies agree after this call.
            a(src1.c());
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Never throws CloneNotSupportedException; it delegates to duplicate.
            return duplicate();
        }

        @Override
        public io.realm.internal.c b() {
            return duplicate();
        }

        // Copy of this column info, made by the base class.
        public final ColumnInfo duplicate() {
            // The result is cast back to this class, so duplicate needs no cast at call sites.
            return (ColumnInfo) super.b();
        }
    }

    static {
        // Order matches the schema, the table columns and ColumnInfo: 13 names, ending with the
        // content link.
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
        // Wrapped as unmodifiable, so changes through getFieldNames throw
        // UnsupportedOperationException.
        fieldNames = Collections.unmodifiableList(list);
    }
}
