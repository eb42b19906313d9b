/*
 * Implements ScopedKey with instances that all compare equal: equals accepts any
 * ThreadLocalHolder, and hashCode returns the same constant for each one. Each instance also holds
 * three ThreadLocals, each of which lazily gives every thread its own identity map holder.
 */
package app.threading;

import io.reactivex.BackpressureStrategy;

import java.util.IdentityHashMap;
import java.util.Map;

public class ThreadLocalHolder implements ScopedKey {

    //region private parts
    private final boolean enabled;

    private static final BackpressureStrategy DEFAULT_STRATEGY = BackpressureStrategy.LATEST;

    /**
     * IdentityHashMap compares keys by reference (==), not by equals.
     */
    private static class IdentityMapHolder {
        private final Map map = new IdentityHashMap();
    }

    /**
     * initialValue creates a holder for each thread on that thread's first get.
     */
    private ThreadLocal identityMapsPrimary = new ThreadLocal() {
        @Override
        protected IdentityMapHolder initialValue() {
            return new IdentityMapHolder();
        }
    };

    private ThreadLocal identityMapsSecondary = new ThreadLocal() {
        @Override
        protected IdentityMapHolder initialValue() {
            return new IdentityMapHolder();
        }
    };

    private ThreadLocal identityMapsTertiary = new ThreadLocal() {
        @Override
        protected IdentityMapHolder initialValue() {
            return new IdentityMapHolder();
        }
    };
    //endregion

    public ThreadLocalHolder(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object obj) {
        // Subclasses also match, because instanceof is used. The enabled flag plays no part, so
        // ThreadLocalHolder(true) equals ThreadLocalHolder(false).
        if (obj instanceof ThreadLocalHolder) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The constant 37 keeps hashing consistent with equals. All instances are equal keys, so a
        // HashSet holds at most one of them.
        return 37;
    }
}
