/*
 * Base binding for the serialized article area item. It exposes the title TextView and the article
 * RecyclerView, and keeps the header text for a subclass's setHeaderText. It inflates the
 * item_serialized_article_area layout through the data binding runtime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class SerializedArticleAreaBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView titleView;

    public final androidx.recyclerview.widget.RecyclerView articleList;

    // variables
    protected String mHeaderText;


    protected SerializedArticleAreaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , androidx.recyclerview.widget.RecyclerView articleList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.articleList = articleList;
    }

    public abstract void setHeaderText(String headerText);

    public static SerializedArticleAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is fetched but not passed on
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static SerializedArticleAreaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding made for it; the cast holds
        // only if that binding is a SerializedArticleAreaBinding subclass, otherwise it throws
        // ClassCastException.
        return (SerializedArticleAreaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.welvalin.tokyocalendarandroid.R.layout.item_serialized_article_area, root, attachToRoot, bindingComponent);
    }
}
