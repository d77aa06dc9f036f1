// Stands in for the Realm library (io.realm.internal.Table): an in-memory table whose rows keep
// their values by column index. Removing a row moves the last row into its place, as Realm does.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class Table {
    public static final long NO_MATCH = -1;
    public static final boolean NULLABLE = true;
    public static final boolean NOT_NULLABLE = false;

    /** Native pointers handed to the generated proxies are positions in this list. */
    private static final List<Object> POINTERS = new ArrayList<Object>();

    /**
     * Each call appends the object and returns its position, so a pointer here is a list index
     * rather than a native address as in Realm.
     */
    static synchronized long pointerOf(Object target) {
        POINTERS.add(target);
        return POINTERS.size() - 1;
    }

    static synchronized Object fromPointer(long pointer) {
        return POINTERS.get((int) pointer);
    }

    static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table target;

        Column(String name, RealmFieldType type, boolean nullable, Table target) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.target = target;
        }

        Object defaultValue() {
            switch (type) {
                case INTEGER: return nullable ? null : (Object) 0L;
                case BOOLEAN: return nullable ? null : (Object) Boolean.FALSE;
                case FLOAT: return nullable ? null : (Object) 0f;
                case DOUBLE: return nullable ? null : (Object) 0d;
                case STRING: return nullable ? null : "";
                case LIST: return new ArrayList<Rec>();
                default: return null;
            }
        }
    }

    /** One row: its values by column, and its current position (-1 once removed). */
    static final class Rec {
        Object[] values;
        int index;
    }

    final SharedRealm shared;
    private final String name;
    private final long nativePtr;
    final List<Column> columns = new ArrayList<Column>();
    final ArrayList<Rec> rows = new ArrayList<Rec>();
    private long primaryKey = NO_MATCH;

    Table(SharedRealm shared, String name) {
        this.shared = shared;
        this.name = name;
        this.nativePtr = pointerOf(this);
    }

    public String getName() {
        return name;
    }

    public long getNativeTablePointer() {
        return nativePtr;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    public Table getLinkTarget(long columnIndex) {
        return columns.get((int) columnIndex).target;
    }

    public boolean hasSameSchema(Table table) {
        // Only the table names are compared here, whereas Realm's Table compares the column
        // layouts of the two tables.
        return table != null && name.equals(table.name);
    }

    public long addColumn(RealmFieldType type, String name, boolean isNullable) {
        return addColumn(new Column(name, type, isNullable, null));
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table table) {
        return addColumn(new Column(columnName, type, type == RealmFieldType.OBJECT, table));
    }

    private synchronized long addColumn(Column column) {
        shared.checkWrite();
        if (getColumnIndex(column.name) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + name + "': " + column.name);
        }
        columns.add(column);
        for (Rec rec : rows) {
            Object[] values = new Object[columns.size()];
            System.arraycopy(rec.values, 0, values, 0, rec.values.length);
            values[values.length - 1] = column.defaultValue();
            rec.values = values;
        }
        return columns.size() - 1;
    }

    /** An empty name means the table has no primary key. */
    public void setPrimaryKey(String columnName) {
        primaryKey = columnName == null || columnName.isEmpty() ? NO_MATCH : getColumnIndex(columnName);
    }

    public boolean hasPrimaryKey() {
        return primaryKey != NO_MATCH;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long size() {
        return rows.size();
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, rows.get((int) index));
    }

    public synchronized long addEmptyRow() {
        shared.checkWrite();
        final Rec rec = new Rec();
        rec.values = new Object[columns.size()];
        for (int i = 0; i < rec.values.length; i++) {
            rec.values[i] = columns.get(i).defaultValue();
        }
        rec.index = rows.size();
        rows.add(rec);
        shared.record(new Runnable() {
            @Override
            public void run() {
                rows.remove(rows.size() - 1);
                rec.index = -1;
            }
        });
        return rec.index;
    }

    /** Removes the row; the last row takes its position. */
    public synchronized void moveLastOver(long rowIndex) {
        shared.checkWrite();
        final int index = (int) rowIndex;
        final int last = rows.size() - 1;
        final Rec removed = rows.get(index);
        final Rec moved = rows.get(last);
        rows.set(index, moved);
        moved.index = index;
        rows.remove(last);
        removed.index = -1;
        shared.record(new Runnable() {
            @Override
            public void run() {
                rows.add(moved);
                moved.index = last;
                rows.set(index, removed);
                removed.index = index;
            }
        });
    }

    public synchronized void clear() {
        shared.checkWrite();
        final List<Rec> old = new ArrayList<Rec>(rows);
        for (Rec rec : rows) {
            rec.index = -1;
        }
        rows.clear();
        shared.record(new Runnable() {
            @Override
            public void run() {
                rows.addAll(old);
                for (int i = 0; i < rows.size(); i++) {
                    rows.get(i).index = i;
                }
            }
        });
    }

    Object get(long columnIndex, Rec rec) {
        if (rec.index < 0) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        return rec.values[(int) columnIndex];
    }

    synchronized void set(long columnIndex, final Rec rec, Object value) {
        shared.checkWrite();
        final int column = (int) columnIndex;
        final Object old = get(column, rec);
        Column spec = columns.get(column);
        if (value == null && !spec.nullable && spec.type != RealmFieldType.OBJECT) {
            throw new IllegalArgumentException("Trying to set a non-nullable field '" + spec.name + "' to null.");
        }
        rec.values[column] = value;
        shared.record(new Runnable() {
            @Override
            public void run() {
                rec.values[column] = old;
            }
        });
    }

    private Rec rec(long rowIndex) {
        return rows.get((int) rowIndex);
    }

    /**
     * Every setter in this stub ignores isDefault, whereas Realm's Table passes it on to its
     * native setter.
     */
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        set(columnIndex, rec(rowIndex), value);
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rec(rowIndex), value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        set(columnIndex, rec(rowIndex), value);
    }

    public void setFloat(long columnIndex, long rowIndex, float value, boolean isDefault) {
        set(columnIndex, rec(rowIndex), value);
    }

    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {
        set(columnIndex, rec(rowIndex), value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        set(columnIndex, rec(rowIndex), null);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        set(columnIndex, rec(rowIndex), getLinkTarget(columnIndex).rec(value));
    }

    // The native entry points of the generated insert code, taking the table's pointer.

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        long index = -1;
        for (long i = 0; i < rows; i++) {
            index = ((Table) fromPointer(nativeTablePtr)).addEmptyRow();
        }
        return index;
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetFloat(long nativeTablePtr, long columnIndex, long rowIndex, float value, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setFloat(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setDouble(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        ((Table) fromPointer(nativeTablePtr)).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        ((Table) fromPointer(nativeTablePtr)).setNull(columnIndex, rowIndex, false);
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        Table table = (Table) fromPointer(nativeTablePtr);
        return pointerOf(new LinkView(table, columnIndex, table.rec(rowIndex)));
    }
}
