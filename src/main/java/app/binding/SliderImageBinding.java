/*
 * Binds one slider image item: title and caption texts, the image, an overlay and a badge icon,
 * driven by six values. Callers inflate the item, then set title, caption, zoomable, selected,
 * enabled and clickable through abstract setters the concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.welvalin.tokyocalendarandroid.R;

public abstract class SliderImageBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View overlay;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ImageView badgeIcon;
    @Nullable
    @Bindable
    protected String title;
    @Nullable
    protected Boolean clickable;
    @Nullable
    @Bindable
    protected String caption;
    /**
     * Boxed Boolean, so enabled may be null; zoomable and selected below are primitive and default
     * to false.
     */
    @Bindable
    protected Boolean enabled;
    @Bindable
    protected boolean zoomable;
    @Bindable
    protected boolean selected;

    protected SliderImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView imageView, View overlay, TextView captionText, ImageView badgeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.overlay = overlay;
        this.captionText = captionText;
        this.badgeIcon = badgeIcon;
    }

    /**
     * The setters follow the fields: title, caption, enabled and clickable accept null, while
     * zoomable and selected take plain booleans.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setCaption(@Nullable String caption);

    public abstract void setZoomable(boolean zoomable);

    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setClickable(@Nullable Boolean clickable);


    @NonNull
    public static SliderImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Inflates item_slider_image through inflateInternal.
     */
    @NonNull
    public static SliderImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SliderImageBinding>inflateInternal(inflater, R.layout.item_slider_image, root, attachToRoot, component);
    }

}
