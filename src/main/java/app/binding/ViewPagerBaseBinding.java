/*
 * Exposes a header image, a ViewPager2, a title text and a toolbar of a data-bound layout as
 * public final fields, set once by the constructor; it has no variables and no inflate methods,
 * and being abstract it is used only through a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ViewPagerBaseBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Toolbar toolbar;

    protected ViewPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerImage
        , ViewPager2 pager
        , TextView titleText
        , Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.pager = pager;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
