/*
 * Backs an AppPageString model object with one row of the Realm table class_AppPageString. That
 * table has six columns: three link lists to LayoutTemplate rows and three single links to
 * PageChoosePassenger, PageMy and RegisterSuccessPage rows. createRealmObjectSchema and initTable
 * create the class and its columns, and validateTable checks an existing table and yields the
 * AppPageStringColumnInfo whose indices every accessor reads. The JSON, copy and insert helpers
 * turn JSON or unmanaged data into rows, recursing into the linked classes' proxies. An instance
 * must get its realm, row and column info from realm$injectObjectContext before any accessor runs;
 * its setters behave differently while the object is under construction. The copy, insert and
 * detach helpers pass a caller-supplied map through every recursive call and record this object in
 * it before following links, so reaching it again resolves to the same row or copy.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.AppPageString;
import com.zentafen.android.BaseData.Model.ConfigModel.LayoutTemplate;
import com.zentafen.android.BaseData.Model.ConfigModel.PageChoosePassenger;
import com.zentafen.android.BaseData.Model.ConfigModel.PageMy;
import com.zentafen.android.BaseData.Model.ConfigModel.RegisterSuccessPage;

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

public class AppPageStringRealmProxy extends AppPageString
    implements RealmObjectProxy, AppPageStringRealmProxyInterface {

    /**
     * Holds the column index of each of the six fields in the class_AppPageString table, looked up
     * by field name, and registers the same name-to-index pairs with the base class through
     * setIndicesMap. Every accessor and every static insert path reads these indices, so an
     * instance must come from the table the proxied row lives in; indices from a different layout
     * would make the accessors read or write the wrong columns.
     */
    static final class AppPageStringColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column index of the my_list link list; the five index fields below follow the same
         * scheme and are filled in the same order as FIELD_NAMES.
         */
        public long my_listIndex;
        public long personal_listIndex;
        public long wallet_listIndex;
        public long page_choose_passengerIndex;
        public long page_myIndex;
        public long register_success_pageIndex;

        /**
         * Resolves every index by asking getValidColumnIndex for the field under the class name
         * AppPageString, storing each result both in its field and in the map, so a lookup by name
         * and a direct field read give the same number.
         */
        AppPageStringColumnInfo(String path, Table table) {
            // A capacity hint of 6 is enough for the six entries: HashMap rounds it up to 8
            // buckets with a resize threshold of 8 * 0.75 = 6 and only resizes once the size
            // passes that threshold, so the six puts below never trigger a resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(6);
            this.my_listIndex = getValidColumnIndex(path, table, "AppPageString", "my_list");
            indicesMap.put("my_list", this.my_listIndex);
            this.personal_listIndex = getValidColumnIndex(path, table, "AppPageString", "personal_list");
            indicesMap.put("personal_list", this.personal_listIndex);
            this.wallet_listIndex = getValidColumnIndex(path, table, "AppPageString", "wallet_list");
            indicesMap.put("wallet_list", this.wallet_listIndex);
            this.page_choose_passengerIndex = getValidColumnIndex(path, table, "AppPageString", "page_choose_passenger");
            indicesMap.put("page_choose_passenger", this.page_choose_passengerIndex);
            this.page_myIndex = getValidColumnIndex(path, table, "AppPageString", "page_my");
            indicesMap.put("page_my", this.page_myIndex);
            this.register_success_pageIndex = getValidColumnIndex(path, table, "AppPageString", "register_success_page");
            indicesMap.put("register_success_page", this.register_success_pageIndex);

            // The map is registered only after all six lookups have returned, so the base class
            // never receives a half-filled map from this constructor.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final AppPageStringColumnInfo otherInfo = (AppPageStringColumnInfo) other;
            this.my_listIndex = otherInfo.my_listIndex;
            this.personal_listIndex = otherInfo.personal_listIndex;
            this.wallet_listIndex = otherInfo.wallet_listIndex;
            this.page_choose_passengerIndex = otherInfo.page_choose_passengerIndex;
            this.page_myIndex = otherInfo.page_myIndex;
            this.register_success_pageIndex = otherInfo.register_success_pageIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final AppPageStringColumnInfo clone() {
            return (AppPageStringColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the proxied row's table; stays null until realm$injectObjectContext
     * copies them in from the object context.
     */
    private AppPageStringColumnInfo columnInfo;
    /**
     * Binding of this proxy to its realm and row plus the construction-time flags; null until
     * injection, and realm$injectObjectContext uses that null as its not-yet-injected marker.
     */
    private ProxyState<AppPageString> proxyState;
    /**
     * Lazily built wrappers around the row's three link lists: each getter creates its wrapper on
     * the first call and returns the same instance afterwards, so repeated reads of a list field
     * don't allocate a new RealmList.
     */
    private RealmList<LayoutTemplate> my_listRealmList;
    private RealmList<LayoutTemplate> personal_listRealmList;
    private RealmList<LayoutTemplate> wallet_listRealmList;

    /**
     * Names of the persisted fields, in the same order the schema, table columns and column info
     * create them; wrapped unmodifiable so callers of getFieldNames cannot change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("my_list");
        fieldNames.add("personal_list");
        fieldNames.add("wallet_list");
        fieldNames.add("page_choose_passenger");
        fieldNames.add("page_my");
        fieldNames.add("register_success_page");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState must already be non-null when this body runs, so realm$injectObjectContext has to
     * have been called earlier in construction; otherwise this line throws NullPointerException.
     * Marking construction finished moves every realmSet$ method from its construction branch to
     * its normal, checked branch.
     */
    AppPageStringRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Each value is read from the context once and stored in this proxy, so after this method
        // returns the proxy no longer consults the context.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppPageStringColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppPageString>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<LayoutTemplate> realmGet$my_list() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (my_listRealmList != null) {
            return my_listRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.my_listIndex);
            my_listRealmList = new RealmList<LayoutTemplate>(LayoutTemplate.class, linkView, proxyState.getRealm$realm());
            return my_listRealmList;
        }
    }

    @SuppressWarnings("cast")
    public void realmSet$my_list(RealmList<LayoutTemplate> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("my_list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LayoutTemplate> original = value;
                value = new RealmList<LayoutTemplate>();
                for (LayoutTemplate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The existing links are cleared before the new ones are added, so a null value leaves an
        // empty list rather than the old contents. Each element must be a valid managed object
        // from this same realm instance, otherwise IllegalArgumentException is thrown. Since
        // clearing and adding happen as the loop runs, a bad third element leaves the list holding
        // only the first two.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.my_listIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored as row indices of the target rows, taken from each element's own
            // proxy state.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<LayoutTemplate> realmGet$personal_list() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (personal_listRealmList != null) {
            return personal_listRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.personal_listIndex);
            personal_listRealmList = new RealmList<LayoutTemplate>(LayoutTemplate.class, linkView, proxyState.getRealm$realm());
            return personal_listRealmList;
        }
    }

    @SuppressWarnings("cast")
    public void realmSet$personal_list(RealmList<LayoutTemplate> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("personal_list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LayoutTemplate> original = value;
                value = new RealmList<LayoutTemplate>();
                for (LayoutTemplate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.personal_listIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<LayoutTemplate> realmGet$wallet_list() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (wallet_listRealmList != null) {
            return wallet_listRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.wallet_listIndex);
            wallet_listRealmList = new RealmList<LayoutTemplate>(LayoutTemplate.class, linkView, proxyState.getRealm$realm());
            return wallet_listRealmList;
        }
    }

    @SuppressWarnings("cast")
    public void realmSet$wallet_list(RealmList<LayoutTemplate> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("wallet_list")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<LayoutTemplate> original = value;
                value = new RealmList<LayoutTemplate>();
                for (LayoutTemplate item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.wallet_listIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public PageChoosePassenger realmGet$page_choose_passenger() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.page_choose_passengerIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PageChoosePassenger.class, proxyState.getRow$realm().getLink(columnInfo.page_choose_passengerIndex), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    public void realmSet$page_choose_passenger(PageChoosePassenger value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("page_choose_passenger")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.page_choose_passengerIndex);
            } else {
                // An originally unmanaged value is managed after copyToRealm, so only validity and
                // realm identity remain to be checked here.
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.page_choose_passengerIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal path: null clears the link; anything else must already be managed, valid and from
        // this same realm instance, because nothing is copied here. Example: passing a fresh new
        // PageChoosePassenger() after construction throws IllegalArgumentException instead of
        // storing it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.page_choose_passengerIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.page_choose_passengerIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public PageMy realmGet$page_my() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.page_myIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(PageMy.class, proxyState.getRow$realm().getLink(columnInfo.page_myIndex), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    public void realmSet$page_my(PageMy value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("page_my")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.page_myIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.page_myIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.page_myIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.page_myIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public RegisterSuccessPage realmGet$register_success_page() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.register_success_pageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RegisterSuccessPage.class, proxyState.getRow$realm().getLink(columnInfo.register_success_pageIndex), false, Collections.<String>emptyList());
    }

    @SuppressWarnings("cast")
    public void realmSet$register_success_page(RegisterSuccessPage value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("register_success_page")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.register_success_pageIndex);
            } else {
                if (!RealmObject.isValid(value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                row.getTable().setLink(columnInfo.register_success_pageIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.register_success_pageIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.register_success_pageIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Registers the AppPageString class in realmSchema if it is absent, or returns the
        // existing entry. Each link property needs its target class to be present, so the target's
        // own createRealmObjectSchema is called first whenever realmSchema does not contain it
        // yet.
        if (!realmSchema.contains("AppPageString")) {
            // The class is created before any target is visited, so a target class that checks for
            // AppPageString while building its own links already finds it.
            RealmObjectSchema realmObjectSchema = realmSchema.create("AppPageString");
    
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("my_list", RealmFieldType.LIST, realmSchema.get("LayoutTemplate")));
            // Once the first LayoutTemplate check has created that class, this check and the next
            // LayoutTemplate check find it present and skip the call.
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("personal_list", RealmFieldType.LIST, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("LayoutTemplate")) {
                LayoutTemplateRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("wallet_list", RealmFieldType.LIST, realmSchema.get("LayoutTemplate")));
            if (!realmSchema.contains("PageChoosePassenger")) {
                PageChoosePassengerRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("page_choose_passenger", RealmFieldType.OBJECT, realmSchema.get("PageChoosePassenger")));
            if (!realmSchema.contains("PageMy")) {
                PageMyRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("page_my", RealmFieldType.OBJECT, realmSchema.get("PageMy")));
            if (!realmSchema.contains("RegisterSuccessPage")) {
                RegisterSuccessPageRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("register_success_page", RealmFieldType.OBJECT, realmSchema.get("RegisterSuccessPage")));
            return realmObjectSchema;
        }
        return realmSchema.get("AppPageString");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Creates class_AppPageString and its six link columns if the table is missing, otherwise
        // returns the existing table unchanged. Each target table is set up on demand before its
        // addColumnLink, because a link column is added against the target Table object that
        // getTable returns.
        if (!sharedRealm.hasTable("class_AppPageString")) {
            // hasTable has just reported the table missing, and columns are then added to what
            // getTable returns, so getTable serves here to create the table.
            Table table = sharedRealm.getTable("class_AppPageString");
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "my_list", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "personal_list", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_LayoutTemplate")) {
                LayoutTemplateRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "wallet_list", sharedRealm.getTable("class_LayoutTemplate"));
            if (!sharedRealm.hasTable("class_PageChoosePassenger")) {
                PageChoosePassengerRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "page_choose_passenger", sharedRealm.getTable("class_PageChoosePassenger"));
            if (!sharedRealm.hasTable("class_PageMy")) {
                PageMyRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "page_my", sharedRealm.getTable("class_PageMy"));
            if (!sharedRealm.hasTable("class_RegisterSuccessPage")) {
                RegisterSuccessPageRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "register_success_page", sharedRealm.getTable("class_RegisterSuccessPage"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AppPageString");
    }

    public static AppPageStringColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks that an existing class_AppPageString table matches what the accessors expect and
        // returns the column info they will use. The table must exist and have no primary key.
        // Each of the six fields must exist with type LIST or OBJECT and link to a table with the
        // same schema as its target table. Any mismatch throws RealmMigrationNeededException
        // carrying the realm path.
        if (!sharedRealm.hasTable("class_AppPageString")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AppPageString' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AppPageString");
        final long columnCount = table.getColumnCount();
        // Column count rules: fewer than 6 always fails, and more than 6 fails unless
        // allowExtraColumns is true, in which case it is only logged at debug level. Example: 7
        // columns continue with allowExtraColumns true and throw with false; 5 columns throw
        // either way.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Snapshot of every column's name and type, extra columns included, so each field check
        // below is a map lookup by name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Index lookups by name happen in this constructor, before the per-field checks, and the
        // link-target checks below read these indices.
        final AppPageStringColumnInfo columnInfo = new AppPageStringColumnInfo(sharedRealm.getPath(), table);

        // No primary key is allowed on this class; a key found in the file is reported by its
        // column name.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field goes through four checks in order: the column exists, it has the expected
        // field type, the target class table exists, and the column's link target has the same
        // schema as that table.
        if (!columnTypes.containsKey("my_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'my_list'");
        }
        if (columnTypes.get("my_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'my_list'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'my_list'");
        }
        Table table_1 = sharedRealm.getTable("class_LayoutTemplate");
        if (!table.getLinkTarget(columnInfo.my_listIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'my_list': '" + table.getLinkTarget(columnInfo.my_listIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }

        if (!columnTypes.containsKey("personal_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'personal_list'");
        }
        if (columnTypes.get("personal_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'personal_list'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'personal_list'");
        }
        Table table_2 = sharedRealm.getTable("class_LayoutTemplate");
        if (!table.getLinkTarget(columnInfo.personal_listIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'personal_list': '" + table.getLinkTarget(columnInfo.personal_listIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        if (!columnTypes.containsKey("wallet_list")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'wallet_list'");
        }
        if (columnTypes.get("wallet_list") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'LayoutTemplate' for field 'wallet_list'");
        }
        if (!sharedRealm.hasTable("class_LayoutTemplate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_LayoutTemplate' for field 'wallet_list'");
        }
        Table table_3 = sharedRealm.getTable("class_LayoutTemplate");
        if (!table.getLinkTarget(columnInfo.wallet_listIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'wallet_list': '" + table.getLinkTarget(columnInfo.wallet_listIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        // The three single-link fields use the same four checks with type OBJECT instead of LIST.
        if (!columnTypes.containsKey("page_choose_passenger")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'page_choose_passenger' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("page_choose_passenger") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PageChoosePassenger' for field 'page_choose_passenger'");
        }
        if (!sharedRealm.hasTable("class_PageChoosePassenger")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PageChoosePassenger' for field 'page_choose_passenger'");
        }
        Table table_4 = sharedRealm.getTable("class_PageChoosePassenger");
        if (!table.getLinkTarget(columnInfo.page_choose_passengerIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'page_choose_passenger': '" + table.getLinkTarget(columnInfo.page_choose_passengerIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }

        if (!columnTypes.containsKey("page_my")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'page_my' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("page_my") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'PageMy' for field 'page_my'");
        }
        if (!sharedRealm.hasTable("class_PageMy")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_PageMy' for field 'page_my'");
        }
        Table table_5 = sharedRealm.getTable("class_PageMy");
        if (!table.getLinkTarget(columnInfo.page_myIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'page_my': '" + table.getLinkTarget(columnInfo.page_myIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }

        if (!columnTypes.containsKey("register_success_page")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'register_success_page' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("register_success_page") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RegisterSuccessPage' for field 'register_success_page'");
        }
        if (!sharedRealm.hasTable("class_RegisterSuccessPage")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RegisterSuccessPage' for field 'register_success_page'");
        }
        Table table_6 = sharedRealm.getTable("class_RegisterSuccessPage");
        if (!table.getLinkTarget(columnInfo.register_success_pageIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'register_success_page': '" + table.getLinkTarget(columnInfo.register_success_pageIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }

        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list itself, so every caller sees the same instance.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static AppPageString createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Every key present in json, even with a null value, is listed as excluded so the
        // construction-time setters skip default assignment for it and the JSON value sets the
        // field below. Example: {"page_my": null, "my_list": []} excludes page_my and my_list,
        // leaving the other four fields to take their defaults.
        final List<String> excludeFields = new ArrayList<String>(6);
        if (json.has("my_list")) {
            excludeFields.add("my_list");
        }
        if (json.has("personal_list")) {
            excludeFields.add("personal_list");
        }
        if (json.has("wallet_list")) {
            excludeFields.add("wallet_list");
        }
        if (json.has("page_choose_passenger")) {
            excludeFields.add("page_choose_passenger");
        }
        if (json.has("page_my")) {
            excludeFields.add("page_my");
        }
        if (json.has("register_success_page")) {
            excludeFields.add("register_success_page");
        }
        // The second argument true lets the setters accept default values during construction,
        // except for the excluded fields.
        AppPageString obj = realm.createObjectInternal(AppPageString.class, true, excludeFields);

        if (json.has("my_list")) {
            // A JSON null clears the link list; otherwise the list is emptied and each array
            // element becomes a LayoutTemplate through its own proxy, appended in array order.
            // getJSONArray throws JSONException if the value is present but not an array, and
            // getJSONObject throws if an element is not an object.
            if (json.isNull("my_list")) {
                ((AppPageStringRealmProxyInterface) obj).realmSet$my_list(null);
            } else {
                ((AppPageStringRealmProxyInterface) obj).realmGet$my_list().clear();
                JSONArray array = json.getJSONArray("my_list");
                for (int i = 0; i < array.length(); i++) {
                    LayoutTemplate item = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((AppPageStringRealmProxyInterface) obj).realmGet$my_list().add(item);
                }
            }
        }
        if (json.has("personal_list")) {
            // Same null-or-array handling as my_list, for personal_list.
            if (json.isNull("personal_list")) {
                ((AppPageStringRealmProxyInterface) obj).realmSet$personal_list(null);
            } else {
                ((AppPageStringRealmProxyInterface) obj).realmGet$personal_list().clear();
                JSONArray array = json.getJSONArray("personal_list");
                for (int i = 0; i < array.length(); i++) {
                    LayoutTemplate item = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((AppPageStringRealmProxyInterface) obj).realmGet$personal_list().add(item);
                }
            }
        }
        if (json.has("wallet_list")) {
            // Same null-or-array handling as my_list, for wallet_list.
            if (json.isNull("wallet_list")) {
                ((AppPageStringRealmProxyInterface) obj).realmSet$wallet_list(null);
            } else {
                ((AppPageStringRealmProxyInterface) obj).realmGet$wallet_list().clear();
                JSONArray array = json.getJSONArray("wallet_list");
                for (int i = 0; i < array.length(); i++) {
                    LayoutTemplate item = LayoutTemplateRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((AppPageStringRealmProxyInterface) obj).realmGet$wallet_list().add(item);
                }
            }
        }
        if (json.has("page_choose_passenger")) {
            if (json.isNull("page_choose_passenger")) {
                ((AppPageStringRealmProxyInterface) obj).realmSet$page_choose_passenger(null);
            } else {
                // The nested JSON object is turned into a PageChoosePassenger first and then
                // linked; getJSONObject throws JSONException if the value is not an object.
                PageChoosePassenger page_choose_passengerObj = PageChoosePassengerRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("page_choose_passenger"), update);
                ((AppPageStringRealmProxyInterface) obj).realmSet$page_choose_passenger(page_choose_passengerObj);
            }
        }
        if (json.has("page_my")) {
            if (json.isNull("page_my")) {
                ((AppPageStringRealmProxyInterface) obj).realmSet$page_my(null);
            } else {
                // Same nested-object handling as page_choose_passenger, producing the PageMy to
                // link.
                PageMy page_myObj = PageMyRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("page_my"), update);
                ((AppPageStringRealmProxyInterface) obj).realmSet$page_my(page_myObj);
            }
        }
        if (json.has("register_success_page")) {
            if (json.isNull("register_success_page")) {
                ((AppPageStringRealmProxyInterface) obj).realmSet$register_success_page(null);
            } else {
                // Same nested-object handling as page_choose_passenger, producing the
                // RegisterSuccessPage to link.
                RegisterSuccessPage register_success_pageObj = RegisterSuccessPageRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("register_success_page"), update);
                ((AppPageStringRealmProxyInterface) obj).realmSet$register_success_page(register_success_pageObj);
            }
        }
        // The object returned is the managed one created by createObjectInternal above.
        return obj;
    }

    @SuppressWarnings("cast")
    public static AppPageString createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AppPageString obj = new AppPageString();
        reader.beginObject();
        while (reader.hasNext()) {
            // Fields may arrive in any order; a key that appears more than once is applied each
            // time, so its last occurrence wins.
            String name = reader.nextName();
            if (name.equals("my_list")) {
                // A JSON null has to be consumed with skipValue before moving on, or the next
                // nextName call would meet the null token instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppPageStringRealmProxyInterface) obj).realmSet$my_list(null);
                } else {
                    ((AppPageStringRealmProxyInterface) obj).realmSet$my_list(new RealmList<LayoutTemplate>());
                    // An array value starts with an empty list that each parsed element is
                    // appended to, so an empty JSON array gives an empty list rather than null.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LayoutTemplate item = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                        ((AppPageStringRealmProxyInterface) obj).realmGet$my_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("personal_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppPageStringRealmProxyInterface) obj).realmSet$personal_list(null);
                } else {
                    ((AppPageStringRealmProxyInterface) obj).realmSet$personal_list(new RealmList<LayoutTemplate>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LayoutTemplate item = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                        ((AppPageStringRealmProxyInterface) obj).realmGet$personal_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("wallet_list")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppPageStringRealmProxyInterface) obj).realmSet$wallet_list(null);
                } else {
                    ((AppPageStringRealmProxyInterface) obj).realmSet$wallet_list(new RealmList<LayoutTemplate>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LayoutTemplate item = LayoutTemplateRealmProxy.createUsingJsonStream(realm, reader);
                        ((AppPageStringRealmProxyInterface) obj).realmGet$wallet_list().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("page_choose_passenger")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppPageStringRealmProxyInterface) obj).realmSet$page_choose_passenger(null);
                } else {
                    // The nested object is parsed by PageChoosePassengerRealmProxy and the result
                    // stored on the unmanaged object.
                    PageChoosePassenger page_choose_passengerObj = PageChoosePassengerRealmProxy.createUsingJsonStream(realm, reader);
                    ((AppPageStringRealmProxyInterface) obj).realmSet$page_choose_passenger(page_choose_passengerObj);
                }
            } else if (name.equals("page_my")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppPageStringRealmProxyInterface) obj).realmSet$page_my(null);
                } else {
                    PageMy page_myObj = PageMyRealmProxy.createUsingJsonStream(realm, reader);
                    ((AppPageStringRealmProxyInterface) obj).realmSet$page_my(page_myObj);
                }
            } else if (name.equals("register_success_page")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AppPageStringRealmProxyInterface) obj).realmSet$register_success_page(null);
                } else {
                    RegisterSuccessPage register_success_pageObj = RegisterSuccessPageRealmProxy.createUsingJsonStream(realm, reader);
                    ((AppPageStringRealmProxyInterface) obj).realmSet$register_success_page(register_success_pageObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Only the fully built object is copied in, so a parse error before this line leaves no
        // AppPageString row from this call.
        return realm.copyToRealm(obj);
    }

    public static AppPageString copyOrUpdate(Realm realm, AppPageString object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Returns a managed AppPageString for object in realm. An object bound to a realm with a
        // different threadId is rejected with IllegalArgumentException. One bound to a realm at
        // the same path is returned unchanged, one already copied in this operation comes from
        // cache, and anything else goes through copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same path means the same realm file, so the object is already stored where it should
        // be and nothing needs copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppPageString) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new managed row for newObject and copies its links, reusing cached results for
     * linked objects and copying the rest through their proxies' copyOrUpdate. The cache entry is
     * made right after the row is created and before any link is followed, so a linked object that
     * leads back to newObject resolves to realmObject instead of being copied again.
     */
    public static AppPageString copy(Realm realm, AppPageString newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppPageString) cachedRealmObject;
        } else {
            // the new object is created without accepting default values
            AppPageString realmObject = realm.createObjectInternal(AppPageString.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // A null list on the source leaves the new row's my_list empty. Each element is looked
            // up in cache first; example: if the same LayoutTemplate t appears twice and cache
            // already holds t after the first occurrence, the second occurrence links the same
            // row.
            RealmList<LayoutTemplate> my_listList = ((AppPageStringRealmProxyInterface) newObject).realmGet$my_list();
            if (my_listList != null) {
                RealmList<LayoutTemplate> my_listRealmList = ((AppPageStringRealmProxyInterface) realmObject).realmGet$my_list();
                // List order is preserved: elements are appended by index into the new row's live
                // list.
                for (int i = 0; i < my_listList.size(); i++) {
                    LayoutTemplate _my_listItem = my_listList.get(i);
                    LayoutTemplate cachemy_list = (LayoutTemplate) cache.get(_my_listItem);
                    if (cachemy_list != null) {
                        my_listRealmList.add(cachemy_list);
                    } else {
                        my_listRealmList.add(LayoutTemplateRealmProxy.copyOrUpdate(realm, my_listList.get(i), update, cache));
                    }
                }
            }

            RealmList<LayoutTemplate> personal_listList = ((AppPageStringRealmProxyInterface) newObject).realmGet$personal_list();
            if (personal_listList != null) {
                RealmList<LayoutTemplate> personal_listRealmList = ((AppPageStringRealmProxyInterface) realmObject).realmGet$personal_list();
                for (int i = 0; i < personal_listList.size(); i++) {
                    LayoutTemplate _personal_listItem = personal_listList.get(i);
                    LayoutTemplate cachepersonal_list = (LayoutTemplate) cache.get(_personal_listItem);
                    if (cachepersonal_list != null) {
                        personal_listRealmList.add(cachepersonal_list);
                    } else {
                        personal_listRealmList.add(LayoutTemplateRealmProxy.copyOrUpdate(realm, personal_listList.get(i), update, cache));
                    }
                }
            }

            RealmList<LayoutTemplate> wallet_listList = ((AppPageStringRealmProxyInterface) newObject).realmGet$wallet_list();
            if (wallet_listList != null) {
                RealmList<LayoutTemplate> wallet_listRealmList = ((AppPageStringRealmProxyInterface) realmObject).realmGet$wallet_list();
                for (int i = 0; i < wallet_listList.size(); i++) {
                    LayoutTemplate _wallet_listItem = wallet_listList.get(i);
                    LayoutTemplate cachewallet_list = (LayoutTemplate) cache.get(_wallet_listItem);
                    if (cachewallet_list != null) {
                        wallet_listRealmList.add(cachewallet_list);
                    } else {
                        wallet_listRealmList.add(LayoutTemplateRealmProxy.copyOrUpdate(realm, wallet_listList.get(i), update, cache));
                    }
                }
            }

            // Single links are always written: the cached or freshly copied target when present,
            // null otherwise.
            PageChoosePassenger page_choose_passengerObj = ((AppPageStringRealmProxyInterface) newObject).realmGet$page_choose_passenger();
            if (page_choose_passengerObj != null) {
                PageChoosePassenger cachepage_choose_passenger = (PageChoosePassenger) cache.get(page_choose_passengerObj);
                if (cachepage_choose_passenger != null) {
                    ((AppPageStringRealmProxyInterface) realmObject).realmSet$page_choose_passenger(cachepage_choose_passenger);
                } else {
                    ((AppPageStringRealmProxyInterface) realmObject).realmSet$page_choose_passenger(PageChoosePassengerRealmProxy.copyOrUpdate(realm, page_choose_passengerObj, update, cache));
                }
            } else {
                ((AppPageStringRealmProxyInterface) realmObject).realmSet$page_choose_passenger(null);
            }

            PageMy page_myObj = ((AppPageStringRealmProxyInterface) newObject).realmGet$page_my();
            if (page_myObj != null) {
                PageMy cachepage_my = (PageMy) cache.get(page_myObj);
                if (cachepage_my != null) {
                    ((AppPageStringRealmProxyInterface) realmObject).realmSet$page_my(cachepage_my);
                } else {
                    ((AppPageStringRealmProxyInterface) realmObject).realmSet$page_my(PageMyRealmProxy.copyOrUpdate(realm, page_myObj, update, cache));
                }
            } else {
                ((AppPageStringRealmProxyInterface) realmObject).realmSet$page_my(null);
            }

            RegisterSuccessPage register_success_pageObj = ((AppPageStringRealmProxyInterface) newObject).realmGet$register_success_page();
            if (register_success_pageObj != null) {
                RegisterSuccessPage cacheregister_success_page = (RegisterSuccessPage) cache.get(register_success_pageObj);
                if (cacheregister_success_page != null) {
                    ((AppPageStringRealmProxyInterface) realmObject).realmSet$register_success_page(cacheregister_success_page);
                } else {
                    ((AppPageStringRealmProxyInterface) realmObject).realmSet$register_success_page(RegisterSuccessPageRealmProxy.copyOrUpdate(realm, register_success_pageObj, update, cache));
                }
            } else {
                ((AppPageStringRealmProxyInterface) realmObject).realmSet$register_success_page(null);
            }
            return realmObject;
        }
    }

    /**
     * Writes an unmanaged AppPageString as a new row through native table calls and returns that
     * row index; an object already stored in this realm's file just returns its current row index.
     * The object is put in cache right after its row is added, so linked objects that lead back to
     * it reuse this index. Linked objects not yet in cache are inserted through their own proxies
     * before being linked.
     */
    public static long insert(Realm realm, AppPageString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppPageString.class);
        long tableNativePtr = table.getNativeTablePointer();
        AppPageStringColumnInfo columnInfo = (AppPageStringColumnInfo) realm.schema.getColumnInfo(AppPageString.class);
        // nativeAddEmptyRow with count 1 appends one row and returns its index, which every link
        // write below refers to.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        RealmList<LayoutTemplate> my_listList = ((AppPageStringRealmProxyInterface) object).realmGet$my_list();
        if (my_listList != null) {
            // The native link view is fetched once per list and each element's row index is
            // appended in iteration order; a null list leaves the column's link list empty.
            long my_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.my_listIndex, rowIndex);
            for (LayoutTemplate my_listItem : my_listList) {
                Long cacheItemIndexmy_list = cache.get(my_listItem);
                if (cacheItemIndexmy_list == null) {
                    cacheItemIndexmy_list = LayoutTemplateRealmProxy.insert(realm, my_listItem, cache);
                }
                LinkView.nativeAdd(my_listNativeLinkViewPtr, cacheItemIndexmy_list);
            }
        }

        RealmList<LayoutTemplate> personal_listList = ((AppPageStringRealmProxyInterface) object).realmGet$personal_list();
        if (personal_listList != null) {
            long personal_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personal_listIndex, rowIndex);
            for (LayoutTemplate personal_listItem : personal_listList) {
                Long cacheItemIndexpersonal_list = cache.get(personal_listItem);
                if (cacheItemIndexpersonal_list == null) {
                    cacheItemIndexpersonal_list = LayoutTemplateRealmProxy.insert(realm, personal_listItem, cache);
                }
                LinkView.nativeAdd(personal_listNativeLinkViewPtr, cacheItemIndexpersonal_list);
            }
        }

        RealmList<LayoutTemplate> wallet_listList = ((AppPageStringRealmProxyInterface) object).realmGet$wallet_list();
        if (wallet_listList != null) {
            long wallet_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.wallet_listIndex, rowIndex);
            for (LayoutTemplate wallet_listItem : wallet_listList) {
                Long cacheItemIndexwallet_list = cache.get(wallet_listItem);
                if (cacheItemIndexwallet_list == null) {
                    cacheItemIndexwallet_list = LayoutTemplateRealmProxy.insert(realm, wallet_listItem, cache);
                }
                LinkView.nativeAdd(wallet_listNativeLinkViewPtr, cacheItemIndexwallet_list);
            }
        }

        PageChoosePassenger page_choose_passengerObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_choose_passenger();
        // A null single link is not written, so the new row's link stays at its empty default.
        if (page_choose_passengerObj != null) {
            Long cachepage_choose_passenger = cache.get(page_choose_passengerObj);
            if (cachepage_choose_passenger == null) {
                cachepage_choose_passenger = PageChoosePassengerRealmProxy.insert(realm, page_choose_passengerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.page_choose_passengerIndex, rowIndex, cachepage_choose_passenger, false);
        }

        PageMy page_myObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_my();
        if (page_myObj != null) {
            Long cachepage_my = cache.get(page_myObj);
            if (cachepage_my == null) {
                cachepage_my = PageMyRealmProxy.insert(realm, page_myObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.page_myIndex, rowIndex, cachepage_my, false);
        }

        RegisterSuccessPage register_success_pageObj = ((AppPageStringRealmProxyInterface) object).realmGet$register_success_page();
        if (register_success_pageObj != null) {
            Long cacheregister_success_page = cache.get(register_success_pageObj);
            if (cacheregister_success_page == null) {
                cacheregister_success_page = RegisterSuccessPageRealmProxy.insert(realm, register_success_pageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.register_success_pageIndex, rowIndex, cacheregister_success_page, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that reads the table, pointer and column info once for all objects.
     * Objects already in cache are skipped, so an object appearing twice in the iterator becomes
     * one row; example: [x, x, y] with unmanaged x and y adds two rows. Objects already stored in
     * this realm's file are only recorded in cache with their existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppPageString.class);
        long tableNativePtr = table.getNativeTablePointer();
        AppPageStringColumnInfo columnInfo = (AppPageStringColumnInfo) realm.schema.getColumnInfo(AppPageString.class);
        AppPageString object = null;
        while (objects.hasNext()) {
            object = (AppPageString) objects.next();
            // containsKey also catches objects that the recursion of an earlier element has
            // already inserted.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                RealmList<LayoutTemplate> my_listList = ((AppPageStringRealmProxyInterface) object).realmGet$my_list();
                if (my_listList != null) {
                    long my_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.my_listIndex, rowIndex);
                    for (LayoutTemplate my_listItem : my_listList) {
                        Long cacheItemIndexmy_list = cache.get(my_listItem);
                        if (cacheItemIndexmy_list == null) {
                            cacheItemIndexmy_list = LayoutTemplateRealmProxy.insert(realm, my_listItem, cache);
                        }
                        LinkView.nativeAdd(my_listNativeLinkViewPtr, cacheItemIndexmy_list);
                    }
                }

                RealmList<LayoutTemplate> personal_listList = ((AppPageStringRealmProxyInterface) object).realmGet$personal_list();
                if (personal_listList != null) {
                    long personal_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personal_listIndex, rowIndex);
                    for (LayoutTemplate personal_listItem : personal_listList) {
                        Long cacheItemIndexpersonal_list = cache.get(personal_listItem);
                        if (cacheItemIndexpersonal_list == null) {
                            cacheItemIndexpersonal_list = LayoutTemplateRealmProxy.insert(realm, personal_listItem, cache);
                        }
                        LinkView.nativeAdd(personal_listNativeLinkViewPtr, cacheItemIndexpersonal_list);
                    }
                }

                RealmList<LayoutTemplate> wallet_listList = ((AppPageStringRealmProxyInterface) object).realmGet$wallet_list();
                if (wallet_listList != null) {
                    long wallet_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.wallet_listIndex, rowIndex);
                    for (LayoutTemplate wallet_listItem : wallet_listList) {
                        Long cacheItemIndexwallet_list = cache.get(wallet_listItem);
                        if (cacheItemIndexwallet_list == null) {
                            cacheItemIndexwallet_list = LayoutTemplateRealmProxy.insert(realm, wallet_listItem, cache);
                        }
                        LinkView.nativeAdd(wallet_listNativeLinkViewPtr, cacheItemIndexwallet_list);
                    }
                }

                PageChoosePassenger page_choose_passengerObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_choose_passenger();
                if (page_choose_passengerObj != null) {
                    Long cachepage_choose_passenger = cache.get(page_choose_passengerObj);
                    if (cachepage_choose_passenger == null) {
                        cachepage_choose_passenger = PageChoosePassengerRealmProxy.insert(realm, page_choose_passengerObj, cache);
                    }
                    // Single links here go through Table.setLink instead of the static native call
                    // used in the single-object insert; both take the column, this row and the
                    // target row index.
                    table.setLink(columnInfo.page_choose_passengerIndex, rowIndex, cachepage_choose_passenger, false);
                }

                PageMy page_myObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_my();
                if (page_myObj != null) {
                    Long cachepage_my = cache.get(page_myObj);
                    if (cachepage_my == null) {
                        cachepage_my = PageMyRealmProxy.insert(realm, page_myObj, cache);
                    }
                    table.setLink(columnInfo.page_myIndex, rowIndex, cachepage_my, false);
                }

                RegisterSuccessPage register_success_pageObj = ((AppPageStringRealmProxyInterface) object).realmGet$register_success_page();
                if (register_success_pageObj != null) {
                    Long cacheregister_success_page = cache.get(register_success_pageObj);
                    if (cacheregister_success_page == null) {
                        cacheregister_success_page = RegisterSuccessPageRealmProxy.insert(realm, register_success_pageObj, cache);
                    }
                    table.setLink(columnInfo.register_success_pageIndex, rowIndex, cacheregister_success_page, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but list columns are cleared before filling, null single links are
     * explicitly nullified and nested objects go through their proxies' insertOrUpdate.
     * validateTable forbids a primary key on this class, so there is no key to match an existing
     * row on and an unmanaged object gets a newly added row.
     */
    public static long insertOrUpdate(Realm realm, AppPageString object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppPageString.class);
        long tableNativePtr = table.getNativeTablePointer();
        AppPageStringColumnInfo columnInfo = (AppPageStringColumnInfo) realm.schema.getColumnInfo(AppPageString.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        // The link view is fetched and cleared even when the source list is null, so a null list
        // and an empty list both leave no links.
        long my_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.my_listIndex, rowIndex);
        LinkView.nativeClear(my_listNativeLinkViewPtr);
        RealmList<LayoutTemplate> my_listList = ((AppPageStringRealmProxyInterface) object).realmGet$my_list();
        if (my_listList != null) {
            for (LayoutTemplate my_listItem : my_listList) {
                Long cacheItemIndexmy_list = cache.get(my_listItem);
                if (cacheItemIndexmy_list == null) {
                    cacheItemIndexmy_list = LayoutTemplateRealmProxy.insertOrUpdate(realm, my_listItem, cache);
                }
                LinkView.nativeAdd(my_listNativeLinkViewPtr, cacheItemIndexmy_list);
            }
        }
        long personal_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personal_listIndex, rowIndex);
        LinkView.nativeClear(personal_listNativeLinkViewPtr);
        RealmList<LayoutTemplate> personal_listList = ((AppPageStringRealmProxyInterface) object).realmGet$personal_list();
        if (personal_listList != null) {
            for (LayoutTemplate personal_listItem : personal_listList) {
                Long cacheItemIndexpersonal_list = cache.get(personal_listItem);
                if (cacheItemIndexpersonal_list == null) {
                    cacheItemIndexpersonal_list = LayoutTemplateRealmProxy.insertOrUpdate(realm, personal_listItem, cache);
                }
                LinkView.nativeAdd(personal_listNativeLinkViewPtr, cacheItemIndexpersonal_list);
            }
        }
        long wallet_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.wallet_listIndex, rowIndex);
        LinkView.nativeClear(wallet_listNativeLinkViewPtr);
        RealmList<LayoutTemplate> wallet_listList = ((AppPageStringRealmProxyInterface) object).realmGet$wallet_list();
        if (wallet_listList != null) {
            for (LayoutTemplate wallet_listItem : wallet_listList) {
                Long cacheItemIndexwallet_list = cache.get(wallet_listItem);
                if (cacheItemIndexwallet_list == null) {
                    cacheItemIndexwallet_list = LayoutTemplateRealmProxy.insertOrUpdate(realm, wallet_listItem, cache);
                }
                LinkView.nativeAdd(wallet_listNativeLinkViewPtr, cacheItemIndexwallet_list);
            }
        }

        PageChoosePassenger page_choose_passengerObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_choose_passenger();
        if (page_choose_passengerObj != null) {
            Long cachepage_choose_passenger = cache.get(page_choose_passengerObj);
            if (cachepage_choose_passenger == null) {
                cachepage_choose_passenger = PageChoosePassengerRealmProxy.insertOrUpdate(realm, page_choose_passengerObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.page_choose_passengerIndex, rowIndex, cachepage_choose_passenger, false);
        } else {
            // Nullifying sets the column to no link whatever it held before, unlike insert, which
            // simply leaves a null link unwritten.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.page_choose_passengerIndex, rowIndex);
        }

        PageMy page_myObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_my();
        if (page_myObj != null) {
            Long cachepage_my = cache.get(page_myObj);
            if (cachepage_my == null) {
                cachepage_my = PageMyRealmProxy.insertOrUpdate(realm, page_myObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.page_myIndex, rowIndex, cachepage_my, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.page_myIndex, rowIndex);
        }

        RegisterSuccessPage register_success_pageObj = ((AppPageStringRealmProxyInterface) object).realmGet$register_success_page();
        if (register_success_pageObj != null) {
            Long cacheregister_success_page = cache.get(register_success_pageObj);
            if (cacheregister_success_page == null) {
                cacheregister_success_page = RegisterSuccessPageRealmProxy.insertOrUpdate(realm, register_success_pageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.register_success_pageIndex, rowIndex, cacheregister_success_page, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.register_success_pageIndex, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same skipping rules as the bulk insert: cached objects
     * are passed over, and objects already in this realm's file are only recorded with their row
     * index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppPageString.class);
        long tableNativePtr = table.getNativeTablePointer();
        AppPageStringColumnInfo columnInfo = (AppPageStringColumnInfo) realm.schema.getColumnInfo(AppPageString.class);
        AppPageString object = null;
        while (objects.hasNext()) {
            object = (AppPageString) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                // Each newly added row has its list column cleared before any element is appended.
                long my_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.my_listIndex, rowIndex);
                LinkView.nativeClear(my_listNativeLinkViewPtr);
                RealmList<LayoutTemplate> my_listList = ((AppPageStringRealmProxyInterface) object).realmGet$my_list();
                if (my_listList != null) {
                    for (LayoutTemplate my_listItem : my_listList) {
                        Long cacheItemIndexmy_list = cache.get(my_listItem);
                        if (cacheItemIndexmy_list == null) {
                            cacheItemIndexmy_list = LayoutTemplateRealmProxy.insertOrUpdate(realm, my_listItem, cache);
                        }
                        LinkView.nativeAdd(my_listNativeLinkViewPtr, cacheItemIndexmy_list);
                    }
                }

                long personal_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.personal_listIndex, rowIndex);
                LinkView.nativeClear(personal_listNativeLinkViewPtr);
                RealmList<LayoutTemplate> personal_listList = ((AppPageStringRealmProxyInterface) object).realmGet$personal_list();
                if (personal_listList != null) {
                    for (LayoutTemplate personal_listItem : personal_listList) {
                        Long cacheItemIndexpersonal_list = cache.get(personal_listItem);
                        if (cacheItemIndexpersonal_list == null) {
                            cacheItemIndexpersonal_list = LayoutTemplateRealmProxy.insertOrUpdate(realm, personal_listItem, cache);
                        }
                        LinkView.nativeAdd(personal_listNativeLinkViewPtr, cacheItemIndexpersonal_list);
                    }
                }

                long wallet_listNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.wallet_listIndex, rowIndex);
                LinkView.nativeClear(wallet_listNativeLinkViewPtr);
                RealmList<LayoutTemplate> wallet_listList = ((AppPageStringRealmProxyInterface) object).realmGet$wallet_list();
                if (wallet_listList != null) {
                    for (LayoutTemplate wallet_listItem : wallet_listList) {
                        Long cacheItemIndexwallet_list = cache.get(wallet_listItem);
                        if (cacheItemIndexwallet_list == null) {
                            cacheItemIndexwallet_list = LayoutTemplateRealmProxy.insertOrUpdate(realm, wallet_listItem, cache);
                        }
                        LinkView.nativeAdd(wallet_listNativeLinkViewPtr, cacheItemIndexwallet_list);
                    }
                }

                PageChoosePassenger page_choose_passengerObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_choose_passenger();
                if (page_choose_passengerObj != null) {
                    Long cachepage_choose_passenger = cache.get(page_choose_passengerObj);
                    if (cachepage_choose_passenger == null) {
                        cachepage_choose_passenger = PageChoosePassengerRealmProxy.insertOrUpdate(realm, page_choose_passengerObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.page_choose_passengerIndex, rowIndex, cachepage_choose_passenger, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.page_choose_passengerIndex, rowIndex);
                }

                PageMy page_myObj = ((AppPageStringRealmProxyInterface) object).realmGet$page_my();
                if (page_myObj != null) {
                    Long cachepage_my = cache.get(page_myObj);
                    if (cachepage_my == null) {
                        cachepage_my = PageMyRealmProxy.insertOrUpdate(realm, page_myObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.page_myIndex, rowIndex, cachepage_my, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.page_myIndex, rowIndex);
                }

                RegisterSuccessPage register_success_pageObj = ((AppPageStringRealmProxyInterface) object).realmGet$register_success_page();
                if (register_success_pageObj != null) {
                    Long cacheregister_success_page = cache.get(register_success_pageObj);
                    if (cacheregister_success_page == null) {
                        cacheregister_success_page = RegisterSuccessPageRealmProxy.insertOrUpdate(realm, register_success_pageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.register_success_pageIndex, rowIndex, cacheregister_success_page, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.register_success_pageIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth levels of links; past maxDepth, or
     * for null input, the result is null. cache maps each managed object to its copy and the
     * shallowest depth it was copied at, so shared or cyclic links map to one unmanaged instance.
     * Example: maxDepth 0 sets the lists and each single link to null, because linked copies are
     * asked for at depth 1 > 0; maxDepth 1 fills the lists with copies made at depth 1.
     */
    public static AppPageString createDetachedCopy(AppPageString realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppPageString unmanagedObject;
        if (cachedObject != null) {
            // Reuse the cached object; refill it when it is reached at a lower depth than before.
            if (currentDepth >= cachedObject.minDepth) {
                return (AppPageString) cachedObject.object;
            } else {
                unmanagedObject = (AppPageString) cachedObject.object;
                // Lowering minDepth records the shallower expansion, so later visits at this depth
                // or deeper return the object without filling it again.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new copy is cached before its links are followed, so a cycle back to realmObject
            // finds this entry instead of recursing without end.
            unmanagedObject = new AppPageString();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // At the depth limit a list field is set to null rather than to an empty list, so on the
        // copy a cut-off list and an empty one can be told apart.
        if (currentDepth == maxDepth) {
            ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$my_list(null);
        } else {
            RealmList<LayoutTemplate> my_listList = ((AppPageStringRealmProxyInterface) realmObject).realmGet$my_list();
            // A fresh unmanaged list is attached to the copy and then filled; each element is
            // copied at currentDepth + 1, which is at most maxDepth in this branch, sharing the
            // same cache.
            RealmList<LayoutTemplate> stringList_my_list = new RealmList<LayoutTemplate>();  // new list
            ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$my_list(stringList_my_list);
            int nextDepth = currentDepth + 1;
            int size = my_listList.size();
            for (int i = 0; i < size; i++) {
                LayoutTemplate item = LayoutTemplateRealmProxy.createDetachedCopy(my_listList.get(i), nextDepth, maxDepth, cache);
                stringList_my_list.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$personal_list(null);
        } else {
            RealmList<LayoutTemplate> personal_listList = ((AppPageStringRealmProxyInterface) realmObject).realmGet$personal_list();
            RealmList<LayoutTemplate> stringList_personal_list = new RealmList<LayoutTemplate>();  // new list
            ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$personal_list(stringList_personal_list);
            int nextDepth = currentDepth + 1;
            int size = personal_listList.size();
            for (int i = 0; i < size; i++) {
                LayoutTemplate item = LayoutTemplateRealmProxy.createDetachedCopy(personal_listList.get(i), nextDepth, maxDepth, cache);
                stringList_personal_list.add(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$wallet_list(null);
        } else {
            RealmList<LayoutTemplate> wallet_listList = ((AppPageStringRealmProxyInterface) realmObject).realmGet$wallet_list();
            RealmList<LayoutTemplate> stringList_wallet_list = new RealmList<LayoutTemplate>();  // new list
            ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$wallet_list(stringList_wallet_list);
            int nextDepth = currentDepth + 1;
            int size = wallet_listList.size();
            for (int i = 0; i < size; i++) {
                LayoutTemplate item = LayoutTemplateRealmProxy.createDetachedCopy(wallet_listList.get(i), nextDepth, maxDepth, cache);
                stringList_wallet_list.add(item);
            }
        }
        ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$page_choose_passenger(PageChoosePassengerRealmProxy.createDetachedCopy(((AppPageStringRealmProxyInterface) realmObject).realmGet$page_choose_passenger(), currentDepth + 1, maxDepth, cache));
        ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$page_my(PageMyRealmProxy.createDetachedCopy(((AppPageStringRealmProxyInterface) realmObject).realmGet$page_my(), currentDepth + 1, maxDepth, cache));
        ((AppPageStringRealmProxyInterface) unmanagedObject).realmSet$register_success_page(RegisterSuccessPageRealmProxy.createDetachedCopy(((AppPageStringRealmProxyInterface) realmObject).realmGet$register_success_page(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted, is not read at all.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AppPageString = [");
        stringBuilder.append("{my_list:");
        stringBuilder.append("RealmList<LayoutTemplate>[").append(realmGet$my_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{personal_list:");
        stringBuilder.append("RealmList<LayoutTemplate>[").append(realmGet$personal_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{wallet_list:");
        stringBuilder.append("RealmList<LayoutTemplate>[").append(realmGet$wallet_list().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_choose_passenger:");
        stringBuilder.append(realmGet$page_choose_passenger() != null ? "PageChoosePassenger" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{page_my:");
        stringBuilder.append(realmGet$page_my() != null ? "PageMy" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{register_success_page:");
        stringBuilder.append(realmGet$register_success_page() != null ? "RegisterSuccessPage" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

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
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AppPageStringRealmProxy aAppPageString = (AppPageStringRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppPageString.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppPageString.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aAppPageString.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Table name used throughout this class: the class name with the class_ prefix, matching
     * initTable and validateTable.
     */
    public static String getTableName() {
        return "class_AppPageString";
    }
}
