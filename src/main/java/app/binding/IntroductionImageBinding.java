/*
 * Binds the item_introduction_image layout, which exposes no views as fields and carries a single
 * int variable, position, set through the abstract setPosition. The static inflate methods build
 * the layout through the data binding library and return it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class IntroductionImageBinding extends ViewDataBinding {

    protected IntroductionImageBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPosition(int position);

    @NonNull
    public static IntroductionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static IntroductionImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (IntroductionImageBinding)inflateInternal(inflater, R.layout.item_introduction_image, root, attachToRoot, bindingComponent);
    }

    /**
     * An int field defaults to 0, so before any setPosition call it reads 0, which cannot be told
     * apart from an explicit position of 0.
     */
    protected int position;
}
