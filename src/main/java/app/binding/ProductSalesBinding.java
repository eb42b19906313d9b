/*
 * Binding base for the product sales screen layout. The constructor receives 25 views and stores
 * each in a public final field, and four more views are looked up by ID from the root during
 * construction. Variables cover a sections list, a FragmentManager, the product, a showDetails
 * flag, a ProductSalesActivity action handler, related items and an article header. Only the
 * product and the handler have setters here, and getProduct reads the product back.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.activity.ProductSalesActivity;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.CarouselView;

public abstract class ProductSalesBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final View divider;

  public final LinearLayout carouselContainer;

  public final CarouselView carousel;

  public final LinearLayout infoContainer;

  public final RelativeLayout priceLayout;

  public final LinearLayout detailContainer;

  public final ImageView thumbnailImage;

  public final ImageView shareIcon;

  public final LinearLayout descriptionLayout;

  public final RelativeLayout reviewLayout;

  public final TextView titleText;

  public final LinearLayout tagLayout;

  public final RelativeLayout footerLayout;

  public final LinearLayout linksLayout;

  public final RelativeLayout tabLayout;

  public final HorizontalScrollView scrollView;

  public final LinearLayout contentLayout;

  public final RelativeLayout bottomLayout;

  public final TextView subtitleText;

  public final RelativeLayout ctaLayout;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView categoryText;

  public final Toolbar toolbar;

  /**
   * Raw List types carry no element type, so code reading sections or relatedItems must cast each
   * element.
   */
  protected List sections;

  /**
   * This is a variable, not a view. With no setter declared here, only subclasses can fill it.
   */
  protected FragmentManager fragmentManager;

  protected Product product;

  /**
   * A primitive, so it defaults to false rather than null.
   */
  protected boolean showDetails;

  protected ProductSalesActivity.ProductSalesActionHandler salesInfo;

  protected List relatedItems;

  protected ArticleHeaderContent articleHeader;

  protected ProductSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, View divider, LinearLayout carouselContainer,
      CarouselView carousel, LinearLayout infoContainer, RelativeLayout priceLayout,
      LinearLayout detailContainer, ImageView thumbnailImage, ImageView shareIcon,
      LinearLayout descriptionLayout, RelativeLayout reviewLayout, TextView titleText,
      LinearLayout tagLayout, RelativeLayout footerLayout, LinearLayout linksLayout,
      RelativeLayout tabLayout, HorizontalScrollView scrollView, LinearLayout contentLayout,
      RelativeLayout bottomLayout, TextView subtitleText, RelativeLayout ctaLayout,
      TextView priceText, TextView dateText, TextView categoryText, Toolbar toolbar) {
    // All 25 view fields are final and set only here, so they cannot be swapped for other views
    // later.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.carouselContainer = carouselContainer;
    this.carousel = carousel;
    this.infoContainer = infoContainer;
    this.priceLayout = priceLayout;
    this.detailContainer = detailContainer;
    this.thumbnailImage = thumbnailImage;
    this.shareIcon = shareIcon;
    this.descriptionLayout = descriptionLayout;
    this.reviewLayout = reviewLayout;
    this.titleText = titleText;
    this.tagLayout = tagLayout;
    this.footerLayout = footerLayout;
    this.linksLayout = linksLayout;
    this.tabLayout = tabLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.subtitleText = subtitleText;
    this.ctaLayout = ctaLayout;
    this.priceText = priceText;
    this.dateText = dateText;
    this.categoryText = categoryText;
    this.toolbar = toolbar;
  }

  public abstract void setProduct(Product product);

  /**
   * Takes the activity's action handler. As with setProduct, the subclass decides how it is stored
   * and bound.
   */
  public abstract void setSalesInfo(ProductSalesActivity.ProductSalesActionHandler salesInfo);

  /**
   * Returns the product field as it stands, which is null until a subclass assigns it, so callers
   * must handle null.
   */
  public Product getProduct() {
    return product;
  }

    // Views the product screen fills itself; field initializers run after super(), when the root
    // view is set.
    public final android.widget.TextView productDescription = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.product_description);
    /**
     * findViewById searches the root's whole tree once. An ID missing from the layout leaves the
     * field null, and views added later are not found.
     */
    public final android.widget.LinearLayout articleComments = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.article_comments);
    public final android.widget.LinearLayout recommendPointListArea = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.recommend_point_list_area);
    public final android.widget.LinearLayout skuInfos = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.skuInfos);
}
