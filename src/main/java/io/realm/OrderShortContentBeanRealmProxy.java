/*
 * Maps the OrderShortContentBean model onto the Realm table class_OrderShortContentBean, whose 33
 * columns are 17 nullable strings and 16 non-nullable integers (start_time as a Java long, the
 * rest as int). The static methods declare the layout (createRealmObjectSchema, initTable), check
 * an existing file against it (validateTable, which also returns the column-index holder), and
 * bring data in: from JSON objects or streams, by copying beans (copyOrUpdate, copy), or by
 * writing rows through native table calls (insert, insertOrUpdate). createDetachedCopy moves data
 * back out into a plain bean. A proxy instance gets its Realm, row and column indices from
 * realm$injectObjectContext, which must run before any accessor because every accessor
 * dereferences proxyState and columnInfo. equals and hashCode compare row identity (Realm path,
 * table name, row index), not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;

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
 * Extends the model class so a proxy can be handed out wherever an OrderShortContentBean is
 * expected, and implements every realmGet$/realmSet$ accessor of
 * OrderShortContentBeanRealmProxyInterface by reading or writing one column of the row bound in
 * proxyState.
 */
public class OrderShortContentBeanRealmProxy extends OrderShortContentBean
        implements RealmObjectProxy, OrderShortContentBeanRealmProxyInterface{

    /**
     * Caches the column position of each of the 33 fields in the table as opened, so the accessors
     * address columns by index instead of by name; validateTable builds one, and injected proxies
     * receive theirs from the object context.
     */
    static final class OrderShortContentBeanColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Every xIndex field is a column position filled by the constructor or overwritten in
         * place by copyColumnInfoFrom, so anything holding this object sees the new values after a
         * copy.
         */
        public long nameIndex;
        public long product_type_idIndex;
        public long fixed_product_idIndex;
        public long is_asapIndex;
        /**
         * start_timeIndex is the one integer column whose value is read back as a full long; the
         * other integer indices feed getters that narrow to int.
         */
        public long start_timeIndex;
        public long car_type_idIndex;
        public long activity_idIndex;
        public long start_addressIndex;
        public long end_addressIndex;
        public long system_decisionIndex;
        public long descIndex;
        public long hot_desc_urlIndex;
        public long hot_btn_textIndex;
        public long is_bargainIndex;
        public long is_taximeterIndex;
        public long area_codeIndex;
        public long is_stationIndex;
        public long time_controlIndex;
        public long from_posIndex;
        public long start_lngIndex;
        public long start_latIndex;
        public long to_posIndex;
        public long end_lngIndex;
        public long end_latIndex;
        public long dest_cityIndex;
        public long dest_city_nameIndex;
        public long order_max_daysIndex;
        public long is_lock_startIndex;
        public long is_lock_endIndex;
        public long background_imageIndex;
        public long full_menu_switchIndex;
        public long hotline_card_imageIndex;
        public long is_use_cartypeidIndex;

        /**
         * Resolves each column by name through getValidColumnIndex, passing path, the table and
         * the class name along with the column name, and stores each index both in its own field
         * and in indicesMap under the field's name.
         */
        OrderShortContentBeanColumnInfo(String path, Table table) {
            // Initial capacity 33 rounds up to a 64-slot table with a resize threshold of 48 at
            // the default load factor of 0.75, so all 33 entries go in without a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(33);
            // Each put stores the value of the assignment expression, so the field and the map
            // entry for a column hold the same index by construction.
            indicesMap.put("name", this.nameIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "name"));
            indicesMap.put("product_type_id", this.product_type_idIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "product_type_id"));
            indicesMap.put("fixed_product_id", this.fixed_product_idIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "fixed_product_id"));
            indicesMap.put("is_asap", this.is_asapIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_asap"));
            indicesMap.put("start_time", this.start_timeIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "start_time"));
            indicesMap.put("car_type_id", this.car_type_idIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "car_type_id"));
            indicesMap.put("activity_id", this.activity_idIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "activity_id"));
            indicesMap.put("start_address", this.start_addressIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "start_address"));
            indicesMap.put("end_address", this.end_addressIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "end_address"));
            indicesMap.put("system_decision", this.system_decisionIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "system_decision"));
            indicesMap.put("desc", this.descIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "desc"));
            indicesMap.put("hot_desc_url", this.hot_desc_urlIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "hot_desc_url"));
            indicesMap.put("hot_btn_text", this.hot_btn_textIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "hot_btn_text"));
            indicesMap.put("is_bargain", this.is_bargainIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_bargain"));
            indicesMap.put("is_taximeter", this.is_taximeterIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_taximeter"));
            indicesMap.put("area_code", this.area_codeIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "area_code"));
            indicesMap.put("is_station", this.is_stationIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_station"));
            indicesMap.put("time_control", this.time_controlIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "time_control"));
            indicesMap.put("from_pos", this.from_posIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "from_pos"));
            indicesMap.put("start_lng", this.start_lngIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "start_lng"));
            indicesMap.put("start_lat", this.start_latIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "start_lat"));
            indicesMap.put("to_pos", this.to_posIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "to_pos"));
            indicesMap.put("end_lng", this.end_lngIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "end_lng"));
            indicesMap.put("end_lat", this.end_latIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "end_lat"));
            indicesMap.put("dest_city", this.dest_cityIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "dest_city"));
            indicesMap.put("dest_city_name", this.dest_city_nameIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "dest_city_name"));
            indicesMap.put("order_max_days", this.order_max_daysIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "order_max_days"));
            indicesMap.put("is_lock_start", this.is_lock_startIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_lock_start"));
            indicesMap.put("is_lock_end", this.is_lock_endIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_lock_end"));
            indicesMap.put("background_image", this.background_imageIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "background_image"));
            indicesMap.put("full_menu_switch", this.full_menu_switchIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "full_menu_switch"));
            indicesMap.put("hotline_card_image", this.hotline_card_imageIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "hotline_card_image"));
            indicesMap.put("is_use_cartypeid", this.is_use_cartypeidIndex = getValidColumnIndex(path, table, "OrderShortContentBean", "is_use_cartypeid"));

            // Runs only after all 33 lookups have returned, so if any lookup throws, no map is
            // registered on this object.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index of this holder with those of other, letting an existing holder
         * take on another holder's resolved layout.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException when other is column info for a different model
            // class, so callers must pass info for this same table.
            final OrderShortContentBeanColumnInfo otherInfo = (OrderShortContentBeanColumnInfo) other;
            // Copies field by field; a field added to this class but left out of this list would
            // keep its old index after the copy.
            this.nameIndex = otherInfo.nameIndex;
            this.product_type_idIndex = otherInfo.product_type_idIndex;
            this.fixed_product_idIndex = otherInfo.fixed_product_idIndex;
            this.is_asapIndex = otherInfo.is_asapIndex;
            this.start_timeIndex = otherInfo.start_timeIndex;
            this.car_type_idIndex = otherInfo.car_type_idIndex;
            this.activity_idIndex = otherInfo.activity_idIndex;
            this.start_addressIndex = otherInfo.start_addressIndex;
            this.end_addressIndex = otherInfo.end_addressIndex;
            this.system_decisionIndex = otherInfo.system_decisionIndex;
            this.descIndex = otherInfo.descIndex;
            this.hot_desc_urlIndex = otherInfo.hot_desc_urlIndex;
            this.hot_btn_textIndex = otherInfo.hot_btn_textIndex;
            this.is_bargainIndex = otherInfo.is_bargainIndex;
            this.is_taximeterIndex = otherInfo.is_taximeterIndex;
            this.area_codeIndex = otherInfo.area_codeIndex;
            this.is_stationIndex = otherInfo.is_stationIndex;
            this.time_controlIndex = otherInfo.time_controlIndex;
            this.from_posIndex = otherInfo.from_posIndex;
            this.start_lngIndex = otherInfo.start_lngIndex;
            this.start_latIndex = otherInfo.start_latIndex;
            this.to_posIndex = otherInfo.to_posIndex;
            this.end_lngIndex = otherInfo.end_lngIndex;
            this.end_latIndex = otherInfo.end_latIndex;
            this.dest_cityIndex = otherInfo.dest_cityIndex;
            this.dest_city_nameIndex = otherInfo.dest_city_nameIndex;
            this.order_max_daysIndex = otherInfo.order_max_daysIndex;
            this.is_lock_startIndex = otherInfo.is_lock_startIndex;
            this.is_lock_endIndex = otherInfo.is_lock_endIndex;
            this.background_imageIndex = otherInfo.background_imageIndex;
            this.full_menu_switchIndex = otherInfo.full_menu_switchIndex;
            this.hotline_card_imageIndex = otherInfo.hotline_card_imageIndex;
            this.is_use_cartypeidIndex = otherInfo.is_use_cartypeidIndex;

            // Takes over other's indices map as getIndicesMap returns it, so name-based lookups
            // agree with the fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * The 33 index fields declared here are primitive longs, so the clone holds its own copies
         * of them, independent of later changes to the original.
         */
        @Override
        public final OrderShortContentBeanColumnInfo clone() {
            return (OrderShortContentBeanColumnInfo) super.clone();
        }

    }
    /**
     * Null until realm$injectObjectContext runs; accessors read it without a null check, so
     * calling one on an unbound proxy throws NullPointerException.
     */
    private OrderShortContentBeanColumnInfo columnInfo;
    /**
     * Set only by realm$injectObjectContext; its being non-null is the guard that turns a repeated
     * injection into a no-op.
     */
    private ProxyState<OrderShortContentBean> proxyState;
    /**
     * Field names in the same order as the properties in createRealmObjectSchema and the columns
     * in initTable.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled once when the class is loaded; the list is built mutable and then wrapped.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("product_type_id");
        fieldNames.add("fixed_product_id");
        fieldNames.add("is_asap");
        fieldNames.add("start_time");
        fieldNames.add("car_type_id");
        fieldNames.add("activity_id");
        fieldNames.add("start_address");
        fieldNames.add("end_address");
        fieldNames.add("system_decision");
        fieldNames.add("desc");
        fieldNames.add("hot_desc_url");
        fieldNames.add("hot_btn_text");
        fieldNames.add("is_bargain");
        fieldNames.add("is_taximeter");
        fieldNames.add("area_code");
        fieldNames.add("is_station");
        fieldNames.add("time_control");
        fieldNames.add("from_pos");
        fieldNames.add("start_lng");
        fieldNames.add("start_lat");
        fieldNames.add("to_pos");
        fieldNames.add("end_lng");
        fieldNames.add("end_lat");
        fieldNames.add("dest_city");
        fieldNames.add("dest_city_name");
        fieldNames.add("order_max_days");
        fieldNames.add("is_lock_start");
        fieldNames.add("is_lock_end");
        fieldNames.add("background_image");
        fieldNames.add("full_menu_switch");
        fieldNames.add("hotline_card_image");
        fieldNames.add("is_use_cartypeid");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared list; add
        // or remove on it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, and realm$injectObjectContext is
     * the only place in this class that assigns it, so injection has to happen before this
     * constructor body.
     */
    OrderShortContentBeanRealmProxy() {
        // From here on isUnderConstruction is false for this proxy, so every setter takes the
        // checked Row path instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and construction options currently held in
     * BaseRealm.objectContext.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // A second call returns at once, so an already bound proxy keeps its first row and column
        // info.
        if (this.proxyState != null) {
            return;
        }

        // The context is only read here; whatever it holds at the time of the call becomes this
        // proxy's binding, so it must have been set for this object beforehand.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context carries column info for this model; info for another model
        // throws ClassCastException here.
        this.columnInfo = (OrderShortContentBeanColumnInfo) context.getColumnInfo();
        // proxyState is created before its setters are called, and the guard at the top relies on
        // it being assigned in this method only.
        this.proxyState = new ProxyState<OrderShortContentBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the proxy is still under
        // construction write their values or drop them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude-field list is copied from the same context onto proxyState along with the
        // other options.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads name from the bound row; checkIfValid throws before the read if the Realm has been
     * closed, and a stored null comes back as null since the column is nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes name in one of two modes chosen by proxyState.isUnderConstruction(): a
     * construction-time default write, or a checked write on a finished proxy.
     */
    @Override
    public void realmSet$name(String value) {
        // True only between injection and the end of the constructor, when setters may be called
        // to apply initial values.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, construction-time values are dropped and the column
            // keeps what the new row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction writes go through the row's Table with the row index and a trailing
            // true that flags them as default-value writes, and they skip checkIfValid.
            final Row row$realm = proxyState.getRow$realm();
            // A null name becomes a column null rather than being skipped, which the nullable
            // string column permits.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.nameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.nameIndex, row$realm.getIndex(), value, true);
            return;
        }
        // A finished proxy checks validity first, so setting name after the Realm is closed throws
        // instead of writing.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        // A non-null value replaces the stored string exactly; the setter does no trimming, length
        // or format checks.
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Reads product_type_id as a long and narrows it to int, keeping the low 32 bits: a stored
     * 4294967297 would read back as 1, while any value written by realmSet$product_type_id
     * round-trips exactly.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$product_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.product_type_idIndex);
    }

    /**
     * Integer setters have no null branch because the parameter is a primitive int and the column
     * is created non-nullable.
     */
    @Override
    public void realmSet$product_type_id(int value) {
        // Same two-mode split as realmSet$name: default-value write during construction, checked
        // Row write afterwards.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The int is widened to long for setLong, so -1 is stored as -1L and the getter's
            // narrowing restores -1.
            row$realm.getTable().setLong(columnInfo.product_type_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Check-then-write order on a finished proxy; without checkIfValid the write would reach a
        // row of a closed Realm.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.product_type_idIndex, value);
    }

    /**
     * Narrowing to int means a stored 2147483648 (one past Integer.MAX_VALUE) would read as
     * -2147483648; every write path in this class passes an int, so values it stores always fit.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$fixed_product_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fixed_product_idIndex);
    }

    /**
     * Writes fixed_product_id into the bound row, subject to the construction and
     * acceptDefaultValue rules.
     */
    @Override
    public void realmSet$fixed_product_id(int value) {
        // The construction branch returns in every case, so checkIfValid and the Row write below
        // run only for a finished proxy.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Column and row are both addressed by index here: the column from columnInfo, the row
            // from row$realm.getIndex().
            row$realm.getTable().setLong(columnInfo.fixed_product_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fixed_product_idIndex, value);
    }

    /**
     * Returns the stored int unchanged; this code gives no special meaning to 0, 1 or any other
     * value of is_asap.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_asap() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_asapIndex);
    }

    @Override
    public void realmSet$is_asap(int value) {
        // During construction a write with acceptDefaultValue true lands through setLong with the
        // default flag; with it false, is_asap keeps the row's current value.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.is_asapIndex, row$realm.getIndex(), value, true);
            return;
        }
        // checkIfValid throws for a closed Realm before setLong touches the row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_asapIndex, value);
    }

    /**
     * The one integer field exposed as a long: there is no narrowing, the (long) cast is a no-op,
     * and a value such as Long.MAX_VALUE round-trips unchanged.
     */
    @SuppressWarnings("cast")
    @Override
    public long realmGet$start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.start_timeIndex);
    }

    /**
     * Takes a long directly, so neither branch widens or narrows the value.
     */
    @Override
    public void realmSet$start_time(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A start_time of 0 is written like any other value; the setter has no sentinel
            // handling.
            row$realm.getTable().setLong(columnInfo.start_timeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.start_timeIndex, value);
    }

    /**
     * Narrows the stored long to int like every int getter here; a negative value such as -5 is
     * stored as -5L and read back as -5.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.car_type_idIndex);
    }

    /**
     * Writes car_type_id into the bound row under the same construction rules as the other int
     * setters.
     */
    @Override
    public void realmSet$car_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Construction-time write of car_type_id, addressed by its column index and the row's
            // index in its table, flagged as a default value.
            row$realm.getTable().setLong(columnInfo.car_type_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        // A finished proxy validates its Realm before every write, one check per setter call.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.car_type_idIndex, value);
    }

    /**
     * The column is found only through columnInfo.activity_idIndex, so the index resolved for the
     * open file decides which column is read; the field name is never consulted here.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$activity_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.activity_idIndex);
    }

    @Override
    public void realmSet$activity_id(int value) {
        // Returns without writing when construction-time defaults are not accepted, leaving
        // activity_id as the new row holds it.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.activity_idIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Checked write for activity_id on a finished proxy.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.activity_idIndex, value);
    }

    /**
     * Returns null for a row whose start_address was set to null; insert leaves the column
     * unwritten for a null value, so there the result is whatever the empty row held.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$start_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.start_addressIndex);
    }

    /**
     * Writes start_address; both modes store a null as a column null because the column is
     * nullable.
     */
    @Override
    public void realmSet$start_address(String value) {
        // Construction writes skip the validity check and carry the default flag; a null goes
        // through setNull rather than setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.start_addressIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.start_addressIndex, row$realm.getIndex(), value, true);
            return;
        }
        // A finished proxy checks validity before either the null or the string write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_addressIndex);
            return;
        }
        // Stores the text exactly as given, including leading or trailing whitespace.
        proxyState.getRow$realm().setString(columnInfo.start_addressIndex, value);
    }

    /**
     * Reads end_address from the row on each call rather than from a cached Java field.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$end_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_addressIndex);
    }

    /**
     * Writes end_address with the same null handling as start_address.
     */
    @Override
    public void realmSet$end_address(String value) {
        // While under construction, the acceptDefaultValue flag below decides whether end_address
        // is written at all.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.end_addressIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.end_addressIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Clearing end_address on a finished proxy uses Row.setNull, which the nullable column
        // accepts.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_addressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.end_addressIndex, value);
    }

    /**
     * Narrows the 64-bit column to int like the other int getters; every write path in this class
     * passes an int, so values it stored always fit.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$system_decision() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.system_decisionIndex);
    }

    /**
     * Writes system_decision with no range checks; any int, negative ones included, is stored.
     */
    @Override
    public void realmSet$system_decision(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Default-value write of system_decision while the proxy is still under construction.
            row$realm.getTable().setLong(columnInfo.system_decisionIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.system_decisionIndex, value);
    }

    /**
     * Reads desc; null is a legal result, and validateTable insists that this column be nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    /**
     * Writes desc into the bound row; null and non-null values take separate Table or Row calls.
     */
    @Override
    public void realmSet$desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null desc is stored as null during construction too, not replaced by some other
            // value.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.descIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.descIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Once construction is finished, a closed Realm makes this setter throw before any write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.descIndex, value);
    }

    /**
     * Returns hot_desc_url as stored; nothing here parses or checks its content.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$hot_desc_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hot_desc_urlIndex);
    }

    /**
     * Writes hot_desc_url as plain text with no format check.
     */
    @Override
    public void realmSet$hot_desc_url(String value) {
        // Construction-time writes of hot_desc_url bypass checkIfValid because the proxy is still
        // being set up.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.hot_desc_urlIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.hot_desc_urlIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A finished proxy stores a null hot_desc_url as a column null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hot_desc_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.hot_desc_urlIndex, value);
    }

    /**
     * Reads hot_btn_text from the bound row after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$hot_btn_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hot_btn_textIndex);
    }

    /**
     * Writes hot_btn_text under the two-mode rule shared by all setters here.
     */
    @Override
    public void realmSet$hot_btn_text(String value) {
        if (proxyState.isUnderConstruction()) {
            // Dropping the value when defaults are not accepted keeps construction from
            // overwriting what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.hot_btn_textIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.hot_btn_textIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hot_btn_textIndex);
            return;
        }
        // Replaces the stored hot_btn_text; there is no length limit in this code.
        proxyState.getRow$realm().setString(columnInfo.hot_btn_textIndex, value);
    }

    /**
     * Reads is_bargain as an int; the column is non-nullable, so there is no null result to
     * handle.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_bargain() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_bargainIndex);
    }

    /**
     * Writes is_bargain; any int is accepted, not only 0 and 1.
     */
    @Override
    public void realmSet$is_bargain(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Construction-time default write of is_bargain through the row's table.
            row$realm.getTable().setLong(columnInfo.is_bargainIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_bargainIndex, value);
    }

    /**
     * Reads is_taximeter narrowed to int from the 64-bit column.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_taximeter() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_taximeterIndex);
    }

    /**
     * Writes is_taximeter; during construction with acceptDefaultValue false the call has no
     * effect.
     */
    @Override
    public void realmSet$is_taximeter(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.is_taximeterIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Validity check for a finished proxy, then the write.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_taximeterIndex, value);
    }

    /**
     * Reads area_code as text; a value like 010 keeps its leading zero because the column is a
     * string, not a number.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$area_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.area_codeIndex);
    }

    /**
     * Writes area_code, storing null as a column null in both modes.
     */
    @Override
    public void realmSet$area_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null check comes before the Table write because setString is given only non-null
            // values here.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.area_codeIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.area_codeIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.area_codeIndex);
            return;
        }
        // Stores area_code exactly as passed.
        proxyState.getRow$realm().setString(columnInfo.area_codeIndex, value);
    }

    /**
     * Reads is_station narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_station() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_stationIndex);
    }

    /**
     * Writes is_station under the shared construction rules.
     */
    @Override
    public void realmSet$is_station(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Default-value write of is_station during construction.
            row$realm.getTable().setLong(columnInfo.is_stationIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_stationIndex, value);
    }

    /**
     * Reads time_control narrowed to int; the getter applies no unit or range conversion.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$time_control() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.time_controlIndex);
    }

    /**
     * Writes time_control with no range check.
     */
    @Override
    public void realmSet$time_control(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.time_controlIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Finished-proxy path: validity first, then the Row write.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.time_controlIndex, value);
    }

    /**
     * Reads from_pos as a string; no parsing into any other form happens here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$from_pos() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.from_posIndex);
    }

    /**
     * Writes from_pos; null is accepted and stored as a column null.
     */
    @Override
    public void realmSet$from_pos(String value) {
        // While under construction, from_pos is written only if the context accepted default
        // values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.from_posIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.from_posIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.from_posIndex);
            return;
        }
        // Non-null from_pos replaces the stored text.
        proxyState.getRow$realm().setString(columnInfo.from_posIndex, value);
    }

    /**
     * start_lng is a string column, so it comes back exactly as written: the text 120.10 keeps its
     * trailing zero, and no numeric conversion happens.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$start_lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.start_lngIndex);
    }

    /**
     * Writes start_lng as text; a value that is not a number is stored without complaint.
     */
    @Override
    public void realmSet$start_lng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null start_lng is stored as a column null, distinct from any text value.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.start_lngIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.start_lngIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Null on a finished proxy goes to Row.setNull after the validity check.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_lngIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.start_lngIndex, value);
    }

    /**
     * Reads start_lat as stored text, with the same no-conversion behaviour as start_lng.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$start_lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.start_latIndex);
    }

    /**
     * Writes start_lat; it is never validated or parsed here.
     */
    @Override
    public void realmSet$start_lat(String value) {
        // Construction-time writes of start_lat skip the Realm validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.start_latIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.start_latIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_latIndex);
            return;
        }
        // Replaces start_lat with the given text.
        proxyState.getRow$realm().setString(columnInfo.start_latIndex, value);
    }

    /**
     * Reads to_pos from the bound row.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$to_pos() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.to_posIndex);
    }

    /**
     * Writes to_pos, null allowed.
     */
    @Override
    public void realmSet$to_pos(String value) {
        // Construction mode for to_pos: either a default write or nothing, depending on
        // acceptDefaultValue.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.to_posIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.to_posIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // A finished proxy stores a null to_pos via Row.setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.to_posIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.to_posIndex, value);
    }

    /**
     * Reads end_lng as text; no numeric conversion.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$end_lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_lngIndex);
    }

    /**
     * Writes end_lng as text with no validation.
     */
    @Override
    public void realmSet$end_lng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null end_lng becomes a column null during construction as well.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.end_lngIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.end_lngIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_lngIndex);
            return;
        }
        // Stores end_lng exactly as passed.
        proxyState.getRow$realm().setString(columnInfo.end_lngIndex, value);
    }

    /**
     * Reads end_lat as text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$end_lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_latIndex);
    }

    /**
     * Writes end_lat; null and non-null values take separate calls.
     */
    @Override
    public void realmSet$end_lat(String value) {
        // Under construction, end_lat goes through the Table with the default flag, or is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.end_latIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.end_latIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, a null end_lat is cleared with Row.setNull.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_latIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.end_latIndex, value);
    }

    /**
     * Reads dest_city as a string; the column is nullable.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$dest_city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dest_cityIndex);
    }

    /**
     * Writes dest_city into the bound row.
     */
    @Override
    public void realmSet$dest_city(String value) {
        // Construction-time writes of dest_city bypass checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dest_cityIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dest_cityIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dest_cityIndex);
            return;
        }
        // Replaces the stored dest_city.
        proxyState.getRow$realm().setString(columnInfo.dest_cityIndex, value);
    }

    /**
     * Reads dest_city_name from the bound row; it is stored independently of dest_city, and
     * nothing here keeps the two in step.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$dest_city_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dest_city_nameIndex);
    }

    /**
     * Writes dest_city_name without touching dest_city.
     */
    @Override
    public void realmSet$dest_city_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // A null dest_city_name is stored as a column null.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dest_city_nameIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.dest_city_nameIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dest_city_nameIndex);
            return;
        }
        // Stores dest_city_name as passed.
        proxyState.getRow$realm().setString(columnInfo.dest_city_nameIndex, value);
    }

    /**
     * Reads order_max_days narrowed to int; negative values are returned as stored, since no range
     * is enforced.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$order_max_days() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_max_daysIndex);
    }

    /**
     * Writes order_max_days; zero and negative values are accepted.
     */
    @Override
    public void realmSet$order_max_days(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Default-value write of order_max_days during construction.
            row$realm.getTable().setLong(columnInfo.order_max_daysIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_max_daysIndex, value);
    }

    /**
     * Reads is_lock_start narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_lock_start() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_lock_startIndex);
    }

    /**
     * Writes is_lock_start independently of is_lock_end; nothing here keeps the two related.
     */
    @Override
    public void realmSet$is_lock_start(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Construction-time default write of is_lock_start.
            row$realm.getTable().setLong(columnInfo.is_lock_startIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_lock_startIndex, value);
    }

    /**
     * Reads is_lock_end narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_lock_end() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_lock_endIndex);
    }

    /**
     * Writes is_lock_end under the shared construction rules.
     */
    @Override
    public void realmSet$is_lock_end(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.is_lock_endIndex, row$realm.getIndex(), value, true);
            return;
        }
        // Finished proxy: validity check, then the Row write.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_lock_endIndex, value);
    }

    /**
     * Reads background_image as stored text; the getter does not load or check any image.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$background_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.background_imageIndex);
    }

    /**
     * Writes background_image as text, null allowed.
     */
    @Override
    public void realmSet$background_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Null check first so that setString is only ever given non-null text.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.background_imageIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.background_imageIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.background_imageIndex);
            return;
        }
        // Replaces the stored background_image text.
        proxyState.getRow$realm().setString(columnInfo.background_imageIndex, value);
    }

    /**
     * Reads full_menu_switch narrowed to int; any int value may come back.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$full_menu_switch() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.full_menu_switchIndex);
    }

    /**
     * Writes full_menu_switch; there is no restriction to two values.
     */
    @Override
    public void realmSet$full_menu_switch(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Default-value write of full_menu_switch during construction.
            row$realm.getTable().setLong(columnInfo.full_menu_switchIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.full_menu_switchIndex, value);
    }

    /**
     * Reads hotline_card_image as text.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$hotline_card_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hotline_card_imageIndex);
    }

    /**
     * Writes hotline_card_image, storing null as a column null.
     */
    @Override
    public void realmSet$hotline_card_image(String value) {
        // Under construction, hotline_card_image is written with the default flag or dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.hotline_card_imageIndex, row$realm.getIndex(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.hotline_card_imageIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hotline_card_imageIndex);
            return;
        }
        // Stores hotline_card_image exactly as passed.
        proxyState.getRow$realm().setString(columnInfo.hotline_card_imageIndex, value);
    }

    /**
     * Reads is_use_cartypeid narrowed to int; it is stored separately from car_type_id and not
     * linked to it here.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$is_use_cartypeid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_use_cartypeidIndex);
    }

    /**
     * Writes is_use_cartypeid under the same rules as the other int setters.
     */
    @Override
    public void realmSet$is_use_cartypeid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Construction-time default write of is_use_cartypeid, the last of the 33 columns.
            row$realm.getTable().setLong(columnInfo.is_use_cartypeidIndex, row$realm.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_use_cartypeidIndex, value);
    }

    /**
     * Declares the model in the schema once: if the RealmSchema already has OrderShortContentBean,
     * its existing definition is returned as is, even if it differs from the properties listed
     * here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("OrderShortContentBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("OrderShortContentBean");
            // The last Property flag is true for the 16 integer fields and false for the 17
            // strings, mirroring initTable, where strings are created nullable and integers not;
            // the two middle flags are false for every field.
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("product_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fixed_product_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_asap", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("start_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("car_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("activity_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("start_address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("system_decision", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("hot_desc_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("hot_btn_text", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_bargain", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_taximeter", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("area_code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_station", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("time_control", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("from_pos", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("start_lng", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("start_lat", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("to_pos", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_lng", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_lat", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("dest_city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("dest_city_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_max_days", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_lock_start", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_lock_end", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("background_image", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("full_menu_switch", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("hotline_card_image", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_use_cartypeid", RealmFieldType.INTEGER, false, false, true));
            // Returns the newly built definition; the other branch returns the one already
            // present.
            return realmObjectSchema;
        }
        return realmSchema.get("OrderShortContentBean");
    }

    /**
     * Creates the table with its 33 columns on first use and otherwise returns the existing table
     * without checking it; validateTable is where an existing table is compared with this layout.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_OrderShortContentBean")) {
            // getTable is called for a name hasTable reported missing, and the columns are added
            // to the table it returns.
            Table table = sharedRealm.getTable("class_OrderShortContentBean");
            // Columns are added in FIELD_NAMES order, so on a fresh table name is at position 0
            // and is_use_cartypeid at position 32; strings are nullable, integers are not.
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "product_type_id", false);
            table.addColumn(RealmFieldType.INTEGER, "fixed_product_id", false);
            table.addColumn(RealmFieldType.INTEGER, "is_asap", false);
            table.addColumn(RealmFieldType.INTEGER, "start_time", false);
            table.addColumn(RealmFieldType.INTEGER, "car_type_id", false);
            table.addColumn(RealmFieldType.INTEGER, "activity_id", false);
            table.addColumn(RealmFieldType.STRING, "start_address", true);
            table.addColumn(RealmFieldType.STRING, "end_address", true);
            table.addColumn(RealmFieldType.INTEGER, "system_decision", false);
            table.addColumn(RealmFieldType.STRING, "desc", true);
            table.addColumn(RealmFieldType.STRING, "hot_desc_url", true);
            table.addColumn(RealmFieldType.STRING, "hot_btn_text", true);
            table.addColumn(RealmFieldType.INTEGER, "is_bargain", false);
            table.addColumn(RealmFieldType.INTEGER, "is_taximeter", false);
            table.addColumn(RealmFieldType.STRING, "area_code", true);
            table.addColumn(RealmFieldType.INTEGER, "is_station", false);
            table.addColumn(RealmFieldType.INTEGER, "time_control", false);
            table.addColumn(RealmFieldType.STRING, "from_pos", true);
            table.addColumn(RealmFieldType.STRING, "start_lng", true);
            table.addColumn(RealmFieldType.STRING, "start_lat", true);
            table.addColumn(RealmFieldType.STRING, "to_pos", true);
            table.addColumn(RealmFieldType.STRING, "end_lng", true);
            table.addColumn(RealmFieldType.STRING, "end_lat", true);
            table.addColumn(RealmFieldType.STRING, "dest_city", true);
            table.addColumn(RealmFieldType.STRING, "dest_city_name", true);
            table.addColumn(RealmFieldType.INTEGER, "order_max_days", false);
            table.addColumn(RealmFieldType.INTEGER, "is_lock_start", false);
            table.addColumn(RealmFieldType.INTEGER, "is_lock_end", false);
            table.addColumn(RealmFieldType.STRING, "background_image", true);
            table.addColumn(RealmFieldType.INTEGER, "full_menu_switch", false);
            table.addColumn(RealmFieldType.STRING, "hotline_card_image", true);
            table.addColumn(RealmFieldType.INTEGER, "is_use_cartypeid", false);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned untouched, even if its columns differ from the list above.
        return sharedRealm.getTable("class_OrderShortContentBean");
    }

    /**
     * Checks an existing file's table against this class and returns the resolved column indices;
     * every mismatch throws RealmMigrationNeededException carrying the file path.
     */
    public static OrderShortContentBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is an error here, unlike initTable, which would create it.
        if (!sharedRealm.hasTable("class_OrderShortContentBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OrderShortContentBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OrderShortContentBean");
        final long columnCount = table.getColumnCount();
        // The column count must be exactly 33 unless allowExtraColumns is set: 32 always throws;
        // 35 throws when the flag is false and only logs at debug level when it is true.
        if (columnCount != 33) {
            if (columnCount < 33) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 33 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 33 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 33 but was " + columnCount);
            }
        }
        // Name-to-type map of every column present, extra columns included, so each field check
        // below is a lookup instead of a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks read its indices; since
        // it resolves columns by name, column order in the file does not matter.
        final OrderShortContentBeanColumnInfo columnInfo = new OrderShortContentBeanColumnInfo(sharedRealm.getPath(), table);

        // This class has no primary key, so any primary key on the table counts as a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets three checks in this order: present, of the expected type, with the
        // expected nullability; the first failure throws and stops validation.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The column type must be STRING; the message names the Java type String.
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String columns must be nullable to match the Java String field; a non-nullable name
        // column throws even if no stored value is null.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        // product_type_id gets the same three checks, with INTEGER as the expected type.
        if (!columnTypes.containsKey("product_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'product_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Any other column type, e.g. STRING or FLOAT, fails here.
        if (columnTypes.get("product_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'product_type_id' in existing Realm file.");
        }
        // Integer columns must be non-nullable because a Java int cannot hold null, so a nullable
        // product_type_id column is rejected.
        if (table.isColumnNullable(columnInfo.product_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'product_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // fixed_product_id: a column with the right name but another type fails the second check.
        if (!columnTypes.containsKey("fixed_product_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fixed_product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixed_product_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fixed_product_id' in existing Realm file.");
        }
        // A nullable fixed_product_id column would allow values the int field cannot represent, so
        // it is rejected.
        if (table.isColumnNullable(columnInfo.fixed_product_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fixed_product_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'fixed_product_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_asap must exist as a non-nullable INTEGER column.
        if (!columnTypes.containsKey("is_asap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_asap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_asap") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_asap' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_asapIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_asap' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_asap' or migrate using RealmObjectSchema.setNullable().");
        }
        // start_time is a Java long but is checked against the same INTEGER type as the int
        // fields.
        if (!columnTypes.containsKey("start_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Only the message differs from the int fields here, naming long as the Java type.
        if (columnTypes.get("start_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'start_time' in existing Realm file.");
        }
        // start_time must be non-nullable like the other integer columns.
        if (table.isColumnNullable(columnInfo.start_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'start_time' or migrate using RealmObjectSchema.setNullable().");
        }
        // car_type_id: same three checks as product_type_id.
        if (!columnTypes.containsKey("car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'car_type_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.car_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'car_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // activity_id: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("activity_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'activity_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("activity_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'activity_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.activity_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'activity_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'activity_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // start_address: presence, STRING type, and nullable, as for name.
        if (!columnTypes.containsKey("start_address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_address' in existing Realm file.");
        }
        // The string-column rule is the inverse of the integer one: here a column that is not
        // nullable throws.
        if (!table.isColumnNullable(columnInfo.start_addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_address' is required. Either set @Required to field 'start_address' or migrate using RealmObjectSchema.setNullable().");
        }
        // end_address: presence, STRING type, nullable.
        if (!columnTypes.containsKey("end_address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_address' is required. Either set @Required to field 'end_address' or migrate using RealmObjectSchema.setNullable().");
        }
        // system_decision: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("system_decision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'system_decision' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.system_decisionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'system_decision' does support null values in the existing Realm file. Use corresponding boxed type for field 'system_decision' or migrate using RealmObjectSchema.setNullable().");
        }
        // desc: presence, STRING type, nullable.
        if (!columnTypes.containsKey("desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using RealmObjectSchema.setNullable().");
        }
        // hot_desc_url: presence, STRING type, nullable.
        if (!columnTypes.containsKey("hot_desc_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hot_desc_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hot_desc_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'hot_desc_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hot_desc_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hot_desc_url' is required. Either set @Required to field 'hot_desc_url' or migrate using RealmObjectSchema.setNullable().");
        }
        // hot_btn_text: presence, STRING type, nullable.
        if (!columnTypes.containsKey("hot_btn_text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hot_btn_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hot_btn_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'hot_btn_text' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hot_btn_textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hot_btn_text' is required. Either set @Required to field 'hot_btn_text' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_bargain: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("is_bargain")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_bargain' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_bargain") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_bargain' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_bargainIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_bargain' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_bargain' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_taximeter: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("is_taximeter")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_taximeter' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_taximeter") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_taximeter' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_taximeterIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_taximeter' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_taximeter' or migrate using RealmObjectSchema.setNullable().");
        }
        // area_code: presence, STRING type, nullable.
        if (!columnTypes.containsKey("area_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'area_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'area_code' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.area_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'area_code' is required. Either set @Required to field 'area_code' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_station: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("is_station")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_station' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_station") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_station' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_stationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_station' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_station' or migrate using RealmObjectSchema.setNullable().");
        }
        // time_control: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("time_control")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'time_control' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time_control") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'time_control' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.time_controlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'time_control' does support null values in the existing Realm file. Use corresponding boxed type for field 'time_control' or migrate using RealmObjectSchema.setNullable().");
        }
        // from_pos: presence, STRING type, nullable.
        if (!columnTypes.containsKey("from_pos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'from_pos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("from_pos") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'from_pos' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.from_posIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'from_pos' is required. Either set @Required to field 'from_pos' or migrate using RealmObjectSchema.setNullable().");
        }
        // start_lng is checked as a STRING column; a numeric column of that name would fail the
        // type check.
        if (!columnTypes.containsKey("start_lng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_lng' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.start_lngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_lng' is required. Either set @Required to field 'start_lng' or migrate using RealmObjectSchema.setNullable().");
        }
        // start_lat: presence, STRING type, nullable.
        if (!columnTypes.containsKey("start_lat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_lat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.start_latIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_lat' is required. Either set @Required to field 'start_lat' or migrate using RealmObjectSchema.setNullable().");
        }
        // to_pos: presence, STRING type, nullable.
        if (!columnTypes.containsKey("to_pos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'to_pos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("to_pos") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'to_pos' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.to_posIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'to_pos' is required. Either set @Required to field 'to_pos' or migrate using RealmObjectSchema.setNullable().");
        }
        // end_lng is checked as a STRING column, like start_lng.
        if (!columnTypes.containsKey("end_lng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_lng' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_lngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_lng' is required. Either set @Required to field 'end_lng' or migrate using RealmObjectSchema.setNullable().");
        }
        // end_lat: presence, STRING type, nullable.
        if (!columnTypes.containsKey("end_lat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_lat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.end_latIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_lat' is required. Either set @Required to field 'end_lat' or migrate using RealmObjectSchema.setNullable().");
        }
        // dest_city: presence, STRING type, nullable.
        if (!columnTypes.containsKey("dest_city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dest_city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dest_city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dest_city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dest_cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dest_city' is required. Either set @Required to field 'dest_city' or migrate using RealmObjectSchema.setNullable().");
        }
        // dest_city_name: presence, STRING type, nullable.
        if (!columnTypes.containsKey("dest_city_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dest_city_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dest_city_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dest_city_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.dest_city_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dest_city_name' is required. Either set @Required to field 'dest_city_name' or migrate using RealmObjectSchema.setNullable().");
        }
        // order_max_days: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("order_max_days")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_max_days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_max_days") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order_max_days' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.order_max_daysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_max_days' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_max_days' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_lock_start: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("is_lock_start")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_lock_start' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_lock_start") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_lock_start' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_lock_startIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_lock_start' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_lock_start' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_lock_end: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("is_lock_end")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_lock_end' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_lock_end") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_lock_end' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_lock_endIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_lock_end' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_lock_end' or migrate using RealmObjectSchema.setNullable().");
        }
        // background_image: presence, STRING type, nullable.
        if (!columnTypes.containsKey("background_image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'background_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("background_image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'background_image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.background_imageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'background_image' is required. Either set @Required to field 'background_image' or migrate using RealmObjectSchema.setNullable().");
        }
        // full_menu_switch: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("full_menu_switch")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'full_menu_switch' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("full_menu_switch") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'full_menu_switch' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.full_menu_switchIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'full_menu_switch' does support null values in the existing Realm file. Use corresponding boxed type for field 'full_menu_switch' or migrate using RealmObjectSchema.setNullable().");
        }
        // hotline_card_image: presence, STRING type, nullable.
        if (!columnTypes.containsKey("hotline_card_image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hotline_card_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hotline_card_image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'hotline_card_image' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.hotline_card_imageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hotline_card_image' is required. Either set @Required to field 'hotline_card_image' or migrate using RealmObjectSchema.setNullable().");
        }
        // is_use_cartypeid, the last field: presence, INTEGER type, non-nullable.
        if (!columnTypes.containsKey("is_use_cartypeid")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_use_cartypeid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_use_cartypeid") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_use_cartypeid' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_use_cartypeidIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_use_cartypeid' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_use_cartypeid' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 33 fields have passed; the caller gets the column info built
        // before the checks.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Fills a new managed OrderShortContentBean from a JSONObject, key by key, through the proxy
     * setters.
     */
    @SuppressWarnings("cast")
    public static OrderShortContentBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed object is created before any key is read, so the call needs an open write
        // transaction, and a throw part-way leaves this row with only the keys handled so far
        // applied.
        OrderShortContentBean obj = realm.createObjectInternal(OrderShortContentBean.class, true, Collections.<String> emptyList());
        // An absent key leaves the field as the new row holds it; only keys present in json are
        // written.
        if (json.has("name")) {
            // An explicit JSON null for a string field stores a column null.
            if (json.isNull("name")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // Integer keys follow a different rule: present and null is an error, not a zero.
        if (json.has("product_type_id")) {
            // isNull is true for a JSON null value, so the check runs before getInt could fail on
            // it.
            if (json.isNull("product_type_id")) {
                // The exception abandons the rest of the keys, leaving the already created row
                // partly filled.
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$product_type_id((int) json.getInt("product_type_id"));
            }
        }
        // getInt accepts numbers and numeric strings: 5, 5.9 and the string "5" all store 5; a
        // non-numeric value throws JSONException.
        if (json.has("fixed_product_id")) {
            if (json.isNull("fixed_product_id")) {
                // Null fixed_product_id is rejected the same way as product_type_id.
                throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$fixed_product_id((int) json.getInt("fixed_product_id"));
            }
        }
        // is_asap is written only when the key is present and non-null.
        if (json.has("is_asap")) {
            if (json.isNull("is_asap")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_asap' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_asap((int) json.getInt("is_asap"));
            }
        }
        // start_time uses getLong, so a value beyond the int range such as 3000000000 is kept
        // whole.
        if (json.has("start_time")) {
            if (json.isNull("start_time")) {
                // A null start_time is rejected like the int fields.
                throw new IllegalArgumentException("Trying to set non-nullable field 'start_time' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_time((long) json.getLong("start_time"));
            }
        }
        // car_type_id narrows through getInt like the other int keys.
        if (json.has("car_type_id")) {
            if (json.isNull("car_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$car_type_id((int) json.getInt("car_type_id"));
            }
        }
        // activity_id: present and non-null sets the field; present and null throws.
        if (json.has("activity_id")) {
            if (json.isNull("activity_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'activity_id' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$activity_id((int) json.getInt("activity_id"));
            }
        }
        // getString returns any non-null value as text, so a numeric 12 is stored as the string
        // "12".
        if (json.has("start_address")) {
            // A JSON null start_address clears the column.
            if (json.isNull("start_address")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_address(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_address((String) json.getString("start_address"));
            }
        }
        // end_address: absent keeps, null clears, anything else is stored as text.
        if (json.has("end_address")) {
            if (json.isNull("end_address")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_address(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_address((String) json.getString("end_address"));
            }
        }
        // system_decision: a null value throws IllegalArgumentException before any write of it.
        if (json.has("system_decision")) {
            if (json.isNull("system_decision")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'system_decision' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$system_decision((int) json.getInt("system_decision"));
            }
        }
        // desc may be cleared to null through an explicit JSON null.
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$desc(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$desc((String) json.getString("desc"));
            }
        }
        // hot_desc_url is stored as text with no check of its form.
        if (json.has("hot_desc_url")) {
            if (json.isNull("hot_desc_url")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_desc_url(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_desc_url((String) json.getString("hot_desc_url"));
            }
        }
        // hot_btn_text: same string handling as desc.
        if (json.has("hot_btn_text")) {
            if (json.isNull("hot_btn_text")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_btn_text(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_btn_text((String) json.getString("hot_btn_text"));
            }
        }
        // is_bargain: a JSON boolean is not accepted by getInt and throws JSONException.
        if (json.has("is_bargain")) {
            if (json.isNull("is_bargain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_bargain' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_bargain((int) json.getInt("is_bargain"));
            }
        }
        // is_taximeter: same integer rules as is_bargain.
        if (json.has("is_taximeter")) {
            if (json.isNull("is_taximeter")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_taximeter' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_taximeter((int) json.getInt("is_taximeter"));
            }
        }
        // area_code given as a JSON number, e.g. 10, is stored as "10", so any leading zeros it
        // had as text are not recovered.
        if (json.has("area_code")) {
            if (json.isNull("area_code")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$area_code(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$area_code((String) json.getString("area_code"));
            }
        }
        // is_station: null rejected, numbers and numeric strings accepted.
        if (json.has("is_station")) {
            if (json.isNull("is_station")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_station' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_station((int) json.getInt("is_station"));
            }
        }
        // time_control: same integer rules.
        if (json.has("time_control")) {
            if (json.isNull("time_control")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time_control' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$time_control((int) json.getInt("time_control"));
            }
        }
        // from_pos: string handling, null allowed.
        if (json.has("from_pos")) {
            if (json.isNull("from_pos")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$from_pos(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$from_pos((String) json.getString("from_pos"));
            }
        }
        // start_lng given as a JSON number is stored in the text form getString gives for that
        // number.
        if (json.has("start_lng")) {
            if (json.isNull("start_lng")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lng(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lng((String) json.getString("start_lng"));
            }
        }
        // start_lat: same text conversion as start_lng.
        if (json.has("start_lat")) {
            if (json.isNull("start_lat")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lat(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lat((String) json.getString("start_lat"));
            }
        }
        // to_pos: string handling, null allowed.
        if (json.has("to_pos")) {
            if (json.isNull("to_pos")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$to_pos(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$to_pos((String) json.getString("to_pos"));
            }
        }
        // end_lng: number or string, stored as text.
        if (json.has("end_lng")) {
            if (json.isNull("end_lng")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lng(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lng((String) json.getString("end_lng"));
            }
        }
        // end_lat: number or string, stored as text.
        if (json.has("end_lat")) {
            if (json.isNull("end_lat")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lat(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lat((String) json.getString("end_lat"));
            }
        }
        // dest_city: string handling, null allowed.
        if (json.has("dest_city")) {
            if (json.isNull("dest_city")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city((String) json.getString("dest_city"));
            }
        }
        // dest_city_name is set independently of dest_city.
        if (json.has("dest_city_name")) {
            if (json.isNull("dest_city_name")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city_name(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city_name((String) json.getString("dest_city_name"));
            }
        }
        // order_max_days: null rejected; a negative number is stored as given.
        if (json.has("order_max_days")) {
            if (json.isNull("order_max_days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_max_days' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$order_max_days((int) json.getInt("order_max_days"));
            }
        }
        // is_lock_start: same integer rules.
        if (json.has("is_lock_start")) {
            if (json.isNull("is_lock_start")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_lock_start' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_lock_start((int) json.getInt("is_lock_start"));
            }
        }
        // is_lock_end: same integer rules.
        if (json.has("is_lock_end")) {
            if (json.isNull("is_lock_end")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_lock_end' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_lock_end((int) json.getInt("is_lock_end"));
            }
        }
        // background_image: string handling, null allowed.
        if (json.has("background_image")) {
            if (json.isNull("background_image")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$background_image(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$background_image((String) json.getString("background_image"));
            }
        }
        // full_menu_switch: null rejected.
        if (json.has("full_menu_switch")) {
            if (json.isNull("full_menu_switch")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'full_menu_switch' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$full_menu_switch((int) json.getInt("full_menu_switch"));
            }
        }
        // hotline_card_image: string handling, null allowed.
        if (json.has("hotline_card_image")) {
            if (json.isNull("hotline_card_image")) {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hotline_card_image(null);
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hotline_card_image((String) json.getString("hotline_card_image"));
            }
        }
        // is_use_cartypeid, the last key: null rejected.
        if (json.has("is_use_cartypeid")) {
            if (json.isNull("is_use_cartypeid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_use_cartypeid' to null.");
            } else {
                ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_use_cartypeid((int) json.getInt("is_use_cartypeid"));
            }
        }
        // Returns the managed object; keys in json that are not listed above are ignored.
        return obj;
    }

    /**
     * Parses one JSON object from a stream into a bean and then copies it into realm.
     */
    @SuppressWarnings("cast")
    public static OrderShortContentBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Fields are collected on a plain bean first and copied into the Realm only at the end, so
        // a throw mid-stream adds nothing to the Realm.
        OrderShortContentBean obj = new OrderShortContentBean();
        // The reader must be at the start of an object; beginObject throws IllegalStateException
        // otherwise.
        reader.beginObject();
        // Keys are handled in stream order; a repeated key is applied again, so its last
        // occurrence wins.
        while (reader.hasNext()) {
            // The local name holds the current key and shadows nothing used later in the loop.
            String name = reader.nextName();
            // Matching is exact and case-sensitive: a key "Name" would fall through to skipValue.
            if (name.equals("name")) {
                // peek checks for a JSON null before reading, because nextString would fail on a
                // null token.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token so the reader stays on the next key.
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("product_type_id")) {
                // For integer keys a null is an error, but it is consumed first so the reader is
                // not left mid-value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The throw abandons the whole parse; since nothing was written to the Realm
                    // yet, no partial row remains.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$product_type_id((int) reader.nextInt());
                }
            } else if (name.equals("fixed_product_id")) {
                // nextInt accepts a quoted "7" as 7 but throws NumberFormatException for 7.5 or a
                // value outside the int range.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$fixed_product_id((int) reader.nextInt());
                }
            } else if (name.equals("is_asap")) {
                // is_asap: null throws after being consumed; otherwise nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_asap' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_asap((int) reader.nextInt());
                }
            } else if (name.equals("start_time")) {
                // start_time uses nextLong, so values past the int range are accepted.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'start_time' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_time((long) reader.nextLong());
                }
            } else if (name.equals("car_type_id")) {
                // car_type_id: same null rejection as the other int keys.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$car_type_id((int) reader.nextInt());
                }
            } else if (name.equals("activity_id")) {
                // activity_id: same rules.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'activity_id' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$activity_id((int) reader.nextInt());
                }
            } else if (name.equals("start_address")) {
                // start_address: a JSON null stores null on the bean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_address(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_address((String) reader.nextString());
                }
            } else if (name.equals("end_address")) {
                // end_address: nextString also returns a JSON number as its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_address(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_address((String) reader.nextString());
                }
            } else if (name.equals("system_decision")) {
                // system_decision: null is rejected after being skipped.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'system_decision' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$system_decision((int) reader.nextInt());
                }
            } else if (name.equals("desc")) {
                // desc: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$desc(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$desc((String) reader.nextString());
                }
            } else if (name.equals("hot_desc_url")) {
                // hot_desc_url: null allowed, text stored as read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_desc_url(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_desc_url((String) reader.nextString());
                }
            } else if (name.equals("hot_btn_text")) {
                // hot_btn_text: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_btn_text(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hot_btn_text((String) reader.nextString());
                }
            } else if (name.equals("is_bargain")) {
                // is_bargain: nextInt throws IllegalStateException on a JSON boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_bargain' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_bargain((int) reader.nextInt());
                }
            } else if (name.equals("is_taximeter")) {
                // is_taximeter: same integer rules.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_taximeter' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_taximeter((int) reader.nextInt());
                }
            } else if (name.equals("area_code")) {
                // area_code: null allowed; numbers are read back as text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$area_code(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$area_code((String) reader.nextString());
                }
            } else if (name.equals("is_station")) {
                // is_station: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_station' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_station((int) reader.nextInt());
                }
            } else if (name.equals("time_control")) {
                // time_control: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time_control' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$time_control((int) reader.nextInt());
                }
            } else if (name.equals("from_pos")) {
                // from_pos: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$from_pos(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$from_pos((String) reader.nextString());
                }
            } else if (name.equals("start_lng")) {
                // start_lng: nextString returns a numeric token as its text, so 120.10 in the
                // stream stays "120.10".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lng(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lng((String) reader.nextString());
                }
            } else if (name.equals("start_lat")) {
                // start_lat: same text handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lat(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$start_lat((String) reader.nextString());
                }
            } else if (name.equals("to_pos")) {
                // to_pos: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$to_pos(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$to_pos((String) reader.nextString());
                }
            } else if (name.equals("end_lng")) {
                // end_lng: same text handling as start_lng.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lng(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lng((String) reader.nextString());
                }
            } else if (name.equals("end_lat")) {
                // end_lat: same text handling.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lat(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$end_lat((String) reader.nextString());
                }
            } else if (name.equals("dest_city")) {
                // dest_city: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city((String) reader.nextString());
                }
            } else if (name.equals("dest_city_name")) {
                // dest_city_name: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city_name(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$dest_city_name((String) reader.nextString());
                }
            } else if (name.equals("order_max_days")) {
                // order_max_days: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_max_days' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$order_max_days((int) reader.nextInt());
                }
            } else if (name.equals("is_lock_start")) {
                // is_lock_start: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_lock_start' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_lock_start((int) reader.nextInt());
                }
            } else if (name.equals("is_lock_end")) {
                // is_lock_end: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_lock_end' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_lock_end((int) reader.nextInt());
                }
            } else if (name.equals("background_image")) {
                // background_image: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$background_image(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$background_image((String) reader.nextString());
                }
            } else if (name.equals("full_menu_switch")) {
                // full_menu_switch: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'full_menu_switch' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$full_menu_switch((int) reader.nextInt());
                }
            } else if (name.equals("hotline_card_image")) {
                // hotline_card_image: null allowed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hotline_card_image(null);
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$hotline_card_image((String) reader.nextString());
                }
            } else if (name.equals("is_use_cartypeid")) {
                // is_use_cartypeid: null rejected.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_use_cartypeid' to null.");
                } else {
                    ((OrderShortContentBeanRealmProxyInterface) obj).realmSet$is_use_cartypeid((int) reader.nextInt());
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // members do not stop the parse.
                reader.skipValue();
            }
        }
        // Runs once hasNext is false, closing the object the loop consumed.
        reader.endObject();
        // copyToRealm produces the managed copy; the returned object is that copy, not the bean
        // built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed OrderShortContentBean for object: object itself when it already lives in a
     * Realm at the same path, the copy cached for it, or a fresh copy.
     */
    public static OrderShortContentBean copyOrUpdate(Realm realm, OrderShortContentBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // An object managed by a Realm on another thread is refused before any path comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // A managed object at the same path is returned as is, with no row copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A copy made earlier in the same operation is reused, so one source object maps to one
        // managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OrderShortContentBean) cachedRealmObject;
        } else {
            // Everything else is copied into a new row.
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates one new row and fills all 33 fields from newObject through the proxy setters.
     */
    public static OrderShortContentBean copy(Realm realm, OrderShortContentBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Checked again here because copy is also reachable without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderShortContentBean) cachedRealmObject;
        } else {
            // createObjectInternal is given acceptDefaultValue false and no excluded fields; the
            // values then come from newObject one setter at a time.
            OrderShortContentBean realmObject = realm.createObjectInternal(OrderShortContentBean.class, false, Collections.<String>emptyList());
            // The cache entry is made before the fields are filled, so any lookup of newObject
            // during the copy already finds this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$name(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$name());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$product_type_id(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$product_type_id());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$fixed_product_id(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$fixed_product_id());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_asap(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_asap());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$start_time(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$start_time());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$car_type_id(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$car_type_id());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$activity_id(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$activity_id());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$start_address(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$start_address());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$end_address(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$end_address());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$system_decision(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$system_decision());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$desc(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$desc());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$hot_desc_url(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$hot_desc_url());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$hot_btn_text(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$hot_btn_text());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_bargain(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_bargain());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_taximeter(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_taximeter());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$area_code(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$area_code());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_station(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_station());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$time_control(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$time_control());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$from_pos(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$from_pos());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$start_lng(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$start_lng());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$start_lat(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$start_lat());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$to_pos(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$to_pos());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$end_lng(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$end_lng());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$end_lat(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$end_lat());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$dest_city(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$dest_city());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$dest_city_name(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$dest_city_name());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$order_max_days(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$order_max_days());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_lock_start(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_lock_start());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_lock_end(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_lock_end());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$background_image(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$background_image());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$full_menu_switch(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$full_menu_switch());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$hotline_card_image(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$hotline_card_image());
            ((OrderShortContentBeanRealmProxyInterface) realmObject).realmSet$is_use_cartypeid(((OrderShortContentBeanRealmProxyInterface) newObject).realmGet$is_use_cartypeid());
            // Returns the managed proxy, not newObject.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls without a proxy and returns the row
     * index; cache maps the object to that index.
     */
    public static long insert(Realm realm, OrderShortContentBean object, Map<RealmModel, Long> cache) {
        // A managed object at the same path is not copied; its existing row index is returned and
        // cache is left unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderShortContentBean.class);
        // The native pointer and column info are fetched once and reused for every column write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentBeanColumnInfo columnInfo = (OrderShortContentBeanColumnInfo) realm.schema.getColumnInfo(OrderShortContentBean.class);
        // Adds exactly one empty row and uses its returned index for all writes.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the fields are written, so cache holds the index even if a later write
        // throws.
        cache.put(object, rowIndex);
        String realmGet$name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$name();
        // A null string is skipped, leaving the column as the empty row holds it; insertOrUpdate
        // writes the null explicitly instead.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        // Integer fields are written unconditionally, widened from int to long, with the final
        // false marking them as non-default writes.
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$product_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$fixed_product_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_asap(), false);
        // start_time is passed as a long with no widening.
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timeIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$car_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activity_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$activity_id(), false);
        String realmGet$start_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_address();
        if (realmGet$start_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_addressIndex, rowIndex, realmGet$start_address, false);
        }
        String realmGet$end_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_address();
        if (realmGet$end_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_addressIndex, rowIndex, realmGet$end_address, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.system_decisionIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$system_decision(), false);
        String realmGet$desc = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        String realmGet$hot_desc_url = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_desc_url();
        if (realmGet$hot_desc_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hot_desc_urlIndex, rowIndex, realmGet$hot_desc_url, false);
        }
        String realmGet$hot_btn_text = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_btn_text();
        if (realmGet$hot_btn_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hot_btn_textIndex, rowIndex, realmGet$hot_btn_text, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_bargain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_taximeterIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_taximeter(), false);
        String realmGet$area_code = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$area_code();
        if (realmGet$area_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.area_codeIndex, rowIndex, realmGet$area_code, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_stationIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_station(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.time_controlIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$time_control(), false);
        String realmGet$from_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$from_pos();
        if (realmGet$from_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.from_posIndex, rowIndex, realmGet$from_pos, false);
        }
        String realmGet$start_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lng();
        if (realmGet$start_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_lngIndex, rowIndex, realmGet$start_lng, false);
        }
        String realmGet$start_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lat();
        if (realmGet$start_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_latIndex, rowIndex, realmGet$start_lat, false);
        }
        String realmGet$to_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$to_pos();
        if (realmGet$to_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_posIndex, rowIndex, realmGet$to_pos, false);
        }
        String realmGet$end_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lng();
        if (realmGet$end_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_lngIndex, rowIndex, realmGet$end_lng, false);
        }
        String realmGet$end_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lat();
        if (realmGet$end_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_latIndex, rowIndex, realmGet$end_lat, false);
        }
        String realmGet$dest_city = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city();
        if (realmGet$dest_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dest_cityIndex, rowIndex, realmGet$dest_city, false);
        }
        String realmGet$dest_city_name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city_name();
        if (realmGet$dest_city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dest_city_nameIndex, rowIndex, realmGet$dest_city_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_max_daysIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$order_max_days(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_startIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_start(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_endIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_end(), false);
        String realmGet$background_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$background_image();
        if (realmGet$background_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.background_imageIndex, rowIndex, realmGet$background_image, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.full_menu_switchIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$full_menu_switch(), false);
        String realmGet$hotline_card_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hotline_card_image();
        if (realmGet$hotline_card_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotline_card_imageIndex, rowIndex, realmGet$hotline_card_image, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_use_cartypeidIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_use_cartypeid(), false);
        // The index of the new row, e.g. 7 if the table held rows 0 to 6 before.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are looked up once for the whole
     * iterator.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderShortContentBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentBeanColumnInfo columnInfo = (OrderShortContentBeanColumnInfo) realm.schema.getColumnInfo(OrderShortContentBean.class);
        // Each element is assumed to be an OrderShortContentBean; the casts below throw
        // ClassCastException otherwise.
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already in cache are skipped, so an iterator yielding a, b, a writes two
            // rows.
            if(!cache.containsKey(object)) {
                // A managed object at the same path gets its existing row index recorded and no
                // new row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per object not yet seen.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                // Cached before writing so a repeat of this object later in the iterator is
                // skipped.
                cache.put(object, rowIndex);
                String realmGet$name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$name();
                // Null strings are skipped here as in the single-object insert.
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$product_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$fixed_product_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_asap(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.start_timeIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$car_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activity_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$activity_id(), false);
                String realmGet$start_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_address();
                if (realmGet$start_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_addressIndex, rowIndex, realmGet$start_address, false);
                }
                String realmGet$end_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_address();
                if (realmGet$end_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_addressIndex, rowIndex, realmGet$end_address, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.system_decisionIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$system_decision(), false);
                String realmGet$desc = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                }
                String realmGet$hot_desc_url = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_desc_url();
                if (realmGet$hot_desc_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hot_desc_urlIndex, rowIndex, realmGet$hot_desc_url, false);
                }
                String realmGet$hot_btn_text = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_btn_text();
                if (realmGet$hot_btn_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hot_btn_textIndex, rowIndex, realmGet$hot_btn_text, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_bargain(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_taximeterIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_taximeter(), false);
                String realmGet$area_code = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$area_code();
                if (realmGet$area_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.area_codeIndex, rowIndex, realmGet$area_code, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_stationIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_station(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.time_controlIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$time_control(), false);
                String realmGet$from_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$from_pos();
                if (realmGet$from_pos != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.from_posIndex, rowIndex, realmGet$from_pos, false);
                }
                String realmGet$start_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lng();
                if (realmGet$start_lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_lngIndex, rowIndex, realmGet$start_lng, false);
                }
                String realmGet$start_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lat();
                if (realmGet$start_lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_latIndex, rowIndex, realmGet$start_lat, false);
                }
                String realmGet$to_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$to_pos();
                if (realmGet$to_pos != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.to_posIndex, rowIndex, realmGet$to_pos, false);
                }
                String realmGet$end_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lng();
                if (realmGet$end_lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_lngIndex, rowIndex, realmGet$end_lng, false);
                }
                String realmGet$end_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lat();
                if (realmGet$end_lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_latIndex, rowIndex, realmGet$end_lat, false);
                }
                String realmGet$dest_city = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city();
                if (realmGet$dest_city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dest_cityIndex, rowIndex, realmGet$dest_city, false);
                }
                String realmGet$dest_city_name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city_name();
                if (realmGet$dest_city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dest_city_nameIndex, rowIndex, realmGet$dest_city_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.order_max_daysIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$order_max_days(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_startIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_start(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_endIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_end(), false);
                String realmGet$background_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$background_image();
                if (realmGet$background_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.background_imageIndex, rowIndex, realmGet$background_image, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.full_menu_switchIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$full_menu_switch(), false);
                String realmGet$hotline_card_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hotline_card_image();
                if (realmGet$hotline_card_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hotline_card_imageIndex, rowIndex, realmGet$hotline_card_image, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_use_cartypeidIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_use_cartypeid(), false);
            }
        }
    }

    /**
     * With no primary key on this class there is nothing to match, so any object not already
     * managed at this path gets a new row, as in insert; the difference is that null strings are
     * written as explicit nulls.
     */
    public static long insertOrUpdate(Realm realm, OrderShortContentBean object, Map<RealmModel, Long> cache) {
        // Same-path managed objects return their current row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderShortContentBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentBeanColumnInfo columnInfo = (OrderShortContentBeanColumnInfo) realm.schema.getColumnInfo(OrderShortContentBean.class);
        // A new row is added for every object reaching this point.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // nativeSetNull stores a real null in the nullable column, with the default flag
            // false.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        // Integer writes are the same as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$product_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$fixed_product_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_asap(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timeIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$car_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.activity_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$activity_id(), false);
        String realmGet$start_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_address();
        if (realmGet$start_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_addressIndex, rowIndex, realmGet$start_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_addressIndex, rowIndex, false);
        }
        String realmGet$end_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_address();
        if (realmGet$end_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_addressIndex, rowIndex, realmGet$end_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_addressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.system_decisionIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$system_decision(), false);
        String realmGet$desc = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        String realmGet$hot_desc_url = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_desc_url();
        if (realmGet$hot_desc_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hot_desc_urlIndex, rowIndex, realmGet$hot_desc_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hot_desc_urlIndex, rowIndex, false);
        }
        String realmGet$hot_btn_text = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_btn_text();
        if (realmGet$hot_btn_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hot_btn_textIndex, rowIndex, realmGet$hot_btn_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hot_btn_textIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_bargain(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_taximeterIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_taximeter(), false);
        String realmGet$area_code = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$area_code();
        if (realmGet$area_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.area_codeIndex, rowIndex, realmGet$area_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.area_codeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_stationIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_station(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.time_controlIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$time_control(), false);
        String realmGet$from_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$from_pos();
        if (realmGet$from_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.from_posIndex, rowIndex, realmGet$from_pos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.from_posIndex, rowIndex, false);
        }
        String realmGet$start_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lng();
        if (realmGet$start_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_lngIndex, rowIndex, realmGet$start_lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_lngIndex, rowIndex, false);
        }
        String realmGet$start_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lat();
        if (realmGet$start_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_latIndex, rowIndex, realmGet$start_lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_latIndex, rowIndex, false);
        }
        String realmGet$to_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$to_pos();
        if (realmGet$to_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.to_posIndex, rowIndex, realmGet$to_pos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.to_posIndex, rowIndex, false);
        }
        String realmGet$end_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lng();
        if (realmGet$end_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_lngIndex, rowIndex, realmGet$end_lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_lngIndex, rowIndex, false);
        }
        String realmGet$end_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lat();
        if (realmGet$end_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_latIndex, rowIndex, realmGet$end_lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_latIndex, rowIndex, false);
        }
        String realmGet$dest_city = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city();
        if (realmGet$dest_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dest_cityIndex, rowIndex, realmGet$dest_city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dest_cityIndex, rowIndex, false);
        }
        String realmGet$dest_city_name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city_name();
        if (realmGet$dest_city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dest_city_nameIndex, rowIndex, realmGet$dest_city_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dest_city_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.order_max_daysIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$order_max_days(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_startIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_start(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_endIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_end(), false);
        String realmGet$background_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$background_image();
        if (realmGet$background_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.background_imageIndex, rowIndex, realmGet$background_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.background_imageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.full_menu_switchIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$full_menu_switch(), false);
        String realmGet$hotline_card_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hotline_card_image();
        if (realmGet$hotline_card_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hotline_card_imageIndex, rowIndex, realmGet$hotline_card_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hotline_card_imageIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_use_cartypeidIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_use_cartypeid(), false);
        // Returns the new row's index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object rules and a one-time lookup of table
     * and column info.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderShortContentBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentBeanColumnInfo columnInfo = (OrderShortContentBeanColumnInfo) realm.schema.getColumnInfo(OrderShortContentBean.class);
        while (objects.hasNext()) {
            RealmModel object = objects.next();
            // Objects already seen in cache are not written again.
            if(!cache.containsKey(object)) {
                // A same-path managed object records its own row index and is skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Every other object gets its own new row.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    // Null strings are written as explicit nulls, unlike in bulk insert.
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$product_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$fixed_product_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_asap(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.start_timeIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$car_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.activity_idIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$activity_id(), false);
                String realmGet$start_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_address();
                if (realmGet$start_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_addressIndex, rowIndex, realmGet$start_address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_addressIndex, rowIndex, false);
                }
                String realmGet$end_address = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_address();
                if (realmGet$end_address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_addressIndex, rowIndex, realmGet$end_address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_addressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.system_decisionIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$system_decision(), false);
                String realmGet$desc = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
                }
                String realmGet$hot_desc_url = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_desc_url();
                if (realmGet$hot_desc_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hot_desc_urlIndex, rowIndex, realmGet$hot_desc_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hot_desc_urlIndex, rowIndex, false);
                }
                String realmGet$hot_btn_text = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hot_btn_text();
                if (realmGet$hot_btn_text != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hot_btn_textIndex, rowIndex, realmGet$hot_btn_text, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hot_btn_textIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_bargain(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_taximeterIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_taximeter(), false);
                String realmGet$area_code = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$area_code();
                if (realmGet$area_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.area_codeIndex, rowIndex, realmGet$area_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.area_codeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_stationIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_station(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.time_controlIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$time_control(), false);
                String realmGet$from_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$from_pos();
                if (realmGet$from_pos != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.from_posIndex, rowIndex, realmGet$from_pos, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.from_posIndex, rowIndex, false);
                }
                String realmGet$start_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lng();
                if (realmGet$start_lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_lngIndex, rowIndex, realmGet$start_lng, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_lngIndex, rowIndex, false);
                }
                String realmGet$start_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$start_lat();
                if (realmGet$start_lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.start_latIndex, rowIndex, realmGet$start_lat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.start_latIndex, rowIndex, false);
                }
                String realmGet$to_pos = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$to_pos();
                if (realmGet$to_pos != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.to_posIndex, rowIndex, realmGet$to_pos, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.to_posIndex, rowIndex, false);
                }
                String realmGet$end_lng = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lng();
                if (realmGet$end_lng != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_lngIndex, rowIndex, realmGet$end_lng, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_lngIndex, rowIndex, false);
                }
                String realmGet$end_lat = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$end_lat();
                if (realmGet$end_lat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.end_latIndex, rowIndex, realmGet$end_lat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.end_latIndex, rowIndex, false);
                }
                String realmGet$dest_city = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city();
                if (realmGet$dest_city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dest_cityIndex, rowIndex, realmGet$dest_city, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dest_cityIndex, rowIndex, false);
                }
                String realmGet$dest_city_name = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$dest_city_name();
                if (realmGet$dest_city_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dest_city_nameIndex, rowIndex, realmGet$dest_city_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dest_city_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.order_max_daysIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$order_max_days(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_startIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_start(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_lock_endIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_lock_end(), false);
                String realmGet$background_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$background_image();
                if (realmGet$background_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.background_imageIndex, rowIndex, realmGet$background_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.background_imageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.full_menu_switchIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$full_menu_switch(), false);
                String realmGet$hotline_card_image = ((OrderShortContentBeanRealmProxyInterface)object).realmGet$hotline_card_image();
                if (realmGet$hotline_card_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.hotline_card_imageIndex, rowIndex, realmGet$hotline_card_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hotline_card_imageIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.is_use_cartypeidIndex, rowIndex, ((OrderShortContentBeanRealmProxyInterface)object).realmGet$is_use_cartypeid(), false);
            }
        }
    }

    /**
     * Builds a plain bean holding the current values of realmObject; cache maps each managed
     * object to its copy and the shallowest depth at which it was copied.
     */
    public static OrderShortContentBean createDetachedCopy(OrderShortContentBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past maxDepth and a null input both give null: with maxDepth 1, a call at
        // currentDepth 2 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks up an existing copy of this managed object from earlier in the same detach
        // operation.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OrderShortContentBean unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at depth 1 is returned as is for a later request at depth 3, since it
            // was already copied at a shallower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderShortContentBean) cachedObject.object;
            }
            // Reached at a shallower depth than before, e.g. cached at 3 and now at 1, the same
            // bean is reused, its minDepth lowered, and its fields copied again.
            unmanagedObject = (OrderShortContentBean) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A plain bean, not a proxy, so its values no longer follow the row.
            unmanagedObject = new OrderShortContentBean();
            // New copies are cached before their fields are set.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$name(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$name());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$product_type_id(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$product_type_id());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$fixed_product_id(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$fixed_product_id());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_asap(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_asap());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$start_time(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$start_time());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$car_type_id(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$car_type_id());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$activity_id(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$activity_id());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$start_address(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$start_address());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$end_address(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$end_address());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$system_decision(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$system_decision());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$desc(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$desc());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$hot_desc_url(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$hot_desc_url());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$hot_btn_text(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$hot_btn_text());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_bargain(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_bargain());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_taximeter(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_taximeter());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$area_code(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$area_code());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_station(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_station());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$time_control(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$time_control());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$from_pos(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$from_pos());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$start_lng(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$start_lng());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$start_lat(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$start_lat());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$to_pos(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$to_pos());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$end_lng(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$end_lng());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$end_lat(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$end_lat());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$dest_city(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$dest_city());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$dest_city_name(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$dest_city_name());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$order_max_days(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$order_max_days());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_lock_start(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_lock_start());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_lock_end(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_lock_end());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$background_image(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$background_image());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$full_menu_switch(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$full_menu_switch());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$hotline_card_image(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$hotline_card_image());
        ((OrderShortContentBeanRealmProxyInterface) unmanagedObject).realmSet$is_use_cartypeid(((OrderShortContentBeanRealmProxyInterface) realmObject).realmGet$is_use_cartypeid());
        // Returns the detached bean with all 33 fields copied.
        return unmanagedObject;
    }

    /**
     * Text form of the row for logs and debugging; it reads every field through the getters.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // When RealmObject.isValid reports false, the fixed text is returned without reading any
        // column.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces OrderShortContentBean = [{name:...},{product_type_id:...},...] with fields in
        // schema order, separated by commas, and no comma after the last brace.
        StringBuilder stringBuilder = new StringBuilder("OrderShortContentBean = [");
        stringBuilder.append("{name:");
        // A null string is printed as the letters null, so a null name and a stored text null look
        // the same.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_type_id:");
        // Integer fields are appended in decimal with no null check because they cannot be null.
        stringBuilder.append(realmGet$product_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixed_product_id:");
        stringBuilder.append(realmGet$fixed_product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_asap:");
        stringBuilder.append(realmGet$is_asap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        // start_time is appended as a long.
        stringBuilder.append(realmGet$start_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_id:");
        stringBuilder.append(realmGet$car_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{activity_id:");
        stringBuilder.append(realmGet$activity_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_address:");
        stringBuilder.append(realmGet$start_address() != null ? realmGet$start_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_address:");
        stringBuilder.append(realmGet$end_address() != null ? realmGet$end_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision:");
        stringBuilder.append(realmGet$system_decision());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hot_desc_url:");
        stringBuilder.append(realmGet$hot_desc_url() != null ? realmGet$hot_desc_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hot_btn_text:");
        stringBuilder.append(realmGet$hot_btn_text() != null ? realmGet$hot_btn_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_bargain:");
        stringBuilder.append(realmGet$is_bargain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_taximeter:");
        stringBuilder.append(realmGet$is_taximeter());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area_code:");
        stringBuilder.append(realmGet$area_code() != null ? realmGet$area_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_station:");
        stringBuilder.append(realmGet$is_station());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_control:");
        stringBuilder.append(realmGet$time_control());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from_pos:");
        stringBuilder.append(realmGet$from_pos() != null ? realmGet$from_pos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_lng:");
        stringBuilder.append(realmGet$start_lng() != null ? realmGet$start_lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_lat:");
        stringBuilder.append(realmGet$start_lat() != null ? realmGet$start_lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{to_pos:");
        stringBuilder.append(realmGet$to_pos() != null ? realmGet$to_pos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_lng:");
        stringBuilder.append(realmGet$end_lng() != null ? realmGet$end_lng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_lat:");
        stringBuilder.append(realmGet$end_lat() != null ? realmGet$end_lat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dest_city:");
        stringBuilder.append(realmGet$dest_city() != null ? realmGet$dest_city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dest_city_name:");
        stringBuilder.append(realmGet$dest_city_name() != null ? realmGet$dest_city_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_max_days:");
        stringBuilder.append(realmGet$order_max_days());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_lock_start:");
        stringBuilder.append(realmGet$is_lock_start());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_lock_end:");
        stringBuilder.append(realmGet$is_lock_end());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{background_image:");
        stringBuilder.append(realmGet$background_image() != null ? realmGet$background_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{full_menu_switch:");
        stringBuilder.append(realmGet$full_menu_switch());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hotline_card_image:");
        stringBuilder.append(realmGet$hotline_card_image() != null ? realmGet$hotline_card_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_use_cartypeid:");
        stringBuilder.append(realmGet$is_use_cartypeid());
        stringBuilder.append("}");
        // Closes the list opened in the first append.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding set by realm$injectObjectContext; the static methods use it to read
     * another proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values, so two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        // Reads the Realm and row directly, so this needs a bound proxy.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines path, table name and row index with the 17/31 scheme; a null name or path
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves: index 5 contributes 5,
        // index 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Row identity equality, matching hashCode: same class, same Realm path, same table, same row
     * index.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a proxy never equals a plain OrderShortContentBean even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        OrderShortContentBeanRealmProxy aOrderShortContentBean = (OrderShortContentBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderShortContentBean.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, one null and one not do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderShortContentBean.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-safe way.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last; equal path, table and index mean the same row.
        if (proxyState.getRow$realm().getIndex() != aOrderShortContentBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Name of the underlying table for this model.
     */
    public static String getTableName() {
        // The class_ prefix plus the model name is the same table name used by initTable and
        // validateTable.
        return "class_OrderShortContentBean";
    }

}
