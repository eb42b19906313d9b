/*
 * Binding holder for a user status row inflated from item_mylist_user_status. It exposes a name
 * text, a follow button and a subtitle, plus a bindable following flag and status string.
 * Subclasses implement the setters, and instances are created through inflate, whose short form
 * forwards a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class MylistUserStatusBinding extends ViewDataBinding {

  @NonNull
  public final TextView nameText;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final TextView subtitle;

  /**
   * Boxed, so null is a third state alongside true and false.
   */
  @Bindable
  protected Boolean following;

  @Bindable
  protected String statusText;

  protected MylistUserStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, MaterialButton followButton, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.followButton = followButton;
    this.subtitle = subtitle;
  }

  public abstract void setFollowing(@Nullable Boolean following);

  /**
   * The setter is named setStatus even though the field is statusText, so callers set this value
   * through setStatus(String).
   */
  public abstract void setStatus(@Nullable String statusText);

  @NonNull
  public static MylistUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static MylistUserStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (MylistUserStatusBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mylist_user_status, parent, attachToParent, component);
  }
}
