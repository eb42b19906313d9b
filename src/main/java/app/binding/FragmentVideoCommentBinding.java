/*
 * Abstract binding for a comment screen. It keeps the comment RecyclerView, the input LinearLayout
 * and a send MaterialButton, plus two layout variables, commentsLoading and posting. Abstract
 * setters write these variables and plain getters read them. The bind methods attach it to a view
 * inflated from fragment_video_comment.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentVideoCommentBinding extends ViewDataBinding {
    public final RecyclerView commentList;

    /**
     * Boxed Booleans, so commentsLoading and posting may be null as well as true or false.
     */
    protected Boolean commentsLoading;

    protected Boolean posting;

    public final LinearLayout inputLayout;

    public final MaterialButton sendButton;

    /**
     * The send button comes first among the view arguments here, ahead of commentList and
     * inputLayout.
     */
    protected FragmentVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton sendButton, RecyclerView commentList, LinearLayout inputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.commentList = commentList;
        this.inputLayout = inputLayout;
    }

    public static FragmentVideoCommentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null binding component.
        return bind(view, null);
    }

    public static FragmentVideoCommentBinding bind(View view, Object _bindingComponent) {
        return (FragmentVideoCommentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_video_comment);
    }

    public abstract void setCommentsLoading(Boolean paramBoolean);

    public abstract void setPosting(Boolean paramBoolean);

    // Getters of the layout variables, so Kotlin callers can read and write them as properties.
    public Boolean getCommentsLoading() {
        // Unboxing this value directly throws NullPointerException while it is still null.
        return commentsLoading;
    }

    public Boolean getPosting() {
        // Returns the field as stored; only a concrete setPosting or direct field write changes
        // it.
        return posting;
    }
}
