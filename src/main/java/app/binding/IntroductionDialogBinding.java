/*
 * Base data binding for the introduction dialog, exposing the close and next buttons, a TabLayout
 * and a ViewPager2, plus a bindable introduction flag set by an abstract setter. The inflate
 * overloads build the dialog_fragment_introduction layout without a parent, so the caller must
 * place the returned root view itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class IntroductionDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A boxed Boolean, so it may be null until setIntroductionFlag is called.
   */
  @Bindable
  protected Boolean mIntroductionFlag;

  protected IntroductionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton closeButton, MaterialButton nextButton, TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setIntroductionFlag(@Nullable Boolean flag);

  @NonNull
  public static IntroductionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is fetched and passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IntroductionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachToRoot false: the layout is inflated free-standing, with no
    // parent-supplied layout parameters.
    return ViewDataBinding.<IntroductionDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_introduction, null, false, component);
  }
}
