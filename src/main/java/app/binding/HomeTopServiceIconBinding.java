/*
 * Wraps the service-icon view holder layout, whose only referenced view is the icon RecyclerView,
 * and inflates it through the data binding library. Both inflate overloads end in inflateInternal
 * with the same layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopServiceIconBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView iconList;

    protected HomeTopServiceIconBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView iconList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconList = iconList;
    }


    /**
     * Supplies the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static HomeTopServiceIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Root must be non-null here even when attachToRoot is false, as its annotation requires.
     */
    @NonNull
    public static HomeTopServiceIconBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeTopServiceIconBinding>inflateInternal(inflater, R.layout.view_holder_home_top_service_icon, root, attachToRoot, component);
    }

}
