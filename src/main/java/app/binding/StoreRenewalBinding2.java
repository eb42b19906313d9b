/*
 * Binds a store feature screen to three inputs: a FeatureInfo that supplies the title, banner
 * image and optional gradient background; a product list whose first three entries fill text and
 * image views; and a Handler2 that receives clicks. Setters OR in a dirty bit for each input: 0x1
 * for featureInfo, 0x2 for the handler and 0x4 for products. 0x8 is the whole-refresh bit from
 * invalidateAll. executeBindings copies and clears the flags under the lock, then refreshes
 * feature views on mask 0x9 and product views on 0xc, and attaches click listeners only on 0x8.
 * The constructor builds ten ClickDispatcher listeners with source ids 1 to 10, and onClick
 * switches on that id, reading the handler and list at click time.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;

public class StoreRenewalBinding2 extends StoreRenewalBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdIndexes = new android.util.SparseIntArray();

    static {
        // Slots 27 to 46 hold id-only views; slots 0 to 26 hold views tagged for binding. The
        // array size of 47 is the largest index plus one.
        viewIdIndexes.put(R.id.toolBar, 27);
        viewIdIndexes.put(R.id.toolbar_title, 28);
        viewIdIndexes.put(R.id.cartArea, 29);
        viewIdIndexes.put(R.id.cartBadge, 30);
        viewIdIndexes.put(R.id.zoom_image_scroll, 31);
        viewIdIndexes.put(R.id.thumbnail, 32);
        viewIdIndexes.put(R.id.feature_info_area, 33);
        viewIdIndexes.put(R.id.store_feature_products, 34);
        viewIdIndexes.put(R.id.feature_product_1, 35);
        viewIdIndexes.put(R.id.feature_product_2, 36);
        viewIdIndexes.put(R.id.feature_product_3, 37);
        viewIdIndexes.put(R.id.feature_product_4, 38);
        viewIdIndexes.put(R.id.see_feature_products_list, 39);
        viewIdIndexes.put(R.id.see_feature_products_icon, 40);
        viewIdIndexes.put(R.id.see_feature_products_text, 41);
        viewIdIndexes.put(R.id.tag_list_area, 42);
        viewIdIndexes.put(R.id.product_tag_list, 43);
        viewIdIndexes.put(R.id.past_feature_info_area, 44);
        viewIdIndexes.put(R.id.past_feature_infos, 45);
        viewIdIndexes.put(R.id.progressBar, 46);
    }

    // views
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * The CardViews in slots 12, 15, 18, 21 and 24 get sources 6, 7, 8, 9 and 10, which open
     * products at index 0, 1, 0, 1 and 2 respectively.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView12;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView15;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView18;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView21;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView24;
    /**
     * This image's listener is source 3, which calls onPurchaseHistoryClick.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Its background is the gradient drawable when featureInfo asks for one, and null otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Its listener is source 5, which opens the product at index 0.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView7;
    /**
     * Shows the first product's thumbnail through setImage600x900.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * Each mCallbackN was built with source id N minus 18; for example, mCallback27 carries 7 and
     * mCallback19 carries 1.
     */
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback20;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x8.
     */
    private long dirtyFlags = -1;
    
    public StoreRenewalBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, includedLayouts, viewIdIndexes));
    }
    private StoreRenewalBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order. The id-only slots 27
        // to 46 are mixed in with the bound slots 1 to 26.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ProgressBar) bindings[46]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.appcompat.widget.Toolbar) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[4]
            , (jp.welvalin.tokyocalendarandroid.view.ZoomTopImageScrollView) bindings[31]
            );
        // The views that receive bound values or listeners have their binding tags cleared once
        // they are mapped.
        this.thumbnail.setTag(null);
        this.backButton.setTag(null);
        this.iconView.setTag(null);
        this.photoView.setTag(null);
        this.logoView.setTag(null);
        this.arrowView.setTag(null);
        this.badgeView.setTag(null);
        // Bound views that have no superclass field are kept in the local mboundView fields, read
        // from their own slots.
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.cardview.widget.CardView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (androidx.cardview.widget.CardView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (androidx.cardview.widget.CardView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView21 = (androidx.cardview.widget.CardView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView24 = (androidx.cardview.widget.CardView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.cardview.widget.CardView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.subtitleText.setTag(null);
        this.textView1.setTag(null);
        this.textView10.setTag(null);
        this.textView14.setTag(null);
        this.textView18.setTag(null);
        this.textView26.setTag(null);
        this.textView6.setTag(null);
        this.rootLayout.setTag(null);
        this.featureImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickDispatcher(this, 7);
        mCallback23 = new ClickDispatcher(this, 3);
        mCallback28 = new ClickDispatcher(this, 8);
        mCallback19 = new ClickDispatcher(this, 1);
        mCallback29 = new ClickDispatcher(this, 9);
        mCallback25 = new ClickDispatcher(this, 5);
        mCallback24 = new ClickDispatcher(this, 4);
        mCallback30 = new ClickDispatcher(this, 10);
        mCallback26 = new ClickDispatcher(this, 6);
        mCallback20 = new ClickDispatcher(this, 2);
        // Runs after all ten listeners exist, so the first pass, driven by bit 0x8, has every
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks in executeBindings, so one call refreshes the feature
                // views and the product views and attaches the listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 52, 60 and 54 match the ids the setters notify. Other ids return false, and a value
        // of the wrong type fails at its cast.
        if (52 == variableId) {
            setFeatureInfo((jp.welvalin.tokyocalendarandroid.models.FeatureInfo) variable);
        }
        else if (60 == variableId) {
            setHandler((jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2) variable);
        }
        else if (54 == variableId) {
            // The list is raw; its elements are cast to Product only when read through
            // getFromList.
            setProducts((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 reaches only the feature views, through mask 0x9.
     */
    public void setFeatureInfo(@Nullable jp.welvalin.tokyocalendarandroid.models.FeatureInfo featureInfo) {
        this.featureInfo = featureInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * The list is stored in the items field, and bit 0x4 refreshes all product-driven views
     * through mask 0xc.
     */
    public void setProducts(@Nullable java.util.List products) {
        this.items = products;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 7 belongs to the CardView in slot 15 and passes the product at index 1.
            case 7: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;
                // items
                java.util.List items = StoreRenewalBinding2.this.items;

                // Both handler and list must be non-null, but the product itself can be null. For
                // example, a two-item list reaches index 1 here with a product, while source 10 on
                // the same list hands the handler null.
                if (handler != null && items != null) {
                    // handler.onProductClick()
                    jp.welvalin.tokyocalendarandroid.models.Product product = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 1);

                    handler.onFeatureProductClick(product);
                }
                break;
            }
            // Source 3 belongs to the image in slot 3.
            case 3: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;

                if (handler != null) {
                    // handler.onCloseClick()
                    handler.onPurchaseHistoryClick();
                }
                break;
            }
            // Source 8 belongs to the CardView in slot 18 and passes index 0.
            case 8: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;
                // items
                java.util.List items = StoreRenewalBinding2.this.items;

                if (handler != null && items != null) {
                    // handler.onProductClick()
                    jp.welvalin.tokyocalendarandroid.models.Product product = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 0);

                    handler.onFeatureProductClick(product);
                }
                break;
            }
            // Source 1 belongs to backButton and needs only the handler.
            case 1: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;

                if (handler != null) {
                    // handler.onBackClick()
                    handler.onBackClick();
                }
                break;
            }
            // Source 9 belongs to the CardView in slot 21 and passes index 1.
            case 9: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;
                // items
                java.util.List items = StoreRenewalBinding2.this.items;

                if (handler != null && items != null) {
                    // handler.onProductClick()
                    jp.welvalin.tokyocalendarandroid.models.Product product = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 1);

                    handler.onFeatureProductClick(product);
                }
                break;
            }
            // Source 5 belongs to the CardView in slot 7 and passes index 0.
            case 5: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;
                // items
                java.util.List items = StoreRenewalBinding2.this.items;

                if (handler != null && items != null) {
                    // handler.onProductClick()
                    jp.welvalin.tokyocalendarandroid.models.Product product = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 0);

                    handler.onFeatureProductClick(product);
                }
                break;
            }
            // Source 4 belongs to featureImage. featureInfo is passed even when it is null; only
            // the handler is checked.
            case 4: {
                // localize variables for thread safety
                // featureInfo
                jp.welvalin.tokyocalendarandroid.models.FeatureInfo featureInfo = StoreRenewalBinding2.this.featureInfo;
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;

                if (handler != null) {
                    // handler.onFeatureInfoClick(featureInfo)
                    handler.onFeatureInfoClick(featureInfo);
                }
                break;
            }
            // Source 10 belongs to the CardView in slot 24 and passes index 2, the third product.
            case 10: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;
                // items
                java.util.List items = StoreRenewalBinding2.this.items;

                if (handler != null && items != null) {
                    // handler.onProductClick()
                    jp.welvalin.tokyocalendarandroid.models.Product product = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 2);

                    handler.onFeatureProductClick(product);
                }
                break;
            }
            // Source 6 belongs to the CardView in slot 12 and passes index 0.
            case 6: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;
                // items
                java.util.List items = StoreRenewalBinding2.this.items;

                if (handler != null && items != null) {
                    // handler.onProductClick()
                    jp.welvalin.tokyocalendarandroid.models.Product product = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 0);

                    handler.onFeatureProductClick(product);
                }
                break;
            }
            // Source 2 belongs to thumbnail and needs only the handler.
            case 2: {
                // localize variables for thread safety
                // handler
                jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler = listener;

                if (handler != null) {
                    // handler.onCartClick()
                    handler.onCartClick();
                }
                break;
            }
        }
    }
    /**
     * Bit 0x2 matches no mask in executeBindings. The listeners read the listener field at click
     * time, so swapping the handler needs no view update.
     */
    public void setHandler(@Nullable jp.welvalin.tokyocalendarandroid.activity.StoreRenewalActivity.Handler2 handler) {
        this.listener = handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock keeps a setter called during this pass from being
        // lost: it sets a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // featureInfo
        jp.welvalin.tokyocalendarandroid.models.FeatureInfo featureInfo = this.featureInfo;
        // featureInfo.noTopImageBackground()
        boolean featureInfoNoTopImageBackground = false;
        // featureInfo.getFeatureImagePathNew()
        java.lang.String featureInfoFeatureImagePathNew = null;
        // featureInfo.getFeatureTitle()
        java.lang.String featureInfoFeatureTitle = null;
        // items
        java.util.List items = this.items;
        // items.get(0), null when absent
        jp.welvalin.tokyocalendarandroid.models.Product items0 = null;
        // items.get(1), null when absent
        jp.welvalin.tokyocalendarandroid.models.Product items1 = null;
        // featureInfo.noTopImageBackground() ? @drawable/image_cover_gradation_store_feature : null
        android.graphics.drawable.Drawable featureInfoNoTopImageBackgroundDrawable = null;
        // items.get(2), null when absent
        jp.welvalin.tokyocalendarandroid.models.Product items2 = null;
        // items1.getTitle()
        java.lang.String items1Title = null;
        // items1.getThumbnailImagePath()
        java.lang.String items1ThumbnailImagePath = null;
        // items2.getTitle()
        java.lang.String items2Title = null;
        // items2.getThumbnailImagePath()
        java.lang.String items2ThumbnailImagePath = null;
        // items0.getDisplayPriceIncludeDeliveryFee()
        java.lang.String items0DisplayPriceIncludeDeliveryFee = null;
        // items0.getDisplayDescription()
        java.lang.String items0DisplayDescription = null;
        // items0.getTitle()
        java.lang.String items0Title = null;
        // items0.getThumbnailImagePath()
        java.lang.String items0ThumbnailImagePath = null;

        if ((dirtyFlags & 0x9L) != 0) {
                // With a null featureInfo the locals keep false and null, so the background is
                // cleared, the title is set to null and the banner gets a null path.
                if (featureInfo != null) {
                    // read featureInfo.noTopImageBackground()
                    featureInfoNoTopImageBackground = featureInfo.noTopImageBackground();
                    // read featureInfo.getFeatureImagePathNew()
                    featureInfoFeatureImagePathNew = featureInfo.getFeatureImagePathNew();
                    // read featureInfo.getFeatureTitle()
                    featureInfoFeatureTitle = featureInfo.getFeatureTitle();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(featureInfoNoTopImageBackground) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read featureInfo.noTopImageBackground() ? @drawable/image_cover_gradation_store_feature : null
                featureInfoNoTopImageBackgroundDrawable = featureInfoNoTopImageBackground ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.image_cover_gradation_store_feature) : null;
        }
        // 0xc is 0x4, set by setProducts, or 0x8. The same mask guards the view updates below, so
        // the values read here are the ones applied.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null list leaves all three products null, so every product text and image is
                // given null.
                if (items != null) {
                    // read items.get(0)
                    items0 = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 0);
                    // read items.get(2)
                    items2 = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 2);
                    // read items.get(1)
                    items1 = (jp.welvalin.tokyocalendarandroid.models.Product) getFromList(items, 1);
                }

                if (items1 != null) {
                    // read items1.getTitle()
                    items1Title = items1.getTitle();
                    // read items1.getThumbnailImagePath()
                    items1ThumbnailImagePath = items1.getThumbnailImagePath();
                }

                if (items2 != null) {
                    // read items2.getTitle()
                    items2Title = items2.getTitle();
                    // read items2.getThumbnailImagePath()
                    items2ThumbnailImagePath = items2.getThumbnailImagePath();
                }

                if (items0 != null) {
                    // read items0.getDisplayPriceIncludeDeliveryFee()
                    items0DisplayPriceIncludeDeliveryFee = items0.getDisplayPriceIncludeDeliveryFee();
                    // read items0.getDisplayDescription()
                    items0DisplayDescription = items0.getDisplayDescription();
                    // read items0.getTitle()
                    items0Title = items0.getTitle();
                    // read items0.getThumbnailImagePath()
                    items0ThumbnailImagePath = items0.getThumbnailImagePath();
                }
        }
        // For example, a one-item list gives null items1 and items2. photoView, arrowView,
        // textView14 and textView26 then get null from the second product, and badgeView and
        // textView6 get null from the third.
        if ((dirtyFlags & 0xcL) != 0) {
            // The first product's thumbnail is shown three times at different sizes: iconView,
            // logoView and mboundView8.
            BindingAdapters.setImage710x650(this.iconView, items0ThumbnailImagePath);
            BindingAdapters.setImage710x650(this.photoView, items1ThumbnailImagePath);
            BindingAdapters.setImage320x450(this.logoView, items0ThumbnailImagePath);
            BindingAdapters.setImage320x450(this.arrowView, items1ThumbnailImagePath);
            BindingAdapters.setImage320x450(this.badgeView, items2ThumbnailImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, items0DisplayPriceIncludeDeliveryFee);
            BindingAdapters.setImage600x900(this.mboundView8, items0ThumbnailImagePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, items0DisplayDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView1, items0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView10, items0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView14, items1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView18, items0Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView26, items1Title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, items2Title);
        }
        // 0x9 is 0x1, set by setFeatureInfo, or 0x8. It applies the background, title and banner
        // worked out in the 0x9 block above.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, featureInfoNoTopImageBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, featureInfoFeatureTitle);
            BindingAdapters.setImage480x240(this.featureImage, featureInfoFeatureImagePathNew);
        }
        // Only invalidateAll sets 0x8, and the setters never do, so listeners are attached on the
        // first pass or after a later invalidateAll. Other passes leave them alone.
        if ((dirtyFlags & 0x8L) != 0) {
            this.thumbnail.setOnClickListener(mCallback20);
            this.backButton.setOnClickListener(mCallback19);
            this.mboundView12.setOnClickListener(mCallback26);
            this.mboundView15.setOnClickListener(mCallback27);
            this.mboundView18.setOnClickListener(mCallback28);
            this.mboundView21.setOnClickListener(mCallback29);
            this.mboundView24.setOnClickListener(mCallback30);
            this.mboundView3.setOnClickListener(mCallback23);
            this.mboundView7.setOnClickListener(mCallback25);
            this.featureImage.setOnClickListener(mCallback24);
        }
    }
}
