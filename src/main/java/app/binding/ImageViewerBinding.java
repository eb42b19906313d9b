/*
 * Abstract data-binding base for an image viewer layout with a zoomable PhotoView, a title and a
 * subtitle. Subclasses implement the three setters that store the image URL, the local image path
 * and the title, and each slot is null until its setter runs.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ImageViewerBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView subtitleView;
    public final PhotoView photoView;
    protected String imageUrl;
    protected String imagePath;
    protected String title;

    protected ImageViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, TextView titleView, TextView subtitleView, PhotoView photoView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.photoView = photoView;
    }
    public abstract void setImageUrl(String ImageUrl);
    public abstract void setImagePath(String ImagePath);
    public abstract void setTitle(String Title);

}
