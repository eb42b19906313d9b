/*
 * Binds a card that previews a page's Open Graph data, all filled from one OgpInfo. The card has a
 * title, URL, thumbnail, description, site name and a divider. Callers inflate the card, call
 * setOgpInfo, and can read the value back with getOgpInfo.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;
import jp.welvalin.tokyocalendarandroid.models.OgpInfo;

public abstract class VideoOgpInfoBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView urlText;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView siteNameText;
    @NonNull
    public final View divider;
    /**
     * Returned as is by getOgpInfo; null until assigned.
     */
    @Bindable
    protected OgpInfo ogpInfo;

    protected VideoOgpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, TextView titleText, TextView urlText, ImageView thumbnail, TextView descriptionText, TextView siteNameText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.urlText = urlText;
        this.thumbnail = thumbnail;
        this.descriptionText = descriptionText;
        this.siteNameText = siteNameText;
        this.divider = divider;
    }

    /**
     * Accepts null; the concrete subclass implements it.
     */
    public abstract void setOgpInfo(@Nullable OgpInfo ogpInfo);


    @NonNull
    public static VideoOgpInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates item_video_ogp_info and lets inflateInternal build the concrete binding.
     */
    @NonNull
    public static VideoOgpInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<VideoOgpInfoBinding>inflateInternal(inflater, R.layout.item_video_ogp_info, root, attachToRoot, component);
    }

    /**
     * Returns the stored reference directly, so the result is null before any value has been set.
     */
    public OgpInfo getOgpInfo() {
        return ogpInfo;
    }
}
