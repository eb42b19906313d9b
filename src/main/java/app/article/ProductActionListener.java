/*
 * Callback for either a product choice, which comes with the name of where it was opened from, or
 * a tag choice.
 */
package app.article;

import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.models.StoreProductTag;

public interface ProductActionListener {
    void onProductSelected(Product product, String openedFrom);

    void onTagSelected(StoreProductTag tag);
}
