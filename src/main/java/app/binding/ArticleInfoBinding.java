/*
 * Binds four values into an article-info row: a caption text, a count formatted through a string
 * resource, a flag that shows or hides two views together, and an image path loaded into an image
 * view with a placeholder drawable. Each setter stores its value, sets its own bit in dirtyFlags
 * and requests a rebind. executeBindings later snapshots the bits, clears them and updates only
 * the views whose bit, or the full-rebind bit 0x10, is set. All reads and writes of dirtyFlags
 * happen under the object's lock, so a bit set during a binding pass is kept for the next pass
 * rather than lost.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;

public class ArticleInfoBinding extends StoryMovieGroupBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // card_view is found by its id and placed at index 6 of the seven-slot bindings array that
        // the constructor casts from.
        viewIdMap.put(R.id.card_view, 6);
    }

    public ArticleInfoBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewIdMap));
    }
    private ArticleInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (TextView) bindings[4]
            , (CardView) bindings[6]
            , (View) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            );
        // Each bound view's tag is cleared once mapBindings has used it to locate the view.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.dateText.setTag(null);
        this.summaryText.setTag(null);
        this.imageView.setTag(null);
        setRootTag(view);
        // Only bit 0x10 is left set, and every mask in executeBindings includes 0x10, so the first
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are dispatched to the typed setters. An unknown id changes nothing and
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (19 == variableId) {
            setCaption((String) variable);
        }
        else if (179 == variableId) {
            setCount((Integer) variable);
        }
        else if (147 == variableId) {
            setBadgeVisible((Boolean) variable);
        }
        else if (168 == variableId) {
            setImagePath((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCaption(String caption) {
        // Bit 0x1 marks the caption as changed; together with 0x10 it forms mask 0x11, which gates
        // the titleView update.
        this.captionText = caption;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setBadgeVisible(Boolean badgeVisible) {
        this.badgeFlag = badgeVisible;
        synchronized (this) {
            this.dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public void setImagePath(String imagePath) {
        // The path is stored in titleText, which is the field executeBindings reads as imagePath;
        // bit 0x8 pairs with 0x10 in mask 0x18.
        this.titleText = imagePath;
        synchronized (this) {
            this.dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked block, so a setter that runs after this
            // point sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String caption = this.captionText;
        java.lang.Integer count = this.count;
        java.lang.Boolean badgeVisible = this.badgeFlag;
        java.lang.String imagePath = this.titleText;
        // The count text is built only when bit 0x2 or 0x10 is set (mask 0x12). For example, a
        // count of 5 is formatted into articles_in_total_volume. Otherwise no resource lookup is
        // done and the value stays null, unapplied.
        java.lang.String countText = (dirtyFlags & 0x12L) != 0
                ? this.summaryText.getResources().getString(R.string.articles_in_total_volume, count) : null;
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, caption);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // One flag drives both divider and dateText, so they are shown or hidden together.
            BindingAdapters.setVisibleIf(this.divider, badgeVisible);
            BindingAdapters.setVisibleIf(this.dateText, badgeVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, countText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageView imageView = this.imageView;
            // The placeholder is resolved from the image view's context on each pass where bit 0x8
            // or 0x10 is set, and is handed to setImageOrDrawable along with the path.
            BindingAdapters.setImageOrDrawable(imageView, imagePath,
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.placeholder_logo));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the initial full-rebind bit, means executeBindings
            // still has work to do.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
