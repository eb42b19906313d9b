// Part of the in-memory Realm stand-in (io.realm; the served library's native part does not load on
// the JVM): the data of one Realm file, kept in memory for the life of the process. It holds one
// table (a list of stored objects) per model class, a write lock, and what a write transaction
// needs to roll back.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final String fileName;
    long schemaVersion;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<Object>> tables = new LinkedHashMap<>();

    /** Taken when a write transaction begins: the tables and every stored object's field values. */
    private Map<Class<?>, List<Object>> savedTables;
    private Map<Object, Object[]> savedValues;

    private RealmStore(String fileName, long schemaVersion) {
        this.fileName = fileName;
        this.schemaVersion = schemaVersion;
    }

    /** The store of the configuration's file, opened at the configuration's schema version. */
    static synchronized RealmStore open(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.getRealmFileName());
        if (store == null) {
            store = new RealmStore(configuration.getRealmFileName(), configuration.getSchemaVersion());
            STORES.put(store.fileName, store);
        } else if (configuration.getSchemaVersion() < store.schemaVersion) {
            throw new IllegalArgumentException(String.format(
                    "Provided schema version %d is less than last set version %d.",
                    configuration.getSchemaVersion(), store.schemaVersion));
        } else {
            // The schema comes from the model classes themselves, so no migration is ever needed:
            // a higher version is simply recorded.
            store.schemaVersion = configuration.getSchemaVersion();
        }
        return store;
    }

    synchronized List<Object> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
    }

    synchronized void snapshot() {
        savedTables = new HashMap<>();
        savedValues = new IdentityHashMap<>();
        for (Map.Entry<Class<?>, List<Object>> entry : tables.entrySet()) {
            savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
            for (Object object : entry.getValue()) {
                savedValues.put(object, readFields(object));
            }
        }
    }

    synchronized void dropSnapshot() {
        savedTables = null;
        savedValues = null;
    }

    /** Puts back the tables and the field values as they were when the transaction began. */
    synchronized void rollBack() {
        if (savedTables == null) {
            return;
        }
        tables.clear();
        for (Map.Entry<Class<?>, List<Object>> entry : savedTables.entrySet()) {
            tables.put(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<Object, Object[]> entry : savedValues.entrySet()) {
            writeFields(entry.getKey(), entry.getValue());
        }
        dropSnapshot();
    }

    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException(String.format(
                "Invalid query: field '%s' not found in class '%s'.", name, clazz.getSimpleName()));
    }

    static Field primaryKeyField(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object[] readFields(Object object) {
        List<Field> fields = fields(object.getClass());
        Object[] values = new Object[fields.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = get(fields.get(i), object);
        }
        return values;
    }

    private static void writeFields(Object object, Object[] values) {
        List<Field> fields = fields(object.getClass());
        for (int i = 0; i < values.length; i++) {
            set(fields.get(i), object, values[i]);
        }
    }
}
