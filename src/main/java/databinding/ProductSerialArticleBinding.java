/*
 * Holds the views of the serial product screen and fills them from the product, the purchase
 * state, the description flag, the action handler, the description article, the story articles and
 * the recommended products. Each setter stores its value, sets one bit in dirtyFlags and asks for
 * a rebind. executeBindings later takes and clears the bits under the lock and redraws only the
 * views those bits cover. The comment, story and recommendation lists are emptied and rebuilt on
 * each of their passes, with the story and recommendation rows made in code. setVariable reaches
 * the id-keyed values, while product, purchased and showDescription are set only through their
 * typed setters.
 */
package databinding;

import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import commentview.CommentViews;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.ArticleActivity;
import jp.welvalin.tokyocalendarandroid.activity.ProductSerialArticleActivity;
import jp.welvalin.tokyocalendarandroid.models.Article;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.ArticlesList;
import jp.welvalin.tokyocalendarandroid.models.Product;
import jp.welvalin.tokyocalendarandroid.view.CarouselView;

/**
 * Binding for activity_product_serial_article. Variables: product, purchased, showDescription and
 * handler by name; by id, 11 the description article, 14 the story's articles, 97 whether the
 * story is purchased, 148 the recommended products and 53 the handler of the description article.
 */
public class ProductSerialArticleBinding extends ViewDataBinding {
    /**
     * Ids accepted by setVariable; any other id makes it return false and changes nothing.
     */
    public static final int VAR_ARTICLE_HEADER_CONTENT = 11;
    public static final int VAR_STORY_ARTICLES = 14;
    public static final int VAR_ARTICLE_HANDLER = 53;
    public static final int VAR_STORY_PURCHASED = 97;
    public static final int VAR_RECOMMEND_PRODUCTS = 148;

    /**
     * One bit per value group, tested one by one in executeBindings. DIRTY_STORY covers both the
     * story articles and storyPurchased, since both feed the same rows.
     */
    private static final long DIRTY_PRODUCT = 0x1L;
    private static final long DIRTY_PURCHASED = 0x2L;
    private static final long DIRTY_DESCRIPTION = 0x4L;
    private static final long DIRTY_HANDLER = 0x8L;
    private static final long DIRTY_ARTICLE = 0x10L;
    private static final long DIRTY_STORY = 0x20L;
    private static final long DIRTY_RECOMMEND = 0x40L;

    /**
     * Maps each layout id to its slot in the array that mapBindings returns; the constructor reads
     * the views back from the same slots, 1 to 18, and slot 0 is not in this table.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.carousel, 3);
        sViewsWithIds.put(R.id.productTitle, 4);
        sViewsWithIds.put(R.id.volumeText, 5);
        sViewsWithIds.put(R.id.productDescription, 6);
        sViewsWithIds.put(R.id.purchaseContainer, 7);
        sViewsWithIds.put(R.id.purchaseButton, 8);
        sViewsWithIds.put(R.id.restore_button, 9);
        sViewsWithIds.put(R.id.purchasedLabel, 10);
        sViewsWithIds.put(R.id.purchaseHistoryLink, 11);
        sViewsWithIds.put(R.id.descriptionSection, 12);
        sViewsWithIds.put(R.id.descriptionTitle, 13);
        sViewsWithIds.put(R.id.storyList, 14);
        sViewsWithIds.put(R.id.articleComments, 15);
        sViewsWithIds.put(R.id.commentMoreButton, 16);
        sViewsWithIds.put(R.id.commentPostButton, 17);
        sViewsWithIds.put(R.id.recommendList, 18);
    }

    @NonNull public final Toolbar toolbar;
    @NonNull public final RelativeLayout rl;
    @NonNull public final CarouselView carousel;
    @NonNull public final TextView productTitle;
    @NonNull public final TextView volumeText;
    @NonNull public final TextView productDescription;
    @NonNull public final LinearLayout purchaseContainer;
    @NonNull public final Button purchaseButton;
    @NonNull public final Button restoreButton;
    @NonNull public final TextView purchasedLabel;
    @NonNull public final TextView purchaseHistoryLink;
    @NonNull public final LinearLayout descriptionSection;
    @NonNull public final TextView descriptionTitle;
    @NonNull public final LinearLayout storyList;
    @NonNull public final LinearLayout articleComments;
    @NonNull public final Button commentMoreButton;
    @NonNull public final Button commentPostButton;
    @NonNull public final LinearLayout recommendList;

    /**
     * Values set through the setters or setVariable; they are read on the next executeBindings,
     * not when set.
     */
    @Nullable private Product product;
    private boolean purchased;
    private boolean showDescription;
    @Nullable private ProductSerialArticleActivity.ProductActionHandler handler;
    @Nullable private ArticleHeaderContent articleHeaderContent;
    @Nullable private ArticlesList storyArticles;
    private boolean storyPurchased;
    @Nullable private List<Product> recommendProducts;
    /**
     * -1 sets every bit, so a binding is pending even before the constructor's invalidateAll
     * narrows the mask to the seven known flags; all reads and writes are guarded by this.
     */
    private long dirtyFlags = -1L;

