/*
 * Declares the binding type for the plan group contents header layout, giving callers its header
 * view and header title through this base type. The static inflate and bind methods create a
 * binding for that layout or attach one to an existing view, using the data binding library's
 * default component when none is given. getHeaderTitle reads back mHeaderTitle, which nothing in
 * this class assigns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base for item_plan_group_contents_header: the header view and one header title, shown by the
 * concrete subclass.
 */
public abstract class PlanGroupContentsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView header;

    @Nullable
    protected String mHeaderTitle;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and the header view arrives already
     * found, so this class does no lookup of its own.
     */
    protected PlanGroupContentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    public abstract void setHeaderTitle(@Nullable String headerTitle);

    @Nullable
    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    @NonNull
    public static PlanGroupContentsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanGroupContentsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the header layout and returns the binding made for it, typed as
        // this base class.
        return ViewDataBinding.<PlanGroupContentsHeaderBinding>inflateInternal(inflater, R.layout.item_plan_group_contents_header, root, attachToRoot, component);
    }

    public static PlanGroupContentsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view already inflated from the header layout instead of inflating a new one.
     */
    public static PlanGroupContentsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlanGroupContentsHeaderBinding) bind(component, view, R.layout.item_plan_group_contents_header);
    }
}
