/*
 * Abstract binding for a search tag item that holds one MaterialButton, tagButton, and no layout
 * variables; the inflate methods create it from item_search_tag_gourmet_calendar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SearchTagGourmetCalendarBinding extends ViewDataBinding {
    public final MaterialButton tagButton;

    protected SearchTagGourmetCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton tagButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagButton = tagButton;
    }

    /**
     * Delegates to the four-argument inflate with a null binding component; root is the parent,
     * and attachToRoot says whether the new view joins it.
     */
    public static SearchTagGourmetCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static SearchTagGourmetCalendarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast throws ClassCastException if the library binds that layout to another type.
        return (SearchTagGourmetCalendarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_tag_gourmet_calendar, root, attachToRoot, _bindingComponent);
    }
}
