// Stands in for the Realm library (io.realm.RealmObject): the base class of stored model classes.
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

public abstract class RealmObject implements RealmModel {

    /** Removes this managed object's row; its accessors are unusable afterwards. */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmObjectProxy)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState proxyState = ((RealmObjectProxy) this).realmGet$proxyState();
        Row row = proxyState.getRow$realm();
        if (row == null || !row.isAttached()) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        proxyState.getRealm$realm().checkIfValid();
        row.getTable().moveLastOver(row.getIndex());
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObjectProxy) {
            ProxyState proxyState = ((RealmObjectProxy) object).realmGet$proxyState();
            Row row = proxyState.getRow$realm();
            return row != null && row.isAttached() && !proxyState.getRealm$realm().isClosed();
        }
        return true;
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return object instanceof RealmObjectProxy;
    }
}
