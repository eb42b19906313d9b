/*
 * Declares the close button and comment text references for activity_editors_comment along with
 * its inflate methods; the subclass assigns the views, and inflation goes through the data binding
 * library by layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for activity_editors_comment: the close button and the editor's comment text. The
 * layout has no variables.
 */
public abstract class ActivityEditorsCommentBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final TextView commentText;

    /**
     * Both views come from the subclass after mapping, and each field is assigned once.
     */
    protected ActivityEditorsCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton closeButton, TextView commentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.commentText = commentText;
    }

    @NonNull
    public static ActivityEditorsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditorsCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root before the binding is returned.
        return ViewDataBinding.<ActivityEditorsCommentBinding>inflateInternal(inflater, R.layout.activity_editors_comment, root, attachToRoot, component);
    }
}
