/*
 * Abstract data-binding base for a Mylist menu area with a title and a RecyclerView. The
 * three-argument inflate method delegates to the four-argument one with a null component. The
 * four-argument method inflates item_mylist_other_menu_area and casts the resulting binding to
 * this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import jp.welvalin.tokyocalendarandroid.R;

// item_mylist_other_menu_area.xml
public abstract class MylistOtherMenuBinding extends androidx.databinding.ViewDataBinding {

    public final TextView titleView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Slots for the title, subtitle and expanded state, read by the concrete subclass. mExpanded
     * starts as false.
     */
    protected String mTitle;
    protected String mSubtitle;
    protected boolean mExpanded;

    protected MylistOtherMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
    // Inflates and binds this layout without a binding component.
    public static MylistOtherMenuBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
     * root. The cast expects this layout to produce a MylistOtherMenuBinding.
     */
    public static MylistOtherMenuBinding inflate(LayoutInflater inflater, ViewGroup root
        , boolean attachToRoot, Object component) {
        return (MylistOtherMenuBinding)inflateInternal(
            inflater, R.layout.item_mylist_other_menu_area
            , root, attachToRoot, component);
    }

}
