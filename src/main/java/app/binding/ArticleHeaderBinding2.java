/*
 * Abstract data-binding base for an article header layout. It holds final references to the
 * layout's views and protected slots for the variables that a concrete binding reads when it
 * rebinds. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view reference it is given. Nothing here fills the variable
 * slots or binds data.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;

import app.binding2.ArticleLauncher;

public abstract class ArticleHeaderBinding2  extends androidx.databinding.ViewDataBinding {

    /**
     * View references are final and assigned once in the constructor, so each points at the same
     * view for the life of the binding.
     */
    public final FrameLayout container;
    public final AppCompatTextView titleView;
    public final ImageView thumbnailView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView categoryView;
    public final ImageView iconView;
    public final TextView bodyView;
    public final AppCompatTextView authorView;
    public final LinearLayout footerContainer;
    public final AppCompatTextView moreButton;
    /**
     * Variable slots filled by subclass setters. The boxed Integer and Boolean slots start as null
     * until set, while showCaption and highlighted start as false.
     */
    protected Integer interestedCount;
    protected Boolean allowReaction;
    protected ArticleLauncher listener;
    protected ArticlePart articlePart;
    protected ArticleHeaderContent articleHeaderContent;
    protected String linkText;
    protected boolean showCaption;
    protected boolean highlighted;

    protected ArticleHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, AppCompatTextView titleView, ImageView thumbnailView, AppCompatTextView dateView
        , AppCompatTextView categoryView, ImageView iconView, TextView bodyView, AppCompatTextView authorView, LinearLayout footerContainer
        , AppCompatTextView moreButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.dateView = dateView;
        this.categoryView = categoryView;
        this.iconView = iconView;
        this.bodyView = bodyView;
        this.authorView = authorView;
        this.footerContainer = footerContainer;
        this.moreButton = moreButton;
    }
}
