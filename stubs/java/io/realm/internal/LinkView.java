// Stands in for the Realm library (io.realm.internal.LinkView): the list of linked rows held in
// one list column of one row. Linked rows that were removed drop out of the list.
package io.realm.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LinkView {
    private final Table table;
    private final long columnIndex;
    private final Table.Rec row;

    LinkView(Table table, long columnIndex, Table.Rec row) {
        this.table = table;
        this.columnIndex = columnIndex;
        this.row = row;
    }

    @SuppressWarnings("unchecked")
    private ArrayList<Table.Rec> links() {
        ArrayList<Table.Rec> links = (ArrayList<Table.Rec>) table.get(columnIndex, row);
        synchronized (table) {
            for (Iterator<Table.Rec> it = links.iterator(); it.hasNext(); ) {
                if (it.next().index < 0) {
                    if (table.shared.isInTransaction()) {
                        change(links);
                    }
                    it.remove();
                }
            }
        }
        return links;
    }

    /** Records the list as it is, so a cancelled transaction restores it. */
    private ArrayList<Table.Rec> change(final ArrayList<Table.Rec> links) {
        table.shared.checkWrite();
        final List<Table.Rec> old = new ArrayList<Table.Rec>(links);
        table.shared.record(new Runnable() {
            @Override
            public void run() {
                links.clear();
                links.addAll(old);
            }
        });
        return links;
    }

    public Table getTargetTable() {
        return table.getLinkTarget(columnIndex);
    }

    public boolean isAttached() {
        return row.index >= 0;
    }

    public long size() {
        return links().size();
    }

    public long getTargetRowIndex(long pos) {
        return links().get((int) pos).index;
    }

    public void add(long rowIndex) {
        change(links()).add(getTargetTable().rows.get((int) rowIndex));
    }

    public void insert(long pos, long rowIndex) {
        change(links()).add((int) pos, getTargetTable().rows.get((int) rowIndex));
    }

    public void set(long pos, long rowIndex) {
        change(links()).set((int) pos, getTargetTable().rows.get((int) rowIndex));
    }

    public void remove(long pos) {
        change(links()).remove((int) pos);
    }

    public void clear() {
        change(links()).clear();
    }

    /** Removes every linked row from its table, which also empties this list. */
    public void removeAllTargetRowsFromRealm() {
        Table target = getTargetTable();
        for (Table.Rec rec : new ArrayList<Table.Rec>(links())) {
            if (rec.index >= 0) {
                target.moveLastOver(rec.index);
            }
        }
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        ((LinkView) Table.fromPointer(nativeLinkViewPtr)).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        ((LinkView) Table.fromPointer(nativeLinkViewPtr)).clear();
    }
}
