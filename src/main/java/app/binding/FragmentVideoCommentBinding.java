package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for the video comment fragment: comment list, send row and send button.
 */
public abstract class FragmentVideoCommentBinding extends ViewDataBinding {
    public final RecyclerView commentListRecyler;

    /**
     * Boxed Booleans, so mLoading and mLiked may be null as well as true or false.
     */
    protected Boolean mLoading;

    protected Boolean mLiked;

    public final LinearLayout sendComment;

    public final MaterialButton sendCommentButton;

    /**
     * The parameter order here differs from the field order; callers must pass the button first.
     */
    protected FragmentVideoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton sendCommentButton, RecyclerView commentListRecyler, LinearLayout sendComment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendCommentButton = sendCommentButton;
        this.commentListRecyler = commentListRecyler;
        this.sendComment = sendComment;
    }

    public static FragmentVideoCommentBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static FragmentVideoCommentBinding bind(View view, Object _bindingComponent) {
        // The view must come from fragment_video_comment, or the cast fails.
        return (FragmentVideoCommentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_video_comment);
    }

    public abstract void setLoading(Boolean paramBoolean);

    public abstract void setLiked(Boolean paramBoolean);

    /** True while the first page is loaded and holds no comment yet; no view binds it yet. */
    protected Boolean mPosting;

    /** True once a comment page has been requested; no view binds it yet. */
    protected Boolean mCommentsLoading;

    public Boolean getPosting() {
        return mPosting;
    }

    public void setPosting(Boolean posting) {
        mPosting = posting;
    }

    public Boolean getCommentsLoading() {
        return mCommentsLoading;
    }

    public void setCommentsLoading(Boolean commentsLoading) {
        mCommentsLoading = commentsLoading;
    }
}
