/*
 * Binding base for a photo layout with a zoomable PhotoView, its ConstraintLayout container and a
 * caption. It also declares an imageUrl String variable, set through the abstract setImageUrl.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {
  public final PhotoView photoView;

  public final ConstraintLayout container;

  public final TextView caption;

  /**
   * Starts null; only subclasses assign it, in setImageUrl.
   */
  protected String imageUrl;

  protected PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView photoView, ConstraintLayout container, TextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photoView = photoView;
    this.container = container;
    this.caption = caption;
  }

  public abstract void setImageUrl(String imageUrl);
}
