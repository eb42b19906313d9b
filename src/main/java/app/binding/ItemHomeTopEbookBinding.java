/*
 * Abstract binding for an ebook item on the home top screen. It holds two ImageViews and a price
 * TextView, plus layout variables title, subtitle, selected and newArrival with abstract setters.
 * The inflate methods create it from item_home_top_ebook.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class ItemHomeTopEbookBinding extends ViewDataBinding {
    public final ImageView badgeImage;

    public final ImageView coverImage;

    public final TextView priceText;

    protected String title;

    /**
     * Primitive flags, so selected and newArrival start false, while title and subtitle start
     * null.
     */
    protected boolean selected;

    protected String subtitle;

    protected boolean newArrival;

    /**
     * The photoImageView argument becomes badgeImage, statusImageView becomes coverImage and
     * textView12 becomes priceText.
     */
    protected ItemHomeTopEbookBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView photoImageView, ImageView statusImageView, TextView textView12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = photoImageView;
        this.coverImage = statusImageView;
        this.priceText = textView12;
    }

    /**
     * Delegates to the four-argument inflate with a null binding component.
     */
    public static ItemHomeTopEbookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ItemHomeTopEbookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // Another binding type for that layout throws ClassCastException at this cast.
        return (ItemHomeTopEbookBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_home_top_ebook, root, attachToRoot, _bindingComponent);
    }

    public abstract void setTitle(String paramString);

    public abstract void setSelected(boolean paramBoolean);

    public abstract void setSubtitle(String paramString);

    public abstract void setNewArrival(boolean paramBoolean);
}
