/*
 * Declares the binding for an e-book service icon item. It exposes only its FrameLayout container
 * and has no variables.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemHomeTopServiceIconEbookBinding extends ViewDataBinding {
    @NonNull public final FrameLayout container;

    protected ItemHomeTopServiceIconEbookBinding(Object obj, View view, int i, FrameLayout frameLayout) {
        super(obj, view, i);
        this.container = frameLayout;
    }

    public static ItemHomeTopServiceIconEbookBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Gives the same result as the four-argument bind with a null component. The fetched
        // default component is not used.
        DataBindingUtil.getDefaultComponent();
        return bind(layoutInflater, viewGroup, z, null);
    }

    @NonNull
    public static ItemHomeTopServiceIconEbookBinding bind(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_home_top_service_icon_ebook and casts the result. attachToRoot decides
        // whether the new view joins root.
        return (ItemHomeTopServiceIconEbookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_service_icon_ebook, root, attachToRoot, component);
    }
}
