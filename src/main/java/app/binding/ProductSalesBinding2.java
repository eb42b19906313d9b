/*
 * Binds a product sales screen to its data: one product, a list of recommended products shown in
 * up to three rows, a list of similar products shown in up to six rows, an article header rendered
 * with a fragment manager, a notice flag, and an action handler for clicks. Each setter stores its
 * value, sets one bit in mDirtyFlags under the object lock, notifies the property id and requests
 * a rebind. executeBindings later takes a snapshot of those bits and updates only the view groups
 * whose mask matches. Click listeners are ClickDispatcher objects built with a source id, and
 * onClick switches on that id. onClick reads the current product, lists and handler when the click
 * happens, then forwards to the handler.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductSalesActivity;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Comment;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.CarouselView;

/**
 * Acts as its own click callback: every listener built in the constructor passes this object and a
 * source id from 1 to 14, and onClick maps each id to one handler call.
 */
public class ProductSalesBinding2 extends ProductSalesBinding implements ClickDispatcher.ClickCallback {

    /**
     * No included sub-layouts are bound separately, so mapBindings receives null for the includes
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. These fifteen views fill slots 57 to 71
        // and are found by their id. Slots 0 to 56 are placed by mapBindings from the tags the
        // views carry. A new id-only view needs a new entry here and a larger slot count in the
        // public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 57);
        sViewsWithIds.put(R.id.carouselView, 58);
        sViewsWithIds.put(R.id.skuInfoScroll, 59);
        sViewsWithIds.put(R.id.skuInfos, 60);
        sViewsWithIds.put(R.id.skuSeparater, 61);
        sViewsWithIds.put(R.id.recommend_point_area, 62);
        sViewsWithIds.put(R.id.text_recommend_point, 63);
        sViewsWithIds.put(R.id.point_left_icon, 64);
        sViewsWithIds.put(R.id.point_right_icon, 65);
        sViewsWithIds.put(R.id.border, 66);
        sViewsWithIds.put(R.id.recommend_point_list_area, 67);
        sViewsWithIds.put(R.id.text_comment_in_article, 68);
        sViewsWithIds.put(R.id.text_comment_separator, 69);
        sViewsWithIds.put(R.id.comment_separater, 70);
        sViewsWithIds.put(R.id.button_area, 71);
    }

    /**
     * The root layout from slot 0. The constructor clears its tag, and nothing else in this class
     * reads it.
     */
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView notesText;
    @NonNull
    private final TextView showMoreCommentButton;
    private final LinearLayout mboundView1;
    @NonNull
    private final ImageView productImage1;
    @NonNull
    private final TextView productTitle1;
    @NonNull
    private final TextView titleText4;
    @NonNull
    private final TextView priceText1;
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView productImage9;
    @NonNull
    private final TextView productTitle9;
    @NonNull
    private final TextView priceText9;
    private final LinearLayout mboundView11;
    @NonNull
    private final Button sellButton;
    @NonNull
    private final Button commentButton;
    @NonNull
    private final TextView remarksText;
    private final LinearLayout mboundView12;
    private final LinearLayout mboundView2;
    @NonNull
    private final ImageView productImage2;
    @NonNull
    private final TextView productTitle2;
    @NonNull
    private final TextView priceText2;
    private final LinearLayout mboundView3;
    @NonNull
    private final ImageView productImage3;
    @NonNull
    private final TextView productTitle3;
    @NonNull
    private final TextView priceText3;
    @NonNull
    private final TextView brandNameText;
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView productImage4;
    @NonNull
    private final TextView productTitle4;
    @NonNull
    private final TextView priceText4;
    private final LinearLayout mboundView5;
    @NonNull
    private final ImageView productImage5;
    @NonNull
    private final TextView productTitle5;
    @NonNull
    private final TextView priceText5;
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView productImage6;
    @NonNull
    private final TextView productTitle6;
    @NonNull
    private final TextView priceText6;
    private final LinearLayout mboundView7;
    private final LinearLayout mboundView8;
    @NonNull
    private final ImageView productImage7;
    @NonNull
    private final TextView productTitle7;
    @NonNull
    private final TextView priceText7;
    private final LinearLayout mboundView9;
    @NonNull
    private final ImageView productImage8;
    @NonNull
    private final TextView productTitle8;
    @NonNull
    private final TextView priceText8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Each listener field holds the ClickDispatcher whose number matches a case in onClick. For
     * example, mCallback5 is case 5, which opens index 1 of the recommended list. The fields are
     * final and assigned once in the constructor. Clicks read current state when they fire, so
     * these listeners never need to be replaced.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback13;
    /**
     * Dirty bits, one per input: 0x1 product, 0x2 fragmentManager, 0x4 recommended list, 0x8
     * article header, 0x10 action handler, 0x20 notice flag, 0x40 similar list, and 0x80 for a
     * full rebind. The starting value of -1 is replaced by 0x80 when the constructor calls
     * invalidateAll. Every read and write takes the lock on this object.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;

    /**
     * Asks mapBindings to collect 72 slots, indexes 0 to 71, from the inflated root. The count
     * must stay one above the highest slot used, which is 71 (button_area).
     */
    public ProductSalesBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));

    }

    /**
     * Hands slot views to the parent constructor in the order its parameters expect, then keeps
     * the remaining slots in this class's own final fields. A cast fails with ClassCastException
     * if the layout puts a different view type in a slot.
     */
    private ProductSalesBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[14]//headerLayout
                , (View) bindings[66]//border
                , (LinearLayout) bindings[71]//button_area
                , (CarouselView) bindings[58]//carouselView
                , (LinearLayout) bindings[13]//infoContainer
                , (RelativeLayout) bindings[70]//comment_separater
                , (LinearLayout) bindings[10]//detailContainer
                , (ImageView) bindings[64]//point_left_icon
                , (ImageView) bindings[65]//point_right_icon
                , (LinearLayout) bindings[16]//descriptionLayout
                , (RelativeLayout) bindings[12]//reviewLayout
                , (TextView) bindings[8]//titleText
                , (LinearLayout) bindings[29]//tagLayout
                , (RelativeLayout) bindings[62]//recommend_point_area
                , (LinearLayout) bindings[67]//recommend_point_list_area
                , (RelativeLayout) bindings[57]//rl
                , (HorizontalScrollView) bindings[59]//skuInfoScroll
                , (LinearLayout) bindings[60]//skuInfos
                , (RelativeLayout) bindings[61]//skuSeparater
                , (TextView) bindings[68]//text_comment_in_article
                , (RelativeLayout) bindings[69]//text_comment_separator
                , (TextView) bindings[4]//priceText
                , (TextView) bindings[5]//dateText
                , (TextView) bindings[63]//text_recommend_point
                , (Toolbar) bindings[1]//toolbar
        );
        // Each bound view's tag is cleared after mapping, so the tag it carried to be placed in
        // its slot does not stay behind on the view.
        this.headerLayout.setTag(null);
        this.infoContainer.setTag(null);
        this.detailContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notesText = (TextView) bindings[11];//notesText
        this.notesText.setTag(null);
        this.showMoreCommentButton = (TextView) bindings[15];
        this.showMoreCommentButton.setTag(null);
        // Product rows use runs of four slots: container, image, title, price. Recommended rows
        // take slots 17 to 28. Similar rows take slots 30 to 54, except slot 42 (mboundView7), a
        // container bound with no image, title or price of its own.
        this.mboundView1 = (LinearLayout) bindings[17];
        this.mboundView1.setTag(null);
        this.productImage1 = (ImageView) bindings[18];
        this.productImage1.setTag(null);
        this.productTitle1 = (TextView) bindings[19];
        this.productTitle1.setTag(null);
        this.titleText4 = (TextView) bindings[2];
        this.titleText4.setTag(null);
        this.priceText1 = (TextView) bindings[20];
        this.priceText1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[21];
        this.mboundView2.setTag(null);
        this.productImage2 = (ImageView) bindings[22];
        this.productImage2.setTag(null);
        this.productTitle2 = (TextView) bindings[23];
        this.productTitle2.setTag(null);
        this.priceText2 = (TextView) bindings[24];
        this.priceText2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[25];
        this.mboundView3.setTag(null);
        this.productImage3 = (ImageView) bindings[26];
        this.productImage3.setTag(null);
        this.productTitle3 = (TextView) bindings[27];
        this.productTitle3.setTag(null);
        this.priceText3 = (TextView) bindings[28];
        this.priceText3.setTag(null);
        this.brandNameText = (TextView) bindings[3];
        this.brandNameText.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[30];
        this.mboundView4.setTag(null);
        this.productImage4 = (ImageView) bindings[31];
        this.productImage4.setTag(null);
        this.productTitle4 = (TextView) bindings[32];
        this.productTitle4.setTag(null);
        this.priceText4 = (TextView) bindings[33];
        this.priceText4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[34];
        this.mboundView5.setTag(null);
        this.productImage5 = (ImageView) bindings[35];
        this.productImage5.setTag(null);
        this.productTitle5 = (TextView) bindings[36];
        this.productTitle5.setTag(null);
        this.priceText5 = (TextView) bindings[37];
        this.priceText5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[38];
        this.mboundView6.setTag(null);
        this.productImage6 = (ImageView) bindings[39];
        this.productImage6.setTag(null);
        this.productTitle6 = (TextView) bindings[40];
        this.productTitle6.setTag(null);
        this.priceText6 = (TextView) bindings[41];
        this.priceText6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[42];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[43];
        this.mboundView8.setTag(null);
        this.productImage7 = (ImageView) bindings[44];
        this.productImage7.setTag(null);
        this.productTitle7 = (TextView) bindings[45];
        this.productTitle7.setTag(null);
        this.priceText7 = (TextView) bindings[46];
        this.priceText7.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[47];
        this.mboundView9.setTag(null);
        this.productImage8 = (ImageView) bindings[48];
        this.productImage8.setTag(null);
        this.productTitle8 = (TextView) bindings[49];
        this.productTitle8.setTag(null);
        this.priceText8 = (TextView) bindings[50];
        this.priceText8.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[51];
        this.mboundView10.setTag(null);
        this.productImage9 = (ImageView) bindings[52];
        this.productImage9.setTag(null);
        this.productTitle9 = (TextView) bindings[53];
        this.productTitle9.setTag(null);
        this.priceText9 = (TextView) bindings[54];
        this.priceText9.setTag(null);
        this.mboundView11 = (LinearLayout) bindings[55];
        this.mboundView11.setTag(null);
        this.sellButton = (Button) bindings[56];
        this.sellButton.setTag(null);
        this.commentButton = (Button) bindings[6];
        this.commentButton.setTag(null);
        this.remarksText = (TextView) bindings[7];
        this.remarksText.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[9];
        this.mboundView12.setTag(null);
        this.descriptionLayout.setTag(null);
        this.reviewLayout.setTag(null);
        this.titleText.setTag(null);
        this.tagLayout.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.toolbar.setTag(null);
        // Links the root view to this binding object so the binding can be found again from the
        // root view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickDispatcher(this, 2);
        // The listeners must be created here, before invalidateAll, because the first full bind
        // attaches them when it sees the 0x80 bit.
        mCallback5 = new ClickDispatcher(this, 5);
        mCallback6 = new ClickDispatcher(this, 6);
        mCallback12 = new ClickDispatcher(this, 12);
        mCallback3 = new ClickDispatcher(this, 3);
        mCallback1 = new ClickDispatcher(this, 1);
        mCallback4 = new ClickDispatcher(this, 4);
        mCallback10 = new ClickDispatcher(this, 10);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback13 = new ClickDispatcher(this, 13);
        mCallback11 = new ClickDispatcher(this, 11);
        mCallback14 = new ClickDispatcher(this, 14);
        mCallback7 = new ClickDispatcher(this, 7);
        mCallback8 = new ClickDispatcher(this, 8);
        // Queues the first bind with every view group dirty, so the views show the defaults for
        // null or empty inputs before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x80 is part of every mask tested in executeBindings, so
            // this single bit forces every group to refresh on the next pass.
            mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it now. Several setters called in a row
        // therefore merge their bits into one pass.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change events never trigger rebinding.
        // Changes arrive only through the setters.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Generic entry point that routes a variable id to its typed setter. The ids match the
        // ones each setter passes to notifyPropertyChanged. An unknown id returns false and leaves
        // all state unchanged. A value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (131 == variableId) {
            setProduct((Product) variable);
        } else if (55 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else if (17 == variableId) {
            setRecommendProducts((List<Product>) variable);
        } else if (8 == variableId) {
            setArticleHeader((ArticleHeaderContent) variable);
        } else if (60 == variableId) {
            setSalesInfo((ProductSalesActivity.ProductSalesActionHandler) variable);
        } else if (70 == variableId) {
            // The value is unboxed into setShowNoticeFlag's boolean parameter, so the variable for
            // id 70 must be a non-null Boolean.
            setShowNoticeFlag((Boolean) variable);
        } else if (134 == variableId) {
            setSimilarProducts((List<Product>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSalesInfo(@Nullable ProductSalesActivity.ProductSalesActionHandler salesInfo) {
        // The handler is read only inside onClick, and no mask in executeBindings includes 0x10.
        // Setting it marks the bit and requests a rebind, but no view is updated for it. New
        // clicks use the new handler immediately.
        this.salesInfo = salesInfo;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads the fields it needs into locals first, checks them for null, then makes
        // one call on the handler. A click arriving before setSalesInfo does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                Product product = ProductSalesBinding2.this.product;
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;



                // Case 1 comes from commentButton and passes the product as it is at click time,
                // which may be null if no product has been set.
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if (salesInfoJavaLangObjectNull) {



                    salesInfo.onCommentClick(product);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // product
                Product product = ProductSalesBinding2.this.product;
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;



                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if (salesInfoJavaLangObjectNull) {



                    // Case 2 comes from infoContainer and sends the current product to the
                    // direct-post action.
                    salesInfo.onDirectPostClick(product);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // product
                Product product = ProductSalesBinding2.this.product;
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;



                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if (salesInfoJavaLangObjectNull) {



                    // Case 3 comes from showMoreCommentButton and calls the same comment action as
                    // case 1, so both buttons behave alike.
                    salesInfo.onCommentClick(product);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // sections != null
                boolean sectionsJavaLangObjectNull = false;
                // sections
                List<Product> sections = ProductSalesBinding2.this.sections;
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;










                // Cases 4 to 6 come from the three recommended rows, mboundView1 to mboundView3,
                // and read list indexes 0 to 2. The list and the handler must both be non-null for
                // anything to happen.
                sectionsJavaLangObjectNull = (sections) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (sectionsJavaLangObjectNull)) {


                    // getFromList returns null when the index is beyond the list's size. With a
                    // one-item list, a click routed here for index 1 or 2 would pass null to
                    // openProductDetail; those rows are normally GONE in that case.
                    salesInfo.openProductDetail(ViewDataBinding.getFromList(sections, 0));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // sections != null
                boolean sectionsJavaLangObjectNull = false;
                // sections
                List<Product> sections = ProductSalesBinding2.this.sections;
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;










                sectionsJavaLangObjectNull = (sections) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (sectionsJavaLangObjectNull)) {


                    salesInfo.openProductDetail(ViewDataBinding.getFromList(sections, 1));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // sections != null
                boolean sectionsJavaLangObjectNull = false;
                // sections
                List<Product> sections = ProductSalesBinding2.this.sections;
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;










                sectionsJavaLangObjectNull = (sections) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (sectionsJavaLangObjectNull)) {


                    salesInfo.openProductDetail(ViewDataBinding.getFromList(sections, 2));
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // relatedItems
                List<Product> relatedItems = ProductSalesBinding2.this.relatedItems;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;
                // relatedItems != null
                boolean relatedItemsJavaLangObjectNull = false;










                relatedItemsJavaLangObjectNull = (relatedItems) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (relatedItemsJavaLangObjectNull)) {


                    // Cases 7 to 12 come from the similar rows mboundView4, 5, 6, 8, 9 and 10, and
                    // read indexes 0 to 5 of the similar list. mboundView7 has no listener of its
                    // own.
                    salesInfo.openProductDetail(ViewDataBinding.getFromList(relatedItems, 0));
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // relatedItems
                List<Product> relatedItems = ProductSalesBinding2.this.relatedItems;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;
                // relatedItems != null
                boolean relatedItemsJavaLangObjectNull = false;










                relatedItemsJavaLangObjectNull = (relatedItems) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (relatedItemsJavaLangObjectNull)) {


                    salesInfo.openProductDetail(ViewDataBinding.getFromList(relatedItems, 1));
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // relatedItems
                List<Product> relatedItems = ProductSalesBinding2.this.relatedItems;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;
                // relatedItems != null
                boolean relatedItemsJavaLangObjectNull = false;










                relatedItemsJavaLangObjectNull = (relatedItems) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (relatedItemsJavaLangObjectNull)) {


                    salesInfo.openProductDetail(ViewDataBinding.getFromList(relatedItems, 2));
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // relatedItems
                List<Product> relatedItems = ProductSalesBinding2.this.relatedItems;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;
                // relatedItems != null
                boolean relatedItemsJavaLangObjectNull = false;










                relatedItemsJavaLangObjectNull = (relatedItems) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (relatedItemsJavaLangObjectNull)) {


                    // Index 3 of the similar list is reached by clicking mboundView8, not
                    // mboundView7, even though both containers share the same visibility.
                    salesInfo.openProductDetail(ViewDataBinding.getFromList(relatedItems, 3));
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // relatedItems
                List<Product> relatedItems = ProductSalesBinding2.this.relatedItems;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;
                // relatedItems != null
                boolean relatedItemsJavaLangObjectNull = false;










                relatedItemsJavaLangObjectNull = (relatedItems) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (relatedItemsJavaLangObjectNull)) {


                    salesInfo.openProductDetail(ViewDataBinding.getFromList(relatedItems, 4));
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // relatedItems
                List<Product> relatedItems = ProductSalesBinding2.this.relatedItems;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;
                // relatedItems != null
                boolean relatedItemsJavaLangObjectNull = false;










                relatedItemsJavaLangObjectNull = (relatedItems) != (null);
                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if ((salesInfoJavaLangObjectNull) && (relatedItemsJavaLangObjectNull)) {


                    salesInfo.openProductDetail(ViewDataBinding.getFromList(relatedItems, 5));
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;



                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if (salesInfoJavaLangObjectNull) {



                    // Case 13 comes from the mboundView11 container and takes no product argument.
                    // The handler is expected to know the current item itself.
                    salesInfo.onBuyClick();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // salesInfo != null
                boolean salesInfoJavaLangObjectNull = false;
                // salesInfo
                ProductSalesActivity.ProductSalesActionHandler salesInfo = ProductSalesBinding2.this.salesInfo;



                salesInfoJavaLangObjectNull = (salesInfo) != (null);
                if (salesInfoJavaLangObjectNull) {



                    // Case 14 is the sellButton listener, and it opens the cart rather than
                    // starting a sale.
                    salesInfo.openCart();
                }
                break;
            }
        }
    }

    @Override
    public void setProduct(@Nullable Product product) {
        // Product bit 0x1 feeds the text, visibility and comment groups and, through mask 0xa1,
        // the description visibility. For example, setProduct followed by setShowNoticeFlag before
        // the pass leaves 0x21. That value matches 0x81 and 0xa1 but not 0x84, so the recommended
        // rows are left untouched.
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setArticleHeader(@Nullable ArticleHeaderContent articleHeader) {
        // Header bit 0x8 and fragment manager bit 0x2 share mask 0x8a, so changing either one
        // rebuilds the detail container with both current values.
        this.articleHeader = articleHeader;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setRecommendProducts(@Nullable List<Product> sections) {
        // Stored in the sections field. onClick cases 4 to 6 read this same field, so the rows and
        // their clicks always refer to the same list.
        this.sections = sections;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setFragmentManager(@Nullable FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setShowNoticeFlag(boolean showNoticeFlag) {
        // The flag lands in the showDetails field. Bit 0x20 drives both the notice container and
        // the description visibility, because the two are computed together.
        this.showDetails = showNoticeFlag;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setSimilarProducts(@Nullable List<Product> similarProducts) {
        // Stored in relatedItems, which onClick cases 7 to 12 read directly when a similar row is
        // clicked.
        this.relatedItems = similarProducts;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the bits and zeroes them under the lock before reading any input. A setter that
        // runs during this pass sets fresh bits and gets its own later pass, instead of being lost
        // by a reset at the end.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field product
        Product product = this.product;
        // field fragmentManager
        FragmentManager fragmentManager = this.fragmentManager;
        // field recommendProducts
        List<Product> sections = this.sections;
        // field articleHeader
        ArticleHeaderContent articleHeader = this.articleHeader;
        // field showNoticeFlag
        boolean showNoticeFlag = this.showDetails;
        // field similarProducts
        List<Product> similarProducts = this.relatedItems;

        // variables for product
        int showMoreCommentButtonVisibility = 0;
        // These defaults are what the views receive when the product is null. The strings stay
        // null and the numbers stay 0, so remarks, notes, the comment button, the review layout
        // and the show-more button all end up GONE.
        boolean productDescriptionEmpty = false;
        int productArticleId = 0;
        int remarksTextVisibility = 0;
        int reviewLayoutVisibility = 0;
        int productCommentCode = 0;
        int notesTextVisibility = 0;
        int commentButtonVisibility = 0;
        String productDescription = null;
        List<Comment> productComments = null;
        String productBrandName = null;
        String productCommentButtonText = null;
        String productShowMoreCommentButtonText = null;
        String toolbarTitle = null;
        String productTitle = null;
        String productTaxNameIncludeDeliveryFee = null;
        String productRemarks = null;
        String productNotes = null;
        String productPriceIncludeDeliveryFeeText = null;

        // variables for recommendProducts
        Product recommendProducts0 = null;
        Product recommendProducts1 = null;
        Product recommendProducts2 = null;
        String recommendProducts0Title = null;
        String recommendProducts0PriceIncludeDeliveryFeeText = null;
        String recommendProducts1Title = null;
        String recommendProducts1PriceIncludeDeliveryFeeText = null;
        String recommendProducts2Title = null;
        String recommendProducts2PriceIncludeDeliveryFeeText = null;
        int recommendProducts0Visibility = 0;
        int recommendProducts1Visibility = 0;
        int recommendProducts2Visibility = 0;

        // variables for showNoticeFlag
        int noticeVisibility = 0;

        // variables for similarProducts
        Product similarProducts0 = null;
        Product similarProducts1 = null;
        Product similarProducts2 = null;
        Product similarProducts3 = null;
        Product similarProducts4 = null;
        Product similarProducts5 = null;
        String similarProducts0Title = null;
        String similarProducts0PriceIncludeDeliveryFeeText = null;
        String similarProducts1Title = null;
        String similarProducts1PriceIncludeDeliveryFeeText = null;
        String similarProducts2Title = null;
        String similarProducts2PriceIncludeDeliveryFeeText = null;
        String similarProducts3Title = null;
        String similarProducts3PriceIncludeDeliveryFeeText = null;
        String similarProducts4Title = null;
        String similarProducts4PriceIncludeDeliveryFeeText = null;
        String similarProducts5Title = null;
        String similarProducts5PriceIncludeDeliveryFeeText = null;
        int similarProducts0Visibility = 0;
        int similarProducts1Visibility = 0;
        int similarProducts2Visibility = 0;
        int similarProducts3Visibility = 0;
        int similarProducts4Visibility = 0;
        int similarProducts5Visibility = 0;

        // variables for description visibility
        int descriptionVisibility = 0;

        // Mask 0xa1 covers the product, the notice flag and a full rebind, because the description
        // visibility depends on both the product's description and the flag.
        if ((dirtyFlags & 0xa1L) != 0) {

            // Everything read from the product except the description runs only on 0x81, meaning a
            // product change or a full rebind. A change to the notice flag alone skips these
            // reads.
            if ((dirtyFlags & 0x81L) != 0) {
                boolean productShowMoreCommentButton = false;
                List<Comment> productCommentList = null;
                // A null product skips every getter. The locals keep their defaults: null text,
                // article id 0 and comment code 0.
                if (product != null) {
                    // read product.getComments
                    productComments = product.getComments();
                    // read product.getBrandName
                    productBrandName = product.getBrandName();
                    // read product.getArticleId
                    productArticleId = product.getArticleId();
                    // read product.getCommentButtonText
                    productCommentButtonText = product.getCommentButtonText();
                    // read product.isShowMoreCommentButton
                    productShowMoreCommentButton = product.isShowMoreCommentButton();
                    // read product.getComments
                    productCommentList = product.getComments();
                    // read product.getShowMoreCommentButtonText
                    productShowMoreCommentButtonText = product.getShowMoreCommentButtonText();
                    // read product.getTitle
                    toolbarTitle = product.getTitle();
                    // read product.getTitle
                    productTitle = product.getTitle();
                    // read product.getTaxNameIncludeDeliveryFee
                    productTaxNameIncludeDeliveryFee = product.getTaxNameIncludeDeliveryFee();
                    // read product.getRemarks
                    productRemarks = product.getRemarks();
                    // read product.getNotes
                    productNotes = product.getNotes();
                    // read product.getPriceIncludeDeliveryFeeText
                    productPriceIncludeDeliveryFeeText = product.getPriceIncludeDeliveryFeeText();
                    // read product.getCommentCode
                    productCommentCode = product.getCommentCode();
                }
                // These bits record which branch each condition took. They are ORed into the local
                // snapshot only, so they never alter the stored flags.
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productShowMoreCommentButton) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // read productShowMoreCommentButton ? View.VISIBLE : View.GONE
                showMoreCommentButtonVisibility = (productShowMoreCommentButton) ? (View.VISIBLE) : (View.GONE);
                // TextUtils.isEmpty treats null and "" alike, so a remark of either kind hides
                // remarksText. The notes check below works the same way.
                boolean productRemarksEmpty = TextUtils.isEmpty(productRemarks);
                boolean productNotesEmpty = TextUtils.isEmpty(productNotes);
                // read productCommentCode == 0
                boolean productNoCommentCode = (productCommentCode) == (0);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productRemarksEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productNotesEmpty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productNoCommentCode) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                // read (productCommentList != null ? productCommentList.size() : 0)
                int productCommentsSize = (productCommentList != null) ? (productCommentList.size()) : (0);
                remarksTextVisibility = (productRemarksEmpty) ? (View.GONE) : (View.VISIBLE);
                notesTextVisibility = (productNotesEmpty) ? (View.GONE) : (View.VISIBLE);
                commentButtonVisibility = (productNoCommentCode) ? (View.GONE) : (View.VISIBLE);
                // read productCommentsSize == 0
                boolean productNoComments = (productCommentsSize) == (0);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (productNoComments) {
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                reviewLayoutVisibility = (productNoComments) ? (View.GONE) : (View.VISIBLE);
            }
            // The description is read whenever mask 0xa1 matches, even when only the notice flag
            // changed. The visibility check below needs the emptiness test on every such pass.
            if (product != null) {
                // read product.getDescription
                productDescription = product.getDescription();
            }
            productDescriptionEmpty = TextUtils.isEmpty(productDescription);
            if ((dirtyFlags & 0xa1L) != 0) {
                if (productDescriptionEmpty) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
        }
        // Recommended rows refresh when the list changes (0x4) or on a full rebind (0x80).
        if ((dirtyFlags & 0x84L) != 0) {
            // getFromList returns null past the end. For example, a list of two fills slots 0 and
            // 1, leaves slot 2 null, and the third row later becomes GONE. A null list leaves all
            // three slots null.
            if (sections != null) {
                // read recommendProducts[2], [1], [0]
                recommendProducts2 = ViewDataBinding.getFromList(sections, 2);
                recommendProducts1 = ViewDataBinding.getFromList(sections, 1);
                recommendProducts0 = ViewDataBinding.getFromList(sections, 0);
            }
            if (recommendProducts2 != null) {
                recommendProducts2Title = recommendProducts2.getTitle();
                recommendProducts2PriceIncludeDeliveryFeeText = recommendProducts2.getPriceIncludeDeliveryFeeText();
            }
            boolean recommendProducts2NotNull = (recommendProducts2) != (null);
            boolean recommendProducts1NotNull = (recommendProducts1) != (null);
            boolean recommendProducts0NotNull = (recommendProducts0) != (null);
            if ((dirtyFlags & 0x84L) != 0) {
                if (recommendProducts2NotNull) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (recommendProducts1NotNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x84L) != 0) {
                if (recommendProducts0NotNull) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if (recommendProducts1 != null) {
                recommendProducts1PriceIncludeDeliveryFeeText = recommendProducts1.getPriceIncludeDeliveryFeeText();
                recommendProducts1Title = recommendProducts1.getTitle();
            }
            if (recommendProducts0 != null) {
                recommendProducts0Title = recommendProducts0.getTitle();
                recommendProducts0PriceIncludeDeliveryFeeText = recommendProducts0.getPriceIncludeDeliveryFeeText();
            }
            // A row is VISIBLE only when its slot holds a product. Null and missing entries both
            // give GONE.
            recommendProducts2Visibility = (recommendProducts2NotNull) ? (View.VISIBLE) : (View.GONE);
            recommendProducts1Visibility = (recommendProducts1NotNull) ? (View.VISIBLE) : (View.GONE);
            recommendProducts0Visibility = (recommendProducts0NotNull) ? (View.VISIBLE) : (View.GONE);
        }
        // Notice visibility is recomputed on mask 0xa0, which covers the flag bit or a full
        // rebind.
        if ((dirtyFlags & 0xa0L) != 0) {
            if ((dirtyFlags & 0xa0L) != 0) {
                if (showNoticeFlag) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // read showNoticeFlag ? View.VISIBLE : View.GONE
            noticeVisibility = (showNoticeFlag) ? (View.VISIBLE) : (View.GONE);
        }
        // Similar rows refresh on the similar bit (0x40) or a full rebind. The six indexes follow
        // the same null-past-the-end rule as the recommended rows.
        if ((dirtyFlags & 0xc0L) != 0) {
            if (similarProducts != null) {
                // read similarProducts[3], [0], [5], [2], [4], [1]
                similarProducts3 = ViewDataBinding.getFromList(similarProducts, 3);
                similarProducts0 = ViewDataBinding.getFromList(similarProducts, 0);
                similarProducts5 = ViewDataBinding.getFromList(similarProducts, 5);
                similarProducts2 = ViewDataBinding.getFromList(similarProducts, 2);
                similarProducts4 = ViewDataBinding.getFromList(similarProducts, 4);
                similarProducts1 = ViewDataBinding.getFromList(similarProducts, 1);
            }
            if (similarProducts3 != null) {
                similarProducts3PriceIncludeDeliveryFeeText = similarProducts3.getPriceIncludeDeliveryFeeText();
                similarProducts3Title = similarProducts3.getTitle();
            }
            boolean similarProducts3NotNull = (similarProducts3) != (null);
            boolean similarProducts0NotNull = (similarProducts0) != (null);
            boolean similarProducts5NotNull = (similarProducts5) != (null);
            boolean similarProducts2NotNull = (similarProducts2) != (null);
            boolean similarProducts4NotNull = (similarProducts4) != (null);
            boolean similarProducts1NotNull = (similarProducts1) != (null);
            if ((dirtyFlags & 0xc0L) != 0) {
                if (similarProducts3NotNull) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (similarProducts0NotNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (similarProducts5NotNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (similarProducts2NotNull) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (similarProducts4NotNull) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {
                if (similarProducts1NotNull) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if (similarProducts0 != null) {
                similarProducts0PriceIncludeDeliveryFeeText = similarProducts0.getPriceIncludeDeliveryFeeText();
                similarProducts0Title = similarProducts0.getTitle();
            }
            if (similarProducts5 != null) {
                similarProducts5Title = similarProducts5.getTitle();
                similarProducts5PriceIncludeDeliveryFeeText = similarProducts5.getPriceIncludeDeliveryFeeText();
            }
            if (similarProducts2 != null) {
                similarProducts2Title = similarProducts2.getTitle();
                similarProducts2PriceIncludeDeliveryFeeText = similarProducts2.getPriceIncludeDeliveryFeeText();
            }
            if (similarProducts4 != null) {
                similarProducts4PriceIncludeDeliveryFeeText = similarProducts4.getPriceIncludeDeliveryFeeText();
                similarProducts4Title = similarProducts4.getTitle();
            }
            if (similarProducts1 != null) {
                similarProducts1Title = similarProducts1.getTitle();
                similarProducts1PriceIncludeDeliveryFeeText = similarProducts1.getPriceIncludeDeliveryFeeText();
            }
            similarProducts3Visibility = (similarProducts3NotNull) ? (View.VISIBLE) : (View.GONE);
            similarProducts0Visibility = (similarProducts0NotNull) ? (View.VISIBLE) : (View.GONE);
            similarProducts5Visibility = (similarProducts5NotNull) ? (View.VISIBLE) : (View.GONE);
            similarProducts2Visibility = (similarProducts2NotNull) ? (View.VISIBLE) : (View.GONE);
            similarProducts4Visibility = (similarProducts4NotNull) ? (View.VISIBLE) : (View.GONE);
            similarProducts1Visibility = (similarProducts1NotNull) ? (View.VISIBLE) : (View.GONE);
        }
        // Runs when the description was found non-empty during this pass and the notice flag or a
        // full rebind is dirty. It records which notice branch applies, since that flag then
        // decides the description visibility.
        if ((dirtyFlags & 0x400000000L) != 0 && (dirtyFlags & 0xa0L) != 0) {
            if (showNoticeFlag) {
                dirtyFlags |= 0x8000000L;
            } else {
                dirtyFlags |= 0x4000000L;
            }
        }
        // The description shows only when it is non-empty and the notice flag is false. For
        // example, "abc" with the flag false is VISIBLE, "abc" with the flag true is GONE, and an
        // empty description is GONE whatever the flag.
        if ((dirtyFlags & 0xa1L) != 0) {
            // read productDescriptionEmpty ? true : showNoticeFlag
            boolean hideDescription = (productDescriptionEmpty) ? (true) : (showNoticeFlag);
            if ((dirtyFlags & 0xa1L) != 0) {
                if (hideDescription) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            descriptionVisibility = (hideDescription) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            // The comment list, article id and comment code are passed together to the comments
            // adapter on headerLayout, so a product change always refreshes all three at once.
            BindingAdapters.bindComments(this.headerLayout, productComments, productArticleId, productCommentCode);
            TextViewBindingAdapter.setText(this.notesText, productNotes);
            this.notesText.setVisibility(notesTextVisibility);
            this.showMoreCommentButton.setVisibility(showMoreCommentButtonVisibility);
            TextViewBindingAdapter.setText(this.showMoreCommentButton, productShowMoreCommentButtonText);
            TextViewBindingAdapter.setText(this.titleText4, productTitle);
            TextViewBindingAdapter.setText(this.brandNameText, productBrandName);
            TextViewBindingAdapter.setText(this.commentButton, productCommentButtonText);
            this.commentButton.setVisibility(commentButtonVisibility);
            TextViewBindingAdapter.setText(this.remarksText, productRemarks);
            this.remarksText.setVisibility(remarksTextVisibility);
            this.reviewLayout.setVisibility(reviewLayoutVisibility);
            // The slot named titleText receives the product description. priceText receives the
            // price-with-delivery text, and dateText receives the tax-name-with-delivery text.
            TextViewBindingAdapter.setText(this.titleText, productDescription);
            TextViewBindingAdapter.setText(this.priceText, productPriceIncludeDeliveryFeeText);
            TextViewBindingAdapter.setText(this.dateText, productTaxNameIncludeDeliveryFee);
            this.toolbar.setTitle(toolbarTitle);
        }
        // Listeners are attached only on a full rebind. They read current fields when clicked, so
        // later setters never have to reattach them.
        if ((dirtyFlags & 0x80L) != 0) {
            this.infoContainer.setOnClickListener(mCallback2);
            this.showMoreCommentButton.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback5);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView4.setOnClickListener(mCallback7);
            this.mboundView5.setOnClickListener(mCallback8);
            this.mboundView6.setOnClickListener(mCallback9);
            this.mboundView8.setOnClickListener(mCallback10);
            this.mboundView9.setOnClickListener(mCallback11);
            this.mboundView10.setOnClickListener(mCallback12);
            this.mboundView11.setOnClickListener(mCallback13);
            this.sellButton.setOnClickListener(mCallback14);
            this.commentButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // The article parts are rebuilt on a header change, a fragment-manager change or a
            // full rebind. The three trailing false arguments are fixed and do not depend on any
            // input.
            BindingAdapters.bindArticleParts(this.detailContainer, articleHeader, fragmentManager, Boolean.FALSE, false, false);
        }
        // Slot 0's image, title and price are set, but mboundView1 itself is never hidden. Its
        // visibility is controlled through descriptionLayout at the end of this block.
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setProductImage(this.productImage1, recommendProducts0);
            TextViewBindingAdapter.setText(this.productTitle1, recommendProducts0Title);
            TextViewBindingAdapter.setText(this.priceText1, recommendProducts0PriceIncludeDeliveryFeeText);
            this.mboundView2.setVisibility(recommendProducts1Visibility);
            BindingAdapters.setProductImage(this.productImage2, recommendProducts1);
            TextViewBindingAdapter.setText(this.productTitle2, recommendProducts1Title);
            TextViewBindingAdapter.setText(this.priceText2, recommendProducts1PriceIncludeDeliveryFeeText);
            this.mboundView3.setVisibility(recommendProducts2Visibility);
            BindingAdapters.setProductImage(this.productImage3, recommendProducts2);
            TextViewBindingAdapter.setText(this.productTitle3, recommendProducts2Title);
            TextViewBindingAdapter.setText(this.priceText3, recommendProducts2PriceIncludeDeliveryFeeText);
            // With an empty or null recommended list, slot 0 is null, and this hides the whole
            // descriptionLayout container.
            this.descriptionLayout.setVisibility(recommendProducts0Visibility);
        }
        // Each similar row gets its image, title and price from its own slot. Visibility follows
        // the same slot, so a list of four shows rows for indexes 0 to 3 and hides the last two.
        if ((dirtyFlags & 0xc0L) != 0) {
            BindingAdapters.setProductImage(this.productImage4, similarProducts0);
            TextViewBindingAdapter.setText(this.productTitle4, similarProducts0Title);
            TextViewBindingAdapter.setText(this.priceText4, similarProducts0PriceIncludeDeliveryFeeText);
            this.mboundView5.setVisibility(similarProducts1Visibility);
            BindingAdapters.setProductImage(this.productImage5, similarProducts1);
            TextViewBindingAdapter.setText(this.productTitle5, similarProducts1Title);
            TextViewBindingAdapter.setText(this.priceText5, similarProducts1PriceIncludeDeliveryFeeText);
            this.mboundView6.setVisibility(similarProducts2Visibility);
            BindingAdapters.setProductImage(this.productImage6, similarProducts2);
            TextViewBindingAdapter.setText(this.productTitle6, similarProducts2Title);
            TextViewBindingAdapter.setText(this.priceText6, similarProducts2PriceIncludeDeliveryFeeText);
            // Both mboundView7 and mboundView8 follow slot 3, so they appear and disappear
            // together whenever the similar list has a fourth entry.
            this.mboundView7.setVisibility(similarProducts3Visibility);
            this.mboundView8.setVisibility(similarProducts3Visibility);
            BindingAdapters.setProductImage(this.productImage7, similarProducts3);
            TextViewBindingAdapter.setText(this.productTitle7, similarProducts3Title);
            TextViewBindingAdapter.setText(this.priceText7, similarProducts3PriceIncludeDeliveryFeeText);
            this.mboundView9.setVisibility(similarProducts4Visibility);
            BindingAdapters.setProductImage(this.productImage8, similarProducts4);
            TextViewBindingAdapter.setText(this.productTitle8, similarProducts4Title);
            TextViewBindingAdapter.setText(this.priceText8, similarProducts4PriceIncludeDeliveryFeeText);
            this.mboundView10.setVisibility(similarProducts5Visibility);
            BindingAdapters.setProductImage(this.productImage9, similarProducts5);
            TextViewBindingAdapter.setText(this.productTitle9, similarProducts5Title);
            TextViewBindingAdapter.setText(this.priceText9, similarProducts5PriceIncludeDeliveryFeeText);
            // tagLayout follows the first similar product, so an empty or null similar list hides
            // it.
            this.tagLayout.setVisibility(similarProducts0Visibility);
        }
        // mboundView12 is VISIBLE exactly when the notice flag is true, the opposite of the
        // description for a non-empty description.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.mboundView12.setVisibility(noticeVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Applied last, from the description visibility computed above, on mask 0xa1.
            this.titleText.setVisibility(descriptionVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including 0x10 from setSalesInfo, which changes no
        // view. The value returns to 0 only when executeBindings takes its snapshot.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
