package app.model;

import callback.ClickCallback;

/**
 * Identified ClickCallback that also offers a no-argument get.
 */
public interface Supplier extends Identified, ClickCallback {
    Object get();
}
