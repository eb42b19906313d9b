/*
 * Data-binding base for the tag result fragment layout. It exposes the tag RecyclerView and two
 * Boolean variables, loading and hasError, which the concrete subclass sets and binds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticleTagResultBinding extends ViewDataBinding {
  public final RecyclerView tagList;

  protected Boolean loading;

  protected Boolean hasError;

  protected ArticleTagResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView tagList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagList = tagList;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setError(Boolean hasError);

  /**
   * Binds an existing, already inflated view rather than inflating one, using a null component.
   */
  public static ArticleTagResultBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * The layout id tells the library which binding class to build for the view.
   */
  public static ArticleTagResultBinding bind(View view, Object component) {
    return (ArticleTagResultBinding)bind(component, view, R.layout.fragment_article_tag_result);
  }
}
