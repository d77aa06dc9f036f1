/*
 * Keeps a HomeNotificationEntity bound to one row of class_HomeNotificationEntity and converts it
 * to and from JSON objects, JSON streams, unmanaged copies and raw native row writes. Column
 * positions are resolved once by name into the nested column-info class. Each accessor then
 * reaches its cell through that index on the row held by proxyState, taking a default-value path
 * while the proxy is still being constructed. Schema, table and validation helpers define and
 * check the 68 columns, including the single link to HomeMsgIMInfoBean. Copy and insert helpers
 * share a caller's cache map, so a linked bean or a repeated object is processed once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.HomeMsgIMInfoBean;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;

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
 * Managed proxy for HomeNotificationEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class HomeNotificationEntityRealmProxy extends HomeNotificationEntity implements RealmObjectProxy, HomeNotificationEntityRealmProxyInterface {

    /**
     * Maps each of the 68 persisted fields to its column position in the table, so accessors
     * address cells by number instead of looking names up on every read and write. A proxy
     * receives its instance from the object context when it is injected. copyColumnInfoFrom
     * refreshes an existing instance in place and clone duplicates one, so neither has to repeat
     * the name lookups that the constructor performs.
     */
    static final class HomeNotificationEntityColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Every field below holds a column position, not a stored value. Positions come from
         * lookups by name in the table being opened, so they follow that file's actual layout.
         * They need not match the order of these declarations, of FIELD_NAMES, or of the columns
         * initTable creates. The fields are not final because copyColumnInfoFrom overwrites them
         * in place.
         */
        public long adIconUrlIndex;
        public long cityIndex;
        public long end_positionIndex;
        public long corporate_idIndex;
        public long order_typeIndex;
        public long start_timeIndex;
        public long expect_start_latitudeIndex;
        public long flagIndex;
        public long im_activity_infoIndex;
        public long actual_time_lengthIndex;
        public long order_comment_idIndex;
        public long order_tagIndex;
        public long is_taxiIndex;
        public long start_positionIndex;
        public long driver_idIndex;
        public long sourceIndex;
        public long smsIndex;
        public long dependable_distanceIndex;
        public long descriptionIndex;
        public long pay_amountIndex;
        public long car_idIndex;
        public long order_tipIndex;
        public long coupon_member_idIndex;
        public long pay_statusIndex;
        public long create_timeIndex;
        public long product_type_idIndex;
        public long is_commentIndex;
        public long balance_statusIndex;
        public long msg_typeIndex;
        public long flag_comment_closedIndex;
        public long unReadNumIndex;
        public long is_face_payIndex;
        public long is_set_accountIndex;
        public long end_timeIndex;
        public long is_update_car_typeIndex;
        public long vehicle_numberIndex;
        public long colorIndex;
        public long car_model_photoIndex;
        public long typeIndex;
        public long openContentIndex;
        public long start_addressIndex;
        public long timezoneIndex;
        public long payableIndex;
        public long openTypeIndex;
        public long driver_phoneIndex;
        public long countryIndex;
        public long statusIndex;
        public long pushMsgContentIndex;
        public long pushMsgSourceIdIndex;
        public long abnormal_markIndex;
        public long is_fee_computedIndex;
        public long pushMsgEffectiveTimeIndex;
        public long plateIndex;
        public long pushMsgTitleIndex;
        public long pushMsgTypeIndex;
        public long total_timeIndex;
        public long passenger_nameIndex;
        public long pushMsgIdIndex;
        public long car_type_idIndex;
        public long is_departedIndex;
        public long user_idIndex;
        public long business_typeIndex;
        public long car_brandIndex;
        public long order_idIndex;
        public long pushMsgUserIdIndex;
        public long passenger_phoneIndex;
        public long expect_start_longitudeIndex;
        public long expect_start_timeIndex;

        /**
         * Fills all 68 positions from the given table and mirrors them into a name-to-index map
         * for the base class. The lookups are independent of one another, so their order does not
         * matter. What matters is that every name string matches both the typed field it fills and
         * the column name initTable creates; otherwise the lookup for that field cannot find its
         * column. validateTable builds this object before it checks individual fields.
         */
        HomeNotificationEntityColumnInfo(String path, Table table) {
            // Sized for the 68 names added below. HashMap rounds a capacity of 68 up to 128
            // buckets, and with the default load factor of 0.75 it holds 96 entries before
            // resizing, so filling it never triggers a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(68);
            // Each pair stores the same index twice: once in the typed field read by the accessors
            // and the native insert helpers, and once in the map under the Java field name. A new
            // field needs both lines. A name left out of the map would be unknown to name-based
            // lookups in the base class even though its typed field is set, and copyColumnInfoFrom
            // would carry the same gap into every copy.
            this.adIconUrlIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "adIconUrl");
            indicesMap.put("adIconUrl", this.adIconUrlIndex);
            this.cityIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "city");
            indicesMap.put("city", this.cityIndex);
            this.end_positionIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "end_position");
            indicesMap.put("end_position", this.end_positionIndex);
            this.corporate_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "corporate_id");
            indicesMap.put("corporate_id", this.corporate_idIndex);
            this.order_typeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "order_type");
            indicesMap.put("order_type", this.order_typeIndex);
            this.start_timeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "start_time");
            indicesMap.put("start_time", this.start_timeIndex);
            this.expect_start_latitudeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "expect_start_latitude");
            indicesMap.put("expect_start_latitude", this.expect_start_latitudeIndex);
            this.flagIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "flag");
            indicesMap.put("flag", this.flagIndex);
            // This is the only link column of the class. It is resolved exactly like the scalar
            // columns. validateTable later checks separately that the column has the OBJECT type
            // and that its target table matches class_HomeMsgIMInfoBean, because a name lookup
            // alone says nothing about where a link points.
            this.im_activity_infoIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "im_activity_info");
            indicesMap.put("im_activity_info", this.im_activity_infoIndex);
            this.actual_time_lengthIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "actual_time_length");
            indicesMap.put("actual_time_length", this.actual_time_lengthIndex);
            this.order_comment_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "order_comment_id");
            indicesMap.put("order_comment_id", this.order_comment_idIndex);
            this.order_tagIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "order_tag");
            indicesMap.put("order_tag", this.order_tagIndex);
            this.is_taxiIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_taxi");
            indicesMap.put("is_taxi", this.is_taxiIndex);
            this.start_positionIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "start_position");
            indicesMap.put("start_position", this.start_positionIndex);
            this.driver_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "driver_id");
            indicesMap.put("driver_id", this.driver_idIndex);
            this.sourceIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "source");
            indicesMap.put("source", this.sourceIndex);
            this.smsIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "sms");
            indicesMap.put("sms", this.smsIndex);
            this.dependable_distanceIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "dependable_distance");
            indicesMap.put("dependable_distance", this.dependable_distanceIndex);
            this.descriptionIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "description");
            indicesMap.put("description", this.descriptionIndex);
            this.pay_amountIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pay_amount");
            indicesMap.put("pay_amount", this.pay_amountIndex);
            this.car_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "car_id");
            indicesMap.put("car_id", this.car_idIndex);
            this.order_tipIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "order_tip");
            indicesMap.put("order_tip", this.order_tipIndex);
            this.coupon_member_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "coupon_member_id");
            indicesMap.put("coupon_member_id", this.coupon_member_idIndex);
            this.pay_statusIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pay_status");
            indicesMap.put("pay_status", this.pay_statusIndex);
            this.create_timeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "create_time");
            indicesMap.put("create_time", this.create_timeIndex);
            this.product_type_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "product_type_id");
            indicesMap.put("product_type_id", this.product_type_idIndex);
            this.is_commentIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_comment");
            indicesMap.put("is_comment", this.is_commentIndex);
            this.balance_statusIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "balance_status");
            indicesMap.put("balance_status", this.balance_statusIndex);
            this.msg_typeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "msg_type");
            indicesMap.put("msg_type", this.msg_typeIndex);
            this.flag_comment_closedIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "flag_comment_closed");
            indicesMap.put("flag_comment_closed", this.flag_comment_closedIndex);
            this.unReadNumIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "unReadNum");
            indicesMap.put("unReadNum", this.unReadNumIndex);
            this.is_face_payIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_face_pay");
            indicesMap.put("is_face_pay", this.is_face_payIndex);
            this.is_set_accountIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_set_account");
            indicesMap.put("is_set_account", this.is_set_accountIndex);
            this.end_timeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "end_time");
            indicesMap.put("end_time", this.end_timeIndex);
            this.is_update_car_typeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_update_car_type");
            indicesMap.put("is_update_car_type", this.is_update_car_typeIndex);
            this.vehicle_numberIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "vehicle_number");
            indicesMap.put("vehicle_number", this.vehicle_numberIndex);
            this.colorIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "color");
            indicesMap.put("color", this.colorIndex);
            this.car_model_photoIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "car_model_photo");
            indicesMap.put("car_model_photo", this.car_model_photoIndex);
            this.typeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "type");
            indicesMap.put("type", this.typeIndex);
            this.openContentIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "openContent");
            indicesMap.put("openContent", this.openContentIndex);
            this.start_addressIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "start_address");
            indicesMap.put("start_address", this.start_addressIndex);
            this.timezoneIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "timezone");
            indicesMap.put("timezone", this.timezoneIndex);
            this.payableIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "payable");
            indicesMap.put("payable", this.payableIndex);
            this.openTypeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "openType");
            indicesMap.put("openType", this.openTypeIndex);
            this.driver_phoneIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "driver_phone");
            indicesMap.put("driver_phone", this.driver_phoneIndex);
            this.countryIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "country");
            indicesMap.put("country", this.countryIndex);
            this.statusIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "status");
            indicesMap.put("status", this.statusIndex);
            this.pushMsgContentIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgContent");
            indicesMap.put("pushMsgContent", this.pushMsgContentIndex);
            this.pushMsgSourceIdIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgSourceId");
            indicesMap.put("pushMsgSourceId", this.pushMsgSourceIdIndex);
            this.abnormal_markIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "abnormal_mark");
            indicesMap.put("abnormal_mark", this.abnormal_markIndex);
            this.is_fee_computedIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_fee_computed");
            indicesMap.put("is_fee_computed", this.is_fee_computedIndex);
            this.pushMsgEffectiveTimeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgEffectiveTime");
            indicesMap.put("pushMsgEffectiveTime", this.pushMsgEffectiveTimeIndex);
            this.plateIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "plate");
            indicesMap.put("plate", this.plateIndex);
            this.pushMsgTitleIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgTitle");
            indicesMap.put("pushMsgTitle", this.pushMsgTitleIndex);
            this.pushMsgTypeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgType");
            indicesMap.put("pushMsgType", this.pushMsgTypeIndex);
            this.total_timeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "total_time");
            indicesMap.put("total_time", this.total_timeIndex);
            this.passenger_nameIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "passenger_name");
            indicesMap.put("passenger_name", this.passenger_nameIndex);
            this.pushMsgIdIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgId");
            indicesMap.put("pushMsgId", this.pushMsgIdIndex);
            this.car_type_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "car_type_id");
            indicesMap.put("car_type_id", this.car_type_idIndex);
            this.is_departedIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "is_departed");
            indicesMap.put("is_departed", this.is_departedIndex);
            this.user_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "user_id");
            indicesMap.put("user_id", this.user_idIndex);
            this.business_typeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "business_type");
            indicesMap.put("business_type", this.business_typeIndex);
            this.car_brandIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "car_brand");
            indicesMap.put("car_brand", this.car_brandIndex);
            this.order_idIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "order_id");
            indicesMap.put("order_id", this.order_idIndex);
            this.pushMsgUserIdIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "pushMsgUserId");
            indicesMap.put("pushMsgUserId", this.pushMsgUserIdIndex);
            this.passenger_phoneIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "passenger_phone");
            indicesMap.put("passenger_phone", this.passenger_phoneIndex);
            this.expect_start_longitudeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "expect_start_longitude");
            indicesMap.put("expect_start_longitude", this.expect_start_longitudeIndex);
            this.expect_start_timeIndex = getValidColumnIndex(path, table, "HomeNotificationEntity", "expect_start_time");
            indicesMap.put("expect_start_time", this.expect_start_timeIndex);
            // The map is installed only after all 68 lookups have returned. If any lookup throws,
            // no partly filled map is ever registered with the base class, and the half-built
            // object is never handed back to the caller.
            setIndicesMap(indicesMap);
        }

        /**
         * Copies all 68 positions and the name map from another instance of this class, so
         * existing holders of this object see the new positions without receiving a new object.
         * The positions are plain longs copied by value. The cast throws ClassCastException if
         * other is some other ColumnInfo subclass, so callers must pass a matching instance.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final HomeNotificationEntityColumnInfo otherInfo = (HomeNotificationEntityColumnInfo) other;
            this.adIconUrlIndex = otherInfo.adIconUrlIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.end_positionIndex = otherInfo.end_positionIndex;
            this.corporate_idIndex = otherInfo.corporate_idIndex;
            this.order_typeIndex = otherInfo.order_typeIndex;
            this.start_timeIndex = otherInfo.start_timeIndex;
            this.expect_start_latitudeIndex = otherInfo.expect_start_latitudeIndex;
            this.flagIndex = otherInfo.flagIndex;
            this.im_activity_infoIndex = otherInfo.im_activity_infoIndex;
            this.actual_time_lengthIndex = otherInfo.actual_time_lengthIndex;
            this.order_comment_idIndex = otherInfo.order_comment_idIndex;
            this.order_tagIndex = otherInfo.order_tagIndex;
            this.is_taxiIndex = otherInfo.is_taxiIndex;
            this.start_positionIndex = otherInfo.start_positionIndex;
            this.driver_idIndex = otherInfo.driver_idIndex;
            this.sourceIndex = otherInfo.sourceIndex;
            this.smsIndex = otherInfo.smsIndex;
            this.dependable_distanceIndex = otherInfo.dependable_distanceIndex;
            this.descriptionIndex = otherInfo.descriptionIndex;
            this.pay_amountIndex = otherInfo.pay_amountIndex;
            this.car_idIndex = otherInfo.car_idIndex;
            this.order_tipIndex = otherInfo.order_tipIndex;
            this.coupon_member_idIndex = otherInfo.coupon_member_idIndex;
            this.pay_statusIndex = otherInfo.pay_statusIndex;
            this.create_timeIndex = otherInfo.create_timeIndex;
            this.product_type_idIndex = otherInfo.product_type_idIndex;
            this.is_commentIndex = otherInfo.is_commentIndex;
            this.balance_statusIndex = otherInfo.balance_statusIndex;
            this.msg_typeIndex = otherInfo.msg_typeIndex;
            this.flag_comment_closedIndex = otherInfo.flag_comment_closedIndex;
            this.unReadNumIndex = otherInfo.unReadNumIndex;
            this.is_face_payIndex = otherInfo.is_face_payIndex;
            this.is_set_accountIndex = otherInfo.is_set_accountIndex;
            this.end_timeIndex = otherInfo.end_timeIndex;
            this.is_update_car_typeIndex = otherInfo.is_update_car_typeIndex;
            this.vehicle_numberIndex = otherInfo.vehicle_numberIndex;
            this.colorIndex = otherInfo.colorIndex;
            this.car_model_photoIndex = otherInfo.car_model_photoIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.openContentIndex = otherInfo.openContentIndex;
            this.start_addressIndex = otherInfo.start_addressIndex;
            this.timezoneIndex = otherInfo.timezoneIndex;
            this.payableIndex = otherInfo.payableIndex;
            this.openTypeIndex = otherInfo.openTypeIndex;
            this.driver_phoneIndex = otherInfo.driver_phoneIndex;
            this.countryIndex = otherInfo.countryIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.pushMsgContentIndex = otherInfo.pushMsgContentIndex;
            this.pushMsgSourceIdIndex = otherInfo.pushMsgSourceIdIndex;
            this.abnormal_markIndex = otherInfo.abnormal_markIndex;
            this.is_fee_computedIndex = otherInfo.is_fee_computedIndex;
            this.pushMsgEffectiveTimeIndex = otherInfo.pushMsgEffectiveTimeIndex;
            this.plateIndex = otherInfo.plateIndex;
            this.pushMsgTitleIndex = otherInfo.pushMsgTitleIndex;
            this.pushMsgTypeIndex = otherInfo.pushMsgTypeIndex;
            this.total_timeIndex = otherInfo.total_timeIndex;
            this.passenger_nameIndex = otherInfo.passenger_nameIndex;
            this.pushMsgIdIndex = otherInfo.pushMsgIdIndex;
            this.car_type_idIndex = otherInfo.car_type_idIndex;
            this.is_departedIndex = otherInfo.is_departedIndex;
            this.user_idIndex = otherInfo.user_idIndex;
            this.business_typeIndex = otherInfo.business_typeIndex;
            this.car_brandIndex = otherInfo.car_brandIndex;
            this.order_idIndex = otherInfo.order_idIndex;
            this.pushMsgUserIdIndex = otherInfo.pushMsgUserIdIndex;
            this.passenger_phoneIndex = otherInfo.passenger_phoneIndex;
            this.expect_start_longitudeIndex = otherInfo.expect_start_longitudeIndex;
            this.expect_start_timeIndex = otherInfo.expect_start_timeIndex;
            // The name map is replaced along with the typed fields, which keeps both views of this
            // instance in agreement after the copy. Updating only the fields would leave
            // name-based lookups pointing at the old layout.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns a duplicate holding the same 68 positions, produced by the base class's clone.
         * The cast back to this class holds as long as that clone keeps the runtime class, as
         * Object.clone does.
         */
        @Override
        public final HomeNotificationEntityColumnInfo clone() {
            return (HomeNotificationEntityColumnInfo) super.clone();
        }
    }

    /**
     * Set once by realm$injectObjectContext and never reassigned anywhere in this class. Every
     * accessor reads its column position from it. insert, insertOrUpdate and validateTable do not
     * use this field; they work with instances taken from the schema or built on the spot.
     */
    private HomeNotificationEntityColumnInfo columnInfo;
    /**
     * Holds the bound Realm and row, the accept-default flag, the excluded field names and the
     * construction state. Every accessor, hashCode and equals go through it. The constructor body
     * already dereferences it, so it must be injected before that body runs.
     */
    private ProxyState<HomeNotificationEntity> proxyState;
    /**
     * The 68 persisted field names, built once during class initialisation and handed out
     * unchanged by getFieldNames. Every caller receives the same list object, which is why the
     * list is wrapped read-only.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Names are added in the same order as the column-info fields, the schema properties and
        // the columns initTable creates. Keeping that one order makes it simple to check all four
        // lists side by side when a field is added or removed.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("adIconUrl");
        fieldNames.add("city");
        fieldNames.add("end_position");
        fieldNames.add("corporate_id");
        fieldNames.add("order_type");
        fieldNames.add("start_time");
        fieldNames.add("expect_start_latitude");
        fieldNames.add("flag");
        fieldNames.add("im_activity_info");
        fieldNames.add("actual_time_length");
        fieldNames.add("order_comment_id");
        fieldNames.add("order_tag");
        fieldNames.add("is_taxi");
        fieldNames.add("start_position");
        fieldNames.add("driver_id");
        fieldNames.add("source");
        fieldNames.add("sms");
        fieldNames.add("dependable_distance");
        fieldNames.add("description");
        fieldNames.add("pay_amount");
        fieldNames.add("car_id");
        fieldNames.add("order_tip");
        fieldNames.add("coupon_member_id");
        fieldNames.add("pay_status");
        fieldNames.add("create_time");
        fieldNames.add("product_type_id");
        fieldNames.add("is_comment");
        fieldNames.add("balance_status");
        fieldNames.add("msg_type");
        fieldNames.add("flag_comment_closed");
        fieldNames.add("unReadNum");
        fieldNames.add("is_face_pay");
        fieldNames.add("is_set_account");
        fieldNames.add("end_time");
        fieldNames.add("is_update_car_type");
        fieldNames.add("vehicle_number");
        fieldNames.add("color");
        fieldNames.add("car_model_photo");
        fieldNames.add("type");
        fieldNames.add("openContent");
        fieldNames.add("start_address");
        fieldNames.add("timezone");
        fieldNames.add("payable");
        fieldNames.add("openType");
        fieldNames.add("driver_phone");
        fieldNames.add("country");
        fieldNames.add("status");
        fieldNames.add("pushMsgContent");
        fieldNames.add("pushMsgSourceId");
        fieldNames.add("abnormal_mark");
        fieldNames.add("is_fee_computed");
        fieldNames.add("pushMsgEffectiveTime");
        fieldNames.add("plate");
        fieldNames.add("pushMsgTitle");
        fieldNames.add("pushMsgType");
        fieldNames.add("total_time");
        fieldNames.add("passenger_name");
        fieldNames.add("pushMsgId");
        fieldNames.add("car_type_id");
        fieldNames.add("is_departed");
        fieldNames.add("user_id");
        fieldNames.add("business_type");
        fieldNames.add("car_brand");
        fieldNames.add("order_id");
        fieldNames.add("pushMsgUserId");
        fieldNames.add("passenger_phone");
        fieldNames.add("expect_start_longitude");
        fieldNames.add("expect_start_time");
        // Wrapped read-only, so callers of getFieldNames cannot change the shared list; add or
        // remove on it throws UnsupportedOperationException. The local list is referenced nowhere
        // else, so nothing can change the names after this point.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so proxies are created only by code inside io.realm. The body dereferences
     * proxyState, which this class assigns only in realm$injectObjectContext. Injection therefore
     * has to happen before this body runs, while the HomeNotificationEntity part is being built;
     * otherwise the call below throws NullPointerException.
     */
    HomeNotificationEntityRealmProxy() {
        // Ends the construction window. Setters called after this point take the checked path that
        // writes straight to the row. Only writes made before it are marked as defaults, or
        // dropped when defaults are refused. Moving this call, or adding work before it that calls
        // setters, changes which path those setters take.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info, accept-default flag and excluded field
     * names held in the object context from BaseRealm, which whoever creates the object fills
     * beforehand. Only the first call has any effect. Later calls return at once, so a proxy is
     * never rebound to another row or Realm.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means injection has already happened, so returning keeps the first
        // binding and the column info that came with it. Without this guard, a second call would
        // replace the row under an object that is already in use.
        if (this.proxyState != null) {
            return;
        }
        // The context is read without any checks. Whatever Realm, row and options it holds at this
        // moment become this proxy's binding for its whole life.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeNotificationEntityColumnInfo) context.getColumnInfo();
        // Created with a back reference to this proxy, then filled from the context. It is
        // assigned before its contents are set, so from this point the guard above treats the
        // proxy as injected, even though the Realm and row are set on the following lines.
        this.proxyState = new ProxyState<HomeNotificationEntity>(this);
        // The Realm and row set here are what every accessor validates against and reads from.
        // Nothing in this class changes them afterwards.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called before construction ends write anything. When false, each
        // such setter returns without touching the row, so values assigned during construction are
        // discarded.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Only the link setter reads this list: it skips im_activity_info during construction when
        // that name is present. The scalar setters ignore the list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Confirms the Realm is still valid, then reads the string from the bound row at the resolved
     * column. Nothing is cached in the Java object, so every call sees the row's current content.
     * A null cell comes back as null, because initTable creates string columns as nullable.
     */
    @Override
    public String realmGet$adIconUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.adIconUrlIndex);
    }

    /**
     * Writes take one of two routes. Before construction ends, the value is written through the
     * table with the row index and a trailing true, which marks it as a default, or it is dropped
     * when defaults are refused. After construction, the Realm is checked and the row is written
     * directly. On both routes null is stored with setNull rather than setString, which the
     * nullable string column allows.
     */
    @Override
    public void realmSet$adIconUrl(String value) {
        // This proxy marks construction finished at the end of its own constructor, so only calls
        // made before that point, while the HomeNotificationEntity part is being built, take this
        // branch.
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, the value is discarded without any validation, and the row
            // keeps whatever this column already held.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setter needs the row's index, so the row is fetched once here and
            // used for both the null write and the non-null write.
            final Row row = proxyState.getRow$realm();
            // A null string clears the cell instead of writing text. The column is nullable, so
            // this is a valid stored state, and the getter returns null afterwards.
            if (value == null) {
                row.getTable().setNull(columnInfo.adIconUrlIndex, row.getIndex(), true);
                return;
            }
            // Non-null text goes through the table-level setString with the row index. The
            // trailing true marks it as a default value, unlike the false that the native insert
            // helpers pass.
            row.getTable().setString(columnInfo.adIconUrlIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, every write first confirms the Realm is still valid, so an invalid
        // Realm is reported before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // null maps to setNull on the row, matching the null handling of the construction path.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adIconUrlIndex);
            return;
        }
        // Writes the text into the bound row's cell at the same column position the getter reads.
        proxyState.getRow$realm().setString(columnInfo.adIconUrlIndex, value);
    }

    /**
     * Like every string getter in this class, this returns null for a null cell. toString prints
     * such a value as the four letters null, so a city that really holds the text null prints
     * identically. The validity check runs first, so a read on an invalid Realm fails before the
     * row is touched.
     */
    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    /**
     * Follows the two-route pattern of realmSet$adIconUrl. Both JSON readers call it with null
     * when the key is present with a JSON null, and do not call it at all when the key is absent.
     * An absent key therefore keeps the constructed value, while an explicit null clears the cell.
     */
    @Override
    public void realmSet$city(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    /**
     * Returns the text exactly as stored; nothing here parses or checks its format. Whatever a
     * setter, JSON reader or native insert wrote comes back unchanged. A JSON number read by
     * createOrUpdateUsingJsonObject appears in its Java text form, for example 2.5 as the string
     * 2.5.
     */
    @Override
    public String realmGet$end_position() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.end_positionIndex);
    }

    /**
     * Null and non-null values take separate calls on both routes. The bulk helpers treat a source
     * holding null here differently: insert leaves the new row's cell as it was created, while
     * insertOrUpdate writes the null explicitly.
     */
    @Override
    public void realmSet$end_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.end_positionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.end_positionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.end_positionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.end_positionIndex, value);
    }

    /**
     * INTEGER columns hold 64-bit values, and this getter narrows to int, keeping only the low 32
     * bits: a stored 4294967297 (2^32 + 1) reads back as 1. Values written through this class's
     * own int setter always fit, so the narrowing only changes values written some other way.
     * validateTable requires a non-nullable INTEGER column here, so no null check precedes the
     * read.
     */
    @Override
    public int realmGet$corporate_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.corporate_idIndex);
    }

    /**
     * Primitive setters have no null branch, because an int cannot be null. The int is widened to
     * long for setLong, so -5 is stored as -5 and the narrowing getter returns -5 again; every int
     * round-trips unchanged. insert and insertOrUpdate bypass this setter and write the widened
     * value through Table.nativeSetLong.
     */
    @Override
    public void realmSet$corporate_id(int value) {
        // Same construction window as for strings: either a default write through the table, or
        // nothing at all when defaults are refused.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // With defaults accepted, the cell receives the value marked as a default by the
            // trailing true.
            row.getTable().setLong(columnInfo.corporate_idIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, the Realm check runs and the widened value goes straight into the
        // row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.corporate_idIndex, value);
    }

    /**
     * Reads the non-nullable INTEGER cell and narrows it to int. A JSON null for this key never
     * gets this far: both JSON readers throw IllegalArgumentException first because an int field
     * cannot represent null, and by then the object reader has already written any earlier fields.
     */
    @Override
    public int realmGet$order_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_typeIndex);
    }

    /**
     * Takes any int. No range or allowed-value check happens here, so values are stored exactly as
     * passed, negatives included. copy and createDetachedCopy call it with the source's current
     * value, read through the source's getter just before the call.
     */
    @Override
    public void realmSet$order_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_typeIndex, value);
    }

    /**
     * Exposed as int over a 64-bit INTEGER column. A stored 2147483648, which is 2^31, comes back
     * as -2147483648 after the narrowing cast. This class writes the column only from ints, so
     * such a value can only come from other code writing the same file.
     */
    @Override
    public int realmGet$start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.start_timeIndex);
    }

    /**
     * From the JSON object path this receives json.getInt, which drops the fraction of a decimal
     * number, so 1.9 in the JSON becomes 1. The stream path uses nextInt, which instead throws
     * NumberFormatException for 1.9 but accepts 1.0 because that is exactly an int.
     */
    @Override
    public void realmSet$start_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.start_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.start_timeIndex, value);
    }

    /**
     * Reads a DOUBLE column with no cast and no null handling. validateTable requires a
     * non-nullable DOUBLE column, so a value is always present. toString appends it with
     * StringBuilder's double formatting, so 31 is printed as 31.0.
     */
    @Override
    public double realmGet$expect_start_latitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.expect_start_latitudeIndex);
    }

    /**
     * Doubles follow the same two-route pattern through setDouble. No range check is applied, so
     * any double is stored as given. From JSON, the object reader converts numeric strings through
     * getDouble, and the stream reader does the same through nextDouble.
     */
    @Override
    public void realmSet$expect_start_latitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // With defaults accepted during construction, the double is written through the table
            // with the default flag set.
            row.getTable().setDouble(columnInfo.expect_start_latitudeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.expect_start_latitudeIndex, value);
    }

    /**
     * Getters that return long, like this one, do not narrow: the (long) cast does nothing, so all
     * 64 bits of the stored value reach the caller. insert and insertOrUpdate pass the same long
     * straight to nativeSetLong.
     */
    @Override
    public long realmGet$flag() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.flagIndex);
    }

    /**
     * Takes a full long, so no widening occurs. A value such as 2^40 = 1099511627776 is stored and
     * read back intact, which an int field in this class could not do. The JSON object path
     * supplies it from getLong and the stream path from nextLong, so neither narrows it.
     */
    @Override
    public void realmSet$flag(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-time write uses the table's setLong with the row index, exactly as
            // for the int fields, only without any widening.
            row.getTable().setLong(columnInfo.flagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.flagIndex, value);
    }

    /**
     * Returns null when the link is empty. Otherwise it asks the Realm for a HomeMsgIMInfoBean
     * bound to the linked row, with no excluded fields. The object is obtained on every call;
     * nothing is cached in this proxy.
     */
    @Override
    public HomeMsgIMInfoBean realmGet$im_activity_info() {
        proxyState.getRealm$realm().checkIfValid();
        // The empty-link test comes first, so an unset link yields null without any lookup in the
        // target table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.im_activity_infoIndex)) {
            return null;
        }
        // getLink supplies the target row's index in the HomeMsgIMInfoBean table, and the Realm
        // produces the object bound to that row.
        return proxyState.getRealm$realm().get(HomeMsgIMInfoBean.class, proxyState.getRow$realm().getLink(columnInfo.im_activity_infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Accepts a HomeMsgIMInfoBean to link, or null to clear the link. During construction an
     * unmanaged bean is copied into this Realm first. After construction only a valid, managed
     * bean from this same Realm instance is accepted, and anything else throws
     * IllegalArgumentException.
     */
    @Override
    public void realmSet$im_activity_info(HomeMsgIMInfoBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when the name is excluded. createOrUpdateUsingJsonObject excludes it
            // whenever the JSON has that key, so a bean assigned during construction is not copied
            // into the Realm only to be replaced by the bean built from the JSON.
            if (proxyState.getExcludeFields$realm().contains("im_activity_info")) {
                return;
            }
            // An unmanaged bean cannot be linked directly, so it is copied into this proxy's Realm
            // and the managed copy is linked instead; the caller's object itself stays unmanaged.
            // The cast assumes the bound Realm is a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // Clearing the link does not delete the bean that was linked before; its row stays in
            // its own table.
            if (value == null) {
                row.nullifyLink(columnInfo.im_activity_infoIndex);
                return;
            }
            // At this point the bean is managed. One that is no longer valid is refused before its
            // row index is read.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // A link must stay inside one Realm instance. A bean whose Realm is a different object
            // fails this identity comparison, even if both Realms use the same file.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the bean's row index in the link cell, flagged as a default write like the
            // other construction-time writes.
            row.getTable().setLink(columnInfo.im_activity_infoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction, null clears the link in the same way as during construction.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.im_activity_infoIndex);
            return;
        }
        // Unlike the construction path, an unmanaged bean is not copied in automatically here. It
        // is rejected, so callers must put it into the Realm themselves before linking.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Links by the bean's row index within the HomeMsgIMInfoBean table, now that the bean is
        // known to be valid and from this Realm.
        proxyState.getRow$realm().setLink(columnInfo.im_activity_infoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Another int view over a 64-bit column. Like every int getter here, it narrows with a cast
     * instead of checking the range. It therefore never fails because of a large stored value but
     * may return a wrapped one: 4294967296, which is 2^32, reads as 0.
     */
    @Override
    public int realmGet$actual_time_length() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.actual_time_lengthIndex);
    }

    /**
     * When the proxy is created with defaults refused, a value set during construction is dropped
     * and the cell keeps its prior value. After construction, every call checks the Realm and
     * writes the widened int to the row.
     */
    @Override
    public void realmSet$actual_time_length(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.actual_time_lengthIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.actual_time_lengthIndex, value);
    }

    /**
     * Read straight from the row on every call, never from a Java field. A write made through
     * another proxy bound to the same row and Realm is therefore visible here at once.
     */
    @Override
    public int realmGet$order_comment_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.order_comment_idIndex);
    }

    /**
     * insert and insertOrUpdate bypass this setter and write the value with Table.nativeSetLong
     * directly, so any logic added here would not run on those paths. Code that must run on every
     * change to this value has to live outside this proxy.
     */
    @Override
    public void realmSet$order_comment_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.order_comment_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.order_comment_idIndex, value);
    }

    /**
     * Objects filled by createUsingJsonStream can hold numeric text here. nextString accepts a
     * JSON number and returns its literal text, so 12 in the stream is stored and returned as the
     * string 12, and 1.50 keeps its trailing zero.
     */
    @Override
    public String realmGet$order_tag() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_tagIndex);
    }

    /**
     * copy and createDetachedCopy call this with whatever the source getter returns, null
     * included, so a null in the source stays null in the copy. On a freshly copied object,
     * construction has already finished, so the managed route is used.
     */
    @Override
    public void realmSet$order_tag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_tagIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_tagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_tagIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_tagIndex, value);
    }

    /**
     * Stored as an INTEGER column rather than BOOLEAN, so any int is possible here, including
     * values other than 0 and 1; only is_comment uses a BOOLEAN column in this class.
     * validateTable checks only the column's type and nullability, never the stored values.
     */
    @Override
    public int realmGet$is_taxi() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_taxiIndex);
    }

    /**
     * No value check: 2 or -1 are stored as given. From createOrUpdateUsingJsonObject the value
     * comes through getInt, so a JSON true for this key throws JSONException instead of becoming
     * 1.
     */
    @Override
    public void realmSet$is_taxi(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_taxiIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_taxiIndex, value);
    }

    /**
     * Strings come back exactly as stored, with no trimming or conversion. When the object was
     * created by copy from an unmanaged entity, this holds whatever that entity's getter returned
     * at copy time. Later changes to the unmanaged entity do not reach this row.
     */
    @Override
    public String realmGet$start_position() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.start_positionIndex);
    }

    /**
     * During construction with defaults accepted, a null goes to the table's setNull and text to
     * its setString, both with the default flag. Afterwards, the row-level setNull and setString
     * are used.
     */
    @Override
    public void realmSet$start_position(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_positionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.start_positionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_positionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.start_positionIndex, value);
    }

    /**
     * Narrowed from long to int like the other int fields. Compare pushMsgUserId, which is exposed
     * as long and keeps all 64 bits: the same stored value 3000000000 would read as -1294967296
     * here but as 3000000000 there.
     */
    @Override
    public int realmGet$driver_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.driver_idIndex);
    }

    /**
     * Writes the value as given. This class never derives one column from another, so changing
     * this cell has no effect on any other column. equals and hashCode do not depend on it either,
     * because they use only the path, table name and row index.
     */
    @Override
    public void realmSet$driver_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.driver_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.driver_idIndex, value);
    }

    /**
     * Reading needs only a valid Realm. The getter narrows the non-nullable INTEGER cell to int
     * and has no other effect, and toString prints the result as a plain decimal number.
     */
    @Override
    public int realmGet$source() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sourceIndex);
    }

    /**
     * From the JSON stream, a JSON null for this key is skipped and then refused with
     * IllegalArgumentException before this setter is reached, leaving the reader positioned just
     * after the null.
     */
    @Override
    public void realmSet$source(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sourceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sourceIndex, value);
    }

    /**
     * Returns the stored text or null. toString prints a null value as the literal null. insert
     * leaves this cell untouched when the source object holds null, while insertOrUpdate clears it
     * explicitly.
     */
    @Override
    public String realmGet$sms() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.smsIndex);
    }

    /**
     * From createOrUpdateUsingJsonObject, getString converts a non-string JSON value to text: a
     * number 5 arrives here as the string 5, and a boolean true as the string true. A JSON null
     * arrives as null, because of the isNull test.
     */
    @Override
    public void realmSet$sms(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.smsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.smsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.smsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.smsIndex, value);
    }

    /**
     * Stored as text, so no numeric conversion happens on read. Callers that need a number must
     * parse it themselves and must also handle null, which this nullable column may hold.
     */
    @Override
    public String realmGet$dependable_distance() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dependable_distanceIndex);
    }

    /**
     * Kept as text on every route. A JSON number written 3.50 reaches this setter as 3.5 from the
     * object reader, which parses it to a double first, but as 3.50 from the stream reader, which
     * returns the literal text.
     */
    @Override
    public void realmSet$dependable_distance(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dependable_distanceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.dependable_distanceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dependable_distanceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.dependable_distanceIndex, value);
    }

    /**
     * Same pattern as the other nullable strings. No length limit or trimming is applied, so long
     * text is returned whole, and toString includes it in full.
     */
    @Override
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.descriptionIndex);
    }

    /**
     * A value copied by copy passes through this setter after construction has finished on the new
     * object, so it takes the checked managed route, not the default route.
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
     * Held as text, so a value such as 12.50 keeps its trailing zero exactly and is not subject to
     * floating-point rounding, provided it was written as text.
     */
    @Override
    public String realmGet$pay_amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pay_amountIndex);
    }

    /**
     * The object reader turns a JSON number 12.50 into the double 12.5 before getString prints it,
     * so 12.5 is stored. The stream reader's nextString keeps the literal 12.50. Sending the value
     * as a JSON string gives the same text on both routes.
     */
    @Override
    public void realmSet$pay_amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pay_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pay_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pay_amountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pay_amountIndex, value);
    }

    /**
     * Stored as text, although most *_id fields of this class, such as driver_id and car_type_id,
     * are ints. Callers comparing values across these fields must convert one side explicitly.
     */
    @Override
    public String realmGet$car_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.car_idIndex);
    }

    /**
     * The null branch and the non-null branch are kept apart on both routes because setString is
     * only ever called with text. null always goes through setNull, which the nullable column
     * accepts.
     */
    @Override
    public void realmSet$car_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.car_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.car_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.car_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.car_idIndex, value);
    }

    /**
     * Read as text. toString shows it without quotes inside braces, so a value containing a comma
     * or a closing brace makes the printed form ambiguous to anything parsing it.
     */
    @Override
    public String realmGet$order_tip() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_tipIndex);
    }

    /**
     * A managed write after construction affects only this cell; no other column and no linked
     * object is touched.
     */
    @Override
    public void realmSet$order_tip(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_tipIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_tipIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_tipIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_tipIndex, value);
    }

    /**
     * A JSON null for this key is refused with IllegalArgumentException on both JSON routes,
     * because an int cannot hold null. The getter therefore always has a number to return from the
     * non-nullable column.
     */
    @Override
    public int realmGet$coupon_member_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.coupon_member_idIndex);
    }

    /**
     * insert writes this column unconditionally with the source's value, whereas string columns
     * are skipped when the source holds null. Primitives have no null to skip, so a row added by
     * insert always carries the source's number.
     */
    @Override
    public void realmSet$coupon_member_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.coupon_member_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.coupon_member_idIndex, value);
    }

    /**
     * Narrows like every int getter. toString prints whatever this returns, so a value wrapped by
     * the cast also appears wrapped in the printed form.
     */
    @Override
    public int realmGet$pay_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pay_statusIndex);
    }

    /**
     * createDetachedCopy calls the unmanaged entity's own setter with the value read from this
     * proxy, so the detached copy receives the same int.
     */
    @Override
    public void realmSet$pay_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pay_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pay_statusIndex, value);
    }

    /**
     * An int over a 64-bit column. If the file holds 4102444800, written by something other than
     * this int setter, the cast returns -192522496, which is that value minus 2^32. validateTable
     * accepts any non-nullable INTEGER column here, so it cannot detect such values.
     */
    @Override
    public int realmGet$create_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.create_timeIndex);
    }

    /**
     * The JSON object path passes getInt, which converts a too-large JSON number through intValue,
     * so 3000000000 arrives here as -1294967296. The stream path's nextInt throws
     * NumberFormatException for the same input instead.
     */
    @Override
    public void realmSet$create_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.create_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.create_timeIndex, value);
    }

    /**
     * No caching and no conversion beyond the int cast. Each call re-reads the cell, so calling it
     * in a loop costs one row read per call.
     */
    @Override
    public int realmGet$product_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.product_type_idIndex);
    }

    /**
     * Primitive write route: during construction, a default write through the table with the
     * trailing true, or nothing when defaults are refused; after construction, a checked write
     * straight to the row.
     */
    @Override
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
     * The only BOOLEAN column of the class, read with getBoolean. It is never null, because
     * validateTable requires a non-nullable column and both JSON readers refuse a null for it.
     */
    @Override
    public boolean realmGet$is_comment() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_commentIndex);
    }

    /**
     * Writes a boolean with setBoolean on both routes. The JSON object path converts through
     * getBoolean, which also accepts the strings true and false in any letter case. The stream
     * path uses nextBoolean, which accepts only a real JSON boolean.
     */
    @Override
    public void realmSet$is_comment(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The boolean goes through the table's setBoolean, flagged as a default like the other
            // construction-time writes.
            row.getTable().setBoolean(columnInfo.is_commentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_commentIndex, value);
    }

    /**
     * Narrowing int view. Values written by this class always fit, so a wrapped result can only
     * come from a value written by other code.
     */
    @Override
    public int realmGet$balance_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.balance_statusIndex);
    }

    /**
     * Not range-checked; any int is kept. Only the JSON readers refuse input before this point,
     * and only for a null or for a value they cannot convert to an int.
     */
    @Override
    public void realmSet$balance_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.balance_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.balance_statusIndex, value);
    }

    /**
     * Read anew on each call; apart from the validity check the getter has no side effects. It is
     * separate from pushMsgType, which is a nullable string column.
     */
    @Override
    public int realmGet$msg_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.msg_typeIndex);
    }

    /**
     * From createUsingJsonStream the value comes from nextInt, which rejects 2.5 with
     * NumberFormatException but accepts 2.0 because that is exactly an int. A quoted "2" is parsed
     * as well.
     */
    @Override
    public void realmSet$msg_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.msg_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.msg_typeIndex, value);
    }

    /**
     * An INTEGER column rather than BOOLEAN, so any int can come back, not only 0 and 1. Callers
     * that test it against one value must decide what other values mean.
     */
    @Override
    public int realmGet$flag_comment_closed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.flag_comment_closedIndex);
    }

    /**
     * Stores exactly the int given. With defaults refused during construction the call has no
     * effect at all, and the row keeps its earlier value.
     */
    @Override
    public void realmSet$flag_comment_closed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.flag_comment_closedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.flag_comment_closedIndex, value);
    }

    /**
     * Narrowed from long to int. Nothing here keeps the value non-negative, so -1 written earlier
     * reads back as -1: the int setter widens it with sign extension, and the cast restores it.
     */
    @Override
    public int realmGet$unReadNum() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.unReadNumIndex);
    }

    /**
     * Setting a value overwrites the cell. Nothing here adjusts or derives the value, so callers
     * compute any change themselves and pass the result.
     */
    @Override
    public void realmSet$unReadNum(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.unReadNumIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.unReadNumIndex, value);
    }

    /**
     * Stored as INTEGER and exposed as int. Only is_comment has a BOOLEAN column, so this getter
     * can return any number the cell holds.
     */
    @Override
    public int realmGet$is_face_pay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_face_payIndex);
    }

    /**
     * Same write routes as every int field. Any rule about allowed values has to be enforced by
     * the caller before this call, because nothing here checks one.
     */
    @Override
    public void realmSet$is_face_pay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_face_payIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_face_payIndex, value);
    }

    /**
     * Any int may be stored, so callers comparing it with one particular value should expect
     * numbers other than 0 and 1 as well.
     */
    @Override
    public int realmGet$is_set_account() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_set_accountIndex);
    }

    /**
     * During construction with defaults accepted, the int is written through the table as a
     * default. After construction it goes straight to the row once the validity check passes.
     */
    @Override
    public void realmSet$is_set_account(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_set_accountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_set_accountIndex, value);
    }

    /**
     * The same int narrowing as start_time: both are 64-bit INTEGER columns exposed as int, and
     * nothing in this class relates one to the other.
     */
    @Override
    public int realmGet$end_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.end_timeIndex);
    }

    /**
     * The object reader passes json.getInt, so a quoted numeric string such as "1600" becomes the
     * int 1600 before arriving here, while a non-numeric string throws JSONException. The stream
     * reader's nextInt also parses quoted numbers.
     */
    @Override
    public void realmSet$end_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.end_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.end_timeIndex, value);
    }

    /**
     * An int over a non-nullable INTEGER column. The getter never returns null, and it never fails
     * because of the stored value, only because of the validity check.
     */
    @Override
    public int realmGet$is_update_car_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_update_car_typeIndex);
    }

    /**
     * Writes the given int. copy and createDetachedCopy reach it with the source's current value,
     * read through the source's getter just before the call.
     */
    @Override
    public void realmSet$is_update_car_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_update_car_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_update_car_typeIndex, value);
    }

    /**
     * Nullable text. The stream reader accepts a JSON number here through nextString and stores
     * its literal text, so 123 becomes the string 123.
     */
    @Override
    public String realmGet$vehicle_number() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.vehicle_numberIndex);
    }

    /**
     * null is stored as a real null on both routes, distinct from any text. insert skips a null
     * source value for this column, leaving the new cell as it was created.
     */
    @Override
    public void realmSet$vehicle_number(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.vehicle_numberIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.vehicle_numberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.vehicle_numberIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.vehicle_numberIndex, value);
    }

    /**
     * Returned exactly as stored, with no conversion. The cell may be null, which toString prints
     * as the text null.
     */
    @Override
    public String realmGet$color() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.colorIndex);
    }

    /**
     * The construction route writes through row.getTable() with the row index rather than through
     * the row itself, so that the value can be marked as a default.
     */
    @Override
    public void realmSet$color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.colorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.colorIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.colorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.colorIndex, value);
    }

    /**
     * Text only: nothing in this class loads, fetches or checks what the string refers to, so any
     * value is returned as it was written.
     */
    @Override
    public String realmGet$car_model_photo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.car_model_photoIndex);
    }

    /**
     * During construction with defaults refused, even a null is ignored, so the cell keeps its
     * earlier content. After construction, null always clears it.
     */
    @Override
    public void realmSet$car_model_photo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.car_model_photoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.car_model_photoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.car_model_photoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.car_model_photoIndex, value);
    }

    /**
     * A plain int column. The getter narrows the stored long and returns it without
     * interpretation. It is distinct from openType and pushMsgType, which are strings.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    /**
     * Any int is accepted. The JSON readers refuse a JSON null for this key before calling here,
     * and the object reader converts 4.0 or "4" to 4 on the way.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    /**
     * Text or null. toString prints it unquoted inside {openContent:...}, so content holding
     * braces or commas can confuse anything that parses that output.
     */
    @Override
    public String realmGet$openContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.openContentIndex);
    }

    /**
     * Stream input reaches here through nextString, which throws IllegalStateException for a JSON
     * true or false instead of converting it to text. The object reader's getString would store
     * the text true instead.
     */
    @Override
    public void realmSet$openContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.openContentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.openContentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.openContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.openContentIndex, value);
    }

    /**
     * Returned exactly as stored, with no trimming. The validity check before the read stops the
     * call on an invalid Realm before any value is returned.
     */
    @Override
    public String realmGet$start_address() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.start_addressIndex);
    }

    /**
     * Values copied by copy arrive after the new object's construction has ended, so they use the
     * row-level setters here rather than the default-flagged table setters.
     */
    @Override
    public void realmSet$start_address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.start_addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.start_addressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.start_addressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.start_addressIndex, value);
    }

    /**
     * Stored as free text. Nothing in this class parses it or checks it against any list, so
     * callers must validate it themselves.
     */
    @Override
    public String realmGet$timezone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timezoneIndex);
    }

    /**
     * null clears the cell through setNull, and text is written through setString. There is no
     * third case and no conversion of the text.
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
     * An int over a non-nullable INTEGER column, narrowed by cast and printed by toString as a
     * plain number.
     */
    @Override
    public int realmGet$payable() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.payableIndex);
    }

    /**
     * Like the other int setters, it never rejects a value itself. Rejection happens only in the
     * JSON readers, for null or for input they cannot convert.
     */
    @Override
    public void realmSet$payable(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.payableIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.payableIndex, value);
    }

    /**
     * Unlike type, this is a nullable string column, so callers must handle null here, although
     * realmGet$type never returns one.
     */
    @Override
    public String realmGet$openType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.openTypeIndex);
    }

    /**
     * The stream reader hands this setter the literal text of a JSON number, so 3 arrives as the
     * string 3. The object reader does the same through getString.
     */
    @Override
    public void realmSet$openType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.openTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.openTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.openTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.openTypeIndex, value);
    }

    /**
     * Kept as text, so leading zeros and symbols survive, which an integer column would lose.
     * toString prints it in full.
     */
    @Override
    public String realmGet$driver_phone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.driver_phoneIndex);
    }

    /**
     * No format check: whatever text is given is stored, and null clears the cell. The JSON
     * readers pass text through unchanged.
     */
    @Override
    public void realmSet$driver_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.driver_phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.driver_phoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.driver_phoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.driver_phoneIndex, value);
    }

    /**
     * Nullable text read from the row on each call. createDetachedCopy passes the returned value
     * straight to the detached object's setter.
     */
    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryIndex);
    }

    /**
     * On the object route, json.isNull decides between the null write and getString. An absent key
     * never calls this setter, so the constructed value stays.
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
     * A non-nullable INTEGER read with getLong and narrowed to int. validateTable rejects the file
     * if this column is nullable.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * No transition rules are enforced here. Any int replaces the previous value immediately, and
     * nothing records the old one.
     */
    @Override
    public void realmSet$status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    /**
     * Nullable text with no length handling. The whole stored string is returned, and toString
     * repeats it in full.
     */
    @Override
    public String realmGet$pushMsgContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushMsgContentIndex);
    }

    /**
     * Stored in one cell as a single string. Both JSON readers pass a JSON null through as null
     * rather than rejecting it, unlike the int fields.
     */
    @Override
    public void realmSet$pushMsgContent(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushMsgContentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushMsgContentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushMsgContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pushMsgContentIndex, value);
    }

    /**
     * A string column, so values of any form, including digit strings too long for a long, are
     * kept exactly as written.
     */
    @Override
    public String realmGet$pushMsgSourceId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushMsgSourceIdIndex);
    }

    /**
     * The object reader reads this through getString, so a JSON number 42 is stored as the text
     * 42. A number too large for a long is parsed as a double first and stored in the form Java
     * prints for that double.
     */
    @Override
    public void realmSet$pushMsgSourceId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushMsgSourceIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushMsgSourceIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushMsgSourceIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pushMsgSourceIdIndex, value);
    }

    /**
     * INTEGER column exposed as int. Any stored int comes back, including values other than 0 and
     * 1.
     */
    @Override
    public int realmGet$abnormal_mark() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.abnormal_markIndex);
    }

    /**
     * Writes are unconditional after construction. Writing the same int twice simply rewrites the
     * cell, with no other effect.
     */
    @Override
    public void realmSet$abnormal_mark(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.abnormal_markIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.abnormal_markIndex, value);
    }

    /**
     * Stored as INTEGER and exposed as int. Values other than 0 and 1 are possible and come back
     * unchanged.
     */
    @Override
    public int realmGet$is_fee_computed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_fee_computedIndex);
    }

    /**
     * Setting this changes only its own column. The class derives nothing from it and computes
     * nothing when it changes.
     */
    @Override
    public void realmSet$is_fee_computed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_fee_computedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_fee_computedIndex, value);
    }

    /**
     * One of three fields exposed as long, so the value is returned without narrowing. A stored
     * 1700000000000 comes back as exactly 1700000000000, which would wrap if it were read as int.
     */
    @Override
    public long realmGet$pushMsgEffectiveTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.pushMsgEffectiveTimeIndex);
    }

    /**
     * The JSON object path reads this with getLong and the stream path with nextLong, so values
     * beyond the int range survive both. insert and insertOrUpdate pass the full long to
     * nativeSetLong.
     */
    @Override
    public void realmSet$pushMsgEffectiveTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pushMsgEffectiveTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pushMsgEffectiveTimeIndex, value);
    }

    /**
     * Nullable text, separate from vehicle_number. The class keeps the two columns independent and
     * never copies one into the other.
     */
    @Override
    public String realmGet$plate() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.plateIndex);
    }

    /**
     * Same pattern as the other string setters. A null passed during construction with defaults
     * accepted is written as a default null.
     */
    @Override
    public void realmSet$plate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.plateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.plateIndex, value);
    }

    /**
     * Returned as stored text or null. copy passes this value unchanged to the new object's
     * setter, and createDetachedCopy does the same for a detached copy.
     */
    @Override
    public String realmGet$pushMsgTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushMsgTitleIndex);
    }

    /**
     * A JSON null clears it, JSON text sets it, and an absent key leaves it untouched. The same
     * three cases hold for every string field in both readers.
     */
    @Override
    public void realmSet$pushMsgTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushMsgTitleIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushMsgTitleIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushMsgTitleIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pushMsgTitleIndex, value);
    }

    /**
     * A string, whereas msg_type and type are ints, so callers cannot compare these fields without
     * converting one side.
     */
    @Override
    public String realmGet$pushMsgType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushMsgTypeIndex);
    }

    /**
     * The stream reader accepts a JSON number here as literal text through nextString, but throws
     * IllegalStateException for a JSON boolean.
     */
    @Override
    public void realmSet$pushMsgType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushMsgTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushMsgTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushMsgTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pushMsgTypeIndex, value);
    }

    /**
     * Narrowed to int from the 64-bit column, like start_time and end_time. The three are stored
     * independently of one another.
     */
    @Override
    public int realmGet$total_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.total_timeIndex);
    }

    /**
     * Nothing here computes this from start_time and end_time; the value passed in is stored as
     * is.
     */
    @Override
    public void realmSet$total_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.total_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.total_timeIndex, value);
    }

    /**
     * Nullable text, returned without change. toString includes it in full, so logging this object
     * also writes the value out.
     */
    @Override
    public String realmGet$passenger_name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passenger_nameIndex);
    }

    /**
     * null clears the cell. Text is stored exactly, with no normalisation of case or spacing.
     */
    @Override
    public void realmSet$passenger_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passenger_nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.passenger_nameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passenger_nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passenger_nameIndex, value);
    }

    /**
     * Text, so callers comparing two values must use equals rather than ==.
     */
    @Override
    public String realmGet$pushMsgId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.pushMsgIdIndex);
    }

    /**
     * Nothing enforces uniqueness. The table has no primary key, so two rows may hold the same
     * value here.
     */
    @Override
    public void realmSet$pushMsgId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pushMsgIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pushMsgIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pushMsgIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pushMsgIdIndex, value);
    }

    /**
     * An int column, while car_id is a string, so the two are read and written through different
     * cell types.
     */
    @Override
    public int realmGet$car_type_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.car_type_idIndex);
    }

    /**
     * Widened to long on write. Every int round-trips exactly through the narrowing getter.
     */
    @Override
    public void realmSet$car_type_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.car_type_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.car_type_idIndex, value);
    }

    /**
     * INTEGER, not BOOLEAN, and read as int, so callers get whatever number the cell holds.
     */
    @Override
    public int realmGet$is_departed() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.is_departedIndex);
    }

    /**
     * Any int is stored. The JSON readers refuse only null and non-numeric input.
     */
    @Override
    public void realmSet$is_departed(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.is_departedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.is_departedIndex, value);
    }

    /**
     * Narrowed to int, unlike pushMsgUserId, which is a long. The two are separate columns that
     * this class never keeps in step.
     */
    @Override
    public int realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * Writes the int to its own column only; pushMsgUserId is not updated along with it.
     */
    @Override
    public void realmSet$user_id(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.user_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
    }

    /**
     * A plain int read from a non-nullable column. The Realm validity check runs first on every
     * call.
     */
    @Override
    public int realmGet$business_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.business_typeIndex);
    }

    /**
     * Both routes write the same int; only the default flag and the validity check differ between
     * them.
     */
    @Override
    public void realmSet$business_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.business_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.business_typeIndex, value);
    }

    /**
     * Nullable text. insert skips a null source value for this column, while insertOrUpdate stores
     * the null explicitly.
     */
    @Override
    public String realmGet$car_brand() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.car_brandIndex);
    }

    /**
     * null goes to setNull and text to setString, on both the construction route and the managed
     * route.
     */
    @Override
    public void realmSet$car_brand(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.car_brandIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.car_brandIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.car_brandIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.car_brandIndex, value);
    }

    /**
     * A string column, although other ids such as order_comment_id are ints, so read it as text.
     */
    @Override
    public String realmGet$order_id() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.order_idIndex);
    }

    /**
     * No uniqueness rule applies. With no primary key, several rows may share the same value here.
     */
    @Override
    public void realmSet$order_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.order_idIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.order_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.order_idIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.order_idIndex, value);
    }

    /**
     * Exposed as long, so a value above 2147483647, such as 3000000000, comes back intact, unlike
     * the int fields.
     */
    @Override
    public long realmGet$pushMsgUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.pushMsgUserIdIndex);
    }

    /**
     * The JSON object path uses getLong, so 3000000000 in the JSON reaches here unchanged. user_id
     * would receive the same input through getInt instead.
     */
    @Override
    public void realmSet$pushMsgUserId(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pushMsgUserIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pushMsgUserIdIndex, value);
    }

    /**
     * Kept as text, so symbols and leading zeros are preserved. Like passenger_name, it is printed
     * in full by toString.
     */
    @Override
    public String realmGet$passenger_phone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.passenger_phoneIndex);
    }

    /**
     * No format check is applied; null clears the cell.
     */
    @Override
    public void realmSet$passenger_phone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.passenger_phoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.passenger_phoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.passenger_phoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.passenger_phoneIndex, value);
    }

    /**
     * A DOUBLE column read without conversion. The JSON object path fills it with getDouble, which
     * also accepts a numeric string.
     */
    @Override
    public double realmGet$expect_start_longitude() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.expect_start_longitudeIndex);
    }

    /**
     * Stored exactly as the double given. The stream route reads it with nextDouble, which also
     * accepts a quoted number.
     */
    @Override
    public void realmSet$expect_start_longitude(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.expect_start_longitudeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.expect_start_longitudeIndex, value);
    }

    /**
     * An int view over a 64-bit column, narrowed like start_time.
     */
    @Override
    public int realmGet$expect_start_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.expect_start_timeIndex);
    }

    /**
     * The last field in every list in this class. A field added after it must also be added to
     * FIELD_NAMES, the column info, the schema, initTable, validateTable, both JSON readers, copy,
     * insert, insertOrUpdate, createDetachedCopy and toString.
     */
    @Override
    public void realmSet$expect_start_time(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.expect_start_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.expect_start_timeIndex, value);
    }

    /**
     * Declares HomeNotificationEntity in the schema when it is absent and returns it. When the
     * class is already present, the stored object schema is returned as is, without comparing its
     * properties with the list below.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("HomeNotificationEntity")) {
            // Properties are added in the same order as FIELD_NAMES and the columns of initTable.
            RealmObjectSchema realmObjectSchema = realmSchema.create("HomeNotificationEntity");
            // The last flag is false for every string property and true for every integer, double
            // and boolean property. This matches initTable, where the string columns are the
            // nullable ones.
            realmObjectSchema.add(new Property("adIconUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("end_position", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("corporate_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("order_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("start_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("expect_start_latitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("flag", RealmFieldType.INTEGER, false, false, true));
            // The link property needs its target class to exist, so HomeMsgIMInfoBean is declared
            // first when absent; realmSchema.get below then finds it.
            if (!realmSchema.contains("HomeMsgIMInfoBean")) {
                HomeMsgIMInfoBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The only OBJECT property. It is built from the target class's object schema rather
            // than from flags.
            realmObjectSchema.add(new Property("im_activity_info", RealmFieldType.OBJECT, realmSchema.get("HomeMsgIMInfoBean")));
            realmObjectSchema.add(new Property("actual_time_length", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("order_comment_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("order_tag", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("is_taxi", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("start_position", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("driver_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("source", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("sms", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("dependable_distance", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("description", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pay_amount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_tip", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("coupon_member_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pay_status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("create_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("product_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_comment", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("balance_status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("msg_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("flag_comment_closed", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("unReadNum", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_face_pay", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_set_account", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("end_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_update_car_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("vehicle_number", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("color", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_model_photo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("openContent", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("start_address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("timezone", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("payable", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("openType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("driver_phone", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("country", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pushMsgContent", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pushMsgSourceId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("abnormal_mark", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_fee_computed", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pushMsgEffectiveTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("plate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pushMsgTitle", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pushMsgType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("total_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("passenger_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pushMsgId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("car_type_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("is_departed", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("user_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("business_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("car_brand", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("order_id", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("pushMsgUserId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("passenger_phone", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("expect_start_longitude", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("expect_start_time", RealmFieldType.INTEGER, false, false, true));
            // Returns the newly built schema. The other branch returns whatever the schema already
            // held for this class.
            return realmObjectSchema;
        }
        return realmSchema.get("HomeNotificationEntity");
    }

    /**
     * Creates class_HomeNotificationEntity with its 68 columns when the Realm lacks it, and
     * returns that table. An existing table is returned without inspection; checking it is left to
     * validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_HomeNotificationEntity")) {
            // This table receives the columns below only on the branch where hasTable reported it
            // absent.
            Table table = sharedRealm.getTable("class_HomeNotificationEntity");
            // The third argument is nullability: true for every string column and false for the
            // integer, double and boolean columns, so only strings can hold null.
            table.addColumn(RealmFieldType.STRING, "adIconUrl", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "end_position", true);
            table.addColumn(RealmFieldType.INTEGER, "corporate_id", false);
            table.addColumn(RealmFieldType.INTEGER, "order_type", false);
            table.addColumn(RealmFieldType.INTEGER, "start_time", false);
            table.addColumn(RealmFieldType.DOUBLE, "expect_start_latitude", false);
            table.addColumn(RealmFieldType.INTEGER, "flag", false);
            // The link column needs its target table, so class_HomeMsgIMInfoBean is set up first
            // when absent.
            if (!sharedRealm.hasTable("class_HomeMsgIMInfoBean")) {
                HomeMsgIMInfoBeanRealmProxy.initTable(sharedRealm);
            }
            // Adds the link column pointing at the HomeMsgIMInfoBean table. It is placed ninth,
            // after flag, to keep the shared field order.
            table.addColumnLink(RealmFieldType.OBJECT, "im_activity_info", sharedRealm.getTable("class_HomeMsgIMInfoBean"));
            table.addColumn(RealmFieldType.INTEGER, "actual_time_length", false);
            table.addColumn(RealmFieldType.INTEGER, "order_comment_id", false);
            table.addColumn(RealmFieldType.STRING, "order_tag", true);
            table.addColumn(RealmFieldType.INTEGER, "is_taxi", false);
            table.addColumn(RealmFieldType.STRING, "start_position", true);
            table.addColumn(RealmFieldType.INTEGER, "driver_id", false);
            table.addColumn(RealmFieldType.INTEGER, "source", false);
            table.addColumn(RealmFieldType.STRING, "sms", true);
            table.addColumn(RealmFieldType.STRING, "dependable_distance", true);
            table.addColumn(RealmFieldType.STRING, "description", true);
            table.addColumn(RealmFieldType.STRING, "pay_amount", true);
            table.addColumn(RealmFieldType.STRING, "car_id", true);
            table.addColumn(RealmFieldType.STRING, "order_tip", true);
            table.addColumn(RealmFieldType.INTEGER, "coupon_member_id", false);
            table.addColumn(RealmFieldType.INTEGER, "pay_status", false);
            table.addColumn(RealmFieldType.INTEGER, "create_time", false);
            table.addColumn(RealmFieldType.INTEGER, "product_type_id", false);
            table.addColumn(RealmFieldType.BOOLEAN, "is_comment", false);
            table.addColumn(RealmFieldType.INTEGER, "balance_status", false);
            table.addColumn(RealmFieldType.INTEGER, "msg_type", false);
            table.addColumn(RealmFieldType.INTEGER, "flag_comment_closed", false);
            table.addColumn(RealmFieldType.INTEGER, "unReadNum", false);
            table.addColumn(RealmFieldType.INTEGER, "is_face_pay", false);
            table.addColumn(RealmFieldType.INTEGER, "is_set_account", false);
            table.addColumn(RealmFieldType.INTEGER, "end_time", false);
            table.addColumn(RealmFieldType.INTEGER, "is_update_car_type", false);
            table.addColumn(RealmFieldType.STRING, "vehicle_number", true);
            table.addColumn(RealmFieldType.STRING, "color", true);
            table.addColumn(RealmFieldType.STRING, "car_model_photo", true);
            table.addColumn(RealmFieldType.INTEGER, "type", false);
            table.addColumn(RealmFieldType.STRING, "openContent", true);
            table.addColumn(RealmFieldType.STRING, "start_address", true);
            table.addColumn(RealmFieldType.STRING, "timezone", true);
            table.addColumn(RealmFieldType.INTEGER, "payable", false);
            table.addColumn(RealmFieldType.STRING, "openType", true);
            table.addColumn(RealmFieldType.STRING, "driver_phone", true);
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.STRING, "pushMsgContent", true);
            table.addColumn(RealmFieldType.STRING, "pushMsgSourceId", true);
            table.addColumn(RealmFieldType.INTEGER, "abnormal_mark", false);
            table.addColumn(RealmFieldType.INTEGER, "is_fee_computed", false);
            table.addColumn(RealmFieldType.INTEGER, "pushMsgEffectiveTime", false);
            table.addColumn(RealmFieldType.STRING, "plate", true);
            table.addColumn(RealmFieldType.STRING, "pushMsgTitle", true);
            table.addColumn(RealmFieldType.STRING, "pushMsgType", true);
            table.addColumn(RealmFieldType.INTEGER, "total_time", false);
            table.addColumn(RealmFieldType.STRING, "passenger_name", true);
            table.addColumn(RealmFieldType.STRING, "pushMsgId", true);
            table.addColumn(RealmFieldType.INTEGER, "car_type_id", false);
            table.addColumn(RealmFieldType.INTEGER, "is_departed", false);
            table.addColumn(RealmFieldType.INTEGER, "user_id", false);
            table.addColumn(RealmFieldType.INTEGER, "business_type", false);
            table.addColumn(RealmFieldType.STRING, "car_brand", true);
            table.addColumn(RealmFieldType.STRING, "order_id", true);
            table.addColumn(RealmFieldType.INTEGER, "pushMsgUserId", false);
            table.addColumn(RealmFieldType.STRING, "passenger_phone", true);
            table.addColumn(RealmFieldType.DOUBLE, "expect_start_longitude", false);
            table.addColumn(RealmFieldType.INTEGER, "expect_start_time", false);
            table.setPrimaryKey("");
            // Returned after all 68 columns have been added, in the order the rest of the class
            // lists them.
            return table;
        }
        // On this branch no columns are added or checked.
        return sharedRealm.getTable("class_HomeNotificationEntity");
    }

    /**
     * Checks an existing file's table against the 68 expected fields and returns the resolved
     * column info. At the first mismatch it throws RealmMigrationNeededException carrying the file
     * path. The checks run in a fixed order: the table exists, the column count, a name-to-type
     * map, column indices, no primary key, then each field's type and nullability, with the link
     * target checked as part of its field.
     */
    public static HomeNotificationEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A missing table is treated as a schema mismatch, not as something to create; creation
        // belongs to initTable.
        if (!sharedRealm.hasTable("class_HomeNotificationEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'HomeNotificationEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_HomeNotificationEntity");
        final long columnCount = table.getColumnCount();
        // Exactly 68 columns are expected. With 67 the call throws. With 70 it logs and continues
        // when allowExtraColumns is true, and throws when it is false.
        if (columnCount != 68) {
            if (columnCount < 68) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 68 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // %1$d is filled with columnCount, so a 70-column table logs expected 68 but was
                // 70.
                RealmLog.debug("Field count is more than expected - expected 68 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 68 but was " + columnCount);
            }
        }
        // Built from every column, extra ones included, so the per-field checks below go by name
        // and do not depend on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Resolved now because the nullability and link checks below need column indices.
        final HomeNotificationEntityColumnInfo columnInfo = new HomeNotificationEntityColumnInfo(sharedRealm.getPath(), table);

        // This class defines no primary key, so a table that has one is rejected, with the key's
        // column named in the message.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in three steps: present by name, stored with the expected type,
        // and with the expected nullability. The first step that fails throws.
        if (!columnTypes.containsKey("adIconUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'adIconUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("adIconUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'adIconUrl'");
        }
        // String columns must be nullable; a non-nullable string column fails here.
        if (!table.isColumnNullable(columnInfo.adIconUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'adIconUrl' is required. Either set @Required to field 'adIconUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("end_position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_position") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'end_position'");
        }
        if (!table.isColumnNullable(columnInfo.end_positionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_position' is required. Either set @Required to field 'end_position' or migrate using RealmObjectSchema.setNullable().");
        }
        // An int field needs an INTEGER column that is not nullable. A nullable one fails this
        // third step, because the int getter has no way to return null.
        if (!columnTypes.containsKey("corporate_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'corporate_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("corporate_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'corporate_id'");
        }
        if (table.isColumnNullable(columnInfo.corporate_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'corporate_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'corporate_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order_type'");
        }
        if (table.isColumnNullable(columnInfo.order_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'start_time'");
        }
        if (table.isColumnNullable(columnInfo.start_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'start_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expect_start_latitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expect_start_latitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_start_latitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'expect_start_latitude'");
        }
        if (table.isColumnNullable(columnInfo.expect_start_latitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expect_start_latitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_start_latitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("flag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // flag is a long field but shares the INTEGER storage type with the int fields, so only
        // the message text differs from the int checks.
        if (columnTypes.get("flag") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'flag'");
        }
        if (table.isColumnNullable(columnInfo.flagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flag' does support null values in the existing Realm file. Use corresponding boxed type for field 'flag' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link field is checked in a different sequence: present, of type OBJECT, target table
        // present, target schema matching.
        if (!columnTypes.containsKey("im_activity_info")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'im_activity_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("im_activity_info") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'HomeMsgIMInfoBean' for field 'im_activity_info'");
        }
        // The target class must exist in this file before the link target can be compared with it.
        if (!sharedRealm.hasTable("class_HomeMsgIMInfoBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_HomeMsgIMInfoBean' for field 'im_activity_info'");
        }
        // Compares the link column's target table with the file's class_HomeMsgIMInfoBean table
        // using hasSameSchema. On a mismatch, the message names the target table.
        if (!table.getLinkTarget(columnInfo.im_activity_infoIndex).hasSameSchema(sharedRealm.getTable("class_HomeMsgIMInfoBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'im_activity_info': '" + table.getLinkTarget(columnInfo.im_activity_infoIndex).getName() + "' expected - was 'class_HomeMsgIMInfoBean'");
        }
        if (!columnTypes.containsKey("actual_time_length")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'actual_time_length' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("actual_time_length") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'actual_time_length'");
        }
        if (table.isColumnNullable(columnInfo.actual_time_lengthIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'actual_time_length' does support null values in the existing Realm file. Use corresponding boxed type for field 'actual_time_length' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_comment_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_comment_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_comment_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'order_comment_id'");
        }
        if (table.isColumnNullable(columnInfo.order_comment_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_comment_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'order_comment_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_tag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_tag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_tag") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'order_tag'");
        }
        if (!table.isColumnNullable(columnInfo.order_tagIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_tag' is required. Either set @Required to field 'order_tag' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_taxi")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_taxi' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_taxi") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_taxi'");
        }
        if (table.isColumnNullable(columnInfo.is_taxiIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_taxi' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_taxi' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_position")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_position' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_position") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_position'");
        }
        if (!table.isColumnNullable(columnInfo.start_positionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_position' is required. Either set @Required to field 'start_position' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("driver_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'driver_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driver_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'driver_id'");
        }
        if (table.isColumnNullable(columnInfo.driver_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'driver_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'driver_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("source")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'source' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("source") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'source'");
        }
        if (table.isColumnNullable(columnInfo.sourceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'source' does support null values in the existing Realm file. Use corresponding boxed type for field 'source' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sms")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sms' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sms") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sms'");
        }
        if (!table.isColumnNullable(columnInfo.smsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sms' is required. Either set @Required to field 'sms' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dependable_distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dependable_distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dependable_distance") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'dependable_distance'");
        }
        if (!table.isColumnNullable(columnInfo.dependable_distanceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dependable_distance' is required. Either set @Required to field 'dependable_distance' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("pay_amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pay_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pay_amount'");
        }
        if (!table.isColumnNullable(columnInfo.pay_amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pay_amount' is required. Either set @Required to field 'pay_amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'car_id'");
        }
        if (!table.isColumnNullable(columnInfo.car_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_id' is required. Either set @Required to field 'car_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_tip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_tip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_tip") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'order_tip'");
        }
        if (!table.isColumnNullable(columnInfo.order_tipIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_tip' is required. Either set @Required to field 'order_tip' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("coupon_member_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coupon_member_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coupon_member_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'coupon_member_id'");
        }
        if (table.isColumnNullable(columnInfo.coupon_member_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'coupon_member_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'coupon_member_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pay_status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pay_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'pay_status'");
        }
        if (table.isColumnNullable(columnInfo.pay_statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pay_status' does support null values in the existing Realm file. Use corresponding boxed type for field 'pay_status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("create_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'create_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'create_time'");
        }
        if (table.isColumnNullable(columnInfo.create_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'create_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'create_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("product_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'product_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'product_type_id'");
        }
        if (table.isColumnNullable(columnInfo.product_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'product_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_comment")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // is_comment is checked against BOOLEAN; it is the only field of this class with that
        // type.
        if (columnTypes.get("is_comment") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'is_comment'");
        }
        if (table.isColumnNullable(columnInfo.is_commentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_comment' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_comment' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("balance_status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'balance_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("balance_status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'balance_status'");
        }
        if (table.isColumnNullable(columnInfo.balance_statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'balance_status' does support null values in the existing Realm file. Use corresponding boxed type for field 'balance_status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("msg_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'msg_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("msg_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'msg_type'");
        }
        if (table.isColumnNullable(columnInfo.msg_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'msg_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'msg_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("flag_comment_closed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'flag_comment_closed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("flag_comment_closed") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'flag_comment_closed'");
        }
        if (table.isColumnNullable(columnInfo.flag_comment_closedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'flag_comment_closed' does support null values in the existing Realm file. Use corresponding boxed type for field 'flag_comment_closed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("unReadNum")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unReadNum' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unReadNum") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'unReadNum'");
        }
        if (table.isColumnNullable(columnInfo.unReadNumIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'unReadNum' does support null values in the existing Realm file. Use corresponding boxed type for field 'unReadNum' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_face_pay")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_face_pay' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_face_pay") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_face_pay'");
        }
        if (table.isColumnNullable(columnInfo.is_face_payIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_face_pay' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_face_pay' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_set_account")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_set_account' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_set_account") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_set_account'");
        }
        if (table.isColumnNullable(columnInfo.is_set_accountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_set_account' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_set_account' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("end_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'end_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("end_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'end_time'");
        }
        if (table.isColumnNullable(columnInfo.end_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'end_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'end_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_update_car_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_update_car_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_update_car_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_update_car_type'");
        }
        if (table.isColumnNullable(columnInfo.is_update_car_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_update_car_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_update_car_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vehicle_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vehicle_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicle_number") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'vehicle_number'");
        }
        if (!table.isColumnNullable(columnInfo.vehicle_numberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vehicle_number' is required. Either set @Required to field 'vehicle_number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("color")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'color' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("color") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'color'");
        }
        if (!table.isColumnNullable(columnInfo.colorIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'color' is required. Either set @Required to field 'color' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_model_photo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_model_photo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_model_photo") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'car_model_photo'");
        }
        if (!table.isColumnNullable(columnInfo.car_model_photoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_model_photo' is required. Either set @Required to field 'car_model_photo' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type'");
        }
        if (table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("openContent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'openContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("openContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'openContent'");
        }
        if (!table.isColumnNullable(columnInfo.openContentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'openContent' is required. Either set @Required to field 'openContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("start_address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'start_address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("start_address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'start_address'");
        }
        if (!table.isColumnNullable(columnInfo.start_addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'start_address' is required. Either set @Required to field 'start_address' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("payable")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'payable' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("payable") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'payable'");
        }
        if (table.isColumnNullable(columnInfo.payableIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'payable' does support null values in the existing Realm file. Use corresponding boxed type for field 'payable' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("openType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'openType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("openType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'openType'");
        }
        if (!table.isColumnNullable(columnInfo.openTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'openType' is required. Either set @Required to field 'openType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("driver_phone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'driver_phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driver_phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'driver_phone'");
        }
        if (!table.isColumnNullable(columnInfo.driver_phoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'driver_phone' is required. Either set @Required to field 'driver_phone' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status'");
        }
        if (table.isColumnNullable(columnInfo.statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgContent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushMsgContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pushMsgContent'");
        }
        if (!table.isColumnNullable(columnInfo.pushMsgContentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgContent' is required. Either set @Required to field 'pushMsgContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgSourceId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgSourceId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushMsgSourceId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pushMsgSourceId'");
        }
        if (!table.isColumnNullable(columnInfo.pushMsgSourceIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgSourceId' is required. Either set @Required to field 'pushMsgSourceId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("abnormal_mark")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'abnormal_mark' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("abnormal_mark") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'abnormal_mark'");
        }
        if (table.isColumnNullable(columnInfo.abnormal_markIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'abnormal_mark' does support null values in the existing Realm file. Use corresponding boxed type for field 'abnormal_mark' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_fee_computed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_fee_computed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_fee_computed") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_fee_computed'");
        }
        if (table.isColumnNullable(columnInfo.is_fee_computedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_fee_computed' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_fee_computed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgEffectiveTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgEffectiveTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // pushMsgEffectiveTime, a long field, is checked against the same INTEGER type as the int
        // fields.
        if (columnTypes.get("pushMsgEffectiveTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'pushMsgEffectiveTime'");
        }
        if (table.isColumnNullable(columnInfo.pushMsgEffectiveTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgEffectiveTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'pushMsgEffectiveTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("plate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'plate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'plate'");
        }
        if (!table.isColumnNullable(columnInfo.plateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'plate' is required. Either set @Required to field 'plate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgTitle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgTitle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushMsgTitle") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pushMsgTitle'");
        }
        if (!table.isColumnNullable(columnInfo.pushMsgTitleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgTitle' is required. Either set @Required to field 'pushMsgTitle' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushMsgType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pushMsgType'");
        }
        if (!table.isColumnNullable(columnInfo.pushMsgTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgType' is required. Either set @Required to field 'pushMsgType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'total_time'");
        }
        if (table.isColumnNullable(columnInfo.total_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'total_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("passenger_name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passenger_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passenger_name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'passenger_name'");
        }
        if (!table.isColumnNullable(columnInfo.passenger_nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passenger_name' is required. Either set @Required to field 'passenger_name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushMsgId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pushMsgId'");
        }
        if (!table.isColumnNullable(columnInfo.pushMsgIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgId' is required. Either set @Required to field 'pushMsgId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_type_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_type_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_type_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'car_type_id'");
        }
        if (table.isColumnNullable(columnInfo.car_type_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_type_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'car_type_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("is_departed")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_departed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_departed") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'is_departed'");
        }
        if (table.isColumnNullable(columnInfo.is_departedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_departed' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_departed' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'user_id'");
        }
        if (table.isColumnNullable(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("business_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'business_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("business_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'business_type'");
        }
        if (table.isColumnNullable(columnInfo.business_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'business_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'business_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("car_brand")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'car_brand' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("car_brand") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'car_brand'");
        }
        if (!table.isColumnNullable(columnInfo.car_brandIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'car_brand' is required. Either set @Required to field 'car_brand' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("order_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'order_id'");
        }
        if (!table.isColumnNullable(columnInfo.order_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'order_id' is required. Either set @Required to field 'order_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pushMsgUserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pushMsgUserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pushMsgUserId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'pushMsgUserId'");
        }
        if (table.isColumnNullable(columnInfo.pushMsgUserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pushMsgUserId' does support null values in the existing Realm file. Use corresponding boxed type for field 'pushMsgUserId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("passenger_phone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'passenger_phone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("passenger_phone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'passenger_phone'");
        }
        if (!table.isColumnNullable(columnInfo.passenger_phoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'passenger_phone' is required. Either set @Required to field 'passenger_phone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expect_start_longitude")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expect_start_longitude' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The second DOUBLE field; like expect_start_latitude, it must not be nullable.
        if (columnTypes.get("expect_start_longitude") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'expect_start_longitude'");
        }
        if (table.isColumnNullable(columnInfo.expect_start_longitudeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expect_start_longitude' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_start_longitude' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expect_start_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expect_start_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expect_start_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'expect_start_time'");
        }
        if (table.isColumnNullable(columnInfo.expect_start_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expect_start_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'expect_start_time' or migrate using RealmObjectSchema.setNullable().");
        }
        // Returned only when every field has passed, so callers receive column info that matches
        // the file's layout.
        return columnInfo;
    }

    /**
     * Returns the shared read-only list of the 68 field names.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name carries the class_ prefix also used by initTable and validateTable. All three
     * places hold the same literal, so they must change together.
     */
    public static String getTableName() {
        return "class_HomeNotificationEntity";
    }

    /**
     * Creates a new managed object and fills it from the keys present in json. The class has no
     * primary key, so no existing object is looked up; update is only forwarded to the nested
     * bean's own JSON method. Absent keys keep the values set during construction, and a JSON null
     * on a primitive field throws.
     */
    public static HomeNotificationEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for one name, the only field this method ever excludes.
        final List<String> excludeFields = new ArrayList<String>(1);
        // The link is excluded only when the key is present, even if its value is null. When the
        // key is absent, any link set during construction is kept.
        if (json.has("im_activity_info")) {
            excludeFields.add("im_activity_info");
        }
        // The object exists as a row from this point. If a later field throws, the fields before
        // it are already written, and the row stays unless the caller's transaction is discarded.
        HomeNotificationEntity obj = realm.createObjectInternal(HomeNotificationEntity.class, true, excludeFields);
        // All writes below go through the proxy's setters after its construction has finished, so
        // they take the managed route.
        final HomeNotificationEntityRealmProxyInterface objProxy = (HomeNotificationEntityRealmProxyInterface) obj;
        // Present with a JSON null clears the string, present with a value sets it, and absent
        // leaves the value from construction.
        if (json.has("adIconUrl")) {
            if (json.isNull("adIconUrl")) {
                objProxy.realmSet$adIconUrl(null);
            } else {
                objProxy.realmSet$adIconUrl((String) json.getString("adIconUrl"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("end_position")) {
            if (json.isNull("end_position")) {
                objProxy.realmSet$end_position(null);
            } else {
                objProxy.realmSet$end_position((String) json.getString("end_position"));
            }
        }
        // A JSON null for a primitive throws IllegalArgumentException; the earlier fields are
        // already stored by then.
        if (json.has("corporate_id")) {
            if (json.isNull("corporate_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'corporate_id' to null.");
            } else {
                // getInt drops the fraction of a decimal number, so 7.9 gives 7, and parses a
                // numeric string, so "7" gives 7. Anything else throws JSONException.
                objProxy.realmSet$corporate_id((int) json.getInt("corporate_id"));
            }
        }
        if (json.has("order_type")) {
            if (json.isNull("order_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_type' to null.");
            } else {
                objProxy.realmSet$order_type((int) json.getInt("order_type"));
            }
        }
        if (json.has("start_time")) {
            if (json.isNull("start_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'start_time' to null.");
            } else {
                objProxy.realmSet$start_time((int) json.getInt("start_time"));
            }
        }
        if (json.has("expect_start_latitude")) {
            if (json.isNull("expect_start_latitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expect_start_latitude' to null.");
            } else {
                // getDouble accepts numbers and numeric strings; the cast to double does nothing.
                objProxy.realmSet$expect_start_latitude((double) json.getDouble("expect_start_latitude"));
            }
        }
        if (json.has("flag")) {
            if (json.isNull("flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
            } else {
                // getLong keeps values beyond the int range, unlike the getInt used for the int
                // fields.
                objProxy.realmSet$flag((long) json.getLong("flag"));
            }
        }
        if (json.has("im_activity_info")) {
            if (json.isNull("im_activity_info")) {
                // A JSON null clears the link. The bean linked before, if any, is not deleted.
                objProxy.realmSet$im_activity_info(null);
            } else {
                // The nested bean is built from its own JSON object with the same update flag,
                // then linked through the managed setter.
                HomeMsgIMInfoBean im_activity_infoObj = HomeMsgIMInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("im_activity_info"), update);
                objProxy.realmSet$im_activity_info(im_activity_infoObj);
            }
        }
        if (json.has("actual_time_length")) {
            if (json.isNull("actual_time_length")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'actual_time_length' to null.");
            } else {
                objProxy.realmSet$actual_time_length((int) json.getInt("actual_time_length"));
            }
        }
        if (json.has("order_comment_id")) {
            if (json.isNull("order_comment_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'order_comment_id' to null.");
            } else {
                objProxy.realmSet$order_comment_id((int) json.getInt("order_comment_id"));
            }
        }
        if (json.has("order_tag")) {
            if (json.isNull("order_tag")) {
                objProxy.realmSet$order_tag(null);
            } else {
                objProxy.realmSet$order_tag((String) json.getString("order_tag"));
            }
        }
        if (json.has("is_taxi")) {
            if (json.isNull("is_taxi")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_taxi' to null.");
            } else {
                objProxy.realmSet$is_taxi((int) json.getInt("is_taxi"));
            }
        }
        if (json.has("start_position")) {
            if (json.isNull("start_position")) {
                objProxy.realmSet$start_position(null);
            } else {
                objProxy.realmSet$start_position((String) json.getString("start_position"));
            }
        }
        if (json.has("driver_id")) {
            if (json.isNull("driver_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'driver_id' to null.");
            } else {
                objProxy.realmSet$driver_id((int) json.getInt("driver_id"));
            }
        }
        if (json.has("source")) {
            if (json.isNull("source")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
            } else {
                objProxy.realmSet$source((int) json.getInt("source"));
            }
        }
        if (json.has("sms")) {
            if (json.isNull("sms")) {
                objProxy.realmSet$sms(null);
            } else {
                objProxy.realmSet$sms((String) json.getString("sms"));
            }
        }
        if (json.has("dependable_distance")) {
            if (json.isNull("dependable_distance")) {
                objProxy.realmSet$dependable_distance(null);
            } else {
                objProxy.realmSet$dependable_distance((String) json.getString("dependable_distance"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("pay_amount")) {
            if (json.isNull("pay_amount")) {
                objProxy.realmSet$pay_amount(null);
            } else {
                objProxy.realmSet$pay_amount((String) json.getString("pay_amount"));
            }
        }
        if (json.has("car_id")) {
            if (json.isNull("car_id")) {
                objProxy.realmSet$car_id(null);
            } else {
                objProxy.realmSet$car_id((String) json.getString("car_id"));
            }
        }
        if (json.has("order_tip")) {
            if (json.isNull("order_tip")) {
                objProxy.realmSet$order_tip(null);
            } else {
                objProxy.realmSet$order_tip((String) json.getString("order_tip"));
            }
        }
        if (json.has("coupon_member_id")) {
            if (json.isNull("coupon_member_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'coupon_member_id' to null.");
            } else {
                objProxy.realmSet$coupon_member_id((int) json.getInt("coupon_member_id"));
            }
        }
        if (json.has("pay_status")) {
            if (json.isNull("pay_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pay_status' to null.");
            } else {
                objProxy.realmSet$pay_status((int) json.getInt("pay_status"));
            }
        }
        if (json.has("create_time")) {
            if (json.isNull("create_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
            } else {
                objProxy.realmSet$create_time((int) json.getInt("create_time"));
            }
        }
        if (json.has("product_type_id")) {
            if (json.isNull("product_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
            } else {
                objProxy.realmSet$product_type_id((int) json.getInt("product_type_id"));
            }
        }
        if (json.has("is_comment")) {
            if (json.isNull("is_comment")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_comment' to null.");
            } else {
                // getBoolean accepts a JSON boolean, or the strings true and false in any letter
                // case; other values throw JSONException.
                objProxy.realmSet$is_comment((boolean) json.getBoolean("is_comment"));
            }
        }
        if (json.has("balance_status")) {
            if (json.isNull("balance_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'balance_status' to null.");
            } else {
                objProxy.realmSet$balance_status((int) json.getInt("balance_status"));
            }
        }
        if (json.has("msg_type")) {
            if (json.isNull("msg_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'msg_type' to null.");
            } else {
                objProxy.realmSet$msg_type((int) json.getInt("msg_type"));
            }
        }
        if (json.has("flag_comment_closed")) {
            if (json.isNull("flag_comment_closed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'flag_comment_closed' to null.");
            } else {
                objProxy.realmSet$flag_comment_closed((int) json.getInt("flag_comment_closed"));
            }
        }
        if (json.has("unReadNum")) {
            if (json.isNull("unReadNum")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'unReadNum' to null.");
            } else {
                objProxy.realmSet$unReadNum((int) json.getInt("unReadNum"));
            }
        }
        if (json.has("is_face_pay")) {
            if (json.isNull("is_face_pay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_face_pay' to null.");
            } else {
                objProxy.realmSet$is_face_pay((int) json.getInt("is_face_pay"));
            }
        }
        if (json.has("is_set_account")) {
            if (json.isNull("is_set_account")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_set_account' to null.");
            } else {
                objProxy.realmSet$is_set_account((int) json.getInt("is_set_account"));
            }
        }
        if (json.has("end_time")) {
            if (json.isNull("end_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'end_time' to null.");
            } else {
                objProxy.realmSet$end_time((int) json.getInt("end_time"));
            }
        }
        if (json.has("is_update_car_type")) {
            if (json.isNull("is_update_car_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_update_car_type' to null.");
            } else {
                objProxy.realmSet$is_update_car_type((int) json.getInt("is_update_car_type"));
            }
        }
        if (json.has("vehicle_number")) {
            if (json.isNull("vehicle_number")) {
                objProxy.realmSet$vehicle_number(null);
            } else {
                objProxy.realmSet$vehicle_number((String) json.getString("vehicle_number"));
            }
        }
        if (json.has("color")) {
            if (json.isNull("color")) {
                objProxy.realmSet$color(null);
            } else {
                objProxy.realmSet$color((String) json.getString("color"));
            }
        }
        if (json.has("car_model_photo")) {
            if (json.isNull("car_model_photo")) {
                objProxy.realmSet$car_model_photo(null);
            } else {
                objProxy.realmSet$car_model_photo((String) json.getString("car_model_photo"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                objProxy.realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("openContent")) {
            if (json.isNull("openContent")) {
                objProxy.realmSet$openContent(null);
            } else {
                objProxy.realmSet$openContent((String) json.getString("openContent"));
            }
        }
        if (json.has("start_address")) {
            if (json.isNull("start_address")) {
                objProxy.realmSet$start_address(null);
            } else {
                objProxy.realmSet$start_address((String) json.getString("start_address"));
            }
        }
        if (json.has("timezone")) {
            if (json.isNull("timezone")) {
                objProxy.realmSet$timezone(null);
            } else {
                objProxy.realmSet$timezone((String) json.getString("timezone"));
            }
        }
        if (json.has("payable")) {
            if (json.isNull("payable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'payable' to null.");
            } else {
                objProxy.realmSet$payable((int) json.getInt("payable"));
            }
        }
        if (json.has("openType")) {
            if (json.isNull("openType")) {
                objProxy.realmSet$openType(null);
            } else {
                objProxy.realmSet$openType((String) json.getString("openType"));
            }
        }
        if (json.has("driver_phone")) {
            if (json.isNull("driver_phone")) {
                objProxy.realmSet$driver_phone(null);
            } else {
                objProxy.realmSet$driver_phone((String) json.getString("driver_phone"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("pushMsgContent")) {
            if (json.isNull("pushMsgContent")) {
                objProxy.realmSet$pushMsgContent(null);
            } else {
                objProxy.realmSet$pushMsgContent((String) json.getString("pushMsgContent"));
            }
        }
        if (json.has("pushMsgSourceId")) {
            if (json.isNull("pushMsgSourceId")) {
                objProxy.realmSet$pushMsgSourceId(null);
            } else {
                objProxy.realmSet$pushMsgSourceId((String) json.getString("pushMsgSourceId"));
            }
        }
        if (json.has("abnormal_mark")) {
            if (json.isNull("abnormal_mark")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'abnormal_mark' to null.");
            } else {
                objProxy.realmSet$abnormal_mark((int) json.getInt("abnormal_mark"));
            }
        }
        if (json.has("is_fee_computed")) {
            if (json.isNull("is_fee_computed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_fee_computed' to null.");
            } else {
                objProxy.realmSet$is_fee_computed((int) json.getInt("is_fee_computed"));
            }
        }
        if (json.has("pushMsgEffectiveTime")) {
            if (json.isNull("pushMsgEffectiveTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushMsgEffectiveTime' to null.");
            } else {
                // Read as long, so the full 64-bit value is kept.
                objProxy.realmSet$pushMsgEffectiveTime((long) json.getLong("pushMsgEffectiveTime"));
            }
        }
        if (json.has("plate")) {
            if (json.isNull("plate")) {
                objProxy.realmSet$plate(null);
            } else {
                objProxy.realmSet$plate((String) json.getString("plate"));
            }
        }
        if (json.has("pushMsgTitle")) {
            if (json.isNull("pushMsgTitle")) {
                objProxy.realmSet$pushMsgTitle(null);
            } else {
                objProxy.realmSet$pushMsgTitle((String) json.getString("pushMsgTitle"));
            }
        }
        if (json.has("pushMsgType")) {
            if (json.isNull("pushMsgType")) {
                objProxy.realmSet$pushMsgType(null);
            } else {
                objProxy.realmSet$pushMsgType((String) json.getString("pushMsgType"));
            }
        }
        if (json.has("total_time")) {
            if (json.isNull("total_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_time' to null.");
            } else {
                objProxy.realmSet$total_time((int) json.getInt("total_time"));
            }
        }
        if (json.has("passenger_name")) {
            if (json.isNull("passenger_name")) {
                objProxy.realmSet$passenger_name(null);
            } else {
                objProxy.realmSet$passenger_name((String) json.getString("passenger_name"));
            }
        }
        if (json.has("pushMsgId")) {
            if (json.isNull("pushMsgId")) {
                objProxy.realmSet$pushMsgId(null);
            } else {
                objProxy.realmSet$pushMsgId((String) json.getString("pushMsgId"));
            }
        }
        if (json.has("car_type_id")) {
            if (json.isNull("car_type_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
            } else {
                objProxy.realmSet$car_type_id((int) json.getInt("car_type_id"));
            }
        }
        if (json.has("is_departed")) {
            if (json.isNull("is_departed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_departed' to null.");
            } else {
                objProxy.realmSet$is_departed((int) json.getInt("is_departed"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                objProxy.realmSet$user_id((int) json.getInt("user_id"));
            }
        }
        if (json.has("business_type")) {
            if (json.isNull("business_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'business_type' to null.");
            } else {
                objProxy.realmSet$business_type((int) json.getInt("business_type"));
            }
        }
        if (json.has("car_brand")) {
            if (json.isNull("car_brand")) {
                objProxy.realmSet$car_brand(null);
            } else {
                objProxy.realmSet$car_brand((String) json.getString("car_brand"));
            }
        }
        if (json.has("order_id")) {
            if (json.isNull("order_id")) {
                objProxy.realmSet$order_id(null);
            } else {
                objProxy.realmSet$order_id((String) json.getString("order_id"));
            }
        }
        if (json.has("pushMsgUserId")) {
            if (json.isNull("pushMsgUserId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pushMsgUserId' to null.");
            } else {
                // Read with getLong, the last of the three long fields in this method.
                objProxy.realmSet$pushMsgUserId((long) json.getLong("pushMsgUserId"));
            }
        }
        if (json.has("passenger_phone")) {
            if (json.isNull("passenger_phone")) {
                objProxy.realmSet$passenger_phone(null);
            } else {
                objProxy.realmSet$passenger_phone((String) json.getString("passenger_phone"));
            }
        }
        if (json.has("expect_start_longitude")) {
            if (json.isNull("expect_start_longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expect_start_longitude' to null.");
            } else {
                objProxy.realmSet$expect_start_longitude((double) json.getDouble("expect_start_longitude"));
            }
        }
        if (json.has("expect_start_time")) {
            if (json.isNull("expect_start_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expect_start_time' to null.");
            } else {
                objProxy.realmSet$expect_start_time((int) json.getInt("expect_start_time"));
            }
        }
        // Returns the managed object created above, now holding every field that was found in
        // json.
        return obj;
    }

    /**
     * Reads one JSON object from reader into a new unmanaged entity, then copies it into the
     * Realm. This entity's own row is created only after the whole object has been read, so a
     * parse error or a null on a primitive field leaves no row for it. Names that match no field
     * are skipped.
     */
    public static HomeNotificationEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance. Its setters are the entity's own, not this proxy's.
        HomeNotificationEntity obj = new HomeNotificationEntity();
        final HomeNotificationEntityRealmProxyInterface objProxy = (HomeNotificationEntityRealmProxyInterface) obj;
        // Expects the reader to be positioned at a JSON object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively. A repeated name calls its setter
            // again with the later value.
            String name = reader.nextName();
            if (name.equals("adIconUrl")) {
                // A JSON null must be consumed with skipValue before the loop continues, or the
                // next nextName call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$adIconUrl(null);
                } else {
                    objProxy.realmSet$adIconUrl((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("end_position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$end_position(null);
                } else {
                    objProxy.realmSet$end_position((String) reader.nextString());
                }
            } else if (name.equals("corporate_id")) {
                // Consumes the null first, then throws. The reader is left just past this value,
                // and the entity built so far is discarded.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'corporate_id' to null.");
                } else {
                    // nextInt accepts 5 and 5.0, but throws NumberFormatException for 5.5 or for a
                    // value outside the int range.
                    objProxy.realmSet$corporate_id((int) reader.nextInt());
                }
            } else if (name.equals("order_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_type' to null.");
                } else {
                    objProxy.realmSet$order_type((int) reader.nextInt());
                }
            } else if (name.equals("start_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'start_time' to null.");
                } else {
                    objProxy.realmSet$start_time((int) reader.nextInt());
                }
            } else if (name.equals("expect_start_latitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expect_start_latitude' to null.");
                } else {
                    // nextDouble also parses a quoted number such as "1.5".
                    objProxy.realmSet$expect_start_latitude((double) reader.nextDouble());
                }
            } else if (name.equals("flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag' to null.");
                } else {
                    // nextLong keeps values beyond the int range.
                    objProxy.realmSet$flag((long) reader.nextLong());
                }
            } else if (name.equals("im_activity_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$im_activity_info(null);
                } else {
                    // The nested bean is read from the same reader, which consumes its whole
                    // object before this loop resumes.
                    HomeMsgIMInfoBean im_activity_infoObj = HomeMsgIMInfoBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$im_activity_info(im_activity_infoObj);
                }
            } else if (name.equals("actual_time_length")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'actual_time_length' to null.");
                } else {
                    objProxy.realmSet$actual_time_length((int) reader.nextInt());
                }
            } else if (name.equals("order_comment_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'order_comment_id' to null.");
                } else {
                    objProxy.realmSet$order_comment_id((int) reader.nextInt());
                }
            } else if (name.equals("order_tag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_tag(null);
                } else {
                    objProxy.realmSet$order_tag((String) reader.nextString());
                }
            } else if (name.equals("is_taxi")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_taxi' to null.");
                } else {
                    objProxy.realmSet$is_taxi((int) reader.nextInt());
                }
            } else if (name.equals("start_position")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$start_position(null);
                } else {
                    objProxy.realmSet$start_position((String) reader.nextString());
                }
            } else if (name.equals("driver_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'driver_id' to null.");
                } else {
                    objProxy.realmSet$driver_id((int) reader.nextInt());
                }
            } else if (name.equals("source")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'source' to null.");
                } else {
                    objProxy.realmSet$source((int) reader.nextInt());
                }
            } else if (name.equals("sms")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sms(null);
                } else {
                    objProxy.realmSet$sms((String) reader.nextString());
                }
            } else if (name.equals("dependable_distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$dependable_distance(null);
                } else {
                    objProxy.realmSet$dependable_distance((String) reader.nextString());
                }
            } else if (name.equals("description")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                } else {
                    objProxy.realmSet$description((String) reader.nextString());
                }
            } else if (name.equals("pay_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pay_amount(null);
                } else {
                    objProxy.realmSet$pay_amount((String) reader.nextString());
                }
            } else if (name.equals("car_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$car_id(null);
                } else {
                    objProxy.realmSet$car_id((String) reader.nextString());
                }
            } else if (name.equals("order_tip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_tip(null);
                } else {
                    objProxy.realmSet$order_tip((String) reader.nextString());
                }
            } else if (name.equals("coupon_member_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'coupon_member_id' to null.");
                } else {
                    objProxy.realmSet$coupon_member_id((int) reader.nextInt());
                }
            } else if (name.equals("pay_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pay_status' to null.");
                } else {
                    objProxy.realmSet$pay_status((int) reader.nextInt());
                }
            } else if (name.equals("create_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
                } else {
                    objProxy.realmSet$create_time((int) reader.nextInt());
                }
            } else if (name.equals("product_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_type_id' to null.");
                } else {
                    objProxy.realmSet$product_type_id((int) reader.nextInt());
                }
            } else if (name.equals("is_comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_comment' to null.");
                } else {
                    // nextBoolean requires a JSON boolean; a number or a string throws
                    // IllegalStateException.
                    objProxy.realmSet$is_comment((boolean) reader.nextBoolean());
                }
            } else if (name.equals("balance_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'balance_status' to null.");
                } else {
                    objProxy.realmSet$balance_status((int) reader.nextInt());
                }
            } else if (name.equals("msg_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'msg_type' to null.");
                } else {
                    objProxy.realmSet$msg_type((int) reader.nextInt());
                }
            } else if (name.equals("flag_comment_closed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'flag_comment_closed' to null.");
                } else {
                    objProxy.realmSet$flag_comment_closed((int) reader.nextInt());
                }
            } else if (name.equals("unReadNum")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'unReadNum' to null.");
                } else {
                    objProxy.realmSet$unReadNum((int) reader.nextInt());
                }
            } else if (name.equals("is_face_pay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_face_pay' to null.");
                } else {
                    objProxy.realmSet$is_face_pay((int) reader.nextInt());
                }
            } else if (name.equals("is_set_account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_set_account' to null.");
                } else {
                    objProxy.realmSet$is_set_account((int) reader.nextInt());
                }
            } else if (name.equals("end_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'end_time' to null.");
                } else {
                    objProxy.realmSet$end_time((int) reader.nextInt());
                }
            } else if (name.equals("is_update_car_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_update_car_type' to null.");
                } else {
                    objProxy.realmSet$is_update_car_type((int) reader.nextInt());
                }
            } else if (name.equals("vehicle_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vehicle_number(null);
                } else {
                    objProxy.realmSet$vehicle_number((String) reader.nextString());
                }
            } else if (name.equals("color")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$color(null);
                } else {
                    objProxy.realmSet$color((String) reader.nextString());
                }
            } else if (name.equals("car_model_photo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$car_model_photo(null);
                } else {
                    objProxy.realmSet$car_model_photo((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    objProxy.realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("openContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$openContent(null);
                } else {
                    objProxy.realmSet$openContent((String) reader.nextString());
                }
            } else if (name.equals("start_address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$start_address(null);
                } else {
                    objProxy.realmSet$start_address((String) reader.nextString());
                }
            } else if (name.equals("timezone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$timezone(null);
                } else {
                    objProxy.realmSet$timezone((String) reader.nextString());
                }
            } else if (name.equals("payable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'payable' to null.");
                } else {
                    objProxy.realmSet$payable((int) reader.nextInt());
                }
            } else if (name.equals("openType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$openType(null);
                } else {
                    objProxy.realmSet$openType((String) reader.nextString());
                }
            } else if (name.equals("driver_phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$driver_phone(null);
                } else {
                    objProxy.realmSet$driver_phone((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    objProxy.realmSet$country((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("pushMsgContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushMsgContent(null);
                } else {
                    objProxy.realmSet$pushMsgContent((String) reader.nextString());
                }
            } else if (name.equals("pushMsgSourceId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushMsgSourceId(null);
                } else {
                    objProxy.realmSet$pushMsgSourceId((String) reader.nextString());
                }
            } else if (name.equals("abnormal_mark")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'abnormal_mark' to null.");
                } else {
                    objProxy.realmSet$abnormal_mark((int) reader.nextInt());
                }
            } else if (name.equals("is_fee_computed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_fee_computed' to null.");
                } else {
                    objProxy.realmSet$is_fee_computed((int) reader.nextInt());
                }
            } else if (name.equals("pushMsgEffectiveTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushMsgEffectiveTime' to null.");
                } else {
                    objProxy.realmSet$pushMsgEffectiveTime((long) reader.nextLong());
                }
            } else if (name.equals("plate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$plate(null);
                } else {
                    objProxy.realmSet$plate((String) reader.nextString());
                }
            } else if (name.equals("pushMsgTitle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushMsgTitle(null);
                } else {
                    objProxy.realmSet$pushMsgTitle((String) reader.nextString());
                }
            } else if (name.equals("pushMsgType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushMsgType(null);
                } else {
                    objProxy.realmSet$pushMsgType((String) reader.nextString());
                }
            } else if (name.equals("total_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_time' to null.");
                } else {
                    objProxy.realmSet$total_time((int) reader.nextInt());
                }
            } else if (name.equals("passenger_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$passenger_name(null);
                } else {
                    objProxy.realmSet$passenger_name((String) reader.nextString());
                }
            } else if (name.equals("pushMsgId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pushMsgId(null);
                } else {
                    objProxy.realmSet$pushMsgId((String) reader.nextString());
                }
            } else if (name.equals("car_type_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'car_type_id' to null.");
                } else {
                    objProxy.realmSet$car_type_id((int) reader.nextInt());
                }
            } else if (name.equals("is_departed")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_departed' to null.");
                } else {
                    objProxy.realmSet$is_departed((int) reader.nextInt());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    objProxy.realmSet$user_id((int) reader.nextInt());
                }
            } else if (name.equals("business_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'business_type' to null.");
                } else {
                    objProxy.realmSet$business_type((int) reader.nextInt());
                }
            } else if (name.equals("car_brand")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$car_brand(null);
                } else {
                    objProxy.realmSet$car_brand((String) reader.nextString());
                }
            } else if (name.equals("order_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order_id(null);
                } else {
                    objProxy.realmSet$order_id((String) reader.nextString());
                }
            } else if (name.equals("pushMsgUserId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pushMsgUserId' to null.");
                } else {
                    objProxy.realmSet$pushMsgUserId((long) reader.nextLong());
                }
            } else if (name.equals("passenger_phone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$passenger_phone(null);
                } else {
                    objProxy.realmSet$passenger_phone((String) reader.nextString());
                }
            } else if (name.equals("expect_start_longitude")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expect_start_longitude' to null.");
                } else {
                    objProxy.realmSet$expect_start_longitude((double) reader.nextDouble());
                }
            } else if (name.equals("expect_start_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expect_start_time' to null.");
                } else {
                    objProxy.realmSet$expect_start_time((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their values, nested objects included,
                // so extra keys do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. Input that ends early throws here, before any row is created
        // for this entity.
        reader.endObject();
        // Copies the fully read unmanaged object into the Realm and returns the managed copy; the
        // unmanaged instance itself is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed HomeNotificationEntity for object in realm. That is the object itself when
     * a Realm on the same path already manages it, a cached copy when this operation has seen it
     * before, or a fresh copy otherwise. An object managed by a Realm on another thread is refused
     * with IllegalArgumentException.
     */
    public static HomeNotificationEntity copyOrUpdate(Realm realm, HomeNotificationEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only proxies bound to a Realm are checked here; an unmanaged entity goes straight to the
        // cache lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a cross-thread object is rejected even when
            // both Realms use the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives in the target file, so it is
            // returned without copying.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // reached twice, for example through a link cycle, is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HomeNotificationEntity) cachedRealmObject;
        }
        // update is passed on, but this class has no primary key, so copy always creates a new
        // row. The flag only matters to the nested bean's copyOrUpdate.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row for this class and copies every field from newObject through the interface
     * getters and setters. The linked bean is resolved through the cache or copied with its own
     * copyOrUpdate.
     */
    public static HomeNotificationEntity copy(Realm realm, HomeNotificationEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy is public and may be called without copyOrUpdate, so the cache is checked here too.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeNotificationEntity) cachedRealmObject;
        }
        // Created with an empty exclusion list; every field is then filled explicitly below.
        HomeNotificationEntity realmObject = realm.createObjectInternal(HomeNotificationEntity.class, false, Collections.<String>emptyList());
        // Cached before any field is copied, so if the linked bean leads back to newObject, the
        // lookup finds this row instead of copying again without end.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        HomeNotificationEntityRealmProxyInterface realmObjectSource = (HomeNotificationEntityRealmProxyInterface) newObject;
        HomeNotificationEntityRealmProxyInterface realmObjectCopy = (HomeNotificationEntityRealmProxyInterface) realmObject;
        // These setters run after construction, so each one goes through the managed route of the
        // new proxy.
        realmObjectCopy.realmSet$adIconUrl(realmObjectSource.realmGet$adIconUrl());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$end_position(realmObjectSource.realmGet$end_position());
        realmObjectCopy.realmSet$corporate_id(realmObjectSource.realmGet$corporate_id());
        realmObjectCopy.realmSet$order_type(realmObjectSource.realmGet$order_type());
        realmObjectCopy.realmSet$start_time(realmObjectSource.realmGet$start_time());
        realmObjectCopy.realmSet$expect_start_latitude(realmObjectSource.realmGet$expect_start_latitude());
        realmObjectCopy.realmSet$flag(realmObjectSource.realmGet$flag());
        // The link is resolved through the cache when the bean was already handled in this
        // operation, and otherwise through the bean's own copyOrUpdate.
        HomeMsgIMInfoBean im_activity_infoObj = realmObjectSource.realmGet$im_activity_info();
        if (im_activity_infoObj != null) {
            // A cached entry is already a managed copy in the target Realm, so it can be linked at
            // once.
            HomeMsgIMInfoBean cacheim_activity_info = (HomeMsgIMInfoBean) cache.get(im_activity_infoObj);
            if (cacheim_activity_info != null) {
                realmObjectCopy.realmSet$im_activity_info(cacheim_activity_info);
            } else {
                realmObjectCopy.realmSet$im_activity_info(HomeMsgIMInfoBeanRealmProxy.copyOrUpdate(realm, im_activity_infoObj, update, cache));
            }
        } else {
            // A null source link is written as a cleared link.
            realmObjectCopy.realmSet$im_activity_info(null);
        }
        realmObjectCopy.realmSet$actual_time_length(realmObjectSource.realmGet$actual_time_length());
        realmObjectCopy.realmSet$order_comment_id(realmObjectSource.realmGet$order_comment_id());
        realmObjectCopy.realmSet$order_tag(realmObjectSource.realmGet$order_tag());
        realmObjectCopy.realmSet$is_taxi(realmObjectSource.realmGet$is_taxi());
        realmObjectCopy.realmSet$start_position(realmObjectSource.realmGet$start_position());
        realmObjectCopy.realmSet$driver_id(realmObjectSource.realmGet$driver_id());
        realmObjectCopy.realmSet$source(realmObjectSource.realmGet$source());
        realmObjectCopy.realmSet$sms(realmObjectSource.realmGet$sms());
        realmObjectCopy.realmSet$dependable_distance(realmObjectSource.realmGet$dependable_distance());
        realmObjectCopy.realmSet$description(realmObjectSource.realmGet$description());
        realmObjectCopy.realmSet$pay_amount(realmObjectSource.realmGet$pay_amount());
        realmObjectCopy.realmSet$car_id(realmObjectSource.realmGet$car_id());
        realmObjectCopy.realmSet$order_tip(realmObjectSource.realmGet$order_tip());
        realmObjectCopy.realmSet$coupon_member_id(realmObjectSource.realmGet$coupon_member_id());
        realmObjectCopy.realmSet$pay_status(realmObjectSource.realmGet$pay_status());
        realmObjectCopy.realmSet$create_time(realmObjectSource.realmGet$create_time());
        realmObjectCopy.realmSet$product_type_id(realmObjectSource.realmGet$product_type_id());
        realmObjectCopy.realmSet$is_comment(realmObjectSource.realmGet$is_comment());
        realmObjectCopy.realmSet$balance_status(realmObjectSource.realmGet$balance_status());
        realmObjectCopy.realmSet$msg_type(realmObjectSource.realmGet$msg_type());
        realmObjectCopy.realmSet$flag_comment_closed(realmObjectSource.realmGet$flag_comment_closed());
        realmObjectCopy.realmSet$unReadNum(realmObjectSource.realmGet$unReadNum());
        realmObjectCopy.realmSet$is_face_pay(realmObjectSource.realmGet$is_face_pay());
        realmObjectCopy.realmSet$is_set_account(realmObjectSource.realmGet$is_set_account());
        realmObjectCopy.realmSet$end_time(realmObjectSource.realmGet$end_time());
        realmObjectCopy.realmSet$is_update_car_type(realmObjectSource.realmGet$is_update_car_type());
        realmObjectCopy.realmSet$vehicle_number(realmObjectSource.realmGet$vehicle_number());
        realmObjectCopy.realmSet$color(realmObjectSource.realmGet$color());
        realmObjectCopy.realmSet$car_model_photo(realmObjectSource.realmGet$car_model_photo());
        realmObjectCopy.realmSet$type(realmObjectSource.realmGet$type());
        realmObjectCopy.realmSet$openContent(realmObjectSource.realmGet$openContent());
        realmObjectCopy.realmSet$start_address(realmObjectSource.realmGet$start_address());
        realmObjectCopy.realmSet$timezone(realmObjectSource.realmGet$timezone());
        realmObjectCopy.realmSet$payable(realmObjectSource.realmGet$payable());
        realmObjectCopy.realmSet$openType(realmObjectSource.realmGet$openType());
        realmObjectCopy.realmSet$driver_phone(realmObjectSource.realmGet$driver_phone());
        realmObjectCopy.realmSet$country(realmObjectSource.realmGet$country());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$pushMsgContent(realmObjectSource.realmGet$pushMsgContent());
        realmObjectCopy.realmSet$pushMsgSourceId(realmObjectSource.realmGet$pushMsgSourceId());
        realmObjectCopy.realmSet$abnormal_mark(realmObjectSource.realmGet$abnormal_mark());
        realmObjectCopy.realmSet$is_fee_computed(realmObjectSource.realmGet$is_fee_computed());
        realmObjectCopy.realmSet$pushMsgEffectiveTime(realmObjectSource.realmGet$pushMsgEffectiveTime());
        realmObjectCopy.realmSet$plate(realmObjectSource.realmGet$plate());
        realmObjectCopy.realmSet$pushMsgTitle(realmObjectSource.realmGet$pushMsgTitle());
        realmObjectCopy.realmSet$pushMsgType(realmObjectSource.realmGet$pushMsgType());
        realmObjectCopy.realmSet$total_time(realmObjectSource.realmGet$total_time());
        realmObjectCopy.realmSet$passenger_name(realmObjectSource.realmGet$passenger_name());
        realmObjectCopy.realmSet$pushMsgId(realmObjectSource.realmGet$pushMsgId());
        realmObjectCopy.realmSet$car_type_id(realmObjectSource.realmGet$car_type_id());
        realmObjectCopy.realmSet$is_departed(realmObjectSource.realmGet$is_departed());
        realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectCopy.realmSet$business_type(realmObjectSource.realmGet$business_type());
        realmObjectCopy.realmSet$car_brand(realmObjectSource.realmGet$car_brand());
        realmObjectCopy.realmSet$order_id(realmObjectSource.realmGet$order_id());
        realmObjectCopy.realmSet$pushMsgUserId(realmObjectSource.realmGet$pushMsgUserId());
        realmObjectCopy.realmSet$passenger_phone(realmObjectSource.realmGet$passenger_phone());
        realmObjectCopy.realmSet$expect_start_longitude(realmObjectSource.realmGet$expect_start_longitude());
        realmObjectCopy.realmSet$expect_start_time(realmObjectSource.realmGet$expect_start_time());
        // Returns the managed copy; newObject itself is not changed.
        return realmObject;
    }

    /**
     * Adds object's data as a new row using native table calls, bypassing the proxy setters, and
     * returns the row index rather than an object. A proxy already bound to a Realm on the same
     * path is not copied: its own row index is returned. Null strings and a null link are skipped,
     * not written.
     */
    public static long insert(Realm realm, HomeNotificationEntity object, Map<RealmModel, Long> cache) {
        // Managed by this same file: the existing row is returned instead of inserting a
        // duplicate.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The raw table pointer and the column info are fetched once and reused for every write
        // below.
        long tableNativePtr = realm.getTable(HomeNotificationEntity.class).getNativeTablePointer();
        HomeNotificationEntityColumnInfo columnInfo = (HomeNotificationEntityColumnInfo) realm.schema.getColumnInfo(HomeNotificationEntity.class);
        // One empty row is appended, and its index is the target of every write that follows.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before the link is handled, so a cycle through the linked bean back to this
        // object resolves to this row.
        cache.put(object, rowIndex);
        HomeNotificationEntityRealmProxyInterface source = (HomeNotificationEntityRealmProxyInterface) object;
        String realmGet$adIconUrl = source.realmGet$adIconUrl();
        // A null string is skipped, leaving the new row's cell at the value it was created with.
        // insertOrUpdate, by contrast, writes the null explicitly.
        if (realmGet$adIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adIconUrlIndex, rowIndex, realmGet$adIconUrl, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$end_position = source.realmGet$end_position();
        if (realmGet$end_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_positionIndex, rowIndex, realmGet$end_position, false);
        }
        // Primitive fields are written unconditionally. The int getters widen implicitly to the
        // long that nativeSetLong takes.
        Table.nativeSetLong(tableNativePtr, columnInfo.corporate_idIndex, rowIndex, source.realmGet$corporate_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_typeIndex, rowIndex, source.realmGet$order_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timeIndex, rowIndex, source.realmGet$start_time(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.expect_start_latitudeIndex, rowIndex, source.realmGet$expect_start_latitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        // A linked bean is inserted only once: a cached row index is reused, and otherwise the
        // bean's own insert adds it and returns its index.
        HomeMsgIMInfoBean im_activity_infoObj = source.realmGet$im_activity_info();
        if (im_activity_infoObj != null) {
            Long cacheim_activity_info = cache.get(im_activity_infoObj);
            if (cacheim_activity_info == null) {
                cacheim_activity_info = HomeMsgIMInfoBeanRealmProxy.insert(realm, im_activity_infoObj, cache);
            }
            // The link stores the bean's row index. A null bean leaves the link cell untouched in
            // this method.
            Table.nativeSetLink(tableNativePtr, columnInfo.im_activity_infoIndex, rowIndex, cacheim_activity_info, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.actual_time_lengthIndex, rowIndex, source.realmGet$actual_time_length(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_comment_idIndex, rowIndex, source.realmGet$order_comment_id(), false);
        String realmGet$order_tag = source.realmGet$order_tag();
        if (realmGet$order_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_tagIndex, rowIndex, realmGet$order_tag, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_taxiIndex, rowIndex, source.realmGet$is_taxi(), false);
        String realmGet$start_position = source.realmGet$start_position();
        if (realmGet$start_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_positionIndex, rowIndex, realmGet$start_position, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.driver_idIndex, rowIndex, source.realmGet$driver_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceIndex, rowIndex, source.realmGet$source(), false);
        String realmGet$sms = source.realmGet$sms();
        if (realmGet$sms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smsIndex, rowIndex, realmGet$sms, false);
        }
        String realmGet$dependable_distance = source.realmGet$dependable_distance();
        if (realmGet$dependable_distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dependable_distanceIndex, rowIndex, realmGet$dependable_distance, false);
        }
        String realmGet$description = source.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        }
        String realmGet$pay_amount = source.realmGet$pay_amount();
        if (realmGet$pay_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pay_amountIndex, rowIndex, realmGet$pay_amount, false);
        }
        String realmGet$car_id = source.realmGet$car_id();
        if (realmGet$car_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_idIndex, rowIndex, realmGet$car_id, false);
        }
        String realmGet$order_tip = source.realmGet$order_tip();
        if (realmGet$order_tip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_tipIndex, rowIndex, realmGet$order_tip, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.coupon_member_idIndex, rowIndex, source.realmGet$coupon_member_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_statusIndex, rowIndex, source.realmGet$pay_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, source.realmGet$create_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, source.realmGet$product_type_id(), false);
        // The boolean goes through nativeSetBoolean, the only boolean write in this method.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_commentIndex, rowIndex, source.realmGet$is_comment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.balance_statusIndex, rowIndex, source.realmGet$balance_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.msg_typeIndex, rowIndex, source.realmGet$msg_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flag_comment_closedIndex, rowIndex, source.realmGet$flag_comment_closed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unReadNumIndex, rowIndex, source.realmGet$unReadNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_face_payIndex, rowIndex, source.realmGet$is_face_pay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_set_accountIndex, rowIndex, source.realmGet$is_set_account(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.end_timeIndex, rowIndex, source.realmGet$end_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_update_car_typeIndex, rowIndex, source.realmGet$is_update_car_type(), false);
        String realmGet$vehicle_number = source.realmGet$vehicle_number();
        if (realmGet$vehicle_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicle_numberIndex, rowIndex, realmGet$vehicle_number, false);
        }
        String realmGet$color = source.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        }
        String realmGet$car_model_photo = source.realmGet$car_model_photo();
        if (realmGet$car_model_photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_model_photoIndex, rowIndex, realmGet$car_model_photo, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, source.realmGet$type(), false);
        String realmGet$openContent = source.realmGet$openContent();
        if (realmGet$openContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openContentIndex, rowIndex, realmGet$openContent, false);
        }
        String realmGet$start_address = source.realmGet$start_address();
        if (realmGet$start_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_addressIndex, rowIndex, realmGet$start_address, false);
        }
        String realmGet$timezone = source.realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.payableIndex, rowIndex, source.realmGet$payable(), false);
        String realmGet$openType = source.realmGet$openType();
        if (realmGet$openType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openTypeIndex, rowIndex, realmGet$openType, false);
        }
        String realmGet$driver_phone = source.realmGet$driver_phone();
        if (realmGet$driver_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_phoneIndex, rowIndex, realmGet$driver_phone, false);
        }
        String realmGet$country = source.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        String realmGet$pushMsgContent = source.realmGet$pushMsgContent();
        if (realmGet$pushMsgContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgContentIndex, rowIndex, realmGet$pushMsgContent, false);
        }
        String realmGet$pushMsgSourceId = source.realmGet$pushMsgSourceId();
        if (realmGet$pushMsgSourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgSourceIdIndex, rowIndex, realmGet$pushMsgSourceId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.abnormal_markIndex, rowIndex, source.realmGet$abnormal_mark(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_fee_computedIndex, rowIndex, source.realmGet$is_fee_computed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pushMsgEffectiveTimeIndex, rowIndex, source.realmGet$pushMsgEffectiveTime(), false);
        String realmGet$plate = source.realmGet$plate();
        if (realmGet$plate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateIndex, rowIndex, realmGet$plate, false);
        }
        String realmGet$pushMsgTitle = source.realmGet$pushMsgTitle();
        if (realmGet$pushMsgTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgTitleIndex, rowIndex, realmGet$pushMsgTitle, false);
        }
        String realmGet$pushMsgType = source.realmGet$pushMsgType();
        if (realmGet$pushMsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgTypeIndex, rowIndex, realmGet$pushMsgType, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.total_timeIndex, rowIndex, source.realmGet$total_time(), false);
        String realmGet$passenger_name = source.realmGet$passenger_name();
        if (realmGet$passenger_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passenger_nameIndex, rowIndex, realmGet$passenger_name, false);
        }
        String realmGet$pushMsgId = source.realmGet$pushMsgId();
        if (realmGet$pushMsgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgIdIndex, rowIndex, realmGet$pushMsgId, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, source.realmGet$car_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_departedIndex, rowIndex, source.realmGet$is_departed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, source.realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.business_typeIndex, rowIndex, source.realmGet$business_type(), false);
        String realmGet$car_brand = source.realmGet$car_brand();
        if (realmGet$car_brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_brandIndex, rowIndex, realmGet$car_brand, false);
        }
        String realmGet$order_id = source.realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushMsgUserIdIndex, rowIndex, source.realmGet$pushMsgUserId(), false);
        String realmGet$passenger_phone = source.realmGet$passenger_phone();
        if (realmGet$passenger_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passenger_phoneIndex, rowIndex, realmGet$passenger_phone, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.expect_start_longitudeIndex, rowIndex, source.realmGet$expect_start_longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expect_start_timeIndex, rowIndex, source.realmGet$expect_start_time(), false);
        // The index of the row just added, which is also stored in cache.
        return rowIndex;
    }

    /**
     * Inserts each entity from the iterator, skipping any already in cache, so an object that
     * appears twice, or was inserted earlier through a link, is added only once. Every element
     * must be a HomeNotificationEntity, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            HomeNotificationEntity object = (HomeNotificationEntity) objects.next();
            if (!cache.containsKey(object)) {
                // The single-object insert fills cache, which the containsKey test above relies on
                // for later duplicates.
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert, except that null strings and a null link are written explicitly rather
     * than skipped. The class has no primary key, so no existing row is looked up: apart from the
     * managed same-file case, a new row is always appended.
     */
    public static long insertOrUpdate(Realm realm, HomeNotificationEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(HomeNotificationEntity.class).getNativeTablePointer();
        HomeNotificationEntityColumnInfo columnInfo = (HomeNotificationEntityColumnInfo) realm.schema.getColumnInfo(HomeNotificationEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the link is handled, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        HomeNotificationEntityRealmProxyInterface source = (HomeNotificationEntityRealmProxyInterface) object;
        String realmGet$adIconUrl = source.realmGet$adIconUrl();
        if (realmGet$adIconUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adIconUrlIndex, rowIndex, realmGet$adIconUrl, false);
        } else {
            // Unlike insert, a null source value is written as null, so the cell's state does not
            // depend on what the new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.adIconUrlIndex, rowIndex, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$end_position = source.realmGet$end_position();
        if (realmGet$end_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.end_positionIndex, rowIndex, realmGet$end_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.end_positionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.corporate_idIndex, rowIndex, source.realmGet$corporate_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_typeIndex, rowIndex, source.realmGet$order_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.start_timeIndex, rowIndex, source.realmGet$start_time(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.expect_start_latitudeIndex, rowIndex, source.realmGet$expect_start_latitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flagIndex, rowIndex, source.realmGet$flag(), false);
        HomeMsgIMInfoBean im_activity_infoObj = source.realmGet$im_activity_info();
        if (im_activity_infoObj != null) {
            Long cacheim_activity_info = cache.get(im_activity_infoObj);
            if (cacheim_activity_info == null) {
                // The bean goes through its own insertOrUpdate, keeping the whole object graph on
                // the same variant.
                cacheim_activity_info = HomeMsgIMInfoBeanRealmProxy.insertOrUpdate(realm, im_activity_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.im_activity_infoIndex, rowIndex, cacheim_activity_info, false);
        } else {
            // A null bean clears the link explicitly rather than leaving the cell untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.im_activity_infoIndex, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.actual_time_lengthIndex, rowIndex, source.realmGet$actual_time_length(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.order_comment_idIndex, rowIndex, source.realmGet$order_comment_id(), false);
        String realmGet$order_tag = source.realmGet$order_tag();
        if (realmGet$order_tag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_tagIndex, rowIndex, realmGet$order_tag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_tagIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.is_taxiIndex, rowIndex, source.realmGet$is_taxi(), false);
        String realmGet$start_position = source.realmGet$start_position();
        if (realmGet$start_position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_positionIndex, rowIndex, realmGet$start_position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_positionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.driver_idIndex, rowIndex, source.realmGet$driver_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sourceIndex, rowIndex, source.realmGet$source(), false);
        String realmGet$sms = source.realmGet$sms();
        if (realmGet$sms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.smsIndex, rowIndex, realmGet$sms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.smsIndex, rowIndex, false);
        }
        String realmGet$dependable_distance = source.realmGet$dependable_distance();
        if (realmGet$dependable_distance != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dependable_distanceIndex, rowIndex, realmGet$dependable_distance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dependable_distanceIndex, rowIndex, false);
        }
        String realmGet$description = source.realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionIndex, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionIndex, rowIndex, false);
        }
        String realmGet$pay_amount = source.realmGet$pay_amount();
        if (realmGet$pay_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pay_amountIndex, rowIndex, realmGet$pay_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pay_amountIndex, rowIndex, false);
        }
        String realmGet$car_id = source.realmGet$car_id();
        if (realmGet$car_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_idIndex, rowIndex, realmGet$car_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.car_idIndex, rowIndex, false);
        }
        String realmGet$order_tip = source.realmGet$order_tip();
        if (realmGet$order_tip != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_tipIndex, rowIndex, realmGet$order_tip, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_tipIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.coupon_member_idIndex, rowIndex, source.realmGet$coupon_member_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pay_statusIndex, rowIndex, source.realmGet$pay_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, source.realmGet$create_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.product_type_idIndex, rowIndex, source.realmGet$product_type_id(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_commentIndex, rowIndex, source.realmGet$is_comment(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.balance_statusIndex, rowIndex, source.realmGet$balance_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.msg_typeIndex, rowIndex, source.realmGet$msg_type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.flag_comment_closedIndex, rowIndex, source.realmGet$flag_comment_closed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.unReadNumIndex, rowIndex, source.realmGet$unReadNum(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_face_payIndex, rowIndex, source.realmGet$is_face_pay(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_set_accountIndex, rowIndex, source.realmGet$is_set_account(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.end_timeIndex, rowIndex, source.realmGet$end_time(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_update_car_typeIndex, rowIndex, source.realmGet$is_update_car_type(), false);
        String realmGet$vehicle_number = source.realmGet$vehicle_number();
        if (realmGet$vehicle_number != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.vehicle_numberIndex, rowIndex, realmGet$vehicle_number, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.vehicle_numberIndex, rowIndex, false);
        }
        String realmGet$color = source.realmGet$color();
        if (realmGet$color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.colorIndex, rowIndex, realmGet$color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.colorIndex, rowIndex, false);
        }
        String realmGet$car_model_photo = source.realmGet$car_model_photo();
        if (realmGet$car_model_photo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_model_photoIndex, rowIndex, realmGet$car_model_photo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.car_model_photoIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, source.realmGet$type(), false);
        String realmGet$openContent = source.realmGet$openContent();
        if (realmGet$openContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openContentIndex, rowIndex, realmGet$openContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.openContentIndex, rowIndex, false);
        }
        String realmGet$start_address = source.realmGet$start_address();
        if (realmGet$start_address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.start_addressIndex, rowIndex, realmGet$start_address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.start_addressIndex, rowIndex, false);
        }
        String realmGet$timezone = source.realmGet$timezone();
        if (realmGet$timezone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timezoneIndex, rowIndex, realmGet$timezone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timezoneIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.payableIndex, rowIndex, source.realmGet$payable(), false);
        String realmGet$openType = source.realmGet$openType();
        if (realmGet$openType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.openTypeIndex, rowIndex, realmGet$openType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.openTypeIndex, rowIndex, false);
        }
        String realmGet$driver_phone = source.realmGet$driver_phone();
        if (realmGet$driver_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.driver_phoneIndex, rowIndex, realmGet$driver_phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.driver_phoneIndex, rowIndex, false);
        }
        String realmGet$country = source.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        String realmGet$pushMsgContent = source.realmGet$pushMsgContent();
        if (realmGet$pushMsgContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgContentIndex, rowIndex, realmGet$pushMsgContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushMsgContentIndex, rowIndex, false);
        }
        String realmGet$pushMsgSourceId = source.realmGet$pushMsgSourceId();
        if (realmGet$pushMsgSourceId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgSourceIdIndex, rowIndex, realmGet$pushMsgSourceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushMsgSourceIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.abnormal_markIndex, rowIndex, source.realmGet$abnormal_mark(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_fee_computedIndex, rowIndex, source.realmGet$is_fee_computed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pushMsgEffectiveTimeIndex, rowIndex, source.realmGet$pushMsgEffectiveTime(), false);
        String realmGet$plate = source.realmGet$plate();
        if (realmGet$plate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateIndex, rowIndex, realmGet$plate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plateIndex, rowIndex, false);
        }
        String realmGet$pushMsgTitle = source.realmGet$pushMsgTitle();
        if (realmGet$pushMsgTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgTitleIndex, rowIndex, realmGet$pushMsgTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushMsgTitleIndex, rowIndex, false);
        }
        String realmGet$pushMsgType = source.realmGet$pushMsgType();
        if (realmGet$pushMsgType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgTypeIndex, rowIndex, realmGet$pushMsgType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushMsgTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.total_timeIndex, rowIndex, source.realmGet$total_time(), false);
        String realmGet$passenger_name = source.realmGet$passenger_name();
        if (realmGet$passenger_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passenger_nameIndex, rowIndex, realmGet$passenger_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passenger_nameIndex, rowIndex, false);
        }
        String realmGet$pushMsgId = source.realmGet$pushMsgId();
        if (realmGet$pushMsgId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pushMsgIdIndex, rowIndex, realmGet$pushMsgId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pushMsgIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.car_type_idIndex, rowIndex, source.realmGet$car_type_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.is_departedIndex, rowIndex, source.realmGet$is_departed(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, source.realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.business_typeIndex, rowIndex, source.realmGet$business_type(), false);
        String realmGet$car_brand = source.realmGet$car_brand();
        if (realmGet$car_brand != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.car_brandIndex, rowIndex, realmGet$car_brand, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.car_brandIndex, rowIndex, false);
        }
        String realmGet$order_id = source.realmGet$order_id();
        if (realmGet$order_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.order_idIndex, rowIndex, realmGet$order_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.order_idIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.pushMsgUserIdIndex, rowIndex, source.realmGet$pushMsgUserId(), false);
        String realmGet$passenger_phone = source.realmGet$passenger_phone();
        if (realmGet$passenger_phone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.passenger_phoneIndex, rowIndex, realmGet$passenger_phone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.passenger_phoneIndex, rowIndex, false);
        }
        Table.nativeSetDouble(tableNativePtr, columnInfo.expect_start_longitudeIndex, rowIndex, source.realmGet$expect_start_longitude(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.expect_start_timeIndex, rowIndex, source.realmGet$expect_start_time(), false);
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: each element is cast to HomeNotificationEntity and
     * processed once, skipping objects already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            HomeNotificationEntity object = (HomeNotificationEntity) objects.next();
            if (!cache.containsKey(object)) {
                // The single-object call adds the element to cache, so a later duplicate in the
                // iterator is skipped.
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged HomeNotificationEntity holding this object's current values, following
     * the link up to maxDepth levels. The root sits at currentDepth and the linked bean is copied
     * at currentDepth + 1, so with currentDepth 0 and maxDepth 0 the copy gets a null
     * im_activity_info.
     */
    public static HomeNotificationEntity createDetachedCopy(HomeNotificationEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or given null, there is nothing to copy; returning null here is
        // what cuts links off at the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry records the shallowest depth at which this object has been copied.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeNotificationEntity unmanagedObject;
        if (cachedObject != null) {
            // Reached before at the same or a shallower depth: the earlier copy already went at
            // least as deep, so it is reused as is.
            if (currentDepth >= cachedObject.minDepth) {
                return (HomeNotificationEntity) cachedObject.object;
            }
            // Reached before but deeper, so the earlier copy was cut off sooner, and its fields
            // are filled again from this shallower depth. Example: first met at depth 2 with
            // maxDepth 2, its link was dropped; met again at depth 1, the link is now copied at
            // depth 2.
            unmanagedObject = (HomeNotificationEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new HomeNotificationEntity();
            // Cached before the fields are filled, so a link back to this object reuses this
            // unfinished copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        HomeNotificationEntityRealmProxyInterface unmanagedCopy = (HomeNotificationEntityRealmProxyInterface) unmanagedObject;
        HomeNotificationEntityRealmProxyInterface realmSource = (HomeNotificationEntityRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$adIconUrl(realmSource.realmGet$adIconUrl());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$end_position(realmSource.realmGet$end_position());
        unmanagedCopy.realmSet$corporate_id(realmSource.realmGet$corporate_id());
        unmanagedCopy.realmSet$order_type(realmSource.realmGet$order_type());
        unmanagedCopy.realmSet$start_time(realmSource.realmGet$start_time());
        unmanagedCopy.realmSet$expect_start_latitude(realmSource.realmGet$expect_start_latitude());
        unmanagedCopy.realmSet$flag(realmSource.realmGet$flag());
        // The link is copied one level deeper. At the limit the nested call returns null, and the
        // detached object has no bean.
        unmanagedCopy.realmSet$im_activity_info(HomeMsgIMInfoBeanRealmProxy.createDetachedCopy(realmSource.realmGet$im_activity_info(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$actual_time_length(realmSource.realmGet$actual_time_length());
        unmanagedCopy.realmSet$order_comment_id(realmSource.realmGet$order_comment_id());
        unmanagedCopy.realmSet$order_tag(realmSource.realmGet$order_tag());
        unmanagedCopy.realmSet$is_taxi(realmSource.realmGet$is_taxi());
        unmanagedCopy.realmSet$start_position(realmSource.realmGet$start_position());
        unmanagedCopy.realmSet$driver_id(realmSource.realmGet$driver_id());
        unmanagedCopy.realmSet$source(realmSource.realmGet$source());
        unmanagedCopy.realmSet$sms(realmSource.realmGet$sms());
        unmanagedCopy.realmSet$dependable_distance(realmSource.realmGet$dependable_distance());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$pay_amount(realmSource.realmGet$pay_amount());
        unmanagedCopy.realmSet$car_id(realmSource.realmGet$car_id());
        unmanagedCopy.realmSet$order_tip(realmSource.realmGet$order_tip());
        unmanagedCopy.realmSet$coupon_member_id(realmSource.realmGet$coupon_member_id());
        unmanagedCopy.realmSet$pay_status(realmSource.realmGet$pay_status());
        unmanagedCopy.realmSet$create_time(realmSource.realmGet$create_time());
        unmanagedCopy.realmSet$product_type_id(realmSource.realmGet$product_type_id());
        unmanagedCopy.realmSet$is_comment(realmSource.realmGet$is_comment());
        unmanagedCopy.realmSet$balance_status(realmSource.realmGet$balance_status());
        unmanagedCopy.realmSet$msg_type(realmSource.realmGet$msg_type());
        unmanagedCopy.realmSet$flag_comment_closed(realmSource.realmGet$flag_comment_closed());
        unmanagedCopy.realmSet$unReadNum(realmSource.realmGet$unReadNum());
        unmanagedCopy.realmSet$is_face_pay(realmSource.realmGet$is_face_pay());
        unmanagedCopy.realmSet$is_set_account(realmSource.realmGet$is_set_account());
        unmanagedCopy.realmSet$end_time(realmSource.realmGet$end_time());
        unmanagedCopy.realmSet$is_update_car_type(realmSource.realmGet$is_update_car_type());
        unmanagedCopy.realmSet$vehicle_number(realmSource.realmGet$vehicle_number());
        unmanagedCopy.realmSet$color(realmSource.realmGet$color());
        unmanagedCopy.realmSet$car_model_photo(realmSource.realmGet$car_model_photo());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$openContent(realmSource.realmGet$openContent());
        unmanagedCopy.realmSet$start_address(realmSource.realmGet$start_address());
        unmanagedCopy.realmSet$timezone(realmSource.realmGet$timezone());
        unmanagedCopy.realmSet$payable(realmSource.realmGet$payable());
        unmanagedCopy.realmSet$openType(realmSource.realmGet$openType());
        unmanagedCopy.realmSet$driver_phone(realmSource.realmGet$driver_phone());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$pushMsgContent(realmSource.realmGet$pushMsgContent());
        unmanagedCopy.realmSet$pushMsgSourceId(realmSource.realmGet$pushMsgSourceId());
        unmanagedCopy.realmSet$abnormal_mark(realmSource.realmGet$abnormal_mark());
        unmanagedCopy.realmSet$is_fee_computed(realmSource.realmGet$is_fee_computed());
        unmanagedCopy.realmSet$pushMsgEffectiveTime(realmSource.realmGet$pushMsgEffectiveTime());
        unmanagedCopy.realmSet$plate(realmSource.realmGet$plate());
        unmanagedCopy.realmSet$pushMsgTitle(realmSource.realmGet$pushMsgTitle());
        unmanagedCopy.realmSet$pushMsgType(realmSource.realmGet$pushMsgType());
        unmanagedCopy.realmSet$total_time(realmSource.realmGet$total_time());
        unmanagedCopy.realmSet$passenger_name(realmSource.realmGet$passenger_name());
        unmanagedCopy.realmSet$pushMsgId(realmSource.realmGet$pushMsgId());
        unmanagedCopy.realmSet$car_type_id(realmSource.realmGet$car_type_id());
        unmanagedCopy.realmSet$is_departed(realmSource.realmGet$is_departed());
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$business_type(realmSource.realmGet$business_type());
        unmanagedCopy.realmSet$car_brand(realmSource.realmGet$car_brand());
        unmanagedCopy.realmSet$order_id(realmSource.realmGet$order_id());
        unmanagedCopy.realmSet$pushMsgUserId(realmSource.realmGet$pushMsgUserId());
        unmanagedCopy.realmSet$passenger_phone(realmSource.realmGet$passenger_phone());
        unmanagedCopy.realmSet$expect_start_longitude(realmSource.realmGet$expect_start_longitude());
        unmanagedCopy.realmSet$expect_start_time(realmSource.realmGet$expect_start_time());
        return unmanagedObject;
    }

    /**
     * Builds a bracketed list of {name:value} pairs for all 68 fields, or returns Invalid object
     * when the object is no longer valid. String values appear unquoted and null as the text null.
     * The link is shown only by its class name.
     */
    @Override
    public String toString() {
        // Checked first, so an invalid object yields a fixed text instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeNotificationEntity = [");
        stringBuilder.append("{adIconUrl:");
        // Each string getter is called twice, once for the null test and once for the value, so
        // the row is read twice per string field.
        stringBuilder.append(realmGet$adIconUrl() != null ? realmGet$adIconUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_position:");
        stringBuilder.append(realmGet$end_position() != null ? realmGet$end_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corporate_id:");
        stringBuilder.append(realmGet$corporate_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_type:");
        stringBuilder.append(realmGet$order_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_time:");
        stringBuilder.append(realmGet$start_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_start_latitude:");
        stringBuilder.append(realmGet$expect_start_latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag:");
        stringBuilder.append(realmGet$flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{im_activity_info:");
        // Only the link's presence is shown. The bean's own fields are not printed, which also
        // avoids recursing through linked objects.
        stringBuilder.append(realmGet$im_activity_info() != null ? "HomeMsgIMInfoBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actual_time_length:");
        stringBuilder.append(realmGet$actual_time_length());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_comment_id:");
        stringBuilder.append(realmGet$order_comment_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_tag:");
        stringBuilder.append(realmGet$order_tag() != null ? realmGet$order_tag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_taxi:");
        stringBuilder.append(realmGet$is_taxi());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_position:");
        stringBuilder.append(realmGet$start_position() != null ? realmGet$start_position() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_id:");
        stringBuilder.append(realmGet$driver_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{source:");
        stringBuilder.append(realmGet$source());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sms:");
        stringBuilder.append(realmGet$sms() != null ? realmGet$sms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dependable_distance:");
        stringBuilder.append(realmGet$dependable_distance() != null ? realmGet$dependable_distance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_amount:");
        stringBuilder.append(realmGet$pay_amount() != null ? realmGet$pay_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_id:");
        stringBuilder.append(realmGet$car_id() != null ? realmGet$car_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_tip:");
        stringBuilder.append(realmGet$order_tip() != null ? realmGet$order_tip() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon_member_id:");
        stringBuilder.append(realmGet$coupon_member_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_status:");
        stringBuilder.append(realmGet$pay_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_time:");
        stringBuilder.append(realmGet$create_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_type_id:");
        stringBuilder.append(realmGet$product_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_comment:");
        stringBuilder.append(realmGet$is_comment());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance_status:");
        stringBuilder.append(realmGet$balance_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{msg_type:");
        stringBuilder.append(realmGet$msg_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flag_comment_closed:");
        stringBuilder.append(realmGet$flag_comment_closed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unReadNum:");
        stringBuilder.append(realmGet$unReadNum());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_face_pay:");
        stringBuilder.append(realmGet$is_face_pay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_set_account:");
        stringBuilder.append(realmGet$is_set_account());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{end_time:");
        stringBuilder.append(realmGet$end_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_update_car_type:");
        stringBuilder.append(realmGet$is_update_car_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle_number:");
        stringBuilder.append(realmGet$vehicle_number() != null ? realmGet$vehicle_number() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color() != null ? realmGet$color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_model_photo:");
        stringBuilder.append(realmGet$car_model_photo() != null ? realmGet$car_model_photo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openContent:");
        stringBuilder.append(realmGet$openContent() != null ? realmGet$openContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{start_address:");
        stringBuilder.append(realmGet$start_address() != null ? realmGet$start_address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timezone:");
        stringBuilder.append(realmGet$timezone() != null ? realmGet$timezone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{payable:");
        stringBuilder.append(realmGet$payable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{openType:");
        stringBuilder.append(realmGet$openType() != null ? realmGet$openType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver_phone:");
        stringBuilder.append(realmGet$driver_phone() != null ? realmGet$driver_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgContent:");
        stringBuilder.append(realmGet$pushMsgContent() != null ? realmGet$pushMsgContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgSourceId:");
        stringBuilder.append(realmGet$pushMsgSourceId() != null ? realmGet$pushMsgSourceId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abnormal_mark:");
        stringBuilder.append(realmGet$abnormal_mark());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_fee_computed:");
        stringBuilder.append(realmGet$is_fee_computed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgEffectiveTime:");
        stringBuilder.append(realmGet$pushMsgEffectiveTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plate:");
        stringBuilder.append(realmGet$plate() != null ? realmGet$plate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgTitle:");
        stringBuilder.append(realmGet$pushMsgTitle() != null ? realmGet$pushMsgTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgType:");
        stringBuilder.append(realmGet$pushMsgType() != null ? realmGet$pushMsgType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_time:");
        stringBuilder.append(realmGet$total_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passenger_name:");
        stringBuilder.append(realmGet$passenger_name() != null ? realmGet$passenger_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgId:");
        stringBuilder.append(realmGet$pushMsgId() != null ? realmGet$pushMsgId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_type_id:");
        stringBuilder.append(realmGet$car_type_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_departed:");
        stringBuilder.append(realmGet$is_departed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{business_type:");
        stringBuilder.append(realmGet$business_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{car_brand:");
        stringBuilder.append(realmGet$car_brand() != null ? realmGet$car_brand() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order_id:");
        stringBuilder.append(realmGet$order_id() != null ? realmGet$order_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pushMsgUserId:");
        stringBuilder.append(realmGet$pushMsgUserId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{passenger_phone:");
        stringBuilder.append(realmGet$passenger_phone() != null ? realmGet$passenger_phone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_start_longitude:");
        stringBuilder.append(realmGet$expect_start_longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expect_start_time:");
        stringBuilder.append(realmGet$expect_start_time());
        stringBuilder.append("}");
        // Closes the list; fields are separated by commas with no spaces.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives helpers in io.realm access to this proxy's binding; copyOrUpdate, insert and the link
     * setter read the Realm and row of other proxies through it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and row index with the usual 17-and-31 scheme, matching
     * the three values that equals compares. Example: with both names null and row 5, the result
     * is 31 * (31 * 17 + 0) + 0 + 5 = 16342.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its high half into its low half. For
        // index 5 the high half is 0, so 5 is added unchanged.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the Realm path, the table name and the row index. The
     * exact class must match, so an unmanaged HomeNotificationEntity is never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        // An identity shortcut taken before any row access.
        if (this == o) {
            return true;
        }
        // Uses a getClass comparison rather than instanceof, so an object of a different class,
        // even a subclass of this proxy, is never equal to it.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomeNotificationEntityRealmProxy other = (HomeNotificationEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; one null path against a non-null one counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // With the same file and table, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
