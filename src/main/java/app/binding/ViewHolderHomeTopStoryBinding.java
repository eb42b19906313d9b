/*
 * Concrete data binding for the home top story row: it maps the root frame and one RecyclerView by
 * index, exposes the list, and offers inflate and bind helpers for the layout. With no variables,
 * its dirty flag only tracks whether an initial or forced refresh is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for view_holder_home_top_story: the home-top story row: one horizontal list of stories. The layout has no variables, so a binding pass only clears
 * the dirty flag.
 */
public class ViewHolderHomeTopStoryBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The list goes to slot 1; slot 0 is the root, found by its binding tag.
        sViewsWithIds.put(R.id.storyRecycleView, 1);
    }

    @NonNull
    public final RecyclerView storyRecycleView;

    private long dirtyFlags = -1L;

    public ViewHolderHomeTopStoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no included layouts; the private constructor casts slot 0 to FrameLayout,
        // so the layout's root must be one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ViewHolderHomeTopStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.storyRecycleView = (RecyclerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass so hasPendingBindings reports true until executeBindings
            // resets it.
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
        // Refuses every id, as the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ViewHolderHomeTopStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate returns the binding type inferred from this method's return
        // type.
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_home_top_story, parent, attachToParent);
    }

    @NonNull
    public static ViewHolderHomeTopStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller adds the returned root to a container itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_holder_home_top_story, null, false);
    }

    @NonNull
    public static ViewHolderHomeTopStoryBinding bind(@NonNull View view) {
        // The cast holds when view is the root inflated from view_holder_home_top_story.
        return (ViewHolderHomeTopStoryBinding) ViewDataBinding.bind(null, view, R.layout.view_holder_home_top_story);
    }
}
