/*
 * Binds one Banner to a card holding a label and an image, on top of HomeTopVisualAdBinding.
 * setBanner marks bit 0x1 and requests a rebind. executeBindings copies and clears the bits, and
 * when bit 0x1 or the full-invalidation bit 0x2 is set, it writes the lead caption and the image
 * path to the views. The label is hidden only when the caption is an empty string.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.api.response.Banner;

public class BannerBinding extends HomeTopVisualAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slots 3 to 5 of the mapped array come from these id lookups; slots 1 and 2 come from
        // layout tags, and slot 0 is the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.card_view, 3);
        viewIdMap.put(R.id.new_caption_border, 4);
        viewIdMap.put(R.id.pr_label, 5);
    }

    private long dirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public BannerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots, matching indices 0 to 5 cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] me) {
        super(bindingComponent, root, 0
                , (TextView) me[2]
                , (CardView) me[3]
                , (View) me[4]
                , (TextView) me[5]
                , (ImageView) me[1]
        );
        this.labelView.setTag(null);
        this.rootLayout = (ConstraintLayout) me[0];
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone satisfies every 0x3 mask in executeBindings, so the next pass rewrites
            // all views.
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is handled; other ids return false.
        if (15 == variableId) {
            setBanner((Banner) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBanner(@Nullable Banner Banner) {
        this.banner = Banner;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setBanner call made during this
        // pass marks bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Banner banner = this.banner;

        String banner0String = null;
        boolean booleanBanner = false;
        String barnner0 = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (banner != null) {
                banner0String = banner.getLeadCaption();
                barnner0 = banner.getImagePath();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: caption "Sale" gives isEmpty false, negated to true, so the label shows; ""
            // hides it; null skips isEmpty and also ends true, so the label stays visible with
            // null text.
            if (banner0String != null) {
                booleanBanner = banner0String.isEmpty();
            }

            booleanBanner = !booleanBanner;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(labelView, banner0String);
            BindingAdapters.setVisibleIf(labelView, booleanBanner);
            BindingAdapters.setImageWithOptions(imageView, barnner0, null, null, null, 0, 0);
        }


    }
}
