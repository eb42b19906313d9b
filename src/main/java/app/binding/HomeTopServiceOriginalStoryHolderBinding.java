/*
 * Abstract binding for the view_holder_home_top_service_original_story layout, holding a divider
 * view and a story RecyclerView. It carries no variables, so callers inflate it through either
 * overload and then work on the two views directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopServiceOriginalStoryHolderBinding extends ViewDataBinding {

    public final View divider;
    public final RecyclerView storyList;
    protected HomeTopServiceOriginalStoryHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , RecyclerView storyList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.storyList = storyList;
    }

    public static HomeTopServiceOriginalStoryHolderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form forwards a null component to the four-argument form.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static HomeTopServiceOriginalStoryHolderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation and casting both hinge on
        // R.layout.view_holder_home_top_service_original_story; changing the id here changes which
        // layout is built.
        return (HomeTopServiceOriginalStoryHolderBinding)inflateInternal(inflater, R.layout.view_holder_home_top_service_original_story, root, attachToRoot, component);
    }
}
