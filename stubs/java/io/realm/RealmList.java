// Stands in for the Realm library (io.realm.RealmList): a plain list while unmanaged, and a view
// of a list column of a row while managed.
package io.realm;

import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.UncheckedRow;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmList<E extends RealmModel> extends AbstractList<E> {
    private static final String ONLY_IN_MANAGED_MODE_MESSAGE = "This method is only available in managed mode";

    private final List<E> unmanagedList;
    private final LinkView view;
    private final Class<E> clazz;
    private final BaseRealm realm;

    public RealmList() {
        unmanagedList = new ArrayList<E>();
        view = null;
        clazz = null;
        realm = null;
    }

    RealmList(Class<E> clazz, LinkView linkView, BaseRealm realm) {
        this.unmanagedList = null;
        this.view = linkView;
        this.clazz = clazz;
        this.realm = realm;
    }

    public boolean isManaged() {
        return realm != null;
    }

    private void checkValidView() {
        realm.checkIfValid();
        if (!view.isAttached()) {
            throw new IllegalStateException("Realm instance has been closed or this object or its parent has been deleted.");
        }
    }

    private static void checkValidObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values");
        }
    }

    /** The row of the object in this list's Realm, copying an unmanaged object in first. */
    @SuppressWarnings("unchecked")
    private long rowIndexOf(E object) {
        if (!(object instanceof RealmObjectProxy)
                || ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != realm) {
            // The stub always uses copyToRealm, even for a class with a primary key, where Realm
            // calls copyToRealmOrUpdate and so updates the stored object instead of adding a
            // second one.
            object = ((Realm) realm).copyToRealm(object);
        }
        return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }

    @Override
    public void add(int location, E object) {
        checkValidObject(object);
        if (isManaged()) {
            checkValidView();
            if (location < 0 || location > size()) {
                throw new IndexOutOfBoundsException("Invalid index " + location + ", size is " + size());
            }
            view.insert(location, rowIndexOf(object));
        } else {
            unmanagedList.add(location, object);
        }
        modCount++;
    }

    @Override
    public boolean add(E object) {
        checkValidObject(object);
        if (isManaged()) {
            checkValidView();
            view.add(rowIndexOf(object));
        } else {
            unmanagedList.add(object);
        }
        modCount++;
        return true;
    }

    @Override
    public E set(int location, E object) {
        checkValidObject(object);
        if (isManaged()) {
            checkValidView();
            E old = get(location);
            view.set(location, rowIndexOf(object));
            return old;
        }
        return unmanagedList.set(location, object);
    }

    @Override
    public E remove(int location) {
        E removed;
        if (isManaged()) {
            checkValidView();
            removed = get(location);
            view.remove(location);
        } else {
            removed = unmanagedList.remove(location);
        }
        modCount++;
        return removed;
    }

    @Override
    public void clear() {
        if (isManaged()) {
            checkValidView();
            view.clear();
        } else {
            unmanagedList.clear();
        }
        modCount++;
    }

    @Override
    public E get(int location) {
        if (isManaged()) {
            checkValidView();
            return realm.get(clazz, view.getTargetRowIndex(location), false, java.util.Collections.<String>emptyList());
        }
        return unmanagedList.get(location);
    }

    @Override
    public int size() {
        if (isManaged()) {
            checkValidView();
            return (int) view.size();
        }
        return unmanagedList.size();
    }

    /** The managed list's objects in the order of the field, as RealmResults. */
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (!isManaged()) {
            throw new UnsupportedOperationException(ONLY_IN_MANAGED_MODE_MESSAGE);
        }
        checkValidView();
        List<UncheckedRow> rows = new ArrayList<UncheckedRow>();
        for (long i = 0; i < view.size(); i++) {
            rows.add(view.getTargetTable().getUncheckedRow(view.getTargetRowIndex(i)));
        }
        return new RealmResults<E>(realm, clazz, RealmResults.sorted(rows, fieldName, sortOrder));
    }

    /** Removes the list's objects from the Realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (!isManaged()) {
            throw new UnsupportedOperationException(ONLY_IN_MANAGED_MODE_MESSAGE);
        }
        checkValidView();
        if (view.size() > 0) {
            view.removeAllTargetRowsFromRealm();
            modCount++;
            return true;
        }
        return false;
    }
}
