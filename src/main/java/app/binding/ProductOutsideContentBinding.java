/*
 * Concrete data binding for the product screen: it maps the inflated view tree into fields,
 * records changed variables as bits in mDirtyFlags, and on rebind pushes product, header and
 * cart-visibility state into the views. Each setter stores its value, ORs in its bit, notifies the
 * property and requests a rebind. executeBindings then takes and clears the flags under the lock
 * and updates only the views whose mask intersects them. Taps on three views go through
 * ClickDispatcher objects that call onClick with ids 1 to 3, and onClick forwards to the
 * ProductActions callback if one is set.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ProductOutsideActivity;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.Comment;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.CarouselView;
import app.callback.ClickDispatcher;

public class ProductOutsideContentBinding extends ActivityProductOutsideBinding implements ClickDispatcher.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids to fixed slots 11 to 16 of the array that mapBindings fills; mapBindings
     * locates slots 0 to 10 on its own.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Bits: 0x1 expanded, 0x2 product, 0x4 fragment manager, 0x8 article header, 0x10 callback,
     * 0x20 full refresh; higher bits are only derived inside executeBindings. The value -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mainLayout;

    private final TextView productTitleText;

    private final TextView productPriceText;

    private final LinearLayout cartArea;

    private final RelativeLayout commentsArea;

    private final TextView showMoreCommentsText;

    /**
     * Each dispatcher carries a source id (1 comment post, 2 show more comments, 3 purchase) that
     * onClick switches on.
     */
    private final View.OnClickListener commentPostListener;

    private final View.OnClickListener purchaseListener;

    private final View.OnClickListener showMoreCommentsListener;

    static {
        viewsWithIds.put(R.id.toolBar, 11);
        viewsWithIds.put(R.id.rl, 12);
        viewsWithIds.put(R.id.carouselView, 13);
        viewsWithIds.put(R.id.text_comment_in_article, 14);
        viewsWithIds.put(R.id.text_comment_separator, 15);
        viewsWithIds.put(R.id.comment_separater, 16);
    }

    public ProductOutsideContentBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks root and fills a 17-slot array, which the private constructor then
        // casts slot by slot into view fields.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 17, includes, viewsWithIds));
    }

    private ProductOutsideContentBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 3, 5, 7, 8 and 10 to 16 go to the inherited view fields; a view of another type in
        // the layout makes these casts throw ClassCastException.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[8], (CarouselView) bindings[13], (LinearLayout) bindings[7], (RelativeLayout) bindings[16], (LinearLayout) bindings[5], (TextView) bindings[3], (Button) bindings[10], (RelativeLayout) bindings[12], (TextView) bindings[14], (RelativeLayout) bindings[15], (Toolbar) bindings[11]);

        // Each captured view has its tag cleared, and setRootTag then ties root to this binding.
        this.rootLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.productTitleText = (TextView) bindings[1];
        this.productTitleText.setTag(null);
        this.productPriceText = (TextView) bindings[2];
        this.productPriceText.setTag(null);
        this.cartArea = (LinearLayout) bindings[4];
        this.cartArea.setTag(null);
        this.commentsArea = (RelativeLayout) bindings[6];
        this.commentsArea.setTag(null);
        this.showMoreCommentsText = (TextView) bindings[9];
        this.showMoreCommentsText.setTag(null);
        this.titleText.setTag(null);
        this.purchaseButton.setTag(null);
        setRootTag(root);

        // Listeners
        this.commentPostListener = new ClickDispatcher(this, 1);
        // The ids given here must match the cases in onClick; creation order does not matter.
        this.purchaseListener = new ClickDispatcher(this, 3);
        this.showMoreCommentsListener = new ClickDispatcher(this, 2);

        // Sets only the full-refresh bit and schedules the first bind, so every view is filled and
        // every listener attached before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: 0x20 alone already falls in every view-updating mask in
            // executeBindings, so earlier pending bits add nothing.
            this.mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (70 == variableId) {
            setExpanded((Boolean) value);
        } else if (131 == variableId) {
            setProduct((Product) value);
        } else if (55 == variableId) {
            setFragmentManager((FragmentManager) value);
        } else if (8 == variableId) {
            setArticleHeader((ArticleHeaderContent) value);
        } else if (60 == variableId) {
            setCallback((ProductOutsideActivity.ProductActions) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(ProductOutsideActivity.ProductActions callback) {
        this.callback = callback;
        synchronized (this) {
            // No mask in executeBindings contains 0x10, so a new callback changes no view; it is
            // read only when a tap arrives.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads product and callback at tap time; without a callback the tap does
        // nothing, while a null product is passed through unchanged.
        switch (sourceId) {
            case 1: {
                Product product = this.product;
                ProductOutsideActivity.ProductActions callback = this.callback;
                if (callback != null) {
                    callback.openCommentPost(product);
                }
                break;
            }
            case 2: {
                Product product = this.product;
                ProductOutsideActivity.ProductActions callback = this.callback;
                if (callback != null) {
                    callback.openComments(product);
                }
                break;
            }
            case 3: {
                // The purchase action takes no product.
                ProductOutsideActivity.ProductActions callback = this.callback;
                if (callback != null) {
                    callback.openPurchaseUrl();
                }
                break;
            }
        }
    }

    @Override
    public void setProduct(Product product) {
        this.product = product;
        synchronized (this) {
            // 0x2 falls in masks 0x22 and 0x23, so title, price, comments and description are all
            // refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setArticleHeader(ArticleHeaderContent articleHeader) {
        this.articleHeader = articleHeader;
        synchronized (this) {
            // 0x8 is part of mask 0x2c (0x20 | 0x8 | 0x4), which rebinds the header area together
            // with the fragment manager.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        synchronized (this) {
            // 0x4 also falls in mask 0x2c, so changing either the header or the fragment manager
            // rebinds both.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    public void setExpanded(boolean expanded) {
        // The flag is stored in isCartVisible; bit 0x1 drives mask 0x21 (cart area) and mask 0x23
        // (description visibility).
        this.isCartVisible = expanded;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter running during the bind marks a
        // new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        boolean isCartVisible = this.isCartVisible;
        Product product = this.product;
        FragmentManager fragmentManager = this.fragmentManager;
        ArticleHeaderContent articleHeader = this.articleHeader;

        // Mask 0x21 is the expand bit plus full refresh; without either, commentAreaVisibility
        // stays 0 and the cart area is not touched below.
        long dirtyFlagsTemp1 = dirtyFlags & 0x21L;
        int commentAreaVisibility = 0;
        if (dirtyFlagsTemp1 != 0) {
            if (dirtyFlagsTemp1 != 0) {
                dirtyFlags |= isCartVisible ? 0x800L : 0x400L;
            }
            // VISIBLE (0) when expanded and GONE (8) otherwise; the value is applied to cartArea.
            commentAreaVisibility = isCartVisible ? 0 : 8;
        }
        String showMoreCommentButtonText = null;
        String title = null;
        List<Comment> comments = null;
        String priceText = null;
        String description = null;
        boolean isShowMoreCommentButtonBoolean = false;
        boolean isEmpty2 = false;
        int articleId = 0;
        int commentCode = 0;
        List<Comment> comments2 = null;
        boolean isEmpty = false;
        int commentsVisibility = 0;
        int showMoreCommentButtonIsVisible = 0;
        int descriptionIsEmptyVisible = 0;

        // Mask 0x23 covers expand, product and full refresh, because the description's visibility
        // depends on both the product and isCartVisible.
        long dirtyFlagsTemp2 = dirtyFlags & 0x23L;
        if (dirtyFlagsTemp2 != 0) {
            // Product-only values are read only under mask 0x22; with a null product every text
            // and list stays null.
            dirtyFlagsTemp1 = dirtyFlags & 0x22;
            if (dirtyFlagsTemp1 != 0) {
                if (product != null) {
                    // read product.showMoreCommentButtonText
                    showMoreCommentButtonText = product.getShowMoreCommentButtonText();
                    // read product.showMoreCommentButton
                    isShowMoreCommentButtonBoolean = product.isShowMoreCommentButton();
                    // read product.title
                    title = product.getTitle();
                    comments = product.getComments();
                    priceText = product.getPriceText();
                    articleId = product.getArticleId();
                    commentCode = product.getCommentCode();
                    // The comments list is read twice: comments goes to bindComments and comments2
                    // decides emptiness.
                    comments2 = product.getComments();
                }

                if (dirtyFlagsTemp1 != 0) {
                    dirtyFlags |= isShowMoreCommentButtonBoolean ? 0x200L : 0x100L;
                }

                showMoreCommentButtonIsVisible = (isShowMoreCommentButtonBoolean ? 0 : 8);

                // Null and empty lists both count as empty; for example, a product with zero
                // comments gives isEmpty true and commentsVisibility GONE (8).
                isEmpty = comments2 == null || comments2.size() == 0;
                if ((dirtyFlags & 0x22L) != 0) {
                    dirtyFlags |= isEmpty ? 0x8000L : 0x4000L;
                }

                commentsVisibility = isEmpty ? 8 : 0;
            }

            // The description is read on any 0x23 change, including a bare expand toggle.
            if (product != null) {
                description = product.getDescription();
            }

            // TextUtils.isEmpty treats null and zero-length alike, so a null product also counts
            // as an empty description.
            isEmpty2 = TextUtils.isEmpty(description);

            if ((dirtyFlags & 0x23L) != 0) {
                dirtyFlags |= isEmpty2 ? 0x80L : 0x40L;
            }
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            dirtyFlagsTemp1 = dirtyFlags & 0x21L;
            if (dirtyFlagsTemp1 != 0) {
                if (dirtyFlagsTemp1 != 0) {
                    dirtyFlags |= isCartVisible ? 0x800L : 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // the description is hidden when it is empty or while the cart area is shown
            if (isEmpty2) {
                // Only the local copy changes and the field keeps its value. Example: expanded
                // false with a null description gives true here, so descriptionIsEmptyVisible
                // becomes GONE (8).
                isCartVisible = true;
            }
            if (dirtyFlagsTemp2 != 0) {
                dirtyFlags |= isCartVisible ? 0x2000L : 0x1000L;
            }

            descriptionIsEmptyVisible = isCartVisible ? 8 :  0;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            // Builds the comment rows into rootLayout from the list, the article id and the
            // comment code, on a product change or full refresh.
            BindingAdapters.bindComments(this.rootLayout, comments, articleId, commentCode);

            TextViewBindingAdapter.setText(this.productTitleText, title);
            TextViewBindingAdapter.setText(this.productPriceText, priceText);

            // GONE (8) when the list is null or empty, otherwise VISIBLE.
            this.commentsArea.setVisibility(isEmpty ? 8 : commentsVisibility);
            // VISIBLE when the product reports the button as shown, otherwise GONE.
            this.showMoreCommentsText.setVisibility(isShowMoreCommentButtonBoolean ? 0 : showMoreCommentButtonIsVisible);
            TextViewBindingAdapter.setText(this.showMoreCommentsText, showMoreCommentButtonText);

            // The description text goes into titleText, whose visibility is set separately under
            // mask 0x23.
            TextViewBindingAdapter.setText(this.titleText, description);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full refresh (0x20), which the constructor triggers
            // once.
            this.actionLayout.setOnClickListener(this.commentPostListener);
            this.showMoreCommentsText.setOnClickListener(this.showMoreCommentsListener);
            this.purchaseButton.setOnClickListener(this.purchaseListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // The three trailing arguments are fixed values passed on each header rebind.
            BindingAdapters.bindArticleParts(this.infoLayout, articleHeader, fragmentManager, Boolean.FALSE, false, false);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Runs under mask 0x21, that is, on an expand toggle or a full refresh.
            this.cartArea.setVisibility(commentAreaVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.titleText.setVisibility(descriptionIsEmptyVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a setter or invalidateAll has marked a change that executeBindings has not
        // yet taken.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
