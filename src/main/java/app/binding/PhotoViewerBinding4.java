/*
 * Connects the photo viewer's close button to a FinishHandler. The constructor wraps this binding
 * in a ClickDispatcher, and a full rebind attaches that dispatcher to the button. A click then
 * reaches onClick(), which reads the current handler and calls close() on it. The toolbar and
 * photo pager are found by id and passed to the superclass with no bound values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.activity.common.CommonPhotoViewerActivity;
import app.callback.ClickDispatcher;

public class PhotoViewerBinding4 extends PhotoViewerBinding3 implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.photoViewPager, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    /**
     * Every bit is set until the constructor's invalidateAll() replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PhotoViewerBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are filled: 0 is the root layout, 1 the close button, and 2 and 3 the
        // id-mapped toolbar and pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PhotoViewerBinding4(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[1]
                , (ViewPager2) bindings[3]
                , (Toolbar) bindings[2]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickDispatcher(this, 1);
        // Runs after mCallback1 is created, so the first pass, which tests bit 0x2, has a listener
        // to attach to the close button. The dispatcher reports source id 1 back to onClick().
        invalidateAll();
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings() tests.
            mDirtyFlags = 0x2L;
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
        // Only the listener id is handled; any other id returns false and changes nothing.
        if (58 == variableId) {
            setListener((CommonPhotoViewerActivity.FinishHandler) variableValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable CommonPhotoViewerActivity.FinishHandler listener) {
        // Bit 0x1 is in no mask that executeBindings() tests. The click callback reads this field when clicked,
        // so a new or cleared handler takes effect without a rebind.
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        // The field is read at click time, so whichever handler is current then is used, and with
        // no handler the click does nothing. sourceId is not checked because this binding creates
        // a single dispatcher.
        CommonPhotoViewerActivity.FinishHandler listener1 = this.listener;
        if (listener1 != null) {
            listener1.close();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dispatcher object never changes, so attaching it on a full rebind is enough;
        // setListener() bits alone skip this step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.mCallback1);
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
