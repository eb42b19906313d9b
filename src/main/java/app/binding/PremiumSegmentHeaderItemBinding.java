/*
 * Abstract binding for the item_premium_segment_header layout; it exposes no views as fields and
 * carries one title variable set through the abstract setTitle. Callers inflate it with either
 * overload and then set the title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class PremiumSegmentHeaderItemBinding extends ViewDataBinding {

    protected String title;

    /**
     * No view arguments are taken, so any view access goes through the binding's root.
     */
    protected PremiumSegmentHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(String title);

    public static PremiumSegmentHeaderItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Forwards a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static PremiumSegmentHeaderItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (PremiumSegmentHeaderItemBinding)inflateInternal(inflater, R.layout.item_premium_segment_header, root, attachToRoot, component);
    }
}
