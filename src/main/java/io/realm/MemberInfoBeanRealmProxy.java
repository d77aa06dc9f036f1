/*
 * Maps MemberInfoBean objects onto rows of the class_MemberInfoBean table in a Realm file. The
 * proxy subclass keeps no field values of its own: it reads and writes each of the 17 fields
 * directly on its Row, through column indices held in a MemberInfoBeanColumnInfo. Static helpers
 * build the schema entry and the table, check an existing table, and move data in from JSON or
 * from unmanaged objects, and back out as detached copies. The one link, share_info, is handed to
 * ShareUserLevelInfoRealmProxy for its schema, table, JSON, copy and insert work, and that target
 * is set up before the link column that points at it. Each proxy must have its object context
 * injected before any getter, setter, equals or hashCode call, because all of them dereference
 * proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.zentafen.android.BaseData.Model.UserModel.MemberInfoBean;
import com.zentafen.android.BaseData.Model.UserModel.ShareUserLevelInfo;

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

public class MemberInfoBeanRealmProxy extends MemberInfoBean
        implements RealmObjectProxy, MemberInfoBeanRealmProxyInterface {

    /**
     * Holds one column index for each of the 17 fields in class_MemberInfoBean. Indices follow the
     * actual table layout, so they are looked up by name and are not taken from FIELD_NAMES order.
     * Cloneable lets clone() produce a second holder whose index fields can be overwritten, for
     * example by copyColumnInfoFrom.
     */
    static final class MemberInfoBeanColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column index for user_id. The getter, the setter, every insert path and validateTable
         * all read this value, so a stale index makes all of them touch the wrong column.
         */
        public long user_idIndex;
        /**
         * Column index for type, an int field stored in a 64-bit integer column.
         */
        public long typeIndex;
        public long level_idIndex;
        public long level_nameIndex;
        public long level_flagIndex;
        /**
         * Column index for points, one of the three fields declared long rather than int.
         */
        public long pointsIndex;
        public long growth_pointsIndex;
        public long last_growth_pointsIndex;
        public long next_level_idIndex;
        public long next_level_nameIndex;
        public long next_level_growth_pointsIndex;
        public long level_en_nameIndex;
        public long level_bg_imageIndex;
        public long growth_points_descIndex;
        public long points_urlIndex;
        /**
         * Index of the link column that points into class_ShareUserLevelInfo. It is used with
         * isNullLink, getLink, setLink and nullifyLink rather than with the value accessors the
         * other columns use.
         */
        public long share_infoIndex;
        /**
         * Index of the last column that initTable adds; the field is a nullable string like
         * level_name.
         */
        public long level_flagsIndex;

        /**
         * Resolves every index against the given table when the holder is built, so the holder
         * only describes that table's layout.
         */
        MemberInfoBeanColumnInfo(String path, Table table) {
            // Sized for the 17 entries it receives. Each put below stores the index in its named
            // field and also records it under the column name, so the map and the fields always
            // hold the same numbers.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            // getValidColumnIndex resolves the column by name in this table and is given the path
            // and class name along with it. If user_id sits at index 3, both user_idIndex and the
            // map entry for user_id become 3.
            indicesMap.put("user_id", this.user_idIndex = getValidColumnIndex(path, table, "MemberInfoBean", "user_id"));
            indicesMap.put("type", this.typeIndex = getValidColumnIndex(path, table, "MemberInfoBean", "type"));
            indicesMap.put("level_id", this.level_idIndex = getValidColumnIndex(path, table, "MemberInfoBean", "level_id"));
            indicesMap.put("level_name", this.level_nameIndex = getValidColumnIndex(path, table, "MemberInfoBean", "level_name"));
            indicesMap.put("level_flag", this.level_flagIndex = getValidColumnIndex(path, table, "MemberInfoBean", "level_flag"));
            indicesMap.put("points", this.pointsIndex = getValidColumnIndex(path, table, "MemberInfoBean", "points"));
            indicesMap.put("growth_points", this.growth_pointsIndex = getValidColumnIndex(path, table, "MemberInfoBean", "growth_points"));
            indicesMap.put("last_growth_points", this.last_growth_pointsIndex = getValidColumnIndex(path, table, "MemberInfoBean", "last_growth_points"));
            indicesMap.put("next_level_id", this.next_level_idIndex = getValidColumnIndex(path, table, "MemberInfoBean", "next_level_id"));
            indicesMap.put("next_level_name", this.next_level_nameIndex = getValidColumnIndex(path, table, "MemberInfoBean", "next_level_name"));
            indicesMap.put("next_level_growth_points", this.next_level_growth_pointsIndex = getValidColumnIndex(path, table, "MemberInfoBean", "next_level_growth_points"));
            indicesMap.put("level_en_name", this.level_en_nameIndex = getValidColumnIndex(path, table, "MemberInfoBean", "level_en_name"));
            indicesMap.put("level_bg_image", this.level_bg_imageIndex = getValidColumnIndex(path, table, "MemberInfoBean", "level_bg_image"));
            indicesMap.put("growth_points_desc", this.growth_points_descIndex = getValidColumnIndex(path, table, "MemberInfoBean", "growth_points_desc"));
            indicesMap.put("points_url", this.points_urlIndex = getValidColumnIndex(path, table, "MemberInfoBean", "points_url"));
            // The link column is resolved by name like the value columns; its index is later
            // checked against the link target in validateTable.
            indicesMap.put("share_info", this.share_infoIndex = getValidColumnIndex(path, table, "MemberInfoBean", "share_info"));
            indicesMap.put("level_flags", this.level_flagsIndex = getValidColumnIndex(path, table, "MemberInfoBean", "level_flags"));

            // Hands the name-to-index map to the ColumnInfo base, so lookups by field name give
            // the same indices as the fields above.
            setIndicesMap(indicesMap);
        }

        /**
         * Makes this holder answer exactly as another one does, without building a new instance.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast requires other to be a MemberInfoBeanColumnInfo. Any other ColumnInfo
            // subtype throws ClassCastException here, before any field is changed.
            final MemberInfoBeanColumnInfo otherInfo = (MemberInfoBeanColumnInfo) other;
            // All 17 indices are overwritten one by one. A field added to this class must also be
            // copied here, or it keeps its old index while the rest move.
            this.user_idIndex = otherInfo.user_idIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.level_idIndex = otherInfo.level_idIndex;
            this.level_nameIndex = otherInfo.level_nameIndex;
            this.level_flagIndex = otherInfo.level_flagIndex;
            this.pointsIndex = otherInfo.pointsIndex;
            this.growth_pointsIndex = otherInfo.growth_pointsIndex;
            this.last_growth_pointsIndex = otherInfo.last_growth_pointsIndex;
            this.next_level_idIndex = otherInfo.next_level_idIndex;
            this.next_level_nameIndex = otherInfo.next_level_nameIndex;
            this.next_level_growth_pointsIndex = otherInfo.next_level_growth_pointsIndex;
            this.level_en_nameIndex = otherInfo.level_en_nameIndex;
            this.level_bg_imageIndex = otherInfo.level_bg_imageIndex;
            this.growth_points_descIndex = otherInfo.growth_points_descIndex;
            this.points_urlIndex = otherInfo.points_urlIndex;
            this.share_infoIndex = otherInfo.share_infoIndex;
            this.level_flagsIndex = otherInfo.level_flagsIndex;

            // Adopts otherInfo's map, so map lookups agree with the index fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone result to this type, so callers get the index fields without a
         * cast of their own.
         */
        @Override
        public final MemberInfoBeanColumnInfo clone() {
            return (MemberInfoBeanColumnInfo) super.clone();
        }

    }

    /**
     * Column indices for the table this proxy's row belongs to. It is null until
     * realm$injectObjectContext runs, and every getter and setter dereferences it.
     */
    private MemberInfoBeanColumnInfo columnInfo;
    /**
     * Binds this object to its Realm, its Row, the accept-default flag and the excluded field
     * names. Every accessor, equals and hashCode read it, so it must be set before any of them is
     * called.
     */
    private ProxyState<MemberInfoBean> proxyState;
    /**
     * Names of the 17 persisted fields in declaration order. The list is wrapped as unmodifiable,
     * so callers of getFieldNames cannot change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the columns added in initTable and the properties in
        // createRealmObjectSchema. All three lists, and the column info constructor, must change
        // together when a field is added.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("user_id");
        fieldNames.add("type");
        fieldNames.add("level_id");
        fieldNames.add("level_name");
        fieldNames.add("level_flag");
        fieldNames.add("points");
        fieldNames.add("growth_points");
        fieldNames.add("last_growth_points");
        fieldNames.add("next_level_id");
        fieldNames.add("next_level_name");
        fieldNames.add("next_level_growth_points");
        fieldNames.add("level_en_name");
        fieldNames.add("level_bg_image");
        fieldNames.add("growth_points_desc");
        fieldNames.add("points_url");
        fieldNames.add("share_info");
        fieldNames.add("level_flags");
        // Wrapping happens once in the static initializer, so every call to getFieldNames returns
        // the same list instance.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so only code in io.realm can call it. The body dereferences proxyState, so
     * the context must already be injected when it runs. Once construction is marked finished, the
     * setters stop taking their under-construction branch and write through the Row after a
     * validity check.
     */
    MemberInfoBeanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds a new proxy to the row it represents. Only the first call has any effect.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a bound proxy keeps its original row, column info and
        // flags.
        if (this.proxyState != null) {
            return;
        }
        // Reads the context prepared for the object being created. The cast below requires that
        // context to carry a MemberInfoBeanColumnInfo; any other column info type throws
        // ClassCastException.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MemberInfoBeanColumnInfo) context.getColumnInfo();
        // proxyState is created before any of its setters is called, and the realm, row and flags
        // are copied into it from the same context so they describe one object.
        this.proxyState = new ProxyState<MemberInfoBean>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default flag decides whether setter calls made while the object is still
        // under construction are stored or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names are consulted only by realmSet$share_info, and only while the
        // object is under construction.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public long realmGet$user_id() {
        // Each getter calls checkIfValid on the Realm first, so a failed check throws before any
        // column is read.
        proxyState.getRealm$realm().checkIfValid();
        // user_id is declared long and stored in a 64-bit integer column, so the value comes back
        // unchanged and the cast has no effect.
        return (long) proxyState.getRow$realm().getLong(columnInfo.user_idIndex);
    }

    @Override
    public void realmSet$user_id(long value) {
        // While the proxy is under construction, the write skips the validity check. If it is
        // accepted, it goes to the Table by row index instead of through the Row setter.
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, writes made during construction are
            // discarded and the column keeps whatever the table already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes by table, column index and row index with a trailing true flag. The
            // post-construction path below uses the Row setter instead.
            row.getTable().setLong(columnInfo.user_idIndex, row.getIndex(), value, true);
            return;
        }

        // After construction every write checks the Realm first and then stores the value through
        // the Row. There is no range check, because a long always fits the 64-bit column.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.user_idIndex, value);
    }

    @Override
    public int realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // The value is stored as a 64-bit integer and narrowed with an int cast, which keeps only
        // the low 32 bits. A stored 4294967297 (2^32 + 1) reads back as 1, and 2147483648 reads
        // back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.typeIndex);
    }

    @Override
    public void realmSet$type(int value) {
        // Same two-phase write as realmSet$user_id. The int argument widens to long without loss.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Any int written here reads back unchanged through realmGet$type, because widening
            // then narrowing keeps every bit of an int.
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.typeIndex, value);
    }

    @Override
    public int realmGet$level_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed like type. A column filled only through realmSet$level_id stays in int range,
        // so the cast never changes what was written.
        return (int) proxyState.getRow$realm().getLong(columnInfo.level_idIndex);
    }

    @Override
    public void realmSet$level_id(int value) {
        // Writes made during construction follow the accept-default rule. Once construction ends,
        // the same value goes through the Row after checkIfValid.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.level_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.level_idIndex, value);
    }

    @Override
    public String realmGet$level_name() {
        proxyState.getRealm$realm().checkIfValid();
        // A null result means the nullable column holds null; the String cast does not change it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.level_nameIndex);
    }

    @Override
    public void realmSet$level_name(String value) {
        // String setters differ from the integer ones only in routing null to setNull, on both the
        // construction path and the managed path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // String columns here are nullable, so null is written with setNull and never handed
            // to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.level_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.level_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // After construction the null check is made again on the Row path, so null and non-null
        // values take separate calls there as well.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.level_nameIndex, value);
        }
    }

    @Override
    public int realmGet$level_flag() {
        proxyState.getRealm$realm().checkIfValid();
        // The sign survives the widen-and-narrow round trip: level_flag -1 written by any path in
        // this file reads back as -1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.level_flagIndex);
    }

    @Override
    public void realmSet$level_flag(int value) {
        // Only level_flag's column index distinguishes this setter from the other int setters.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.level_flagIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.level_flagIndex, value);
    }

    @Override
    public long realmGet$points() {
        proxyState.getRealm$realm().checkIfValid();
        // points is declared long, so the full 64-bit range round-trips: 9000000000 reads back as
        // 9000000000, which an int field could not hold.
        return (long) proxyState.getRow$realm().getLong(columnInfo.pointsIndex);
    }

    @Override
    public void realmSet$points(long value) {
        // The value is written at full width; no narrowing happens on either path.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pointsIndex, value);
    }

    @Override
    public int realmGet$growth_points() {
        proxyState.getRealm$realm().checkIfValid();
        // The int cast applies here as well: 3000000000, if placed in this column by a long write,
        // would read back as -1294967296.
        return (int) proxyState.getRow$realm().getLong(columnInfo.growth_pointsIndex);
    }

    @Override
    public void realmSet$growth_points(int value) {
        // The int parameter keeps values in range, so only writes from outside this setter can put
        // wider numbers in the column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.growth_pointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.growth_pointsIndex, value);
    }

    @Override
    public int realmGet$last_growth_points() {
        proxyState.getRealm$realm().checkIfValid();
        // Narrowed to int like growth_points, using its own column index.
        return (int) proxyState.getRow$realm().getLong(columnInfo.last_growth_pointsIndex);
    }

    @Override
    public void realmSet$last_growth_points(int value) {
        // During construction the write is kept only if the context accepts default values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.last_growth_pointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.last_growth_pointsIndex, value);
    }

    @Override
    public int realmGet$next_level_id() {
        proxyState.getRealm$realm().checkIfValid();
        // Read like the other int fields; next_level_id has no link to level_id or any other
        // column here.
        return (int) proxyState.getRow$realm().getLong(columnInfo.next_level_idIndex);
    }

    @Override
    public void realmSet$next_level_id(int value) {
        // A plain integer write; nothing checks next_level_id against any other row or table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.next_level_idIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.next_level_idIndex, value);
    }

    @Override
    public String realmGet$next_level_name() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string or null, read from next_level_nameIndex.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.next_level_nameIndex);
    }

    @Override
    public void realmSet$next_level_name(String value) {
        // A null value under construction stores an explicit null in the nullable column instead
        // of skipping the write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.next_level_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.next_level_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.next_level_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.next_level_nameIndex, value);
        }
    }

    @Override
    public long realmGet$next_level_growth_points() {
        proxyState.getRealm$realm().checkIfValid();
        // Declared long like points, so no narrowing happens on the way out.
        return (long) proxyState.getRow$realm().getLong(columnInfo.next_level_growth_pointsIndex);
    }

    @Override
    public void realmSet$next_level_growth_points(long value) {
        // Stored at full 64-bit width on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.next_level_growth_pointsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.next_level_growth_pointsIndex, value);
    }

    @Override
    public String realmGet$level_en_name() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the stored string or null; no trimming or other conversion is applied.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.level_en_nameIndex);
    }

    @Override
    public void realmSet$level_en_name(String value) {
        // Same null routing as the other string setters, against level_en_nameIndex.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.level_en_nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.level_en_nameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level_en_nameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.level_en_nameIndex, value);
        }
    }

    @Override
    public String realmGet$level_bg_image() {
        proxyState.getRealm$realm().checkIfValid();
        // Returned as the raw stored string or null; nothing here interprets its contents.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.level_bg_imageIndex);
    }

    @Override
    public void realmSet$level_bg_image(String value) {
        // Null becomes setNull and any other value is stored as given, including an empty string.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.level_bg_imageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.level_bg_imageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level_bg_imageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.level_bg_imageIndex, value);
        }
    }

    @Override
    public String realmGet$growth_points_desc() {
        proxyState.getRealm$realm().checkIfValid();
        // Read with checkIfValid first, like every other getter.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.growth_points_descIndex);
    }

    @Override
    public void realmSet$growth_points_desc(String value) {
        // Accepted only while the context allows default values, then stored through the Table by
        // row index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.growth_points_descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.growth_points_descIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.growth_points_descIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.growth_points_descIndex, value);
        }
    }

    @Override
    public String realmGet$points_url() {
        proxyState.getRealm$realm().checkIfValid();
        // Returned exactly as stored, or null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.points_urlIndex);
    }

    @Override
    public void realmSet$points_url(String value) {
        // During construction the write goes through the Table; afterwards it goes through the
        // Row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.points_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.points_urlIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.points_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.points_urlIndex, value);
        }
    }

    /**
     * Follows the share_info link into class_ShareUserLevelInfo and returns the linked object, or
     * null when the link is empty.
     */
    @SuppressWarnings("cast")
    @Override
    public ShareUserLevelInfo realmGet$share_info() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null without touching the target table.
        if (proxyState.getRow$realm().isNullLink(columnInfo.share_infoIndex)) {
            return null;
        }
        // Builds an object for the linked row from its row index, passing false and an empty
        // exclude list as the context for that object.
        return (ShareUserLevelInfo) proxyState.getRealm$realm().get(ShareUserLevelInfo.class, proxyState.getRow$realm().getLink(columnInfo.share_infoIndex), false, Collections.<String>emptyList());
    }

    /**
     * Links this row to a ShareUserLevelInfo, or clears the link when given null. The two paths
     * differ in how they treat an unmanaged value.
     */
    @Override
    public void realmSet$share_info(ShareUserLevelInfo value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When share_info is excluded, the setter returns without touching the link.
            // createOrUpdateUsingJsonObject excludes it when the JSON carries share_info, and sets
            // the link itself afterwards on the managed path.
            if (proxyState.getExcludeFields$realm().contains("share_info")) {
                return;
            }
            // An unmanaged value is first copied into this Realm so the link can point at a row.
            // The cast requires this proxy's Realm to be a Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            // A null value clears the link, so a default of null during construction leaves the
            // row with no linked object.
            if (value == null) {
                row.nullifyLink(columnInfo.share_infoIndex);
            } else {
                // Rejects a managed value that is no longer valid, for example one whose row has
                // been deleted.
                if (!RealmObject.isValid((RealmModel) value)) {
                    throw new IllegalArgumentException("'value' is not a valid managed object.");
                }
                // Realm instances are compared by reference, so a value managed by a different
                // instance of the same file is also rejected.
                if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("'value' belongs to a different Realm.");
                }
                // Links by the target's row index within its own table, with the trailing true
                // flag also used by the other construction-time writes.
                row.getTable().setLink(columnInfo.share_infoIndex, row.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction the same checks run, but only after the Realm itself passes
        // checkIfValid.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.share_infoIndex);
        } else {
            // Unlike the construction path, an unmanaged value is not copied in here; it is
            // rejected. Callers must copy it into the Realm first.
            if (!RealmObject.isManaged(value) || !RealmObject.isValid((RealmModel) value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // Stores the target's row index in the link column; the target object itself is not
            // written.
            proxyState.getRow$realm().setLink(columnInfo.share_infoIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @Override
    public String realmGet$level_flags() {
        proxyState.getRealm$realm().checkIfValid();
        // Read like the other strings, from the last column added by initTable.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.level_flagsIndex);
    }

    @Override
    public void realmSet$level_flags(String value) {
        // Null goes to setNull and any other value to setString, both during and after
        // construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.level_flagsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.level_flagsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.level_flagsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.level_flagsIndex, value);
        }
    }

    /**
     * Adds MemberInfoBean to the schema when it is absent and otherwise returns the existing
     * entry, so a second call returns what the first one made.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("MemberInfoBean")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("MemberInfoBean");
            // The last boolean is true for each integer property and false for each string
            // property, which matches the NOT_NULLABLE and NULLABLE columns in initTable. The two
            // false flags before it are the same for every property.
            realmObjectSchema.add(new Property("user_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("type", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("level_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("level_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("level_flag", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("points", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("growth_points", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("last_growth_points", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("next_level_id", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("next_level_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("next_level_growth_points", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("level_en_name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("level_bg_image", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("growth_points_desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("points_url", RealmFieldType.STRING, false, false, false));
            // The link property needs the target's schema entry, so ShareUserLevelInfo's entry is
            // created first when it is not there yet.
            if (!realmSchema.contains("ShareUserLevelInfo")) {
                ShareUserLevelInfoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // share_info uses the link form of Property, which takes the target schema in place of
            // the three flags.
            realmObjectSchema.add(new Property("share_info", RealmFieldType.OBJECT, realmSchema.get("ShareUserLevelInfo")));
            realmObjectSchema.add(new Property("level_flags", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // An existing entry is returned without comparing its properties to those listed above.
        return realmSchema.get("MemberInfoBean");
    }

    /**
     * Creates class_MemberInfoBean with its 17 columns when it is absent. An existing table is
     * returned as it is, without any check of its columns; that check is done by validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_MemberInfoBean")) {
            Table table = sharedRealm.getTable("class_MemberInfoBean");
            // Columns are added in FIELD_NAMES order, so on a fresh table user_id comes first and
            // level_flags last.
            table.addColumn(RealmFieldType.INTEGER, "user_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "type", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "level_id", Table.NOT_NULLABLE);
            // String columns are created nullable and integer columns non-nullable, the same rule
            // validateTable enforces.
            table.addColumn(RealmFieldType.STRING, "level_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "level_flag", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "points", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "growth_points", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "last_growth_points", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "next_level_id", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "next_level_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.INTEGER, "next_level_growth_points", Table.NOT_NULLABLE);
            table.addColumn(RealmFieldType.STRING, "level_en_name", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "level_bg_image", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "growth_points_desc", Table.NULLABLE);
            table.addColumn(RealmFieldType.STRING, "points_url", Table.NULLABLE);
            // A link column needs its target table to exist, so ShareUserLevelInfo's table is
            // initialized first when it is absent.
            if (!sharedRealm.hasTable("class_ShareUserLevelInfo")) {
                ShareUserLevelInfoRealmProxy.initTable(sharedRealm);
            }
            // Added between points_url and level_flags, which keeps its position in step with
            // share_info in FIELD_NAMES.
            table.addColumnLink(RealmFieldType.OBJECT, "share_info", sharedRealm.getTable("class_ShareUserLevelInfo"));
            table.addColumn(RealmFieldType.STRING, "level_flags", Table.NULLABLE);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_MemberInfoBean");
    }

    /**
     * Checks that the stored table matches the 17 fields and their types, then returns the
     * resolved column info. Any mismatch throws RealmMigrationNeededException carrying the file
     * path.
     */
    public static MemberInfoBeanColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // An absent table is not created here; it throws in the final else branch.
        if (sharedRealm.hasTable("class_MemberInfoBean")) {
            Table table = sharedRealm.getTable("class_MemberInfoBean");
            final long columnCount = table.getColumnCount();
            // Exactly 17 columns passes straight on. With 15 columns it always throws; with 18 it
            // only logs at debug level when allowExtraColumns is true, and throws otherwise.
            if (columnCount != 17) {
                if (columnCount < 17) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
                }
            }
            // Maps each existing column name to its type, so the checks below test presence and
            // type by name, independent of column order.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Resolves the 17 indices by name before the field checks, because the nullability
            // checks and the return value both need them.
            final MemberInfoBeanColumnInfo columnInfo = new MemberInfoBeanColumnInfo(sharedRealm.getPath(), table);

            // This class declares no primary key, so a table that has one fails, and the message
            // names the key column.
            if (table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
            }

            // Each field is checked in three steps: presence, type, then nullability. The order
            // means a missing column is reported before any type problem.
            if (!columnTypes.containsKey("user_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("user_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'user_id' in existing Realm file.");
            }
            // Integer fields map to primitive Java types, so their columns must not accept null. A
            // nullable user_id column fails here.
            if (table.isColumnNullable(columnInfo.user_idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'user_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_id' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("type")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("type") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'type' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.typeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' does support null values in the existing Realm file. Use corresponding boxed type for field 'type' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("level_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("level_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'level_id' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.level_idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'level_id' or migrate using RealmObjectSchema.setNullable().");
            }

            // String fields follow the opposite rule: their columns must accept null, so a
            // non-nullable level_name column fails.
            if (!columnTypes.containsKey("level_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("level_name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'level_name' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.level_nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_name' is required. Either set @Required to field 'level_name' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("level_flag")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_flag' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("level_flag") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'level_flag' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.level_flagIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_flag' does support null values in the existing Realm file. Use corresponding boxed type for field 'level_flag' or migrate using RealmObjectSchema.setNullable().");
            }

            // points is checked as INTEGER like the int fields; the column type does not
            // distinguish long from int.
            if (!columnTypes.containsKey("points")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'points' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("points") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'points' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.pointsIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'points' does support null values in the existing Realm file. Use corresponding boxed type for field 'points' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("growth_points")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'growth_points' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("growth_points") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'growth_points' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.growth_pointsIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'growth_points' does support null values in the existing Realm file. Use corresponding boxed type for field 'growth_points' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("last_growth_points")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'last_growth_points' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("last_growth_points") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'last_growth_points' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.last_growth_pointsIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'last_growth_points' does support null values in the existing Realm file. Use corresponding boxed type for field 'last_growth_points' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("next_level_id")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'next_level_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("next_level_id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'next_level_id' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.next_level_idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'next_level_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'next_level_id' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("next_level_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'next_level_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("next_level_name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'next_level_name' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.next_level_nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'next_level_name' is required. Either set @Required to field 'next_level_name' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("next_level_growth_points")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'next_level_growth_points' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("next_level_growth_points") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'next_level_growth_points' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.next_level_growth_pointsIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'next_level_growth_points' does support null values in the existing Realm file. Use corresponding boxed type for field 'next_level_growth_points' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("level_en_name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_en_name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("level_en_name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'level_en_name' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.level_en_nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_en_name' is required. Either set @Required to field 'level_en_name' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("level_bg_image")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_bg_image' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("level_bg_image") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'level_bg_image' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.level_bg_imageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_bg_image' is required. Either set @Required to field 'level_bg_image' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("growth_points_desc")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'growth_points_desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("growth_points_desc") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'growth_points_desc' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.growth_points_descIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'growth_points_desc' is required. Either set @Required to field 'growth_points_desc' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("points_url")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'points_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("points_url") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'points_url' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.points_urlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'points_url' is required. Either set @Required to field 'points_url' or migrate using RealmObjectSchema.setNullable().");
            }

            // The link needs more than a type check: the target table must exist, and the link
            // column must point at a table with the same schema as class_ShareUserLevelInfo.
            if (!columnTypes.containsKey("share_info")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'share_info' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("share_info") != RealmFieldType.OBJECT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'ShareUserLevelInfo' for field 'share_info'");
            }
            if (!sharedRealm.hasTable("class_ShareUserLevelInfo")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_ShareUserLevelInfo' for field 'share_info'");
            }
            Table table_2 = sharedRealm.getTable("class_ShareUserLevelInfo");
            // Compares the link column's actual target with the expected table, and names both
            // tables in the message on a mismatch.
            if (!table.getLinkTarget(columnInfo.share_infoIndex).hasSameSchema(table_2)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'share_info': '" + table.getLinkTarget(columnInfo.share_infoIndex).getName() + "' expected - was '" + table_2.getName() + "'");
            }

            if (!columnTypes.containsKey("level_flags")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'level_flags' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("level_flags") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'level_flags' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.level_flagsIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'level_flags' is required. Either set @Required to field 'level_flags' or migrate using RealmObjectSchema.setNullable().");
            }

            // Reaching this line means every check passed. The returned info supplies the indices
            // the accessors use.
            return columnInfo;
        }
        else {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'MemberInfoBean' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates one managed MemberInfoBean and fills it from the keys present in json. update is
     * used only for the nested share_info object.
     */
    public static MemberInfoBean createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity 1, because share_info is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON carries share_info, the link is kept out of construction and set only
        // below, after the nested object exists.
        if (json.has("share_info")) {
            excludeFields.add("share_info");
        }
        // Creates the managed row before any JSON value is read. Every setter below writes through
        // it, and keys absent from json leave their columns as created.
        MemberInfoBean obj = realm.createObjectInternal(MemberInfoBean.class, true, excludeFields);

        // Each key is handled only if present. For a primitive field, an explicit JSON null throws
        // IllegalArgumentException, and this method does not remove the row created above or the
        // fields already set.
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$user_id((long) json.getLong("user_id"));
            }
        }
        // getInt coerces numbers and numeric strings, so "type": "7" and "type": 7.9 both store 7.
        if (json.has("type")) {
            if (json.isNull("type")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$type((int) json.getInt("type"));
            }
        }
        if (json.has("level_id")) {
            if (json.isNull("level_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level_id' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_id((int) json.getInt("level_id"));
            }
        }
        // Nullable strings accept JSON null and store null. getString turns a non-string value
        // into its text form, so 12 is stored as "12".
        if (json.has("level_name")) {
            if (json.isNull("level_name")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_name(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_name((String) json.getString("level_name"));
            }
        }
        if (json.has("level_flag")) {
            if (json.isNull("level_flag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'level_flag' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_flag((int) json.getInt("level_flag"));
            }
        }
        // Read with getLong, so values past int range, such as 5000000000, are kept intact.
        if (json.has("points")) {
            if (json.isNull("points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'points' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$points((long) json.getLong("points"));
            }
        }
        if (json.has("growth_points")) {
            if (json.isNull("growth_points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'growth_points' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$growth_points((int) json.getInt("growth_points"));
            }
        }
        if (json.has("last_growth_points")) {
            if (json.isNull("last_growth_points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'last_growth_points' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$last_growth_points((int) json.getInt("last_growth_points"));
            }
        }
        if (json.has("next_level_id")) {
            if (json.isNull("next_level_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'next_level_id' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_id((int) json.getInt("next_level_id"));
            }
        }
        if (json.has("next_level_name")) {
            if (json.isNull("next_level_name")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_name(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_name((String) json.getString("next_level_name"));
            }
        }
        if (json.has("next_level_growth_points")) {
            if (json.isNull("next_level_growth_points")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'next_level_growth_points' to null.");
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_growth_points((long) json.getLong("next_level_growth_points"));
            }
        }
        if (json.has("level_en_name")) {
            if (json.isNull("level_en_name")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_en_name(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_en_name((String) json.getString("level_en_name"));
            }
        }
        if (json.has("level_bg_image")) {
            if (json.isNull("level_bg_image")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_bg_image(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_bg_image((String) json.getString("level_bg_image"));
            }
        }
        if (json.has("growth_points_desc")) {
            if (json.isNull("growth_points_desc")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$growth_points_desc(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$growth_points_desc((String) json.getString("growth_points_desc"));
            }
        }
        if (json.has("points_url")) {
            if (json.isNull("points_url")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$points_url(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$points_url((String) json.getString("points_url"));
            }
        }
        // A non-null share_info is created or updated through ShareUserLevelInfoRealmProxy with
        // the same update flag, then linked on the managed path, which requires it to be valid and
        // in this Realm.
        if (json.has("share_info")) {
            if (json.isNull("share_info")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$share_info(null);
            } else {
                // getJSONObject throws JSONException when share_info is present but is neither
                // null nor an object, for example a string.
                ShareUserLevelInfo share_infoObj = ShareUserLevelInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("share_info"), update);
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$share_info(share_infoObj);
            }
        }
        if (json.has("level_flags")) {
            if (json.isNull("level_flags")) {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_flags(null);
            } else {
                ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_flags((String) json.getString("level_flags"));
            }
        }
        // Returns the managed object created above, not a detached copy.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged MemberInfoBean, then copies it into the Realm and
     * returns the managed result.
     */
    @SuppressWarnings("cast")
    public static MemberInfoBean createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Fields are collected on an unmanaged instance and copied into the Realm only after the
        // whole JSON object has been read.
        MemberInfoBean obj = new MemberInfoBean();
        reader.beginObject();
        // Keys may arrive in any order. A repeated key overwrites the value set earlier, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("user_id")) {
                // The null token is consumed before the throw, so the reader has already moved
                // past the value when the exception leaves.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'user_id' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$user_id((long) reader.nextLong());
                }
            } else if (name.equals("type")) {
                // nextInt throws NumberFormatException when the number does not fit in an int, for
                // example 3000000000 for type.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$type((int) reader.nextInt());
                }
            } else if (name.equals("level_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level_id' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_id((int) reader.nextInt());
                }
            } else if (name.equals("level_name")) {
                // For nullable strings the null token is skipped and the field set to null.
                // nextString also accepts a number token and returns its text.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_name(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_name((String) reader.nextString());
                }
            } else if (name.equals("level_flag")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'level_flag' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_flag((int) reader.nextInt());
                }
            } else if (name.equals("points")) {
                // nextLong accepts the full long range, so points can hold 5000000000 where an int
                // field would throw.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'points' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$points((long) reader.nextLong());
                }
            } else if (name.equals("growth_points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'growth_points' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$growth_points((int) reader.nextInt());
                }
            } else if (name.equals("last_growth_points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'last_growth_points' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$last_growth_points((int) reader.nextInt());
                }
            } else if (name.equals("next_level_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'next_level_id' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_id((int) reader.nextInt());
                }
            } else if (name.equals("next_level_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_name(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_name((String) reader.nextString());
                }
            } else if (name.equals("next_level_growth_points")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'next_level_growth_points' to null.");
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$next_level_growth_points((long) reader.nextLong());
                }
            } else if (name.equals("level_en_name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_en_name(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_en_name((String) reader.nextString());
                }
            } else if (name.equals("level_bg_image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_bg_image(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_bg_image((String) reader.nextString());
                }
            } else if (name.equals("growth_points_desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$growth_points_desc(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$growth_points_desc((String) reader.nextString());
                }
            } else if (name.equals("points_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$points_url(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$points_url((String) reader.nextString());
                }
            } else if (name.equals("share_info")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$share_info(null);
                } else {
                    // The nested object is read from the same reader, which consumes that whole
                    // sub-object. The result is stored on the unmanaged parent and carried into
                    // the Realm by copyToRealm below.
                    ShareUserLevelInfo share_infoObj = ShareUserLevelInfoRealmProxy.createUsingJsonStream(realm, reader);
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$share_info(share_infoObj);
                }
            } else if (name.equals("level_flags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_flags(null);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) obj).realmSet$level_flags((String) reader.nextString());
                }
            } else {
                // Unknown keys are skipped along with their values, so extra JSON data is ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; a malformed object fails here or earlier with the reader's
        // exception.
        reader.endObject();
        // Copies the filled unmanaged object into the Realm and returns the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed MemberInfoBean for object, reusing it when it is already managed by this
     * file and reusing earlier copies through the cache.
     */
    public static MemberInfoBean copyOrUpdate(Realm realm, MemberInfoBean object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose Realm is on a different thread is refused before any copy is
        // attempted.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm with the same file path is returned as it is, and
        // no row is added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so an
        // object reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MemberInfoBean) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Writes a new row holding every field of newObject and returns its proxy; the nested
     * share_info goes through the cache or ShareUserLevelInfoRealmProxy.copyOrUpdate.
     */
    public static MemberInfoBean copy(Realm realm, MemberInfoBean newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (MemberInfoBean) realmObjectProxy;
        } else {
            // Creates the target row first, with an empty exclude list and false for the flag
            // createOrUpdateUsingJsonObject passes as true.
            MemberInfoBean realmObject = realm.createObjectInternal(MemberInfoBean.class, false, Collections.<String>emptyList());
            // Recorded before any field is copied, so a link cycle leading back to newObject
            // resolves to this row instead of starting a second copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$user_id(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$user_id());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$type(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$type());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$level_id(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$level_id());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$level_name(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$level_name());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$level_flag(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$level_flag());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$points(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$points());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$growth_points(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$growth_points());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$last_growth_points(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$last_growth_points());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$next_level_id(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$next_level_id());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$next_level_name(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$next_level_name());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$next_level_growth_points(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$next_level_growth_points());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$level_en_name(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$level_en_name());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$level_bg_image(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$level_bg_image());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$growth_points_desc(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$growth_points_desc());
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$points_url(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$points_url());

            // The linked object is reused from the cache when it has already been copied.
            // Otherwise it goes through ShareUserLevelInfoRealmProxy.copyOrUpdate with the same
            // update flag and cache, and the result is linked.
            ShareUserLevelInfo share_infoObj = ((MemberInfoBeanRealmProxyInterface) newObject).realmGet$share_info();
            if (share_infoObj != null) {
                ShareUserLevelInfo cacheshare_info = (ShareUserLevelInfo) cache.get(share_infoObj);
                if (cacheshare_info != null) {
                    ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$share_info(cacheshare_info);
                } else {
                    ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$share_info(ShareUserLevelInfoRealmProxy.copyOrUpdate(realm, share_infoObj, update, cache));
                }
            } else {
                ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$share_info(null);
            }
            ((MemberInfoBeanRealmProxyInterface) realmObject).realmSet$level_flags(((MemberInfoBeanRealmProxyInterface) newObject).realmGet$level_flags());
            // Returns the managed proxy, which is also the value now cached for newObject.
            return realmObject;
        }
    }

    /**
     * Writes object as a new row through native table calls and returns that row's index. Nulls
     * are skipped, and the nested share_info is inserted as needed.
     */
    public static long insert(Realm realm, MemberInfoBean object, Map<RealmModel, Long> cache) {
        // An object already managed in a Realm with the same path is not inserted again; its
        // existing row index is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MemberInfoBean.class);
        // The native table pointer is fetched once and used for every write below. These writes go
        // through no proxy and make no per-write validity check.
        long tableNativePtr = table.getNativeTablePointer();
        MemberInfoBeanColumnInfo columnInfo = (MemberInfoBeanColumnInfo) realm.schema.getColumnInfo(MemberInfoBean.class);
        // Appends exactly one empty row, and every column below is written into it.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        // Recorded before the link is followed, so any later lookup in the same cache finds this
        // row.
        cache.put(object, rowIndex);
        // Primitive fields are always written. Each native write in this method passes false as
        // its last argument.
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_id(), false);
        // A null string is skipped rather than written, leaving the column as the new row holds
        // it.
        String realmGet$level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_name();
        if (realmGet$level_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_nameIndex, rowIndex, realmGet$level_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.level_flagIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$points(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$last_growth_points(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.next_level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_id(), false);
        String realmGet$next_level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_name();
        if (realmGet$next_level_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.next_level_nameIndex, rowIndex, realmGet$next_level_name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.next_level_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_growth_points(), false);
        String realmGet$level_en_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_en_name();
        if (realmGet$level_en_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_en_nameIndex, rowIndex, realmGet$level_en_name, false);
        }
        String realmGet$level_bg_image = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_bg_image();
        if (realmGet$level_bg_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_bg_imageIndex, rowIndex, realmGet$level_bg_image, false);
        }
        String realmGet$growth_points_desc = ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points_desc();
        if (realmGet$growth_points_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.growth_points_descIndex, rowIndex, realmGet$growth_points_desc, false);
        }
        String realmGet$points_url = ((MemberInfoBeanRealmProxyInterface)object).realmGet$points_url();
        if (realmGet$points_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.points_urlIndex, rowIndex, realmGet$points_url, false);
        }

        // The linked object is inserted first unless the cache already holds its row, and the link
        // is then set to that row index. A null share_info leaves the link column untouched.
        ShareUserLevelInfo share_infoObj = ((MemberInfoBeanRealmProxyInterface)object).realmGet$share_info();
        if (share_infoObj != null) {
            Long cacheshare_info = cache.get(share_infoObj);
            if (cacheshare_info == null) {
                cacheshare_info = ShareUserLevelInfoRealmProxy.insert(realm, share_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex, cacheshare_info, false);
        }
        String realmGet$level_flags = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flags();
        if (realmGet$level_flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_flagsIndex, rowIndex, realmGet$level_flags, false);
        }
        // Returns the index of the new row, which callers can cache or link to.
        return rowIndex;
    }

    /**
     * Batch form of insert. Objects already present in cache are skipped, and each new one gets
     * its own row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, pointer and column info are looked up once for the whole batch rather than per
        // object.
        Table table = realm.getTable(MemberInfoBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        MemberInfoBeanColumnInfo columnInfo = (MemberInfoBeanColumnInfo) realm.schema.getColumnInfo(MemberInfoBean.class);
        MemberInfoBean object = null;
        while (objects.hasNext()) {
            object = (MemberInfoBean) objects.next();
            // Objects already in the cache are skipped, so the same object listed twice yields one
            // row.
            if(!cache.containsKey(object)) {
                // A managed object in the same Realm file only has its existing row index cached,
                // and no row is added.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$user_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_id(), false);
                String realmGet$level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_name();
                if (realmGet$level_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_nameIndex, rowIndex, realmGet$level_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.level_flagIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$points(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$last_growth_points(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.next_level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_id(), false);
                String realmGet$next_level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_name();
                if (realmGet$next_level_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.next_level_nameIndex, rowIndex, realmGet$next_level_name, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.next_level_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_growth_points(), false);
                String realmGet$level_en_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_en_name();
                if (realmGet$level_en_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_en_nameIndex, rowIndex, realmGet$level_en_name, false);
                }
                String realmGet$level_bg_image = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_bg_image();
                if (realmGet$level_bg_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_bg_imageIndex, rowIndex, realmGet$level_bg_image, false);
                }
                String realmGet$growth_points_desc = ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points_desc();
                if (realmGet$growth_points_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.growth_points_descIndex, rowIndex, realmGet$growth_points_desc, false);
                }
                String realmGet$points_url = ((MemberInfoBeanRealmProxyInterface)object).realmGet$points_url();
                if (realmGet$points_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.points_urlIndex, rowIndex, realmGet$points_url, false);
                }

                ShareUserLevelInfo share_infoObj = ((MemberInfoBeanRealmProxyInterface)object).realmGet$share_info();
                if (share_infoObj != null) {
                    Long cacheshare_info = cache.get(share_infoObj);
                    if (cacheshare_info == null) {
                        cacheshare_info = ShareUserLevelInfoRealmProxy.insert(realm, share_infoObj, cache);
                    }
                    // This loop sets the link through the Table object, where the single-object
                    // insert uses the native pointer call.
                    table.setLink(columnInfo.share_infoIndex, rowIndex, cacheshare_info, false);
                }
                String realmGet$level_flags = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flags();
                if (realmGet$level_flags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_flagsIndex, rowIndex, realmGet$level_flags, false);
                }
            }
        }
    }

    /**
     * Writes object as a new row like insert, but writes explicit nulls for null strings and
     * clears the link when share_info is null.
     */
    public static long insertOrUpdate(Realm realm, MemberInfoBean object, Map<RealmModel, Long> cache) {
        // Same shortcut as insert: an object managed in the same file returns its own row index.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(MemberInfoBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        MemberInfoBeanColumnInfo columnInfo = (MemberInfoBeanColumnInfo) realm.schema.getColumnInfo(MemberInfoBean.class);
        // With no primary key on this class, there is no existing row to match, so each call
        // appends a new row just as insert does.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$user_id(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$type(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_id(), false);
        String realmGet$level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_name();
        if (realmGet$level_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_nameIndex, rowIndex, realmGet$level_name, false);
        } else {
            // Unlike insert, a null string is written as an explicit null rather than skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.level_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.level_flagIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flag(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$points(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.last_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$last_growth_points(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.next_level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_id(), false);
        String realmGet$next_level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_name();
        if (realmGet$next_level_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.next_level_nameIndex, rowIndex, realmGet$next_level_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.next_level_nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.next_level_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_growth_points(), false);
        String realmGet$level_en_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_en_name();
        if (realmGet$level_en_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_en_nameIndex, rowIndex, realmGet$level_en_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.level_en_nameIndex, rowIndex, false);
        }
        String realmGet$level_bg_image = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_bg_image();
        if (realmGet$level_bg_image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_bg_imageIndex, rowIndex, realmGet$level_bg_image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.level_bg_imageIndex, rowIndex, false);
        }
        String realmGet$growth_points_desc = ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points_desc();
        if (realmGet$growth_points_desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.growth_points_descIndex, rowIndex, realmGet$growth_points_desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.growth_points_descIndex, rowIndex, false);
        }
        String realmGet$points_url = ((MemberInfoBeanRealmProxyInterface)object).realmGet$points_url();
        if (realmGet$points_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.points_urlIndex, rowIndex, realmGet$points_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.points_urlIndex, rowIndex, false);
        }

        ShareUserLevelInfo share_infoObj = ((MemberInfoBeanRealmProxyInterface)object).realmGet$share_info();
        if (share_infoObj != null) {
            Long cacheshare_info = cache.get(share_infoObj);
            if (cacheshare_info == null) {
                // The nested object goes through ShareUserLevelInfoRealmProxy.insertOrUpdate
                // rather than insert, unless the cache already holds its row.
                cacheshare_info = ShareUserLevelInfoRealmProxy.insertOrUpdate(realm, share_infoObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex, cacheshare_info, false);
        } else {
            // A null share_info clears the link explicitly instead of leaving the column as it
            // was.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex);
        }
        String realmGet$level_flags = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flags();
        if (realmGet$level_flags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.level_flagsIndex, rowIndex, realmGet$level_flags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.level_flagsIndex, rowIndex, false);
        }
        // Returns the new row's index, the same value stored in cache for object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same skipping rules as the batch insert.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(MemberInfoBean.class);
        long tableNativePtr = table.getNativeTablePointer();
        MemberInfoBeanColumnInfo columnInfo = (MemberInfoBeanColumnInfo) realm.schema.getColumnInfo(MemberInfoBean.class);
        MemberInfoBean object = null;
        while (objects.hasNext()) {
            object = (MemberInfoBean) objects.next();
            // A cached object is skipped, so only its first occurrence in the iterator is written.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each object not yet seen gets one appended row, and the cache entry is made
                // before its link is followed.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1L);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.user_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$user_id(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$type(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_id(), false);
                String realmGet$level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_name();
                if (realmGet$level_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_nameIndex, rowIndex, realmGet$level_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.level_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.level_flagIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flag(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$points(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.last_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$last_growth_points(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.next_level_idIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_id(), false);
                String realmGet$next_level_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_name();
                if (realmGet$next_level_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.next_level_nameIndex, rowIndex, realmGet$next_level_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.next_level_nameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.next_level_growth_pointsIndex, rowIndex, ((MemberInfoBeanRealmProxyInterface)object).realmGet$next_level_growth_points(), false);
                String realmGet$level_en_name = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_en_name();
                if (realmGet$level_en_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_en_nameIndex, rowIndex, realmGet$level_en_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.level_en_nameIndex, rowIndex, false);
                }
                String realmGet$level_bg_image = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_bg_image();
                if (realmGet$level_bg_image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_bg_imageIndex, rowIndex, realmGet$level_bg_image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.level_bg_imageIndex, rowIndex, false);
                }
                String realmGet$growth_points_desc = ((MemberInfoBeanRealmProxyInterface)object).realmGet$growth_points_desc();
                if (realmGet$growth_points_desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.growth_points_descIndex, rowIndex, realmGet$growth_points_desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.growth_points_descIndex, rowIndex, false);
                }
                String realmGet$points_url = ((MemberInfoBeanRealmProxyInterface)object).realmGet$points_url();
                if (realmGet$points_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.points_urlIndex, rowIndex, realmGet$points_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.points_urlIndex, rowIndex, false);
                }

                ShareUserLevelInfo share_infoObj = ((MemberInfoBeanRealmProxyInterface)object).realmGet$share_info();
                if (share_infoObj != null) {
                    Long cacheshare_info = cache.get(share_infoObj);
                    if (cacheshare_info == null) {
                        cacheshare_info = ShareUserLevelInfoRealmProxy.insertOrUpdate(realm, share_infoObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex, cacheshare_info, false);
                } else {
                    // Clears the link on the new row through the native pointer when share_info is
                    // null.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.share_infoIndex, rowIndex);
                }
                String realmGet$level_flags = ((MemberInfoBeanRealmProxyInterface)object).realmGet$level_flags();
                if (realmGet$level_flags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.level_flagsIndex, rowIndex, realmGet$level_flags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.level_flagsIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject and follows share_info until maxDepth, reusing
     * copies through a cache keyed by the managed object.
     */
    public static MemberInfoBean createDetachedCopy(MemberInfoBean realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past maxDepth the copy stops with null. With maxDepth 0, the bean is copied at depth 0,
        // but share_info is requested at depth 1 and comes back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across the whole detach, so each managed object maps to a single
        // unmanaged copy.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MemberInfoBean unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so its links reach at least as
                // deep; it is returned as it is.
                return (MemberInfoBean) cachedObject.object;
            } else {
                // Seen before only at a greater depth, so its links were cut off sooner. The same
                // object is refilled and minDepth lowered: copied first at depth 2 with maxDepth
                // 2, its share_info was null; reached again at depth 1, it is refilled and
                // share_info is copied at depth 2.
                unmanagedObject = (MemberInfoBean) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new MemberInfoBean();
            // A new copy is cached together with the depth at which it was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$user_id(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$user_id());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$type(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$type());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$level_id(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$level_id());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$level_name(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$level_name());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$level_flag(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$level_flag());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$points(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$points());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$growth_points(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$growth_points());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$last_growth_points(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$last_growth_points());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$next_level_id(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$next_level_id());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$next_level_name(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$next_level_name());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$next_level_growth_points(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$next_level_growth_points());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$level_en_name(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$level_en_name());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$level_bg_image(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$level_bg_image());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$growth_points_desc(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$growth_points_desc());
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$points_url(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$points_url());

        // Deep copy of share_info
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$share_info(ShareUserLevelInfoRealmProxy.createDetachedCopy(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$share_info(), currentDepth + 1, maxDepth, cache));
        ((MemberInfoBeanRealmProxyInterface) unmanagedObject).realmSet$level_flags(((MemberInfoBeanRealmProxyInterface) realmObject).realmGet$level_flags());
        // Returns the unmanaged copy, which stays readable after the Realm closes because it no
        // longer uses a row.
        return unmanagedObject;
    }

    /**
     * Describes the row's current field values, or a fixed text when the object is invalid.
     */
    @Override
    public String toString() {
        // An invalid object returns a fixed text instead of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form MemberInfoBean = [{user_id:5},{type:1},...], and null strings
        // print as null.
        StringBuilder stringBuilder = new StringBuilder("MemberInfoBean = [");
        stringBuilder.append("{user_id:");
        stringBuilder.append(realmGet$user_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_id:");
        stringBuilder.append(realmGet$level_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_name:");
        stringBuilder.append(realmGet$level_name() != null ? realmGet$level_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_flag:");
        stringBuilder.append(realmGet$level_flag());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points:");
        stringBuilder.append(realmGet$points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growth_points:");
        stringBuilder.append(realmGet$growth_points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{last_growth_points:");
        stringBuilder.append(realmGet$last_growth_points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{next_level_id:");
        stringBuilder.append(realmGet$next_level_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{next_level_name:");
        stringBuilder.append(realmGet$next_level_name() != null ? realmGet$next_level_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{next_level_growth_points:");
        stringBuilder.append(realmGet$next_level_growth_points());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_en_name:");
        stringBuilder.append(realmGet$level_en_name() != null ? realmGet$level_en_name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_bg_image:");
        stringBuilder.append(realmGet$level_bg_image() != null ? realmGet$level_bg_image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{growth_points_desc:");
        stringBuilder.append(realmGet$growth_points_desc() != null ? realmGet$growth_points_desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{points_url:");
        stringBuilder.append(realmGet$points_url() != null ? realmGet$points_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{share_info:");
        // The linked object is printed only as its class name, so the text never walks into the
        // nested object.
        stringBuilder.append(realmGet$share_info() != null ? "ShareUserLevelInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{level_flags:");
        stringBuilder.append(realmGet$level_flags() != null ? realmGet$level_flags() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes proxyState so copyOrUpdate, the insert methods and realmSet$share_info can reach
     * another object's Realm and Row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values, matching what equals compares.
     */
    @Override
    public int hashCode() {
        // Identity is the Realm path, the table name and the row index, so two proxies for the
        // same row hash alike even when made separately.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: rowIndex 5 adds (int)(5 ^ 0) = 5 in the last step, while an index of 2^32 + 5
        // folds in its high word: (int)(4294967301 ^ 1) = 4.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same Realm
     * file.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same runtime class, so a plain unmanaged MemberInfoBean never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        MemberInfoBeanRealmProxy aMemberInfoBean = (MemberInfoBeanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMemberInfoBean.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal and a single null path
        // does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMemberInfoBean.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same file and table with different rows are different objects, even when every field
        // matches.
        if (proxyState.getRow$realm().getIndex() != aMemberInfoBean.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the table name used by initTable and validateTable: the class name with class_ in
     * front.
     */
    public static String getTableName() {
        return "class_MemberInfoBean";
    }

}
