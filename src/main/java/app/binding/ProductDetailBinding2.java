/*
 * Declares the product detail screen's binding contract: twelve view references that a concrete
 * subclass hands in, and eight protected variable fields that the abstract setters write. The
 * screen sets the product and its type, the tab index, the article header, the purchase state, the
 * loading flag, the action handler and the fragment manager through those setters. The subclass
 * that implements them decides how each value reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.PurchaseStateLiveData;
import jp.welvalin.tokyocalendarandroid.activity.ProductDetailActivity;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Product;

/**
 * Base binding for activity_base_product_content, the product detail screen: its views, and the
 * variables the screen sets through the abstract setters.
 */
public abstract class ProductDetailBinding2 extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final MaterialButton primaryButton;
    public final LinearLayout bottomLayout;
    public final ImageView thumbnailImage;
    public final LinearLayout footerLayout;
    public final MaterialButton secondaryButton;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView commentInArticleText;
    public final RelativeLayout commentSeparator;
    public final ImageView iconImage;
    public final Toolbar toolbar;

    /**
     * These fields are protected and have no getters here, so only subclasses read them. Each one
     * matches one abstract setter below.
     */
    protected PurchaseStateLiveData.PurchaseState mPurchaseState;
    protected Product mProduct;
    protected int mTabIndex;
    protected ArticleHeaderContent mArticleHeader;
    protected ProductDetailActivity.ActionHandler mActionHandler;
    protected ProductDetailActivity.ProductType mProductType;
    protected boolean mLoading;
    protected FragmentManager mFragmentManager;

    /**
     * The subclass passes the views it found in the inflated layout in this fixed order.
     * _localFieldCount is the number of observable local fields that ViewDataBinding tracks. Java
     * requires the super call first, and only after it can the final view fields be assigned.
     */
    protected ProductDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout headerLayout, MaterialButton primaryButton, LinearLayout bottomLayout,
            ImageView thumbnailImage, LinearLayout footerLayout, MaterialButton secondaryButton,
            TextView titleText, ProgressBar progressBar, TextView commentInArticleText,
            RelativeLayout commentSeparator, ImageView iconImage, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.primaryButton = primaryButton;
        this.bottomLayout = bottomLayout;
        this.thumbnailImage = thumbnailImage;
        this.footerLayout = footerLayout;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.commentInArticleText = commentInArticleText;
        this.commentSeparator = commentSeparator;
        this.iconImage = iconImage;
        this.toolbar = toolbar;
    }

    public abstract void setPurchaseState(PurchaseStateLiveData.PurchaseState purchaseState);

    public abstract void setProduct(Product product);

    /**
     * tabIndex is a primitive int, so it reads 0 until a value is set.
     */
    public abstract void setTabIndex(int tabIndex);

    public abstract void setArticleHeader(ArticleHeaderContent articleHeader);

    public abstract void setActionHandler(ProductDetailActivity.ActionHandler actionHandler);

    public abstract void setProductType(ProductDetailActivity.ProductType productType);

    /**
     * loading is a primitive boolean, so unlike the object variables it cannot be null; it reads
     * false until set.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setFragmentManager(FragmentManager fragmentManager);
}
