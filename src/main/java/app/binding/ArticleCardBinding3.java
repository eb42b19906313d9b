/*
 * Binds a card layout to two variables, an Integer count and a String groupTitle, turning them
 * into an image load and a formatted count text. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits, then
 * updates only the views whose mask matches. Bit 0x1 is count, 0x2 is groupTitle, and 0x4 is the
 * full refresh that invalidateAll sets; the constructor calls invalidateAll, so the first pass
 * updates every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ArticleCardBinding3 extends StoryArticleGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; only the CardView at slot 3 is found by
     * id, and the other slots are located through layout tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_card_view, 3);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final ImageView imageView;
    private long mDirtyFlags;

    public ArticleCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots are requested: 0 is the root, 1 the image, 2 the count text and 3 the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ArticleCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[3]
                , (TextView) bindings[2]
        );
        // The all-ones value is replaced at once by invalidateAll below, which leaves only the
        // full-refresh bit set.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Invalidate all binding expressions and request a new rebind to execute UI updates on the UI thread.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * @return <code>true</code> if this binding still has changes to apply.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(Integer value) {
        this.count = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setGroupTitle(String value) {
        this.groupTitle = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type makes the cast throw ClassCastException; any id other than 179
        // or 67 returns false and changes nothing.
        if (179 == variableId) {
            setCount((Integer) variable);
        }
        else if (67 == variableId) {
            setGroupTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        String groupTitle = this.groupTitle;
        String dataCountCountText = null;

        // Mask 0x5 covers count and full refresh; after only setGroupTitle the flags are 0x2, 0x2
        // & 0x5 is 0, so the text is neither formatted nor set.
        if ((dirtyFlags & 0x5L) != 0) {
            dataCountCountText = countText.getResources().getString(R.string.articles_in_total_volume,count);
        }
        // Mask 0x6 covers groupTitle and full refresh; groupTitle is the second argument, and
        // every other option is null or 0.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setImageWithOptions(this.imageView,groupTitle,null,null, null,0,0);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.countText, dataCountCountText);
        }
    }
}
