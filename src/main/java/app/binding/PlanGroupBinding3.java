/*
 * Base binding type for the plan group fragment layout, exposing its recycler view and toolbar and
 * holding a title that FragmentPlanGroupBinding applies to the toolbar. bind wraps a view already
 * inflated from fragment_plan_group.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PlanGroupBinding3 extends androidx.databinding.ViewDataBinding {
    protected String title;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    protected PlanGroupBinding3(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
    public abstract void setTitle(String title);
    public static PlanGroupBinding3 bind(View view) {
        // Unlike the sibling types, this overload passes the default component on instead of null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PlanGroupBinding3 bind(View view, Object component) {
        // The cast fails for a view from another layout.
        return (PlanGroupBinding3)bind(component, view, R.layout.fragment_plan_group);
    }
}
