/*
 * Binds the CarPrice model to a Realm table named class_CarPrice. Each instance sends its field
 * reads and writes to one table row. Static helpers define, create and check that table, build
 * managed rows from JSON, copy unmanaged objects in, write plain objects straight to native rows,
 * and make detached copies back out. The nested column-info class resolves all 26 column indices
 * for a table once, and each proxy holds one such instance plus a ProxyState carrying its Realm,
 * row, default-value flag and excluded fields. The alert link to AlertBean is the one field that
 * calls into AlertBeanRealmProxy, at every stage from schema creation to detaching.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarPrice;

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
 * Extends the model so it can stand wherever a CarPrice is expected, and overrides each realmGet$
 * and realmSet$ accessor from CarPriceRealmProxyInterface so the value lives in the bound row.
 * Every accessor reads proxyState and columnInfo, so realm$injectObjectContext must run before the
 * first field access.
 */
public class CarPriceRealmProxy extends CarPrice implements RealmObjectProxy, CarPriceRealmProxyInterface {

    /**
     * Caches the position of every CarPrice column in one table, so accessors address a cell by a
     * stored long instead of looking the column up by name on each read or write. Being Cloneable
     * lets a holder keep a copy, and copyColumnInfoFrom can later refresh an existing instance in
     * place.
     */
    static final class CarPriceColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Each index field is the position of the like-named column in the table given to the
         * constructor. It is only meaningful for that table layout, and every realmGet$ and
         * realmSet$ method passes one of these to the row.
         */
        public long cityIndex;
        public long car_type_idIndex;
        public long product_type_idIndex;
        public long fixed_product_idIndex;
        public long distanceIndex;
        public long is_asapIndex;
        /**
         * Position of the link column that points into the AlertBean table; realmGet$alert tests
         * it with isNullLink before following it, and the setters nullify or set it by target row
         * index.
         */
        public long alertIndex;
        public long free_distanceIndex;
        public long min_feeIndex;
        public long fee_per_hourIndex;
        public long fee_per_minuteIndex;
        public long fee_per_kilometerIndex;
        public long night_service_feeIndex;
        public long time_lengthIndex;
        public long cancel_timeIndex;
        public long min_response_timeIndex;
        public long granularityIndex;
        public long min_time_lengthIndex;
        public long starting_feeIndex;
        public long for_personalIndex;
        public long for_corporateIndex;
        public long decision_typeIndex;
        public long is_bargainIndex;
        public long estimate_promptIndex;
        public long decision_type_changeableIndex;
        public long decision_type_descIndex;

        /**
         * Resolves all 26 indices by name through getValidColumnIndex, passing the Realm path, the
         * table, the class name and the field name for each one. Each index is kept twice: in its
         * own field for fast access, and in a name-to-index map handed to the base class.
         */
        CarPriceColumnInfo(String path, Table table) {
            // Initial capacity 26, one slot per field; HashMap rounds this up to a table of 32
            // internally.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(26);
            // Each line assigns the index field and puts the same value in the map in one
            // expression, so the field and the map entry cannot diverge; the put order follows
            // FIELD_NAMES, though the map itself keeps no order.
            indicesMap.put("city", cityIndex = getValidColumnIndex(path, table, "CarPrice", "city"));
            indicesMap.put("car_type_id", car_type_idIndex = getValidColumnIndex(path, table, "CarPrice", "car_type_id"));
            indicesMap.put("product_type_id", product_type_idIndex = getValidColumnIndex(path, table, "CarPrice", "product_type_id"));
            indicesMap.put("fixed_product_id", fixed_product_idIndex = getValidColumnIndex(path, table, "CarPrice", "fixed_product_id"));
            indicesMap.put("distance", distanceIndex = getValidColumnIndex(path, table, "CarPrice", "distance"));
            indicesMap.put("is_asap", is_asapIndex = getValidColumnIndex(path, table, "CarPrice", "is_asap"));
            indicesMap.put("alert", alertIndex = getValidColumnIndex(path, table, "CarPrice", "alert"));
            indicesMap.put("free_distance", free_distanceIndex = getValidColumnIndex(path, table, "CarPrice", "free_distance"));
            indicesMap.put("min_fee", min_feeIndex = getValidColumnIndex(path, table, "CarPrice", "min_fee"));
            indicesMap.put("fee_per_hour", fee_per_hourIndex = getValidColumnIndex(path, table, "CarPrice", "fee_per_hour"));
            indicesMap.put("fee_per_minute", fee_per_minuteIndex = getValidColumnIndex(path, table, "CarPrice", "fee_per_minute"));
            indicesMap.put("fee_per_kilometer", fee_per_kilometerIndex = getValidColumnIndex(path, table, "CarPrice", "fee_per_kilometer"));
            indicesMap.put("night_service_fee", night_service_feeIndex = getValidColumnIndex(path, table, "CarPrice", "night_service_fee"));
            indicesMap.put("time_length", time_lengthIndex = getValidColumnIndex(path, table, "CarPrice", "time_length"));
            indicesMap.put("cancel_time", cancel_timeIndex = getValidColumnIndex(path, table, "CarPrice", "cancel_time"));
            indicesMap.put("min_response_time", min_response_timeIndex = getValidColumnIndex(path, table, "CarPrice", "min_response_time"));
            indicesMap.put("granularity", granularityIndex = getValidColumnIndex(path, table, "CarPrice", "granularity"));
            indicesMap.put("min_time_length", min_time_lengthIndex = getValidColumnIndex(path, table, "CarPrice", "min_time_length"));
            indicesMap.put("starting_fee", starting_feeIndex = getValidColumnIndex(path, table, "CarPrice", "starting_fee"));
            indicesMap.put("for_personal", for_personalIndex = getValidColumnIndex(path, table, "CarPrice", "for_personal"));
            indicesMap.put("for_corporate", for_corporateIndex = getValidColumnIndex(path, table, "CarPrice", "for_corporate"));
            indicesMap.put("decision_type", decision_typeIndex = getValidColumnIndex(path, table, "CarPrice", "decision_type"));
            indicesMap.put("is_bargain", is_bargainIndex = getValidColumnIndex(path, table, "CarPrice", "is_bargain"));
            indicesMap.put("estimate_prompt", estimate_promptIndex = getValidColumnIndex(path, table, "CarPrice", "estimate_prompt"));
            indicesMap.put("decision_type_changeable", decision_type_changeableIndex = getValidColumnIndex(path, table, "CarPrice", "decision_type_changeable"));
            indicesMap.put("decision_type_desc", decision_type_descIndex = getValidColumnIndex(path, table, "CarPrice", "decision_type_desc"));

            // Hands the completed map to ColumnInfo; copyColumnInfoFrom replaces it together with
            // the fields so both views keep describing one layout.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance while keeping this object, so code
         * that already holds this reference sees the new positions. The cast throws
         * ClassCastException if other is not a CarPriceColumnInfo, so callers must pass info for
         * the same model.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final CarPriceColumnInfo otherInfo = (CarPriceColumnInfo) other;
            this.cityIndex = otherInfo.cityIndex;
            this.car_type_idIndex = otherInfo.car_type_idIndex;
            this.product_type_idIndex = otherInfo.product_type_idIndex;
            this.fixed_product_idIndex = otherInfo.fixed_product_idIndex;
            this.distanceIndex = otherInfo.distanceIndex;
            this.is_asapIndex = otherInfo.is_asapIndex;
            this.alertIndex = otherInfo.alertIndex;
            this.free_distanceIndex = otherInfo.free_distanceIndex;
            this.min_feeIndex = otherInfo.min_feeIndex;
            this.fee_per_hourIndex = otherInfo.fee_per_hourIndex;
            this.fee_per_minuteIndex = otherInfo.fee_per_minuteIndex;
            this.fee_per_kilometerIndex = otherInfo.fee_per_kilometerIndex;
            this.night_service_feeIndex = otherInfo.night_service_feeIndex;
            this.time_lengthIndex = otherInfo.time_lengthIndex;
            this.cancel_timeIndex = otherInfo.cancel_timeIndex;
            this.min_response_timeIndex = otherInfo.min_response_timeIndex;
            this.granularityIndex = otherInfo.granularityIndex;
            this.min_time_lengthIndex = otherInfo.min_time_lengthIndex;
            this.starting_feeIndex = otherInfo.starting_feeIndex;
            this.for_personalIndex = otherInfo.for_personalIndex;
            this.for_corporateIndex = otherInfo.for_corporateIndex;
            this.decision_typeIndex = otherInfo.decision_typeIndex;
            this.is_bargainIndex = otherInfo.is_bargainIndex;
            this.estimate_promptIndex = otherInfo.estimate_promptIndex;
            this.decision_type_changeableIndex = otherInfo.decision_type_changeableIndex;
            this.decision_type_descIndex = otherInfo.decision_type_descIndex;

            // The map is taken last, after all 26 fields, so once the method returns the fields
            // and the map describe the same table.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of the base clone to this type so callers get the typed index fields
         * without casting themselves.
         */
        @Override
        public final CarPriceColumnInfo clone() {
            return (CarPriceColumnInfo) super.clone();
        }

    }
    /**
     * Assigned only in realm$injectObjectContext from the object context; every getter and setter
     * reads an index from it, so a proxy used before injection fails with NullPointerException.
     */
    private CarPriceColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded-field list. It stays null
     * until realm$injectObjectContext runs, and that method's early return uses the null to bind
     * only once.
     */
    private ProxyState<CarPrice> proxyState;

