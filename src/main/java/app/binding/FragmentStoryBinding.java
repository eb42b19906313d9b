/*
 * Wraps the inflated story list layout and holds its pull-to-refresh and list views as fields. The
 * public constructor asks mapBindings to fill a three-slot array, with the root first and then the
 * two id-mapped views, and the private constructor casts each slot to its field. Nothing is bound,
 * so the only state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for fragment_story: the latest-stories list: a pull-to-refresh wrapping one vertical list. The layout has no variables, so a binding pass only clears
 * the dirty flag.
 */
public class FragmentStoryBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array mapBindings returns, and the slot numbers must
     * match the indexes the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public FragmentStoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus the two mapped views, and no included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is refused and the generic setter returns
        // false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply to the views, and clearing the flag is what turns
            // hasPendingBindings false.
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_story, parent, attachToParent);
    }

    @NonNull
    public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is not attached, so the caller must add it to a container
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_story, null, false);
    }

    @NonNull
    public static FragmentStoryBinding bind(@NonNull View view) {
        // The cast holds when view is the root inflated from fragment_story.
        return (FragmentStoryBinding) ViewDataBinding.bind(null, view, R.layout.fragment_story);
    }
}
