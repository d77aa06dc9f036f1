// Stands in for the Realm library (io.realm.RealmQuery): conditions on the fields of one model class,
// evaluated over its in-memory table.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final Table table;
    private final List<long[]> columns = new ArrayList<long[]>();
    private final List<List<Object>> accepted = new ArrayList<List<Object>>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.table = realm.schema.getTable(clazz);
    }

    /** The value of a column of a row, as the query compares it. */
    static Object value(Row row, long column) {
        if (row.isNull(column)) {
            return null;
        }
        switch (row.getTable().getColumnType(column)) {
            case INTEGER: return row.getLong(column);
            case BOOLEAN: return row.getBoolean(column);
            case STRING: return row.getString(column);
            case FLOAT: return row.getFloat(column);
            case DOUBLE: return row.getDouble(column);
            default: throw new IllegalArgumentException("Field '" + row.getTable().getColumnName(column) + "' cannot be compared.");
        }
    }

    private long column(String fieldName, RealmFieldType type) {
        long column = table.getColumnIndex(fieldName);
        if (column == Table.NO_MATCH) {
            throw new IllegalArgumentException(String.format("Field '%s' does not exist.", fieldName));
        }
        if (table.getColumnType(column) != type) {
            throw new IllegalArgumentException(String.format("Field '%s': type mismatch. Was %s, expected %s.",
                    fieldName, table.getColumnType(column), type));
        }
        return column;
    }

    private RealmQuery<E> condition(String fieldName, RealmFieldType type, List<Object> values) {
        realm.checkIfValid();
        columns.add(new long[]{column(fieldName, type)});
        accepted.add(values);
        return this;
    }

    private static List<Object> longs(Number... values) {
        List<Object> result = new ArrayList<Object>();
        for (Number value : values) {
            result.add(value == null ? null : value.longValue());
        }
        return result;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, RealmFieldType.STRING, Arrays.<Object>asList(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, RealmFieldType.INTEGER, longs(value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, RealmFieldType.INTEGER, longs(value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return condition(fieldName, RealmFieldType.STRING, Arrays.<Object>asList((Object[]) values));
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return condition(fieldName, RealmFieldType.INTEGER, longs(values));
    }

    private List<UncheckedRow> matches(boolean firstOnly) {
        realm.checkIfValid();
        List<UncheckedRow> rows = new ArrayList<UncheckedRow>();
        synchronized (table) {
            for (long i = 0; i < table.size(); i++) {
                UncheckedRow row = table.getUncheckedRow(i);
                boolean match = true;
                for (int c = 0; c < columns.size() && match; c++) {
                    match = accepted.get(c).contains(value(row, columns.get(c)[0]));
                }
                if (match) {
                    rows.add(row);
                    if (firstOnly) {
                        break;
                    }
                }
            }
        }
        return rows;
    }

    public RealmResults<E> findAll() {
        // These results hold only the rows that match now: rows added or changed later never join
        // them, unlike Realm's live results.
        return new RealmResults<E>(realm, clazz, matches(false));
    }

    /** The first matching object, or null when there is none. */
    public E findFirst() {
        List<UncheckedRow> rows = matches(true);
        return rows.isEmpty() ? null : realm.get(clazz, rows.get(0));
    }

    public long count() {
        return matches(false).size();
    }
}
