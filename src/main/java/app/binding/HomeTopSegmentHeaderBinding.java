/*
 * Declares a segment header with a title view and an action view, plus title and subtitle strings
 * that a subclass writes through the abstract setters. inflate expands the home top segment header
 * layout and returns its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopSegmentHeaderBinding extends ViewDataBinding {
  public final TextView segmentTitle;
  /**
   * These strings are protected for the subclass, and no getter exposes them here.
   */
  protected String title;
  protected String subtitle;
  public final TextView segmentAction;

  protected HomeTopSegmentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView segmentTitle, final TextView segmentAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.segmentTitle = segmentTitle;
    this.segmentAction = segmentAction;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public static HomeTopSegmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static HomeTopSegmentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A null component from the shorter overload is passed on unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_segment_header, root, attachToRoot, component);
  }
}
