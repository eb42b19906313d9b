// Stand-in for Realm's RealmQuery (io.realm): conditions on the stored objects of one model class,
// read from the in-memory store (see Realm). Only the called conditions are here.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        realm.checkIfValid();
        fields.add(RealmStore.field(clazz, fieldName));
        values.add(value);
        return this;
    }

    /** Live results: they follow later changes of the store. */
    public RealmResults<E> findAll() {
        realm.checkIfValid();
        return new RealmResults<>(realm, this);
    }

    public E findFirst() {
        realm.checkIfValid();
        List<E> found = evaluate();
        return found.isEmpty() ? null : found.get(0);
    }

    Class<E> getModelClass() {
        return clazz;
    }

    /** The stored objects that meet every condition, in the order they were stored. */
    List<E> evaluate() {
        List<E> found = new ArrayList<>();
        for (Object object : realm.store().table(clazz)) {
            if (matches(object)) {
                found.add(clazz.cast(object));
            }
        }
        return found;
    }

    private boolean matches(Object object) {
        for (int i = 0; i < fields.size(); i++) {
            if (!valuesEqual(RealmStore.get(fields.get(i), object), values.get(i))) {
                return false;
            }
        }
        return true;
    }

    static boolean valuesEqual(Object stored, Object wanted) {
        if (stored == null || wanted == null) {
            return stored == wanted;
        }
        if (stored instanceof Number && wanted instanceof Number
                && !(stored instanceof Float || stored instanceof Double)
                && !(wanted instanceof Float || wanted instanceof Double)) {
            return ((Number) stored).longValue() == ((Number) wanted).longValue();
        }
        return stored.equals(wanted);
    }
}
