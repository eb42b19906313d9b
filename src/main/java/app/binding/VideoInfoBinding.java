/*
 * Gives typed access to the card, thumbnail, overlay and the title, channel and duration texts of
 * the item_video_info layout, and takes one RelatedVideoInfo variable. The static inflate methods
 * build the layout through the data binding library and return it as this type. The abstract
 * setRelatedVideo is left to a subclass, and getRelatedVideo reads back the protected
 * mRelatedVideo field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.RelatedVideoInfo;

public abstract class VideoInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView channelText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View overlay;

    protected VideoInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card
        , TextView titleText
        , TextView channelText
        , ImageView thumbnail
        , TextView durationText
        , View overlay
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.channelText = channelText;
        this.thumbnail = thumbnail;
        this.durationText = durationText;
        this.overlay = overlay;
    }
    public abstract void setRelatedVideo(@Nullable RelatedVideoInfo relatedVideo);

    @NonNull
    public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static VideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast requires the binding that the library builds for item_video_info to extend this
        // class.
        return (VideoInfoBinding)inflateInternal(inflater, R.layout.item_video_info, root, attachToRoot, bindingComponent);
    }

    @Nullable
    protected RelatedVideoInfo mRelatedVideo;

    /**
     * Returns the field as it stands, which is null until something assigns it; setRelatedVideo,
     * being abstract, does not by itself guarantee that the value is stored here.
     */
    public RelatedVideoInfo getRelatedVideo() {
        return mRelatedVideo;
    }
}
