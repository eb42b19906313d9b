/*
 * Declares the view references for activity_article_list and its inflate entry points; a subclass
 * fills the fields from the inflated views, and inflation goes through the data binding library by
 * layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for activity_article_list: the toolbar, the ebook section (title, list, divider) and the
 * article list. The layout has no variables.
 */
public abstract class ActivityArticleListBinding extends ViewDataBinding {
    /**
     * Each view field is set once in the constructor and holds the view found for its id in the
     * layout.
     */
    public final RecyclerView articleList;
    public final View ebookDivider;
    public final RecyclerView ebookList;
    public final TextView ebookTitle;
    public final Toolbar toolBar;

    /**
     * _localFieldCount is how many observable fields the subclass tracks;
     * ActivityArticleListBindingImpl passes 0.
     */
    protected ActivityArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView articleList, View ebookDivider, RecyclerView ebookList, TextView ebookTitle, Toolbar toolBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleList = articleList;
        this.ebookDivider = ebookDivider;
        this.ebookList = ebookList;
        this.ebookTitle = ebookTitle;
        this.toolBar = toolBar;
    }

    @NonNull
    public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityArticleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; the binding returned is the
        // one built for the activity_article_list layout id.
        return ViewDataBinding.<ActivityArticleListBinding>inflateInternal(inflater, R.layout.activity_article_list, root, attachToRoot, component);
    }
}
