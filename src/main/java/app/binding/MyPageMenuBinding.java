/*
 * Binds one MyPageMenu model to a menu row: the title view shows the menu type's title with the
 * menu icon as its start drawable, and the badge view shows the notice string only when the
 * numeric badge is non-zero. setMenu raises bit 0x1 and invalidateAll raises bit 0x2.
 * executeBindings refreshes everything when either bit is set, reading the model once per pass and
 * walking menu, then type, then title with null checks at each step.
 */
package app.binding;

import android.view.View;

import jp.welvalin.tokyocalendarandroid.R;

public class MyPageMenuBinding extends MylistOtherMenuItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    static {
        // The arrow image maps to slot 3 and is handed to super without a binding.
        viewsWithIds.put(R.id.arrow_right_image, 3);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The title and badge views are held only here, taken from slots 1 and 2.
     */
    private final android.widget.TextView titleView;
    private final android.widget.TextView badgeView;

    private long dirtyFlags = -1;
    public MyPageMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: the root, title, badge and arrow.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private MyPageMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.badgeView = (android.widget.TextView) bindings[2];
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is reserved for full invalidation and still matches the 0x3 mask.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // 109 is the menu variable's id, also reported by setMenu; other ids return false.
            if (109 == variableId) {
                setMenu((jp.welvalin.tokyocalendarandroid.models.MyPageMenu) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMenu(jp.welvalin.tokyocalendarandroid.models.MyPageMenu Menu) {
        // The field is written before the flag so the next pass reads the new menu.
        this.menu = Menu;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are taken and cleared under the lock so that bits set during binding carry
            // over to the next pass.
            this.dirtyFlags = 0;
        }
        jp.welvalin.tokyocalendarandroid.models.MyPageMenu menu = this.menu;
        jp.welvalin.tokyocalendarandroid.models.MyPageMenuType typeTitle = null;
        java.lang.String menuTypeTitle = null;
        int menuNoticeBadge = 0;
        java.lang.String typeTitleMenuNoticeBadgeString = null;
        android.graphics.drawable.Drawable menuIcon = null;
        boolean menuNoticeBadgeNot0 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null menu leaves the title, badge string and icon null and the badge count at
                // 0, which hides the badge.
                if (menu != null) {
                    // read menu.type
                    typeTitle = menu.getType();
                    // read menu.noticeBadgeString
                    typeTitleMenuNoticeBadgeString = menu.getNoticeBadgeString();
                    // read menu.icon
                    menuIcon = menu.getIcon();
                    // read menu.noticeBadge
                    menuNoticeBadge = menu.getNoticeBadge();
                }


                // Only a non-null type yields a title; otherwise the title view gets null text.
                if (typeTitle != null) {
                    // read menu.type.title
                    menuTypeTitle = typeTitle.getTitle();
                }


                // read menu.noticeBadge != 0
                menuNoticeBadgeNot0 = (menuNoticeBadge) != (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, menuTypeTitle);
            android.widget.TextView value = this.titleView;
            android.content.res.Resources resources = value.getResources();
            // Looks up the icon size in pixels from resources on every pass and passes it to
            // setStartDrawable with the icon.
            final float floatPx = resources.getDimension(R.dimen.icon_size_small);
            app.binding2.BindingAdapters.setStartDrawable(value, menuIcon, floatPx);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeView, typeTitleMenuNoticeBadgeString);
            // The badge's visibility follows the integer count, while its text comes from a
            // separate string getter: a count of 3 shows the view and 0 hides it.
            app.binding2.BindingAdapters.setVisibleIf(this.badgeView, menuNoticeBadgeNot0);
        }
    }
}
