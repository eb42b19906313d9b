/*
 * Wraps a layout holding a ViewPager2 and a BottomNavigationView, hands both to the superclass and
 * keeps only the root locally. No variables are bound: invalidateAll sets the single dirty bit,
 * and executeBindings clears it without writing to any view. hasPendingBindings is therefore true
 * from construction or an invalidation until the next binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.welvalin.tokyocalendarandroid.R;

public class HomeBinding extends MainTabsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The pager and navigation ids map to slots 1 and 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.home_viewpager, 1);
        sViewsWithIds.put(R.id.nav_view, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public HomeBinding(final DataBindingComponent root, View view) {
        // 3 slots, matching indices 0 to 2 read by the private constructor.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3,
                sIncludes, sViewsWithIds));
    }

    private HomeBinding(final DataBindingComponent root, View view, final Object[] objs) {
        super(root, view, 0
                , (ViewPager2) objs[1]
                , (BottomNavigationView) objs[2]
        );
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, and hasPendingBindings just tests it against
            // zero.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object object) {
        boolean var = true;
        return var;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flag and updates no view, so a rebind has no visible effect on this
            // layout.
            dirtyFlags = 0L;
        }
    }
}
