/*
 * Declares the purchase banner's binding: the four views a subclass passes in, the nullable banner
 * text variable, and static factories that either inflate the layout or bind a view that already
 * exists. Each factory overload without a component delegates to the overload with one, using
 * DataBindingUtil's default component. The layout id item_purchase_content_banner decides which
 * layout is inflated or bound.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base binding for item_purchase_content_banner: the banner image inside its layout, the "or"
 * label and the subscription label. The banner text is its one variable.
 */
public abstract class PurchaseContentBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView orLabel;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final TextView subscriptionLabel;

    /**
     * Only the subclass's setBannerText writes this field, and getBannerText returns it as is, so
     * it reads null until set.
     */
    @Nullable
    protected String mBannerText;

    protected PurchaseContentBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bannerImage
        , TextView orLabel
        , ConstraintLayout bannerLayout
        , TextView subscriptionLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.orLabel = orLabel;
        this.bannerLayout = bannerLayout;
        this.subscriptionLabel = subscriptionLabel;
    }

    public abstract void setBannerText(@Nullable String bannerText);

    @Nullable
    public String getBannerText() {
        return mBannerText;
    }

    @NonNull
    public static PurchaseContentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, with the application's default binding component
        // filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PurchaseContentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding; the cast relies on this layout's
        // generated binding being a subclass of this class.
        return (PurchaseContentBannerBinding) inflateInternal(inflater, R.layout.item_purchase_content_banner, root, attachToRoot, component);
    }

    @NonNull
    public static PurchaseContentBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PurchaseContentBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding for a view already inflated from item_purchase_content_banner; the
        // cast holds for the same reason as in inflate.
        return (PurchaseContentBannerBinding) bind(component, view, R.layout.item_purchase_content_banner);
    }
}
