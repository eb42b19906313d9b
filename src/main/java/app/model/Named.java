/*
 * Declares a single name accessor that other model interfaces build on.
 */
package app.model;

public interface Named {
    String getName();
}
