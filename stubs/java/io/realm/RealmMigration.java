// Stands in for the Realm library (io.realm.RealmMigration): moves a stored schema to a new version.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
