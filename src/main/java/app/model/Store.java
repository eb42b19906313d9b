package app.model;

import kotlin.reflect.KProperty;

/**
 * Joins Lookup and KProperty and declares no members of its own.
 */
public interface Store extends Lookup,KProperty{
}
