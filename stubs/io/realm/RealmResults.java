// Stand-in for Realm's RealmResults (io.realm): the objects a query finds, as a List. Like Realm's,
// the results are live: each read runs the query again on the in-memory store (see Realm), so they
// follow objects stored or deleted later.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final RealmQuery<E> query;

    RealmResults(Realm realm, RealmQuery<E> query) {
        this.realm = realm;
        this.query = query;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return query.evaluate().get(location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return query.evaluate().size();
    }

    /** Deletes the object at the location from the Realm; it needs a write transaction. */
    public void deleteFromRealm(int location) {
        realm.checkInTransaction();
        E object = query.evaluate().get(location);
        removeStored(object);
    }

    /** Deletes every object found from the Realm; it needs a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        List<E> found = query.evaluate();
        for (E object : found) {
            removeStored(object);
        }
        return !found.isEmpty();
    }

    private void removeStored(Object object) {
        List<Object> table = realm.store().table(query.getModelClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
    }
}