    /**
     * All 26 persisted field names in column order. They are built once in the static block and
     * wrapped unmodifiable, so callers of getFieldNames cannot add or remove entries.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("city");
        fieldNames.add("car_type_id");
        fieldNames.add("product_type_id");
        fieldNames.add("fixed_product_id");
        fieldNames.add("distance");
        fieldNames.add("is_asap");
        fieldNames.add("alert");
        fieldNames.add("free_distance");
        fieldNames.add("min_fee");
        fieldNames.add("fee_per_hour");
        fieldNames.add("fee_per_minute");
        fieldNames.add("fee_per_kilometer");
        fieldNames.add("night_service_fee");
        fieldNames.add("time_length");
        fieldNames.add("cancel_time");
        fieldNames.add("min_response_time");
        fieldNames.add("granularity");
        fieldNames.add("min_time_length");
        fieldNames.add("starting_fee");
        fieldNames.add("for_personal");
        fieldNames.add("for_corporate");
        fieldNames.add("decision_type");
        fieldNames.add("is_bargain");
        fieldNames.add("estimate_prompt");
        fieldNames.add("decision_type_changeable");
        fieldNames.add("decision_type_desc");
        // Wrapped after all adds so the published list is complete and read-only from its first
        // use.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the construction phase: until this line runs, isUnderConstruction holds and setter
     * calls take the default-value branch; afterwards they use the checked row-write branch. It
     * dereferences proxyState, which only realm$injectObjectContext assigns, so that method must
     * have run before this line.
     */
    CarPriceRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy from the context held in BaseRealm.objectContext: the column info, the
     * Realm, the row, whether default values are accepted and which fields are excluded. If
     * proxyState is already set it returns at once, so a second call keeps the first binding
     * instead of rebinding to whatever the context now holds.
     */
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must already describe this object's Realm and row; the cast assumes its
        // column info belongs to CarPrice and throws ClassCastException otherwise.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CarPriceColumnInfo) context.getColumnInfo();
        // The state object is created before the four setters below, each of which copies one part
        // of the context into it.
        this.proxyState = new ProxyState<CarPrice>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the city cell's string, or null for a null cell, since this column is nullable.
     * checkIfValid runs first, so a read on a closed Realm or from the wrong thread throws before
     * the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Uses one of two paths. While under construction it writes through the table with the default
     * flag, or writes nothing when defaults are not accepted; after construction it checks the
     * Realm and writes through the row. Null clears the nullable cell on both paths.
     */
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are off, values the model assigns during its own construction are
            // dropped here; for example, copy() passes false to createObjectInternal and then sets
            // every field itself afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true on these table writes is the default-value flag, set on every
                // under-construction write in this class and absent from the row writes further
                // down.
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        // After construction each write validates the Realm first, so a setter on a closed Realm
        // or from the wrong thread throws before the row changes.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    /**
     * Reads the 64-bit integer cell and narrows it to int, keeping only the low 32 bits: a stored
     * 4294967297 comes back as 1. Writes from realmSet$car_type_id take an int, so values written
     * through this class stay in range.
     */
    public int realmGet$car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.car_type_idIndex);
    }

    /**
     * Widens the int into the long column; there is no null path because validateTable requires
     * this column to be non-nullable.
     */
    public void realmSet$car_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults off nothing is written during construction, and the cell keeps
            // whatever the new row held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Table-level write addressed by this row's index, with the default flag set.
            row.getTable().setLong(columnInfo.car_type_idIndex, row.getIndex(), value, true);
            return;
        }

        // From here the object is fully built, so the write goes through the row after the
        // validity check.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.car_type_idIndex, value);
    }

    /**
     * Same narrowing as car_type_id: 2147483648 stored in the long column reads back as
     * -2147483648.
     */
    public int realmGet$product_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.product_type_idIndex);
    }

    /**
     * Same two-path write as the other int fields; the int is sign-extended, so -1 is stored as
     * the long -1 and reads back as -1.
     */
    public void realmSet$product_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.product_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.product_type_idIndex, value);
    }

    /**
     * Narrowing read of a non-nullable INTEGER column; validateTable rejects a nullable version of
     * it, so no null case is handled here.
     */
    public int realmGet$fixed_product_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fixed_product_idIndex);
    }

    /**
     * Construction-time writes carry the default flag; later writes validate the Realm first.
     */
    public void realmSet$fixed_product_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fixed_product_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fixed_product_idIndex, value);
    }

    /**
     * Reads the DOUBLE cell; the cast is a no-op, since getDouble already returns a double.
     */
    public double realmGet$distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.distanceIndex);
    }

    /**
     * Writes the double as given, with no range check, so NaN, negative values and infinities are
     * stored unchanged.
     */
    public void realmSet$distance(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.distanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.distanceIndex, value);
    }

    /**
     * Stored in an INTEGER column and read back as int, so any value such as 0, 1 or 7
     * round-trips; nothing in this class limits it to two states.
     */
    public int realmGet$is_asap() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_asapIndex);
    }

    /**
     * Same two-path write as the other int fields, with no null case.
     */
    public void realmSet$is_asap(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_asapIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_asapIndex, value);
    }

    /**
     * Returns null when the link cell is empty. Otherwise it asks the Realm for an AlertBean bound
     * to the linked row index, passing false and an empty excluded-field list.
     */
    @SuppressWarnings("cast")
    public com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean realmGet$alert() {
        proxyState.getRealm$realm().checkIfValid();
        // The null-link test must come first, because an empty link has no target row index to
        // hand to the Realm.
        if (proxyState.getRow$realm().isNullLink(columnInfo.alertIndex)) {
            return null;
        }
        return (com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean) proxyState.getRealm$realm().get(com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean.class, proxyState.getRow$realm().getLink(columnInfo.alertIndex), false, Collections.<String> emptyList());
    }

    /**
     * Links this row to an AlertBean row after checking that the value is a valid managed object
     * of the same Realm instance; null clears the link. Only the construction-time path honours
     * the excluded-field list and copies an unmanaged value into the Realm before linking.
     */
    public void realmSet$alert(com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts alert in this list whenever its JSON has that
            // key, so a default link set while the model is being built is skipped and the JSON
            // value is linked afterwards.
            if (proxyState.getExcludeFields$realm().contains("alert")) {
                return;
            }
            // An unmanaged default is first stored with copyToRealm so that a row exists to link
            // to; the cast assumes the bound Realm is a Realm.
            if (value != null && !RealmObject.isManaged(value))
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clears the link on the row itself; this call takes no default flag, unlike the
                // table writes on this path.
                row.nullifyLink(columnInfo.alertIndex);
                return;
            }
            // Validity is checked after any copy, so a freshly copied value passes while a managed
            // object whose row was deleted throws.
            if (!RealmObject.isValid(value))
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            // Compares Realm instances by reference, so even the same file opened as a separate
            // instance counts as a different Realm here and throws.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            // Stores the target's row index in the link cell with the default flag set.
            row.getTable().setLink(columnInfo.alertIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction an unmanaged value is not copied in; it fails the isManaged test
        // below and throws IllegalArgumentException.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.alertIndex);
            return;
        }
        // A managed but deleted AlertBean fails isValid, and an unmanaged one fails isManaged;
        // both give the same message.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value))
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm())
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        // The link stores the target's row index, so it follows that row, not the Java object that
        // was passed in.
        proxyState.getRow$realm().setLink(columnInfo.alertIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * FLOAT column read as float. JSON input reaches it through double, so 0.1 is stored as the
     * nearest float, about 0.10000000149.
     */
    public float realmGet$free_distance() {
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.free_distanceIndex);
    }

    /**
     * Writes the float unchanged on both paths; the column is non-nullable, so there is no null
     * branch.
     */
    public void realmSet$free_distance(float value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.free_distanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setFloat(columnInfo.free_distanceIndex, value);
    }

    /**
     * DOUBLE column, read without conversion.
     */
    public double realmGet$min_fee() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.min_feeIndex);
    }

    /**
     * Same two-path double write as distance.
     */
    public void realmSet$min_fee(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.min_feeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.min_feeIndex, value);
    }

    /**
     * Stored as INTEGER although the neighbouring fee fields are DOUBLE, so this field holds whole
     * numbers only; the JSON readers below show how fractional input is treated.
     */
    public int realmGet$fee_per_hour() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.fee_per_hourIndex);
    }

    /**
     * Same two-path int write; the value is widened to long in the column.
     */
    public void realmSet$fee_per_hour(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fee_per_hourIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fee_per_hourIndex, value);
    }

    /**
     * DOUBLE column like min_fee; read without conversion.
     */
    public double realmGet$fee_per_minute() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.fee_per_minuteIndex);
    }

    /**
     * Same two-path double write, with no null case.
     */
    public void realmSet$fee_per_minute(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.fee_per_minuteIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.fee_per_minuteIndex, value);
    }

    /**
     * DOUBLE column, read without conversion.
     */
    public double realmGet$fee_per_kilometer() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.fee_per_kilometerIndex);
    }

    /**
     * Same two-path double write as the other fee fields.
     */
    public void realmSet$fee_per_kilometer(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.fee_per_kilometerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.fee_per_kilometerIndex, value);
    }

    /**
     * DOUBLE column, read without conversion.
     */
    public double realmGet$night_service_fee() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.night_service_feeIndex);
    }

    /**
     * Same two-path double write as the other fee fields.
     */
    public void realmSet$night_service_fee(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.night_service_feeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.night_service_feeIndex, value);
    }

    /**
     * A long field, read without narrowing, so the full 64-bit range round-trips: 4294967296 comes
     * back unchanged, unlike in the int fields.
     */
    public long realmGet$time_length() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.time_lengthIndex);
    }

    /**
     * Writes the long directly, with no widening step; this field and min_response_time are the
     * only long setters here.
     */
    public void realmSet$time_length(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.time_lengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.time_lengthIndex, value);
    }

    /**
     * Narrowing read like the other int fields; only the low 32 bits of the cell survive.
     */
    public int realmGet$cancel_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.cancel_timeIndex);
    }

    /**
     * Same two-path int write, with no null case.
     */
    public void realmSet$cancel_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.cancel_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.cancel_timeIndex, value);
    }

    /**
     * A long field like time_length, so no narrowing happens on read.
     */
    public long realmGet$min_response_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.min_response_timeIndex);
    }

    /**
     * Writes the full 64-bit value; both paths use the same column index.
     */
    public void realmSet$min_response_time(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.min_response_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.min_response_timeIndex, value);
    }

    /**
     * Narrowing read of a non-nullable INTEGER column.
     */
    public int realmGet$granularity() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.granularityIndex);
    }

    /**
     * Same two-path int write as the other int fields.
     */
    public void realmSet$granularity(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.granularityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.granularityIndex, value);
    }

    /**
     * An int, while time_length is a long, so values above 2147483647 fit only in time_length.
     */
    public int realmGet$min_time_length() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.min_time_lengthIndex);
    }

    /**
     * Same two-path int write, with no null case.
     */
    public void realmSet$min_time_length(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.min_time_lengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.min_time_lengthIndex, value);
    }

    /**
     * DOUBLE column, read without conversion.
     */
    public double realmGet$starting_fee() {
        proxyState.getRealm$realm().checkIfValid();
        return (double) proxyState.getRow$realm().getDouble(columnInfo.starting_feeIndex);
    }

    /**
     * Same two-path double write as the fee fields.
     */
    public void realmSet$starting_fee(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.starting_feeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.starting_feeIndex, value);
    }

    /**
     * Narrowing read of an INTEGER column; values are not limited to any set here.
     */
    public int realmGet$for_personal() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.for_personalIndex);
    }

    /**
     * Same two-path int write as the other int fields.
     */
    public void realmSet$for_personal(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.for_personalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.for_personalIndex, value);
    }

    /**
     * Narrowing read of an INTEGER column, like for_personal.
     */
    public int realmGet$for_corporate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.for_corporateIndex);
    }

    /**
     * Same two-path int write, with no null case.
     */
    public void realmSet$for_corporate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.for_corporateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.for_corporateIndex, value);
    }

    /**
     * Narrowing read of a non-nullable INTEGER column.
     */
    public int realmGet$decision_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.decision_typeIndex);
    }

    /**
     * Same two-path int write; the int is widened into the long column.
     */
    public void realmSet$decision_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.decision_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.decision_typeIndex, value);
    }

    /**
     * Narrowing read; any int round-trips, not only 0 and 1.
     */
    public int realmGet$is_bargain() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_bargainIndex);
    }

    /**
     * Same two-path int write as the other int fields.
     */
    public void realmSet$is_bargain(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_bargainIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_bargainIndex, value);
    }

    /**
     * Nullable string like city: a null cell reads as null, and checkIfValid runs before the row
     * is read.
     */
    @SuppressWarnings("cast")
    public String realmGet$estimate_prompt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.estimate_promptIndex);
    }

    /**
     * Same two-path string write as city: null clears the cell, with the default flag while under
     * construction.
     */
    public void realmSet$estimate_prompt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.estimate_promptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.estimate_promptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.estimate_promptIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.estimate_promptIndex, value);
    }

    /**
     * Narrowing read of a non-nullable INTEGER column.
     */
    public int realmGet$decision_type_changeable() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.decision_type_changeableIndex);
    }

    /**
     * Same two-path int write, with no null case.
     */
    public void realmSet$decision_type_changeable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.decision_type_changeableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.decision_type_changeableIndex, value);
    }

    /**
     * Nullable string; returns null for a null cell after the validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$decision_type_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.decision_type_descIndex);
    }

    /**
     * Same two-path string write as city and estimate_prompt.
     */
    public void realmSet$decision_type_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.decision_type_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.decision_type_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.decision_type_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.decision_type_descIndex, value);
    }

    /**
     * Returns the schema entry for CarPrice, creating it only when absent; an existing entry is
     * returned untouched, even if its properties differ from the ones listed here. New properties
     * are added in column order, with the three strings not required and every number required.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CarPrice")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CarPrice");
            // After the type, the Property flags are primary key, indexed and required; every
            // field here is neither key nor indexed, and only the non-string, non-link fields are
            // required.
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("product_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fixed_product_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("distance", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("is_asap", RealmFieldType.INTEGER, false, false, true));
            // The link property needs AlertBean's schema object as its target, so that class is
            // created first when it is missing.
            if (!realmSchema.contains("AlertBean")) {
                AlertBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // Link properties take the target schema instead of flags, so alert carries no
            // required or indexed setting.
            realmObjectSchema.add(new Property("alert", RealmFieldType.OBJECT, realmSchema.get("AlertBean")));
            realmObjectSchema.add(new Property("free_distance", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("min_fee", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("fee_per_hour", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("fee_per_minute", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("fee_per_kilometer", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("night_service_fee", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("time_length", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("cancel_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("min_response_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("granularity", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("min_time_length", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("starting_fee", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("for_personal", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("for_corporate", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("decision_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_bargain", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("estimate_prompt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("decision_type_changeable", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("decision_type_desc", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing CarPrice entry is returned as found, without being compared to the
        // properties above.
        return realmSchema.get("CarPrice");
    }

    /**
     * Creates class_CarPrice with all 26 columns when it is missing, or returns the existing table
     * unchanged. Columns are added in FIELD_NAMES order, and the column info later resolves them
     * by name.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CarPrice")) {
            Table table = sharedRealm.getTable("class_CarPrice");
            // The third argument is nullability: true only for the three string columns, which
            // matches what validateTable demands of them.
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "car_type_id", false);
            table.addColumn(RealmFieldType.INTEGER, "product_type_id", false);
            table.addColumn(RealmFieldType.INTEGER, "fixed_product_id", false);
            table.addColumn(RealmFieldType.DOUBLE, "distance", false);
            table.addColumn(RealmFieldType.INTEGER, "is_asap", false);
            // The alert link column needs its target table, so class_AlertBean is initialised
            // first when it does not exist yet.
            if (!sharedRealm.hasTable("class_AlertBean")) {
                AlertBeanRealmProxy.initTable(sharedRealm);
            }
            // Adds the link column pointing at class_AlertBean; the table is fetched again here so
            // it is the one just ensured above.
            table.addColumnLink(RealmFieldType.OBJECT, "alert", sharedRealm.getTable("class_AlertBean"));
            table.addColumn(RealmFieldType.FLOAT, "free_distance", false);
            table.addColumn(RealmFieldType.DOUBLE, "min_fee", false);
            table.addColumn(RealmFieldType.INTEGER, "fee_per_hour", false);
            table.addColumn(RealmFieldType.DOUBLE, "fee_per_minute", false);
            table.addColumn(RealmFieldType.DOUBLE, "fee_per_kilometer", false);
            table.addColumn(RealmFieldType.DOUBLE, "night_service_fee", false);
            table.addColumn(RealmFieldType.INTEGER, "time_length", false);
            table.addColumn(RealmFieldType.INTEGER, "cancel_time", false);
            table.addColumn(RealmFieldType.INTEGER, "min_response_time", false);
            table.addColumn(RealmFieldType.INTEGER, "granularity", false);
            table.addColumn(RealmFieldType.INTEGER, "min_time_length", false);
            table.addColumn(RealmFieldType.DOUBLE, "starting_fee", false);
            table.addColumn(RealmFieldType.INTEGER, "for_personal", false);
            table.addColumn(RealmFieldType.INTEGER, "for_corporate", false);
            table.addColumn(RealmFieldType.INTEGER, "decision_type", false);
            table.addColumn(RealmFieldType.INTEGER, "is_bargain", false);
            table.addColumn(RealmFieldType.STRING, "estimate_prompt", true);
            table.addColumn(RealmFieldType.INTEGER, "decision_type_changeable", false);
            table.addColumn(RealmFieldType.STRING, "decision_type_desc", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without checking its columns; validateTable does that.
        return sharedRealm.getTable("class_CarPrice");
    }

    /**
     * Checks an existing class_CarPrice table against this model and returns resolved column info,
     * throwing RealmMigrationNeededException with the file path at the first mismatch. Checks run
     * in this order: table present, column count, no primary key, then each field's presence, type
     * and nullability, and finally the link target for alert.
     */
    public static CarPriceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CarPrice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CarPrice' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CarPrice");
        // Exactly 26 columns passes; fewer always fails. More passes only with allowExtraColumns:
        // for example, 28 columns logs a debug line and carries on, while every expected field is
        // still checked by name below.
        final long columnCount = table.getColumnCount();
        if (columnCount != 26) {
            if (columnCount < 26) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 26 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 26 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 26 but was " + columnCount);
            }
        }
        // Name-to-type map of the columns actually present. The checks below look fields up by
        // name in it, so column order in the file does not matter.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks, because the nullability tests and the link-target lookup
        // below read indices from it.
        final CarPriceColumnInfo columnInfo = new CarPriceColumnInfo(sharedRealm.getPath(), table);

        // CarPrice declares no primary key, so a key on any column means the file and the model
        // disagree.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Every field gets the same three checks in turn: present by name, stored as the expected
        // column type, and with the expected nullability; the first failure throws with that field
        // named.
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city' in existing Realm file.");
        }
        // String fields must be nullable because the model can hold null; a non-nullable city
        // column fails here.
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        // car_type_id is a Java int, so the column must be INTEGER and must not accept null.
        if (!columnTypes.containsKey("car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'car_type_id' in existing Realm file.");
        }
        // Primitive fields must be non-nullable because an int cannot hold null; a nullable column
        // here would have no value to return for a null cell.
        if (table.isColumnNullable(columnInfo.car_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'car_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for product_type_id: present, INTEGER, not nullable.
        if (!columnTypes.containsKey("product_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'product_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'product_type_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.product_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'product_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for fixed_product_id.
        if (!columnTypes.containsKey("fixed_product_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fixed_product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fixed_product_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fixed_product_id' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fixed_product_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fixed_product_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'fixed_product_id' or migrate using RealmObjectSchema.setNullable().");
        }
        // distance must be a DOUBLE column; a FLOAT column fails here even though both hold
        // decimals.
        if (!columnTypes.containsKey("distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("distance") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'distance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'distance' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for is_asap as for the other int fields.
        if (!columnTypes.containsKey("is_asap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_asap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_asap") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_asap' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_asapIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_asap' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_asap' or migrate using RealmObjectSchema.setNullable().");
        }
        // The alert column must exist and be an OBJECT link before its target table is looked at.
        if (!columnTypes.containsKey("alert")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'alert' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("alert") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AlertBean' for field 'alert'");
        }
        // The target class table must exist in the file as well as the link column pointing to it.
        if (!sharedRealm.hasTable("class_AlertBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AlertBean' for field 'alert'");
        }
        Table table_1 = sharedRealm.getTable("class_AlertBean");
        // Compares the link column's actual target with class_AlertBean using hasSameSchema; on a
        // mismatch the message names both tables.
        if (!table.getLinkTarget(columnInfo.alertIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'alert': '" + table.getLinkTarget(columnInfo.alertIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // free_distance must be FLOAT, not DOUBLE, matching the float field.
        if (!columnTypes.containsKey("free_distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'free_distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("free_distance") != RealmFieldType.FLOAT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'free_distance' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.free_distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'free_distance' does support null values in the existing Realm file. Use corresponding boxed type for field 'free_distance' or migrate using RealmObjectSchema.setNullable().");
        }
        // min_fee must be a non-nullable DOUBLE column.
        if (!columnTypes.containsKey("min_fee")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'min_fee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("min_fee") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'min_fee' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.min_feeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'min_fee' does support null values in the existing Realm file. Use corresponding boxed type for field 'min_fee' or migrate using RealmObjectSchema.setNullable().");
        }
        // fee_per_hour must be INTEGER, unlike the DOUBLE fee columns around it.
        if (!columnTypes.containsKey("fee_per_hour")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fee_per_hour' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fee_per_hour") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'fee_per_hour' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fee_per_hourIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fee_per_hour' does support null values in the existing Realm file. Use corresponding boxed type for field 'fee_per_hour' or migrate using RealmObjectSchema.setNullable().");
        }
        // fee_per_minute must be a non-nullable DOUBLE column.
        if (!columnTypes.containsKey("fee_per_minute")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fee_per_minute' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fee_per_minute") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'fee_per_minute' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fee_per_minuteIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fee_per_minute' does support null values in the existing Realm file. Use corresponding boxed type for field 'fee_per_minute' or migrate using RealmObjectSchema.setNullable().");
        }
        // fee_per_kilometer must be a non-nullable DOUBLE column.
        if (!columnTypes.containsKey("fee_per_kilometer")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fee_per_kilometer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fee_per_kilometer") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'fee_per_kilometer' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.fee_per_kilometerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fee_per_kilometer' does support null values in the existing Realm file. Use corresponding boxed type for field 'fee_per_kilometer' or migrate using RealmObjectSchema.setNullable().");
        }
        // night_service_fee must be a non-nullable DOUBLE column.
        if (!columnTypes.containsKey("night_service_fee")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'night_service_fee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("night_service_fee") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'night_service_fee' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.night_service_feeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'night_service_fee' does support null values in the existing Realm file. Use corresponding boxed type for field 'night_service_fee' or migrate using RealmObjectSchema.setNullable().");
        }
        // A Java long is also stored as INTEGER, so the type check alone cannot tell time_length
        // from an int field; only the message differs.
        if (!columnTypes.containsKey("time_length")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'time_length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time_length") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'time_length' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.time_lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'time_length' does support null values in the existing Realm file. Use corresponding boxed type for field 'time_length' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for cancel_time as an int field.
        if (!columnTypes.containsKey("cancel_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cancel_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cancel_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'cancel_time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.cancel_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cancel_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'cancel_time' or migrate using RealmObjectSchema.setNullable().");
        }
        // min_response_time is a long, checked as INTEGER like time_length.
        if (!columnTypes.containsKey("min_response_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'min_response_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("min_response_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'min_response_time' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.min_response_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'min_response_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'min_response_time' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for granularity.
        if (!columnTypes.containsKey("granularity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'granularity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("granularity") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'granularity' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.granularityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'granularity' does support null values in the existing Realm file. Use corresponding boxed type for field 'granularity' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for min_time_length.
        if (!columnTypes.containsKey("min_time_length")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'min_time_length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("min_time_length") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'min_time_length' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.min_time_lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'min_time_length' does support null values in the existing Realm file. Use corresponding boxed type for field 'min_time_length' or migrate using RealmObjectSchema.setNullable().");
        }
        // starting_fee must be a non-nullable DOUBLE column.
        if (!columnTypes.containsKey("starting_fee")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'starting_fee' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("starting_fee") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'starting_fee' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.starting_feeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'starting_fee' does support null values in the existing Realm file. Use corresponding boxed type for field 'starting_fee' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for for_personal.
        if (!columnTypes.containsKey("for_personal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'for_personal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("for_personal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'for_personal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.for_personalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'for_personal' does support null values in the existing Realm file. Use corresponding boxed type for field 'for_personal' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for for_corporate.
        if (!columnTypes.containsKey("for_corporate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'for_corporate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("for_corporate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'for_corporate' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.for_corporateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'for_corporate' does support null values in the existing Realm file. Use corresponding boxed type for field 'for_corporate' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for decision_type.
        if (!columnTypes.containsKey("decision_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'decision_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("decision_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'decision_type' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.decision_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'decision_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'decision_type' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for is_bargain.
        if (!columnTypes.containsKey("is_bargain")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_bargain' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_bargain") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_bargain' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_bargainIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_bargain' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_bargain' or migrate using RealmObjectSchema.setNullable().");
        }
        // estimate_prompt is a String, so it must be a nullable STRING column, like city.
        if (!columnTypes.containsKey("estimate_prompt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'estimate_prompt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("estimate_prompt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'estimate_prompt' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.estimate_promptIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'estimate_prompt' is required. Either set @Required to field 'estimate_prompt' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three-step check for decision_type_changeable.
        if (!columnTypes.containsKey("decision_type_changeable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'decision_type_changeable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("decision_type_changeable") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'decision_type_changeable' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.decision_type_changeableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'decision_type_changeable' does support null values in the existing Realm file. Use corresponding boxed type for field 'decision_type_changeable' or migrate using RealmObjectSchema.setNullable().");
        }
        // decision_type_desc is the third nullable string and is checked last, matching its last
        // place in the column order.
        if (!columnTypes.containsKey("decision_type_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'decision_type_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("decision_type_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'decision_type_desc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.decision_type_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'decision_type_desc' is required. Either set @Required to field 'decision_type_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the returned info holds the same indices the
        // checks used.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list, so each caller sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one new managed CarPrice row and sets each field whose key appears in the JSON; keys
     * that are absent are not written here. No existing CarPrice row is looked up, and update is
     * only passed on to the nested AlertBean call.
     */
    public static CarPrice createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, since alert is the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        // Excluding alert whenever the key is present stops any default link being set at
        // creation; the JSON value, or its null, is applied below instead.
        if (json.has("alert")) {
            excludeFields.add("alert");
        }
        // The row exists before any key is read, so a failure part-way, such as a null
        // car_type_id, leaves the row with only the fields set before it.
        CarPrice obj = realm.createObjectInternal(CarPrice.class, true, excludeFields);
        // A JSON null clears the nullable city; a missing key leaves it as it was after creation.
        if (json.has("city")) {
            if (json.isNull("city")) {
                ((CarPriceRealmProxyInterface) obj).realmSet$city(null);
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$city((String) json.getString("city"));
            }
        }
        // JSON null for a primitive is rejected. getInt truncates a number, so 12.7 becomes 12,
        // and org.json also accepts a numeric string such as "12".
        if (json.has("car_type_id")) {
            if (json.isNull("car_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$car_type_id((int) json.getInt("car_type_id"));
            }
        }
        // Same null rejection and int conversion as car_type_id.
        if (json.has("product_type_id")) {
            if (json.isNull("product_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$product_type_id((int) json.getInt("product_type_id"));
            }
        }
        // Same null rejection and int conversion as car_type_id.
        if (json.has("fixed_product_id")) {
            if (json.isNull("fixed_product_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$fixed_product_id((int) json.getInt("fixed_product_id"));
            }
        }
        // getDouble accepts any JSON number; only an explicit null is refused here.
        if (json.has("distance")) {
            if (json.isNull("distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$distance((double) json.getDouble("distance"));
            }
        }
        // Same null rejection and int conversion as the other int fields.
        if (json.has("is_asap")) {
            if (json.isNull("is_asap")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_asap' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$is_asap((int) json.getInt("is_asap"));
            }
        }
        // A nested object is built through AlertBeanRealmProxy with the same update flag and then
        // linked; a JSON null clears the link.
        if (json.has("alert")) {
            if (json.isNull("alert")) {
                ((CarPriceRealmProxyInterface) obj).realmSet$alert(null);
            } else {
                // Throws JSONException if alert holds something other than an object or null, such
                // as a string.
                com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = AlertBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("alert"), update);
                ((CarPriceRealmProxyInterface) obj).realmSet$alert(alertObj);
            }
        }
        // Read as double and narrowed to float, so 0.1 is stored as about 0.10000000149.
        if (json.has("free_distance")) {
            if (json.isNull("free_distance")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'free_distance' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$free_distance((float) json.getDouble("free_distance"));
            }
        }
        // Same null rejection as the other doubles; the number is stored without conversion.
        if (json.has("min_fee")) {
            if (json.isNull("min_fee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'min_fee' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$min_fee((double) json.getDouble("min_fee"));
            }
        }
        // Although it is a fee, this field is an int, so 12.5 from JSON is stored as 12.
        if (json.has("fee_per_hour")) {
            if (json.isNull("fee_per_hour")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fee_per_hour' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$fee_per_hour((int) json.getInt("fee_per_hour"));
            }
        }
        // Double fee: 0.75 is stored as 0.75.
        if (json.has("fee_per_minute")) {
            if (json.isNull("fee_per_minute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fee_per_minute' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$fee_per_minute((double) json.getDouble("fee_per_minute"));
            }
        }
        // Double fee; an explicit null throws before anything is written.
        if (json.has("fee_per_kilometer")) {
            if (json.isNull("fee_per_kilometer")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fee_per_kilometer' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$fee_per_kilometer((double) json.getDouble("fee_per_kilometer"));
            }
        }
        // Double fee; an explicit null throws before anything is written.
        if (json.has("night_service_fee")) {
            if (json.isNull("night_service_fee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'night_service_fee' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$night_service_fee((double) json.getDouble("night_service_fee"));
            }
        }
        // Read with getLong, so values beyond the int range such as 4294967296 are kept whole.
        if (json.has("time_length")) {
            if (json.isNull("time_length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time_length' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$time_length((long) json.getLong("time_length"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("cancel_time")) {
            if (json.isNull("cancel_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cancel_time' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$cancel_time((int) json.getInt("cancel_time"));
            }
        }
        // Long field, read with getLong like time_length.
        if (json.has("min_response_time")) {
            if (json.isNull("min_response_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'min_response_time' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$min_response_time((long) json.getLong("min_response_time"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("granularity")) {
            if (json.isNull("granularity")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'granularity' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$granularity((int) json.getInt("granularity"));
            }
        }
        // Int field, even though the related time_length is a long.
        if (json.has("min_time_length")) {
            if (json.isNull("min_time_length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'min_time_length' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$min_time_length((int) json.getInt("min_time_length"));
            }
        }
        // Double field; an explicit null throws before anything is written.
        if (json.has("starting_fee")) {
            if (json.isNull("starting_fee")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'starting_fee' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$starting_fee((double) json.getDouble("starting_fee"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("for_personal")) {
            if (json.isNull("for_personal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'for_personal' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$for_personal((int) json.getInt("for_personal"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("for_corporate")) {
            if (json.isNull("for_corporate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'for_corporate' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$for_corporate((int) json.getInt("for_corporate"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("decision_type")) {
            if (json.isNull("decision_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'decision_type' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$decision_type((int) json.getInt("decision_type"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("is_bargain")) {
            if (json.isNull("is_bargain")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_bargain' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$is_bargain((int) json.getInt("is_bargain"));
            }
        }
        // A nullable string like city: a JSON null clears it, and any other value goes through
        // getString.
        if (json.has("estimate_prompt")) {
            if (json.isNull("estimate_prompt")) {
                ((CarPriceRealmProxyInterface) obj).realmSet$estimate_prompt(null);
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$estimate_prompt((String) json.getString("estimate_prompt"));
            }
        }
        // Int field: same null rejection and truncation as the other ints.
        if (json.has("decision_type_changeable")) {
            if (json.isNull("decision_type_changeable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'decision_type_changeable' to null.");
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$decision_type_changeable((int) json.getInt("decision_type_changeable"));
            }
        }
        // A nullable string: a JSON null clears it, and any other value goes through getString.
        if (json.has("decision_type_desc")) {
            if (json.isNull("decision_type_desc")) {
                ((CarPriceRealmProxyInterface) obj).realmSet$decision_type_desc(null);
            } else {
                ((CarPriceRealmProxyInterface) obj).realmSet$decision_type_desc((String) json.getString("decision_type_desc"));
            }
        }
        // Returns the managed object created at the start, now holding every field present in the
        // JSON.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged CarPrice, then copies it into
     * the Realm with copyToRealm. Unknown keys are skipped, and a key seen twice keeps its last
     * value because each setter simply overwrites.
     */
    @SuppressWarnings("cast")
    public static CarPrice createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts unmanaged, so the setters below act on the model object and no row exists until
        // the final copy.
        CarPrice obj = new CarPrice();
        // Consumes the opening brace; the stream must be positioned at an object or this throws.
        reader.beginObject();
        // Loops over name/value pairs until the closing brace; each branch must consume exactly
        // one value to keep the reader in step.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("city")) {
                // A null token is consumed with skipValue before the field is cleared; leaving it
                // in place would make the next nextName fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarPriceRealmProxyInterface) obj).realmSet$city(null);
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("car_type_id")) {
                // The null is consumed first and then the throw aborts, leaving the reader inside
                // the object, so the caller cannot resume reading this stream.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$car_type_id((int) reader.nextInt());
                }
            } else if (name.equals("product_type_id")) {
                // nextInt rejects a number that is not an exact int, so 12.7 throws
                // NumberFormatException here, whereas the JSONObject path stores 12.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$product_type_id((int) reader.nextInt());
                }
            } else if (name.equals("fixed_product_id")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fixed_product_id' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$fixed_product_id((int) reader.nextInt());
                }
            } else if (name.equals("distance")) {
                // nextDouble accepts integral and fractional numbers alike; only a null is
                // refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'distance' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$distance((double) reader.nextDouble());
                }
            } else if (name.equals("is_asap")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_asap' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$is_asap((int) reader.nextInt());
                }
            } else if (name.equals("alert")) {
                // A null alert is consumed and the link left empty on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarPriceRealmProxyInterface) obj).realmSet$alert(null);
                } else {
                    // The nested reader consumes the whole alert object, leaving the stream at the
                    // next CarPrice key.
                    com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = AlertBeanRealmProxy.createUsingJsonStream(realm, reader);
                    ((CarPriceRealmProxyInterface) obj).realmSet$alert(alertObj);
                }
            } else if (name.equals("free_distance")) {
                // Read as double and narrowed to float, as in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'free_distance' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$free_distance((float) reader.nextDouble());
                }
            } else if (name.equals("min_fee")) {
                // Double field: the null token is consumed before the throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'min_fee' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$min_fee((double) reader.nextDouble());
                }
            } else if (name.equals("fee_per_hour")) {
                // An int fee: an exact integer such as 12 is accepted, while 12.5 throws from
                // nextInt.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fee_per_hour' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$fee_per_hour((int) reader.nextInt());
                }
            } else if (name.equals("fee_per_minute")) {
                // Double field; only an explicit null is refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fee_per_minute' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$fee_per_minute((double) reader.nextDouble());
                }
            } else if (name.equals("fee_per_kilometer")) {
                // Double field; only an explicit null is refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fee_per_kilometer' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$fee_per_kilometer((double) reader.nextDouble());
                }
            } else if (name.equals("night_service_fee")) {
                // Double field; only an explicit null is refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'night_service_fee' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$night_service_fee((double) reader.nextDouble());
                }
            } else if (name.equals("time_length")) {
                // nextLong keeps 64-bit values such as 4294967296 that nextInt would reject.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time_length' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$time_length((long) reader.nextLong());
                }
            } else if (name.equals("cancel_time")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cancel_time' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$cancel_time((int) reader.nextInt());
                }
            } else if (name.equals("min_response_time")) {
                // Long field read with nextLong, like time_length.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'min_response_time' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$min_response_time((long) reader.nextLong());
                }
            } else if (name.equals("granularity")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'granularity' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$granularity((int) reader.nextInt());
                }
            } else if (name.equals("min_time_length")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'min_time_length' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$min_time_length((int) reader.nextInt());
                }
            } else if (name.equals("starting_fee")) {
                // Double field; only an explicit null is refused.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'starting_fee' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$starting_fee((double) reader.nextDouble());
                }
            } else if (name.equals("for_personal")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'for_personal' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$for_personal((int) reader.nextInt());
                }
            } else if (name.equals("for_corporate")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'for_corporate' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$for_corporate((int) reader.nextInt());
                }
            } else if (name.equals("decision_type")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'decision_type' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$decision_type((int) reader.nextInt());
                }
            } else if (name.equals("is_bargain")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_bargain' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$is_bargain((int) reader.nextInt());
                }
            } else if (name.equals("estimate_prompt")) {
                // A nullable string: the null token is skipped and the field cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarPriceRealmProxyInterface) obj).realmSet$estimate_prompt(null);
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$estimate_prompt((String) reader.nextString());
                }
            } else if (name.equals("decision_type_changeable")) {
                // Same null rejection and exact-int rule as the other int fields.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'decision_type_changeable' to null.");
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$decision_type_changeable((int) reader.nextInt());
                }
            } else if (name.equals("decision_type_desc")) {
                // A nullable string: the null token is skipped and the field cleared.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CarPriceRealmProxyInterface) obj).realmSet$decision_type_desc(null);
                } else {
                    ((CarPriceRealmProxyInterface) obj).realmSet$decision_type_desc((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped together with any nested content, so extra fields in
                // the payload are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader sits after this object.
        reader.endObject();
        // The returned object is the managed copy, not the unmanaged obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed CarPrice for object. That is the object itself when it already belongs to
     * this Realm file, a copy already made earlier in the same operation, or a new copy. A managed
     * object from a Realm on another thread is refused.
     */
    public static CarPrice copyOrUpdate(Realm realm, CarPrice object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {

        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {

            // Thread ids are compared before anything else, so an object from another thread
            // throws even when the paths match.
            if (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // Compared by file path, so an object from another instance of the same file on this
        // thread is returned as it is, not copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their copies, so an object reached twice in one
        // operation yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CarPrice) cachedRealmObject;
        }

        // update is only passed on; copy uses it solely for the nested alert.
        CarPrice realmObject = copy(realm, object, update, cache);
        return realmObject;

    }

    /**
     * Creates a fresh row with defaults off, then sets every field from newObject through the new
     * proxy's setters, each of which validates the Realm. The alert link is resolved from the
     * cache, or copied with AlertBeanRealmProxy.copyOrUpdate.
     */
    public static CarPrice copy(Realm realm, CarPrice newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {

        // Checked again here because copy can be called directly, without copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CarPrice) cachedRealmObject;
        }

        // Passing false and an empty list means model defaults are not written and nothing is
        // excluded, since every field is set right after.
        CarPrice realmObject = realm.createObjectInternal(CarPrice.class, false, Collections.<String> emptyList());
        // Registered before the fields are copied, so a cycle that reaches newObject again gets
        // this row instead of recursing without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CarPriceRealmProxyInterface) realmObject).realmSet$city(((CarPriceRealmProxyInterface) newObject).realmGet$city());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$car_type_id(((CarPriceRealmProxyInterface) newObject).realmGet$car_type_id());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$product_type_id(((CarPriceRealmProxyInterface) newObject).realmGet$product_type_id());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$fixed_product_id(((CarPriceRealmProxyInterface) newObject).realmGet$fixed_product_id());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$distance(((CarPriceRealmProxyInterface) newObject).realmGet$distance());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$is_asap(((CarPriceRealmProxyInterface) newObject).realmGet$is_asap());

        // The source alert is read once; a cached copy is reused, so two CarPrice objects sharing
        // one alert link to one row.
        com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = ((CarPriceRealmProxyInterface) newObject).realmGet$alert();
        if (alertObj != null) {
            com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean cachealert = (com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean) cache.get(alertObj);
            if (cachealert != null) {
                ((CarPriceRealmProxyInterface) realmObject).realmSet$alert(cachealert);
            } else {
                ((CarPriceRealmProxyInterface) realmObject).realmSet$alert(AlertBeanRealmProxy.copyOrUpdate(realm, alertObj, update, cache));
            }
        } else {
            ((CarPriceRealmProxyInterface) realmObject).realmSet$alert(null);
        }
        ((CarPriceRealmProxyInterface) realmObject).realmSet$free_distance(((CarPriceRealmProxyInterface) newObject).realmGet$free_distance());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$min_fee(((CarPriceRealmProxyInterface) newObject).realmGet$min_fee());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$fee_per_hour(((CarPriceRealmProxyInterface) newObject).realmGet$fee_per_hour());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$fee_per_minute(((CarPriceRealmProxyInterface) newObject).realmGet$fee_per_minute());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$fee_per_kilometer(((CarPriceRealmProxyInterface) newObject).realmGet$fee_per_kilometer());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$night_service_fee(((CarPriceRealmProxyInterface) newObject).realmGet$night_service_fee());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$time_length(((CarPriceRealmProxyInterface) newObject).realmGet$time_length());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$cancel_time(((CarPriceRealmProxyInterface) newObject).realmGet$cancel_time());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$min_response_time(((CarPriceRealmProxyInterface) newObject).realmGet$min_response_time());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$granularity(((CarPriceRealmProxyInterface) newObject).realmGet$granularity());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$min_time_length(((CarPriceRealmProxyInterface) newObject).realmGet$min_time_length());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$starting_fee(((CarPriceRealmProxyInterface) newObject).realmGet$starting_fee());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$for_personal(((CarPriceRealmProxyInterface) newObject).realmGet$for_personal());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$for_corporate(((CarPriceRealmProxyInterface) newObject).realmGet$for_corporate());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$decision_type(((CarPriceRealmProxyInterface) newObject).realmGet$decision_type());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$is_bargain(((CarPriceRealmProxyInterface) newObject).realmGet$is_bargain());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$estimate_prompt(((CarPriceRealmProxyInterface) newObject).realmGet$estimate_prompt());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$decision_type_changeable(((CarPriceRealmProxyInterface) newObject).realmGet$decision_type_changeable());
        ((CarPriceRealmProxyInterface) realmObject).realmSet$decision_type_desc(((CarPriceRealmProxyInterface) newObject).realmGet$decision_type_desc());
        // Returns the proxy bound to the new row, with every field now set.
        return realmObject;
    }

    /**
     * Writes object straight into a new native row without building a proxy, and returns the row
     * index. An object already managed by this Realm file just returns its own index. Null strings
     * and a null alert are left unwritten.
     */
    public static long insert(Realm realm, CarPrice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table, native pointer and column info are resolved from the Realm's schema, not from any
        // proxy, so unmanaged objects work here.
        Table table = realm.getTable(CarPrice.class);
        long tableNativePtr = table.getNativeTablePointer();
        CarPriceColumnInfo columnInfo = (CarPriceColumnInfo) realm.schema.getColumnInfo(CarPrice.class);
        // Adds exactly one empty row; its index addresses every write below.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the alert is handled, so a cycle back to this object finds its row instead
        // of inserting again.
        cache.put(object, rowIndex);
        String realmGet$city = ((CarPriceRealmProxyInterface) object).realmGet$city();
        // A null city is skipped rather than written, leaving the new row's cell as it was
        // created.
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        // Each primitive is read through the interface getter and written with the default flag
        // false.
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$car_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$product_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fixed_product_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$distance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_asap(), false);

        // Cast once and reused for the link lookup.
        CarPriceRealmProxyInterface carPriceRealmProxyInterface = (CarPriceRealmProxyInterface) object;
        com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = carPriceRealmProxyInterface.realmGet$alert();
        if (alertObj != null) {
            // The shared cache maps models to row indices, so an alert already inserted in this
            // call is linked rather than inserted twice.
            Long cacheItemIndexalert = cache.get(alertObj);
            if (cacheItemIndexalert == null) {
                cacheItemIndexalert = AlertBeanRealmProxy.insert(realm, alertObj, cache);
            }
            // The link stores the target row index taken from the cache or from the nested insert.
            Table.nativeSetLink(tableNativePtr, columnInfo.alertIndex, rowIndex, cacheItemIndexalert, false);
        }

        Table.nativeSetFloat(tableNativePtr, columnInfo.free_distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$free_distance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.min_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_fee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fee_per_hourIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_hour(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_minuteIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_minute(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_kilometerIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_kilometer(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.night_service_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$night_service_fee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$time_length(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cancel_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$cancel_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.min_response_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_response_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.granularityIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$granularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.min_time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_time_length(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.starting_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$starting_fee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.for_personalIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_personal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.for_corporateIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_corporate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.decision_typeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_bargain(), false);
        // A null estimate_prompt is skipped rather than written, as with city.
        String realmGet$estimate_prompt = ((CarPriceRealmProxyInterface) object).realmGet$estimate_prompt();
        if (realmGet$estimate_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimate_promptIndex, rowIndex, realmGet$estimate_prompt, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.decision_type_changeableIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type_changeable(), false);
        // A null decision_type_desc is skipped rather than written, as with city.
        String realmGet$decision_type_desc = ((CarPriceRealmProxyInterface) object).realmGet$decision_type_desc();
        if (realmGet$decision_type_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decision_type_descIndex, rowIndex, realmGet$decision_type_desc, false);
        }
        // The index lets callers, such as a parent object's insert, link to this row.
        return rowIndex;
    }

    /**
     * Bulk form of insert: table, pointer and column info are fetched once for all objects.
     * Objects already in the cache, such as one object appearing twice in the iterator, are
     * skipped, so each is written at most once. Objects managed by this Realm file record their
     * own index in the cache and write nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CarPrice.class);
        long tableNativePtr = table.getNativeTablePointer();
        CarPriceColumnInfo columnInfo = (CarPriceColumnInfo) realm.schema.getColumnInfo(CarPrice.class);
        CarPrice object = null;
        while (objects.hasNext()) {
            // The cast throws ClassCastException if the iterator yields another model type.
            object = (CarPrice) objects.next();
            // The cache check comes first, so an object inserted earlier in the same operation,
            // for example as another object's alert, is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Records the existing index so later links to this object resolve without a
                    // new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per object, cached at once for the same cycle reasons as in the
                // single insert.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$city = ((CarPriceRealmProxyInterface) object).realmGet$city();
                // Null strings are skipped here as in the single insert.
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$car_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$product_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fixed_product_id(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$distance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_asap(), false);

                CarPriceRealmProxyInterface carPriceRealmProxyInterface = (CarPriceRealmProxyInterface) object;
                com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = carPriceRealmProxyInterface.realmGet$alert();
                if (alertObj != null) {
                    // The alert is looked up in the same cache shared with the AlertBean insert.
                    Long cacheItemIndexalert = cache.get(alertObj);
                    if (cacheItemIndexalert == null) {
                        cacheItemIndexalert = AlertBeanRealmProxy.insert(realm, alertObj, cache);
                    }
                    // Links through the Table wrapper's setLink rather than nativeSetLink; both
                    // take the row index held in the cache.
                    table.setLink(columnInfo.alertIndex, rowIndex, cacheItemIndexalert, false);
                }

                Table.nativeSetFloat(tableNativePtr, columnInfo.free_distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$free_distance(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.min_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_fee(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fee_per_hourIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_hour(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_minuteIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_minute(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_kilometerIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_kilometer(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.night_service_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$night_service_fee(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$time_length(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cancel_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$cancel_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.min_response_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_response_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.granularityIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$granularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.min_time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_time_length(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.starting_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$starting_fee(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.for_personalIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_personal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.for_corporateIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_corporate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.decision_typeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_bargain(), false);
                // Null strings are skipped, so these cells keep their initial state.
                String realmGet$estimate_prompt = ((CarPriceRealmProxyInterface) object).realmGet$estimate_prompt();
                if (realmGet$estimate_prompt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimate_promptIndex, rowIndex, realmGet$estimate_prompt, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.decision_type_changeableIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type_changeable(), false);
                String realmGet$decision_type_desc = ((CarPriceRealmProxyInterface) object).realmGet$decision_type_desc();
                if (realmGet$decision_type_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decision_type_descIndex, rowIndex, realmGet$decision_type_desc, false);
                }
            }
        }
    }

    /**
     * Works like insert but writes every nullable field explicitly: a null string becomes a null
     * cell and a null alert clears the link. There is no lookup of an existing CarPrice row, so a
     * new row is always added unless object is already managed by this Realm file.
     */
    public static long insertOrUpdate(Realm realm, CarPrice object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CarPrice.class);
        long tableNativePtr = table.getNativeTablePointer();
        CarPriceColumnInfo columnInfo = (CarPriceColumnInfo) realm.schema.getColumnInfo(CarPrice.class);
        // One new row, whose index is cached before the fields are written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$city = ((CarPriceRealmProxyInterface) object).realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            // Explicit null, unlike insert, which leaves the cell untouched.
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$car_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$product_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fixed_product_id(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$distance(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_asap(), false);

        CarPriceRealmProxyInterface carPriceRealmProxyInterface = (CarPriceRealmProxyInterface) object;
        com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = carPriceRealmProxyInterface.realmGet$alert();
        if (alertObj != null) {
            Long cacheItemIndexalert = cache.get(alertObj);
            if (cacheItemIndexalert == null) {
                // The nested alert also goes through insertOrUpdate, so update behaviour is left
                // to AlertBeanRealmProxy.
                cacheItemIndexalert = AlertBeanRealmProxy.insertOrUpdate(realm, alertObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.alertIndex, rowIndex, cacheItemIndexalert, false);
        } else {
            // Explicitly clears the link when alert is null, where insert just skips it.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.alertIndex, rowIndex);
        }

        Table.nativeSetFloat(tableNativePtr, columnInfo.free_distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$free_distance(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.min_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_fee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fee_per_hourIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_hour(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_minuteIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_minute(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_kilometerIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_kilometer(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.night_service_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$night_service_fee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$time_length(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.cancel_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$cancel_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.min_response_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_response_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.granularityIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$granularity(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.min_time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_time_length(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.starting_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$starting_fee(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.for_personalIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_personal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.for_corporateIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_corporate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.decision_typeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_bargain(), false);
        // Null strings are written as null cells here.
        String realmGet$estimate_prompt = ((CarPriceRealmProxyInterface) object).realmGet$estimate_prompt();
        if (realmGet$estimate_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.estimate_promptIndex, rowIndex, realmGet$estimate_prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.estimate_promptIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.decision_type_changeableIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type_changeable(), false);
        String realmGet$decision_type_desc = ((CarPriceRealmProxyInterface) object).realmGet$decision_type_desc();
        if (realmGet$decision_type_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decision_type_descIndex, rowIndex, realmGet$decision_type_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decision_type_descIndex, rowIndex, false);
        }
        // Returns the new row's index for linking by a caller.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same caching and skipping rules as the bulk insert, but
     * writing explicit nulls and clearing the link for null values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CarPrice.class);
        long tableNativePtr = table.getNativeTablePointer();
        CarPriceColumnInfo columnInfo = (CarPriceColumnInfo) realm.schema.getColumnInfo(CarPrice.class);
        CarPrice object = null;
        while (objects.hasNext()) {
            object = (CarPrice) objects.next();
            // Objects already in the cache are skipped, so a repeated object is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of this Realm file records its own index and adds no row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Exactly one new row for each object not seen before.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$city = ((CarPriceRealmProxyInterface) object).realmGet$city();
                if (realmGet$city != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
                } else {
                    // Writes an explicit null for a null city.
                    Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$car_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$product_type_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fixed_product_idIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fixed_product_id(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$distance(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_asapIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_asap(), false);

                CarPriceRealmProxyInterface carPriceRealmProxyInterface = (CarPriceRealmProxyInterface) object;
                com.zentafen.android.BaseData.Model.PriceAllModel.AlertBean alertObj = carPriceRealmProxyInterface.realmGet$alert();
                if (alertObj != null) {
                    Long cacheItemIndexalert = cache.get(alertObj);
                    if (cacheItemIndexalert == null) {
                        // The nested alert is written with insertOrUpdate, the same mode as this
                        // call.
                        cacheItemIndexalert = AlertBeanRealmProxy.insertOrUpdate(realm, alertObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.alertIndex, rowIndex, cacheItemIndexalert, false);
                } else {
                    // Clears the alert link when the object has no alert.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.alertIndex, rowIndex);
                }

                Table.nativeSetFloat(tableNativePtr, columnInfo.free_distanceIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$free_distance(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.min_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_fee(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fee_per_hourIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_hour(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_minuteIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_minute(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.fee_per_kilometerIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$fee_per_kilometer(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.night_service_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$night_service_fee(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$time_length(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.cancel_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$cancel_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.min_response_timeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_response_time(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.granularityIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$granularity(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.min_time_lengthIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$min_time_length(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.starting_feeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$starting_fee(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.for_personalIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_personal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.for_corporateIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$for_corporate(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.decision_typeIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.is_bargainIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$is_bargain(), false);
                String realmGet$estimate_prompt = ((CarPriceRealmProxyInterface) object).realmGet$estimate_prompt();
                if (realmGet$estimate_prompt != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.estimate_promptIndex, rowIndex, realmGet$estimate_prompt, false);
                } else {
                    // Explicit null for estimate_prompt.
                    Table.nativeSetNull(tableNativePtr, columnInfo.estimate_promptIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.decision_type_changeableIndex, rowIndex, ((CarPriceRealmProxyInterface) object).realmGet$decision_type_changeable(), false);
                String realmGet$decision_type_desc = ((CarPriceRealmProxyInterface) object).realmGet$decision_type_desc();
                if (realmGet$decision_type_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.decision_type_descIndex, rowIndex, realmGet$decision_type_desc, false);
                } else {
                    // Explicit null for decision_type_desc.
                    Table.nativeSetNull(tableNativePtr, columnInfo.decision_type_descIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged CarPrice holding this row's values, copying links only down to maxDepth;
     * this object is at currentDepth and its alert at currentDepth + 1. For example, with depth 0
     * and maxDepth 0, every plain field is copied and alert ends up null, because the nested call
     * gets depth 1, which exceeds 0.
     */
    public static CarPrice createDetachedCopy(CarPrice realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source or one past the depth limit yields null, which the caller stores as an
        // empty link.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its detached copy and the shallowest depth it was
        // made at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CarPrice unmanagedObject;
        if (cachedObject != null) {
            // A copy made at this depth or shallower is reused as it is; one made deeper, say at
            // depth 2 when this call is at depth 1, is refilled and its minDepth lowered so its
            // links are copied further.
            if (currentDepth >= cachedObject.minDepth) {
                return (CarPrice) cachedObject.object;
            }
            // Reuses the same unmanaged instance so other copies that already point to it see the
            // deeper refill.
            unmanagedObject = (CarPrice) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // A new copy is registered before its fields are filled, so a cycle back to this row
            // returns it instead of recursing forever.
            unmanagedObject = new CarPrice();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$city(((CarPriceRealmProxyInterface) realmObject).realmGet$city());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$car_type_id(((CarPriceRealmProxyInterface) realmObject).realmGet$car_type_id());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$product_type_id(((CarPriceRealmProxyInterface) realmObject).realmGet$product_type_id());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$fixed_product_id(((CarPriceRealmProxyInterface) realmObject).realmGet$fixed_product_id());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$distance(((CarPriceRealmProxyInterface) realmObject).realmGet$distance());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$is_asap(((CarPriceRealmProxyInterface) realmObject).realmGet$is_asap());

        // Deep copy of alert
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$alert(AlertBeanRealmProxy.createDetachedCopy(((CarPriceRealmProxyInterface) realmObject).realmGet$alert(), currentDepth + 1, maxDepth, cache));

        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$free_distance(((CarPriceRealmProxyInterface) realmObject).realmGet$free_distance());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$min_fee(((CarPriceRealmProxyInterface) realmObject).realmGet$min_fee());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$fee_per_hour(((CarPriceRealmProxyInterface) realmObject).realmGet$fee_per_hour());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$fee_per_minute(((CarPriceRealmProxyInterface) realmObject).realmGet$fee_per_minute());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$fee_per_kilometer(((CarPriceRealmProxyInterface) realmObject).realmGet$fee_per_kilometer());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$night_service_fee(((CarPriceRealmProxyInterface) realmObject).realmGet$night_service_fee());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$time_length(((CarPriceRealmProxyInterface) realmObject).realmGet$time_length());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$cancel_time(((CarPriceRealmProxyInterface) realmObject).realmGet$cancel_time());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$min_response_time(((CarPriceRealmProxyInterface) realmObject).realmGet$min_response_time());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$granularity(((CarPriceRealmProxyInterface) realmObject).realmGet$granularity());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$min_time_length(((CarPriceRealmProxyInterface) realmObject).realmGet$min_time_length());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$starting_fee(((CarPriceRealmProxyInterface) realmObject).realmGet$starting_fee());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$for_personal(((CarPriceRealmProxyInterface) realmObject).realmGet$for_personal());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$for_corporate(((CarPriceRealmProxyInterface) realmObject).realmGet$for_corporate());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$decision_type(((CarPriceRealmProxyInterface) realmObject).realmGet$decision_type());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$is_bargain(((CarPriceRealmProxyInterface) realmObject).realmGet$is_bargain());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$estimate_prompt(((CarPriceRealmProxyInterface) realmObject).realmGet$estimate_prompt());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$decision_type_changeable(((CarPriceRealmProxyInterface) realmObject).realmGet$decision_type_changeable());
        ((CarPriceRealmProxyInterface) unmanagedObject).realmSet$decision_type_desc(((CarPriceRealmProxyInterface) realmObject).realmGet$decision_type_desc());
        // The returned object is detached: later changes to it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Renders the object as "CarPrice = [{city:...},{car_type_id:...},...]" with one brace group
     * per field in column order, for example "{car_type_id:3}". An invalid object prints only
     * "Invalid object".
     */
    @Override
    public String toString() {
        // Checked first because every getter below would throw on a deleted row or closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CarPrice = [");
        stringBuilder.append("{city:");
        // A null string prints as the text null; the getter is called twice when the value is not
        // null.
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_id:");
        stringBuilder.append(realmGet$car_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_type_id:");
        stringBuilder.append(realmGet$product_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fixed_product_id:");
        stringBuilder.append(realmGet$fixed_product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{distance:");
        stringBuilder.append(realmGet$distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_asap:");
        stringBuilder.append(realmGet$is_asap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{alert:");
        // Only the word AlertBean or null is printed, not the linked object's fields, so output
        // stays one level deep.
        stringBuilder.append(realmGet$alert() != null ? "AlertBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{free_distance:");
        stringBuilder.append(realmGet$free_distance());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min_fee:");
        stringBuilder.append(realmGet$min_fee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee_per_hour:");
        stringBuilder.append(realmGet$fee_per_hour());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee_per_minute:");
        stringBuilder.append(realmGet$fee_per_minute());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fee_per_kilometer:");
        stringBuilder.append(realmGet$fee_per_kilometer());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{night_service_fee:");
        stringBuilder.append(realmGet$night_service_fee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_length:");
        stringBuilder.append(realmGet$time_length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cancel_time:");
        stringBuilder.append(realmGet$cancel_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min_response_time:");
        stringBuilder.append(realmGet$min_response_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{granularity:");
        stringBuilder.append(realmGet$granularity());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{min_time_length:");
        stringBuilder.append(realmGet$min_time_length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{starting_fee:");
        stringBuilder.append(realmGet$starting_fee());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{for_personal:");
        stringBuilder.append(realmGet$for_personal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{for_corporate:");
        stringBuilder.append(realmGet$for_corporate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decision_type:");
        stringBuilder.append(realmGet$decision_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_bargain:");
        stringBuilder.append(realmGet$is_bargain());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{estimate_prompt:");
        stringBuilder.append(realmGet$estimate_prompt() != null ? realmGet$estimate_prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decision_type_changeable:");
        stringBuilder.append(realmGet$decision_type_changeable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decision_type_desc:");
        stringBuilder.append(realmGet$decision_type_desc() != null ? realmGet$decision_type_desc() : "null");
        stringBuilder.append("}");
        // Closes the list after the last field, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding state to the other proxy classes and to the static helpers, which use it
     * to compare Realms and read row indices.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things that equals compares, namely Realm path, table name and row
     * index, so two proxies for one row of one file hash alike. It starts from 17 and multiplies
     * by 31 per part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR of its halves: 5 stays 5, while 4294967297
        // (high half 1, low half 1) folds to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * Realm file, regardless of field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so only another CarPriceRealmProxy can be equal, never a plain CarPrice.
        if (o == null || getClass() != o.getClass()) return false;

        CarPriceRealmProxy aCarPrice = (CarPriceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCarPrice.proxyState.getRealm$realm().getPath();
        // Null-aware path comparison: two null paths count as equal, one null and one set do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCarPrice.proxyState.getRow$realm().getTable().getName();
        // The table names are compared with the same null-aware rule as the paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the cheaper identity of file and table.
        if (proxyState.getRow$realm().getIndex() != aCarPrice.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Same name that initTable and validateTable use for this model's table.
     */
    public static String getTableName() {
        return "class_CarPrice";
    }

}
