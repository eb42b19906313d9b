/*
 * Binds a nullable following flag and a status string onto a user status row. setFollowing sets
 * bit 0x1, setStatus sets 0x2 and invalidateAll sets 0x4, each followed by a rebind request.
 * executeBindings snapshots the bits and unboxes following, treating null as false. That value
 * picks the subtitle's text size, the follow button's visibility, and whether the status text is
 * shown or replaced. Bits 0x1 or 0x4 refresh the button and the size; any of the three bits
 * refreshes the subtitle text.
 */
package app.binding;

import androidx.databinding.DataBindingComponent;

import jp.welvalin.tokyocalendarandroid.R;

/** Data binding implementation of {@link MylistUserStatusBinding}. */
public class CoinHandoverBindingImpl extends MylistUserStatusBinding {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The label is found by id into slot 3 of 4; it is passed to the base but never bound
        // here, and its tag is not reset.
        sViewsWithIds.put(R.id.coin_handover_label, 3);
    }

    // Views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // Binding flags
    private long mDirtyFlags = -1L;

    public CoinHandoverBindingImpl(DataBindingComponent bindingComponent, android.view.View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CoinHandoverBindingImpl(DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(
                bindingComponent,
                view,
                // Local field count
                0,
                // Views
                (android.widget.TextView) bindings[3],   // label
                (com.google.android.material.button.MaterialButton) bindings[2],   // followButton
                (android.widget.TextView) bindings[1]  // subtitle
        );
        // Views
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]; // root

        followButton.setTag(null);
        subtitle.setTag(null);
        rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Ids 88 and 177 are accepted, and a value of the wrong type fails the cast. Any other id
        // returns false.
        if (88 == variableId) {
            setFollowing((Boolean) value);
        } else if (177 == variableId) {
            setStatus((String) value);
        } else {
            bound = false;
        }
        return bound;
    }

    @Override
    public void setFollowing(Boolean following) {
        this.following = following;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setStatus(String status) {
        this.statusText = status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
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

        final java.lang.Boolean varFollowing = following;
        java.lang.String varStatusText = statusText;

        long changedFlags = dirtyFlags & 0x7L;
        boolean varLoggedInBoolean = false;
        boolean varLoggedInNot = false;
        float subtitleTextSize = 0.0F;

        if (changedFlags != 0L) {
            // safeUnbox maps a null following value to false, so an unset flag behaves like not
            // following.
            varLoggedInBoolean = safeUnbox(varFollowing);
            if (changedFlags != 0L) {
                dirtyFlags |= varLoggedInBoolean ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x5L) != 0L) {
                dirtyFlags |= varLoggedInBoolean ? 0x40L : 0x20L;
            }
            // Worked example: following true hides the button and uses
            // mypage_login_user_name_size. False or null shows the button and uses
            // mypage_not_login_user_name_size.
            if ((dirtyFlags & 0x5L) != 0L) {
                varLoggedInNot = !varLoggedInBoolean;
                subtitleTextSize = subtitle.getResources().getDimension(varLoggedInBoolean ? R.dimen.mypage_login_user_name_size : R.dimen.mypage_not_login_user_name_size);
            }
        }

        long statusFlags = dirtyFlags & 0x7L;
        // 0x2 is inside mask 0x7, so a status-only change still recomputes the following flag
        // above. For example, setStatus("x") with following null shows title_activity_not_sign_in
        // rather than "x".
        if (statusFlags != 0L) {
            // Without a login the subtitle shows the not-signed-in title instead of the status
            if (!varLoggedInBoolean) {
                varStatusText = subtitle.getResources().getString(R.string.title_activity_not_sign_in);
            }
        } else {
            varStatusText = null;
        }

        // Only a following change or a full rebind (mask 0x5) touches the button and the text
        // size; a status change leaves them as they were.
        if ((dirtyFlags & 0x5L) != 0L) {
            app.binding2.BindingAdapters.setVisibleIf(this.followButton, varLoggedInNot);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.subtitle, subtitleTextSize);
        }
        if (statusFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, varStatusText);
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
