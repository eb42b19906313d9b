/*
 * Shows a Restaurant's info and name. setRestaurant, or setVariable with id 141, stores the
 * restaurant, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * consumes the bits and, when either is present, writes the info to infoText through the plain
 * text adapter and the name to nameText through setLinkText. A null restaurant sets both texts to
 * null.
 */
package app.binding;

import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.models.Restaurant;

/** Data binding implementation of {@link ArticleRestaurantBinding}. */
public class RestaurantBindingImpl extends ArticleRestaurantBinding {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // Views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * infoText belongs to this class and comes from slot 2; nameText lives in the base class and
     * comes from slot 1.
     */
    private final TextView infoText;

    // Binding flags
    private long mDirtyFlags = -1L;

    public RestaurantBindingImpl(DataBindingComponent bindingComponent, android.view.View view) {
        // With no id lookups, mapBindings fills 3 slots: the root, nameText and infoText.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private RestaurantBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                // Local field count
                0,
                // Views
                (android.widget.TextView) bindings[1]
        );
        // Views
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]; // root
        rootLayout.setTag(null);
        infoText = (android.widget.TextView) bindings[2];
        infoText.setTag(null);
        nameText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean bound = true;
        // Only id 141 is accepted, and a value that is not a Restaurant fails the cast. Other ids
        // return false.
        if (141 == variableId) {
            setRestaurant((Restaurant) value);
        } else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Consume the flags since the bindings consume the dirty state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        final Restaurant varRestaurant = restaurant;

        String varRestaurantInfo = null;
        String varRestaurantName = null;
        // Both strings start as null and stay null when no restaurant is set, so both views then
        // receive null.
        if ((dirtyFlags & 0x3L) != 0) { // (dirtyFlags & (0x1L | 0x2L)) != 0
            if (varRestaurant != null) {
                varRestaurantInfo = varRestaurant.getInfo();
                varRestaurantName = varRestaurant.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, varRestaurantInfo);
            // The name goes through setLinkText rather than the plain setText used for the info
            // line.
            app.binding2.BindingAdapters.setLinkText(this.nameText, varRestaurantName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
