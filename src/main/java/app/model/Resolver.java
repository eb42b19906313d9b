package app.model;

import callback.EditorActionListener;

/**
 * resolve takes a key and a default_value, and getSource returns a ResolverSource.
 */
public interface Resolver extends Identified, EditorActionListener {
    public Object resolve(Object key,Object default_value);
    public ResolverSource getSource();
    public static interface ResolverSource extends Labeled,EditorActionListener{

    }
}
