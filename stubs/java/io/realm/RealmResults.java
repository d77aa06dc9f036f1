// Stands in for the Realm library (io.realm.RealmResults): the objects a query found, in the order
// asked for; objects removed since drop out.
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    private final List<UncheckedRow> rows;

    RealmResults(BaseRealm realm, Class<E> clazz, List<UncheckedRow> rows) {
        this.realm = realm;
        this.clazz = clazz;
        this.rows = rows;
    }

    private List<UncheckedRow> rows() {
        realm.checkIfValid();
        for (Iterator<UncheckedRow> it = rows.iterator(); it.hasNext(); ) {
            if (!it.next().isAttached()) {
                it.remove();
            }
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return realm.get(clazz, rows().get(location));
    }

    @Override
    public int size() {
        return rows().size();
    }

    /** A new RealmResults in the order of the field; null values come first in ascending order. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(realm, clazz, sorted(rows(), fieldName, sortOrder));
    }

    static <R extends Row> List<R> sorted(List<R> rows, String fieldName, Sort sortOrder) {
        List<R> result = new ArrayList<R>(rows);
        // An empty list is returned without checking the field name, whereas Realm rejects an
        // unknown sort field even when there are no results.
        if (result.isEmpty()) {
            return result;
        }
        final long column = result.get(0).getTable().getColumnIndex(fieldName);
        if (column < 0) {
            throw new IllegalArgumentException(String.format("Field '%s' does not exist.", fieldName));
        }
        final int direction = sortOrder == Sort.DESCENDING ? -1 : 1;
        Collections.sort(result, new Comparator<R>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(R left, R right) {
                Comparable<Object> a = (Comparable<Object>) RealmQuery.value(left, column);
                Object b = RealmQuery.value(right, column);
                int order = a == null ? (b == null ? 0 : -1) : (b == null ? 1 : a.compareTo(b));
                return direction * order;
            }
        });
        return result;
    }

    /** Removes every object of these results from the Realm. */
    public boolean deleteAllFromRealm() {
        List<UncheckedRow> targets = new ArrayList<UncheckedRow>(rows());
        for (UncheckedRow row : targets) {
            row.getTable().moveLastOver(row.getIndex());
        }
        return !targets.isEmpty();
    }
}
