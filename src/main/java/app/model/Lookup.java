package app.model;

import callback.ClickListener;

/**
 * Keyed get plus a LookupSource, and also an Identified ClickListener.
 */
public interface Lookup extends Identified, ClickListener {
    Object get(Object key);

    LookupSource getSource();

    public interface LookupSource extends Labeled,ClickListener {
    }
}
