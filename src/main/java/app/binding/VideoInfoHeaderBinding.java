/*
 * Abstract data binding base for the video info header: it holds the header's views, passed in by
 * a generated subclass, and the header's input values in protected fields. Each value has an
 * abstract setter that the subclass implements and a getter here that returns the stored field.
 * The static inflate and bind methods resolve item_video_info_header to the concrete binding class
 * and return it typed as this base.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import jp.welvalin.tokyocalendarandroid.R;

/**
 * Base binding for item_video_info_header: the video's thumbnail, title, date, duration, channel
 * name and count, with the tag flow, guide line and border around them.
 */
public abstract class VideoInfoHeaderBinding extends ViewDataBinding {

    @NonNull
    public final Flow articleTagFlow;
    @NonNull
    public final TextView channelNameText;
    @NonNull
    public final View border;
    @NonNull
    public final TextView countText;
    @NonNull
    public final Guideline centerGuideLine;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView titleText;

    /**
     * Written only by the subclass setters; each getter below returns its field, so values read
     * before any setter runs are null for strings and false for the flags.
     */
    protected String channelName;
    protected boolean live;
    protected boolean showPlayIcon;
    protected String title;
    protected String date;
    protected String thumbnailUrl;
    protected String duration;

    /**
     * The views arrive in the order a subclass maps them; each is stored once in a final field, so
     * the same view instances stay bound for this binding's life.
     */
    protected VideoInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Flow articleTagFlow
        , TextView channelNameText
        , View border
        , TextView countText
        , Guideline centerGuideLine
        , TextView dateText
        , TextView durationText
        , ConstraintLayout rootLayout
        , ImageView thumbnailImage
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleTagFlow = articleTagFlow;
        this.channelNameText = channelNameText;
        this.border = border;
        this.countText = countText;
        this.centerGuideLine = centerGuideLine;
        this.dateText = dateText;
        this.durationText = durationText;
        this.rootLayout = rootLayout;
        this.thumbnailImage = thumbnailImage;
        this.titleText = titleText;
    }

    /**
     * Implemented by the subclass; getChannelName returns whatever it last stored in channelName.
     */
    public abstract void setChannelName(String channelName);

    public String getChannelName() {
        return channelName;
    }

    public abstract void setLive(boolean live);

    public boolean getLive() {
        return live;
    }

    public abstract void setShowPlayIcon(boolean showPlayIcon);

    public boolean getShowPlayIcon() {
        return showPlayIcon;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setDate(String date);

    public String getDate() {
        return date;
    }

    public abstract void setThumbnailUrl(String thumbnailUrl);

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public abstract void setDuration(String duration);

    public String getDuration() {
        return duration;
    }

    @NonNull
    public static VideoInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so any component-specific adapters come from
        // DataBindingUtil's global setting.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoInfoHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast narrows the inflated binding to this base type.
        return (VideoInfoHeaderBinding) inflateInternal(inflater, R.layout.item_video_info_header, root, attachToRoot, component);
    }

    @NonNull
    public static VideoInfoHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (VideoInfoHeaderBinding) bind(component, view, R.layout.item_video_info_header);
    }
}
