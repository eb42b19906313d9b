/*
 * Wraps another Realm proxy mediator and exposes only a chosen set of its model classes. The
 * constructor computes that set once from the delegate's classes, a given collection and a flag.
 * Calls about a particular class go through checkAllowed, which throws for any class outside the
 * set, before they are forwarded. getModelClasses and the expected schema map report only the
 * allowed classes.
 */
package app.realm;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.RealmModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Util;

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
public class SchemaRestrictedMediator extends RealmProxyMediator {

    private final RealmProxyMediator delegate;
    private final Set<Class<? extends RealmModel>> allowedClasses;

    /**
     * With includeMissingClasses false the set is the intersection of subset and the delegate's
     * classes; with true it is the delegate's classes that are not in subset. For delegate classes
     * {A, B, C} and subset {B, D}, false keeps {B} and true keeps {A, C}. A null delegate leaves
     * the set empty.
     */
    public SchemaRestrictedMediator(RealmProxyMediator  delegate, Collection<Class<? extends RealmModel>> subset, boolean includeMissingClasses) {
        this.delegate = delegate;

        // Either keep the given classes the delegate knows, or keep the delegate's classes
        // that are not in the given collection
        Set<Class<? extends RealmModel>> effectiveSubset = new HashSet<>();
        if (delegate != null) {
            Set<Class<? extends RealmModel>> delegateClasses = delegate.getModelClasses();
            if (!includeMissingClasses) {
                for (Class<? extends RealmModel> clazz : subset) {
                    if (delegateClasses.contains(clazz)) {
                        effectiveSubset.add(clazz);
                    }
                }
            } else {
                for (Class<? extends RealmModel> clazz : delegateClasses) {
                    if (!subset.contains(clazz)) {
                        effectiveSubset.add(clazz);
                    }
                }
            }
        }

        // getModelClasses() hands this set out directly; the read-only wrapper keeps callers from changing it.
        this.allowedClasses = Collections.unmodifiableSet(effectiveSubset);
    }

    private void checkAllowed(Class clazz) {
        // For a class named Dog the message reads "Dog is not part of the schema for this Realm".
        if (!allowedClasses.contains(clazz)) {
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkAllowed(clazz);
        return delegate.createColumnInfo(clazz, schemaInfo);
    }

    @Override
    public RealmModel createDetachedCopy(RealmModel obj, int currentDepth, Map cache) {
        // The check uses Util.getOriginalModelClass of the object's class, not the raw runtime class.
        checkAllowed(Util.getOriginalModelClass(obj.getClass()));
        return delegate.createDetachedCopy(obj, currentDepth, cache);
    }

    @Override
    protected Class<? extends RealmModel> getClazzImpl(String className) {
        // The name lookup goes straight to the delegate, with no allowed-class check.
        return delegate.getClazz(className);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Builds a new map on each call that holds only the delegate's entries whose class is
        // allowed.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>();
        for (Map.Entry<Class<? extends RealmModel>, OsObjectSchemaInfo> entry : delegate.getExpectedObjectSchemaInfoMap().entrySet()) {
            if (allowedClasses.contains(entry.getKey())) {
                infoMap.put(entry.getKey(), entry.getValue());
            }
        }
        return infoMap;
    }

    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return allowedClasses;
    }

    @Override
    protected String getSimpleClassNameImpl(Class<? extends RealmModel> realmClass) {
        checkAllowed(realmClass);
        return delegate.getSimpleClassName(realmClass);
    }

    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The check maps clazz to its original model class, so a proxy subclass is checked as its
        // model, but the delegate still receives clazz as passed.
        checkAllowed(Util.getOriginalModelClass(clazz));
        return delegate.hasPrimaryKey(clazz);
    }

    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean update, List<String> excludeFields) {
        checkAllowed(clazz);
        return delegate.newInstance(clazz, baseRealm, row, columnInfo, update, excludeFields);
    }

    @Override
    public boolean transformerApplied() {
        // With no delegate this reports true; otherwise it answers as the delegate does.
        return (delegate == null) ? true : delegate.transformerApplied();
    }
}
