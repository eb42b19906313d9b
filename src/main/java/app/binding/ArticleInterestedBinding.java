/*
 * Binds an article part, a reaction count and a reaction permission to an article row's views, and
 * turns taps on its image button and reaction area into calls on an ArticleLauncher. Each setter
 * stores its value in a superclass field, marks one bit in mDirtyFlags and schedules a rebind.
 * executeBindings later takes and clears those bits under the object lock and refreshes only the
 * views whose inputs changed. Bit 0x100, set by invalidateAll, stands for a full refresh and is
 * the only bit that attaches the click listeners. Header content, link text, caption, highlight
 * and listener values change no view here; onClick reads them when a tap arrives.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticleHeaderContent;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;
import app.binding2.ArticleLauncher;
import app.binding2.BindingAdapters;
import app.callback.ClickDispatcher;

public class ArticleInterestedBinding extends ArticleHeaderBinding2 implements ClickDispatcher.ClickCallback {

    /**
     * Both null, so mapBindings gets no included layouts and no id-to-slot table for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final AppCompatImageButton imageButton;
    @NonNull
    private final ConstraintLayout clickableLayout;
    // callback
    @NonNull
    private final View.OnClickListener interestedClickListener;
    @NonNull
    private final View.OnClickListener layoutClickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    // Constructor
    public ArticleInterestedBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 13 slots; the private constructor casts each slot
        // index to a fixed view type, so slot order must match the layout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ArticleInterestedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten slots go up to ArticleHeaderBinding2 and slots 0, 1 and 10 are kept here, which
        // accounts for all 13.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[9]
                , (AppCompatTextView) bindings[6]
                , (ImageView) bindings[4]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[2]
                , (ImageView) bindings[11]
                , (TextView) bindings[12]
                , (AppCompatTextView) bindings[5]
                , (LinearLayout) bindings[3]
                , (AppCompatTextView) bindings[7]
        );
        // super views
        this.container.setTag(null);
        this.titleView.setTag(null);
        this.thumbnailView.setTag(null);
        this.dateView.setTag(null);
        this.categoryView.setTag(null);
        this.iconView.setTag(null);
        this.bodyView.setTag(null);
        this.authorView.setTag(null);
        this.footerContainer.setTag(null);
        // bind view
        this.containerLayout = (LinearLayout) bindings[0];
        // Each mapped view's tag is cleared once it has been captured in a field.
        this.containerLayout.setTag(null);
        this.imageButton = (AppCompatImageButton) bindings[1];
        this.imageButton.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[10];
        this.clickableLayout.setTag(null);
        this.moreButton.setTag(null);
        // binding
        setRootTag(root);
        // create listener
        this.interestedClickListener = new ClickDispatcher(this, 1);
        // Both dispatchers call back into onClick with their id: 1 is attached to imageButton and
        // 2 to clickableLayout in executeBindings.
        this.layoutClickListener = new ClickDispatcher(this, 2);
        // update binding
        invalidateAll();
    }

    // invalidate binding
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty bits are 0x1 interestedCount, 0x2 allowReaction, 0x4 articlePart, 0x8 header
            // content, 0x10 listener, 0x20 showCaption, 0x40 linkText, 0x80 highlighted and 0x100
            // full refresh. Assigning rather than ORing is enough, because 0x100 alone matches
            // every mask in executeBindings (0x101, 0x104, 0x106, 0x100).
            mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it immediately.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Maps numeric variable ids to setters and returns false for any other id. A value of the
        // wrong type throws ClassCastException. Ids 93 and 96 throw NullPointerException for null,
        // because setShowCaption and setHighlighted take a primitive boolean.
        boolean variableSet = true;
        if (34 == variableId) {
            setInterestedCount((Integer) value);
        } else if (180 == variableId) {
            setAllowReaction((Boolean) value);
        } else if (10 == variableId) {
            setArticlePart((ArticlePart) value);
        } else if (8 == variableId) {
            setArticleHeaderContent((ArticleHeaderContent) value);
        } else if (60 == variableId) {
            setListener((ArticleLauncher) value);
        } else if (93 == variableId) {
            setShowCaption((Boolean) value);
        } else if (9 == variableId) {
            setLinkText((String) value);
        } else if (96 == variableId) {
            setHighlighted((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its dirty bit under the lock, notify
     * with the same id that setVariable uses, then schedule a rebind. Setting the bit first
     * ensures the scheduled executeBindings sees it.
     */
    public void setInterestedCount(@Nullable Integer interestedCount) {
        this.interestedCount = interestedCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setAllowReaction(@Nullable Boolean allowReaction) {
        this.allowReaction = allowReaction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(180);
        super.requestRebind();
    }

    public void setArticlePart(@Nullable ArticlePart articlePart) {
        this.articlePart = articlePart;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Bit 0x8 is never tested in executeBindings; the value only matters when onClick passes it to
     * openArticle.
     */
    public void setArticleHeaderContent(@Nullable ArticleHeaderContent articleHeaderContent) {
        this.articleHeaderContent = articleHeaderContent;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x10 updates no view; onClick reads the listener field at tap time, so a new listener
     * takes effect without re-attaching click listeners.
     */
    public void setListener(@Nullable ArticleLauncher listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is never tested in executeBindings; the flag is only forwarded by onClick.
     */
    public void setShowCaption(boolean showCaption) {
        this.showCaption = showCaption;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(93);
        super.requestRebind();
    }

    /**
     * Bit 0x40 is never tested in executeBindings; the text is only forwarded by onClick.
     */
    public void setLinkText(@Nullable String linkText) {
        this.linkText = linkText;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is never tested in executeBindings; the flag is only forwarded by onClick.
     */
    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(96);
        super.requestRebind();
    }

    // click
    @Override
    public final void onClick(int id, View view) {
        boolean localHighlighted;
        boolean localShowCaption;
        String localLinkText;
        ArticleHeaderContent localArticleHeaderContent;
        // Id 1 opens the article only when both the listener and articlePart are non-null. It
        // passes the part's image path, aspect ratio and link URL together with the current link
        // text, header content, highlight and caption flags. Id 2 needs only a listener and
        // forwards articlePart even when it is null. Any other id does nothing.
        switch (id) {
            case 1: {
                // localize
                localHighlighted = this.highlighted;
                localShowCaption = this.showCaption;
                localArticleHeaderContent = this.articleHeaderContent;
                localLinkText = this.linkText;
                // listener
                ArticleLauncher adapter = this.listener;
                ArticlePart articlePart = this.articlePart;
                // executed
                if ((adapter != null) && (articlePart != null)) {
                    adapter.openArticle(articlePart.getImagePath(), localLinkText, articlePart.getImageAspectRatio(), articlePart.getImageLinkToUrl(), localArticleHeaderContent, localHighlighted, localShowCaption);
                }
                break;
            }
            case 2: {
                ArticleLauncher adapter = this.listener;
                ArticlePart articlePart = this.articlePart;
                if (adapter != null) {
                    adapter.handleArticlePart(articlePart);
                }
                break;
            }
        }
    }

    // execute binding
    @Override
    protected void executeBindings() {
        // local
        long flags;
        // Copying and clearing the bits under the lock means a setter called while views are being
        // updated sets a fresh bit and schedules another pass instead of being lost. The fields
        // themselves are read after the lock is released.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer interestedCountValue = this.interestedCount;
        Boolean allowReactionFlag_inner = this.allowReaction;
        ArticlePart articlePart_inner = this.articlePart;
        // binding value
        Drawable imageViewIconDraw;
        // Runs for a count change or a full refresh. safeUnbox turns a null count into 0, and the
        // star is filled only when the value equals the article_reaction_interested integer
        // resource; any other value, including null unless that resource is 0, gives
        // ic_star_outline.
        if ((flags & 0x101L) != 0L) {
            boolean articlePartInterestedCount_inner = (androidx.databinding.ViewDataBinding.safeUnbox(interestedCountValue) == this.iconView.getResources().getInteger(R.integer.article_reaction_interested));
            // Bits ORed into the local flags here and below record which branch was taken; they
            // live only in this local copy and never reach mDirtyFlags.
            if ((flags & 0x101L) != 0L) {
                if (articlePartInterestedCount_inner) {
                    flags |= 0x1000000000L;
                } else {
                    flags |= 0x800000000L;
                }
            }
            imageViewIconDraw = articlePartInterestedCount_inner ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_star_fill) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.ic_star_outline);
        } else {
            imageViewIconDraw = null;
        }
        boolean isAllowedReaction_inner;
        // safeUnbox makes a null allowReaction false. Only when it is true is local bit 0x40000
        // set, and that bit alone lets the part's own reaction flag be read further down.
        if ((flags & 0x106L) != 0L) {
            // check is allow
            isAllowedReaction_inner = androidx.databinding.ViewDataBinding.safeUnbox(allowReactionFlag_inner);
            if ((flags & 0x106L) != 0L) {
                if (isAllowedReaction_inner) {
                    flags |= 0x40000L;
                } else {
                    flags |= 0x20000L;
                }
            }
        } else {
            isAllowedReaction_inner = false;
        }
        String description;
        String articlePartCaption;
        String articlePartIconImagePath;
        String articlePartSmallCaption;
        String articlePartImageDescription;
        String articlePartContents;
        String articlePartLargeCaption;
        boolean articlePartIconImagePath_inner;
        boolean articlePartImageDescription_inner;
        boolean articlePartContents_inner;
        boolean articlePartLargeCaption_inner;
        int articlePartCaption_empty_inner;
        int articlePartImagePath_empty_inner;
        int articlePartIconImagePath_empty_inner;
        int articlePartSmallCaption_empty_inner;
        int articlePartLargeCaption_empty_inner;
        // All part-derived values are recomputed when the part changes or on a full refresh. A
        // null part gives null for every string, so those text and image views are emptied and
        // hidden, while bodyView still gets the formatted count string.
        if ((flags & 0x104L) != 0L) {
            Integer articlePartInterestedCount;
            String articlePartImagePath;
            if (articlePart_inner != null) {
                // get part value
                articlePartInterestedCount = articlePart_inner.getInterestedCount();
                articlePartCaption = articlePart_inner.getCaption();
                articlePartImagePath = articlePart_inner.getImagePath();
                articlePartIconImagePath = articlePart_inner.getIconImagePath();
                articlePartSmallCaption = articlePart_inner.getSmallCaption();
                articlePartImageDescription = articlePart_inner.getImageDescription();
                articlePartContents = articlePart_inner.getContents();
                articlePartLargeCaption = articlePart_inner.getLargeCaption();
            } else {
                articlePartInterestedCount = null;
                articlePartCaption = null;
                articlePartImagePath = null;
                articlePartIconImagePath = null;
                articlePartSmallCaption = null;
                articlePartImageDescription = null;
                articlePartContents = null;
                articlePartLargeCaption = null;
            }
            // bodyView's text is title_article_interested_button formatted with the part's own
            // interested count, not the interestedCount variable that drives the star icon.
            description = this.bodyView.getResources().getString(R.string.title_article_interested_button, articlePartInterestedCount);
            boolean articlePartCaption_inner = TextUtils.isEmpty(articlePartCaption);
            boolean articlePartImagePath_inner = TextUtils.isEmpty(articlePartImagePath);
            articlePartIconImagePath_inner = TextUtils.isEmpty(articlePartIconImagePath);
            boolean articlePartSmallCaption_inner = TextUtils.isEmpty(articlePartSmallCaption);
            articlePartImageDescription_inner = TextUtils.isEmpty(articlePartImageDescription);
            articlePartContents_inner = TextUtils.isEmpty(articlePartContents);
            articlePartLargeCaption_inner = TextUtils.isEmpty(articlePartLargeCaption);
            if ((flags & 0x104L) != 0L) {
                if (articlePartCaption_inner) {
                    flags |= 0x4000000000L;
                } else {
                    flags |= 0x2000000000L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (articlePartImagePath_inner) {
                    flags |= 0x100000000L;
                } else {
                    flags |= 0x80000000L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (articlePartIconImagePath_inner) {
                    flags |= 0x110000L;
                } else {
                    flags |= 0x88000L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (articlePartSmallCaption_inner) {
                    flags |= 0x10000000000L;
                } else {
                    flags |= 0x8000000000L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (articlePartImageDescription_inner) {
                    flags |= 0x44000000L;
                } else {
                    flags |= 0x22000000L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (articlePartContents_inner) {
                    flags |= 0x400000000L;
                } else {
                    flags |= 0x200000000L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (articlePartLargeCaption_inner) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
            // TextUtils.isEmpty treats null and "" alike, so either one hides the matching view;
            // for example, a caption "Lunch" shows titleView and a null caption hides it.
            articlePartCaption_empty_inner = articlePartCaption_inner ? View.GONE : View.VISIBLE;
            articlePartImagePath_empty_inner = articlePartImagePath_inner ? View.GONE : View.VISIBLE;
            articlePartIconImagePath_empty_inner = articlePartIconImagePath_inner ? View.GONE : View.VISIBLE;
            articlePartSmallCaption_empty_inner = articlePartSmallCaption_inner ? View.GONE : View.VISIBLE;
            articlePartLargeCaption_empty_inner = articlePartLargeCaption_inner ? View.GONE : View.VISIBLE;
        } else {
            // Defaults for a pass with no part change; they are never applied, because the view
            // updates below use the same 0x104 mask.
            description = null;
            articlePartCaption = null;
            articlePartIconImagePath = null;
            articlePartSmallCaption = null;
            articlePartImageDescription = null;
            articlePartContents = null;
            articlePartLargeCaption = null;
            articlePartIconImagePath_inner = false;
            articlePartImageDescription_inner = false;
            articlePartContents_inner = false;
            articlePartLargeCaption_inner = false;
            articlePartCaption_empty_inner = 0;
            articlePartImagePath_empty_inner = 0;
            articlePartIconImagePath_empty_inner = 0;
            articlePartSmallCaption_empty_inner = 0;
            articlePartLargeCaption_empty_inner = 0;
        }
        boolean articlePartImageDescription_is_2_inner;
        int containerVisibility;
        // The mask is met when description or contents was non-empty. container stays visible here
        // unless the description is non-empty and not "2". With the empty-description override
        // further down, container ends up VISIBLE only for an imageDescription of exactly "2": "2"
        // gives VISIBLE, "abc" gives GONE, and "" or null gives GONE.
        if ((flags & 0x222000000L) != 0L) {
            articlePartImageDescription_is_2_inner = TextUtils.equals(articlePartImageDescription, "2");
            if ((flags & 0x2000000L) != 0L) {
                if (articlePartImageDescription_is_2_inner) {
                    flags |= 0x10000000L;
                } else {
                    flags |= 0x8000000L;
                }
            }
            containerVisibility = ((flags & 0x2000000L) != 0L && !articlePartImageDescription_is_2_inner) ? View.GONE : View.VISIBLE;
        } else {
            articlePartImageDescription_is_2_inner = false;
            containerVisibility = 0;
        }
        boolean isAllowReactionOn_inner;
        // Read only when allowReaction is true. A null part or a null flag unboxes to 0, so only a
        // part whose getAllowReactionFlag() returns 10 passes.
        if ((flags & 0x40000L) != 0L) {
            Integer local = (articlePart_inner != null) ? articlePart_inner.getAllowReactionFlag() : null;
            isAllowReactionOn_inner = (androidx.databinding.ViewDataBinding.safeUnbox(local) == 10);
        } else {
            isAllowReactionOn_inner = false;
        }
        int footerContainerVisibility;
        if ((flags & 0x104L) != 0L) {
            // hidden when both the icon path and the large caption are empty
            boolean iconAndLargeCaptionEmpty = articlePartIconImagePath_inner && articlePartLargeCaption_inner;
            if ((flags & 0x104L) != 0L) {
                if (iconAndLargeCaptionEmpty) {
                    flags |= 0x4000L;
                } else {
                    flags |= 0x2000L;
                }
            }
            // For example, no icon path and no large caption hides footerContainer, while either
            // one alone keeps it visible.
            footerContainerVisibility = iconAndLargeCaptionEmpty ? View.GONE : View.VISIBLE;
        } else {
            footerContainerVisibility = 0;
        }
        int articleReactionInterested;
        // The reaction area shows only when allowReaction is true and the part's flag equals 10.
        // For example, allowReaction true with flag 3 gives GONE, and allowReaction false gives
        // GONE without reading the part.
        if ((flags & 0x106L) != 0L) {
            // allow count
            boolean showReaction = isAllowedReaction_inner && isAllowReactionOn_inner;
            if ((flags & 0x106L) != 0L) {
                if (showReaction) {
                    flags |= 0x400000L;
                } else {
                    flags |= 0x200000L;
                }
            }
            articleReactionInterested = showReaction ? View.VISIBLE : View.GONE;
        } else {
            articleReactionInterested = 0;
        }
        int articlePartValidCategoryValue;
        int articlePartValidDateValue;
        if ((flags & 0x104L) != 0L) {
            // Overrides the earlier result for an empty description, which the 0x222000000 block
            // would leave VISIBLE.
            if (articlePartImageDescription_inner) {
                containerVisibility = View.GONE;
            }
            // An imageDescription of "2" hides both categoryView and dateView even when their
            // texts are present; otherwise each view hides only when its own text is empty.
            boolean hideDescription = articlePartImageDescription_inner || articlePartImageDescription_is_2_inner;
            boolean hideContents = articlePartContents_inner || articlePartImageDescription_is_2_inner;
            if ((flags & 0x104L) != 0L) {
                if (hideDescription) {
                    flags |= 0x1000L;
                } else {
                    flags |= 0x800L;
                }
            }
            if ((flags & 0x104L) != 0L) {
                if (hideContents) {
                    flags |= 0x1000000L;
                } else {
                    flags |= 0x800000L;
                }
            }
            articlePartValidCategoryValue = hideDescription ? View.GONE : View.VISIBLE;
            articlePartValidDateValue = hideContents ? View.GONE : View.VISIBLE;
        } else {
            articlePartValidCategoryValue = 0;
            articlePartValidDateValue = 0;
            // Unused default, for the same reason as the defaults above.
            containerVisibility = 0;
        }
        // Applies all part-driven texts, images and visibilities together. thumbnailView gets its
        // image from the icon path and imageButton from the whole part, both through
        // BindingAdapters helpers.
        if ((flags & 0x104L) != 0L) {
            this.container.setVisibility(containerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, articlePartCaption);
            this.titleView.setVisibility(articlePartCaption_empty_inner);
            BindingAdapters.setImageWithOptions(this.thumbnailView, articlePartIconImagePath, null, null, null, 0, 0);
            this.thumbnailView.setVisibility(articlePartIconImagePath_empty_inner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, articlePartContents);
            this.dateView.setVisibility(articlePartValidDateValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, articlePartImageDescription);
            this.categoryView.setVisibility(articlePartValidCategoryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyView, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorView, articlePartLargeCaption);
            this.authorView.setVisibility(articlePartLargeCaption_empty_inner);
            this.footerContainer.setVisibility(footerContainerVisibility);
            BindingAdapters.setArticlePartImage(this.imageButton, articlePart_inner);
            this.imageButton.setVisibility(articlePartImagePath_empty_inner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.moreButton, articlePartSmallCaption);
            this.moreButton.setVisibility(articlePartSmallCaption_empty_inner);
        }
        // Applied only on a count change or a full refresh; on other passes imageViewIconDraw is
        // null and the view keeps its current drawable.
        if ((flags & 0x101L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, imageViewIconDraw);
        }
        // Attached only on a full refresh, normally once from the constructor. Because the
        // listeners read fields at tap time, later setter calls need no re-attach.
        if ((flags & 0x100L) != 0L) {
            this.imageButton.setOnClickListener(interestedClickListener);
            this.clickableLayout.setOnClickListener(layoutClickListener);
        }
        if ((flags & 0x106L) != 0L) {
            // Refreshed when allowReaction or the part changes, since both feed the visibility
            // decision.
            this.clickableLayout.setVisibility(articleReactionInterested);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from a setter or invalidateAll until the next
        // executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
