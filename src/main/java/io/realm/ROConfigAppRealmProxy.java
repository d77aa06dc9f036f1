/*
 * Maps the ROConfigApp model onto one row of a Realm table and supplies the static helpers that
 * define, create, check, copy, insert and detach that type. A proxy instance is a live view of its
 * row: each realmGet$/realmSet$ pair reads or writes one of 35 columns through the ProxyState set
 * by realm$injectObjectContext, and those columns are 10 nullable strings, 22 single links and 3
 * link lists. While the object is still being constructed, setters store values as defaults only
 * when the creating call accepts them, and link and list setters also skip any names the caller
 * excluded. The static side follows the same field order throughout: createRealmObjectSchema and
 * initTable build every linked class before linking to it, and validateTable checks an existing
 * file against this layout. The JSON, copy, insert and detach helpers recurse into each linked
 * type's proxy, sharing one cache keyed by source object so that each object reached twice is
 * handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.AppPageStringBean;
import com.zentafen.android.BaseData.Model.ConfigModel.AroundCitiesBean;
import com.zentafen.android.BaseData.Model.ConfigModel.BannerRecharge;
import com.zentafen.android.BaseData.Model.ConfigModel.Businesses;
import com.zentafen.android.BaseData.Model.ConfigModel.CancelEntranceBean;
import com.zentafen.android.BaseData.Model.ConfigModel.CityAgent;
import com.zentafen.android.BaseData.Model.ConfigModel.DispatchTipsEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.LiveConfigEntity;
import com.zentafen.android.BaseData.Model.ConfigModel.ROChangePhoneTipsBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ROCityData;
import com.zentafen.android.BaseData.Model.ConfigModel.ROCommonTag;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigApp;
import com.zentafen.android.BaseData.Model.ConfigModel.ROConfigVersion;
import com.zentafen.android.BaseData.Model.ConfigModel.ROIndustryDic;
import com.zentafen.android.BaseData.Model.ConfigModel.ROLoadingList;
import com.zentafen.android.BaseData.Model.ConfigModel.ROMemberRights;
import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPCurrentDistance;
import com.zentafen.android.BaseData.Model.ConfigModel.ROPayType;
import com.zentafen.android.BaseData.Model.ConfigModel.ROSystemDecision;
import com.zentafen.android.BaseData.Model.ConfigModel.RegionBean;
import com.zentafen.android.BaseData.Model.ConfigModel.ShareTravelUrlBean;
import com.zentafen.android.BaseData.Model.ConfigModel.SystemCommonWordBean;
import com.zentafen.android.BaseData.Model.ConfigModel.TooFewCarTip;
import com.zentafen.android.BaseData.Model.ConfigModel.WholeCityBean;
import com.zentafen.android.BaseData.Model.ConfigModel.YLProtoConfigEntity;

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
 * Managed proxy for ROConfigApp: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class ROConfigAppRealmProxy extends ROConfigApp implements RealmObjectProxy, ROConfigAppRealmProxyInterface {

    /**
     * Holds the column index of each ROConfigApp field within the current file's table, resolved
     * by name, so accessors can address columns by number instead of looking a name up on every
     * read or write. A proxy receives an instance through the object context in
     * realm$injectObjectContext and reads its indices from there on every access.
     */
    static final class ROConfigAppColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * One column index per persisted field, listed in the same order as FIELD_NAMES. The
         * constructor or copyColumnInfoFrom fills each one, and every accessor, every
         * validateTable check and both insert helpers find their column through the matching field
         * here.
         */
        public long versionIndex;
        public long mROConfigVersionIndex;
        public long city_dataIndex;
        public long banner_recharge_listIndex;
        public long lbs_typeIndex;
        public long app_versionIndex;
        public long app_stable_versionIndex;
        public long all_countriesIndex;
        public long app_page_stringIndex;
        public long change_phone_number_descIndex;
        public long comment_tag_newIndex;
        public long post_poi_intervalIndex;
        public long upgrade_app_urlIndex;
        public long upgrade_textIndex;
        public long poi_current_distanceIndex;
        public long businessesIndex;
        public long abnormal_order_descIndex;
        public long secret_no_promptIndex;
        public long secret_no_outofdate_promptIndex;
        public long designated_dispatch_tipsIndex;
        public long live_config_dataIndex;
        public long system_decisionIndex;
        public long realtime_share_travel_urlIndex;
        public long member_rightsIndex;
        public long orderIndex;
        public long pay_typeIndex;
        public long system_common_wordIndex;
        public long too_few_car_tipIndex;
        public long cancel_entranceIndex;
        public long city_agentIndex;
        public long whole_country_cityIndex;
        public long around_citiesIndex;
        public long login_page_proto_configIndex;
        public long industry_dicIndex;
        public long loading_listIndex;

        /**
         * Looks up each of the 35 columns by name in the given table and stores the index twice:
         * in its own field, and in a name-to-index map that is registered with the base class at
         * the end. The path and the class name go to getValidColumnIndex with each field name, so
         * any lookup problem can be reported against this file and this field.
         */
        ROConfigAppColumnInfo(String path, Table table) {
            // The initial capacity equals the number of persisted fields, which is the number of
            // entries the map receives below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(35);
            // Every lookup passes the same class name and differs only in the field name. A field
            // renamed here must also be renamed in FIELD_NAMES, createRealmObjectSchema, initTable
            // and validateTable, or the index found here will not match the column those helpers
            // create or check.
            this.versionIndex = getValidColumnIndex(path, table, "ROConfigApp", "version");
            indicesMap.put("version", this.versionIndex);
            this.mROConfigVersionIndex = getValidColumnIndex(path, table, "ROConfigApp", "mROConfigVersion");
            indicesMap.put("mROConfigVersion", this.mROConfigVersionIndex);
            this.city_dataIndex = getValidColumnIndex(path, table, "ROConfigApp", "city_data");
            indicesMap.put("city_data", this.city_dataIndex);
            this.banner_recharge_listIndex = getValidColumnIndex(path, table, "ROConfigApp", "banner_recharge_list");
            indicesMap.put("banner_recharge_list", this.banner_recharge_listIndex);
            this.lbs_typeIndex = getValidColumnIndex(path, table, "ROConfigApp", "lbs_type");
            indicesMap.put("lbs_type", this.lbs_typeIndex);
            this.app_versionIndex = getValidColumnIndex(path, table, "ROConfigApp", "app_version");
            indicesMap.put("app_version", this.app_versionIndex);
            this.app_stable_versionIndex = getValidColumnIndex(path, table, "ROConfigApp", "app_stable_version");
            indicesMap.put("app_stable_version", this.app_stable_versionIndex);
            this.all_countriesIndex = getValidColumnIndex(path, table, "ROConfigApp", "all_countries");
            indicesMap.put("all_countries", this.all_countriesIndex);
            this.app_page_stringIndex = getValidColumnIndex(path, table, "ROConfigApp", "app_page_string");
            indicesMap.put("app_page_string", this.app_page_stringIndex);
            this.change_phone_number_descIndex = getValidColumnIndex(path, table, "ROConfigApp", "change_phone_number_desc");
            indicesMap.put("change_phone_number_desc", this.change_phone_number_descIndex);
            this.comment_tag_newIndex = getValidColumnIndex(path, table, "ROConfigApp", "comment_tag_new");
            indicesMap.put("comment_tag_new", this.comment_tag_newIndex);
            this.post_poi_intervalIndex = getValidColumnIndex(path, table, "ROConfigApp", "post_poi_interval");
            indicesMap.put("post_poi_interval", this.post_poi_intervalIndex);
            this.upgrade_app_urlIndex = getValidColumnIndex(path, table, "ROConfigApp", "upgrade_app_url");
            indicesMap.put("upgrade_app_url", this.upgrade_app_urlIndex);
            this.upgrade_textIndex = getValidColumnIndex(path, table, "ROConfigApp", "upgrade_text");
            indicesMap.put("upgrade_text", this.upgrade_textIndex);
            this.poi_current_distanceIndex = getValidColumnIndex(path, table, "ROConfigApp", "poi_current_distance");
            indicesMap.put("poi_current_distance", this.poi_current_distanceIndex);
            this.businessesIndex = getValidColumnIndex(path, table, "ROConfigApp", "businesses");
            indicesMap.put("businesses", this.businessesIndex);
            this.abnormal_order_descIndex = getValidColumnIndex(path, table, "ROConfigApp", "abnormal_order_desc");
            indicesMap.put("abnormal_order_desc", this.abnormal_order_descIndex);
            this.secret_no_promptIndex = getValidColumnIndex(path, table, "ROConfigApp", "secret_no_prompt");
            indicesMap.put("secret_no_prompt", this.secret_no_promptIndex);
            this.secret_no_outofdate_promptIndex = getValidColumnIndex(path, table, "ROConfigApp", "secret_no_outofdate_prompt");
            indicesMap.put("secret_no_outofdate_prompt", this.secret_no_outofdate_promptIndex);
            this.designated_dispatch_tipsIndex = getValidColumnIndex(path, table, "ROConfigApp", "designated_dispatch_tips");
            indicesMap.put("designated_dispatch_tips", this.designated_dispatch_tipsIndex);
            this.live_config_dataIndex = getValidColumnIndex(path, table, "ROConfigApp", "live_config_data");
            indicesMap.put("live_config_data", this.live_config_dataIndex);
            this.system_decisionIndex = getValidColumnIndex(path, table, "ROConfigApp", "system_decision");
            indicesMap.put("system_decision", this.system_decisionIndex);
            this.realtime_share_travel_urlIndex = getValidColumnIndex(path, table, "ROConfigApp", "realtime_share_travel_url");
            indicesMap.put("realtime_share_travel_url", this.realtime_share_travel_urlIndex);
            this.member_rightsIndex = getValidColumnIndex(path, table, "ROConfigApp", "member_rights");
            indicesMap.put("member_rights", this.member_rightsIndex);
            this.orderIndex = getValidColumnIndex(path, table, "ROConfigApp", "order");
            indicesMap.put("order", this.orderIndex);
            this.pay_typeIndex = getValidColumnIndex(path, table, "ROConfigApp", "pay_type");
            indicesMap.put("pay_type", this.pay_typeIndex);
            this.system_common_wordIndex = getValidColumnIndex(path, table, "ROConfigApp", "system_common_word");
            indicesMap.put("system_common_word", this.system_common_wordIndex);
            this.too_few_car_tipIndex = getValidColumnIndex(path, table, "ROConfigApp", "too_few_car_tip");
            indicesMap.put("too_few_car_tip", this.too_few_car_tipIndex);
            this.cancel_entranceIndex = getValidColumnIndex(path, table, "ROConfigApp", "cancel_entrance");
            indicesMap.put("cancel_entrance", this.cancel_entranceIndex);
            this.city_agentIndex = getValidColumnIndex(path, table, "ROConfigApp", "city_agent");
            indicesMap.put("city_agent", this.city_agentIndex);
            this.whole_country_cityIndex = getValidColumnIndex(path, table, "ROConfigApp", "whole_country_city");
            indicesMap.put("whole_country_city", this.whole_country_cityIndex);
            this.around_citiesIndex = getValidColumnIndex(path, table, "ROConfigApp", "around_cities");
            indicesMap.put("around_cities", this.around_citiesIndex);
            this.login_page_proto_configIndex = getValidColumnIndex(path, table, "ROConfigApp", "login_page_proto_config");
            indicesMap.put("login_page_proto_config", this.login_page_proto_configIndex);
            this.industry_dicIndex = getValidColumnIndex(path, table, "ROConfigApp", "industry_dic");
            indicesMap.put("industry_dic", this.industry_dicIndex);
            this.loading_listIndex = getValidColumnIndex(path, table, "ROConfigApp", "loading_list");
            indicesMap.put("loading_list", this.loading_listIndex);
            // The map is handed to ColumnInfo only once all 35 entries are in, so lookups by name
            // through the base class always see the full set.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with the values held by another instance of this same class. An
         * existing instance, and every proxy that holds a reference to it, can then use new
         * indices without being replaced. The argument must be an ROConfigAppColumnInfo, or the
         * cast below throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ROConfigAppColumnInfo otherInfo = (ROConfigAppColumnInfo) other;
            this.versionIndex = otherInfo.versionIndex;
            this.mROConfigVersionIndex = otherInfo.mROConfigVersionIndex;
            this.city_dataIndex = otherInfo.city_dataIndex;
            this.banner_recharge_listIndex = otherInfo.banner_recharge_listIndex;
            this.lbs_typeIndex = otherInfo.lbs_typeIndex;
            this.app_versionIndex = otherInfo.app_versionIndex;
            this.app_stable_versionIndex = otherInfo.app_stable_versionIndex;
            this.all_countriesIndex = otherInfo.all_countriesIndex;
            this.app_page_stringIndex = otherInfo.app_page_stringIndex;
            this.change_phone_number_descIndex = otherInfo.change_phone_number_descIndex;
            this.comment_tag_newIndex = otherInfo.comment_tag_newIndex;
            this.post_poi_intervalIndex = otherInfo.post_poi_intervalIndex;
            this.upgrade_app_urlIndex = otherInfo.upgrade_app_urlIndex;
            this.upgrade_textIndex = otherInfo.upgrade_textIndex;
            this.poi_current_distanceIndex = otherInfo.poi_current_distanceIndex;
            this.businessesIndex = otherInfo.businessesIndex;
            this.abnormal_order_descIndex = otherInfo.abnormal_order_descIndex;
            this.secret_no_promptIndex = otherInfo.secret_no_promptIndex;
            this.secret_no_outofdate_promptIndex = otherInfo.secret_no_outofdate_promptIndex;
            this.designated_dispatch_tipsIndex = otherInfo.designated_dispatch_tipsIndex;
            this.live_config_dataIndex = otherInfo.live_config_dataIndex;
            this.system_decisionIndex = otherInfo.system_decisionIndex;
            this.realtime_share_travel_urlIndex = otherInfo.realtime_share_travel_urlIndex;
            this.member_rightsIndex = otherInfo.member_rightsIndex;
            this.orderIndex = otherInfo.orderIndex;
            this.pay_typeIndex = otherInfo.pay_typeIndex;
            this.system_common_wordIndex = otherInfo.system_common_wordIndex;
            this.too_few_car_tipIndex = otherInfo.too_few_car_tipIndex;
            this.cancel_entranceIndex = otherInfo.cancel_entranceIndex;
            this.city_agentIndex = otherInfo.city_agentIndex;
            this.whole_country_cityIndex = otherInfo.whole_country_cityIndex;
            this.around_citiesIndex = otherInfo.around_citiesIndex;
            this.login_page_proto_configIndex = otherInfo.login_page_proto_configIndex;
            this.industry_dicIndex = otherInfo.industry_dicIndex;
            this.loading_listIndex = otherInfo.loading_listIndex;
            // Takes over the other instance's name map as well, so lookups by name agree with the
            // indices just copied into the fields.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the clone typed as this class. The cast holds because a clone keeps the runtime
         * class of the original.
         */
        @Override
        public final ROConfigAppColumnInfo clone() {
            return (ROConfigAppColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for this type, set once in realm$injectObjectContext. Every accessor reads
     * the index of its column from here.
     */
    private ROConfigAppColumnInfo columnInfo;
    /**
     * Ties this proxy to its Realm instance and its row, and tracks the construction phase. It is
     * null until realm$injectObjectContext runs, and every accessor dereferences it without a null
     * check.
     */
    private ProxyState<ROConfigApp> proxyState;
    /**
     * Cached RealmList wrapper over the banner_recharge_list link list.
     * realmGet$banner_recharge_list creates it on the first read, and every later read through
     * this proxy returns the same instance.
     */
    private RealmList<BannerRecharge> banner_recharge_listRealmList;
    /**
     * Wrapper over the businesses link list, built lazily by realmGet$businesses on its first call
     * and reused on every call after that.
     */
    private RealmList<Businesses> businessesRealmList;
    /**
     * Wrapper over the designated_dispatch_tips link list. It stays null until
     * realmGet$designated_dispatch_tips first runs.
     */
    private RealmList<DispatchTipsEntity> designated_dispatch_tipsRealmList;
    /**
     * Names of this type's persisted fields in declaration order, built once when the class loads
     * and returned by getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the column indices, the schema properties and the table
        // columns that initTable adds, 35 names in all.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("version");
        fieldNames.add("mROConfigVersion");
        fieldNames.add("city_data");
        fieldNames.add("banner_recharge_list");
        fieldNames.add("lbs_type");
        fieldNames.add("app_version");
        fieldNames.add("app_stable_version");
        fieldNames.add("all_countries");
        fieldNames.add("app_page_string");
        fieldNames.add("change_phone_number_desc");
        fieldNames.add("comment_tag_new");
        fieldNames.add("post_poi_interval");
        fieldNames.add("upgrade_app_url");
        fieldNames.add("upgrade_text");
        fieldNames.add("poi_current_distance");
        fieldNames.add("businesses");
        fieldNames.add("abnormal_order_desc");
        fieldNames.add("secret_no_prompt");
        fieldNames.add("secret_no_outofdate_prompt");
        fieldNames.add("designated_dispatch_tips");
        fieldNames.add("live_config_data");
        fieldNames.add("system_decision");
        fieldNames.add("realtime_share_travel_url");
        fieldNames.add("member_rights");
        fieldNames.add("order");
        fieldNames.add("pay_type");
        fieldNames.add("system_common_word");
        fieldNames.add("too_few_car_tip");
        fieldNames.add("cancel_entrance");
        fieldNames.add("city_agent");
        fieldNames.add("whole_country_city");
        fieldNames.add("around_cities");
        fieldNames.add("login_page_proto_config");
        fieldNames.add("industry_dic");
        fieldNames.add("loading_list");
        // Wrapped so that callers of getFieldNames cannot change the list. Any call to add or
        // remove a name throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires that proxyState has already been set by realm$injectObjectContext when this body
     * runs; otherwise the call below has no ProxyState to act on. Ending construction moves every
     * setter from the default-value path to the checked direct-write path.
     */
    ROConfigAppRealmProxy() {
        // After this call isUnderConstruction is false. Later realmSet$ calls therefore check the
        // Realm and write the row straight away, and they no longer consult acceptDefaultValue or
        // the exclude list.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column indices and creation options held in BaseRealm's
     * per-thread object context. It takes effect at most once per instance, because the guard
     * below returns as soon as proxyState is set, so a later call cannot move the proxy to another
     * row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The per-thread context describes the object that is currently being built on this
        // thread, so the values are read from it here and kept in this proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold this type's ColumnInfo. Any other ColumnInfo
        // subclass makes it throw ClassCastException.
        this.columnInfo = (ROConfigAppColumnInfo) context.getColumnInfo();
        // The new ProxyState stays in its construction phase until the constructor calls
        // setConstructionFinished.
        this.proxyState = new ProxyState<ROConfigApp>(this);
        // Every accessor later calls checkIfValid on this Realm instance and compares it against
        // the Realm of the values passed in.
        proxyState.setRealm$realm(context.getRealm());
        // The bound row. Every getter and setter reads or writes this row through its column
        // index.
        proxyState.setRow$realm(context.getRow());
        // Decides whether values assigned during construction are stored at all. copy calls
        // createObjectInternal with false and createOrUpdateUsingJsonObject calls it with true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Link and list field names whose construction-time values are skipped because the caller
        // assigns them afterwards. createOrUpdateUsingJsonObject fills this list with every such
        // key found in the JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads version straight from the bound row, so the result is the row's value at the moment of
     * the call rather than a value captured when the object was created. It returns null when the
     * cell is null.
     */
    @Override
    public String realmGet$version() {
        // Throws before any native access if the owning Realm is closed or is being used from a
        // thread other than the one that opened it.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.versionIndex);
    }

    /**
     * Writes version in one of two modes. During construction the value is a field default: it is
     * written with the default flag, and only when the creating call accepts defaults. After
     * construction it is an ordinary write that checks the Realm first. In both modes null is
     * stored as a null cell, because the column is nullable.
     */
    @Override
    public void realmSet$version(String value) {
        // True only until the proxy constructor finishes, so only setter calls made during
        // construction take this branch.
        if (proxyState.isUnderConstruction()) {
            // If the creating call rejects defaults, as copy does, the constructor's value is
            // dropped here and the cell holds whatever the new row has until the value is set
            // explicitly.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the Table using the row's index instead of the Row setters, because
            // that call can carry the default flag for a value supplied by the constructor.
            final Row row = proxyState.getRow$realm();
            // A null default is stored as a null cell. setString is not given null.
            if (value == null) {
                row.getTable().setNull(columnInfo.versionIndex, row.getIndex(), true);
                return;
            }
            // The final true marks this string as a default value and not an explicit assignment.
            row.getTable().setString(columnInfo.versionIndex, row.getIndex(), value, true);
            return;
        }

        // Outside construction every write checks the Realm first, so a closed Realm or a call
        // from the wrong thread fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the cell through setNull. setString is not given null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.versionIndex, value);
    }

    /**
     * Returns the linked ROConfigVersion as a managed object read from the target row, or null
     * when the link is empty. Nothing is cached, so each call asks the Realm for the current
     * target.
     */
    @Override
    public ROConfigVersion realmGet$mROConfigVersion() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null before any lookup is made, so callers never receive an object
        // for a missing row.
        if (proxyState.getRow$realm().isNullLink(columnInfo.mROConfigVersionIndex)) {
            return null;
        }
        // The last two arguments ask for no default values and no excluded fields, because the
        // returned object maps a row that already exists.
        return proxyState.getRealm$realm().get(ROConfigVersion.class, proxyState.getRow$realm().getLink(columnInfo.mROConfigVersionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link to ROConfigVersion. During construction an unmanaged value is first
     * copied into this Realm so that a row exists to point at. After construction the caller must
     * pass a valid managed object from this same Realm instance, and anything else throws
     * IllegalArgumentException. Null empties the link in both modes.
     */
    @Override
    public void realmSet$mROConfigVersion(ROConfigVersion value) {
        // This branch handles only values assigned while the proxy is still being built.
        if (proxyState.isUnderConstruction()) {
            // If defaults are rejected, the constructor's object is neither copied nor linked.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An excluded field is skipped because the creating call assigns this link itself
            // afterwards, so the constructor's object is never copied into the Realm.
            if (proxyState.getExcludeFields$realm().contains("mROConfigVersion")) {
                return;
            }
            // Unmanaged objects are accepted only in this phase. copyToRealm stores a new row for
            // them, and the managed result then replaces value.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // A null default clears the link.
            if (value == null) {
                row.nullifyLink(columnInfo.mROConfigVersionIndex);
                return;
            }
            // Checked even after the copy, because a managed object passed in directly may already
            // have been deleted or its Realm closed.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Realm instances are compared by identity, so an object that belongs to a different
            // instance opened on the same file is refused as well.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link stores the target's row index. The final true marks it as a default set
            // during construction.
            row.getTable().setLink(columnInfo.mROConfigVersionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction, the Realm is checked before anything else.
        proxyState.getRealm$realm().checkIfValid();
        // Null clears the link; no target is required.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.mROConfigVersionIndex);
            return;
        }
        // Unlike the construction branch, this one rejects unmanaged objects, because only a
        // managed object has a row index that can be linked to.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Same identity test as above: the target must come from the very same Realm instance as
        // this proxy.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Records the target's row index in this row's link column.
        proxyState.getRow$realm().setLink(columnInfo.mROConfigVersionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the linked ROCityData as a managed object, or null when city_data holds no link. It
     * performs the same lookup as realmGet$mROConfigVersion, on the city_data column.
     */
    @Override
    public ROCityData realmGet$city_data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.city_dataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROCityData.class, proxyState.getRow$realm().getLink(columnInfo.city_dataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Assigns city_data under the same two-phase rules as realmSet$mROConfigVersion. A value from
     * the constructor honours acceptDefaultValue and the exclude list and is copied into this
     * Realm if it is unmanaged. A later call accepts only a valid managed ROCityData from this
     * Realm instance.
     */
    @Override
    public void realmSet$city_data(ROCityData value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // An exclude entry for city_data means the creating call, JSON import for example,
            // will assign this link itself.
            if (proxyState.getExcludeFields$realm().contains("city_data")) {
                return;
            }
            // Unmanaged city data becomes a new row in this Realm before it is linked.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.city_dataIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.city_dataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.city_dataIndex);
            return;
        }
        // Both conditions are needed: being managed supplies a row index, and being valid means
        // that row still exists.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Overwrites any previous city_data link on this row.
        proxyState.getRow$realm().setLink(columnInfo.city_dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the managed list of BannerRecharge links stored on this row. The wrapper is built on
     * the first call and cached in banner_recharge_listRealmList, so every later call returns the
     * same RealmList instance. It is never null, even when the list is empty.
     */
    @Override
    public RealmList<BannerRecharge> realmGet$banner_recharge_list() {
        proxyState.getRealm$realm().checkIfValid();
        // The cache belongs to this proxy. Another proxy for the same row builds its own wrapper
        // over the same stored list.
        if (banner_recharge_listRealmList == null) {
            // The LinkView is the stored link list for this row and column, so adding to or
            // removing from the returned RealmList changes the stored links directly.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.banner_recharge_listIndex);
            banner_recharge_listRealmList = new RealmList<BannerRecharge>(BannerRecharge.class, linkView, proxyState.getRealm$realm());
        }
        return banner_recharge_listRealmList;
    }

    /**
     * Replaces the whole banner_recharge_list with the given elements, in order. During
     * construction, and only if defaults are accepted and the field is not excluded, an unmanaged
     * list is first rebuilt with each unmanaged element copied into this Realm. The method then
     * falls through to the same replacement path used after construction. Null leaves the list
     * empty.
     */
    @Override
    public void realmSet$banner_recharge_list(RealmList<BannerRecharge> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("banner_recharge_list")) {
                return;
            }
            // A managed list is used as it is. Only an unmanaged list goes through the
            // element-by-element copy.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<BannerRecharge> original = value;
                // A new unmanaged list is built instead of editing the caller's list, so the
                // caller's list keeps its original elements.
                value = new RealmList<BannerRecharge>();
                for (BannerRecharge item : original) {
                    // Null entries and elements that are already managed are kept unchanged. The
                    // checks in the loop below decide whether they are accepted.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm returns the managed counterpart of the element, and that
                        // counterpart is what gets linked.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // There is no return after the construction branch. Both phases end here, so a list set
        // during construction is also checked and written immediately.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.banner_recharge_listIndex);
        // Existing links are cleared before adding, which makes this a full replacement. With a
        // null value the list is simply left empty.
        links.clear();
        if (value == null) {
            return;
        }
        // Each element is treated as a RealmModel because only the managed-object checks and the
        // row index are needed from it.
        for (RealmModel linkedObject : value) {
            // An unmanaged or invalid element aborts with IllegalArgumentException. By then the
            // clear above, and the links added before that element, have already been applied to
            // the row.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Every element must belong to this same Realm instance, as in the single-link
            // setters.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends the element's row index, which keeps the given order. An object that appears
            // twice in the list is linked twice.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads lbs_type from the bound row after the Realm check. It returns null when the cell is
     * null.
     */
    @Override
    public String realmGet$lbs_type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.lbs_typeIndex);
    }

    /**
     * Stores lbs_type the same way realmSet$version stores version. String setters never consult
     * the exclude list, unlike the link setters, because createOrUpdateUsingJsonObject adds only
     * link and list keys to that list.
     */
    @Override
    public void realmSet$lbs_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The default-flagged null keeps the cell empty without counting as an explicit
                // assignment.
                row.getTable().setNull(columnInfo.lbs_typeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lbs_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null after construction clears the cell through the Row.
            proxyState.getRow$realm().setNull(columnInfo.lbs_typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lbs_typeIndex, value);
    }

    /**
     * Reads app_version from the row, or returns null when the cell is null. In toString the value
     * is printed inline, or as null.
     */
    @Override
    public String realmGet$app_version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.app_versionIndex);
    }

    /**
     * Writes app_version: a default-flagged Table write during construction, provided defaults are
     * accepted, and otherwise a Row write that checks the Realm first. Null clears the cell in
     * both modes.
     */
    @Override
    public void realmSet$app_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.app_versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.app_versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.app_versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.app_versionIndex, value);
    }

    /**
     * Reads app_stable_version from the bound row after checking that the Realm is usable on this
     * thread.
     */
    @Override
    public String realmGet$app_stable_version() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.app_stable_versionIndex);
    }

    /**
     * Stores app_stable_version using the same two modes as the other string setters. JSON import
     * calls it after construction, so those values always take the checked Row path.
     */
    @Override
    public void realmSet$app_stable_version(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.app_stable_versionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.app_stable_versionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.app_stable_versionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.app_stable_versionIndex, value);
    }

    /**
     * Returns the linked RegionBean for all_countries, or null when the link is empty. The object
     * is resolved from the target row index on every call.
     */
    @Override
    public RegionBean realmGet$all_countries() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.all_countriesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RegionBean.class, proxyState.getRow$realm().getLink(columnInfo.all_countriesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links all_countries to a RegionBean. During construction an unmanaged value is copied into
     * this Realm first, and the write is skipped when defaults are rejected or the field is
     * excluded. After construction only a valid managed RegionBean from this Realm instance is
     * accepted.
     */
    @Override
    public void realmSet$all_countries(RegionBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("all_countries")) {
                return;
            }
            // The stored copy, not the caller's unmanaged object, is what gets linked. The
            // caller's object stays unmanaged.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.all_countriesIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.all_countriesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.all_countriesIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.all_countriesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the AppPageStringBean linked through app_page_string, or null. The Realm check runs
     * first, so reading from a closed Realm throws instead of returning stale data.
     */
    @Override
    public AppPageStringBean realmGet$app_page_string() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.app_page_stringIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AppPageStringBean.class, proxyState.getRow$realm().getLink(columnInfo.app_page_stringIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the app_page_string link. Passing null clears it, an unmanaged value is accepted only
     * during construction, and a managed value from another Realm instance throws
     * IllegalArgumentException.
     */
    @Override
    public void realmSet$app_page_string(AppPageStringBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("app_page_string")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                // An unmanaged AppPageStringBean set by the constructor gets its own row here
                // before it is linked.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.app_page_stringIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.app_page_stringIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.app_page_stringIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.app_page_stringIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROChangePhoneTipsBean linked through change_phone_number_desc, or null when
     * there is no link.
     */
    @Override
    public ROChangePhoneTipsBean realmGet$change_phone_number_desc() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.change_phone_number_descIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROChangePhoneTipsBean.class, proxyState.getRow$realm().getLink(columnInfo.change_phone_number_descIndex), false, Collections.<String>emptyList());
    }

    /**
     * Assigns change_phone_number_desc. Construction-time values follow the default rules, while
     * later values must already be managed, still valid and owned by this same Realm instance.
     */
    @Override
    public void realmSet$change_phone_number_desc(ROChangePhoneTipsBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when JSON import has listed this key, because the imported object is linked
            // right after construction.
            if (proxyState.getExcludeFields$realm().contains("change_phone_number_desc")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.change_phone_number_descIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.change_phone_number_descIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.change_phone_number_descIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.change_phone_number_descIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROCommonTag linked through comment_tag_new, or null when the link is empty.
     */
    @Override
    public ROCommonTag realmGet$comment_tag_new() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.comment_tag_newIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROCommonTag.class, proxyState.getRow$realm().getLink(columnInfo.comment_tag_newIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the comment_tag_new link. During construction unmanaged tags are copied into
     * this Realm. After construction they are refused with IllegalArgumentException, because they
     * have no row to link to.
     */
    @Override
    public void realmSet$comment_tag_new(ROCommonTag value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("comment_tag_new")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.comment_tag_newIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.comment_tag_newIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.comment_tag_newIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.comment_tag_newIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads post_poi_interval as stored text. The column is a string, so any interpretation of its
     * content is left to the caller.
     */
    @Override
    public String realmGet$post_poi_interval() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.post_poi_intervalIndex);
    }

    /**
     * Writes post_poi_interval. A JSON number given for this key reaches this setter already
     * turned into text by getString or nextString.
     */
    @Override
    public void realmSet$post_poi_interval(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.post_poi_intervalIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.post_poi_intervalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.post_poi_intervalIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.post_poi_intervalIndex, value);
    }

    /**
     * Reads upgrade_app_url from the bound row, or returns null when the cell is null.
     */
    @Override
    public String realmGet$upgrade_app_url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.upgrade_app_urlIndex);
    }

    /**
     * Stores upgrade_app_url: default-flagged during construction and only when defaults are
     * accepted, otherwise checked and written directly. Null clears the cell.
     */
    @Override
    public void realmSet$upgrade_app_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.upgrade_app_urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.upgrade_app_urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.upgrade_app_urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.upgrade_app_urlIndex, value);
    }

    /**
     * Reads upgrade_text from the row after the validity check.
     */
    @Override
    public String realmGet$upgrade_text() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.upgrade_textIndex);
    }

    /**
     * Writes upgrade_text with the same null handling as the other string setters: a null cell,
     * never an empty string.
     */
    @Override
    public void realmSet$upgrade_text(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.upgrade_textIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.upgrade_textIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.upgrade_textIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.upgrade_textIndex, value);
    }

    /**
     * Returns the ROPCurrentDistance linked through poi_current_distance, or null when the link is
     * empty.
     */
    @Override
    public ROPCurrentDistance realmGet$poi_current_distance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.poi_current_distanceIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROPCurrentDistance.class, proxyState.getRow$realm().getLink(columnInfo.poi_current_distanceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets poi_current_distance. An unmanaged value is copied into this Realm during construction
     * only. Afterwards the value must be managed, valid and owned by this Realm instance, or
     * IllegalArgumentException is thrown.
     */
    @Override
    public void realmSet$poi_current_distance(ROPCurrentDistance value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("poi_current_distance")) {
                return;
            }
            // Copying before linking is needed because a link can only store the row index of an
            // object that already has a row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.poi_current_distanceIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.poi_current_distanceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.poi_current_distanceIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.poi_current_distanceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the managed list of Businesses links. It is cached in businessesRealmList after the
     * first call, never null, and changes made through it go straight to the stored link list.
     */
    @Override
    public RealmList<Businesses> realmGet$businesses() {
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is built only once per proxy. Later calls skip the LinkView lookup.
        if (businessesRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.businessesIndex);
            businessesRealmList = new RealmList<Businesses>(Businesses.class, linkView, proxyState.getRealm$realm());
        }
        return businessesRealmList;
    }

    /**
     * Replaces the businesses list as a whole. A construction-time unmanaged list is first rebuilt
     * with unmanaged elements copied into this Realm, then every element is checked and linked in
     * order after a clear. A null value leaves the list empty.
     */
    @Override
    public void realmSet$businesses(RealmList<Businesses> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("businesses")) {
                return;
            }
            // Only an unmanaged list needs rebuilding. A managed list already contains managed
            // elements.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Businesses> original = value;
                value = new RealmList<Businesses>();
                for (Businesses item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // Each unmanaged Businesses element is stored through copyToRealm, and the
                        // managed result takes its place in the rebuilt list.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both the construction and the post-construction paths run from here, so the Realm check
        // applies to both.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.businessesIndex);
        // Clearing first means a call with an empty list leaves businesses empty, just as a call
        // with null does.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Elements must be managed and valid. The first one that is not throws, leaving the
            // elements added before it in place.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The element's row index is appended, so duplicates in the input become duplicate
            // links.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads abnormal_order_desc from the bound row, or returns null when the cell is null.
     */
    @Override
    public String realmGet$abnormal_order_desc() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.abnormal_order_descIndex);
    }

    /**
     * Stores abnormal_order_desc. A value supplied during construction is dropped when the
     * creating call rejects defaults, which is the case for copy.
     */
    @Override
    public void realmSet$abnormal_order_desc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.abnormal_order_descIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.abnormal_order_descIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.abnormal_order_descIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.abnormal_order_descIndex, value);
    }

    /**
     * Reads secret_no_prompt from the row after checking that the Realm is open and on this
     * thread.
     */
    @Override
    public String realmGet$secret_no_prompt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.secret_no_promptIndex);
    }

    /**
     * Writes secret_no_prompt in the construction mode or the direct mode. Null is stored as a
     * null cell.
     */
    @Override
    public void realmSet$secret_no_prompt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secret_no_promptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.secret_no_promptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secret_no_promptIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secret_no_promptIndex, value);
    }

    /**
     * Reads secret_no_outofdate_prompt from the bound row.
     */
    @Override
    public String realmGet$secret_no_outofdate_prompt() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.secret_no_outofdate_promptIndex);
    }

    /**
     * Stores secret_no_outofdate_prompt, following the same rules as every other string setter in
     * this class.
     */
    @Override
    public void realmSet$secret_no_outofdate_prompt(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.secret_no_outofdate_promptIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.secret_no_outofdate_promptIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.secret_no_outofdate_promptIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.secret_no_outofdate_promptIndex, value);
    }

    /**
     * Returns the managed DispatchTipsEntity list, built lazily from the row's link list and
     * cached in designated_dispatch_tipsRealmList for later calls.
     */
    @Override
    public RealmList<DispatchTipsEntity> realmGet$designated_dispatch_tips() {
        proxyState.getRealm$realm().checkIfValid();
        // The first call creates the wrapper, and later calls return that same wrapper.
        if (designated_dispatch_tipsRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.designated_dispatch_tipsIndex);
            designated_dispatch_tipsRealmList = new RealmList<DispatchTipsEntity>(DispatchTipsEntity.class, linkView, proxyState.getRealm$realm());
        }
        return designated_dispatch_tipsRealmList;
    }

    /**
     * Replaces designated_dispatch_tips with the given elements in order. The construction-time
     * handling and the final clear-then-link loop match realmSet$banner_recharge_list, and any
     * unmanaged element left after construction causes IllegalArgumentException.
     */
    @Override
    public void realmSet$designated_dispatch_tips(RealmList<DispatchTipsEntity> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("designated_dispatch_tips")) {
                return;
            }
            // Rebuilds an unmanaged input list so that each element is a managed
            // DispatchTipsEntity before the checks below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DispatchTipsEntity> original = value;
                value = new RealmList<DispatchTipsEntity>();
                for (DispatchTipsEntity item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // A new row is stored for each unmanaged tip.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.designated_dispatch_tipsIndex);
        // Clearing comes before the null check, so null clears the stored list.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Unmanaged elements are rejected at this point. By now they can only come from a call
            // made after construction.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Elements from another Realm instance are refused, even when it is opened on the same
            // file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Each valid element's row index is appended in the order the input lists it.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the LiveConfigEntity linked through live_config_data, or null when the link is
     * empty.
     */
    @Override
    public LiveConfigEntity realmGet$live_config_data() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.live_config_dataIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LiveConfigEntity.class, proxyState.getRow$realm().getLink(columnInfo.live_config_dataIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets live_config_data. A constructor value is stored only when defaults are accepted and the
     * field is not excluded, and it is copied into this Realm first if it is unmanaged. A later
     * value must be managed and from this Realm instance.
     */
    @Override
    public void realmSet$live_config_data(LiveConfigEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("live_config_data")) {
                return;
            }
            // After this copy, value refers to the managed counterpart rather than the caller's
            // object.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.live_config_dataIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.live_config_dataIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.live_config_dataIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.live_config_dataIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROSystemDecision linked through system_decision, or null when there is no link.
     */
    @Override
    public ROSystemDecision realmGet$system_decision() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.system_decisionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROSystemDecision.class, proxyState.getRow$realm().getLink(columnInfo.system_decisionIndex), false, Collections.<String>emptyList());
    }

    /**
     * Assigns system_decision. Null clears it, an unmanaged object is copied in only during
     * construction, and after construction an object from another Realm instance throws
     * IllegalArgumentException.
     */
    @Override
    public void realmSet$system_decision(ROSystemDecision value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("system_decision")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.system_decisionIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.system_decisionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.system_decisionIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.system_decisionIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ShareTravelUrlBean linked through realtime_share_travel_url, or null.
     */
    @Override
    public ShareTravelUrlBean realmGet$realtime_share_travel_url() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.realtime_share_travel_urlIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ShareTravelUrlBean.class, proxyState.getRow$realm().getLink(columnInfo.realtime_share_travel_urlIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets realtime_share_travel_url under the usual link rules. During construction the field is
     * skipped when it is excluded and copied into this Realm when it is unmanaged.
     */
    @Override
    public void realmSet$realtime_share_travel_url(ShareTravelUrlBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("realtime_share_travel_url")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.realtime_share_travel_urlIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.realtime_share_travel_urlIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.realtime_share_travel_urlIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.realtime_share_travel_urlIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROMemberRights linked through member_rights, or null when the link is empty.
     */
    @Override
    public ROMemberRights realmGet$member_rights() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.member_rightsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROMemberRights.class, proxyState.getRow$realm().getLink(columnInfo.member_rightsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets member_rights. After construction an invalid object, for example one whose row was
     * deleted, is refused before the link is written.
     */
    @Override
    public void realmSet$member_rights(ROMemberRights value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("member_rights")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.member_rightsIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.member_rightsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.member_rightsIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.member_rightsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROOrder linked through the column named order, or null when the link is empty.
     */
    @Override
    public ROOrder realmGet$order() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.orderIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROOrder.class, proxyState.getRow$realm().getLink(columnInfo.orderIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the order link. During construction the key "order" in the exclude list
     * suppresses the constructor's value, and JSON import adds that key whenever its input
     * contains it.
     */
    @Override
    public void realmSet$order(ROOrder value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("order")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.orderIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.orderIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.orderIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.orderIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROPayType linked through pay_type, or null.
     */
    @Override
    public ROPayType realmGet$pay_type() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pay_typeIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROPayType.class, proxyState.getRow$realm().getLink(columnInfo.pay_typeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Assigns pay_type. After construction an unmanaged ROPayType throws IllegalArgumentException;
     * it has to be copied into the Realm before it is passed here.
     */
    @Override
    public void realmSet$pay_type(ROPayType value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pay_type")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.pay_typeIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.pay_typeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pay_typeIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.pay_typeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the SystemCommonWordBean linked through system_common_word, or null when the link is
     * empty.
     */
    @Override
    public SystemCommonWordBean realmGet$system_common_word() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.system_common_wordIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(SystemCommonWordBean.class, proxyState.getRow$realm().getLink(columnInfo.system_common_wordIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets system_common_word, copying an unmanaged value into this Realm only while the object is
     * still being constructed.
     */
    @Override
    public void realmSet$system_common_word(SystemCommonWordBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("system_common_word")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.system_common_wordIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.system_common_wordIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.system_common_wordIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.system_common_wordIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the TooFewCarTip linked through too_few_car_tip, or null.
     */
    @Override
    public TooFewCarTip realmGet$too_few_car_tip() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.too_few_car_tipIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(TooFewCarTip.class, proxyState.getRow$realm().getLink(columnInfo.too_few_car_tipIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets too_few_car_tip. Both phases reject a managed value from a different Realm instance,
     * and only the construction phase accepts unmanaged values.
     */
    @Override
    public void realmSet$too_few_car_tip(TooFewCarTip value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("too_few_car_tip")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.too_few_car_tipIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.too_few_car_tipIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.too_few_car_tipIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.too_few_car_tipIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the CancelEntranceBean linked through cancel_entrance, or null when the link is
     * empty.
     */
    @Override
    public CancelEntranceBean realmGet$cancel_entrance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cancel_entranceIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CancelEntranceBean.class, proxyState.getRow$realm().getLink(columnInfo.cancel_entranceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Assigns cancel_entrance. A null value clears the link in either phase without any further
     * checks.
     */
    @Override
    public void realmSet$cancel_entrance(CancelEntranceBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cancel_entrance")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.cancel_entranceIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.cancel_entranceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.cancel_entranceIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.cancel_entranceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the CityAgent linked through city_agent, or null.
     */
    @Override
    public CityAgent realmGet$city_agent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.city_agentIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(CityAgent.class, proxyState.getRow$realm().getLink(columnInfo.city_agentIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets the city_agent link. During construction the write carries the default flag, and after
     * construction it is an ordinary checked link write.
     */
    @Override
    public void realmSet$city_agent(CityAgent value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("city_agent")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.city_agentIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.city_agentIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.city_agentIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.city_agentIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the WholeCityBean linked through whole_country_city, or null when the link is empty.
     */
    @Override
    public WholeCityBean realmGet$whole_country_city() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.whole_country_cityIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(WholeCityBean.class, proxyState.getRow$realm().getLink(columnInfo.whole_country_cityIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets whole_country_city under the same rules as the other single links: copy-in during
     * construction, and managed objects from this Realm instance only afterwards.
     */
    @Override
    public void realmSet$whole_country_city(WholeCityBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("whole_country_city")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.whole_country_cityIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.whole_country_cityIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.whole_country_cityIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.whole_country_cityIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the AroundCitiesBean linked through around_cities, or null.
     */
    @Override
    public AroundCitiesBean realmGet$around_cities() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.around_citiesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(AroundCitiesBean.class, proxyState.getRow$realm().getLink(columnInfo.around_citiesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets around_cities. An excluded or rejected default leaves the link as the new row created
     * it.
     */
    @Override
    public void realmSet$around_cities(AroundCitiesBean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("around_cities")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.around_citiesIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.around_citiesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.around_citiesIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.around_citiesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the YLProtoConfigEntity linked through login_page_proto_config, or null when the
     * link is empty.
     */
    @Override
    public YLProtoConfigEntity realmGet$login_page_proto_config() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.login_page_proto_configIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(YLProtoConfigEntity.class, proxyState.getRow$realm().getLink(columnInfo.login_page_proto_configIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets login_page_proto_config. A constructor value is copied into this Realm when it is
     * unmanaged, while later values must already be managed by this Realm instance.
     */
    @Override
    public void realmSet$login_page_proto_config(YLProtoConfigEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("login_page_proto_config")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.login_page_proto_configIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.login_page_proto_configIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.login_page_proto_configIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.login_page_proto_configIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROIndustryDic linked through industry_dic, or null.
     */
    @Override
    public ROIndustryDic realmGet$industry_dic() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.industry_dicIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROIndustryDic.class, proxyState.getRow$realm().getLink(columnInfo.industry_dicIndex), false, Collections.<String>emptyList());
    }

    /**
     * Assigns industry_dic under the two-phase link rules. Null clears the link in either phase.
     */
    @Override
    public void realmSet$industry_dic(ROIndustryDic value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("industry_dic")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.industry_dicIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.industry_dicIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.industry_dicIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.industry_dicIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the ROLoadingList linked through loading_list, or null when the link is empty.
     * loading_list is a single link, not a list.
     */
    @Override
    public ROLoadingList realmGet$loading_list() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.loading_listIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(ROLoadingList.class, proxyState.getRow$realm().getLink(columnInfo.loading_listIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets loading_list, the last of the 22 single links. The checks and the write follow the same
     * order as in every other single-link setter.
     */
    @Override
    public void realmSet$loading_list(ROLoadingList value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("loading_list")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.loading_listIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.loading_listIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.loading_listIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.loading_listIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Adds the ROConfigApp class to the given schema if it is missing and returns its
     * RealmObjectSchema. If the class already exists, its stored definition is returned unchanged.
     * Properties are added in field order, and each link or list property first makes sure its
     * target class exists by asking that type's proxy to define it, because the property needs the
     * target's RealmObjectSchema as an argument.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Checked first, so repeated calls, including nested calls made while linked classes are
        // being defined, never define this class twice.
        if (!realmSchema.contains("ROConfigApp")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROConfigApp");
            // The three false flags make version neither a primary key nor indexed, and leave it
            // optional, which matches the nullable column that initTable creates.
            realmObjectSchema.add(new Property("version", RealmFieldType.STRING, false, false, false));
            // ROConfigVersion is defined before it is referenced, so that realmSchema.get below
            // finds a class to link to.
            if (!realmSchema.contains("ROConfigVersion")) {
                ROConfigVersionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // OBJECT properties hold a single link to an object of the named class.
            realmObjectSchema.add(new Property("mROConfigVersion", RealmFieldType.OBJECT, realmSchema.get("ROConfigVersion")));
            if (!realmSchema.contains("ROCityData")) {
                ROCityDataRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("city_data", RealmFieldType.OBJECT, realmSchema.get("ROCityData")));
            if (!realmSchema.contains("BannerRecharge")) {
                BannerRechargeRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // LIST properties hold an ordered list of links to BannerRecharge, the type that the
            // realmGet$banner_recharge_list wrapper returns.
            realmObjectSchema.add(new Property("banner_recharge_list", RealmFieldType.LIST, realmSchema.get("BannerRecharge")));
            // Plain string properties need no target class, so they are added without any check.
            realmObjectSchema.add(new Property("lbs_type", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("app_version", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("app_stable_version", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("RegionBean")) {
                RegionBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("all_countries", RealmFieldType.OBJECT, realmSchema.get("RegionBean")));
            if (!realmSchema.contains("AppPageStringBean")) {
                AppPageStringBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("app_page_string", RealmFieldType.OBJECT, realmSchema.get("AppPageStringBean")));
            if (!realmSchema.contains("ROChangePhoneTipsBean")) {
                ROChangePhoneTipsBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("change_phone_number_desc", RealmFieldType.OBJECT, realmSchema.get("ROChangePhoneTipsBean")));
            if (!realmSchema.contains("ROCommonTag")) {
                ROCommonTagRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("comment_tag_new", RealmFieldType.OBJECT, realmSchema.get("ROCommonTag")));
            realmObjectSchema.add(new Property("post_poi_interval", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("upgrade_app_url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("upgrade_text", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("ROPCurrentDistance")) {
                ROPCurrentDistanceRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("poi_current_distance", RealmFieldType.OBJECT, realmSchema.get("ROPCurrentDistance")));
            if (!realmSchema.contains("Businesses")) {
                BusinessesRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // The second of the three list properties; its target class, Businesses, is defined
            // just above if it is missing.
            realmObjectSchema.add(new Property("businesses", RealmFieldType.LIST, realmSchema.get("Businesses")));
            realmObjectSchema.add(new Property("abnormal_order_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("secret_no_prompt", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("secret_no_outofdate_prompt", RealmFieldType.STRING, false, false, false));
            if (!realmSchema.contains("DispatchTipsEntity")) {
                DispatchTipsEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("designated_dispatch_tips", RealmFieldType.LIST, realmSchema.get("DispatchTipsEntity")));
            if (!realmSchema.contains("LiveConfigEntity")) {
                LiveConfigEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("live_config_data", RealmFieldType.OBJECT, realmSchema.get("LiveConfigEntity")));
            if (!realmSchema.contains("ROSystemDecision")) {
                ROSystemDecisionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("system_decision", RealmFieldType.OBJECT, realmSchema.get("ROSystemDecision")));
            if (!realmSchema.contains("ShareTravelUrlBean")) {
                ShareTravelUrlBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("realtime_share_travel_url", RealmFieldType.OBJECT, realmSchema.get("ShareTravelUrlBean")));
            if (!realmSchema.contains("ROMemberRights")) {
                ROMemberRightsRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("member_rights", RealmFieldType.OBJECT, realmSchema.get("ROMemberRights")));
            if (!realmSchema.contains("ROOrder")) {
                ROOrderRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("order", RealmFieldType.OBJECT, realmSchema.get("ROOrder")));
            if (!realmSchema.contains("ROPayType")) {
                ROPayTypeRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("pay_type", RealmFieldType.OBJECT, realmSchema.get("ROPayType")));
            if (!realmSchema.contains("SystemCommonWordBean")) {
                SystemCommonWordBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("system_common_word", RealmFieldType.OBJECT, realmSchema.get("SystemCommonWordBean")));
            if (!realmSchema.contains("TooFewCarTip")) {
                TooFewCarTipRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("too_few_car_tip", RealmFieldType.OBJECT, realmSchema.get("TooFewCarTip")));
            if (!realmSchema.contains("CancelEntranceBean")) {
                CancelEntranceBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("cancel_entrance", RealmFieldType.OBJECT, realmSchema.get("CancelEntranceBean")));
            if (!realmSchema.contains("CityAgent")) {
                CityAgentRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("city_agent", RealmFieldType.OBJECT, realmSchema.get("CityAgent")));
            if (!realmSchema.contains("WholeCityBean")) {
                WholeCityBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("whole_country_city", RealmFieldType.OBJECT, realmSchema.get("WholeCityBean")));
            if (!realmSchema.contains("AroundCitiesBean")) {
                AroundCitiesBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("around_cities", RealmFieldType.OBJECT, realmSchema.get("AroundCitiesBean")));
            if (!realmSchema.contains("YLProtoConfigEntity")) {
                YLProtoConfigEntityRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("login_page_proto_config", RealmFieldType.OBJECT, realmSchema.get("YLProtoConfigEntity")));
            if (!realmSchema.contains("ROIndustryDic")) {
                ROIndustryDicRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("industry_dic", RealmFieldType.OBJECT, realmSchema.get("ROIndustryDic")));
            if (!realmSchema.contains("ROLoadingList")) {
                ROLoadingListRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("loading_list", RealmFieldType.OBJECT, realmSchema.get("ROLoadingList")));
            // Returns the newly built definition with all 35 properties.
            return realmObjectSchema;
        }
        // An existing definition takes precedence: nothing is compared or added when the class is
        // already present.
        return realmSchema.get("ROConfigApp");
    }

    /**
     * Creates the class_ROConfigApp table with its 35 columns if the shared Realm lacks it, and
     * returns the table in either case. Each link column's target table is created first through
     * that type's initTable, because addColumnLink needs the target Table object.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The table name is the class name with a class_ prefix, matching getTableName and
        // validateTable.
        if (!sharedRealm.hasTable("class_ROConfigApp")) {
            // The table name has just been checked as absent; the columns below are added to the
            // table returned here.
            Table table = sharedRealm.getTable("class_ROConfigApp");
            // The final true makes the string column nullable, which validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "version", true);
            // Target tables must exist before a link column can point at them.
            if (!sharedRealm.hasTable("class_ROConfigVersion")) {
                ROConfigVersionRealmProxy.initTable(sharedRealm);
            }
            // An OBJECT column holds one link per row. The order in which columns are added here
            // is the order in which validateTable later finds them.
            table.addColumnLink(RealmFieldType.OBJECT, "mROConfigVersion", sharedRealm.getTable("class_ROConfigVersion"));
            if (!sharedRealm.hasTable("class_ROCityData")) {
                ROCityDataRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "city_data", sharedRealm.getTable("class_ROCityData"));
            if (!sharedRealm.hasTable("class_BannerRecharge")) {
                BannerRechargeRealmProxy.initTable(sharedRealm);
            }
            // LIST link columns are the columns that getLinkList and nativeGetLinkView open for
            // banner_recharge_list.
            table.addColumnLink(RealmFieldType.LIST, "banner_recharge_list", sharedRealm.getTable("class_BannerRecharge"));
            table.addColumn(RealmFieldType.STRING, "lbs_type", true);
            table.addColumn(RealmFieldType.STRING, "app_version", true);
            table.addColumn(RealmFieldType.STRING, "app_stable_version", true);
            if (!sharedRealm.hasTable("class_RegionBean")) {
                RegionBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "all_countries", sharedRealm.getTable("class_RegionBean"));
            if (!sharedRealm.hasTable("class_AppPageStringBean")) {
                AppPageStringBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "app_page_string", sharedRealm.getTable("class_AppPageStringBean"));
            if (!sharedRealm.hasTable("class_ROChangePhoneTipsBean")) {
                ROChangePhoneTipsBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "change_phone_number_desc", sharedRealm.getTable("class_ROChangePhoneTipsBean"));
            if (!sharedRealm.hasTable("class_ROCommonTag")) {
                ROCommonTagRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "comment_tag_new", sharedRealm.getTable("class_ROCommonTag"));
            table.addColumn(RealmFieldType.STRING, "post_poi_interval", true);
            table.addColumn(RealmFieldType.STRING, "upgrade_app_url", true);
            table.addColumn(RealmFieldType.STRING, "upgrade_text", true);
            if (!sharedRealm.hasTable("class_ROPCurrentDistance")) {
                ROPCurrentDistanceRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "poi_current_distance", sharedRealm.getTable("class_ROPCurrentDistance"));
            if (!sharedRealm.hasTable("class_Businesses")) {
                BusinessesRealmProxy.initTable(sharedRealm);
            }
            // The businesses list column, added only after its target table has been ensured.
            table.addColumnLink(RealmFieldType.LIST, "businesses", sharedRealm.getTable("class_Businesses"));
            table.addColumn(RealmFieldType.STRING, "abnormal_order_desc", true);
            table.addColumn(RealmFieldType.STRING, "secret_no_prompt", true);
            table.addColumn(RealmFieldType.STRING, "secret_no_outofdate_prompt", true);
            if (!sharedRealm.hasTable("class_DispatchTipsEntity")) {
                DispatchTipsEntityRealmProxy.initTable(sharedRealm);
            }
            // The designated_dispatch_tips list column, added the same way; it is the last of the
            // three list columns.
            table.addColumnLink(RealmFieldType.LIST, "designated_dispatch_tips", sharedRealm.getTable("class_DispatchTipsEntity"));
            if (!sharedRealm.hasTable("class_LiveConfigEntity")) {
                LiveConfigEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "live_config_data", sharedRealm.getTable("class_LiveConfigEntity"));
            if (!sharedRealm.hasTable("class_ROSystemDecision")) {
                ROSystemDecisionRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "system_decision", sharedRealm.getTable("class_ROSystemDecision"));
            if (!sharedRealm.hasTable("class_ShareTravelUrlBean")) {
                ShareTravelUrlBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "realtime_share_travel_url", sharedRealm.getTable("class_ShareTravelUrlBean"));
            if (!sharedRealm.hasTable("class_ROMemberRights")) {
                ROMemberRightsRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "member_rights", sharedRealm.getTable("class_ROMemberRights"));
            if (!sharedRealm.hasTable("class_ROOrder")) {
                ROOrderRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "order", sharedRealm.getTable("class_ROOrder"));
            if (!sharedRealm.hasTable("class_ROPayType")) {
                ROPayTypeRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "pay_type", sharedRealm.getTable("class_ROPayType"));
            if (!sharedRealm.hasTable("class_SystemCommonWordBean")) {
                SystemCommonWordBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "system_common_word", sharedRealm.getTable("class_SystemCommonWordBean"));
            if (!sharedRealm.hasTable("class_TooFewCarTip")) {
                TooFewCarTipRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "too_few_car_tip", sharedRealm.getTable("class_TooFewCarTip"));
            if (!sharedRealm.hasTable("class_CancelEntranceBean")) {
                CancelEntranceBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "cancel_entrance", sharedRealm.getTable("class_CancelEntranceBean"));
            if (!sharedRealm.hasTable("class_CityAgent")) {
                CityAgentRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "city_agent", sharedRealm.getTable("class_CityAgent"));
            if (!sharedRealm.hasTable("class_WholeCityBean")) {
                WholeCityBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "whole_country_city", sharedRealm.getTable("class_WholeCityBean"));
            if (!sharedRealm.hasTable("class_AroundCitiesBean")) {
                AroundCitiesBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "around_cities", sharedRealm.getTable("class_AroundCitiesBean"));
            if (!sharedRealm.hasTable("class_YLProtoConfigEntity")) {
                YLProtoConfigEntityRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "login_page_proto_config", sharedRealm.getTable("class_YLProtoConfigEntity"));
            if (!sharedRealm.hasTable("class_ROIndustryDic")) {
                ROIndustryDicRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "industry_dic", sharedRealm.getTable("class_ROIndustryDic"));
            if (!sharedRealm.hasTable("class_ROLoadingList")) {
                ROLoadingListRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "loading_list", sharedRealm.getTable("class_ROLoadingList"));
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned as it is. Checking its shape is left to validateTable.
        return sharedRealm.getTable("class_ROConfigApp");
    }

    /**
     * Checks an existing class_ROConfigApp table against this class and returns the column indices
     * to use, throwing RealmMigrationNeededException at the first mismatch. In order, it checks
     * that the table exists, the column count, and that no primary key is set. Then, for each
     * field, it checks that the column exists with the expected type, that string columns are
     * nullable, and that link columns point at a table with the expected schema.
     */
    public static ROConfigAppColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // A file without this table cannot hold this type, so validation stops before any column
        // is read.
        if (!sharedRealm.hasTable("class_ROConfigApp")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROConfigApp' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROConfigApp");
        // Compared against 35, the number of names in FIELD_NAMES.
        final long columnCount = table.getColumnCount();
        if (columnCount != 35) {
            // Fewer columns always fail. For example, a table with 34 columns throws whatever
            // allowExtraColumns says.
            if (columnCount < 35) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 35 but was " + columnCount);
            }
            // More columns are tolerated only when the caller allows them. With 36 columns and
            // allowExtraColumns true, the count is logged at debug level and checking continues;
            // with false it throws.
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 35 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 35 but was " + columnCount);
            }
        }
        // Map from column name to type covering every column, extra ones included, so each field
        // check below is a lookup instead of a scan.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are looked up before the per-field checks, so the nullability and
        // link-target checks below use the indices held by this object.
        final ROConfigAppColumnInfo columnInfo = new ROConfigAppColumnInfo(sharedRealm.getPath(), table);

        // ROConfigApp declares no primary key, so a primary key stored in the file means the file
        // and this class disagree.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each string field is checked for presence, then type, then nullability, so the first
        // failing property of a field is the one reported.
        if (!columnTypes.containsKey("version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'version'");
        }
        // String fields are optional in this class, so a column that does not accept null is
        // rejected.
        if (!table.isColumnNullable(columnInfo.versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'version' is required. Either set @Required to field 'version' or migrate using RealmObjectSchema.setNullable().");
        }
        // A link field is checked in four steps: presence, OBJECT type, the existence of its
        // target table, and that table's schema.
        if (!columnTypes.containsKey("mROConfigVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mROConfigVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mROConfigVersion") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROConfigVersion' for field 'mROConfigVersion'");
        }
        // The target table must exist in the file before its schema can be compared.
        if (!sharedRealm.hasTable("class_ROConfigVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROConfigVersion' for field 'mROConfigVersion'");
        }
        // Compares the column's actual link target with the expected table. A link to a table with
        // a different schema fails here.
        if (!table.getLinkTarget(columnInfo.mROConfigVersionIndex).hasSameSchema(sharedRealm.getTable("class_ROConfigVersion"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'mROConfigVersion': '" + table.getLinkTarget(columnInfo.mROConfigVersionIndex).getName() + "' expected - was 'class_ROConfigVersion'");
        }
        if (!columnTypes.containsKey("city_data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_data") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROCityData' for field 'city_data'");
        }
        if (!sharedRealm.hasTable("class_ROCityData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROCityData' for field 'city_data'");
        }
        if (!table.getLinkTarget(columnInfo.city_dataIndex).hasSameSchema(sharedRealm.getTable("class_ROCityData"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'city_data': '" + table.getLinkTarget(columnInfo.city_dataIndex).getName() + "' expected - was 'class_ROCityData'");
        }
        if (!columnTypes.containsKey("banner_recharge_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'banner_recharge_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // List fields must be stored as LIST columns; a single OBJECT link under this name fails.
        if (columnTypes.get("banner_recharge_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<BannerRecharge>' for field 'banner_recharge_list'");
        }
        if (!sharedRealm.hasTable("class_BannerRecharge")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_BannerRecharge' for field 'banner_recharge_list'");
        }
        // The list's target table must have the BannerRecharge table's schema, in the same way
        // single links are checked.
        if (!table.getLinkTarget(columnInfo.banner_recharge_listIndex).hasSameSchema(sharedRealm.getTable("class_BannerRecharge"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'banner_recharge_list': '" + table.getLinkTarget(columnInfo.banner_recharge_listIndex).getName() + "' expected - was 'class_BannerRecharge'");
        }
        if (!columnTypes.containsKey("lbs_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lbs_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lbs_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lbs_type'");
        }
        // Same optional-string rule as for version, applied to lbs_type.
        if (!table.isColumnNullable(columnInfo.lbs_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lbs_type' is required. Either set @Required to field 'lbs_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("app_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'app_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'app_version'");
        }
        if (!table.isColumnNullable(columnInfo.app_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'app_version' is required. Either set @Required to field 'app_version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("app_stable_version")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'app_stable_version' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_stable_version") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'app_stable_version'");
        }
        if (!table.isColumnNullable(columnInfo.app_stable_versionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'app_stable_version' is required. Either set @Required to field 'app_stable_version' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("all_countries")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'all_countries' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("all_countries") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RegionBean' for field 'all_countries'");
        }
        if (!sharedRealm.hasTable("class_RegionBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RegionBean' for field 'all_countries'");
        }
        if (!table.getLinkTarget(columnInfo.all_countriesIndex).hasSameSchema(sharedRealm.getTable("class_RegionBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'all_countries': '" + table.getLinkTarget(columnInfo.all_countriesIndex).getName() + "' expected - was 'class_RegionBean'");
        }
        if (!columnTypes.containsKey("app_page_string")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'app_page_string' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("app_page_string") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AppPageStringBean' for field 'app_page_string'");
        }
        if (!sharedRealm.hasTable("class_AppPageStringBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AppPageStringBean' for field 'app_page_string'");
        }
        if (!table.getLinkTarget(columnInfo.app_page_stringIndex).hasSameSchema(sharedRealm.getTable("class_AppPageStringBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'app_page_string': '" + table.getLinkTarget(columnInfo.app_page_stringIndex).getName() + "' expected - was 'class_AppPageStringBean'");
        }
        if (!columnTypes.containsKey("change_phone_number_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'change_phone_number_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("change_phone_number_desc") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROChangePhoneTipsBean' for field 'change_phone_number_desc'");
        }
        if (!sharedRealm.hasTable("class_ROChangePhoneTipsBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROChangePhoneTipsBean' for field 'change_phone_number_desc'");
        }
        if (!table.getLinkTarget(columnInfo.change_phone_number_descIndex).hasSameSchema(sharedRealm.getTable("class_ROChangePhoneTipsBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'change_phone_number_desc': '" + table.getLinkTarget(columnInfo.change_phone_number_descIndex).getName() + "' expected - was 'class_ROChangePhoneTipsBean'");
        }
        if (!columnTypes.containsKey("comment_tag_new")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'comment_tag_new' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment_tag_new") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROCommonTag' for field 'comment_tag_new'");
        }
        if (!sharedRealm.hasTable("class_ROCommonTag")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROCommonTag' for field 'comment_tag_new'");
        }
        if (!table.getLinkTarget(columnInfo.comment_tag_newIndex).hasSameSchema(sharedRealm.getTable("class_ROCommonTag"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'comment_tag_new': '" + table.getLinkTarget(columnInfo.comment_tag_newIndex).getName() + "' expected - was 'class_ROCommonTag'");
        }
        if (!columnTypes.containsKey("post_poi_interval")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'post_poi_interval' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("post_poi_interval") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'post_poi_interval'");
        }
        if (!table.isColumnNullable(columnInfo.post_poi_intervalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'post_poi_interval' is required. Either set @Required to field 'post_poi_interval' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("upgrade_app_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'upgrade_app_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("upgrade_app_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'upgrade_app_url'");
        }
        if (!table.isColumnNullable(columnInfo.upgrade_app_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'upgrade_app_url' is required. Either set @Required to field 'upgrade_app_url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("upgrade_text")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'upgrade_text' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("upgrade_text") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'upgrade_text'");
        }
        if (!table.isColumnNullable(columnInfo.upgrade_textIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'upgrade_text' is required. Either set @Required to field 'upgrade_text' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("poi_current_distance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'poi_current_distance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("poi_current_distance") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROPCurrentDistance' for field 'poi_current_distance'");
        }
        if (!sharedRealm.hasTable("class_ROPCurrentDistance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROPCurrentDistance' for field 'poi_current_distance'");
        }
        if (!table.getLinkTarget(columnInfo.poi_current_distanceIndex).hasSameSchema(sharedRealm.getTable("class_ROPCurrentDistance"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'poi_current_distance': '" + table.getLinkTarget(columnInfo.poi_current_distanceIndex).getName() + "' expected - was 'class_ROPCurrentDistance'");
        }
        if (!columnTypes.containsKey("businesses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'businesses' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // businesses must also be a LIST column whose target matches the Businesses table.
        if (columnTypes.get("businesses") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<Businesses>' for field 'businesses'");
        }
        if (!sharedRealm.hasTable("class_Businesses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Businesses' for field 'businesses'");
        }
        if (!table.getLinkTarget(columnInfo.businessesIndex).hasSameSchema(sharedRealm.getTable("class_Businesses"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'businesses': '" + table.getLinkTarget(columnInfo.businessesIndex).getName() + "' expected - was 'class_Businesses'");
        }
        if (!columnTypes.containsKey("abnormal_order_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'abnormal_order_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("abnormal_order_desc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'abnormal_order_desc'");
        }
        if (!table.isColumnNullable(columnInfo.abnormal_order_descIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'abnormal_order_desc' is required. Either set @Required to field 'abnormal_order_desc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("secret_no_prompt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'secret_no_prompt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("secret_no_prompt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'secret_no_prompt'");
        }
        if (!table.isColumnNullable(columnInfo.secret_no_promptIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'secret_no_prompt' is required. Either set @Required to field 'secret_no_prompt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("secret_no_outofdate_prompt")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'secret_no_outofdate_prompt' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("secret_no_outofdate_prompt") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'secret_no_outofdate_prompt'");
        }
        if (!table.isColumnNullable(columnInfo.secret_no_outofdate_promptIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'secret_no_outofdate_prompt' is required. Either set @Required to field 'secret_no_outofdate_prompt' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("designated_dispatch_tips")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'designated_dispatch_tips' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The last list field is checked like the other two.
        if (columnTypes.get("designated_dispatch_tips") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<DispatchTipsEntity>' for field 'designated_dispatch_tips'");
        }
        if (!sharedRealm.hasTable("class_DispatchTipsEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_DispatchTipsEntity' for field 'designated_dispatch_tips'");
        }
        if (!table.getLinkTarget(columnInfo.designated_dispatch_tipsIndex).hasSameSchema(sharedRealm.getTable("class_DispatchTipsEntity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'designated_dispatch_tips': '" + table.getLinkTarget(columnInfo.designated_dispatch_tipsIndex).getName() + "' expected - was 'class_DispatchTipsEntity'");
        }
        if (!columnTypes.containsKey("live_config_data")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'live_config_data' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("live_config_data") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LiveConfigEntity' for field 'live_config_data'");
        }
        if (!sharedRealm.hasTable("class_LiveConfigEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LiveConfigEntity' for field 'live_config_data'");
        }
        if (!table.getLinkTarget(columnInfo.live_config_dataIndex).hasSameSchema(sharedRealm.getTable("class_LiveConfigEntity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'live_config_data': '" + table.getLinkTarget(columnInfo.live_config_dataIndex).getName() + "' expected - was 'class_LiveConfigEntity'");
        }
        if (!columnTypes.containsKey("system_decision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_decision' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_decision") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROSystemDecision' for field 'system_decision'");
        }
        if (!sharedRealm.hasTable("class_ROSystemDecision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROSystemDecision' for field 'system_decision'");
        }
        if (!table.getLinkTarget(columnInfo.system_decisionIndex).hasSameSchema(sharedRealm.getTable("class_ROSystemDecision"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'system_decision': '" + table.getLinkTarget(columnInfo.system_decisionIndex).getName() + "' expected - was 'class_ROSystemDecision'");
        }
        if (!columnTypes.containsKey("realtime_share_travel_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'realtime_share_travel_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("realtime_share_travel_url") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ShareTravelUrlBean' for field 'realtime_share_travel_url'");
        }
        if (!sharedRealm.hasTable("class_ShareTravelUrlBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ShareTravelUrlBean' for field 'realtime_share_travel_url'");
        }
        if (!table.getLinkTarget(columnInfo.realtime_share_travel_urlIndex).hasSameSchema(sharedRealm.getTable("class_ShareTravelUrlBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'realtime_share_travel_url': '" + table.getLinkTarget(columnInfo.realtime_share_travel_urlIndex).getName() + "' expected - was 'class_ShareTravelUrlBean'");
        }
        if (!columnTypes.containsKey("member_rights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'member_rights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("member_rights") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROMemberRights' for field 'member_rights'");
        }
        if (!sharedRealm.hasTable("class_ROMemberRights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROMemberRights' for field 'member_rights'");
        }
        if (!table.getLinkTarget(columnInfo.member_rightsIndex).hasSameSchema(sharedRealm.getTable("class_ROMemberRights"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'member_rights': '" + table.getLinkTarget(columnInfo.member_rightsIndex).getName() + "' expected - was 'class_ROMemberRights'");
        }
        // The column named order is checked like any other single link, against class_ROOrder.
        if (!columnTypes.containsKey("order")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'order' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("order") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROOrder' for field 'order'");
        }
        if (!sharedRealm.hasTable("class_ROOrder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROOrder' for field 'order'");
        }
        if (!table.getLinkTarget(columnInfo.orderIndex).hasSameSchema(sharedRealm.getTable("class_ROOrder"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'order': '" + table.getLinkTarget(columnInfo.orderIndex).getName() + "' expected - was 'class_ROOrder'");
        }
        if (!columnTypes.containsKey("pay_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pay_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pay_type") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROPayType' for field 'pay_type'");
        }
        if (!sharedRealm.hasTable("class_ROPayType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROPayType' for field 'pay_type'");
        }
        if (!table.getLinkTarget(columnInfo.pay_typeIndex).hasSameSchema(sharedRealm.getTable("class_ROPayType"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'pay_type': '" + table.getLinkTarget(columnInfo.pay_typeIndex).getName() + "' expected - was 'class_ROPayType'");
        }
        if (!columnTypes.containsKey("system_common_word")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'system_common_word' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("system_common_word") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'SystemCommonWordBean' for field 'system_common_word'");
        }
        if (!sharedRealm.hasTable("class_SystemCommonWordBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_SystemCommonWordBean' for field 'system_common_word'");
        }
        if (!table.getLinkTarget(columnInfo.system_common_wordIndex).hasSameSchema(sharedRealm.getTable("class_SystemCommonWordBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'system_common_word': '" + table.getLinkTarget(columnInfo.system_common_wordIndex).getName() + "' expected - was 'class_SystemCommonWordBean'");
        }
        if (!columnTypes.containsKey("too_few_car_tip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'too_few_car_tip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("too_few_car_tip") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TooFewCarTip' for field 'too_few_car_tip'");
        }
        if (!sharedRealm.hasTable("class_TooFewCarTip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TooFewCarTip' for field 'too_few_car_tip'");
        }
        if (!table.getLinkTarget(columnInfo.too_few_car_tipIndex).hasSameSchema(sharedRealm.getTable("class_TooFewCarTip"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'too_few_car_tip': '" + table.getLinkTarget(columnInfo.too_few_car_tipIndex).getName() + "' expected - was 'class_TooFewCarTip'");
        }
        if (!columnTypes.containsKey("cancel_entrance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cancel_entrance' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cancel_entrance") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CancelEntranceBean' for field 'cancel_entrance'");
        }
        if (!sharedRealm.hasTable("class_CancelEntranceBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CancelEntranceBean' for field 'cancel_entrance'");
        }
        if (!table.getLinkTarget(columnInfo.cancel_entranceIndex).hasSameSchema(sharedRealm.getTable("class_CancelEntranceBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'cancel_entrance': '" + table.getLinkTarget(columnInfo.cancel_entranceIndex).getName() + "' expected - was 'class_CancelEntranceBean'");
        }
        if (!columnTypes.containsKey("city_agent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city_agent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city_agent") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'CityAgent' for field 'city_agent'");
        }
        if (!sharedRealm.hasTable("class_CityAgent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_CityAgent' for field 'city_agent'");
        }
        if (!table.getLinkTarget(columnInfo.city_agentIndex).hasSameSchema(sharedRealm.getTable("class_CityAgent"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'city_agent': '" + table.getLinkTarget(columnInfo.city_agentIndex).getName() + "' expected - was 'class_CityAgent'");
        }
        if (!columnTypes.containsKey("whole_country_city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'whole_country_city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("whole_country_city") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'WholeCityBean' for field 'whole_country_city'");
        }
        if (!sharedRealm.hasTable("class_WholeCityBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_WholeCityBean' for field 'whole_country_city'");
        }
        if (!table.getLinkTarget(columnInfo.whole_country_cityIndex).hasSameSchema(sharedRealm.getTable("class_WholeCityBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'whole_country_city': '" + table.getLinkTarget(columnInfo.whole_country_cityIndex).getName() + "' expected - was 'class_WholeCityBean'");
        }
        if (!columnTypes.containsKey("around_cities")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'around_cities' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("around_cities") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'AroundCitiesBean' for field 'around_cities'");
        }
        if (!sharedRealm.hasTable("class_AroundCitiesBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_AroundCitiesBean' for field 'around_cities'");
        }
        if (!table.getLinkTarget(columnInfo.around_citiesIndex).hasSameSchema(sharedRealm.getTable("class_AroundCitiesBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'around_cities': '" + table.getLinkTarget(columnInfo.around_citiesIndex).getName() + "' expected - was 'class_AroundCitiesBean'");
        }
        if (!columnTypes.containsKey("login_page_proto_config")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'login_page_proto_config' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("login_page_proto_config") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'YLProtoConfigEntity' for field 'login_page_proto_config'");
        }
        if (!sharedRealm.hasTable("class_YLProtoConfigEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_YLProtoConfigEntity' for field 'login_page_proto_config'");
        }
        if (!table.getLinkTarget(columnInfo.login_page_proto_configIndex).hasSameSchema(sharedRealm.getTable("class_YLProtoConfigEntity"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'login_page_proto_config': '" + table.getLinkTarget(columnInfo.login_page_proto_configIndex).getName() + "' expected - was 'class_YLProtoConfigEntity'");
        }
        if (!columnTypes.containsKey("industry_dic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'industry_dic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("industry_dic") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROIndustryDic' for field 'industry_dic'");
        }
        if (!sharedRealm.hasTable("class_ROIndustryDic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROIndustryDic' for field 'industry_dic'");
        }
        if (!table.getLinkTarget(columnInfo.industry_dicIndex).hasSameSchema(sharedRealm.getTable("class_ROIndustryDic"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'industry_dic': '" + table.getLinkTarget(columnInfo.industry_dicIndex).getName() + "' expected - was 'class_ROIndustryDic'");
        }
        if (!columnTypes.containsKey("loading_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'loading_list' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("loading_list") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ROLoadingList' for field 'loading_list'");
        }
        if (!sharedRealm.hasTable("class_ROLoadingList")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ROLoadingList' for field 'loading_list'");
        }
        if (!table.getLinkTarget(columnInfo.loading_listIndex).hasSameSchema(sharedRealm.getTable("class_ROLoadingList"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'loading_list': '" + table.getLinkTarget(columnInfo.loading_listIndex).getName() + "' expected - was 'class_ROLoadingList'");
        }
        // All 35 fields have passed. Proxies in this file will use the indices found above.
        return columnInfo;
    }

    /**
     * Returns the unmodifiable list of field names built in the static initializer.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Internal table name for this class. initTable and validateTable use the same text.
     */
    public static String getTableName() {
        return "class_ROConfigApp";
    }

    /**
     * Creates a new ROConfigApp row, fills it from a JSONObject and returns the managed object. A
     * key missing from the JSON leaves that field as construction left it, a JSON null clears it,
     * and nested objects and arrays go to the linked types' own createOrUpdateUsingJsonObject with
     * the same update flag. Keys this class does not know are ignored. update is only passed on to
     * the linked types; this row is always created new.
     */
    public static ROConfigApp createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // A capacity of 25 covers the 22 single-link fields and the 3 list fields, the only keys
        // that are ever excluded.
        final List<String> excludeFields = new ArrayList<String>(25);
        // When a link or list key appears in the JSON, it is excluded from construction-time
        // defaults, so the constructor's value is not copied into the Realm before the JSON value
        // replaces it.
        if (json.has("mROConfigVersion")) {
            excludeFields.add("mROConfigVersion");
        }
        if (json.has("city_data")) {
            excludeFields.add("city_data");
        }
        if (json.has("banner_recharge_list")) {
            excludeFields.add("banner_recharge_list");
        }
        if (json.has("all_countries")) {
            excludeFields.add("all_countries");
        }
        if (json.has("app_page_string")) {
            excludeFields.add("app_page_string");
        }
        if (json.has("change_phone_number_desc")) {
            excludeFields.add("change_phone_number_desc");
        }
        if (json.has("comment_tag_new")) {
            excludeFields.add("comment_tag_new");
        }
        if (json.has("poi_current_distance")) {
            excludeFields.add("poi_current_distance");
        }
        if (json.has("businesses")) {
            excludeFields.add("businesses");
        }
        if (json.has("designated_dispatch_tips")) {
            excludeFields.add("designated_dispatch_tips");
        }
        if (json.has("live_config_data")) {
            excludeFields.add("live_config_data");
        }
        if (json.has("system_decision")) {
            excludeFields.add("system_decision");
        }
        if (json.has("realtime_share_travel_url")) {
            excludeFields.add("realtime_share_travel_url");
        }
        if (json.has("member_rights")) {
            excludeFields.add("member_rights");
        }
        if (json.has("order")) {
            excludeFields.add("order");
        }
        if (json.has("pay_type")) {
            excludeFields.add("pay_type");
        }
        if (json.has("system_common_word")) {
            excludeFields.add("system_common_word");
        }
        if (json.has("too_few_car_tip")) {
            excludeFields.add("too_few_car_tip");
        }
        if (json.has("cancel_entrance")) {
            excludeFields.add("cancel_entrance");
        }
        if (json.has("city_agent")) {
            excludeFields.add("city_agent");
        }
        if (json.has("whole_country_city")) {
            excludeFields.add("whole_country_city");
        }
        if (json.has("around_cities")) {
            excludeFields.add("around_cities");
        }
        if (json.has("login_page_proto_config")) {
            excludeFields.add("login_page_proto_config");
        }
        if (json.has("industry_dic")) {
            excludeFields.add("industry_dic");
        }
        if (json.has("loading_list")) {
            excludeFields.add("loading_list");
        }
        // true allows constructor defaults to be stored for every field not excluded above.
        // Strings are never excluded, so their defaults are written and then overwritten by any
        // JSON value for them.
        ROConfigApp obj = realm.createObjectInternal(ROConfigApp.class, true, excludeFields);
        // The managed object implements the accessor interface, and the setters below reach the
        // row through it.
        final ROConfigAppRealmProxyInterface objProxy = (ROConfigAppRealmProxyInterface) obj;
        // has is also true for a key mapped to null, so the isNull check below tells clearing
        // apart from setting.
        if (json.has("version")) {
            if (json.isNull("version")) {
                // JSON null stores a null cell; the setter runs after construction and takes the
                // direct row path.
                objProxy.realmSet$version(null);
            } else {
                // Android's org.json getString converts numbers and booleans to text, so a JSON
                // value 3 is stored as the string 3.
                objProxy.realmSet$version((String) json.getString("version"));
            }
        }
        // A JSON object value becomes an ROConfigVersion through that type's own importer and is
        // then linked. getJSONObject throws JSONException if the value is not an object.
        if (json.has("mROConfigVersion")) {
            if (json.isNull("mROConfigVersion")) {
                // Null empties the link. Because construction is already finished, this clears the
                // row directly.
                objProxy.realmSet$mROConfigVersion(null);
            } else {
                // The nested import shares this realm and update flag, so the linked type decides
                // for itself whether to create or update.
                ROConfigVersion mROConfigVersionObj = ROConfigVersionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("mROConfigVersion"), update);
                // The returned object is managed by this realm, so the post-construction checks in
                // the setter pass.
                objProxy.realmSet$mROConfigVersion(mROConfigVersionObj);
            }
        }
        if (json.has("city_data")) {
            if (json.isNull("city_data")) {
                objProxy.realmSet$city_data(null);
            } else {
                ROCityData city_dataObj = ROCityDataRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("city_data"), update);
                objProxy.realmSet$city_data(city_dataObj);
            }
        }
        // An array replaces the list's contents: the list is cleared, then each element is
        // imported and appended in array order.
        if (json.has("banner_recharge_list")) {
            if (json.isNull("banner_recharge_list")) {
                // JSON null reaches realmSet$banner_recharge_list as null, which clears the link
                // list and adds nothing.
                objProxy.realmSet$banner_recharge_list(null);
            } else {
                // Clearing first makes the stored list match the array, even if defaults or other
                // writes had put links there.
                objProxy.realmGet$banner_recharge_list().clear();
                // getJSONArray throws JSONException when the value is not an array, for example a
                // single object given in place of a list.
                JSONArray array = json.getJSONArray("banner_recharge_list");
                for (int i = 0; i < array.length(); i++) {
                    // Every array element must be a JSON object. A bare number, for instance,
                    // makes getJSONObject throw JSONException after part of the list has already
                    // been written.
                    BannerRecharge item = BannerRechargeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // Each element goes through the managed getter, so it is appended to the
                    // stored link list at once.
                    objProxy.realmGet$banner_recharge_list().add(item);
                }
            }
        }
        if (json.has("lbs_type")) {
            if (json.isNull("lbs_type")) {
                objProxy.realmSet$lbs_type(null);
            } else {
                objProxy.realmSet$lbs_type((String) json.getString("lbs_type"));
            }
        }
        if (json.has("app_version")) {
            if (json.isNull("app_version")) {
                objProxy.realmSet$app_version(null);
            } else {
                objProxy.realmSet$app_version((String) json.getString("app_version"));
            }
        }
        if (json.has("app_stable_version")) {
            if (json.isNull("app_stable_version")) {
                objProxy.realmSet$app_stable_version(null);
            } else {
                objProxy.realmSet$app_stable_version((String) json.getString("app_stable_version"));
            }
        }
        if (json.has("all_countries")) {
            if (json.isNull("all_countries")) {
                objProxy.realmSet$all_countries(null);
            } else {
                RegionBean all_countriesObj = RegionBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("all_countries"), update);
                objProxy.realmSet$all_countries(all_countriesObj);
            }
        }
        if (json.has("app_page_string")) {
            if (json.isNull("app_page_string")) {
                objProxy.realmSet$app_page_string(null);
            } else {
                AppPageStringBean app_page_stringObj = AppPageStringBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("app_page_string"), update);
                objProxy.realmSet$app_page_string(app_page_stringObj);
            }
        }
        if (json.has("change_phone_number_desc")) {
            if (json.isNull("change_phone_number_desc")) {
                objProxy.realmSet$change_phone_number_desc(null);
            } else {
                ROChangePhoneTipsBean change_phone_number_descObj = ROChangePhoneTipsBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("change_phone_number_desc"), update);
                objProxy.realmSet$change_phone_number_desc(change_phone_number_descObj);
            }
        }
        if (json.has("comment_tag_new")) {
            if (json.isNull("comment_tag_new")) {
                objProxy.realmSet$comment_tag_new(null);
            } else {
                ROCommonTag comment_tag_newObj = ROCommonTagRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("comment_tag_new"), update);
                objProxy.realmSet$comment_tag_new(comment_tag_newObj);
            }
        }
        if (json.has("post_poi_interval")) {
            if (json.isNull("post_poi_interval")) {
                objProxy.realmSet$post_poi_interval(null);
            } else {
                objProxy.realmSet$post_poi_interval((String) json.getString("post_poi_interval"));
            }
        }
        if (json.has("upgrade_app_url")) {
            if (json.isNull("upgrade_app_url")) {
                objProxy.realmSet$upgrade_app_url(null);
            } else {
                objProxy.realmSet$upgrade_app_url((String) json.getString("upgrade_app_url"));
            }
        }
        if (json.has("upgrade_text")) {
            if (json.isNull("upgrade_text")) {
                objProxy.realmSet$upgrade_text(null);
            } else {
                objProxy.realmSet$upgrade_text((String) json.getString("upgrade_text"));
            }
        }
        if (json.has("poi_current_distance")) {
            if (json.isNull("poi_current_distance")) {
                objProxy.realmSet$poi_current_distance(null);
            } else {
                ROPCurrentDistance poi_current_distanceObj = ROPCurrentDistanceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("poi_current_distance"), update);
                objProxy.realmSet$poi_current_distance(poi_current_distanceObj);
            }
        }
        // businesses follows the same clear-then-append handling as banner_recharge_list.
        if (json.has("businesses")) {
            if (json.isNull("businesses")) {
                objProxy.realmSet$businesses(null);
            } else {
                objProxy.realmGet$businesses().clear();
                JSONArray array = json.getJSONArray("businesses");
                for (int i = 0; i < array.length(); i++) {
                    Businesses item = BusinessesRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$businesses().add(item);
                }
            }
        }
        if (json.has("abnormal_order_desc")) {
            if (json.isNull("abnormal_order_desc")) {
                objProxy.realmSet$abnormal_order_desc(null);
            } else {
                objProxy.realmSet$abnormal_order_desc((String) json.getString("abnormal_order_desc"));
            }
        }
        if (json.has("secret_no_prompt")) {
            if (json.isNull("secret_no_prompt")) {
                objProxy.realmSet$secret_no_prompt(null);
            } else {
                objProxy.realmSet$secret_no_prompt((String) json.getString("secret_no_prompt"));
            }
        }
        if (json.has("secret_no_outofdate_prompt")) {
            if (json.isNull("secret_no_outofdate_prompt")) {
                objProxy.realmSet$secret_no_outofdate_prompt(null);
            } else {
                objProxy.realmSet$secret_no_outofdate_prompt((String) json.getString("secret_no_outofdate_prompt"));
            }
        }
        // designated_dispatch_tips is the third list imported with the clear-then-append handling.
        if (json.has("designated_dispatch_tips")) {
            if (json.isNull("designated_dispatch_tips")) {
                objProxy.realmSet$designated_dispatch_tips(null);
            } else {
                objProxy.realmGet$designated_dispatch_tips().clear();
                JSONArray array = json.getJSONArray("designated_dispatch_tips");
                for (int i = 0; i < array.length(); i++) {
                    DispatchTipsEntity item = DispatchTipsEntityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$designated_dispatch_tips().add(item);
                }
            }
        }
        if (json.has("live_config_data")) {
            if (json.isNull("live_config_data")) {
                objProxy.realmSet$live_config_data(null);
            } else {
                LiveConfigEntity live_config_dataObj = LiveConfigEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("live_config_data"), update);
                objProxy.realmSet$live_config_data(live_config_dataObj);
            }
        }
        if (json.has("system_decision")) {
            if (json.isNull("system_decision")) {
                objProxy.realmSet$system_decision(null);
            } else {
                ROSystemDecision system_decisionObj = ROSystemDecisionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("system_decision"), update);
                objProxy.realmSet$system_decision(system_decisionObj);
            }
        }
        if (json.has("realtime_share_travel_url")) {
            if (json.isNull("realtime_share_travel_url")) {
                objProxy.realmSet$realtime_share_travel_url(null);
            } else {
                ShareTravelUrlBean realtime_share_travel_urlObj = ShareTravelUrlBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("realtime_share_travel_url"), update);
                objProxy.realmSet$realtime_share_travel_url(realtime_share_travel_urlObj);
            }
        }
        if (json.has("member_rights")) {
            if (json.isNull("member_rights")) {
                objProxy.realmSet$member_rights(null);
            } else {
                ROMemberRights member_rightsObj = ROMemberRightsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("member_rights"), update);
                objProxy.realmSet$member_rights(member_rightsObj);
            }
        }
        // The key order maps to the single ROOrder link. Its nested object is imported by
        // ROOrderRealmProxy.
        if (json.has("order")) {
            if (json.isNull("order")) {
                objProxy.realmSet$order(null);
            } else {
                ROOrder orderObj = ROOrderRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("order"), update);
                objProxy.realmSet$order(orderObj);
            }
        }
        if (json.has("pay_type")) {
            if (json.isNull("pay_type")) {
                objProxy.realmSet$pay_type(null);
            } else {
                ROPayType pay_typeObj = ROPayTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pay_type"), update);
                objProxy.realmSet$pay_type(pay_typeObj);
            }
        }
        if (json.has("system_common_word")) {
            if (json.isNull("system_common_word")) {
                objProxy.realmSet$system_common_word(null);
            } else {
                SystemCommonWordBean system_common_wordObj = SystemCommonWordBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("system_common_word"), update);
                objProxy.realmSet$system_common_word(system_common_wordObj);
            }
        }
        if (json.has("too_few_car_tip")) {
            if (json.isNull("too_few_car_tip")) {
                objProxy.realmSet$too_few_car_tip(null);
            } else {
                TooFewCarTip too_few_car_tipObj = TooFewCarTipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("too_few_car_tip"), update);
                objProxy.realmSet$too_few_car_tip(too_few_car_tipObj);
            }
        }
        if (json.has("cancel_entrance")) {
            if (json.isNull("cancel_entrance")) {
                objProxy.realmSet$cancel_entrance(null);
            } else {
                CancelEntranceBean cancel_entranceObj = CancelEntranceBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("cancel_entrance"), update);
                objProxy.realmSet$cancel_entrance(cancel_entranceObj);
            }
        }
        if (json.has("city_agent")) {
            if (json.isNull("city_agent")) {
                objProxy.realmSet$city_agent(null);
            } else {
                CityAgent city_agentObj = CityAgentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("city_agent"), update);
                objProxy.realmSet$city_agent(city_agentObj);
            }
        }
        if (json.has("whole_country_city")) {
            if (json.isNull("whole_country_city")) {
                objProxy.realmSet$whole_country_city(null);
            } else {
                WholeCityBean whole_country_cityObj = WholeCityBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("whole_country_city"), update);
                objProxy.realmSet$whole_country_city(whole_country_cityObj);
            }
        }
        if (json.has("around_cities")) {
            if (json.isNull("around_cities")) {
                objProxy.realmSet$around_cities(null);
            } else {
                AroundCitiesBean around_citiesObj = AroundCitiesBeanRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("around_cities"), update);
                objProxy.realmSet$around_cities(around_citiesObj);
            }
        }
        if (json.has("login_page_proto_config")) {
            if (json.isNull("login_page_proto_config")) {
                objProxy.realmSet$login_page_proto_config(null);
            } else {
                YLProtoConfigEntity login_page_proto_configObj = YLProtoConfigEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("login_page_proto_config"), update);
                objProxy.realmSet$login_page_proto_config(login_page_proto_configObj);
            }
        }
        if (json.has("industry_dic")) {
            if (json.isNull("industry_dic")) {
                objProxy.realmSet$industry_dic(null);
            } else {
                ROIndustryDic industry_dicObj = ROIndustryDicRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("industry_dic"), update);
                objProxy.realmSet$industry_dic(industry_dicObj);
            }
        }
        if (json.has("loading_list")) {
            if (json.isNull("loading_list")) {
                objProxy.realmSet$loading_list(null);
            } else {
                ROLoadingList loading_listObj = ROLoadingListRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("loading_list"), update);
                objProxy.realmSet$loading_list(loading_listObj);
            }
        }
        // The returned object is managed and bound to the new row.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ROConfigApp, then copies it into the
     * Realm and returns the managed copy. The reader must be positioned at the object's opening
     * brace. Fields may appear in any order, unknown names are skipped, and nested objects and
     * arrays are read from the same reader by the linked types' stream readers.
     */
    public static ROConfigApp createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on a plain unmanaged instance, so no row exists until the whole
        // object has been read.
        ROConfigApp obj = new ROConfigApp();
        // The unmanaged model also implements the accessor interface, so the same setter names are
        // used as on a proxy.
        final ROConfigAppRealmProxyInterface objProxy = (ROConfigAppRealmProxyInterface) obj;
        // Consumes the opening brace. A reader positioned on any other token fails here with an
        // exception from JsonReader.
        reader.beginObject();
        // Loops over name-value pairs until the closing brace. Each branch must consume exactly
        // one value so that the next nextName call lines up.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("version")) {
                // peek tells a JSON null apart from a value, and skipValue then consumes the null
                // so the reader stays aligned.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$version(null);
                } else {
                    // Android's JsonReader nextString also accepts a number token and returns its
                    // text.
                    objProxy.realmSet$version((String) reader.nextString());
                }
            } else if (name.equals("mROConfigVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mROConfigVersion(null);
                } else {
                    // The nested reader consumes the whole nested object, which leaves this reader
                    // at the next name of the outer object.
                    ROConfigVersion mROConfigVersionObj = ROConfigVersionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$mROConfigVersion(mROConfigVersionObj);
                }
            } else if (name.equals("city_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_data(null);
                } else {
                    ROCityData city_dataObj = ROCityDataRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$city_data(city_dataObj);
                }
            } else if (name.equals("banner_recharge_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$banner_recharge_list(null);
                } else {
                    // An empty list is installed first so that the getter below returns a list to
                    // append to.
                    objProxy.realmSet$banner_recharge_list(new RealmList<BannerRecharge>());
                    // Opens the array. Each element is then read as one object by the
                    // BannerRecharge stream reader and appended in array order.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        BannerRecharge item = BannerRechargeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$banner_recharge_list().add(item);
                    }
                    // Consumes the closing bracket so the next name of this object can be read.
                    reader.endArray();
                }
            } else if (name.equals("lbs_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lbs_type(null);
                } else {
                    objProxy.realmSet$lbs_type((String) reader.nextString());
                }
            } else if (name.equals("app_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$app_version(null);
                } else {
                    objProxy.realmSet$app_version((String) reader.nextString());
                }
            } else if (name.equals("app_stable_version")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$app_stable_version(null);
                } else {
                    objProxy.realmSet$app_stable_version((String) reader.nextString());
                }
            } else if (name.equals("all_countries")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$all_countries(null);
                } else {
                    RegionBean all_countriesObj = RegionBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$all_countries(all_countriesObj);
                }
            } else if (name.equals("app_page_string")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$app_page_string(null);
                } else {
                    AppPageStringBean app_page_stringObj = AppPageStringBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$app_page_string(app_page_stringObj);
                }
            } else if (name.equals("change_phone_number_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$change_phone_number_desc(null);
                } else {
                    ROChangePhoneTipsBean change_phone_number_descObj = ROChangePhoneTipsBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$change_phone_number_desc(change_phone_number_descObj);
                }
            } else if (name.equals("comment_tag_new")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$comment_tag_new(null);
                } else {
                    ROCommonTag comment_tag_newObj = ROCommonTagRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$comment_tag_new(comment_tag_newObj);
                }
            } else if (name.equals("post_poi_interval")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$post_poi_interval(null);
                } else {
                    objProxy.realmSet$post_poi_interval((String) reader.nextString());
                }
            } else if (name.equals("upgrade_app_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$upgrade_app_url(null);
                } else {
                    objProxy.realmSet$upgrade_app_url((String) reader.nextString());
                }
            } else if (name.equals("upgrade_text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$upgrade_text(null);
                } else {
                    objProxy.realmSet$upgrade_text((String) reader.nextString());
                }
            } else if (name.equals("poi_current_distance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poi_current_distance(null);
                } else {
                    ROPCurrentDistance poi_current_distanceObj = ROPCurrentDistanceRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$poi_current_distance(poi_current_distanceObj);
                }
            } else if (name.equals("businesses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$businesses(null);
                } else {
                    // Same array handling for businesses: a fresh list, one element read at a
                    // time, then the closing bracket.
                    objProxy.realmSet$businesses(new RealmList<Businesses>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Businesses item = BusinessesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$businesses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("abnormal_order_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$abnormal_order_desc(null);
                } else {
                    objProxy.realmSet$abnormal_order_desc((String) reader.nextString());
                }
            } else if (name.equals("secret_no_prompt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secret_no_prompt(null);
                } else {
                    objProxy.realmSet$secret_no_prompt((String) reader.nextString());
                }
            } else if (name.equals("secret_no_outofdate_prompt")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$secret_no_outofdate_prompt(null);
                } else {
                    objProxy.realmSet$secret_no_outofdate_prompt((String) reader.nextString());
                }
            } else if (name.equals("designated_dispatch_tips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$designated_dispatch_tips(null);
                } else {
                    // Same array handling for designated_dispatch_tips.
                    objProxy.realmSet$designated_dispatch_tips(new RealmList<DispatchTipsEntity>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DispatchTipsEntity item = DispatchTipsEntityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$designated_dispatch_tips().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("live_config_data")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$live_config_data(null);
                } else {
                    LiveConfigEntity live_config_dataObj = LiveConfigEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$live_config_data(live_config_dataObj);
                }
            } else if (name.equals("system_decision")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_decision(null);
                } else {
                    ROSystemDecision system_decisionObj = ROSystemDecisionRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$system_decision(system_decisionObj);
                }
            } else if (name.equals("realtime_share_travel_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$realtime_share_travel_url(null);
                } else {
                    ShareTravelUrlBean realtime_share_travel_urlObj = ShareTravelUrlBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$realtime_share_travel_url(realtime_share_travel_urlObj);
                }
            } else if (name.equals("member_rights")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$member_rights(null);
                } else {
                    ROMemberRights member_rightsObj = ROMemberRightsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$member_rights(member_rightsObj);
                }
            } else if (name.equals("order")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$order(null);
                } else {
                    ROOrder orderObj = ROOrderRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$order(orderObj);
                }
            } else if (name.equals("pay_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pay_type(null);
                } else {
                    ROPayType pay_typeObj = ROPayTypeRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pay_type(pay_typeObj);
                }
            } else if (name.equals("system_common_word")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$system_common_word(null);
                } else {
                    SystemCommonWordBean system_common_wordObj = SystemCommonWordBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$system_common_word(system_common_wordObj);
                }
            } else if (name.equals("too_few_car_tip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$too_few_car_tip(null);
                } else {
                    TooFewCarTip too_few_car_tipObj = TooFewCarTipRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$too_few_car_tip(too_few_car_tipObj);
                }
            } else if (name.equals("cancel_entrance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cancel_entrance(null);
                } else {
                    CancelEntranceBean cancel_entranceObj = CancelEntranceBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$cancel_entrance(cancel_entranceObj);
                }
            } else if (name.equals("city_agent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city_agent(null);
                } else {
                    CityAgent city_agentObj = CityAgentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$city_agent(city_agentObj);
                }
            } else if (name.equals("whole_country_city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$whole_country_city(null);
                } else {
                    WholeCityBean whole_country_cityObj = WholeCityBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$whole_country_city(whole_country_cityObj);
                }
            } else if (name.equals("around_cities")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$around_cities(null);
                } else {
                    AroundCitiesBean around_citiesObj = AroundCitiesBeanRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$around_cities(around_citiesObj);
                }
            } else if (name.equals("login_page_proto_config")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$login_page_proto_config(null);
                } else {
                    YLProtoConfigEntity login_page_proto_configObj = YLProtoConfigEntityRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$login_page_proto_config(login_page_proto_configObj);
                }
            } else if (name.equals("industry_dic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$industry_dic(null);
                } else {
                    ROIndustryDic industry_dicObj = ROIndustryDicRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$industry_dic(industry_dicObj);
                }
            } else if (name.equals("loading_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$loading_list(null);
                } else {
                    ROLoadingList loading_listObj = ROLoadingListRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$loading_list(loading_listObj);
                }
            } else {
                // An unknown name is skipped together with its whole value, nested or not, so
                // extra fields in the input are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object.
        reader.endObject();
        // copyToRealm stores the collected values and the linked objects, and returns the managed
        // ROConfigApp.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the managed ROConfigApp for object. That is the object itself when a Realm on the
     * same file already manages it, a copy made earlier in this operation when the cache has one,
     * and otherwise a fresh copy. An object managed by a Realm on another thread is refused with
     * IllegalArgumentException.
     */
    public static ROConfigApp copyOrUpdate(Realm realm, ROConfigApp object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Only an object whose proxy is bound to a Realm counts as managed here. Unmanaged model
        // objects go straight to the cache check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so an object from another thread fails even
            // when it lives in the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file means the object already has a row here, so no copy is made and the
            // object is returned unchanged.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to the copies made earlier in the same operation, so an
        // object reachable along two paths is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROConfigApp) cachedRealmObject;
        }
        // Not copied yet: copy creates the row and records it in the cache.
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies every field of newObject into it, reusing cached copies and
     * recursing into linked objects through their copyOrUpdate. Strings are copied as they are,
     * null links are cleared explicitly, list elements are appended in source order, and the new
     * managed object is returned.
     */
    public static ROConfigApp copy(Realm realm, ROConfigApp newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // copy is public, so it checks the cache here as well, in case it is called without
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROConfigApp) cachedRealmObject;
        }
        // false rejects constructor defaults, so each field receives its value only from the
        // source, through the setters below.
        ROConfigApp realmObject = realm.createObjectInternal(ROConfigApp.class, false, Collections.<String>emptyList());
        // The cache entry is made before any link is followed, so a linked object that leads back
        // to newObject resolves to this row instead of recursing endlessly.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ROConfigAppRealmProxyInterface realmObjectSource = (ROConfigAppRealmProxyInterface) newObject;
        ROConfigAppRealmProxyInterface realmObjectCopy = (ROConfigAppRealmProxyInterface) realmObject;
        // Construction has finished by now, so each setter writes the row directly.
        realmObjectCopy.realmSet$version(realmObjectSource.realmGet$version());
        ROConfigVersion mROConfigVersionObj = realmObjectSource.realmGet$mROConfigVersion();
        if (mROConfigVersionObj != null) {
            // Reuses the copy made earlier in this operation when the same ROConfigVersion is
            // linked from more than one place.
            ROConfigVersion cachemROConfigVersion = (ROConfigVersion) cache.get(mROConfigVersionObj);
            if (cachemROConfigVersion != null) {
                realmObjectCopy.realmSet$mROConfigVersion(cachemROConfigVersion);
            } else {
                // Otherwise the linked type's copyOrUpdate supplies the managed object, with this
                // cache and the update flag passed along.
                realmObjectCopy.realmSet$mROConfigVersion(ROConfigVersionRealmProxy.copyOrUpdate(realm, mROConfigVersionObj, update, cache));
            }
        } else {
            // A null link on the source leaves the new row's link empty, and the clear is done
            // explicitly.
            realmObjectCopy.realmSet$mROConfigVersion(null);
        }
        ROCityData city_dataObj = realmObjectSource.realmGet$city_data();
        if (city_dataObj != null) {
            ROCityData cachecity_data = (ROCityData) cache.get(city_dataObj);
            if (cachecity_data != null) {
                realmObjectCopy.realmSet$city_data(cachecity_data);
            } else {
                realmObjectCopy.realmSet$city_data(ROCityDataRealmProxy.copyOrUpdate(realm, city_dataObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$city_data(null);
        }
        // A source list can be null only when the source is unmanaged; a managed source always
        // returns a list from its getter.
        RealmList<BannerRecharge> banner_recharge_listList = realmObjectSource.realmGet$banner_recharge_list();
        if (banner_recharge_listList != null) {
            // The copy's list is the new row's managed link list, so appending here writes the
            // links directly.
            RealmList<BannerRecharge> banner_recharge_listRealmList = realmObjectCopy.realmGet$banner_recharge_list();
            for (int i = 0; i < banner_recharge_listList.size(); i++) {
                BannerRecharge banner_recharge_listItem = banner_recharge_listList.get(i);
                // A per-element cache lookup keeps shared elements pointing at a single copied
                // row.
                BannerRecharge cachebanner_recharge_list = (BannerRecharge) cache.get(banner_recharge_listItem);
                if (cachebanner_recharge_list != null) {
                    banner_recharge_listRealmList.add(cachebanner_recharge_list);
                } else {
                    // An uncached element is copied or resolved by its own type, and the result is
                    // appended at the same position as in the source.
                    banner_recharge_listRealmList.add(BannerRechargeRealmProxy.copyOrUpdate(realm, banner_recharge_listItem, update, cache));
                }
            }
        }
        // Strings need no cache; the value is read from the source and written to the new row.
        realmObjectCopy.realmSet$lbs_type(realmObjectSource.realmGet$lbs_type());
        realmObjectCopy.realmSet$app_version(realmObjectSource.realmGet$app_version());
        realmObjectCopy.realmSet$app_stable_version(realmObjectSource.realmGet$app_stable_version());
        RegionBean all_countriesObj = realmObjectSource.realmGet$all_countries();
        if (all_countriesObj != null) {
            RegionBean cacheall_countries = (RegionBean) cache.get(all_countriesObj);
            if (cacheall_countries != null) {
                realmObjectCopy.realmSet$all_countries(cacheall_countries);
            } else {
                realmObjectCopy.realmSet$all_countries(RegionBeanRealmProxy.copyOrUpdate(realm, all_countriesObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$all_countries(null);
        }
        AppPageStringBean app_page_stringObj = realmObjectSource.realmGet$app_page_string();
        if (app_page_stringObj != null) {
            AppPageStringBean cacheapp_page_string = (AppPageStringBean) cache.get(app_page_stringObj);
            if (cacheapp_page_string != null) {
                realmObjectCopy.realmSet$app_page_string(cacheapp_page_string);
            } else {
                realmObjectCopy.realmSet$app_page_string(AppPageStringBeanRealmProxy.copyOrUpdate(realm, app_page_stringObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$app_page_string(null);
        }
        ROChangePhoneTipsBean change_phone_number_descObj = realmObjectSource.realmGet$change_phone_number_desc();
        if (change_phone_number_descObj != null) {
            ROChangePhoneTipsBean cachechange_phone_number_desc = (ROChangePhoneTipsBean) cache.get(change_phone_number_descObj);
            if (cachechange_phone_number_desc != null) {
                realmObjectCopy.realmSet$change_phone_number_desc(cachechange_phone_number_desc);
            } else {
                realmObjectCopy.realmSet$change_phone_number_desc(ROChangePhoneTipsBeanRealmProxy.copyOrUpdate(realm, change_phone_number_descObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$change_phone_number_desc(null);
        }
        ROCommonTag comment_tag_newObj = realmObjectSource.realmGet$comment_tag_new();
        if (comment_tag_newObj != null) {
            ROCommonTag cachecomment_tag_new = (ROCommonTag) cache.get(comment_tag_newObj);
            if (cachecomment_tag_new != null) {
                realmObjectCopy.realmSet$comment_tag_new(cachecomment_tag_new);
            } else {
                realmObjectCopy.realmSet$comment_tag_new(ROCommonTagRealmProxy.copyOrUpdate(realm, comment_tag_newObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$comment_tag_new(null);
        }
        realmObjectCopy.realmSet$post_poi_interval(realmObjectSource.realmGet$post_poi_interval());
        realmObjectCopy.realmSet$upgrade_app_url(realmObjectSource.realmGet$upgrade_app_url());
        realmObjectCopy.realmSet$upgrade_text(realmObjectSource.realmGet$upgrade_text());
        ROPCurrentDistance poi_current_distanceObj = realmObjectSource.realmGet$poi_current_distance();
        if (poi_current_distanceObj != null) {
            ROPCurrentDistance cachepoi_current_distance = (ROPCurrentDistance) cache.get(poi_current_distanceObj);
            if (cachepoi_current_distance != null) {
                realmObjectCopy.realmSet$poi_current_distance(cachepoi_current_distance);
            } else {
                realmObjectCopy.realmSet$poi_current_distance(ROPCurrentDistanceRealmProxy.copyOrUpdate(realm, poi_current_distanceObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$poi_current_distance(null);
        }
        // The businesses list is copied element by element, the same way as banner_recharge_list.
        RealmList<Businesses> businessesList = realmObjectSource.realmGet$businesses();
        if (businessesList != null) {
            RealmList<Businesses> businessesRealmList = realmObjectCopy.realmGet$businesses();
            for (int i = 0; i < businessesList.size(); i++) {
                Businesses businessesItem = businessesList.get(i);
                Businesses cachebusinesses = (Businesses) cache.get(businessesItem);
                if (cachebusinesses != null) {
                    businessesRealmList.add(cachebusinesses);
                } else {
                    businessesRealmList.add(BusinessesRealmProxy.copyOrUpdate(realm, businessesItem, update, cache));
                }
            }
        }
        realmObjectCopy.realmSet$abnormal_order_desc(realmObjectSource.realmGet$abnormal_order_desc());
        realmObjectCopy.realmSet$secret_no_prompt(realmObjectSource.realmGet$secret_no_prompt());
        realmObjectCopy.realmSet$secret_no_outofdate_prompt(realmObjectSource.realmGet$secret_no_outofdate_prompt());
        // The designated_dispatch_tips list is copied the same way, preserving element order.
        RealmList<DispatchTipsEntity> designated_dispatch_tipsList = realmObjectSource.realmGet$designated_dispatch_tips();
        if (designated_dispatch_tipsList != null) {
            RealmList<DispatchTipsEntity> designated_dispatch_tipsRealmList = realmObjectCopy.realmGet$designated_dispatch_tips();
            for (int i = 0; i < designated_dispatch_tipsList.size(); i++) {
                DispatchTipsEntity designated_dispatch_tipsItem = designated_dispatch_tipsList.get(i);
                DispatchTipsEntity cachedesignated_dispatch_tips = (DispatchTipsEntity) cache.get(designated_dispatch_tipsItem);
                if (cachedesignated_dispatch_tips != null) {
                    designated_dispatch_tipsRealmList.add(cachedesignated_dispatch_tips);
                } else {
                    designated_dispatch_tipsRealmList.add(DispatchTipsEntityRealmProxy.copyOrUpdate(realm, designated_dispatch_tipsItem, update, cache));
                }
            }
        }
        LiveConfigEntity live_config_dataObj = realmObjectSource.realmGet$live_config_data();
        if (live_config_dataObj != null) {
            LiveConfigEntity cachelive_config_data = (LiveConfigEntity) cache.get(live_config_dataObj);
            if (cachelive_config_data != null) {
                realmObjectCopy.realmSet$live_config_data(cachelive_config_data);
            } else {
                realmObjectCopy.realmSet$live_config_data(LiveConfigEntityRealmProxy.copyOrUpdate(realm, live_config_dataObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$live_config_data(null);
        }
        ROSystemDecision system_decisionObj = realmObjectSource.realmGet$system_decision();
        if (system_decisionObj != null) {
            ROSystemDecision cachesystem_decision = (ROSystemDecision) cache.get(system_decisionObj);
            if (cachesystem_decision != null) {
                realmObjectCopy.realmSet$system_decision(cachesystem_decision);
            } else {
                realmObjectCopy.realmSet$system_decision(ROSystemDecisionRealmProxy.copyOrUpdate(realm, system_decisionObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$system_decision(null);
        }
        ShareTravelUrlBean realtime_share_travel_urlObj = realmObjectSource.realmGet$realtime_share_travel_url();
        if (realtime_share_travel_urlObj != null) {
            ShareTravelUrlBean cacherealtime_share_travel_url = (ShareTravelUrlBean) cache.get(realtime_share_travel_urlObj);
            if (cacherealtime_share_travel_url != null) {
                realmObjectCopy.realmSet$realtime_share_travel_url(cacherealtime_share_travel_url);
            } else {
                realmObjectCopy.realmSet$realtime_share_travel_url(ShareTravelUrlBeanRealmProxy.copyOrUpdate(realm, realtime_share_travel_urlObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$realtime_share_travel_url(null);
        }
        ROMemberRights member_rightsObj = realmObjectSource.realmGet$member_rights();
        if (member_rightsObj != null) {
            ROMemberRights cachemember_rights = (ROMemberRights) cache.get(member_rightsObj);
            if (cachemember_rights != null) {
                realmObjectCopy.realmSet$member_rights(cachemember_rights);
            } else {
                realmObjectCopy.realmSet$member_rights(ROMemberRightsRealmProxy.copyOrUpdate(realm, member_rightsObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$member_rights(null);
        }
        ROOrder orderObj = realmObjectSource.realmGet$order();
        if (orderObj != null) {
            ROOrder cacheorder = (ROOrder) cache.get(orderObj);
            if (cacheorder != null) {
                realmObjectCopy.realmSet$order(cacheorder);
            } else {
                realmObjectCopy.realmSet$order(ROOrderRealmProxy.copyOrUpdate(realm, orderObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$order(null);
        }
        ROPayType pay_typeObj = realmObjectSource.realmGet$pay_type();
        if (pay_typeObj != null) {
            ROPayType cachepay_type = (ROPayType) cache.get(pay_typeObj);
            if (cachepay_type != null) {
                realmObjectCopy.realmSet$pay_type(cachepay_type);
            } else {
                realmObjectCopy.realmSet$pay_type(ROPayTypeRealmProxy.copyOrUpdate(realm, pay_typeObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$pay_type(null);
        }
        SystemCommonWordBean system_common_wordObj = realmObjectSource.realmGet$system_common_word();
        if (system_common_wordObj != null) {
            SystemCommonWordBean cachesystem_common_word = (SystemCommonWordBean) cache.get(system_common_wordObj);
            if (cachesystem_common_word != null) {
                realmObjectCopy.realmSet$system_common_word(cachesystem_common_word);
            } else {
                realmObjectCopy.realmSet$system_common_word(SystemCommonWordBeanRealmProxy.copyOrUpdate(realm, system_common_wordObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$system_common_word(null);
        }
        TooFewCarTip too_few_car_tipObj = realmObjectSource.realmGet$too_few_car_tip();
        if (too_few_car_tipObj != null) {
            TooFewCarTip cachetoo_few_car_tip = (TooFewCarTip) cache.get(too_few_car_tipObj);
            if (cachetoo_few_car_tip != null) {
                realmObjectCopy.realmSet$too_few_car_tip(cachetoo_few_car_tip);
            } else {
                realmObjectCopy.realmSet$too_few_car_tip(TooFewCarTipRealmProxy.copyOrUpdate(realm, too_few_car_tipObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$too_few_car_tip(null);
        }
        CancelEntranceBean cancel_entranceObj = realmObjectSource.realmGet$cancel_entrance();
        if (cancel_entranceObj != null) {
            CancelEntranceBean cachecancel_entrance = (CancelEntranceBean) cache.get(cancel_entranceObj);
            if (cachecancel_entrance != null) {
                realmObjectCopy.realmSet$cancel_entrance(cachecancel_entrance);
            } else {
                realmObjectCopy.realmSet$cancel_entrance(CancelEntranceBeanRealmProxy.copyOrUpdate(realm, cancel_entranceObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$cancel_entrance(null);
        }
        CityAgent city_agentObj = realmObjectSource.realmGet$city_agent();
        if (city_agentObj != null) {
            CityAgent cachecity_agent = (CityAgent) cache.get(city_agentObj);
            if (cachecity_agent != null) {
                realmObjectCopy.realmSet$city_agent(cachecity_agent);
            } else {
                realmObjectCopy.realmSet$city_agent(CityAgentRealmProxy.copyOrUpdate(realm, city_agentObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$city_agent(null);
        }
        WholeCityBean whole_country_cityObj = realmObjectSource.realmGet$whole_country_city();
        if (whole_country_cityObj != null) {
            WholeCityBean cachewhole_country_city = (WholeCityBean) cache.get(whole_country_cityObj);
            if (cachewhole_country_city != null) {
                realmObjectCopy.realmSet$whole_country_city(cachewhole_country_city);
            } else {
                realmObjectCopy.realmSet$whole_country_city(WholeCityBeanRealmProxy.copyOrUpdate(realm, whole_country_cityObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$whole_country_city(null);
        }
        AroundCitiesBean around_citiesObj = realmObjectSource.realmGet$around_cities();
        if (around_citiesObj != null) {
            AroundCitiesBean cachearound_cities = (AroundCitiesBean) cache.get(around_citiesObj);
            if (cachearound_cities != null) {
                realmObjectCopy.realmSet$around_cities(cachearound_cities);
            } else {
                realmObjectCopy.realmSet$around_cities(AroundCitiesBeanRealmProxy.copyOrUpdate(realm, around_citiesObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$around_cities(null);
        }
        YLProtoConfigEntity login_page_proto_configObj = realmObjectSource.realmGet$login_page_proto_config();
        if (login_page_proto_configObj != null) {
            YLProtoConfigEntity cachelogin_page_proto_config = (YLProtoConfigEntity) cache.get(login_page_proto_configObj);
            if (cachelogin_page_proto_config != null) {
                realmObjectCopy.realmSet$login_page_proto_config(cachelogin_page_proto_config);
            } else {
                realmObjectCopy.realmSet$login_page_proto_config(YLProtoConfigEntityRealmProxy.copyOrUpdate(realm, login_page_proto_configObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$login_page_proto_config(null);
        }
        ROIndustryDic industry_dicObj = realmObjectSource.realmGet$industry_dic();
        if (industry_dicObj != null) {
            ROIndustryDic cacheindustry_dic = (ROIndustryDic) cache.get(industry_dicObj);
            if (cacheindustry_dic != null) {
                realmObjectCopy.realmSet$industry_dic(cacheindustry_dic);
            } else {
                realmObjectCopy.realmSet$industry_dic(ROIndustryDicRealmProxy.copyOrUpdate(realm, industry_dicObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$industry_dic(null);
        }
        ROLoadingList loading_listObj = realmObjectSource.realmGet$loading_list();
        if (loading_listObj != null) {
            ROLoadingList cacheloading_list = (ROLoadingList) cache.get(loading_listObj);
            if (cacheloading_list != null) {
                realmObjectCopy.realmSet$loading_list(cacheloading_list);
            } else {
                realmObjectCopy.realmSet$loading_list(ROLoadingListRealmProxy.copyOrUpdate(realm, loading_listObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$loading_list(null);
        }
        // The managed object created at the start, now with all 35 fields set.
        return realmObject;
    }

    /**
     * Writes object into a new ROConfigApp row through native table calls and returns the row
     * index, recursing into linked objects with insert. An object already managed in this file is
     * not written; its existing row index is returned instead. Only non-null values are written,
     * and no managed object is created for the new row.
     */
    public static long insert(Realm realm, ROConfigApp object, Map<RealmModel, Long> cache) {
        // Managed in this same file: the object already has a row, so that row's index is the
        // result and nothing is inserted.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer and the column indices are fetched once and reused for every
        // cell write below.
        long tableNativePtr = realm.getTable(ROConfigApp.class).getNativeTablePointer();
        ROConfigAppColumnInfo columnInfo = (ROConfigAppColumnInfo) realm.schema.getColumnInfo(ROConfigApp.class);
        // Adds one empty row and gives back its index.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recorded before linked objects are inserted, so that a link back to this object reuses
        // this row index.
        cache.put(object, rowIndex);
        ROConfigAppRealmProxyInterface source = (ROConfigAppRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        // Null strings are skipped, leaving the new row's initial cell value in place.
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        }
        ROConfigVersion mROConfigVersionObj = source.realmGet$mROConfigVersion();
        if (mROConfigVersionObj != null) {
            // A cache hit means this ROConfigVersion was inserted earlier in the same operation,
            // so that row is linked instead of inserting the object again.
            Long cachemROConfigVersion = cache.get(mROConfigVersionObj);
            if (cachemROConfigVersion == null) {
                // On a miss the linked type inserts the object with the same cache and returns the
                // row index to link.
                cachemROConfigVersion = ROConfigVersionRealmProxy.insert(realm, mROConfigVersionObj, cache);
            }
            // The final false marks an explicit value rather than a constructor default.
            Table.nativeSetLink(tableNativePtr, columnInfo.mROConfigVersionIndex, rowIndex, cachemROConfigVersion, false);
        }
        ROCityData city_dataObj = source.realmGet$city_data();
        if (city_dataObj != null) {
            Long cachecity_data = cache.get(city_dataObj);
            if (cachecity_data == null) {
                cachecity_data = ROCityDataRealmProxy.insert(realm, city_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.city_dataIndex, rowIndex, cachecity_data, false);
        }
        // A null list writes nothing. Otherwise each element's row index is appended to the native
        // link list in source order.
        RealmList<BannerRecharge> banner_recharge_listList = source.realmGet$banner_recharge_list();
        if (banner_recharge_listList != null) {
            // Opens the new row's link list once and appends to it for every element.
            long banner_recharge_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.banner_recharge_listIndex, rowIndex);
            for (BannerRecharge banner_recharge_listItem : banner_recharge_listList) {
                Long cacheItemIndexbanner_recharge_list = cache.get(banner_recharge_listItem);
                if (cacheItemIndexbanner_recharge_list == null) {
                    cacheItemIndexbanner_recharge_list = BannerRechargeRealmProxy.insert(realm, banner_recharge_listItem, cache);
                }
                // Appending by row index means an element that appears twice is linked twice.
                LinkView.nativeAdd(banner_recharge_listNativeLinkViewPtr, cacheItemIndexbanner_recharge_list);
            }
        }
        String realmGet$lbs_type = source.realmGet$lbs_type();
        if (realmGet$lbs_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lbs_typeIndex, rowIndex, realmGet$lbs_type, false);
        }
        String realmGet$app_version = source.realmGet$app_version();
        if (realmGet$app_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_versionIndex, rowIndex, realmGet$app_version, false);
        }
        String realmGet$app_stable_version = source.realmGet$app_stable_version();
        if (realmGet$app_stable_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_stable_versionIndex, rowIndex, realmGet$app_stable_version, false);
        }
        RegionBean all_countriesObj = source.realmGet$all_countries();
        if (all_countriesObj != null) {
            Long cacheall_countries = cache.get(all_countriesObj);
            if (cacheall_countries == null) {
                cacheall_countries = RegionBeanRealmProxy.insert(realm, all_countriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.all_countriesIndex, rowIndex, cacheall_countries, false);
        }
        AppPageStringBean app_page_stringObj = source.realmGet$app_page_string();
        if (app_page_stringObj != null) {
            Long cacheapp_page_string = cache.get(app_page_stringObj);
            if (cacheapp_page_string == null) {
                cacheapp_page_string = AppPageStringBeanRealmProxy.insert(realm, app_page_stringObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.app_page_stringIndex, rowIndex, cacheapp_page_string, false);
        }
        ROChangePhoneTipsBean change_phone_number_descObj = source.realmGet$change_phone_number_desc();
        if (change_phone_number_descObj != null) {
            Long cachechange_phone_number_desc = cache.get(change_phone_number_descObj);
            if (cachechange_phone_number_desc == null) {
                cachechange_phone_number_desc = ROChangePhoneTipsBeanRealmProxy.insert(realm, change_phone_number_descObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.change_phone_number_descIndex, rowIndex, cachechange_phone_number_desc, false);
        }
        ROCommonTag comment_tag_newObj = source.realmGet$comment_tag_new();
        if (comment_tag_newObj != null) {
            Long cachecomment_tag_new = cache.get(comment_tag_newObj);
            if (cachecomment_tag_new == null) {
                cachecomment_tag_new = ROCommonTagRealmProxy.insert(realm, comment_tag_newObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.comment_tag_newIndex, rowIndex, cachecomment_tag_new, false);
        }
        String realmGet$post_poi_interval = source.realmGet$post_poi_interval();
        if (realmGet$post_poi_interval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_poi_intervalIndex, rowIndex, realmGet$post_poi_interval, false);
        }
        String realmGet$upgrade_app_url = source.realmGet$upgrade_app_url();
        if (realmGet$upgrade_app_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgrade_app_urlIndex, rowIndex, realmGet$upgrade_app_url, false);
        }
        String realmGet$upgrade_text = source.realmGet$upgrade_text();
        if (realmGet$upgrade_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgrade_textIndex, rowIndex, realmGet$upgrade_text, false);
        }
        ROPCurrentDistance poi_current_distanceObj = source.realmGet$poi_current_distance();
        if (poi_current_distanceObj != null) {
            Long cachepoi_current_distance = cache.get(poi_current_distanceObj);
            if (cachepoi_current_distance == null) {
                cachepoi_current_distance = ROPCurrentDistanceRealmProxy.insert(realm, poi_current_distanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.poi_current_distanceIndex, rowIndex, cachepoi_current_distance, false);
        }
        // Same native list handling for businesses: open the link list once, then append each
        // element's row index.
        RealmList<Businesses> businessesList = source.realmGet$businesses();
        if (businessesList != null) {
            long businessesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.businessesIndex, rowIndex);
            for (Businesses businessesItem : businessesList) {
                Long cacheItemIndexbusinesses = cache.get(businessesItem);
                if (cacheItemIndexbusinesses == null) {
                    cacheItemIndexbusinesses = BusinessesRealmProxy.insert(realm, businessesItem, cache);
                }
                LinkView.nativeAdd(businessesNativeLinkViewPtr, cacheItemIndexbusinesses);
            }
        }
        String realmGet$abnormal_order_desc = source.realmGet$abnormal_order_desc();
        if (realmGet$abnormal_order_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abnormal_order_descIndex, rowIndex, realmGet$abnormal_order_desc, false);
        }
        String realmGet$secret_no_prompt = source.realmGet$secret_no_prompt();
        if (realmGet$secret_no_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secret_no_promptIndex, rowIndex, realmGet$secret_no_prompt, false);
        }
        String realmGet$secret_no_outofdate_prompt = source.realmGet$secret_no_outofdate_prompt();
        if (realmGet$secret_no_outofdate_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secret_no_outofdate_promptIndex, rowIndex, realmGet$secret_no_outofdate_prompt, false);
        }
        // designated_dispatch_tips is written through its native link list in the same way.
        RealmList<DispatchTipsEntity> designated_dispatch_tipsList = source.realmGet$designated_dispatch_tips();
        if (designated_dispatch_tipsList != null) {
            long designated_dispatch_tipsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.designated_dispatch_tipsIndex, rowIndex);
            for (DispatchTipsEntity designated_dispatch_tipsItem : designated_dispatch_tipsList) {
                Long cacheItemIndexdesignated_dispatch_tips = cache.get(designated_dispatch_tipsItem);
                if (cacheItemIndexdesignated_dispatch_tips == null) {
                    cacheItemIndexdesignated_dispatch_tips = DispatchTipsEntityRealmProxy.insert(realm, designated_dispatch_tipsItem, cache);
                }
                LinkView.nativeAdd(designated_dispatch_tipsNativeLinkViewPtr, cacheItemIndexdesignated_dispatch_tips);
            }
        }
        LiveConfigEntity live_config_dataObj = source.realmGet$live_config_data();
        if (live_config_dataObj != null) {
            Long cachelive_config_data = cache.get(live_config_dataObj);
            if (cachelive_config_data == null) {
                cachelive_config_data = LiveConfigEntityRealmProxy.insert(realm, live_config_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.live_config_dataIndex, rowIndex, cachelive_config_data, false);
        }
        ROSystemDecision system_decisionObj = source.realmGet$system_decision();
        if (system_decisionObj != null) {
            Long cachesystem_decision = cache.get(system_decisionObj);
            if (cachesystem_decision == null) {
                cachesystem_decision = ROSystemDecisionRealmProxy.insert(realm, system_decisionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.system_decisionIndex, rowIndex, cachesystem_decision, false);
        }
        ShareTravelUrlBean realtime_share_travel_urlObj = source.realmGet$realtime_share_travel_url();
        if (realtime_share_travel_urlObj != null) {
            Long cacherealtime_share_travel_url = cache.get(realtime_share_travel_urlObj);
            if (cacherealtime_share_travel_url == null) {
                cacherealtime_share_travel_url = ShareTravelUrlBeanRealmProxy.insert(realm, realtime_share_travel_urlObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.realtime_share_travel_urlIndex, rowIndex, cacherealtime_share_travel_url, false);
        }
        ROMemberRights member_rightsObj = source.realmGet$member_rights();
        if (member_rightsObj != null) {
            Long cachemember_rights = cache.get(member_rightsObj);
            if (cachemember_rights == null) {
                cachemember_rights = ROMemberRightsRealmProxy.insert(realm, member_rightsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.member_rightsIndex, rowIndex, cachemember_rights, false);
        }
        ROOrder orderObj = source.realmGet$order();
        if (orderObj != null) {
            Long cacheorder = cache.get(orderObj);
            if (cacheorder == null) {
                cacheorder = ROOrderRealmProxy.insert(realm, orderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.orderIndex, rowIndex, cacheorder, false);
        }
        ROPayType pay_typeObj = source.realmGet$pay_type();
        if (pay_typeObj != null) {
            Long cachepay_type = cache.get(pay_typeObj);
            if (cachepay_type == null) {
                cachepay_type = ROPayTypeRealmProxy.insert(realm, pay_typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pay_typeIndex, rowIndex, cachepay_type, false);
        }
        SystemCommonWordBean system_common_wordObj = source.realmGet$system_common_word();
        if (system_common_wordObj != null) {
            Long cachesystem_common_word = cache.get(system_common_wordObj);
            if (cachesystem_common_word == null) {
                cachesystem_common_word = SystemCommonWordBeanRealmProxy.insert(realm, system_common_wordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.system_common_wordIndex, rowIndex, cachesystem_common_word, false);
        }
        TooFewCarTip too_few_car_tipObj = source.realmGet$too_few_car_tip();
        if (too_few_car_tipObj != null) {
            Long cachetoo_few_car_tip = cache.get(too_few_car_tipObj);
            if (cachetoo_few_car_tip == null) {
                cachetoo_few_car_tip = TooFewCarTipRealmProxy.insert(realm, too_few_car_tipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.too_few_car_tipIndex, rowIndex, cachetoo_few_car_tip, false);
        }
        CancelEntranceBean cancel_entranceObj = source.realmGet$cancel_entrance();
        if (cancel_entranceObj != null) {
            Long cachecancel_entrance = cache.get(cancel_entranceObj);
            if (cachecancel_entrance == null) {
                cachecancel_entrance = CancelEntranceBeanRealmProxy.insert(realm, cancel_entranceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cancel_entranceIndex, rowIndex, cachecancel_entrance, false);
        }
        CityAgent city_agentObj = source.realmGet$city_agent();
        if (city_agentObj != null) {
            Long cachecity_agent = cache.get(city_agentObj);
            if (cachecity_agent == null) {
                cachecity_agent = CityAgentRealmProxy.insert(realm, city_agentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.city_agentIndex, rowIndex, cachecity_agent, false);
        }
        WholeCityBean whole_country_cityObj = source.realmGet$whole_country_city();
        if (whole_country_cityObj != null) {
            Long cachewhole_country_city = cache.get(whole_country_cityObj);
            if (cachewhole_country_city == null) {
                cachewhole_country_city = WholeCityBeanRealmProxy.insert(realm, whole_country_cityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.whole_country_cityIndex, rowIndex, cachewhole_country_city, false);
        }
        AroundCitiesBean around_citiesObj = source.realmGet$around_cities();
        if (around_citiesObj != null) {
            Long cachearound_cities = cache.get(around_citiesObj);
            if (cachearound_cities == null) {
                cachearound_cities = AroundCitiesBeanRealmProxy.insert(realm, around_citiesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.around_citiesIndex, rowIndex, cachearound_cities, false);
        }
        YLProtoConfigEntity login_page_proto_configObj = source.realmGet$login_page_proto_config();
        if (login_page_proto_configObj != null) {
            Long cachelogin_page_proto_config = cache.get(login_page_proto_configObj);
            if (cachelogin_page_proto_config == null) {
                cachelogin_page_proto_config = YLProtoConfigEntityRealmProxy.insert(realm, login_page_proto_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.login_page_proto_configIndex, rowIndex, cachelogin_page_proto_config, false);
        }
        ROIndustryDic industry_dicObj = source.realmGet$industry_dic();
        if (industry_dicObj != null) {
            Long cacheindustry_dic = cache.get(industry_dicObj);
            if (cacheindustry_dic == null) {
                cacheindustry_dic = ROIndustryDicRealmProxy.insert(realm, industry_dicObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.industry_dicIndex, rowIndex, cacheindustry_dic, false);
        }
        ROLoadingList loading_listObj = source.realmGet$loading_list();
        if (loading_listObj != null) {
            Long cacheloading_list = cache.get(loading_listObj);
            if (cacheloading_list == null) {
                cacheloading_list = ROLoadingListRealmProxy.insert(realm, loading_listObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.loading_listIndex, rowIndex, cacheloading_list, false);
        }
        // The row index of the inserted object, which callers that link to it store in their own
        // link columns.
        return rowIndex;
    }

    /**
     * Inserts every ROConfigApp from the iterator, sharing one cache so that objects linked from
     * several places are written once. Each element must be an ROConfigApp, or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROConfigApp object = (ROConfigApp) objects.next();
            // Objects already in the cache were inserted earlier, possibly as a link of another
            // element, and are skipped.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Works like insert but also writes nulls, empties links and clears lists explicitly, and
     * recurses with insertOrUpdate. ROConfigApp has no primary key, so a new row is still added
     * for every object that is not already managed in this file; the update behaviour is left to
     * the linked types.
     */
    public static long insertOrUpdate(Realm realm, ROConfigApp object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROConfigApp.class).getNativeTablePointer();
        ROConfigAppColumnInfo columnInfo = (ROConfigAppColumnInfo) realm.schema.getColumnInfo(ROConfigApp.class);
        // No primary key lookup comes before this, so the row is always new.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before recursing, for the same reason as in insert.
        cache.put(object, rowIndex);
        ROConfigAppRealmProxyInterface source = (ROConfigAppRealmProxyInterface) object;
        String realmGet$version = source.realmGet$version();
        if (realmGet$version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.versionIndex, rowIndex, realmGet$version, false);
        } else {
            // Writes null explicitly where insert would skip the cell.
            Table.nativeSetNull(tableNativePtr, columnInfo.versionIndex, rowIndex, false);
        }
        ROConfigVersion mROConfigVersionObj = source.realmGet$mROConfigVersion();
        if (mROConfigVersionObj != null) {
            Long cachemROConfigVersion = cache.get(mROConfigVersionObj);
            if (cachemROConfigVersion == null) {
                // Linked objects go through insertOrUpdate too, so their own types decide whether
                // to update an existing row.
                cachemROConfigVersion = ROConfigVersionRealmProxy.insertOrUpdate(realm, mROConfigVersionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.mROConfigVersionIndex, rowIndex, cachemROConfigVersion, false);
        } else {
            // Empties the link when the source has none, instead of leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.mROConfigVersionIndex, rowIndex);
        }
        ROCityData city_dataObj = source.realmGet$city_data();
        if (city_dataObj != null) {
            Long cachecity_data = cache.get(city_dataObj);
            if (cachecity_data == null) {
                cachecity_data = ROCityDataRealmProxy.insertOrUpdate(realm, city_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.city_dataIndex, rowIndex, cachecity_data, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.city_dataIndex, rowIndex);
        }
        RealmList<BannerRecharge> banner_recharge_listList = source.realmGet$banner_recharge_list();
        // The link list is opened before the null check because it is cleared in both cases.
        long banner_recharge_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.banner_recharge_listIndex, rowIndex);
        // Clearing first makes the stored list match the source exactly. A null source list leaves
        // it empty.
        LinkView.nativeClear(banner_recharge_listNativeLinkViewPtr);
        if (banner_recharge_listList != null) {
            for (BannerRecharge banner_recharge_listItem : banner_recharge_listList) {
                Long cacheItemIndexbanner_recharge_list = cache.get(banner_recharge_listItem);
                if (cacheItemIndexbanner_recharge_list == null) {
                    cacheItemIndexbanner_recharge_list = BannerRechargeRealmProxy.insertOrUpdate(realm, banner_recharge_listItem, cache);
                }
                LinkView.nativeAdd(banner_recharge_listNativeLinkViewPtr, cacheItemIndexbanner_recharge_list);
            }
        }
        String realmGet$lbs_type = source.realmGet$lbs_type();
        if (realmGet$lbs_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lbs_typeIndex, rowIndex, realmGet$lbs_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lbs_typeIndex, rowIndex, false);
        }
        String realmGet$app_version = source.realmGet$app_version();
        if (realmGet$app_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_versionIndex, rowIndex, realmGet$app_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.app_versionIndex, rowIndex, false);
        }
        String realmGet$app_stable_version = source.realmGet$app_stable_version();
        if (realmGet$app_stable_version != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.app_stable_versionIndex, rowIndex, realmGet$app_stable_version, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.app_stable_versionIndex, rowIndex, false);
        }
        RegionBean all_countriesObj = source.realmGet$all_countries();
        if (all_countriesObj != null) {
            Long cacheall_countries = cache.get(all_countriesObj);
            if (cacheall_countries == null) {
                cacheall_countries = RegionBeanRealmProxy.insertOrUpdate(realm, all_countriesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.all_countriesIndex, rowIndex, cacheall_countries, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.all_countriesIndex, rowIndex);
        }
        AppPageStringBean app_page_stringObj = source.realmGet$app_page_string();
        if (app_page_stringObj != null) {
            Long cacheapp_page_string = cache.get(app_page_stringObj);
            if (cacheapp_page_string == null) {
                cacheapp_page_string = AppPageStringBeanRealmProxy.insertOrUpdate(realm, app_page_stringObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.app_page_stringIndex, rowIndex, cacheapp_page_string, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.app_page_stringIndex, rowIndex);
        }
        ROChangePhoneTipsBean change_phone_number_descObj = source.realmGet$change_phone_number_desc();
        if (change_phone_number_descObj != null) {
            Long cachechange_phone_number_desc = cache.get(change_phone_number_descObj);
            if (cachechange_phone_number_desc == null) {
                cachechange_phone_number_desc = ROChangePhoneTipsBeanRealmProxy.insertOrUpdate(realm, change_phone_number_descObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.change_phone_number_descIndex, rowIndex, cachechange_phone_number_desc, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.change_phone_number_descIndex, rowIndex);
        }
        ROCommonTag comment_tag_newObj = source.realmGet$comment_tag_new();
        if (comment_tag_newObj != null) {
            Long cachecomment_tag_new = cache.get(comment_tag_newObj);
            if (cachecomment_tag_new == null) {
                cachecomment_tag_new = ROCommonTagRealmProxy.insertOrUpdate(realm, comment_tag_newObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.comment_tag_newIndex, rowIndex, cachecomment_tag_new, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.comment_tag_newIndex, rowIndex);
        }
        String realmGet$post_poi_interval = source.realmGet$post_poi_interval();
        if (realmGet$post_poi_interval != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.post_poi_intervalIndex, rowIndex, realmGet$post_poi_interval, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.post_poi_intervalIndex, rowIndex, false);
        }
        String realmGet$upgrade_app_url = source.realmGet$upgrade_app_url();
        if (realmGet$upgrade_app_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgrade_app_urlIndex, rowIndex, realmGet$upgrade_app_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.upgrade_app_urlIndex, rowIndex, false);
        }
        String realmGet$upgrade_text = source.realmGet$upgrade_text();
        if (realmGet$upgrade_text != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.upgrade_textIndex, rowIndex, realmGet$upgrade_text, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.upgrade_textIndex, rowIndex, false);
        }
        ROPCurrentDistance poi_current_distanceObj = source.realmGet$poi_current_distance();
        if (poi_current_distanceObj != null) {
            Long cachepoi_current_distance = cache.get(poi_current_distanceObj);
            if (cachepoi_current_distance == null) {
                cachepoi_current_distance = ROPCurrentDistanceRealmProxy.insertOrUpdate(realm, poi_current_distanceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.poi_current_distanceIndex, rowIndex, cachepoi_current_distance, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.poi_current_distanceIndex, rowIndex);
        }
        RealmList<Businesses> businessesList = source.realmGet$businesses();
        // Opened and cleared unconditionally, exactly like the banner list above.
        long businessesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.businessesIndex, rowIndex);
        LinkView.nativeClear(businessesNativeLinkViewPtr);
        if (businessesList != null) {
            for (Businesses businessesItem : businessesList) {
                Long cacheItemIndexbusinesses = cache.get(businessesItem);
                if (cacheItemIndexbusinesses == null) {
                    cacheItemIndexbusinesses = BusinessesRealmProxy.insertOrUpdate(realm, businessesItem, cache);
                }
                LinkView.nativeAdd(businessesNativeLinkViewPtr, cacheItemIndexbusinesses);
            }
        }
        String realmGet$abnormal_order_desc = source.realmGet$abnormal_order_desc();
        if (realmGet$abnormal_order_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.abnormal_order_descIndex, rowIndex, realmGet$abnormal_order_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.abnormal_order_descIndex, rowIndex, false);
        }
        String realmGet$secret_no_prompt = source.realmGet$secret_no_prompt();
        if (realmGet$secret_no_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secret_no_promptIndex, rowIndex, realmGet$secret_no_prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secret_no_promptIndex, rowIndex, false);
        }
        String realmGet$secret_no_outofdate_prompt = source.realmGet$secret_no_outofdate_prompt();
        if (realmGet$secret_no_outofdate_prompt != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.secret_no_outofdate_promptIndex, rowIndex, realmGet$secret_no_outofdate_prompt, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.secret_no_outofdate_promptIndex, rowIndex, false);
        }
        RealmList<DispatchTipsEntity> designated_dispatch_tipsList = source.realmGet$designated_dispatch_tips();
        // The third list uses the same clear-then-append sequence.
        long designated_dispatch_tipsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.designated_dispatch_tipsIndex, rowIndex);
        LinkView.nativeClear(designated_dispatch_tipsNativeLinkViewPtr);
        if (designated_dispatch_tipsList != null) {
            for (DispatchTipsEntity designated_dispatch_tipsItem : designated_dispatch_tipsList) {
                Long cacheItemIndexdesignated_dispatch_tips = cache.get(designated_dispatch_tipsItem);
                if (cacheItemIndexdesignated_dispatch_tips == null) {
                    cacheItemIndexdesignated_dispatch_tips = DispatchTipsEntityRealmProxy.insertOrUpdate(realm, designated_dispatch_tipsItem, cache);
                }
                LinkView.nativeAdd(designated_dispatch_tipsNativeLinkViewPtr, cacheItemIndexdesignated_dispatch_tips);
            }
        }
        LiveConfigEntity live_config_dataObj = source.realmGet$live_config_data();
        if (live_config_dataObj != null) {
            Long cachelive_config_data = cache.get(live_config_dataObj);
            if (cachelive_config_data == null) {
                cachelive_config_data = LiveConfigEntityRealmProxy.insertOrUpdate(realm, live_config_dataObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.live_config_dataIndex, rowIndex, cachelive_config_data, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.live_config_dataIndex, rowIndex);
        }
        ROSystemDecision system_decisionObj = source.realmGet$system_decision();
        if (system_decisionObj != null) {
            Long cachesystem_decision = cache.get(system_decisionObj);
            if (cachesystem_decision == null) {
                cachesystem_decision = ROSystemDecisionRealmProxy.insertOrUpdate(realm, system_decisionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.system_decisionIndex, rowIndex, cachesystem_decision, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.system_decisionIndex, rowIndex);
        }
        ShareTravelUrlBean realtime_share_travel_urlObj = source.realmGet$realtime_share_travel_url();
        if (realtime_share_travel_urlObj != null) {
            Long cacherealtime_share_travel_url = cache.get(realtime_share_travel_urlObj);
            if (cacherealtime_share_travel_url == null) {
                cacherealtime_share_travel_url = ShareTravelUrlBeanRealmProxy.insertOrUpdate(realm, realtime_share_travel_urlObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.realtime_share_travel_urlIndex, rowIndex, cacherealtime_share_travel_url, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.realtime_share_travel_urlIndex, rowIndex);
        }
        ROMemberRights member_rightsObj = source.realmGet$member_rights();
        if (member_rightsObj != null) {
            Long cachemember_rights = cache.get(member_rightsObj);
            if (cachemember_rights == null) {
                cachemember_rights = ROMemberRightsRealmProxy.insertOrUpdate(realm, member_rightsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.member_rightsIndex, rowIndex, cachemember_rights, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.member_rightsIndex, rowIndex);
        }
        ROOrder orderObj = source.realmGet$order();
        if (orderObj != null) {
            Long cacheorder = cache.get(orderObj);
            if (cacheorder == null) {
                cacheorder = ROOrderRealmProxy.insertOrUpdate(realm, orderObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.orderIndex, rowIndex, cacheorder, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.orderIndex, rowIndex);
        }
        ROPayType pay_typeObj = source.realmGet$pay_type();
        if (pay_typeObj != null) {
            Long cachepay_type = cache.get(pay_typeObj);
            if (cachepay_type == null) {
                cachepay_type = ROPayTypeRealmProxy.insertOrUpdate(realm, pay_typeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pay_typeIndex, rowIndex, cachepay_type, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pay_typeIndex, rowIndex);
        }
        SystemCommonWordBean system_common_wordObj = source.realmGet$system_common_word();
        if (system_common_wordObj != null) {
            Long cachesystem_common_word = cache.get(system_common_wordObj);
            if (cachesystem_common_word == null) {
                cachesystem_common_word = SystemCommonWordBeanRealmProxy.insertOrUpdate(realm, system_common_wordObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.system_common_wordIndex, rowIndex, cachesystem_common_word, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.system_common_wordIndex, rowIndex);
        }
        TooFewCarTip too_few_car_tipObj = source.realmGet$too_few_car_tip();
        if (too_few_car_tipObj != null) {
            Long cachetoo_few_car_tip = cache.get(too_few_car_tipObj);
            if (cachetoo_few_car_tip == null) {
                cachetoo_few_car_tip = TooFewCarTipRealmProxy.insertOrUpdate(realm, too_few_car_tipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.too_few_car_tipIndex, rowIndex, cachetoo_few_car_tip, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.too_few_car_tipIndex, rowIndex);
        }
        CancelEntranceBean cancel_entranceObj = source.realmGet$cancel_entrance();
        if (cancel_entranceObj != null) {
            Long cachecancel_entrance = cache.get(cancel_entranceObj);
            if (cachecancel_entrance == null) {
                cachecancel_entrance = CancelEntranceBeanRealmProxy.insertOrUpdate(realm, cancel_entranceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cancel_entranceIndex, rowIndex, cachecancel_entrance, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cancel_entranceIndex, rowIndex);
        }
        CityAgent city_agentObj = source.realmGet$city_agent();
        if (city_agentObj != null) {
            Long cachecity_agent = cache.get(city_agentObj);
            if (cachecity_agent == null) {
                cachecity_agent = CityAgentRealmProxy.insertOrUpdate(realm, city_agentObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.city_agentIndex, rowIndex, cachecity_agent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.city_agentIndex, rowIndex);
        }
        WholeCityBean whole_country_cityObj = source.realmGet$whole_country_city();
        if (whole_country_cityObj != null) {
            Long cachewhole_country_city = cache.get(whole_country_cityObj);
            if (cachewhole_country_city == null) {
                cachewhole_country_city = WholeCityBeanRealmProxy.insertOrUpdate(realm, whole_country_cityObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.whole_country_cityIndex, rowIndex, cachewhole_country_city, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.whole_country_cityIndex, rowIndex);
        }
        AroundCitiesBean around_citiesObj = source.realmGet$around_cities();
        if (around_citiesObj != null) {
            Long cachearound_cities = cache.get(around_citiesObj);
            if (cachearound_cities == null) {
                cachearound_cities = AroundCitiesBeanRealmProxy.insertOrUpdate(realm, around_citiesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.around_citiesIndex, rowIndex, cachearound_cities, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.around_citiesIndex, rowIndex);
        }
        YLProtoConfigEntity login_page_proto_configObj = source.realmGet$login_page_proto_config();
        if (login_page_proto_configObj != null) {
            Long cachelogin_page_proto_config = cache.get(login_page_proto_configObj);
            if (cachelogin_page_proto_config == null) {
                cachelogin_page_proto_config = YLProtoConfigEntityRealmProxy.insertOrUpdate(realm, login_page_proto_configObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.login_page_proto_configIndex, rowIndex, cachelogin_page_proto_config, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.login_page_proto_configIndex, rowIndex);
        }
        ROIndustryDic industry_dicObj = source.realmGet$industry_dic();
        if (industry_dicObj != null) {
            Long cacheindustry_dic = cache.get(industry_dicObj);
            if (cacheindustry_dic == null) {
                cacheindustry_dic = ROIndustryDicRealmProxy.insertOrUpdate(realm, industry_dicObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.industry_dicIndex, rowIndex, cacheindustry_dic, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.industry_dicIndex, rowIndex);
        }
        ROLoadingList loading_listObj = source.realmGet$loading_list();
        if (loading_listObj != null) {
            Long cacheloading_list = cache.get(loading_listObj);
            if (cacheloading_list == null) {
                cacheloading_list = ROLoadingListRealmProxy.insertOrUpdate(realm, loading_listObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.loading_listIndex, rowIndex, cacheloading_list, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.loading_listIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with one shared cache. Elements already in the cache are
     * skipped, and each element must be an ROConfigApp.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            ROConfigApp object = (ROConfigApp) objects.next();
            // An object written earlier in this batch, directly or as a link of another element,
            // is not written again.
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed ROConfigApp, following links down to maxDepth.
     * currentDepth counts the links followed to reach this object. Linked objects are copied at
     * currentDepth + 1, and anything deeper than maxDepth becomes null. The cache maps each
     * managed source to its unmanaged copy and the shallowest depth at which that copy was filled,
     * so an object reached along several paths is copied once and filled as deep as any path
     * allows.
     */
    public static ROConfigApp createDetachedCopy(ROConfigApp realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Depth past the limit, or a null link, yields null. With maxDepth 0, for example, a
        // top-level call copies this object's strings and sets every link and list to null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Looks for a copy made earlier in this operation.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROConfigApp unmanagedObject;
        if (cachedObject != null) {
            // A copy filled at the same or a smaller depth already holds at least as much as this
            // call would add, so it is returned as it is.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROConfigApp) cachedObject.object;
            }
            // Reached again at a shallower depth: the existing copy is reused and refilled below,
            // so that it can hold links that were cut off before. For instance, an object first
            // copied at depth 2 and now reached at depth 1 is refilled one level deeper.
            unmanagedObject = (ROConfigApp) cachedObject.object;
            // Records the new, shallower depth, so a later visit at this depth or deeper returns
            // without refilling.
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new unmanaged instance receives the fields.
            unmanagedObject = new ROConfigApp();
            // Registered before the fields are copied, so cyclic links resolve to this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ROConfigAppRealmProxyInterface unmanagedCopy = (ROConfigAppRealmProxyInterface) unmanagedObject;
        ROConfigAppRealmProxyInterface realmSource = (ROConfigAppRealmProxyInterface) realmObject;
        // Strings are immutable, so the value read from the row is used directly.
        unmanagedCopy.realmSet$version(realmSource.realmGet$version());
        // Each single link is detached one level deeper. The nested call returns null once that
        // depth exceeds maxDepth.
        unmanagedCopy.realmSet$mROConfigVersion(ROConfigVersionRealmProxy.createDetachedCopy(realmSource.realmGet$mROConfigVersion(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$city_data(ROCityDataRealmProxy.createDetachedCopy(realmSource.realmGet$city_data(), currentDepth + 1, maxDepth, cache));
        // At the depth limit lists are set to null rather than left empty, since every element
        // would be at depth maxDepth + 1 and come back null anyway.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$banner_recharge_list(null);
        } else {
            // The managed getter never returns null, so size below is always available.
            RealmList<BannerRecharge> managedbanner_recharge_listList = realmSource.realmGet$banner_recharge_list();
            RealmList<BannerRecharge> unmanagedbanner_recharge_listList = new RealmList<BannerRecharge>();
            // The new list is set on the copy before it is filled, and elements are appended to
            // that same instance.
            unmanagedCopy.realmSet$banner_recharge_list(unmanagedbanner_recharge_listList);
            for (int i = 0; i < managedbanner_recharge_listList.size(); i++) {
                // In this branch currentDepth is below maxDepth, so currentDepth + 1 never exceeds
                // the limit and each element is actually copied.
                unmanagedbanner_recharge_listList.add(BannerRechargeRealmProxy.createDetachedCopy(managedbanner_recharge_listList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$lbs_type(realmSource.realmGet$lbs_type());
        unmanagedCopy.realmSet$app_version(realmSource.realmGet$app_version());
        unmanagedCopy.realmSet$app_stable_version(realmSource.realmGet$app_stable_version());
        unmanagedCopy.realmSet$all_countries(RegionBeanRealmProxy.createDetachedCopy(realmSource.realmGet$all_countries(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$app_page_string(AppPageStringBeanRealmProxy.createDetachedCopy(realmSource.realmGet$app_page_string(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$change_phone_number_desc(ROChangePhoneTipsBeanRealmProxy.createDetachedCopy(realmSource.realmGet$change_phone_number_desc(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$comment_tag_new(ROCommonTagRealmProxy.createDetachedCopy(realmSource.realmGet$comment_tag_new(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$post_poi_interval(realmSource.realmGet$post_poi_interval());
        unmanagedCopy.realmSet$upgrade_app_url(realmSource.realmGet$upgrade_app_url());
        unmanagedCopy.realmSet$upgrade_text(realmSource.realmGet$upgrade_text());
        unmanagedCopy.realmSet$poi_current_distance(ROPCurrentDistanceRealmProxy.createDetachedCopy(realmSource.realmGet$poi_current_distance(), currentDepth + 1, maxDepth, cache));
        // businesses is handled with the same depth rule: null at the limit, an element-by-element
        // copy below it.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$businesses(null);
        } else {
            RealmList<Businesses> managedbusinessesList = realmSource.realmGet$businesses();
            RealmList<Businesses> unmanagedbusinessesList = new RealmList<Businesses>();
            unmanagedCopy.realmSet$businesses(unmanagedbusinessesList);
            for (int i = 0; i < managedbusinessesList.size(); i++) {
                unmanagedbusinessesList.add(BusinessesRealmProxy.createDetachedCopy(managedbusinessesList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$abnormal_order_desc(realmSource.realmGet$abnormal_order_desc());
        unmanagedCopy.realmSet$secret_no_prompt(realmSource.realmGet$secret_no_prompt());
        unmanagedCopy.realmSet$secret_no_outofdate_prompt(realmSource.realmGet$secret_no_outofdate_prompt());
        // designated_dispatch_tips follows the same depth rule.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$designated_dispatch_tips(null);
        } else {
            RealmList<DispatchTipsEntity> manageddesignated_dispatch_tipsList = realmSource.realmGet$designated_dispatch_tips();
            RealmList<DispatchTipsEntity> unmanageddesignated_dispatch_tipsList = new RealmList<DispatchTipsEntity>();
            unmanagedCopy.realmSet$designated_dispatch_tips(unmanageddesignated_dispatch_tipsList);
            for (int i = 0; i < manageddesignated_dispatch_tipsList.size(); i++) {
                unmanageddesignated_dispatch_tipsList.add(DispatchTipsEntityRealmProxy.createDetachedCopy(manageddesignated_dispatch_tipsList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        unmanagedCopy.realmSet$live_config_data(LiveConfigEntityRealmProxy.createDetachedCopy(realmSource.realmGet$live_config_data(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$system_decision(ROSystemDecisionRealmProxy.createDetachedCopy(realmSource.realmGet$system_decision(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$realtime_share_travel_url(ShareTravelUrlBeanRealmProxy.createDetachedCopy(realmSource.realmGet$realtime_share_travel_url(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$member_rights(ROMemberRightsRealmProxy.createDetachedCopy(realmSource.realmGet$member_rights(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$order(ROOrderRealmProxy.createDetachedCopy(realmSource.realmGet$order(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$pay_type(ROPayTypeRealmProxy.createDetachedCopy(realmSource.realmGet$pay_type(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$system_common_word(SystemCommonWordBeanRealmProxy.createDetachedCopy(realmSource.realmGet$system_common_word(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$too_few_car_tip(TooFewCarTipRealmProxy.createDetachedCopy(realmSource.realmGet$too_few_car_tip(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$cancel_entrance(CancelEntranceBeanRealmProxy.createDetachedCopy(realmSource.realmGet$cancel_entrance(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$city_agent(CityAgentRealmProxy.createDetachedCopy(realmSource.realmGet$city_agent(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$whole_country_city(WholeCityBeanRealmProxy.createDetachedCopy(realmSource.realmGet$whole_country_city(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$around_cities(AroundCitiesBeanRealmProxy.createDetachedCopy(realmSource.realmGet$around_cities(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$login_page_proto_config(YLProtoConfigEntityRealmProxy.createDetachedCopy(realmSource.realmGet$login_page_proto_config(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$industry_dic(ROIndustryDicRealmProxy.createDetachedCopy(realmSource.realmGet$industry_dic(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$loading_list(ROLoadingListRealmProxy.createDetachedCopy(realmSource.realmGet$loading_list(), currentDepth + 1, maxDepth, cache));
        // Returns the unmanaged copy, which is the same instance held in the cache.
        return unmanagedObject;
    }

    /**
     * Builds a debugging text of field:value pairs inside brackets. Strings appear with their
     * values, single links only as their class name or null, and lists as their type with the
     * element count. An invalid object, for example one whose row was deleted or whose Realm is
     * closed, prints Invalid object without reading the row.
     */
    @Override
    public String toString() {
        // Checked first, because every getter below would otherwise throw on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROConfigApp = [");
        stringBuilder.append("{version:");
        // For a non-null value the getter runs twice, once for the test and once to append the
        // text.
        stringBuilder.append(realmGet$version() != null ? realmGet$version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mROConfigVersion:");
        // Linked objects are not expanded. The output stays short and never follows links that
        // could lead back here.
        stringBuilder.append(realmGet$mROConfigVersion() != null ? "ROConfigVersion" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_data:");
        stringBuilder.append(realmGet$city_data() != null ? "ROCityData" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{banner_recharge_list:");
        // A list shows only its size; two banner links, for example, print as
        // RealmList<BannerRecharge>[2].
        stringBuilder.append("RealmList<BannerRecharge>[").append(realmGet$banner_recharge_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lbs_type:");
        stringBuilder.append(realmGet$lbs_type() != null ? realmGet$lbs_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_version:");
        stringBuilder.append(realmGet$app_version() != null ? realmGet$app_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_stable_version:");
        stringBuilder.append(realmGet$app_stable_version() != null ? realmGet$app_stable_version() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{all_countries:");
        stringBuilder.append(realmGet$all_countries() != null ? "RegionBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{app_page_string:");
        stringBuilder.append(realmGet$app_page_string() != null ? "AppPageStringBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{change_phone_number_desc:");
        stringBuilder.append(realmGet$change_phone_number_desc() != null ? "ROChangePhoneTipsBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment_tag_new:");
        stringBuilder.append(realmGet$comment_tag_new() != null ? "ROCommonTag" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{post_poi_interval:");
        stringBuilder.append(realmGet$post_poi_interval() != null ? realmGet$post_poi_interval() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgrade_app_url:");
        stringBuilder.append(realmGet$upgrade_app_url() != null ? realmGet$upgrade_app_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{upgrade_text:");
        stringBuilder.append(realmGet$upgrade_text() != null ? realmGet$upgrade_text() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poi_current_distance:");
        stringBuilder.append(realmGet$poi_current_distance() != null ? "ROPCurrentDistance" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{businesses:");
        stringBuilder.append("RealmList<Businesses>[").append(realmGet$businesses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abnormal_order_desc:");
        stringBuilder.append(realmGet$abnormal_order_desc() != null ? realmGet$abnormal_order_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secret_no_prompt:");
        stringBuilder.append(realmGet$secret_no_prompt() != null ? realmGet$secret_no_prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{secret_no_outofdate_prompt:");
        stringBuilder.append(realmGet$secret_no_outofdate_prompt() != null ? realmGet$secret_no_outofdate_prompt() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{designated_dispatch_tips:");
        stringBuilder.append("RealmList<DispatchTipsEntity>[").append(realmGet$designated_dispatch_tips().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{live_config_data:");
        stringBuilder.append(realmGet$live_config_data() != null ? "LiveConfigEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_decision:");
        stringBuilder.append(realmGet$system_decision() != null ? "ROSystemDecision" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{realtime_share_travel_url:");
        stringBuilder.append(realmGet$realtime_share_travel_url() != null ? "ShareTravelUrlBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{member_rights:");
        stringBuilder.append(realmGet$member_rights() != null ? "ROMemberRights" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{order:");
        stringBuilder.append(realmGet$order() != null ? "ROOrder" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pay_type:");
        stringBuilder.append(realmGet$pay_type() != null ? "ROPayType" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{system_common_word:");
        stringBuilder.append(realmGet$system_common_word() != null ? "SystemCommonWordBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{too_few_car_tip:");
        stringBuilder.append(realmGet$too_few_car_tip() != null ? "TooFewCarTip" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cancel_entrance:");
        stringBuilder.append(realmGet$cancel_entrance() != null ? "CancelEntranceBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city_agent:");
        stringBuilder.append(realmGet$city_agent() != null ? "CityAgent" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{whole_country_city:");
        stringBuilder.append(realmGet$whole_country_city() != null ? "WholeCityBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{around_cities:");
        stringBuilder.append(realmGet$around_cities() != null ? "AroundCitiesBean" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{login_page_proto_config:");
        stringBuilder.append(realmGet$login_page_proto_config() != null ? "YLProtoConfigEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{industry_dic:");
        stringBuilder.append(realmGet$industry_dic() != null ? "ROIndustryDic" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{loading_list:");
        stringBuilder.append(realmGet$loading_list() != null ? "ROLoadingList" : "null");
        stringBuilder.append("}");
        // The finished text starts like ROConfigApp = [{version:null},{mROConfigVersion:null},...
        // when the fields are empty.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers this object's ProxyState, from which they read its Realm and row
     * index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm file path, the table name and the row index, the same three values equals
     * compares, so equal proxies produce equal hashes. Starting from 17, each part is folded in by
     * multiplying by 31 and adding.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // A null path or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its two halves: row 5 gives 5, while
        // row 4294967296, which is 2 to the 32nd, gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and point at the same row index of
     * the same table in the same Realm file. Proxies obtained from different Realm instances
     * opened on the same file are therefore equal when they reach the same row.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass equality rather than instanceof means an unmanaged ROConfigApp never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ROConfigAppRealmProxy other = (ROConfigAppRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // The path comparison tolerates null: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same way, so proxies of different types never compare
        // equal.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Once the file and table agree, equality comes down to the row index.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
