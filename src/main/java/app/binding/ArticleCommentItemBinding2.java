/*
 * Declares an abstract data-binding base for one comment row. It keeps final references to the
 * row's text, image, divider and container views, inflates list_item_article_comment through two
 * inflate overloads, and leaves setting the comment, position and highlight to abstract setters
 * that a concrete subclass implements. The views are fixed at construction, and the bound values
 * have protected fields of their own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.RefactorComment;

public abstract class ArticleCommentItemBinding2 extends ViewDataBinding {

    public final TextView nameText;

    public final TextView dateText;

    public final TextView bodyText;

    public final ImageView avatar;

    public final View divider;

    public final TextView likeCountText;

    public final TextView ogpTitleText;

    public final TextView menuText;

    public final TextView timeText;

    public final TextView ownCommentText;

    public final ImageView ownerBadgeImage;

    public final ConstraintLayout container;

    public final TextView urlDomainText;

    public final ImageView commentImageView;

    /**
     * mComment, mPosition and mHighlighted are protected and start at null, 0 and false, and
     * nothing in this class writes them.
     */
    protected RefactorComment mComment;

    protected int mPosition;

    protected boolean mHighlighted;

    /**
     * Receives views already found in the inflated layout and only assigns them in parameter
     * order; obj, view and i go straight to ViewDataBinding.
     */
    protected ArticleCommentItemBinding2(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3, ImageView imageView, View view2, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, ImageView imageView2, ConstraintLayout constraintLayout, TextView textView9, ImageView imageView3) {
        super(obj, view, i);
        this.nameText = textView;
        this.dateText = textView2;
        this.bodyText = textView3;
        this.avatar = imageView;
        this.divider = view2;
        this.likeCountText = textView4;
        this.ogpTitleText = textView5;
        this.menuText = textView6;
        this.timeText = textView7;
        this.ownCommentText = textView8;
        this.ownerBadgeImage = imageView2;
        this.container = constraintLayout;
        this.urlDomainText = textView9;
        this.commentImageView = imageView3;
    }

    /**
     * The default component from DataBindingUtil is fetched but not passed on, so the
     * four-argument inflate receives null as its component.
     */
    public static ArticleCommentItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Returns the stored mHighlighted flag, which is false until something assigns it.
     */
    public boolean isHighlighted() {
        return this.mHighlighted;
    }

    /**
     * The inflated binding is cast to this type, so a layout whose generated binding is another
     * class would throw ClassCastException here.
     */
    public static ArticleCommentItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ArticleCommentItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, R.layout.list_item_article_comment, viewGroup, z, obj);
    }

    public abstract void setComment(RefactorComment refactorComment);

    public abstract void setHighlighted(boolean z);

    public abstract void setPosition(int i);
}
