// Stand-in for Realm's RealmObject (io.realm): the base class of the app's stored models. The
// in-memory stand-in (see Realm) stores the objects themselves; no member of it is called.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
