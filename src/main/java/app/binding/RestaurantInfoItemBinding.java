/*
 * Abstract binding for the item_article_part_restaurant_info layout, holding one RecyclerView and
 * a restaurant-name variable set through the abstract setRestaurantName.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class RestaurantInfoItemBinding extends ViewDataBinding {

    protected String restaurantName;
    public final RecyclerView list;
    protected RestaurantInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView list
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    public abstract void setRestaurantName(String restaurantName);

    public static RestaurantInfoItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Forwards the default DataBindingComponent, not null, to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RestaurantInfoItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id passed here, not the class name, decides which layout is inflated.
        return (RestaurantInfoItemBinding)inflateInternal(inflater, R.layout.item_article_part_restaurant_info, root, attachToRoot, component);
    }
}
