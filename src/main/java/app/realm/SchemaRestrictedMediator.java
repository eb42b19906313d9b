package app.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.p_2;
import io.realm.internal.q_2;
import io.realm.j0_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mediator limited to a subset of the delegate's model classes. Every call for an allowed class
 * is forwarded to the delegate.
 */
public class SchemaRestrictedMediator extends p_2 {

    private final p_2 delegate;
    private final Set<Class<? extends j0_2>> allowedClasses;

    public SchemaRestrictedMediator(p_2  delegate, Collection<Class<? extends j0_2>> subset, boolean includeMissingClasses) {
        this.delegate = delegate;

        // Either keep the given classes the delegate knows, or keep the delegate's classes
        // that are not in the given collection
        Set<Class<? extends j0_2>> effectiveSubset = new HashSet<>();
        // A null delegate leaves the allowed set empty, so every checked call throws
        // IllegalArgumentException.
        if (delegate != null) {
            Set<Class<? extends j0_2>> delegateClasses = delegate.j();
            if (!includeMissingClasses) {
                for (Class<? extends j0_2> clazz : subset) {
                    if (delegateClasses.contains(clazz)) {
                        effectiveSubset.add(clazz);
                    }
                }
            } else {
                for (Class<? extends j0_2> clazz : delegateClasses) {
                    if (!subset.contains(clazz)) {
                        effectiveSubset.add(clazz);
                    }
                }
            }
        }

        // j() hands this set out directly; the read-only wrapper keeps callers from changing it.
        this.allowedClasses = Collections.unmodifiableSet(effectiveSubset);
    }

    private void checkAllowed(Class clazz) {
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public c_2 c(Class<? extends j0_2> clazz, OsSchemaInfo schemaInfo) {
        checkAllowed(clazz);
        return delegate.c(clazz, schemaInfo);
    }

    @Override
    public j0_2 d(j0_2 obj, int currentDepth, Map cache) {
        // The check uses Util.b of the object's class, not the raw runtime class.
        checkAllowed(Util.b(obj.getClass()));
        return delegate.d(obj, currentDepth, cache);
    }

    @Override
    protected Class<? extends j0_2> f(String className) {
        // Not checked: a disallowed class name still resolves through the delegate.
        return delegate.e(className);
    }

    @Override
    public Map<Class<? extends j0_2>, OsObjectSchemaInfo> g() {
        Map<Class<? extends j0_2>, OsObjectSchemaInfo> infoMap = new HashMap<>();
        // Keeps only allowed entries and builds a new map on every call.
        for (Map.Entry<Class<? extends j0_2>, OsObjectSchemaInfo> entry : delegate.g().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                infoMap.put(entry.getKey(), entry.getValue());
            }
        }
        return infoMap;
    }

    @Override
    public Set<Class<? extends j0_2>> j() {
        return allowedClasses;
    }

    @Override
    protected String l(Class<? extends j0_2> realmClass) {
        checkAllowed(realmClass);
        return delegate.k(realmClass);
    }

    @Override
    public boolean m(Class<? extends j0_2> clazz) {
        checkAllowed(Util.b(clazz));
        return delegate.m(clazz);
    }

    @Override
    public <E extends j0_2> E n(Class<E> clazz, Object baseRealm, q_2 row, c_2 columnInfo, boolean update, List<String> excludeFields) {
        checkAllowed(clazz);
        return delegate.n(clazz, baseRealm, row, columnInfo, update, excludeFields);
    }

    @Override
    public boolean o() {
        // With no delegate this answers true.
        return (delegate == null) ? true : delegate.o();
    }
}
