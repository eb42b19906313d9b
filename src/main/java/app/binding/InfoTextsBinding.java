/*
 * Holds five text views (title, value, subtitle, date and status) for a header built from a
 * CommentHeaderItem and a count. The concrete subclass implements setItem and setCount to fill the
 * texts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.comment.CommentHeaderItem;

public abstract class InfoTextsBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView statusText;
    /**
     * May be null, and setItem accepts null as well.
     */
    @Nullable
    protected CommentHeaderItem item;
    /**
     * Primitive int, so it reads 0 until setCount is called.
     */
    @Bindable
    protected int count;

    protected InfoTextsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView valueText, TextView subtitleText, TextView dateText, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.statusText = statusText;
    }

    public abstract void setItem(@Nullable CommentHeaderItem item);
    public abstract void setCount(int count);

}
