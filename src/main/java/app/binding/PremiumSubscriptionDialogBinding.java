/*
 * Declares the premium subscription dialog's views (an icon, a badge, a container, a progress bar
 * and a plan list), along with a title and a subscribed flag that a subclass writes through the
 * abstract setters. inflate expands the dialog layout and returns its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PremiumSubscriptionDialogBinding extends ViewDataBinding {
  public final ShapeableImageView iconImage;
  public final ImageView badgeImage;
  public final FrameLayout container;
  public final ProgressBar progressBar;
  public final RecyclerView planList;
  protected String title;
  /**
   * Stays false until a subclass stores a value.
   */
  protected boolean subscribed;

  /**
   * The view arguments follow the field order; both image parameters accept image views, so
   * passing them in swapped order still compiles.
   */
  protected PremiumSubscriptionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView iconImage, ImageView badgeImage,
      FrameLayout container, ProgressBar progressBar, RecyclerView planList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.container = container;
    this.progressBar = progressBar;
    this.planList = planList;
  }

  public abstract void setTitle(String title);

  public abstract void setSubscribed(boolean subscribed);

  public static PremiumSubscriptionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static PremiumSubscriptionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the dialog's root view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_premium_subscription, root, attachToRoot, component);
  }
}
