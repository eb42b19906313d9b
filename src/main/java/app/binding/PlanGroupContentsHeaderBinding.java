package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base binding for item_plan_group_contents_header: the header text and its title variable.
 */
public abstract class PlanGroupContentsHeaderBinding extends ViewDataBinding {

    @NonNull
    public final TextView header;

    protected String mHeaderTitle;

    protected PlanGroupContentsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
    }

    public abstract void setHeaderTitle(String headerTitle);

    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    @NonNull
    public static PlanGroupContentsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanGroupContentsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (PlanGroupContentsHeaderBinding) inflateInternal(inflater, R.layout.item_plan_group_contents_header, root, attachToRoot, component);
    }

    @NonNull
    public static PlanGroupContentsHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlanGroupContentsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (PlanGroupContentsHeaderBinding) bind(component, view, R.layout.item_plan_group_contents_header);
    }
}
