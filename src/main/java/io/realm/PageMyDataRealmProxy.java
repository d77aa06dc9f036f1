/*
 * Binds PageMyData objects to rows of the class_PageMyData table, where each of the nine fields is
 * a nullable link to a row of class_LayoutTemplate. Instance accessors read and write those links
 * through proxyState and the column indices in columnInfo, and realm$injectObjectContext fills
 * both before any accessor runs. The static helpers cover the rest of an object's life:
 * createRealmObjectSchema, initTable and validateTable define or check the table, the JSON helpers
 * and the copy and insert paths write rows, and createDetachedCopy reads rows back into plain
 * objects. The copy, insert and detach helpers pass each linked LayoutTemplate to
 * LayoutTemplateRealmProxy and share one cache with it, so an object reached twice in one
 * operation is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMyData;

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
 * Managed proxy for PageMyData: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class PageMyDataRealmProxy extends PageMyData implements RealmObjectProxy, PageMyDataRealmProxyInterface {

    /**
     * Stores the index of each of the nine link columns, looked up by name when the table is
     * validated, so accessors reach a column through a stored long instead of a name lookup on
     * every call.
     */
    static final class PageMyDataColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each field below holds the index of the column with the same name in class_PageMyData;
         * the constructor and copyColumnInfoFrom set them.
         */
        public long wallet_adIndex;
        public long my_page_adIndex;
        public long not_login_descIndex;
        public long my_account_not_join_rebateIndex;
        public long my_accountIndex;
        public long get_free_ride_timesIndex;
        public long bindedIndex;
        public long balance_tipIndex;
        public long unbindIndex;

        /**
         * Looks up every column by name in the given table, with path naming the Realm file, and
         * records each index twice: in its own field for the accessors, and in a name-keyed map
         * sized for the nine entries.
         */
        PageMyDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(9);
            this.wallet_adIndex = getValidColumnIndex(path, table, "PageMyData", "wallet_ad");
            indicesMap.put("wallet_ad", this.wallet_adIndex);
            this.my_page_adIndex = getValidColumnIndex(path, table, "PageMyData", "my_page_ad");
            indicesMap.put("my_page_ad", this.my_page_adIndex);
            this.not_login_descIndex = getValidColumnIndex(path, table, "PageMyData", "not_login_desc");
            indicesMap.put("not_login_desc", this.not_login_descIndex);
            this.my_account_not_join_rebateIndex = getValidColumnIndex(path, table, "PageMyData", "my_account_not_join_rebate");
            indicesMap.put("my_account_not_join_rebate", this.my_account_not_join_rebateIndex);
            this.my_accountIndex = getValidColumnIndex(path, table, "PageMyData", "my_account");
            indicesMap.put("my_account", this.my_accountIndex);
            this.get_free_ride_timesIndex = getValidColumnIndex(path, table, "PageMyData", "get_free_ride_times");
            indicesMap.put("get_free_ride_times", this.get_free_ride_timesIndex);
            this.bindedIndex = getValidColumnIndex(path, table, "PageMyData", "binded");
            indicesMap.put("binded", this.bindedIndex);
            this.balance_tipIndex = getValidColumnIndex(path, table, "PageMyData", "balance_tip");
            indicesMap.put("balance_tip", this.balance_tipIndex);
            this.unbindIndex = getValidColumnIndex(path, table, "PageMyData", "unbind");
            indicesMap.put("unbind", this.unbindIndex);
            // Registers the finished map with the ColumnInfo base class, after all nine entries
            // are in.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices in place with those of other, so a proxy holding a
         * reference to this instance sees the new indices without being rebuilt. other must be a
         * PageMyDataColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final PageMyDataColumnInfo otherInfo = (PageMyDataColumnInfo) other;
            this.wallet_adIndex = otherInfo.wallet_adIndex;
            this.my_page_adIndex = otherInfo.my_page_adIndex;
            this.not_login_descIndex = otherInfo.not_login_descIndex;
            this.my_account_not_join_rebateIndex = otherInfo.my_account_not_join_rebateIndex;
            this.my_accountIndex = otherInfo.my_accountIndex;
            this.get_free_ride_timesIndex = otherInfo.get_free_ride_timesIndex;
            this.bindedIndex = otherInfo.bindedIndex;
            this.balance_tipIndex = otherInfo.balance_tipIndex;
            this.unbindIndex = otherInfo.unbindIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the base clone so callers get a PageMyDataColumnInfo without
         * a cast; the index fields are primitive longs, so the clone's indices do not change when
         * the original's do.
         */
        @Override
        public final PageMyDataColumnInfo clone() {
            return (PageMyDataColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for the table this proxy's row belongs to; null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private PageMyDataColumnInfo columnInfo;
    /**
     * Holds the Realm instance and row this object is bound to, plus the construction settings
     * (acceptDefaultValue and excludeFields) that the setters check until construction is
     * finished.
     */
    private ProxyState<PageMyData> proxyState;
    /**
     * Persisted field names, in the same order in which createRealmObjectSchema adds properties
     * and initTable adds columns.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("wallet_ad");
        fieldNames.add("my_page_ad");
        fieldNames.add("not_login_desc");
        fieldNames.add("my_account_not_join_rebate");
        fieldNames.add("my_account");
        fieldNames.add("get_free_ride_times");
        fieldNames.add("binded");
        fieldNames.add("balance_tip");
        fieldNames.add("unbind");
        // Callers of getFieldNames get a read-only view; an attempt to change it throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only io.realm classes can call it. Once construction is marked finished,
     * every setter stops taking its construction-time branch and switches to the managed branch
     * with full validity checks.
     */
    PageMyDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the Realm, row, column info and creation settings held in
     * BaseRealm.objectContext, which the creator has to fill before it builds the object. The
     * early return makes a second call a no-op, so an existing binding is never replaced.
     * Accessors, equals and hashCode all dereference proxyState and columnInfo, so this has to run
     * before any of them.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PageMyDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PageMyData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings affect only the construction-time branch of each setter: whether
        // writes are accepted at all, and which fields to leave for the creator.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the LayoutTemplate linked from this row's wallet_ad column, or null when the link is
     * empty. checkIfValid runs before the row is read, so an unusable Realm throws instead of
     * returning stale data; the row index stored in the link is turned into an object through the
     * Realm's get, with an empty excluded-field list.
     */
    @Override
    public LayoutTemplate realmGet$wallet_ad() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.wallet_adIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.wallet_adIndex), false, Collections.<String>emptyList());
    }

    /**
     * Points this row's wallet_ad link at value, or clears the link when value is null. There are
     * two paths: one for calls made before setConstructionFinished, and a managed path with
     * stricter checks for calls made afterwards.
     */
    @Override
    public void realmSet$wallet_ad(LayoutTemplate value) {
        // Construction-time path, reached for example by assignments made while the PageMyData
        // superclass constructor runs, which happens before this proxy's constructor body.
        if (proxyState.isUnderConstruction()) {
            // When the creator did not ask for default values, writes during construction are
            // dropped and the column keeps its initial empty state.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field in excludeFields is filled by the creator afterwards (the JSON-object path
            // lists every key it found), so a constructor default here would only be overwritten;
            // it is skipped.
            if (proxyState.getExcludeFields$realm().contains("wallet_ad")) {
                return;
            }
            // An unmanaged LayoutTemplate has no row to link to, so it is first copied into this
            // Realm and the managed copy is linked instead. The cast requires the owning instance
            // to be a Realm.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.wallet_adIndex);
                return;
            }
            // A managed value that has been deleted, or whose Realm was closed, is rejected even
            // on this path.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // Reference comparison of Realm instances: a link stores only a row index, which would
            // point at the wrong row in another Realm, so a value from any other instance is
            // refused.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Writes through the table using the row indices of both ends; the extra true argument
            // is the only difference from the managed-path write below.
            row.getTable().setLink(columnInfo.wallet_adIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Managed path: the Realm must still be usable before the row is modified.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.wallet_adIndex);
            return;
        }
        // Unlike the construction path, an unmanaged value is not copied in here; it is refused,
        // so callers must copyToRealm it first.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in this row's column; for example, linking a
        // LayoutTemplate at row 4 makes wallet_ad hold 4 until the link is changed or cleared.
        proxyState.getRow$realm().setLink(columnInfo.wallet_adIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the my_page_ad link: an empty column gives null, and a non-empty one is resolved from
     * its stored row index to a LayoutTemplate in the same Realm.
     */
    @Override
    public LayoutTemplate realmGet$my_page_ad() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.my_page_adIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.my_page_adIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears my_page_ad under the same two-path rules as realmSet$wallet_ad: construction
     * writes respect acceptDefaultValue and excludeFields and copy unmanaged values in, while
     * later writes require a valid managed object from this Realm.
     */
    @Override
    public void realmSet$my_page_ad(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A JSON-object import that supplied my_page_ad lists it here, so a value assigned by
            // the PageMyData constructor does not overwrite the imported one.
            if (proxyState.getExcludeFields$realm().contains("my_page_ad")) {
                return;
            }
            // copyToRealm creates a new LayoutTemplate row for each unmanaged value passed during
            // construction, even if an equal-looking object already exists.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.my_page_adIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.my_page_adIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value is accepted in both paths and empties the column without any validity check
        // on value.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.my_page_adIndex);
            return;
        }
        // Both conditions are required: a managed object that was deleted fails isValid, and an
        // unmanaged one fails isManaged, with the same message.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.my_page_adIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Counterpart of realmGet$wallet_ad for not_login_desc; isNullLink is checked before getLink,
     * so an empty link is never resolved as a row index.
     */
    @Override
    public LayoutTemplate realmGet$not_login_desc() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.not_login_descIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.not_login_descIndex), false, Collections.<String>emptyList());
    }

    /**
     * not_login_desc setter with the wallet_ad rules; during construction an unmanaged value is
     * copied in, afterwards it is rejected.
     */
    @Override
    public void realmSet$not_login_desc(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as copy requests, even a non-null value passed during
            // construction is ignored here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("not_login_desc")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.not_login_descIndex);
                return;
            }
            // The copy made just above is a managed object in this Realm, so this check matters
            // mainly for a value that was already managed but has since become invalid.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.not_login_descIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Clearing the link leaves the previously linked LayoutTemplate row in place; only this
        // column changes.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.not_login_descIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Two Realm instances on the same file still compare unequal here, because the test is by
        // reference, not by path.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.not_login_descIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the my_account_not_join_rebate link or null; the column index comes from columnInfo,
     * so realm$injectObjectContext must have run first.
     */
    @Override
    public LayoutTemplate realmGet$my_account_not_join_rebate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.my_account_not_join_rebateIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.my_account_not_join_rebateIndex), false, Collections.<String>emptyList());
    }

    /**
     * Setter for my_account_not_join_rebate, following the same construction-time and managed
     * paths as the other link setters.
     */
    @Override
    public void realmSet$my_account_not_join_rebate(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field name has to match the JSON key exactly, since the JSON-object path uses
            // the key strings themselves as exclusion entries.
            if (proxyState.getExcludeFields$realm().contains("my_account_not_join_rebate")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.my_account_not_join_rebateIndex);
                return;
            }
            // A value that fails here throws IllegalArgumentException after any copyToRealm above
            // has already added its row.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.my_account_not_join_rebateIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.my_account_not_join_rebateIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link holds only the target's row index; the target object itself is not stored in
        // this row.
        proxyState.getRow$realm().setLink(columnInfo.my_account_not_join_rebateIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * my_account read: null for an unset link; otherwise the linked row is resolved through the
     * Realm's get with an empty excluded-field list.
     */
    @Override
    public LayoutTemplate realmGet$my_account() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.my_accountIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.my_accountIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links or unlinks my_account; a null value is always accepted, and a non-null one must end up
     * as a valid managed object of this same Realm instance.
     */
    @Override
    public void realmSet$my_account(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping an excluded field at this point is what lets createOrUpdateUsingJsonObject
            // apply its own value later without a conflicting earlier write.
            if (proxyState.getExcludeFields$realm().contains("my_account")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.my_accountIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The table-level setLink needs this row's own index, taken from the row held in
            // proxyState.
            row.getTable().setLink(columnInfo.my_accountIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.my_accountIndex);
            return;
        }
        // An unmanaged LayoutTemplate passed after construction throws IllegalArgumentException
        // here instead of being copied in.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.my_accountIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * get_free_ride_times read: validity check, then the empty-link check, then resolution of the
     * stored row index.
     */
    @Override
    public LayoutTemplate realmGet$get_free_ride_times() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.get_free_ride_timesIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.get_free_ride_timesIndex), false, Collections.<String>emptyList());
    }

    /**
     * Sets get_free_ride_times using the same rules as the other eight link setters.
     */
    @Override
    public void realmSet$get_free_ride_times(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("get_free_ride_times")) {
                return;
            }
            // During construction, a value that is not yet managed becomes managed here before the
            // null and validity checks below.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.get_free_ride_timesIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.get_free_ride_timesIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // After construction, the validity of this object's own Realm is checked before value is
        // inspected.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.get_free_ride_timesIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // A managed value from another Realm instance is rejected before anything is written, so
        // the column keeps its previous link.
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.get_free_ride_timesIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * binded read; checkIfValid runs before isNullLink, so even a null result requires a usable
     * Realm.
     */
    @Override
    public LayoutTemplate realmGet$binded() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.bindedIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.bindedIndex), false, Collections.<String>emptyList());
    }

    /**
     * binded setter; the construction-time path returns early in three cases: defaults not
     * accepted, field excluded, or null value.
     */
    @Override
    public void realmSet$binded(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("binded")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // A null value during construction clears the link after the acceptDefaultValue and
            // exclusion checks have passed.
            if (value == null) {
                row.nullifyLink(columnInfo.bindedIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.bindedIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.bindedIndex);
            return;
        }
        // The managed path requires value to be both managed and valid; either failure gives the
        // same exception.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.bindedIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * balance_tip read; the returned LayoutTemplate comes from the same Realm as this object.
     */
    @Override
    public LayoutTemplate realmGet$balance_tip() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.balance_tipIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.balance_tipIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the balance_tip link through the shared construction-time and managed rules.
     */
    @Override
    public void realmSet$balance_tip(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("balance_tip")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.balance_tipIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The construction path applies the same-Realm check as the managed path, comparing
            // the instances by reference.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.balance_tipIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clearing is allowed at any time after construction and needs no check on value.
            proxyState.getRow$realm().nullifyLink(columnInfo.balance_tipIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.balance_tipIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * unbind read, the last of the nine link columns in FIELD_NAMES order.
     */
    @Override
    public LayoutTemplate realmGet$unbind() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.unbindIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(LayoutTemplate.class, proxyState.getRow$realm().getLink(columnInfo.unbindIndex), false, Collections.<String>emptyList());
    }

    /**
     * unbind setter, with the same construction-time and managed rules as the other link setters.
     */
    @Override
    public void realmSet$unbind(LayoutTemplate value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Exclusion is checked only during construction; once construction is finished,
            // excludeFields has no effect on this setter.
            if (proxyState.getExcludeFields$realm().contains("unbind")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.unbindIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.unbindIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.unbindIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Replaces any earlier link in this column with value's row index.
        proxyState.getRow$realm().setLink(columnInfo.unbindIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Returns the schema entry for PageMyData. When it is absent, the entry is created with nine
     * OBJECT properties targeting LayoutTemplate, in FIELD_NAMES order; an existing entry is
     * returned unchanged, without any check of its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("PageMyData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("PageMyData");
            // The LayoutTemplate entry must exist before a property can reference it, so it is
            // created on demand; after the first pass, each repeated check finds it and does
            // nothing.
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("wallet_ad", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("my_page_ad", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("not_login_desc", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("my_account_not_join_rebate", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("my_account", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("get_free_ride_times", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("binded", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("balance_tip", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("unbind", RealmFieldType.OBJECT, realmSchema.get("LayoutTemplate")));
            return realmObjectSchema;
        }
        return realmSchema.get("PageMyData");
    }

    /**
     * Storage-level counterpart of createRealmObjectSchema: when class_PageMyData is missing it is
     * created, with one link column per field pointing at class_LayoutTemplate in FIELD_NAMES
     * order; an existing table is returned as it is.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_PageMyData")) {
            // hasTable reported the table missing, so getTable here is relied on to create it.
            Table table = sharedRealm.getTable("class_PageMyData");
            // The target table must exist before addColumnLink can point a column at it;
            // LayoutTemplateRealmProxy.initTable creates it.
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "wallet_ad", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "my_page_ad", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "not_login_desc", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "my_account_not_join_rebate", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "my_account", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "get_free_ride_times", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "binded", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "balance_tip", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "unbind", sharedRealm.getTable("class_LayoutTemplate"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_PageMyData");
    }

    /**
     * Checks an existing class_PageMyData table against this class and returns the column indices
     * the proxies will use; the first mismatch throws RealmMigrationNeededException with the Realm
     * file path.
     */
    public static PageMyDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_PageMyData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'PageMyData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_PageMyData");
        // Column count is checked first. For example, 8 columns always throws; 10 columns
        // continues with a debug log only when allowExtraColumns is true and throws otherwise;
        // exactly 9 skips this block.
        final long columnCount = table.getColumnCount();
        if (columnCount != 9) {
            if (columnCount < 9) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 9 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 9 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 9 but was " + columnCount);
            }
        }
        // Records the name and type of every existing column, extra ones included, so each field
        // check below is a map lookup.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks, because the link-target checks use the column indices
        // it looks up.
        final PageMyDataColumnInfo columnInfo = new PageMyDataColumnInfo(sharedRealm.getPath(), table);

        // PageMyData declares no primary key, so a table that has one is reported as needing
        // migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // For each field in FIELD_NAMES order: the column must exist, must be an OBJECT link, the
        // LayoutTemplate table must exist, and the link's target table must have the same schema
        // as that table.
        if (!columnTypes.containsKey("wallet_ad")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'wallet_ad' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("wallet_ad") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'wallet_ad'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'wallet_ad'");
        }
        // Compares the column's actual link target with class_LayoutTemplate, which catches a
        // column of the right name and type that links to some other class.
        if (!table.getLinkTarget(columnInfo.wallet_adIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'wallet_ad': '" + table.getLinkTarget(columnInfo.wallet_adIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("my_page_ad")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'my_page_ad' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("my_page_ad") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'my_page_ad'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'my_page_ad'");
        }
        if (!table.getLinkTarget(columnInfo.my_page_adIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'my_page_ad': '" + table.getLinkTarget(columnInfo.my_page_adIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("not_login_desc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'not_login_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("not_login_desc") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'not_login_desc'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'not_login_desc'");
        }
        if (!table.getLinkTarget(columnInfo.not_login_descIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'not_login_desc': '" + table.getLinkTarget(columnInfo.not_login_descIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("my_account_not_join_rebate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'my_account_not_join_rebate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("my_account_not_join_rebate") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'my_account_not_join_rebate'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'my_account_not_join_rebate'");
        }
        if (!table.getLinkTarget(columnInfo.my_account_not_join_rebateIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'my_account_not_join_rebate': '" + table.getLinkTarget(columnInfo.my_account_not_join_rebateIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("my_account")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'my_account' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("my_account") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'my_account'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'my_account'");
        }
        if (!table.getLinkTarget(columnInfo.my_accountIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'my_account': '" + table.getLinkTarget(columnInfo.my_accountIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("get_free_ride_times")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'get_free_ride_times' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("get_free_ride_times") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'get_free_ride_times'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'get_free_ride_times'");
        }
        if (!table.getLinkTarget(columnInfo.get_free_ride_timesIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'get_free_ride_times': '" + table.getLinkTarget(columnInfo.get_free_ride_timesIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("binded")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'binded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("binded") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'binded'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'binded'");
        }
        if (!table.getLinkTarget(columnInfo.bindedIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'binded': '" + table.getLinkTarget(columnInfo.bindedIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("balance_tip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'balance_tip' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("balance_tip") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'balance_tip'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'balance_tip'");
        }
        if (!table.getLinkTarget(columnInfo.balance_tipIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'balance_tip': '" + table.getLinkTarget(columnInfo.balance_tipIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        if (!columnTypes.containsKey("unbind")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'unbind' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("unbind") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'unbind'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'unbind'");
        }
        if (!table.getLinkTarget(columnInfo.unbindIndex).hasSameSchema(sharedRealm.getTable("class_LayoutTemplate"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'unbind': '" + table.getLinkTarget(columnInfo.unbindIndex).getName() + "' expected - was 'class_LayoutTemplate'");
        }
        // Reached only when all nine fields pass; the caller keeps these indices for every proxy
        // of this class.
        return columnInfo;
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    public static String getTableName() {
        return "class_PageMyData";
    }

    /**
     * Creates a managed PageMyData from a JSON object and sets each link whose key is present:
     * null clears it, and an object becomes a LayoutTemplate through the nested helper, with the
     * same update flag. Absent keys keep whatever the construction pass wrote, and keys other than
     * the nine field names are never read.
     */
    public static PageMyData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Each key present in the JSON, null or not, is listed, so construction-time writes skip
        // those columns and the JSON values below are the only writes to them.
        final List<String> excludeFields = new ArrayList<String>(9);
        if (json.has("wallet_ad")) {
            excludeFields.add("wallet_ad");
        }
        if (json.has("my_page_ad")) {
            excludeFields.add("my_page_ad");
        }
        if (json.has("not_login_desc")) {
            excludeFields.add("not_login_desc");
        }
        if (json.has("my_account_not_join_rebate")) {
            excludeFields.add("my_account_not_join_rebate");
        }
        if (json.has("my_account")) {
            excludeFields.add("my_account");
        }
        if (json.has("get_free_ride_times")) {
            excludeFields.add("get_free_ride_times");
        }
        if (json.has("binded")) {
            excludeFields.add("binded");
        }
        if (json.has("balance_tip")) {
            excludeFields.add("balance_tip");
        }
        if (json.has("unbind")) {
            excludeFields.add("unbind");
        }
        // true lets the construction pass write default values for fields that are not excluded.
        // Example: for {"wallet_ad": null, "binded": {...}}, excludeFields is [wallet_ad, binded];
        // wallet_ad ends up cleared, binded is linked to the nested object, and the other seven
        // keep their construction values.
        PageMyData obj = realm.createObjectInternal(PageMyData.class, true, excludeFields);
        final PageMyDataRealmProxyInterface objProxy = (PageMyDataRealmProxyInterface) obj;
        if (json.has("wallet_ad")) {
            if (json.isNull("wallet_ad")) {
                objProxy.realmSet$wallet_ad(null);
            } else {
                // getJSONObject throws JSONException when the value is neither null nor a JSON
                // object, for example a string or a number.
                LayoutTemplate wallet_adObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("wallet_ad"), update);
                objProxy.realmSet$wallet_ad(wallet_adObj);
            }
        }
        if (json.has("my_page_ad")) {
            if (json.isNull("my_page_ad")) {
                objProxy.realmSet$my_page_ad(null);
            } else {
                LayoutTemplate my_page_adObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("my_page_ad"), update);
                objProxy.realmSet$my_page_ad(my_page_adObj);
            }
        }
        if (json.has("not_login_desc")) {
            if (json.isNull("not_login_desc")) {
                objProxy.realmSet$not_login_desc(null);
            } else {
                LayoutTemplate not_login_descObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("not_login_desc"), update);
                objProxy.realmSet$not_login_desc(not_login_descObj);
            }
        }
        if (json.has("my_account_not_join_rebate")) {
            if (json.isNull("my_account_not_join_rebate")) {
                objProxy.realmSet$my_account_not_join_rebate(null);
            } else {
                LayoutTemplate my_account_not_join_rebateObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("my_account_not_join_rebate"), update);
                objProxy.realmSet$my_account_not_join_rebate(my_account_not_join_rebateObj);
            }
        }
        if (json.has("my_account")) {
            if (json.isNull("my_account")) {
                objProxy.realmSet$my_account(null);
            } else {
                LayoutTemplate my_accountObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("my_account"), update);
                objProxy.realmSet$my_account(my_accountObj);
            }
        }
        if (json.has("get_free_ride_times")) {
            if (json.isNull("get_free_ride_times")) {
                objProxy.realmSet$get_free_ride_times(null);
            } else {
                LayoutTemplate get_free_ride_timesObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("get_free_ride_times"), update);
                objProxy.realmSet$get_free_ride_times(get_free_ride_timesObj);
            }
        }
        if (json.has("binded")) {
            if (json.isNull("binded")) {
                objProxy.realmSet$binded(null);
            } else {
                LayoutTemplate bindedObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("binded"), update);
                objProxy.realmSet$binded(bindedObj);
            }
        }
        if (json.has("balance_tip")) {
            if (json.isNull("balance_tip")) {
                objProxy.realmSet$balance_tip(null);
            } else {
                LayoutTemplate balance_tipObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("balance_tip"), update);
                objProxy.realmSet$balance_tip(balance_tipObj);
            }
        }
        if (json.has("unbind")) {
            if (json.isNull("unbind")) {
                objProxy.realmSet$unbind(null);
            } else {
                LayoutTemplate unbindObj = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("unbind"), update);
                objProxy.realmSet$unbind(unbindObj);
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged PageMyData, then copies it into the
     * Realm with copyToRealm and returns that managed copy, so the PageMyData row is written only
     * after the whole object has been read.
     */
    public static PageMyData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        PageMyData obj = new PageMyData();
        final PageMyDataRealmProxyInterface objProxy = (PageMyDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched one at a time as they arrive; if a key appears twice, the later
            // value replaces the earlier one.
            String name = reader.nextName();
            if (name.equals("wallet_ad")) {
                // A JSON null must be consumed with skipValue before the next name can be read;
                // the link is then set to null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$wallet_ad(null);
                } else {
                    // The nested call consumes the whole nested object, so the reader is left at
                    // the next name of this object.
                    LayoutTemplate wallet_adObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$wallet_ad(wallet_adObj);
                }
            } else if (name.equals("my_page_ad")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$my_page_ad(null);
                } else {
                    LayoutTemplate my_page_adObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$my_page_ad(my_page_adObj);
                }
            } else if (name.equals("not_login_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$not_login_desc(null);
                } else {
                    LayoutTemplate not_login_descObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$not_login_desc(not_login_descObj);
                }
            } else if (name.equals("my_account_not_join_rebate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$my_account_not_join_rebate(null);
                } else {
                    LayoutTemplate my_account_not_join_rebateObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$my_account_not_join_rebate(my_account_not_join_rebateObj);
                }
            } else if (name.equals("my_account")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$my_account(null);
                } else {
                    LayoutTemplate my_accountObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$my_account(my_accountObj);
                }
            } else if (name.equals("get_free_ride_times")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$get_free_ride_times(null);
                } else {
                    LayoutTemplate get_free_ride_timesObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$get_free_ride_times(get_free_ride_timesObj);
                }
            } else if (name.equals("binded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$binded(null);
                } else {
                    LayoutTemplate bindedObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$binded(bindedObj);
                }
            } else if (name.equals("balance_tip")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$balance_tip(null);
                } else {
                    LayoutTemplate balance_tipObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$balance_tip(balance_tipObj);
                }
            } else if (name.equals("unbind")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$unbind(null);
                } else {
                    LayoutTemplate unbindObj = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$unbind(unbindObj);
                }
            } else {
                // Unknown names are skipped along with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm creates the row and its links from the fully read unmanaged object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed PageMyData in realm for object. An object already managed by a Realm on
     * the same path is returned as it is, one already copied in this operation comes from the
     * cache, and anything else goes through copy.
     */
    public static PageMyData copyOrUpdate(Realm realm, PageMyData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // A managed object from a Realm on another thread is refused before its path is
            // compared.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // The same file path means the object already lives here, so no copy is made; a
            // managed object from a different file falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to their managed copies for the whole operation, so the
        // same source object passed twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PageMyData) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates a new row and copies all nine links from newObject. For each non-null link, a
     * LayoutTemplate already copied in this operation is taken from the cache; otherwise
     * LayoutTemplateRealmProxy.copyOrUpdate supplies one. update affects only those nested calls,
     * because nothing here looks up an existing PageMyData row.
     */
    public static PageMyData copy(Realm realm, PageMyData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PageMyData) cachedRealmObject;
        }
        // false: construction-time writes are not accepted, so the row starts with empty links and
        // only the copies below fill it.
        PageMyData realmObject = realm.createObjectInternal(PageMyData.class, false, Collections.<String>emptyList());
        // Cached before the links are copied, so any lookup of newObject during the nested copies
        // finds this row instead of copying newObject again.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        PageMyDataRealmProxyInterface realmObjectSource = (PageMyDataRealmProxyInterface) newObject;
        PageMyDataRealmProxyInterface realmObjectCopy = (PageMyDataRealmProxyInterface) realmObject;
        LayoutTemplate wallet_adObj = realmObjectSource.realmGet$wallet_ad();
        if (wallet_adObj != null) {
            LayoutTemplate cachewallet_ad = (LayoutTemplate) cache.get(wallet_adObj);
            if (cachewallet_ad != null) {
                realmObjectCopy.realmSet$wallet_ad(cachewallet_ad);
            } else {
                realmObjectCopy.realmSet$wallet_ad(LayoutTemplateRealmProxy.copyOrUpdate(realm, wallet_adObj, update, cache));
            }
        } else {
            // A null source link is cleared explicitly on the copy, so the copy matches the source
            // for all nine links.
            realmObjectCopy.realmSet$wallet_ad(null);
        }
        LayoutTemplate my_page_adObj = realmObjectSource.realmGet$my_page_ad();
        if (my_page_adObj != null) {
            LayoutTemplate cachemy_page_ad = (LayoutTemplate) cache.get(my_page_adObj);
            if (cachemy_page_ad != null) {
                realmObjectCopy.realmSet$my_page_ad(cachemy_page_ad);
            } else {
                realmObjectCopy.realmSet$my_page_ad(LayoutTemplateRealmProxy.copyOrUpdate(realm, my_page_adObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$my_page_ad(null);
        }
        LayoutTemplate not_login_descObj = realmObjectSource.realmGet$not_login_desc();
        if (not_login_descObj != null) {
            LayoutTemplate cachenot_login_desc = (LayoutTemplate) cache.get(not_login_descObj);
            if (cachenot_login_desc != null) {
                realmObjectCopy.realmSet$not_login_desc(cachenot_login_desc);
            } else {
                realmObjectCopy.realmSet$not_login_desc(LayoutTemplateRealmProxy.copyOrUpdate(realm, not_login_descObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$not_login_desc(null);
        }
        LayoutTemplate my_account_not_join_rebateObj = realmObjectSource.realmGet$my_account_not_join_rebate();
        if (my_account_not_join_rebateObj != null) {
            LayoutTemplate cachemy_account_not_join_rebate = (LayoutTemplate) cache.get(my_account_not_join_rebateObj);
            if (cachemy_account_not_join_rebate != null) {
                realmObjectCopy.realmSet$my_account_not_join_rebate(cachemy_account_not_join_rebate);
            } else {
                realmObjectCopy.realmSet$my_account_not_join_rebate(LayoutTemplateRealmProxy.copyOrUpdate(realm, my_account_not_join_rebateObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$my_account_not_join_rebate(null);
        }
        LayoutTemplate my_accountObj = realmObjectSource.realmGet$my_account();
        if (my_accountObj != null) {
            LayoutTemplate cachemy_account = (LayoutTemplate) cache.get(my_accountObj);
            if (cachemy_account != null) {
                realmObjectCopy.realmSet$my_account(cachemy_account);
            } else {
                realmObjectCopy.realmSet$my_account(LayoutTemplateRealmProxy.copyOrUpdate(realm, my_accountObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$my_account(null);
        }
        LayoutTemplate get_free_ride_timesObj = realmObjectSource.realmGet$get_free_ride_times();
        if (get_free_ride_timesObj != null) {
            LayoutTemplate cacheget_free_ride_times = (LayoutTemplate) cache.get(get_free_ride_timesObj);
            if (cacheget_free_ride_times != null) {
                realmObjectCopy.realmSet$get_free_ride_times(cacheget_free_ride_times);
            } else {
                realmObjectCopy.realmSet$get_free_ride_times(LayoutTemplateRealmProxy.copyOrUpdate(realm, get_free_ride_timesObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$get_free_ride_times(null);
        }
        LayoutTemplate bindedObj = realmObjectSource.realmGet$binded();
        if (bindedObj != null) {
            LayoutTemplate cachebinded = (LayoutTemplate) cache.get(bindedObj);
            if (cachebinded != null) {
                realmObjectCopy.realmSet$binded(cachebinded);
            } else {
                realmObjectCopy.realmSet$binded(LayoutTemplateRealmProxy.copyOrUpdate(realm, bindedObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$binded(null);
        }
        LayoutTemplate balance_tipObj = realmObjectSource.realmGet$balance_tip();
        if (balance_tipObj != null) {
            LayoutTemplate cachebalance_tip = (LayoutTemplate) cache.get(balance_tipObj);
            if (cachebalance_tip != null) {
                realmObjectCopy.realmSet$balance_tip(cachebalance_tip);
            } else {
                realmObjectCopy.realmSet$balance_tip(LayoutTemplateRealmProxy.copyOrUpdate(realm, balance_tipObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$balance_tip(null);
        }
        LayoutTemplate unbindObj = realmObjectSource.realmGet$unbind();
        if (unbindObj != null) {
            LayoutTemplate cacheunbind = (LayoutTemplate) cache.get(unbindObj);
            if (cacheunbind != null) {
                realmObjectCopy.realmSet$unbind(cacheunbind);
            } else {
                realmObjectCopy.realmSet$unbind(LayoutTemplateRealmProxy.copyOrUpdate(realm, unbindObj, update, cache));
            }
        } else {
            realmObjectCopy.realmSet$unbind(null);
        }
        return realmObject;
    }

    /**
     * Writes object into a newly appended row and returns that row's index, recording object to
     * row in cache so later references reuse it. An object already managed by a Realm on the same
     * path is not written again; its current row index is returned. Null source links stay empty
     * on the new row.
     */
    public static long insert(Realm realm, PageMyData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Works through the native table pointer and static Table calls instead of proxies, so no
        // managed PageMyData object is created for the new row.
        long tableNativePtr = realm.getTable(PageMyData.class).getNativeTablePointer();
        PageMyDataColumnInfo columnInfo = (PageMyDataColumnInfo) realm.schema.getColumnInfo(PageMyData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Cached before the links are followed, so a path through LayoutTemplate objects that
        // leads back to object finds this row index instead of inserting object again.
        cache.put(object, rowIndex);
        PageMyDataRealmProxyInterface source = (PageMyDataRealmProxyInterface) object;
        LayoutTemplate wallet_adObj = source.realmGet$wallet_ad();
        if (wallet_adObj != null) {
            // A LayoutTemplate already written in this operation is linked by its cached row
            // index; otherwise it is inserted now and its new index is used.
            Long cachewallet_ad = cache.get(wallet_adObj);
            if (cachewallet_ad == null) {
                cachewallet_ad = LayoutTemplateRealmProxy.insert(realm, wallet_adObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wallet_adIndex, rowIndex, cachewallet_ad, false);
        }
        LayoutTemplate my_page_adObj = source.realmGet$my_page_ad();
        if (my_page_adObj != null) {
            Long cachemy_page_ad = cache.get(my_page_adObj);
            if (cachemy_page_ad == null) {
                cachemy_page_ad = LayoutTemplateRealmProxy.insert(realm, my_page_adObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.my_page_adIndex, rowIndex, cachemy_page_ad, false);
        }
        LayoutTemplate not_login_descObj = source.realmGet$not_login_desc();
        if (not_login_descObj != null) {
            Long cachenot_login_desc = cache.get(not_login_descObj);
            if (cachenot_login_desc == null) {
                cachenot_login_desc = LayoutTemplateRealmProxy.insert(realm, not_login_descObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.not_login_descIndex, rowIndex, cachenot_login_desc, false);
        }
        LayoutTemplate my_account_not_join_rebateObj = source.realmGet$my_account_not_join_rebate();
        if (my_account_not_join_rebateObj != null) {
            Long cachemy_account_not_join_rebate = cache.get(my_account_not_join_rebateObj);
            if (cachemy_account_not_join_rebate == null) {
                cachemy_account_not_join_rebate = LayoutTemplateRealmProxy.insert(realm, my_account_not_join_rebateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.my_account_not_join_rebateIndex, rowIndex, cachemy_account_not_join_rebate, false);
        }
        LayoutTemplate my_accountObj = source.realmGet$my_account();
        if (my_accountObj != null) {
            Long cachemy_account = cache.get(my_accountObj);
            if (cachemy_account == null) {
                cachemy_account = LayoutTemplateRealmProxy.insert(realm, my_accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.my_accountIndex, rowIndex, cachemy_account, false);
        }
        LayoutTemplate get_free_ride_timesObj = source.realmGet$get_free_ride_times();
        if (get_free_ride_timesObj != null) {
            Long cacheget_free_ride_times = cache.get(get_free_ride_timesObj);
            if (cacheget_free_ride_times == null) {
                cacheget_free_ride_times = LayoutTemplateRealmProxy.insert(realm, get_free_ride_timesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.get_free_ride_timesIndex, rowIndex, cacheget_free_ride_times, false);
        }
        LayoutTemplate bindedObj = source.realmGet$binded();
        if (bindedObj != null) {
            Long cachebinded = cache.get(bindedObj);
            if (cachebinded == null) {
                cachebinded = LayoutTemplateRealmProxy.insert(realm, bindedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bindedIndex, rowIndex, cachebinded, false);
        }
        LayoutTemplate balance_tipObj = source.realmGet$balance_tip();
        if (balance_tipObj != null) {
            Long cachebalance_tip = cache.get(balance_tipObj);
            if (cachebalance_tip == null) {
                cachebalance_tip = LayoutTemplateRealmProxy.insert(realm, balance_tipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.balance_tipIndex, rowIndex, cachebalance_tip, false);
        }
        LayoutTemplate unbindObj = source.realmGet$unbind();
        if (unbindObj != null) {
            Long cacheunbind = cache.get(unbindObj);
            if (cacheunbind == null) {
                cacheunbind = LayoutTemplateRealmProxy.insert(realm, unbindObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unbindIndex, rowIndex, cacheunbind, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insert: each object not yet in cache is inserted, and objects already written, whether
     * earlier in the iterator or as link targets, are skipped, so the same object listed twice
     * gets one row. Every element must be a PageMyData, or the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PageMyData object = (PageMyData) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, except that nested LayoutTemplate objects go through
     * LayoutTemplateRealmProxy.insertOrUpdate and a null source link is written as an explicit
     * nullify. PageMyData has no key to match, so a new row is still appended for each object that
     * is not already managed in this Realm's file.
     */
    public static long insertOrUpdate(Realm realm, PageMyData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(PageMyData.class).getNativeTablePointer();
        PageMyDataColumnInfo columnInfo = (PageMyDataColumnInfo) realm.schema.getColumnInfo(PageMyData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        PageMyDataRealmProxyInterface source = (PageMyDataRealmProxyInterface) object;
        LayoutTemplate wallet_adObj = source.realmGet$wallet_ad();
        if (wallet_adObj != null) {
            Long cachewallet_ad = cache.get(wallet_adObj);
            if (cachewallet_ad == null) {
                cachewallet_ad = LayoutTemplateRealmProxy.insertOrUpdate(realm, wallet_adObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.wallet_adIndex, rowIndex, cachewallet_ad, false);
        } else {
            // Clears the column for a null source link, so the row ends up with exactly the
            // source's nine link states.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.wallet_adIndex, rowIndex);
        }
        LayoutTemplate my_page_adObj = source.realmGet$my_page_ad();
        if (my_page_adObj != null) {
            Long cachemy_page_ad = cache.get(my_page_adObj);
            if (cachemy_page_ad == null) {
                cachemy_page_ad = LayoutTemplateRealmProxy.insertOrUpdate(realm, my_page_adObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.my_page_adIndex, rowIndex, cachemy_page_ad, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.my_page_adIndex, rowIndex);
        }
        LayoutTemplate not_login_descObj = source.realmGet$not_login_desc();
        if (not_login_descObj != null) {
            Long cachenot_login_desc = cache.get(not_login_descObj);
            if (cachenot_login_desc == null) {
                cachenot_login_desc = LayoutTemplateRealmProxy.insertOrUpdate(realm, not_login_descObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.not_login_descIndex, rowIndex, cachenot_login_desc, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.not_login_descIndex, rowIndex);
        }
        LayoutTemplate my_account_not_join_rebateObj = source.realmGet$my_account_not_join_rebate();
        if (my_account_not_join_rebateObj != null) {
            Long cachemy_account_not_join_rebate = cache.get(my_account_not_join_rebateObj);
            if (cachemy_account_not_join_rebate == null) {
                cachemy_account_not_join_rebate = LayoutTemplateRealmProxy.insertOrUpdate(realm, my_account_not_join_rebateObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.my_account_not_join_rebateIndex, rowIndex, cachemy_account_not_join_rebate, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.my_account_not_join_rebateIndex, rowIndex);
        }
        LayoutTemplate my_accountObj = source.realmGet$my_account();
        if (my_accountObj != null) {
            Long cachemy_account = cache.get(my_accountObj);
            if (cachemy_account == null) {
                cachemy_account = LayoutTemplateRealmProxy.insertOrUpdate(realm, my_accountObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.my_accountIndex, rowIndex, cachemy_account, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.my_accountIndex, rowIndex);
        }
        LayoutTemplate get_free_ride_timesObj = source.realmGet$get_free_ride_times();
        if (get_free_ride_timesObj != null) {
            Long cacheget_free_ride_times = cache.get(get_free_ride_timesObj);
            if (cacheget_free_ride_times == null) {
                cacheget_free_ride_times = LayoutTemplateRealmProxy.insertOrUpdate(realm, get_free_ride_timesObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.get_free_ride_timesIndex, rowIndex, cacheget_free_ride_times, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.get_free_ride_timesIndex, rowIndex);
        }
        LayoutTemplate bindedObj = source.realmGet$binded();
        if (bindedObj != null) {
            Long cachebinded = cache.get(bindedObj);
            if (cachebinded == null) {
                cachebinded = LayoutTemplateRealmProxy.insertOrUpdate(realm, bindedObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bindedIndex, rowIndex, cachebinded, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bindedIndex, rowIndex);
        }
        LayoutTemplate balance_tipObj = source.realmGet$balance_tip();
        if (balance_tipObj != null) {
            Long cachebalance_tip = cache.get(balance_tipObj);
            if (cachebalance_tip == null) {
                cachebalance_tip = LayoutTemplateRealmProxy.insertOrUpdate(realm, balance_tipObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.balance_tipIndex, rowIndex, cachebalance_tip, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.balance_tipIndex, rowIndex);
        }
        LayoutTemplate unbindObj = source.realmGet$unbind();
        if (unbindObj != null) {
            Long cacheunbind = cache.get(unbindObj);
            if (cacheunbind == null) {
                cacheunbind = LayoutTemplateRealmProxy.insertOrUpdate(realm, unbindObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.unbindIndex, rowIndex, cacheunbind, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.unbindIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate, with the same skip-if-cached rule and the same ClassCastException on a
     * non-PageMyData element as the bulk insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            PageMyData object = (PageMyData) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged PageMyData holding the same links as realmObject, detaching each linked
     * LayoutTemplate through its own helper one level deeper. The cache, keyed by managed object,
     * makes an object reached twice map to a single unmanaged copy.
     */
    public static PageMyData createDetachedCopy(PageMyData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; for example,
        // currentDepth 2 with maxDepth 1 returns null, so the parent's link in the copy is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PageMyData unmanagedObject;
        if (cachedObject != null) {
            // A copy already made at this depth or a shallower one has links at least as deep as
            // this call could produce, so it is reused as it is; for example, cached minDepth 1
            // and currentDepth 2 return at once.
            if (currentDepth >= cachedObject.minDepth) {
                return (PageMyData) cachedObject.object;
            }
            // The object was first reached deeper, for example minDepth 3, and is now reached at
            // depth 1: the same instance is refilled from this shallower depth so its links can go
            // further down, and minDepth drops to 1.
            unmanagedObject = (PageMyData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new PageMyData();
            // Cached before recursing into the links, so a link path that leads back to
            // realmObject reuses this instance instead of recursing again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        PageMyDataRealmProxyInterface unmanagedCopy = (PageMyDataRealmProxyInterface) unmanagedObject;
        PageMyDataRealmProxyInterface realmSource = (PageMyDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$wallet_ad(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$wallet_ad(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$my_page_ad(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$my_page_ad(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$not_login_desc(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$not_login_desc(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$my_account_not_join_rebate(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$my_account_not_join_rebate(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$my_account(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$my_account(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$get_free_ride_times(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$get_free_ride_times(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$binded(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$binded(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$balance_tip(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$balance_tip(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$unbind(LayoutTemplateRealmProxy.createDetachedCopy(realmSource.realmGet$unbind(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Shows each link only as set or unset, for example PageMyData =
     * [{wallet_ad:LayoutTemplate},{my_page_ad:null},...]; the contents of linked objects are not
     * printed. An object that fails isValid prints Invalid object without reading the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PageMyData = [");
        stringBuilder.append("{wallet_ad:");
        stringBuilder.append(realmGet$wallet_ad() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{my_page_ad:");
        stringBuilder.append(realmGet$my_page_ad() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{not_login_desc:");
        stringBuilder.append(realmGet$not_login_desc() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{my_account_not_join_rebate:");
        stringBuilder.append(realmGet$my_account_not_join_rebate() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{my_account:");
        stringBuilder.append(realmGet$my_account() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{get_free_ride_times:");
        stringBuilder.append(realmGet$get_free_ride_times() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{binded:");
        stringBuilder.append(realmGet$binded() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{balance_tip:");
        stringBuilder.append(realmGet$balance_tip() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unbind:");
        stringBuilder.append(realmGet$unbind() != null ? "LayoutTemplate" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding, so other proxies' setters can compare Realm instances and read this
     * object's row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the binding, not the link values: Realm file path, table name and row index, combined
     * with the 31 multiplier, and the row index's upper 32 bits are folded in by XOR. With a null
     * path, a null table name and row 5: 31×17=527, 31×527=16337, and 16337+5=16342. Proxies for
     * the same row hash equally, in line with equals.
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
     * Two proxies are equal when they are of the same class and point at the same row index of the
     * same table in the same Realm file; link values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test means a plain unmanaged PageMyData is not equal to a proxy, even one
        // holding the same links.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PageMyDataRealmProxy other = (PageMyDataRealmProxy) o;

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
