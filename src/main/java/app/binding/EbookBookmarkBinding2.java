/*
 * Binds an ebook bookmark to a row that shows its page image and forwards taps to a
 * BookmarkForwarder. setBookmark and setHandler set dirty bits and schedule a rebind.
 * executeBindings clears the bits under the lock, reloads the image when the bookmark changed or
 * on a full refresh, and attaches the click listener only on a full refresh. onClick reads the
 * handler and bookmark fields at tap time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.EbookBookmark;
import app.binding2.BindingAdapters;
import app.binding2.EbookBookmarkAdapter;
import app.callback.ClickDispatcher;

public class EbookBookmarkBinding2 extends EbookBookmarkBinding implements ClickDispatcher.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // callback
    @NonNull
    private final View.OnClickListener clickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    // Constructor
    public EbookBookmarkBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the image view passed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EbookBookmarkBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        // super views
        this.iconView.setTag(null);
        // views
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // binding
        setRootTag(root);
        // create listener
        this.clickListener = new ClickDispatcher(this, 1);
        // update binding
        invalidateAll();
    }

    // invalidate binding
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits are 0x2 handler, 0x4 bookmark and 0x8 full refresh; 0x8 alone matches both
            // masks in executeBindings.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Accepts ids 23, 43 and 59 and returns false for any other id; a value of the wrong type
        // throws ClassCastException.
        if (23 == variableId) {
            setPageIndex((Integer) value);
        } else if (43 == variableId) {
            setBookmark((EbookBookmark) value);
        } else if (59 == variableId) {
            setHandler((EbookBookmarkAdapter.BookmarkForwarder) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPageIndex(@Nullable Integer pageIndex) {
        // Only stores the value. It sets no dirty bit, sends no notification and schedules no
        // rebind, and executeBindings never reads position.
        this.position = pageIndex;
    }

    public void setBookmark(@Nullable EbookBookmark bookmark) {
        this.bookmark = bookmark;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    // click
    @Override
    public final void onClick(int id, View view) {
        EbookBookmarkAdapter.BookmarkForwarder handler = this.bookmarkHandler;
        EbookBookmark bookmark = this.bookmark;
        // Does nothing without a handler; the bookmark is passed even when null.
        if (handler != null) {
            handler.dispatchBookmark(bookmark);
        }
    }

    public void setHandler(@Nullable EbookBookmarkAdapter.BookmarkForwarder handler) {
        // listener
        this.bookmarkHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    // execute binding
    @Override
    protected void executeBindings() {
        // local
        long flags;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EbookBookmark bookmarkPageImageURL;
        bookmarkPageImageURL = this.bookmark;
        String bookmark_imageUrlPageImageURL = null;
        // Mask 0xc matches a bookmark change or a full refresh; a null bookmark leaves the URL
        // null.
        if ((flags & 0xcL) != 0L) {
            if (bookmarkPageImageURL != null) {
                // get value
                bookmark_imageUrlPageImageURL = bookmarkPageImageURL.getEbookPageImageURL();
            }
        }
        if ((flags & 0xcL) != 0L) {
            ImageView view = this.iconView;
            // A placeholder drawable is fetched on each such pass and handed to setImageOrDrawable
            // together with the URL.
            Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(view.getContext(), R.drawable.placeholder_logo_light);
            BindingAdapters.setImageOrDrawable(view, bookmark_imageUrlPageImageURL, drawable);
        }
        if ((flags & 0x8L) != 0L) {
            // Attached only on a full refresh, so a new handler set later is used without
            // re-attaching.
            this.rootLayout.setOnClickListener(clickListener);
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
