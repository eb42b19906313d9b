/*
 * Shows one ebook entry, with title, content-type label and cover image, all read from a single
 * Ebook variable. setEbook stores the ebook, marks bit 0x1 and requests a rebind; the
 * constructor's invalidateAll uses bit 0x2 for the first full pass. executeBindings calls the
 * three getters once per pass, pushes the results into the views, and hides the label when its
 * text is empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EbookItemBinding extends ItemMyListEbookBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are found by id; the other slots are located by mapBindings without this
        // table, and slot 0 is the root.
        sViewsWithIds.put(R.id.image_view, 4);
        sViewsWithIds.put(R.id.lock_icon, 5);
        sViewsWithIds.put(R.id.story_border, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    public EbookItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private EbookItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the title (slot 2), the content-type text (slot 3) and the
        // id-mapped views; this class keeps the root and a separate image view from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not an Ebook fails the cast.
        if (42 == variableId) {
            setEbook((jp.welvalin.tokyocalendarandroid.models.api.response.Ebook) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.welvalin.tokyocalendarandroid.models.api.response.Ebook ebook = this.ebook;
        java.lang.String contentTypeName = null;
        java.lang.String title = null;
        java.lang.String imagePath = null;
        boolean contentTypeName2 = false;
        boolean contentTypeNameIsEmpty = false;

        // 0x3 matches either a new ebook or the full pass, so every view is refreshed in both
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null ebook leaves the title, label and image path null, which clears both texts
            // and passes a null path to the image adapter.
            if (ebook != null) {
                // read ebook.getImagePath()
                imagePath = ebook.getImagePath();
                // read ebook.getContentTypeName()
                contentTypeName = ebook.getContentTypeName();
                // read ebook.getTitle()
                title = ebook.getTitle();
            }

            // A null label counts as not empty here, so the label view stays visible with no text;
            // only an empty string hides it. For example, "Magazine" shows and "" hides.
            if (contentTypeName != null) {
                // read contentTypeName.isEmpty()
                contentTypeNameIsEmpty = contentTypeName.isEmpty();
            }

            // read !contentTypeName.isEmpty()
            contentTypeName2 = !contentTypeNameIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.priceText, contentTypeName);
            BindingAdapters.setVisibleIf(this.priceText, contentTypeName2);
            // The image is reapplied on every pass that reaches this block, driven only by
            // imagePath; the remaining arguments are fixed.
            BindingAdapters.setImageWithOptions(this.imageView, imagePath, null, null, null, 0, 0);
        }
    }
    @Override
    public void setEbook(@Nullable jp.welvalin.tokyocalendarandroid.models.api.response.Ebook Ebook) {
        this.ebook = Ebook;
        synchronized(this) {
            // Bit 0x1 alone is enough because every block tests 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
