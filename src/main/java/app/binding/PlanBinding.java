/*
 * Gives typed access to seven views of a plan row: name, price, count and date texts, a tag
 * container, an icon and a divider. It takes a plan name and a PlanGroup as variables. It has no
 * inflate or bind method of its own and, being abstract, is used only through a concrete subclass.
 * Both protected fields start null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.PlanGroup;

public abstract class PlanBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout tagContainer;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final ImageView icon;

    protected PlanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider
        , TextView priceText
        , TextView nameText
        , LinearLayout tagContainer
        , TextView countText
        , TextView dateText
        , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.priceText = priceText;
        this.nameText = nameText;
        this.tagContainer = tagContainer;
        this.countText = countText;
        this.dateText = dateText;
        this.icon = icon;
    }
    /**
     * The setters accept null, but this type does not define how a null name or group is shown.
     */
    public abstract void setPlanName(@Nullable String planName);

    public abstract void setPlanGroup(@Nullable PlanGroup planGroup);

    @Nullable
    protected String planName;
    @Nullable
    protected PlanGroup planGroup;
}
