/*
 * Combines a Kotlin property with a two-argument function, adding a keyed resolve that takes a
 * default value and a source accessor.
 */
package app.model;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface Resolver extends KProperty, Function2 {
    public Object resolve(Object key,Object default_value);
    public ResolverSource getSource();
    public static interface ResolverSource extends Labeled,Function2{

    }
}
