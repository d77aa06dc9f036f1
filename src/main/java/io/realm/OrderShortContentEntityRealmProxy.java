/*
 * Binds OrderShortContentEntity to a Realm table of 20 columns: 8 INTEGER columns that never hold
 * null and 12 STRING columns that may. It also supplies the static helpers the Realm runtime calls
 * for this class. createRealmObjectSchema and initTable set the class up, and validateTable checks
 * an existing file and returns the column-index cache that every accessor reads. An instance is a
 * managed proxy: realm$injectObjectContext fills columnInfo and proxyState from the object
 * context, and each realmGet$ or realmSet$ then reads or writes the bound row through those
 * indices. The other static methods move data in and out: JSON parsing, copying or inserting
 * unmanaged objects into the table, and making detached unmanaged copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentEntity;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmObjectProxy;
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
 * Managed form of the model. Each instance is tied to one table row and holds no field values of
 * its own, only columnInfo and proxyState, so every read and write goes to the row.
 */
public class OrderShortContentEntityRealmProxy extends OrderShortContentEntity
        implements OrderShortContentEntityRealmProxyInterface, io.realm.internal.RealmObjectProxy {

    /**
     * Caches where each of the 20 columns sits in the table, so accessors index the row by number
     * instead of looking up names. validateTable builds one and returns it; proxies receive theirs
     * from the object context in realm$injectObjectContext.
     */
    static final class OrderShortContentEntityColumnInfo extends io.realm.internal.ColumnInfo
            implements Cloneable {

        /**
         * Index of the product_type_id column. This field and the 19 after it are all filled by
         * the constructor and overwritten together by copyColumnInfoFrom, so they always describe
         * one table.
         */
        public long productTypeIndex;
        public long fixedProductIdIndex;
        public long areaCodeIndex;
        public long isStationIndex;
        public long isAsapIndex;
        public long timeControlIndex;
        /**
         * Index of start_time, the only column whose accessors use long instead of int.
         */
        public long startTimeIndex;
        public long carTypeIdIndex;
        public long fromPosIndex;
        public long startAddressIndex;
        public long startLngIndex;
        public long startLatIndex;
        public long toPosIndex;
        public long endAddressIndex;
        public long endLngIndex;
        public long endLatIndex;
        public long destCityIndex;
        public long destCityNameIndex;
        public long orderMaxDaysIndex;
        public long urlIndex;

        /**
         * Resolves each of the 20 stored column names against table through getValidColumnIndex.
         * Each result goes both into its index field and into a map under the same name, so the
         * same position can be reached either way.
         */
        OrderShortContentEntityColumnInfo(String path, Table table) {
            // Initial capacity 20 rounds up to a 32-slot table with a resize threshold of 24 at
            // the default 0.75 load factor, so the 20 puts below never trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(20);
            // Stored column names are snake_case while the index fields are camelCase; the map
            // keys use the stored names, not the Java field names.
            this.productTypeIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "product_type_id");
            indicesMap.put("product_type_id", this.productTypeIndex);

            this.fixedProductIdIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "fixed_product_id");
            indicesMap.put("fixed_product_id", this.fixedProductIdIndex);

            this.areaCodeIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "area_code");
            indicesMap.put("area_code", this.areaCodeIndex);

            this.isStationIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "is_station");
            indicesMap.put("is_station", this.isStationIndex);

            this.isAsapIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "is_asap");
            indicesMap.put("is_asap", this.isAsapIndex);

            this.timeControlIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "time_control");
            indicesMap.put("time_control", this.timeControlIndex);

            this.startTimeIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "start_time");
            indicesMap.put("start_time", this.startTimeIndex);

            this.carTypeIdIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "car_type_id");
            indicesMap.put("car_type_id", this.carTypeIdIndex);

            this.fromPosIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "from_pos");
            indicesMap.put("from_pos", this.fromPosIndex);

            this.startAddressIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "start_address");
            indicesMap.put("start_address", this.startAddressIndex);

            this.startLngIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "start_lng");
            indicesMap.put("start_lng", this.startLngIndex);

            this.startLatIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "start_lat");
            indicesMap.put("start_lat", this.startLatIndex);

            this.toPosIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "to_pos");
            indicesMap.put("to_pos", this.toPosIndex);

            this.endAddressIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "end_address");
            indicesMap.put("end_address", this.endAddressIndex);

            this.endLngIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "end_lng");
            indicesMap.put("end_lng", this.endLngIndex);

            this.endLatIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "end_lat");
            indicesMap.put("end_lat", this.endLatIndex);

            this.destCityIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "dest_city");
            indicesMap.put("dest_city", this.destCityIndex);

            this.destCityNameIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "dest_city_name");
            indicesMap.put("dest_city_name", this.destCityNameIndex);

            this.orderMaxDaysIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "order_max_days");
            indicesMap.put("order_max_days", this.orderMaxDaysIndex);

            this.urlIndex = getValidColumnIndex(path, table, "OrderShortContentEntity", "url");
            indicesMap.put("url", this.urlIndex);

            // Handed to the base class only after all 20 entries are in, so the map it keeps is
            // complete from the start.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
            // The cast throws ClassCastException if src was built for another class, so callers
            // must pass column info made for this same table.
            final OrderShortContentEntityColumnInfo src_ = (OrderShortContentEntityColumnInfo) src;
            // Copies every index in place, so code already holding this instance sees the new
            // column positions without swapping its reference.
            this.productTypeIndex = src_.productTypeIndex;
            this.fixedProductIdIndex = src_.fixedProductIdIndex;
            this.areaCodeIndex = src_.areaCodeIndex;
            this.isStationIndex = src_.isStationIndex;
            this.isAsapIndex = src_.isAsapIndex;
            this.timeControlIndex = src_.timeControlIndex;
            this.startTimeIndex = src_.startTimeIndex;
            this.carTypeIdIndex = src_.carTypeIdIndex;
            this.fromPosIndex = src_.fromPosIndex;
            this.startAddressIndex = src_.startAddressIndex;
            this.startLngIndex = src_.startLngIndex;
            this.startLatIndex = src_.startLatIndex;
            this.toPosIndex = src_.toPosIndex;
            this.endAddressIndex = src_.endAddressIndex;
            this.endLngIndex = src_.endLngIndex;
            this.endLatIndex = src_.endLatIndex;
            this.destCityIndex = src_.destCityIndex;
            this.destCityNameIndex = src_.destCityNameIndex;
            this.orderMaxDaysIndex = src_.orderMaxDaysIndex;
            this.urlIndex = src_.urlIndex;

            // The name map is taken from src as well, keeping name lookups in step with the index
            // fields just copied.
            setIndicesMap(src_.getIndicesMap());
        }

        @Override
        public final OrderShortContentEntityColumnInfo clone() {
            // Narrows the superclass clone result to this type, so callers get the index fields
            // without a cast of their own.
            return (OrderShortContentEntityColumnInfo) super.clone();
        }
    }

    /**
     * Column positions for this proxy, set in realm$injectObjectContext and read by every getter
     * and setter; null until then.
     */
    private OrderShortContentEntityColumnInfo columnInfo;
    /**
     * Realm, row and construction flags this proxy is bound to. It has no initializer, so a value
     * assigned while the superclass constructor runs is not reset afterwards by field
     * initialization.
     */
    private ProxyState<OrderShortContentEntity> proxyState;
    /**
     * The 20 stored column names, in the same order initTable adds the columns. getFieldNames
     * returns this list; it is wrapped unmodifiable so no caller can change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("product_type_id");
        fieldNames.add("fixed_product_id");
        fieldNames.add("area_code");
        fieldNames.add("is_station");
        fieldNames.add("is_asap");
        fieldNames.add("time_control");
        fieldNames.add("start_time");
        fieldNames.add("car_type_id");
        fieldNames.add("from_pos");
        fieldNames.add("start_address");
        fieldNames.add("start_lng");
        fieldNames.add("start_lat");
        fieldNames.add("to_pos");
        fieldNames.add("end_address");
        fieldNames.add("end_lng");
        fieldNames.add("end_lat");
        fieldNames.add("dest_city");
        fieldNames.add("dest_city_name");
        fieldNames.add("order_max_days");
        fieldNames.add("url");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * construction; if it had not, this line would throw NullPointerException. Marking
     * construction finished switches every setter from the default-value path to the direct row
     * write.
     */
    OrderShortContentEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a fresh proxy to the Realm, row and column info held in BaseRealm.objectContext. The
     * caller must fill that context for this object before the proxy is created, because every
     * accessor depends on the state set here.
     */
    @Override
    public void realm$injectObjectContext() {
        // An already bound proxy returns at once, so a second call cannot replace the Realm, row
        // or column info of a live object.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for this class; column info for any other
        // class fails here with ClassCastException.
        this.columnInfo = (OrderShortContentEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<OrderShortContentEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stored so that setters can tell, while construction is still unfinished, whether the
        // initial values are to be written.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads product_type_id from the bound row. The column holds a 64-bit integer that is narrowed
     * to int, so a stored 4294967297 would come back as 1; values written through the int setter
     * always fit, so the narrowing changes nothing for them.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$product_type_id() {
        // checkIfValid runs before the row is touched, so a Realm that fails its check throws here
        // and no stale row is read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productTypeIndex);
    }

    /**
     * Writes product_type_id. While construction is unfinished the value is written only if
     * defaults are accepted, through the table with the final flag true; otherwise it is dropped.
     * Once construction is finished it goes straight to the row after checkIfValid.
     */
    @Override
    public void realmSet$product_type_id(int value) {
        // The construction branch skips checkIfValid and writes through the Table with the row's
        // index, not through the Row object used afterwards.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted the call returns having written nothing, and the
            // column keeps what the new row already held.
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.productTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // The int widens to long with its sign kept, so -1 is stored as -1, and the getter
            // narrows it back to the same int.
            proxyState.getRow$realm().setLong(columnInfo.productTypeIndex, (long) value);
        }
    }

    /**
     * Reads fixed_product_id with the same long-to-int narrowing as realmGet$product_type_id; only
     * the column index differs.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$fixed_product_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fixedProductIdIndex);
    }

    /**
     * Writes fixed_product_id under the same construction and validity rules as
     * realmSet$product_type_id, using fixedProductIdIndex.
     */
    @Override
    public void realmSet$fixed_product_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.fixedProductIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.fixedProductIdIndex, (long) value);
        }
    }

    /**
     * Returns area_code as stored. It can be null, because initTable creates the column nullable
     * and validateTable insists that it stay so.
     */
    @Override
    public String realmGet$area_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.areaCodeIndex);
    }

    /**
     * Writes area_code. In both the construction branch and the normal branch, null goes to a
     * setNull call and any other value to setString.
     */
    @Override
    public void realmSet$area_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                // Null gets its own table call, carrying the same true default flag as the string
                // write below.
                if (value == null) {
                    row.getTable().setNull(columnInfo.areaCodeIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.areaCodeIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction the same split applies: null clears the cell, and any other
            // string is stored as text.
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.areaCodeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.areaCodeIndex, value);
            }
        }
    }

    /**
     * Reads is_station. The column is a plain integer, so any int value round-trips, not only 0
     * and 1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_station() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isStationIndex);
    }

    /**
     * Writes is_station. The JSON readers throw on a null for this field before calling here, so
     * this setter only ever receives an int.
     */
    @Override
    public void realmSet$is_station(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.isStationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isStationIndex, (long) value);
        }
    }

    /**
     * Reads is_asap with the int narrowing shared by all int columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$is_asap() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.isAsapIndex);
    }

    /**
     * Writes is_asap. During construction without accepted defaults the write is skipped, as in
     * every setter of this class.
     */
    @Override
    public void realmSet$is_asap(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.isAsapIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.isAsapIndex, (long) value);
        }
    }

    /**
     * Reads time_control. A row read after the Realm fails checkIfValid throws instead of
     * returning a value.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$time_control() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeControlIndex);
    }

    /**
     * Writes time_control through timeControlIndex. The cast to long in the normal branch is a
     * widening with no loss.
     */
    @Override
    public void realmSet$time_control(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.timeControlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timeControlIndex, (long) value);
        }
    }

    /**
     * Reads start_time as a full 64-bit value. The (long) cast changes nothing, so unlike the int
     * columns no value is truncated.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.startTimeIndex);
    }

    /**
     * Writes start_time. The parameter is already long, so the normal branch passes it without a
     * cast.
     */
    @Override
    public void realmSet$start_time(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.startTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.startTimeIndex, value);
        }
    }

    /**
     * Reads car_type_id, narrowed from the stored long to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.carTypeIdIndex);
    }

    /**
     * Writes car_type_id under the shared rule: a table write with the default flag during
     * construction, a checked row write afterwards.
     */
    @Override
    public void realmSet$car_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.carTypeIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.carTypeIdIndex, (long) value);
        }
    }

    /**
     * Returns from_pos or null; the column is nullable both in initTable and in validateTable's
     * checks.
     */
    @Override
    public String realmGet$from_pos() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.fromPosIndex);
    }

    /**
     * Writes from_pos. The null branch is needed because setString is given only non-null text.
     */
    @Override
    public void realmSet$from_pos(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.fromPosIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.fromPosIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.fromPosIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.fromPosIndex, value);
            }
        }
    }

    /**
     * Returns start_address as stored, with null allowed.
     */
    @Override
    public String realmGet$start_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startAddressIndex);
    }

    /**
     * Writes start_address. The construction branch writes nothing unless defaults are accepted,
     * whether the value is null or not.
     */
    @Override
    public void realmSet$start_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.startAddressIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.startAddressIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startAddressIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.startAddressIndex, value);
            }
        }
    }

    /**
     * Returns start_lng as a string. The column is text, so no numeric parsing or rounding happens
     * on the way out.
     */
    @Override
    public String realmGet$start_lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startLngIndex);
    }

    /**
     * Writes start_lng as text. A numeric JSON value reaches this setter already converted to its
     * string form by the JSON readers.
     */
    @Override
    public void realmSet$start_lng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.startLngIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.startLngIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startLngIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.startLngIndex, value);
            }
        }
    }

    /**
     * Returns start_lat as a nullable string read from startLatIndex.
     */
    @Override
    public String realmGet$start_lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.startLatIndex);
    }

    /**
     * Writes start_lat. checkIfValid in the normal branch runs before either the null write or the
     * string write.
     */
    @Override
    public void realmSet$start_lat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.startLatIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.startLatIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startLatIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.startLatIndex, value);
            }
        }
    }

    /**
     * Returns to_pos, or null when the cell holds null.
     */
    @Override
    public String realmGet$to_pos() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.toPosIndex);
    }

    /**
     * Writes to_pos using toPosIndex, with null sent to setNull.
     */
    @Override
    public void realmSet$to_pos(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.toPosIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.toPosIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.toPosIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.toPosIndex, value);
            }
        }
    }

    /**
     * Returns end_address as stored, null included.
     */
    @Override
    public String realmGet$end_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endAddressIndex);
    }

    /**
     * Writes end_address. During construction both the null and the string writes carry the
     * default flag true.
     */
    @Override
    public void realmSet$end_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.endAddressIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.endAddressIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endAddressIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.endAddressIndex, value);
            }
        }
    }

    /**
     * Returns end_lng as a string, stored and returned unchanged.
     */
    @Override
    public String realmGet$end_lng() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endLngIndex);
    }

    /**
     * Writes end_lng. It has the same null and construction handling as every string setter here,
     * with endLngIndex as the only difference.
     */
    @Override
    public void realmSet$end_lng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.endLngIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.endLngIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endLngIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.endLngIndex, value);
            }
        }
    }

    /**
     * Returns end_lat, which may be null.
     */
    @Override
    public String realmGet$end_lat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.endLatIndex);
    }

    /**
     * Writes end_lat through endLatIndex.
     */
    @Override
    public void realmSet$end_lat(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.endLatIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.endLatIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.endLatIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.endLatIndex, value);
            }
        }
    }

    /**
     * Returns dest_city as a nullable string.
     */
    @Override
    public String realmGet$dest_city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destCityIndex);
    }

    /**
     * Writes dest_city. A null here clears the cell rather than storing any text.
     */
    @Override
    public void realmSet$dest_city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.destCityIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.destCityIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.destCityIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.destCityIndex, value);
            }
        }
    }

    /**
     * Returns dest_city_name, or null.
     */
    @Override
    public String realmGet$dest_city_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.destCityNameIndex);
    }

    /**
     * Writes dest_city_name through destCityNameIndex under the shared string-setter rules.
     */
    @Override
    public void realmSet$dest_city_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.destCityNameIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.destCityNameIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.destCityNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.destCityNameIndex, value);
            }
        }
    }

    /**
     * Reads order_max_days, narrowed from long to int like the other int columns.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$order_max_days() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderMaxDaysIndex);
    }

    /**
     * Writes order_max_days. JSON null for this field throws before reaching here, as for every
     * int field.
     */
    @Override
    public void realmSet$order_max_days(int value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                row.getTable().setLong(columnInfo.orderMaxDaysIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.orderMaxDaysIndex, (long) value);
        }
    }

    /**
     * Returns url as stored, which may be null.
     */
    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    /**
     * Writes url, the last of the 20 columns in FIELD_NAMES order.
     */
    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final io.realm.internal.Row row = proxyState.getRow$realm();
                if (value == null) {
                    row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                } else {
                    row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
                }
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
            }
        }
    }

    /**
     * Registers the class in realmSchema the first time, adding the 20 properties in FIELD_NAMES
     * order. Later calls get the existing entry back unchanged, so a schema already holding the
     * class is never altered here.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("OrderShortContentEntity")) {
            realmObjectSchema = realmSchema.create("OrderShortContentEntity");
            // The last Property argument is true for all 8 INTEGER properties and false for all 12
            // STRING ones, the mirror image of the nullable flag that initTable passes to
            // addColumn.
            realmObjectSchema.add(new Property("product_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fixed_product_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("area_code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_station", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_asap", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("time_control", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("start_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("car_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("from_pos", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("start_address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("start_lng", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("start_lat", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("to_pos", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_lng", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_lat", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("dest_city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("dest_city_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_max_days", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
        } else {
            // An existing entry is returned without comparing its properties to the list above;
            // validateTable is where the stored layout is checked.
            realmObjectSchema = realmSchema.get("OrderShortContentEntity");
        }
        return realmObjectSchema;
    }

    /**
     * Creates the table with its 20 columns when it is absent and otherwise returns the existing
     * table untouched. Columns are added in FIELD_NAMES order, but accessors reach them through
     * indices resolved by name, so the position of a column does not decide which field it serves.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        Table table;
        if (!sharedRealm.hasTable("class_OrderShortContentEntity")) {
            table = sharedRealm.getTable("class_OrderShortContentEntity");
            // The third argument is the nullable flag: false for every INTEGER column and true for
            // every STRING column, which is exactly what validateTable later demands.
            table.addColumn(RealmFieldType.INTEGER, "product_type_id", false);
            table.addColumn(RealmFieldType.INTEGER, "fixed_product_id", false);
            table.addColumn(RealmFieldType.STRING, "area_code", true);
            table.addColumn(RealmFieldType.INTEGER, "is_station", false);
            table.addColumn(RealmFieldType.INTEGER, "is_asap", false);
            table.addColumn(RealmFieldType.INTEGER, "time_control", false);
            table.addColumn(RealmFieldType.INTEGER, "start_time", false);
            table.addColumn(RealmFieldType.INTEGER, "car_type_id", false);
            table.addColumn(RealmFieldType.STRING, "from_pos", true);
            table.addColumn(RealmFieldType.STRING, "start_address", true);
            table.addColumn(RealmFieldType.STRING, "start_lng", true);
            table.addColumn(RealmFieldType.STRING, "start_lat", true);
            table.addColumn(RealmFieldType.STRING, "to_pos", true);
            table.addColumn(RealmFieldType.STRING, "end_address", true);
            table.addColumn(RealmFieldType.STRING, "end_lng", true);
            table.addColumn(RealmFieldType.STRING, "end_lat", true);
            table.addColumn(RealmFieldType.STRING, "dest_city", true);
            table.addColumn(RealmFieldType.STRING, "dest_city_name", true);
            table.addColumn(RealmFieldType.INTEGER, "order_max_days", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.setPrimaryKey("");
        } else {
            // An existing table is neither checked nor changed here.
            table = sharedRealm.getTable("class_OrderShortContentEntity");
        }
        return table;
    }

    // Checks that the stored table matches the columns, types and nullability of this model.
    public static OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A file without this table cannot serve the model, so opening stops with a migration
        // exception that carries the file path.
        if (!sharedRealm.hasTable("class_OrderShortContentEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'OrderShortContentEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_OrderShortContentEntity");
        // Counts every stored column, including any the model does not know about.
        final long columnCount = table.getColumnCount();
        // With exactly 20 columns the count check passes. With 19 it throws. With 23 it logs a
        // warning when allowExtraColumns is true and throws otherwise; extra columns are never
        // removed.
        if (columnCount != 20) {
            if (columnCount < 20) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 20 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // A surplus is only logged; the per-field checks below still run against the names
                // that are present.
                RealmLog.warn("Field count is more than expected - expected 20 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 20 but was " + columnCount);
            }
        }
        // Maps each stored column name to its type, so the checks below find columns by name and
        // do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built from the actual table, so each index reflects where that column really sits; this
        // is the object returned once every check passes.
        final OrderShortContentEntityColumnInfo columnInfo = new OrderShortContentEntityColumnInfo(sharedRealm.getPath(), table);

        // The model has no primary key, so any primary key on the stored table makes the file
        // unusable as is.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }
        // Each of the 20 fields passes three checks in turn: the column exists, its type matches,
        // and its nullability matches. The first failure throws and ends validation.
        if (!columnTypes.containsKey("product_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'product_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'product_type_id' in existing Realm file.");
        }
        // An int field cannot hold null, so an INTEGER column that allows null is rejected.
        if (table.isColumnNullable(columnInfo.productTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'product_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fixed_product_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fixed_product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixed_product_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fixed_product_id' in existing Realm file.");
        }
        // Same nullability rule for fixed_product_id: the stored column must refuse null.
        if (table.isColumnNullable(columnInfo.fixedProductIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fixed_product_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'fixed_product_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("area_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'area_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("area_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'area_code' in existing Realm file.");
        }
        // String fields accept null in this model, so the stored column must be nullable too; a
        // column that refuses null is rejected.
        if (!table.isColumnNullable(columnInfo.areaCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'area_code' is required. Either set @Required to field 'area_code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_station")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_station' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_station") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_station' in existing Realm file.");
        }
        // is_station follows the int rule: an INTEGER column that accepts null fails validation.
        if (table.isColumnNullable(columnInfo.isStationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_station' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_station' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_asap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_asap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_asap") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_asap' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isAsapIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_asap' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_asap' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("time_control")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'time_control' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time_control") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'time_control' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.timeControlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'time_control' does support null values in the existing Realm file. Use corresponding boxed type for field 'time_control' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_time") != RealmFieldType.INTEGER) {
            // start_time is checked against INTEGER like the int fields, because long and int both
            // map to that stored type; only the message names long.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'start_time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.startTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'start_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'car_type_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.carTypeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'car_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("from_pos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'from_pos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("from_pos") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'from_pos' in existing Realm file.");
        }
        // from_pos is the second of the 12 string columns, each of which must be nullable.
        if (!table.isColumnNullable(columnInfo.fromPosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'from_pos' is required. Either set @Required to field 'from_pos' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_address' is required. Either set @Required to field 'start_address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_lng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_lng' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.startLngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_lng' is required. Either set @Required to field 'start_lng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_lat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_lat' in existing Realm file.");
        }
        // start_lat, like start_lng above, must be a nullable STRING column; a numeric column type
        // fails the type check before nullability is looked at.
        if (!table.isColumnNullable(columnInfo.startLatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_lat' is required. Either set @Required to field 'start_lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("to_pos")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'to_pos' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("to_pos") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'to_pos' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.toPosIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'to_pos' is required. Either set @Required to field 'to_pos' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("end_address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_address' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endAddressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_address' is required. Either set @Required to field 'end_address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("end_lng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_lng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_lng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_lng' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endLngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_lng' is required. Either set @Required to field 'end_lng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("end_lat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_lat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_lat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_lat' in existing Realm file.");
        }
        // end_lat gets the same STRING and nullable checks as the other text columns.
        if (!table.isColumnNullable(columnInfo.endLatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_lat' is required. Either set @Required to field 'end_lat' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dest_city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dest_city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dest_city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dest_city' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.destCityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dest_city' is required. Either set @Required to field 'dest_city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dest_city_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dest_city_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dest_city_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dest_city_name' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.destCityNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dest_city_name' is required. Either set @Required to field 'dest_city_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_max_days")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_max_days' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_max_days") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order_max_days' in existing Realm file.");
        }
        // order_max_days is the last int field; its column must be INTEGER and refuse null.
        if (table.isColumnNullable(columnInfo.orderMaxDaysIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_max_days' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_max_days' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url' in existing Realm file.");
        }
        // url is the last field checked, so a mismatch here is found only after the 19 other
        // fields have passed.
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only when all 20 fields pass; the caller gets indices resolved against this very
        // table.
        return columnInfo;
    }

    /**
     * Stored name of the table: the class name behind the class_ prefix, the same string initTable
     * and validateTable use.
     */
    public static String getTableName() {
        return "class_OrderShortContentEntity";
    }

    /**
     * Returns the shared unmodifiable list, so a caller that tries to add to it gets
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed object and sets only the keys present in json; absent keys keep
     * whatever the new row holds. Keys are handled in a fixed order, so a null value for an int
     * field throws only after the fields before it in this order were already written to the new
     * object.
     */
    @SuppressWarnings("cast")
    public static OrderShortContentEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list is passed on to createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The object is managed from here on, so each setter below writes straight into its row.
        OrderShortContentEntity obj = realm.createObjectInternal(OrderShortContentEntity.class, true, excludeFields);
        // has() is also true for a key whose value is JSON null, so the isNull test inside decides
        // between storing null and reading a value.
        if (json.has("product_type_id")) {
            if (json.isNull("product_type_id")) {
                // An int field cannot be null, so {"product_type_id": null} throws
                // IllegalArgumentException rather than storing 0.
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$product_type_id((int) json.getInt("product_type_id"));
            }
        }
        // fixed_product_id is read with getInt, which also accepts a numeric string such as "7"
        // and drops any fraction, so 7.9 becomes 7.
        if (json.has("fixed_product_id")) {
            if (json.isNull("fixed_product_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$fixed_product_id((int) json.getInt("fixed_product_id"));
            }
        }
        // Nullable string field: JSON null stores null, and any other value goes through
        // getString, which turns a number such as 5 into "5".
        if (json.has("area_code")) {
            if (json.isNull("area_code")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$area_code(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$area_code((String) json.getString("area_code"));
            }
        }
        // is_station refuses null like every int field; a missing key is different and leaves the
        // column untouched.
        if (json.has("is_station")) {
            if (json.isNull("is_station")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_station' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$is_station((int) json.getInt("is_station"));
            }
        }
        if (json.has("is_asap")) {
            if (json.isNull("is_asap")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_asap' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$is_asap((int) json.getInt("is_asap"));
            }
        }
        // time_control follows the int pattern: present and non-null is written, null throws,
        // absent is skipped.
        if (json.has("time_control")) {
            if (json.isNull("time_control")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time_control' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$time_control((int) json.getInt("time_control"));
            }
        }
        // start_time uses getLong, so values beyond the int range, such as 5000000000, are kept in
        // full.
        if (json.has("start_time")) {
            if (json.isNull("start_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start_time' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_time((long) json.getLong("start_time"));
            }
        }
        if (json.has("car_type_id")) {
            if (json.isNull("car_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$car_type_id((int) json.getInt("car_type_id"));
            }
        }
        // from_pos is the first of a run of string fields that all accept null.
        if (json.has("from_pos")) {
            if (json.isNull("from_pos")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$from_pos(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$from_pos((String) json.getString("from_pos"));
            }
        }
        if (json.has("start_address")) {
            if (json.isNull("start_address")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_address(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_address((String) json.getString("start_address"));
            }
        }
        // start_lng is read as a string, so a numeric JSON value is stored as its text form, not
        // as a number.
        if (json.has("start_lng")) {
            if (json.isNull("start_lng")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lng(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lng((String) json.getString("start_lng"));
            }
        }
        if (json.has("start_lat")) {
            if (json.isNull("start_lat")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lat(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lat((String) json.getString("start_lat"));
            }
        }
        if (json.has("to_pos")) {
            if (json.isNull("to_pos")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$to_pos(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$to_pos((String) json.getString("to_pos"));
            }
        }
        if (json.has("end_address")) {
            if (json.isNull("end_address")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_address(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_address((String) json.getString("end_address"));
            }
        }
        if (json.has("end_lng")) {
            if (json.isNull("end_lng")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lng(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lng((String) json.getString("end_lng"));
            }
        }
        if (json.has("end_lat")) {
            if (json.isNull("end_lat")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lat(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lat((String) json.getString("end_lat"));
            }
        }
        if (json.has("dest_city")) {
            if (json.isNull("dest_city")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city((String) json.getString("dest_city"));
            }
        }
        if (json.has("dest_city_name")) {
            if (json.isNull("dest_city_name")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city_name(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city_name((String) json.getString("dest_city_name"));
            }
        }
        // order_max_days is the last int field; a null here throws after every earlier key has
        // already been applied.
        if (json.has("order_max_days")) {
            if (json.isNull("order_max_days")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_max_days' to null.");
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$order_max_days((int) json.getInt("order_max_days"));
            }
        }
        // url is the last key read; a JSON null clears it.
        if (json.has("url")) {
            if (json.isNull("url")) {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$url(null);
            } else {
                ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$url((String) json.getString("url"));
            }
        }
        // Returns the new managed object with every present key applied.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged OrderShortContentEntity, then copies
     * it into the Realm with copyToRealm and returns the managed result. Unlike the JSONObject
     * path, keys may come in any order, and nothing reaches the Realm until the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static OrderShortContentEntity createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Built unmanaged, so an exception partway through parsing leaves nothing in the Realm
        // from this call.
        OrderShortContentEntity obj = new OrderShortContentEntity();
        // The reader must be positioned at the start of an object; otherwise beginObject throws.
        reader.beginObject();
        // Members are read in stream order, so a key that appears twice ends with its last value.
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively against the stored column names.
            String name = reader.nextName();
            if (name.equals("product_type_id")) {
                // peek looks for JSON null before anything is consumed; the null is skipped before
                // the exception so the reader is left past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$product_type_id((int) reader.nextInt());
                }
            } else if (name.equals("fixed_product_id")) {
                // fixed_product_id is read with nextInt, which throws NumberFormatException for a
                // value that does not fit an int, such as 3000000000, or that has a fraction.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$fixed_product_id((int) reader.nextInt());
                }
            } else if (name.equals("area_code")) {
                // For string fields the null token is consumed with skipValue and null is stored;
                // a numeric token would be read by nextString as its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$area_code(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$area_code((String) reader.nextString());
                }
            } else if (name.equals("is_station")) {
                // is_station refuses null the same way as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_station' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$is_station((int) reader.nextInt());
                }
            } else if (name.equals("is_asap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_asap' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$is_asap((int) reader.nextInt());
                }
            } else if (name.equals("time_control")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time_control' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$time_control((int) reader.nextInt());
                }
            } else if (name.equals("start_time")) {
                // start_time uses nextLong, so it keeps the full 64-bit value where nextInt would
                // throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'start_time' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_time((long) reader.nextLong());
                }
            } else if (name.equals("car_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$car_type_id((int) reader.nextInt());
                }
            } else if (name.equals("from_pos")) {
                // from_pos takes null or any string token, with the same handling as area_code.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$from_pos(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$from_pos((String) reader.nextString());
                }
            } else if (name.equals("start_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_address(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_address((String) reader.nextString());
                }
            } else if (name.equals("start_lng")) {
                // start_lng is read with nextString, so a number in the stream arrives as its
                // text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lng(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lng((String) reader.nextString());
                }
            } else if (name.equals("start_lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lat(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$start_lat((String) reader.nextString());
                }
            } else if (name.equals("to_pos")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$to_pos(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$to_pos((String) reader.nextString());
                }
            } else if (name.equals("end_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_address(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_address((String) reader.nextString());
                }
            } else if (name.equals("end_lng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lng(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lng((String) reader.nextString());
                }
            } else if (name.equals("end_lat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lat(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$end_lat((String) reader.nextString());
                }
            } else if (name.equals("dest_city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city((String) reader.nextString());
                }
            } else if (name.equals("dest_city_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city_name(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$dest_city_name((String) reader.nextString());
                }
            } else if (name.equals("order_max_days")) {
                // order_max_days refuses null; the exception leaves every member read so far only
                // in the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_max_days' to null.");
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$order_max_days((int) reader.nextInt());
                }
            } else if (name.equals("url")) {
                // url, like the other string fields, stores null on a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$url(null);
                } else {
                    ((OrderShortContentEntityRealmProxyInterface) obj).realmSet$url((String) reader.nextString());
                }
            } else {
                // An unknown key is skipped together with its whole value, nested objects and
                // arrays included, so unlisted members do not break parsing.
                reader.skipValue();
            }
        }
        // Must balance beginObject; if members were left unread it would throw, but the loop above
        // consumes them all.
        reader.endObject();
        // The one write to the Realm in this method: the fully built object is copied in and the
        // managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object in realm. That is the object itself if it already
     * belongs to a Realm file at the same path, a copy made earlier through the same cache, or a
     * fresh copy made by copy.
     */
    public static OrderShortContentEntity copyOrUpdate(Realm realm, OrderShortContentEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose Realm was opened on another thread is refused before any path
        // comparison.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A matching file path means the object is already stored here, so no copy is made; an
        // object from a different file on this thread falls through and is copied.
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one operation, so the same
        // source passed twice yields one row.
        RealmObjectProxy realmObj = cache.get(object);
        if (realmObj != null) {
            return (OrderShortContentEntity) realmObj;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row and copies all 20 values into it from newObject, unless the same
     * cache already holds a copy of newObject, which is returned instead.
     */
    public static OrderShortContentEntity copy(Realm realm, OrderShortContentEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OrderShortContentEntity) cachedRealmObject;
        } else {
            // createObjectInternal gets false and an empty exclude list here, whereas the
            // JSONObject path passes true.
            OrderShortContentEntity realmObject = realm.createObjectInternal(OrderShortContentEntity.class, false, Collections.<String> emptyList());
            // The cache entry is stored before the values are copied, so the new object is
            // registered even if a getter on newObject throws partway.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$product_type_id(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$product_type_id());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$fixed_product_id(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$fixed_product_id());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$area_code(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$area_code());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$is_station(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$is_station());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$is_asap(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$is_asap());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$time_control(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$time_control());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$start_time(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$start_time());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$car_type_id(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$car_type_id());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$from_pos(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$from_pos());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$start_address(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$start_address());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$start_lng(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$start_lng());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$start_lat(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$start_lat());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$to_pos(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$to_pos());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$end_address(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$end_address());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$end_lng(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$end_lng());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$end_lat(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$end_lat());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$dest_city(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$dest_city());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$dest_city_name(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$dest_city_name());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$order_max_days(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$order_max_days());
            ((OrderShortContentEntityRealmProxyInterface) realmObject).realmSet$url(((OrderShortContentEntityRealmProxyInterface) newObject).realmGet$url());
            // Returns the managed copy; newObject is only read, never written.
            return realmObject;
        }
    }

    /**
     * Writes object into a new row through the static native setters and returns the row index,
     * without building a proxy. An object already stored in this Realm's file is not copied; its
     * existing row index is returned instead.
     */
    public static long insert(Realm realm, OrderShortContentEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The returned index is that of the row the managed object already sits on.
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are looked up once and then used for all 20
        // writes.
        Table table = realm.getTable(OrderShortContentEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo columnInfo = (OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo) realm.schema.getColumnInfo(OrderShortContentEntity.class);
        // Adds one empty row; rowIndex is its position in the table.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the values are written, so callers sharing the cache treat this object
        // as inserted.
        cache.put(object, rowIndex);
        // The final false is passed on every write in this method, where the setters pass true
        // while under construction.
        Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$product_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixedProductIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$fixed_product_id(), false);
        String realmGet$area_code = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$area_code();
        // A null string is not written at all, so the cell keeps whatever the new empty row was
        // given; insertOrUpdate writes null explicitly instead.
        if (realmGet$area_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$area_code, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isStationIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_station(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isAsapIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_asap(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeControlIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$time_control(), false);
        // start_time is passed as a full long; the int getters widen without loss.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.carTypeIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$car_type_id(), false);
        String realmGet$from_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$from_pos();
        if (realmGet$from_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromPosIndex, rowIndex, realmGet$from_pos, false);
        }
        String realmGet$start_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_address();
        if (realmGet$start_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startAddressIndex, rowIndex, realmGet$start_address, false);
        }
        String realmGet$start_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lng();
        if (realmGet$start_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$start_lng, false);
        }
        String realmGet$start_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lat();
        if (realmGet$start_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$start_lat, false);
        }
        String realmGet$to_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$to_pos();
        if (realmGet$to_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toPosIndex, rowIndex, realmGet$to_pos, false);
        }
        String realmGet$end_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_address();
        if (realmGet$end_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endAddressIndex, rowIndex, realmGet$end_address, false);
        }
        String realmGet$end_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lng();
        if (realmGet$end_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endLngIndex, rowIndex, realmGet$end_lng, false);
        }
        String realmGet$end_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lat();
        if (realmGet$end_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endLatIndex, rowIndex, realmGet$end_lat, false);
        }
        String realmGet$dest_city = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city();
        if (realmGet$dest_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destCityIndex, rowIndex, realmGet$dest_city, false);
        }
        String realmGet$dest_city_name = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city_name();
        if (realmGet$dest_city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destCityNameIndex, rowIndex, realmGet$dest_city_name, false);
        }
        // order_max_days is written unconditionally, like every int column, because an int can
        // never be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.orderMaxDaysIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$order_max_days(), false);
        String realmGet$url = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        // Index of the new row.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator with the same writes as the single-object insert,
     * fetching table and column info once for the whole batch. Objects already in cache are
     * skipped, so an object repeated in the iterator yields a single row. Objects already stored
     * in this Realm's file are recorded with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderShortContentEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo columnInfo = (OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo) realm.schema.getColumnInfo(OrderShortContentEntity.class);
        OrderShortContentEntity object = null;
        while (objects.hasNext()) {
            // The cast assumes the iterator yields only objects of this class; anything else
            // throws ClassCastException.
            object = (OrderShortContentEntity) objects.next();
            // Skips objects already handled in this batch or by any earlier call sharing the
            // cache.
            if (!cache.containsKey(object)) {
                if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from this file gets no new row; only its current index is
                    // cached.
                    cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // One row is added per new object, so a batch of n unseen unmanaged objects
                    // adds n rows.
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    // Cached before the writes, matching the single-object insert.
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$product_type_id(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.fixedProductIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$fixed_product_id(), false);
                    // Null strings are skipped here too, leaving the empty row's value in place.
                    String realmGet$area_code = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$area_code();
                    if (realmGet$area_code != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$area_code, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.isStationIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_station(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isAsapIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_asap(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeControlIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$time_control(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_time(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.carTypeIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$car_type_id(), false);
                    String realmGet$from_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$from_pos();
                    if (realmGet$from_pos != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.fromPosIndex, rowIndex, realmGet$from_pos, false);
                    }
                    String realmGet$start_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_address();
                    if (realmGet$start_address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startAddressIndex, rowIndex, realmGet$start_address, false);
                    }
                    String realmGet$start_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lng();
                    if (realmGet$start_lng != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$start_lng, false);
                    }
                    String realmGet$start_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lat();
                    if (realmGet$start_lat != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$start_lat, false);
                    }
                    String realmGet$to_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$to_pos();
                    if (realmGet$to_pos != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.toPosIndex, rowIndex, realmGet$to_pos, false);
                    }
                    String realmGet$end_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_address();
                    if (realmGet$end_address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endAddressIndex, rowIndex, realmGet$end_address, false);
                    }
                    String realmGet$end_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lng();
                    if (realmGet$end_lng != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endLngIndex, rowIndex, realmGet$end_lng, false);
                    }
                    String realmGet$end_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lat();
                    if (realmGet$end_lat != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endLatIndex, rowIndex, realmGet$end_lat, false);
                    }
                    String realmGet$dest_city = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city();
                    if (realmGet$dest_city != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.destCityIndex, rowIndex, realmGet$dest_city, false);
                    }
                    String realmGet$dest_city_name = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city_name();
                    if (realmGet$dest_city_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.destCityNameIndex, rowIndex, realmGet$dest_city_name, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderMaxDaysIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$order_max_days(), false);
                    String realmGet$url = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$url();
                    if (realmGet$url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, except that null strings are written as explicit nulls. The table has no
     * primary key, so no existing row is searched for, and each call that reaches
     * nativeAddEmptyRow adds a new row.
     */
    public static long insertOrUpdate(Realm realm, OrderShortContentEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A managed object from this file returns its own row index and is not written again.
            return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(OrderShortContentEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo columnInfo = (OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo) realm.schema.getColumnInfo(OrderShortContentEntity.class);
        // A new row is added even if another row already holds identical values.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$product_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixedProductIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$fixed_product_id(), false);
        String realmGet$area_code = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$area_code();
        if (realmGet$area_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$area_code, false);
        } else {
            // The explicit null makes the cell's final state independent of what an empty row
            // holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.isStationIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_station(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isAsapIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_asap(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.timeControlIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$time_control(), false);
        // start_time is written as a long, the same as in insert.
        Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.carTypeIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$car_type_id(), false);
        String realmGet$from_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$from_pos();
        if (realmGet$from_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fromPosIndex, rowIndex, realmGet$from_pos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fromPosIndex, rowIndex, false);
        }
        String realmGet$start_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_address();
        if (realmGet$start_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startAddressIndex, rowIndex, realmGet$start_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startAddressIndex, rowIndex, false);
        }
        String realmGet$start_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lng();
        if (realmGet$start_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$start_lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startLngIndex, rowIndex, false);
        }
        String realmGet$start_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lat();
        if (realmGet$start_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$start_lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startLatIndex, rowIndex, false);
        }
        String realmGet$to_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$to_pos();
        if (realmGet$to_pos != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.toPosIndex, rowIndex, realmGet$to_pos, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.toPosIndex, rowIndex, false);
        }
        String realmGet$end_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_address();
        if (realmGet$end_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endAddressIndex, rowIndex, realmGet$end_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endAddressIndex, rowIndex, false);
        }
        String realmGet$end_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lng();
        if (realmGet$end_lng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endLngIndex, rowIndex, realmGet$end_lng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endLngIndex, rowIndex, false);
        }
        String realmGet$end_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lat();
        if (realmGet$end_lat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.endLatIndex, rowIndex, realmGet$end_lat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endLatIndex, rowIndex, false);
        }
        String realmGet$dest_city = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city();
        if (realmGet$dest_city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destCityIndex, rowIndex, realmGet$dest_city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destCityIndex, rowIndex, false);
        }
        String realmGet$dest_city_name = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city_name();
        if (realmGet$dest_city_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destCityNameIndex, rowIndex, realmGet$dest_city_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.destCityNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderMaxDaysIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$order_max_days(), false);
        String realmGet$url = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            // Closes the last string column with the same null-or-text choice as the 11 before it.
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        // Index of the newly added row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same skip rules as the batch insert, but with explicit
     * null writes for the string columns.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(OrderShortContentEntity.class);
        long tableNativePtr = table.getNativeTablePointer();
        OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo columnInfo = (OrderShortContentEntityRealmProxy.OrderShortContentEntityColumnInfo) realm.schema.getColumnInfo(OrderShortContentEntity.class);
        OrderShortContentEntity object = null;
        while (objects.hasNext()) {
            object = (OrderShortContentEntity) objects.next();
            if (!cache.containsKey(object)) {
                // A managed object from this file is only recorded, keeping later cache lookups
                // for it pointed at its existing row.
                if (object instanceof io.realm.internal.RealmObjectProxy && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    // Every object not yet seen and not managed here gets a brand-new row.
                    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$product_type_id(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.fixedProductIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$fixed_product_id(), false);
                    String realmGet$area_code = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$area_code();
                    if (realmGet$area_code != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, realmGet$area_code, false);
                    } else {
                        // Null strings become explicit nulls, the one difference from the batch
                        // insert.
                        Table.nativeSetNull(tableNativePtr, columnInfo.areaCodeIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.isStationIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_station(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.isAsapIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$is_asap(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeControlIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$time_control(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.startTimeIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_time(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo.carTypeIdIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$car_type_id(), false);
                    String realmGet$from_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$from_pos();
                    if (realmGet$from_pos != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.fromPosIndex, rowIndex, realmGet$from_pos, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.fromPosIndex, rowIndex, false);
                    }
                    String realmGet$start_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_address();
                    if (realmGet$start_address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startAddressIndex, rowIndex, realmGet$start_address, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.startAddressIndex, rowIndex, false);
                    }
                    String realmGet$start_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lng();
                    if (realmGet$start_lng != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startLngIndex, rowIndex, realmGet$start_lng, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.startLngIndex, rowIndex, false);
                    }
                    String realmGet$start_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$start_lat();
                    if (realmGet$start_lat != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.startLatIndex, rowIndex, realmGet$start_lat, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.startLatIndex, rowIndex, false);
                    }
                    String realmGet$to_pos = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$to_pos();
                    if (realmGet$to_pos != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.toPosIndex, rowIndex, realmGet$to_pos, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.toPosIndex, rowIndex, false);
                    }
                    String realmGet$end_address = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_address();
                    if (realmGet$end_address != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endAddressIndex, rowIndex, realmGet$end_address, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.endAddressIndex, rowIndex, false);
                    }
                    String realmGet$end_lng = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lng();
                    if (realmGet$end_lng != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endLngIndex, rowIndex, realmGet$end_lng, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.endLngIndex, rowIndex, false);
                    }
                    String realmGet$end_lat = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$end_lat();
                    if (realmGet$end_lat != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.endLatIndex, rowIndex, realmGet$end_lat, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.endLatIndex, rowIndex, false);
                    }
                    String realmGet$dest_city = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city();
                    if (realmGet$dest_city != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.destCityIndex, rowIndex, realmGet$dest_city, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.destCityIndex, rowIndex, false);
                    }
                    String realmGet$dest_city_name = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$dest_city_name();
                    if (realmGet$dest_city_name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.destCityNameIndex, rowIndex, realmGet$dest_city_name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.destCityNameIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.orderMaxDaysIndex, rowIndex, ((OrderShortContentEntityRealmProxyInterface) object).realmGet$order_max_days(), false);
                    String realmGet$url = ((OrderShortContentEntityRealmProxyInterface) object).realmGet$url();
                    if (realmGet$url != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, with depth limits and a shared cache. With
     * maxDepth 5: depth 6 returns null; a cached copy made at depth 3 and reached again at depth 1
     * is refilled and its minDepth lowered to 1; a cached copy made at depth 1 and reached at
     * depth 2 is returned as is.
     */
    public static OrderShortContentEntity createDetachedCopy(OrderShortContentEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input also gives null, so callers need no null check before calling.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        OrderShortContentEntity unmanagedObject;
        // The cache is keyed by the managed source object, so one source maps to one unmanaged
        // copy for the whole detach operation.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already went at least as deep as this
            // visit could, so it is reused without refilling.
            if (currentDepth >= cachedObject.minDepth) {
                return (OrderShortContentEntity) cachedObject.object;
            } else {
                unmanagedObject = (OrderShortContentEntity) cachedObject.object;
                // Lowering minDepth records that the object has now been reached from a shallower
                // point, so later visits at depths from here on reuse it.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain OrderShortContentEntity made with new, not a proxy of this class.
            unmanagedObject = new OrderShortContentEntity();
            // Cached before the values are filled, so any later visit to the same source finds
            // this object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$product_type_id(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$product_type_id());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$fixed_product_id(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$fixed_product_id());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$area_code(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$area_code());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$is_station(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$is_station());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$is_asap(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$is_asap());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$time_control(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$time_control());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$start_time(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$start_time());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$car_type_id(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$car_type_id());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$from_pos(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$from_pos());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$start_address(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$start_address());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$start_lng(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$start_lng());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$start_lat(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$start_lat());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$to_pos(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$to_pos());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$end_address(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$end_address());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$end_lng(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$end_lng());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$end_lat(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$end_lat());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$dest_city(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$dest_city());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$dest_city_name(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$dest_city_name());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$order_max_days(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$order_max_days());
        ((OrderShortContentEntityRealmProxyInterface) unmanagedObject).realmSet$url(((OrderShortContentEntityRealmProxyInterface) realmObject).realmGet$url());
        // This class has no link fields, so depth decides only whether a copy is made or reused,
        // never how much of it is copied; all 20 values are always copied.
        return unmanagedObject;
    }

    /**
     * Builds a text listing of all 20 values in FIELD_NAMES order, for example
     * OrderShortContentEntity = [{product_type_id:3},{fixed_product_id:0},{area_code:null}, and so
     * on up to {url:null}].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object has no readable row, so a fixed text is returned instead of calling
        // getters that run checkIfValid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("OrderShortContentEntity = [");
        stringBuilder.append("{product_type_id:");
        // int and long values are appended as decimal numbers.
        stringBuilder.append(realmGet$product_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixed_product_id:");
        stringBuilder.append(realmGet$fixed_product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{area_code:");
        // append would also print null for a null String, so both branches give the same text;
        // each string getter is called twice and so runs checkIfValid twice.
        stringBuilder.append(realmGet$area_code() != null ? realmGet$area_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_station:");
        stringBuilder.append(realmGet$is_station());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_asap:");
        stringBuilder.append(realmGet$is_asap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_control:");
        stringBuilder.append(realmGet$time_control());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        stringBuilder.append(realmGet$start_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_id:");
        stringBuilder.append(realmGet$car_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{from_pos:");
        stringBuilder.append(realmGet$from_pos() != null ? realmGet$from_pos() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_address:");
        stringBuilder.append(realmGet$start_address() != null ? realmGet$start_address() : "null");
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
        stringBuilder.append("{end_address:");
        stringBuilder.append(realmGet$end_address() != null ? realmGet$end_address() : "null");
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
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last field with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding; the static helpers read it to see whether an object is already
     * stored, and under which path and row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index, the same three values equals compares, so
     * proxies of the same row hash alike whatever their field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long currentRow = proxyState.getRow$realm().getIndex();
        // Starts from 17 and multiplies by 31 at each step, so for a null path and null table name
        // the result before the row term is 17 * 31 * 31 = 16337.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: for row 4294967297 the high half 1 is XORed with the
        // whole value, giving 4294967296, whose low 32 bits are 0.
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    /**
     * Equal when both are proxies of this exact class on the same Realm path, table and row index.
     * Field values are not compared, so two rows with identical contents are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass must match exactly, so an unmanaged OrderShortContentEntity never equals a
        // proxy, even when its values match.
        if (o == null || getClass() != o.getClass())
            return false;

        OrderShortContentEntityRealmProxy aOrderShortContentEntity = (OrderShortContentEntityRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aOrderShortContentEntity.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; the table name check below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null)
            return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aOrderShortContentEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)
            return false;

        // Row index is compared last, as a plain number.
        if (proxyState.getRow$realm().getIndex() != aOrderShortContentEntity.proxyState.getRow$realm().getIndex())
            return false;

        return true;
    }

}
