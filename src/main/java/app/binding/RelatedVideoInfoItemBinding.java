/*
 * Binds one related-video entry, from a single variable, into a card holding a thumbnail and three
 * text views. setRelatedVideo stores the model, sets bit 0x1 and requests a rebind. On either bit,
 * executeBindings takes and clears the bits, reads the model, derives two visibility flags and
 * writes every view. The separator is the only view located by id, and it is never written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.welvalin.tokyocalendarandroid.R;

public class RelatedVideoInfoItemBinding extends VideoInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the separator is mapped by id, at slot 5 of 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.video_info_item_separator, 5);
    }

    // 0x1: related video changed, 0x2: rebind everything
    private long dirtyFlags = -1L;
    public RelatedVideoInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RelatedVideoInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card itself, which is also the root of the layout.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
        );
        this.card.setTag(null);
        this.channelText.setTag(null);
        this.durationText.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough, because executeBindings treats both bits the same way.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false without touching state; a value of another type throws on
        // the cast.
        if (110 == variableId) {
            setRelatedVideo((jp.welvalin.tokyocalendarandroid.models.RelatedVideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelatedVideo(jp.welvalin.tokyocalendarandroid.models.RelatedVideoInfo RelatedVideo) {
        // Null is allowed: every text becomes null, and both optional views stay visible because
        // the emptiness checks treat null as not empty.
        this.mRelatedVideo = RelatedVideo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The bits are cleared under the lock, so a change made during binding marks a new bit
            // and is bound in a later pass.
            this.dirtyFlags = 0;
        }
        jp.welvalin.tokyocalendarandroid.models.RelatedVideoInfo relatedVideo = mRelatedVideo;
        java.lang.String relatedVideoDispTimingFormatted = null;
        java.lang.String relatedVideoThumbnailImagePath = null;
        java.lang.String relatedVideoMovieDescription = null;
        java.lang.String relatedVideoMovieCaption = null;
        boolean showMovieDescription = false;
        boolean showMovieCaption = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (relatedVideo != null) {
                relatedVideoMovieCaption = relatedVideo.getMovieCaption();
                relatedVideoThumbnailImagePath = relatedVideo.getThumbnailImagePath();
                relatedVideoMovieDescription = relatedVideo.getMovieDescription();
                relatedVideoDispTimingFormatted = relatedVideo.getDispTimingFormatted();
            }

                // A null string counts as not empty, so only "" hides its view: a caption of ""
                // gives showMovieCaption false, while a null caption gives true.
                boolean relatedVideoMovieCaptionIsEmpty = (relatedVideoMovieCaption) != (null) ? relatedVideoMovieCaption.isEmpty() : false;
                boolean relatedVideoMovieDescriptionIsEmpty = (relatedVideoMovieDescription) != (null) ? relatedVideoMovieDescription.isEmpty() : false;

                showMovieCaption = !(relatedVideoMovieCaptionIsEmpty);
                showMovieDescription = !(relatedVideoMovieDescriptionIsEmpty);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // channelText shows the movie description, titleText the display timing, and
            // durationText the caption.
            TextViewBindingAdapter.setText(this.channelText, relatedVideoMovieDescription);
            BindingAdapters.setVisibleIf(this.channelText, showMovieDescription);
            // Passes the thumbnail path to the sized image adapter with the fixed arguments TRUE,
            // 300 and 207.
            BindingAdapters.setImageOrNoImageSized(this.thumbnail, relatedVideoThumbnailImagePath, Boolean.TRUE, 300, 207);
            TextViewBindingAdapter.setText(this.titleText, relatedVideoDispTimingFormatted);
            BindingAdapters.setVisibleIf(this.durationText, showMovieCaption);
            TextViewBindingAdapter.setText(this.durationText, relatedVideoMovieCaption);
        }
    }
}
