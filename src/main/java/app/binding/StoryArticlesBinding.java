/*
 * Base binding for a story articles block. It holds the article list, header, action button and
 * footer views that a subclass passes in. It declares abstract setters for the header text and
 * button label, alongside protected fields named for them.
 */
package app.binding;

import android.view.View;

public abstract class StoryArticlesBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView articleList;

    public final android.widget.TextView headerView;

    public final com.google.android.material.button.MaterialButton actionButton;

    public final android.widget.TextView footerView;

    // variables
    protected String mHeaderText;
    protected String mButtonLabel;


    protected StoryArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView articleList
        , android.widget.TextView headerView
        , com.google.android.material.button.MaterialButton actionButton
        , android.widget.TextView footerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleList = articleList;
        this.headerView = headerView;
        this.actionButton = actionButton;
        this.footerView = footerView;
    }

    public abstract void setHeaderText(String headerText);

    public abstract void setButtonLabel(String buttonLabel);

}
