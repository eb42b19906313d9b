/*
 * Binds one plan group row of the my-list screen: name, card, date, count, thumbnail and arrow
 * icon, tied to a single PlanGroup value. Callers inflate the row with one of the static methods,
 * then call setPlanGroup, which the concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;

public abstract class PlanGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView arrowIcon;
    /**
     * The only bound value in this binding; it is set through setPlanGroup, which accepts null.
     */
    @Bindable
    protected PlanGroup planGroup;

    protected PlanGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, CardView cardView, TextView dateText, TextView countText, ImageView thumbnail, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.cardView = cardView;
        this.dateText = dateText;
        this.countText = countText;
        this.thumbnail = thumbnail;
        this.arrowIcon = arrowIcon;
    }

    public abstract void setPlanGroup(@Nullable PlanGroup planGroup);


    /**
     * Shortcut that supplies the default binding component.
     */
    @NonNull
    public static PlanGroupItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Returns a binding for item_my_list_plan_group; with attachToRoot false, root only provides
     * layout parameters and the row is not added to it.
     */
    @NonNull
    public static PlanGroupItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlanGroupItemBinding>inflateInternal(inflater, R.layout.item_my_list_plan_group, root, attachToRoot, component);
    }

}
