/*
 * Binds two strings, a title and a subtitle, into the text views of a section that also holds a
 * list, a show-more button and a barrier. Each setter stores its string, sets one dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock and updates only the
 * text view tied to the changed bit, or both views on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.welvalin.tokyocalendarandroid.R;

public class ContentsListBinding extends HomeEbookBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The show-more button, the barrier and the recycler view are located by id, in slots 3 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.show_more_button, 3);
        sViewsWithIds.put(R.id.subtitle_barrier, 4);
        sViewsWithIds.put(R.id.contents_recycler_view, 5);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // 0x1: ebook title changed, 0x2: ebook subtitle changed, 0x4: rebind everything
    private long dirtyFlags = -1L;
    public ContentsListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots in all: the root at 0, the two bound text views at 1 and 2, and the id-mapped
        // views after them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContentsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        this.sectionTitle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone covers both text views, since each update check includes it.
                dirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a non-String value throws on the cast.
        if (162 == variableId) {
            setEbookTitle((java.lang.String) variable);
        }
        else if (170 == variableId) {
            setEbookSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEbookTitle(java.lang.String ebookTitle) {
        // Sets bit 0x1, which refreshes only emptyText.
        this.ebookTitle = ebookTitle;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }
    @Override
    public void setEbookSubtitle(java.lang.String ebookSubtitle) {
        // Sets bit 0x2, which refreshes only sectionTitle.
        this.ebookSubtitle = ebookSubtitle;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared under the lock, so a setter running during binding schedules
            // another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        java.lang.String ebookTitle = this.ebookTitle;
        java.lang.String ebookSubtitle = this.ebookSubtitle;

        // On a subtitle change or a full rebind (0x2 or 0x4), the subtitle goes to sectionTitle,
        // and a null subtitle is passed straight through.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.sectionTitle, ebookSubtitle);
        }
        // On a title change or a full rebind (0x1 or 0x4), the title goes to emptyText; a
        // title-only change writes just this view.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.emptyText, ebookTitle);
        }
    }
}
