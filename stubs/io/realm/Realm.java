// Stand-in for Realm (io.realm): the served library's native part does not load on the JVM, so the
// data lives in memory (RealmStore), one store per Realm file, for the life of the process. As with
// Realm, an instance belongs to the thread that opened it and is shared on that thread until closed
// as often as it was opened; writes happen in a write transaction, which takes the file's write lock
// and is rolled back on cancel. Stored objects are the model objects themselves, so changes made to
// them outside a transaction are not refused. Only the members the app calls are here.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.Closeable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    /** The open instances of this thread, by Realm file. */
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = ThreadLocal.withInitial(HashMap::new);

    private final RealmStore store;
    private final Thread thread;
    private int openCount;
    private boolean inTransaction;

    private Realm(RealmStore store) {
        this.store = store;
        this.thread = Thread.currentThread();
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext();
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        Realm realm = instances.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm(RealmStore.open(configuration));
            instances.put(configuration.getRealmFileName(), realm);
        }
        realm.openCount++;
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.fileName);
        }
        store.writeLock.lock();
        inTransaction = true;
        store.snapshot();
    }

    public void commitTransaction() {
        checkInTransaction();
        store.dropSnapshot();
        endTransaction();
    }

    public void cancelTransaction() {
        checkInTransaction();
        store.rollBack();
        endTransaction();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a new object of the class with the given primary key; the class must have one. */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkInTransaction();
        Field key = RealmStore.primaryKeyField(clazz);
        if (key == null) {
            throw new IllegalStateException("'" + clazz.getSimpleName() + "' has no primary key defined.");
        }
        List<Object> table = store.table(clazz);
        for (Object stored : table) {
            if (RealmQuery.valuesEqual(RealmStore.get(key, stored), primaryKeyValue)) {
                throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
            }
        }
        E object;
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            object = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getSimpleName(), e);
        }
        RealmStore.set(key, object, convert(primaryKeyValue, key.getType()));
        table.add(object);
        return object;
    }

    /** Closes this thread's instance once it has been closed as often as it was opened. */
    public void close() {
        checkThread();
        if (openCount <= 0) {
            return;
        }
        openCount--;
        if (openCount == 0) {
            if (inTransaction) {
                // A Realm closed inside a write transaction drops what the transaction wrote.
                cancelTransaction();
            }
            THREAD_INSTANCES.get().remove(store.fileName);
        }
    }

    public boolean isClosed() {
        checkThread();
        return openCount <= 0;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    RealmStore store() {
        return store;
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void checkIfValid() {
        checkThread();
        if (openCount <= 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkThread() {
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void endTransaction() {
        inTransaction = false;
        store.writeLock.unlock();
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number) || type.isInstance(value)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        if (type == short.class || type == Short.class) {
            return number.shortValue();
        }
        if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        }
        return value;
    }
}
