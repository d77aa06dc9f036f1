/*
 * Maps the ROOrder model onto a Realm table with three link-list columns to RoMap and one object
 * link to RODecision, and moves instances between Java objects, JSON and that table. Static
 * methods build the schema and table, check an existing file against the expected four columns,
 * and copy, insert or detach whole object graphs. Each recursive path shares one cache with the
 * RoMap and RODecision proxies, so an object reached twice is written or copied once. An instance
 * is bound to its Realm and row by realm$injectObjectContext; its accessors then read and write
 * that row through the column indices held in ROOrderColumnInfo. Setters follow separate rules
 * while the proxy is still under construction, when defaults and excluded fields apply.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.ConfigModel.RODecision;
import com.zentafen.android.BaseData.Model.ConfigModel.ROOrder;
import com.zentafen.android.BaseData.Model.ConfigModel.RoMap;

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
 * Managed form of ROOrder whose accessor methods read and write the bound row instead of Java
 * fields. The three RealmList fields cache list wrappers, so repeated getter calls return the same
 * instance.
 */
public class ROOrderRealmProxy extends ROOrder
    implements RealmObjectProxy, ROOrderRealmProxyInterface {

    /**
     * Holds the table column index for each of the four fields. Each index is looked up by name
     * once, so the accessors can work with numeric indices. The same name-to-index pairs are also
     * passed to the base class through setIndicesMap.
     */
    static final class ROOrderColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each index is the column position, in the ROOrder table, of the field with the same
         * name. The constructor or copyColumnInfoFrom fills it.
         */
        public long reaseonIndex;
        public long abnormalIndex;
        public long cancel_tipsIndex;
        public long decisionIndex;

        ROOrderColumnInfo(String path, Table table) {
            // Sized for the four columns registered below.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(4);
            // Each lookup uses the path, table, class name and field name. The result is stored in
            // its field and also recorded in the map under the field name.
            this.reaseonIndex = getValidColumnIndex(path, table, "ROOrder", "reaseon");
            indicesMap.put("reaseon", this.reaseonIndex);
            this.abnormalIndex = getValidColumnIndex(path, table, "ROOrder", "abnormal");
            indicesMap.put("abnormal", this.abnormalIndex);
            this.cancel_tipsIndex = getValidColumnIndex(path, table, "ROOrder", "cancel_tips");
            indicesMap.put("cancel_tips", this.cancel_tipsIndex);
            this.decisionIndex = getValidColumnIndex(path, table, "ROOrder", "decision");
            indicesMap.put("decision", this.decisionIndex);

            // The map is handed to the base class only after all four indices have been resolved.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be an ROOrderColumnInfo; any other ColumnInfo subtype
            // raises ClassCastException here.
            final ROOrderColumnInfo otherInfo = (ROOrderColumnInfo) other;
            this.reaseonIndex = otherInfo.reaseonIndex;
            this.abnormalIndex = otherInfo.abnormalIndex;
            this.cancel_tipsIndex = otherInfo.cancel_tipsIndex;
            this.decisionIndex = otherInfo.decisionIndex;

            // The map is taken from other as well, so after the copy the index fields and the map
            // agree.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final ROOrderColumnInfo clone() {
            // Relies on Object.clone through Cloneable; the four indices are primitive longs and
            // carry over directly.
            return (ROOrderColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for the Realm this proxy is bound to. They are set in
     * realm$injectObjectContext and used by every accessor to address columns.
     */
    private ROOrderColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It holds the Realm, the row and the construction
     * flags that the setters consult.
     */
    private ProxyState<ROOrder> proxyState;
    /**
     * Lazily created wrapper over the reaseon link list, see realmGet$reaseon. Once built it is
     * reused, so later calls return the same RealmList.
     */
    private RealmList<RoMap> reaseonRealmList;
    private RealmList<RoMap> abnormalRealmList;
    private RealmList<RoMap> cancel_tipsRealmList;
    /**
     * Field names in schema order. The static block wraps them in an unmodifiable list, so
     * getFieldNames can return the list directly and callers cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("reaseon");
        fieldNames.add("abnormal");
        fieldNames.add("cancel_tips");
        fieldNames.add("decision");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    ROOrderRealmProxy() {
        // Ends the construction phase. From here on the setters skip their under-construction
        // branch, copy nothing and validate every value. proxyState is dereferenced here, so it
        // must already be set when this body runs.
        proxyState.setConstructionFinished();
    }

    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        // Returns early when the proxy is already bound, so a second call keeps the existing
        // Realm, row and column info.
        if (this.proxyState != null) {
            return;
        }

        // The per-thread context is filled by the Realm before it creates a proxy. It carries the
        // column info, Realm, row and default-value settings that are copied below.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ROOrderColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ROOrder>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings decide whether setters called during construction apply a value, and
        // which fields they skip.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<RoMap> realmGet$reaseon() {
        // Throws if the Realm is closed or used from the wrong thread, and does so before any row
        // access.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (reaseonRealmList != null) {
            return reaseonRealmList;
        } else {
            // The RealmList is backed by the row's link list, so building it once is enough. Later
            // changes to the links appear through the cached wrapper.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.reaseonIndex);
            reaseonRealmList = new RealmList<RoMap>(RoMap.class, linkView, proxyState.getRealm$realm());
            return reaseonRealmList;
        }
    }

    public void realmSet$reaseon(RealmList<RoMap> value) {
        // While construction is unfinished, the value counts as a default. It is ignored when
        // defaults are switched off, or when the field is excluded because the caller will supply
        // it, as the JSON import does.
        if (proxyState.isUnderConstruction()) {
            // In the middle of construction, it's ok to just setup links.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("reaseon")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt first. Nulls and
            // already-managed items are kept, and each unmanaged item is copied into this Realm
            // with copyToRealm. For example, three unmanaged RoMap objects yield three new rows
            // that are then linked.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RoMap> original = value;
                value = new RealmList<RoMap>();
                for (RoMap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // This path is shared by both phases. The existing links are cleared first, so the call
        // replaces the list rather than appending to it. A null value leaves the list empty.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.reaseonIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Each element must be managed, still valid and from the same Realm instance, which is
            // compared by reference. The first element that fails throws after the clear above;
            // links added for earlier elements stay in place.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // A link stores only the target row's index.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public RealmList<RoMap> realmGet$abnormal() {
        // Same checks and caching as realmGet$reaseon, but on the abnormal column and its own
        // cached wrapper.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (abnormalRealmList != null) {
            return abnormalRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.abnormalIndex);
            abnormalRealmList = new RealmList<RoMap>(RoMap.class, linkView, proxyState.getRealm$realm());
            return abnormalRealmList;
        }
    }

    public void realmSet$abnormal(RealmList<RoMap> value) {
        // Same rules as realmSet$reaseon, applied to the abnormal column and checked against the
        // abnormal exclude entry.
        if (proxyState.isUnderConstruction()) {
            // In the middle of construction, it's ok to just setup links.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("abnormal")) {
                return;
            }
            // Unmanaged items are copied into this Realm; managed items and nulls are kept as they
            // are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RoMap> original = value;
                value = new RealmList<RoMap>();
                for (RoMap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.abnormalIndex);
        // Replaces the list: it is cleared before adding, and a null value ends with an empty
        // list.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            // Every element must be a valid managed object of this same Realm instance before its
            // row index is added.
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
    public RealmList<RoMap> realmGet$cancel_tips() {
        // Same checks and caching as realmGet$reaseon, on the cancel_tips column.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (cancel_tipsRealmList != null) {
            return cancel_tipsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.cancel_tipsIndex);
            cancel_tipsRealmList = new RealmList<RoMap>(RoMap.class, linkView, proxyState.getRealm$realm());
            return cancel_tipsRealmList;
        }
    }

    public void realmSet$cancel_tips(RealmList<RoMap> value) {
        // Same rules as realmSet$reaseon, applied to the cancel_tips column and checked against
        // the cancel_tips exclude entry.
        if (proxyState.isUnderConstruction()) {
            // In the middle of construction, it's ok to just setup links.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cancel_tips")) {
                return;
            }
            // Unmanaged items are copied into this Realm so they can be linked by row index.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RoMap> original = value;
                value = new RealmList<RoMap>();
                for (RoMap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.cancel_tipsIndex);
        // Replaces the links: they are cleared first, and null leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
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
    public RODecision realmGet$decision() {
        // An empty link maps to null. Otherwise a new RODecision proxy is built for the linked row
        // on every call, with no caching and no excluded fields.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.decisionIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(RODecision.class, proxyState.getRow$realm().getLink(columnInfo.decisionIndex), false, Collections.<String>emptyList());
    }

    public void realmSet$decision(RODecision value) {
        // This is the construction-phase branch, skipped when defaults are off or the field is
        // excluded. An unmanaged value is copied into this Realm first, so a managed link target
        // exists before the checks below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("decision")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            // A null default clears the link and stops here.
            if (value == null) {
                row.nullifyLink(columnInfo.decisionIndex);
                return;
            }
            // Even after the copy, the value must be valid and belong to this Realm. A managed
            // object from another Realm is rejected, not copied.
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Writes the link through the row's table using this row's own index, then returns so
            // the normal-phase code below does not run.
            row.getTable().setLink(columnInfo.decisionIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Normal phase: null clears the link. Otherwise the value must already be managed, valid
        // and in this Realm, because no copy is made here.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.decisionIndex);
            return;
        }
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the target's row index in the decision column.
        proxyState.getRow$realm().setLink(columnInfo.decisionIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        // Builds the schema only once. When ROOrder already exists it is returned unchanged,
        // without checking its properties.
        if (!realmSchema.contains("ROOrder")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ROOrder");
            // A target class must exist before a link property can refer to it, so the RoMap and
            // RODecision schemas are created on demand. Once the first check has created RoMap,
            // the two later RoMap checks find it and do nothing.
            if (!realmSchema.contains("RoMap")) {
                RoMapRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("reaseon", RealmFieldType.LIST, realmSchema.get("RoMap")));
            if (!realmSchema.contains("RoMap")) {
                RoMapRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("abnormal", RealmFieldType.LIST, realmSchema.get("RoMap")));
            if (!realmSchema.contains("RoMap")) {
                RoMapRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("cancel_tips", RealmFieldType.LIST, realmSchema.get("RoMap")));
            if (!realmSchema.contains("RODecision")) {
                RODecisionRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("decision", RealmFieldType.OBJECT, realmSchema.get("RODecision")));
            return realmObjectSchema;
        }
        return realmSchema.get("ROOrder");
    }

    public static Table initTable(SharedRealm sharedRealm) {
        // Mirrors createRealmObjectSchema at table level. Table names carry the class_ prefix, and
        // each link column is added only after its target table exists. An existing table is
        // returned without adding columns.
        if (!sharedRealm.hasTable("class_ROOrder")) {
            Table table = sharedRealm.getTable("class_ROOrder");
            if (!sharedRealm.hasTable("class_RoMap")) {
                RoMapRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "reaseon", sharedRealm.getTable("class_RoMap"));
            if (!sharedRealm.hasTable("class_RoMap")) {
                RoMapRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "abnormal", sharedRealm.getTable("class_RoMap"));
            if (!sharedRealm.hasTable("class_RoMap")) {
                RoMapRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "cancel_tips", sharedRealm.getTable("class_RoMap"));
            if (!sharedRealm.hasTable("class_RODecision")) {
                RODecisionRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "decision", sharedRealm.getTable("class_RODecision"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_ROOrder");
    }

    public static ROOrderColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // Checks the file against the expected layout. The first mismatch throws
        // RealmMigrationNeededException; on success the method returns the column indices used by
        // proxies.
        if (!sharedRealm.hasTable("class_ROOrder")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ROOrder' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ROOrder");
        final long columnCount = table.getColumnCount();
        // Exactly four columns are expected. Fewer always fails; more fails unless
        // allowExtraColumns is set, in which case the count is only logged. For example, with 5
        // columns and allowExtraColumns true, validation carries on.
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Builds a name-to-type map, so each field below is checked by name regardless of its
        // column position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the field checks because the link-target checks below need
        // them.
        final ROOrderColumnInfo columnInfo = new ROOrderColumnInfo(sharedRealm.getPath(), table);

        // ROOrder has no primary key, so any key found on the table is reported as a mismatch.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each list field must exist and be a LIST column. Its target table class_RoMap must
        // exist, and the column's link target must have the same schema as that table.
        if (!columnTypes.containsKey("reaseon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'reaseon'");
        }
        if (columnTypes.get("reaseon") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RoMap' for field 'reaseon'");
        }
        if (!sharedRealm.hasTable("class_RoMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RoMap' for field 'reaseon'");
        }
        Table table_1 = sharedRealm.getTable("class_RoMap");
        if (!table.getLinkTarget(columnInfo.reaseonIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'reaseon': '" + table.getLinkTarget(columnInfo.reaseonIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }

        // The abnormal column passes the same four checks as reaseon.
        if (!columnTypes.containsKey("abnormal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'abnormal'");
        }
        if (columnTypes.get("abnormal") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RoMap' for field 'abnormal'");
        }
        if (!sharedRealm.hasTable("class_RoMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RoMap' for field 'abnormal'");
        }
        Table table_2 = sharedRealm.getTable("class_RoMap");
        if (!table.getLinkTarget(columnInfo.abnormalIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'abnormal': '" + table.getLinkTarget(columnInfo.abnormalIndex).getName() + "' expected - was '" + table_2.getName() + "'");
        }

        // The cancel_tips column passes the same four checks.
        if (!columnTypes.containsKey("cancel_tips")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cancel_tips'");
        }
        if (columnTypes.get("cancel_tips") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RoMap' for field 'cancel_tips'");
        }
        if (!sharedRealm.hasTable("class_RoMap")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RoMap' for field 'cancel_tips'");
        }
        Table table_3 = sharedRealm.getTable("class_RoMap");
        if (!table.getLinkTarget(columnInfo.cancel_tipsIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'cancel_tips': '" + table.getLinkTarget(columnInfo.cancel_tipsIndex).getName() + "' expected - was '" + table_3.getName() + "'");
        }

        // The object link is checked the same way, but it must be an OBJECT column whose target is
        // class_RODecision.
        if (!columnTypes.containsKey("decision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'decision' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("decision") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RODecision' for field 'decision'");
        }
        if (!sharedRealm.hasTable("class_RODecision")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_RODecision' for field 'decision'");
        }
        Table table_4 = sharedRealm.getTable("class_RODecision");
        if (!table.getLinkTarget(columnInfo.decisionIndex).hasSameSchema(table_4)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'decision': '" + table.getLinkTarget(columnInfo.decisionIndex).getName() + "' expected - was '" + table_4.getName() + "'");
        }
        // All checks passed; the indices resolved above are returned for use by the proxies.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static ROOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Every key present in the JSON, even one whose value is null, is excluded from default
        // values, so the explicit set below is the only value applied to that field.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("reaseon")) {
            excludeFields.add("reaseon");
        }
        if (json.has("abnormal")) {
            excludeFields.add("abnormal");
        }
        if (json.has("cancel_tips")) {
            excludeFields.add("cancel_tips");
        }
        if (json.has("decision")) {
            excludeFields.add("decision");
        }
        // ROOrder has no primary key, so a new object is always created. The update flag is only
        // passed on to the nested RoMap and RODecision objects.
        ROOrder obj = realm.createObjectInternal(ROOrder.class, true, excludeFields);

        if (json.has("reaseon")) {
            // A JSON null clears the links. An array replaces them, creating or updating one RoMap
            // per element in array order; for {"reaseon":[{},{}]} the list ends with two links. A
            // missing key leaves the field at its default.
            if (json.isNull("reaseon")) {
                ((ROOrderRealmProxyInterface) obj).realmSet$reaseon(null);
            } else {
                ((ROOrderRealmProxyInterface) obj).realmGet$reaseon().clear();
                JSONArray array = json.getJSONArray("reaseon");
                for (int i = 0; i < array.length(); i++) {
                    RoMap item = RoMapRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ROOrderRealmProxyInterface) obj).realmGet$reaseon().add(item);
                }
            }
        }
        if (json.has("abnormal")) {
            // Handled like reaseon: null clears the links, and an array is rebuilt element by
            // element through RoMapRealmProxy.
            if (json.isNull("abnormal")) {
                ((ROOrderRealmProxyInterface) obj).realmSet$abnormal(null);
            } else {
                ((ROOrderRealmProxyInterface) obj).realmGet$abnormal().clear();
                JSONArray array = json.getJSONArray("abnormal");
                for (int i = 0; i < array.length(); i++) {
                    RoMap item = RoMapRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ROOrderRealmProxyInterface) obj).realmGet$abnormal().add(item);
                }
            }
        }
        if (json.has("cancel_tips")) {
            // Handled like reaseon for the cancel_tips list.
            if (json.isNull("cancel_tips")) {
                ((ROOrderRealmProxyInterface) obj).realmSet$cancel_tips(null);
            } else {
                ((ROOrderRealmProxyInterface) obj).realmGet$cancel_tips().clear();
                JSONArray array = json.getJSONArray("cancel_tips");
                for (int i = 0; i < array.length(); i++) {
                    RoMap item = RoMapRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((ROOrderRealmProxyInterface) obj).realmGet$cancel_tips().add(item);
                }
            }
        }
        if (json.has("decision")) {
            // Null nullifies the link. An object is first created or updated through
            // RODecisionRealmProxy, and the result is then linked.
            if (json.isNull("decision")) {
                ((ROOrderRealmProxyInterface) obj).realmSet$decision(null);
            } else {
                RODecision decisionObj = RODecisionRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("decision"), update);
                ((ROOrderRealmProxyInterface) obj).realmSet$decision(decisionObj);
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static ROOrder createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are collected on an unmanaged ROOrder, and the whole graph is copied into the
        // Realm at the end, so items read from the stream need not be managed yet.
        ROOrder obj = new ROOrder();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("reaseon")) {
                // A JSON null is consumed with skipValue before the field is set to null, which
                // keeps the reader positioned on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROOrderRealmProxyInterface) obj).realmSet$reaseon(null);
                } else {
                    ((ROOrderRealmProxyInterface) obj).realmSet$reaseon(new RealmList<RoMap>());
                    // The field was just set to a new empty RealmList; each array element is
                    // parsed as a RoMap and appended. An empty array therefore gives an empty
                    // list, not null.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RoMap item = RoMapRealmProxy.createUsingJsonStream(realm, reader);
                        ((ROOrderRealmProxyInterface) obj).realmGet$reaseon().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("abnormal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROOrderRealmProxyInterface) obj).realmSet$abnormal(null);
                } else {
                    ((ROOrderRealmProxyInterface) obj).realmSet$abnormal(new RealmList<RoMap>());
                    // Same array handling as reaseon, appending each parsed RoMap to abnormal.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RoMap item = RoMapRealmProxy.createUsingJsonStream(realm, reader);
                        ((ROOrderRealmProxyInterface) obj).realmGet$abnormal().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("cancel_tips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROOrderRealmProxyInterface) obj).realmSet$cancel_tips(null);
                } else {
                    ((ROOrderRealmProxyInterface) obj).realmSet$cancel_tips(new RealmList<RoMap>());
                    // Same array handling as reaseon, appending each parsed RoMap to cancel_tips.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RoMap item = RoMapRealmProxy.createUsingJsonStream(realm, reader);
                        ((ROOrderRealmProxyInterface) obj).realmGet$cancel_tips().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("decision")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ROOrderRealmProxyInterface) obj).realmSet$decision(null);
                } else {
                    // The nested object is parsed by the RODecision proxy from the same reader.
                    RODecision decisionObj = RODecisionRealmProxy.createUsingJsonStream(realm, reader);
                    ((ROOrderRealmProxyInterface) obj).realmSet$decision(decisionObj);
                }
            } else {
                // Unknown keys are skipped together with their whole value, so extra JSON
                // properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The caller receives the managed copy returned here, not obj.
        return realm.copyToRealm(obj);
    }

    public static ROOrder copyOrUpdate(Realm realm, ROOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // An object already managed on this thread by a Realm with the same path is returned
        // unchanged. One managed on another thread is rejected. Objects from a different path fall
        // through and are copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies, so an object reached again in the
        // same graph returns its first copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ROOrder) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static ROOrder copy(Realm realm, ROOrder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ROOrder) cachedRealmObject;
        } else {
            // Defaults are not applied (false), because every field is set explicitly below.
            ROOrder realmObject = realm.createObjectInternal(ROOrder.class, false, Collections.<String>emptyList());
            // The new object is registered before its children are copied, so a cycle leading back
            // to newObject resolves to this object instead of recursing forever.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // A null source list leaves the new list empty. Otherwise items are appended in order,
            // using a cached copy where one exists and copying the rest through
            // RoMapRealmProxy.copyOrUpdate.
            RealmList<RoMap> reaseonList = ((ROOrderRealmProxyInterface) newObject).realmGet$reaseon();
            if (reaseonList != null) {
                RealmList<RoMap> reaseonRealmList = ((ROOrderRealmProxyInterface) realmObject).realmGet$reaseon();
                for (int i = 0; i < reaseonList.size(); i++) {
                    RoMap item = reaseonList.get(i);
                    RoMap cacheitem = (RoMap) cache.get(item);
                    if (cacheitem != null) {
                        reaseonRealmList.add(cacheitem);
                    } else {
                        reaseonRealmList.add(RoMapRealmProxy.copyOrUpdate(realm, reaseonList.get(i), update, cache));
                    }
                }
            }
            // The abnormal list is copied the same way, sharing the cache with the other lists.
            RealmList<RoMap> abnormalList = ((ROOrderRealmProxyInterface) newObject).realmGet$abnormal();
            if (abnormalList != null) {
                RealmList<RoMap> abnormalRealmList = ((ROOrderRealmProxyInterface) realmObject).realmGet$abnormal();
                for (int i = 0; i < abnormalList.size(); i++) {
                    RoMap item = abnormalList.get(i);
                    RoMap cacheitem = (RoMap) cache.get(item);
                    if (cacheitem != null) {
                        abnormalRealmList.add(cacheitem);
                    } else {
                        abnormalRealmList.add(RoMapRealmProxy.copyOrUpdate(realm, abnormalList.get(i), update, cache));
                    }
                }
            }
            // The cancel_tips list is copied the same way.
            RealmList<RoMap> cancel_tipsList = ((ROOrderRealmProxyInterface) newObject).realmGet$cancel_tips();
            if (cancel_tipsList != null) {
                RealmList<RoMap> cancel_tipsRealmList = ((ROOrderRealmProxyInterface) realmObject).realmGet$cancel_tips();
                for (int i = 0; i < cancel_tipsList.size(); i++) {
                    RoMap item = cancel_tipsList.get(i);
                    RoMap cacheitem = (RoMap) cache.get(item);
                    if (cacheitem != null) {
                        cancel_tipsRealmList.add(cacheitem);
                    } else {
                        cancel_tipsRealmList.add(RoMapRealmProxy.copyOrUpdate(realm, cancel_tipsList.get(i), update, cache));
                    }
                }
            }

            // Unlike the lists, the link is set explicitly to null when the source has no
            // decision.
            RODecision decisionObj = ((ROOrderRealmProxyInterface) newObject).realmGet$decision();
            if (decisionObj != null) {
                RODecision cachedecision = (RODecision) cache.get(decisionObj);
                if (cachedecision != null) {
                    ((ROOrderRealmProxyInterface) realmObject).realmSet$decision(cachedecision);
                } else {
                    ((ROOrderRealmProxyInterface) realmObject).realmSet$decision(RODecisionRealmProxy.copyOrUpdate(realm, decisionObj, update, cache));
                }
            } else {
                ((ROOrderRealmProxyInterface) realmObject).realmSet$decision(null);
            }
            return realmObject;
        }
    }

    public static long insert(Realm realm, ROOrder object, Map<RealmModel,Long> cache) {
        // A managed object in a Realm with the same path is not inserted again; its existing row
        // index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Works with native pointers and row indices directly, without creating proxy objects for
        // the new rows.
        long tableNativePtr = realm.getTable(ROOrder.class).getNativeTablePointer();
        ROOrderColumnInfo columnInfo = (ROOrderColumnInfo) realm.schema.getColumnInfo(ROOrder.class);
        // Appends one empty row and caches its index at once, so references back to this object
        // reuse the row.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        RealmList<RoMap> reaseonList = ((ROOrderRealmProxyInterface) object).realmGet$reaseon();
        if (reaseonList != null) {
            // Each item's row comes from the cache or from a recursive insert. A RoMap that
            // appears twice in the list is therefore linked to the same row twice.
            long reaseonNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.reaseonIndex, rowIndex);
            for (RoMap reaseonItem : reaseonList) {
                Long cacheItemIndexreaseon = cache.get(reaseonItem);
                if (cacheItemIndexreaseon == null) {
                    cacheItemIndexreaseon = RoMapRealmProxy.insert(realm, reaseonItem, cache);
                }
                LinkView.nativeAdd(reaseonNativeLinkViewPtr, cacheItemIndexreaseon);
            }
        }

        RealmList<RoMap> abnormalList = ((ROOrderRealmProxyInterface) object).realmGet$abnormal();
        if (abnormalList != null) {
            // Same pattern for abnormal: the link view is fetched only when the source list is
            // non-null.
            long abnormalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.abnormalIndex, rowIndex);
            for (RoMap abnormalItem : abnormalList) {
                    Long cacheItemIndexabnormal = cache.get(abnormalItem);
                if (cacheItemIndexabnormal == null) {
                    cacheItemIndexabnormal = RoMapRealmProxy.insert(realm, abnormalItem, cache);
                }
                LinkView.nativeAdd(abnormalNativeLinkViewPtr, cacheItemIndexabnormal);
            }
        }

        RealmList<RoMap> cancel_tipsList = ((ROOrderRealmProxyInterface) object).realmGet$cancel_tips();
        if (cancel_tipsList != null) {
            // Same pattern for cancel_tips.
            long cancel_tipsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.cancel_tipsIndex, rowIndex);
            for (RoMap cancel_tipsItem : cancel_tipsList) {
                    Long cacheItemIndexcancel_tips = cache.get(cancel_tipsItem);
                if (cacheItemIndexcancel_tips == null) {
                    cacheItemIndexcancel_tips = RoMapRealmProxy.insert(realm, cancel_tipsItem, cache);
                }
                LinkView.nativeAdd(cancel_tipsNativeLinkViewPtr, cacheItemIndexcancel_tips);
            }
        }

        RODecision decisionObj = ((ROOrderRealmProxyInterface) object).realmGet$decision();
        // Only a non-null decision is written; for null the link is not touched.
        if (decisionObj != null) {
            Long cachedecision = cache.get(decisionObj);
            if (cachedecision == null) {
                cachedecision = RODecisionRealmProxy.insert(realm, decisionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.decisionIndex, rowIndex, cachedecision, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form: the table, its pointer and the column info are resolved once for all
        // objects.
        Table table = realm.getTable(ROOrder.class);
        long tableNativePtr = table.getNativeTablePointer();
        ROOrderColumnInfo columnInfo = (ROOrderColumnInfo) realm.schema.getColumnInfo(ROOrder.class);
        ROOrder object = null;
        while (objects.hasNext()) {
            object = (ROOrder) objects.next();
            // Objects already in the cache are skipped, for example ones inserted earlier as
            // children or listed twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                   && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object with the same Realm path is only recorded with its existing
                    // row index.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on each object is handled as in the single-object insert, using the
                // pointers resolved above.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                RealmList<RoMap> reaseonList = ((ROOrderRealmProxyInterface) object).realmGet$reaseon();
                if (reaseonList != null) {
                    long reaseonNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.reaseonIndex, rowIndex);
                    for (RoMap reaseonItem : reaseonList) {
                        Long cacheItemIndexreaseon = cache.get(reaseonItem);
                        if (cacheItemIndexreaseon == null) {
                            cacheItemIndexreaseon = RoMapRealmProxy.insert(realm, reaseonItem, cache);
                        }
                        LinkView.nativeAdd(reaseonNativeLinkViewPtr, cacheItemIndexreaseon);
                    }
                }

                RealmList<RoMap> abnormalList = ((ROOrderRealmProxyInterface) object).realmGet$abnormal();
                if (abnormalList != null) {
                    long abnormalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.abnormalIndex, rowIndex);
                    for (RoMap abnormalItem : abnormalList) {
                        Long cacheItemIndexabnormal = cache.get(abnormalItem);
                        if (cacheItemIndexabnormal == null) {
                            cacheItemIndexabnormal = RoMapRealmProxy.insert(realm, abnormalItem, cache);
                        }
                        LinkView.nativeAdd(abnormalNativeLinkViewPtr, cacheItemIndexabnormal);
                    }
                }

                RealmList<RoMap> cancel_tipsList = ((ROOrderRealmProxyInterface) object).realmGet$cancel_tips();
                if (cancel_tipsList != null) {
                    long cancel_tipsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.cancel_tipsIndex, rowIndex);
                    for (RoMap cancel_tipsItem : cancel_tipsList) {
                        Long cacheItemIndexcancel_tips = cache.get(cancel_tipsItem);
                        if (cacheItemIndexcancel_tips == null) {
                            cacheItemIndexcancel_tips = RoMapRealmProxy.insert(realm, cancel_tipsItem, cache);
                        }
                        LinkView.nativeAdd(cancel_tipsNativeLinkViewPtr, cacheItemIndexcancel_tips);
                    }
                }

                RODecision decisionObj = ((ROOrderRealmProxyInterface) object).realmGet$decision();
                if (decisionObj != null) {
                    Long cachedecision = cache.get(decisionObj);
                    if (cachedecision == null) {
                        cachedecision = RODecisionRealmProxy.insert(realm, decisionObj, cache);
                    }
                    // Writes the decision link of the new row through the Table instance resolved
                    // at the start.
                    table.setLink(columnInfo.decisionIndex, rowIndex, cachedecision, false);
                }
            }
        }
    }

    /**
     * Same flow as insert, but children go through insertOrUpdate and every link field is written
     * explicitly: lists are cleared before filling, and a null decision nullifies the link. A new
     * row is still appended on every call because ROOrder has no primary key.
     */
    public static long insertOrUpdate(Realm realm, ROOrder object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
            && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(ROOrder.class).getNativeTablePointer();
        ROOrderColumnInfo columnInfo = (ROOrderColumnInfo) realm.schema.getColumnInfo(ROOrder.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);

        long reaseonNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.reaseonIndex, rowIndex);
        // Cleared before adding, so the list holds exactly the source items; a null source list
        // leaves it empty.
        LinkView.nativeClear(reaseonNativeLinkViewPtr);
        RealmList<RoMap> reaseonList = ((ROOrderRealmProxyInterface) object).realmGet$reaseon();
        if (reaseonList != null) {
            for (RoMap reaseonItem : reaseonList) {
                Long cacheItemIndexreaseon = cache.get(reaseonItem);
                if (cacheItemIndexreaseon == null) {
                    cacheItemIndexreaseon = RoMapRealmProxy.insertOrUpdate(realm, reaseonItem, cache);
                }
                LinkView.nativeAdd(reaseonNativeLinkViewPtr, cacheItemIndexreaseon);
            }
        }

        long abnormalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.abnormalIndex, rowIndex);
        // Same clear-then-fill order for abnormal.
        LinkView.nativeClear(abnormalNativeLinkViewPtr);
        RealmList<RoMap> abnormalList = ((ROOrderRealmProxyInterface) object).realmGet$abnormal();
        if (abnormalList != null) {
            for (RoMap abnormalItem : abnormalList) {
                Long cacheItemIndexabnormal = cache.get(abnormalItem);
                if (cacheItemIndexabnormal == null) {
                    cacheItemIndexabnormal = RoMapRealmProxy.insertOrUpdate(realm, abnormalItem, cache);
                }
                LinkView.nativeAdd(abnormalNativeLinkViewPtr, cacheItemIndexabnormal);
            }
        }

        long cancel_tipsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.cancel_tipsIndex, rowIndex);
        // Same clear-then-fill order for cancel_tips.
        LinkView.nativeClear(cancel_tipsNativeLinkViewPtr);
        RealmList<RoMap> cancel_tipsList = ((ROOrderRealmProxyInterface) object).realmGet$cancel_tips();
        if (cancel_tipsList != null) {
            for (RoMap cancel_tipsItem : cancel_tipsList) {
                Long cacheItemIndexcancel_tips = cache.get(cancel_tipsItem);
                if (cacheItemIndexcancel_tips == null) {
                    cacheItemIndexcancel_tips = RoMapRealmProxy.insertOrUpdate(realm, cancel_tipsItem, cache);
                }
                LinkView.nativeAdd(cancel_tipsNativeLinkViewPtr, cacheItemIndexcancel_tips);
            }
        }

        RODecision decisionObj = ((ROOrderRealmProxyInterface) object).realmGet$decision();
        if (decisionObj != null) {
            Long cachedecision = cache.get(decisionObj);
            if (cachedecision == null) {
                cachedecision = RODecisionRealmProxy.insertOrUpdate(realm, decisionObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.decisionIndex, rowIndex, cachedecision, false);
        } else {
            // A null decision is written out as an empty link rather than left untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.decisionIndex, rowIndex);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // Batch form of insertOrUpdate; the pointer and column info are resolved once.
        long tableNativePtr = realm.getTable(ROOrder.class).getNativeTablePointer();
        ROOrderColumnInfo columnInfo = (ROOrderColumnInfo) realm.schema.getColumnInfo(ROOrder.class);
        ROOrder object = null;
        while (objects.hasNext()) {
            object = (ROOrder) objects.next();
            // Skips objects already cached, so an object listed twice, or inserted earlier as a
            // child, gets only one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row, and the row is cached before its links are
                // written.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);

                long reaseonNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.reaseonIndex, rowIndex);
                LinkView.nativeClear(reaseonNativeLinkViewPtr);
                RealmList<RoMap> reaseonList = ((ROOrderRealmProxyInterface) object).realmGet$reaseon();
                if (reaseonList != null) {
                    for (RoMap reaseonItem : reaseonList) {
                        Long cacheItemIndexreaseon = cache.get(reaseonItem);
                        if (cacheItemIndexreaseon == null) {
                            cacheItemIndexreaseon = RoMapRealmProxy.insertOrUpdate(realm, reaseonItem, cache);
                        }
                        LinkView.nativeAdd(reaseonNativeLinkViewPtr, cacheItemIndexreaseon);
                    }
                }

                long abnormalNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.abnormalIndex, rowIndex);
                LinkView.nativeClear(abnormalNativeLinkViewPtr);
                RealmList<RoMap> abnormalList = ((ROOrderRealmProxyInterface) object).realmGet$abnormal();
                if (abnormalList != null) {
                    for (RoMap abnormalItem : abnormalList) {
                        Long cacheItemIndexabnormal = cache.get(abnormalItem);
                        if (cacheItemIndexabnormal == null) {
                            cacheItemIndexabnormal = RoMapRealmProxy.insertOrUpdate(realm, abnormalItem, cache);
                        }
                        LinkView.nativeAdd(abnormalNativeLinkViewPtr, cacheItemIndexabnormal);
                    }
                }

                long cancel_tipsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.cancel_tipsIndex, rowIndex);
                LinkView.nativeClear(cancel_tipsNativeLinkViewPtr);
                RealmList<RoMap> cancel_tipsList = ((ROOrderRealmProxyInterface) object).realmGet$cancel_tips();
                if (cancel_tipsList != null) {
                    for (RoMap cancel_tipsItem : cancel_tipsList) {
                        Long cacheItemIndexcancel_tips = cache.get(cancel_tipsItem);
                        if (cacheItemIndexcancel_tips == null) {
                            cacheItemIndexcancel_tips = RoMapRealmProxy.insertOrUpdate(realm, cancel_tipsItem, cache);
                        }
                        LinkView.nativeAdd(cancel_tipsNativeLinkViewPtr, cacheItemIndexcancel_tips);
                    }
                }

                RODecision decisionObj = ((ROOrderRealmProxyInterface) object).realmGet$decision();
                if (decisionObj != null) {
                    Long cachedecision = cache.get(decisionObj);
                    if (cachedecision == null) {
                        cachedecision = RODecisionRealmProxy.insertOrUpdate(realm, decisionObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.decisionIndex, rowIndex, cachedecision, false);
                } else {
                    // Explicit nullify, matching the single-object insertOrUpdate.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.decisionIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Copies a managed graph into unmanaged objects down to maxDepth, with this object at
     * currentDepth. For maxDepth 0 the lists become null, and the decision copy is called at depth
     * 1, which returns null.
     */
    public static ROOrder createDetachedCopy(ROOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond the depth limit, or for a null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache keeps each copy together with the shallowest depth it was made at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ROOrder standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (ROOrder)cachedObject.object;
            }
            // Example: an object first copied at depth 2 and now reached at depth 1 reuses the
            // same instance, but its fields are refilled below because one more level can now be
            // copied.
            standaloneObject = (ROOrder)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new ROOrder();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        // At the depth limit each list is set to null rather than empty, meaning its contents were
        // not copied.
        if (currentDepth == maxDepth) {
            ((ROOrderRealmProxyInterface) standaloneObject).realmSet$reaseon(null);
        } else {
            // Otherwise a new unmanaged list is attached and filled in order with detached copies
            // of each RoMap at the next depth. With currentDepth 0 and maxDepth 1, the items are
            // copied at depth 1 and their own links stop there.
            RealmList<RoMap> managedreaseonList = ((ROOrderRealmProxyInterface) realmObject).realmGet$reaseon();
            RealmList<RoMap> standalonereaseonList = new RealmList<RoMap>();
            ((ROOrderRealmProxyInterface) standaloneObject).realmSet$reaseon(standalonereaseonList);
            int nextDepth = currentDepth + 1;
            int size = managedreaseonList.size();
            for (int i = 0; i < size; i++) {
                RoMap item = RoMapRealmProxy.createDetachedCopy(managedreaseonList.get(i), nextDepth, maxDepth, cache);
                standalonereaseonList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            ((ROOrderRealmProxyInterface) standaloneObject).realmSet$abnormal(null);
        } else {
            // The abnormal list is detached the same way.
            RealmList<RoMap> managedabnormalList = ((ROOrderRealmProxyInterface) realmObject).realmGet$abnormal();
            RealmList<RoMap> standaloneabnormalList = new RealmList<RoMap>();
            ((ROOrderRealmProxyInterface) standaloneObject).realmSet$abnormal(standaloneabnormalList);
            int nextDepth = currentDepth + 1;
            int size = managedabnormalList.size();
            for (int i = 0; i < size; i++) {
                RoMap item = RoMapRealmProxy.createDetachedCopy(managedabnormalList.get(i), nextDepth, maxDepth, cache);
                standaloneabnormalList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            ((ROOrderRealmProxyInterface) standaloneObject).realmSet$cancel_tips(null);
        } else {
            // The cancel_tips list is detached the same way.
            RealmList<RoMap> managedcancel_tipsList = ((ROOrderRealmProxyInterface) realmObject).realmGet$cancel_tips();
            RealmList<RoMap> standalonecancel_tipsList = new RealmList<RoMap>();
            ((ROOrderRealmProxyInterface) standaloneObject).realmSet$cancel_tips(standalonecancel_tipsList);
            int nextDepth = currentDepth + 1;
            int size = managedcancel_tipsList.size();
            for (int i = 0; i < size; i++) {
                RoMap item = RoMapRealmProxy.createDetachedCopy(managedcancel_tipsList.get(i), nextDepth, maxDepth, cache);
                standalonecancel_tipsList.add(item);
            }
        }

        // Result of currentDepth == maxDepth is same as currentDepth > maxDepth.
        ((ROOrderRealmProxyInterface) standaloneObject).realmSet$decision(RODecisionRealmProxy.createDetachedCopy(((ROOrderRealmProxyInterface) realmObject).realmGet$decision(), currentDepth + 1, maxDepth, cache));

        return standaloneObject;
    }

    @Override
    public String toString() {
        // A deleted or closed object yields fixed text instead of reading the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ROOrder = [");
        stringBuilder.append("{reaseon:");
        // Lists show only their size, and the decision shows only whether it is set. A full result
        // might read ROOrder =
        // [{reaseon:RealmList<RoMap>[2]},{abnormal:RealmList<RoMap>[0]},{cancel_tips:RealmList<RoMap>[1]},{decision:null}].
        stringBuilder.append("RealmList<RoMap>[").append(realmGet$reaseon().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{abnormal:");
        stringBuilder.append("RealmList<RoMap>[").append(realmGet$abnormal().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cancel_tips:");
        stringBuilder.append("RealmList<RoMap>[").append(realmGet$cancel_tips().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decision:");
        stringBuilder.append(realmGet$decision() != null ? "RODecision" : "null");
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
        // Hashes the same three values that equals compares, namely Realm path, table name and row
        // index, so equal proxies hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded into an int by xoring its high and low halves; row 5 adds
        // 5 because its high half is zero.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so a plain unmanaged ROOrder never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        ROOrderRealmProxy aROOrder = (ROOrderRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aROOrder.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths match, and a null path never matches a non-null
        // one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aROOrder.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but a different row means a different object.
        if (proxyState.getRow$realm().getIndex() != aROOrder.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    public static String getTableName() {
        // The class_ prefixed name also used by initTable and validateTable.
        return "class_ROOrder";
    }
}
