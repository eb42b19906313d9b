/*
 * Declares the binding for the product screen. It holds final references to the screen's views,
 * which a subclass constructor passes in once, and protected variable fields that the abstract
 * setters are left to fill. Two more views are looked up by id on the root while the object is
 * being constructed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import jp.welvalin.tokyocalendarandroid.activity.ProductOutsideActivity;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.CarouselView;

public abstract class ActivityProductOutsideBinding extends ViewDataBinding {

    @Nullable
    public final LinearLayout actionLayout;
    @NonNull
    public final Button purchaseButton;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout priceLayout;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CarouselView carousel;
    @Nullable
    public final RelativeLayout bottomLayout;
    @Nullable
    public final RelativeLayout footerLayout;
    @Nullable
    public final LinearLayout infoLayout;

    /**
     * These variable fields stay at Java defaults (null or false) until set. Only product has a
     * getter here.
     */
    protected ArticleHeaderContent articleHeader;
    protected boolean isCartVisible;
    protected FragmentManager fragmentManager;
    protected Product product;
    protected ProductOutsideActivity.ProductActions callback;

    /**
     * Constructor arguments do not follow field order. linearLayout becomes rootLayout,
     * linearLayout2 actionLayout, linearLayout3 infoLayout, relativeLayout footerLayout,
     * relativeLayout2 priceLayout, relativeLayout3 bottomLayout, textView titleText and textView2
     * descriptionText. A subclass must pass views in exactly this order, or views of the same type
     * land silently in the wrong fields.
     */
    protected ActivityProductOutsideBinding(Object obj, View view, int i,
            LinearLayout linearLayout, CarouselView carouselView, LinearLayout linearLayout2, RelativeLayout relativeLayout, LinearLayout linearLayout3,
            TextView textView, Button button, RelativeLayout relativeLayout2, TextView textView2, RelativeLayout relativeLayout3, Toolbar toolbar) {
        super(obj, view, i);
        this.actionLayout = linearLayout2;
        this.purchaseButton = button;
        this.descriptionText = textView2;
        this.titleText = textView;
        this.priceLayout = relativeLayout2;
        this.rootLayout = linearLayout;
        this.toolbar = toolbar;
        this.carousel = carouselView;
        this.bottomLayout = relativeLayout3;
        this.footerLayout = relativeLayout;
        this.infoLayout = linearLayout3;
    }

    public abstract void setCallback(@Nullable ProductOutsideActivity.ProductActions productActions);

    public abstract void setProduct(@Nullable Product product);

    @Nullable
    public Product getProduct() {
        // Returns the stored field as it is. It stays null unless a subclass has stored a product.
        return this.product;
    }

    // Views the product screen fills itself; field initializers run after super(), when the root
    // view is set.
    public final android.widget.TextView productDescription = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.product_description);
    /**
     * findViewById returns null when the root holds no view with that id, so these final fields
     * can be null. They are assigned before the constructor body copies the other views into their
     * fields.
     */
    public final android.widget.LinearLayout articleComments = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.article_comments);
}
