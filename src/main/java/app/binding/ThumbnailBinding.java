/*
 * Base data binding for a PDF page thumbnail, exposing one ImageView plus a bindable page click
 * listener and an int position, with no setters or factory methods of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.binding2.PdfPageAdapter;

public abstract class ThumbnailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected PdfPageAdapter.PageClickListener itemModel;

  /**
   * A primitive int, so it defaults to 0 until a subclass sets it.
   */
  @Bindable
  protected int position;

  protected ThumbnailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
