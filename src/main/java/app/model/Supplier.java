package app.model;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * KProperty and Function0 that also offers a no-argument get.
 */
public interface Supplier extends KProperty, Function0 {
    Object get();
}