    public ProductSerialArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: slot 0 plus the 18 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ProductSerialArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.rl = (RelativeLayout) bindings[2];
        this.carousel = (CarouselView) bindings[3];
        this.productTitle = (TextView) bindings[4];
        this.volumeText = (TextView) bindings[5];
        this.productDescription = (TextView) bindings[6];
        this.purchaseContainer = (LinearLayout) bindings[7];
        this.purchaseButton = (Button) bindings[8];
        this.restoreButton = (Button) bindings[9];
        this.purchasedLabel = (TextView) bindings[10];
        this.purchaseHistoryLink = (TextView) bindings[11];
        this.descriptionSection = (LinearLayout) bindings[12];
        this.descriptionTitle = (TextView) bindings[13];
        this.storyList = (LinearLayout) bindings[14];
        this.articleComments = (LinearLayout) bindings[15];
        this.commentMoreButton = (Button) bindings[16];
        this.commentPostButton = (Button) bindings[17];
        this.recommendList = (LinearLayout) bindings[18];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks every group dirty, so the first pass fills all views even for values never set,
        // which then bind as null or false.
        invalidateAll();
    }

    @Nullable
    public Product getProduct() {
        return product;
    }

    /**
     * Only marks the bit; the views change on the next pass. The comment buttons' click lambdas
     * read this field when clicked, so they use a new product without the handler being rebound.
     */
    public void setProduct(@Nullable Product product) {
        this.product = product;
        markDirty(DIRTY_PRODUCT);
    }

    public boolean getPurchased() {
        return purchased;
    }

    /**
     * true hides the purchase buttons and shows the purchased label; false does the reverse.
     */
    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
        markDirty(DIRTY_PURCHASED);
    }

    public boolean getShowDescription() {
        return showDescription;
    }

    public void setShowDescription(boolean showDescription) {
        this.showDescription = showDescription;
        markDirty(DIRTY_DESCRIPTION);
    }

    @Nullable
    public ProductSerialArticleActivity.ProductActionHandler getHandler() {
        return handler;
    }

    /**
     * Also reached through setVariable with VAR_ARTICLE_HANDLER. Its bit rebuilds the recommended
     * rows as well, since each of those rows captured the previous handler.
     */
    public void setHandler(@Nullable ProductSerialArticleActivity.ProductActionHandler handler) {
        this.handler = handler;
        markDirty(DIRTY_HANDLER);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type for its id throws ClassCastException here; null is accepted
        // for every id and clears the stored value.
        switch (variableId) {
            case VAR_ARTICLE_HEADER_CONTENT:
                articleHeaderContent = (ArticleHeaderContent) variable;
                markDirty(DIRTY_ARTICLE);
                return true;
            case VAR_STORY_ARTICLES:
                storyArticles = (ArticlesList) variable;
                markDirty(DIRTY_STORY);
                return true;
            case VAR_ARTICLE_HANDLER:
                setHandler((ProductSerialArticleActivity.ProductActionHandler) variable);
                return true;
            case VAR_STORY_PURCHASED:
                // Any value other than Boolean.TRUE, null included, counts as not purchased.
                storyPurchased = Boolean.TRUE.equals(variable);
                // Marks the story bit because the purchase state is drawn as the alpha of the
                // story rows.
                markDirty(DIRTY_STORY);
                return true;
            case VAR_RECOMMEND_PRODUCTS:
                // The element type is not checked here, so a list holding other items fails only
                // when the loop in executeBindings reads such an element.
                recommendProducts = (List<Product>) variable;
                markDirty(DIRTY_RECOMMEND);
                return true;
            default:
                return false;
        }
    }

    /**
     * Sets the bit under the lock and requests the rebind outside it; several setters called
     * before the next frame are merged into one executeBindings pass.
     */
    private void markDirty(long flag) {
        synchronized (this) {
            dirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = DIRTY_PRODUCT | DIRTY_PURCHASED | DIRTY_DESCRIPTION | DIRTY_HANDLER
                    | DIRTY_ARTICLE | DIRTY_STORY | DIRTY_RECOMMEND;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no observable fields, so no field change can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes and clears the bits in one locked step, so a setter called during this pass sets
        // its bit for the next pass and is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final Context context = getRoot().getContext();
        if ((flags & DIRTY_PRODUCT) != 0) {
            // A null product clears the title and the purchase text instead of leaving the
            // previous product's values.
            productTitle.setText(product != null ? product.getTitle() : null);
            purchaseButton.setText(product != null ? product.getPurchaseText() : null);
            // Emptied first so that rebinding the same product does not add its comments twice;
            // with a null product or no comments the section stays empty.
            articleComments.removeAllViews();
            if (product != null && product.getComments() != null) {
                CommentViews.bind(articleComments, product.getComments(), product.getArticleId(), product.getCommentCode());
            }
            commentMoreButton.setVisibility(product != null && product.isShowMoreCommentButton() ? View.VISIBLE : View.GONE);
            // Comment code 0 means the product's article takes no comments.
            commentPostButton.setVisibility(product != null && product.getCommentCode() != 0 ? View.VISIBLE : View.GONE);
        }
        if ((flags & DIRTY_PURCHASED) != 0) {
            purchaseContainer.setVisibility(purchased ? View.GONE : View.VISIBLE);
            purchasedLabel.setVisibility(purchased ? View.VISIBLE : View.GONE);
        }
        if ((flags & DIRTY_DESCRIPTION) != 0) {
            descriptionSection.setVisibility(showDescription ? View.VISIBLE : View.GONE);
        }
        if ((flags & DIRTY_HANDLER) != 0) {
            final ProductSerialArticleActivity.ProductActionHandler h = handler;
            // Each listener captures h, the handler at bind time; a null handler removes all five
            // listeners.
            purchaseButton.setOnClickListener(h == null ? null : v -> h.onClickPurchase2());
            restoreButton.setOnClickListener(h == null ? null : v -> h.onClickRestore());
            purchaseHistoryLink.setOnClickListener(h == null ? null : v -> h.onClickPurchaseHistory());
            commentMoreButton.setOnClickListener(h == null ? null : v -> {
                // Reads the product field at click time, so a click after setProduct(null) does
                // nothing.
                if (product != null) h.onClickComment2(product);
            });
            commentPostButton.setOnClickListener(h == null ? null : v -> {
                if (product != null) h.onClickCommentPost2(product);
            });
        }
        if ((flags & DIRTY_ARTICLE) != 0) {
            descriptionTitle.setText(articleHeaderContent != null
                    ? articleHeaderContent.getArticleHeader().getArticleCaption() : null);
        }
        if ((flags & DIRTY_STORY) != 0) {
            // Every story pass rebuilds the whole list, whether storyArticles or storyPurchased
            // was set.
            storyList.removeAllViews();
            if (storyArticles != null) {
                for (final Article article : storyArticles.getArticles()) {
                    TextView row = new TextView(context);
                    // Padding is in pixels: 16 above and 16 below each row.
                    row.setPadding(0, 16, 0, 16);
                    row.setText(article.getArticleCaption());
                    // The article screen applies its own purchase and premium locks.
                    row.setOnClickListener(v -> {
                        // The click opens the article screen by id and caption whatever
                        // storyPurchased is; the purchase state shows only as the row's alpha.
                        Intent intent = new Intent(context, ArticleActivity.class);
                        intent.putExtra("article_id", article.getId());
                        intent.putExtra("article_caption", article.getArticleCaption());
                        context.startActivity(intent);
                    });
                    // Rows of a story that is not purchased are drawn at 80% opacity; for example,
                    // storyPurchased false gives alpha 0.8.
                    row.setAlpha(storyPurchased ? 1f : 0.8f);
                    storyList.addView(row);
                }
            }
        }
        // Also rebuilt when only the handler changed, because each row's listener holds the
        // handler of the pass that made it.
        if ((flags & DIRTY_RECOMMEND) != 0 || (flags & DIRTY_HANDLER) != 0) {
            recommendList.removeAllViews();
            if (recommendProducts != null) {
                for (final Product recommend : recommendProducts) {
                    TextView row = new TextView(context);
                    row.setPadding(0, 16, 0, 16);
                    row.setText(recommend.getTitle());
                    final ProductSerialArticleActivity.ProductActionHandler h = handler;
                    // With no handler the rows are still shown but take no clicks.
                    if (h != null) {
                        row.setOnClickListener(v -> h.openProduct(recommend));
                    }
                    recommendList.addView(row);
                }
            }
        }
    }
}
