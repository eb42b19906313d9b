/*
 * Abstract binding for a carousel item with a single ImageView and a url variable set through the
 * abstract setUrl; the static inflate methods create it from item_carousel_view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemCarouselViewBinding extends ViewDataBinding {
    public final ImageView image;

    /**
     * Null until a setter writes it.
     */
    protected String url;

    protected ItemCarouselViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = imageView;
    }

    /**
     * Delegates to the four-argument inflate with a null binding component; attachToRoot decides
     * whether the new view is added to root.
     */
    public static ItemCarouselViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemCarouselViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        return (ItemCarouselViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_carousel_view, root, attachToRoot, _bindingComponent);
    }

    public abstract void setUrl(String paramString);
}
