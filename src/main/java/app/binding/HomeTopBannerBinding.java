/*
 * Base binding type for the home top banner item, exposing its image and caption views and holding
 * a title for a subclass to apply through setTitle. The inflate overloads inflate
 * item_home_top_banner via the base class and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class HomeTopBannerBinding extends androidx.databinding.ViewDataBinding {
    protected String title;
    public final ImageView banner;
    public final TextView caption;
    protected HomeTopBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView banner, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.caption = caption;
    }
    public abstract void setTitle(String title);
    public static HomeTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up but not used; null is passed on.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    public static HomeTopBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new view is added to root; a mismatched binding type
        // makes the cast throw.
        return (HomeTopBannerBinding)inflateInternal(inflater, R.layout.item_home_top_banner, root, attachToRoot, component);
    }
}
