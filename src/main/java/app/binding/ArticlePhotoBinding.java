/*
 * Data-binding base for the article photo item layout. inflate builds it from that layout, and a
 * concrete subclass implements setPhotoUrl, whose string is kept in photoUrl.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticlePhotoBinding extends ViewDataBinding {
  protected String photoUrl;

  protected ArticlePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhotoUrl(String photoUrl);

  /**
   * Forwards to the four-argument inflate with a null component. attachToRoot decides whether the
   * new view is added to root.
   */
  public static ArticlePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ArticlePhotoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ArticlePhotoBinding>inflateInternal(inflater, R.layout.item_article_photo, root, attachToRoot, component);
  }
}
