/*
 * Maps a UserInfoBean onto one row of the class_UserInfoBean table, and supplies static routines
 * that define, create, check and fill that table. Column positions are looked up by field name
 * into a UserInfoBeanColumnInfo. realm$injectObjectContext takes that column info and the row from
 * BaseRealm.objectContext, and after that each accessor checks the realm and then reads or writes
 * the row at a cached index. While an object is still being built, the setters obey the
 * accept-default flag and the list of excluded fields. Link fields go through the linked classes'
 * own helpers with one shared identity cache, so an object reached twice maps to one row or one
 * copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryEntry;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSavaStrings;
import com.zentafen.android.BaseData.Model.UserModel.BannerBean;
import com.zentafen.android.BaseData.Model.UserModel.CorporateEntity;
import com.zentafen.android.BaseData.Model.UserModel.FavorBean;
import com.zentafen.android.BaseData.Model.UserModel.LabelEntity;
import com.zentafen.android.BaseData.Model.UserModel.MemberInfoBean;
import com.zentafen.android.BaseData.Model.UserModel.UserInfoBean;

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
 * Managed proxy for UserInfoBean: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class UserInfoBeanRealmProxy extends UserInfoBean implements RealmObjectProxy, UserInfoBeanRealmProxyInterface {

    /**
     * Holds one column index for each persisted field, each found by name in the live table, so
     * the accessors never depend on the physical column order. validateTable builds one of these,
     * and realm$injectObjectContext expects the object context to carry an instance of this type.
     * copyColumnInfoFrom refreshes the same index set in place, and clone duplicates it.
     */
    static final class UserInfoBeanColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index is a column number in class_UserInfoBean. Only the constructor or
         * copyColumnInfoFrom fills them in. The value is passed unchanged to Row and Table calls
         * and to the native insert helpers.
         */
        public long user_idIndex;
        public long nameIndex;
        public long bind_card_statusIndex;
        public long bind_card_countIndex;
        public long card_num_suffixIndex;
        public long total_kmIndex;
        public long active_timeIndex;
        public long total_hoursIndex;
        public long cellphoneIndex;
        public long countryshortIndex;
        public long countrycodeIndex;
        public long genderIndex;
        public long birth_dateIndex;
        public long head_imageIndex;
        public long head_image_thumbIndex;
        public long companyIndex;
        public long professionIndex;
        public long finish_order_countIndex;
        public long amountIndex;
        public long capital_amountIndex;
        public long coupon_amountIndex;
        /**
         * Column holding the link list to CorporateEntity rows. Callers reach it through
         * getLinkList or nativeGetLinkView, never through getLong or getString.
         */
        public long corporate_listIndex;
        public long has_corporateIndex;
        public long scan_timesIndex;
        public long statusIndex;
        public long top_background_imgIndex;
        /**
         * Column holding a single link to an ROIndustryEntry row. The getter tests it with
         * isNullLink before following it.
         */
        public long industryInfoIndex;
        public long label_listIndex;
        public long discount_amountIndex;
        public long collect_driver_countIndex;
        public long combo_cntIndex;
        public long coupon_cntIndex;
        public long roTagsIndex;
        public long is_activatedIndex;
        public long favor_numberIndex;
        public long create_timeIndex;
        public long invoiceable_amountIndex;
        public long memberInfoIndex;
        public long favorIndex;
        /**
         * Last of the 40 indices. The constructor, copyColumnInfoFrom, FIELD_NAMES, initTable,
         * createRealmObjectSchema and validateTable all list the fields in this same order, so a
         * field added in one place has to be added in each of them.
         */
        public long bannerIndex;

        /**
         * Resolves all 40 indices against table by passing the path, the class name and each field
         * name to getValidColumnIndex. Every index is stored twice: in its own field for direct
         * use by the accessors, and in a name-keyed map that is handed to the base class at the
         * end.
         */
        UserInfoBeanColumnInfo(String path, Table table) {
            // Capacity 40 is rounded by HashMap up to a 64-slot table with a resize threshold of
            // 48, so the 40 entries that follow fit without any rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(40);
            // The lookup uses the field name, so if user_id sits in column 3 of an older file,
            // user_idIndex becomes 3 and the accessors follow that.
            this.user_idIndex = getValidColumnIndex(path, table, "UserInfoBean", "user_id");
            indicesMap.put("user_id", this.user_idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "UserInfoBean", "name");
            indicesMap.put("name", this.nameIndex);
            this.bind_card_statusIndex = getValidColumnIndex(path, table, "UserInfoBean", "bind_card_status");
            indicesMap.put("bind_card_status", this.bind_card_statusIndex);
            this.bind_card_countIndex = getValidColumnIndex(path, table, "UserInfoBean", "bind_card_count");
            indicesMap.put("bind_card_count", this.bind_card_countIndex);
            this.card_num_suffixIndex = getValidColumnIndex(path, table, "UserInfoBean", "card_num_suffix");
            indicesMap.put("card_num_suffix", this.card_num_suffixIndex);
            this.total_kmIndex = getValidColumnIndex(path, table, "UserInfoBean", "total_km");
            indicesMap.put("total_km", this.total_kmIndex);
            this.active_timeIndex = getValidColumnIndex(path, table, "UserInfoBean", "active_time");
            indicesMap.put("active_time", this.active_timeIndex);
            this.total_hoursIndex = getValidColumnIndex(path, table, "UserInfoBean", "total_hours");
            indicesMap.put("total_hours", this.total_hoursIndex);
            this.cellphoneIndex = getValidColumnIndex(path, table, "UserInfoBean", "cellphone");
            indicesMap.put("cellphone", this.cellphoneIndex);
            this.countryshortIndex = getValidColumnIndex(path, table, "UserInfoBean", "countryshort");
            indicesMap.put("countryshort", this.countryshortIndex);
            this.countrycodeIndex = getValidColumnIndex(path, table, "UserInfoBean", "countrycode");
            indicesMap.put("countrycode", this.countrycodeIndex);
            this.genderIndex = getValidColumnIndex(path, table, "UserInfoBean", "gender");
            indicesMap.put("gender", this.genderIndex);
            this.birth_dateIndex = getValidColumnIndex(path, table, "UserInfoBean", "birth_date");
            indicesMap.put("birth_date", this.birth_dateIndex);
            this.head_imageIndex = getValidColumnIndex(path, table, "UserInfoBean", "head_image");
            indicesMap.put("head_image", this.head_imageIndex);
            this.head_image_thumbIndex = getValidColumnIndex(path, table, "UserInfoBean", "head_image_thumb");
            indicesMap.put("head_image_thumb", this.head_image_thumbIndex);
            this.companyIndex = getValidColumnIndex(path, table, "UserInfoBean", "company");
            indicesMap.put("company", this.companyIndex);
            this.professionIndex = getValidColumnIndex(path, table, "UserInfoBean", "profession");
            indicesMap.put("profession", this.professionIndex);
            this.finish_order_countIndex = getValidColumnIndex(path, table, "UserInfoBean", "finish_order_count");
            indicesMap.put("finish_order_count", this.finish_order_countIndex);
            this.amountIndex = getValidColumnIndex(path, table, "UserInfoBean", "amount");
            indicesMap.put("amount", this.amountIndex);
            this.capital_amountIndex = getValidColumnIndex(path, table, "UserInfoBean", "capital_amount");
            indicesMap.put("capital_amount", this.capital_amountIndex);
            this.coupon_amountIndex = getValidColumnIndex(path, table, "UserInfoBean", "coupon_amount");
            indicesMap.put("coupon_amount", this.coupon_amountIndex);
            this.corporate_listIndex = getValidColumnIndex(path, table, "UserInfoBean", "corporate_list");
            indicesMap.put("corporate_list", this.corporate_listIndex);
            this.has_corporateIndex = getValidColumnIndex(path, table, "UserInfoBean", "has_corporate");
            indicesMap.put("has_corporate", this.has_corporateIndex);
            this.scan_timesIndex = getValidColumnIndex(path, table, "UserInfoBean", "scan_times");
            indicesMap.put("scan_times", this.scan_timesIndex);
            this.statusIndex = getValidColumnIndex(path, table, "UserInfoBean", "status");
            indicesMap.put("status", this.statusIndex);
            this.top_background_imgIndex = getValidColumnIndex(path, table, "UserInfoBean", "top_background_img");
            indicesMap.put("top_background_img", this.top_background_imgIndex);
            this.industryInfoIndex = getValidColumnIndex(path, table, "UserInfoBean", "industryInfo");
            indicesMap.put("industryInfo", this.industryInfoIndex);
            this.label_listIndex = getValidColumnIndex(path, table, "UserInfoBean", "label_list");
            indicesMap.put("label_list", this.label_listIndex);
            this.discount_amountIndex = getValidColumnIndex(path, table, "UserInfoBean", "discount_amount");
            indicesMap.put("discount_amount", this.discount_amountIndex);
            this.collect_driver_countIndex = getValidColumnIndex(path, table, "UserInfoBean", "collect_driver_count");
            indicesMap.put("collect_driver_count", this.collect_driver_countIndex);
            this.combo_cntIndex = getValidColumnIndex(path, table, "UserInfoBean", "combo_cnt");
            indicesMap.put("combo_cnt", this.combo_cntIndex);
            this.coupon_cntIndex = getValidColumnIndex(path, table, "UserInfoBean", "coupon_cnt");
            indicesMap.put("coupon_cnt", this.coupon_cntIndex);
            this.roTagsIndex = getValidColumnIndex(path, table, "UserInfoBean", "roTags");
            indicesMap.put("roTags", this.roTagsIndex);
            this.is_activatedIndex = getValidColumnIndex(path, table, "UserInfoBean", "is_activated");
            indicesMap.put("is_activated", this.is_activatedIndex);
            this.favor_numberIndex = getValidColumnIndex(path, table, "UserInfoBean", "favor_number");
            indicesMap.put("favor_number", this.favor_numberIndex);
            this.create_timeIndex = getValidColumnIndex(path, table, "UserInfoBean", "create_time");
            indicesMap.put("create_time", this.create_timeIndex);
            this.invoiceable_amountIndex = getValidColumnIndex(path, table, "UserInfoBean", "invoiceable_amount");
            indicesMap.put("invoiceable_amount", this.invoiceable_amountIndex);
            this.memberInfoIndex = getValidColumnIndex(path, table, "UserInfoBean", "memberInfo");
            indicesMap.put("memberInfo", this.memberInfoIndex);
            this.favorIndex = getValidColumnIndex(path, table, "UserInfoBean", "favor");
            indicesMap.put("favor", this.favorIndex);
            this.bannerIndex = getValidColumnIndex(path, table, "UserInfoBean", "banner");
            indicesMap.put("banner", this.bannerIndex);
            // Registered only after all 40 entries are in, so the base class never receives a
            // partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index in this instance with the other instance's values instead of
         * creating a new object. Any proxy that holds a reference to this instance therefore reads
         * the new indices from its next access onward.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast throws ClassCastException if other is column info for a different class.
            // Callers must pass an instance built for UserInfoBean.
            final UserInfoBeanColumnInfo otherInfo = (UserInfoBeanColumnInfo) other;
            this.user_idIndex = otherInfo.user_idIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.bind_card_statusIndex = otherInfo.bind_card_statusIndex;
            this.bind_card_countIndex = otherInfo.bind_card_countIndex;
            this.card_num_suffixIndex = otherInfo.card_num_suffixIndex;
            this.total_kmIndex = otherInfo.total_kmIndex;
            this.active_timeIndex = otherInfo.active_timeIndex;
            this.total_hoursIndex = otherInfo.total_hoursIndex;
            this.cellphoneIndex = otherInfo.cellphoneIndex;
            this.countryshortIndex = otherInfo.countryshortIndex;
            this.countrycodeIndex = otherInfo.countrycodeIndex;
            this.genderIndex = otherInfo.genderIndex;
            this.birth_dateIndex = otherInfo.birth_dateIndex;
            this.head_imageIndex = otherInfo.head_imageIndex;
            this.head_image_thumbIndex = otherInfo.head_image_thumbIndex;
            this.companyIndex = otherInfo.companyIndex;
            this.professionIndex = otherInfo.professionIndex;
            this.finish_order_countIndex = otherInfo.finish_order_countIndex;
            this.amountIndex = otherInfo.amountIndex;
            this.capital_amountIndex = otherInfo.capital_amountIndex;
            this.coupon_amountIndex = otherInfo.coupon_amountIndex;
            this.corporate_listIndex = otherInfo.corporate_listIndex;
            this.has_corporateIndex = otherInfo.has_corporateIndex;
            this.scan_timesIndex = otherInfo.scan_timesIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.top_background_imgIndex = otherInfo.top_background_imgIndex;
            this.industryInfoIndex = otherInfo.industryInfoIndex;
            this.label_listIndex = otherInfo.label_listIndex;
            this.discount_amountIndex = otherInfo.discount_amountIndex;
            this.collect_driver_countIndex = otherInfo.collect_driver_countIndex;
            this.combo_cntIndex = otherInfo.combo_cntIndex;
            this.coupon_cntIndex = otherInfo.coupon_cntIndex;
            this.roTagsIndex = otherInfo.roTagsIndex;
            this.is_activatedIndex = otherInfo.is_activatedIndex;
            this.favor_numberIndex = otherInfo.favor_numberIndex;
            this.create_timeIndex = otherInfo.create_timeIndex;
            this.invoiceable_amountIndex = otherInfo.invoiceable_amountIndex;
            this.memberInfoIndex = otherInfo.memberInfoIndex;
            this.favorIndex = otherInfo.favorIndex;
            this.bannerIndex = otherInfo.bannerIndex;
            // Takes the other instance's map as getIndicesMap returns it, so name-based lookups
            // agree with the field indices just copied above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the result of the superclass clone to this type, so callers get the concrete
         * column info back without casting.
         */
        @Override
        public final UserInfoBeanColumnInfo clone() {
            return (UserInfoBeanColumnInfo) super.clone();
        }
    }

    /**
     * Assigned once in realm$injectObjectContext from the object context. Every accessor and list
     * getter indexes the row through it, so it must not be replaced with info for another table.
     */
    private UserInfoBeanColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. It carries the realm, the row, the
     * construction flag, the accept-default flag and the excluded field names that the setters
     * consult.
     */
    private ProxyState<UserInfoBean> proxyState;
    /**
     * Wrapper over this row's corporate_list link list, built by the getter on its first call and
     * then returned as the same instance for the rest of the proxy's life.
     */
    private RealmList<CorporateEntity> corporate_listRealmList;
    /**
     * Cached wrapper for label_list, filled lazily by realmGet$label_list in the same way as the
     * corporate list.
     */
    private RealmList<LabelEntity> label_listRealmList;
    /**
     * Cached wrapper for roTags; it stays null until realmGet$roTags is first called on this
     * proxy.
     */
    private RealmList<ROSavaStrings> roTagsRealmList;
    /**
     * Cached wrapper for banner. The setter rewrites the underlying link list without touching
     * this field, so an existing wrapper keeps pointing at the same link column.
     */
    private RealmList<BannerBean> bannerRealmList;
    /**
     * The 40 persisted field names, in the same order as the columns added by initTable and the
     * properties added by createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Built in a local list first and published only once it is complete, so FIELD_NAMES is
        // never seen half filled.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("user_id");
        fieldNames.add("name");
        fieldNames.add("bind_card_status");
        fieldNames.add("bind_card_count");
        fieldNames.add("card_num_suffix");
        fieldNames.add("total_km");
        fieldNames.add("active_time");
        fieldNames.add("total_hours");
        fieldNames.add("cellphone");
        fieldNames.add("countryshort");
        fieldNames.add("countrycode");
        fieldNames.add("gender");
        fieldNames.add("birth_date");
        fieldNames.add("head_image");
        fieldNames.add("head_image_thumb");
        fieldNames.add("company");
        fieldNames.add("profession");
        fieldNames.add("finish_order_count");
        fieldNames.add("amount");
        fieldNames.add("capital_amount");
        fieldNames.add("coupon_amount");
        fieldNames.add("corporate_list");
        fieldNames.add("has_corporate");
        fieldNames.add("scan_times");
        fieldNames.add("status");
        fieldNames.add("top_background_img");
        fieldNames.add("industryInfo");
        fieldNames.add("label_list");
        fieldNames.add("discount_amount");
        fieldNames.add("collect_driver_count");
        fieldNames.add("combo_cnt");
        fieldNames.add("coupon_cnt");
        fieldNames.add("roTags");
        fieldNames.add("is_activated");
        fieldNames.add("favor_number");
        fieldNames.add("create_time");
        fieldNames.add("invoiceable_amount");
        fieldNames.add("memberInfo");
        fieldNames.add("favor");
        fieldNames.add("banner");
        // Wrapped as unmodifiable, so callers of getFieldNames that try to add or remove names get
        // UnsupportedOperationException instead of changing the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm constructs proxies.
     */
    UserInfoBeanRealmProxy() {
        // proxyState is assigned only in realm$injectObjectContext, so that method must already
        // have run by the time this body executes, which is after the superclass constructor.
        // Otherwise this line throws NullPointerException. Marking construction finished moves
        // every setter from the default-value path to the checked path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, the row, the column info and the two construction options out of
     * BaseRealm.objectContext into a fresh ProxyState. The context must therefore already hold
     * this object's values when construction begins, or the proxy binds to whatever row the
     * context names.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: once proxyState exists, a second call returns without
        // rebinding the row or replacing the column info.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast throws ClassCastException if the context carries column info for another class.
        this.columnInfo = (UserInfoBeanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserInfoBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        // The row fixes which record every accessor of this proxy touches. No later code in this
        // class rebinds it.
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while construction is unfinished are written at all.
        // Every setter reads it while isUnderConstruction() is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link fields whose construction-time values are skipped.
        // createOrUpdateUsingJsonObject fills this with the link keys present in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the read, so a closed or invalidated realm fails at that call
     * rather than during row access. The column is a 64-bit INTEGER, so the cast to long changes
     * nothing.
     */
    @Override
    public long realmGet$user_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    /**
     * Has two paths. While the object is under construction, the write is dropped unless the
     * context accepts defaults, and it goes through Table with no validity check. Afterwards, the
     * realm is checked and the Row setter is used.
     */
    @Override
    public void realmSet$user_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here discards a value assigned while UserInfoBean's constructor runs, when
            // the code creating the object asked for such values to be ignored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by column and row index through the Table, with a trailing true that the
            // plain Row.setLong call below does not pass.
            row.getTable().setLong(columnInfo.user_idIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction, a write on an invalid realm fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
    }

    /**
     * Returns null when the nullable STRING column holds null. No conversion is applied on the way
     * out.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Null is written with setNull rather than setString on both paths. initTable creates this
     * column nullable and validateTable insists that it is, which is what makes setNull legal
     * here.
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
     * Narrows the stored 64-bit value to int. Values written by this setter round-trip exactly,
     * but a value of 4294967297 stored by other means would read back as 1, because only the low
     * 32 bits survive.
     */
    @Override
    public int realmGet$bind_card_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bind_card_statusIndex);
    }

    /**
     * The int argument widens to long without loss, so -3 is stored as -3. Before construction
     * finishes, the write is kept only when the context accepts defaults.
     */
    @Override
    public void realmSet$bind_card_status(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bind_card_statusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bind_card_statusIndex, value);
    }

    /**
     * Also an int view of an INTEGER column. A stored 2147483648 would come back as -2147483648
     * after the narrowing cast.
     */
    @Override
    public int realmGet$bind_card_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bind_card_countIndex);
    }

    /**
     * Writes the count unchanged. Nothing here enforces a range or non-negativity, so a negative
     * count is stored as given.
     */
    @Override
    public void realmSet$bind_card_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bind_card_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.bind_card_countIndex, value);
    }

    /**
     * Returns the text exactly as stored, or null, with no trimming or formatting applied.
     */
    @Override
    public String realmGet$card_num_suffix() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.card_num_suffixIndex);
    }

    /**
     * Null clears the column with setNull. Any other string is stored unchanged, with no length or
     * format check in this setter.
     */
    @Override
    public void realmSet$card_num_suffix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.card_num_suffixIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.card_num_suffixIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.card_num_suffixIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.card_num_suffixIndex, value);
    }

    /**
     * Uses the full 64-bit range, unlike the int fields, so no narrowing happens between the
     * column and the returned value.
     */
    @Override
    public long realmGet$total_km() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.total_kmIndex);
    }

    /**
     * Stores any long as given. The construction-time branch also writes it through Table,
     * provided the context accepts defaults.
     */
    @Override
    public void realmSet$total_km(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.total_kmIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.total_kmIndex, value);
    }

    /**
     * A plain INTEGER column. This code attaches no unit to it, so whatever scale the writer used
     * is what the reader gets.
     */
    @Override
    public long realmGet$active_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.active_timeIndex);
    }

    /**
     * Accepts any long, including negative values. Neither path checks the value against any other
     * field.
     */
    @Override
    public void realmSet$active_time(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.active_timeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.active_timeIndex, value);
    }

    /**
     * Reads a non-nullable DOUBLE column, so a value such as 2.5 comes back exactly as it was
     * stored.
     */
    @Override
    public double realmGet$total_hours() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getDouble(columnInfo.total_hoursIndex);
    }

    /**
     * Uses setDouble on both paths. The column is non-nullable, so there is no null branch, unlike
     * the string setters.
     */
    @Override
    public void realmSet$total_hours(double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setDouble(columnInfo.total_hoursIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setDouble(columnInfo.total_hoursIndex, value);
    }

    /**
     * Read through the cached cellphoneIndex. If copyColumnInfoFrom later updates the shared
     * column info, this getter follows the new index without the proxy being rebuilt.
     */
    @Override
    public String realmGet$cellphone() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cellphoneIndex);
    }

    /**
     * Under construction with defaults accepted, a null value still reaches the table, as an
     * explicit Table.setNull rather than being skipped.
     */
    @Override
    public void realmSet$cellphone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cellphoneIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cellphoneIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cellphoneIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cellphoneIndex, value);
    }

    /**
     * Returns the stored String directly. toString prints the text null for this field when the
     * column is null.
     */
    @Override
    public String realmGet$countryshort() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryshortIndex);
    }

    /**
     * validateTable requires this column to be nullable, which is what lets the null branch call
     * setNull without failing.
     */
    @Override
    public void realmSet$countryshort(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countryshortIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.countryshortIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countryshortIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countryshortIndex, value);
    }

    /**
     * copy and createDetachedCopy move this value with a plain get and set, so null carries over
     * as null.
     */
    @Override
    public String realmGet$countrycode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countrycodeIndex);
    }

    /**
     * Same two-path rule as the other string setters. After construction, a null value clears the
     * column instead of being ignored.
     */
    @Override
    public void realmSet$countrycode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.countrycodeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.countrycodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.countrycodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.countrycodeIndex, value);
    }

    /**
     * Stored as free text. This code imposes no set of allowed values on it.
     */
    @Override
    public String realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.genderIndex);
    }

    /**
     * Any string is accepted and written verbatim. Null clears the column on both paths.
     */
    @Override
    public void realmSet$gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.genderIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.genderIndex, value);
    }

    /**
     * Kept in a STRING column rather than a date type, so no parsing or time-zone handling happens
     * on read.
     */
    @Override
    public String realmGet$birth_date() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.birth_dateIndex);
    }

    /**
     * The value is stored exactly as passed. Callers that compare or sort these values do so on
     * text, not on dates.
     */
    @Override
    public void realmSet$birth_date(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.birth_dateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.birth_dateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birth_dateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.birth_dateIndex, value);
    }

    /**
     * Independent of head_image_thumb; reading or writing one never touches the other column.
     */
    @Override
    public String realmGet$head_image() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.head_imageIndex);
    }

    /**
     * Writes the string unchanged. This setter does not check whether the text is well formed in
     * any sense.
     */
    @Override
    public void realmSet$head_image(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.head_imageIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.head_imageIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.head_imageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.head_imageIndex, value);
    }

    /**
     * Separate nullable STRING column. A row can hold a value here while head_image is null, or
     * the other way round.
     */
    @Override
    public String realmGet$head_image_thumb() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.head_image_thumbIndex);
    }

    /**
     * Null is stored as null on both paths, so clearing this field does not affect head_image.
     */
    @Override
    public void realmSet$head_image_thumb(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.head_image_thumbIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.head_image_thumbIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.head_image_thumbIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.head_image_thumbIndex, value);
    }

    /**
     * Plain nullable text. The value is not linked to the CorporateEntity rows in corporate_list.
     */
    @Override
    public String realmGet$company() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.companyIndex);
    }

    /**
     * Writes to the company column only. corporate_list and has_corporate are set separately and
     * are never derived from this value.
     */
    @Override
    public void realmSet$company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.companyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.companyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.companyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.companyIndex, value);
    }

    /**
     * Returns the stored text or null. No conversion is applied.
     */
    @Override
    public String realmGet$profession() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.professionIndex);
    }

    /**
     * Null clears the column with setNull. Other values are stored as given.
     */
    @Override
    public void realmSet$profession(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.professionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.professionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.professionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.professionIndex, value);
    }

    /**
     * Narrows the stored long to int, so a value of 4294967296 stored by other means would read
     * back as 0.
     */
    @Override
    public int realmGet$finish_order_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.finish_order_countIndex);
    }

    /**
     * Widens the int to long for storage. Neither path checks the value's sign or range.
     */
    @Override
    public void realmSet$finish_order_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.finish_order_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.finish_order_countIndex, value);
    }

    /**
     * Stored as text rather than a number, so a value such as "12.50" stays "12.50" with no
     * rounding. Any arithmetic has to parse the string first.
     */
    @Override
    public String realmGet$amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.amountIndex);
    }

    /**
     * The string is written unparsed. A non-numeric value is accepted just like a numeric one.
     */
    @Override
    public void realmSet$amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.amountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.amountIndex, value);
    }

    /**
     * Another text-held amount. Its value is not computed from amount or from any other field.
     */
    @Override
    public String realmGet$capital_amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.capital_amountIndex);
    }

    /**
     * Null and non-null values both take the usual two-path route, and this setter does no
     * conversion.
     */
    @Override
    public void realmSet$capital_amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.capital_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.capital_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.capital_amountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.capital_amountIndex, value);
    }

    /**
     * Returned as stored. Because the column is text, "5" and "5.0" are different values to any
     * comparison.
     */
    @Override
    public String realmGet$coupon_amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.coupon_amountIndex);
    }

    /**
     * Stored verbatim, with setNull for null on both paths.
     */
    @Override
    public void realmSet$coupon_amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coupon_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.coupon_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coupon_amountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coupon_amountIndex, value);
    }

    /**
     * Never returns null for a managed object. The first call wraps the row's LinkView in a
     * RealmList and caches it, and later calls return that same list. The list is managed, so
     * adding or removing through it edits the link column directly.
     */
    @Override
    public RealmList<CorporateEntity> realmGet$corporate_list() {
        proxyState.getRealm$realm().checkIfValid();
        // The validity check runs on every call, even when the cached list is returned.
        if (corporate_listRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.corporate_listIndex);
            corporate_listRealmList = new RealmList<CorporateEntity>(CorporateEntity.class, linkView, proxyState.getRealm$realm());
        }
        return corporate_listRealmList;
    }

    /**
     * Replaces the whole link list: it clears the existing links, then adds each element's row
     * index in order. An element that is unmanaged, invalid or from another realm raises
     * IllegalArgumentException after the clear, and the links added before that element stay in
     * place.
     */
    @Override
    public void realmSet$corporate_list(RealmList<CorporateEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the field is excluded, the value passed during construction is ignored, so the
            // only links stored are the ones set explicitly later, for example from JSON.
            if (proxyState.getExcludeFields$realm().contains("corporate_list")) {
                return;
            }
            // An unmanaged list is rebuilt into a new list in which each unmanaged element is
            // replaced by its copyToRealm result, while null and already managed elements are kept
            // as they are. The caller's list is only read.
            if (value != null && !value.isManaged()) {
                // The cast assumes the proxy lives in a Realm instance; copyToRealm is only
                // available through that type.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<CorporateEntity> original = value;
                value = new RealmList<CorporateEntity>();
                for (CorporateEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Unlike the scalar setters, the construction path does not return. It falls through to
        // the same clear-and-relink steps used after construction.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.corporate_listIndex);
        // Clearing first makes the call a full replacement, so a null value leaves the list empty
        // rather than unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares realm instances by reference, so an element from a different Realm instance
            // is rejected even if that instance opened the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the target row index is stored. An element that appears twice, as in [a, a],
            // produces two links to a's row.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Int view of an INTEGER column. A stored 4294967295 would read back as -1 after the narrowing
     * cast.
     */
    @Override
    public int realmGet$has_corporate() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.has_corporateIndex);
    }

    /**
     * Stores the int as given. Nothing here ties it to the size of corporate_list or to the
     * company text.
     */
    @Override
    public void realmSet$has_corporate(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.has_corporateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.has_corporateIndex, value);
    }

    /**
     * Narrows to int like the other count fields. A stored 8589934594 would read back as 2.
     */
    @Override
    public int realmGet$scan_times() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.scan_timesIndex);
    }

    /**
     * No increment logic here. Callers that count must read, add and write the value themselves,
     * inside the same write so the realm stays valid.
     */
    @Override
    public void realmSet$scan_times(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.scan_timesIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.scan_timesIndex, value);
    }

    /**
     * The narrowing cast keeps only the low 32 bits, so a stored 2147483649 would come back as
     * -2147483647.
     */
    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * Any int is accepted. This code defines no list of valid status values.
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
     * Returns the stored text or null.
     */
    @Override
    public String realmGet$top_background_img() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.top_background_imgIndex);
    }

    /**
     * The usual string pattern: null clears the column, and any other value is stored unchanged.
     */
    @Override
    public void realmSet$top_background_img(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.top_background_imgIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.top_background_imgIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.top_background_imgIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.top_background_imgIndex, value);
    }

    /**
     * Returns null when the link is null. Otherwise it asks the realm for an ROIndustryEntry at
     * the linked row index, passing false and an empty field list.
     */
    @Override
    public ROIndustryEntry realmGet$industryInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.industryInfoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROIndustryEntry.class, proxyState.getRow$realm().getLink(columnInfo.industryInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Accepts null to clear the link. During construction, an unmanaged value is first copied with
     * copyToRealm, so the link points at the copy and not the caller's object. After construction,
     * an unmanaged value is rejected with IllegalArgumentException instead.
     */
    @Override
    public void realmSet$industryInfo(ROIndustryEntry value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded link is left unset during construction, so a later explicit set is the
            // only one that takes effect.
            if (proxyState.getExcludeFields$realm().contains("industryInfo")) {
                return;
            }
            // The object is replaced by its managed copy here; any later change to the caller's
            // original is not seen through this link.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.industryInfoIndex);
                return;
            }
            // At this point value is managed, either from the start or after the copy above, so
            // only validity is tested. The post-construction path has to test isManaged as well.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Reference comparison of realm instances. A valid managed object from another
            // instance fails here.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index through the Table with the trailing true flag, then
            // returns without running the post-construction steps.
            row.getTable().setLink(columnInfo.industryInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.industryInfoIndex);
            return;
        }
        // Unmanaged objects are not copied on this path, unlike during construction. The caller
        // must pass an object that already lives in this realm.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // A link stores only the target's row index, so the same ROIndustryEntry row can be shared
        // by many UserInfoBean rows.
        proxyState.getRow$realm().setLink(columnInfo.industryInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same lazy, cached wrapper as corporate_list, here over the LabelEntity link list. The getter
     * never returns null for a managed proxy.
     */
    @Override
    public RealmList<LabelEntity> realmGet$label_list() {
        proxyState.getRealm$realm().checkIfValid();
        if (label_listRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.label_listIndex);
            label_listRealmList = new RealmList<LabelEntity>(LabelEntity.class, linkView, proxyState.getRealm$realm());
        }
        return label_listRealmList;
    }

    /**
     * Full replacement of the label links. When the field is not excluded, an unmanaged list given
     * during construction is first rebuilt with managed copies of its unmanaged items.
     */
    @Override
    public void realmSet$label_list(RealmList<LabelEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("label_list")) {
                return;
            }
            // isManaged on the list, not on its items, decides whether the rebuild happens. A
            // managed list is relinked as it is.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LabelEntity> original = value;
                value = new RealmList<LabelEntity>();
                for (LabelEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.label_listIndex);
        // After this clear, a null value returns with an empty label list.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each item is checked on its own, so with items [a, b, c], where b is unmanaged, the
            // list ends with only a linked before the exception.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are added in the iteration order of value, which fixes the order that later
            // reads of the list return.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Text-held amount. The value is not derived from amount or coupon_amount.
     */
    @Override
    public String realmGet$discount_amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.discount_amountIndex);
    }

    /**
     * Stored without parsing. Null clears the column on both paths.
     */
    @Override
    public void realmSet$discount_amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discount_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.discount_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discount_amountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.discount_amountIndex, value);
    }

    /**
     * Narrows to int, so a stored 4294967306 would read back as 10.
     */
    @Override
    public int realmGet$collect_driver_count() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.collect_driver_countIndex);
    }

    /**
     * Any int is written. The value is not checked against any other field.
     */
    @Override
    public void realmSet$collect_driver_count(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.collect_driver_countIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.collect_driver_countIndex, value);
    }

    /**
     * Held in a STRING column, so JSON input passes through getString and the text is stored
     * without any numeric conversion.
     */
    @Override
    public String realmGet$combo_cnt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.combo_cntIndex);
    }

    /**
     * Null and other strings follow the common two-path string rule.
     */
    @Override
    public void realmSet$combo_cnt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.combo_cntIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.combo_cntIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.combo_cntIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.combo_cntIndex, value);
    }

    /**
     * Returned as stored text. Callers that need a number must parse it.
     */
    @Override
    public String realmGet$coupon_cnt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.coupon_cntIndex);
    }

    /**
     * Writes the string unchanged. Nothing here checks that the text is numeric.
     */
    @Override
    public void realmSet$coupon_cnt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.coupon_cntIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.coupon_cntIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.coupon_cntIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.coupon_cntIndex, value);
    }

    /**
     * Lazily wraps the ROSavaStrings link list once per proxy. The getter always returns the
     * cached instance after the first call.
     */
    @Override
    public RealmList<ROSavaStrings> realmGet$roTags() {
        proxyState.getRealm$realm().checkIfValid();
        if (roTagsRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.roTagsIndex);
            roTagsRealmList = new RealmList<ROSavaStrings>(ROSavaStrings.class, linkView, proxyState.getRealm$realm());
        }
        return roTagsRealmList;
    }

    /**
     * Replaces the tag links. On the construction path, an excluded field returns early, and an
     * unmanaged list has its unmanaged items copied into the realm before relinking.
     */
    @Override
    public void realmSet$roTags(RealmList<ROSavaStrings> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("roTags")) {
                return;
            }
            // A null value skips the rebuild and reaches the clear below, so during construction
            // it still leaves an empty list.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<ROSavaStrings> original = value;
                value = new RealmList<ROSavaStrings>();
                for (ROSavaStrings item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.roTagsIndex);
        // Clearing before validation means a failing element still leaves the tags emptied of
        // their earlier links.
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
            // Only elements that passed both checks are linked, in iteration order.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads a non-nullable BOOLEAN column. validateTable rejects a file in which this column
     * allows null.
     */
    @Override
    public boolean realmGet$is_activated() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.is_activatedIndex);
    }

    /**
     * Writes through setBoolean on both paths. There is no null case because the parameter is a
     * primitive.
     */
    @Override
    public void realmSet$is_activated(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.is_activatedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.is_activatedIndex, value);
    }

    /**
     * Full 64-bit INTEGER read, with no narrowing.
     */
    @Override
    public long realmGet$favor_number() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.favor_numberIndex);
    }

    /**
     * Stores the long unchanged. The value is not tied to the favor link.
     */
    @Override
    public void realmSet$favor_number(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.favor_numberIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.favor_numberIndex, value);
    }

    /**
     * A plain 64-bit value. This code gives it no time unit or zone.
     */
    @Override
    public long realmGet$create_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.create_timeIndex);
    }

    /**
     * Any long is accepted. The row keeps exactly what was passed.
     */
    @Override
    public void realmSet$create_time(long value) {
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
     * Text-held value, returned as stored or null.
     */
    @Override
    public String realmGet$invoiceable_amount() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.invoiceable_amountIndex);
    }

    /**
     * Written verbatim. Null clears the column on both paths.
     */
    @Override
    public void realmSet$invoiceable_amount(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invoiceable_amountIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invoiceable_amountIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invoiceable_amountIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invoiceable_amountIndex, value);
    }

    /**
     * Returns null for a null link. Otherwise it looks up the MemberInfoBean at the linked row
     * index through the realm.
     */
    @Override
    public MemberInfoBean realmGet$memberInfo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.memberInfoIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(MemberInfoBean.class, proxyState.getRow$realm().getLink(columnInfo.memberInfoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$industryInfo. During construction, an unmanaged value is copied into
     * the realm before linking; afterwards, only valid managed objects from this same realm
     * instance are accepted.
     */
    @Override
    public void realmSet$memberInfo(MemberInfoBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("memberInfo")) {
                return;
            }
            // After this copy, the link targets the new managed row, and the caller's unmanaged
            // object stays detached.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.memberInfoIndex);
                return;
            }
            // Only validity needs checking here, since value is managed after the copy above.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The construction-path write ends here. The checks below run only for objects that
            // have finished construction.
            row.getTable().setLink(columnInfo.memberInfoIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.memberInfoIndex);
            return;
        }
        // Rejects unmanaged or deleted objects with IllegalArgumentException before the link is
        // changed.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The old link is replaced by the new target's row index. The previously linked
        // MemberInfoBean row itself is left in place.
        proxyState.getRow$realm().setLink(columnInfo.memberInfoIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Null when no FavorBean is linked. Otherwise the linked row is resolved through the realm on
     * each call.
     */
    @Override
    public FavorBean realmGet$favor() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.favorIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FavorBean.class, proxyState.getRow$realm().getLink(columnInfo.favorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links or clears the FavorBean. Construction-time values are skipped when defaults are not
     * accepted or when favor is excluded.
     */
    @Override
    public void realmSet$favor(FavorBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("favor")) {
                return;
            }
            // Unmanaged values are copied into the realm only on the construction path. The normal
            // path rejects them below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.favorIndex);
                return;
            }
            // Checks validity only, since the copy above guarantees a managed object on this path.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Sets the link by row index through the Table, with the trailing true flag.
            row.getTable().setLink(columnInfo.favorIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.favorIndex);
            return;
        }
        // Both conditions are required: an unmanaged object or a deleted row raises
        // IllegalArgumentException.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Points favor at the target's row index. Setting null instead goes through nullifyLink
        // above.
        proxyState.getRow$realm().setLink(columnInfo.favorIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Lazily wraps the BannerBean link list. Repeated calls return one cached RealmList for this
     * proxy.
     */
    @Override
    public RealmList<BannerBean> realmGet$banner() {
        proxyState.getRealm$realm().checkIfValid();
        if (bannerRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.bannerIndex);
            bannerRealmList = new RealmList<BannerBean>(BannerBean.class, linkView, proxyState.getRealm$realm());
        }
        return bannerRealmList;
    }

    /**
     * Replaces the banner links. The construction path may first rebuild an unmanaged list with
     * managed copies, and then joins the common clear-and-relink steps.
     */
    @Override
    public void realmSet$banner(RealmList<BannerBean> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("banner")) {
                return;
            }
            // Items that are already managed are reused, not copied, so a banner shared with
            // another row stays one row.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BannerBean> original = value;
                value = new RealmList<BannerBean>();
                for (BannerBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.bannerIndex);
        // Clearing happens before the null check, so null means empty and not unchanged.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // A banner from another Realm instance fails here even after the earlier elements were
            // linked.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Row indices are appended in order, so the read order matches the order of value.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Describes the class in realmSchema exactly once: if UserInfoBean is already present, the
     * existing entry is returned unchanged. Otherwise the 40 properties are added in field order.
     * The last boolean is true for the 14 primitive fields and false for the 19 string fields,
     * matching which columns initTable makes non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("UserInfoBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("UserInfoBean");
            realmObjectSchema.add(new Property("user_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("bind_card_status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("bind_card_count", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("card_num_suffix", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("total_km", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("active_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("total_hours", RealmFieldType.DOUBLE, false, false, true));
            realmObjectSchema.add(new Property("cellphone", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("countryshort", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("countrycode", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("gender", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("birth_date", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("head_image", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("head_image_thumb", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("company", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("profession", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("finish_order_count", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("amount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("capital_amount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("coupon_amount", RealmFieldType.STRING, false, false, false));
            // A link property is built from realmSchema.get of its target, so CorporateEntity has
            // to be described before this property can reference it.
            if (!realmSchema.contains("CorporateEntity")) {
                CorporateEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // LIST properties take the target's schema instead of the three flags that scalar
            // properties carry.
            realmObjectSchema.add(new Property("corporate_list", RealmFieldType.LIST, realmSchema.get("CorporateEntity")));
            realmObjectSchema.add(new Property("has_corporate", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("scan_times", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("top_background_img", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROIndustryEntry")) {
                ROIndustryEntryRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // OBJECT marks a single link, as opposed to the LIST kind used for corporate_list.
            // ROIndustryEntry was ensured just above.
            realmObjectSchema.add(new Property("industryInfo", RealmFieldType.OBJECT, realmSchema.get("ROIndustryEntry")));
            if (!realmSchema.contains("LabelEntity")) {
                LabelEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("label_list", RealmFieldType.LIST, realmSchema.get("LabelEntity")));
            realmObjectSchema.add(new Property("discount_amount", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("collect_driver_count", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("combo_cnt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("coupon_cnt", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROSavaStrings")) {
                ROSavaStringsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("roTags", RealmFieldType.LIST, realmSchema.get("ROSavaStrings")));
            realmObjectSchema.add(new Property("is_activated", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("favor_number", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("create_time", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("invoiceable_amount", RealmFieldType.STRING, false, false, false));
            // Each linked class is checked separately, so the order of these blocks only has to
            // put each target before the property that uses it.
            if (!realmSchema.contains("MemberInfoBean")) {
                MemberInfoBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("memberInfo", RealmFieldType.OBJECT, realmSchema.get("MemberInfoBean")));
            if (!realmSchema.contains("FavorBean")) {
                FavorBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("favor", RealmFieldType.OBJECT, realmSchema.get("FavorBean")));
            if (!realmSchema.contains("BannerBean")) {
                BannerBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("banner", RealmFieldType.LIST, realmSchema.get("BannerBean")));
            return realmObjectSchema;
        }
        // The early return means later edits to the property list do not affect a schema that
        // already contains UserInfoBean.
        return realmSchema.get("UserInfoBean");
    }

    /**
     * Creates class_UserInfoBean with its 40 columns only when the table is absent. An existing
     * table is returned as is, without any check of its columns; validateTable does that. String
     * columns are added nullable and primitive columns non-nullable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_UserInfoBean")) {
            // Obtained after hasTable reported the table absent. The columns added below in
            // FIELD_NAMES order fix their physical positions.
            Table table = sharedRealm.getTable("class_UserInfoBean");
            table.addColumn(RealmFieldType.INTEGER, "user_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.INTEGER, "bind_card_status", false);
            table.addColumn(RealmFieldType.INTEGER, "bind_card_count", false);
            table.addColumn(RealmFieldType.STRING, "card_num_suffix", true);
            table.addColumn(RealmFieldType.INTEGER, "total_km", false);
            table.addColumn(RealmFieldType.INTEGER, "active_time", false);
            table.addColumn(RealmFieldType.DOUBLE, "total_hours", false);
            table.addColumn(RealmFieldType.STRING, "cellphone", true);
            table.addColumn(RealmFieldType.STRING, "countryshort", true);
            table.addColumn(RealmFieldType.STRING, "countrycode", true);
            table.addColumn(RealmFieldType.STRING, "gender", true);
            table.addColumn(RealmFieldType.STRING, "birth_date", true);
            table.addColumn(RealmFieldType.STRING, "head_image", true);
            table.addColumn(RealmFieldType.STRING, "head_image_thumb", true);
            table.addColumn(RealmFieldType.STRING, "company", true);
            table.addColumn(RealmFieldType.STRING, "profession", true);
            table.addColumn(RealmFieldType.INTEGER, "finish_order_count", false);
            table.addColumn(RealmFieldType.STRING, "amount", true);
            table.addColumn(RealmFieldType.STRING, "capital_amount", true);
            table.addColumn(RealmFieldType.STRING, "coupon_amount", true);
            // addColumnLink needs the target table, so each linked class's table is initialised
            // first when missing.
            if (!sharedRealm.hasTable("class_CorporateEntity")) {
                CorporateEntityRealmProxy.initTable(sharedRealm);
            }
            // The corporate_list column links to class_CorporateEntity. The LIST kind lets a row
            // hold many links in this one column.
            table.addColumnLink(RealmFieldType.LIST, "corporate_list", sharedRealm.getTable("class_CorporateEntity"));
            table.addColumn(RealmFieldType.INTEGER, "has_corporate", false);
            table.addColumn(RealmFieldType.INTEGER, "scan_times", false);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.STRING, "top_background_img", true);
            if (!sharedRealm.hasTable("class_ROIndustryEntry")) {
                ROIndustryEntryRealmProxy.initTable(sharedRealm);
            }
            // Single-link column to class_ROIndustryEntry. It can hold a null link, which the
            // getter turns into a null return.
            table.addColumnLink(RealmFieldType.OBJECT, "industryInfo", sharedRealm.getTable("class_ROIndustryEntry"));
            if (!sharedRealm.hasTable("class_LabelEntity")) {
                LabelEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "label_list", sharedRealm.getTable("class_LabelEntity"));
            table.addColumn(RealmFieldType.STRING, "discount_amount", true);
            table.addColumn(RealmFieldType.INTEGER, "collect_driver_count", false);
            table.addColumn(RealmFieldType.STRING, "combo_cnt", true);
            table.addColumn(RealmFieldType.STRING, "coupon_cnt", true);
            if (!sharedRealm.hasTable("class_ROSavaStrings")) {
                ROSavaStringsRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "roTags", sharedRealm.getTable("class_ROSavaStrings"));
            table.addColumn(RealmFieldType.BOOLEAN, "is_activated", false);
            table.addColumn(RealmFieldType.INTEGER, "favor_number", false);
            table.addColumn(RealmFieldType.INTEGER, "create_time", false);
            table.addColumn(RealmFieldType.STRING, "invoiceable_amount", true);
            if (!sharedRealm.hasTable("class_MemberInfoBean")) {
                MemberInfoBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "memberInfo", sharedRealm.getTable("class_MemberInfoBean"));
            if (!sharedRealm.hasTable("class_FavorBean")) {
                FavorBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "favor", sharedRealm.getTable("class_FavorBean"));
            if (!sharedRealm.hasTable("class_BannerBean")) {
                BannerBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "banner", sharedRealm.getTable("class_BannerBean"));
            table.setPrimaryKey("");
            return table;
        }
        // Taken only when the table already exists. Its columns are returned untouched, even if
        // they differ from the layout above.
        return sharedRealm.getTable("class_UserInfoBean");
    }

    /**
     * Checks that the stored table matches this class and returns name-based column indices,
     * throwing RealmMigrationNeededException at the first mismatch. The order is: table present,
     * column count, no primary key, then for each field its presence, type and nullability, plus
     * for links that the target table exists and has the same schema.
     */
    public static UserInfoBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_UserInfoBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserInfoBean' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_UserInfoBean");
        final long columnCount = table.getColumnCount();
        // With 39 columns, the next check throws. With 41, the result depends on
        // allowExtraColumns. Exactly 40 skips this block.
        if (columnCount != 40) {
            if (columnCount < 40) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 40 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // With allowExtraColumns, the surplus is only logged at debug level and validation
                // goes on. The extra column is never read, because every index is looked up by
                // name.
                RealmLog.debug("Field count is more than expected - expected 40 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 40 but was " + columnCount);
            }
        }
        // Name-to-type map of every stored column, used by the presence and type checks for each
        // field below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices come from names, not positions, so a file whose columns are in a different order
        // can still validate.
        final UserInfoBeanColumnInfo columnInfo = new UserInfoBeanColumnInfo(sharedRealm.getPath(), table);

        // This class declares no primary key, so a stored table that has one fails validation.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The stored type must match exactly: a DOUBLE or STRING column named user_id fails here.
        if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'user_id'");
        }
        // Primitive fields must be non-nullable in the file, because the int, long, double and
        // boolean getters cannot return null.
        if (table.isColumnNullable(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        // String fields are the reverse case: their column must allow null, because the setters
        // write null through setNull.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bind_card_status")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bind_card_status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bind_card_status") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bind_card_status'");
        }
        if (table.isColumnNullable(columnInfo.bind_card_statusIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bind_card_status' does support null values in the existing Realm file. Use corresponding boxed type for field 'bind_card_status' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("bind_card_count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bind_card_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bind_card_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bind_card_count'");
        }
        if (table.isColumnNullable(columnInfo.bind_card_countIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bind_card_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'bind_card_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("card_num_suffix")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'card_num_suffix' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("card_num_suffix") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'card_num_suffix'");
        }
        if (!table.isColumnNullable(columnInfo.card_num_suffixIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'card_num_suffix' is required. Either set @Required to field 'card_num_suffix' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total_km")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total_km' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total_km") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'total_km'");
        }
        if (table.isColumnNullable(columnInfo.total_kmIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total_km' does support null values in the existing Realm file. Use corresponding boxed type for field 'total_km' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("active_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'active_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("active_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'active_time'");
        }
        if (table.isColumnNullable(columnInfo.active_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'active_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'active_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("total_hours")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total_hours' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // total_hours is the only field that must be DOUBLE. Integer columns are rejected even
        // though they hold numbers.
        if (columnTypes.get("total_hours") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'double' for field 'total_hours'");
        }
        if (table.isColumnNullable(columnInfo.total_hoursIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total_hours' does support null values in the existing Realm file. Use corresponding boxed type for field 'total_hours' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("cellphone")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cellphone' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cellphone") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cellphone'");
        }
        if (!table.isColumnNullable(columnInfo.cellphoneIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cellphone' is required. Either set @Required to field 'cellphone' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("countryshort")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'countryshort' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countryshort") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'countryshort'");
        }
        if (!table.isColumnNullable(columnInfo.countryshortIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'countryshort' is required. Either set @Required to field 'countryshort' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("countrycode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'countrycode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("countrycode") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'countrycode'");
        }
        if (!table.isColumnNullable(columnInfo.countrycodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'countrycode' is required. Either set @Required to field 'countrycode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gender")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gender") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'gender'");
        }
        if (!table.isColumnNullable(columnInfo.genderIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' is required. Either set @Required to field 'gender' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("birth_date")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'birth_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("birth_date") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'birth_date'");
        }
        if (!table.isColumnNullable(columnInfo.birth_dateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'birth_date' is required. Either set @Required to field 'birth_date' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("head_image")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'head_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("head_image") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'head_image'");
        }
        if (!table.isColumnNullable(columnInfo.head_imageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'head_image' is required. Either set @Required to field 'head_image' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("head_image_thumb")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'head_image_thumb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("head_image_thumb") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'head_image_thumb'");
        }
        if (!table.isColumnNullable(columnInfo.head_image_thumbIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'head_image_thumb' is required. Either set @Required to field 'head_image_thumb' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("company")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'company' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("company") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'company'");
        }
        if (!table.isColumnNullable(columnInfo.companyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'company' is required. Either set @Required to field 'company' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("profession")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'profession' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("profession") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'profession'");
        }
        if (!table.isColumnNullable(columnInfo.professionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'profession' is required. Either set @Required to field 'profession' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("finish_order_count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'finish_order_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("finish_order_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'finish_order_count'");
        }
        if (table.isColumnNullable(columnInfo.finish_order_countIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'finish_order_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'finish_order_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'amount'");
        }
        if (!table.isColumnNullable(columnInfo.amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'amount' is required. Either set @Required to field 'amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("capital_amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'capital_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("capital_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'capital_amount'");
        }
        if (!table.isColumnNullable(columnInfo.capital_amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'capital_amount' is required. Either set @Required to field 'capital_amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("coupon_amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coupon_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coupon_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'coupon_amount'");
        }
        if (!table.isColumnNullable(columnInfo.coupon_amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'coupon_amount' is required. Either set @Required to field 'coupon_amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("corporate_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'corporate_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // A link list is stored with type LIST. An OBJECT column under this name is rejected.
        if (columnTypes.get("corporate_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<CorporateEntity>' for field 'corporate_list'");
        }
        // The target table has to exist before its schema can be compared below.
        if (!sharedRealm.hasTable("class_CorporateEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CorporateEntity' for field 'corporate_list'");
        }
        // Compares the link column's target table with class_CorporateEntity by schema, so a link
        // to a different table with another layout fails here.
        if (!table.getLinkTarget(columnInfo.corporate_listIndex).hasSameSchema(sharedRealm.getTable("class_CorporateEntity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'corporate_list': '" + table.getLinkTarget(columnInfo.corporate_listIndex).getName() + "' expected - was 'class_CorporateEntity'");
        }
        if (!columnTypes.containsKey("has_corporate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'has_corporate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("has_corporate") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'has_corporate'");
        }
        if (table.isColumnNullable(columnInfo.has_corporateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'has_corporate' does support null values in the existing Realm file. Use corresponding boxed type for field 'has_corporate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("scan_times")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'scan_times' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("scan_times") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'scan_times'");
        }
        if (table.isColumnNullable(columnInfo.scan_timesIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'scan_times' does support null values in the existing Realm file. Use corresponding boxed type for field 'scan_times' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("top_background_img")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'top_background_img' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("top_background_img") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'top_background_img'");
        }
        if (!table.isColumnNullable(columnInfo.top_background_imgIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'top_background_img' is required. Either set @Required to field 'top_background_img' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("industryInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'industryInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Single links are stored with type OBJECT, in contrast to the LIST columns.
        if (columnTypes.get("industryInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROIndustryEntry' for field 'industryInfo'");
        }
        if (!sharedRealm.hasTable("class_ROIndustryEntry")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROIndustryEntry' for field 'industryInfo'");
        }
        if (!table.getLinkTarget(columnInfo.industryInfoIndex).hasSameSchema(sharedRealm.getTable("class_ROIndustryEntry"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'industryInfo': '" + table.getLinkTarget(columnInfo.industryInfoIndex).getName() + "' expected - was 'class_ROIndustryEntry'");
        }
        if (!columnTypes.containsKey("label_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'label_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("label_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<LabelEntity>' for field 'label_list'");
        }
        if (!sharedRealm.hasTable("class_LabelEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LabelEntity' for field 'label_list'");
        }
        if (!table.getLinkTarget(columnInfo.label_listIndex).hasSameSchema(sharedRealm.getTable("class_LabelEntity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'label_list': '" + table.getLinkTarget(columnInfo.label_listIndex).getName() + "' expected - was 'class_LabelEntity'");
        }
        if (!columnTypes.containsKey("discount_amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'discount_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("discount_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'discount_amount'");
        }
        if (!table.isColumnNullable(columnInfo.discount_amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'discount_amount' is required. Either set @Required to field 'discount_amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("collect_driver_count")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'collect_driver_count' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("collect_driver_count") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'collect_driver_count'");
        }
        if (table.isColumnNullable(columnInfo.collect_driver_countIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'collect_driver_count' does support null values in the existing Realm file. Use corresponding boxed type for field 'collect_driver_count' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("combo_cnt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'combo_cnt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("combo_cnt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'combo_cnt'");
        }
        if (!table.isColumnNullable(columnInfo.combo_cntIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'combo_cnt' is required. Either set @Required to field 'combo_cnt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("coupon_cnt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'coupon_cnt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("coupon_cnt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'coupon_cnt'");
        }
        if (!table.isColumnNullable(columnInfo.coupon_cntIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'coupon_cnt' is required. Either set @Required to field 'coupon_cnt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("roTags")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'roTags' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("roTags") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<ROSavaStrings>' for field 'roTags'");
        }
        if (!sharedRealm.hasTable("class_ROSavaStrings")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROSavaStrings' for field 'roTags'");
        }
        if (!table.getLinkTarget(columnInfo.roTagsIndex).hasSameSchema(sharedRealm.getTable("class_ROSavaStrings"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'roTags': '" + table.getLinkTarget(columnInfo.roTagsIndex).getName() + "' expected - was 'class_ROSavaStrings'");
        }
        if (!columnTypes.containsKey("is_activated")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'is_activated' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // is_activated must be a BOOLEAN column. An INTEGER column holding 0 and 1 does not pass.
        if (columnTypes.get("is_activated") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'is_activated'");
        }
        if (table.isColumnNullable(columnInfo.is_activatedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'is_activated' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_activated' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("favor_number")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favor_number' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favor_number") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'favor_number'");
        }
        if (table.isColumnNullable(columnInfo.favor_numberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'favor_number' does support null values in the existing Realm file. Use corresponding boxed type for field 'favor_number' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("create_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'create_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'create_time'");
        }
        if (table.isColumnNullable(columnInfo.create_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'create_time' does support null values in the existing Realm file. Use corresponding boxed type for field 'create_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("invoiceable_amount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'invoiceable_amount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("invoiceable_amount") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'invoiceable_amount'");
        }
        if (!table.isColumnNullable(columnInfo.invoiceable_amountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'invoiceable_amount' is required. Either set @Required to field 'invoiceable_amount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("memberInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'memberInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("memberInfo") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'MemberInfoBean' for field 'memberInfo'");
        }
        if (!sharedRealm.hasTable("class_MemberInfoBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_MemberInfoBean' for field 'memberInfo'");
        }
        if (!table.getLinkTarget(columnInfo.memberInfoIndex).hasSameSchema(sharedRealm.getTable("class_MemberInfoBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'memberInfo': '" + table.getLinkTarget(columnInfo.memberInfoIndex).getName() + "' expected - was 'class_MemberInfoBean'");
        }
        if (!columnTypes.containsKey("favor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'favor' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("favor") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'FavorBean' for field 'favor'");
        }
        if (!sharedRealm.hasTable("class_FavorBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_FavorBean' for field 'favor'");
        }
        if (!table.getLinkTarget(columnInfo.favorIndex).hasSameSchema(sharedRealm.getTable("class_FavorBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'favor': '" + table.getLinkTarget(columnInfo.favorIndex).getName() + "' expected - was 'class_FavorBean'");
        }
        if (!columnTypes.containsKey("banner")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'banner' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("banner") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<BannerBean>' for field 'banner'");
        }
        if (!sharedRealm.hasTable("class_BannerBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_BannerBean' for field 'banner'");
        }
        if (!table.getLinkTarget(columnInfo.bannerIndex).hasSameSchema(sharedRealm.getTable("class_BannerBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'banner': '" + table.getLinkTarget(columnInfo.bannerIndex).getName() + "' expected - was 'class_BannerBean'");
        }
        // The returned indices are the ones validated above. Proxies of this class index their
        // rows with this set.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list in column order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The table name carries the class_ prefix. initTable and validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_UserInfoBean";
    }

    /**
     * Always creates a new managed row and fills it from the keys present in json. Absent keys
     * keep the values set while the object was built. Nothing is looked up or merged for this
     * object, so update only reaches the nested create calls for linked objects.
     */
    public static UserInfoBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each link key present in json is excluded from construction-time values, so that link is
        // written only from the JSON. The capacity of 7 matches the seven link fields.
        final List<String> excludeFields = new ArrayList<String>(7);
        if (json.has("corporate_list")) {
            excludeFields.add("corporate_list");
        }
        if (json.has("industryInfo")) {
            excludeFields.add("industryInfo");
        }
        if (json.has("label_list")) {
            excludeFields.add("label_list");
        }
        if (json.has("roTags")) {
            excludeFields.add("roTags");
        }
        if (json.has("memberInfo")) {
            excludeFields.add("memberInfo");
        }
        if (json.has("favor")) {
            excludeFields.add("favor");
        }
        if (json.has("banner")) {
            excludeFields.add("banner");
        }
        // The row exists from here on. An exception later in this method leaves it holding only
        // the fields set before the failure.
        UserInfoBean obj = realm.createObjectInternal(UserInfoBean.class, true, excludeFields);
        final UserInfoBeanRealmProxyInterface objProxy = (UserInfoBeanRealmProxyInterface) obj;
        if (json.has("user_id")) {
            // A JSON null is rejected for primitive fields with IllegalArgumentException. The
            // nullable string fields take the null instead.
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                // org.json getLong coerces numeric values and numeric strings, so 3.9 becomes 3
                // and "42" becomes 42. A non-numeric string raises JSONException.
                objProxy.realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                // getString turns non-string values into text, so a JSON number 5 is stored as
                // "5".
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("bind_card_status")) {
            if (json.isNull("bind_card_status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bind_card_status' to null.");
            } else {
                // getInt truncates, so 7.8 becomes 7. A value such as "abc" raises JSONException.
                objProxy.realmSet$bind_card_status((int) json.getInt("bind_card_status"));
            }
        }
        if (json.has("bind_card_count")) {
            if (json.isNull("bind_card_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bind_card_count' to null.");
            } else {
                objProxy.realmSet$bind_card_count((int) json.getInt("bind_card_count"));
            }
        }
        if (json.has("card_num_suffix")) {
            if (json.isNull("card_num_suffix")) {
                objProxy.realmSet$card_num_suffix(null);
            } else {
                objProxy.realmSet$card_num_suffix((String) json.getString("card_num_suffix"));
            }
        }
        if (json.has("total_km")) {
            if (json.isNull("total_km")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_km' to null.");
            } else {
                objProxy.realmSet$total_km((long) json.getLong("total_km"));
            }
        }
        if (json.has("active_time")) {
            if (json.isNull("active_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'active_time' to null.");
            } else {
                objProxy.realmSet$active_time((long) json.getLong("active_time"));
            }
        }
        if (json.has("total_hours")) {
            if (json.isNull("total_hours")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total_hours' to null.");
            } else {
                // getDouble also accepts numeric strings, so "1.25" is stored as 1.25.
                objProxy.realmSet$total_hours((double) json.getDouble("total_hours"));
            }
        }
        if (json.has("cellphone")) {
            if (json.isNull("cellphone")) {
                objProxy.realmSet$cellphone(null);
            } else {
                objProxy.realmSet$cellphone((String) json.getString("cellphone"));
            }
        }
        if (json.has("countryshort")) {
            if (json.isNull("countryshort")) {
                objProxy.realmSet$countryshort(null);
            } else {
                objProxy.realmSet$countryshort((String) json.getString("countryshort"));
            }
        }
        if (json.has("countrycode")) {
            if (json.isNull("countrycode")) {
                objProxy.realmSet$countrycode(null);
            } else {
                objProxy.realmSet$countrycode((String) json.getString("countrycode"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy.realmSet$gender(null);
            } else {
                objProxy.realmSet$gender((String) json.getString("gender"));
            }
        }
        if (json.has("birth_date")) {
            if (json.isNull("birth_date")) {
                objProxy.realmSet$birth_date(null);
            } else {
                objProxy.realmSet$birth_date((String) json.getString("birth_date"));
            }
        }
        if (json.has("head_image")) {
            if (json.isNull("head_image")) {
                objProxy.realmSet$head_image(null);
            } else {
                objProxy.realmSet$head_image((String) json.getString("head_image"));
            }
        }
        if (json.has("head_image_thumb")) {
            if (json.isNull("head_image_thumb")) {
                objProxy.realmSet$head_image_thumb(null);
            } else {
                objProxy.realmSet$head_image_thumb((String) json.getString("head_image_thumb"));
            }
        }
        if (json.has("company")) {
            if (json.isNull("company")) {
                objProxy.realmSet$company(null);
            } else {
                objProxy.realmSet$company((String) json.getString("company"));
            }
        }
        if (json.has("profession")) {
            if (json.isNull("profession")) {
                objProxy.realmSet$profession(null);
            } else {
                objProxy.realmSet$profession((String) json.getString("profession"));
            }
        }
        if (json.has("finish_order_count")) {
            if (json.isNull("finish_order_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'finish_order_count' to null.");
            } else {
                objProxy.realmSet$finish_order_count((int) json.getInt("finish_order_count"));
            }
        }
        if (json.has("amount")) {
            if (json.isNull("amount")) {
                objProxy.realmSet$amount(null);
            } else {
                objProxy.realmSet$amount((String) json.getString("amount"));
            }
        }
        if (json.has("capital_amount")) {
            if (json.isNull("capital_amount")) {
                objProxy.realmSet$capital_amount(null);
            } else {
                objProxy.realmSet$capital_amount((String) json.getString("capital_amount"));
            }
        }
        if (json.has("coupon_amount")) {
            if (json.isNull("coupon_amount")) {
                objProxy.realmSet$coupon_amount(null);
            } else {
                objProxy.realmSet$coupon_amount((String) json.getString("coupon_amount"));
            }
        }
        // A JSON null clears the list through the setter. An array first clears the existing
        // links, then each element is created through CorporateEntityRealmProxy and appended in
        // array order.
        if (json.has("corporate_list")) {
            if (json.isNull("corporate_list")) {
                objProxy.realmSet$corporate_list(null);
            } else {
                // Clearing first means the list ends with exactly the array's elements; a
                // three-element array yields three links.
                objProxy.realmGet$corporate_list().clear();
                JSONArray array = json.getJSONArray("corporate_list");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException if an element is not an object. The links
                    // appended before that element remain.
                    CorporateEntity item = CorporateEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$corporate_list().add(item);
                }
            }
        }
        if (json.has("has_corporate")) {
            if (json.isNull("has_corporate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'has_corporate' to null.");
            } else {
                objProxy.realmSet$has_corporate((int) json.getInt("has_corporate"));
            }
        }
        if (json.has("scan_times")) {
            if (json.isNull("scan_times")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'scan_times' to null.");
            } else {
                objProxy.realmSet$scan_times((int) json.getInt("scan_times"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("top_background_img")) {
            if (json.isNull("top_background_img")) {
                objProxy.realmSet$top_background_img(null);
            } else {
                objProxy.realmSet$top_background_img((String) json.getString("top_background_img"));
            }
        }
        if (json.has("industryInfo")) {
            if (json.isNull("industryInfo")) {
                objProxy.realmSet$industryInfo(null);
            } else {
                // The linked object is created first, then linked. A null value instead clears the
                // link through the setter.
                ROIndustryEntry industryInfoObj = ROIndustryEntryRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("industryInfo"), update);
                objProxy.realmSet$industryInfo(industryInfoObj);
            }
        }
        if (json.has("label_list")) {
            if (json.isNull("label_list")) {
                objProxy.realmSet$label_list(null);
            } else {
                // The label list is reset, then refilled one element at a time, in the order of
                // the JSON array.
                objProxy.realmGet$label_list().clear();
                JSONArray array = json.getJSONArray("label_list");
                for (int i = 0; i < array.length(); i++) {
                    LabelEntity item = LabelEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$label_list().add(item);
                }
            }
        }
        if (json.has("discount_amount")) {
            if (json.isNull("discount_amount")) {
                objProxy.realmSet$discount_amount(null);
            } else {
                objProxy.realmSet$discount_amount((String) json.getString("discount_amount"));
            }
        }
        if (json.has("collect_driver_count")) {
            if (json.isNull("collect_driver_count")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'collect_driver_count' to null.");
            } else {
                objProxy.realmSet$collect_driver_count((int) json.getInt("collect_driver_count"));
            }
        }
        if (json.has("combo_cnt")) {
            if (json.isNull("combo_cnt")) {
                objProxy.realmSet$combo_cnt(null);
            } else {
                objProxy.realmSet$combo_cnt((String) json.getString("combo_cnt"));
            }
        }
        if (json.has("coupon_cnt")) {
            if (json.isNull("coupon_cnt")) {
                objProxy.realmSet$coupon_cnt(null);
            } else {
                objProxy.realmSet$coupon_cnt((String) json.getString("coupon_cnt"));
            }
        }
        if (json.has("roTags")) {
            if (json.isNull("roTags")) {
                objProxy.realmSet$roTags(null);
            } else {
                // Same clear-then-append pattern for roTags. Each element is created by
                // ROSavaStringsRealmProxy with the update flag passed through.
                objProxy.realmGet$roTags().clear();
                JSONArray array = json.getJSONArray("roTags");
                for (int i = 0; i < array.length(); i++) {
                    ROSavaStrings item = ROSavaStringsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$roTags().add(item);
                }
            }
        }
        if (json.has("is_activated")) {
            if (json.isNull("is_activated")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'is_activated' to null.");
            } else {
                // org.json getBoolean accepts true and false, and also the strings "true" and
                // "false" in any case. Other values raise JSONException.
                objProxy.realmSet$is_activated((boolean) json.getBoolean("is_activated"));
            }
        }
        if (json.has("favor_number")) {
            if (json.isNull("favor_number")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'favor_number' to null.");
            } else {
                objProxy.realmSet$favor_number((long) json.getLong("favor_number"));
            }
        }
        if (json.has("create_time")) {
            if (json.isNull("create_time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
            } else {
                objProxy.realmSet$create_time((long) json.getLong("create_time"));
            }
        }
        if (json.has("invoiceable_amount")) {
            if (json.isNull("invoiceable_amount")) {
                objProxy.realmSet$invoiceable_amount(null);
            } else {
                objProxy.realmSet$invoiceable_amount((String) json.getString("invoiceable_amount"));
            }
        }
        if (json.has("memberInfo")) {
            if (json.isNull("memberInfo")) {
                objProxy.realmSet$memberInfo(null);
            } else {
                // The MemberInfoBean is created from its nested object before being linked, so a
                // failure inside it leaves this link unset.
                MemberInfoBean memberInfoObj = MemberInfoBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("memberInfo"), update);
                objProxy.realmSet$memberInfo(memberInfoObj);
            }
        }
        if (json.has("favor")) {
            if (json.isNull("favor")) {
                objProxy.realmSet$favor(null);
            } else {
                FavorBean favorObj = FavorBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("favor"), update);
                objProxy.realmSet$favor(favorObj);
            }
        }
        if (json.has("banner")) {
            if (json.isNull("banner")) {
                objProxy.realmSet$banner(null);
            } else {
                // The banner list is emptied before the array's items are appended, so the row
                // ends with one link per array element.
                objProxy.realmGet$banner().clear();
                JSONArray array = json.getJSONArray("banner");
                for (int i = 0; i < array.length(); i++) {
                    BannerBean item = BannerBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$banner().add(item);
                }
            }
        }
        // Returns the managed object created at the start, not a detached copy.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged UserInfoBean, and copies it into
     * the realm only after endObject. A malformed stream, or a null for a primitive field,
     * therefore throws before this object itself is copied in. Unknown names are skipped whole,
     * including any nested objects or arrays.
     */
    public static UserInfoBean createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserInfoBean obj = new UserInfoBean();
        final UserInfoBeanRealmProxyInterface objProxy = (UserInfoBeanRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // skipValue consumes the null token before the exception is thrown. Parsing still
                // ends there, since the exception propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    // JsonReader.nextLong also parses numeric strings, and accepts 3.0 as 3, but
                    // throws NumberFormatException for 3.5.
                    objProxy.realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    // nextString also returns numbers as text, so an unquoted 12 is stored as
                    // "12".
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("bind_card_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bind_card_status' to null.");
                } else {
                    // nextInt throws NumberFormatException for 2147483648, which does not fit in
                    // an int.
                    objProxy.realmSet$bind_card_status((int) reader.nextInt());
                }
            } else if (name.equals("bind_card_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bind_card_count' to null.");
                } else {
                    objProxy.realmSet$bind_card_count((int) reader.nextInt());
                }
            } else if (name.equals("card_num_suffix")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$card_num_suffix(null);
                } else {
                    objProxy.realmSet$card_num_suffix((String) reader.nextString());
                }
            } else if (name.equals("total_km")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_km' to null.");
                } else {
                    objProxy.realmSet$total_km((long) reader.nextLong());
                }
            } else if (name.equals("active_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'active_time' to null.");
                } else {
                    objProxy.realmSet$active_time((long) reader.nextLong());
                }
            } else if (name.equals("total_hours")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total_hours' to null.");
                } else {
                    objProxy.realmSet$total_hours((double) reader.nextDouble());
                }
            } else if (name.equals("cellphone")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cellphone(null);
                } else {
                    objProxy.realmSet$cellphone((String) reader.nextString());
                }
            } else if (name.equals("countryshort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countryshort(null);
                } else {
                    objProxy.realmSet$countryshort((String) reader.nextString());
                }
            } else if (name.equals("countrycode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countrycode(null);
                } else {
                    objProxy.realmSet$countrycode((String) reader.nextString());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                } else {
                    objProxy.realmSet$gender((String) reader.nextString());
                }
            } else if (name.equals("birth_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$birth_date(null);
                } else {
                    objProxy.realmSet$birth_date((String) reader.nextString());
                }
            } else if (name.equals("head_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$head_image(null);
                } else {
                    objProxy.realmSet$head_image((String) reader.nextString());
                }
            } else if (name.equals("head_image_thumb")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$head_image_thumb(null);
                } else {
                    objProxy.realmSet$head_image_thumb((String) reader.nextString());
                }
            } else if (name.equals("company")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$company(null);
                } else {
                    objProxy.realmSet$company((String) reader.nextString());
                }
            } else if (name.equals("profession")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$profession(null);
                } else {
                    objProxy.realmSet$profession((String) reader.nextString());
                }
            } else if (name.equals("finish_order_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'finish_order_count' to null.");
                } else {
                    objProxy.realmSet$finish_order_count((int) reader.nextInt());
                }
            } else if (name.equals("amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$amount(null);
                } else {
                    objProxy.realmSet$amount((String) reader.nextString());
                }
            } else if (name.equals("capital_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$capital_amount(null);
                } else {
                    objProxy.realmSet$capital_amount((String) reader.nextString());
                }
            } else if (name.equals("coupon_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coupon_amount(null);
                } else {
                    objProxy.realmSet$coupon_amount((String) reader.nextString());
                }
            } else if (name.equals("corporate_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$corporate_list(null);
                } else {
                    // A fresh unmanaged list is set before the array is read. Each element is read
                    // by CorporateEntityRealmProxy.createUsingJsonStream and appended in array
                    // order.
                    objProxy.realmSet$corporate_list(new RealmList<CorporateEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CorporateEntity item = CorporateEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$corporate_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("has_corporate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'has_corporate' to null.");
                } else {
                    objProxy.realmSet$has_corporate((int) reader.nextInt());
                }
            } else if (name.equals("scan_times")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'scan_times' to null.");
                } else {
                    objProxy.realmSet$scan_times((int) reader.nextInt());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("top_background_img")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$top_background_img(null);
                } else {
                    objProxy.realmSet$top_background_img((String) reader.nextString());
                }
            } else if (name.equals("industryInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$industryInfo(null);
                } else {
                    // The nested ROIndustryEntry is read from the same reader, so it must consume
                    // exactly its own object for the parsing here to continue correctly.
                    ROIndustryEntry industryInfoObj = ROIndustryEntryRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$industryInfo(industryInfoObj);
                }
            } else if (name.equals("label_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$label_list(null);
                } else {
                    objProxy.realmSet$label_list(new RealmList<LabelEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LabelEntity item = LabelEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$label_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("discount_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$discount_amount(null);
                } else {
                    objProxy.realmSet$discount_amount((String) reader.nextString());
                }
            } else if (name.equals("collect_driver_count")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'collect_driver_count' to null.");
                } else {
                    objProxy.realmSet$collect_driver_count((int) reader.nextInt());
                }
            } else if (name.equals("combo_cnt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$combo_cnt(null);
                } else {
                    objProxy.realmSet$combo_cnt((String) reader.nextString());
                }
            } else if (name.equals("coupon_cnt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$coupon_cnt(null);
                } else {
                    objProxy.realmSet$coupon_cnt((String) reader.nextString());
                }
            } else if (name.equals("roTags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$roTags(null);
                } else {
                    objProxy.realmSet$roTags(new RealmList<ROSavaStrings>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ROSavaStrings item = ROSavaStringsRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$roTags().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("is_activated")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'is_activated' to null.");
                } else {
                    // nextBoolean requires a JSON boolean token. A quoted "true" throws
                    // IllegalStateException.
                    objProxy.realmSet$is_activated((boolean) reader.nextBoolean());
                }
            } else if (name.equals("favor_number")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'favor_number' to null.");
                } else {
                    objProxy.realmSet$favor_number((long) reader.nextLong());
                }
            } else if (name.equals("create_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'create_time' to null.");
                } else {
                    objProxy.realmSet$create_time((long) reader.nextLong());
                }
            } else if (name.equals("invoiceable_amount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$invoiceable_amount(null);
                } else {
                    objProxy.realmSet$invoiceable_amount((String) reader.nextString());
                }
            } else if (name.equals("memberInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$memberInfo(null);
                } else {
                    MemberInfoBean memberInfoObj = MemberInfoBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$memberInfo(memberInfoObj);
                }
            } else if (name.equals("favor")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$favor(null);
                } else {
                    FavorBean favorObj = FavorBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$favor(favorObj);
                }
            } else if (name.equals("banner")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banner(null);
                } else {
                    objProxy.realmSet$banner(new RealmList<BannerBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BannerBean item = BannerBeanRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$banner().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised names are skipped with their whole value, so extra keys in the
                // stream do no harm.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only here does the parsed object reach the realm. The returned object is the managed
        // copy, not the local obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object itself when it is already managed by a realm at the same path. Otherwise it
     * returns a cached copy or makes a new one. A managed object from a realm on another thread is
     * rejected with IllegalArgumentException.
     */
    public static UserInfoBean copyOrUpdate(Realm realm, UserInfoBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread identity is compared before the path, so an object from another thread is
            // rejected even if its realm opened the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file on the same thread: no copy is made and the caller gets its own object
            // back.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // An object already copied during this operation, for example one reached through two
        // links, yields the same copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserInfoBean) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates an empty managed row and copies every field from newObject through the accessors.
     * Linked objects go through their own copyOrUpdate with the same cache, so an object reached
     * twice, or a cycle back to newObject, maps to one row.
     */
    public static UserInfoBean copy(Realm realm, UserInfoBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserInfoBean) cachedRealmObject;
        }
        // The new row is created with an empty excluded-field list, so no link field is held back
        // while the object is built.
        UserInfoBean realmObject = realm.createObjectInternal(UserInfoBean.class, false, Collections.<String>emptyList());
        // Cached before any field is copied, so a linked object that points back to newObject
        // resolves to this row instead of recursing forever.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        UserInfoBeanRealmProxyInterface realmObjectSource = (UserInfoBeanRealmProxyInterface) newObject;
        UserInfoBeanRealmProxyInterface realmObjectCopy = (UserInfoBeanRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$user_id(realmObjectSource.realmGet$user_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$bind_card_status(realmObjectSource.realmGet$bind_card_status());
        realmObjectCopy.realmSet$bind_card_count(realmObjectSource.realmGet$bind_card_count());
        realmObjectCopy.realmSet$card_num_suffix(realmObjectSource.realmGet$card_num_suffix());
        realmObjectCopy.realmSet$total_km(realmObjectSource.realmGet$total_km());
        realmObjectCopy.realmSet$active_time(realmObjectSource.realmGet$active_time());
        realmObjectCopy.realmSet$total_hours(realmObjectSource.realmGet$total_hours());
        realmObjectCopy.realmSet$cellphone(realmObjectSource.realmGet$cellphone());
        realmObjectCopy.realmSet$countryshort(realmObjectSource.realmGet$countryshort());
        realmObjectCopy.realmSet$countrycode(realmObjectSource.realmGet$countrycode());
        realmObjectCopy.realmSet$gender(realmObjectSource.realmGet$gender());
        realmObjectCopy.realmSet$birth_date(realmObjectSource.realmGet$birth_date());
        realmObjectCopy.realmSet$head_image(realmObjectSource.realmGet$head_image());
        realmObjectCopy.realmSet$head_image_thumb(realmObjectSource.realmGet$head_image_thumb());
        realmObjectCopy.realmSet$company(realmObjectSource.realmGet$company());
        realmObjectCopy.realmSet$profession(realmObjectSource.realmGet$profession());
        realmObjectCopy.realmSet$finish_order_count(realmObjectSource.realmGet$finish_order_count());
        realmObjectCopy.realmSet$amount(realmObjectSource.realmGet$amount());
        realmObjectCopy.realmSet$capital_amount(realmObjectSource.realmGet$capital_amount());
        realmObjectCopy.realmSet$coupon_amount(realmObjectSource.realmGet$coupon_amount());
        // A null source list adds nothing. Otherwise items are appended to the copy's managed list
        // in source order, and any item already in the cache is reused rather than copied again.
        RealmList<CorporateEntity> corporate_listList = realmObjectSource.realmGet$corporate_list();
        if (corporate_listList != null) {
            RealmList<CorporateEntity> corporate_listRealmList = realmObjectCopy.realmGet$corporate_list();
            for (int i = 0; i < corporate_listList.size(); i++) {
                CorporateEntity corporate_listItem = corporate_listList.get(i);
                CorporateEntity cachecorporate_list = (CorporateEntity) cache.get(corporate_listItem);
                if (cachecorporate_list != null) {
                    corporate_listRealmList.add(cachecorporate_list);
                } else {
                    corporate_listRealmList.add(CorporateEntityRealmProxy.copyOrUpdate(realm, corporate_listItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$has_corporate(realmObjectSource.realmGet$has_corporate());
        realmObjectCopy.realmSet$scan_times(realmObjectSource.realmGet$scan_times());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$top_background_img(realmObjectSource.realmGet$top_background_img());
        // A cached ROIndustryEntry is linked directly. An uncached one is copied by its own class
        // first.
        ROIndustryEntry industryInfoObj = realmObjectSource.realmGet$industryInfo();
        if (industryInfoObj != null) {
            ROIndustryEntry cacheindustryInfo = (ROIndustryEntry) cache.get(industryInfoObj);
            if (cacheindustryInfo != null) {
                realmObjectCopy.realmSet$industryInfo(cacheindustryInfo);
            } else {
                realmObjectCopy.realmSet$industryInfo(ROIndustryEntryRealmProxy.copyOrUpdate(realm, industryInfoObj, update, cache));
            }
        } else {
            // An explicit null clears the link in the new row.
            realmObjectCopy.realmSet$industryInfo(null);
        }
        RealmList<LabelEntity> label_listList = realmObjectSource.realmGet$label_list();
        if (label_listList != null) {
            RealmList<LabelEntity> label_listRealmList = realmObjectCopy.realmGet$label_list();
            for (int i = 0; i < label_listList.size(); i++) {
                LabelEntity label_listItem = label_listList.get(i);
                LabelEntity cachelabel_list = (LabelEntity) cache.get(label_listItem);
                if (cachelabel_list != null) {
                    label_listRealmList.add(cachelabel_list);
                } else {
                    label_listRealmList.add(LabelEntityRealmProxy.copyOrUpdate(realm, label_listItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$discount_amount(realmObjectSource.realmGet$discount_amount());
        realmObjectCopy.realmSet$collect_driver_count(realmObjectSource.realmGet$collect_driver_count());
        realmObjectCopy.realmSet$combo_cnt(realmObjectSource.realmGet$combo_cnt());
        realmObjectCopy.realmSet$coupon_cnt(realmObjectSource.realmGet$coupon_cnt());
        RealmList<ROSavaStrings> roTagsList = realmObjectSource.realmGet$roTags();
        if (roTagsList != null) {
            RealmList<ROSavaStrings> roTagsRealmList = realmObjectCopy.realmGet$roTags();
            for (int i = 0; i < roTagsList.size(); i++) {
                ROSavaStrings roTagsItem = roTagsList.get(i);
                ROSavaStrings cacheroTags = (ROSavaStrings) cache.get(roTagsItem);
                if (cacheroTags != null) {
                    roTagsRealmList.add(cacheroTags);
                } else {
                    roTagsRealmList.add(ROSavaStringsRealmProxy.copyOrUpdate(realm, roTagsItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$is_activated(realmObjectSource.realmGet$is_activated());
        realmObjectCopy.realmSet$favor_number(realmObjectSource.realmGet$favor_number());
        realmObjectCopy.realmSet$create_time(realmObjectSource.realmGet$create_time());
        realmObjectCopy.realmSet$invoiceable_amount(realmObjectSource.realmGet$invoiceable_amount());
        MemberInfoBean memberInfoObj = realmObjectSource.realmGet$memberInfo();
        if (memberInfoObj != null) {
            MemberInfoBean cachememberInfo = (MemberInfoBean) cache.get(memberInfoObj);
            if (cachememberInfo != null) {
                realmObjectCopy.realmSet$memberInfo(cachememberInfo);
            } else {
                realmObjectCopy.realmSet$memberInfo(MemberInfoBeanRealmProxy.copyOrUpdate(realm, memberInfoObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$memberInfo(null);
        }
        FavorBean favorObj = realmObjectSource.realmGet$favor();
        if (favorObj != null) {
            FavorBean cachefavor = (FavorBean) cache.get(favorObj);
            if (cachefavor != null) {
                realmObjectCopy.realmSet$favor(cachefavor);
            } else {
                realmObjectCopy.realmSet$favor(FavorBeanRealmProxy.copyOrUpdate(realm, favorObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$favor(null);
        }
        RealmList<BannerBean> bannerList = realmObjectSource.realmGet$banner();
        if (bannerList != null) {
            RealmList<BannerBean> bannerRealmList = realmObjectCopy.realmGet$banner();
            for (int i = 0; i < bannerList.size(); i++) {
                BannerBean bannerItem = bannerList.get(i);
                BannerBean cachebanner = (BannerBean) cache.get(bannerItem);
                if (cachebanner != null) {
                    bannerRealmList.add(cachebanner);
                } else {
                    bannerRealmList.add(BannerBeanRealmProxy.copyOrUpdate(realm, bannerItem, update, cache));
                }
            }
        }
        // Returns the managed copy. newObject is not modified.
        return realmObject;
    }

    /**
     * Writes object into a new row with raw table calls, bypassing proxies, and returns the new
     * row index. An object already managed by a realm at the same path is not written again, and
     * its existing row index is returned instead.
     */
    public static long insert(Realm realm, UserInfoBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and column info are fetched once per call and reused for every
        // write below.
        long tableNativePtr = realm.getTable(UserInfoBean.class).getNativeTablePointer();
        UserInfoBeanColumnInfo columnInfo = (UserInfoBeanColumnInfo) realm.schema.getColumnInfo(UserInfoBean.class);
        // Adds exactly one empty row and returns its index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before links are written, so a child whose links point back to this object
        // finds this row index in the cache.
        cache.put(object, rowIndex);
        UserInfoBeanRealmProxyInterface source = (UserInfoBeanRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, source.realmGet$user_id(), false);
        String realmGet$name = source.realmGet$name();
        // Null strings are skipped, so that column keeps whatever the new row held for it.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bind_card_statusIndex, rowIndex, source.realmGet$bind_card_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bind_card_countIndex, rowIndex, source.realmGet$bind_card_count(), false);
        String realmGet$card_num_suffix = source.realmGet$card_num_suffix();
        if (realmGet$card_num_suffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.card_num_suffixIndex, rowIndex, realmGet$card_num_suffix, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.total_kmIndex, rowIndex, source.realmGet$total_km(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_timeIndex, rowIndex, source.realmGet$active_time(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.total_hoursIndex, rowIndex, source.realmGet$total_hours(), false);
        String realmGet$cellphone = source.realmGet$cellphone();
        if (realmGet$cellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cellphoneIndex, rowIndex, realmGet$cellphone, false);
        }
        String realmGet$countryshort = source.realmGet$countryshort();
        if (realmGet$countryshort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryshortIndex, rowIndex, realmGet$countryshort, false);
        }
        String realmGet$countrycode = source.realmGet$countrycode();
        if (realmGet$countrycode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countrycodeIndex, rowIndex, realmGet$countrycode, false);
        }
        String realmGet$gender = source.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        }
        String realmGet$birth_date = source.realmGet$birth_date();
        if (realmGet$birth_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birth_dateIndex, rowIndex, realmGet$birth_date, false);
        }
        String realmGet$head_image = source.realmGet$head_image();
        if (realmGet$head_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.head_imageIndex, rowIndex, realmGet$head_image, false);
        }
        String realmGet$head_image_thumb = source.realmGet$head_image_thumb();
        if (realmGet$head_image_thumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.head_image_thumbIndex, rowIndex, realmGet$head_image_thumb, false);
        }
        String realmGet$company = source.realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$company, false);
        }
        String realmGet$profession = source.realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.professionIndex, rowIndex, realmGet$profession, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.finish_order_countIndex, rowIndex, source.realmGet$finish_order_count(), false);
        String realmGet$amount = source.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        }
        String realmGet$capital_amount = source.realmGet$capital_amount();
        if (realmGet$capital_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capital_amountIndex, rowIndex, realmGet$capital_amount, false);
        }
        String realmGet$coupon_amount = source.realmGet$coupon_amount();
        if (realmGet$coupon_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coupon_amountIndex, rowIndex, realmGet$coupon_amount, false);
        }
        RealmList<CorporateEntity> corporate_listList = source.realmGet$corporate_list();
        if (corporate_listList != null) {
            // Link-list pointer for this row's corporate_list. Items are appended only when the
            // source list is non-null.
            long corporate_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.corporate_listIndex, rowIndex);
            for (CorporateEntity corporate_listItem : corporate_listList) {
                Long cacheItemIndexcorporate_list = cache.get(corporate_listItem);
                if (cacheItemIndexcorporate_list == null) {
                    // An item not yet in the cache is inserted first, and its new row index is
                    // then linked.
                    cacheItemIndexcorporate_list = CorporateEntityRealmProxy.insert(realm, corporate_listItem, cache);
                }
                LinkView.nativeAdd(corporate_listNativeLinkViewPtr, cacheItemIndexcorporate_list);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.has_corporateIndex, rowIndex, source.realmGet$has_corporate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scan_timesIndex, rowIndex, source.realmGet$scan_times(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        String realmGet$top_background_img = source.realmGet$top_background_img();
        if (realmGet$top_background_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.top_background_imgIndex, rowIndex, realmGet$top_background_img, false);
        }
        ROIndustryEntry industryInfoObj = source.realmGet$industryInfo();
        if (industryInfoObj != null) {
            Long cacheindustryInfo = cache.get(industryInfoObj);
            if (cacheindustryInfo == null) {
                cacheindustryInfo = ROIndustryEntryRealmProxy.insert(realm, industryInfoObj, cache);
            }
            // The link is written only when the source holds an object. A null source leaves the
            // new row's link as it was created.
            Table.nativeSetLink(tableNativePtr, columnInfo.industryInfoIndex, rowIndex, cacheindustryInfo, false);
        }
        RealmList<LabelEntity> label_listList = source.realmGet$label_list();
        if (label_listList != null) {
            long label_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.label_listIndex, rowIndex);
            for (LabelEntity label_listItem : label_listList) {
                Long cacheItemIndexlabel_list = cache.get(label_listItem);
                if (cacheItemIndexlabel_list == null) {
                    cacheItemIndexlabel_list = LabelEntityRealmProxy.insert(realm, label_listItem, cache);
                }
                LinkView.nativeAdd(label_listNativeLinkViewPtr, cacheItemIndexlabel_list);
            }
        }
        String realmGet$discount_amount = source.realmGet$discount_amount();
        if (realmGet$discount_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discount_amountIndex, rowIndex, realmGet$discount_amount, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.collect_driver_countIndex, rowIndex, source.realmGet$collect_driver_count(), false);
        String realmGet$combo_cnt = source.realmGet$combo_cnt();
        if (realmGet$combo_cnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.combo_cntIndex, rowIndex, realmGet$combo_cnt, false);
        }
        String realmGet$coupon_cnt = source.realmGet$coupon_cnt();
        if (realmGet$coupon_cnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coupon_cntIndex, rowIndex, realmGet$coupon_cnt, false);
        }
        RealmList<ROSavaStrings> roTagsList = source.realmGet$roTags();
        if (roTagsList != null) {
            long roTagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.roTagsIndex, rowIndex);
            for (ROSavaStrings roTagsItem : roTagsList) {
                Long cacheItemIndexroTags = cache.get(roTagsItem);
                if (cacheItemIndexroTags == null) {
                    cacheItemIndexroTags = ROSavaStringsRealmProxy.insert(realm, roTagsItem, cache);
                }
                LinkView.nativeAdd(roTagsNativeLinkViewPtr, cacheItemIndexroTags);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activatedIndex, rowIndex, source.realmGet$is_activated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favor_numberIndex, rowIndex, source.realmGet$favor_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, source.realmGet$create_time(), false);
        String realmGet$invoiceable_amount = source.realmGet$invoiceable_amount();
        if (realmGet$invoiceable_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceable_amountIndex, rowIndex, realmGet$invoiceable_amount, false);
        }
        MemberInfoBean memberInfoObj = source.realmGet$memberInfo();
        if (memberInfoObj != null) {
            Long cachememberInfo = cache.get(memberInfoObj);
            if (cachememberInfo == null) {
                cachememberInfo = MemberInfoBeanRealmProxy.insert(realm, memberInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.memberInfoIndex, rowIndex, cachememberInfo, false);
        }
        FavorBean favorObj = source.realmGet$favor();
        if (favorObj != null) {
            Long cachefavor = cache.get(favorObj);
            if (cachefavor == null) {
                cachefavor = FavorBeanRealmProxy.insert(realm, favorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.favorIndex, rowIndex, cachefavor, false);
        }
        RealmList<BannerBean> bannerList = source.realmGet$banner();
        if (bannerList != null) {
            long bannerNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.bannerIndex, rowIndex);
            for (BannerBean bannerItem : bannerList) {
                Long cacheItemIndexbanner = cache.get(bannerItem);
                if (cacheItemIndexbanner == null) {
                    cacheItemIndexbanner = BannerBeanRealmProxy.insert(realm, bannerItem, cache);
                }
                LinkView.nativeAdd(bannerNativeLinkViewPtr, cacheItemIndexbanner);
            }
        }
        // Returns the row index so that callers, and parent objects linking to this one, can point
        // at the row.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator. Objects already in the cache are skipped, so an
     * object listed twice, or one already inserted as a child, is written once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            UserInfoBean object = (UserInfoBean) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same row-writing path as insert, except that null strings become explicit nulls, link lists
     * are cleared before refilling, null links are nullified, and linked objects go through
     * insertOrUpdate. No existing row is searched for, so each unmanaged object still becomes a
     * new row.
     */
    public static long insertOrUpdate(Realm realm, UserInfoBean object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(UserInfoBean.class).getNativeTablePointer();
        UserInfoBeanColumnInfo columnInfo = (UserInfoBeanColumnInfo) realm.schema.getColumnInfo(UserInfoBean.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        UserInfoBeanRealmProxyInterface source = (UserInfoBeanRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, source.realmGet$user_id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // Writes an explicit null, where insert would leave the column as the new row held it.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bind_card_statusIndex, rowIndex, source.realmGet$bind_card_status(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.bind_card_countIndex, rowIndex, source.realmGet$bind_card_count(), false);
        String realmGet$card_num_suffix = source.realmGet$card_num_suffix();
        if (realmGet$card_num_suffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.card_num_suffixIndex, rowIndex, realmGet$card_num_suffix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.card_num_suffixIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.total_kmIndex, rowIndex, source.realmGet$total_km(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.active_timeIndex, rowIndex, source.realmGet$active_time(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.total_hoursIndex, rowIndex, source.realmGet$total_hours(), false);
        String realmGet$cellphone = source.realmGet$cellphone();
        if (realmGet$cellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cellphoneIndex, rowIndex, realmGet$cellphone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cellphoneIndex, rowIndex, false);
        }
        String realmGet$countryshort = source.realmGet$countryshort();
        if (realmGet$countryshort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryshortIndex, rowIndex, realmGet$countryshort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryshortIndex, rowIndex, false);
        }
        String realmGet$countrycode = source.realmGet$countrycode();
        if (realmGet$countrycode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countrycodeIndex, rowIndex, realmGet$countrycode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countrycodeIndex, rowIndex, false);
        }
        String realmGet$gender = source.realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        String realmGet$birth_date = source.realmGet$birth_date();
        if (realmGet$birth_date != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.birth_dateIndex, rowIndex, realmGet$birth_date, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.birth_dateIndex, rowIndex, false);
        }
        String realmGet$head_image = source.realmGet$head_image();
        if (realmGet$head_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.head_imageIndex, rowIndex, realmGet$head_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.head_imageIndex, rowIndex, false);
        }
        String realmGet$head_image_thumb = source.realmGet$head_image_thumb();
        if (realmGet$head_image_thumb != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.head_image_thumbIndex, rowIndex, realmGet$head_image_thumb, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.head_image_thumbIndex, rowIndex, false);
        }
        String realmGet$company = source.realmGet$company();
        if (realmGet$company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.companyIndex, rowIndex, realmGet$company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.companyIndex, rowIndex, false);
        }
        String realmGet$profession = source.realmGet$profession();
        if (realmGet$profession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.professionIndex, rowIndex, realmGet$profession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.professionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.finish_order_countIndex, rowIndex, source.realmGet$finish_order_count(), false);
        String realmGet$amount = source.realmGet$amount();
        if (realmGet$amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.amountIndex, rowIndex, realmGet$amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.amountIndex, rowIndex, false);
        }
        String realmGet$capital_amount = source.realmGet$capital_amount();
        if (realmGet$capital_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capital_amountIndex, rowIndex, realmGet$capital_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.capital_amountIndex, rowIndex, false);
        }
        String realmGet$coupon_amount = source.realmGet$coupon_amount();
        if (realmGet$coupon_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coupon_amountIndex, rowIndex, realmGet$coupon_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coupon_amountIndex, rowIndex, false);
        }
        RealmList<CorporateEntity> corporate_listList = source.realmGet$corporate_list();
        long corporate_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.corporate_listIndex, rowIndex);
        // The list is cleared before refilling even on a fresh row, and a null source leaves it
        // empty.
        LinkView.nativeClear(corporate_listNativeLinkViewPtr);
        if (corporate_listList != null) {
            for (CorporateEntity corporate_listItem : corporate_listList) {
                Long cacheItemIndexcorporate_list = cache.get(corporate_listItem);
                if (cacheItemIndexcorporate_list == null) {
                    // Children go through insertOrUpdate, so the same null-writing behaviour
                    // applies down the whole graph.
                    cacheItemIndexcorporate_list = CorporateEntityRealmProxy.insertOrUpdate(realm, corporate_listItem, cache);
                }
                LinkView.nativeAdd(corporate_listNativeLinkViewPtr, cacheItemIndexcorporate_list);
            }
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.has_corporateIndex, rowIndex, source.realmGet$has_corporate(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.scan_timesIndex, rowIndex, source.realmGet$scan_times(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        String realmGet$top_background_img = source.realmGet$top_background_img();
        if (realmGet$top_background_img != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.top_background_imgIndex, rowIndex, realmGet$top_background_img, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.top_background_imgIndex, rowIndex, false);
        }
        ROIndustryEntry industryInfoObj = source.realmGet$industryInfo();
        if (industryInfoObj != null) {
            Long cacheindustryInfo = cache.get(industryInfoObj);
            if (cacheindustryInfo == null) {
                cacheindustryInfo = ROIndustryEntryRealmProxy.insertOrUpdate(realm, industryInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.industryInfoIndex, rowIndex, cacheindustryInfo, false);
        } else {
            // A null source explicitly nullifies the link instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.industryInfoIndex, rowIndex);
        }
        RealmList<LabelEntity> label_listList = source.realmGet$label_list();
        long label_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.label_listIndex, rowIndex);
        LinkView.nativeClear(label_listNativeLinkViewPtr);
        if (label_listList != null) {
            for (LabelEntity label_listItem : label_listList) {
                Long cacheItemIndexlabel_list = cache.get(label_listItem);
                if (cacheItemIndexlabel_list == null) {
                    cacheItemIndexlabel_list = LabelEntityRealmProxy.insertOrUpdate(realm, label_listItem, cache);
                }
                LinkView.nativeAdd(label_listNativeLinkViewPtr, cacheItemIndexlabel_list);
            }
        }
        String realmGet$discount_amount = source.realmGet$discount_amount();
        if (realmGet$discount_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.discount_amountIndex, rowIndex, realmGet$discount_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.discount_amountIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.collect_driver_countIndex, rowIndex, source.realmGet$collect_driver_count(), false);
        String realmGet$combo_cnt = source.realmGet$combo_cnt();
        if (realmGet$combo_cnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.combo_cntIndex, rowIndex, realmGet$combo_cnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.combo_cntIndex, rowIndex, false);
        }
        String realmGet$coupon_cnt = source.realmGet$coupon_cnt();
        if (realmGet$coupon_cnt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.coupon_cntIndex, rowIndex, realmGet$coupon_cnt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.coupon_cntIndex, rowIndex, false);
        }
        RealmList<ROSavaStrings> roTagsList = source.realmGet$roTags();
        long roTagsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.roTagsIndex, rowIndex);
        LinkView.nativeClear(roTagsNativeLinkViewPtr);
        if (roTagsList != null) {
            for (ROSavaStrings roTagsItem : roTagsList) {
                Long cacheItemIndexroTags = cache.get(roTagsItem);
                if (cacheItemIndexroTags == null) {
                    cacheItemIndexroTags = ROSavaStringsRealmProxy.insertOrUpdate(realm, roTagsItem, cache);
                }
                LinkView.nativeAdd(roTagsNativeLinkViewPtr, cacheItemIndexroTags);
            }
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.is_activatedIndex, rowIndex, source.realmGet$is_activated(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.favor_numberIndex, rowIndex, source.realmGet$favor_number(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.create_timeIndex, rowIndex, source.realmGet$create_time(), false);
        String realmGet$invoiceable_amount = source.realmGet$invoiceable_amount();
        if (realmGet$invoiceable_amount != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invoiceable_amountIndex, rowIndex, realmGet$invoiceable_amount, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invoiceable_amountIndex, rowIndex, false);
        }
        MemberInfoBean memberInfoObj = source.realmGet$memberInfo();
        if (memberInfoObj != null) {
            Long cachememberInfo = cache.get(memberInfoObj);
            if (cachememberInfo == null) {
                cachememberInfo = MemberInfoBeanRealmProxy.insertOrUpdate(realm, memberInfoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.memberInfoIndex, rowIndex, cachememberInfo, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.memberInfoIndex, rowIndex);
        }
        FavorBean favorObj = source.realmGet$favor();
        if (favorObj != null) {
            Long cachefavor = cache.get(favorObj);
            if (cachefavor == null) {
                cachefavor = FavorBeanRealmProxy.insertOrUpdate(realm, favorObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.favorIndex, rowIndex, cachefavor, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.favorIndex, rowIndex);
        }
        RealmList<BannerBean> bannerList = source.realmGet$banner();
        long bannerNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.bannerIndex, rowIndex);
        LinkView.nativeClear(bannerNativeLinkViewPtr);
        if (bannerList != null) {
            for (BannerBean bannerItem : bannerList) {
                Long cacheItemIndexbanner = cache.get(bannerItem);
                if (cacheItemIndexbanner == null) {
                    cacheItemIndexbanner = BannerBeanRealmProxy.insertOrUpdate(realm, bannerItem, cache);
                }
                LinkView.nativeAdd(bannerNativeLinkViewPtr, cacheItemIndexbanner);
            }
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate. Objects already in the cache are skipped, so duplicates are
     * written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            UserInfoBean object = (UserInfoBean) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose links go at most maxDepth levels deep. With
     * maxDepth 0, the lists are set to null, and each single link calls its class's helper with
     * depth 1, which is beyond the limit. The cache maps each managed object to its copy and the
     * shallowest depth at which it was filled.
     */
    public static UserInfoBean createDetachedCopy(UserInfoBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the depth limit or for a null source. For example, depth 3 with
        // maxDepth 2 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserInfoBean unmanagedObject;
        if (cachedObject != null) {
            // A cached copy filled at depth 2 is reused unchanged for depth 2 or deeper. A request
            // at depth 1 refills the same object so that it reaches one level further.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserInfoBean) cachedObject.object;
            }
            unmanagedObject = (UserInfoBean) cachedObject.object;
            // Lowering minDepth records that this copy is now filled from the shallower depth.
            cachedObject.minDepth = currentDepth;
        } else {
            // Cached before any field is copied, so a cycle back to this object returns the copy
            // under construction instead of recursing endlessly.
            unmanagedObject = new UserInfoBean();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        UserInfoBeanRealmProxyInterface unmanagedCopy = (UserInfoBeanRealmProxyInterface) unmanagedObject;
        UserInfoBeanRealmProxyInterface realmSource = (UserInfoBeanRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$user_id(realmSource.realmGet$user_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$bind_card_status(realmSource.realmGet$bind_card_status());
        unmanagedCopy.realmSet$bind_card_count(realmSource.realmGet$bind_card_count());
        unmanagedCopy.realmSet$card_num_suffix(realmSource.realmGet$card_num_suffix());
        unmanagedCopy.realmSet$total_km(realmSource.realmGet$total_km());
        unmanagedCopy.realmSet$active_time(realmSource.realmGet$active_time());
        unmanagedCopy.realmSet$total_hours(realmSource.realmGet$total_hours());
        unmanagedCopy.realmSet$cellphone(realmSource.realmGet$cellphone());
        unmanagedCopy.realmSet$countryshort(realmSource.realmGet$countryshort());
        unmanagedCopy.realmSet$countrycode(realmSource.realmGet$countrycode());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$birth_date(realmSource.realmGet$birth_date());
        unmanagedCopy.realmSet$head_image(realmSource.realmGet$head_image());
        unmanagedCopy.realmSet$head_image_thumb(realmSource.realmGet$head_image_thumb());
        unmanagedCopy.realmSet$company(realmSource.realmGet$company());
        unmanagedCopy.realmSet$profession(realmSource.realmGet$profession());
        unmanagedCopy.realmSet$finish_order_count(realmSource.realmGet$finish_order_count());
        unmanagedCopy.realmSet$amount(realmSource.realmGet$amount());
        unmanagedCopy.realmSet$capital_amount(realmSource.realmGet$capital_amount());
        unmanagedCopy.realmSet$coupon_amount(realmSource.realmGet$coupon_amount());
        // At the depth limit, a list field is set to null rather than to an empty list, so readers
        // can tell that it was cut off.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$corporate_list(null);
        } else {
            RealmList<CorporateEntity> managedcorporate_listList = realmSource.realmGet$corporate_list();
            RealmList<CorporateEntity> unmanagedcorporate_listList = new RealmList<CorporateEntity>();
            unmanagedCopy.realmSet$corporate_list(unmanagedcorporate_listList);
            // Each element is detached at one level deeper, so the elements' own links get one
            // level less room.
            for (int i = 0; i < managedcorporate_listList.size(); i++) {
                unmanagedcorporate_listList.add(CorporateEntityRealmProxy.createDetachedCopy(managedcorporate_listList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$has_corporate(realmSource.realmGet$has_corporate());
        unmanagedCopy.realmSet$scan_times(realmSource.realmGet$scan_times());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$top_background_img(realmSource.realmGet$top_background_img());
        // The single link is detached at currentDepth + 1, so at the depth limit the linked
        // ROIndustryEntry is dropped.
        unmanagedCopy.realmSet$industryInfo(ROIndustryEntryRealmProxy.createDetachedCopy(realmSource.realmGet$industryInfo(), currentDepth + 1, maxDepth, cache));
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$label_list(null);
        } else {
            RealmList<LabelEntity> managedlabel_listList = realmSource.realmGet$label_list();
            RealmList<LabelEntity> unmanagedlabel_listList = new RealmList<LabelEntity>();
            unmanagedCopy.realmSet$label_list(unmanagedlabel_listList);
            for (int i = 0; i < managedlabel_listList.size(); i++) {
                unmanagedlabel_listList.add(LabelEntityRealmProxy.createDetachedCopy(managedlabel_listList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$discount_amount(realmSource.realmGet$discount_amount());
        unmanagedCopy.realmSet$collect_driver_count(realmSource.realmGet$collect_driver_count());
        unmanagedCopy.realmSet$combo_cnt(realmSource.realmGet$combo_cnt());
        unmanagedCopy.realmSet$coupon_cnt(realmSource.realmGet$coupon_cnt());
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$roTags(null);
        } else {
            RealmList<ROSavaStrings> managedroTagsList = realmSource.realmGet$roTags();
            RealmList<ROSavaStrings> unmanagedroTagsList = new RealmList<ROSavaStrings>();
            unmanagedCopy.realmSet$roTags(unmanagedroTagsList);
            for (int i = 0; i < managedroTagsList.size(); i++) {
                unmanagedroTagsList.add(ROSavaStringsRealmProxy.createDetachedCopy(managedroTagsList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$is_activated(realmSource.realmGet$is_activated());
        unmanagedCopy.realmSet$favor_number(realmSource.realmGet$favor_number());
        unmanagedCopy.realmSet$create_time(realmSource.realmGet$create_time());
        unmanagedCopy.realmSet$invoiceable_amount(realmSource.realmGet$invoiceable_amount());
        unmanagedCopy.realmSet$memberInfo(MemberInfoBeanRealmProxy.createDetachedCopy(realmSource.realmGet$memberInfo(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$favor(FavorBeanRealmProxy.createDetachedCopy(realmSource.realmGet$favor(), currentDepth + 1, maxDepth, cache));
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$banner(null);
        } else {
            RealmList<BannerBean> managedbannerList = realmSource.realmGet$banner();
            RealmList<BannerBean> unmanagedbannerList = new RealmList<BannerBean>();
            unmanagedCopy.realmSet$banner(unmanagedbannerList);
            for (int i = 0; i < managedbannerList.size(); i++) {
                unmanagedbannerList.add(BannerBeanRealmProxy.createDetachedCopy(managedbannerList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        // The returned object is not managed; changes to it do not reach the realm until it is
        // copied back.
        return unmanagedObject;
    }

    /**
     * Builds a one-line summary of all 40 fields, such as UserInfoBean =
     * [{user_id:7},{name:null},...]. Lists are shown as their type and size, and single links as
     * the class name or null.
     */
    @Override
    public String toString() {
        // Checked first, because every getter below would otherwise fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserInfoBean = [");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bind_card_status:");
        stringBuilder.append(realmGet$bind_card_status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bind_card_count:");
        stringBuilder.append(realmGet$bind_card_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{card_num_suffix:");
        stringBuilder.append(realmGet$card_num_suffix() != null ? realmGet$card_num_suffix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_km:");
        stringBuilder.append(realmGet$total_km());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{active_time:");
        stringBuilder.append(realmGet$active_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_hours:");
        stringBuilder.append(realmGet$total_hours());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cellphone:");
        stringBuilder.append(realmGet$cellphone() != null ? realmGet$cellphone() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryshort:");
        stringBuilder.append(realmGet$countryshort() != null ? realmGet$countryshort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countrycode:");
        stringBuilder.append(realmGet$countrycode() != null ? realmGet$countrycode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gender:");
        stringBuilder.append(realmGet$gender() != null ? realmGet$gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birth_date:");
        stringBuilder.append(realmGet$birth_date() != null ? realmGet$birth_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{head_image:");
        stringBuilder.append(realmGet$head_image() != null ? realmGet$head_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{head_image_thumb:");
        stringBuilder.append(realmGet$head_image_thumb() != null ? realmGet$head_image_thumb() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{company:");
        stringBuilder.append(realmGet$company() != null ? realmGet$company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{profession:");
        stringBuilder.append(realmGet$profession() != null ? realmGet$profession() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{finish_order_count:");
        stringBuilder.append(realmGet$finish_order_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{amount:");
        stringBuilder.append(realmGet$amount() != null ? realmGet$amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capital_amount:");
        stringBuilder.append(realmGet$capital_amount() != null ? realmGet$capital_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon_amount:");
        stringBuilder.append(realmGet$coupon_amount() != null ? realmGet$coupon_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{corporate_list:");
        // Only the size is printed, so a list of three companies shows as
        // RealmList<CorporateEntity>[3].
        stringBuilder.append("RealmList<CorporateEntity>[").append(realmGet$corporate_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has_corporate:");
        stringBuilder.append(realmGet$has_corporate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scan_times:");
        stringBuilder.append(realmGet$scan_times());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{top_background_img:");
        stringBuilder.append(realmGet$top_background_img() != null ? realmGet$top_background_img() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industryInfo:");
        // A linked object is shown only by its class name, not by its contents.
        stringBuilder.append(realmGet$industryInfo() != null ? "ROIndustryEntry" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{label_list:");
        stringBuilder.append("RealmList<LabelEntity>[").append(realmGet$label_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discount_amount:");
        stringBuilder.append(realmGet$discount_amount() != null ? realmGet$discount_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{collect_driver_count:");
        stringBuilder.append(realmGet$collect_driver_count());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{combo_cnt:");
        stringBuilder.append(realmGet$combo_cnt() != null ? realmGet$combo_cnt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{coupon_cnt:");
        stringBuilder.append(realmGet$coupon_cnt() != null ? realmGet$coupon_cnt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roTags:");
        stringBuilder.append("RealmList<ROSavaStrings>[").append(realmGet$roTags().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_activated:");
        stringBuilder.append(realmGet$is_activated());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favor_number:");
        stringBuilder.append(realmGet$favor_number());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_time:");
        stringBuilder.append(realmGet$create_time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invoiceable_amount:");
        stringBuilder.append(realmGet$invoiceable_amount() != null ? realmGet$invoiceable_amount() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{memberInfo:");
        stringBuilder.append(realmGet$memberInfo() != null ? "MemberInfoBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favor:");
        stringBuilder.append(realmGet$favor() != null ? "FavorBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner:");
        stringBuilder.append("RealmList<BannerBean>[").append(realmGet$banner().size()).append("]");
        stringBuilder.append("}");
        // The closing bracket ends the output. Each field is wrapped in braces and separated by a
        // comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null for a proxy on which realm$injectObjectContext has not yet run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash combines the realm path, the table name and the row index, so it changes if the row
     * index changes, and two proxies for the same row hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in each part with a multiplier of 31, so the same three parts in
        // a different order give a different hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Index 4294967299 has high word 1 and low word 3,
        // and XORing them gives 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the realm path, the table name and the row index, so
     * separate proxy instances for one row compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so a plain unmanaged UserInfoBean never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserInfoBeanRealmProxy other = (UserInfoBeanRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // Compares paths null-safely: two null paths count as equal, and a null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Reached only when path and table match, so the row index alone decides the result.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
