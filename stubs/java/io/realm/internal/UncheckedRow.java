// Stands in for the Realm library (io.realm.internal.UncheckedRow): a row of an in-memory Table.
// It follows its row when rows move, and is detached once the row is removed.
package io.realm.internal;

public class UncheckedRow implements Row {
    private final Table table;
    private final Table.Rec rec;

    UncheckedRow(Table table, Table.Rec rec) {
        this.table = table;
        this.rec = rec;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getIndex() {
        return rec.index;
    }

    @Override
    public boolean isAttached() {
        return rec.index >= 0;
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.get(columnIndex, rec);
    }

    @Override
    public long getLong(long columnIndex) {
        return (Long) table.get(columnIndex, rec);
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        return (Boolean) table.get(columnIndex, rec);
    }

    @Override
    public float getFloat(long columnIndex) {
        return (Float) table.get(columnIndex, rec);
    }

    @Override
    public double getDouble(long columnIndex) {
        return (Double) table.get(columnIndex, rec);
    }

    @Override
    public boolean isNull(long columnIndex) {
        return table.get(columnIndex, rec) == null;
    }

    @Override
    public long getLink(long columnIndex) {
        return ((Table.Rec) table.get(columnIndex, rec)).index;
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        Table.Rec target = (Table.Rec) table.get(columnIndex, rec);
        return target == null || target.index < 0;
    }

    @Override
    public LinkView getLinkList(long columnIndex) {
        table.get(columnIndex, rec);
        return new LinkView(table, columnIndex, rec);
    }

    @Override
    public void setString(long columnIndex, String value) {
        table.set(columnIndex, rec, value);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.set(columnIndex, rec, value);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.set(columnIndex, rec, value);
    }

    @Override
    public void setFloat(long columnIndex, float value) {
        table.set(columnIndex, rec, value);
    }

    @Override
    public void setDouble(long columnIndex, double value) {
        table.set(columnIndex, rec, value);
    }

    @Override
    public void setNull(long columnIndex) {
        table.set(columnIndex, rec, null);
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.setLink(columnIndex, rec.index, value, false);
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.set(columnIndex, rec, null);
    }
}
