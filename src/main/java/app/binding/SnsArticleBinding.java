/*
 * Concrete data binding for the latest-SNS row on the home top screen: it maps nine views by
 * index, tracks which of its two inputs changed in a dirty bit mask, and on each binding pass
 * writes the article's user name and text and toggles the container's visibility by the loading
 * flag. Setters only record the value and mark a bit; the views change when the framework runs
 * executeBindings after requestRebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.models.api.response.SnsArticle;
import jp.welvalin.tokyocalendarandroid.BR;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for item_home_top_latest_sns: the poster's name and text; the post shows once loaded.
 */
public class SnsArticleBinding extends LatestSnsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Index each id maps to in the array mapBindings returns; the constructor casts bindings[1] to
     * bindings[8] in this order, so the indices must match the views it passes to the base.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // index 0 is the tagged root; each bound view is found by its id
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.imageList, 2);
        sViewsWithIds.put(R.id.dateText, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.bodyText, 8);
    }

    // one dirty bit per variable, and the last bit for invalidateAll
    private long mDirtyFlags = -1L;

    public SnsArticleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 plus the eight ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SnsArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x7 sets the article bit 0x1, the loading bit 0x2 and the full-refresh bit 0x4, so
            // the next pass rewrites every bound view.
            mDirtyFlags = 0x7L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setSnsArticle(SnsArticle snsArticle) {
        this.snsArticle = snsArticle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // BR._all tells property observers that every property may have changed, not just this
        // one.
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    public void setLoading(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR._all);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 0x5 matches a new article (0x1) or a full refresh (0x4); with no article both texts are
        // set to null rather than left from a recycled row.
        if ((dirtyFlags & 0x5L) != 0) {
            nameText.setText(snsArticle != null ? snsArticle.getUserName() : null);
            bodyText.setText(snsArticle != null ? snsArticle.getText() : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only an explicit TRUE hides the container; null or false shows it, and INVISIBLE
            // keeps its space in the layout.
            container.setVisibility(Boolean.TRUE.equals(loading) ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
