/*
 * Binds an Article, a locked flag and an ArticleActionListener onto an article card, pushing only
 * the view properties whose inputs changed. Each setter stores its value in a field inherited from
 * ArticleCardBinding, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears that mask and turns it into texts and visibilities. The mask is the state
 * shared between setters and binding, always read and written under synchronized(this). Taps on
 * the card travel through a ClickDispatcher into onClick, which hands the current article and
 * locked flag to the listener.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;
import app.movie.ArticleActionListener;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.Article;

/**
 * Implements ClickCallback so the ClickDispatcher built in the constructor can route card taps
 * back into onClick.
 */
public class ArticleItemBinding extends ArticleCardBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the views that carry no binding expressions fixed indices 15 to 20 in the 21-slot
        // array that mapBindings fills; the casts in the private constructor rely on these exact
        // indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_caption, 15);
        sViewsWithIds.put(R.id.article_caption_bottom, 16);
        sViewsWithIds.put(R.id.article_icon, 17);
        sViewsWithIds.put(R.id.article_icon_bg_white, 18);
        sViewsWithIds.put(R.id.comment_icon_w, 19);
        sViewsWithIds.put(R.id.article_item_separator, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout3;
    @NonNull
    private final TextView paidBadge;
    @NonNull
    private final ImageView paidIcon;
    @NonNull
    private final TextView newBadge;
    @NonNull
    private final TextView eventTermView;
    @NonNull
    private final TextView articleCaptionView;
    @NonNull
    private final TextView supplementView;
    @NonNull
    private final TextView prBadge;
    // local fields
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ArticleItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds all 21 views under root and returns them by index; the private
        // constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ArticleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // can simply return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (CardView) bindings[1]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (View) bindings[20]
            , (TextView) bindings[10]
            , (ImageView) bindings[2]
            , (ImageView) bindings[19]
            , (ImageView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            );
        // Each located view has its tag reset to null so the view's tag is free once the binding
        // holds a direct reference.
        this.cardView.setTag(null);
        this.footerLayout.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.rootLayout3 = (LinearLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.paidBadge = (TextView) bindings[13];
        this.paidBadge.setTag(null);
        this.paidIcon = (ImageView) bindings[14];
        this.paidIcon.setTag(null);
        this.newBadge = (TextView) bindings[4];
        this.newBadge.setTag(null);
        this.eventTermView = (TextView) bindings[5];
        this.eventTermView.setTag(null);
        this.articleCaptionView = (TextView) bindings[7];
        this.articleCaptionView.setTag(null);
        this.supplementView = (TextView) bindings[8];
        this.supplementView.setTag(null);
        this.prBadge = (TextView) bindings[9];
        this.prBadge.setTag(null);
        this.shareIcon.setTag(null);
        this.authorView.setTag(null);
        this.dateView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickDispatcher(this, 1);
        // Sets the whole-layout bit so the first pass also applies the click listener and card
        // colour, which only bit 0x8 triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Because the view-update masks 0xc and 0xe both contain 0x8, a full invalidate
            // refreshes every group of views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 60, 96 and 6 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false to tell the caller it was not handled.
        if (60 == variableId) {
            setListener((ArticleActionListener) variable);
        }
        else if (96 == variableId) {
            setLocked((boolean) variable);
        }
        else if (6 == variableId) {
            setArticle((Article) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which falls inside both the 0xc and 0xe masks, so a new article refreshes
     * texts, badges and the paid badge and icon.
     */
    public void setArticle(@Nullable Article Article) {
        this.article = Article;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Sets bit 0x1, which no view-update mask contains, so a new listener changes no views;
     * onClick reads the field directly at tap time instead.
     */
    public void setListener(@Nullable ArticleActionListener Listener) {
        this.articleViewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the 0xe mask contains, so changing the flag re-evaluates just the
     * paid badge and paid icon.
     */
    public void setLocked(boolean Locked) {
        this.selected = Locked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields were registered, so nothing rebinds from a field
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Reads the fields at tap time, so the latest article and flag are sent without waiting for a
     * rebind; with no listener set the tap does nothing, and a null article is passed through as
     * is.
     */
    @Override
    public final void onClick(int __sourceId, View __view) {
        boolean locked = this.selected;
        Article article = this.article;
        ArticleActionListener listener = this.articleViewModel;

        if (listener != null) {
            listener.onArticleAction(article, locked);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a setter that runs during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 listener, 0x2 locked, 0x4 article, 0x8 whole layout
        boolean locked = this.selected;
        Article article = this.article;
        // When locked, article or the whole layout is dirty, the locked state picks branch bits:
        // unlocked adds 0x8800, whose 0x8000 and 0x800 parts later enable the charge-code checks,
        // while locked adds 0x4400, which leaves both checks off.
        long lockedDirty = dirtyFlags & 0xeL;
        boolean notLocked;
        if (lockedDirty != 0) {
            notLocked = !locked;
            if (lockedDirty != 0) {
                if (notLocked) {
                    dirtyFlags |= 0x8800L;
                } else {
                    dirtyFlags |= 0x4400L;
                }
            }
        } else {
            notLocked = false;
        }
        long articleDirty = dirtyFlags & 0xcL;
        boolean hasComment;
        int supplementVisibility;
        int eventTermVisibility;
        int movieIconVisibility;
        String commentCntText;
        int prBadgeVisibility;
        int newBadgeVisibility;
        String categoryName;
        String supplement;
        String articleCaption;
        String eventTerm;
        String volume;
        if (articleDirty != 0) {
            int commentCode;
            boolean pr;
            boolean isNew;
            String eventTermForCheck;
            int commentCnt;
            int movieCode;
            // A null article yields null texts and zero codes, so the PR and new badges are hidden
            // (8 is View.GONE, 0 is View.VISIBLE) and the count text becomes "0".
            if (article != null) {
                commentCode = article.getCommentCode();
                pr = article.isPr();
                isNew = article.isNew();
                categoryName = article.getCategoryName();
                supplement = article.getSupplement();
                eventTermForCheck = article.getEventTerm();
                articleCaption = article.getArticleCaption();
                eventTerm = article.getEventTerm();
                volume = article.getVolume();
                movieCode = article.getMovieCode();
                commentCnt = article.getCommentCnt();
            } else {
                categoryName = null;
                supplement = null;
                eventTermForCheck = null;
                articleCaption = null;
                eventTerm = null;
                volume = null;
                movieCode = 0;
                commentCode = 0;
                pr = false;
                isNew = false;
                commentCnt = 0;
            }
            if (articleDirty != 0) {
                // Of the branch bits set in this block, only 0x80000, set when hasComment is true,
                // is read again, by the comment-count check further down.
                dirtyFlags |= pr ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= isNew ? 0x200L : 0x100L;
            }
            hasComment = commentCode != 0;
            prBadgeVisibility = pr ? 0 : 8;
            newBadgeVisibility = isNew ? 0 : 8;
            boolean supplementEmpty = TextUtils.isEmpty(supplement);
            boolean eventTermEmpty = TextUtils.isEmpty(eventTermForCheck);
            // The movie icon is shown only when movieCode differs from the video_code_none integer
            // resource; for example, a movieCode equal to that resource gives GONE.
            boolean hasMovie = movieCode != this.shareIcon.getResources().getInteger(R.integer.video_code_none);
            // This count string ends up in authorView and the volume in dateView, as the view
            // updates below show.
            commentCntText = String.valueOf(commentCnt);
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasComment) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= supplementEmpty ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= eventTermEmpty ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= hasMovie ? 0x20L : 0x10L;
            }
            supplementVisibility = supplementEmpty ? 8 : 0;
            eventTermVisibility = eventTermEmpty ? 8 : 0;
            movieIconVisibility = hasMovie ? 0 : 8;
        } else {
            categoryName = null;
            supplement = null;
            articleCaption = null;
            eventTerm = null;
            volume = null;
            commentCntText = null;
            movieIconVisibility = 0;
            hasComment = false;
            supplementVisibility = 0;
            eventTermVisibility = 0;
            prBadgeVisibility = 0;
            newBadgeVisibility = 0;
        }
        boolean hasCommentCnt;
        boolean chargeCode30;
        boolean chargeCode10;
        // Runs when hasComment or the unlocked state set its branch bit; the count check needs
        // both the 0x80000 bit and a comment count above zero, so commentCode 5 with 0 comments
        // gives false and with 3 comments gives true.
        if ((dirtyFlags & 0x88800L) != 0) {
            hasCommentCnt = (dirtyFlags & 0x80000L) != 0 && (article != null ? article.getCommentCnt() : 0) > 0;
            if ((0x8800L & dirtyFlags) != 0) {
                int articleReadChargeCode;
                if (article != null) {
                    articleReadChargeCode = article.getArticleReadChargeCode();
                } else {
                    articleReadChargeCode = 0;
                }
                // The read charge code picks at most one paid marker: 30 with the unlocked bit
                // shows the paid icon, 10 shows the paid badge, and any other code shows neither.
                chargeCode30 = (dirtyFlags & 0x8000L) != 0 && articleReadChargeCode == 30;
                if ((dirtyFlags & 0x800L) != 0) {
                    chargeCode10 = articleReadChargeCode == 10;
                } else {
                    chargeCode10 = false;
                }
            } else {
                chargeCode30 = false;
                chargeCode10 = false;
            }
        } else {
            chargeCode30 = false;
            hasCommentCnt = false;
            chargeCode10 = false;
        }
        // Mask 0xe includes the article bit because the charge code is read from the article, not
        // only from the locked flag.
        long chargeDirty = dirtyFlags & 0xeL;
        int paidBadgeVisibility;
        int paidIconVisibility;
        if (chargeDirty != 0) {
            // A locked card clears both charge results, so neither paid marker is visible while
            // locked, whatever the article's charge code.
            if (!notLocked) {
                chargeCode10 = false;
            }
            if (!notLocked) {
                chargeCode30 = false;
            }
            if (chargeDirty != 0) {
                dirtyFlags |= chargeCode10 ? 0x200000L : 0x100000L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= chargeCode30 ? 0x800000L : 0x400000L;
            }
            // Example: unlocked with charge code 10 gives paidBadge VISIBLE and paidIcon GONE;
            // locked with the same code gives both GONE.
            paidBadgeVisibility = chargeCode10 ? 0 : 8;
            paidIconVisibility = chargeCode30 ? 0 : 8;
        } else {
            paidBadgeVisibility = 0;
            paidIconVisibility = 0;
        }
        long commentDirty = dirtyFlags & 0xcL;
        int footerVisibility;
        if (commentDirty != 0) {
            // The footer with the comment count is shown only when the article has a comment code
            // and a count above zero; otherwise it is GONE.
            if (!hasComment) {
                hasCommentCnt = false;
            }
            if (commentDirty != 0) {
                dirtyFlags |= hasCommentCnt ? 0x20000L : 0x10000L;
            }
            footerVisibility = hasCommentCnt ? 0 : 8;
        } else {
            footerVisibility = 0;
        }

        // The click listener and card background colour are applied only on a full invalidate,
        // normally just once after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(clickListener);
            this.cardView.setCardBackgroundColor(ViewDataBinding.getColorFromResource(cardView, R.color.wBack));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.footerLayout.setVisibility(footerVisibility);
            TextViewBindingAdapter.setText(this.titleView, categoryName);
            // The image adapter receives the whole article, which may be null, and works out the
            // thumbnail from it.
            BindingAdapters.setArticleImage(this.thumbnailView, article);
            this.newBadge.setVisibility(newBadgeVisibility);
            this.eventTermView.setVisibility(eventTermVisibility);
            TextViewBindingAdapter.setText(this.eventTermView, eventTerm);
            TextViewBindingAdapter.setText(this.articleCaptionView, articleCaption);
            this.supplementView.setVisibility(supplementVisibility);
            TextViewBindingAdapter.setText(this.supplementView, supplement);
            this.prBadge.setVisibility(prBadgeVisibility);
            this.shareIcon.setVisibility(movieIconVisibility);
            TextViewBindingAdapter.setText(this.authorView, commentCntText);
            TextViewBindingAdapter.setText(this.dateView, volume);
        }
        // The paid markers are refreshed whenever the locked flag or the article changes,
        // independently of the text updates above.
        if ((dirtyFlags & 0xeL) != 0) {
            this.paidBadge.setVisibility(paidBadgeVisibility);
            this.paidIcon.setVisibility(paidIconVisibility);
        }
    }

}
