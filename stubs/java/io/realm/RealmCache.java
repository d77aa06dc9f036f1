// Stands in for the Realm library (io.realm.RealmCache): one Realm instance per file and thread,
// counted, over the file's in-memory tables, which stay for the life of the process.
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.SharedRealm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class RealmCache {
    private static final Map<String, RealmCache> CACHES = new HashMap<String, RealmCache>();

    private SharedRealm sharedRealm;
    private final Map<Long, Realm> realms = new HashMap<Long, Realm>();
    private final Map<Long, Integer> counts = new HashMap<Long, Integer>();

    static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = configuration.getPath();
        RealmCache cache = CACHES.get(path);
        if (cache == null) {
            cache = new RealmCache();
            cache.sharedRealm = new SharedRealm(path);
            CACHES.put(path, cache);
        }
        long threadId = Thread.currentThread().getId();
        // A later call for the same path reuses the cached instance or SharedRealm without
        // comparing configurations. Realm throws IllegalArgumentException when a file that is
        // already open is opened with a different configuration.
        Realm realm = cache.realms.get(threadId);
        if (realm != null) {
            cache.counts.put(threadId, cache.counts.get(threadId) + 1);
            return realm;
        }
        realm = cache.open(configuration);
        cache.realms.put(threadId, realm);
        cache.counts.put(threadId, 1);
        return realm;
    }

    /** Returns true when the last reference of this thread's instance is gone. */
    static synchronized boolean release(BaseRealm realm) {
        RealmCache cache = CACHES.get(realm.getPath());
        Long threadId = realm.threadId;
        if (cache == null || cache.realms.get(threadId) != realm) {
            return true;
        }
        int count = cache.counts.get(threadId) - 1;
        if (count > 0) {
            cache.counts.put(threadId, count);
            return false;
        }
        cache.realms.remove(threadId);
        cache.counts.remove(threadId);
        return true;
    }

    static synchronized boolean delete(RealmConfiguration configuration) {
        RealmCache cache = CACHES.get(configuration.getPath());
        if (cache != null && !cache.realms.isEmpty()) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remaining open instances: " + cache.realms.size());
        }
        return CACHES.remove(configuration.getPath()) != null;
    }

    private Realm open(RealmConfiguration configuration) {
        long version = sharedRealm.getSchemaVersion();
        long required = configuration.getSchemaVersion();
        if (version != -1 && version != required) {
            if (version > required) {
                throw new IllegalArgumentException(String.format("Provided schema version %d is less than last set version %d.", required, version));
            }
            if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                // Realm deletes the file on disk here, while this stub just starts a fresh, empty
                // SharedRealm for the path.
                sharedRealm = new SharedRealm(configuration.getPath());
            } else if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        "Realm on disk need to migrate from v" + version + " to v" + required);
            } else {
                migrate(configuration, version, required);
            }
        }
        boolean fresh = sharedRealm.getSchemaVersion() == -1;
        Realm realm = new Realm(configuration, sharedRealm);
        RealmProxyMediator mediator = configuration.getSchemaMediator();
        if (fresh) {
            sharedRealm.beginTransaction();
            for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
                mediator.createTable(clazz, sharedRealm);
            }
            sharedRealm.setSchemaVersion(required);
            sharedRealm.commitTransaction();
        }
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            realm.schema.columnInfo.put(clazz, mediator.validateTable(clazz, sharedRealm, false));
        }
        if (fresh && configuration.getAssetFilePath() != null) {
            readAsset(realm, configuration.getAssetFilePath());
        }
        return realm;
    }

    private void migrate(RealmConfiguration configuration, long oldVersion, long newVersion) {
        DynamicRealm dynamicRealm = new DynamicRealm(configuration, sharedRealm);
        dynamicRealm.beginTransaction();
        try {
            configuration.getMigration().migrate(dynamicRealm, oldVersion, newVersion);
            sharedRealm.setSchemaVersion(newVersion);
            dynamicRealm.commitTransaction();
        } catch (RuntimeException e) {
            dynamicRealm.cancelTransaction();
            throw e;
        } finally {
            dynamicRealm.close();
        }
    }

    /**
     * An asset Realm here is a JSON object: for each model class name, an array of its objects,
     * written as Realm's JSON import reads them.
     */
    private static void readAsset(Realm realm, String assetFile) {
        // Realm copies the asset, a prebuilt Realm file, into place before opening it. This stub
        // imports JSON into the tables instead, inside one transaction that is cancelled on any
        // failure.
        RealmProxyMediator mediator = realm.configuration.getSchemaMediator();
        realm.beginTransaction();
        try {
            InputStream in = BaseRealm.applicationContext.getAssets().open(assetFile);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            JSONObject content = new JSONObject(bytes.toString("UTF-8"));
            for (Iterator<String> names = content.keys(); names.hasNext(); ) {
                String name = names.next();
                Class<? extends RealmModel> clazz = null;
                for (Class<? extends RealmModel> modelClass : mediator.getModelClasses()) {
                    if (modelClass.getSimpleName().equals(name)) {
                        clazz = modelClass;
                    }
                }
                if (clazz == null) {
                    throw new RealmException("Class not part of the schema: " + name);
                }
                JSONArray objects = content.getJSONArray(name);
                for (int i = 0; i < objects.length(); i++) {
                    mediator.createOrUpdateUsingJsonObject(clazz, realm, objects.getJSONObject(i), false);
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
            throw new RealmException("Could not read the asset file " + assetFile, e);
        }
    }
}
