/*
 * Exposes a notices RecyclerView, a toolbar and a FrameLayout of a data-bound layout as public
 * final fields; NoticesBinding finds the three views and passes them to the constructor, after
 * which the references never change.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoticesBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RecyclerView noticesList;
    @NonNull
    public final Toolbar toolbar;

    protected NoticesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
        , RecyclerView noticesList
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.noticesList = noticesList;
        this.toolbar = toolbar;
    }
}
