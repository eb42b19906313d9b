package app.model;

import kotlin.Function;

/**
 * Joins Named with Function and adds no members of its own.
 */
public interface Labeled extends Named, Function {
}
