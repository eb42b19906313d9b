/*
 * Holds the views of the store detail screen: back button, header images, toolbar, a zooming
 * scroll view and many text and layout containers. It also holds three bound values: a
 * StoreRenewalActivity.Handler2 listener, a FeatureInfo and a raw List of items. The constructor
 * stores the views it receives, and two more views are looked up by id from the root once the base
 * constructor has run. Several constructor arguments land in fields with different names, so
 * follow the assignments, not the parameter names, to see which field holds which view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity;
import jp.welvalin.tokyocalendarandroid.models.FeatureInfo;
import jp.welvalin.tokyocalendarandroid.view.ZoomTopImageScrollView;

public abstract class StoreRenewalBinding extends ViewDataBinding{
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView photoView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final ImageView arrowView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView18;
    @NonNull
    public final TextView textView26;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView mapImage;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final LinearLayout galleryLayout;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final ImageView featureImage;
    @NonNull
    public final ZoomTopImageScrollView scrollView;
    /**
     * The bound values follow; listener uses the handler type declared in StoreRenewalActivity.
     */
    @Bindable
    protected StoreRenewalActivity.Handler2 listener;
    @Bindable
    protected FeatureInfo featureInfo;
    /**
     * Raw List, so its element type is unchecked and readers must cast the elements themselves.
     */
    @Bindable
    protected List items;

    /**
     * Takes 36 views in a fixed order that callers must keep; many share a type, so passing them
     * in a different order would compile and quietly store views in the wrong fields.
     */
    protected StoreRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton backButton, ImageView thumbnail, FrameLayout container, TextView titleText, LinearLayout infoLayout, LinearLayout headerLayout, LinearLayout footerLayout, LinearLayout bodyLayout, LinearLayout shareLayout, ImageView iconView, ImageView photoView, ImageView logoView, ImageView arrowView, ImageView badgeView, LinearLayout buttonLayout, LinearLayout contentLayout, TextView subtitleText, LinearLayout detailLayout, TextView priceText, TextView addressText, TextView phoneText, TextView hoursText, TextView ratingText, TextView reviewText, ProgressBar progressBar, RelativeLayout mapLayout, ImageView mapImage, RelativeLayout overlayLayout, TextView nameText, LinearLayout tagsLayout, LinearLayout galleryLayout, RelativeLayout topLayout, Toolbar toolbar, TextView toolbarTitle, ImageView closeIcon, ZoomTopImageScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.thumbnail = thumbnail;
        this.container = container;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.shareLayout = shareLayout;
        this.iconView = iconView;
        this.photoView = photoView;
        this.logoView = logoView;
        this.arrowView = arrowView;
        this.badgeView = badgeView;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.detailLayout = detailLayout;
        // The six text views are kept under numbered names: priceText goes to textView10,
        // addressText to textView1, phoneText to textView6, hoursText to textView14, ratingText to
        // textView18 and reviewText to textView26.
        this.textView10 = priceText;
        this.textView1 = addressText;
        this.textView6 = phoneText;
        this.textView14 = hoursText;
        this.textView18 = ratingText;
        this.textView26 = reviewText;
        this.progressBar = progressBar;
        // The mapLayout argument is stored as rootLayout.
        this.rootLayout = mapLayout;
        this.mapImage = mapImage;
        this.overlayLayout = overlayLayout;
        this.nameText = nameText;
        this.tagsLayout = tagsLayout;
        this.galleryLayout = galleryLayout;
        this.topLayout = topLayout;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        // The closeIcon argument is stored as featureImage.
        this.featureImage = closeIcon;
        this.scrollView = scrollView;
    }

    // Views the store screen reads that the constructor above does not hand over; field
    // initializers run after super(), when the root view is set.
    @NonNull
    public final LinearLayout featureProduct4 = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.feature_product_4);
    /**
     * Searched for in the whole view tree under the root, so the id must be unique within the
     * screen for this field to get the intended view.
     */
    @NonNull
    public final RelativeLayout seeFeatureProductsList = getRoot().findViewById(jp.welvalin.tokyocalendarandroid.R.id.see_feature_products_list);
}
