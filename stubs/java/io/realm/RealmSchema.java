// Stands in for the Realm library (io.realm.RealmSchema): the classes stored in a Realm, and the
// tables and column indices of the model classes.
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {
    private static final String TABLE_PREFIX = "class_";
    private final BaseRealm realm;
    final Map<Class<? extends RealmModel>, ColumnInfo> columnInfo = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    public boolean contains(String className) {
        return realm.sharedRealm.hasTable(TABLE_PREFIX + className);
    }

    public RealmObjectSchema get(String className) {
        return contains(className) ? new RealmObjectSchema(realm.sharedRealm.getTable(TABLE_PREFIX + className)) : null;
    }

    public RealmObjectSchema create(String className) {
        if (contains(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        return new RealmObjectSchema(realm.sharedRealm.getTable(TABLE_PREFIX + className));
    }

    Class<? extends RealmModel> modelClass(Class<? extends RealmModel> clazz) {
        // A proxy class stands for the model class it extends.
        if (!columnInfo.containsKey(clazz) && columnInfo.containsKey(clazz.getSuperclass())) {
            return clazz.getSuperclass().asSubclass(RealmModel.class);
        }
        return clazz;
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfo.get(modelClass(clazz));
        if (info == null) {
            throw new IllegalArgumentException(clazz + " is not part of the schema for this Realm.");
        }
        return info;
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        getColumnInfo(clazz);
        return realm.sharedRealm.getTable(realm.configuration.getSchemaMediator().getTableName(modelClass(clazz)));
    }
}
