/*
 * Base binding type exposing one ImageView and holding an image URL string for a subclass to
 * apply.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBinding extends androidx.databinding.ViewDataBinding {
    protected String imageUrl;
    public final ImageView image;
    protected ImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Stores nothing itself; the subclass decides how the URL reaches the image view.
     */
    public abstract void setImageUrl(String imageUrl);
}
