/*
 * Binds the CityEntry model to rows of the class_CityEntry table and provides the per-class
 * helpers that create, check, copy, insert and print such rows. A proxy first gets its realm, row
 * and column indices through realm$injectObjectContext. After that, every accessor reads or writes
 * that row, and the setters take a separate path while the object is still under construction. The
 * static methods set up or validate the schema, build managed objects from JSON, copy unmanaged
 * object graphs in through copy, insert and insertOrUpdate, and copy them out through
 * createDetachedCopy. Each of these shares an identity cache, so a source object reached several
 * times within one call is written only once. Links to ROPosition, AirportModle and StationModle
 * are handled by the matching methods of those classes' proxies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.CityEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPosition;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AirportModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.StationModle;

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

/**
 * Managed proxy for CityEntry: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CityEntryRealmProxy extends CityEntry implements RealmObjectProxy, CityEntryRealmProxyInterface {

    /**
     * Holds the column index of each of the 13 CityEntry fields for one table, so the accessors
     * can address cells by number instead of looking up a name on every call. The indices are
     * resolved once per table. They can later be overwritten in place through copyColumnInfoFrom,
     * or duplicated with clone.
     */
    static final class CityEntryColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index field below is the column number of the field with the same name in the table
         * this object was built for. copyColumnInfoFrom overwrites all of them, so they are
         * mutable rather than final.
         */
        public long nameIndex;
        public long codeIndex;
        public long positionIndex;
        public long airport_listIndex;
        public long station_listIndex;
        public long countryIndex;
        public long cn_phoneticIndex;
        public long enIndex;
        public long region_codeIndex;
        public long activeIndex;
        public long designated_drivingIndex;
        public long city_shortIndex;
        public long timezoneIndex;

        /**
         * Resolves each of the 13 field names against the table through getValidColumnIndex,
         * passing the path and the class name with each field. The same name-to-index pairs are
         * recorded in a map sized for 13 entries, one per field.
         */
        CityEntryColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(13);
            this.nameIndex = getValidColumnIndex(path, table, "CityEntry", "name");
            indicesMap.put("name", this.nameIndex);
            this.codeIndex = getValidColumnIndex(path, table, "CityEntry", "code");
            indicesMap.put("code", this.codeIndex);
            this.positionIndex = getValidColumnIndex(path, table, "CityEntry", "position");
            indicesMap.put("position", this.positionIndex);
            this.airport_listIndex = getValidColumnIndex(path, table, "CityEntry", "airport_list");
            indicesMap.put("airport_list", this.airport_listIndex);
            this.station_listIndex = getValidColumnIndex(path, table, "CityEntry", "station_list");
            indicesMap.put("station_list", this.station_listIndex);
            this.countryIndex = getValidColumnIndex(path, table, "CityEntry", "country");
            indicesMap.put("country", this.countryIndex);
            this.cn_phoneticIndex = getValidColumnIndex(path, table, "CityEntry", "cn_phonetic");
            indicesMap.put("cn_phonetic", this.cn_phoneticIndex);
            this.enIndex = getValidColumnIndex(path, table, "CityEntry", "en");
            indicesMap.put("en", this.enIndex);
            this.region_codeIndex = getValidColumnIndex(path, table, "CityEntry", "region_code");
            indicesMap.put("region_code", this.region_codeIndex);
            this.activeIndex = getValidColumnIndex(path, table, "CityEntry", "active");
            indicesMap.put("active", this.activeIndex);
            this.designated_drivingIndex = getValidColumnIndex(path, table, "CityEntry", "designated_driving");
            indicesMap.put("designated_driving", this.designated_drivingIndex);
            this.city_shortIndex = getValidColumnIndex(path, table, "CityEntry", "city_short");
            indicesMap.put("city_short", this.city_shortIndex);
            this.timezoneIndex = getValidColumnIndex(path, table, "CityEntry", "timezone");
            indicesMap.put("timezone", this.timezoneIndex);
            // The name map is handed over only after all 13 lookups have run, so the map and the
            // index fields always describe the same table.
            setIndicesMap(indicesMap);
        }

        /**
         * Replaces every index with those of another instance and takes over its indices map. The
         * cast throws ClassCastException if other is a different ColumnInfo subtype. Code that
         * holds this object by reference sees the new indices without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final CityEntryColumnInfo otherInfo = (CityEntryColumnInfo) other;
            this.nameIndex = otherInfo.nameIndex;
            this.codeIndex = otherInfo.codeIndex;
            this.positionIndex = otherInfo.positionIndex;
            this.airport_listIndex = otherInfo.airport_listIndex;
            this.station_listIndex = otherInfo.station_listIndex;
            this.countryIndex = otherInfo.countryIndex;
            this.cn_phoneticIndex = otherInfo.cn_phoneticIndex;
            this.enIndex = otherInfo.enIndex;
            this.region_codeIndex = otherInfo.region_codeIndex;
            this.activeIndex = otherInfo.activeIndex;
            this.designated_drivingIndex = otherInfo.designated_drivingIndex;
            this.city_shortIndex = otherInfo.city_shortIndex;
            this.timezoneIndex = otherInfo.timezoneIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Delegates to the superclass clone and narrows the result. Because the class implements
         * Cloneable, the copy keeps this runtime class, so the cast holds.
         */
        @Override
        public final CityEntryColumnInfo clone() {
            return (CityEntryColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for the table this proxy's row lives in, taken from the injected context;
     * every accessor reads its column number from here.
     */
    private CityEntryColumnInfo columnInfo;
    /**
     * The realm, row and construction flags for this object. It stays null until
     * realm$injectObjectContext runs, and that method tests it so it sets the state only once.
     */
    private ProxyState<CityEntry> proxyState;
    /**
     * Wrapper over the row's airport_list link list. It is created on the first getter call and
     * then returned as the same instance on every later call.
     */
    private RealmList<AirportModle> airport_listRealmList;
    /**
     * Wrapper over the row's station_list link list. It is cached the same way as the airport_list
     * wrapper above.
     */
    private RealmList<StationModle> station_listRealmList;
    private static final List<String> FIELD_NAMES;
    static {
        // Field names in declaration order. The list is wrapped unmodifiable before it is
        // published, so callers of getFieldNames cannot change the shared list.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("name");
        fieldNames.add("code");
        fieldNames.add("position");
        fieldNames.add("airport_list");
        fieldNames.add("station_list");
        fieldNames.add("country");
        fieldNames.add("cn_phonetic");
        fieldNames.add("en");
        fieldNames.add("region_code");
        fieldNames.add("active");
        fieldNames.add("designated_driving");
        fieldNames.add("city_short");
        fieldNames.add("timezone");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Ends the under-construction phase. After this, every setter skips its default-value branch
     * and writes through the regular row setters. proxyState must already be set when this body
     * runs, or the call throws NullPointerException.
     */
    CityEntryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field list from
     * BaseRealm.objectContext into a new ProxyState. The early return makes repeat calls do
     * nothing, so the object keeps the context read on the first call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CityEntryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CityEntry>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the realm before touching the row, then returns the cell as stored. A null cell
     * comes back as null, because the column is nullable.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Has two paths. Under construction, the value is written only if the context accepts default
     * values; otherwise the call is dropped silently and the row keeps what creation gave it.
     * Accepted values are written through the table, with the trailing true marking them as
     * defaults, and null goes to setNull. After construction, the realm is validated and the value
     * or null is written straight to the row. The other String setters in this class follow the
     * same pattern on their own columns.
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

        // Outside construction, the realm check comes first, so a write through a realm that
        // cannot be used fails before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * The same nullable read as name, on the code column.
     */
    @Override
    public String realmGet$code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.codeIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the code column; null is stored as a null cell,
     * not as an empty string.
     */
    @Override
    public void realmSet$code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.codeIndex, value);
    }

    /**
     * Returns null for an empty link. Otherwise it asks the realm for a ROPosition bound to the
     * linked row index, with no excluded fields. Nothing is cached here, unlike in the list
     * getters, so each call goes back to the realm.
     */
    @Override
    public ROPosition realmGet$position() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.positionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROPosition.class, proxyState.getRow$realm().getLink(columnInfo.positionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Under construction, this setter also honours excludeFields, so a JSON import that sets
     * position itself is not overwritten by a default. It also copies an unmanaged value into the
     * realm first, and the cast to Realm means this branch needs a Realm instance. Both paths then
     * require a valid managed object from the same realm instance and store only that object's row
     * index. An object from another realm instance throws IllegalArgumentException.
     */
    @Override
    public void realmSet$position(ROPosition value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("position")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null value clears the link instead of raising an error, so position is
                // optional on both paths.
                row.nullifyLink(columnInfo.positionIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.positionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.positionIndex);
            return;
        }
        // Outside construction, an unmanaged value is rejected rather than copied; the caller must
        // put it into the realm before linking it.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.positionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Wraps the row's link list for this column once and returns that same RealmList afterwards,
     * so edits made through it act on the stored list directly.
     */
    @Override
    public RealmList<AirportModle> realmGet$airport_list() {
        proxyState.getRealm$realm().checkIfValid();
        if (airport_listRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.airport_listIndex);
            airport_listRealmList = new RealmList<AirportModle>(AirportModle.class, linkView, proxyState.getRealm$realm());
        }
        return airport_listRealmList;
    }

    /**
     * Replaces the whole list. Under construction, it returns early when defaults are refused or
     * airport_list is excluded. Otherwise it builds a new unmanaged RealmList in which unmanaged
     * items are copied into the realm and managed or null items are kept as they are. Unlike the
     * scalar setters, it then falls through to the normal path instead of returning.
     */
    @Override
    public void realmSet$airport_list(RealmList<AirportModle> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("airport_list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<AirportModle> original = value;
                value = new RealmList<AirportModle>();
                for (AirportModle item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.airport_listIndex);
        // The old links are removed before any element is checked. If an element fails a check,
        // the list holds only the elements added before it, and null leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element must be managed, valid and from this realm instance; only its row index is
        // appended, in iteration order.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrapper as realmGet$airport_list, over the station_list column with StationModle
     * items.
     */
    @Override
    public RealmList<StationModle> realmGet$station_list() {
        proxyState.getRealm$realm().checkIfValid();
        if (station_listRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.station_listIndex);
            station_listRealmList = new RealmList<StationModle>(StationModle.class, linkView, proxyState.getRealm$realm());
        }
        return station_listRealmList;
    }

    /**
     * Same replace-the-whole-list behaviour as realmSet$airport_list, including the fall-through
     * after the construction branch, applied to station_list.
     */
    @Override
    public void realmSet$station_list(RealmList<StationModle> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("station_list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StationModle> original = value;
                value = new RealmList<StationModle>();
                for (StationModle item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.station_listIndex);
        // As for airport_list, the links are cleared first, so a null value or an element that
        // fails a check leaves station_list empty or partly filled.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * The same nullable read as name, on the country column.
     */
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the country column.
     */
    @Override
    public void realmSet$country(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryIndex, value);
    }

    /**
     * Returns cn_phonetic as stored, null included.
     */
    @Override
    public String realmGet$cn_phonetic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cn_phoneticIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the cn_phonetic column.
     */
    @Override
    public void realmSet$cn_phonetic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cn_phoneticIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cn_phoneticIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cn_phoneticIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cn_phoneticIndex, value);
    }

    /**
     * Returns the en column as stored, null included.
     */
    @Override
    public String realmGet$en() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.enIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the en column.
     */
    @Override
    public void realmSet$en(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.enIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.enIndex, value);
    }

    /**
     * Returns region_code as stored, null included.
     */
    @Override
    public String realmGet$region_code() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.region_codeIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the region_code column; the string is stored
     * verbatim, and nothing here checks its format.
     */
    @Override
    public void realmSet$region_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.region_codeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.region_codeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.region_codeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.region_codeIndex, value);
    }

    /**
     * Reads the stored long and narrows it to int. A stored value outside the int range wraps:
     * 4294967297 becomes 1.
     */
    @Override
    public int realmGet$active() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.activeIndex);
    }

    /**
     * Has no null branch, since the field is a primitive int and the column is not nullable. Under
     * construction, the value is still dropped unless default values are accepted.
     */
    @Override
    public void realmSet$active(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.activeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.activeIndex, value);
    }

    /**
     * Same narrowing read as active, on the designated_driving column.
     */
    @Override
    public int realmGet$designated_driving() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.designated_drivingIndex);
    }

    /**
     * Same write rules as realmSet$active, on the designated_driving column.
     */
    @Override
    public void realmSet$designated_driving(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.designated_drivingIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.designated_drivingIndex, value);
    }

    /**
     * Returns city_short as stored, null included.
     */
    @Override
    public String realmGet$city_short() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.city_shortIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the city_short column.
     */
    @Override
    public void realmSet$city_short(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.city_shortIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.city_shortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.city_shortIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.city_shortIndex, value);
    }

    /**
     * Returns timezone as stored, null included; the string is not parsed here.
     */
    @Override
    public String realmGet$timezone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timezoneIndex);
    }

    /**
     * The same two-path write as realmSet$name, on the timezone column.
     */
    @Override
    public void realmSet$timezone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timezoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.timezoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timezoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.timezoneIndex, value);
    }

    /**
     * Returns the existing CityEntry schema if there is one; otherwise creates it with its 13
     * properties. The ROPosition, AirportModle and StationModle schemas are created before the
     * link properties that refer to them, so realmSchema.get finds each target class. The last
     * flag is true only for the two int fields. This matches validateTable, which requires those
     * columns to be non-nullable and the string columns to be nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CityEntry")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CityEntry");
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("code", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROPosition")) {
                ROPositionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("position", RealmFieldType.OBJECT, realmSchema.get("ROPosition")));
            if (!realmSchema.contains("AirportModle")) {
                AirportModleRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("airport_list", RealmFieldType.LIST, realmSchema.get("AirportModle")));
            if (!realmSchema.contains("StationModle")) {
                StationModleRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("station_list", RealmFieldType.LIST, realmSchema.get("StationModle")));
            realmObjectSchema.add(new Property("country", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("cn_phonetic", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("en", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("region_code", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("active", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("designated_driving", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("city_short", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("timezone", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("CityEntry");
    }

    /**
     * Creates class_CityEntry with its 13 columns only if the table does not exist yet; otherwise
     * it returns the existing table unchanged. Target tables for the three link columns are set up
     * first, because addColumnLink takes the target Table. String columns are created nullable and
     * the two INTEGER columns not, the same split that validateTable checks.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CityEntry")) {
            Table table = sharedRealm.getTable("class_CityEntry");
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "code", true);
            if (!sharedRealm.hasTable("class_ROPosition")) {
                ROPositionRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "position", sharedRealm.getTable("class_ROPosition"));
            if (!sharedRealm.hasTable("class_AirportModle")) {
                AirportModleRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "airport_list", sharedRealm.getTable("class_AirportModle"));
            if (!sharedRealm.hasTable("class_StationModle")) {
                StationModleRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "station_list", sharedRealm.getTable("class_StationModle"));
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.STRING, "cn_phonetic", true);
            table.addColumn(RealmFieldType.STRING, "en", true);
            table.addColumn(RealmFieldType.STRING, "region_code", true);
            table.addColumn(RealmFieldType.INTEGER, "active", false);
            table.addColumn(RealmFieldType.INTEGER, "designated_driving", false);
            table.addColumn(RealmFieldType.STRING, "city_short", true);
            table.addColumn(RealmFieldType.STRING, "timezone", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CityEntry");
    }

    /**
     * Checks an existing class_CityEntry against this model and returns the resolved column
     * indices, throwing RealmMigrationNeededException on the first mismatch. The column count
     * comes first: fewer than 13 always fails, and more than 13 fails unless allowExtraColumns is
     * set, in which case it is only logged. For example, 15 columns with allowExtraColumns true
     * logs and continues, while 12 columns fails at once.
     */
    public static CityEntryColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CityEntry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CityEntry' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CityEntry");
        final long columnCount = table.getColumnCount();
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // %1$d is a positional format placeholder filled with columnCount.
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so the per-field checks
        // below look up by name and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so that nullability and link targets can be queried by
        // resolved index below.
        final CityEntryColumnInfo columnInfo = new CityEntryColumnInfo(sharedRealm.getPath(), table);

        // CityEntry defines no primary key, so any primary key on the stored table counts as a
        // schema mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field gets the same sequence of checks: it exists by name, then it has the expected
        // type, then it has the expected nullability or link target. The first failure stops
        // validation.
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        // String fields must map to nullable columns; a non-nullable string column fails here.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'code'");
        }
        if (!table.isColumnNullable(columnInfo.codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'code' is required. Either set @Required to field 'code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("position") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROPosition' for field 'position'");
        }
        if (!sharedRealm.hasTable("class_ROPosition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROPosition' for field 'position'");
        }
        // Besides the target table existing, the link column must point at a table whose schema
        // matches class_ROPosition.
        if (!table.getLinkTarget(columnInfo.positionIndex).hasSameSchema(sharedRealm.getTable("class_ROPosition"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'position': '" + table.getLinkTarget(columnInfo.positionIndex).getName() + "' expected - was 'class_ROPosition'");
        }
        if (!columnTypes.containsKey("airport_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'airport_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("airport_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<AirportModle>' for field 'airport_list'");
        }
        if (!sharedRealm.hasTable("class_AirportModle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AirportModle' for field 'airport_list'");
        }
        // The list column's target must match class_AirportModle in schema, not only in name.
        if (!table.getLinkTarget(columnInfo.airport_listIndex).hasSameSchema(sharedRealm.getTable("class_AirportModle"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'airport_list': '" + table.getLinkTarget(columnInfo.airport_listIndex).getName() + "' expected - was 'class_AirportModle'");
        }
        if (!columnTypes.containsKey("station_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'station_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("station_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<StationModle>' for field 'station_list'");
        }
        if (!sharedRealm.hasTable("class_StationModle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_StationModle' for field 'station_list'");
        }
        if (!table.getLinkTarget(columnInfo.station_listIndex).hasSameSchema(sharedRealm.getTable("class_StationModle"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'station_list': '" + table.getLinkTarget(columnInfo.station_listIndex).getName() + "' expected - was 'class_StationModle'");
        }
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'country'");
        }
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cn_phonetic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cn_phonetic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cn_phonetic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cn_phonetic'");
        }
        if (!table.isColumnNullable(columnInfo.cn_phoneticIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cn_phonetic' is required. Either set @Required to field 'cn_phonetic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("en")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'en' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("en") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'en'");
        }
        if (!table.isColumnNullable(columnInfo.enIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'en' is required. Either set @Required to field 'en' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("region_code")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'region_code' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("region_code") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'region_code'");
        }
        if (!table.isColumnNullable(columnInfo.region_codeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'region_code' is required. Either set @Required to field 'region_code' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("active")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'active' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'active'");
        }
        // The int fields follow the reverse rule: a nullable column fails, because a primitive int
        // cannot hold null.
        if (table.isColumnNullable(columnInfo.activeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'active' does support null values in the existing Realm file. Use corresponding boxed type for field 'active' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("designated_driving")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'designated_driving' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("designated_driving") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'designated_driving'");
        }
        if (table.isColumnNullable(columnInfo.designated_drivingIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'designated_driving' does support null values in the existing Realm file. Use corresponding boxed type for field 'designated_driving' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city_short")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_short' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_short") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city_short'");
        }
        if (!table.isColumnNullable(columnInfo.city_shortIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city_short' is required. Either set @Required to field 'city_short' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("timezone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'timezone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("timezone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'timezone'");
        }
        if (!table.isColumnNullable(columnInfo.timezoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'timezone' is required. Either set @Required to field 'timezone' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reaching this point means every field matched; the indices resolved earlier are returned
        // for the accessors to use.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so callers get the same instance each time and cannot
     * change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name used throughout this class: the class name with the class_ prefix.
     */
    public static String getTableName() {
        return "class_CityEntry";
    }

    /**
     * Creates a new managed CityEntry and fills it from the keys present in json. Absent keys keep
     * whatever the new object was created with. Explicit JSON nulls become nulls, except for the
     * two int fields, where null throws IllegalArgumentException. The update flag only reaches the
     * nested ROPosition, AirportModle and StationModle imports; this object itself is always
     * created new.
     */
    public static CityEntry createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Link fields present in the JSON are excluded, so their setters ignore any default
        // assigned during construction and the JSON value is used instead. The list is sized for
        // three entries, one per link field.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("position")) {
            excludeFields.add("position");
        }
        if (json.has("airport_list")) {
            excludeFields.add("airport_list");
        }
        if (json.has("station_list")) {
            excludeFields.add("station_list");
        }
        // true accepts default values during construction, with the link fields listed in
        // excludeFields as the exception.
        CityEntry obj = realm.createObjectInternal(CityEntry.class, true, excludeFields);
        final CityEntryRealmProxyInterface objProxy = (CityEntryRealmProxyInterface) obj;
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("code")) {
            if (json.isNull("code")) {
                objProxy.realmSet$code(null);
            } else {
                objProxy.realmSet$code((String) json.getString("code"));
            }
        }
        if (json.has("position")) {
            if (json.isNull("position")) {
                objProxy.realmSet$position(null);
            } else {
                // A non-null position is imported through ROPositionRealmProxy with the same
                // update flag, and the result is linked in.
                ROPosition positionObj = ROPositionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("position"), update);
                objProxy.realmSet$position(positionObj);
            }
        }
        if (json.has("airport_list")) {
            if (json.isNull("airport_list")) {
                objProxy.realmSet$airport_list(null);
            } else {
                // The existing list is cleared before items are appended, so the JSON array
                // replaces the list rather than extending it. Each element is imported through
                // AirportModle's own proxy and appended in array order.
                objProxy.realmGet$airport_list().clear();
                JSONArray array = json.getJSONArray("airport_list");
                for (int i = 0; i < array.length(); i++) {
                    AirportModle item = AirportModleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$airport_list().add(item);
                }
            }
        }
        if (json.has("station_list")) {
            if (json.isNull("station_list")) {
                objProxy.realmSet$station_list(null);
            } else {
                // Same replace-then-append handling for station_list, with each element imported
                // through StationModleRealmProxy.
                objProxy.realmGet$station_list().clear();
                JSONArray array = json.getJSONArray("station_list");
                for (int i = 0; i < array.length(); i++) {
                    StationModle item = StationModleRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$station_list().add(item);
                }
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("cn_phonetic")) {
            if (json.isNull("cn_phonetic")) {
                objProxy.realmSet$cn_phonetic(null);
            } else {
                objProxy.realmSet$cn_phonetic((String) json.getString("cn_phonetic"));
            }
        }
        if (json.has("en")) {
            if (json.isNull("en")) {
                objProxy.realmSet$en(null);
            } else {
                objProxy.realmSet$en((String) json.getString("en"));
            }
        }
        if (json.has("region_code")) {
            if (json.isNull("region_code")) {
                objProxy.realmSet$region_code(null);
            } else {
                objProxy.realmSet$region_code((String) json.getString("region_code"));
            }
        }
        // active cannot be null: an explicit JSON null throws, while a missing key keeps the value
        // the object was created with.
        if (json.has("active")) {
            if (json.isNull("active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
            } else {
                objProxy.realmSet$active((int) json.getInt("active"));
            }
        }
        // designated_driving follows the same rule as active: null throws, and a missing key
        // leaves the created value.
        if (json.has("designated_driving")) {
            if (json.isNull("designated_driving")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'designated_driving' to null.");
            } else {
                objProxy.realmSet$designated_driving((int) json.getInt("designated_driving"));
            }
        }
        if (json.has("city_short")) {
            if (json.isNull("city_short")) {
                objProxy.realmSet$city_short(null);
            } else {
                objProxy.realmSet$city_short((String) json.getString("city_short"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                objProxy.realmSet$timezone(null);
            } else {
                objProxy.realmSet$timezone((String) json.getString("timezone"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged CityEntry and copies it into the
     * realm at the end. Nested objects and list items are read by their own classes'
     * createUsingJsonStream as the stream reaches them. Keys may come in any order; a repeated key
     * overwrites the earlier value, and unknown keys are skipped.
     */
    public static CityEntry createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain CityEntry, not this proxy, so the cast needs CityEntry itself to
        // implement CityEntryRealmProxyInterface.
        CityEntry obj = new CityEntry();
        final CityEntryRealmProxyInterface objProxy = (CityEntryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek followed by skipValue consumes the null token, which keeps the reader
                // aligned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$code(null);
                } else {
                    objProxy.realmSet$code((String) reader.nextString());
                }
            } else if (name.equals("position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$position(null);
                } else {
                    ROPosition positionObj = ROPositionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$position(positionObj);
                }
            } else if (name.equals("airport_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$airport_list(null);
                } else {
                    // A new unmanaged list is installed before the array is read, and items are
                    // appended to it in array order; an empty array gives an empty list, not null.
                    objProxy.realmSet$airport_list(new RealmList<AirportModle>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AirportModle item = AirportModleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$airport_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("station_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$station_list(null);
                } else {
                    objProxy.realmSet$station_list(new RealmList<StationModle>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StationModle item = StationModleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$station_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    objProxy.realmSet$country((String) reader.nextString());
                }
            } else if (name.equals("cn_phonetic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cn_phonetic(null);
                } else {
                    objProxy.realmSet$cn_phonetic((String) reader.nextString());
                }
            } else if (name.equals("en")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$en(null);
                } else {
                    objProxy.realmSet$en((String) reader.nextString());
                }
            } else if (name.equals("region_code")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$region_code(null);
                } else {
                    objProxy.realmSet$region_code((String) reader.nextString());
                }
            } else if (name.equals("active")) {
                // The null token is consumed before the throw, but the throw still ends the
                // import, and nothing is copied into the realm for this object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active' to null.");
                } else {
                    objProxy.realmSet$active((int) reader.nextInt());
                }
            } else if (name.equals("designated_driving")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'designated_driving' to null.");
                } else {
                    objProxy.realmSet$designated_driving((int) reader.nextInt());
                }
            } else if (name.equals("city_short")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_short(null);
                } else {
                    objProxy.realmSet$city_short((String) reader.nextString());
                }
            } else if (name.equals("timezone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timezone(null);
                } else {
                    objProxy.realmSet$timezone((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped whole, including any nested object or array, so extra
                // fields in the input are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the parsed unmanaged object into a managed one and returns it; this is
        // the first point where the top-level object reaches the realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Refuses an object managed by a realm opened on another thread, and returns the object itself
     * when it is already managed by a realm at the same path. Otherwise, a proxy already made for
     * it during this operation is taken from cache, and only then is a full copy made. CityEntry
     * has no primary key, so update never matches an existing CityEntry row here; it is only
     * passed on to the linked classes.
     */
    public static CityEntry copyOrUpdate(Realm realm, CityEntry object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same path means the same file, so the object already lives where it is being
            // copied to and no copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // cache maps source objects to the managed proxies made for them in this operation, so an
        // object reached twice through links yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CityEntry) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a managed row and copies every field across, following links through the linked
     * classes' copyOrUpdate. The new proxy is cached before any link is followed, so a cycle that
     * leads back to newObject finds the cached proxy instead of recursing without end. false is
     * passed where the JSON import passes true, so default values are not accepted while the row
     * is created.
     */
    public static CityEntry copy(Realm realm, CityEntry newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CityEntry) cachedRealmObject;
        }
        CityEntry realmObject = realm.createObjectInternal(CityEntry.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CityEntryRealmProxyInterface realmObjectSource = (CityEntryRealmProxyInterface) newObject;
        CityEntryRealmProxyInterface realmObjectCopy = (CityEntryRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$code(realmObjectSource.realmGet$code());
        ROPosition positionObj = realmObjectSource.realmGet$position();
        if (positionObj != null) {
            // A linked ROPosition already handled in this operation is reused from cache;
            // otherwise it goes through ROPositionRealmProxy.copyOrUpdate with the same update
            // flag and cache.
            ROPosition cacheposition = (ROPosition) cache.get(positionObj);
            if (cacheposition != null) {
                realmObjectCopy.realmSet$position(cacheposition);
            } else {
                realmObjectCopy.realmSet$position(ROPositionRealmProxy.copyOrUpdate(realm, positionObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$position(null);
        }
        // A null source list is skipped, leaving the new row's list empty. Otherwise items are
        // appended to the managed list in source order, each taken from cache or passed to
        // AirportModleRealmProxy.copyOrUpdate.
        RealmList<AirportModle> airport_listList = realmObjectSource.realmGet$airport_list();
        if (airport_listList != null) {
            RealmList<AirportModle> airport_listRealmList = realmObjectCopy.realmGet$airport_list();
            for (int i = 0; i < airport_listList.size(); i++) {
                AirportModle airport_listItem = airport_listList.get(i);
                AirportModle cacheairport_list = (AirportModle) cache.get(airport_listItem);
                if (cacheairport_list != null) {
                    airport_listRealmList.add(cacheairport_list);
                } else {
                    airport_listRealmList.add(AirportModleRealmProxy.copyOrUpdate(realm, airport_listItem, update, cache));
                }
            }
        }
        // Same append-in-order handling for station_list, through
        // StationModleRealmProxy.copyOrUpdate.
        RealmList<StationModle> station_listList = realmObjectSource.realmGet$station_list();
        if (station_listList != null) {
            RealmList<StationModle> station_listRealmList = realmObjectCopy.realmGet$station_list();
            for (int i = 0; i < station_listList.size(); i++) {
                StationModle station_listItem = station_listList.get(i);
                StationModle cachestation_list = (StationModle) cache.get(station_listItem);
                if (cachestation_list != null) {
                    station_listRealmList.add(cachestation_list);
                } else {
                    station_listRealmList.add(StationModleRealmProxy.copyOrUpdate(realm, station_listItem, update, cache));
                }
            }
        }
        // Scalar fields are copied last, through the setters. The target is already fully
        // constructed, so these go to the row directly rather than down the default-value branch.
        realmObjectCopy.realmSet$country(realmObjectSource.realmGet$country());
        realmObjectCopy.realmSet$cn_phonetic(realmObjectSource.realmGet$cn_phonetic());
        realmObjectCopy.realmSet$en(realmObjectSource.realmGet$en());
        realmObjectCopy.realmSet$region_code(realmObjectSource.realmGet$region_code());
        realmObjectCopy.realmSet$active(realmObjectSource.realmGet$active());
        realmObjectCopy.realmSet$designated_driving(realmObjectSource.realmGet$designated_driving());
        realmObjectCopy.realmSet$city_short(realmObjectSource.realmGet$city_short());
        realmObjectCopy.realmSet$timezone(realmObjectSource.realmGet$timezone());
        return realmObject;
    }

    /**
     * Writes object as a new row through native table calls, without building a proxy for it, and
     * returns the row index. An object already managed in a realm at this path is not written
     * again; its existing row index is returned. A null string is skipped, leaving that cell as
     * the new row holds it, and a null list adds no links.
     */
    public static long insert(Realm realm, CityEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and the schema's column indices are fetched once and reused for
        // every cell written below.
        long tableNativePtr = realm.getTable(CityEntry.class).getNativeTablePointer();
        CityEntryColumnInfo columnInfo = (CityEntryColumnInfo) realm.schema.getColumnInfo(CityEntry.class);
        // Adds exactly one empty row; its index is the value that links from other rows will
        // store.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row is cached before any link is followed, so shared or cyclic references back to
        // object resolve to this row instead of inserting it again.
        cache.put(object, rowIndex);
        CityEntryRealmProxyInterface source = (CityEntryRealmProxyInterface) object;
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$code = source.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        }
        ROPosition positionObj = source.realmGet$position();
        if (positionObj != null) {
            // A linked object that is not yet cached is inserted first, and its returned row index
            // is stored in the link.
            Long cacheposition = cache.get(positionObj);
            if (cacheposition == null) {
                cacheposition = ROPositionRealmProxy.insert(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cacheposition, false);
        }
        RealmList<AirportModle> airport_listList = source.realmGet$airport_list();
        if (airport_listList != null) {
            // The link view is fetched once for this row and column. Each item is then appended by
            // row index, after being inserted first if it is not in cache.
            long airport_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.airport_listIndex, rowIndex);
            for (AirportModle airport_listItem : airport_listList) {
                Long cacheItemIndexairport_list = cache.get(airport_listItem);
                if (cacheItemIndexairport_list == null) {
                    cacheItemIndexairport_list = AirportModleRealmProxy.insert(realm, airport_listItem, cache);
                }
                LinkView.nativeAdd(airport_listNativeLinkViewPtr, cacheItemIndexairport_list);
            }
        }
        RealmList<StationModle> station_listList = source.realmGet$station_list();
        if (station_listList != null) {
            long station_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.station_listIndex, rowIndex);
            for (StationModle station_listItem : station_listList) {
                Long cacheItemIndexstation_list = cache.get(station_listItem);
                if (cacheItemIndexstation_list == null) {
                    cacheItemIndexstation_list = StationModleRealmProxy.insert(realm, station_listItem, cache);
                }
                LinkView.nativeAdd(station_listNativeLinkViewPtr, cacheItemIndexstation_list);
            }
        }
        String realmGet$country = source.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        }
        String realmGet$cn_phonetic = source.realmGet$cn_phonetic();
        if (realmGet$cn_phonetic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
        }
        String realmGet$en = source.realmGet$en();
        if (realmGet$en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enIndex, rowIndex, realmGet$en, false);
        }
        String realmGet$region_code = source.realmGet$region_code();
        if (realmGet$region_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.region_codeIndex, rowIndex, realmGet$region_code, false);
        }
        // The ints are always written, since a primitive has no null to skip; 0 is stored as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.activeIndex, rowIndex, source.realmGet$active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.designated_drivingIndex, rowIndex, source.realmGet$designated_driving(), false);
        String realmGet$city_short = source.realmGet$city_short();
        if (realmGet$city_short != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_shortIndex, rowIndex, realmGet$city_short, false);
        }
        String realmGet$timezone = source.realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
        }
        return rowIndex;
    }

    /**
     * Inserts each object that is not yet in cache. Objects already written, including ones
     * reached through links of earlier objects, are skipped. Every element must be a CityEntry, or
     * the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityEntry object = (CityEntry) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Creates a row the same way insert does, but writes every field explicitly: null strings
     * become null cells, a null position clears the link, and both link lists are cleared before
     * they are refilled. CityEntry has no primary key, so an unmanaged object always gets a new
     * row here. Update behaviour applies only to linked objects, through their own insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CityEntry object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CityEntry.class).getNativeTablePointer();
        CityEntryColumnInfo columnInfo = (CityEntryColumnInfo) realm.schema.getColumnInfo(CityEntry.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CityEntryRealmProxyInterface source = (CityEntryRealmProxyInterface) object;
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$code = source.realmGet$code();
        if (realmGet$code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.codeIndex, rowIndex, realmGet$code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.codeIndex, rowIndex, false);
        }
        ROPosition positionObj = source.realmGet$position();
        if (positionObj != null) {
            Long cacheposition = cache.get(positionObj);
            if (cacheposition == null) {
                cacheposition = ROPositionRealmProxy.insertOrUpdate(realm, positionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.positionIndex, rowIndex, cacheposition, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.positionIndex, rowIndex);
        }
        RealmList<AirportModle> airport_listList = source.realmGet$airport_list();
        // The list is cleared even when the source list is null, so in that case the row ends up
        // with an empty list.
        long airport_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.airport_listIndex, rowIndex);
        LinkView.nativeClear(airport_listNativeLinkViewPtr);
        if (airport_listList != null) {
            for (AirportModle airport_listItem : airport_listList) {
                Long cacheItemIndexairport_list = cache.get(airport_listItem);
                if (cacheItemIndexairport_list == null) {
                    cacheItemIndexairport_list = AirportModleRealmProxy.insertOrUpdate(realm, airport_listItem, cache);
                }
                LinkView.nativeAdd(airport_listNativeLinkViewPtr, cacheItemIndexairport_list);
            }
        }
        RealmList<StationModle> station_listList = source.realmGet$station_list();
        // Same clear-then-refill handling for station_list, with each uncached item written
        // through StationModleRealmProxy.insertOrUpdate.
        long station_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.station_listIndex, rowIndex);
        LinkView.nativeClear(station_listNativeLinkViewPtr);
        if (station_listList != null) {
            for (StationModle station_listItem : station_listList) {
                Long cacheItemIndexstation_list = cache.get(station_listItem);
                if (cacheItemIndexstation_list == null) {
                    cacheItemIndexstation_list = StationModleRealmProxy.insertOrUpdate(realm, station_listItem, cache);
                }
                LinkView.nativeAdd(station_listNativeLinkViewPtr, cacheItemIndexstation_list);
            }
        }
        String realmGet$country = source.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String realmGet$cn_phonetic = source.realmGet$cn_phonetic();
        if (realmGet$cn_phonetic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, realmGet$cn_phonetic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cn_phoneticIndex, rowIndex, false);
        }
        String realmGet$en = source.realmGet$en();
        if (realmGet$en != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.enIndex, rowIndex, realmGet$en, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enIndex, rowIndex, false);
        }
        String realmGet$region_code = source.realmGet$region_code();
        if (realmGet$region_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.region_codeIndex, rowIndex, realmGet$region_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.region_codeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.activeIndex, rowIndex, source.realmGet$active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.designated_drivingIndex, rowIndex, source.realmGet$designated_driving(), false);
        String realmGet$city_short = source.realmGet$city_short();
        if (realmGet$city_short != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.city_shortIndex, rowIndex, realmGet$city_short, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.city_shortIndex, rowIndex, false);
        }
        String realmGet$timezone = source.realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timezoneIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The same loop as the insert overload, calling insertOrUpdate for each object that is not yet
     * cached.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityEntry object = (CityEntry) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth; past that depth,
     * or for a null object, it returns null. cache maps each managed object to its unmanaged copy
     * and to the smallest depth it was copied at, so an object reached twice becomes one shared
     * copy.
     */
    public static CityEntry createDetachedCopy(CityEntry realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CityEntry unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already reaches at least as far, so it
            // is returned as it is. A copy made deeper is reused but refilled from the current
            // depth. For example, with maxDepth 4, an object first met at depth 3 and met again at
            // depth 1 is refilled, so its links now reach three levels below it instead of one.
            if (currentDepth >= cachedObject.minDepth) {
                return (CityEntry) cachedObject.object;
            }
            unmanagedObject = (CityEntry) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CityEntry();
            // The entry is cached before the fields are copied, so a cycle back to this object
            // returns the copy in progress instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CityEntryRealmProxyInterface unmanagedCopy = (CityEntryRealmProxyInterface) unmanagedObject;
        CityEntryRealmProxyInterface realmSource = (CityEntryRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$code(realmSource.realmGet$code());
        // position is copied one level deeper; when currentDepth equals maxDepth, the nested call
        // gets maxDepth + 1 and returns null.
        unmanagedCopy.realmSet$position(ROPositionRealmProxy.createDetachedCopy(realmSource.realmGet$position(), currentDepth + 1, maxDepth, cache));
        // At the depth limit, both lists are set to null rather than to an empty list. With
        // maxDepth 0, for example, only the scalar fields of the top object are filled in, and
        // position is null as well.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$airport_list(null);
        } else {
            RealmList<AirportModle> managedairport_listList = realmSource.realmGet$airport_list();
            RealmList<AirportModle> unmanagedairport_listList = new RealmList<AirportModle>();
            // The unmanaged list is installed before it is filled. Items are appended as they are
            // copied, in the managed list's order, and each item may itself be null if the depth
            // runs out.
            unmanagedCopy.realmSet$airport_list(unmanagedairport_listList);
            for (int i = 0; i < managedairport_listList.size(); i++) {
                unmanagedairport_listList.add(AirportModleRealmProxy.createDetachedCopy(managedairport_listList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$station_list(null);
        } else {
            RealmList<StationModle> managedstation_listList = realmSource.realmGet$station_list();
            RealmList<StationModle> unmanagedstation_listList = new RealmList<StationModle>();
            unmanagedCopy.realmSet$station_list(unmanagedstation_listList);
            for (int i = 0; i < managedstation_listList.size(); i++) {
                unmanagedstation_listList.add(StationModleRealmProxy.createDetachedCopy(managedstation_listList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$cn_phonetic(realmSource.realmGet$cn_phonetic());
        unmanagedCopy.realmSet$en(realmSource.realmGet$en());
        unmanagedCopy.realmSet$region_code(realmSource.realmGet$region_code());
        unmanagedCopy.realmSet$active(realmSource.realmGet$active());
        unmanagedCopy.realmSet$designated_driving(realmSource.realmGet$designated_driving());
        unmanagedCopy.realmSet$city_short(realmSource.realmGet$city_short());
        unmanagedCopy.realmSet$timezone(realmSource.realmGet$timezone());
        return unmanagedObject;
    }

    /**
     * Returns Invalid object when the object is not valid; otherwise it lists each field in
     * braces. Links show only the type name or null, and lists show only their size, so printing
     * never reads the linked objects' contents.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CityEntry = [");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{code:");
        stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{position:");
        stringBuilder.append(realmGet$position() != null ? "ROPosition" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{airport_list:");
        stringBuilder.append("RealmList<AirportModle>[").append(realmGet$airport_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{station_list:");
        stringBuilder.append("RealmList<StationModle>[").append(realmGet$station_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cn_phonetic:");
        stringBuilder.append(realmGet$cn_phonetic() != null ? realmGet$cn_phonetic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{en:");
        stringBuilder.append(realmGet$en() != null ? realmGet$en() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{region_code:");
        stringBuilder.append(realmGet$region_code() != null ? realmGet$region_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active:");
        stringBuilder.append(realmGet$active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designated_driving:");
        stringBuilder.append(realmGet$designated_driving());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_short:");
        stringBuilder.append(realmGet$city_short() != null ? realmGet$city_short() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(realmGet$timezone() != null ? realmGet$timezone() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that other proxies read to compare realm instances and fetch row indices,
     * as the link setters above do.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies hash alike. The row index is folded by XOR of its high and low 32
     * bits; for row 5 that term is 5.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass means a plain unmanaged CityEntry never equals a proxy, even when
        // both hold the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CityEntryRealmProxy other = (CityEntryRealmProxy) o;

        // Two proxies are equal when they point at the same row index of the same table in a realm
        // at the same path, whatever their field values. A null path or table name matches only
        // another null.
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
