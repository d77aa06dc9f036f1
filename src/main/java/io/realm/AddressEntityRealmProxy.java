/*
 * Binds AddressEntity to the Realm table "class_AddressEntity", which has 19 columns. Each
 * realmGet$ or realmSet$ accessor reads or writes one column of the bound row, using the positions
 * held in AddressEntityColumnInfo. The static methods create or check the schema and table, build
 * objects from JSON, copy objects into a realm, insert rows through native table calls, and make
 * detached copies. The proxy's realm, row and flags come from realm$injectObjectContext. The
 * constructor needs that state to be set already, and every accessor checks the realm before
 * touching the row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;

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
 * Managed proxy for AddressEntity: its accessors read and write the bound table row, and the static
 * helpers below serve the mediator for this class.
 */
public class AddressEntityRealmProxy extends AddressEntity implements RealmObjectProxy, AddressEntityRealmProxyInterface {

    /**
     * Caches the position of each of the 19 columns, so accessors pass a stored number instead of
     * looking up a name on each call. validateTable builds one from a table. An instance can be
     * cloned, or overwritten from another through copyColumnInfoFrom.
     */
    static final class AddressEntityColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Column positions as returned by getValidColumnIndex for the matching field name. The
         * accessors and native setters below pass them straight to the row or table.
         */
        public long addressIdIndex;
        public long addressIndex;
        public long appIdIndex;
        public long createTimeIndex;
        public long mtimeIndex;
        public long isHistoryAddrIndex;
        public long userIdIndex;
        public long updateTimeIndex;
        public long addressDetailIndex;
        public long cityIndex;
        public long countryIndex;
        public long latlngIndex;
        public long mediaIdIndex;
        public long mediaUrlIndex;
        public long statusIndex;
        public long addressNameIndex;
        public long iconIndex;
        public long grayIndex;
        public long addressMapabcIndex;

        AddressEntityColumnInfo(String path, Table table) {
            // The map is sized for the 19 entries. Each position is both stored in its field and
            // put in this map under the Java field name, the same strings as in FIELD_NAMES.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            this.addressIdIndex = getValidColumnIndex(path, table, "AddressEntity", "addressId");
            indicesMap.put("addressId", this.addressIdIndex);
            this.addressIndex = getValidColumnIndex(path, table, "AddressEntity", "address");
            indicesMap.put("address", this.addressIndex);
            this.appIdIndex = getValidColumnIndex(path, table, "AddressEntity", "appId");
            indicesMap.put("appId", this.appIdIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "AddressEntity", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            this.mtimeIndex = getValidColumnIndex(path, table, "AddressEntity", "mtime");
            indicesMap.put("mtime", this.mtimeIndex);
            this.isHistoryAddrIndex = getValidColumnIndex(path, table, "AddressEntity", "isHistoryAddr");
            indicesMap.put("isHistoryAddr", this.isHistoryAddrIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "AddressEntity", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.updateTimeIndex = getValidColumnIndex(path, table, "AddressEntity", "updateTime");
            indicesMap.put("updateTime", this.updateTimeIndex);
            this.addressDetailIndex = getValidColumnIndex(path, table, "AddressEntity", "addressDetail");
            indicesMap.put("addressDetail", this.addressDetailIndex);
            this.cityIndex = getValidColumnIndex(path, table, "AddressEntity", "city");
            indicesMap.put("city", this.cityIndex);
            this.countryIndex = getValidColumnIndex(path, table, "AddressEntity", "country");
            indicesMap.put("country", this.countryIndex);
            this.latlngIndex = getValidColumnIndex(path, table, "AddressEntity", "latlng");
            indicesMap.put("latlng", this.latlngIndex);
            this.mediaIdIndex = getValidColumnIndex(path, table, "AddressEntity", "mediaId");
            indicesMap.put("mediaId", this.mediaIdIndex);
            this.mediaUrlIndex = getValidColumnIndex(path, table, "AddressEntity", "mediaUrl");
            indicesMap.put("mediaUrl", this.mediaUrlIndex);
            this.statusIndex = getValidColumnIndex(path, table, "AddressEntity", "status");
            indicesMap.put("status", this.statusIndex);
            this.addressNameIndex = getValidColumnIndex(path, table, "AddressEntity", "addressName");
            indicesMap.put("addressName", this.addressNameIndex);
            this.iconIndex = getValidColumnIndex(path, table, "AddressEntity", "icon");
            indicesMap.put("icon", this.iconIndex);
            this.grayIndex = getValidColumnIndex(path, table, "AddressEntity", "gray");
            indicesMap.put("gray", this.grayIndex);
            this.addressMapabcIndex = getValidColumnIndex(path, table, "AddressEntity", "addressMapabc");
            indicesMap.put("addressMapabc", this.addressMapabcIndex);
            // The map is handed to the base class only after every lookup has run, so a lookup
            // that throws leaves no partly filled map set.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be an AddressEntityColumnInfo; any other ColumnInfo
            // throws ClassCastException. All 19 positions and the map are then replaced, so this
            // instance points at the same columns as other.
            final AddressEntityColumnInfo otherInfo = (AddressEntityColumnInfo) other;
            this.addressIdIndex = otherInfo.addressIdIndex;
            this.addressIndex = otherInfo.addressIndex;
            this.appIdIndex = otherInfo.appIdIndex;
            this.createTimeIndex = otherInfo.createTimeIndex;
            this.mtimeIndex = otherInfo.mtimeIndex;
            this.isHistoryAddrIndex = otherInfo.isHistoryAddrIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.updateTimeIndex = otherInfo.updateTimeIndex;
            this.addressDetailIndex = otherInfo.addressDetailIndex;
            this.cityIndex = otherInfo.cityIndex;
            this.countryIndex = otherInfo.countryIndex;
            this.latlngIndex = otherInfo.latlngIndex;
            this.mediaIdIndex = otherInfo.mediaIdIndex;
            this.mediaUrlIndex = otherInfo.mediaUrlIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.addressNameIndex = otherInfo.addressNameIndex;
            this.iconIndex = otherInfo.iconIndex;
            this.grayIndex = otherInfo.grayIndex;
            this.addressMapabcIndex = otherInfo.addressMapabcIndex;
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final AddressEntityColumnInfo clone() {
            // The cast holds as long as the base class's clone returns an object of the runtime
            // class, as Object.clone does.
            return (AddressEntityColumnInfo) super.clone();
        }
    }

    /**
     * Column positions for the realm this proxy belongs to, taken from the object context when the
     * proxy is bound.
     */
    private AddressEntityColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the constructor and every accessor dereference
     * it.
     */
    private ProxyState<AddressEntity> proxyState;
    /**
     * Field names in column order, the same order in which initTable adds columns and
     * createRealmObjectSchema adds properties. The list is wrapped as unmodifiable, so callers of
     * getFieldNames can't change the shared copy.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("addressId");
        fieldNames.add("address");
        fieldNames.add("appId");
        fieldNames.add("createTime");
        fieldNames.add("mtime");
        fieldNames.add("isHistoryAddr");
        fieldNames.add("userId");
        fieldNames.add("updateTime");
        fieldNames.add("addressDetail");
        fieldNames.add("city");
        fieldNames.add("country");
        fieldNames.add("latlng");
        fieldNames.add("mediaId");
        fieldNames.add("mediaUrl");
        fieldNames.add("status");
        fieldNames.add("addressName");
        fieldNames.add("icon");
        fieldNames.add("gray");
        fieldNames.add("addressMapabc");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marking construction finished switches every setter from the under-construction branch to
     * the normal branch. The under-construction branch writes only when default values are
     * accepted; the normal branch checks the realm and writes to the row. proxyState must already
     * be set by realm$injectObjectContext, or this line throws NullPointerException.
     */
    AddressEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The early return keeps a second call from replacing the state, so the proxy stays bound
        // to the first row it was given.
        if (this.proxyState != null) {
            return;
        }
        // The column info, realm, row, default-value flag and excluded field names all come from
        // the current object context. That context must describe this object before the call, or
        // the proxy is bound to the wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AddressEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AddressEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$addressId() {
        // checkIfValid runs before every read, so a read on a realm that is no longer usable fails
        // there, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // addressId is the one long field, so the column's long value is returned without any
        // narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo.addressIdIndex);
    }

    @Override
    public void realmSet$addressId(long value) {
        // While the object is still under construction, a value is written only if the context
        // accepts default values. Otherwise the call is dropped and the row keeps the value it was
        // created with. Either way the method returns without the validity check of the normal
        // path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row comes from the object context, so it is the same row the getters read once
            // construction is finished.
            final Row row = proxyState.getRow$realm();
            // This write goes through the table with the row's index and true as the final flag,
            // not through the Row setter used after construction.
            row.getTable().setLong(columnInfo.addressIdIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, every write checks the realm first and then sets the column on the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.addressIdIndex, value);
    }

    @Override
    public String realmGet$address() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns null when the column holds null; initTable declares every string column
        // nullable.
        return proxyState.getRow$realm().getString(columnInfo.addressIndex);
    }

