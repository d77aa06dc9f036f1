// Stands in for the Realm library (io.realm.BaseRealm): what Realm and DynamicRealm share, backed by
// the in-memory tables of SharedRealm.
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.Closeable;
import java.util.Collections;
import java.util.List;

abstract class BaseRealm implements Closeable {
    static Context applicationContext;

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final long threadId;
    final RealmConfiguration configuration;
    final SharedRealm sharedRealm;
    final RealmSchema schema;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, SharedRealm sharedRealm) {
        this.threadId = Thread.currentThread().getId();
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.schema = new RealmSchema(this);
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    /**
     * Unlike Realm, whose isClosed throws IllegalStateException when it is called from a thread
     * other than the one that opened the instance, this stub answers on any thread.
     */
    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /** Removes every object of every model class. */
    public void deleteAll() {
        checkIfValid();
        for (Class<? extends RealmModel> clazz : configuration.getSchemaMediator().getModelClasses()) {
            schema.getTable(clazz).clear();
        }
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("A Realm instance can only be closed on the thread that created it.");
        }
        if (!closed) {
            // Dropping the last reference here only removes the instance from RealmCache, and the
            // file's in-memory tables stay for the process, whereas Realm closes the underlying
            // file once the last instance of it is closed.
            closed = RealmCache.release(this);
        }
    }

    void markClosed() {
        closed = true;
    }

    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) {
        Table table = schema.getTable(clazz);
        return get(clazz, table.getUncheckedRow(rowIndex), acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row, boolean acceptDefaultValue, List<String> excludeFields) {
        return configuration.getSchemaMediator().newInstance(clazz, this, row, schema.getColumnInfo(clazz),
                acceptDefaultValue, excludeFields);
    }

    <E extends RealmModel> E get(Class<E> clazz, Row row) {
        return get(clazz, row, false, Collections.<String>emptyList());
    }

    /** What a proxy picks up while the model's constructor runs. */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
