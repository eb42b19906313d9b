/*
 * Abstract binding for the dialog_purchase_content layout, exposing its image view and recycler
 * view as final fields that a subclass constructor sets. The static inflate overloads create the
 * layout and its binding in one call, and the shorter one passes a null component to the longer
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class DialogPurchaseContentBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  protected DialogPurchaseContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static DialogPurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but discarded; the delegate below still receives null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static DialogPurchaseContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the inflated
    // layout is added to root; otherwise root only supplies layout parameters, if it is given.
    return ViewDataBinding.<DialogPurchaseContentBinding>inflateInternal(inflater, R.layout.dialog_purchase_content, root, attachToRoot, component);
  }
}