    @Override
    public void realmSet$address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A null value goes to setNull and any other string to setString, in both the
            // construction and the normal path.
            if (value == null) {
                row.getTable().setNull(columnInfo.addressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressIndex, value);
    }

    @Override
    public int realmGet$appId() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a long that is narrowed to int; a stored 2147483648L would read back as
        // -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.appIdIndex);
    }

    @Override
    public void realmSet$appId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The int widens to long for the column, so any int value written here reads back
            // unchanged through realmGet$appId.
            row.getTable().setLong(columnInfo.appIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.appIdIndex, value);
    }

    @Override
    public int realmGet$createTime() {
        proxyState.getRealm$realm().checkIfValid();
        // createTime is an int over a long column and is read with the same narrowing cast as
        // appId.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    @Override
    public String realmGet$mtime() {
        proxyState.getRealm$realm().checkIfValid();
        // mtime is kept as text, not as a number, and a null column reads back as null.
        return proxyState.getRow$realm().getString(columnInfo.mtimeIndex);
    }

    @Override
    public void realmSet$mtime(String value) {
        // mtime accepts null at both stages. The int and boolean fields have no null to write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mtimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mtimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mtimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mtimeIndex, value);
    }

    @Override
    public boolean realmGet$isHistoryAddr() {
        proxyState.getRealm$realm().checkIfValid();
        // isHistoryAddr is the only boolean column and uses the boolean row calls for both reading
        // and writing.
        return proxyState.getRow$realm().getBoolean(columnInfo.isHistoryAddrIndex);
    }

    @Override
    public void realmSet$isHistoryAddr(boolean value) {
        // A false value is handled like true: under construction it is written only when default
        // values are accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isHistoryAddrIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isHistoryAddrIndex, value);
    }

    @Override
    public int realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        // A stored 42 reads back as 42; a stored 4294967338L, which is 2^32 + 42, would also read
        // as 42 after the cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    @Override
    public int realmGet$updateTime() {
        proxyState.getRealm$realm().checkIfValid();
        // updateTime has its own column, separate from createTime; neither accessor touches the
        // other's column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.updateTimeIndex);
    }

    @Override
    public void realmSet$updateTime(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.updateTimeIndex, value);
    }

    @Override
    public String realmGet$addressDetail() {
        proxyState.getRealm$realm().checkIfValid();
        // This is nullable text. initTable declares the column nullable, and validateTable stops
        // with an exception if the column in the file is not.
        return proxyState.getRow$realm().getString(columnInfo.addressDetailIndex);
    }

    @Override
    public void realmSet$addressDetail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressDetailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressDetailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressDetailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressDetailIndex, value);
    }

    @Override
    public String realmGet$city() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored city text or null; toString prints a null as the word null.
        return proxyState.getRow$realm().getString(columnInfo.cityIndex);
    }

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

    @Override
    public String realmGet$country() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.countryIndex);
    }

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

    @Override
    public String realmGet$latlng() {
        proxyState.getRealm$realm().checkIfValid();
        // The point is stored as one string column, not as two numbers, so any parsing of it
        // happens outside this proxy.
        return proxyState.getRow$realm().getString(columnInfo.latlngIndex);
    }

    @Override
    public void realmSet$latlng(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.latlngIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.latlngIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // The text is stored without any check of its form, so any non-null string is accepted as
        // a latlng.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.latlngIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.latlngIndex, value);
    }

    @Override
    public String realmGet$mediaId() {
        proxyState.getRealm$realm().checkIfValid();
        // mediaId is stored as text, unlike the numeric addressId, appId and userId.
        return proxyState.getRow$realm().getString(columnInfo.mediaIdIndex);
    }

    @Override
    public void realmSet$mediaId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediaIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaIdIndex, value);
    }

    @Override
    public String realmGet$mediaUrl() {
        proxyState.getRealm$realm().checkIfValid();
        // The URL text is returned exactly as stored; nothing here checks that it parses as a URL.
        return proxyState.getRow$realm().getString(columnInfo.mediaUrlIndex);
    }

    @Override
    public void realmSet$mediaUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mediaUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mediaUrlIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mediaUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mediaUrlIndex, value);
    }

    @Override
    public int realmGet$status() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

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
        // No range is checked, so any int, such as -1, is stored and read back unchanged.
        proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
    }

    @Override
    public String realmGet$addressName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.addressNameIndex);
    }

    @Override
    public void realmSet$addressName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressNameIndex, value);
    }

    @Override
    public int realmGet$icon() {
        proxyState.getRealm$realm().checkIfValid();
        // icon is a number in an integer column, read with the same narrowing cast as the other
        // int fields.
        return (int) proxyState.getRow$realm().getLong(columnInfo.iconIndex);
    }

    @Override
    public void realmSet$icon(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.iconIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.iconIndex, value);
    }

    @Override
    public int realmGet$gray() {
        proxyState.getRealm$realm().checkIfValid();
        // gray reads back through the same long-to-int cast as icon.
        return (int) proxyState.getRow$realm().getLong(columnInfo.grayIndex);
    }

    @Override
    public void realmSet$gray(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.grayIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.grayIndex, value);
    }

    @Override
    public String realmGet$addressMapabc() {
        proxyState.getRealm$realm().checkIfValid();
        // addressMapabc is the last of the 19 columns and is nullable text, like address.
        return proxyState.getRow$realm().getString(columnInfo.addressMapabcIndex);
    }

    @Override
    public void realmSet$addressMapabc(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.addressMapabcIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.addressMapabcIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.addressMapabcIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.addressMapabcIndex, value);
    }

    /**
     * Returns the existing schema entry named "AddressEntity" unchanged, without checking it, when
     * there is one. Otherwise it creates the entry with all 19 properties in FIELD_NAMES order. In
     * each Property the final flag is true for the integer and boolean fields and false for the
     * string fields, the reverse of the nullable flag that initTable gives each column.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("AddressEntity")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("AddressEntity");
            // The arguments are the name, the type and three flags; only the last flag differs
            // between the fields here.
            realmObjectSchema.add(new Property("addressId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("address", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("appId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("createTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("mtime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isHistoryAddr", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("userId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("updateTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("addressDetail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("city", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("country", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("latlng", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mediaId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("mediaUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("addressName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("icon", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("gray", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("addressMapabc", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("AddressEntity");
    }

    /**
     * Creates the table and its 19 columns only when no "class_AddressEntity" table exists; an
     * existing table is returned as it is, and validateTable checks it. Columns are added in
     * FIELD_NAMES order. The third argument makes the ten string columns nullable and the eight
     * integer columns and one boolean column not nullable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_AddressEntity")) {
            Table table = sharedRealm.getTable("class_AddressEntity");
            table.addColumn(RealmFieldType.INTEGER, "addressId", false);
            table.addColumn(RealmFieldType.STRING, "address", true);
            table.addColumn(RealmFieldType.INTEGER, "appId", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.addColumn(RealmFieldType.STRING, "mtime", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isHistoryAddr", false);
            table.addColumn(RealmFieldType.INTEGER, "userId", false);
            table.addColumn(RealmFieldType.INTEGER, "updateTime", false);
            table.addColumn(RealmFieldType.STRING, "addressDetail", true);
            table.addColumn(RealmFieldType.STRING, "city", true);
            table.addColumn(RealmFieldType.STRING, "country", true);
            table.addColumn(RealmFieldType.STRING, "latlng", true);
            table.addColumn(RealmFieldType.STRING, "mediaId", true);
            table.addColumn(RealmFieldType.STRING, "mediaUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.STRING, "addressName", true);
            table.addColumn(RealmFieldType.INTEGER, "icon", false);
            table.addColumn(RealmFieldType.INTEGER, "gray", false);
            table.addColumn(RealmFieldType.STRING, "addressMapabc", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_AddressEntity");
    }

    /**
     * Checks an existing table against this class and throws RealmMigrationNeededException at the
     * first mismatch; on success it returns the column info built from the table. The order is:
     * the table exists, the column count fits, there is no primary key, then each field in
     * FIELD_NAMES order is checked for presence, type and nullability.
     */
    public static AddressEntityColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_AddressEntity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'AddressEntity' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_AddressEntity");
        final long columnCount = table.getColumnCount();
        // Fewer than 19 columns always throws. More than 19 passes only with allowExtraColumns:
        // for 21 columns it logs "expected 19 but was 21" and goes on; without the flag it throws.
        if (columnCount != 19) {
            if (columnCount < 19) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 19 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
            }
        }
        // This map holds the name and type of every column, extra ones included, so the checks
        // below find fields by name whatever their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The column info is built before the field checks, so its positions can be passed to
        // isColumnNullable below.
        final AddressEntityColumnInfo columnInfo = new AddressEntityColumnInfo(sharedRealm.getPath(), table);

        // This class defines no primary key, so a table that has one is reported as needing
        // migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("addressId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'addressId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The expected type is INTEGER; the message names 'long', the Java type of the field.
        if (columnTypes.get("addressId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'addressId'");
        }
        // A primitive field such as addressId needs a column that is not nullable, so a nullable
        // column throws.
        if (table.isColumnNullable(columnInfo.addressIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'addressId' does support null values in the existing Realm file. Use corresponding boxed type for field 'addressId' or migrate using RealmObjectSchema.setNullable().");
        }
        // Presence is checked before type for every field, so a missing column is reported as
        // missing rather than as the wrong type.
        if (!columnTypes.containsKey("address")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'address' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("address") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'address'");
        }
        // String fields are the reverse of primitives: their columns must be nullable, so a
        // required address column throws.
        if (!table.isColumnNullable(columnInfo.addressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'address' is required. Either set @Required to field 'address' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("appId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'appId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'appId'");
        }
        if (table.isColumnNullable(columnInfo.appIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'appId' does support null values in the existing Realm file. Use corresponding boxed type for field 'appId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'createTime'");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mtime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mtime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mtime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mtime'");
        }
        if (!table.isColumnNullable(columnInfo.mtimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mtime' is required. Either set @Required to field 'mtime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isHistoryAddr")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isHistoryAddr' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // isHistoryAddr needs a BOOLEAN column; an INTEGER column holding 0s and 1s does not pass.
        if (columnTypes.get("isHistoryAddr") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isHistoryAddr'");
        }
        if (table.isColumnNullable(columnInfo.isHistoryAddrIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isHistoryAddr' does support null values in the existing Realm file. Use corresponding boxed type for field 'isHistoryAddr' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId'");
        }
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'updateTime'");
        }
        if (table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("addressDetail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'addressDetail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("addressDetail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'addressDetail'");
        }
        if (!table.isColumnNullable(columnInfo.addressDetailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'addressDetail' is required. Either set @Required to field 'addressDetail' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("country")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'country' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("country") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'country'");
        }
        if (!table.isColumnNullable(columnInfo.countryIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'country' is required. Either set @Required to field 'country' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("latlng")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'latlng' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // latlng is checked as a STRING column, matching its storage as a single text.
        if (columnTypes.get("latlng") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'latlng'");
        }
        if (!table.isColumnNullable(columnInfo.latlngIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'latlng' is required. Either set @Required to field 'latlng' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mediaId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mediaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mediaId'");
        }
        if (!table.isColumnNullable(columnInfo.mediaIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mediaId' is required. Either set @Required to field 'mediaId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("mediaUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'mediaUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("mediaUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'mediaUrl'");
        }
        if (!table.isColumnNullable(columnInfo.mediaUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'mediaUrl' is required. Either set @Required to field 'mediaUrl' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("addressName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'addressName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("addressName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'addressName'");
        }
        if (!table.isColumnNullable(columnInfo.addressNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'addressName' is required. Either set @Required to field 'addressName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("icon")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'icon' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'icon'");
        }
        if (table.isColumnNullable(columnInfo.iconIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'icon' does support null values in the existing Realm file. Use corresponding boxed type for field 'icon' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gray")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gray' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gray") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gray'");
        }
        if (table.isColumnNullable(columnInfo.grayIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gray' does support null values in the existing Realm file. Use corresponding boxed type for field 'gray' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("addressMapabc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'addressMapabc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("addressMapabc") != RealmFieldType.STRING) {
            // This is the last field checked, the 19th column, and like the other strings its
            // column must be nullable.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'addressMapabc'");
        }
        if (!table.isColumnNullable(columnInfo.addressMapabcIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'addressMapabc' is required. Either set @Required to field 'addressMapabc' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when all 19 fields pass; the returned info then gives the accessors their
        // column positions.
        return columnInfo;
    }

    /**
     * Returns the shared unmodifiable list, so adding to it throws UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * The class name with the prefix "class_", the same literal used in initTable and
     * validateTable.
     */
    public static String getTableName() {
        return "class_AddressEntity";
    }

    /**
     * Creates a new managed row before reading any JSON. Each key that is present is then written
     * through the proxy setters, so the writes follow the setters' construction-time rules. Keys
     * that are absent leave the row's values as created. Fields are handled in the fixed order
     * below, not in the JSON's order, and every call adds a row.
     */
    public static AddressEntity createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(0);
        AddressEntity obj = realm.createObjectInternal(AddressEntity.class, true, excludeFields);
        final AddressEntityRealmProxyInterface objProxy = (AddressEntityRealmProxyInterface) obj;
        // has is true for a key mapped to JSON null, so the isNull check below still runs for it.
        if (json.has("addressId")) {
            // A JSON null for a primitive field throws IllegalArgumentException, and the row
            // created above stays in place. For example, {"addressId":5,"appId":null} writes
            // addressId 5 and then throws at appId.
            if (json.isNull("addressId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'addressId' to null.");
            } else {
                // getLong also parses a numeric string such as "5"; a value that isn't a number
                // throws JSONException.
                objProxy.realmSet$addressId((long) json.getLong("addressId"));
            }
        }
        if (json.has("address")) {
            // For the nullable string fields a JSON null clears the column instead of throwing.
            if (json.isNull("address")) {
                objProxy.realmSet$address(null);
            } else {
                // getString can't fail here for a missing key, because the has check above has
                // already ruled that out.
                objProxy.realmSet$address((String) json.getString("address"));
            }
        }
        if (json.has("appId")) {
            if (json.isNull("appId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'appId' to null.");
            } else {
                // getInt truncates a fraction, so 3.9 stores 3.
                objProxy.realmSet$appId((int) json.getInt("appId"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                // getInt narrows a large number, so 3000000000 would store -1294967296.
                objProxy.realmSet$createTime((int) json.getInt("createTime"));
            }
        }
        if (json.has("mtime")) {
            if (json.isNull("mtime")) {
                objProxy.realmSet$mtime(null);
            } else {
                // getString turns a number into text, so an mtime of 1500 is stored as "1500".
                objProxy.realmSet$mtime((String) json.getString("mtime"));
            }
        }
        if (json.has("isHistoryAddr")) {
            if (json.isNull("isHistoryAddr")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isHistoryAddr' to null.");
            } else {
                // getBoolean accepts true or false, and also the strings "true" and "false".
                objProxy.realmSet$isHistoryAddr((boolean) json.getBoolean("isHistoryAddr"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                // userId accepts the string "42" as well as the number 42, since getInt parses
                // numeric strings.
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
            } else {
                objProxy.realmSet$updateTime((int) json.getInt("updateTime"));
            }
        }
        if (json.has("addressDetail")) {
            if (json.isNull("addressDetail")) {
                objProxy.realmSet$addressDetail(null);
            } else {
                objProxy.realmSet$addressDetail((String) json.getString("addressDetail"));
            }
        }
        if (json.has("city")) {
            if (json.isNull("city")) {
                objProxy.realmSet$city(null);
            } else {
                objProxy.realmSet$city((String) json.getString("city"));
            }
        }
        if (json.has("country")) {
            if (json.isNull("country")) {
                objProxy.realmSet$country(null);
            } else {
                objProxy.realmSet$country((String) json.getString("country"));
            }
        }
        if (json.has("latlng")) {
            if (json.isNull("latlng")) {
                objProxy.realmSet$latlng(null);
            } else {
                // An object or array value is stored as its JSON text, because getString turns any
                // non-null value into a string.
                objProxy.realmSet$latlng((String) json.getString("latlng"));
            }
        }
        if (json.has("mediaId")) {
            if (json.isNull("mediaId")) {
                objProxy.realmSet$mediaId(null);
            } else {
                objProxy.realmSet$mediaId((String) json.getString("mediaId"));
            }
        }
        if (json.has("mediaUrl")) {
            if (json.isNull("mediaUrl")) {
                objProxy.realmSet$mediaUrl(null);
            } else {
                objProxy.realmSet$mediaUrl((String) json.getString("mediaUrl"));
            }
        }
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                objProxy.realmSet$status((int) json.getInt("status"));
            }
        }
        if (json.has("addressName")) {
            if (json.isNull("addressName")) {
                objProxy.realmSet$addressName(null);
            } else {
                objProxy.realmSet$addressName((String) json.getString("addressName"));
            }
        }
        if (json.has("icon")) {
            if (json.isNull("icon")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'icon' to null.");
            } else {
                objProxy.realmSet$icon((int) json.getInt("icon"));
            }
        }
        if (json.has("gray")) {
            if (json.isNull("gray")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'gray' to null.");
            } else {
                objProxy.realmSet$gray((int) json.getInt("gray"));
            }
        }
        if (json.has("addressMapabc")) {
            if (json.isNull("addressMapabc")) {
                objProxy.realmSet$addressMapabc(null);
            } else {
                objProxy.realmSet$addressMapabc((String) json.getString("addressMapabc"));
            }
        }
        // Returns the managed object created at the top, with only the keys that were given
        // written into it.
        return obj;
    }

    /**
     * Reads one JSON object into a new unmanaged AddressEntity and only then copies it into the
     * realm with copyToRealm. If reading fails part way, nothing has been written to the realm.
     * Keys may come in any order, and a repeated key overwrites the earlier value. Keys this class
     * doesn't know are skipped.
     */
    public static AddressEntity createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        AddressEntity obj = new AddressEntity();
        final AddressEntityRealmProxyInterface objProxy = (AddressEntityRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("addressId")) {
                // peek checks for null first, because nextLong fails on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the exception, so the reader is already
                    // past that value when the caller catches it.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'addressId' to null.");
                } else {
                    // nextLong also accepts a string token holding a whole number, such as "5".
                    objProxy.realmSet$addressId((long) reader.nextLong());
                }
            } else if (name.equals("address")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$address(null);
                } else {
                    // nextString also accepts a number token and returns its text, so 12 becomes
                    // "12".
                    objProxy.realmSet$address((String) reader.nextString());
                }
            } else if (name.equals("appId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'appId' to null.");
                } else {
                    // nextInt throws NumberFormatException for a value such as 1.5 that is not a
                    // whole int.
                    objProxy.realmSet$appId((int) reader.nextInt());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    objProxy.realmSet$createTime((int) reader.nextInt());
                }
            } else if (name.equals("mtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mtime(null);
                } else {
                    objProxy.realmSet$mtime((String) reader.nextString());
                }
            } else if (name.equals("isHistoryAddr")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isHistoryAddr' to null.");
                } else {
                    // nextBoolean accepts only a JSON boolean token, not the string "true".
                    objProxy.realmSet$isHistoryAddr((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'updateTime' to null.");
                } else {
                    // nextInt also accepts a quoted whole number such as "42".
                    objProxy.realmSet$updateTime((int) reader.nextInt());
                }
            } else if (name.equals("addressDetail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addressDetail(null);
                } else {
                    objProxy.realmSet$addressDetail((String) reader.nextString());
                }
            } else if (name.equals("city")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$city(null);
                } else {
                    objProxy.realmSet$city((String) reader.nextString());
                }
            } else if (name.equals("country")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$country(null);
                } else {
                    objProxy.realmSet$country((String) reader.nextString());
                }
            } else if (name.equals("latlng")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$latlng(null);
                } else {
                    // Unlike getString, nextString fails on an object or array value.
                    objProxy.realmSet$latlng((String) reader.nextString());
                }
            } else if (name.equals("mediaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mediaId(null);
                } else {
                    objProxy.realmSet$mediaId((String) reader.nextString());
                }
            } else if (name.equals("mediaUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mediaUrl(null);
                } else {
                    objProxy.realmSet$mediaUrl((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    objProxy.realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("addressName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addressName(null);
                } else {
                    objProxy.realmSet$addressName((String) reader.nextString());
                }
            } else if (name.equals("icon")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'icon' to null.");
                } else {
                    objProxy.realmSet$icon((int) reader.nextInt());
                }
            } else if (name.equals("gray")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'gray' to null.");
                } else {
                    objProxy.realmSet$gray((int) reader.nextInt());
                }
            } else if (name.equals("addressMapabc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$addressMapabc(null);
                } else {
                    objProxy.realmSet$addressMapabc((String) reader.nextString());
                }
            } else {
                // An unknown key, such as one named "extra", is skipped together with its whole
                // value, nested parts included, so objects with extra keys still parse.
                reader.skipValue();
            }
        }
        // endObject needs the reader to be at the closing brace, and the loop above has consumed
        // every name and value before it.
        reader.endObject();
        // The managed copy made by copyToRealm is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when it already belongs to a realm at the same path. It throws
     * when the object belongs to a realm on another thread, and returns the earlier copy when the
     * cache has one. Only otherwise does it make a new copy.
     */
    public static AddressEntity copyOrUpdate(Realm realm, AddressEntity object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // The thread check runs before the path check, so an object from a realm at the same
            // path but on another thread still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps source objects to their managed copies, so an object already copied
        // through the same cache is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AddressEntity) cachedRealmObject;
        }
        return copy(realm, object, update, cache);
    }

    /**
     * Makes a new managed row and fills all 19 columns from the source's getters.
     */
    public static AddressEntity copy(Realm realm, AddressEntity newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AddressEntity) cachedRealmObject;
        }
        // Every call that gets past the cache check adds a new row.
        AddressEntity realmObject = realm.createObjectInternal(AddressEntity.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are set, so a lookup for the same source during the
        // copy finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        AddressEntityRealmProxyInterface realmObjectSource = (AddressEntityRealmProxyInterface) newObject;
        AddressEntityRealmProxyInterface realmObjectCopy = (AddressEntityRealmProxyInterface) realmObject;
        // Values pass through the managed setters, so null strings stay null and ints keep their
        // full range.
        realmObjectCopy.realmSet$addressId(realmObjectSource.realmGet$addressId());
        realmObjectCopy.realmSet$address(realmObjectSource.realmGet$address());
        realmObjectCopy.realmSet$appId(realmObjectSource.realmGet$appId());
        realmObjectCopy.realmSet$createTime(realmObjectSource.realmGet$createTime());
        realmObjectCopy.realmSet$mtime(realmObjectSource.realmGet$mtime());
        realmObjectCopy.realmSet$isHistoryAddr(realmObjectSource.realmGet$isHistoryAddr());
        realmObjectCopy.realmSet$userId(realmObjectSource.realmGet$userId());
        realmObjectCopy.realmSet$updateTime(realmObjectSource.realmGet$updateTime());
        realmObjectCopy.realmSet$addressDetail(realmObjectSource.realmGet$addressDetail());
        realmObjectCopy.realmSet$city(realmObjectSource.realmGet$city());
        realmObjectCopy.realmSet$country(realmObjectSource.realmGet$country());
        realmObjectCopy.realmSet$latlng(realmObjectSource.realmGet$latlng());
        realmObjectCopy.realmSet$mediaId(realmObjectSource.realmGet$mediaId());
        realmObjectCopy.realmSet$mediaUrl(realmObjectSource.realmGet$mediaUrl());
        realmObjectCopy.realmSet$status(realmObjectSource.realmGet$status());
        realmObjectCopy.realmSet$addressName(realmObjectSource.realmGet$addressName());
        realmObjectCopy.realmSet$icon(realmObjectSource.realmGet$icon());
        realmObjectCopy.realmSet$gray(realmObjectSource.realmGet$gray());
        realmObjectCopy.realmSet$addressMapabc(realmObjectSource.realmGet$addressMapabc());
        return realmObject;
    }

    /**
     * Writes one object straight into the table through native calls, without making a proxy, and
     * returns its row index. An object already managed by a realm at the same path is not written
     * again; its existing row index is returned.
     */
    public static long insert(Realm realm, AddressEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table pointer and column info are fetched from the realm's schema on each call.
        long tableNativePtr = realm.getTable(AddressEntity.class).getNativeTablePointer();
        AddressEntityColumnInfo columnInfo = (AddressEntityColumnInfo) realm.schema.getColumnInfo(AddressEntity.class);
        // Adds exactly one empty row; its index is the row this object is written to.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The row index is cached before the columns are written, so the loop version below skips
        // this object if it appears again.
        cache.put(object, rowIndex);
        AddressEntityRealmProxyInterface source = (AddressEntityRealmProxyInterface) object;
        // Each native setter here gets false as its last argument, whereas the construction-time
        // setters pass true.
        Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, source.realmGet$addressId(), false);
        String realmGet$address = source.realmGet$address();
        // A null string is skipped, so the column keeps whatever the new empty row holds;
        // insertOrUpdate writes an explicit null instead.
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        }
        // Integer and boolean fields are written without a check, since primitives have no null.
        Table.nativeSetLong(tableNativePtr, columnInfo.appIdIndex, rowIndex, source.realmGet$appId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, source.realmGet$createTime(), false);
        String realmGet$mtime = source.realmGet$mtime();
        if (realmGet$mtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtimeIndex, rowIndex, realmGet$mtime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHistoryAddrIndex, rowIndex, source.realmGet$isHistoryAddr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, source.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, source.realmGet$updateTime(), false);
        String realmGet$addressDetail = source.realmGet$addressDetail();
        if (realmGet$addressDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressDetailIndex, rowIndex, realmGet$addressDetail, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        }
        String realmGet$country = source.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        }
        String realmGet$latlng = source.realmGet$latlng();
        if (realmGet$latlng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latlngIndex, rowIndex, realmGet$latlng, false);
        }
        String realmGet$mediaId = source.realmGet$mediaId();
        if (realmGet$mediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId, false);
        }
        String realmGet$mediaUrl = source.realmGet$mediaUrl();
        if (realmGet$mediaUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, realmGet$mediaUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        String realmGet$addressName = source.realmGet$addressName();
        if (realmGet$addressName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNameIndex, rowIndex, realmGet$addressName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.iconIndex, rowIndex, source.realmGet$icon(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.grayIndex, rowIndex, source.realmGet$gray(), false);
        String realmGet$addressMapabc = source.realmGet$addressMapabc();
        if (realmGet$addressMapabc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressMapabcIndex, rowIndex, realmGet$addressMapabc, false);
        }
        // Returns the index of the added row, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Objects already in the cache are skipped, so an object listed twice becomes one row: [a, b,
     * a] inserts two rows.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AddressEntity object = (AddressEntity) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Follows the same steps as insert, except that each null string is written as an explicit
     * null instead of being skipped. With no primary key there is no existing row to look up, so a
     * new row is added here too.
     */
    public static long insertOrUpdate(Realm realm, AddressEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        long tableNativePtr = realm.getTable(AddressEntity.class).getNativeTablePointer();
        AddressEntityColumnInfo columnInfo = (AddressEntityColumnInfo) realm.schema.getColumnInfo(AddressEntity.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        AddressEntityRealmProxyInterface source = (AddressEntityRealmProxyInterface) object;
        Table.nativeSetLong(tableNativePtr, columnInfo.addressIdIndex, rowIndex, source.realmGet$addressId(), false);
        String realmGet$address = source.realmGet$address();
        if (realmGet$address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressIndex, rowIndex, realmGet$address, false);
        } else {
            // The null is written explicitly even though the row was just added, so the column's
            // state doesn't depend on what an empty row holds.
            Table.nativeSetNull(tableNativePtr, columnInfo.addressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.appIdIndex, rowIndex, source.realmGet$appId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, source.realmGet$createTime(), false);
        String realmGet$mtime = source.realmGet$mtime();
        if (realmGet$mtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mtimeIndex, rowIndex, realmGet$mtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mtimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isHistoryAddrIndex, rowIndex, source.realmGet$isHistoryAddr(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, source.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, source.realmGet$updateTime(), false);
        String realmGet$addressDetail = source.realmGet$addressDetail();
        if (realmGet$addressDetail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressDetailIndex, rowIndex, realmGet$addressDetail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressDetailIndex, rowIndex, false);
        }
        String realmGet$city = source.realmGet$city();
        if (realmGet$city != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cityIndex, rowIndex, realmGet$city, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cityIndex, rowIndex, false);
        }
        String realmGet$country = source.realmGet$country();
        if (realmGet$country != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.countryIndex, rowIndex, realmGet$country, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.countryIndex, rowIndex, false);
        }
        String realmGet$latlng = source.realmGet$latlng();
        if (realmGet$latlng != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.latlngIndex, rowIndex, realmGet$latlng, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.latlngIndex, rowIndex, false);
        }
        String realmGet$mediaId = source.realmGet$mediaId();
        if (realmGet$mediaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, realmGet$mediaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaIdIndex, rowIndex, false);
        }
        String realmGet$mediaUrl = source.realmGet$mediaUrl();
        if (realmGet$mediaUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, realmGet$mediaUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mediaUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, source.realmGet$status(), false);
        String realmGet$addressName = source.realmGet$addressName();
        if (realmGet$addressName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressNameIndex, rowIndex, realmGet$addressName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.iconIndex, rowIndex, source.realmGet$icon(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.grayIndex, rowIndex, source.realmGet$gray(), false);
        String realmGet$addressMapabc = source.realmGet$addressMapabc();
        if (realmGet$addressMapabc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.addressMapabcIndex, rowIndex, realmGet$addressMapabc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.addressMapabcIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * As in the insert loop, an object already in the cache is not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        while (objects.hasNext()) {
            AddressEntity object = (AddressEntity) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged AddressEntity that holds a managed object's values. It returns null past
     * maxDepth or for a null object. The cache keeps, for each source object, its copy and the
     * smallest depth at which it was copied.
     */
    public static AddressEntity createDetachedCopy(AddressEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 makes a copy and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AddressEntity unmanagedObject;
        if (cachedObject != null) {
            // A copy cached at depth 2 is returned as it is for a call at depth 2 or deeper. A
            // call at depth 1 refills that same object and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (AddressEntity) cachedObject.object;
            }
            unmanagedObject = (AddressEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new AddressEntity();
            // A new copy is cached before its fields are filled, so a repeat lookup during this
            // call finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        AddressEntityRealmProxyInterface unmanagedCopy = (AddressEntityRealmProxyInterface) unmanagedObject;
        AddressEntityRealmProxyInterface realmSource = (AddressEntityRealmProxyInterface) realmObject;
        // All 19 fields are copied by value. There are no link fields, so depth only decides
        // whether a copy is made.
        unmanagedCopy.realmSet$addressId(realmSource.realmGet$addressId());
        unmanagedCopy.realmSet$address(realmSource.realmGet$address());
        unmanagedCopy.realmSet$appId(realmSource.realmGet$appId());
        unmanagedCopy.realmSet$createTime(realmSource.realmGet$createTime());
        unmanagedCopy.realmSet$mtime(realmSource.realmGet$mtime());
        unmanagedCopy.realmSet$isHistoryAddr(realmSource.realmGet$isHistoryAddr());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$updateTime(realmSource.realmGet$updateTime());
        unmanagedCopy.realmSet$addressDetail(realmSource.realmGet$addressDetail());
        unmanagedCopy.realmSet$city(realmSource.realmGet$city());
        unmanagedCopy.realmSet$country(realmSource.realmGet$country());
        unmanagedCopy.realmSet$latlng(realmSource.realmGet$latlng());
        unmanagedCopy.realmSet$mediaId(realmSource.realmGet$mediaId());
        unmanagedCopy.realmSet$mediaUrl(realmSource.realmGet$mediaUrl());
        unmanagedCopy.realmSet$status(realmSource.realmGet$status());
        unmanagedCopy.realmSet$addressName(realmSource.realmGet$addressName());
        unmanagedCopy.realmSet$icon(realmSource.realmGet$icon());
        unmanagedCopy.realmSet$gray(realmSource.realmGet$gray());
        unmanagedCopy.realmSet$addressMapabc(realmSource.realmGet$addressMapabc());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        // An object whose row was deleted, or whose realm is closed, prints as "Invalid object"
        // instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like AddressEntity = [{addressId:7},{address:null},...], with fields in
        // FIELD_NAMES order and a null string printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("AddressEntity = [");
        stringBuilder.append("{addressId:");
        stringBuilder.append(realmGet$addressId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{address:");
        // Each string getter is called twice, once for the null check and once for the value, and
        // each call checks the realm again.
        stringBuilder.append(realmGet$address() != null ? realmGet$address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appId:");
        stringBuilder.append(realmGet$appId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mtime:");
        stringBuilder.append(realmGet$mtime() != null ? realmGet$mtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHistoryAddr:");
        stringBuilder.append(realmGet$isHistoryAddr());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressDetail:");
        stringBuilder.append(realmGet$addressDetail() != null ? realmGet$addressDetail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{city:");
        stringBuilder.append(realmGet$city() != null ? realmGet$city() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{country:");
        stringBuilder.append(realmGet$country() != null ? realmGet$country() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{latlng:");
        stringBuilder.append(realmGet$latlng() != null ? realmGet$latlng() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaId:");
        stringBuilder.append(realmGet$mediaId() != null ? realmGet$mediaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mediaUrl:");
        stringBuilder.append(realmGet$mediaUrl() != null ? realmGet$mediaUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressName:");
        stringBuilder.append(realmGet$addressName() != null ? realmGet$addressName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon:");
        stringBuilder.append(realmGet$icon());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gray:");
        stringBuilder.append(realmGet$gray());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addressMapabc:");
        stringBuilder.append(realmGet$addressMapabc() != null ? realmGet$addressMapabc() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the realm this proxy's state; it is null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash comes from where the row lives, not from the field values: the realm path,
        // table name and row index, combined with the 17 and 31 scheme.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name adds 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits: for row index 3 the high half is 0, so 3 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row of the same table, in a realm at
        // the same path. Two rows holding identical values are still unequal. This matches
        // hashCode, which uses the same three parts.
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so a plain unmanaged AddressEntity is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AddressEntityRealmProxy other = (AddressEntityRealmProxy) o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        // This null-safe comparison treats two null paths as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // The row index is compared last, only once the path and table name have matched.
        return proxyState.getRow$realm().getIndex() == other.proxyState.getRow$realm().getIndex();
    }

}
