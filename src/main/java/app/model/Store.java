package app.model;

/**
 * Joins Lookup and Identified and declares no members of its own.
 */
public interface Store extends Lookup,Identified{
}
