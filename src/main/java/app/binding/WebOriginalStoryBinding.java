/*
 * Base data binding for the item_home_top_web_original_story row, exposing a CardView and a
 * Guideline plus a bindable title string and an order number. Both values are set through abstract
 * setters that a concrete subclass implements. The row is created through the inflate overloads,
 * which return the binding tied to the new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class WebOriginalStoryBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guideline;

  @Bindable
  protected String title;

  /**
   * A boxed Integer, so it may be null until setOrder assigns it.
   */
  @Bindable
  protected Integer order;

  protected WebOriginalStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.guideline = guideline;
  }

  public abstract void setTitle(@Nullable String text);

  public abstract void setOrder(@Nullable Integer count);

  @NonNull
  public static WebOriginalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The looked-up component is not used; the four-argument inflate receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static WebOriginalStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the inflated row to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<WebOriginalStoryBinding>inflateInternal(inflater, R.layout.item_home_top_web_original_story, root, attachToRoot, component);
  }
}
