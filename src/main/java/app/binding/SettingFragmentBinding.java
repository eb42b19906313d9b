/*
 * Abstract binding for the fragment_setting layout, exposing a RecyclerView of settings and a
 * Toolbar and declaring no variables. It attaches to an already inflated view through bind.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SettingFragmentBinding extends ViewDataBinding {

    public final RecyclerView settingList;
    public final Toolbar toolbar;
    protected SettingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView settingList
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingList = settingList;
        this.toolbar = toolbar;
    }

    public static SettingFragmentBinding bind(View root) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component to the two-argument bind.
        return bind(root, null);
    }

    public static SettingFragmentBinding bind(View root,
        Object component) {
        // Builds the binding over the existing view tree for R.layout.fragment_setting; it
        // inflates no new view.
        return (SettingFragmentBinding)bind(component, root, R.layout.fragment_setting);
    }
}
