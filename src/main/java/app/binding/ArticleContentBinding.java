/*
 * Binds seven values to a ten-view article header layout whose view fields come from
 * VideoInfoHeaderBinding. Each setter stores its value in an inherited field, sets one bit in
 * mDirtyFlags, announces the change and asks for a rebind. executeBindings later takes and clears
 * the flags under the lock and updates only the views whose bits are set. Bit 0x80 means every
 * value is stale, so each update block tests its own bit together with 0x80. Values arrive only
 * through the setters or setVariable; no observable fields are watched.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding2.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;
import jp.welvalin.tokyocalendarandroid.R;

public class ArticleContentBinding extends VideoInfoHeaderBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives the bindings array slots 7, 8 and 9 to views found by id; mapBindings fills the
     * remaining slots 0 to 6 from the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.center_guide_line, 7);
        sViewsWithIds.put(R.id.article_tag_flow, 8);
        sViewsWithIds.put(R.id.border, 9);
    }
    /**
     * Bit set of stale values: 0x1 channelName, 0x2 live, 0x4 showPlayIcon, 0x8 title, 0x10 date,
     * 0x20 thumbnailUrl, 0x40 duration, and 0x80 for a full rebind. It starts at -1 so every bit
     * reads dirty until the constructor's invalidateAll narrows it to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ArticleContentBinding(DataBindingComponent bindingComponent, View root) {
        // Sizes the bindings array to 10, one slot for each view the private constructor hands to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ArticleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (Flow) bindings[8]
, (android.widget.TextView) bindings[3]
, (android.view.View) bindings[9]
, (android.widget.TextView) bindings[1]
, (androidx.constraintlayout.widget.Guideline) bindings[7]
, (android.widget.TextView) bindings[5]
, (android.widget.TextView) bindings[6]
, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
, (android.widget.ImageView) bindings[4]
, (android.widget.TextView) bindings[2]
);
        // The layout tags were only needed by mapBindings to locate these views, so they are
        // cleared here; setRootTag then marks the root with this binding.
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.durationText.setTag(null);
        this.channelNameText.setTag(null);
        this.rootLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so that every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone is enough: every block in
                // executeBindings also tests 0x80.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for any id this layout
     * does not declare. For live and showPlayIcon the Boolean is unboxed, so passing null there
     * throws NullPointerException; a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (107 == variableId) {
            setChannelName((String) variable);
        }
        else if (143 == variableId) {
            setLive((Boolean) variable);
        }
        else if (150 == variableId) {
            setShowPlayIcon((Boolean) variable);
        }
        else if (11 == variableId) {
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setDate((String) variable);
        }
        else if (175 == variableId) {
            setThumbnailUrl((String) variable);
        }
        else if (28 == variableId) {
            setDuration((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.duration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setChannelName(@Nullable String ChannelName) {
        this.channelName = ChannelName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        this.live = Live;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(143);
        super.requestRebind();
    }
    @Override
    public void setShowPlayIcon(boolean ShowPlayIcon) {
        this.showPlayIcon = ShowPlayIcon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }
    @Override
    public void setThumbnailUrl(@Nullable String ThumbnailUrl) {
        this.thumbnailUrl = ThumbnailUrl;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the pending flags in one locked step, so a setter that runs during
            // this bind marks a fresh bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, so a value set in between may already be
        // applied here and then be applied again on the next pass.
        java.lang.String channelName = this.channelName;
        boolean visibleIf = false;
        boolean live = this.live;
        boolean showPlayIcon = this.showPlayIcon;
        java.lang.String title = this.title;
        java.lang.String date = this.date;
        java.lang.String thumbnailUrl = this.thumbnailUrl;
        java.lang.String duration = this.duration;

        // the channel name is shown unless it is empty
        if ((dirtyFlags & 0x81L) != 0) {
            // Traced: a null name leaves visibleIf false and the negation makes it true, so the
            // view is shown; "" gives isEmpty true, which is negated to false.
            if (channelName != null) {
                visibleIf = channelName.isEmpty();
            }
            visibleIf = !visibleIf;
        }
        // Example: setDate sets 0x10, and 0x90 & 0x10 is nonzero, so only dateText is rewritten
        // and every block whose mask lacks 0x10 is skipped.
        if ((dirtyFlags & 0x88L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        // durationText depends on two values: its text on duration (0x40) and its visibility on
        // live (0x2), so each value has its own block.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.durationText, duration);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            BindingAdapters.setVisibleIf(this.durationText, live);
        }
        // The start drawable depends on no bound value, so it is set only on a full rebind (0x80),
        // sized to the icon_size_medium dimension.
        if ((dirtyFlags & 0x80L) != 0) {
            TextView durationText = this.durationText;
            BindingAdapters.setStartDrawable(durationText, AppCompatResources.getDrawable(durationText.getContext(), R.drawable.rs_comment),
                    this.durationText.getResources().getDimension(R.dimen.icon_size_medium));
        }
        // Text and visibility share the 0x81 mask, so visibleIf is computed in the block above
        // exactly when this block will use it.
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.channelNameText, channelName);
            BindingAdapters.setVisibleIf(this.channelNameText, visibleIf);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            BindingAdapters.setVisibleIf(this.thumbnailImage, showPlayIcon);
        }
        // countText gets its text from the thumbnailUrl value, driven by bit 0x20.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.countText, thumbnailUrl);
        }
    }
}
