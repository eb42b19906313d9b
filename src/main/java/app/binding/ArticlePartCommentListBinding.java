/*
 * Base binding type for a comment-list item layout. It exposes that layout's buttons, text,
 * divider and list as final view fields, and holds action text, label and expanded state for a
 * subclass to apply through the abstract setters. The inflate overloads inflate
 * item_article_part_comment_list through the base class and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ArticlePartCommentListBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Set only by subclass setters; this class never reads these fields.
     */
    protected String actionText;
    protected boolean expanded;
    protected String label;
    public final MaterialButton primaryButton;
    public final TextView commentText;
    public final View divider;
    public final RecyclerView commentList;
    public final MaterialButton secondaryButton;
    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is handed
     * straight to the base class.
     */
    protected ArticlePartCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton primaryButton, TextView commentText, View divider, RecyclerView commentList, MaterialButton secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.commentText = commentText;
        this.divider = divider;
        this.commentList = commentList;
        this.secondaryButton = secondaryButton;
    }
    public abstract void setActionText(String actionText);
    public abstract void setLabel(String label);
    public abstract void setExpanded(boolean expanded);
    public static ArticlePartCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and discarded; the overload below receives null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static ArticlePartCommentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated view is added to root. If the layout's binding is
        // not this type, the cast throws ClassCastException.
        return (ArticlePartCommentListBinding)inflateInternal(inflater, R.layout.item_article_part_comment_list, root, attachToRoot, component);
    }
}
