/*
 * Abstract binding for a video information screen that exposes one RecyclerView. The bind
 * overloads attach it to a view already inflated from R.layout.fragment_video_information.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class VideoInformationBinding extends ViewDataBinding {
  public final RecyclerView videoList;

  protected VideoInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoList = videoList;
  }

  public static VideoInformationBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null component.
    return bind(view, null);
  }

  public static VideoInformationBinding bind(View view, Object component) {
    // Binds an existing view tree; the runtime matches its layout tag against the given layout.
    return (VideoInformationBinding)ViewDataBinding.bind(component, view, R.layout.fragment_video_information);
  }
}
