/*
 * Abstract binding with a RecyclerView list, a Toolbar and two boxed Boolean variables, refreshing
 * and empty, which may also hold null. The static bind methods attach it to an already inflated
 * view of the fragment_coin_purchase layout.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class FragmentEvraRaBinding extends ViewDataBinding {
    public final RecyclerView list;

    protected Boolean refreshing;

    protected Boolean empty;

    public final Toolbar toolbar;

    protected FragmentEvraRaBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.toolbar = toolbar;
    }

    public static FragmentEvraRaBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument bind with a null binding component.
        return bind(view, null);
    }

    public static FragmentEvraRaBinding bind(View view, Object _bindingComponent) {
        // The cast requires the library to return this binding type for that layout id; another
        // type throws ClassCastException.
        return (FragmentEvraRaBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_coin_purchase);
    }

    public abstract void setRefreshing(Boolean paramBoolean);

    public abstract void setEmpty(Boolean paramBoolean);
}
