// Stands in for the Realm library (io.realm.RealmConfiguration): names a Realm and how it is set up.
package io.realm;

import io.realm.internal.RealmProxyMediator;

import java.io.File;

public class RealmConfiguration {
    private static RealmProxyMediator defaultMediator;

    private final String path;
    private final String assetFilePath;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.path = new File(builder.directory, builder.fileName).getAbsolutePath();
        this.assetFilePath = builder.assetFilePath;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    public String getPath() {
        return path;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    String getAssetFilePath() {
        return assetFilePath;
    }

    /** The mediator the annotation processor generated for the default module. */
    synchronized RealmProxyMediator getSchemaMediator() {
        // This is always the default module's mediator, shared by every configuration, whereas
        // Realm builds the mediator from the modules a configuration names.
        if (defaultMediator == null) {
            try {
                java.lang.reflect.Constructor<?> constructor =
                        Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                defaultMediator = (RealmProxyMediator) constructor.newInstance();
            } catch (Exception e) {
                throw new io.realm.exceptions.RealmException("Could not find io.realm.DefaultRealmModuleMediator", e);
            }
        }
        return defaultMediator;
    }

    public static class Builder {
        private final File directory;
        private String fileName = Realm.DEFAULT_REALM_NAME;
        private String assetFilePath;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder() {
            if (BaseRealm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = BaseRealm.applicationContext.getFilesDir();
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        /** The Realm starts from this asset, read the first time the Realm is opened. */
        public Builder assetFile(String assetFile) {
            if (assetFile == null || assetFile.isEmpty()) {
                throw new IllegalArgumentException("A non-empty asset file path must be provided");
            }
            this.assetFilePath = assetFile;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            // Realm's build refuses an asset file combined with deleteRealmIfMigrationNeeded, but
            // this stub builds any combination.
            return new RealmConfiguration(this);
        }
    }
}
