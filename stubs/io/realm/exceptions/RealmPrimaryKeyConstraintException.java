// Stand-in for Realm's RealmPrimaryKeyConstraintException (io.realm.exceptions): an object with the
// same primary key is already stored.
package io.realm.exceptions;

public final class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
