package app.model;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

/**
 * Keyed get plus a LookupSource, and also a KProperty that is a Function1.
 */
public interface Lookup extends KProperty, Function1 {
    Object get(Object key);

    LookupSource getSource();

    public interface LookupSource extends Labeled,Function1 {
    }
}
