/*
 * Binds one home top service item: title, subtitle and icon views plus four bound values (title,
 * subtitle, selected state and icon URL). Callers inflate it with one of the static methods, then
 * set values through the abstract setters, which the concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopServiceItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView iconView;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    /**
     * Boxed Boolean, so selected can be null as well as true or false; setSelected accepts null
     * too.
     */
    @Bindable
    protected Boolean selected;
    @Bindable
    protected String iconUrl;

    protected HomeTopServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setIconUrl(@Nullable String iconUrl);


    @NonNull
    public static HomeTopServiceItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates item_home_top_service and lets inflateInternal build the concrete binding.
     */
    @NonNull
    public static HomeTopServiceItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeTopServiceItemBinding>inflateInternal(inflater, R.layout.item_home_top_service, root, attachToRoot, component);
    }

}
