// Stands in for the Realm library (io.realm.Realm): opens Realms over in-memory tables that live for
// the process, so objects written on one instance are seen by the next one opened on the same file.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Opens, caches and runs transactions on Realms much as Realm does, but every instance of a file
 * shares in-memory tables held by RealmCache for the life of the process. Nothing is written to
 * disk, and closing all instances does not drop the data.
 */
public class Realm extends BaseRealm {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static RealmConfiguration defaultConfiguration;

    private static final ExecutorService ASYNC_TASK_EXECUTOR = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "RealmAsyncTask");
            thread.setDaemon(true);
            return thread;
        }
    });

    Realm(RealmConfiguration configuration, SharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            if (context == null) {
                throw new IllegalArgumentException("Non-null context required.");
            }
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void removeDefaultConfiguration() {
        defaultConfiguration = null;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return RealmCache.getInstance(configuration);
    }

    /** Drops every object of the Realm; refused while an instance of it is open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // Unlike Realm, which deletes the Realm's files on disk, this stub only forgets the
        // in-memory tables of the path. It returns true only when that path had been opened before
        // in this process.
        return RealmCache.delete(configuration);
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    /** Runs the transaction and commits it; when it throws, nothing it wrote is kept. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            if (e instanceof Error) {
                throw (Error) e;
            }
            throw new RealmException("Error during transaction.", e);
        }
    }

    /**
     * Runs the transaction on a background thread with its own Realm instance; the outcome is
     * reported on this thread's Looper.
     */
    public void executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess, final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final Looper looper = Looper.myLooper();
        if ((onSuccess != null || onError != null) && looper == null) {
            throw new IllegalStateException("Your Realm is opened from a thread without a Looper. Async transactions with callbacks need a Looper thread.");
        }
        final RealmConfiguration realmConfiguration = getConfiguration();
        // Realm returns a RealmAsyncTask that can cancel the transaction, and it runs the
        // transaction on a pool of background threads. This stub returns nothing and runs each
        // async transaction in turn on one daemon thread, so none of them can be cancelled.
        ASYNC_TASK_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Throwable failure = null;
                Realm bgRealm = null;
                try {
                    bgRealm = Realm.getInstance(realmConfiguration);
                    bgRealm.executeTransaction(transaction);
                } catch (Throwable e) {
                    failure = e;
                } finally {
                    if (bgRealm != null) {
                        bgRealm.close();
                    }
                }
                final Throwable error = failure;
                if (looper == null) {
                    return;
                }
                new Handler(looper).post(new Runnable() {
                    @Override
                    public void run() {
                        if (error == null) {
                            if (onSuccess != null) {
                                onSuccess.onSuccess();
                            }
                        } else if (onError != null) {
                            onError.onError(error);
                        } else {
                            throw new RealmException("Async transaction failed", error);
                        }
                    }
                });
            }
        });
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getTable(clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        return createObjectInternal(clazz, true, Collections.<String>emptyList());
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        if (table.hasPrimaryKey()) {
            throw new RealmException(String.format("'%s' has a primary key, use 'createObject(Class<E>, Object)' instead.", table.getName()));
        }
        return get(clazz, table.addEmptyRow(), acceptDefaultValue, excludeFields);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        checkIfValid();
        return configuration.getSchemaMediator().copyOrUpdate(this, object, false, new HashMap<RealmModel, RealmObjectProxy>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        if (objects == null) {
            return new ArrayList<E>();
        }
        checkIfValid();
        ArrayList<E> realmObjects = new ArrayList<E>();
        Map<RealmModel, RealmObjectProxy> cache = new HashMap<RealmModel, RealmObjectProxy>();
        for (E object : objects) {
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            realmObjects.add(configuration.getSchemaMediator().copyOrUpdate(this, object, false, cache));
        }
        return realmObjects;
    }

    /** An unmanaged copy of the object and everything it links to. */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        checkValidObjectForDetach(realmObject);
        return configuration.getSchemaMediator().createDetachedCopy(realmObject, Integer.MAX_VALUE,
                new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        if (realmObjects == null) {
            return new ArrayList<E>(0);
        }
        ArrayList<E> unmanagedObjects = new ArrayList<E>();
        Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache = new HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            unmanagedObjects.add(configuration.getSchemaMediator().createDetachedCopy(object, Integer.MAX_VALUE, cache));
        }
        return unmanagedObjects;
    }

    private <E extends RealmModel> void checkValidObjectForDetach(E realmObject) {
        if (realmObject == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!(RealmObject.isManaged(realmObject) && RealmObject.isValid(realmObject))) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<E>(this, clazz);
    }

    /** Removes every object of the class. */
    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        schema.getTable(clazz).clear();
    }
}
