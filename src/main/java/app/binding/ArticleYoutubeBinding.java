/*
 * Binds an article part's reaction state to a row that also holds a fragment container: a star
 * icon chosen from the bound count, a label built from the part's own count, and a reaction area
 * whose visibility depends on permission. Setters store into superclass fields, set one dirty bit
 * and schedule a rebind. executeBindings takes and clears the bits under the lock and refreshes
 * only the affected views. A tap on the reaction area hands the current part to the
 * ArticleLauncher.
 */
package app.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.ArticlePart;
import app.binding2.ArticleLauncher;
import app.callback.ClickDispatcher;

public class ArticleYoutubeBinding extends ArticlePartBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view with id youtube_fragment is mapped by id into slot 4, the FragmentContainerView
        // handed to the superclass; slots 0 to 3 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.youtube_fragment, 4);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final ConstraintLayout clickableLayout;
    // callback
    @NonNull
    private final View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    // Constructor
    public ArticleYoutubeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 the root LinearLayout, 1 the clickable ConstraintLayout, 2 and 3 the
        // superclass image and text views, and 4 the fragment container.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ArticleYoutubeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (FragmentContainerView) bindings[4]
        );
        // super class views
        this.imageView.setTag(null);
        this.textView.setTag(null);
        // binding
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.clickableLayout = (ConstraintLayout) bindings[1];
        this.clickableLayout.setTag(null);
        // bind
        setRootTag(root);
        // create listener
        this.clickListener = new ClickDispatcher(this, 1);
        // update binding
        invalidateAll();
    }

    // invalidate binding
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x1 count, 0x2 allowReaction, 0x4 part, 0x8 listener and 0x10 full refresh;
            // 0x10 alone matches every mask in executeBindings.
            mDirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Accepts the same four ids as ArticleInterestedBinding's first four and returns false for
        // any other id.
        if (34 == variableId) {
            setInterestedCount((Integer) value);
        } else if (180 == variableId) {
            setAllowReaction((Boolean) value);
        } else if (10 == variableId) {
            setArticlePart((ArticlePart) value);
        } else if (60 == variableId) {
            setListener((ArticleLauncher) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setInterestedCount(@Nullable Integer interestedCount) {
        // The count is kept in mPageNumber and the permission in mVisible; executeBindings reads
        // them back from those fields.
        this.mPageNumber = interestedCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setAllowReaction(@Nullable Boolean allowReaction) {
        this.mVisible = allowReaction;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(180);
        super.requestRebind();
    }

    public void setArticlePart(@Nullable ArticlePart articlePart) {
        this.mArticlePart = articlePart;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setListener(@Nullable ArticleLauncher listener) {
        // listener
        this.mDataSource = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    // click
    @Override
    public final void onClick(int id, View view) {
        // Only one dispatcher id exists, so id is ignored. The part goes to handleArticlePart even
        // when null, and nothing happens without a listener.
        ArticleLauncher adapter = this.mDataSource;
        ArticlePart articlePart = this.mArticlePart;
        if (adapter != null) {
            adapter.handleArticlePart(articlePart);
        }
    }

    // execute binding
    @Override
    protected void executeBindings() {
        // local
        long flags;
        // inner
        boolean articlePartInterestedCount_inner = false;
        int interestCountValue_1_inner = 0;
        boolean isAllowed_inner;
        Drawable imageViewIconDraw = null;
        int articleReactionInterested = 0;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Integer articlePartInterestedCount = this.mPageNumber;
        Boolean allowReactionFlag_inner = this.mVisible;
        ArticlePart articlePart_inner = this.mArticlePart;
        // binding values
        if ((flags & 0x11L) != 0L) {
            // A null count unboxes to 0, and the star is filled only when the value equals the
            // article_reaction_interested resource.
            int interestCountValue_2_inner = androidx.databinding.ViewDataBinding.safeUnbox(articlePartInterestedCount);
            articlePartInterestedCount_inner = (interestCountValue_2_inner == this.imageView.getResources().getInteger(R.integer.article_reaction_interested));
            if ((flags & 0x11L) != 0L) {
                if (articlePartInterestedCount_inner) {
                    flags |= 0x100L;
                } else {
                    flags |= 0x80L;
                }
            }
            // draw icon
            imageViewIconDraw = articlePartInterestedCount_inner ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_star_fill) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.ic_star_outline);
        }
        if ((flags & 0x16L) != 0L) {
            // check is allowed
            isAllowed_inner = androidx.databinding.ViewDataBinding.safeUnbox(allowReactionFlag_inner);
            if ((flags & 0x16L) != 0L) {
                if (isAllowed_inner) {
                    flags |= 0x400L;
                } else {
                    flags |= 0x200L;
                }
            }
        } else {
            isAllowed_inner = false;
        }
        // string format
        Resources resources;
        String textViewPluralsStringInterestCount = null;
        if ((flags & 0x14L) != 0L) {
            // The local is reused for the part's own count, so the label shows the part's value;
            // the icon above has already used the bound count.
            articlePartInterestedCount = (articlePart_inner != null) ? articlePart_inner.getInterestedCount() : null;
            resources = this.textView.getResources();
            textViewPluralsStringInterestCount = resources.getString(R.string.title_article_interested_button
                    , articlePartInterestedCount);
        }
        // check allowed
        boolean isAllowed_1_inner = false;
        // Local bit 0x400 is set only when allowReaction is true, so the part's flag is read only
        // then; a null part or flag counts as 0.
        if ((flags & 0x400L) != 0L) {
            Integer local = (articlePart_inner != null) ? articlePart_inner.getAllowReactionFlag() : null;
            interestCountValue_1_inner = androidx.databinding.ViewDataBinding.safeUnbox(local);
            isAllowed_1_inner = (interestCountValue_1_inner == 10);
        }
        // convert value
        boolean isAllowed_2_inner = false;
        if ((flags & 0x16L) != 0L) {
            // The ternary amounts to allowReaction && flag == 10. For example, a null
            // allowReaction gives GONE, and true with flag 10 gives VISIBLE.
            isAllowed_2_inner = isAllowed_inner ? isAllowed_1_inner : isAllowed_inner;
            if ((flags & 0x16L) != 0L) {
                if (isAllowed_2_inner) {
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
            articleReactionInterested = isAllowed_2_inner ? View.VISIBLE : View.GONE;
        }
        if ((flags & 0x11L) != 0L) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewIconDraw);
        }
        if ((flags & 0x14L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewPluralsStringInterestCount);
        }
        if ((0x10L & flags) != 0L) {
            // Attached only on a full refresh; onClick reads the fields at tap time.
            this.clickableLayout.setOnClickListener(clickListener);
        }
        if ((flags & 0x16L) != 0L) {
            // Refreshed when allowReaction or the part changes, since both feed the visibility
            // decision.
            this.clickableLayout.setVisibility(articleReactionInterested);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings clears the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
