/*
 * Abstract binding for the item_article_part_article_list layout: an article RecyclerView, top and
 * bottom divider views and a more-text label, plus a title variable that a concrete subclass
 * applies through setTitle. The three-argument inflate delegates to the four-argument one, which
 * inflates the layout through inflateInternal and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticlePartArticleListItemBinding extends ViewDataBinding {

    protected String title;
    public final RecyclerView articleList;
    public final View topDivider;
    public final View bottomDivider;
    public final TextView moreText;
    protected ArticlePartArticleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView articleList
        , View topDivider
        , View bottomDivider
        , TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleList = articleList;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.moreText = moreText;
    }

    public abstract void setTitle(String title);

    /**
     * Delegates with a null binding component.
     */
    public static ArticlePartArticleListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ArticlePartArticleListItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, root
        // only supplies layout parameters and the new view is not added to it.
        return (ArticlePartArticleListItemBinding)inflateInternal(inflater, R.layout.item_article_part_article_list, root, attachToRoot, component);
    }
}
