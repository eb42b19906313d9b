// Stand-in for Realm's RealmModel (io.realm; the served library's native part does not load on the
// JVM): marks a class whose objects the in-memory Realm stand-in stores.
package io.realm;

public interface RealmModel {
}
