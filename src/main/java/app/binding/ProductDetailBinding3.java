/*
 * Binds a product detail screen. Eight setters each store a value in a superclass field, mark one
 * bit in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. Purchase state and product type decide which
 * purchase, download and read controls show, and the product fills titles, images, comment texts
 * and the comment section. Loading and the description together decide whether the description
 * text shows. Nine ClickDispatcher listeners route taps back to onClick, which forwards them to
 * the current action handler. invalidateAll sets bit 0x100, which every mask in executeBindings
 * contains, so it forces a full rebind.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.button.MaterialButton;

import java.util.List;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductDetailActivity;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Comment;
import jp.welvalin.tokyocalendarandroid.models.Product;
import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import app.viewmodel.PurchaseStateLiveData;

public class ProductDetailBinding3 extends ProductDetailBinding2 implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These three views are located by id and take slots 21 to 23 of the 24-slot array; they
        // go to the superclass but are not retagged here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 21);
        sViewsWithIds.put(R.id.text_comment_in_article, 22);
        sViewsWithIds.put(R.id.text_comment_separator, 23);
    }

    private final LinearLayout rootLayout;
    private final MaterialButton commentButton;
    private final TextView commentCountText;
    private final MaterialButton showMoreButton;
    private final LinearLayout purchaseContainer;
    private final RelativeLayout commentSection;
    private final TextView articleTitleText;
    private final TextView showMoreCommentText;
    private final MaterialButton purchaseButton;
    private final MaterialButton subscribeButton;
    private final MaterialButton shareButton;
    private final TextView priceText;
    /**
     * Each listener is a ClickDispatcher that holds this binding and a source id. executeBindings
     * attaches them only when bit 0x100 is set, so ordinary setters never reattach them.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback0;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    /**
     * One bit per input: 0x1 purchase state, 0x2 product, 0x4 tab index, 0x8 article header, 0x10
     * action handler, 0x20 product type, 0x40 loading, 0x80 fragment manager and 0x100
     * invalidate-all. The value -1 keeps every bit pending until the constructor's invalidateAll
     * replaces it.
     */
    private long mDirtyFlags = -1L;

    public ProductDetailBinding3(DataBindingComponent bindingComponent, View rootLayout) {
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 24, sIncludes, sViewsWithIds));
    }

    private ProductDetailBinding3(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        // Mapped slots go to the superclass in the order its constructor takes them. Slots 21 to
        // 23 come from the id table, and the other slots are held in fields below.
        super(bindingComponent, rootLayout, 0, (LinearLayout) bindings[19], (MaterialButton) bindings[13], (LinearLayout) bindings[18], (ImageView) bindings[1], (LinearLayout) bindings[16], (MaterialButton) bindings[6], (TextView) bindings[14], (ProgressBar) bindings[9], (TextView) bindings[22], (RelativeLayout) bindings[23], (ImageView) bindings[3], (Toolbar) bindings[21]);

        // Each mapped view, the root included, has its tag cleared once it is held in a field;
        // setRootTag then tags the root with this binding.
        this.headerLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.bottomLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentButton = (MaterialButton) bindings[10];
        this.commentButton.setTag(null);
        this.commentCountText = (TextView) bindings[11];
        this.commentCountText.setTag(null);
        this.showMoreButton = (MaterialButton) bindings[12];
        this.showMoreButton.setTag(null);
        this.purchaseContainer = (LinearLayout) bindings[15];
        this.purchaseContainer.setTag(null);
        this.commentSection = (RelativeLayout) bindings[17];
        this.commentSection.setTag(null);
        this.articleTitleText = (TextView) bindings[2];
        this.articleTitleText.setTag(null);
        this.showMoreCommentText = (TextView) bindings[20];
        this.showMoreCommentText.setTag(null);
        this.purchaseButton = (MaterialButton) bindings[4];
        this.purchaseButton.setTag(null);
        this.subscribeButton = (MaterialButton) bindings[5];
        this.subscribeButton.setTag(null);
        this.shareButton = (MaterialButton) bindings[7];
        this.shareButton.setTag(null);
        this.priceText = (TextView) bindings[8];
        this.priceText.setTag(null);
        this.secondaryButton.setTag(null);
        this.titleText.setTag(null);
        this.progressBar.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(rootLayout);
        // listeners; the number is the source id passed to onClick
        mCallback1 = new ClickDispatcher(this, 4);
        mCallback6 = new ClickDispatcher(this, 7);
        mCallback3 = new ClickDispatcher(this, 5);
        mCallback8 = new ClickDispatcher(this, 8);
        mCallback4 = new ClickDispatcher(this, 6);
        mCallback2 = new ClickDispatcher(this, 2);
        mCallback0 = new ClickDispatcher(this, 1);
        mCallback9 = new ClickDispatcher(this, 9);
        mCallback5 = new ClickDispatcher(this, 3);
        // invalidateAll runs last so that the full rebind it requests finds all nine listeners
        // already built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bit instead of ORing it, because 0x100 alone already reaches every
            // block in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. Values
        // for ids 139 and 70 are unboxed to int and boolean, so they must not be null. Unknown ids
        // return false.
        if (154 == variableId) {
            setPurchaseState((PurchaseStateLiveData.PurchaseState) variable);
        } else if (131 == variableId) {
            setProduct((Product) variable);
        } else if (139 == variableId) {
            setTabIndex((Integer) variable);
        } else if (8 == variableId) {
            setArticleHeader((ArticleHeaderContent) variable);
        } else if (60 == variableId) {
            setActionHandler((ProductDetailActivity.ActionHandler) variable);
        } else if (32 == variableId) {
            setProductType((ProductDetailActivity.ProductType) variable);
        } else if (70 == variableId) {
            setLoading((Boolean) variable);
        } else if (55 == variableId) {
            setFragmentManager((FragmentManager) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticleHeader(ArticleHeaderContent articleHeader) {
        // Every setter follows the same order: store the value, set its bit under the lock, notify
        // observers, then request a rebind. No view changes until executeBindings runs.
        this.mArticleHeader = articleHeader;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mActionHandler is read at tap time, so a handler set later takes effect without a rebind.
     * With no handler set, a tap does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            // Source 1 comes from mCallback0, which is attached to purchaseButton.
            case 1: {
                boolean actionHandlerJavaLangObjectNull = false;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.purchaseProduct();
                }
                break;
            }
            // Source 2 comes from mCallback2 on subscribeButton.
            case 2: {
                boolean actionHandlerJavaLangObjectNull = false;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.restorePurchase();
                }
                break;
            }
            // Source 3 comes from mCallback5 on secondaryButton, whose visibility follows
            // readability.
            case 3: {
                boolean actionHandlerJavaLangObjectNull = false;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.openReader();
                }
                break;
            }
            // Source 4 comes from mCallback1 on shareButton.
            case 4: {
                boolean actionHandlerJavaLangObjectNull = false;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.startPurchase();
                }
                break;
            }
            // Source 5 comes from mCallback3 on commentButton, which is visible while downloading.
            case 5: {
                boolean actionHandlerJavaLangObjectNull = false;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.confirmCancelDownload();
                }
                break;
            }
            // Source 6 comes from mCallback4 on showMoreButton, which is visible once downloaded.
            case 6: {
                boolean actionHandlerJavaLangObjectNull = false;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.confirmDeleteDownload();
                }
                break;
            }
            // Source 7 comes from mCallback6 on primaryButton. The product passed is whatever
            // mProduct holds at tap time, which may be null.
            case 7: {
                boolean actionHandlerJavaLangObjectNull = false;
                Product product = mProduct;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.openComments(product);
                }
                break;
            }
            // Source 8 comes from mCallback8 on bottomLayout.
            case 8: {
                boolean actionHandlerJavaLangObjectNull = false;
                Product product = mProduct;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.openCommentsWithPost(product);
                }
                break;
            }
            // Source 9 comes from mCallback9 on showMoreCommentText and makes the same call as
            // source 7.
            case 9: {
                boolean actionHandlerJavaLangObjectNull = false;
                Product product = mProduct;
                ProductDetailActivity.ActionHandler actionHandler = mActionHandler;

                actionHandlerJavaLangObjectNull = (actionHandler) != (null);
                if (actionHandlerJavaLangObjectNull) {
                    actionHandler.openComments(product);
                }
                break;
            }
        }
    }

    @Override
    public void setProductType(ProductDetailActivity.ProductType productType) {
        this.mProductType = productType;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setActionHandler(ProductDetailActivity.ActionHandler actionHandler) {
        this.mActionHandler = actionHandler;
        synchronized (this) {
            // No mask in executeBindings contains 0x10, so a rebind caused only by this setter
            // updates no views; the handler is used directly by onClick.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setProduct(Product product) {
        this.mProduct = product;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setTabIndex(int tabIndex) {
        this.mTabIndex = tabIndex;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    public void setPurchaseState(PurchaseStateLiveData.PurchaseState purchaseState) {
        this.mPurchaseState = purchaseState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits set by setters after the lock is released stay in mDirtyFlags and are handled by
        // the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PurchaseStateLiveData.PurchaseState purchaseState = mPurchaseState;
        Product product = mProduct;
        int tabIndex = mTabIndex;
        ArticleHeaderContent articleHeader = mArticleHeader;
        ProductDetailActivity.ProductType productType = mProductType;
        boolean loading = mLoading;
        FragmentManager fragmentManager = mFragmentManager;
        // 8 is View.GONE and 0 is View.VISIBLE, and every visibility computed below is one of the
        // two.
        int gone = 8;
        int readButtonVisibility;
        int downloadedVisibility;
        int ownedVisibility;
        int downloadingVisibility;
        int notPurchasedVisibility;
        // This block runs for purchase state (0x1), product type (0x20) or a full rebind, because
        // readability depends on both inputs. The per-state visibilities inside need only 0x101.
        if ((dirtyFlags & 0x121L) != 0L) {
            long purchaseStateDirty = dirtyFlags & 0x101L;
            if (purchaseStateDirty != 0L) {
                boolean downloading;
                boolean purchased;
                boolean downloaded;
                boolean owned;
                // A null state counts as not downloading, not purchased, not downloaded and not
                // owned. That hides the download and owned controls and shows purchaseButton and
                // subscribeButton.
                if (purchaseState != null) {
                    downloading = purchaseState.isDownloading();
                    purchased = purchaseState.isPurchased();
                    downloaded = purchaseState.isDownloaded();
                    owned = purchaseState.isOwned();
                } else {
                    downloading = false;
                    purchased = false;
                    downloaded = false;
                    owned = false;
                }
                if (purchaseStateDirty != 0L) {
                    dirtyFlags |= downloading ? 262144L : 131072L;
                }
                if ((dirtyFlags & 0x101L) != 0L) {
                    dirtyFlags |= downloaded ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x101L) != 0L) {
                    dirtyFlags |= owned ? 1048576L : 524288L;
                }
                if (downloading) {
                    downloadingVisibility = 0;
                } else {
                    downloadingVisibility = 8;
                }
                boolean notPurchased = !purchased;
                downloadedVisibility = downloaded ? 0 : 8;
                ownedVisibility = owned ? 0 : 8;
                if ((dirtyFlags & 0x101L) != 0L) {
                    dirtyFlags |= notPurchased ? 1073741824L : 536870912L;
                }
                notPurchasedVisibility = notPurchased ? 0 : 8;
            } else {
                // These defaults never reach a view: the views they drive update only under 0x101,
                // which is clear on this path.
                downloadingVisibility = 0;
                notPurchasedVisibility = 0;
                downloadedVisibility = 0;
                ownedVisibility = 0;
            }
            boolean readable;
            // With a null state, secondaryButton is gone whatever the product type.
            if (purchaseState != null) {
                readable = purchaseState.isReadable(productType);
            } else {
                readable = false;
            }
            if ((dirtyFlags & 0x121L) != 0L) {
                dirtyFlags |= readable ? 4096L : 2048L;
            }
            readButtonVisibility = readable ? 0 : 8;
        } else {
            readButtonVisibility = 0;
            notPurchasedVisibility = 0;
            downloadingVisibility = 0;
            downloadedVisibility = 0;
            ownedVisibility = 0;
        }
        String productDescription = null;
        boolean productDescriptionIsEmpty;
        int showMoreCommentVisibility;
        String productShowMoreCommentButtonText;
        List<Comment> productComments;
        int productArticleId;
        String productCommentButtonText;
        String productHeaderImagePath;
        String productThumbnailImagePath;
        int commentButtonVisibility;
        String title;
        String productPurchaseText;
        int productCommentCode;
        int commentSectionVisibility;
        // Product fields are reloaded only for the product bit (0x2) or a full rebind. Loading
        // (0x40) is in the outer mask because the description visibility needs the description
        // even when only loading changed.
        if ((dirtyFlags & 0x142L) != 0L) {
            long productDirty = dirtyFlags & 0x102L;
            if (productDirty != 0L) {
                boolean productIsShowMoreCommentButton;
                List<Comment> commentsForCount;
                // With no product, every text and path is null and the codes are 0. The show-more
                // text, the comment button and the comment section then all end up gone.
                if (product != null) {
                    productShowMoreCommentButtonText = product.getShowMoreCommentButtonText();
                    productComments = product.getComments();
                    productArticleId = product.getArticleId();
                    productCommentButtonText = product.getCommentButtonText();
                    productHeaderImagePath = product.getHeaderImagePath();
                    productThumbnailImagePath = product.getThumbnailImagePath();
                    productIsShowMoreCommentButton = product.isShowMoreCommentButton();
                    title = product.getTitle();
                    productPurchaseText = product.getPurchaseText();
                    productCommentCode = product.getCommentCode();
                    commentsForCount = product.getComments();
                } else {
                    productArticleId = 0;
                    productIsShowMoreCommentButton = false;
                    productCommentCode = 0;
                    productShowMoreCommentButtonText = null;
                    productComments = null;
                    productCommentButtonText = null;
                    productHeaderImagePath = null;
                    productThumbnailImagePath = null;
                    title = null;
                    productPurchaseText = null;
                    commentsForCount = null;
                }
                if (productDirty != 0L) {
                    dirtyFlags |= productIsShowMoreCommentButton ? 16777216L : 8388608L;
                }
                showMoreCommentVisibility = productIsShowMoreCommentButton ? 0 : 8;
                int noCommentCode;
                // For example, a comment code of 0 gives noCommentCode 1 and hides primaryButton,
                // which carries the comment button text. Any other code shows it.
                if (productCommentCode == 0) {
                    noCommentCode = 1;
                } else {
                    noCommentCode = 0;
                }
                if ((dirtyFlags & 0x102L) != 0L) {
                    dirtyFlags |= noCommentCode != 0 ? 1024L : 512L;
                }
                // A null list counts as size 0. Three comments give size 3 and noComments 0, which
                // makes the comment section visible.
                int productCommentsSize = commentsForCount != null ? commentsForCount.size() : 0;
                commentButtonVisibility = noCommentCode != 0 ? 8 : 0;
                int noComments;
                if (productCommentsSize == 0) {
                    noComments = 1;
                } else {
                    noComments = 0;
                }
                if ((dirtyFlags & 0x102L) != 0L) {
                    dirtyFlags |= noComments != 0 ? 268435456L : 134217728L;
                }
                commentSectionVisibility = noComments != 0 ? 8 : 0;
            } else {
                showMoreCommentVisibility = 0;
                productArticleId = 0;
                commentButtonVisibility = 0;
                productCommentCode = 0;
                commentSectionVisibility = 0;
                productShowMoreCommentButtonText = null;
                productComments = null;
                productCommentButtonText = null;
                productHeaderImagePath = null;
                productThumbnailImagePath = null;
                title = null;
                productPurchaseText = null;
            }
            // The description is read outside the 0x102 check, so a change to loading alone still
            // has the current description to test.
            if (product != null) {
                productDescription = product.getDescription();
            }
            // TextUtils.isEmpty treats both null and the empty string as empty.
            productDescriptionIsEmpty = TextUtils.isEmpty(productDescription);
            if ((dirtyFlags & 0x142L) != 0L) {
                if (productDescriptionIsEmpty) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            productDescriptionIsEmpty = false;
            showMoreCommentVisibility = 0;
            productArticleId = 0;
            commentButtonVisibility = 0;
            productCommentCode = 0;
            commentSectionVisibility = 0;
            productShowMoreCommentButtonText = null;
            productDescription = null;
            productComments = null;
            productCommentButtonText = null;
            productHeaderImagePath = null;
            productThumbnailImagePath = null;
            title = null;
            productPurchaseText = null;
        }
        // purchaseContainer is visible only while loading. It is computed before the description
        // step below, which may overwrite the local loading value, so this result is not affected
        // by that step.
        long loadingDirty = dirtyFlags & 0x140L;
        int purchaseContainerVisibility;
        if (loadingDirty != 0L) {
            if (loadingDirty != 0L) {
                if (loading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            purchaseContainerVisibility = loading ? 0 : 8;
        } else {
            purchaseContainerVisibility = 0;
        }
        if ((dirtyFlags & 0x200000L) != 0L && (dirtyFlags & 0x140L) != 0L) {
            if (loading) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
        }
        long descriptionDirty = dirtyFlags & 0x142L;
        int descriptionVisibility;
        // For example, with flags 0x2, an empty description and mLoading false, the local loading
        // becomes true and descriptionVisibility is 8. A non-empty description leaves it false, so
        // the view is visible. mLoading itself is never changed here.
        if (descriptionDirty != 0L) {
            // an empty description hides the text the same way loading does
            if (productDescriptionIsEmpty) {
                loading = true;
            }
            if (descriptionDirty != 0L) {
                dirtyFlags |= loading ? 67108864L : 33554432L;
            }
            descriptionVisibility = !loading ? 0 : gone;
        } else {
            descriptionVisibility = 0;
        }
        // Product values are applied only when the product or a full rebind is dirty. headerLayout
        // receives the comments with the article id and comment code, thumbnailImage the header
        // image path and iconImage the thumbnail path.
        if ((dirtyFlags & 0x102L) != 0L) {
            BindingAdapters.bindComments(headerLayout, productComments, productArticleId, productCommentCode);
            TextViewBindingAdapter.setText(primaryButton, productCommentButtonText);
            this.primaryButton.setVisibility(commentButtonVisibility);
            BindingAdapters.setImageWithOptions(thumbnailImage, productHeaderImagePath, null, null, null, 0, 0);
            this.commentSection.setVisibility(commentSectionVisibility);
            TextViewBindingAdapter.setText(articleTitleText, title);
            TextViewBindingAdapter.setText(showMoreCommentText, productShowMoreCommentButtonText);
            this.showMoreCommentText.setVisibility(showMoreCommentVisibility);
            TextViewBindingAdapter.setText(purchaseButton, productPurchaseText);
            TextViewBindingAdapter.setText(this.titleText, productDescription);
            BindingAdapters.setImageFromUrl(iconImage, productThumbnailImagePath);
        }
        // Listeners are attached only on a full rebind; the onClick cases list the view behind
        // each source id.
        if ((dirtyFlags & 0x100L) != 0L) {
            primaryButton.setOnClickListener(mCallback6);
            bottomLayout.setOnClickListener(mCallback8);
            commentButton.setOnClickListener(mCallback3);
            showMoreButton.setOnClickListener(mCallback4);
            showMoreCommentText.setOnClickListener(mCallback9);
            purchaseButton.setOnClickListener(mCallback0);
            subscribeButton.setOnClickListener(mCallback2);
            shareButton.setOnClickListener(mCallback1);
            secondaryButton.setOnClickListener(mCallback5);
        }
        // The article parts depend on both the header (0x8) and the fragment manager (0x80), so a
        // change to either one rebinds them.
        if ((dirtyFlags & 0x188L) != 0L) {
            BindingAdapters.bindArticleParts(footerLayout, articleHeader, fragmentManager, Boolean.FALSE, false, false);
        }
        // The downloading state drives commentButton, priceText and progressBar together;
        // downloaded drives commentCountText and showMoreButton; not purchased drives
        // purchaseButton and subscribeButton; owned drives shareButton.
        if ((dirtyFlags & 0x101L) != 0L) {
            this.commentButton.setVisibility(downloadingVisibility);
            this.commentCountText.setVisibility(downloadedVisibility);
            this.showMoreButton.setVisibility(downloadedVisibility);
            this.purchaseButton.setVisibility(notPurchasedVisibility);
            this.subscribeButton.setVisibility(notPurchasedVisibility);
            this.shareButton.setVisibility(ownedVisibility);
            this.priceText.setVisibility(downloadingVisibility);
            this.progressBar.setVisibility(downloadingVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            purchaseContainer.setVisibility(purchaseContainerVisibility);
        }
        if ((dirtyFlags & 0x121L) != 0L) {
            secondaryButton.setVisibility(readButtonVisibility);
        }
        // This uses the same mask that descriptionVisibility was computed under, so the value
        // applied is always a computed one and never the default.
        if ((dirtyFlags & 0x142L) != 0L) {
            this.titleText.setVisibility(descriptionVisibility);
        }
        // The progress value comes from the tab index (bit 0x4), while the bar's visibility
        // follows the downloading state set above.
        if ((dirtyFlags & 0x104L) != 0L) {
            this.progressBar.setProgress(tabIndex);
        }
    }
}
