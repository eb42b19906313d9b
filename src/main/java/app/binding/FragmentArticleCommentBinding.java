/*
 * Declares the binding for the article comment screen. It holds a close button, a send button, an
 * input row, the comment list and a nested binding for the user area, plus six variable fields.
 * The static helpers attach this binding to a view already inflated from fragment_article_comment.
 * The abstract setters let a subclass supply the title, the loading and empty flags, the count,
 * the line limit and the listener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.article.comment.ArticleCommentListener;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentArticleCommentBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton closeButton;
    @Nullable
    public final PurchaseStateBindingBase userView;
    @NonNull
    public final MaterialButton sendButton;
    @NonNull
    public final LinearLayout inputLayout;
    @NonNull
    public final RecyclerView commentList;
    /**
     * The Boolean fields are boxed, so they can be null as distinct from false. The two int fields
     * default to 0 until set.
     */
    @Nullable
    protected String commentTitle;
    @Nullable
    protected Boolean isLoading;
    @Nullable
    protected Boolean isEmpty;
    protected int commentCount;
    protected int maxLines;
    @Nullable
    protected ArticleCommentListener commentAdapter;

    /**
     * userView is itself a binding, so the nested layout's views are reached through it. It may be
     * null.
     */
    protected FragmentArticleCommentBinding(Object obj, View view,
            int i,
            ImageButton imageButton,
            PurchaseStateBindingBase purchaseStateBindingBase,
            MaterialButton materialButton,
            RecyclerView recyclerView,
            LinearLayout linearLayout
    ) {
        super(obj, view, i);
        this.closeButton = imageButton;
        this.userView = purchaseStateBindingBase;
        this.sendButton = materialButton;
        this.commentList = recyclerView;
        this.inputLayout = linearLayout;
    }

    /**
     * Despite its name this inflates nothing: it binds the view it is given. The default component
     * is fetched and its value discarded, and null is passed on.
     */
    public static FragmentArticleCommentBinding inflate(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * The cast assumes the view was inflated from fragment_article_comment, because the library
     * picks the binding class by that layout id.
     */
    public static FragmentArticleCommentBinding bind(@NonNull View v, @Nullable Object DataBindingComponent) {
        return (FragmentArticleCommentBinding)bind(DataBindingComponent, v, R.layout.fragment_article_comment);
    }

    public abstract void setCommentTitle(@Nullable String str);

    public abstract void setLoading(@Nullable Boolean bool);

    public abstract void setEmpty(@Nullable Boolean bool);

    public abstract void setCommentCount(int i);

    public abstract void setMaxLines(int i);

    public abstract void setAdapter(@Nullable ArticleCommentListener articleCommentListener);
}
