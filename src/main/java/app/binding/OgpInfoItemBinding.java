/*
 * Concrete binding that fills a card of link details from an OgpInfo value. setOgpInfo stores the
 * value, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads and clears the
 * flags under the lock, pulls six values from the OgpInfo once and pushes them through text, image
 * and visibility adapters. invalidateAll uses bit 0x2 instead, and both bits lead to the same full
 * update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.OgpInfo;
import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OgpInfoItemBinding  extends VideoOgpInfoBinding  {


    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The separator has an id but no binding expression, so it lands in slot 6 and
        // executeBindings never updates it.
        viewsWithIds.put(R.id.video_info_item_separator, 6);
    }
    /**
     * All bits are set at first, so the first executeBindings() rebinds every view.
     */
    private long dirtyFlags = -1;

    public OgpInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 5 hold the card and the five views that carry data, and 6 holds the
        // separator found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    private OgpInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass constructor takes the views in its own order, so the slot indices here
        // are not sequential; each cast must match the view in that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Resets the tags of the six views mapBindings located; the separator is not touched.
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.urlText.setTag(null);
        this.thumbnail.setTag(null);
        this.descriptionText.setTag(null);
        this.siteNameText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind. It lies inside the 0x3 mask that executeBindings() tests.
            dirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                // True from construction until the first executeBindings run, and again after any
                // setOgpInfo or invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 110 is the variable id of ogpInfo
        if (110 == variableId) {
            setOgpInfo((OgpInfo) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOgpInfo(OgpInfo OgpInfo) {
        // The field is written before bit 0x1 is set under the lock, so an executeBindings that
        // sees the bit also reads the new value.
        this.ogpInfo = OgpInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks under id 110; the views themselves change only
        // when executeBindings runs.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a change made while executeBindings() runs sets bits
        // again and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so a setOgpInfo arriving mid-run cannot mix fields of two
        // OgpInfo objects in one pass.
        OgpInfo ogpInfo = this.ogpInfo;
        // These defaults stand when ogpInfo is null: every text is passed as null and, after the
        // inversion below, setVisibleIf receives true.
        java.lang.String ogpInfoDescription = null;
        boolean ogpInfoIsEmpty = false;
        java.lang.String ogpInfoDomain = null;
        java.lang.String ogpInfoOgpImage = null;
        java.lang.String ogpInfoDispTimingFormatted = null;
        java.lang.String ogpInfoOgpCaption = null;

        // With no bit set nothing is read or written; 0x1 from setOgpInfo, 0x2 from invalidateAll,
        // or both as 0x3 all take the full path.
        if ((dirtyFlags & 0x3L) != 0) {


                // Example: an OgpInfo whose isEmpty() returns true leaves the flag false after the
                // inversion below, so setVisibleIf receives false for the title, URL and site-name
                // views.
                if (ogpInfo != null) {
                    // read ogpInfo.isEmpty()
                    ogpInfoIsEmpty = ogpInfo.isEmpty();
                    // read ogpInfo.ogpDescription
                    ogpInfoDescription = ogpInfo.getOgpDescription();
                    // read ogpInfo.domain
                    ogpInfoDomain = ogpInfo.getDomain();
                    // read ogpInfo.ogpImage
                    ogpInfoOgpImage = ogpInfo.getOgpImage();
                    // read ogpInfo.dispTimingFormatted
                    ogpInfoDispTimingFormatted = ogpInfo.getDispTimingFormatted();
                    // read ogpInfo.ogpCaption
                    ogpInfoOgpCaption = ogpInfo.getOgpCaption();
                }
            // visible unless ogpInfo is empty
            ogpInfoIsEmpty = !ogpInfoIsEmpty;
        }
        // Same mask as the read above, so the values just read are always applied in the same run.
        if ((dirtyFlags & 0x3L) != 0) {

            // titleText shows dispTimingFormatted, urlText the description, descriptionText the
            // caption and siteNameText the domain.
            TextViewBindingAdapter.setText(this.titleText, ogpInfoDispTimingFormatted);
            BindingAdapters.setVisibleIf(this.titleText, ogpInfoIsEmpty);
            TextViewBindingAdapter.setText(this.urlText, ogpInfoDescription);
            BindingAdapters.setVisibleIf(this.urlText, ogpInfoIsEmpty);
            // The thumbnail and descriptionText get no visibility call, so only titleText, urlText
            // and siteNameText follow the emptiness flag.
            BindingAdapters.setImageOrNoImageSized(this.thumbnail, ogpInfoOgpImage, Boolean.TRUE, 300, 207);
            TextViewBindingAdapter.setText(this.descriptionText, ogpInfoOgpCaption);
            TextViewBindingAdapter.setText(this.siteNameText, ogpInfoDomain);
            BindingAdapters.setVisibleIf(this.siteNameText, ogpInfoIsEmpty);
        }
    }
}
