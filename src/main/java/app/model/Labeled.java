package app.model;

import base.Invocable;

/**
 * Joins Named with Invocable and adds no members of its own.
 */
public interface Labeled extends Named, Invocable {
}
