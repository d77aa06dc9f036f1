// Stands in for the Realm library (io.realm.DynamicRealm): the Realm a migration works on.
package io.realm;

import io.realm.internal.SharedRealm;

public class DynamicRealm extends BaseRealm {

    DynamicRealm(RealmConfiguration configuration, SharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public RealmSchema getSchema() {
        checkIfValid();
        return schema;
    }
}
