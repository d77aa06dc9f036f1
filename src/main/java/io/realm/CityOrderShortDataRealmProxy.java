/*
 * Binds the CityOrderShortData model to a Realm table row. Each realmGet$/realmSet$ pair reads or
 * writes one column of the bound row, and content is a link list to OrderShortContentBean rows.
 * Static helpers cover the schema side: createRealmObjectSchema, initTable, and validateTable,
 * which returns the column-index holder that every proxy instance needs. They also cover the data
 * side: JSON import, copy, insert and detached copy. Instances get their realm, row and column
 * indices from realm$injectObjectContext, which must run before the constructor body and before
 * any accessor. The copy and insert helpers share an identity cache map, so an object reached
 * twice, including through content, maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.CityOSModel.OrderShortContentBean;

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
 * Managed proxy for CityOrderShortData: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class CityOrderShortDataRealmProxy extends CityOrderShortData implements RealmObjectProxy, CityOrderShortDataRealmProxyInterface {

    /**
     * Holds the column index of each of the twelve fields in the CityOrderShortData table, so
     * accessors can address cells by number instead of looking names up on every call.
     */
    static final class CityOrderShortDataColumnInfo extends ColumnInfo implements Cloneable {

        public long cityIndex;
        public long product_idIndex;
        public long nameIndex;
        public long iconIndex;
        public long introductionIndex;
        public long open_typeIndex;
        public long urlIndex;
        public long orderbyIndex;
        public long show_red_dotIndex;
        public long widget_iconIndex;
        public long background_picIndex;
        public long contentIndex;

        /**
         * Looks up every column by name in the given table and stores the index in its field. It
         * also records each name-to-index pair, so the map handed to setIndicesMap has exactly
         * twelve entries, added in the same order as FIELD_NAMES. The realm path and class name
         * are passed to getValidColumnIndex with each lookup.
         */
        CityOrderShortDataColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(12);
            this.cityIndex = getValidColumnIndex(path, table, "CityOrderShortData", "city");
            indicesMap.put("city", this.cityIndex);
            this.product_idIndex = getValidColumnIndex(path, table, "CityOrderShortData", "product_id");
            indicesMap.put("product_id", this.product_idIndex);
            this.nameIndex = getValidColumnIndex(path, table, "CityOrderShortData", "name");
            indicesMap.put("name", this.nameIndex);
            this.iconIndex = getValidColumnIndex(path, table, "CityOrderShortData", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.introductionIndex = getValidColumnIndex(path, table, "CityOrderShortData", "introduction");
            indicesMap.put("introduction", this.introductionIndex);
            this.open_typeIndex = getValidColumnIndex(path, table, "CityOrderShortData", "open_type");
            indicesMap.put("open_type", this.open_typeIndex);
            this.urlIndex = getValidColumnIndex(path, table, "CityOrderShortData", "url");
            indicesMap.put("url", this.urlIndex);
            this.orderbyIndex = getValidColumnIndex(path, table, "CityOrderShortData", "orderby");
            indicesMap.put("orderby", this.orderbyIndex);
            this.show_red_dotIndex = getValidColumnIndex(path, table, "CityOrderShortData", "show_red_dot");
            indicesMap.put("show_red_dot", this.show_red_dotIndex);
            this.widget_iconIndex = getValidColumnIndex(path, table, "CityOrderShortData", "widget_icon");
            indicesMap.put("widget_icon", this.widget_iconIndex);
            this.background_picIndex = getValidColumnIndex(path, table, "CityOrderShortData", "background_pic");
            indicesMap.put("background_pic", this.background_picIndex);
            this.contentIndex = getValidColumnIndex(path, table, "CityOrderShortData", "content");
            indicesMap.put("content", this.contentIndex);
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast assumes other was built for this same class. Any other ColumnInfo subtype
            // raises ClassCastException before a single index is copied, so a failed call leaves
            // this holder unchanged.
            final CityOrderShortDataColumnInfo otherInfo = (CityOrderShortDataColumnInfo) other;
            this.cityIndex = otherInfo.cityIndex;
            this.product_idIndex = otherInfo.product_idIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.iconIndex = otherInfo.iconIndex;
            this.introductionIndex = otherInfo.introductionIndex;
            this.open_typeIndex = otherInfo.open_typeIndex;
            this.urlIndex = otherInfo.urlIndex;
            this.orderbyIndex = otherInfo.orderbyIndex;
            this.show_red_dotIndex = otherInfo.show_red_dotIndex;
            this.widget_iconIndex = otherInfo.widget_iconIndex;
            this.background_picIndex = otherInfo.background_picIndex;
            this.contentIndex = otherInfo.contentIndex;
            // Field indices and the name map are replaced together, so lookups by name and by
            // field keep giving the same answers.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final CityOrderShortDataColumnInfo clone() {
            return (CityOrderShortDataColumnInfo) super.clone();
        }
    }

    /**
     * Column indices for this class, taken from the object context in realm$injectObjectContext;
     * every accessor reads its cell index from here.
     */
    private CityOrderShortDataColumnInfo columnInfo;
    /**
     * Ties this object to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that method uses the null check to detect that it has already been called.
     */
    private ProxyState<CityOrderShortData> proxyState;
    /**
     * Lazily built wrapper over the row's content link list. It is kept so later realmGet$content
     * calls return the same RealmList instance instead of building a new one.
     */
    private RealmList<OrderShortContentBean> contentRealmList;
    /**
     * Field names in the same order as the columns created by initTable and registered by the
     * column-info constructor. They are wrapped unmodifiable so callers of getFieldNames cannot
     * change the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("city");
        fieldNames.add("product_id");
        fieldNames.add("name");
        fieldNames.add("icon");
        fieldNames.add("introduction");
        fieldNames.add("open_type");
        fieldNames.add("url");
        fieldNames.add("orderby");
        fieldNames.add("show_red_dot");
        fieldNames.add("widget_icon");
        fieldNames.add("background_pic");
        fieldNames.add("content");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have set it when
     * this line runs. The field has no initializer, so a value assigned while the superclass
     * constructor runs survives into this body. After this call, the setters stop treating writes
     * as construction-time default-value writes.
     */
    CityOrderShortDataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CityOrderShortDataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CityOrderShortData>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is kept so realmSet$content can tell, during construction, whether the
        // creator asked for content to be left alone.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$city() {
        // Every getter validates the realm before reading the cell, so a read on a realm that is
        // no longer usable fails at this check rather than deep inside the row access.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

    @Override
    public void realmSet$city(String value) {
        // While the object is still being constructed, a write goes through only when the context
        // accepts default values. Otherwise it is dropped without error, so assignments made
        // during construction never reach the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction, null and non-null strings go straight to the table with a
                // trailing true, flagging them as default-value writes. The ordinary row setters
                // after construction pass no such flag.
                row.getTable().setNull(columnInfo.cityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.cityIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write validates the realm first. A null stores a null cell,
        // which the nullable string column created in initTable allows.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.cityIndex, value);
    }

    @Override
    public int realmGet$product_id() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long, but every write path in this class stores an int, so the
        // narrowing cast returns the stored value unchanged (300 written, 300 read). A long
        // outside int range written by other code would lose its high 32 bits here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.product_idIndex);
    }

    @Override
    public void realmSet$product_id(int value) {
        // Same construction rule as realmSet$city, without the null branch because an int
        // parameter cannot be null; open_type, orderby and show_red_dot follow this same pattern.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.product_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.product_idIndex, value);
    }

    @Override
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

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

    @Override
    public String realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.iconIndex, value);
    }

    @Override
    public String realmGet$introduction() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.introductionIndex);
    }

    @Override
    public void realmSet$introduction(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.introductionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.introductionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introductionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.introductionIndex, value);
    }

    @Override
    public int realmGet$open_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.open_typeIndex);
    }

    @Override
    public void realmSet$open_type(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.open_typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.open_typeIndex, value);
    }

    @Override
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
    }

    @Override
    public int realmGet$orderby() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.orderbyIndex);
    }

    @Override
    public void realmSet$orderby(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.orderbyIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.orderbyIndex, value);
    }

    @Override
    public int realmGet$show_red_dot() {
        proxyState.getRealm$realm().checkIfValid();
        // show_red_dot is an integer column rather than a boolean, so any int value round-trips
        // unchanged, not only 0 and 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.show_red_dotIndex);
    }

    @Override
    public void realmSet$show_red_dot(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.show_red_dotIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.show_red_dotIndex, value);
    }

    @Override
    public String realmGet$widget_icon() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.widget_iconIndex);
    }

    @Override
    public void realmSet$widget_icon(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.widget_iconIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.widget_iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.widget_iconIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.widget_iconIndex, value);
    }

    @Override
    public String realmGet$background_pic() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.background_picIndex);
    }

    @Override
    public void realmSet$background_pic(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.background_picIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.background_picIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.background_picIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.background_picIndex, value);
    }

    @Override
    public RealmList<OrderShortContentBean> realmGet$content() {
        // On the first call, the wrapper is built over the row's link list and cached in
        // contentRealmList. Changes made through it go straight to the link list. For a managed
        // object the result is never null.
        proxyState.getRealm$realm().checkIfValid();
        if (contentRealmList == null) {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.contentIndex);
            contentRealmList = new RealmList<OrderShortContentBean>(OrderShortContentBean.class, linkView, proxyState.getRealm$realm());
        }
        return contentRealmList;
    }

    @Override
    public void realmSet$content(RealmList<OrderShortContentBean> value) {
        // During construction the list is ignored when defaults are not accepted, or when the
        // creator excluded content. createOrUpdateUsingJsonObject excludes it whenever its JSON
        // supplies its own content.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("content")) {
                return;
            }
            // An unmanaged list is rebuilt so that each unmanaged element is first copied into
            // this realm with copyToRealm, while null and already managed elements are kept as
            // they are. Control then falls through to the linking code below instead of returning.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<OrderShortContentBean> original = value;
                value = new RealmList<OrderShortContentBean>();
                for (OrderShortContentBean item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The existing links are cleared before new ones are added, so the call replaces the whole
        // list. Passing null leaves the stored list empty, not null.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.contentIndex);
        links.clear();
        if (value == null) {
            return;
        }
        // Only each element's row index is stored, so every element must be managed, valid and
        // from this very realm instance. The first element that fails ends the loop with
        // IllegalArgumentException, and links added before it stay in place.
        for (RealmModel linkedObject : value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This is a reference comparison of realm instances, so an element from a different
            // instance opened on the same file is also rejected.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Builds the class schema only when CityOrderShortData is not already present; otherwise it
     * returns the existing entry untouched. The last Property flag is true only for the four int
     * fields, matching their non-nullable columns in initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("CityOrderShortData")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("CityOrderShortData");
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("product_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("introduction", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("open_type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("url", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("orderby", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("show_red_dot", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("widget_icon", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("background_pic", RealmFieldType.STRING, false, false, false));
            // The link property needs the OrderShortContentBean schema to exist, so that schema is
            // created first when missing, and content then points at it.
            if (!realmSchema.contains("OrderShortContentBean")) {
                OrderShortContentBeanRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("content", RealmFieldType.LIST, realmSchema.get("OrderShortContentBean")));
            return realmObjectSchema;
        }
        return realmSchema.get("CityOrderShortData");
    }

    /**
     * Creates the table only if it is absent, adding columns in FIELD_NAMES order. An existing
     * table is returned with no column check at all; checking columns is validateTable's job.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_CityOrderShortData")) {
            Table table = sharedRealm.getTable("class_CityOrderShortData");
            // String columns are created nullable (true) and int columns non-nullable (false).
            // validateTable later demands exactly this split.
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.INTEGER, "product_id", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "icon", true);
            table.addColumn(RealmFieldType.STRING, "introduction", true);
            table.addColumn(RealmFieldType.INTEGER, "open_type", false);
            table.addColumn(RealmFieldType.STRING, "url", true);
            table.addColumn(RealmFieldType.INTEGER, "orderby", false);
            table.addColumn(RealmFieldType.INTEGER, "show_red_dot", false);
            table.addColumn(RealmFieldType.STRING, "widget_icon", true);
            table.addColumn(RealmFieldType.STRING, "background_pic", true);
            // The link column needs its target table, so the OrderShortContentBean table is
            // initialized first when it is missing.
            if (!sharedRealm.hasTable("class_OrderShortContentBean")) {
                OrderShortContentBeanRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "content", sharedRealm.getTable("class_OrderShortContentBean"));
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_CityOrderShortData");
    }

    /**
     * Checks an existing table against the twelve expected fields and returns freshly resolved
     * column indices; any mismatch throws RealmMigrationNeededException carrying the realm path.
     * Example: a table with 13 columns passes the count check only when allowExtraColumns is true,
     * logging a debug line. A table with 11 columns always fails.
     */
    public static CityOrderShortDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_CityOrderShortData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'CityOrderShortData' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_CityOrderShortData");
        final long columnCount = table.getColumnCount();
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps each column name to its type, so the presence and type checks below work by name
        // regardless of column order, and extra columns are simply ignored.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the field checks because the nullability tests below look
        // columns up by these indices.
        final CityOrderShortDataColumnInfo columnInfo = new CityOrderShortDataColumnInfo(sharedRealm.getPath(), table);

        // The class declares no primary key, so a table that has one is rejected.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Each field is checked in the same order: present, then right type, then nullability.
        // String fields must be nullable, and int fields must not be.
        if (!columnTypes.containsKey("city")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'city' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("city") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'city'");
        }
        if (!table.isColumnNullable(columnInfo.cityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'city' is required. Either set @Required to field 'city' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("product_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'product_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("product_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'product_id'");
        }
        if (table.isColumnNullable(columnInfo.product_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'product_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'product_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name'");
        }
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'icon'");
        }
        if (!table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' is required. Either set @Required to field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("introduction")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'introduction' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("introduction") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'introduction'");
        }
        if (!table.isColumnNullable(columnInfo.introductionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'introduction' is required. Either set @Required to field 'introduction' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("open_type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'open_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("open_type") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'open_type'");
        }
        if (table.isColumnNullable(columnInfo.open_typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'open_type' does support null values in the existing Realm file. Use corresponding boxed type for field 'open_type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'url'");
        }
        if (!table.isColumnNullable(columnInfo.urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'url' is required. Either set @Required to field 'url' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("orderby")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'orderby' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("orderby") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'orderby'");
        }
        if (table.isColumnNullable(columnInfo.orderbyIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'orderby' does support null values in the existing Realm file. Use corresponding boxed type for field 'orderby' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("show_red_dot")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'show_red_dot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("show_red_dot") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'show_red_dot'");
        }
        if (table.isColumnNullable(columnInfo.show_red_dotIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'show_red_dot' does support null values in the existing Realm file. Use corresponding boxed type for field 'show_red_dot' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("widget_icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'widget_icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("widget_icon") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'widget_icon'");
        }
        if (!table.isColumnNullable(columnInfo.widget_iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'widget_icon' is required. Either set @Required to field 'widget_icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("background_pic")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'background_pic' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("background_pic") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'background_pic'");
        }
        if (!table.isColumnNullable(columnInfo.background_picIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'background_pic' is required. Either set @Required to field 'background_pic' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'RealmList<OrderShortContentBean>' for field 'content'");
        }
        // The content column must be a list that links to a table whose schema matches
        // class_OrderShortContentBean, and that table must itself exist.
        if (!sharedRealm.hasTable("class_OrderShortContentBean")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_OrderShortContentBean' for field 'content'");
        }
        if (!table.getLinkTarget(columnInfo.contentIndex).hasSameSchema(sharedRealm.getTable("class_OrderShortContentBean"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'content': '" + table.getLinkTarget(columnInfo.contentIndex).getName() + "' expected - was 'class_OrderShortContentBean'");
        }
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The same name that initTable and validateTable use for this class's table.
     */
    public static String getTableName() {
        return "class_CityOrderShortData";
    }

    /**
     * Always creates a new row, whatever update says; update is only passed on to the child
     * objects built for content. Keys absent from the JSON leave the row's initial values in
     * place.
     */
    public static CityOrderShortData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // When the JSON carries content, that field is excluded from construction-time default
        // handling, so only the JSON's elements end up in the list.
        final List<String> excludeFields = new ArrayList<String>(1);
        if (json.has("content")) {
            excludeFields.add("content");
        }
        // Passing true makes the new object accept default values, so setters run during its
        // construction write through as default-value writes.
        CityOrderShortData obj = realm.createObjectInternal(CityOrderShortData.class, true, excludeFields);
        final CityOrderShortDataRealmProxyInterface objProxy = (CityOrderShortDataRealmProxyInterface) obj;
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        // The four int fields reject an explicit JSON null with IllegalArgumentException, while a
        // missing key is simply skipped.
        if (json.has("product_id")) {
            if (json.isNull("product_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'product_id' to null.");
            } else {
                // getInt coerces numeric strings and doubles as org.json allows, so "5", 5 and 5.7
                // all store 5.
                objProxy.realmSet$product_id((int) json.getInt("product_id"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                objProxy.realmSet$icon(null);
            } else {
                objProxy.realmSet$icon((String) json.getString("icon"));
            }
        }
        if (json.has("introduction")) {
            if (json.isNull("introduction")) {
                objProxy.realmSet$introduction(null);
            } else {
                objProxy.realmSet$introduction((String) json.getString("introduction"));
            }
        }
        if (json.has("open_type")) {
            if (json.isNull("open_type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
            } else {
                objProxy.realmSet$open_type((int) json.getInt("open_type"));
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("orderby")) {
            if (json.isNull("orderby")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'orderby' to null.");
            } else {
                objProxy.realmSet$orderby((int) json.getInt("orderby"));
            }
        }
        if (json.has("show_red_dot")) {
            if (json.isNull("show_red_dot")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
            } else {
                objProxy.realmSet$show_red_dot((int) json.getInt("show_red_dot"));
            }
        }
        if (json.has("widget_icon")) {
            if (json.isNull("widget_icon")) {
                objProxy.realmSet$widget_icon(null);
            } else {
                objProxy.realmSet$widget_icon((String) json.getString("widget_icon"));
            }
        }
        if (json.has("background_pic")) {
            if (json.isNull("background_pic")) {
                objProxy.realmSet$background_pic(null);
            } else {
                objProxy.realmSet$background_pic((String) json.getString("background_pic"));
            }
        }
        // A JSON null empties the list through realmSet$content. An array first clears the list,
        // then appends one child per element in array order. Example: [a, b] yields two links, a
        // then b.
        if (json.has("content")) {
            if (json.isNull("content")) {
                objProxy.realmSet$content(null);
            } else {
                objProxy.realmGet$content().clear();
                JSONArray array = json.getJSONArray("content");
                for (int i = 0; i < array.length(); i++) {
                    OrderShortContentBean item = OrderShortContentBeanRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$content().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Fills a plain unmanaged object from the stream, and only creates this object's row after the
     * whole JSON object has been read. Names it does not recognize are consumed with skipValue, so
     * extra keys do not break parsing.
     */
    public static CityOrderShortData createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        CityOrderShortData obj = new CityOrderShortData();
        final CityOrderShortDataRealmProxyInterface objProxy = (CityOrderShortDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("city")) {
                // A null token must be consumed with skipValue; otherwise the reader would still
                // be positioned on it when the loop calls nextName again.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("product_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before throwing, but the exception still ends the whole
                    // parse of this object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'product_id' to null.");
                } else {
                    objProxy.realmSet$product_id((int) reader.nextInt());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                } else {
                    objProxy.realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$icon(null);
                } else {
                    objProxy.realmSet$icon((String) reader.nextString());
                }
            } else if (name.equals("introduction")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$introduction(null);
                } else {
                    objProxy.realmSet$introduction((String) reader.nextString());
                }
            } else if (name.equals("open_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'open_type' to null.");
                } else {
                    objProxy.realmSet$open_type((int) reader.nextInt());
                }
            } else if (name.equals("url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                } else {
                    objProxy.realmSet$url((String) reader.nextString());
                }
            } else if (name.equals("orderby")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'orderby' to null.");
                } else {
                    objProxy.realmSet$orderby((int) reader.nextInt());
                }
            } else if (name.equals("show_red_dot")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'show_red_dot' to null.");
                } else {
                    objProxy.realmSet$show_red_dot((int) reader.nextInt());
                }
            } else if (name.equals("widget_icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$widget_icon(null);
                } else {
                    objProxy.realmSet$widget_icon((String) reader.nextString());
                }
            } else if (name.equals("background_pic")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$background_pic(null);
                } else {
                    objProxy.realmSet$background_pic((String) reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$content(null);
                } else {
                    // A fresh unmanaged list is set first, so the realmGet$content calls in the
                    // loop append to it.
                    objProxy.realmSet$content(new RealmList<OrderShortContentBean>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        OrderShortContentBean item = OrderShortContentBeanRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$content().add(item);
                    }
                    reader.endArray();
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the filled unmanaged object, together with its content list, into a
        // managed object and returns that.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it is already managed by a realm with the same path. An
     * object managed on another thread is rejected before the paths are compared. Otherwise a twin
     * already made in cache is reused, and only then is a new copy made.
     */
    public static CityOrderShortData copyOrUpdate(Realm realm, CityOrderShortData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CityOrderShortData) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Creates the new row without accepting default values and registers it in cache before
     * copying any field. A cycle that leads back to newObject through content then reuses this row
     * instead of recursing without end.
     */
    public static CityOrderShortData copy(Realm realm, CityOrderShortData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CityOrderShortData) cachedRealmObject;
        }
        CityOrderShortData realmObject = realm.createObjectInternal(CityOrderShortData.class, false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        CityOrderShortDataRealmProxyInterface realmObjectSource = (CityOrderShortDataRealmProxyInterface) newObject;
        CityOrderShortDataRealmProxyInterface realmObjectCopy = (CityOrderShortDataRealmProxyInterface) realmObject;
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$product_id(realmObjectSource.realmGet$product_id());
        realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectCopy.realmSet$introduction(realmObjectSource.realmGet$introduction());
        realmObjectCopy.realmSet$open_type(realmObjectSource.realmGet$open_type());
        realmObjectCopy.realmSet$url(realmObjectSource.realmGet$url());
        realmObjectCopy.realmSet$orderby(realmObjectSource.realmGet$orderby());
        realmObjectCopy.realmSet$show_red_dot(realmObjectSource.realmGet$show_red_dot());
        realmObjectCopy.realmSet$widget_icon(realmObjectSource.realmGet$widget_icon());
        realmObjectCopy.realmSet$background_pic(realmObjectSource.realmGet$background_pic());
        // A null list on an unmanaged source copies no links. Each element resolves to its cached
        // copy when there is one, else to OrderShortContentBeanRealmProxy.copyOrUpdate, so a
        // repeated element points to one copied row.
        RealmList<OrderShortContentBean> contentList = realmObjectSource.realmGet$content();
        if (contentList != null) {
            RealmList<OrderShortContentBean> contentRealmList = realmObjectCopy.realmGet$content();
            for (int i = 0; i < contentList.size(); i++) {
                OrderShortContentBean contentItem = contentList.get(i);
                OrderShortContentBean cachecontent = (OrderShortContentBean) cache.get(contentItem);
                if (cachecontent != null) {
                    contentRealmList.add(cachecontent);
                } else {
                    contentRealmList.add(OrderShortContentBeanRealmProxy.copyOrUpdate(realm, contentItem, update, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Writes the object's fields straight into a new table row through native calls and returns
     * that row's index. An object already managed by a realm with this path is not written; its
     * own row index is returned instead.
     */
    public static long insert(Realm realm, CityOrderShortData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CityOrderShortData.class).getNativeTablePointer();
        CityOrderShortDataColumnInfo columnInfo = (CityOrderShortDataColumnInfo) realm.schema.getColumnInfo(CityOrderShortData.class);
        // Every call that gets this far adds exactly one row; the table has no primary key, so
        // nothing is looked up or replaced.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row is cached before the content loop, so an element that leads back to this object
        // gets this row index instead of a second row.
        cache.put(object, rowIndex);
        CityOrderShortDataRealmProxyInterface source = (CityOrderShortDataRealmProxyInterface) object;
        String realmGet$city = source.realmGet$city();
        // Null strings are skipped, so those cells keep whatever value the freshly added row
        // started with.
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        // Int fields are written unconditionally because they have no null state.
        Table.nativeSetLong(tableNativePtr, columnInfo.product_idIndex, rowIndex, source.realmGet$product_id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        }
        String realmGet$introduction = source.realmGet$introduction();
        if (realmGet$introduction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionIndex, rowIndex, realmGet$introduction, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.open_typeIndex, rowIndex, source.realmGet$open_type(), false);
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, source.realmGet$orderby(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.show_red_dotIndex, rowIndex, source.realmGet$show_red_dot(), false);
        String realmGet$widget_icon = source.realmGet$widget_icon();
        if (realmGet$widget_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widget_iconIndex, rowIndex, realmGet$widget_icon, false);
        }
        String realmGet$background_pic = source.realmGet$background_pic();
        if (realmGet$background_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.background_picIndex, rowIndex, realmGet$background_pic, false);
        }
        // An element already in cache reuses its row index, and an element listed twice is linked
        // twice to the same row. A null contentList writes no links.
        RealmList<OrderShortContentBean> contentList = source.realmGet$content();
        if (contentList != null) {
            long contentNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.contentIndex, rowIndex);
            for (OrderShortContentBean contentItem : contentList) {
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    cacheItemIndexcontent = OrderShortContentBeanRealmProxy.insert(realm, contentItem, cache);
                }
                LinkView.nativeAdd(contentNativeLinkViewPtr, cacheItemIndexcontent);
            }
        }
        return rowIndex;
    }

    /**
     * Objects already in cache are skipped, so one instance appearing twice in the iterator yields
     * a single row. Each element is cast to CityOrderShortData, so the iterator must hold only
     * this type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityOrderShortData object = (CityOrderShortData) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Same flow as insert, but every nullable string is written explicitly, null included, and the
     * content link list is cleared before linking. Like insert, it appends a new row each time,
     * because there is no primary key to match an existing one.
     */
    public static long insertOrUpdate(Realm realm, CityOrderShortData object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(CityOrderShortData.class).getNativeTablePointer();
        CityOrderShortDataColumnInfo columnInfo = (CityOrderShortDataColumnInfo) realm.schema.getColumnInfo(CityOrderShortData.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        CityOrderShortDataRealmProxyInterface source = (CityOrderShortDataRealmProxyInterface) object;
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.product_idIndex, rowIndex, source.realmGet$product_id(), false);
        String realmGet$name = source.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$icon = source.realmGet$icon();
        if (realmGet$icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.iconIndex, rowIndex, realmGet$icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.iconIndex, rowIndex, false);
        }
        String realmGet$introduction = source.realmGet$introduction();
        if (realmGet$introduction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionIndex, rowIndex, realmGet$introduction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introductionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.open_typeIndex, rowIndex, source.realmGet$open_type(), false);
        String realmGet$url = source.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.orderbyIndex, rowIndex, source.realmGet$orderby(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.show_red_dotIndex, rowIndex, source.realmGet$show_red_dot(), false);
        String realmGet$widget_icon = source.realmGet$widget_icon();
        if (realmGet$widget_icon != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.widget_iconIndex, rowIndex, realmGet$widget_icon, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.widget_iconIndex, rowIndex, false);
        }
        String realmGet$background_pic = source.realmGet$background_pic();
        if (realmGet$background_pic != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.background_picIndex, rowIndex, realmGet$background_pic, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.background_picIndex, rowIndex, false);
        }
        RealmList<OrderShortContentBean> contentList = source.realmGet$content();
        // The link list is fetched and cleared even when contentList is null, which leaves an
        // empty list in that case.
        long contentNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.contentIndex, rowIndex);
        LinkView.nativeClear(contentNativeLinkViewPtr);
        if (contentList != null) {
            for (OrderShortContentBean contentItem : contentList) {
                Long cacheItemIndexcontent = cache.get(contentItem);
                if (cacheItemIndexcontent == null) {
                    cacheItemIndexcontent = OrderShortContentBeanRealmProxy.insertOrUpdate(realm, contentItem, cache);
                }
                LinkView.nativeAdd(contentNativeLinkViewPtr, cacheItemIndexcontent);
            }
        }
        return rowIndex;
    }

    /**
     * Same skipping rule as the iterator form of insert, applied to insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            CityOrderShortData object = (CityOrderShortData) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth links deep, sharing cache with the child copies so
     * each source object maps to one copy. Example: with maxDepth 1, the top object at depth 0
     * gets a content list whose children are copied at depth 1, and their own links stop there.
     * Past maxDepth, or for a null source, it returns null.
     */
    public static CityOrderShortData createDetachedCopy(CityOrderShortData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CityOrderShortData unmanagedObject;
        // A cached copy made at the same or a smaller depth is returned as it is. One made deeper
        // is reused but refilled from this shallower depth so it can take in more of the linked
        // graph, and minDepth records the new depth. Example: cached at 2, reached now at 1, so it
        // is refilled and minDepth becomes 1.
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (CityOrderShortData) cachedObject.object;
            }
            unmanagedObject = (CityOrderShortData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new CityOrderShortData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        CityOrderShortDataRealmProxyInterface unmanagedCopy = (CityOrderShortDataRealmProxyInterface) unmanagedObject;
        CityOrderShortDataRealmProxyInterface realmSource = (CityOrderShortDataRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$product_id(realmSource.realmGet$product_id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$introduction(realmSource.realmGet$introduction());
        unmanagedCopy.realmSet$open_type(realmSource.realmGet$open_type());
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$orderby(realmSource.realmGet$orderby());
        unmanagedCopy.realmSet$show_red_dot(realmSource.realmGet$show_red_dot());
        unmanagedCopy.realmSet$widget_icon(realmSource.realmGet$widget_icon());
        unmanagedCopy.realmSet$background_pic(realmSource.realmGet$background_pic());
        // At the depth limit the list is set to null, so a copy cut at the limit has a null
        // content list, unlike a copy whose source list is merely empty.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$content(null);
        } else {
            RealmList<OrderShortContentBean> managedcontentList = realmSource.realmGet$content();
            RealmList<OrderShortContentBean> unmanagedcontentList = new RealmList<OrderShortContentBean>();
            // The new list is attached before the children are copied, so if a cycle returns to
            // this object during the loop, the cached copy already holds its list.
            unmanagedCopy.realmSet$content(unmanagedcontentList);
            for (int i = 0; i < managedcontentList.size(); i++) {
                // Each child is copied at currentDepth + 1. That never exceeds maxDepth here,
                // because this branch only runs when currentDepth is below it.
                unmanagedcontentList.add(OrderShortContentBeanRealmProxy.createDetachedCopy(managedcontentList.get(i), currentDepth + 1, maxDepth, cache));
            }
        }
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An invalid object reports "Invalid object" without reading any field, since the getters
        // would fail their realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces a form such as CityOrderShortData =
        // [{city:x},{product_id:3},...,{content:RealmList<OrderShortContentBean>[2]}], with fields
        // in FIELD_NAMES order.
        StringBuilder stringBuilder = new StringBuilder("CityOrderShortData = [");
        stringBuilder.append("{city:");
        // Null strings print as the word null, and each getter is called twice here, once for the
        // check and once for the value.
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{product_id:");
        stringBuilder.append(realmGet$product_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon() != null ? realmGet$icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introduction:");
        stringBuilder.append(realmGet$introduction() != null ? realmGet$introduction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{open_type:");
        stringBuilder.append(realmGet$open_type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{orderby:");
        stringBuilder.append(realmGet$orderby());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_red_dot:");
        stringBuilder.append(realmGet$show_red_dot());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{widget_icon:");
        stringBuilder.append(realmGet$widget_icon() != null ? realmGet$widget_icon() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{background_pic:");
        stringBuilder.append(realmGet$background_pic() != null ? realmGet$background_pic() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        // Only the list size is printed, not the linked objects.
        stringBuilder.append("RealmList<OrderShortContentBean>[").append(realmGet$content().size()).append("]");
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
        // The hash depends only on realm path, table name and row index, matching equals, so it
        // does not change when field values change. Example: with null path and table name and row
        // index 5, the result is 31*(31*17)+5 = 16342.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by xoring its high and low halves. For indices
        // below 2^32, this is just the index itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row index in the same table of realms
        // with the same path, even as different Java objects; field contents are never compared.
        if (this == o) {
            return true;
        }
        // getClass limits equality to this exact proxy class, so a plain CityOrderShortData is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CityOrderShortDataRealmProxy other = (CityOrderShortDataRealmProxy) o;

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
