/*
 * Pushes three bound values into a feature-story layout: the title is loaded as the cover image,
 * the subtitle becomes the description text, and the show-more flag sets the action button's
 * visibility. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings() then snapshots and clears the flags under the lock and refreshes only
 * the views whose mask shares a bit with that snapshot. The label and the article list are found
 * by id and handed to the superclass, but nothing here binds them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class FeatureStoryBinding extends PremiumFeatureStoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only these two views are looked up by resource id, into slots 4 and 5 of the six-slot
        // array; slots 0 to 3 hold the root and the three bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.feature_story_label, 4);
        sViewsWithIds.put(R.id.feature_story_article_recycler_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll() narrows it to the full-rebind bit
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public FeatureStoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FeatureStoryBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // The 0 declares no observable local fields, so onFieldChange() returns false for any
        // input.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (MaterialButton) bindings[3]
        );
        this.coverImage.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first pass can write all three views.
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit, and every mask in executeBindings() (0x9, 0xa, 0xc) includes it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter and returns false for any other id,
        // leaving state unchanged. The show-more value must be non-null because it is unboxed into
        // the boolean parameter.
        if (101 == variableId) {
            setShowMore((Boolean) variableValue);
        } else if (161 == variableId) {
            setSubtitle((String) variableValue);
        } else if (14 == variableId) {
            setTitle((String) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // executeBindings() uses the title as the cover image source, not as text.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setter that runs while views
            // are being written leaves its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field
        final boolean showMore = this.showMore;
        final String subtitle = this.subtitle;
        final String title = this.title;
        // Example: after only setSubtitle("x") the snapshot is 0x2, so 0x2 & 0x9 and 0x2 & 0xc are
        // zero and only descriptionText is rewritten. After invalidateAll() the snapshot 0x8
        // matches all three masks.
        final long stateFlag0 = dirtyFlags & 0x9L;
        final long stateFlag1 = dirtyFlags & 0xaL;
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setImageWithOptions(this.coverImage, title
                    , null
                    , null
                    , null
                    , 0
                    , 0
            );
        }
        if (stateFlag1 != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, subtitle);
        }
        if (stateFlag0 != 0) {
            BindingAdapters.setVisibleIf(this.actionButton, showMore);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including one set after the last
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
