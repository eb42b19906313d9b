/*
 * Wraps the views of activity_latest_story. The constructor has mapBindings collect the layout's
 * tagged views into an array by the ids in sViewsWithIds, keeps the toolbar and the fragment
 * container as public fields, and marks the binding dirty. The binding has no variables and
 * observes no fields, so setVariable and onFieldChange reject everything, and executeBindings only
 * resets the flag that invalidateAll raised.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

/**
 * Binding for activity_latest_story: a toolbar above the StoryFragment container. The layout has no variables, so a binding pass only clears
 * the dirty flag.
 */
public class ActivityLatestStoryBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * three slots are allocated.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    @NonNull
    public final Toolbar toolBar;

    @NonNull
    public final FragmentContainerView container;

    /**
     * Starts at -1 (every bit set), so the binding counts as pending until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityLatestStoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityLatestStoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields, and none are watched.
        super(bindingComponent, root, 0);
        this.toolBar = (Toolbar) bindings[1];
        this.container = (FragmentContainerView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding(root)
        // returns it.
        setRootTag(root);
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
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flag makes hasPendingBindings
        // false.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityLatestStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_latest_story, parent, attachToParent);
    }

    @NonNull
    public static ActivityLatestStoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_latest_story, null, false);
    }

    @NonNull
    public static ActivityLatestStoryBinding bind(@NonNull View view) {
        // The cast holds when view is the root inflated from activity_latest_story.
        return (ActivityLatestStoryBinding) ViewDataBinding.bind(null, view, R.layout.activity_latest_story);
    }
}
