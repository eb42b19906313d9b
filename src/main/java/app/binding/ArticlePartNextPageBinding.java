/*
 * Abstract binding for a "next page" list item that holds one text view and two protected values,
 * a label and a nullable enabled flag, which reach a subclass through the abstract setters. The
 * static inflate overloads build it from R.layout.item_article_part_next_page.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticlePartNextPageBinding extends ViewDataBinding {
  /**
   * Nullable wrapper, so it stays null until a subclass assigns it.
   */
  protected String label;

  protected Boolean buttonEnabled;

  public final TextView nextPageView;

  protected ArticlePartNextPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextPageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextPageView = nextPageView;
  }

  public abstract void setPageLabel(String pageLabel);

  public abstract void setHasNext(Boolean hasNext);

  public static ArticlePartNextPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the four-argument overload, passing null as the component.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ArticlePartNextPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the data-binding runtime maps this layout to this binding class.
    return (ArticlePartNextPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_article_part_next_page, root, attachToRoot, component);
  }

}
