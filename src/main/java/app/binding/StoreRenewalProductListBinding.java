/*
 * Abstract binding for a product-list screen: a toolbar with back button, title and subtitle
 * texts, a zooming scroll view with a header image, header and footer layouts, a product
 * RecyclerView, count and empty-state texts, a progress bar and a content frame. Five variables
 * sit in protected fields (a ProductListClickHandler, a ProductTagProductsList, a tag label, an
 * empty flag and a label), and five abstract setters are left for a subclass. No bind or inflate
 * helper is declared.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalProductListActivity;
import jp.welvalin.tokyocalendarandroid.models.ProductTagProductsList;
import jp.welvalin.tokyocalendarandroid.view.ZoomTopImageScrollView;

public abstract class StoreRenewalProductListBinding extends ViewDataBinding {

    /**
     * Typed by a class nested in StoreRenewalProductListActivity, so this binding depends on that
     * activity class.
     */
    protected StoreRenewalProductListActivity.ProductListClickHandler productTag;
    protected ProductTagProductsList productTagProducts;
    protected String tagLabel;
    /**
     * Primitive, so it reads false until assigned.
     */
    protected boolean empty;
    protected String label;
    public final ImageButton backButton;
    public final FrameLayout content;
    public final TextView emptyText;
    public final RecyclerView productList;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final RelativeLayout headerLayout;
    public final ZoomTopImageScrollView zoomImageScroll;
    public final TextView subtitleText;
    public final ImageView headerImage;
    public final Toolbar toolbar;
    public final TextView countText;
    public final RelativeLayout footerLayout;
    /**
     * Thirteen views are assigned to the fields of the same name; five are TextViews and two are
     * RelativeLayouts, so argument order must match exactly.
     */
    protected StoreRenewalProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , FrameLayout content
        , TextView emptyText
        , RecyclerView productList
        , TextView titleText
        , ProgressBar progressBar
        , RelativeLayout headerLayout
        , ZoomTopImageScrollView zoomImageScroll
        , TextView subtitleText
        , ImageView headerImage
        , Toolbar toolbar
        , TextView countText
        , RelativeLayout footerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.content = content;
        this.emptyText = emptyText;
        this.productList = productList;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.headerLayout = headerLayout;
        this.zoomImageScroll = zoomImageScroll;
        this.subtitleText = subtitleText;
        this.headerImage = headerImage;
        this.toolbar = toolbar;
        this.countText = countText;
        this.footerLayout = footerLayout;
    }

    public abstract void setShowEmpty(boolean showEmpty);

    public abstract void setTitle(String title);

    /**
     * Nothing in this class reads the product list; the subclass implementing this setter decides
     * how it reaches the views.
     */
    public abstract void setProductTagProducts(ProductTagProductsList productTagProducts);

    public abstract void setTagLabel(String tagLabel);

    public abstract void setProductTag(StoreRenewalProductListActivity.ProductListClickHandler productTag);

}
