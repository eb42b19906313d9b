/*
 * Declares an abstract data-binding base that exposes a FrameLayout, RecyclerView,
 * SwipeRefreshLayout, Toolbar and title TextView as final fields set once in the constructor. It
 * declares no bound variables, setters or inflate methods.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final Toolbar toolbar;

    public final TextView titleText;

    /**
     * Arguments are stored in parameter order, and obj, view and i go to ViewDataBinding.
     */
    protected ToolbarListBinding(Object obj, View view, int i, FrameLayout frameLayout, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar2, TextView textView) {
        super(obj, view, i);
        this.container = frameLayout;
        this.recyclerView = recyclerView2;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar2;
        this.titleText = textView;
    }
}
